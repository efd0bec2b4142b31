/*
 * Builds a bottom-anchored management sheet for a live session and shows it as soon as it is
 * constructed, routing most taps through onClick. Toggle state lives in static fields (ismeiyan,
 * isqianzhi, isligth, isjy, liveid), so a later instance starts with the same icons the previous
 * one left. Most actions swap the visibility of a paired pair of views and announce the change as
 * a plain string event on the default EventBus, where other components act on it. Server calls go
 * through ApiRetrofit with Rx: the work runs on the io scheduler and results arrive on the main
 * thread. One call fills up to five avatar slots and another ends the session. The iszb flag
 * decides which controls are visible and which end-of-session path runs.
 */
package com.altebex.main.activity.moduler.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.live.activity.LiveExplainActivitytwo;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.videolive.adapter.NotalkAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageDialog implements View.OnClickListener {

    /**
     * Static and false at first; it outlives each dialog and decides whether meiyan_guan or
     * meiyan_kai is shown when a new instance is built.
     */
    private static boolean ismeiyan;
    /**
     * Static and true at first. While it is true, the ligth row always shows ligth_guan whatever
     * isligth holds, and tapping ligth_guan shows a toast instead of posting an event.
     */
    private static boolean isqianzhi = true;
    private final RelativeLayout linear_watch_det;
    private Dialog mDialog;
    private Activity mContext;
    private RelativeLayout linear_close, relat_finish, relat_jintou, relat_meiyan, relat_ligth;
    private TextView tv_alljinyan;
    private LinearLayout linear_heads;
    public static final String GROUP_DELETE = "group_delete";
    /**
     * Public static flag. onClick resets it to false whenever tv_qianzhi is chosen, so switching
     * back never leaves it set.
     */
    public static boolean isligth;
    /**
     * Mute-all state. When true, tv_alljinyan replaces the avatar row linear_heads, and not_talk
     * offers to turn the mute off instead of on.
     */
    public static boolean isjy;
    /**
     * Static, so each constructor overwrites the value that every instance reads. getAllBanSpeak
     * and the end-of-session request both use it.
     */
    public static String liveid = "";
    private View view_line;
    /**
     * The base comes from the "backend.url" system property, with a default. endlive then appends
     * "/<id>/1".
     */
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";
    String Groupid;
    private BaseDialog setdialog;

    TextView tv_finish, tv_jieshuzhibo;
    List<NotalkBean.BodyBean.ResultBean> data = new ArrayList<>();
    NotalkAdaptertwo adaptertwo;
    private String TAG = "ManageDialog";
    /**
     * Holds the five avatar slots in the order iamg_1 to iamg_5. Result index i from
     * getAllBanSpeak is drawn into slot i, so this order decides which avatar lands where.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * True shows the relat_meiyan, linear_watch_det and relat_ligth controls, and makes the
     * end-of-session confirm post "closelive" instead of calling the server.
     */
    private boolean iszb=false;

    /**
     * Inflates the layout, binds every view, sets the icons from the static state and shows the
     * dialog, so callers never call show themselves. The id is stored in the static liveid.
     */
    public ManageDialog(Activity context, String id, boolean ispingyu, boolean iszb) {
        this.mContext = context;
        liveid = id;
        this.iszb = iszb;
        // The "canspeak" preference, default false, seeds isjy. When iszb is false it is
        // overwritten at once by ispingyu, so the preference only counts when iszb is true.
        isjy = (boolean) SharedPreferencesUtils.getParam(mContext, "canspeak", false);
        if(!iszb){
            isjy = ispingyu;
        }
        imageViewList.clear();

        //初始化Dialog
        View view = LayoutInflater.from(context).inflate(R.layout.manage_dialog, null);
        linear_close = (RelativeLayout) view.findViewById(R.id.linear_close);
        relat_finish = (RelativeLayout) view.findViewById(R.id.relat_finish);
        relat_finish.setOnClickListener(this);
        relat_jintou = (RelativeLayout) view.findViewById(R.id.relat_jintou);
        linear_watch_det = (RelativeLayout) view.findViewById(R.id.linear_watch_det);
        tv_alljinyan = (TextView) view.findViewById(R.id.tv_alljinyan);
        tv_alljinyan.setOnClickListener(this::onClick);
        linear_heads = (LinearLayout) view.findViewById(R.id.linear_heads);
        relat_ligth = (RelativeLayout) view.findViewById(R.id.relat_ligth);
        relat_meiyan = (RelativeLayout) view.findViewById(R.id.relat_meiyan);

        if(iszb){
            relat_meiyan.setVisibility(View.VISIBLE);
            linear_watch_det.setVisibility(View.VISIBLE);
            relat_ligth.setVisibility(View.VISIBLE);
        }else{
            relat_meiyan.setVisibility(View.GONE);
            linear_watch_det.setVisibility(View.GONE);
            relat_ligth.setVisibility(View.GONE);
        }
        // Fires before imageViewList is filled further down. This works because
        // observeOn(AndroidSchedulers.mainThread()) queues the result on the main looper, so it
        // arrives only after this constructor has returned.
        getAllBanSpeak();
        view_line = view.findViewById(R.id.view_line);
        // The listener is empty, but attaching it makes the view clickable. Taps on it are
        // consumed and do not reach the views behind it.
        linear_watch_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);
        tv_jieshuzhibo = (TextView) view.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = (LinearLayout) view.findViewById(R.id.rela_guanli);
        rela_guanli.setOnClickListener(this);
        meiyan_guan = (ImageView) view.findViewById(R.id.meiyan_guan);
        meiyan_kai = (ImageView) view.findViewById(R.id.meiyan_kai);
        meiyan_guan.setOnClickListener(this);
        meiyan_kai.setOnClickListener(this);
        tv_qianzhi = (TextView) view.findViewById(R.id.tv_qianzhi);
        tv_houzhi = (TextView) view.findViewById(R.id.tv_houzhi);
        linear_qianzhi = (LinearLayout) view.findViewById(R.id.linear_qianzhi);
        linear_houzhi = (LinearLayout) view.findViewById(R.id.linear_houzhi);
        ligth_guan = (ImageView) view.findViewById(R.id.ligth_guan);
        ligth_kai = (ImageView) view.findViewById(R.id.ligth_kai);

        tv_qianzhi.setOnClickListener(this);
        tv_houzhi.setOnClickListener(this);
        ligth_guan.setOnClickListener(this);
        ligth_kai.setOnClickListener(this);
        all_jinyan_guan = (ImageView) view.findViewById(R.id.all_jinyan_guan);
        all_jinyan_kai = (ImageView) view.findViewById(R.id.all_jinyan_kai);
        all_jinyan_guan.setOnClickListener(this);
        all_jinyan_kai.setOnClickListener(this);

        // Exactly one of each on/off icon pair is made visible here and kept that way by not_talk
        // and onClick. The same pattern follows for meiyan and ligth.
        if (isjy) {
            all_jinyan_guan.setVisibility(View.GONE);
            all_jinyan_kai.setVisibility(View.VISIBLE);
        } else {
            all_jinyan_guan.setVisibility(View.VISIBLE);
            all_jinyan_kai.setVisibility(View.GONE);
        }
        if (ismeiyan) {
            meiyan_guan.setVisibility(View.GONE);
            meiyan_kai.setVisibility(View.VISIBLE);
        } else {
            meiyan_guan.setVisibility(View.VISIBLE);
            meiyan_kai.setVisibility(View.GONE);
        }


        // The ligth icon only reflects isligth when isqianzhi is false. Example: isqianzhi=true
        // and isligth=true still shows ligth_guan.
        if (isqianzhi) {
            ligth_guan.setVisibility(View.VISIBLE);
            ligth_kai.setVisibility(View.GONE);
        } else {
            if (isligth) {
                ligth_guan.setVisibility(View.GONE);
                ligth_kai.setVisibility(View.VISIBLE);
            } else {
                ligth_guan.setVisibility(View.VISIBLE);
                ligth_kai.setVisibility(View.GONE);
            }
        }

        // The selected side gets colour qianlan and the other gets all_6. Only the selected side's
        // linear_qianzhi or linear_houzhi panel is shown.
        if (isqianzhi) {
            tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
            linear_qianzhi.setVisibility(View.VISIBLE);
            linear_houzhi.setVisibility(View.GONE);
        } else {
            tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
            tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_qianzhi.setVisibility(View.GONE);
            linear_houzhi.setVisibility(View.VISIBLE);
        }

        if (isjy) {
            linear_heads.setVisibility(View.GONE);
            tv_alljinyan.setVisibility(View.VISIBLE);
        } else {
            linear_heads.setVisibility(View.VISIBLE);
            tv_alljinyan.setVisibility(View.GONE);
        }


        iamg_1 = (ImageView) view.findViewById(R.id.iamg_1);
        iamg_2 = (ImageView) view.findViewById(R.id.iamg_2);
        iamg_3 = (ImageView) view.findViewById(R.id.iamg_3);
        iamg_4 = (ImageView) view.findViewById(R.id.iamg_4);
        iamg_5 = (ImageView) view.findViewById(R.id.iamg_5);
        // The insertion order is the index mapping used by getAllBanSpeak.
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);


        // The isShowing check makes a second tap after dismissal a no-op.
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        // The dialog is created only after all views are bound. Its padding is zeroed so the
        // MATCH_PARENT width below reaches both screen edges, and gravity places it at the bottom.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        //设置底部显示
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);//去除窗口内边距
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager windowManager = context.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//设置对话框宽度
        window.setAttributes(layoutParams);
        mDialog.setContentView(view);
        mDialog.show();

    }

    /**
     * Posts a bare string event. Subscribers have to compare the string to react.
     */
    private void SendMessage() {
        EventBus.getDefault().post("SEND_OPEN_SHUTUP_MESSAGE");
    }

    /**
     * Builds the request path as url/id/1, for example endurl + "/42/1" when id is "42". The reply
     * is only read into locals, so nothing on screen changes.
     */
    private void endlive(String url, String id) {
        ApiRetrofit.getInstance().getApiService().endlive(url + "/" + id + "/1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

            @Override
            public void onError(Throwable throwable) {
                String s = throwable.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                String s = jsonObjectResultResponse.code + "==";

            }

            @Override
            public void onCompleted() {
            }
        });
    }


    /**
     * Queries with liveid and fixed arguments. On code 200, each result's head picture is drawn as
     * a circle into the slot with the same index. Example: three results fill iamg_1 to iamg_3 and
     * leave iamg_4 and iamg_5 as inflated. Any other code, or an error, leaves every slot
     * untouched.
     */
    private void getAllBanSpeak() {


        ApiRetrofit.getInstance().getApiService().getAllBanSpeak(liveid, 0, null, 1, 5)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResultResponse<ShutUpBean.BodyBean> jsonObjectResultResponse) {
                if (200 == jsonObjectResultResponse.code) {
                    List<ShutUpBean.BodyBean.ResultBean> result = jsonObjectResultResponse.body.getResult();
                    String message = "onNext: " + result.size();
                    for (int i = 0; i < result.size(); i++) {
                        GlideDownLoadImage.getInstance().myloadCircleImage(result.get(i).getHeadPic(), imageViewList.get(i));
                    }
                }

            }
        });

    }


    /**
     * Shows a MyliveDialog confirmation whose title depends on the current isjy. The left button
     * only closes it and the right button flips isjy. The title and listeners are set after show
     * and take effect on the visible dialog.
     */
    private void not_talk() {

        MyliveDialog downLoadDialog = new MyliveDialog(mContext);
        downLoadDialog.show();
        if (!isjy) {
            downLoadDialog.setTitle("开启全员禁言");
        } else {
            downLoadDialog.setTitle("恢复全员禁言");
        }

        downLoadDialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadDialog.dismiss();
            }
        });
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the mute on posts the open event, then hides the avatar row behind
                // tv_alljinyan. The new state is held only in the static isjy; nothing here writes
                // it to the "canspeak" preference.
                if (!isjy) {

                    SendMessage();
                    isjy = true;
                    all_jinyan_guan.setVisibility(View.GONE);
                    all_jinyan_kai.setVisibility(View.VISIBLE);
                    linear_heads.setVisibility(View.GONE);
                    tv_alljinyan.setVisibility(View.VISIBLE);
                    downLoadDialog.dismiss();

                } else {
                    // Both branches post the same "SEND_CLOSE_SHUTUP_MESSAGE" event; iszb only
                    // chooses which method posts it.
                    if(!iszb){
                        sendrecoverMessagemanager();
                    }else{
                        sendrecoverMessage();
                    }
                    isjy = false;
                    all_jinyan_guan.setVisibility(View.VISIBLE);
                    all_jinyan_kai.setVisibility(View.GONE);
                    linear_heads.setVisibility(View.VISIBLE);
                    tv_alljinyan.setVisibility(View.GONE);
                    downLoadDialog.dismiss();
                }

            }
        });


    }


    private void sendrecoverMessage() {
        EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");

    }

    private void sendrecoverMessagemanager() {
        EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");

    }

    private void sendTeacherCloseLivestop(String stream) {


    }

    /**
     * Appends id, id1, type and type2 as path segments to the backend.url base. Example: 7, "a",
     * 1, 0 gives ".../co_api/live/setspeakstate/7/a/1/0". The path is logged before sending, and
     * the reply is only read into locals.
     */
    private void setspeakstate(int id, String id1, int type, int type2) {

        String TAGURL = "https://api.example/co_api/live/setspeakstate/" + id + "/" + id1 + "/" + type + "/" + type2;
        LogUtils.e("TAGURL=", TAGURL);
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/" + id + "/" + id1 + "/" + type + "/" + type2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

            @Override
            public void onError(Throwable throwable) {
                String s = throwable.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                String s = jsonObjectResultResponse.body + "==" + type2;
                String s1 = jsonObjectResultResponse.code + "==";


            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private ImageView all_jinyan_kai, all_jinyan_guan, meiyan_guan, meiyan_kai, ligth_guan, ligth_kai, iamg_1, iamg_2, iamg_3, iamg_4, iamg_5;
    private LinearLayout rela_guanli;
    private TextView tv_qianzhi, tv_houzhi;
    private LinearLayout linear_qianzhi, linear_houzhi;


    /**
     * 结束直播确认弹框
     */
    private Dialog mShareDialog;

    /**
     * Builds a centred confirm dialog. A tap outside does not close it, but the back key does.
     * what=1 wires the end-of-session action. what=2 wires both buttons to dismiss only, with the
     * labels swapped. Any other value shows the text with no button listeners. The Groupid
     * parameter hides the field of the same name.
     */
    public void createClearCatchDialog(Activity activity, String string, String Groupid, int what) {

        mShareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window mWindow = mShareDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);

        View view = View.inflate(activity, R.layout.dialog_clear_catch, null);
        TextView te_1 = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        final LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        final RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        final RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        te_1.setText(string);
        if (what == 1) {
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("确定");
            tv_dialog_left.setText("取消");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String message = "onClick: iszb==" + iszb;
                    // Dismissing mDialog as well closes the management sheet, so the user returns
                    // to the session screen. When iszb is false, the "adminCloseLive" event is
                    // posted before endlive sends the request for liveid.
                    if(iszb){
                        EventBus.getDefault().post("closelive");
                        mShareDialog.dismiss();
                        mDialog.dismiss();
                    }else{
                        sendTeacherCloseLivestop(LiveExplainActivitytwo.stream);
                        EventBus.getDefault().post("adminCloseLive");
                        endlive(endurl, liveid);
                        mShareDialog.dismiss();
                        mDialog.dismiss();
                    }
                }
            });
        }
        // Here the right label reads "取消" and the left reads "确定", the reverse of what=1. Both
        // listeners only dismiss the confirm dialog.
        if (what == 2) {
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mShareDialog.dismiss();

                }
            });
        }

        // The content and full-width, wrap-height layout are applied to the window before show, so
        // the dialog appears at that size.
        mWindow.setContentView(view);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }


    /**
     * Shared by every view registered with this, and dispatched on the view id. Ids without a case
     * fall through silently.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:

                // Opens the confirm dialog in mode 1, the end-of-session variant.
                createClearCatchDialog(mContext, "您确定要结束直播吗？", liveid, 1);
                break;
            // Both mute icons go to not_talk, which picks the direction from isjy rather than from
            // which icon was tapped.
            case R.id.all_jinyan_guan:
                not_talk();
                break;
            case R.id.all_jinyan_kai:
                not_talk();

                break;
            case R.id.tv_alljinyan:
                Toast.makeText(mContext, "已全部禁言", Toast.LENGTH_SHORT).show();
                break;
            case R.id.meiyan_guan:
                ismeiyan = true;
                meiyan_guan.setVisibility(View.GONE);
                meiyan_kai.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("openmeiyan");

                break;
            case R.id.meiyan_kai:
                ismeiyan = false;
                meiyan_guan.setVisibility(View.VISIBLE);
                meiyan_kai.setVisibility(View.GONE);
                EventBus.getDefault().post("closemeiyan");


                break;
            // Choosing this side also forces isligth to false and shows ligth_guan, because the
            // ligth control is inert while isqianzhi holds. Only "openqianzhi" is posted; no
            // "closelight" event goes out.
            case R.id.tv_qianzhi:
                isqianzhi = true;
                isligth = false;
                tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
                linear_qianzhi.setVisibility(View.VISIBLE);
                linear_houzhi.setVisibility(View.GONE);
                ligth_kai.setVisibility(View.GONE);
                ligth_guan.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("openqianzhi");


                break;
            // Leaves isligth and the ligth icons as they were, so ligth_guan stays visible until
            // the user taps it.
            case R.id.tv_houzhi:
                isqianzhi = false;
                tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
                tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                linear_qianzhi.setVisibility(View.GONE);
                linear_houzhi.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("openhouzhi");

                break;
            // Blocked while isqianzhi is true, and a centred ToastCustom explains why. Otherwise
            // it sets isligth and posts "openlight".
            case R.id.ligth_guan:

                if (isqianzhi) {
                    ToastCustom toast = ToastCustom.makeText(mContext, "只有后置摄像头才能打开闪光灯", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    isligth = true;
                    ligth_kai.setVisibility(View.VISIBLE);
                    ligth_guan.setVisibility(View.GONE);
                    EventBus.getDefault().post("openlight");
                }

                break;
            // Ignored while isqianzhi is true. In that state ligth_kai is already hidden by the
            // tv_qianzhi case and the constructor.
            case R.id.ligth_kai:
                if (!isqianzhi) {
                    isligth = false;
                    ligth_kai.setVisibility(View.GONE);
                    ligth_guan.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post("closelight");
                }
                break;
        }

    }


}
