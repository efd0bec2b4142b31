/*
 * Lets the user add a child department under a chosen parent, or rename, move or delete an
 * existing department, with the mode taken from the "type" extra. initView reads the launch extras
 * into fields. The parent picker returns a new parent id into UPID, and UPID is sent as parentID
 * by both the add and the edit request. Add, edit and delete each show a loading indicator, call
 * the API off the main thread and handle the reply on the UI thread. On a 200 reply each returns
 * result code 1111 with the launching intent tagged by the action, then closes.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.modle.AddbmBean;
import com.altebex.main.activity.response.ResultResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Clicks on the five views registered in setListener are dispatched by view id in widgetClick.
 */
public class AddbmActivity extends BaseActivity {
    @BindView(R.id.relat_choose)
    RelativeLayout relat_choose;    //选择上级部门
    @BindView(R.id.relta_newbm_name)
    RelativeLayout relta_newbm_name;
    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;     //上级部门或者公司名称
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.tv_put)
    TextView tv_put;
    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.tv_newbm_name)
    EditText tv_newbm_name;
    @BindView(R.id.realt_delete)
    RelativeLayout realt_delete;
    private String compname;    //所属公司名字
    /**
     * "add" selects create mode and any other value selects edit mode; it comes from the launch
     * intent and must be non-null, since equals is called on it directly.
     */
    String type = "";
    public static int ryid;
    public static String bmid;
    private String upname;
    private Dialog dialog;
    /**
     * Parent department id sent as parentID on add and edit; it starts as the "UPID" extra and is
     * replaced when the picker returns a result.
     */
    private String UPID;
    /**
     * Comes from the int extra "Deptid", or -1 when that extra is absent; it is read only in edit
     * mode and is used as depId on edit and as the id to delete.
     */
    private int Deptid;     //部门id
    /**
     * Read only in edit mode, so it stays null in add mode; it is forwarded to the parent picker
     * and is not sent to the server.
     */
    private String DeptParentId;//部门的父级id

    @Override
    public int bindLayout() {
        return R.layout.activity_addbm;
    }

    @Override
    public void initView(View mContentView) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);

        type = getIntent().getStringExtra("type");
        upname = getIntent().getStringExtra("upname");
        UPID = getIntent().getStringExtra("UPID");  //父级部门id
        tv_comp_name.setText(upname);
        // Add mode hides the delete row; edit mode prefills the current name and shows the delete
        // row.
        if (type.equals("add")) {
            //添加子部门
            realt_delete.setVisibility(View.GONE);
            te_title.setText("添加子部门");
        } else {
            //改变
            te_title.setText("部门设置");
            String depName = getIntent().getStringExtra("name");
            DeptParentId = getIntent().getStringExtra("DeptParentId");
            Deptid = getIntent().getIntExtra("Deptid", -1);
            tv_newbm_name.setText(depName);
            // Moves the cursor to the end of the prefilled name; the "name" extra must be present
            // here or length() throws.
            tv_newbm_name.setSelection(depName.length());
            realt_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is both the request code passed in the relat_choose case and the result code the
        // picker must return; any other pair is ignored, so a picker closed without that code
        // leaves UPID unchanged.
        if (requestCode == 233 && resultCode == 233) {
            Bundle b = data.getExtras();
            UPID = b.getString("DeptParentId"); //父级部门id
            // The picked name is only displayed; only UPID is sent with requests.
            compname = b.getString("name");
            tv_comp_name.setText(compname);
        }
    }

    @Override
    public void setListener() {
        relat_choose.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
        tv_put.setOnClickListener(this);
        // relta_newbm_name has no case in widgetClick, so its clicks fall through to default and
        // do nothing.
        relta_newbm_name.setOnClickListener(this);
        realt_delete.setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.realt_delete:
                //弹出是否删除部门
                createDialog(this);
                break;
            case R.id.icon_finish:
                finish();
                break;
            case R.id.tv_put:
                //添加或修改部门
                String NewDepName = tv_newbm_name.getText().toString().trim();
                if (NewDepName.length() > 0 && NewDepName != null) {
                    if (type.equals("add")) {
                        Map<String, Object> map = new HashMap<>();
                        // The stored company id is parsed with Integer.valueOf, which throws
                        // NumberFormatException if the stored value is not a decimal integer.
                        map.put("COID", Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()));
                        map.put("parentID", UPID);
                        map.put("name", NewDepName);
                        // The add request takes the member id from readZMemberId, while the edit
                        // request and delete take it from readMemberId.
                        map.put("memberId", Integer.valueOf(ExamAdminApplication.sharedPreferences.readZMemberId()));
                        addDepartment(map);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        // Edit sends the same fields as add plus depId, so an edit can rename the
                        // department and change its parent in one call.
                        map.put("depId", Deptid);
                        map.put("COID", Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()));
                        map.put("parentID", UPID);
                        map.put("name", NewDepName);
                        map.put("memberId", Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()));
                        editDepartment(map, NewDepName);
                    }
                } else {
                    Toast.makeText(this, "请输入部门名称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.relat_choose:
                Intent intent = new Intent(this, ChoosebmActivity.class);
                // Both branches put the same two extras, so the picker receives DeptParentId (null
                // in add mode) and the current type in either mode.
                if (type.equals("add")) {
                    intent.putExtra("DeptParentId", DeptParentId);
                    intent.putExtra("type", type);
                } else {
                    intent.putExtra("DeptParentId", DeptParentId);
                    intent.putExtra("type", type);
                }
                startActivityForResult(intent, 233);
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    /*添加部门*/
    private void addDepartment(Map<String, Object> map) {
        // Each of the two callbacks that follow, onError and onNext, calls clearLoading, so the
        // indicator is removed on success, server failure and network error alike.
        showLoading("");
        // The request runs on the io scheduler and the reply is observed on the Android main
        // thread, so the toasts, setResult and finish in the callbacks run on the UI thread.
        ApiRetrofit.getInstance().getApiService()
                .addDepartment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<AddbmBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(AddbmActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<AddbmBean.BodyBean> response) {
                        clearLoading();
                        //添加成功
                        if ( 200== response.code) {
                            // The launching intent is reused as the result data, with "type"
                            // overwritten to "add", "delete" or "change", so the caller can tell
                            // from result code 1111 which action finished.
                            Intent intent = getIntent();
                            intent.putExtra("type","add");
                            setResult(1111,intent);
                            Toast.makeText(AddbmActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            //添加失败
                            Toast.makeText(AddbmActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*删除部门*/
    private void delDepartment(int id) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService()
                .delDepartment(id, ExamAdminApplication.sharedPreferences.readMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(AddbmActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        clearLoading();
                        // The confirmation dialog is dismissed only after a server reply; on a
                        // network error only the loading indicator is cleared and the dialog stays
                        // open.
                        dialog.dismiss();
                        //删除成功
                        if (200 == response.code) {
                            Intent intent = getIntent();
                            intent.putExtra("type","delete");
                            setResult(1111,intent);
                            Toast.makeText(AddbmActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (301 == response.code) {
                            //删除失败
                            Toast.makeText(AddbmActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        } else if (302 == response.code) {
                            //该部门下仍有用户不能删除
                            Toast.makeText(AddbmActivity.this, "部门下有人员不能删除", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /*修改部门*/
    private void editDepartment(Map<String, Object> map, String NewDepName) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService()
                .editDepartment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(AddbmActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        clearLoading();
                        //修改成功
                        if (200 == response.code) {
                            Toast.makeText(AddbmActivity.this, "操作完成", Toast.LENGTH_SHORT).show();
                            Intent intent = getIntent();
                            intent.putExtra("type","change");
                            setResult(1111,intent);
                            finish();

                        } else {
                            //修改失败
                            Toast.makeText(AddbmActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Builds a new confirmation dialog each time it is called and stores it in the dialog field,
     * which delDepartment's reply handler later dismisses.
     */
    public void createDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        te_1.setText("是否删除该部门");
        tv_dialog_rigth.setText("确定");
        // Only the confirm label is recoloured, so the confirm action stands out from cancel.
        tv_dialog_rigth.setTextColor(context.getResources().getColor(R.color.qianlan));
        tv_dialog_left.setText("取消");
        //取消
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the delete request runs; it closes when the reply
                // arrives.
                delDepartment(Deptid);  //删除
            }
        });
        window.setContentView(view);
        // Called after setContentView so that the window spans the full screen width and is as
        // tall as the dialog layout.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
