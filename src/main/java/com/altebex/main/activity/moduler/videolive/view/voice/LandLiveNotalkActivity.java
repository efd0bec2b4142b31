/*
 * Shows the mute list of one live room and lets a manager lift a mute. initView reads the room id
 * from the intent, wires the list adapter over the shared data list and calls getAllBanSpeak,
 * which fills data or shows the empty view. Tapping a row's jiechu control, when the static flag
 * in ChatLandLiveActivity is unset, opens a confirm dialog. Its rl_cancel button calls
 * setspeakstate, which on success posts two events and calls getAllBanSpeak again to reload the
 * list.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.altebex.main.activity.audioLive.ChatLandLiveActivity;
import com.altebex.main.activity.audioLive.bean.DanmuBean;
import com.altebex.main.activity.audioLive.bean.EventNoSpeakBean;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.moduler.videolive.adapter.LandNotalkAdapter;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LandLiveNotalkActivity extends BaseActivity {

    /**
     * Room id taken from the "liid" intent extra; it is the query key for the mute list and is
     * passed on as the audioid part of the unmute URL.
     */
    private String liid;
    private LinearLayout iv_back;
    private TextView title;
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    LandNotalkAdapter adapter;
    /**
     * Backing list shared with the adapter: getAllBanSpeak replaces its contents and item clicks
     * read the member id from it by position, so both must work on this same list instance.
     */
    List<ShutUpBean.BodyBean.ResultBean> data = new ArrayList<>();

    @BindView(R.id.relative_no)
    RelativeLayout relative_no;


    /**
     * Requests page 1 with a page size of 1000000 so the whole list arrives in one reply. If liid
     * is null, the concatenation sends the text "null". Only a code 200 reply changes the screen;
     * other codes and errors leave it as it was.
     */
    private void getAllBanSpeak() {
        ApiRetrofit.getInstance().getApiService().getAllBanSpeak(liid + "", 0, null, 1, 1000000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> shutUpBeanResultResponse) {
                        if (shutUpBeanResultResponse.code == 200) {
                            List<ShutUpBean.BodyBean.ResultBean> result = shutUpBeanResultResponse.body.getResult();
                            // A non-empty result replaces data wholesale and refreshes the
                            // adapter; an empty one only swaps visibility to the empty view and
                            // leaves the previous rows in data.
                            if (result.size() > 0) {
                                xrcyc.setVisibility(View.VISIBLE);
                                relative_no.setVisibility(View.GONE);
                                data.clear();
                                data.addAll(result);
                                adapter.notifyDataSetChanged();
                            } else {
                                xrcyc.setVisibility(View.GONE);
                                relative_no.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_notalk;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);

        ImmersionBarUtil.ImmersionBarWHITE(this);

        title = toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        title.setText("禁言名单");
        // Read before the adapter and the first request, since both the query and the item click
        // pass liid on.
        liid = getIntent().getStringExtra("liid");
        xrcyc.setLayoutManager(new LinearLayoutManager(this));
        xrcyc.setPullRefreshEnabled(false);
        xrcyc.setLoadingMoreEnabled(false);
        // Built over the data field itself, so the clear and addAll in getAllBanSpeak reach the
        // adapter without handing it a new list.
        adapter = new LandNotalkAdapter(data, this);
        adapter.setRecyclerViewOnItemClickListener(new LandNotalkAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View v, LandNotalkAdapter.ViewNames viewName, int position) {
                switch (viewName) {
                    case jiechu:
                        // While this static flag is true the tap does nothing. Otherwise the
                        // dialog gets the room id, the member id read from shared preferences as
                        // manager, and the tapped row's member id.
                        if(!ChatLandLiveActivity.isAllSpeakState){
                            createClearCatchDialog(LandLiveNotalkActivity.this, liid, ExamAdminApplication.sharedPreferences.readMemberId(),
                                    String.valueOf(data.get(position).getMeid()));
                        }
                        break;
                }
            }
        });
        xrcyc.setAdapter(adapter);

        // Called last, so the adapter and views are ready when the reply is delivered on the main
        // thread.
        getAllBanSpeak();
    }

    /**
     * Sends the unmute request with a fully built URL ending in "/2". On code 200 it posts an
     * EventNoSpeakBean (read by the older rooms) and a DanmuBean (read by CsVioceActivity and
     * CsHWatchActivity), reloads the list and shows a toast.
     */
    private void setspeakstate(String audioid, String managerid, String Memberid) {

        // The logged URL always uses the fixed host, while the request below takes its host from
        // the backend.url system property when that is set, so the two can differ.
        LogUtils.e("TAGURL=", "https://api.learning.example/co_api/live/setspeakstate/" + audioid + "/" +
                managerid + "/" + Memberid + "/2");

        // The whole path is built here and passed as one string. With audioid 12, managerid 5 and
        // member 77 on the default host, it ends in co_api/live/setspeakstate/12/5/77/2.
        ApiRetrofit.getInstance().getApiService().
                setspeakstate(
                        System.getProperty("backend.url", "https://api.learning.example/") + "co_api/live/setspeakstate/" + audioid + "/" +
                                managerid + "/" + Memberid + "/2"

                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String code = jsonObjectResultResponse.code + "==";

                        if (jsonObjectResultResponse.code == 200) {
                            // Memberid must parse as an int; a non-numeric id throws here, before
                            // any event is posted or the list reloads.
                            int parseInt = Integer.parseInt(Memberid);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventNoSpeakBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", parseInt));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new DanmuBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", Memberid));
                            // Reloads from the server so the shown list, or the empty view,
                            // reflects the change.
                            getAllBanSpeak();
                            Toast.makeText(mContext, "取消禁言成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "取消禁言失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });

    }

    /**
     * Holds the most recent confirm dialog so its button listeners can dismiss it; each call to
     * createClearCatchDialog replaces it.
     */
    private Dialog mShareDialog;


    /**
     * Builds and shows a centred confirm dialog for one member. The arguments are only captured by
     * the rl_cancel listener, which sends them to setspeakstate and then dismisses the dialog;
     * rl_ok only dismisses it.
     */
    public void createClearCatchDialog(Context context,String audioid,String managerid,String Memberid) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // Outside taps are ignored, but the back key still closes the dialog because setCancelable
        // stays true.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();

        // 设置显示位置
        window.setGravity(Gravity.CENTER);

        View inflate = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = inflate.findViewById(R.id.te_1);

        TextView tv_dialog_rigth = inflate.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = inflate.findViewById(R.id.tv_dialog_left);

        LinearLayout linear_closezb = inflate.findViewById(R.id.linear_closezb);
        // This block of the shared layout is hidden; the dialog uses only te_1 and the two button
        // areas.
        linear_closezb.setVisibility(View.GONE);

        RelativeLayout rl_cancel = inflate.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = inflate.findViewById(R.id.rl_ok);

        te_1.setText("是否解除此用户禁言");
        tv_dialog_rigth.setText("取消");
        tv_dialog_left.setText("确定");

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setspeakstate(audioid,managerid,Memberid);
                mShareDialog.dismiss();
            }
        });


        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        // 以下这两句是为了保证按钮可以水平满屏
        window.setContentView(inflate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // show comes last so the content and full width are already in place when the window
        // appears.
        mShareDialog.show();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // iv_back is assigned in initView, so this would throw if it ran before initView.
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Only the back control is handled; it closes the screen.
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
        }
    }
}
