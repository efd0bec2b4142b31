/*
 * Lets the user choose which of their companies to enter or to make the main company. onResume
 * asks the presenter for the user's company list, and onSuccess copies it into the shared list the
 * adapter shows and fills the header with the entry flagged as main. Tapping a row opens a confirm
 * dialog, whose OK handler checks the row's expiry and freeze flags and then either shows a
 * blocking notice or calls updateMainCompany. A 200 or 303 reply to that call writes the chosen
 * company's names and ids to shared preferences and to MainActivity's static fields, then starts
 * MainActivity.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.adapter.AllCompanyAdapter;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.mine.persenter.AllCompanyPersernter;
import com.altebex.main.activity.moduler.mine.view.IAllCompanyview;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 切换企业
 */
public class GuanLiActivity extends BaseActivity<AllCompanyPersernter> implements IAllCompanyview {
    /**
     * Header logo of the main company; it is hidden when no entry in the list is flagged as main.
     */
    @BindView(R.id.imag_comp)
    ImageView imag_comp;
    /**
     * Header text: the main company's name, or a notice when no entry is flagged as main.
     */
    @BindView(R.id.tv_comp)
    TextView tv_comp;
    @BindView(R.id.xrcyc)
    RecyclerView xrcyc;

    AllCompanyAdapter allCompanyAdapter;
    private TextView title;
    boolean onRefresh = false;
    private LinearLayout iv_back;

    /**
     * Rows shown by the adapter. The same instance is handed to the adapter in initView, so rows
     * are changed in place and then followed by notifyDataSetChanged. The dialog handlers and
     * updateMainCompany read rows from it by the clicked position.
     */
    List<AllCompBeantwo.BodyBean.ResultBean> list = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_guan_li;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar_title_text_two = findViewById(R.id.toolbar_title_text_two);
        // Zero content insets let the custom title and back views inside the toolbar reach its
        // edges.
        toolbar_title_text_two.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        setAllowFullScreen(true);
        setOnlyShowStatusBar(true);

        // The title and back views are looked up inside the toolbar rather than bound by
        // ButterKnife.
        title=toolbar_title_text_two.findViewById(R.id.te_title);
        iv_back=toolbar_title_text_two.findViewById(R.id.imageview_finish_list);


