/*
 * Shows a bottom-anchored dialog listing the members muted in one live session and lets the user
 * lift a mute. The constructor builds the view, starts the first fetch, registers with EventBus
 * and shows the dialog; dismissing it unregisters. getAllBanSpeak refills the shared list and
 * rebuilds the adapter on each successful reply. Tapping a row's BJ view opens a confirmation, and
 * confirming calls setspeakstate, which on code 200 reloads the list and posts a
 * PortEventNoSpeakBean so other EventBus subscribers learn of the change. A "jinyanlist" string
 * event also triggers a reload, and the add button posts one of two string events depending on the
 * iszb flag.
 */
package com.altebex.main.activity.moduler.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.audioLive.bean.PortEventNoSpeakBean;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.adpter.ShutupAdpter;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;

public class ShutupListDialog implements View.OnClickListener {

    private Context context;
    private        Dialog          mDialog;
    private        RelativeLayout  linear_close;
    private        TextView        tv_add;
    private        RecyclerView    recyc;
    private        RelativeLayout  relative_no;
    /**
     * Backing list handed to each new ShutupAdpter; it is cleared and refilled on every successful
     * fetch, and the click handlers index into it, so a position means the row as the list stands
     * when the handler runs.
     */
    private        List<ShutUpBean.BodyBean.ResultBean> list      = new ArrayList<>();
    ShutupAdpter    shutupAdpter;
    int            liveid;
    /**
     * Set once in the constructor; it only decides which string event the add button posts.
     */
    private        boolean      ISZB      = false;
    /**
     * Holds the latest confirmation dialog; both its confirm handler and the success callback of
     * setspeakstate dismiss this same instance.
     */
    private        MyNowliveDialog downLoadDialog;

