/*
 * Runs one live or replay viewing session: a PL media player draws the stream on a SurfaceView,
 * while an OkHttp WebSocket carries chat, gift, mute, join/quit and live-status messages for the
 * same room. onCreate reads the launch extras through getintent, builds the views, loads chat
 * history and opens the socket; surfaceCreated then calls prepare, and onPrepared starts playback
 * and the progress tick on mHandler. Incoming socket frames go through parseMessage, and EventBus
 * string events from other screens drive mute and close handling. onStart and onStop count
 * foreground entries to report watch time every 20 seconds. Static fields such as liveID and the
 * two mute flags are shared by every instance.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.bean.PortEventNoSpeakBean;
import com.altebex.main.activity.audioLive.vp.MsgListSocketBean;
import com.altebex.main.activity.audioLive.vp.SaveResultBean;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.adpter.CsWatchAdapter;
import com.altebex.main.activity.moduler.live.adpter.RecyclerItemClickListener;
import com.altebex.main.activity.moduler.live.dialog.CloseliveDialog;
import com.altebex.main.activity.moduler.live.dialog.LiveDialg;
import com.altebex.main.activity.moduler.live.dialog.LivePersonDialog;
import com.altebex.main.activity.moduler.live.dialog.ManageDialog;
import com.altebex.main.activity.moduler.live.dialog.MyliveDialog;
import com.altebex.main.activity.moduler.live.dialog.ShutupListDialog;
import com.altebex.main.activity.moduler.live.dialog.TeacherCloseliveDialog;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.moduler.live.stream.NetworkConnectChangedReceivertwo;
import com.altebex.main.activity.moduler.live.stream.MediaController;
import com.altebex.main.activity.moduler.live.stream.MediaControllerInterface;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.tencent.RichEditor;
import com.altebex.main.activity.moduler.live.view.view.GestureListener;
import com.altebex.main.activity.moduler.live.view.view.Mylayout;
import com.altebex.main.activity.moduler.live.view.view.SpaceItemDecoration;
import com.altebex.main.activity.moduler.live.view.view.heart.HeartLayout;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * mState picks the mode for the whole screen: 1 or 5 plays the live hdl source, and 2 plays
 * replayurls with a working seek bar. Most UI branches test it.
 */
public class CsWatchActivity extends AppCompatActivity {
    /**
     * Static and filled from the "Stream" extra in getintent, so a later instance overwrites the
     * value.
     */
    public static String stream = "";
    /**
     * True while the whole room is muted. The socket "all" branch of parseMessage and the confirm
     * button in not_talk set it. showInput and CloseNoSpeak read it, and onDestroy resets it to
     * false.
     */
    public static boolean isAllSpeakState;
    /**
     * Per-user counterpart of isAllSpeakState, driven by "sign" mute frames. Input reopens only
     * when both flags are false.
     */
    public static boolean isSelfSpeakState;
    /**
     * Set to the running instance in onCreate.
     */
    public static CsWatchActivity test_a;
    private String rtmp;
    private boolean isStop = true;
    private TextView tv_name;
    private TextView tv_zhiwei;
    /**
     * Compared with "0" in the 200 info case, where it only decides whether firstRendering is
     * cleared.
     */
    private String is_over = "0";//是否结束
    private TextView tv_watchedtime, tv_alltime;
    private ImageView touxiang_imag;
    private int tiId;
    private String username;// ：用户名
    private String headimg;// ：头像
    private String duty;// ：职位
    private String headimg1;//：头像
    private String hls;
    /**
     * taskId and tiId come from the intent and are copied into every watch-time report in upData.
     */
    private int taskId;//：任务id
    /**
     * liIsSpeaker and isHelp default to -1. A value of 1 shows the manager button in live mode and
     * makes parseMessage ignore mute frames for this viewer.
     */
    private int liIsSpeaker;
    private int isHelp;
    /**
     * -1 means no live ID was passed. Calls to getrecordinout are skipped in that case, but other
     * requests still send -1.
     */
    public static int liveID = -1;
    /**
     * From the "Loadwatch" extra. When true, the first onStart skips the join message. onStop
     * clears it, so every later return to the foreground sends one.
     */
    private boolean loadwatch = false;
    public static boolean isallnospeak;
    public static boolean isonenospeak;
    public static boolean iscloselive;
    private boolean islefthua = false;
    private MediaController controller;
    /**
     * 0 or 1 come from the intent, meaning not muted or muted. The EventBus mute handlers set 2
     * and the unmute handlers set 0.
     */
    private int isNoSpeak;
    /**
     * isrigth and isleft make each swipe animation run once per direction: a left slide needs
     * isleft, and the slide back needs the isrigth set by a left swipe.
     */
    boolean isrigth = false;
    boolean isleft = true;
    private boolean isEditShow = false;
    /**
     * Static, so a value from an earlier instance remains when the "IsNoSpeak" extra is neither 0
     * nor 1.
     */
    private static boolean isjinyan;
    private Button imag_close, canyuren_btn;
    private RelativeLayout linear_close, relat_finish, linear_watch_det, relat_ligth, relat_meiyan, relat_big, ralative_list_live_chat1;
    LinearLayout linear_details;
    private View mCoverView;
    private LinearLayout linear_heads, text_panel;
    private FrameLayout my_frame;
    private FrameLayout fl_surfaceview_parent;
    private RecyclerView viewstub;
    /**
     * The five avatar slots of the manager dialog. CreatManagerDialog rebinds them on every open,
     * and getAllBanSpeak fills them through imageViewList.
     */
    private ImageView iamg_1, iamg_2, iamg_3, iamg_4, iamg_5;
    TextView tv_finish, tv_jieshuzhibo;
    private LinearLayout rela_guanli;
    private ImageView all_jinyan_kai, all_jinyan_guan;
    private TextView tv_alljinyan;
    private RelativeLayout  relative_details;
    private Dialog ShareDialog;
    private SurfaceView mSurfaceView;
    private Dialog mShareDialog;
    private String videoPath = "";
    private RelativeLayout relative_but_send;
    private RichEditor editText;
    private TextView btn_send;//发送按钮
    /**
     * Holds the value saveDanmu reads from the save response body.
     */
    private int urlMsgId;//保存聊天文字的id
    /**
     * Last network type reported by the receiver. The code logs type 1 as Wi-Fi and type 2 as
     * mobile data.
     */
    private int ISwifi = 0;
    Button danmu_enable, danmu_gift;
    TextView danmu_input;
    private Dialog mDialog;
    /**
     * Whether the chat list is shown. hideDanmu and showDanmu toggle it, and a right swipe
     * restores the list from it.
     */
    private boolean mIsdanmu = true;
    LinearLayout danmu_layout;
    LinearLayout danmu_inputll;
    /**
     * Counts player errors of code -3. Every network-change callback resets it to 0.
     */
    private int ismax;
    /**
     * Last time in milliseconds that the buffering listener recorded, updated at most once every 3
     * seconds.
     */
    private long mLastUpdateStatTime = 0;
    boolean firstRendering = true;
    /**
     * Holds the three connectivity actions added in onCreate. The live receiver and the delayed
     * replay receiver both use it.
     */
    IntentFilter filter = new IntentFilter();
    private NetworkConnectChangedReceivertwo networkConnectChangedReceiver;
    /**
     * Created anew in each onStart that begins a session to post watch time every 20 s. onStop and
     * onCompletion shut it down.
     */
    private ScheduledExecutorService serviceTime;
    /**
     * Read from the app's shared preferences in onCreate. memberid and membername are the sender
     * fields of every outgoing socket frame.
     */
    private String userid, memberid, membername;
    LinearLayout live_buttons;
    private ShutupListDialog shutupListDialog;
    private ManageDialog manageDialog;
    private RecyclerView mRecyclerViewMsg;
    private HeartLayout mHeartLayoutWatch;
    private boolean isnow = false;
    /**
     * Created on the main thread together with the activity. It runs danmuScrollTask every 3 s
     * until onDestroy clears it.
     */
    private Handler danmuHandler = new Handler();
    private GestureDetector gestureDetector;
    private float mPosX;
    private float mCurPosX;
    private float posX;
    /**
     * Set true by mute events and false by unmute events. It mirrors the mute state without being
     * read elsewhere here.
     */
    private boolean nosetSRC = false;
    private boolean Iswatched = false;
    /**
     * True after a left swipe and false after a right swipe. While true, the "GiftMessage" event
     * adds no hearts.
     */
    private boolean isgift = false;
    // 防双击，快速点击
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;
    /**
     * Multiplier for the periodic report: the nth 20 s tick reports 20 * n seconds. onStop resets
     * it to 1.
     */
    private int countNum = 1;
    LinearLayout ll_outin;
    ImageView iv_outin;
    TextView tv_outin;

    private RelativeLayout my_allreative;
    /**
     * Surface height in pixels, measured once after the first layout and again on each video size
     * change.
     */
    private int sv_height;

    // 解决影藏布局中事件全在外面的问题
    private class MyGestureListener extends GestureListener{

        /**
         * initView attaches a separate instance to each of three stacked layouts, so a swipe works
         * whichever layout receives the touch.
         */
        public MyGestureListener(Context context) {
            super(context);
        }

