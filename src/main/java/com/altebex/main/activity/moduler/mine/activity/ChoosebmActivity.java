/*
 * A department picker that walks an organisation tree one level at a time, using a breadcrumb list
 * in `path` that mirrors the levels entered. `initView` wires both lists and asks the presenter
 * for the root level ("0"). Each reply arrives in `onSuccess`, which refills `deptList` and shows
 * either the list or an empty-state view. Tapping a row either drills into that department or
 * picks it; picking returns code 233 to the caller with the department's ids and name. Back,
 * `icon_finish` and breadcrumb taps pop levels. In "set" mode, `BMid` tracks the current level so
 * the add dialog can create a department under it through the API.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.CompAdptertwo;
import com.altebex.main.activity.moduler.mine.adapter.CompPathAdpter;
import com.altebex.main.activity.moduler.mine.modle.AddbmBean;
import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.CompPathBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.moduler.mine.persenter.OrganizationPersernter;
import com.altebex.main.activity.moduler.mine.view.IOrganization;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosebmActivity extends BaseActivity<OrganizationPersernter> implements IOrganization {
    @BindView(R.id.recyc_path)
    RecyclerView recyc_path;
    @BindView(R.id.recyc_comp)
    RecyclerView recyc_comp;
    @BindView(R.id.linear_path)
    LinearLayout linear_path;
    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.icon_close)
    TextView icon_close;
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.relat_add)
    RelativeLayout relat_add;
    private CompPathAdpter compPathAdpter;
    private CompAdptertwo compAdptertwo;
    public List<CompPathBean> path = new ArrayList<>();
    /**
     * Rows of the level currently shown; the row adapter holds this same list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList = new ArrayList<>();
    /**
     * Parent id for new departments in `addbm`; "0" at the root, otherwise the DeptParentId of the
     * level being shown.
     */
    private String BMid;
    private int RYID;
    private String name;
    private String type;
    /**
     * DeptParentId handed in by the caller; in "set" mode it is the reference the choose handler
     * compares against.
     */
    private String id;
    private Dialog shareDialog;


    @Override
    public int bindLayout() {
        return R.layout.activity_choosebm;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar view2 = (Toolbar) findViewById(R.id.toolbar_title_text);
        view2.setContentInsetsRelative(0, 0);

        ImmersionBarUtil.ImmersionBarWHITE(this);

        type = getIntent().getStringExtra("type");

        // Only "set" mode shows the add-department row; both branches read the same extra into
        // `id`.
        if (type.equals("set")) {
            this.relat_add.setVisibility(View.VISIBLE);
            id = getIntent().getStringExtra("DeptParentId");
        } else {
            this.id = getIntent().getStringExtra("DeptParentId");
            this.relat_add.setVisibility(View.GONE);
        }
        Log.d(TAG, "initView: id=" + id);


        recyc_comp.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_path.setLayoutManager(manager);


        this.compPathAdpter = new CompPathAdpter(this.path, this);
        recyc_path.setAdapter(compPathAdpter);


        compAdptertwo = new CompAdptertwo(deptList, this);
        recyc_comp.setAdapter(compAdptertwo);


        compPathAdpter.setOnItemClickListener(new CompPathAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Loads the tapped level first, then drops every breadcrumb after it. Removing at
                // `j` shifts later entries down, so `j` and `size` are stepped back and the same
                // index is tested again. With 4 entries and position 1: index 2 is removed twice
                // (the old 2, then the old 3), leaving 2 entries, that is position + 1.
                mPresenter.getdeptList(path.get(position).getDeptParentId());
                BMid = path.get(position).getDeptParentId();
                int size = path.size();

                for (int j = 0; j < size; j++) {
                    if (j > position) {
                        path.remove(j);
                        size--;
                        j--;
                    }
                }

                compPathAdpter.notifyDataSetChanged();
                recyc_path.smoothScrollToPosition(path.size());


            }
        });


        compAdptertwo.setRecyclerViewOnItemClickListener(new CompAdptertwo.RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View itemView, CompAdptertwo.ViewName viewID, int position) {
                switch (viewID) {
                    // Drills into the tapped department: its DeptParentId is used as the key to
                    // load the level beneath it. "set" mode always allows this, while other modes
                    // need `getIsHave() == 1` and otherwise show a toast.
                    case all: {
                        if (type.equals("set")) {

                            linear_path.setVisibility(View.VISIBLE);
                            CompPathBean compPathBean = new CompPathBean();
                            compPathBean.setName(deptList.get(position).getName());
                            compPathBean.setDeptParentId(deptList.get(position).getDeptParentId());

                            // Only "set" mode updates `BMid` on drill-down, since only that mode
                            // shows the add row that reads it.
                            BMid = deptList.get(position).getDeptParentId();
                            compPathBean.setDeptid(deptList.get(position).getDeptid());

                            path.add(compPathBean);

                            compPathAdpter.notifyDataSetChanged();
                            recyc_path.smoothScrollToPosition(path.size());
                            mPresenter.getdeptList(deptList.get(position).getDeptParentId());
                            // Highlights the company name once the user is below the root; back
                            // navigation to the root restores the default colour.
                            tv_comp_name.setTextColor(getResources().getColor(R.color.qianlan));


                        } else {
                            if (deptList.get(position).getIsHave() == 1) {
                                linear_path.setVisibility(View.VISIBLE);
                                CompPathBean compPathBean = new CompPathBean();
                                compPathBean.setName(deptList.get(position).getName());
                                compPathBean.setDeptParentId(deptList.get(position).getDeptParentId());
                                compPathBean.setDeptid(deptList.get(position).getDeptid());
                                path.add(compPathBean);

                                compPathAdpter.notifyDataSetChanged();
                                recyc_path.smoothScrollToPosition(path.size());
                                mPresenter.getdeptList(deptList.get(position).getDeptParentId());
                                tv_comp_name.setTextColor(getResources().getColor(R.color.qianlan));
                            } else {
                                Toast.makeText(ChoosebmActivity.this, "暂无下级部门", Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    }
                    // Picks the tapped department and returns it. `deptParentId` must have at
                    // least four characters here, because the log line below takes its first four.
                    case choose: {

                        String deptParentId = deptList.get(position).getDeptParentId();
                        Log.d(TAG, "onClick:id =" + id);
                        Log.d(TAG, "onClick: deptParentId=" + deptParentId);
                        Log.d(TAG, "onClick: deptParentId4444=" + deptParentId.substring(0, 4));
                        if (type.equals("set")) {
                            // In "set" mode, an id of exactly four characters is accepted without
                            // the prefix or equality checks.
                            if (deptParentId.length() == 4) {
                                CompPathBean compPathBean = new CompPathBean();
                                compPathBean.setName(deptList.get(position).getName());
                                compPathBean.setDeptParentId(deptList.get(position).getDeptParentId());
                                compPathBean.setDeptid(deptList.get(position).getDeptid());
                                path.add(compPathBean);
                                Log.d(TAG, "onClick:deptList.get(position).getName() " + deptList.get(position).getName());
                                // The launching intent is reused as the result, so its original
                                // extras travel back too, with DeptParentId overwritten by the
                                // chosen one. The caller receives result code 233 with
                                // DeptParentId, ryid and name.
                                Intent intent = getIntent();
                                intent.putExtra("DeptParentId", deptList.get(position).getDeptParentId());
                                intent.putExtra("ryid", deptList.get(position).getDeptid());
                                intent.putExtra("name", deptList.get(position).getName());
                                Log.d(TAG, "onClick: path.size()=" + path.size());
                                setResult(233, intent);
                                path.clear();
                                finish();

                                return;
                            }

                            // a department below the current one cannot be chosen
                            if (id.substring(0, 4).equals(deptParentId.substring(0, 4))) {

                                // Example: with id "ABCD12" and candidate "ABCD1299", the first
                                // four characters match and 6 < 8, so the pick is refused. A
                                // candidate with the same prefix but a shorter or equal length
                                // falls through to the equality test.
                                if (id.length() < deptParentId.length()) {
                                    Toast.makeText(ChoosebmActivity.this, "无法选择该部门", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }


                            // Choosing the caller's own department is refused as well.
                            if (id.equals(deptParentId)) {
                                Toast.makeText(ChoosebmActivity.this, "无法选择该部门", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            CompPathBean compPathBean = new CompPathBean();
                            compPathBean.setName(deptList.get(position).getName());
                            compPathBean.setDeptParentId(deptList.get(position).getDeptParentId());
                            compPathBean.setDeptid(deptList.get(position).getDeptid());
                            Log.d(TAG, "onClick:deptList.get(position).getName() " + deptList.get(position).getName());


                            path.add(compPathBean);
                            Intent intent = getIntent();
                            intent.putExtra("DeptParentId", deptList.get(position).getDeptParentId());
                            intent.putExtra("ryid", deptList.get(position).getDeptid());
                            intent.putExtra("name", deptList.get(position).getName());
                            Log.d(TAG, "onClick: path.size()=" + path.size());


                            setResult(233, intent);
                            path.clear();
                            finish();


                        } else {
                            // Outside "set" mode any department may be picked, and no "ryid" extra
                            // is added.
                            Intent intent = getIntent();
                            intent.putExtra("DeptParentId", deptList.get(position).getDeptParentId());
                            intent.putExtra("name", deptList.get(position).getName());
                            Log.d(TAG, "onClick: path.size()=" + path.size());

                            setResult(233, intent);
                            path.clear();
                            finish();
                        }


                        break;
                    }
                }
            }
        });

        // Each `initView` starts at the root: `BMid` is reset, the breadcrumb is emptied and
        // hidden, and level "0" is requested.
        BMid = "0";
        Log.d(TAG, "initView: ID==" + BMid);
        if (BMid.equals("0")) {
            path.clear();
            linear_path.setVisibility(View.GONE);
            mPresenter.getdeptList("0");
        } else {
            BMid = "0";
            path.clear();
            linear_path.setVisibility(View.GONE);
            Log.d(TAG, "initView: path.size()=" + path.size());
            mPresenter.getdeptList("0");
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks up one level instead of leaving, and returns true so the system does not also
        // finish the activity. It finishes only when the breadcrumb is already empty.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (path.size() > 0) {
                    // Leaving the last breadcrumb returns to the root view, so `BMid` goes back to
                    // "0" and the company name gets its default colour.
                    if (path.size() == 1) {
                        linear_path.setVisibility(View.GONE);
                        path.clear();
                        mPresenter.getdeptList("0");
                        BMid = "0";
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                        return true;
                    } else {
                        // After removing the last entry, the new last entry's DeptParentId is the
                        // key that loaded the level now being re-entered, so it becomes `BMid`
                        // too.
                        path.remove(path.size() - 1);
                        compPathAdpter.notifyDataSetChanged();

                        mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId());


                        BMid = path.get(path.size() - 1).getDeptParentId();
                        return true;
                    }

                } else {
                    path.clear();
                    finish();
                    return true;
                }

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // The activity itself is the click listener; clicks are dispatched in `widgetClick` by
        // view id.
        this.tv_right.setOnClickListener(this);
        this.icon_finish.setOnClickListener(this);
        this.icon_close.setOnClickListener(this);
        relat_add.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right: {
                path.clear();
                finish();
                break;
            }
            // Same level-popping steps as the back key, triggered from the on-screen control.
            case R.id.icon_finish: {
                if (path.size() > 0) {
                    if (path.size() == 1) {
                        linear_path.setVisibility(View.GONE);
                        path.clear();
                        mPresenter.getdeptList("0");
                        BMid = "0";
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    } else {
                        path.remove(path.size() - 1);
                        compPathAdpter.notifyDataSetChanged();
                        mPresenter.getdeptList(path.get(path.size() - 1).getDeptParentId());
                        BMid = path.get(path.size() - 1).getDeptParentId();
                    }
                } else {
                    path.clear();
                    finish();
                }
                break;
            }
            case R.id.relat_add: {
                createDialog(this);
                break;
            }
            case R.id.icon_close: {
                path.clear();
                finish();
                break;
            }
        }
    }

    @Override
    protected OrganizationPersernter createPresenter() {
        return new OrganizationPersernter(this);
    }

    @Override
    public void onSuccess(CompBean.BodyBean body) {
        // Every reply replaces the whole list and resets the company name. An empty level hides
        // the list and shows `relative_no` without notifying the adapter, since the list stays
        // hidden.
        deptList.clear();
        tv_comp_name.setText(body.getResult().getCompanyName());

        List<CompBean.BodyBean.ResultBean.DeptListBean> deptList2 = body.getResult().getDeptList();
        if (deptList2.size() > 0) {
            deptList.addAll(deptList2);
            Log.d(TAG, "onSuccess: " + deptList.size());
            recyc_comp.setVisibility(View.VISIBLE);
            relative_no.setVisibility(View.GONE);
            compAdptertwo.notifyDataSetChanged();
        } else {
            relative_no.setVisibility(View.VISIBLE);
            recyc_comp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessPer(PerBean.BodyBean body) {

    }

    @Override
    public void onError(int errCode) {

    }

    @Override
    public void onErrorPer(int errCode) {

    }

    /**
     * Creates a department named `name` under `BMid`, with company and member ids read from the
     * application's stored preferences. The request runs on the io scheduler and its result is
     * handled on the main thread.
     */
    private void addbm(String name) {
        showLoading("");

        Map<String, Object> map = new HashMap<>();
        map.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
        map.put("parentID", BMid);
        Log.d(TAG, "addbm: parentID>BMid=" + BMid);
        map.put("name", name);
        map.put("memberId", ExamAdminApplication.sharedPreferences.readZMemberId());


        ApiRetrofit.getInstance().getApiService()
                .addDepartment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultResponse<AddbmBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Log.d(TAG, "onError: " + e.getMessage());
                        Toast.makeText(ChoosebmActivity.this, "添加失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(ResultResponse<AddbmBean.BodyBean> personalClass) {
                        clearLoading();
                        // The dialog is dismissed on any server reply; only code 200 counts as
                        // success.
                        shareDialog.dismiss();
                        Log.d(TAG, "onNext: " + personalClass.code);
                        if (200 == personalClass.code) {
                            // Reloads the level under which the department was added, so the new
                            // entry shows in the list.
                            mPresenter.getdeptList(BMid);
                        } else {

                            Toast.makeText(ChoosebmActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Builds a fresh input dialog on each call and stores it in `shareDialog`, which `addbm` later
     * dismisses. Outside touches do not close it, but the back key does.
     */
    public void createDialog(Context context) {
        shareDialog = new Dialog(context, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_addbmcatch, null);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        EditText edi_tv = view.findViewById(R.id.edi_tv);
        TextView tv_ttile = view.findViewById(R.id.tv_ttile);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String trim = edi_tv.getText().toString().trim();
                // The text is trimmed first, so input of only spaces counts as empty.
                if (trim.length() == 0 || trim == null || trim.equals("")) {
                    Toast.makeText(context, "部门名称不可为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Disables the confirm button so repeated taps cannot send the same request
                    // twice; each new dialog starts with an enabled button.
                    tv_ok.setEnabled(false);
                    tv_ok.setClickable(false);
                    addbm(trim);
                }

            }
        });


        window.setContentView(view);
        // The layout must be set after `setContentView` so the dialog spans the full width and
        // wraps its content height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareDialog.show();
    }


}
