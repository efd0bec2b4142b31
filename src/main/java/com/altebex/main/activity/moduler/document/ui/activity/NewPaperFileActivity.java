/*
 * Form for naming a new folder inside the folder whose id arrives as the FiID extra, or -1 when it
 * is absent. A non-empty name goes to NewFilejPresenter.craeteFolder together with
 * MainActivity.coid and memberId. onSuccess closes the form when the result is true, and onError
 * shows a toast containing the code.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.InewFilesDetails;
import com.altebex.main.activity.moduler.document.ui.persenter.NewFilejPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

public class NewPaperFileActivity extends BaseActivity<NewFilejPresenter> implements InewFilesDetails {
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.te)
    TextView te;
    @BindView(R.id.editfilename)
    EditText editfilename;

    /**
     * Parent folder id from the opener; MoveFileActivity passes the folder it is showing.
     */
    private int fiID;

    @Override
    protected NewFilejPresenter createPresenter() {
        return new NewFilejPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_new_paper_file;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        Intent intent = getIntent();
        fiID = intent.getIntExtra("FiID",-1);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
    }

    /**
     * The form stays open on error, so the name can be sent again.
     */
    @Override
    public void onError(int code) {
        ToastUtils.showToast(mContext,"创建失败"+code);
    }

    /**
     * A false result does nothing: no toast is shown and the form stays open.
     */
    @Override
    public void onSuccess(PVNumBean pvNumBean) {
        if (pvNumBean.isResult() == true){
            ToastUtils.showToast(mContext,"创建成功");
            finish();
        }
    }

    /**
     * Receives clicks from the title view through the binding and from iconFinish through
     * setListener. The title view acts as the submit button.
     */
    @Override
    @OnClick(R.id.te_title)
    public void onClick(View view) {
        switch ( view.getId()) {
            case R.id.icon_finish:
               finish();
                break;
            case R.id.te_title:
                // This is only a length check, so a name made of spaces passes.
                if (editfilename.getText().length() <= 0){
                    ToastUtils.showToast(mContext,"请输入文件夹名称");
                }else {
                    mPresenter.craeteFolder(MainActivity.coid,fiID,editfilename.getText().toString(),MainActivity.memberId);

                }
                break;
        }
    }
}