        /**
         * A left swipe slides the root layout, chat area and danmu row 1500 px left together,
         * collapses the input bar, hides the keyboard and controller, and sets isgift. The result
         * comes from GestureListener.left.
         */
        @Override
        public boolean left() {
            islefthua=true;
            isrigth = true;
            if (isleft) {
                //右动画
                valueAnimator = ObjectAnimator.ofFloat(my_allreative, "translationX", 0, -1500, -1500);
                valueAnimator.setDuration(300);
                valueAnimator.start();

                //直播间
                valueAnimator2 = ObjectAnimator.ofFloat(ralative_list_live_chat1, "translationX", 0, -1500, -1500);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();

                //弹幕动画
                valueAnimator3 = ObjectAnimator.ofFloat(danmu_layout, "translationX", 0, -1500, -1500);
                valueAnimator3.setDuration(300);
                valueAnimator3.start();
                // Cleared so a second left swipe does not replay the animation from 0 while the
                // layers are already off screen.
                isleft = false;
            }
            // Width MATCH_PARENT with height 0 collapses the input bar while keeping it in
            // the layout. showInput restores it to 50 dp.
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            if (getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            isgift = true;
            controller.hide();
            return super.left();
        }

        /**
         * A right swipe brings the three layers back only when a left swipe moved them (isrigth).
         * It always resets isleft and isgift, shows the chat list according to mIsdanmu, and makes
         * the input panel visible again.
         */
        @Override
        public boolean right() {
            islefthua=false;
            controller.hide();
            isgift = false;
            isleft = true;
            if (isrigth) {
                // The reverse keyframes hold the layer at -1500 for the first half, then return it
                // to 0 by the end.
                valueAnimator = ObjectAnimator.ofFloat(my_allreative, "translationX", -1500, -1500, 0);
                valueAnimator.setDuration(300);
                valueAnimator.start();

                valueAnimator2 = ObjectAnimator.ofFloat(ralative_list_live_chat1, "translationX", -1500, -1500, 0);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();

                valueAnimator3 = ObjectAnimator.ofFloat(danmu_layout, "translationX", -1500, -1500, 0);
                valueAnimator3.setDuration(300);
                valueAnimator3.start();
                isrigth = false;
            }

            if (!mIsdanmu) {

                mRecyclerViewMsg.setVisibility(View.GONE);
            } else {
                mRecyclerViewMsg.setVisibility(View.VISIBLE);
            }
            text_panel.setVisibility(View.VISIBLE);

            return super.right();
        }
    }

    /**
     * Reassigned on every swipe. Only the latest three animators are kept.
     */
    private ObjectAnimator valueAnimator,valueAnimator2,valueAnimator3;


