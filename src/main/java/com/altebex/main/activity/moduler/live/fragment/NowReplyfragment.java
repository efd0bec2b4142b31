/*
 * Host-side panel in a live room with two buttons: both_notalk toggles all-member muting and
 * both_close offers to close the room. Whether a press is allowed depends on LiveDialgtwo.isWC. A
 * value of 1 also needs a WatchActivity flag, while 2 is always allowed. The mute label is kept in
 * step with the shared preference "canspeak", which initView reads and EventBus string messages
 * update on the main thread. Requests go straight through ApiRetrofit, with no presenter.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.WatchActivity;
import com.altebex.main.activity.moduler.live.dialog.LiveDialgtwo;
import com.altebex.main.activity.moduler.live.dialog.MyNowliveDialog;
import com.altebex.main.activity.moduler.live.dialog.MyliveDialog;
import com.altebex.main.activity.moduler.live.modle.ChatLiveBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.view.Mylayout;
import com.altebex.main.activity.moduler.live.view.view.SpaceItemDecoration;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NowReplyfragment extends BaseFragment {

    private RecyclerView reply_now;
    private Mylayout linearLayoutManager;
    public static final int REQUEST = 1;
    /**
     * Static, so one list is shared by every instance of this fragment and outlives each of them.
     */
    public static List<ChatLiveBean> messageList = new ArrayList<>();
    /**
     * Base address comes from the "backend.url" system property, falling back to a default, with
     * the end-live path appended.
     */
    String endurl = System.getProperty("backend.url", "https://api.example/") + "service_api/live/endlive";
    private boolean isViewCreated;  //Fragment视图的创建
    private boolean isUIVisible;    //Fragment是否可见
    private TextView both_notalk;
    private TextView both_close;
    private String data;
    private Boolean flag =false;
    private Boolean GetInfo;

    @Override
    public int bindLayout() {
        return R.layout.fragment_now_reply;
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy, so onDataSynEvent receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        // The views must be looked up before GetData, which configures reply_now.
        both_notalk = view.findViewById(R.id.both_notalk);
        reply_now = view.findViewById(R.id.reply_now);
        both_close = view.findViewById(R.id.both_close);
        both_notalk.setOnClickListener(this);
        both_close.setOnClickListener(this);
        GetData();
        getRecordinouts();
        SharedPreferencesUtils.setParam(getActivity(), "flag", flag);
        // true means all-member muting is on, so the button offers the 恢复全员禁言 action. A missing
        // value counts as false.
        Boolean canspeak=(Boolean) SharedPreferencesUtils.getParam(getContext(), "canspeak", false);
        LogUtils.e("TAG>>canspeak==",canspeak+"");
        if (canspeak) {
            both_notalk.setText("恢复全员禁言");
        } else {
            both_notalk.setText("开启全员禁言");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null. This fragment has no presenter and calls ApiRetrofit directly.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String msg) {//主线程
        //更新UI
        if (msg.equals("forbiddenTalkForAllMembers")) {
            SharedPreferencesUtils.setParam(getContext(), "canspeak", true);
            both_notalk.setText("恢复全员禁言");
        } else if (msg.equals("forbiddenTalkForAllMembersByAdmin")) {
            SharedPreferencesUtils.setParam(getContext(), "canspeak", true);
            both_notalk.setText("恢复全员禁言");
        } else if (msg.equals("permitTalkForAllMembers")) {
            SharedPreferencesUtils.setParam(getContext(), "canspeak", false);
            both_notalk.setText("开启全员禁言");
        } else if (msg.equals("permitTalkForAllmanager")) {
            SharedPreferencesUtils.setParam(getContext(), "canspeak", false);
            both_notalk.setText("开启全员禁言");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getUserVisibleHint();
    }


    private void getRecordinouts() {
    }




    private void FinishRoom() {
        MyNowliveDialog downLoadDialog = new MyNowliveDialog(getContext());
        downLoadDialog.show();
        downLoadDialog.setTitle("您将关闭直播间");
        // The left button only dismisses the dialog.
        downLoadDialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();

            }
        });
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void myFinishRoom() {
        MyNowliveDialog downLoadDialog = new MyNowliveDialog(getContext());
        downLoadDialog.show();
        downLoadDialog.setTitle("您将关闭直播间");
        downLoadDialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();

            }
        });
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void endlive(String i,int j) {
        // The path is i, j and 1 joined by slashes. For example, endlive("12", 3) requests
        // "12/3/1". The call runs on the IO scheduler and its callbacks run on the main thread.
        ApiRetrofit.getInstance().getApiService()
                .endlive(i+"/"+j+"/"+1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String s=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String s=jsonObjectResultResponse.body+"==";
                        String code=jsonObjectResultResponse.code+"==";
                    }
                });

    }

    private void sendrecoverMessage() {
    }


    private void SendMessage() {
    }

    private void not_talk() {
        MyliveDialog downLoadDialog = new MyliveDialog(getContext());
        downLoadDialog.show();
        // The dialog title repeats the button's current label, so the user confirms the action the
        // button shows.
        if (both_notalk.getText().equals("开启全员禁言")) {
            downLoadDialog.setTitle("开启全员禁言");
        } else {
            downLoadDialog.setTitle("恢复全员禁言");
        }
        downLoadDialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();
            }
        });
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, not the stored "canspeak" value, decides the action. With 开启全员禁言
                // showing, SendMessage is called. Otherwise the restore call is chosen by isWC: 1
                // uses the manager variant, 2 the plain one, and any other value sends nothing.
                // The dialog is dismissed in every case.
                if (both_notalk.getText().equals("开启全员禁言")) {

                    SendMessage();


                    downLoadDialog.dismiss();
                } else {
                    if (1 == LiveDialgtwo.isWC) {
                        sendrecoverMessagemanager();
                    } else if (2 == LiveDialgtwo.isWC) {
                        sendrecoverMessage();
                    }
                    downLoadDialog.dismiss();
                }


            }
        });
    }

    private void sendrecoverMessagemanager() {
    }

    private void setspeakstate(int groupId, String userid, int speakState, int type) {
        LogUtils.e("TAGURL=","https://api.example/service_api/live/setspeakstate/" + groupId + "/" + userid + "/" + speakState + "/" + type);
        // The path is groupId, userid, speakState and type joined by slashes. For example, (5,
        // "u1", 0, 2) ends in "setspeakstate/5/u1/0/2".
        ApiRetrofit.getInstance().getApiService()
                .setspeakstate( System.getProperty("backend.url", "https://api.example/") + "service_api/live/setspeakstate/" + groupId + "/" + userid + "/" + speakState + "/" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String s=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String s=jsonObjectResultResponse.body+"=="+type;
                        String code=jsonObjectResultResponse.code+"==";
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.both_notalk:
                // With isWC 1 the user may toggle muting only when WatchActivity.isallnospeak is
                // set, and gets a centred no-permission toast otherwise. With isWC 2 there is no
                // check. Any other value does nothing.
                if (1 == LiveDialgtwo.isWC) {
                    if (WatchActivity.isallnospeak) {
                        not_talk();
                    } else {
                        ToastCustom toastCustom = ToastCustom.makeText(getContext(), "您暂无此权限", Toast.LENGTH_SHORT);
                        toastCustom.setGravity(Gravity.CENTER, 0, 0);
                        toastCustom.show();
                    }


                }

                if (2 == LiveDialgtwo.isWC) {
                    not_talk();
                }
                break;
            case R.id.both_close:
                // Same rule for closing: isWC 1 needs WatchActivity.iscloselive and opens
                // FinishRoom, while isWC 2 always opens myFinishRoom.
                if (1 == LiveDialgtwo.isWC) {
                    if (WatchActivity.iscloselive) {
                        FinishRoom();
                        LogUtils.e("TAG", "FinishRoom()");
                    } else {
                        ToastCustom toastCustom = ToastCustom.makeText(getContext(), "您暂无此权限", Toast.LENGTH_SHORT);
                        toastCustom.setGravity(Gravity.CENTER, 0, 0);
                        toastCustom.show();
                    }

                }

                if (2 == LiveDialgtwo.isWC) {
                    myFinishRoom();
                    LogUtils.e("TAG", "myFinishRoom()");
                }
                break;


        }


    }



    private void GetData() {
        reply_now.setHasFixedSize(true);
        // Vertical, not reversed. Each call also adds another SpaceItemDecoration, so this runs
        // once per view, from initView.
        linearLayoutManager = new Mylayout(getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        reply_now.setLayoutManager(linearLayoutManager);
        reply_now.addItemDecoration(new SpaceItemDecoration(10, 20));
    }

}
