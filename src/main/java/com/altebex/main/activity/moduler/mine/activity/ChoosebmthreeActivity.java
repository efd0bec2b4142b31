/*
 * Lets the user browse a company's departments level by level and pick one. The pick, with the
 * intent's "IDS" value, is sent to movePerson; a new department can also be added at the level
 * shown. Lists are requested through the presenter's getdeptList and arrive in onSuccess, which
 * refills deptList behind the vertical list. Opening a row pushes a CompPathBean onto path, shown
 * as a horizontal breadcrumb; the back key, icon_finish and crumb taps walk back up it. newbmid
 * tracks the level shown and deptid the picked row, and the two direct ApiRetrofit calls read
 * them.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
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
import com.altebex.main.activity.manager.ActivityManager;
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

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosebmthreeActivity extends BaseActivity<OrganizationPersernter> implements IOrganization {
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
    @BindView(R.id.relat_bot)
    RelativeLayout relat_bot;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tv)
    TextView tv_tv;
    @BindView(R.id.tv_yes)
    TextView tv_yes;
    @BindView(R.id.linear_name_bg)
    LinearLayout linear_name_bg;
    @BindView(R.id.relat_add)
    RelativeLayout relat_add;

    /**
     * Adapter for the vertical department list, built over deptList; each change to that list is
     * followed by notifyDataSetChanged on it.
     */
    private CompAdptertwo compAdptertwo;
    /**
     * Breadcrumb stack with one CompPathBean per level opened, the last being the current level.
     * Empty means the top level "0" is shown and the breadcrumb bar is hidden.
     */
    public List<CompPathBean> path = new ArrayList<>();
    /**
     * Rows of the level shown now; onSuccess clears and refills it on every load, so row flags
     * such as the chosen mark do not survive a reload.
     */
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList = new ArrayList<>();
    private CompPathAdpter compPathAdpter;
    private int RYID;
    /**
     * Value of the "IDS" extra, passed as the third argument of movePerson.
     */
    private String  ids;
    /**
     * Value of the "ID" extra; initView calls equals on it, so the extra must be present.
     */
    private String BMid;
    /**
     * Parent id used for departments added from the current level, and reloaded after an add
     * succeeds. It starts at the top level "0", which the screen opens on.
     */
    String newbmid="";
    /**
     * Id of the row picked with the choose action; -1 means nothing is picked. tv_yes checks it,
     * and a successful add resets it to -1.
     */
    private int deptid=-1;
    private String name;
    /**
     * Latest move-confirmation dialog. Its confirm button is what calls movePerson, so it is set
     * whenever movePerson's success branch dismisses it.
     */
    private Dialog dialog;
    /**
     * Latest add-department dialog, closed by addbm on any server reply.
     */
    private Dialog shareDialog;
    private boolean ischoose=false;

    @Override
    protected OrganizationPersernter createPresenter() {
        return new OrganizationPersernter(this);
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
     * Reads the extras, wires both lists and their click handlers, then loads the top level. The
     * load comes last so both adapters exist before onSuccess refreshes them.
     */
    @Override
    public void initView(View view) {
        ((Toolbar) findViewById(R.id.toolbar_title_text)).setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        ids = getIntent().getStringExtra("IDS");
        BMid = getIntent().getStringExtra("ID");
        newbmid="0";
        recyc_comp.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        //设置RecyclerView 布局方式为横向布局
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_path.setLayoutManager(llm);
        compPathAdpter = new CompPathAdpter(path, this);
        recyc_path.setAdapter(compPathAdpter);
        compAdptertwo = new CompAdptertwo(deptList, this);
        recyc_comp.setAdapter(compAdptertwo);
        /**
         * 横向recyc点击事件*/
        compPathAdpter.setOnItemClickListener(new CompPathAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A crumb tap jumps back to that crumb's level: its deptParentId is loaded and
                // becomes newbmid, and every crumb after it is dropped.
                mPresenter.getdeptList(path.get(position).getDeptParentId());
                newbmid = path.get(position).getDeptParentId();
                int a = path.size();
                // Removes entries after position in place; lowering a and i keeps the index on the
                // element that slid down. With four crumbs and position 1: at i=2 index 2 goes
                // (size 3), i stays 2 and removes again (size 2), then i=2 equals a and the loop
                // ends with crumbs 0 and 1.
                for (int i = 0; i < a; i++) {
                    if (i > position) {
                        path.remove(i);
                        a--;
                        i--;
                    }
                }
                compPathAdpter.notifyDataSetChanged();
                recyc_path.smoothScrollToPosition(path.size());
            }
        });
        /**
         * 纵向recyc点击事件*/
        compAdptertwo.setRecyclerViewOnItemClickListener(new CompAdptertwo.RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View v, CompAdptertwo.ViewName viewName, int position) {
                // "all" opens the row's sub-level; "choose" marks the row as the move target
                // without changing level.
                switch (viewName) {
                    case all:
                        ischoose=true;
                        // Only rows whose getIsHave() is 1 can be opened; any other shows a toast
                        // and leaves path and newbmid as they were.
                        if (deptList.get(position).getIsHave()==1) {
                        linear_path.setVisibility(View.VISIBLE);//显示顶部横向path
                        // The crumb copies the row's name and ids. Its deptParentId is what a
                        // later crumb tap, back step or add uses as the level to load or the
                        // parent to send.
                        CompPathBean bean = new CompPathBean();
                        bean.setName(deptList.get(position).getName());
                        bean.setDeptParentId(deptList.get(position).getDeptParentId());
                        bean.setDeptid(deptList.get(position).getDeptid());
                        path.add(bean);
                        newbmid = deptList.get(position).getDeptParentId();
                        compPathAdpter.notifyDataSetChanged();
                        /**
                         * 列表跳至指定item*/
                            recyc_path.smoothScrollToPosition(path.size());
                            // The request uses the row's getDeptParentId(), the same value just
                            // stored in newbmid, and the title colour changes to show that a
                            // sub-level is open.
                            mPresenter.getdeptList(deptList.get(position).getDeptParentId());
                            tv_comp_name.setTextColor(getResources().getColor(R.color.qianlan));
                        } else {
                            Toast.makeText(ChoosebmthreeActivity.this, "暂无下级部门", Toast.LENGTH_SHORT).show();
                        }
                        break;
                        case choose:
                        // Sets the flag on the tapped row and clears it on all others, so at most
                        // one row in deptList is marked.
                        for (int i = 0; i <deptList.size(); i++) {
                            if (position==i){
                            deptList.get(i).setIschoose(true);
                            }else {
                                deptList.get(i).setIschoose(false);
                            }
                        }
                            // Keeps the chosen id for tv_yes and shows the row's name in the
                            // bottom bar in place of tv_tv.
                            deptid=deptList.get(position).getDeptid();
                            compAdptertwo.notifyDataSetChanged();
                            tv_name.setText(deptList.get(position).getName());
                            linear_name_bg.setVisibility(View.VISIBLE);
                            tv_tv.setVisibility(View.GONE);
                            break;
                }

            }
        });
        /**
         * 获取初始部门id*/
        String a="0";
        // Either branch clears path, hides the breadcrumb bar and loads level "0", matching the
        // newbmid set above.
        if (BMid.equals(a)) {
            path.clear();
            linear_path.setVisibility(View.GONE);//顶部横向path隐藏
            mPresenter.getdeptList("0");
        } else {
            path.clear();
            linear_path.setVisibility(View.GONE);//顶部横向path隐藏
            mPresenter.getdeptList("0");
        }

    }

    /**
     * 监听返回键，判断是否为上个页面*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks up the breadcrumb before leaving. With one crumb it returns to level
        // "0", resets newbmid and the title colour; with more it pops the last; only with none
        // does it finish. Returning true consumes the key, so the default back handling does not
        // also run.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                if (path.size()>0){
                    if (path.size()==1){
                        linear_path.setVisibility(View.GONE);//顶部横向path隐藏
                        path.clear();
                        mPresenter.getdeptList("0");
                        newbmid="0";
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    }else {
                        path.remove(path.size()-1);
                        compPathAdpter.notifyDataSetChanged();
                        // After the pop, the new last crumb's level is listed and its id becomes
                        // newbmid, the parent for departments added at this level.
                        mPresenter.getdeptList( path.get(path.size()-1).getDeptParentId());
                        newbmid= path.get(path.size()-1).getDeptParentId();
                    }
                }else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onSuccess(CompBean.BodyBean bean) {
        // Each load replaces the whole list and sets the title to the company name. An empty
        // result hides the list and shows relative_no instead.
        deptList.clear();
        tv_comp_name.setText(bean.getResult().getCompanyName());
        List<CompBean.BodyBean.ResultBean.DeptListBean> data = bean.getResult().getDeptList();
        if (data.size()>0) {
            deptList.addAll(data);
            recyc_comp.setVisibility(View.VISIBLE);
            relative_no.setVisibility(View.GONE);
            compAdptertwo.notifyDataSetChanged();
        }else {
            relative_no.setVisibility(View.VISIBLE);
            recyc_comp.setVisibility(View.GONE);
        }
    }


    @Override
    public void setListener() {
        tv_right.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
        icon_close.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        relat_add.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // tv_right and icon_close leave the screen at once; relat_add opens the add dialog;
        // icon_finish repeats the breadcrumb walk of onKeyDown.
        switch (v.getId()) {
            case R.id.tv_right:
                finish();
                break;
            case R.id.icon_close:
                finish();
                break;
                case R.id.relat_add:
                    createDialogss(this);
                    break;
            case R.id.icon_finish:
                if (path.size()>0){
                    if (path.size()==1){
                        linear_path.setVisibility(View.GONE);//顶部横向path隐藏
                        path.clear();
                        mPresenter.getdeptList("0");
                        newbmid="0";
                        tv_comp_name.setTextColor(getResources().getColor(R.color.all_3));
                    }else {
                        path.remove(path.size()-1);
                        compPathAdpter.notifyDataSetChanged();
                        mPresenter.getdeptList( path.get(path.size()-1).getDeptParentId());
                        newbmid= path.get(path.size()-1).getDeptParentId();
                    }
                }else {
                    finish();
                }
                break;
            case R.id.tv_yes:
                // Nothing is sent here; the move only happens when the dialog's confirm button is
                // tapped.
                if (deptid==-1){
                    Toast.makeText(mContext, "请选择部门", Toast.LENGTH_SHORT).show();
                }else {
                createDialog(this,deptid);
                }
                break;

        }
    }

    /**
     * Sends BMid, the chosen deptid and ids. Code 200 sets OrganizationActivity.ismove and
     * SelectPresonActivity.ismove, dismisses
     * the confirmation dialog and closes both ChoosePersonActivity and this screen. Other codes
     * show a toast and keep the dialog open; onError only clears the loading state.
     */
    private void movePerson(String bmid1,int deptid) {
        showLoading("");
        // The request runs on an io thread and its result is observed on the main thread, so the
        // toasts, dialog dismissal and finish in onNext run on the UI thread.
        ApiRetrofit.getInstance().getApiService().movePerson(bmid1,deptid,ids.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }
                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        clearLoading();
                        if (200 == result.code) {
                            OrganizationActivity.ismove = true;
                            com.altebex.main.activity.moduler.commitment.selectperson.SelectPresonActivity.ismove = true;
                            Toast.makeText(mContext, "移动成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            ActivityManager.getInstance().popActivity(ChoosePersonActivity.class);
                            finish();
                        }else {
                            Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 创建dialog*/
    public void createDialog(Context mContext,int deptid) {
        // A new Dialog is built on each call and stored in dialog, replacing any earlier one. A
        // touch outside or the back key closes it.
        dialog = new Dialog(mContext, R.style.dialog_bottom_full);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView te_ok = view.findViewById(R.id.tv_dialog_rigth);
        TextView te_cancel = view.findViewById(R.id.tv_dialog_left);
        RelativeLayout goBack = view.findViewById(R.id.rl_cancel);
        RelativeLayout retry = view.findViewById(R.id.rl_ok);
        // te_ok is the right-hand button, wired to rl_ok below; te_cancel is the left one, wired
        // to rl_cancel.
        te_1.setText("是否移动当前所选人员");
        te_ok.setText("确定");
        te_ok.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        te_cancel.setText("取消");

        // Cancel only closes the dialog; the pick and deptid stay as they are.
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        /**
         * 确定移动*/
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BMid is sent as the first argument, not newbmid. BMid keeps the "ID" extra and
                // is not reassigned.
                movePerson(BMid,deptid);
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
    /**
     * 创建新增部门dialog*/
    public void createDialogss(Context mContext) {
        // Unlike the move dialog, a touch outside does not close this one, though the back key
        // still does.
        shareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_addbmcatch, null);
        TextView tv_close = view.findViewById(R.id.tv_close);//取消
        TextView tv_ok = view.findViewById(R.id.tv_ok);//确定
        EditText edi_tv = view.findViewById(R.id.edi_tv);//内容
        TextView tv_ttile = view.findViewById(R.id.tv_ttile);//标题

        tv_close.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();

            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {//确定添加部门
            @Override
            public void onClick(View v) {
                // The name is trimmed first, so input of only spaces such as "   " becomes "" and
                // is refused with a toast.
                String a = edi_tv.getText().toString().trim();
                if (a.length()>0&&a!=null&&!a.equals("")){
                    // The OK button is disabled before the request so repeated taps cannot send
                    // the same department twice. The next relat_add tap builds a new dialog with a
                    // fresh button.
                    tv_ok.setEnabled(false);
                    tv_ok.setClickable(false);
                    addbm(a);
                }else {
                    Toast.makeText(mContext, "部门名称不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        shareDialog.show();
    }

    /**
     * 添加部门*/
    private void addbm( String a) {
        // Posts the new department under newbmid, the level shown now, with the company id and
        // member id read from the application's stored preferences.
        showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("COID", ExamAdminApplication.sharedPreferences.readCoid());
        params.put("parentID", newbmid);
        params.put("name",a);
        params.put("memberId", ExamAdminApplication.sharedPreferences.readZMemberId());
        ApiRetrofit.getInstance().getApiService().addDepartment(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<AddbmBean.BodyBean>>() {
                    // On a transport failure the loading state is cleared and a toast shown; the
                    // dialog stays open.
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        Toast.makeText(ChoosebmthreeActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<AddbmBean.BodyBean> result) {
                        clearLoading();
                        // The dialog closes on any reply, whether or not the code is 200.
                        shareDialog.dismiss();
                        if (200 == result.code) {
                            // Reloads the same level so the new department appears, and clears the
                            // old pick: deptid goes back to -1 and the bottom bar shows tv_tv
                            // again.
                            mPresenter.getdeptList(newbmid);
                            deptid=-1;
                            linear_name_bg.setVisibility(View.GONE);
                            tv_tv.setVisibility(View.VISIBLE);

                        } else {
                            Toast.makeText(ChoosebmthreeActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The remaining callbacks are empty: person results, both error callbacks and initDataAfter
     * change nothing on this screen.
     */
    @Override
    public void onSuccessPer(PerBean.BodyBean bean) {

    }

    @Override
    public void onError(int statue) {

    }

    @Override
    public void onErrorPer(int statue) {

    }

    @Override
    public void initDataAfter() {

    }

}
