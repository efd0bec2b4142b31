/*
 * Shows the muted members of one live session and lets the user lift a mute; the session comes
 * from the "liid" intent extra. initView wires the toolbar and the list, then getallnospeak
 * fetches the entries off the main thread into the shared data list that the adapter displays.
 * Tapping a row's jiechu control on an entry whose state is 2 opens a confirmation dialog.
 * Confirming calls setspeakstate, which on success posts two EventBus events and reloads the list
 * through getallnospeak.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.audioLive.bean.DanmuBean;
import com.altebex.main.activity.audioLive.bean.EventNoSpeakBean;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.videolive.adapter.NotalkAdapter;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class NotalkActivity extends BaseActivity {
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps the same instance.
     */
    List<NotalkBean.BodyBean.ResultBean> data = new ArrayList<>();
    NotalkAdapter adapter;
    private String liid;
    private TextView title;
    private LinearLayout iv_back;
    /**
     * Holds the most recently created confirmation dialog; the dialog's button listeners dismiss
     * whatever dialog this field refers to when clicked.
     */
    private Dialog mShareDialog;

    @Override
    public int bindLayout() {
        return R.layout.activity_notalk;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil. ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        title.setText("禁言名单");
        // A missing extra leaves liid null, and the later liid + "" concatenation turns that into
        // the text "null" in the request path.
        liid = getIntent().getStringExtra("liid");
        xrcyc.setLayoutManager(new LinearLayoutManager(NotalkActivity.this));

        // The list is a single page, so pull-to-refresh and load-more are off; it is reloaded only
        // through getallnospeak.
        xrcyc.setPullRefreshEnabled(false);
        xrcyc.setLoadingMoreEnabled(false);

        adapter = new NotalkAdapter(data, this);
        adapter.setRecyclerViewOnItemClickListener(new NotalkAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, NotalkAdapter.ViewNames type, int position) {
                switch (type) {
                    case jiechu:
                        // Only rows whose state equals 2 open the dialog; taps on other rows do
                        // nothing. The current member id from shared preferences is passed as
                        // managerid, and the row's member id as the member to unmute.
                        if(data.get(position).getState()==2){
                            createClearCatchDialog(NotalkActivity.this,liid, ExamAdminApplication.sharedPreferences.readMemberId(),String.valueOf(data.get(position).getMemberId()));
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        xrcyc.setAdapter(adapter);
        getallnospeak(liid + "");

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // iv_back is assigned in initView, so this relies on initView having run first.
        iv_back.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The request path is the backend.url system property, or the built-in base when it is unset,
     * followed by the endpoint and the session id. data is emptied before the request, but the
     * adapter is notified only when a non-empty result arrives. An empty result hides the list and
     * shows relative_no; a non-200 code or an error changes no view.
     */
    private void getallnospeak(String liid) {
        data.clear();
        ApiRetrofit.getInstance().getApiService().getallnospeak(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/getallnospeak/" + liid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<NotalkBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<NotalkBean.BodyBean> response) {

                        if (response.code == 200) {
                            List<NotalkBean.BodyBean.ResultBean> list = response.body.getResult();
                            if(list.size()>0){
                                xrcyc.setVisibility(View.VISIBLE);
                                relative_no.setVisibility(View.GONE);
                                data.addAll(list);
                                adapter.notifyDataSetChanged();
                            }else{
                                xrcyc.setVisibility(View.GONE);
                                relative_no.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    /**
     * Builds the path from the session id, the acting member id, the target member id and a
     * trailing 2. The logged URL always uses the built-in base, while the request uses backend.url
     * when it is set, so the two can differ.
     */
    private void setspeakstate(String liId, String memberid, String InspectorID) {
        LogUtils.e("TAGURL=", "https://api.example/co_api/audio/" + "setspeakstate/" + liId + "/" + memberid + "/" + InspectorID + "/" + "2");
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/" + "setspeakstate/" + liId + "/" + memberid + "/" + InspectorID + "/" + "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        String s = response.code + "==";
                        if (response.code == 200) {
                            // InspectorID is the text form of the row's member id, so it parses
                            // back to that number. The same id goes out as an int in
                            // EventNoSpeakBean and as text in DanmuBean, both tagged with the same
                            // message string.
                            int userid = Integer.parseInt(InspectorID);
                            EventBus.getDefault().post(new EventNoSpeakBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", userid));
                            EventBus.getDefault().post(new DanmuBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", InspectorID));
                            // Refetches the whole list instead of removing the row locally, so the
                            // screen reflects the server's reply.
                            getallnospeak(liid+"");
                            Toast.makeText(mContext, "取消禁言成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "取消禁言失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * Builds a fresh, centred, full-width dialog on every call; it closes on back but not on an
     * outside touch. The linear_closezb section is hidden, so only the unmute question is shown.
     */
    public void createClearCatchDialog(Context mContext, String audioid, String managerid, String Memberid) {
        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);

        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        te_1.setText("是否解除此用户禁言");
        linear_closezb.setVisibility(View.GONE);
        tv_dialog_rigth.setText("取消");
        tv_dialog_left.setText("确定");

        // rl_cancel is the container that sends the unmute request before dismissing; rl_ok below
        // only dismisses.
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setspeakstate(audioid, managerid, Memberid);
                mShareDialog.dismiss();
            }
        });
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        // The inflated view becomes the window's content and is stretched to full width with
        // wrapped height before the dialog is shown.
        window.setContentView(view);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mShareDialog.show();
    }
}
