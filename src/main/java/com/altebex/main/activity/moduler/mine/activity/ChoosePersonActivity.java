/*
 * Lets the user pick members of one department and then either delete them or hand them on to
 * ChoosebmthreeActivity, depending on the "type" extra. initView reads the extras and wires two
 * lists: a vertical list of all members and a horizontal strip of the picked ones. It then asks
 * the presenter for the department's members, which onSuccessPer puts into the vertical list.
 * Tapping a row toggles its flag and keeps perlist and perlistbot in step, and the confirm button
 * joins the picked member IDs with commas. In delete mode a confirm dialog calls delPerson, which
 * on code 200 returns result 555 and closes the activity.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.altebex.main.activity.moduler.mine.adapter.ChoosePersonAdpter;
import com.altebex.main.activity.moduler.mine.adapter.ChoosePersontwoAdpter;
import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.moduler.mine.persenter.OrganizationPersernter;
import com.altebex.main.activity.moduler.mine.view.IOrganization;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChoosePersonActivity extends BaseActivity<OrganizationPersernter> implements IOrganization {


    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.recyc_bot)
    RecyclerView recyc_bot;
    @BindView(R.id.tv_tv)
    TextView tv_tv;
    @BindView(R.id.icon_cancel)
    TextView icon_cancel;
    @BindView(R.id.relat_bot)
    RelativeLayout relat_bot;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;

    /**
     * All members of the department as last loaded; perlistbot holds the same objects, so a row's
     * choose flag is shared by both lists.
     */
    List<PerBean.BodyBean.ResultBean> perlist = new ArrayList<>();
    /**
     * Members picked so far, in tap order; each entry is also an element of perlist with its
     * choose flag set.
     */
    List<PerBean.BodyBean.ResultBean> perlistbot = new ArrayList<>();
    ChoosePersonAdpter choosePersonAdpter;
    ChoosePersontwoAdpter choosePersontwoAdpter;
    /**
     * Department from the DeptId extra, -1 when absent; used for the member query and sent on as
     * both ID and oldDeptId.
     */
    private int deptId;
    /**
     * Confirm dialog built by createDialog, kept in a field so delPerson can dismiss it after a
     * successful delete.
     */
    private Dialog dialog;
    /**
     * Mode from the type extra: "delete" deletes the picked people here, and any other value sends
     * them on to ChoosebmthreeActivity.
     */
    private String type;

    @Override
    protected OrganizationPersernter createPresenter() {
        return new OrganizationPersernter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_choose_person;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // This loading indicator is cleared in onSuccessPer or onErrorPer.
        showLoading("");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        type = getIntent().getStringExtra("type");
        deptId = getIntent().getIntExtra("DeptId", -1);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        // The bottom strip scrolls sideways so picked members sit next to each other.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyc_bot.setLayoutManager(linearLayoutManager);
        choosePersonAdpter = new ChoosePersonAdpter(perlist, this);
        recyc.setAdapter(choosePersonAdpter);
        choosePersontwoAdpter = new ChoosePersontwoAdpter(perlistbot, this);
        recyc_bot.setAdapter(choosePersontwoAdpter);
        choosePersonAdpter.setOnItemClickListener(new ChoosePersonAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ChoosePersonAdpter.ViewName viewName, int position) {
                switch (viewName) {
                    case choose:
                        // Super administrators and the current user cannot be selected for deletion
                        if (type.equals("delete")
                                &&
                                (perlist.get(position).isSuper() || String.valueOf(perlist.get(position).getME_ID()).equals(ExamAdminApplication.sharedPreferences.readMemberId()))) {
                            Toast.makeText(ChoosePersonActivity.this,"无法删除超级管理员或自己",Toast.LENGTH_SHORT).show();
                        } else {

                            // Toggle: a row that is already chosen is unchosen and its entries
                            // with the same ME_ID are dropped from perlistbot; otherwise the row
                            // is appended to perlistbot.
                            if (perlist.get(position).isIschoose()) {
                                perlist.get(position).setIschoose(false);
                                for (int i = 0; i < perlistbot.size(); i++) {
                                    if (perlistbot.get(i).getME_ID() == perlist.get(position).getME_ID()) {
                                        perlistbot.remove(i);
                                    }
                                }
                                // The placeholder text and the strip swap visibility depending on
                                // whether anything is still picked, and the confirm label carries
                                // the count in brackets, e.g. three picks show 3.
                                if (perlistbot.size() > 0) {
                                    tv_tv.setVisibility(View.GONE);
                                    recyc_bot.setVisibility(View.VISIBLE);
                                    tv_size.setText("确定（" + perlistbot.size() + "）");
                                } else {
                                    tv_tv.setVisibility(View.VISIBLE);
                                    recyc_bot.setVisibility(View.GONE);
                                    tv_size.setText("确定");
                                }
                                choosePersontwoAdpter.notifyDataSetChanged();
                                choosePersonAdpter.notifyDataSetChanged();
                            } else {
                                perlist.get(position).setIschoose(true);
                                perlistbot.add(perlist.get(position));
                                choosePersonAdpter.notifyDataSetChanged();
                                choosePersontwoAdpter.notifyDataSetChanged();
                                // Scrolls toward the end of the strip so the newest pick comes
                                // into view.
                                recyc_bot.smoothScrollToPosition(perlistbot.size());
                                if (perlistbot.size() > 0) {
                                    tv_tv.setVisibility(View.GONE);
                                    recyc_bot.setVisibility(View.VISIBLE);
                                    tv_size.setText("确定（" + perlistbot.size() + "）");
                                }
                            }


                        }
                        break;

                }
            }
        });

        // The reply arrives through onSuccessPer or onErrorPer.
        mPresenter.getDeptMember(deptId, 1, 1000);
    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Left empty because this screen only requests department members.
     */
    @Override
    public void onSuccess(CompBean.BodyBean data) {

    }

    /**
     * Replaces perlist only when the result is non-empty; an empty result hides the list and the
     * bottom bar and shows the empty view, leaving perlist and perlistbot as they were.
     */
    @Override
    public void onSuccessPer(PerBean.BodyBean data) {
        clearLoading();
        List<PerBean.BodyBean.ResultBean> result = data.getResult();
        if (result.size() > 0) {
            perlist.clear();
            perlist.addAll(result);
            choosePersonAdpter.notifyDataSetChanged();
            relative_no.setVisibility(View.GONE);
            relat_bot.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.VISIBLE);
        } else {
            relative_no.setVisibility(View.VISIBLE);
            relat_bot.setVisibility(View.GONE);
            recyc.setVisibility(View.GONE);
        }
    }


    @Override
    public void onError(int code) {

    }

    /**
     * Every failure code gives the same toast, and the list keeps its previous contents.
     */
    @Override
    public void onErrorPer(int code) {
        clearLoading();
        Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
    }


    /**
     * The activity itself is the click listener for these three views, and widgetClick tells them
     * apart by ID.
     */
    @Override
    public void setListener() {
        icon_cancel.setOnClickListener(this);
        tv_size.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_cancel:
            case R.id.icon_finish:
                finish();
                break;
            case R.id.tv_size:

                // Both modes join the picked ME_IDs with commas and cut the trailing comma, e.g.
                // picks 12 and 40 give "12,40"; the size check first means the joined string is
                // never empty when substring runs.
                if (type.equals("delete")) {
                    if (perlistbot.size() > 0) {
                        String IDS = "";
                        for (int i = 0; i < perlistbot.size(); i++) {
                            IDS += perlistbot.get(i).getME_ID() + ",";
                        }
                        createDialog(this, IDS.substring(0, IDS.length() - 1));
                    } else {
                        Toast.makeText(mContext, "请选择人员", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (perlistbot.size() > 0) {
                        // In the move mode the same department ID goes out as both ID and
                        // oldDeptId, as strings, together with type "person".
                        Intent intent = new Intent(ChoosePersonActivity.this, ChoosebmthreeActivity.class);
                        intent.putExtra("type", "person");
                        intent.putExtra("ID", "" + deptId);
                        intent.putExtra("oldDeptId", "" + deptId);
                        String IDS = "";
                        for (int i = 0; i < perlistbot.size(); i++) {
                            IDS += perlistbot.get(i).getME_ID() + ",";
                        }
                        intent.putExtra("IDS", "" + IDS.substring(0, IDS.length() - 1));
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "请选择人员", Toast.LENGTH_SHORT).show();
                    }

                }


                break;
        }
    }

    /**
     * Sends the comma-joined IDs to the delete call on the io scheduler and handles the reply on
     * the Android main thread.
     */
    private void delPerson(String IDS) {
        showLoading("");

        ApiRetrofit.getInstance().getApiService()
                .delPerson(IDS)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    // A failed request only clears the loading indicator; the dialog stays open
                    // and perlistbot is unchanged.
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> o) {
                        clearLoading();
                        // Only code 200 counts as success: the dialog closes, result 555 is set
                        // with the intent that started this activity, and the activity finishes.
                        if (200 == o.code) {
                            Toast.makeText(ChoosePersonActivity.this.mContext, "已删除", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            Intent returnIntent = getIntent();
                            setResult(555, returnIntent);
                            finish();
                        } else {
                            Toast.makeText(ChoosePersonActivity.this.mContext, "操作失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Builds and shows a centered confirm dialog. Only the OK area starts delPerson with the given
     * ID string; cancel, a touch outside or back just dismiss it.
     */
    public void createDialog(Context context, String id) {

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
        te_1.setText("是否删除当前所选人员");
        tv_dialog_rigth.setText("确定");
        tv_dialog_rigth.setTextColor(context.getResources().getColor(R.color.qianlan));
        tv_dialog_left.setText("取消");
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delPerson(id);
            }
        });
        window.setContentView(view);
        // The dialog spans the full window width, and its height wraps the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