    /**
     * Shows the end-of-live notice. Only its right button is wired: it dismisses the dialog and
     * finishes the activity. Called for the "adminCloseLive" event and for a socket status-2 live
     * frame, after the player is released.
     */
    private void Closedialog() {
        CloseliveDialog downLoadDialog = new CloseliveDialog(this);
        downLoadDialog.show();
        Isshow = false;
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Same flow as Closedialog with the teacher-side dialog, used for the "managerCloseLive" and
     * "ZBCloseLive" events.
     */
    private void TeacherClosedialog() {
        TeacherCloseliveDialog downLoadDialog = new TeacherCloseliveDialog(this);
        downLoadDialog.show();
        Isshow = false;
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Inflates a new manager sheet on each call and rebinds the shared view fields to it, so
     * earlier sheets lose their references. It sets the mute icons from isAllSpeakState, wires the
     * mute toggle, end-live and muted-list rows, loads up to five muted avatars, then shows the
     * sheet full width at the bottom as mDialog.
     */
    private void CreatManagerDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.manage_dialog, null);
        linear_close = (RelativeLayout) view.findViewById(R.id.linear_close);
        relat_finish = (RelativeLayout) view.findViewById(R.id.relat_finish);
        tv_alljinyan = (TextView) view.findViewById(R.id.tv_alljinyan);
        linear_heads = (LinearLayout) view.findViewById(R.id.linear_heads);
        tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        tv_jieshuzhibo = (TextView) view.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = (LinearLayout) view.findViewById(R.id.rela_guanli);
        linear_watch_det = (RelativeLayout) view.findViewById(R.id.linear_watch_det);
        relat_ligth = (RelativeLayout) view.findViewById(R.id.relat_ligth);
        relat_meiyan = (RelativeLayout) view.findViewById(R.id.relat_meiyan);
        all_jinyan_kai = (ImageView) view.findViewById(R.id.all_jinyan_kai);
        all_jinyan_guan = (ImageView) view.findViewById(R.id.all_jinyan_guan);
        relat_meiyan.setVisibility(View.GONE);
        relat_ligth.setVisibility(View.GONE);
        linear_watch_det.setVisibility(View.GONE);

        // The "kai" icon and a plain label show the whole-room mute. The avatar row appears only
        // when the room is not fully muted.
        if (isAllSpeakState) {
            all_jinyan_kai.setVisibility(View.VISIBLE);
            all_jinyan_guan.setVisibility(View.GONE);
            linear_heads.setVisibility(View.GONE);
            tv_alljinyan.setVisibility(View.VISIBLE);
        } else {
            all_jinyan_kai.setVisibility(View.GONE);
            all_jinyan_guan.setVisibility(View.VISIBLE);
            linear_heads.setVisibility(View.VISIBLE);
            tv_alljinyan.setVisibility(View.GONE);
        }
        all_jinyan_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                not_talk();
            }
        });
        all_jinyan_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                not_talk();
            }
        });

        //结束直播
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog("您确定要结束直播吗？", liveID);
            }
        });

        iamg_1 = (ImageView) view.findViewById(R.id.iamg_1);
        iamg_2 = (ImageView) view.findViewById(R.id.iamg_2);
        iamg_3 = (ImageView) view.findViewById(R.id.iamg_3);
        iamg_4 = (ImageView) view.findViewById(R.id.iamg_4);
        iamg_5 = (ImageView) view.findViewById(R.id.iamg_5);
        // 只保留当前弹窗的头像控件
        imageViewList.clear();
        // getAllBanSpeak writes result i into imageViewList.get(i), so the list must hold exactly
        // this sheet's five slots in order.
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);
        //关闭
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        // The request runs now, but its result arrives on the main thread only after this method
        // returns, once the avatar slots are bound.
        getAllBanSpeak();
        tv_alljinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CsWatchActivity.this, "已全部禁言", Toast.LENGTH_SHORT).show();
            }
        });
        linear_heads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shutupListDialog = new ShutupListDialog(CsWatchActivity.this, liveID, false);
            }
        });

        // mDialog is assigned after the listeners above are created. They read it only at click
        // time, when it is already set.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        //添加到dialog
        mDialog.setContentView(view);
        mDialog.show();//显示对话框
    }

    /**
     * Loads the muted members of liveID. On code 200 it loads each member's head picture as a
     * circle into the slot with the same index, so the first result goes to iamg_1. Errors are
     * ignored and the slots keep their old images.
     */
    private void getAllBanSpeak() {
        ApiRetrofit.getInstance().getApiService().getAllBanSpeak("" + liveID, 0, null, 1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> bodyBeanResponse) {
                        if (200 == bodyBeanResponse.code) {
                            List<ShutUpBean.BodyBean.ResultBean> result = bodyBeanResponse.body.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                GlideDownLoadImage.getInstance().myloadCircleImage(result.get(i).getHeadPic(), imageViewList.get(i));
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 50 dp at density
     * 3.0 gives 150.5, which becomes 150.
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Asks for confirmation before flipping the whole-room mute. The title reflects the action the
     * right button will take: the button inverts isAllSpeakState, swaps the icons and label, and
     * broadcasts the new state through sendSpeakMessage.
     */
    private void not_talk() {
        downLoadDialog = new MyliveDialog(CsWatchActivity.this);
        downLoadDialog.show();
        if (!isAllSpeakState) {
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
                if (!isAllSpeakState) {
                    isAllSpeakState = true;
                    all_jinyan_guan.setVisibility(View.GONE);
                    all_jinyan_kai.setVisibility(View.VISIBLE);
                    linear_heads.setVisibility(View.GONE);
                    tv_alljinyan.setVisibility(View.VISIBLE);
                } else {
                    isAllSpeakState = false;
                    all_jinyan_guan.setVisibility(View.VISIBLE);
                    all_jinyan_kai.setVisibility(View.GONE);
                    linear_heads.setVisibility(View.VISIBLE);
                    tv_alljinyan.setVisibility(View.GONE);
                }
                sendSpeakMessage();
                downLoadDialog.dismiss();
            }
        });
    }

    /**
     * Turns isAllSpeakState into a type-3 frame with silentType "all": status 1 when muted, 0 when
     * lifted.
     */
    private void sendSpeakMessage() {
        if (isAllSpeakState) {
            sendSpeakNo("全员禁言", "", "", "all");
        } else {
            sendSpeakYes("全员禁言", "", "", "all");
        }
    }

    /**
     * Binds the main screen's views and wires the danmu, gift, close and manager controls. It sets
     * the swipe listeners, shows the replay controls only for mState 2 and the manager button only
     * for helpers or speakers in live mode, builds the banner animation and starts the banner
     * loop. It must run after getintent, because the branches read mState and the role fields.
     */
    private void initView() {
        live_buttons = (LinearLayout) findViewById(R.id.live_buttons);
        danmu_layout = (LinearLayout) findViewById(R.id.danmu_layout);
        danmu_inputll = (LinearLayout) findViewById(R.id.danmu_inputll);
        danmu_input = (TextView) findViewById(R.id.danmu_input);
        danmu_enable = (Button) findViewById(R.id.danmu_enable);
        danmu_gift = (Button) findViewById(R.id.danmu_gift);

        danmu_inputll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reaches hideKeyBoard only while this viewer is not muted.
                if (!isSelfSpeakState && !isAllSpeakState) {
                    hideKeyBoard();
                }
            }
        });

        danmu_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsdanmu) {
                    hideDanmu();
                } else {
                    showDanmu();
                }
            }
        });

        danmu_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wall-clock throttle. For example, with lastClickTime at 10 000 ms, a tap at 12
                // 000 ms sends nothing and a tap at 13 500 ms sends the gift and stores 13 500.
                // The six hearts below are added either way.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    sendGiftMessage();
                }

                if (mHeartLayoutWatch != null) {
                    for (int i = 0; i < 6; i++) {
                        mHeartLayoutWatch.addFavor();
                    }
                }
            }
        });
        mLoadingView = findViewById(R.id.LoadingView);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        fl_surfaceview_parent = (FrameLayout) findViewById(R.id.fl_surfaceview_parent);
        my_frame = (FrameLayout) findViewById(R.id.my_frame);
        linear_details = (LinearLayout) findViewById(R.id.linear_details);
        mHeartLayoutWatch = (HeartLayout) findViewById(R.id.heartlayout_watch);
        viewstub = (RecyclerView) findViewById(R.id.viewstub);
        relat_big = (RelativeLayout) findViewById(R.id.relat_big);
        ralative_list_live_chat1 = (RelativeLayout) findViewById(R.id.ralative_list_live_chat);
        ralative_list_live_chat1.setLongClickable(true);
        // setLongClickable lets the layouts keep the touch stream that the gesture listener reads.
        ralative_list_live_chat1.setOnTouchListener(new MyGestureListener(this));
        relat_big.setLongClickable(true);
        relat_big.setOnTouchListener(new MyGestureListener(this));
        my_allreative = (RelativeLayout) findViewById(R.id.my_allreative);
        my_allreative.setLongClickable(true);
        my_allreative.setOnTouchListener(new MyGestureListener(this));
        viewstub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        ralative_list_live_chat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        imag_close = (Button) findViewById(R.id.imag_close);
        canyuren_btn= (Button) findViewById(R.id.canyuren_btn);
        seekber_contro = (ImageView) findViewById(R.id.seekber_contro);
        my_seekbar = (SeekBar) findViewById(R.id.my_seekbar);
        tv_watchedtime = (TextView) findViewById(R.id.tv_watchedtime);
        tv_alltime = (TextView) findViewById(R.id.tv_alltime);
        RelativeLayout relative_huikan = (RelativeLayout)
                findViewById(R.id.relative_huikan);
        Button manager_img = (Button) findViewById(R.id.manager_img);
        manager_img.setVisibility(View.GONE);
        // Replay shows the replay controls row and keeps the manager button hidden. Live mode
        // shows the button only for isHelp or liIsSpeaker equal to 1.
        if (mState == 2) {
            relative_huikan.setVisibility(View.VISIBLE);
        } else {
            if (isHelp == 1 || liIsSpeaker == 1) {
                manager_img.setVisibility(View.VISIBLE);
            }
            relative_huikan.setVisibility(View.GONE);
        }
        manager_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatManagerDialog(CsWatchActivity.this);
            }
        });

        ll_outin = (LinearLayout) findViewById(R.id.ll_outin);
        iv_outin = (ImageView) findViewById(R.id.iv_outin);
        tv_outin = (TextView) findViewById(R.id.tv_outin);
        // One animator is reused for every banner: it slides ll_outin from 1500 px to its place in
        // 800 ms.
        inAnimation = ObjectAnimator.ofFloat(ll_outin, "translationX", 1500, 0);
        inAnimation.setDuration(800);

        // The first banner check runs 3 s after setup. The task then reposts itself.
        danmuHandler.postDelayed(danmuScrollTask, 3000);
    }

    /**
     * Banner icons. Entry banners take a random index that pairs with backs, and all other banners
     * use index 3.
     */
    int[] jinrus = new int[]{
            R.mipmap.danmu_jinru3,
            R.mipmap.danmu_jinru2,
            R.mipmap.danmu_jinru1,
            R.mipmap.danmu_jinru4,
    };

    /**
     * Banner backgrounds, paired by index with the first entries of jinrus.
     */
    int[] backs = new int[]{
            R.drawable.shape_live_danmu_blue,
            R.drawable.shape_live_danmu_red,
            R.drawable.shape_live_danmu_yellow,
    };



    ObjectAnimator inAnimation;
    /**
     * Index of the last banner shown; -1 means none yet. The list only grows, so each entry is
     * shown once.
     */
    int currentDanmu = -1;
    /**
     * parseMessage appends join and quit texts from the socket thread, and danmuScrollTask reads
     * them on the main thread.
     */
    ArrayList<String> danmuList = new ArrayList<>();
    /**
     * Every 3 s it hides the banner and shows the next unseen entry if one exists, then reposts
     * itself. With two entries and currentDanmu at -1, the ticks show index 0, then 1, then leave
     * the banner hidden until a new entry arrives.
     */
    Runnable danmuScrollTask = new Runnable() {
        @Override
        public void run() {
            ll_outin.setVisibility(View.GONE);
            if (danmuList.size() > currentDanmu + 1) {
                ++currentDanmu;
                String danmu = danmuList.get(currentDanmu);
                tv_outin.setText(danmu);
                // Texts containing the room-entry phrase get a random colored style. Any other
                // text gets icon 3 on the gray background.
                if (danmu.contains("进入了直播间")) {
                    int i = new Random().nextInt(backs.length - 1);
                    iv_outin.setImageResource(jinrus[i]);
                    ll_outin.setBackgroundResource(backs[i]);
                } else {
                    iv_outin.setImageResource(jinrus[3]);
                    ll_outin.setBackgroundResource(R.drawable.shape_live_danmu_grayab);
                }

                ll_outin.setVisibility(View.VISIBLE);
                inAnimation.start();
            }

            danmuHandler.postDelayed(danmuScrollTask, 3000);
        }
    };

    /**
     * Hides the chat list and shows viewstub in its place, with a centered toast and the "off"
     * icon. Its tap handler hides the keyboard.
     */
    public void hideDanmu() {
        mRecyclerViewMsg.setVisibility(View.GONE);
        viewstub.setVisibility(View.VISIBLE);
        ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "关闭弹幕", Toast.LENGTH_SHORT);
        toastCustom.setGravity(Gravity.CENTER, 0, 0);
        toastCustom.show();
        danmu_enable.setBackgroundResource(R.mipmap.danmu_guan);
        mIsdanmu = false;
    }

    /**
     * Reverses hideDanmu: the chat list returns, viewstub hides, and the icon and flag switch to
     * "on".
     */
    public void showDanmu() {
        mRecyclerViewMsg.setVisibility(View.VISIBLE);
        viewstub.setVisibility(View.GONE);
        ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "开启弹幕", Toast.LENGTH_SHORT);
        toastCustom.setGravity(Gravity.CENTER, 0, 0);
        toastCustom.show();
        danmu_enable.setBackgroundResource(R.mipmap.danmu_kai);
        mIsdanmu = true;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        // Uses toggleSoftInput, so the keyboard state decides the effect: the flags show it
        // implicitly or hide it when it was not forced open.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Static helper for any activity. It does nothing when no view has focus, because the window
     * token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * seekber_contro is the play/pause image, and my_seekbar runs from 0 to SEEKBAR_MAX.
     */
    private ImageView seekber_contro;
    private SeekBar my_seekbar;
    private PLMediaPlayer mMediaPlayer;
    private AVOptions mAVOptions;
    private int mState = -1;
    /**
     * Reported to the controller through mPlayerControl.isPausing.
     */
    private boolean isPausing = false;
    private boolean isFullScreen = false;
    private View mLoadingView;
    /**
     * Duration saved on each progress refresh. A seek bar drag uses it to turn progress back into
     * milliseconds.
     */
    private long mDuration;
    private String mVideoPath = "";
    private String hdl = "";
    private String replayurls = "";

    /**
     * Reads every launch extra. getExtras must not return null here, or the first getInt throws.
     */
    private void getintent() {
        Bundle bundle = getIntent().getExtras();
        tiId = bundle.getInt("tiId", 0);
        taskId = bundle.getInt("taskId", 0);
        liIsSpeaker = bundle.getInt("liIsSpeaker", -1);
        isHelp = bundle.getInt("isHelp", -1);

        liveID = bundle.getInt("liveID", -1);
        isnow = bundle.getBoolean("isnow", false);
        loadwatch = bundle.getBoolean("Loadwatch", false);
        LogUtils.e("TAG","ISNOW="+isnow);
        isallnospeak = bundle.getBoolean("Isallnospeak", false);
        isonenospeak = bundle.getBoolean("Isonenospeak", false);
        iscloselive = bundle.getBoolean("Iscloselive", false);
        mState = bundle.getInt("state", -1);
        if (mState == 2) {
            Iswatched = true;
        }
        isNoSpeak = bundle.getInt("IsNoSpeak", -1);
        // Only 0 and 1 change the static isjinyan. Other values keep what an earlier instance
        // left.
        if (isNoSpeak == 0) {
            isjinyan = false;
        } else if (isNoSpeak == 1) {
            isjinyan = true;
        }

        // When the room arrived fully muted, the "canspeak" preference is written from isNoSpeak:
        // false for 0, true for 1.
        if (isallnospeak) {
            if (isNoSpeak == 0) {//不禁言
                SharedPreferencesUtils.setParam(this, "canspeak", false);
            }
            if (1 == isNoSpeak) {
                //禁言
                SharedPreferencesUtils.setParam(this, "canspeak", true);
            }
        }
        rtmp = bundle.getString("rtmp");
        stream = bundle.getString("Stream");
        hls = bundle.getString("hls");
        hdl = bundle.getString("hdl");
        username = bundle.getString("username");
        String usernameText = "" + username;
        duty = bundle.getString("duty");
        String dutyText = "" + duty;
        headimg = bundle.getString("headimg");
        String headimgText = "" + headimg;
        replayurls = bundle.getString("replayurl");//回放的路径
        String stateText = "当前状态=" + mState;
        String replayText = "正常回看地=" + replayurls;
    }

    /**
     * Base URL taken from the "backend.url" system property, with a default. The live ID, member
     * ID and record type are appended as path segments.
     */
    String Recordrul = System.getProperty("backend.url", "https://api.example/") + "co_api/live/recordinout/";
    private boolean Isshow = true;

    /**
     * Records entry (type 1, from onCreate in live mode) or exit (type 2, from exit dialogs 4 and
     * 6) for this member. Success and failure are only logged.
     */
    private void getrecordinout(final int liveid, String memberid, final int type) {
        CsUtil.e("getrecordinout ** liveid:" + liveid + "memberId:" + memberid + "type:" + type);
        ApiRetrofit.getInstance().getApiService().recordinout(
                Recordrul + liveid + "/" + memberid + "/" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e(e.toString() + "getrecordinout== onError ");
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> s) {

                        CsUtil.e("getrecordinout== onNext ");

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Lets player error -3 trigger a live-state query. It becomes false once the server reports
     * the live ended, so later errors do not open the end dialog again.
     */
    boolean ISSHOW = true;

    /**
     * Asks the server for the live state after a player error. State 1 shows a reconnecting toast
     * and triggers a progress refresh; state 2 clears ISSHOW and opens end dialog 6. readMemberId
     * must hold a number, or Integer.valueOf throws before the request starts.
     */
    private void getlivemessage() {
        ApiRetrofit.getInstance().getApiService().getLiveMessage(liveID, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<LiveExplainBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<LiveExplainBean.BodyBean> bodyBeanResponse) {

                        int state = bodyBeanResponse.body.getResult().getLiState();
                        if (state == 1) {
                            ISSHOW = true;
                            Toast.makeText(CsWatchActivity.this, "主播网络异常，重连中...", Toast.LENGTH_SHORT).show();
                            mHandler.sendEmptyMessage(2);
                        } else if (state == 2) {
                            ISSHOW = false;

                            createClearCatchDialog(CsWatchActivity.this, "当前直播间已结束", 6);
                        }
                    }
                });
    }

    /**
     * Installed only for replay. At the end of playback it stops the 20 s reports and posts the
     * final elapsed seconds with isend 1. With a chronometer base of 100 000 ms and an elapsed
     * time of 160 500 ms, it reports 60. It then fills the seek bar, shows the play icon and opens
     * dialog 5.
     */
    PLOnCompletionListener plOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            serviceTime.shutdownNow();
            if (chronometer != null) {
                chronometer.stop();
                int timeLong = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                String createTime = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                upData(timeLong, createTime, 1);
            }
            my_seekbar.setProgress((int) SEEKBAR_MAX);
            seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_bofang));
            createClearCatchDialog(CsWatchActivity.this, "当前回放已结束", 5);
        }
    };
    /**
     * The surface lifecycle drives the player: each surfaceCreated calls prepare, and
     * surfaceDestroyed releases the player, so the next surfaceCreated builds a new one.
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            prepare();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            release();
            releaseWithoutStop();
        }
    };

    /**
     * Code -3 queries the live state once per error while ISSHOW holds, counts the error in ismax
     * and returns false. Code -2 releases the player; -2008 releases it and prepares a new one on
     * the same surface. All other codes return true without action.
     */
    PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            CsUtil.e("PLOnErrorListener" + ismax + "次" + ISSHOW + " 错误码：" + errorCode);
            switch (errorCode) {
                case -3:
                    if (ISSHOW) {
                        getlivemessage();
                    }
                    ismax++;
                    return false;
                case -2:
                    release();
                    break;
                case -2008:
                    release();
                    prepare();
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Runs after prepareAsync. It connects the controller to mPlayerControl and anchors it on the
     * surface parent, wires the play/pause image, requests a progress refresh, hides the
     * controller in live mode and enables seeking in replay before starting playback.
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            controller.setControl(mPlayerControl);

            controller.setAnchorView(fl_surfaceview_parent);
            setSeekbar();
            mHandler.sendEmptyMessage(2);
            if (mState == 1 || mState == 5) {
                controller.hide();
            }
            if (mState == 2 && replayurls != null) {
                controller.setSeekBarEnabled(true);
            }
            // A replay starts only when replayurls is non-null; a live starts without it.
            if (mState != 2 || replayurls != null) {
                mMediaPlayer.start();
            }
        }
    };

    /**
     * Lets MediaController drive the player. Most actions check for a null player, but getDuration
     * and getCurrentPosition expect a player to exist.
     */
    private MediaControllerInterface. MediaControl mPlayerControl = new MediaControllerInterface.MediaControl() {
        @Override
        public void toCollect() {

        }

        @Override
        public void actionForFullScreen() {

        }

        @Override
        public void VideoPause() {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void VideoStop() {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }

        @Override
        public void VideoStart() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }

        @Override
        public void VideoResume() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }

        @Override
        public boolean isPlaying() {
            if (mMediaPlayer != null) {
                return mMediaPlayer.isPlaying();
            } else {
                LogUtils.e("TAG", "mMediaPlayer为空");
            }
            return false;
        }

        @Override
        public boolean isPausing() {
            return isPausing;
        }

        @Override
        public boolean isFullScreen() {
            return isFullScreen;
        }

        @Override
        public void seekTo(long position) {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(position);
            }
        }

        @Override
        public long getDuration() {
            return mMediaPlayer.getDuration();
        }

        @Override
        public long getCurrentPosition() {
            return mMediaPlayer.getCurrentPosition();
        }

    };

    /**
     * Keeps the surface height and derives the width from the video's aspect ratio. A 1280x720
     * video on a 1080 px surface gets 1280 * 1080 / 720 = 1920 px. The reported height must not be
     * 0.
     */
    private PLOnVideoSizeChangedListener mPlOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogUtils.e("TAG", width + "");
            LogUtils.e("TAG1", height + "");

            //将视频高固定为窗口高度，按比例计算宽度
            sv_height = mSurfaceView.getHeight();
            int wid = width * sv_height / height;
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(wid, sv_height);
            mSurfaceView.setLayoutParams(params);
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            long current = System.currentTimeMillis();
            // Records the time at most once every 3000 ms.
            if (current - mLastUpdateStatTime > 3000) {
                mLastUpdateStatTime = current;
            }

            if (percent != 100 && percent != 99) {
                my_seekbar.setSecondaryProgress((int) (SEEKBAR_MAX * percent / 100));
            }
            my_seekbar.setSecondaryProgress((int) (SEEKBAR_MAX * 100 / 100));
            // Each buffering update also asks mHandler for a progress refresh, which applies only
            // while the player is playing.
            mHandler.sendEmptyMessage(2);
        }
    };

    /**
     * Codes 701 and 200 show the loading view, but only in mState 1. Codes 702, 3 and 10002 hide
     * it. Other codes are ignored.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 701:
                    if (mState == 1) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 702:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 3:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 10002:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 200:
                    if (mState == 1) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    if (firstRendering && "0".equals(is_over)) {
                        firstRendering = false;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Message 2 refreshes the seek bar and times while the player is playing. In replay it
     * reschedules itself at the next whole-second boundary: at position 12 340 ms the delay is
     * 1000 - 340 = 660 ms. In live mode each message refreshes once.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2 && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                long pos = setProgress();
                if (mState == 2 && mMediaPlayer.isPlaying()) {
                    sendMessageDelayed(obtainMessage(2), SEEKBAR_MAX - (pos % SEEKBAR_MAX));
                }
            }
        }
    };

    /**
     * Maps position over duration onto 0..1000: 30 000 of 120 000 ms gives 250. A duration of 0 or
     * less skips the bar but still updates the time labels. The drag listener is installed again
     * on each refresh, and releasing the thumb at 500 seeks to 120 000 * 500 / 1000 = 60 000 ms.
     */
    private long setProgress() {
        if (mMediaPlayer == null) {
            return 0;
        }
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (my_seekbar != null) {
            if (duration > 0) {
                my_seekbar.setMax((int) SEEKBAR_MAX);
                long pos = 1000L * position / duration;
                my_seekbar.setProgress((int) pos);
            }
        }
        mDuration = duration;
        if (tv_alltime != null) { //视频总时长
            tv_alltime.setText(generateTime(mDuration));
        }
        if (tv_watchedtime != null) {//已经看了视频时长
            tv_watchedtime.setText(generateTime(position) + "/");
        }

        my_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Below the maximum, the icon follows isStop. At exactly 1000 it shows the play
                // icon.
                if (progress < 1000) {
                    if (!isStop) {
                        seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_bofang));
                    } else {
                        seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_zanting));
                    }
                } else if (progress == 1000) {
                    seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_bofang));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMediaPlayer.seekTo(mDuration * seekBar.getProgress() / SEEKBAR_MAX);

            }
        });

        return position;
    }

    /**
     * isStop is true while playing. A tap then pauses the player. The next tap starts it again and
     * restarts progress updates.
     */
    private void setSeekbar() {
        seekber_contro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前是否是暂停状态 isStop
                if (isStop) {
                    isStop = false;
                    seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_bofang));
                    mMediaPlayer.pause();
                } else {
                    isStop = true;
                    seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_zanting));
                    mMediaPlayer.start();
                    mHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Splits milliseconds into h/m/s and drops the hour field under an hour: 3 725 000 ms gives
     * "01:02:05", and 125 000 ms gives "02:05".
     */
    private static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }
    /**
     * Made in each onStart that begins a session and never added to a layout. Only its base time
     * is used, to compute watched seconds.
     */
    private Chronometer chronometer;
    /**
     * Reuses the current player or builds one with mAVOptions, which onCreate sets before any
     * surface exists. Listeners are attached on each call, the completion listener only for
     * replay. The source is hdl for mState 1 or 5 and replayurls for mState 2 when it is non-null,
     * then preparation starts asynchronously on the surface holder.
     */
    private void prepare() {
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new PLMediaPlayer(this, mAVOptions);
            }
            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);

            if (mState == 2) {
                mMediaPlayer.setOnCompletionListener(plOnCompletionListener);
            }
            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
            mMediaPlayer.setOnVideoSizeChangedListener(mPlOnVideoSizeChangedListener);
            mMediaPlayer.setLooping(false);
            mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            if (mState == 1 || mState == 5) {
                mMediaPlayer.setDataSource(hdl);
            }
            if (mState == 2 && replayurls != null) {
                mMediaPlayer.setDataSource(replayurls);
            }
            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            mMediaPlayer.prepareAsync();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 21+ the content is laid out under the status bar and the bar is drawn transparent. On
     * 19-20 the translucent-status flag is used. Older versions are left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {     //  21表示5.0
            // 一般的手机的状态栏透明化 5.0
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  // 4.4
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags = attributes.flags | flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }

    /**
     * Tells the server the live ended by calling url/liveid/1, for example endurl + "/42/1". The
     * response is read but not acted on.
     */
    private void endlive(String url, int liveid) {
        ApiRetrofit.getInstance()
                .getApiService()
                .endlive(url + "/" + liveid + "/1")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String error = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> objectResultResponse) {
                        String result = objectResultResponse.code + "==";
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

    }

    /**
     * Path order is liveId, memberId, speakState, type after the "setspeakstate" segment of the
     * configured base URL. The response is read but not acted on.
     */
    private void setspeakstate(int liveId, String memberId, int speakState, final int type) {
        LogUtils.e("TAGURL=", "https://api.example/co_api/live/setspeakstate/" + liveId + "/" + memberId + "/" + speakState + "/" + type);
        ApiRetrofit.getInstance()
                .getApiService()
                .setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/" + liveId + "/" + memberId + "/" + speakState + "/" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String error = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> objectResultResponse) {
                        String bodyText = String.valueOf(objectResultResponse.body) + "==" + type;
                        String codeText = objectResultResponse.code + "==";
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Shared by not_talk and its button listeners, and replaced on each call.
     */
    private MyliveDialog downLoadDialog;
    /**
     * Value read from preferences under the liveID key, default 1. The per-user mute events store
     * 9 there.
     */
    private int isone = 0;

    /**
     * Re-enables input only when neither mute flag is set. The socket handler clears one flag
     * first, so lifting the room mute leaves input disabled while this viewer is still muted
     * individually.
     */
    public void CloseNoSpeak() {
        if (!isAllSpeakState && !isSelfSpeakState) {
            editText.setEnabled(true);
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "禁言已关闭", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
        }
    }

    /**
     * Hides the keyboard, disables the editor and collapses the input bar before showing the muted
     * toast.
     */
    public void OpenNoSpeak() {
        hideSoftInput();
        editText.setEnabled(false);
        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        text_panel.setLayoutParams(layoutParams);
        ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "已开启禁言", Toast.LENGTH_SHORT);
        toastCustom.setGravity(Gravity.CENTER, 0, 0);
        toastCustom.show();
    }

    /**
     * Only acts when the editor is attached to a window, since the hide call needs its window
     * token.
     */
    public void hideSoftInput() {
        if (editText != null && editText.getWindowToken() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    private boolean isselfnospeak = false;

    /**
     * Saves the chat line to the server first and sends it over the socket only in onNext, so
     * failed saves are not broadcast. A failure shows a network toast.
     */
    private void saveComment(final String content) {
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 3, liveID, content
                , MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(CsWatchActivity.this, "发送失败，请检查网络");
                        String error = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> taskdetailsBeanResponse) {
                        sendMessage(content);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Saves the line as a room message, keeps the value returned in the body as urlMsgId, then
     * broadcasts the text over the socket.
     */
    private void saveDanmu(final String content) {
        ApiRetrofit.getInstance().getApiService().saveAudioMsg(0, 1, content, 0, liveID + "", memberid,
                membername, headimg1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(CsWatchActivity.this, "发送失败，请检查网络");
                        String error = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<SaveResultBean> saveResultBeanResponse) {
                        String result = saveResultBeanResponse.code + "==";
                        urlMsgId = saveResultBeanResponse.body.isResult();
                        sendMessage(content);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Posts a note through the same save call as saveComment. Only code 200 with result 1
     * dismisses ShareDialog, so createDialog must have run first. Every other response shows a
     * failure toast.
     */
    private void addfell(final String s) {
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 3, liveID, s
                , MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String error = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> taskdetailsBeanResponse) {
                        if (200 == taskdetailsBeanResponse.code) {
                            if (taskdetailsBeanResponse.body.getResult() == 1) {
                                ShareDialog.dismiss();

                            } else {
                                Toast.makeText(CsWatchActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(CsWatchActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Bottom dialog for entering a note. Emoji are filtered out, and trimmed empty text shows a
     * toast instead of calling addfell.
     */
    public void createDialog(Context context) {
        ShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_put = (TextView) view.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        LinearLayout linear_add = (LinearLayout) view.findViewById(R.id.linear_add);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });

        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = edi_tv.getText().toString().trim();
                if (trim.length() > 0) {
                    addfell(trim);
                } else {
                    Toast.makeText(CsWatchActivity.this, "心得不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }


    /**
     * Order matters here: getintent fills mState and liveID before anything reads them, and
     * initView binds the views the listeners below use. mAVOptions is set after the surface
     * callback is added, which holds because surfaceCreated only fires after onCreate returns.
     * duty must be non-null for the length check.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden, even though the editor requests focus further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_cswatch);
        test_a = this;
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getintent();
        // Records entry only in live mode and only with a real live ID.
        if (mState != 2) {
            if (liveID != -1) {
                getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 1);

            }
        }
        AudioManager mAudioManager;
        getIntent().getIntExtra("liveStreaming", 1);
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        relative_details = (RelativeLayout) findViewById(R.id.relative_details);
        touxiang_imag = (ImageView) findViewById(R.id.touxiang_imag);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);

        GlideDownLoadImage.getInstance().myloadCircleImage(headimg, touxiang_imag);

        userid = ExamAdminApplication.sharedPreferences.readUserId();
        headimg1 = ExamAdminApplication.sharedPreferences.readHEADIMG();
        memberid = ExamAdminApplication.sharedPreferences.readMemberId();
        membername = ExamAdminApplication.sharedPreferences.readMEMBERNAME();


        msgList.clear();
        initView();
        getCommentList();
        webSocket();//socket连接
        tv_name.setText(username);
        tv_zhiwei.setText(duty);

        CsUtil.e("职位:" + duty);
        // Titles longer than four characters put the view in the selected state. Shorter ones may
        // wrap onto several lines.
        if (duty.length() > 4) {
            tv_zhiwei.setSelected(true);
        } else {
            tv_zhiwei.setSingleLine(false);
        }

        // The input bar follows the keyboard: showing it opens the 50 dp bar, and hiding it
        // collapses the bar and restores the other controls.
        SoftKeyBoardListener.setListener(CsWatchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            //软键盘监听
            @Override
            public void keyBoardShow(int height) {
                showInput();
            }

            @Override
            public void keyBoardHide(int height) {
                hideInput();
            }
        });


        // The first heartbeat goes out 20 s after creation, and heartbeatTask repeats it every 20
        // s.
        mHandlerheart.postDelayed(heartbeatTask, 20000);    //开始心跳
        mSurfaceView.getHolder().addCallback(mCallback);

        if (mState != 2) {
            // Registered at once in live mode. Every callback resets ismax, and a switch to mobile
            // data asks whether to keep watching.
            networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                @Override
                public void isduankai(int type) {

                    ISwifi = type;
                    if (type == 1) { //wifi网络
                        CsUtil.e(ISwifi + "当前wifi网络");
                        ismax = 0;
                    } else if (type == 2) {
                        //手机网络
                        ismax = 0;
                        CsUtil.e(ISwifi + "当前4g网络");
                        createClearCatchDialog(CsWatchActivity.this, "是否继续使用2G/3G/4G/5G网络进行观看？", 1);
                    } else if (type == 3) {
                        ismax = 0;
                    }
                }
            });
            registerReceiver(networkConnectChangedReceiver, filter);
        }

        mAVOptions = new AVOptions();

        // Player timeout in milliseconds, so 10 s.
        mAVOptions.setInteger("timeout", 10 * 1000);

        int codec = getIntent().getIntExtra("mediaCodec", 0);
        mAVOptions.setInteger("mediacodec", codec);
        mAVOptions.setInteger("live-streaming", 1);

        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Audio focus is requested with no listener. onDestroy abandons it the same way.
        mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        controller = new MediaController(this);

        // Runs once after the first layout. It removes itself, then fixes the surface to its
        // measured height at full width so later video size changes keep that height.
        mSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mSurfaceView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        sv_height = mSurfaceView.getHeight();
                        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sv_height);
                        mSurfaceView.setLayoutParams(params);
                    }
                }
        );

        // Tapping the main layout hides the controller, closes the keyboard, collapses the input
        // bar and brings back the details header.
        my_allreative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == 1 || mState == 5) {
                    controller.hide();
                }
                if (mState == 2) {
                    controller.hide();
                }
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 0;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
            }
        });

        mSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // text_panel is bound here, after initView. The gesture listeners read it only when
        // touched, so they find it set.
        text_panel = (LinearLayout) findViewById(R.id.text_panel);
        editText = (RichEditor) findViewById(R.id.input);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        relative_but_send = (RelativeLayout) findViewById(R.id.relative_but_send);
        btn_send = (TextView) findViewById(R.id.btn_send);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The editor is cleared right away, before the save completes, so a failed save loses the
        // text.
        relative_but_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToast(CsWatchActivity.this, "请输入内容");
                } else {
                    //发送聊天
                    saveComment(editText.getText().toString().trim());
                    editText.setText("");
                }
            }
        });
        mRecyclerViewMsg = (RecyclerView) findViewById(R.id.list_live_chat);
        mRecyclerViewMsg.setHasFixedSize(true);
        Mylayout mylayout = new Mylayout(this, Mylayout.VERTICAL, false);
        mylayout.setAutoMeasureEnabled(true);
        // Stacking from the end keeps the newest chat line at the bottom.
        mylayout.setStackFromEnd(true);
        mRecyclerViewMsg.setLayoutManager(mylayout);
        mRecyclerViewMsg.addItemDecoration(new SpaceItemDecoration(10, 20));
        mRecyclerViewMsg.addOnItemTouchListener(new RecyclerItemClickListener(CsWatchActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                CsUtil.e("onItemClick : postion " + position);
            }

            @Override
            public void onLongClick(View view, int position) {
                CsUtil.e("onLongClick position : " + position);
            }
        }));
        mRecyclerViewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // The adapter receives this list instance. parseMessage adds to it and notifies the
        // adapter, so new lines appear without being copied.
        msgList.clear();
        csWatchAdapter = new CsWatchAdapter(this, msgList, mRecyclerViewMsg);
        mRecyclerViewMsg.setAdapter(csWatchAdapter);


        imag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quitLive();
            }
        });

        //参与人
        canyuren_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LiveDialg().show(getSupportFragmentManager(), "ShuWatchActivity");
            }
        });



        // Only isNoSpeak 0 enables the editor here. Other values keep its layout default.
        if (isNoSpeak == 0) {
            editText.setEnabled(true);
        }
        mSurfaceView.setLongClickable(true);
        if (mState == 2) {
            CsUtil.e("当前是回看" + replayurls + "======");
            // In replay mode the receiver is registered on the main thread after 1.5 s. A
            // switch to mobile data also stops playback, and only the continue button in the
            // prompt restarts it.
            final NetworkConnectChangedReceivertwo replayReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                @Override
                public void isduankai(int type) {
                    ISwifi = type;
                    if (type == 1) { //wifi网络
                        CsUtil.e(ISwifi + "当前wifi网络");
                        ismax = 0;
                    } else if (type == 2) {
                        //手机网络
                        ismax = 0;
                        CsUtil.e(ISwifi + "当前4g网络");
                        createClearCatchDialog(CsWatchActivity.this, "是否继续使用2G/3G/4G/5G网络进行观看？", 1);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                        }
                    } else if (type == 3) {
                        ismax = 0;
                    }
                }
            });
            // Posted on mHandlerheart, so onDestroy's removeCallbacksAndMessages cancels the
            // registration if the screen closes within 1.5 s. networkConnectChangedReceiver then
            // stays null and is not unregistered.
            mHandlerheart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    networkConnectChangedReceiver = replayReceiver;
                    registerReceiver(networkConnectChangedReceiver, filter);
                }
            }, 1500);

        }

    }

    /**
     * Confirmation for ending the live. OK sends endlive with endurl, dismisses this dialog and
     * the manager sheet, and finishes. mDialog must exist, as it does when the call comes from the
     * manager sheet.
     */
    public void closeDialog(String text, final int videoid) {
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window2 = mShareDialog.getWindow();
        window2.setGravity(Gravity.CENTER);
        View view1 = View.inflate(this, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view1.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view1.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view1.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view1.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view1.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view1.findViewById(R.id.rl_ok);
        te_1.setText(text);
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
                endlive(endurl, videoid);
                mShareDialog.dismiss();
                mDialog.dismiss();
                finish();
            }
        });
        window2.setContentView(view1);
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * One centered dialog serves several prompts, and i picks the buttons: 1 offers exit or
     * continue on mobile data, 2 has a single finishing OK, 3 and 5 exit on the left button, and 4
     * and 6 record an exit before finishing. Each call replaces mShareDialog.
     */
    public void createClearCatchDialog(Context context, String text, final int i) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window2 = mShareDialog.getWindow();
        window2.setGravity(Gravity.CENTER);
        View view1 = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view1.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view1.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view1.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view1.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view1.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view1.findViewById(R.id.rl_ok);
        // Exit releases the player and finishes. Continue only restarts playback in replay, where
        // the receiver stopped it.
        if (i == 1) {
            te_1.setText(text);
            tv_dialog_rigth.setText("继续");
            tv_dialog_left.setText("退出");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    if (mState == 2) {
                        if (mMediaPlayer != null) {
                            mMediaPlayer.start();//继续观看
                        }
                    }
                }
            });
        }
        if (i == 2) {
            te_1.setVisibility(View.VISIBLE);
            linear_closezb.setVisibility(View.GONE);
            te_1.setText(text);
            tv_dialog_rigth.setText("确定");
            rl_cancel.setVisibility(View.GONE);
            tv_dialog_left.setVisibility(View.GONE);
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
        }
        if (i == 3) {
            te_1.setText(text);
            tv_dialog_rigth.setText("继续");
            tv_dialog_left.setText("退出");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();


                }
            });
        }
        // The left button carries the confirm text and performs the exit: it records type 2 for a
        // valid live ID, releases the player and finishes. The right button only closes the
        // dialog.
        if (i == 4) {
            te_1.setText(text);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveID!=-1) {
                        getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 2);
                    }
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();


                }
            });
        }
        if (i == 5) {
            te_1.setText(text);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();


                }
            });
        }
        if (i == 6) {
            te_1.setText(text);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveID!=-1) {
                        getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 2);
                    }
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();


                }
            });
        }
        if (i == 6) {
            te_1.setVisibility(View.VISIBLE);
            linear_closezb.setVisibility(View.GONE);
            te_1.setText(text);
            tv_dialog_rigth.setText("确定");
            rl_cancel.setVisibility(View.GONE);
            tv_dialog_left.setVisibility(View.GONE);
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    release();
                    finish();
                }
            });
        }
        window2.setContentView(view1);
        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();//显示对话框
    }

    /**
     * Opens the 50 dp input bar only when neither mute flag is set, and hides the danmu row,
     * participant button, details header and live buttons while typing.
     */
    public void showInput() {
        if (!isAllSpeakState && !isSelfSpeakState) {
            int px = dp2px(CsWatchActivity.this, 50);
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = px;
            text_panel.setLayoutParams(layoutParams);
            danmu_inputll.setVisibility(View.INVISIBLE);
            canyuren_btn.setVisibility(View.GONE);
            relative_details.setVisibility(View.GONE);
            live_buttons.setVisibility(View.GONE);
            isEditShow = true;
        }
    }

    /**
     * Collapses the bar to height 0, brings back every control showInput hid, and scrolls the chat
     * to the last line.
     */
    public void hideInput() {
        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        text_panel.setLayoutParams(layoutParams);
        danmu_inputll.setVisibility(View.VISIBLE);
        isEditShow = false;
        relative_details.setVisibility(View.VISIBLE);
        canyuren_btn.setVisibility(View.VISIBLE);
        live_buttons.setVisibility(View.VISIBLE);
        if (mRecyclerViewMsg != null && msgList != null) {
            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
        }
    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * Resets the static mute flags so the next instance starts unmuted. It then releases the
     * player, controller, audio focus and receiver, clears both handlers, cancels the socket with
     * isCancel set, frees the heart view and wake lock, and dismisses the last shared dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        isAllSpeakState = false;
        isSelfSpeakState = false;
        EventBus.getDefault().unregister(this);
        release();
        controller.release();

        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        if (networkConnectChangedReceiver != null) {
            unregisterReceiver(networkConnectChangedReceiver);
        }

        if (mHandlerheart != null) {
            mHandlerheart.removeCallbacksAndMessages(null);
        }
        if (danmuHandler != null) {
            danmuHandler.removeCallbacksAndMessages(null);
        }
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
            isCancel=true;
        }
        if (mHeartLayoutWatch != null) {
            mHeartLayoutWatch.clean();
            mHeartLayoutWatch.release();
        }

        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }

        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
    }

    /**
     * Turns a per-member mute request from another screen into a type-3 "sign" frame: the open
     * action sends status 1 and the close action sends status 0, naming the member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(PortEventNoSpeakBean portEventNoSpeakBean) {
        if (portEventNoSpeakBean.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            sendSpeakNo("单人禁言", portEventNoSpeakBean.getMenbername(), portEventNoSpeakBean.getMemberId() + "", "sign");
        } else if (portEventNoSpeakBean.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            sendSpeakYes("单人禁言", portEventNoSpeakBean.getMenbername(), portEventNoSpeakBean.getMemberId() + "", "sign");
        }
    }

    /**
     * Handles string commands posted on the EventBus, each matched by exact text. Strings that
     * match nothing are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String s) {
        // Four hearts per gift: two now, one at 700 ms and one at 1500 ms. None are added while
        // isgift is set by a left swipe.
        if (s.equals("GiftMessage")) {
            if (mHeartLayoutWatch == null) {
                mHeartLayoutWatch = (HeartLayout) findViewById(R.id.heartlayout_watch);
            }
            if (mHeartLayoutWatch != null && !isgift) {
                mHeartLayoutWatch.addFavor();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeartLayoutWatch.addFavor();
                    }
                }, 700);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeartLayoutWatch.addFavor();
                    }
                }, 1500);
                mHeartLayoutWatch.addFavor();
            }
        } else if (s.equals("forbiddenTalkForAllMembers")) {
            isNoSpeak = 2;
            SharedPreferencesUtils.setParam(this, "canspeak", true);
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
            if (!isonenospeak) {
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                isjinyan = true;
                if (mDialog != null && mDialog.isShowing()) {
                    isjinyan = true;
                    all_jinyan_guan.setVisibility(View.GONE);
                    all_jinyan_kai.setVisibility(View.VISIBLE);
                    linear_heads.setVisibility(View.GONE);
                    tv_alljinyan.setVisibility(View.VISIBLE);
                }
            }
        } else if (s.equals("forbiddenTalkForAllMembersByAdmin")) {
            isNoSpeak = 2;
            if (!isonenospeak) {
                if (CsWatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                nosetSRC = true;
            } else {
                isjinyan = true;
                if (mDialog != null && mDialog.isShowing()) {
                    isjinyan = true;
                    all_jinyan_kai.setVisibility(View.VISIBLE);
                    all_jinyan_guan.setVisibility(View.GONE);
                    linear_heads.setVisibility(View.GONE);
                    tv_alljinyan.setVisibility(View.VISIBLE);
                }
            }
            SharedPreferencesUtils.setParam(this, "canspeak", true);
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
        } else if (s.equals("permitTalkForAllmanager")) {
            LogUtils.e("管理员发送恢复全员禁言", "permitTalkForAllmanager==");
            SharedPreferencesUtils.setParam(this, "canspeak", false);
            nosetSRC = false;
            isNoSpeak = 0;
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();

            isjinyan = false;
            if (mDialog != null && mDialog.isShowing()) {
                isjinyan = false;
                all_jinyan_guan.setVisibility(View.VISIBLE);
                all_jinyan_kai.setVisibility(View.GONE);
                linear_heads.setVisibility(View.VISIBLE);
                tv_alljinyan.setVisibility(View.GONE);
            }
            isone = (int) SharedPreferencesUtils.getParam(this, liveID + "", 1);
            if (!isallnospeak && 9 != isone && isNoSpeak != 2) {
                editText.setEnabled(true);
            }
            editText.setEnabled(true);
        } else if (s.equals("permitTalkForAllMembers")) {
            editText.setEnabled(true);
            SharedPreferencesUtils.setParam(this, "canspeak", false);
            nosetSRC = false;
            isNoSpeak = 0;
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();

            isjinyan = false;
            if (mDialog != null && mDialog.isShowing()) {
                isjinyan = false;
                all_jinyan_guan.setVisibility(View.VISIBLE);
                all_jinyan_kai.setVisibility(View.GONE);
                linear_heads.setVisibility(View.VISIBLE);
                tv_alljinyan.setVisibility(View.GONE);
            }
            isone = (int) SharedPreferencesUtils.getParam(this, liveID + "", 1);
            LogUtils.e("主播发送全员恢复发言", "sione==" + isone);
            if (!isallnospeak) {
                if (9 != isone && isNoSpeak != 2) {
                    editText.setEnabled(true);
                }
            } else {
                editText.setEnabled(true);
            }
        } else if (s.equals("adminCloseLive")) {
            release();
            Closedialog();
        } else if (s.equals("managerCloseLive") || s.equals("ZBCloseLive")) {
            release();
            TeacherClosedialog();
        } else if (s.equals("forbiddenTalkForlist")) {
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "您已被禁言", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
            if (CsWatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            isselfnospeak = true;
            nosetSRC = true;
            isNoSpeak = 2;
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
        } else if (s.equals("forbiddenTalkForYou")) {
            LogUtils.e("ExamAdminApplication.sharedPreferences.readUserId()=", ExamAdminApplication.sharedPreferences.readUserId());
            isselfnospeak = true;
            SharedPreferencesUtils.setParam(this, liveID + "", 9);
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "您已被禁言", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
            if (CsWatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            nosetSRC = true;
            isNoSpeak = 2;
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }
        } else if (s.equals("foropenTalkForYou")) {
            isselfnospeak = false;
            SharedPreferencesUtils.setParam(this, liveID + "", 9);
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "禁言已解除", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
            if (CsWatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) CsWatchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(CsWatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            nosetSRC = false;
            isNoSpeak = 2;
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }
        } else if (s.equals("leaveForMoment")) {
            ToastCustom toastCustom = ToastCustom.makeText(CsWatchActivity.this, "主播暂时离开，马上回来", Toast.LENGTH_SHORT);
            toastCustom.setGravity(Gravity.CENTER, 0, 0);
            toastCustom.show();
        } else if (s.equals("ManageLivePersonDialog")) {
            new LivePersonDialog().show(getSupportFragmentManager(), "CsWatchActivity");
        }
    }

    /**
     * Both helpers send type 3: sendSpeakNo with status 1 (mute) and sendSpeakYes with status 0
     * (unmute).
     */
    public void sendSpeakNo(String content, String connectmen, String connectuserid, String silenttype) {
        sendSocket(3, 1, connectmen, connectuserid, content, silenttype);
    }

    public void sendSpeakYes(String content, String connectmen, String connectuserid, String silenttype) {
        sendSocket(3, 0, connectmen, connectuserid, content, silenttype);
    }

    /**
     * With no open socket it starts a connection and drops this message without queueing it, so a
     * heartbeat on a closed link only starts a reconnect. Otherwise it sends one JSON frame. uid
     * is added only for a non-empty ID and must parse as an int; any exception sets isCancel.
     */
    public void sendSocket(int type, int status, String connectmen, String connectuserid, String content, String silenttype) {
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("type", type);
            object.put("status", status);
            object.put("memberName", connectmen);
            object.put("memberID", connectuserid);
            if (!TextUtils.isEmpty(connectuserid)) {
                object.put("uid", Integer.parseInt(connectuserid));
            }
            object.put("msg", content);
            object.put("silentType", silenttype);
            webSocket.send(object.toString());
            CsUtil.e("发送消息成功");
        } catch (Exception e) {
            CsUtil.e("发送消息失败");
            isCancel = true;
        }
    }

    /**
     * Type codes used here: 1 chat, 2 live status, 3 mute, 4 gift, 5 join/quit, -1 heartbeat.
     */
    public void sendMessage(String msg) {
        sendSocket(1, 0, membername, memberid, msg, "");
    }

    public void sendGiftMessage() {
        sendSocket(4, 0, membername, memberid, "礼物消息", "");
    }

    public void sendHeartMessage() {
        sendSocket(-1, 0, membername, memberid, "", "");
    }

    /**
     * Called on the socket's thread. UI changes go through runOnUiThread, but type-5 entries are
     * appended to danmuList directly. optInt returns 0 for a missing type, which matches no
     * branch.
     */
    public void parseMessage(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        int type = jSONObject.optInt("type");
        int status = jSONObject.optInt("status");
        String msg = jSONObject.optString("msg");
        String memberName = jSONObject.optString("memberName");
        jSONObject.optString("memberID");
        String silentType = jSONObject.optString("silentType");
        if (type == 1) {
            final FeelListBean.ResultBean.RemarkListBean remarkListBean = new FeelListBean.ResultBean.RemarkListBean();
            remarkListBean.setMeName(memberName);
            remarkListBean.setContent(msg);
            // The chat entry is added to msgList and shown on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    msgList.add(remarkListBean);
                    if (csWatchAdapter != null) {
                        csWatchAdapter.notifyDataSetChanged();
                    }
                    if (mRecyclerViewMsg != null && msgList != null) {
                        mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                    }
                }
            });
        } else if (type == 2) {
            // Status 3 shows the host-away toast, 2 releases the player and shows the close
            // notice, and 1 shows the started toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (status == 3) {//暂停直播
                        ToastUtils.showToast(CsWatchActivity.this, "主播暂时离开，请稍等片刻");
                    } else if (status == 2) {//结束直播
                        release();
                        Closedialog();
                        ToastUtils.showToast(CsWatchActivity.this, "直播已结束");
                    } else if (status == 1) {// 1开始直播
                        ToastUtils.showToast(CsWatchActivity.this, "直播已开始");
                    }
                }
            });
        } else if (type == 3) {
            // Helpers and speakers ignore mute frames, so their input stays open.
            if (silentType.equals("all")) {
                if (isHelp != 1 && liIsSpeaker != 1) {
                    if (status == 0) {//恢复发言
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                danmu_input.setText("你的想法...");
                                isAllSpeakState = false;
                                CloseNoSpeak();

                            }
                        });

                    } else if (status == 1) {//全体禁言
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                danmu_input.setText("已开启全员禁言...");
                                isAllSpeakState = true;
                                OpenNoSpeak();
                            }
                        });

                    }
                }
            } else if (silentType.equals("sign")) {
                if (isHelp != 1 && liIsSpeaker != 1) {
                    if (status == 0) {//恢复发言
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                danmu_input.setText("你的想法...");
                                isSelfSpeakState = false;
                                CloseNoSpeak();
                            }
                        });
                    } else if (status == 1) {//禁言
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                danmu_input.setText("您已被管理员禁言...");
                                isSelfSpeakState = true;
                                OpenNoSpeak();
                            }
                        });
                    }
                }
            }
        } else if (type == 4) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mHeartLayoutWatch == null) {
                        LogUtils.e("mHeartLayoutWatch==", "空");
                    } else {
                        for (int i = 0; i < 6; i++) {
                            mHeartLayoutWatch.addFavor();
                        }
                    }

                }
            });
        } else if (type == 5) {
            // Status 1 queues an entry banner and any other status an exit banner. danmuScrollTask
            // shows them one by one.
            if (status == 1) {
                danmuList.add(memberName + " 进入了直播间");
            } else {
                danmuList.add(memberName + " 退出了直播间");
            }
        }
    }

    /**
     * Live-status frames use type 2 with status 2 for end, 1 for start and 3 for pause, matching
     * parseMessage.
     */
    public void sendCloseMessage() {
        sendSocket(2, 2, membername, memberid, "结束直播", "");
    }

    public void sendOpenMessage() {
        sendSocket(2, 1, membername, memberid, "开始直播", "");
    }

    public void sendPauseMessage() {
        sendSocket(2, 3, membername, memberid, "暂停直播", "");
    }

    /**
     * Presence frames use type 5: status 0 for leaving and 1 for joining.
     */
    public void sendQuitMessage() {
        sendSocket(5, 0, membername, memberid, "退出消息", "");
    }

    public void sendJoinMessage() {
        sendSocket(5, 1, membername, memberid, "进入消息", "");
    }

    /**
     * True until onOpen. onFailure, a send exception and onDestroy set it back to true.
     */
    boolean isCancel = true;
    /**
     * Non-null means a connection exists or is being made. onFailure nulls it so the next
     * sendSocket reconnects.
     */
    WebSocket webSocket;

    /**
     * 建立socket连接
     */
    public void webSocket() {
        if (webSocket != null) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("backend.url", "wss://websocket.example/") + "?liveid=" + liveID + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                .build();
        //开启连接、无阻塞
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                CsUtil.e("Socket:连接成功");
                isCancel = false;
                //连接后发送消息
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                        sendJoinMessage();
                    }
                }).start();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                CsUtil.e("Socket:连接失败" + t);
                webSocket.cancel();
                CsWatchActivity.this.webSocket = null;
                isCancel = true;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                //接收服务器返回的数据
                CsUtil.e("Socket 信息:" + text);
                if (!TextUtils.isEmpty(text)) {
                    try {
                        // A text frame can be one object or an array. For an array only element 0
                        // is parsed, so "[{a},{b}]" handles only {a}. Other JSON values are
                        // ignored.
                        Object nextValue = new JSONTokener(text).nextValue();
                        if (nextValue instanceof JSONObject) {//一对象
                            JSONObject jSONObject = (JSONObject) nextValue;
                            parseMessage(jSONObject);
                        } else if (nextValue instanceof JSONArray) {//多个对象
                            JSONArray jSONArray = (JSONArray) nextValue;
                            if (jSONArray != null) {
                                if (jSONArray.length() > 0) {
                                    JSONObject jSONObject = jSONArray.optJSONObject(0);
                                    parseMessage(jSONObject);
                                }
                            }
                        }
                    } catch (Exception e) {
                        CsUtil.e("Socket 解析错误:" + e.getMessage());
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                //接收服务器返回的数据
                CsUtil.e("Socket 信息二进制" + bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                CsUtil.e("Socket:连接关闭中");
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                CsUtil.e("Socket:连接已关闭");
            }
        });
        // Shutting the executor down does not cancel the already queued connect.
        okHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * End-live base URL. endlive appends the live ID and /1.
     */
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";

    /**
     * Releases the wake lock that onResume took, so the screen can dim in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * When the last visible state ends (count reaches 0), it reports the session's elapsed seconds
     * with isend 1. A 95 s session gives upData(95, now, 1). It then stops the 20 s reports,
     * resets countNum, clears loadwatch and sends the quit frame.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mFinalCount--;
        String msg = "" + mFinalCount;
        if (mFinalCount == 0) {
            if (chronometer != null) {
                chronometer.stop();
                int timeLong = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                String createTime = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                upData(timeLong, createTime, 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }
            loadwatch = false;
            sendQuitMessage();
            //在这里处理从前台切换到后台的操作
        }
    }

    /**
     * Count of onStart calls minus onStop calls. Only the transitions 0→1 and 1→0 start or end a
     * session.
     */
    private int mFinalCount;

    /**
     * Replaced on each onResume. onPause and onDestroy release the lock it holds.
     */
    PowerManager.WakeLock mWakeLock;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onResume() {
        // A new screen-bright wake lock is acquired on every resume. onPause releases the one
        // currently held in mWakeLock.
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE,
                "ShuWatchActivity");
        mWakeLock.acquire();

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mFinalCount rises in onStart and falls in onStop. The onStart that brings it from 0 to
        // 1 begins a watch session.
        mFinalCount++;
        //如果mFinalCount ==1，说明是从后台到前台
        if (mFinalCount == 1) {
            // loadwatch comes from the intent and is cleared in onStop, so every return to the
            // foreground after the first sends a join notice.
            if (!loadwatch) {
                sendJoinMessage();
            }
            // The chronometer only marks the session start, so elapsed seconds are elapsedRealtime
            // minus its base.
            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            String createTime = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // The opening report of a session: 0 seconds with isend 0.
            upData(0, createTime, 0);
            // Each session gets a new executor. onStop shuts it down and resets countNum.
            serviceTime = Executors.newScheduledThreadPool(10);
            // Ticks start 20 s after the session begins. They report 20, 40, 60 and so on with
            // isend 0 until onStop shuts the executor down.
            serviceTime.scheduleAtFixedRate(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String createTime = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                                                    upData(20 * countNum, createTime, 0);
                                                    countNum++;
                                                }
                                            }, 20,
                    20, TimeUnit.SECONDS);
        }
    }


    /**
     * Builds one watch-history record for this live and member, with the task IDs from the intent
     * and fixed type fields. Gson serializes it as the JSON body of addWatchClass. isend 1 marks a
     * session end, and the outcome is only logged.
     */
    private void upData(int totalTime, String createTime, int isend) {

        WatchUpBean upBean = new WatchUpBean();
        upBean.setWhPartid(liveID);
        upBean.setWhClassId(0);
        upBean.setWhMemberid(MainActivity.memberId);

        upBean.setWhTaskId(taskId);

        upBean.setWhTaskItemId(tiId);
        upBean.setWhWatchtime(0);
        upBean.setWhTotalTime(totalTime);
        upBean.setWhType(2);
        upBean.setWhClassType(3);
        upBean.setWhSource("Android");
        upBean.setWhCreateon(createTime);
        upBean.setWhIsEnd(isend);
        String beanText = "" + upBean.toString();
        JSONObject paramsjson = new JSONObject();
        try {
            paramsjson.put("coWatchhistory", upBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strJson = new Gson().toJson(upBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), strJson);

        ApiRetrofit.getInstance().getApiService().addWatchClass(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e("更新进度失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> pvNumBeanResponse) {
                        if (pvNumBeanResponse.body.isResult()) {
                            CsUtil.e("更新进度成功");
                        } else {
                            CsUtil.e("更新进度失败");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Stops and frees the player and clears the field. A second call finds null and does nothing,
     * and the next prepare builds a new player.
     */
    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    /**
     * Detaches the surface from the player without stopping or freeing it.
     */
    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * Adds a chat line to the shared list on the caller's thread, then scrolls to it on the main
     * thread.
     */
    public void addMessage(final String meName,String content) {
        FeelListBean.ResultBean.RemarkListBean remarkListBean = new FeelListBean.ResultBean.RemarkListBean();
        remarkListBean.setMeName(meName);
        remarkListBean.setContent(content);
        msgList.add(remarkListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewMsg != null && msgList != null) {
                    mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                }
            }
        });
    }

    /**
     * Used both as the seek bar maximum and as the 1000 ms period of the replay progress tick.
     */
    private long SEEKBAR_MAX = 1000;
    private boolean seekbarDrag = false;

    String Recordrul2;

    /**
     * Filled by CreatManagerDialog with the five avatar slots in order.
     */
    List<ImageView> imageViewList = new ArrayList<>();

    /**
     * Runs the heartbeat and the delayed replay receiver registration. onDestroy clears both with
     * one call.
     */
    final Handler mHandlerheart = new Handler();

    //心跳
    Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            sendHeartMessage();
            mHandlerheart.postDelayed(this, 20000);
        }
    };

    private CsWatchAdapter csWatchAdapter;
    /**
     * Shared with csWatchAdapter, which reads this list instance.
     */
    List<FeelListBean.ResultBean.RemarkListBean> msgList = new ArrayList<>();

    /**
     * Posts a live watch record with the given terminal and client IDs and fixed values 1, 2 and
     * "android". A true result shows a toast, and errors are ignored.
     */
    public void addWatchClassLive(int liveId, String memberId, int terminal, int clientId) {
        ApiRetrofit.getInstance().getApiService().addWatchClassLive(liveId, memberId, 1, 2, terminal, clientId, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> taskdetailsBeanResponse) {

                        if (taskdetailsBeanResponse.body.isResult()) {
                            ToastUtils.showToast("成功");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Called in onCreate before the adapter is built. The result is delivered on the main thread,
     * so it runs after onCreate has created csWatchAdapter. On code 200 it reverses the list so
     * the oldest line comes first, appends it and scrolls to the last line.
     */
    public void getCommentList() {
        ApiRetrofit.getInstance().getApiService().getFeelList(10000000, 1, 0, 3, liveID, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e(e.toString() + "==onError");
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> feelListBeanResponse) {
                        if (feelListBeanResponse.code == 200) {
                            List<FeelListBean.ResultBean.RemarkListBean> remarkList = feelListBeanResponse.body.getResult().getRemarkList();

                            for (int i = 0; i < remarkList.size(); i++) {
                                CsUtil.e(remarkList.get(i).toString() + "==onNext");
                            }
                            Collections.reverse(remarkList);

                            if (csWatchAdapter != null) {
                                csWatchAdapter.addItems(remarkList, remarkList.size());
                                mRecyclerViewMsg.scrollToPosition(csWatchAdapter.getItemCount() - 1);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * Requests the room's saved messages for this member. Only the response code is read.
     */
    public void getDanmuList() {
        ApiRetrofit.getInstance().getApiService().getAudioMsgList(liveID, 1, 0, 10000000, -2, memberid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<MsgListSocketBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e(e.toString() + "==");
                    }

                    @Override
                    public void onNext(ResultResponse<MsgListSocketBean> msgListSocketBeanResponse) {
                        int code = msgListSocketBeanResponse.code;
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Back is always consumed and turned into quitLive's confirmation, so it does not close the
     * screen by itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitLive();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Live modes ask before leaving with dialog 4, and replay with dialog 5. For any other mState
     * no dialog opens, but the back key is still consumed.
     */
    public void quitLive() {
        if (mState == 1 || mState == 5) {
            createClearCatchDialog(CsWatchActivity.this, "是否要退出直播间", 4);
        } else if (mState == 2) {
            createClearCatchDialog(CsWatchActivity.this, "是否要退出回放", 5);
        }
    }

    /**
     * 返回时间的格式为“00:00”，超过一小时为“00:00:00”
     */
    @SuppressLint("SimpleDateFormat")
    public String getShowTime(long millSecond) {
        // Only durations over 60 minutes add the hour field. For example, 3 600 000 ms is exactly
        // 60 minutes and is formatted as mm:ss.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millSecond);
        SimpleDateFormat formatter;
        if (millSecond / 1000 / 60 > 60) {
            formatter = new SimpleDateFormat("hh:mm:ss");
        } else {
            formatter = new SimpleDateFormat("mm:ss");
        }
        return formatter.format(calendar.getTime());
    }


}
