/*
 * Lets the user pick a department from a company tree, walking down one level at a time, and add a
 * department at the level being shown. Each level is requested through the presenter's getdeptList
 * and arrives in onSuccess, which refills deptList for the vertical list. The static path list is
 * the breadcrumb: "all" taps push onto it, breadcrumb taps cut it back, and the back key or
 * icon_finish pop one entry, each then reloading a level. newbmid is the parent sent when adding,
 * and picking an entry returns its id and name to the caller and finishes.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChoosebmtwoActivity extends BaseActivity<OrganizationPersernter> implements IOrganization {
    @BindView(R.id.recyc_path)
    RecyclerView  recyc_path;
    @BindView(R.id.recyc_comp)
    RecyclerView  recyc_comp;
    @BindView(R.id.linear_path)
    LinearLayout  linear_path;//路径的外层总布局
    @BindView(R.id.tv_comp_name)
    TextView tv_comp_name;//公司名字
    @BindView(R.id.relative_no)
    RelativeLayout  relative_no;//无数据时显示的布局
    @BindView(R.id.tv_right)
    TextView tv_right;//完成按钮
    @BindView(R.id.icon_close)
    TextView icon_close;
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    private CompAdptertwo compAdptertwo;
    /**
     * Passed to CompAdptertwo in initView and only ever cleared and refilled, never reassigned, so
     * the adapter keeps working on the same list object.
     */
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList = new ArrayList<>();
    /**
     * Breadcrumb of the levels descended into, shared with CompPathAdpter. Being static it
     * outlives this activity, so initView clears it and every finish() call in this class is
     * preceded by path.clear().
     */
    public  static  List<CompPathBean> path=new ArrayList<>();
    private CompPathAdpter compPathAdpter;
    /**
     * Starts as the "ID" extra and is reset alongside newbmid when navigating up a level.
     */
    private String BMid;
    /**
     * Kept in a field so the callback in addbm can dismiss the dialog built by createDialogss.
     */
    private Dialog shareDialog;
    @BindView(R.id.relat_bot)
    RelativeLayout  relat_bot;
    @BindView(R.id.tv_name)
    TextView  tv_name;
    @BindView(R.id.tv_yes)
    TextView  tv_yes;
    @BindView(R.id.relat_add)
    RelativeLayout  relat_add;
    @Override
    public void onError(int code) {

    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        //修改状态栏字体颜色
        ImmersionBarUtil.ImmersionBarWHITE(this);
        recyc_comp.setLayoutManager(new LinearLayoutManager(this));
        // The breadcrumb row gets its own horizontal manager, because one LayoutManager can be
        // attached to only one RecyclerView.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_path.setLayoutManager(linearLayoutManager);
        //默认底部按钮隐藏
        relat_bot.setVisibility(View.GONE);
        // Both adapters get the list objects themselves, so each change to path or deptList below
        // is followed by notifyDataSetChanged where the rows must redraw.
        compPathAdpter=new CompPathAdpter(path,this);
        recyc_path.setAdapter(compPathAdpter);
        compAdptertwo=new CompAdptertwo(deptList,this);
        recyc_comp.setAdapter(compAdptertwo);
        compPathAdpter.setOnItemClickListener(new CompPathAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //把路径上这个item之后的item都删了
                mPresenter.getdeptList(path.get(position).getDeptParentId());
                // The reload above reads path.get(position) before the truncation below, while the
                // entry still exists; newbmid takes the same id so an add goes under the level
                // just reopened.
                newbmid=path.get(position).getDeptParentId();
                int size=path.size();
                // Removes every entry after position while keeping i in step. With 4 entries and
                // position 1: i=2 removes index 2 (size 3), i steps back and index 2 is tried
                // again and removed (size 2), then 2<2 ends the loop, leaving entries 0 and 1.
                for (int i = 0; i < size; i++) {
                    if (i>position){
                        path.remove(i);
                        size=size-1;//删除后长度减一，下标回退
                        --i;
                    }
                }

                compPathAdpter.notifyDataSetChanged();
                recyc_path.smoothScrollToPosition(path.size());
            }
        });
        compAdptertwo.setRecyclerViewOnItemClickListener(new CompAdptertwo.RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View view, CompAdptertwo.ViewName viewName, int position) {
                // choose returns this department to the caller; all opens its sub-departments.
                switch (viewName) {
                    case choose:
                        CompPathBean compPathBean=new CompPathBean();
                        compPathBean.setName(deptList.get(position).getName());
                        compPathBean.setDeptParentId(deptList.get(position).getDeptParentId());
                        compPathBean.setDeptid(deptList.get(position).getDeptid());
                        path.add(compPathBean);
                        // Reuses the launching intent to carry the result: ID holds the int deptid
                        // and str the name, under result code EditPersonActivity.POSTWO.
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("ID", deptList.get(position).getDeptid());
                        bundle.putString("str", deptList.get(position).getName());
                        intent.putExtras(bundle);
                        setResult(EditPersonActivity.POSTWO, intent);
                        // The breadcrumb is static, so it is emptied before finishing, and the
                        // entry added just above goes with it.
                        ChoosebmtwoActivity.path.clear();
                        finish();
                        break;

                    case all:

                        // getIsHave()==1 is the only case that descends; any other value shows a
                        // toast and leaves path and the list as they are.
                        if (deptList.get(position).getIsHave()==1){
                            linear_path.setVisibility(View.VISIBLE);
                            CompPathBean compPathBean1=new CompPathBean();
                            compPathBean1.setName(deptList.get(position).getName());
                            compPathBean1.setDeptParentId(deptList.get(position).getDeptParentId());
                            compPathBean1.setDeptid(deptList.get(position).getDeptid());
                            path.add(compPathBean1);
                            // The load and the parent for adds both use the tapped entry's
                            // getDeptParentId, the same value stored in the new breadcrumb entry,
                            // so breadcrumb taps and back can reload this level from path later.
                            newbmid=deptList.get(position).getDeptParentId();
                            compPathAdpter.notifyDataSetChanged();
                            recyc_path.smoothScrollToPosition(path.size());
                            mPresenter.getdeptList(deptList.get(position).getDeptParentId());
                            // qianlan marks the company name while inside a sub-level; returning
                            // to the root sets it back to all_3.
                            tv_comp_name.setTextColor(getResources().getColor(R.color.qianlan));

                        }else  {
                            Toast.makeText(ChoosebmtwoActivity.this, "暂无下级部门", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        });
        // The caller must supply the "ID" string extra, since equals is called on it directly.
        // Both branches do the same: empty path, hide the breadcrumb row and load the root level
        // "0".
        BMid = getIntent().getStringExtra("ID");
        // Set before the first load so an add made at the root sends parentID "0".
        newbmid="0";
        if (BMid.equals("0")) {
            path.clear();
            linear_path.setVisibility(View.GONE);

            mPresenter.getdeptList("0");
        } else {
            path.clear();
            linear_path.setVisibility(View.GONE);
            mPresenter.getdeptList("0");
        }


    }
    /**
     * Sent as parentID by addbm. It is set in initView, on each "all" descent and whenever back or
     * the breadcrumb moves up a level.
     */
    private  String newbmid;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only KEYCODE_BACK is handled, and returning true consumes it so the default handler does
        // not close the activity; other keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (path.size()>0){
                    // With one entry, going up lands on the root: path is emptied, the row hidden
                    // and "0" loaded. With more, the last entry is dropped and the new last
                    // entry's getDeptParentId is loaded, e.g. path [A,B,C] becomes [A,B] and B's
                    // stored id is reloaded.
                    if (path.size()==1){
                        linear_path.setVisibility(View.GONE);
                        path.clear();
                        mPresenter.getdeptList("0");
                        BMid="0";
                        newbmid="0";
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    }else {
                        path.remove(path.size()-1);
                        compPathAdpter.notifyDataSetChanged();
                        mPresenter.getdeptList(path.get(path.size()-1).getDeptParentId());
                        BMid=path.get(path.size()-1).getDeptParentId();
                        newbmid=BMid;
                    }

                }else {
                    // With an empty breadcrumb, back closes the picker without setting a result.
                    path.clear();
                    finish();
                }

                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void onSuccess(CompBean.BodyBean body) {
        // Cleared before the size check so an empty response does not leave the previous level's
        // rows behind.
        deptList.clear();
        tv_comp_name.setText(body.getResult().getCompanyName());
        List<CompBean.BodyBean.ResultBean.DeptListBean> deptList1 = body.getResult().getDeptList();
        // An empty level hides the list and shows relative_no in its place.
        if (deptList1.size()>0){
            deptList.addAll(deptList1);
            recyc_comp.setVisibility(View.VISIBLE);
            relative_no.setVisibility(View.GONE);
            compAdptertwo.notifyDataSetChanged();
        }else {
            relative_no.setVisibility(View.VISIBLE);
            recyc_comp.setVisibility(View.GONE);
        }

    }

    @Override
    public void onSuccessPer(PerBean.BodyBean body) {

    }

    @Override
    public void onErrorPer(int errorCode) {

    }

    @Override
    public void setListener() {
        // Each of the four uses the activity as its click listener; the ids are told apart in
        // widgetClick.
        tv_right.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
        icon_close.setOnClickListener(this);
        relat_add.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // tv_right and icon_close both leave without returning a department.
            case R.id.tv_right:
                path.clear();
                finish();
                break;
            case R.id.icon_close:
                path.clear();
                finish();
                break;
            case R.id.icon_finish:
                // Same up-one-level logic as the back key in onKeyDown, so a change to one belongs
                // in the other; here newbmid is assigned before the reload, which gives the same
                // result.
                if (path.size()>0){
                    if (path.size()==1){
                        linear_path.setVisibility(View.GONE);

                        path.clear();
                        mPresenter.getdeptList("0");
                        BMid="0";
                        newbmid="0";
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    }else {
                        path.remove(path.size()-1);
                        compPathAdpter.notifyDataSetChanged();
                        newbmid=path.get(path.size()-1).getDeptParentId();
                        mPresenter.getdeptList(path.get(path.size()-1).getDeptParentId());
                        BMid=path.get(path.size()-1).getDeptParentId();
                    }

                }else {
                    path.clear();
                    finish();
                }

                break;
            case R.id.relat_add:
                // Opens the add-department dialog; the new department goes under newbmid.
                createDialogss(this);
                break;
        }
    }

    @Override
    protected OrganizationPersernter createPresenter() {
        return new OrganizationPersernter(this);
    }


    public void createDialogss(Context context) {
        shareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // Outside taps do not close the dialog, while setCancelable(true) still lets the back key
        // close it.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_addbmcatch, null);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_ttile);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  name= edi_tv.getText().toString().trim();
                // trim() makes a name of only spaces fail this check and show the toast.
                if (name.length() > 0 && name != null && !name.equals("")) {
                    // The button is disabled before sending so further taps on this dialog do not
                    // send another request.
                    tv_ok.setEnabled(false);
                    tv_ok.setClickable(false);
                    addbm(name);

                }else {
                    Toast.makeText(context, "部门名称不可为空", Toast.LENGTH_SHORT).show();
                }


            }
        });
        window.setContentView(view);
        // Full width and as tall as its content, centered by the gravity set above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        shareDialog.show();

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_choosebm;
    }

    @Override
    public View bindView() {
        return null;
    }


    /**
     * Posts a new department for the current company and member on the io scheduler, with results
     * delivered on the main thread. A success code reloads the level through getdeptList, which
     * redraws the list via onSuccess.
     */
    private  void  addbm(String name){
        showLoading("");
        Map<String, Object> map = new HashMap<>();
        map.put("COID",Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()));//公司ID
        // newbmid is read when the request is built, so it matches the level on screen when OK was
        // tapped.
        map.put("parentID",newbmid);//父级ID
        map.put("name", name);//部门名称
        map.put("memberId",Integer.valueOf(ExamAdminApplication.sharedPreferences.readZMemberId()));//当前登录人的员工ID
        ApiRetrofit.getInstance().getApiService().addDepartment(map).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<AddbmBean.BodyBean>>() {
                @Override
                public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading indicator is cleared and a toast shown; the dialog
                // stays open.
                clearLoading();
                Toast.makeText(ChoosebmtwoActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<AddbmBean.BodyBean> beanResultResponse) {
                clearLoading();
                shareDialog.dismiss();
                // Only code 200 counts as success, and it then reloads using newbmid. The dialog is
                // dismissed either way, but only on this path, not in onError.
                if (200==beanResultResponse.code){
                    mPresenter.getdeptList(newbmid);
                }else {
                    Toast.makeText(ChoosebmtwoActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