    public ShutupListDialog(Activity activity, int liveid,boolean iszb) {
        this.context = activity;
        this.liveid = liveid;
        ISZB=iszb;
        View view = LayoutInflater.from(context).inflate(R.layout.shutup_dialog, null);
        tv_add = (TextView) view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(this);
        linear_close = (RelativeLayout) view.findViewById(R.id.linear_close);
        linear_close.setOnClickListener(this);
        recyc = (RecyclerView) view.findViewById(R.id.recyc);
        relative_no = (RelativeLayout) view.findViewById(R.id.relative_no);

        recyc.setLayoutManager(new LinearLayoutManager(context));
        // The fetch starts before the Dialog is created, but its reply is delivered later on the
        // main thread, and the views it touches are already inflated above.
        getAllBanSpeak();

        mDialog = new Dialog( context, R.style.themeDialog);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding( 0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Display d = activity.getWindowManager().getDefaultDisplay();
        // The height is half the display, e.g. a 1920 px tall display gives a 960 px dialog.
        p.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        p.height = d.getHeight() / 2; // 高度
        dialogWindow.setAttributes(p);
        mDialog.setContentView( view);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (EventBus.getDefault().isRegistered(ShutupListDialog.this)) {
                    EventBus.getDefault().unregister(ShutupListDialog.this);
                }
            }
        });
        // Registered before show so onDataSynEvent can trigger reloads while the dialog is open;
        // the dismiss listener checks isRegistered first, so repeated dismissals unregister only
        // once.
        EventBus.getDefault().register(this);
        mDialog.show();
    }

    private void getAllBanSpeak() {
        // Asks for page 1 with up to 1000 rows for this live id, with 0 and null as the other two
        // arguments; the call runs on an io thread and its result is observed on the main thread,
        // so onNext may change views directly.
        ApiRetrofit.getInstance().getApiService().getAllBanSpeak(liveid + "", 0, null, 1, 1000)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are swallowed, so a failed fetch leaves the previous rows and
                    // visibility unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> bodyBeanResultResponse) {
                        // Only code 200 changes anything; any other code leaves the dialog as it
                        // was.
                        if (200 == bodyBeanResultResponse.code) {
                            // Clearing first makes a reload replace the rows instead of appending
                            // to them.
                            list.clear();
                            ShutUpBean.BodyBean body = bodyBeanResultResponse.body;
                            List<ShutUpBean.BodyBean.ResultBean> result = body.getResult();
                            if (result.size() > 0) {
                                recyc.setVisibility(View.VISIBLE);
                                relative_no.setVisibility(View.GONE);
                                list.addAll( result);
                                // A fresh adapter is created and set on every non-empty reply, so
                                // the item click listener below is attached again each time.
                                shutupAdpter = new ShutupAdpter( list, context);
                                recyc.setAdapter(shutupAdpter);

                                shutupAdpter.setOnItemClickListener(new ShutupAdpter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View pView, ShutupAdpter.ViewName pViewName, int pPos) {
                                        switch (pViewName) {
                                            // Only the BJ part of a row opens the confirmation;
                                            // any other part falls to default and does nothing.
                                            case BJ:

                                                downLoadDialog = new MyNowliveDialog(context);//创建Dialog
                                                downLoadDialog.show();//显示Dialog
                                                downLoadDialog.setTitle("您要解除" + list.get(pPos).getMename() + "的禁言吗!");
                                                downLoadDialog.setLeft(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        downLoadDialog.dismiss();
                                                    }
                                                });
                                                downLoadDialog.setRight(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The acting member is the current user's id read
                                                        // from shared preferences, the type is 2, and the
                                                        // target is the tapped row's id and name; pPos is
                                                        // resolved when the button is pressed, against the
                                                        // list as it is then.
                                                        setspeakstate(liveid, ExamAdminApplication.sharedPreferences.readMemberId(), 2, list.get(pPos).getMeid(), list.get(pPos).getMename());
                                                        downLoadDialog.dismiss();
                                                    }
                                                });
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });


                            } else {
                                recyc.setVisibility(View.GONE);
                                relative_no.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }
    /*
    解除禁言通知
     */
    private void sendopenMessage(int pMemberid, String pMename) {
        // Any EventBus subscriber for PortEventNoSpeakBean receives this key with the member's id
        // and name; it is posted only after the server has confirmed the change.
        EventBus.getDefault().post( new PortEventNoSpeakBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", pMemberid,pMename));
    }

    private void setspeakstate(int liveid, String memberid, int type, int memberid1, String pMename) {
        LogUtils.e("单人禁言URL=","https://api.example/co_api/live/setspeakstate/" + liveid + "/" + memberid + "/" + memberid1+"/"+type);
        // The base comes from the backend.url system property when set, else a built-in default;
        // the values are appended as path segments in the order liveid, memberid, memberid1, type,
        // so live 12, member "34", target 56 and type 2 end in setspeakstate/12/34/56/2.
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/"+liveid + "/" + memberid + "/" + memberid1+"/"+type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure only builds a local string; the user gets no feedback and the list is
                // not reloaded.
                String  xx= e.toString() + "==";

            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                String  xx=jsonObjectResultResponse.body + "=="+type;
                String  xxcode=jsonObjectResultResponse.code + "==";
                // On success the list reload is started, the unmute event is posted, the
                // confirmation is closed and a centred toast is shown; the reload's own reply
                // arrives afterwards.
                if (jsonObjectResultResponse.code == 200){
                    getAllBanSpeak();
                    sendopenMessage(memberid1,pMename);
                    downLoadDialog.dismiss();
                    ToastCustom  toast=  ToastCustom.makeText( context, "解除禁言成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    /**
     * Despite the name, this closes the dialog when it is showing and does nothing otherwise;
     * dismissing runs the listener that unregisters from EventBus.
     */
    public void isshow() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_close:
                mDialog.dismiss();
                break;
            case R.id.tv_add:
                // Both branches post a string event and then close this dialog, which also
                // unregisters it from EventBus.
                if(ISZB){
                    EventBus.getDefault().post( "showLivePersonDialog");
                    mDialog.dismiss();
                }else {
                    EventBus.getDefault().post( "ManageLivePersonDialog");
                    mDialog.dismiss();
                }
                break;

        }
    }
    /**
     * Runs on the main thread for every String posted on the default bus while registered; only
     * "jinyanlist" reloads, and every other string, including the two this class posts, is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        if (event.equals("jinyanlist")){
            getAllBanSpeak();
        }
    }
}
