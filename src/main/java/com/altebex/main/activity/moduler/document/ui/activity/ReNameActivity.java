/*
 * On save, widgetClick trims the text, rejects an empty name and calls the presenter with the
 * folder id, savedName of the text and operator(). The answer comes back in onSuccess or onError,
 * and both clear the loading shown before the call. shownName, savedName and operator are the
 * hooks a subclass overrides to change what is edited and sent, as ReFiNameActivity does to keep
 * the extension.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IReNameView;
import com.altebex.main.activity.moduler.document.ui.persenter.ReNamejPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

/**
 * 重命名 a folder: the name ("FildName") of folder "FildId" is edited and saved; the documents
 * screen shows the new name when it comes back.
 */
public class ReNameActivity extends BaseActivity<ReNamejPresenter> implements IReNameView {

    protected EditText ediName;
    /**
     * -1 when "FildId" is missing; it is still sent.
     */
    protected int fildId;

    @Override
    public int bindLayout() {
        return R.layout.activity_re_name;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected ReNamejPresenter createPresenter() {
        return new ReNamejPresenter(this);
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        ((TextView) findViewById(R.id.te_title)).setText("重命名");
        ediName = findViewById(R.id.edi_name);
        fildId = getIntent().getIntExtra("FildId", -1);
        // shownName runs here, before any savedName call, so a subclass can keep state from the
        // stored name for later use.
        ediName.setText(shownName(getIntent().getStringExtra("FildName")));
        // Puts the cursor at the end of the shown name.
        ediName.setSelection(ediName.getText().length());
    }

    @Override
    public void setListener() {
        findViewById(R.id.icon_finish).setOnClickListener(this);
        findViewById(R.id.te_save).setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.icon_finish) {
            finish();
        } else if (v.getId() == R.id.te_save) {
            // Surrounding spaces are removed, so "  a  " is sent as "a" and a name of only spaces
            // counts as empty.
            String name = ediName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(mContext, "请输入名称");
                return;
            }
            showLoading("");
            mPresenter.renameFolderOrFile(fildId, savedName(name), operator());
        }
    }

    /**
     * The member renaming, sent as "operator" like the other document calls.
     */
    protected int operator() {
        return MainActivity.memberId;
    }

    /**
     * The part of the stored name the user edits.
     */
    protected String shownName(String name) {
        return name == null ? "" : name;
    }

    /**
     * The name sent for what the user typed.
     */
    protected String savedName(String typed) {
        return typed;
    }

    @Override
    public void onSuccess(PVNumBean bean) {
        clearLoading();
        // A null bean or a false result counts as failure; the screen stays open so the user can
        // try again.
        if (bean != null && bean.isResult()) {
            ToastUtils.showToast(mContext, "修改成功");
            finish();
        } else {
            ToastUtils.showToast(mContext, "修改失败");
        }
    }

    @Override
    public void onError(int i) {
        clearLoading();
        ToastUtils.showToast(mContext, "修改失败");
    }
}