        title.setText("切换企业");
        xrcyc.setLayoutManager(new LinearLayoutManager(this));
        allCompanyAdapter = new AllCompanyAdapter();
        // The adapter receives the list reference while it is still empty; it gets rows only once
        // onSuccess fills it.
        allCompanyAdapter.setList(list, this);
        xrcyc.setAdapter(allCompanyAdapter);
        // Both clickable areas of a row open the same confirm dialog with type 1, so a row tap
        // always leads to the main-company branch of the OK handler. Other view names do nothing.
        allCompanyAdapter.setRecyclerViewOnItemClickListener(new AllCompanyAdapter.RecyclerViewOnItemClickListener() {
            @Override
            public void onClick(View view, AllCompanyAdapter.ViewName viewName, int pos) {
                switch (viewName){
                    case all:
                        createClearCatchDialog(GuanLiActivity.this,"是否要进入该企业",1,pos);
                        break;
                    case choose:
                        createClearCatchDialog(GuanLiActivity.this,"是否要进入该企业",1,pos);
                        break;

                }
            }
        });
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void setListener() {
        // The back view uses the activity as its click listener, and widgetClick handles its id.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the back view's id is handled, and it closes this screen.
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
        }
    }

    @Override
    protected AllCompanyPersernter createPresenter() {
        return new AllCompanyPersernter(this);
    }

    @Override
    protected void onResume() {
        // The list reloads on every resume, including a return from another screen. The loading
        // indicator opened here is cleared in AllComPanySuccess or onError. The stored user id
        // string must parse as an int, or Integer.valueOf throws NumberFormatException.
        super.onResume();
        showLoading("正在加载中...");
        mPresenter.getlist(Integer.valueOf(ExamAdminApplication.sharedPreferences.readUserId()));
    }

    @Override
    public void onSuccess(AllCompBeantwo.BodyBean bodyBean) {
        // The UI is updated first, and then the body is passed with MainActivity's static userId
        // to CacheAllComPany.
        AllComPanySuccess(bodyBean);
        CacheAllComPany(bodyBean, MainActivity.userId);
    }

    /**
     * Clears the loading indicator, replaces the rows, and sets the header from the entry flagged
     * as main.
     */
    public void AllComPanySuccess(AllCompBeantwo.BodyBean bodyBean) {
        clearLoading();
        List<AllCompBeantwo.BodyBean.ResultBean> result = bodyBean.getResult();
        // Rows are replaced only when the reply has entries. An empty result leaves the previous
        // rows in the list, and the header then falls to the no-main-company notice.
        if (result.size() > 0) {
            list.clear();
            list.addAll(result);
            String size = "" + list.size();
            String coName = "" + result.get(0).getCoName();
            String coLogo = "" + result.get(0).getCoLogo();
            allCompanyAdapter.notifyDataSetChanged();

        }
        // Collects one value for each entry whose isMainCoid is 1. Each match overwrites the logo
        // and name, so with several flagged entries the last one wins: flags [0,1,0] show the
        // second company. An empty collection afterwards means no main company.
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            if (1 == result.get(i).getIsMainCoid()) {
                integers.add(result.get(i).getIsMainCoid());
                GlideDownLoadImage.getInstance().myloadCircleImagcomp(result.get(i).getCoLogo(), imag_comp);
                tv_comp.setText(result.get(i).getCoName());
            }
        }
        if (integers.size() ==0) {
            imag_comp.setVisibility(View.GONE);
            tv_comp.setText("您当前未设置主企业");
        }
        allCompanyAdapter.notifyDataSetChanged();
    }


    @cn.com.superLei.aoparms.annotation.Cache
    public Object CacheAllComPany(AllCompBeantwo.BodyBean bodyBean, int userId) {
        return bodyBean;
    }

    @Override
    public void onError(int code) {
        // On failure only the loading indicator is cleared; the list and header keep their last
        // state.
        clearLoading();
        String message = "code==" + code;
    }

    /**
     * Builds a centered confirm dialog from dialog_clear_catch. type selects the OK branch: 1
     * tries to make row pos the main company, and 2 enters that company directly. Both types set
     * the same prompt, colour and button texts. Any other type keeps the layout's own texts, and
     * its OK does nothing.
     */
    public void createClearCatchDialog(Context context, String massge, int type, int pos){
        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // Tapping outside the dialog or pressing back closes it with no action.
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity( Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if (type == 1) {
            te_1.setText(massge);
            te_1.setTextColor(getResources().getColor(R.color.all_3));

            tv_dialog_rigth.setText("确定");
            tv_dialog_left.setText("取消");
        }else if (type == 2) {
            te_1.setText(massge);
            te_1.setTextColor(getResources().getColor(R.color.all_3));

            tv_dialog_rigth.setText("确定");
            tv_dialog_left.setText("取消");
        }
        // Cancel only dismisses the dialog.
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In type 1, an expired row (isPastDue 1) or a frozen platform shows a one-button
                // notice. Only isPastDue 0 with no freeze reaches updateMainCompany. An isPastDue
                // other than 0 or 1 does nothing and leaves the dialog open.
                if (1 == type) {
                    //更新主企业
                    int isPastDue = list.get(pos).getIsPastDue();
                    boolean cfIsfreeze = list.get(pos).isCfIsfreeze();

                    if (1 == isPastDue) {
                        BaseDialog setdialog = new BaseDialog(GuanLiActivity.this);
                        setdialog.setTextTv("该企业平台已过期");
                        setdialog.setOneButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss();
                            }
                        }, "确定", "#5CC04F");
                        setdialog.show();
                        // The confirm dialog closes as soon as the notice opens; the notice stays
                        // until its own button is pressed.
                        mShareDialog.dismiss();
                    }
                    if (0 == isPastDue) {
                        if (cfIsfreeze) {
                            BaseDialog setdialog = new BaseDialog(GuanLiActivity.this);
                            setdialog.setTextTv("该企业平台已冻结");
                            setdialog.setOneButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setdialog.dissmiss();
                                }
                            }, "确定", "#5CC04F");
                            setdialog.show();
                            mShareDialog.dismiss();
                        } else {
                            //更新主企业
                            updateMainCompany(pos,Integer.valueOf(ExamAdminApplication.sharedPreferences.readUserId()), list.get(pos).getCoId());
                            mShareDialog.dismiss();
                        }
                    }
                }
                // Type 2 checks, in order, expiry, member state 2 (frozen member) and platform
                // freeze. The row's names, company id and member id are saved and MainActivity is
                // started only when all three checks pass.
                if (2 == type) {
                    int isPastDue = list.get(pos).getIsPastDue();
                    boolean cfIsfreeze = list.get(pos).isCfIsfreeze();

                    if (1 == isPastDue) {
                        BaseDialog setdialog = new BaseDialog(GuanLiActivity.this);
                        setdialog.setTextTv("该企业平台已过期");
                        setdialog.setOneButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss();
                            }
                        }, "确定", "#5CC04F");
                        setdialog.show();
                        mShareDialog.dismiss();
                    }

                    if (0 == isPastDue) {
                        //会员状态 2：冻结
                        if (2 == list.get(pos).getMeMemberstate()) {
                            BaseDialog setdialog = new BaseDialog(GuanLiActivity.this);
                            setdialog.setTextTv("会员已冻结，请联系管理员");
                            setdialog.setOneButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setdialog.dissmiss();
                                    // Here the confirm dialog closes only when the notice's button
                                    // is pressed, unlike the other notices.
                                    mShareDialog.dismiss();
                                }
                            }, "确定", "#5CC04F");
                            setdialog.show();
                        } else if (cfIsfreeze) {
                            BaseDialog setdialog = new BaseDialog(GuanLiActivity.this);
                            setdialog.setTextTv("该企业平台已冻结");
                            setdialog.setOneButton(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setdialog.dissmiss();
                                }
                            }, "确定", "#5CC04F");
                            setdialog.show();
                            mShareDialog.dismiss();
                        } else {
                            // Both name keys get getCoName. This path does not change the main
                            // company, the Z-prefixed keys or the push alias.
                            ExamAdminApplication.sharedPreferences.saveCONAME(list.get(pos).getCoName());
                            ExamAdminApplication.sharedPreferences.saveCOALLNAME(list.get(pos).getCoName());
                            ExamAdminApplication.sharedPreferences.saveCoid(String.valueOf(list.get(pos).getCoId()));
                            ExamAdminApplication.sharedPreferences.saveMemberId(String.valueOf(list.get(pos).getMemberId()));
                            // MainActivity receives type 1 and the clicked position as extras.
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("pos", pos);
                            mContext.startActivity(intent);
                            mShareDialog.dismiss();
                        }
                    }
                }
            }
        });

        // The content is set after the listeners are wired. Full width with wrapped height makes
        // the dialog span the screen horizontally.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
    /**
     * 更新主企业
     */
    private void updateMainCompany(int pos,int userId, int coid) {
        // The request runs on an IO thread and its reply is handled on the main thread. All saved
        // values are read from list.get(pos), so pos must still index the same row when the reply
        // arrives.
        showLoading("");

        ApiRetrofit.getInstance().getApiService()
                .updateMainCompany(userId, coid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted and onError both clear the loading indicator, so it ends
                        // even without onNext. Errors are only logged.
                        clearLoading();
                        LogUtils.e("onCompleted", "TAG");
                    }
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        LogUtils.e("onError", "" + e.getMessage());
                    }
                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        clearLoading();
                        LogUtils.e("updateMainCompany", "code" + jsonObjectResultResponse.code);
                        LogUtils.e("updateMainCompany", "BODY" + jsonObjectResultResponse.body);
                        int code = jsonObjectResultResponse.code;
                        // A 200 reply means the new main company was accepted. The list is
                        // re-requested, and the row's names, public flag, company and member ids
                        // (plain and Z-prefixed keys) and usersig are saved. MainActivity's static
                        // coid and memberId are set before MainActivity is started.
                        if (200 == code) {
                            mPresenter.getlist(Integer.valueOf(ExamAdminApplication.sharedPreferences.readUserId()));
                            ExamAdminApplication.sharedPreferences.saveCONAME(list.get(pos).getCoName());
                            ExamAdminApplication.sharedPreferences.saveIspublic(list.get(pos).isIspublic());
                            ExamAdminApplication.sharedPreferences.saveCOALLNAME(list.get(pos).getCoName());
                            ExamAdminApplication.sharedPreferences.saveZCoid(String.valueOf(list.get(pos).getCoId()));
                            ExamAdminApplication.sharedPreferences.saveCoid(String.valueOf(list.get(pos).getCoId()));
                            ExamAdminApplication.sharedPreferences.saveMemberId(String.valueOf(list.get(pos).getMemberId()));
                            ExamAdminApplication.sharedPreferences.saveZMemberId(String.valueOf(list.get(pos).getMemberId()));
                            ExamAdminApplication.sharedPreferences.saveusersig(list.get(pos).getUsersig());
                            MainActivity.coid = list.get(pos).getCoId();
                            MainActivity.memberId=list.get(pos).getMemberId();
                            // The push alias follows the member. The alias stored in preferences,
                            // if any, is deleted and cleared; then the new member id is stored and
                            // set as the alias of type Android. String.valueOf never returns null,
                            // so the add branch always runs.
                            PushAgent pushAgent = PushAgent.getInstance(ExamAdminApplication.getContext());
                            String read = ExamAdminApplication.sharedPreferences.readUmeng();
                            CsUtil.e("清理别名****" + read);
                            if (read!=null) {
                                pushAgent.deleteAlias(read, "Android", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean b, String s) {
                                        CsUtil.e("删除别名成功" + b);
                                    }
                                });
                                ExamAdminApplication.sharedPreferences.saveUmeng("");
                            }
                            String umengmemberid = String.valueOf(list.get(pos).getMemberId());
                            CsUtil.e("添加别名****" + umengmemberid);
                            if (umengmemberid!=null) {
                                ExamAdminApplication.sharedPreferences.saveUmeng(umengmemberid);
                                pushAgent.setAlias(umengmemberid, "Android", new UTrack.ICallBack() {
                                    @Override
                                    public void onMessage(boolean b, String s) {
                                        CsUtil.e("添加别名成功" + b);
                                    }
                                });
                            }

                            String coid = MainActivity.coid+"--------"+MainActivity.memberId+"--------"+list.get(pos).getCoId();

                            // Uses the same extras, type 1 and pos, as the direct-entry path.
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("pos", pos);
                            startActivity(intent);
                        } else if (303 == code) {
                            // A 303 reply first compares MainActivity's static coid with the
                            // requested coid. If they are equal, only a toast is shown. Otherwise
                            // the same values as for 200 are saved and MainActivity is started,
                            // but the push alias is left unchanged. Codes other than 200, 303 and
                            // 302 change nothing beyond clearing the indicator.
                            if (MainActivity.coid==coid) {
                                ToastUtils.showToast(mContext,"该企业已经是主企业无须修改");
                            }else {
                                mPresenter.getlist(Integer.valueOf(ExamAdminApplication.sharedPreferences.readUserId()));
                                ExamAdminApplication.sharedPreferences.saveCONAME(list.get(pos).getCoName());
                                ExamAdminApplication.sharedPreferences.saveIspublic(list.get(pos).isIspublic());
                                ExamAdminApplication.sharedPreferences.saveCOALLNAME(list.get(pos).getCoName());
                                ExamAdminApplication.sharedPreferences.saveZCoid(String.valueOf(list.get(pos).getCoId()));
                                ExamAdminApplication.sharedPreferences.saveCoid(String.valueOf(list.get(pos).getCoId()));
                                ExamAdminApplication.sharedPreferences.saveMemberId(String.valueOf(list.get(pos).getMemberId()));
                                ExamAdminApplication.sharedPreferences.saveZMemberId(String.valueOf(list.get(pos).getMemberId()));
                                ExamAdminApplication.sharedPreferences.saveusersig(list.get(pos).getUsersig());
                                MainActivity.coid = list.get(pos).getCoId();
                                MainActivity.memberId=list.get(pos).getMemberId();
                                String coid = MainActivity.coid+"--------"+MainActivity.memberId+"--------"+list.get(pos).getCoId();
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("pos",pos);
                                startActivity(intent);
                            }
                        } else if (302 == code) {
                            //用户下只有一个企业即主企业
                            ToastUtils.showToast(mContext, "用户只有一个企业即主企业");
                        }
                    }
                });
    }
}
