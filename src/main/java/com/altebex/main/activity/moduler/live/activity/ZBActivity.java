/*
 * Runs the presenter side of a live video broadcast: it prepares camera, microphone and encoding
 * settings on a MediaStreamingManager, asks the backend to open the session, and starts pushing
 * once the registered network receiver reports the connection type. Alongside the stream it keeps
 * an OkHttp WebSocket to the message server for chat, mute commands and live-status notices,
 * driven by a 20-second heartbeat that also reconnects. A one-second clock tick, a three-second
 * entry/exit banner loop and a 20-second watch-time report run on handlers and an executor. String
 * events posted on EventBus by dialogs and by this class feed the mute, gift and close paths, and
 * public static fields expose the live id, chat id and all-member mute flag outside the activity.
 * A background AppStatus thread polls once a second whether the app is in the foreground and keeps
 * calling startStreaming while it is not.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.bean.PortEventNoSpeakBean;
import com.altebex.main.activity.audioLive.vp.MessageListBody;
import com.altebex.main.activity.audioLive.vp.MsgListSocketBean;
import com.altebex.main.activity.audioLive.vp.SaveResultBean;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.adpter.ChaLiveAdapter;
import com.altebex.main.activity.moduler.live.adpter.RecyclerItemClickListener;
import com.altebex.main.activity.moduler.live.dialog.CloseliveDialog;
import com.altebex.main.activity.moduler.live.dialog.LiveDialg;
import com.altebex.main.activity.moduler.live.dialog.LivePersonDialog;
import com.altebex.main.activity.moduler.live.dialog.MyliveDialog;
import com.altebex.main.activity.moduler.live.dialog.ShutupListDialog;
import com.altebex.main.activity.moduler.live.modle.ShutUpBean;
import com.altebex.main.activity.moduler.live.stream.NetworkConnectChangedReceivertwo;
import com.altebex.main.activity.moduler.live.stream.CameraConfig;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.tencent.RichEditor;
import com.altebex.main.activity.moduler.live.view.view.GestureListener;
import com.altebex.main.activity.moduler.live.view.view.Mylayout;
import com.altebex.main.activity.moduler.live.view.view.SpaceItemDecoration;
import com.altebex.main.activity.moduler.live.view.view.heart.HeartLayout;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.CameraPreviewFrameView;
import com.altebex.main.activity.views.ToastCustom;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;

/**
 * 主播端直播页面
 */
public class ZBActivity extends AppCompatActivity implements StreamingStateChangedListener, CameraPreviewFrameView.Listener, StreamingSessionListener {
    /**
     * Gap in milliseconds checked against lastClickTime in the gift button handler; only the
     * lastClickTime update is gated by it, the heart animation below still runs on every click
     * once the live has begun.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private static final int REQUEST_CODE = 1;
    static String TAG = ZBActivity.class.getSimpleName();
    /**
     * Set from the "Stream" intent extra in getintent, which also stores the same value in shared
     * preferences under "LiveGroupID".
     */
    public static String chatid = "";
    /**
     * True while all-member mute is on; set by type-3 socket messages, by the not_talk
     * confirmation, and reset to false in onDestroy; createManagerDialog reads it to pick which
     * mute icon to show.
     */
    public static boolean isAllSpeakState;
    /**
     * Flag set false by the "permitTalkForAllmanager" event and true by
     * "forbiddenTalkForAllMembersByAdmin"; it is only written in this class.
     */
    public static boolean isjy;
    public static boolean isligth;
    /**
     * Beauty-filter state; static, so the manager dialog rebuilt on each open shows the filter as
     * last chosen.
     */
    private static boolean ismeiyan;
    /**
     * True while the front camera is in use; flash controls in the manager dialog act only when
     * this is false, and it starts true to match the front camera chosen in onCreate.
     */
    private static boolean isqianzhi = true;
    /**
     * Assigned this activity in onCreate; toasts, dialogs and the chat adapter use it as their
     * context.
     */
    public static Context mContext;
    /**
     * Live session id from the "ID" extra, -1 when absent; it goes into the start/end URLs, the
     * socket query string, every socket payload and the watch reports, and the end paths skip
     * endlive when it is -1.
     */
    public static int startliveid;

    private RelativeLayout linear_close;
    private RelativeLayout linear_time;
    private CameraPreviewFrameView cameraPreviewFrameView;
    private RecyclerView viewstub;

    private ImageView imag_close;
    private ImageView imag_red;
    private Button mCameraSwitchBtn;
    private Button canyuren_btn;
    private Button guanli_btn;
    private ImageView close_btn;
    private Button close_btn1;
    private Button btn_liaotian;
    private Button btn_tanmu;
    private ImageView btn_jinyan;
    private Button btn_meiyan;
    private Button btn_shanguang;
    private Button btn_gift;
    AspectFrameLayout afl;
    private HeartLayout mHeartLayoutWatch;
    private RecyclerView mRecyclerViewMsg;
    private RichEditor editText;
    private LinearLayout text_panel, linear_details, linear_heads, rela_guanli;
    private Dialog mShareDialog;
    private Dialog mDialog;

    private RelativeLayout my_allrelative, relat_big, ralative_list_live_chat, relative_tubiao;
    //滚动显示进出直播间消息的弹幕
    private TextView tv_outin;
    private ImageView meiyan_guan, meiyan_kai, ligth_guan, ligth_kai, all_jinyan_guan, all_jinyan_kai;
    private TextView tv_qianzhi, tv_houzhi;
    //前置
    private LinearLayout linear_qianzhi;
    //后置
    private LinearLayout linear_houzhi;

    /**
     * Time in milliseconds of the last gift click that passed the MIN_CLICK_DELAY_TIME check.
     */
    private long lastClickTime = 0;
    private ImageView touxiang_imag;

    /**
     * headimg comes from the intent and is sent in socket chat payloads, while headimg1 and
     * membername come from shared preferences and are used for the local echo and the save
     * request.
     */
    private String headimg, memberid, stream,
            headimg1, username, membername, publishurl, duty, userid;
    private TextView tv_start;
    private RelativeLayout realt_start;

    /**
     * Both read from intent extras with -1 as default; when either is 1, a type-3 all-mute message
     * updates isAllSpeakState immediately on the socket thread as well as on the UI thread.
     */
    private int isHelp;
    private int liIsSpeaker;
    /**
     * Task ids from the intent, -1 by default, copied into every watch-time report built by
     * upData.
     */
    int tiId;
    int taskId;

    private boolean livepath;

    /**
     * time is compared against 60 in the STREAMING branch of onStateChanged before the reconnect
     * timers are cancelled and it is reset to 0.
     */
    private int recLen = 60, time;
    private TextView tv_time_start, tv_name, tv_zhiwei;

    TextView tv_finish;
    TextView tv_jieshuzhibo;
    /**
     * Index advanced by Switcher modulo the device camera count; it starts at 0.
     */
    private int mCurrentCamFacingIndex;
    private CameraStreamingSetting.CAMERA_FACING_ID facingId;
    private CameraStreamingSetting setting;
    private RelativeLayout relat_jintou;
    private RelativeLayout relat_ligth;
    private RelativeLayout relat_meiyan;
    private RelativeLayout relat_finish;
    private RelativeLayout linear_watch_det;
    private TextView tv_alljinyan;
    private View view_line;
    private ImageView iamg_1, iamg_2, iamg_3, iamg_4, iamg_5;

    /**
     * Posted on mCameraSwitchBtn with a 100 ms delay by the camera-side buttons in the manager
     * dialog.
     */
    private Switcher mSwitcher = new Switcher();

    /**
     * Flipped by btn_meiyan; the handler copies it into a local only.
     */
    private boolean mIsNeedFB = false;
    private boolean mIsjinyan = false;
    /**
     * True shows the chat list and hides viewstub; toggled by btn_tanmu and read by the right
     * swipe to restore the list visibility.
     */
    private boolean mIsdanmu = true;
    private boolean mIsliaotian = true;
    IntentFilter filter = new IntentFilter();

    private MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile streamingProfile;
    //网络状态
    private NetworkConnectChangedReceivertwo networkConnectChangedReceiver;
    private CameraConfig mCameraConfig;

    /**
     * Last flag delivered by the network receiver; the log texts in startlive tie 1 to Wi-Fi and 2
     * to a mobile network.
     */
    private int ISwifi = 0;
    /**
     * Tracks the back camera for the flash controls; tv_houzhi flips it on every tap and
     * tv_qianzhi clears it.
     */
    private boolean ISBack = false;
    private boolean isEditShow = false;

    /**
     * When true, the soft-input layout listener leaves btn_liaotian's background alone; the
     * "permitTalkForAllmanager" event resets it to false.
     */
    private boolean nosetSRC = false;

    /**
     * Cancelled when non-null by the STREAMING branch and by the dialog exit paths.
     */
    private TimerTask task;
    private Timer timer;
    private Timer timer1;
    private boolean isgift = false;

    /**
     * Loop condition of the AppStatus thread, volatile because it is written on the main thread
     * and read on that thread; onDestroy and several dialog confirms set it true, and
     * AppStatus.run resets it to false when it starts.
     */
    private boolean isstop = false;
    private volatile boolean stop = false;
    /**
     * Gates the dialog AppStatus raises after 1200 background seconds; the type-4 dialog sets it
     * false while it is shown so a second one is not stacked.
     */
    private boolean isshow = true;
    private ObjectAnimator valueAnimator, valueAnimator1, valueAnimator2, outAnimator, inAnimation;
    AppStatus appStatus = null;
    private ActivityManager activityManagerss;
    private String packageName;
    /**
     * Consecutive one-second polls that found the app in the background; reset to 0 whenever a
     * poll finds it in the foreground.
     */
    private int backgroundCount;
    private boolean isfristshow = true;
    private boolean islefthua = false;
    private boolean istime = false;
    /**
     * Net count of onStart minus onStop calls; the report schedule starts when it reaches 1 and
     * the final report is sent when it drops back to 0.
     */
    private int mFinalCount;
    private Chronometer chronometer;
    /**
     * Guards so each slide animation runs once per direction: left sets isrigth and clears isleft,
     * right does the reverse.
     */
    boolean isrigth = false;
    boolean isleft = true;
    /**
     * Backend base from the "backend.url" system property or the default, plus the path; startlive
     * appends "/" and the live id, so id 42 gives ".../live_api/live/startlive/42".
     */
    String starturl = System.getProperty("backend.url", "https://api.example/") + "live_api/live/startlive";

    String endurl = System.getProperty("backend.url", "https://api.example/") + "live_api/live/endlive";
    /**
     * Counts IOERROR events since the last STREAMING state, which resets it to 1; every 60th count
     * shows a reconnect toast and the count of 600 opens the closing dialog instead.
     */
    private int reconnectCount = 1;

    /**
     * Set when streaming is started on Wi-Fi; from then on the back key asks for confirmation
     * instead of finishing.
     */
    private boolean isstart = false;
    /**
     * Set by the type-4 dialog; onKeyDown then skips its own handling and passes the key to the
     * default behaviour.
     */
    private boolean closelive = false;

    /**
     * Set once streaming has begun, via the Wi-Fi path or the mobile "continue" button; most
     * buttons in the shared listener and the gift button do nothing while it is false.
     */
    private boolean isbegin = false;

    /**
     * Executor for the 20-second watch report; created in onStart when mFinalCount reaches 1, shut
     * down in onStop and onDestroy.
     */
    private ScheduledExecutorService serviceTime;
    WebSocket webSocket;
    /**
     * True until the socket's onOpen callback; failures, JSON errors and onDestroy set it back,
     * and every sender checks webSocket == null || isCancel and calls webSocket() instead of
     * sending.
     */
    boolean isCancel = true;
    /**
     * The same list instance is handed to ChaLiveAdapter, so scroll positions computed from
     * msgList.size() follow the adapter's rows; some socket paths append to it directly and only
     * scroll.
     */
    List<MessageListBody> msgList = new ArrayList<>();

    private ChaLiveAdapter chaLiveAdapter;
    /**
     * Multiplier for the periodic report: the n-th tick reports n * 20 seconds; onStop resets it
     * to 1 when it shuts the executor down.
     */
    private int countNum = 1;

    /**
     * 发送消息的ID
     */
    private int urlMsgId;

    /**
     * Queue for the sliding entry/exit banner; initView seeds it and parseMessage appends entry
     * and exit notices, and entries are only appended, never removed, as currentDanmu moves
     * forward.
     */
    List<MessageListBody> danmuList = new ArrayList<>();

    /**
     * Index of the banner entry last shown; because the runnable increments before showing, the
     * first entry displayed is index 1.
     */
    int currentDanmu = 0;

    private Handler danmuHandler = new Handler();
    /**
     * Every three seconds, shows the next danmuList entry with the slide-in animation if one
     * exists, then reschedules itself either way; with the six seeded entries it shows indexes 1
     * to 5 at 3, 6, 9, 12 and 15 seconds and then waits for parseMessage to append more.
     */
    Runnable danmuRunnable = new Runnable() {
        @Override
        public void run() {
            CsUtil.e("rrrr开始" + currentDanmu);
            // The size check keeps currentDanmu + 1 inside the list, so when no new entry has
            // arrived the banner keeps its current text.
            if (danmuList.size() > currentDanmu + 1) {
                currentDanmu++;
                tv_outin.setText(danmuList.get(currentDanmu).getMsContent());
                tv_outin.setVisibility(View.VISIBLE);
                inAnimation.start();
            }
            danmuHandler.postDelayed(danmuRunnable, 3 * 1000);
        }

    };
    /**
     * Set true by AppStatus on the first poll that finds the app in the foreground; the READY
     * state starts streaming only after that.
     */
    boolean ISfrist = false;
    //计时器
    int second = 0, minute = 0, hour = 0;
    private Handler handler = new Handler();
    /**
     * One-second clock tick for the elapsed-time label, started by the Wi-Fi branch in startlive;
     * it also blinks the red dot, visible on even seconds and hidden on odd ones.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            second++;
            //红点隔一秒闪一次
            if (second % 2 == 0) {
                imag_red.setVisibility(View.VISIBLE);
            } else {
                imag_red.setVisibility(View.GONE);
            }

            if (second == 60) {
                minute++;
                second = 0;

            }
            if (minute == 60) {
                hour++;
                minute = 0;
            }
            // Each branch pads single-digit minutes and seconds with a leading zero; for hour 1,
            // minute 2, second 5 the branch for minute below 10 writes "01:02:05"; on ticks where
            // second is 0 no inner branch matches and the label keeps its previous text.
            if (hour == 0 && minute == 0) {
                if (second > 0 && second < 10) {
                    tv_time_start.setText("00:00:0" + second);
                } else if (second >= 10) {
                    tv_time_start.setText("00:00:" + second);
                }
            } else if (hour == 0 && minute > 0 && minute < 10) {
                if (second > 0 && second < 10) {
                    tv_time_start.setText("00:0" + minute + ":0" + second);
                } else if (second >= 10) {
                    tv_time_start.setText("00:0" + minute + ":" + second);
                }

            } else if (hour == 0 && minute >= 10) {
                if (second > 0 && second < 10) {
                    tv_time_start.setText("00:" + minute + ":0" + second);
                } else if (second >= 10) {
                    tv_time_start.setText("00:" + minute + ":" + second);
                }

            } else if (hour > 0 && minute == 0) {
                if (second > 0 && second < 10) {
                    tv_time_start.setText("0" + hour + ":00:0" + second);
                } else if (second >= 10) {
                    tv_time_start.setText("0" + hour + ":00:" + second);
                }


            } else if (hour > 0 && minute > 0 && minute < 10) {
                if (second > 0 && second < 10) {
                    tv_time_start.setText("0" + hour + ":0" + minute + ":0" + second);
                } else if (second >= 10) {
                    tv_time_start.setText("0" + hour + ":0" + minute + ":" + second);
                }

            } else if (hour > 0 && minute >= 10) {
                if (second > 0 && second < 10) {
                    tv_time_start.setText("0" + hour + ":" + minute + ":0" + second);
                } else if (second >= 10) {
                    tv_time_start.setText("0" + hour + ":" + minute + ":" + second);
                }

            }
            // Reschedules itself; startlive removes any pending tick before posting, so repeated
            // network callbacks do not run two clocks at once.
            handler.postDelayed(this, 1000);
        }
    };

    //管理窗口
    List<NotalkBean.BodyBean.ResultBean> data = new ArrayList<>();
    private ShutupListDialog shutupListDialog;
    private String TAGS = "ManageDialog";
    /**
     * Five avatar slots from the manager dialog, filled in order by getAllBanSpeak; cleared and
     * refilled each time the dialog is built.
     */
    List<ImageView> imageViewList = new ArrayList<>();//禁言成员头像
    private BaseDialog setdialog;
    private Dialog ManagerDialog;
    private Dialog ShareDialog;

    /**
     * 关闭灯光
     */
    private void closeLight() {
        mMediaStreamingManager.turnLightOff();
        isOpen = false;
    }

    /***
     * 打开灯光
     */
    private void openLight() {
        mMediaStreamingManager.turnLightOn();
        isOpen = true;
    }

    /**
     * Torch state written only by closeLight and openLight.
     */
    private boolean isOpen = false;

    /**
     * Order matters here: initView must run before getintent, which writes into tv_name, tv_zhiwei
     * and touxiang_imag, and getintent must run before the streaming profile is built because it
     * sets publishurl and startliveid.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and the window flag below keeps the
        // screen on while broadcasting.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_zb);
        mContext = this;
        linear_details = findViewById(R.id.linear_details);
        afl = (AspectFrameLayout)findViewById(R.id.cameraPreview_afl);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registration is wrapped so an exception from EventBus, such as a class with no
        // subscriber methods or a second registration, does not stop onCreate.
        try {
            EventBus.getDefault().register(this);//注册订阅者
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wi-Fi and connectivity actions; the filter is registered together with the network
        // receiver only after startlive gets a 200 response.
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        cameraPreviewFrameView = (CameraPreviewFrameView)findViewById(R.id.cameraPreview_surfaceView);
        cameraPreviewFrameView.setListener(this);
        // The user's own id, head image and name from preferences; memberid must be numeric text
        // because mySendMessage parses it with Integer.parseInt.
        memberid = ExamAdminApplication.sharedPreferences.readMemberId();
        userid = ExamAdminApplication.sharedPreferences.readUserId();
        headimg1 = ExamAdminApplication.sharedPreferences.readHEADIMG();
        membername = ExamAdminApplication.sharedPreferences.readMEMBERNAME();
        // The list is emptied before the adapter wraps it so the history load starts from an empty
        // chat.
        msgList.clear();
        initView();
        getintent();
        //前后台运行标志位
        activityManagerss = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
        packageName = getPackageName();
        // 注册一个后台应用状态监控反馈类
        appStatus = new AppStatus();
        new Thread(appStatus).start();

        // The whole profile, camera and manager setup sits in one try block; if setPublishUrl
        // throws URISyntaxException the manager is never created or prepared, and the later calls
        // that use mMediaStreamingManager have no instance to act on.
        streamingProfile = new StreamingProfile();
        try {
            streamingProfile.setVideoQuality(11)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1)
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                    .setDnsManager(getMyDnsManager())
                    .setAdaptiveBitrateEnable(true)
                    .setFpsControllerEnable(true)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                    .setPublishUrl(publishurl)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20000L));
            // The camera setting starts from CameraConfig and is then overridden to the front
            // camera with continuous focus and a large 16:9 preview, matching isqianzhi's initial
            // true.
            setting = buildCameraStreamingSetting();
            setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT).setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            // 实例化Streamingmanager
            mMediaStreamingManager = new MediaStreamingManager(this, null, cameraPreviewFrameView, AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC);
            // 加载编码相关配置，注册StreamingStateChangedListener来监听状态变化
            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            // Bluetooth SCO is turned off, so audio is taken from the device microphone path.
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
            // prepare binds the camera and microphone settings and the profile to the manager; the
            // state listener registered next receives READY, STREAMING, IOERROR and DISCONNECTED
            // in onStateChanged.
            mMediaStreamingManager.prepare(setting, mMicrophoneStreamingSetting, null, streamingProfile);
            mMediaStreamingManager.setStreamingStateListener(this);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // initListener assigns the shared listener to btn_gift too, but the listener set right
        // after replaces it, so gift clicks go to the handler below.
        initListener();

        btn_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isbegin) {//是否开课
                    Calendar calendar = Calendar.getInstance();
                    long nowTim = calendar.getTimeInMillis();
                    // Only lastClickTime is updated inside this check; the heart is added on every
                    // click once isbegin is true.
                    if (nowTim - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = nowTim;


                    }
                    if (null == mHeartLayoutWatch) {
                        ToastUtils.showToast("kog ");
                    } else {
                        mHeartLayoutWatch.addFavor();
                    }
                }


            }
        });

        // Tapping the blank area shown while chat is off hides the keyboard, collapses the input
        // panel and brings back the management buttons.
        viewstub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                // A height of 1 pixel collapses the input panel while leaving it VISIBLE; the chat
                // button later restores it to 50 dp.
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);

                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);

                linear_details.setVisibility(View.VISIBLE);

                mCameraSwitchBtn.setVisibility(View.GONE);
                close_btn.setVisibility(View.VISIBLE);

            }
        });
        //聊天列表
        mRecyclerViewMsg.setHasFixedSize(true);
        // Mylayout is the list's layout manager; auto-measure lets the list size itself to its
        // content inside the relative layout.
        RecyclerView.LayoutManager layoutManager = new Mylayout(this, RecyclerView.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewMsg.setLayoutManager(layoutManager);
        mRecyclerViewMsg.addItemDecoration(new SpaceItemDecoration(10, 20));
        // Tapping a chat row does the same collapse as tapping the background, and additionally
        // forces text_panel to VISIBLE.
        mRecyclerViewMsg.addOnItemTouchListener(new RecyclerItemClickListener(mContext, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);
                text_panel.setVisibility(View.VISIBLE);
                guanli_btn.setVisibility(View.VISIBLE);


                canyuren_btn.setVisibility(View.VISIBLE);

                linear_details.setVisibility(View.VISIBLE);

                mCameraSwitchBtn.setVisibility(View.GONE);
                close_btn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLongClick(View view, int position) {
                String aa = TAG;
                String bb = "onLongClick position : " + position;
            }
        }));
        // The adapter shares msgList, so additions through addItem and direct additions to msgList
        // land in the same list.
        chaLiveAdapter = new ChaLiveAdapter(mContext, msgList, mRecyclerViewMsg);
        mRecyclerViewMsg.setAdapter(chaLiveAdapter);
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsUsername("系统消息");
        mTextMsgBody.setMsContent("Hi，欢迎来到直播间，共建学习型的组织。");

        // Loads earlier chat history for this live id; startliveid is already set because
        // getintent ran above, and the result is appended in onNext.
        getAudioMsgList(ZBActivity.startliveid, 0, 10000000, -2, memberid);

        // The rich editor takes focus so the keyboard opens on it when the input panel is
        // expanded.
        editText = (RichEditor)findViewById(R.id.input);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        RelativeLayout relative_but_send = (RelativeLayout)findViewById(R.id.relative_but_send);

        TextView btn_send = (TextView)findViewById(R.id.btn_send);


        // Send trims the text and clears the field at once, before the save request returns; the
        // trimmed text goes on to mySendMessage whatever its length.
        relative_but_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySendMessage(editText.getText().toString().trim());
                editText.setText("");

            }
        });

        // text_panel is assigned here, after initView; the click and layout listeners that use it
        // only run later, when the user interacts.
        text_panel = (LinearLayout)findViewById(R.id.text_panel);

        cameraPreviewFrameView.setLongClickable(true);
        // Unlike the other background taps, this one keeps the detail panel hidden after a left
        // swipe (islefthua) and never re-shows the management buttons.
        my_allrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;

                text_panel.setLayoutParams(layoutParams);


                if (!islefthua) {
                    linear_details.setVisibility(View.VISIBLE);

                    mCameraSwitchBtn.setVisibility(View.GONE);
                }

                close_btn.setVisibility(View.VISIBLE);

            }
        });

        // Tapping the camera preview collapses the input panel and restores the overlay controls.
        cameraPreviewFrameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);
                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);
                linear_details.setVisibility(View.VISIBLE);
                mCameraSwitchBtn.setVisibility(View.GONE);
                close_btn.setVisibility(View.VISIBLE);

            }
        });

        ralative_list_live_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);

                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);

                linear_details.setVisibility(View.VISIBLE);

                mCameraSwitchBtn.setVisibility(View.GONE);
                close_btn.setVisibility(View.VISIBLE);
            }
        });


        mRecyclerViewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);

                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);

                linear_details.setVisibility(View.VISIBLE);

                mCameraSwitchBtn.setVisibility(View.GONE);
                close_btn.setVisibility(View.VISIBLE);
            }
        });
        // The keyboard-hide callback also dismisses the feedback dialog opened from btn_jinyan,
        // since that dialog's editor holds the keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {

                String aa = "键盘隐藏 高度" + height;
                if (ShareDialog != null) {
                    ShareDialog.dismiss();
                }
            }
        });
    }

    /**
     * Registers a global-layout listener that watches the visible window frame and switches
     * between keyboard-open and keyboard-closed layouts; each call from the chat button adds one
     * more listener.
     */
    private void addSoftInputListener() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //可见区域大于三分之二高度时认为键盘已收起
                if (rect.bottom - rect.top > decorView.getHeight() / 3 * 2) {
                    // Skipped while nosetSRC is true so the chat button keeps the background set
                    // elsewhere.
                    if (!nosetSRC) {
                        btn_liaotian.setBackgroundResource(R.mipmap.guankan_jianpan);
                    }
                    ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 1;
                    text_panel.setLayoutParams(layoutParams);
                    if (!islefthua) {
                        guanli_btn.setVisibility(View.VISIBLE);
                        canyuren_btn.setVisibility(View.VISIBLE);
                        linear_details.setVisibility(View.VISIBLE);
                        mCameraSwitchBtn.setVisibility(View.GONE);
                    } else {
                        linear_details.setVisibility(View.GONE);
                        mCameraSwitchBtn.setVisibility(View.GONE);
                        guanli_btn.setVisibility(View.GONE);
                        canyuren_btn.setVisibility(View.GONE);
                    }
                    close_btn.setVisibility(View.VISIBLE);
                } else {
                    if (!nosetSRC) {
                        btn_liaotian.setBackgroundResource(R.mipmap.guankan_jianpan_on);
                    }
                    // With the keyboard open the input panel gets 50 dp of height and the overlay
                    // buttons are hidden so the panel sits above the keyboard.
                    int height = dp2px(ZBActivity.this, 50f);
                    ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height;
                    text_panel.setLayoutParams(layoutParams);
                    linear_details.setVisibility(View.GONE);
                    mCameraSwitchBtn.setVisibility(View.GONE);
                    guanli_btn.setVisibility(View.GONE);
                    canyuren_btn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a CameraStreamingSetting from a fresh CameraConfig and stores both in fields;
     * onCreate then overrides the camera id, focus and preview size on the returned object.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        mCameraConfig = new CameraConfig();
        setting = new CameraStreamingSetting();
        // Camera id, preview size, focus, mirroring and built-in beauty come from CameraConfig;
        // built-in beauty is enabled only when the config does not ask for a custom filter.
        setting.setCameraId(mCameraConfig.mFrontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)
                .setCameraPrvSizeLevel(mCameraConfig.mSizeLevel)
                .setCameraPrvSizeRatio(mCameraConfig.mSizeRatio)
                .setFocusMode(mCameraConfig.mFocusMode)
                .setContinuousFocusModeEnabled(mCameraConfig.mContinuousAutoFocus)
                .setFrontCameraPreviewMirror(mCameraConfig.mPreviewMirror)
                .setFrontCameraMirror(mCameraConfig.mEncodingMirror)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(!mCameraConfig.mIsCustomFaceBeauty)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f));
        return setting;
    }

    /**
     * Builds the DNS manager for the publish URL from three resolvers in a fixed order: an HTTP
     * DNS resolver, the system default resolver and a resolver bound to a fixed literal address.
     */
    private static com.qiniu.android.dns.DnsManager getMyDnsManager() {
        com.qiniu.android.dns.http.DnspodFree firstResolver = new com.qiniu.android.dns.http.DnspodFree();
        IResolver secondResolver = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver();
        Resolver ipResolver;
        try {
            // If the literal address cannot be turned into an InetAddress the third resolver is
            // left null and the array still holds three entries.
            ipResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
            ipResolver = null;
        }
        return new com.qiniu.android.dns.DnsManager(NetworkInfo.normal, new IResolver[]{firstResolver, secondResolver, ipResolver});
    }

    /**
     * Copies the launch extras into fields, with -1 or null when an extra is missing, and fills
     * the header views, so initView must already have run.
     */
    private void getintent() {
        isHelp = getIntent().getIntExtra("isHelp", -1);
        liIsSpeaker = getIntent().getIntExtra("LiIsSpeaker", -1);
        tiId = getIntent().getIntExtra("tiId", -1);
        taskId = getIntent().getIntExtra("taskId", -1);
        publishurl = getIntent().getStringExtra("Publishurl");
        headimg = getIntent().getStringExtra("Headimg");
        stream = getIntent().getStringExtra("Stream");
        // The stream name is saved to preferences and mirrored into the static chatid before the
        // header is filled.
        SharedPreferencesUtils.setParam(this, "LiveGroupID", stream);
        LogUtils.e("Stream==", stream);
        chatid = stream;
        livepath = getIntent().getBooleanExtra("livepath", false);
        duty = getIntent().getStringExtra("Duty");
        // startliveid stays -1 when the "ID" extra is absent; the close paths check for -1 before
        // calling endlive.
        startliveid = getIntent().getIntExtra("ID", -1);
        username = getIntent().getStringExtra("Username");
        tv_name.setText(username);
        GlideDownLoadImage.getInstance().myloadCircleImage(headimg, touxiang_imag);
        // Titles longer than four characters are selected so a marquee-style TextView can scroll
        // them; shorter ones are allowed to wrap.
        if (duty != null) {
            if (duty.length() > 4) {
                LogUtils.e("TAG", duty);
                tv_zhiwei.setText(duty);
                tv_zhiwei.setSelected(true);
            } else {
                tv_zhiwei.setText(duty);
                tv_zhiwei.setSingleLine(false);
            }
        }
        // Stores identity 1 in the shared preferences helper for later screens to read.
        ExamAdminApplication.sharedPreferences.saveIdentity(1);
    }

    /**
     * toggleSoftInput flips the keyboard between shown and hidden; both branches make the same
     * call, so the result does not depend on isActive().
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing when no view has focus, because the window token is taken from the focused
     * view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * One listener serves most buttons and dispatches by view id; several branches also require
     * isbegin, so tapping them before the live starts has no effect, while tv_start and imag_close
     * work at any time.
     */
    private void initListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The participant list dialog opens only after the live has begun.
                if (v.getId() == canyuren_btn.getId() && isbegin) {
                    new LiveDialg().show(getSupportFragmentManager(), "WatchActivity");
                }
                // tv_start has no isbegin check; each tap sends a new start request to the
                // backend.
                if (v.getId() == tv_start.getId()) {
                    startlive(starturl, startliveid);
                }
                if (v.getId() == guanli_btn.getId() && isbegin) {
                    createManagerDialog();
                }
                if (v.getId() == mCameraSwitchBtn.getId()) {
                }
                if (v.getId() == imag_close.getId()) {
                    finish();
                }
                if (v.getId() == close_btn.getId() && isbegin) {
                    createClearCatchDialog(ZBActivity.this, "您确定要结束直播吗？", 2);
                }
                if (v.getId() == close_btn1.getId() && isbegin) {
                    createClearCatchDialog(ZBActivity.this, "您确定要结束直播吗？", 2);
                }
                // isEditShow alternates between opening the 50 dp input panel and collapsing it to
                // 1 pixel; both branches register another soft-input layout listener.
                if (v.getId() == btn_liaotian.getId() && isbegin) {
                    // The two hideKeyBoard calls each toggle the keyboard, so they leave it in the
                    // state it had before.
                    if (!isEditShow) {
                        addSoftInputListener();
                        hideKeyBoard();
                        hideKeyBoard();
                        btn_liaotian.setBackgroundResource(R.mipmap.guankan_jianpan_on);
                        isEditShow = true;
                        int height = dp2px(ZBActivity.this, 50f);
                        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = height;
                        text_panel.setLayoutParams(layoutParams);
                    } else {
                        addSoftInputListener();
                        hideKeyBoard();
                        btn_liaotian.setBackgroundResource(R.mipmap.guankan_jianpan);
                        isEditShow = false;
                        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = 1;
                        text_panel.setLayoutParams(layoutParams);
                    }
                }
                // Flips mIsdanmu first and then applies the new state: on shows the chat list, off
                // shows the blank viewstub area, each with a centred toast and a matching icon.
                if (v.getId() == btn_tanmu.getId() && isbegin) {
                    if (mIsdanmu) {
                        mIsdanmu = false;
                    } else {
                        mIsdanmu = true;
                    }
                    if (mIsdanmu) {
                        viewstub.setVisibility(View.GONE);
                        mRecyclerViewMsg.setVisibility(View.VISIBLE);
                        ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "开启弹幕", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        btn_tanmu.setBackgroundResource(R.mipmap.guankan_tanmu);
                    } else {
                        viewstub.setVisibility(View.VISIBLE);
                        mRecyclerViewMsg.setVisibility(View.GONE);
                        ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "关闭弹幕", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        btn_tanmu.setBackgroundResource(R.mipmap.guankan_tanmu_ban);
                    }
                }
                // Despite the id, this button opens the bottom feedback dialog from createDialog.
                if (v.getId() == btn_jinyan.getId() && isbegin) {
                    createDialog(ZBActivity.this);
                }
                // Only mIsNeedFB changes here; the beauty filter itself is switched from the
                // manager dialog.
                if (v.getId() == btn_meiyan.getId()) {
                    if (mIsNeedFB) {
                        mIsNeedFB = false;
                    } else {
                        mIsNeedFB = true;
                    }
                    boolean isNeedFB = mIsNeedFB;
                }
                if (v.getId() == btn_shanguang.getId()) {
                }
            }
        };
        imag_close.setOnClickListener(listener);
        mCameraSwitchBtn.setOnClickListener(listener);
        close_btn.setOnClickListener(listener);
        close_btn1.setOnClickListener(listener);
        btn_liaotian.setOnClickListener(listener);
        btn_tanmu.setOnClickListener(listener);
        btn_jinyan.setOnClickListener(listener);
        btn_meiyan.setOnClickListener(listener);
        btn_shanguang.setOnClickListener(listener);
        btn_gift.setOnClickListener(listener);
        guanli_btn.setOnClickListener(listener);
        canyuren_btn.setOnClickListener(listener);
        tv_start.setOnClickListener(listener);
    }


    /**
     * Binds overlay views, seeds the banner queue with six references to one "admin entered"
     * message, builds the banner animators and starts the three-second banner loop.
     */
    private void initView() {
        viewstub = (RecyclerView)findViewById(R.id.viewstub);
        mRecyclerViewMsg = (RecyclerView)findViewById(R.id.list_live_chat);
        mHeartLayoutWatch = (HeartLayout)findViewById(R.id.heartlayout_watch);

        btn_gift = (Button)findViewById(R.id.btn_gift);
        linear_time = (RelativeLayout)findViewById(R.id.linear_time);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_zhiwei = findViewById(R.id.tv_zhiwei);
        tv_start = (TextView)findViewById(R.id.tv_start);
        realt_start = (RelativeLayout)findViewById(R.id.realt_start);
        touxiang_imag = (ImageView)findViewById(R.id.touxiang_imag);
        tv_time_start = (TextView)findViewById(R.id.tv_time_start);
        imag_red = (ImageView)findViewById(R.id.imag_red);


        imag_close = (ImageView)findViewById(R.id.imag_close);
        mCameraSwitchBtn = (Button)findViewById(R.id.camera_switch_btn);
        canyuren_btn = (Button)findViewById(R.id.canyuren_btn);
        guanli_btn = (Button)findViewById(R.id.guanli_btn);

        close_btn = (ImageView)findViewById(R.id.close_btn);
        close_btn1 = (Button)findViewById(R.id.close_btn1);

        btn_liaotian = (Button)findViewById(R.id.liaotian_btn);

        btn_tanmu = (Button)findViewById(R.id.btn_tanmu);

        btn_jinyan = (ImageView)findViewById(R.id.btn_jinyan);

        btn_meiyan = (Button)findViewById(R.id.btn_meiyan);

        btn_shanguang = (Button)findViewById(R.id.btn_shanguang1);

        btn_gift = (Button)findViewById(R.id.btn_gift);
        my_allrelative = (RelativeLayout)findViewById(R.id.my_allrelative);
        relat_big = (RelativeLayout)findViewById(R.id.relat_big);
        ralative_list_live_chat = (RelativeLayout)findViewById(R.id.ralative_list_live_chat);
        relative_tubiao = (RelativeLayout)findViewById(R.id.relative_tubiao);
        tv_outin = (TextView)findViewById(R.id.tv_outin);
        // The same MessageListBody object is added six times, so all seeded banner entries share
        // one id and text.
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsUsername("系统消息");
        mTextMsgBody.setMsContent("管理员进入了直播间");
        danmuList.add(mTextMsgBody);
        danmuList.add(mTextMsgBody);
        danmuList.add(mTextMsgBody);
        danmuList.add(mTextMsgBody);
        danmuList.add(mTextMsgBody);
        danmuList.add(mTextMsgBody);
        // outAnimator slides the banner 500 pixels left over 200 ms; inAnimation slides it in from
        // 1500 pixels to its resting place over 800 ms.
        outAnimator = ObjectAnimator.ofFloat(tv_outin, "translationX", 0, -500);
        outAnimator.setDuration(200);
        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CsUtil.e("动画结束" + currentDanmu);

                    }
                });

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        inAnimation = ObjectAnimator.ofFloat(tv_outin, "translationX", 1500, 0);
        inAnimation.setDuration(800);
        // The banner loop starts here, after tv_outin and inAnimation are assigned, because the
        // runnable uses both.
        danmuHandler.postDelayed(danmuRunnable, 3 * 1000);


    }


    /**
     * 上传聊天文本
     *
     * @param content
     */
    private void mySendMessage(final String content) {

        // Builds the local echo of the message with state 3; it is added to the chat only after
        // the save request succeeds and sendMessage runs.
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsMsgtype(0);
        mTextMsgBody.setMsContent(content);
        mTextMsgBody.setMsUsername(membername);
        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());
        mTextMsgBody.setMsUserheadpic(headimg1);
        // Integer.parseInt throws NumberFormatException if the stored member id is not a decimal
        // number.
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberid));
        mTextMsgBody.setSendmsgState(3);
        // Scrolls to the current last row; the new message is not in the list yet at this point.
        if (mRecyclerViewMsg != null && msgList != null) {
            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
        }
        // Saves the message on the server first; on success saveAudioMsg passes the returned id to
        // sendMessage, and on failure only a toast is shown.
        saveAudioMsg(content, startliveid + "", memberid, membername, headimg1, mTextMsgBody);
    }

    /**
     * 发送文本
     *
     * @param msid
     * @param msContent
     */
    public void sendMessage(final int msid, String msContent, MessageListBody mTextMsgBody) {
        // Without an open socket it starts a connection and still appends the echo, so the message
        // shows locally without going over the socket.
        if (webSocket == null || isCancel) {
            webSocket();
            if (chaLiveAdapter != null) {
                chaLiveAdapter.addItem(chaLiveAdapter.getItemCount(), mTextMsgBody);
            }
            return;
        }
        // The type-1 payload carries the saved id as msId and the live id as msClassid; other
        // clients build their chat row from these fields in parseMessage.
        try {
            JSONObject param = new JSONObject();
            param.put("type", 1);
            param.put("msId", msid);
            param.put("msClassid", startliveid);
            param.put("msMsgtype", 0);
            param.put("msContent", msContent);
            param.put("msSecond", 0);
            param.put("msMemberid", memberid);
            param.put("msCreatedon", System.currentTimeMillis());
            param.put("msUsername", membername);
            // msUserheadpic here comes from the intent's Headimg, while the local echo carries
            // headimg1 from preferences.
            param.put("msUserheadpic", headimg);
            webSocket.send(param.toString());
            if (chaLiveAdapter != null) {
                chaLiveAdapter.addItem(chaLiveAdapter.getItemCount(), mTextMsgBody);
            }
            String aa = "发送文字成功" + param.toString();
        } catch (JSONException e) {
        }
    }

    /**
     * 记录所要发送的文字
     *
     * @param htmlContent
     * @param msgClassId
     * @param memberId
     * @param userName
     * @param headPic
     */
    private void saveAudioMsg(final String htmlContent, String msgClassId, String memberId, String userName, String headPic, final MessageListBody mTextMsgBody) {
        // Persists the chat text on the backend on the io scheduler and handles the reply on the
        // main thread, so sendMessage runs on the UI thread.
        ApiRetrofit.getInstance().getApiService()
                .saveAudioMsg(0, 1, htmlContent, 0, msgClassId, memberId, userName, headPic)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(mContext, "发送失败，请检查网络");
                        String aa = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<SaveResultBean> response) {
                        String aa = response.code + "==";
                        // The response body's result is the saved message id, an int despite the
                        // is-prefix, and becomes msId in the socket payload.
                        urlMsgId = response.body.isResult();
                        sendMessage(urlMsgId, htmlContent, mTextMsgBody);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling has three outcomes: after the type-4 dialog (closelive) the default
        // back behaviour runs, while streaming a confirm dialog consumes the key, and before
        // streaming the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closelive) {

                String aa = "onKeyDown: " + closelive;
            } else {
                // Returning true consumes the key so the activity stays open until the dialog is
                // confirmed.
                if (isstart) {
                    createClearCatchDialog(ZBActivity.this, "您确定要结束直播吗？", 2);
                    // the dialog's confirm ends the live and finishes
                    return true;
                } else {
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static mute flag is cleared so a later live screen does not start with all-member
        // mute shown as on.
        isAllSpeakState = false;
        // Stops the watch-report executor in case onStop did not already shut it down.
        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        if (networkConnectChangedReceiver != null) {
            // The receiver exists only after startlive got a 200 response, so the null check
            // avoids unregistering a receiver that was never registered.
            unregisterReceiver(networkConnectChangedReceiver);

        }
        EventBus.getDefault().unregister(this);//取消订阅者
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (webSocket != null) {
            // Cancelling closes the connection immediately; clearing the field and setting
            // isCancel make any later sender reconnect instead of sending.
            webSocket.cancel();
            webSocket = null;
            isCancel = true;
        }
        if (mHeartLayoutWatch != null) {
            mHeartLayoutWatch.clean();
            mHeartLayoutWatch.release();

        }

        // The wake lock from onResume is held for the life of the activity and released here.
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }

        // Stops the clock tick and banner loop; setting stop ends the AppStatus loop at its next
        // check, within about one second.
        handler.removeCallbacks(runnable);
        danmuHandler.removeCallbacks(danmuRunnable);
        stop = true;

    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        String s = "onStateChanged: " + streamingState;
        // Stream state callbacks from the streaming manager; UI work inside them is posted with
        // runOnUiThread or a main-looper Handler.
        switch (streamingState) {
            case READY:
                // READY starts the push only after AppStatus has seen the app in the foreground at
                // least once.
                if (ISfrist) {
                    startStreaming();
                }
                break;
            case STREAMING:
                // A successful STREAMING state resets the IOERROR counter; when istime is set and
                // time is below 60, the reconnect timers are cancelled and time is reset.
                reconnectCount = 1;
                int a = reconnectCount % 200;
                if (time < 60 && istime) {
                    istime = false;
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    time = 0;
                }
                break;
            case IOERROR:
                // Each IOERROR schedules one startStreaming retry two seconds later on the main
                // thread; this local Handler is separate from the heartbeat field of the same
                // name.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startStreaming();
                    }
                }, 2000);
                reconnectCount++;
                String s1 = "onStateChanged: b==" + reconnectCount;
                // Shows a reconnect toast on counts 60, 120, and so on, skipping 600, which opens
                // the non-cancellable closing dialog instead.
                if (reconnectCount % 60 == 0 && reconnectCount != 600) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "重连中...请检查当前网络环境", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        }
                    });
                }
                if (reconnectCount == 600) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            createClearCatchDialog(ZBActivity.this, "直播已断开,请点击确定退出直播", 4);
                        }
                    });

                }
                break;
            case DISCONNECTED:
                // ismax counts DISCONNECTED events since the last network callback reset it to 0;
                // the first four show a reconnect toast and later ones show nothing.
                ismax = ismax + 1;
                String a1 = "第" + ismax + "次";
                // The session listener is set again on each disconnect so the manager calls
                // onRestartStreamingHandled and the audio-failure handler on this activity.
                mMediaStreamingManager.setStreamingSessionListener(this);
                if (ismax < 4) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "网络异常，重连中...", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });


                }
                if (ismax == 4) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String aa = TAG;
                            ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "网络异常，重连中...", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }

                break;

            default:
                break;
        }
    }

    /**
     * Called by the manager when it can restart the session; the result of startStreaming is
     * returned as whether the restart was handled.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        LogUtils.e(TAG, "onRestartStreamingHandled" + "我在尝试重新连接" + i);
        return mMediaStreamingManager.startStreaming();
    }

    /**
     * Picks the first preview size offered; the list must not be empty, since get(0) throws
     * otherwise.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return list.get(0);
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {

        return 0;
    }

    /**
     * On an audio recording failure, switches to software video encoding and restarts the push,
     * returning true to report the failure as handled.
     */
    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_CODEC);
        mMediaStreamingManager.startStreaming();
        return true;
    }

    /**
     * Screen-bright wake lock acquired once in onResume and released in onDestroy.
     */
    PowerManager.WakeLock mWakeLock;

    /**
     * Sends live status 4 over the socket, takes the wake lock on first resume and resumes the
     * manager's camera and encoder.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // If the socket is not open yet, as on the first resume, this call starts the connection
        // and the status is not sent.
        sendMessage(webSocket, 4, "继续直播");
        if (mWakeLock == null) {
            PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
            mWakeLock.acquire();
        }
        mMediaStreamingManager.resume();
    }

    /**
     * Pauses capture and then sends live status 3, so watchers see the pause notice handled in
     * parseMessage.
     */
    @Override
    protected void onPause() {
        super.onPause();

        mMediaStreamingManager.pause();
        sendMessage(webSocket, 3, "直播暂停");
    }

    /**
     * On the transition to one started instance, starts a chronometer as the session start,
     * reports 0 seconds, and schedules a report every 20 seconds on a new executor.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        String aa = "" + mFinalCount;
        if (mFinalCount == 1) {

            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            //每20秒上报一次观看记录
            serviceTime = Executors.newScheduledThreadPool(10);
            // Reports countNum * 20 seconds and then increments; the third tick, 60 seconds after
            // start, reports 60.
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    String aa = TAG;
                    String bb = "2-00000--------" + countNum * 20;
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, 20, 20, TimeUnit.SECONDS);
        }

    }

    /**
     * When the last started instance stops, reports the chronometer's elapsed whole seconds with
     * the end flag 1 and shuts the executor down.
     */
    @Override
    protected void onStop() {
        super.onStop();

        mFinalCount--;
        livepath = false;


        String aa = "" + mFinalCount;
        if (mFinalCount == 0) {
            if (null != chronometer) {
                chronometer.stop();

                // Elapsed seconds use integer division: a base of 100000 ms and a current
                // elapsedRealtime of 190500 ms give 90 seconds.
                upData((int)((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
                if (null != serviceTime) {
                    serviceTime.shutdown();
                    countNum = 1;
                }

            }

            timer = new Timer();
        }


    }

    /**
     * True only when a running process has this package's name and foreground importance; a null
     * process list counts as background.
     */
    private boolean appOnForeground() {
        List<ActivityManager.RunningAppProcessInfo> tasks = activityManagerss.getRunningAppProcesses();
        if (tasks == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo info : tasks) {
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float v) {
        return false;
    }

    /**
     * 填写心得的对话框
     */
    public void createDialog(final Context con) {

        // Bottom dialog for writing feedback; it is kept in ShareDialog so hiding the keyboard
        // dismisses it, and the submit area ignores blank input.
        ShareDialog = new Dialog(con, R.style.Dialog);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window dialogWindow = ShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        View root = View.inflate(con, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView)root.findViewById(R.id.tv_quxiao);
        TextView tv_put = (TextView)root.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText)root.findViewById(R.id.edi_tv);
        // The emoji filter is applied to the typed text before it reaches the submit check.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        edi_tv.setFocusable(true);
        edi_tv.setFocusableInTouchMode(true);
        edi_tv.requestFocus();
        LinearLayout linear_add = (LinearLayout)root.findViewById(R.id.linear_add);

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog.dismiss();

            }
        });

        // Text is trimmed first, so whitespace-only input counts as empty and shows the
        // empty-feedback toast.
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et_sstring = edi_tv.getText().toString().trim();
                if (et_sstring.length() > 0) {
                    addfell(et_sstring);
                } else {
                    Toast.makeText(ZBActivity.this, "心得不可为空", Toast.LENGTH_SHORT).show();
                }

            }
        });


        dialogWindow.setContentView(root);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();


    }

    /**
     * 提交心得
     *
     * @param msg
     */
    private void addfell(String msg) {
        // Submits feedback with the member and course ids held in MainActivity's static fields;
        // the dialog closes only when the code is 200 and the result is 1, and every other outcome
        // shows the failure toast.
        ApiRetrofit.getInstance().getApiService()
                .saveFeelInfo(MainActivity.memberId, 0, 3, ZBActivity.startliveid, msg, MainActivity.coid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String aa = e.toString() + "==";
                        Toast.makeText(ZBActivity.this, "添加失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> response) {

                        if (200 == response.code) {
                            if (response.body.getResult() == 1) {
                                ShareDialog.dismiss();
                            } else {
                                Toast.makeText(ZBActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ZBActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {


                    }
                });

    }

    /**
     * Both String subscribers in this class receive every String posted on EventBus, including
     * ones this class posts itself; this one handles gift, mute, close and dialog events on the
     * main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        // A gift burst adds seven hearts: three at once, two after 700 ms and two after 1500 ms;
        // none are added while the overlay is swiped away (isgift true).
        if (event.equals("GiftMessage")) {
            if (mHeartLayoutWatch == null) {
                mHeartLayoutWatch = (HeartLayout)findViewById(R.id.heartlayout_watch);
            }
            if (null == mHeartLayoutWatch) {
                ToastUtils.showToast("kog ");
            } else if (!isgift) {
                mHeartLayoutWatch.addFavor();
                mHeartLayoutWatch.addFavor();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeartLayoutWatch.addFavor();
                        mHeartLayoutWatch.addFavor();
                    }
                }, 700);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHeartLayoutWatch.addFavor();
                        mHeartLayoutWatch.addFavor();
                    }
                }, 1500);
                mHeartLayoutWatch.addFavor();
            }
        } else if (event.equals("forbiddenTalkForAllMembers")) {
            // The "canspeak" preference is set true by the forbid events and false by the permit
            // events.
            SharedPreferencesUtils.setParam(this, "canspeak", true);
            ToastCustom toast = ToastCustom.makeText(this, "全员禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            hideSoftKeyboard(this);
        } else if (event.equals("permitTalkForAllMembers")) {
            SharedPreferencesUtils.setParam(this, "canspeak", false);
            ToastCustom toast = ToastCustom.makeText(this, "已恢复发言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            btn_liaotian.setBackgroundResource(R.mipmap.guankan_jianpan);
            btn_liaotian.setEnabled(true);
            editText.setEnabled(true);
            // mIsjinyan is flipped each time this event arrives rather than set to a fixed value.
            if (mIsjinyan) {
                mIsjinyan = false;
            } else {
                mIsjinyan = true;
            }
        } else if (event.equals("permitTalkForAllmanager")) {
            // Besides re-enabling chat, this event updates the manager dialog's mute views when
            // the dialog is showing, since those fields point at the last dialog built.
            SharedPreferencesUtils.setParam(this, "canspeak", false);
            nosetSRC = false;
            ToastCustom toast = ToastCustom.makeText(this, "已恢复发言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            btn_liaotian.setEnabled(true);
            editText.setEnabled(true);
            btn_liaotian.setBackgroundResource(R.mipmap.guankan_jianpan);
            isjy = false;
            // The mute views belong to the most recently built manager dialog, so they are updated
            // only while that dialog is showing.
            if (mDialog != null && mDialog.isShowing()) {
                isjy = false;
                all_jinyan_guan.setVisibility(View.VISIBLE);
                all_jinyan_kai.setVisibility(View.GONE);
                linear_heads.setVisibility(View.VISIBLE);
                tv_alljinyan.setVisibility(View.GONE);
            }
        } else if (event.equals("forbiddenTalkForAllMembersByAdmin")) {
            SharedPreferencesUtils.setParam(this, "canspeak", true);
            // This follow-up post reaches both String subscribers but matches none of their
            // branches.
            EventBus.getDefault().post("forbiddenTalkForAllMembersByAdminad");
            ToastCustom toast = ToastCustom.makeText(this, "全员禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            hideSoftKeyboard(this);
            isjy = true;
            if (mDialog != null && mDialog.isShowing()) {
                all_jinyan_guan.setVisibility(View.GONE);
                all_jinyan_kai.setVisibility(View.VISIBLE);
                linear_heads.setVisibility(View.GONE);
                tv_alljinyan.setVisibility(View.VISIBLE);
            }
        } else if (event.equals("adminCloseLive")) {
            // An admin close ends the live locally: dialogs are dismissed, the push stops, the
            // closed notice is shown and the backend session is ended.
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (null != shutupListDialog) {
                shutupListDialog.isshow();
            }
            mMediaStreamingManager.stopStreaming();
            Closedialog();
            endlive(endurl, ZBActivity.startliveid);
        } else if (event.equals("forbiddenTalkForYou")) {
            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }
        } else if (event.equals("closelive")) {
            // Stops the push, ends the session only for a real id, sends the end status over the
            // socket and clears "canspeak" before finishing.
            mMediaStreamingManager.stopStreaming();
            int smallnum = ZBActivity.startliveid;
            if (-1 != smallnum) {
                endlive(endurl, smallnum);
            }
            sendTeacherCloseLive();
            SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "canspeak", false);
            finish();
        } else if (event.equals("showLivePersonDialog")) {
            new LivePersonDialog().show(getSupportFragmentManager(), "ZBActivity");
        } else if (event.equals("managerCloseLive")) {
            // Opens the non-cancellable type-4 dialog, which ends the live when confirmed.
            createClearCatchDialog(this, "直播已断开,请点击确定退出直播", 4);
        } else if (event.equals("foropenTalkForYou") && mDialog != null && mDialog.isShowing()) {
            // The member-change events refresh the muted-avatar row only while the manager dialog
            // is open.
            getAllBanSpeak();
        }
    }


    /**
     * Turns the locally posted mute requests into type-3 socket commands; "CLOSE_LIVE" finishes
     * the activity.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("CLOSE_LIVE")) {
            finish();
        }
        if (event.equals("SEND_OPEN_SHUTUP_MESSAGE")) {
            //发送开启全员禁言消息
            if (webSocket == null || isCancel) {
                // With no open socket the command is dropped and only a connection attempt is
                // started.
                webSocket();
                return;
            }
            try {
                // status 1 with silentType "all" turns all-member mute on and status 0 below turns
                // it off; parseMessage reads the same fields back.
                JSONObject param = new JSONObject();
                param.put("type", 3);
                param.put("status", 1);
                param.put("silentType", "all");
                param.put("msg", "全员禁言");
                webSocket.send(param.toString());
            } catch (JSONException e) {
                isCancel = true;
            }

        } else if (event.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            //发送解除全员禁言消息
            if (webSocket == null || isCancel) {
                webSocket();
                return;
            }
            try {
                JSONObject param = new JSONObject();
                param.put("type", 3);
                param.put("status", 0);
                param.put("silentType", "all");
                param.put("msg", "解除全员禁言");
                webSocket.send(param.toString());
            } catch (JSONException e) {
                isCancel = true;
            }
        }


    }

    /**
     * Handles single-member mute requests posted as PortEventNoSpeakBean: a system chat notice
     * goes out first, then the type-3 command for that uid.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(PortEventNoSpeakBean portEventNoSpeakBean) {

        // If the socket is not ready, sendCustomNoSpeak starts the connection, and the check below
        // then returns early too, so both messages are dropped.
        if (portEventNoSpeakBean.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            //发送单人禁言的消息
            sendCustomNoSpeak(portEventNoSpeakBean.getMenbername(), portEventNoSpeakBean.getMemberId());
            if (webSocket == null || isCancel) {
                webSocket();
                return;
            }
            try {
                JSONObject param = new JSONObject();
                param.put("type", 3);
                param.put("uid", portEventNoSpeakBean.getMemberId());
                param.put("status", 1);
                param.put("silentType", "sign");
                param.put("msg", "单人禁言");
                webSocket.send(param.toString());
            } catch (JSONException e) {
                isCancel = true;
            }
        } else if (portEventNoSpeakBean.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            //发送单人解除禁言的消息
            sendCustomRemoveSpeak(portEventNoSpeakBean.getMenbername(), portEventNoSpeakBean.getMemberId());
            if (webSocket == null || isCancel) {
                webSocket();
                return;
            }
            try {
                JSONObject param = new JSONObject();
                param.put("type", 3);
                param.put("uid", portEventNoSpeakBean.getMemberId());
                param.put("status", 0);
                param.put("silentType", "sign");
                param.put("msg", "解除单人禁言");
                webSocket.send(param.toString());
            } catch (JSONException e) {
                isCancel = true;
            }

        }


    }

    /**
     * Sends live status 2, which parseMessage on receiving clients treats as the end of the live.
     */
    private void sendTeacherCloseLive() {
        sendMessage(webSocket, 2, "直播结束");

    }

    private void sendTeacherCloseLivestop() {
    }

    private void sendrecoverMessage() {
        EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");
    }

    /**
     * Created while the activity is constructed on the main thread, so heartbeat runs post to the
     * main looper; onDestroy clears all its callbacks.
     */
    final Handler mHandler = new Handler();

    //心跳，每20秒发送一次
    Runnable heartRunnable = new Runnable() {
        // Heartbeat: sends one heartbeat and reposts itself every 20 seconds; startlive removes it
        // before posting, so repeated network callbacks keep a single chain.
        @Override
        public void run() {
            sendHeart();
            mHandler.postDelayed(this, 1000 * 20);
        }
    };

    /**
     * Sends a type -1 heartbeat with the live id; when the socket is closed or failed it starts a
     * new connection instead, so the heartbeat doubles as a 20-second reconnect.
     */
    public void sendHeart() {
        if (webSocket == null || isCancel) {
            webSocket();
        } else {
            try {
                JSONObject param = new JSONObject();
                param.put("type", -1);
                param.put("liveId", ZBActivity.startliveid);
                param.put("msg", "");
                webSocket.send(param.toString());
                CsUtil.e("发送心跳成功");
            } catch (JSONException e) {
                CsUtil.e("发送心跳失败");
                isCancel = true;
            }
        }
    }

    /**
     * Opens the message socket once; while the field is non-null, even before the connection
     * opens, further calls return at once.
     */
    public void webSocket() {
        if (webSocket != null) return;
        OkHttpClient client;
        // Each connection builds its own client with three-second read, write and connect
        // timeouts.
        client = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
        // The URL is the "backend.url" property or the default base, plus the live and member ids
        // as query parameters, for example "message/live2?liveid=42&uid=7".
        Request request = new Request.Builder()
                .url(System.getProperty("backend.url", "ws:/203.0.113.10:11380/") + "message/live2?liveid=" + startliveid + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                .build();
        // Listener callbacks run on OkHttp's threads, so parseMessage posts view changes with
        // runOnUiThread.
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            /**
             * Socket 连接失败
             * @param webSocket
             * @param t
             * @param response
             */
            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                String aa = "Socket:连接失败" + t;
                // The callback's socket parameter shadows the field, so the field is cleared
                // through ZBActivity.this to let the next sender or heartbeat reconnect.
                webSocket.cancel();
                ZBActivity.this.webSocket = null;
                isCancel = true;
            }

            /**
             * Socket 消息
             * @param webSocket
             * @param text
             */
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                String aa = "Socket 信息:" + text;
                if (!TextUtils.isEmpty(text)) {
                    try {
                        // A top-level JSON object is parsed directly; for an array only its first
                        // element is parsed, and parse errors are logged and dropped.
                        Object json = new JSONTokener(text).nextValue();
                        if (json instanceof JSONObject) {
                            parseMessage((JSONObject)json);
                        } else if (json instanceof JSONArray) {
                            JSONArray dataAry = (JSONArray)json;
                            if (dataAry != null && dataAry.length() > 0) {
                                JSONObject param = dataAry.optJSONObject(0);
                                parseMessage(param);
                            }
                        }
                    } catch (Exception e) {
                        CsUtil.e("Socket 解析错误:" + e.getMessage());
                    }
                }
            }

            /**
             * Socket 消息 二进制
             * @param webSocket
             * @param bytes
             */
            @Override
            public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                String aa = "Socket 信息二进制" + bytes;
            }

            /**
             * Socket 连接
             * @param webSocket
             * @param response
             */
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // Marks the socket usable and announces live status 1 through the socket passed to
                // this callback.
                isCancel = false;
                sendMessage(webSocket, 1, "直播开始");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {

            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {

            }
        });
        // Shutting the dispatcher's executor after the connect call was enqueued lets that call
        // run while this per-connection client accepts no further calls.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * 发送直播状态消息
     *
     * @param msContent
     */
    public void sendMessage(WebSocket webSocket, final int type, String msContent) {
        // The webSocket parameter shadows the field; callers pass either the field or the socket
        // given to onOpen, and a null socket or isCancel starts a connection instead of sending.
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject param = new JSONObject();
            // Status payloads are type 2; the values used here are 1 start, 2 end, 3 pause and 4
            // resume, matching the branches in parseMessage.
            param.put("type", 2);
            param.put("liveId", startliveid);
            param.put("status", type);
            param.put("msg", msContent);
            webSocket.send(param.toString());
        } catch (JSONException e) {
        }

    }

    /**
     * Disconnect counter used by onStateChanged; each network-receiver callback resets it to 0.
     */
    private int ismax = 0;

    /**
     * 处理服务器返回的消息
     *
     * @param json
     */
    public void parseMessage(JSONObject json) {
        // Dispatches on the "type" field: 1 chat and system notices, 3 mute commands, 0 a count
        // with no visible effect, and 2 live status; it runs on the socket thread.
        if (json == null) {
            return;
        }
        final int type = json.optInt("type");
        String aa = "Socket数据解析" + type;
        //1是聊天消息
        if (type == 1) {
            // optInt and optString return 0 and "" for missing fields, so a message without
            // msMsgtype is treated as ordinary chat.
            final int msMsgtype = json.optInt("msMsgtype");
            final String msContent = json.optString("msContent");
            final int msId = json.optInt("msId");
            final String msUsername = json.optString("msUsername");
            // Type 4 marks system notices, told apart by their msContent text.
            if (msMsgtype != 4) {//4为系统消息
                final String msMemberid = json.optString("msMemberid");
                // Messages from this member are skipped because the sender already added its own
                // echo; a missing msMemberid gives "" and Integer.parseInt below throws, which
                // onMessage's catch logs.
                if (!msMemberid.equals(ExamAdminApplication.sharedPreferences.readMemberId())) {//自己发的消息不再重复显示
                    final int msSecond = json.optInt("msSecond");
                    final long msCreatedon = json.optLong("msCreatedon");
                    final String msUserheadpic = json.optString("msUserheadpic");
                    final MessageListBody mTextMsgBody = new MessageListBody();
                    mTextMsgBody.setMsId(msId + "");
                    mTextMsgBody.setMsUsername(msUsername);
                    mTextMsgBody.setMsUserheadpic(msUserheadpic);
                    mTextMsgBody.setMsCreatedon(msCreatedon);
                    mTextMsgBody.setMsSecond(msSecond);
                    mTextMsgBody.setMsMemberid(Integer.parseInt(msMemberid));
                    mTextMsgBody.setMsMsgtype(msMsgtype);
                    mTextMsgBody.setMsContent(msContent);
                    mTextMsgBody.setSendmsgState(1);
                    // Adapter changes are posted to the UI thread because RecyclerView must be
                    // updated there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (chaLiveAdapter != null) {
                                chaLiveAdapter.addItem(chaLiveAdapter.getItemCount(), mTextMsgBody);
                            }
                            if (mRecyclerViewMsg != null && msgList != null) {
                                mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                            }
                        }
                    });
                }

            } else if (msContent.equals("进入消息")) {

                // Entry and exit notices go to the banner queue only, where danmuRunnable picks
                // them up in its next three-second cycle.
                MessageListBody mTextMsgBody = new MessageListBody();
                mTextMsgBody.setMsId(UUID.randomUUID() + "");
                mTextMsgBody.setMsUsername("系统消息");
                mTextMsgBody.setMsContent(msUsername + "进入了直播间");
                danmuList.add(mTextMsgBody);

            } else if (msContent.equals("退出消息")) {

                MessageListBody mTextMsgBody = new MessageListBody();
                mTextMsgBody.setMsId(UUID.randomUUID() + "");
                mTextMsgBody.setMsUsername("系统消息");
                mTextMsgBody.setMsContent(msUsername + "退出了直播间");
                danmuList.add(mTextMsgBody);


            } else if (msContent.equals("单人禁言")) {
                // Single-member mute notices are appended straight to msgList, the adapter's list,
                // and only a scroll is posted.
                MessageListBody mTextMsgBody = new MessageListBody();
                mTextMsgBody.setMsId(UUID.randomUUID() + "");
                mTextMsgBody.setMsUsername("系统消息 ");
                mTextMsgBody.setMsContent(msUsername + "被禁言");
                msgList.add(mTextMsgBody);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerViewMsg != null && msgList != null) {
                            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                        }
                    }
                });
            } else if (msContent.equals("单人解除禁言")) {
                MessageListBody mTextMsgBody = new MessageListBody();
                mTextMsgBody.setMsId(UUID.randomUUID() + "");
                mTextMsgBody.setMsUsername("系统消息 ");
                mTextMsgBody.setMsContent(msUsername + "解除了禁言");
                msgList.add(mTextMsgBody);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerViewMsg != null && msgList != null) {
                            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                        }
                    }
                });
            } else if (msContent.equals("礼物消息")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null == mHeartLayoutWatch) {
                            LogUtils.e("mHeartLayoutWatch==", "空");
                        } else {
                            // A gift notice from the socket adds six hearts at once, with no
                            // isgift check.
                            for (int i = 0; i < 6; i++) {
                                mHeartLayoutWatch.addFavor();
                            }
                        }
                    }
                });
            }
        }
        //禁言
        else if (type == 3) {
            // Single-member ("sign") commands change nothing here; all-member commands update the
            // flag and add a chat notice, and status values other than 0 and 1 are ignored.
            String silentType = json.optString("silentType");
            int status = json.optInt("status");
            if (silentType.equals("all")) {
                // For helpers and speakers the flag is also set immediately on the socket thread,
                // before the UI-thread update below.
                if (isHelp == 1 || liIsSpeaker == 1) {
                    if (status == 0) {
                        isAllSpeakState = false;
                    } else if (status == 1) {
                        isAllSpeakState = true;
                    }
                }
                // Status 0 posts "mute off" and status 1 "mute on"; in both cases the UI runnable
                // sets isAllSpeakState whatever the role.
                if (status == 0) {
                    MessageListBody mTextMsgBody = new MessageListBody();
                    mTextMsgBody.setMsId(UUID.randomUUID() + "");
                    mTextMsgBody.setMsUsername("系统消息 ");
                    mTextMsgBody.setMsContent("关闭了全员禁言");
                    msgList.add(mTextMsgBody);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isAllSpeakState = false;
                            if (mRecyclerViewMsg != null && msgList != null) {
                                mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                            }
                        }
                    });
                } else if (status == 1) {
                    MessageListBody mTextMsgBody = new MessageListBody();
                    mTextMsgBody.setMsId(UUID.randomUUID() + "");
                    mTextMsgBody.setMsUsername("系统消息 ");
                    mTextMsgBody.setMsContent("开启了全员禁言");
                    msgList.add(mTextMsgBody);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isAllSpeakState = true;
                            if (mRecyclerViewMsg != null && msgList != null) {
                                mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                            }

                        }
                    });
                }
            } else if (silentType.equals("sign")) {

            }
        } else if (type == 0) {
            // The count is read and discarded, and the posted runnable is empty.
            json.optInt("num");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
        //直播状态
        else if (type == 2) {
            // Status 3 shows a pause toast while a socket exists; status 2 ends the live as an
            // admin close does, and statuses 1 and 4 post empty runnables.
            final int status = json.optInt("status");
            if (status == 3) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webSocket != null) {
                            ToastUtils.showToast(mContext, "主播暂时离开，请稍等片刻");
                        }
                    }
                });
            } else if (status == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "直播已结束");
                        if (null != mDialog && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        if (null != shutupListDialog) {
                            shutupListDialog.isshow();
                        }
                        String aa = TAG;
                        mMediaStreamingManager.stopStreaming();
                        Closedialog();
                        endlive(endurl, ZBActivity.startliveid);
                    }
                });
            } else if (status == 1) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else if (status == 4) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        }
    }

    /**
     * 关闭对话框
     **/
    private void Closedialog() {
        // Shows the "live closed" dialog; its right button dismisses it and finishes the activity.
        final CloseliveDialog downLoadDialog = new CloseliveDialog(this);
        downLoadDialog.show();
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();
                finish();

            }
        });
    }

    /**
     * Loads saved chat history; only a 200 response is used, the list is reversed in place before
     * being appended, and the view then scrolls to the last row.
     */
    private void getAudioMsgList(int msgClassId, final int sign, int countNums, final int timeTip, String memberId) {
        ApiRetrofit.getInstance().getApiService()
                .getAudioMsgList(msgClassId, 1, sign, countNums, timeTip, memberId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<MsgListSocketBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String aa = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<MsgListSocketBean> response) {
                        String aa = response.code + "==";
                        if (response.code == 200) {
                            // Reversal changes the response's list itself, so the adapter receives
                            // the entries in the opposite order from the server reply.
                            Collections.reverse(response.body.getResult());
                            if (chaLiveAdapter != null) {
                                chaLiveAdapter.addItems(response.body.getResult(), response.body.getResult().size());
                                mRecyclerViewMsg.scrollToPosition(chaLiveAdapter.getItemCount() - 1);
                            }
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 确认对话框
     * i: 1 移动网络提示, 2 结束直播, 3 提示后退出, 4 直播断开
     */
    public void createClearCatchDialog(Context context, String msg, final int i) {

        // Confirm dialog with four modes picked by i; mShareDialog is replaced on each call, so
        // onDestroy dismisses only the latest one.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);

        // Mode 4 cannot be dismissed with back or an outside tap, so the only way out is its
        // confirm button; the other modes allow back.
        if (i == 4) {
            mShareDialog.setCancelable(false);
        } else {
            mShareDialog.setCancelable(true);
        }
        Window window = mShareDialog.getWindow();//设置window属性
        window.setGravity(Gravity.CENTER); //设置对话框的位置
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView)view.findViewById(R.id.te_1);
        TextView rigth = (TextView)view.findViewById(R.id.tv_dialog_rigth);
        TextView left = (TextView)view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout)view.findViewById(R.id.linear_closezb);
        RelativeLayout relat_quxiao = (RelativeLayout)view.findViewById(R.id.rl_cancel);
        RelativeLayout relat_queding = (RelativeLayout)view.findViewById(R.id.rl_ok);
        // Mode 1 asks whether to stream over a mobile network: the left "exit" area ends the live
        // and finishes, the right "continue" area starts streaming.
        if (i == 1) {
            te_1.setText(msg);
            rigth.setText("继续");
            left.setText("退出");
            // relat_quxiao is labelled "退出" in this mode, so it runs the full exit: stop the push,
            // cancel timers, end the session and send status 2.
            relat_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    mMediaStreamingManager.stopStreaming();
                    stop = true;
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    if (task != null) {
                        task.cancel();
                    }
                    endlive(endurl, ZBActivity.startliveid);
                    sendTeacherCloseLive();
                    finish();
                }
            });
            // Continue starts the push, enables the controls and attaches swipe gestures as the
            // Wi-Fi branch does, but leaves isstart and the clock tick untouched.
            relat_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // startStreaming is called on a new thread so the click handler does not wait
                    // on it.
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            if (mMediaStreamingManager != null) {
                                mMediaStreamingManager.startStreaming();

                            }
                        }
                    };
                    new Thread(r).start();
                    mShareDialog.dismiss();
                    isbegin = true;
                    my_allrelative.setOnTouchListener(new MyGestureListener(ZBActivity.this));


                    relat_big.setLongClickable(true);
                    relat_big.setOnTouchListener(new MyGestureListener(ZBActivity.this));
                    ralative_list_live_chat.setLongClickable(true);
                    ralative_list_live_chat.setOnTouchListener(new MyGestureListener(ZBActivity.this));
                    relative_tubiao.setLongClickable(true);
                    relative_tubiao.setOnTouchListener(new MyGestureListener(ZBActivity.this));

                }
            });
        }
        // Mode 2 is the end-live confirmation, showing the closing layout instead of the message
        // text.
        if (i == 2) {
            te_1.setVisibility(View.GONE);
            linear_closezb.setVisibility(View.VISIBLE);
            rigth.setText("确定");
            left.setText("取消");
            relat_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();

                }
            });
            relat_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    mMediaStreamingManager.stopStreaming();
                    int smallnum = ZBActivity.startliveid;
                    // endlive is skipped when no live id was passed in, but the status-2 socket
                    // message is still sent.
                    if (-1 != smallnum) {
                        endlive(endurl, ZBActivity.startliveid);
                    }
                    sendTeacherCloseLive();
                    SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "canspeak", false);
                    finish();
                }
            });
        }
        // Mode 3 shows a message with a single confirm that stops the push, ends the session and
        // finishes.
        if (i == 3) {
            te_1.setText(msg);
            relat_quxiao.setVisibility(View.GONE);
            rigth.setText("确定");
            relat_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stop = true;
                    mShareDialog.dismiss();
                    mMediaStreamingManager.stopStreaming();
                    endlive(endurl, ZBActivity.startliveid);
                    finish();

                }
            });
        }
        // Mode 4 is the disconnected notice; closelive changes back-key handling and isshow stops
        // AppStatus from stacking another copy.
        if (i == 4) {
            closelive = true;
            isshow = false;
            te_1.setText(msg);
            relat_quxiao.setVisibility(View.GONE);
            rigth.setText("确定");
            // Confirm restores isshow, stops the AppStatus loop and the push, ends the session,
            // clears "canspeak" and finishes.
            relat_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isshow = true;
                    stop = true;
                    if (task != null) {
                        task.cancel();
                    }
                    mMediaStreamingManager.stopStreaming();
                    if (-1 != ZBActivity.startliveid) {
                        boolean isresh = istime;
                    }
                    endlive(endurl, ZBActivity.startliveid);
                    mShareDialog.dismiss();

                    SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "canspeak", false);
                    finish();

                }
            });
        }
        // The layout is set on the window and stretched to full width before the dialog is shown.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    /**
     * 每秒检查一次应用是否在前台
     */
    private class AppStatus implements Runnable {
        /**
         * Polls once a second until stop is set: a foreground poll resets the background count and
         * allows READY to start streaming, while each background poll increments the count and
         * calls startStreaming.
         */
        @Override
        public void run() {
            backgroundCount = 0;
            // Clears stop when the loop starts, so a stop set before the thread ran does not end
            // it.
            stop = false;
            while (!stop) {
                try {
                    if (appOnForeground()) {
                        backgroundCount = 0;
                        ISfrist = true;
                        LogUtils.e("TAG", "当前App处于前台");
                    } else {
                        isfristshow = false;
                        backgroundCount++;
                        // The dialog fires at exactly 1200 consecutive background polls, about 20
                        // minutes at one poll per second, and only while no type-4 dialog is
                        // already shown.
                        if (backgroundCount == 1200) {


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isshow) {
                                        createClearCatchDialog(ZBActivity.this, "直播已断开,请点击确定退出直播", 4);
                                        mMediaStreamingManager.stopStreaming();
                                        sendTeacherCloseLivestop();
                                    }
                                }
                            });

                        }
                        // startStreaming is called from this background thread on every background
                        // poll, including the one that raises the dialog.
                        startStreaming();
                        LogUtils.e("TAG", "当前App处于后台" + backgroundCount);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Null-checked because READY, IOERROR retries and AppStatus can call this before the manager
     * exists.
     */
    protected void startStreaming() {
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.startStreaming();
        }

    }


    /**
     * Swipe handling attached to the overlay containers once streaming begins: a left swipe slides
     * the overlay out, a right swipe brings it back.
     */
    private class MyGestureListener extends GestureListener {
        public MyGestureListener(Context context) {
            super(context);
        }

        @Override
        public boolean left() {
            // Height 0 here hides the input panel fully, unlike the 1-pixel collapse used
            // elsewhere, and the keyboard is hidden through the focused view.
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);

            InputMethodManager m = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            isrigth = true;
            // The slide-out runs only while isleft is true, so repeated left swipes do not restart
            // it; each panel moves 1500 pixels left over 300 ms.
            if (isleft) {
                valueAnimator = ObjectAnimator.ofFloat(my_allrelative, "translationX", 0, -1500, -1500);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator1 = ObjectAnimator.ofFloat(ralative_list_live_chat, "translationX", 0, -1500, -1500);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();
                valueAnimator2 = ObjectAnimator.ofFloat(relative_tubiao, "translationX", 0, -1500, -1500);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();
                isleft = false;
            }
            // isgift suppresses gift hearts from the EventBus gift event while the overlay is out,
            // and close_btn1 gives an end-live button in that state.
            isgift = true;
            islefthua = true;
            close_btn1.setVisibility(View.VISIBLE);
            return super.left();
        }

        @Override
        public boolean right() {
            isgift = false;
            islefthua = false;
            isleft = true;
            // The slide-back runs only after a slide-out; valueAnimator is reused for all three
            // animators, so the field ends up holding the last one.
            if (isrigth) {
                valueAnimator = ObjectAnimator.ofFloat(my_allrelative, "translationX", -1500, -1500, 0);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator = ObjectAnimator.ofFloat(ralative_list_live_chat, "translationX", -1500, -1500, 0);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator = ObjectAnimator.ofFloat(relative_tubiao, "translationX", -1500, -1500, 0);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                isrigth = false;
            }
            isgift = false;
            // The chat list visibility is restored from the current chat toggle.
            if (mIsdanmu) {
                mRecyclerViewMsg.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewMsg.setVisibility(View.GONE);

            }
            close_btn1.setVisibility(View.GONE);
            return super.right();
        }


    }

    /**
     * 前后摄像头切换
     **/
    private class Switcher implements Runnable {

        /**
         * Cycles to the next camera and asks the manager to switch.
         */
        @Override
        public void run() {
            // The index wraps at the device's camera count: with two cameras it alternates 0, 1,
            // 0, and with three it runs 0, 1, 2, 0.
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();

            // Whichever facing's ordinal equals the new index, the other facing is requested; an
            // index matching neither requests the third camera.
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            String aa = TAG;
            String bb = "switchCamera:" + String.valueOf(facingId);
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    /**
     * Sends one watch-time record: mun is the total seconds so far, time the formatted timestamp,
     * and is 0 for periodic and opening reports or 1 for the final one.
     */
    private void upData(int mun, String time, int is) {
        WatchUpBean watchUpBean = new WatchUpBean();

        watchUpBean.setWhPartid(startliveid);
        watchUpBean.setWhClassId(0);

        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(mun);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(time);
        watchUpBean.setWhIsEnd(is);

        String s = "" + watchUpBean.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is the Gson serialisation of the bean, posted as application/json; the
        // JSONObject built above is not part of the request.
        String s1 = new Gson().toJson(watchUpBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s1);
        ApiRetrofit.getInstance().getApiService().addWatchClass(body)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        String aa = "失败" + e;
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {

                        if (response.body.isResult()) {
                            String aa = TAG;
                        } else {
                            String aa = TAG;
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    /**
     * 管理中心弹窗
     */
    private void createManagerDialog() {
        // Rebuilds the manager dialog from a fresh layout on every open and rebinds the view
        // fields, so the EventBus handlers that check mDialog.isShowing() act on this dialog's
        // views.
        imageViewList.clear();
        final View root = LayoutInflater.from(this).inflate(R.layout.manage_dialog, null);

        linear_close = (RelativeLayout)root.findViewById(R.id.linear_close);
        relat_finish = (RelativeLayout)root.findViewById(R.id.relat_finish);
        relat_jintou = (RelativeLayout)root.findViewById(R.id.relat_jintou);
        linear_watch_det = (RelativeLayout)root.findViewById(R.id.linear_watch_det);
        tv_alljinyan = (TextView)root.findViewById(R.id.tv_alljinyan);
        view_line = root.findViewById(R.id.view_line);

        linear_heads = (LinearLayout)root.findViewById(R.id.linear_heads);

        relat_ligth = (RelativeLayout)root.findViewById(R.id.relat_ligth);
        relat_meiyan = (RelativeLayout)root.findViewById(R.id.relat_meiyan);

        tv_finish = (TextView)root.findViewById(R.id.tv_finish);
        tv_jieshuzhibo = (TextView)root.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = (LinearLayout)root.findViewById(R.id.rela_guanli);
        meiyan_guan = (ImageView)root.findViewById(R.id.meiyan_guan);
        meiyan_kai = (ImageView)root.findViewById(R.id.meiyan_kai);
        tv_qianzhi = (TextView)root.findViewById(R.id.tv_qianzhi);
        tv_houzhi = (TextView)root.findViewById(R.id.tv_houzhi);

        linear_qianzhi = (LinearLayout)root.findViewById(R.id.linear_qianzhi);
        linear_houzhi = (LinearLayout)root.findViewById(R.id.linear_houzhi);
        ligth_guan = (ImageView)root.findViewById(R.id.ligth_guan);
        ligth_kai = (ImageView)root.findViewById(R.id.ligth_kai);
        all_jinyan_guan = (ImageView)root.findViewById(R.id.all_jinyan_guan);
        all_jinyan_kai = (ImageView)root.findViewById(R.id.all_jinyan_kai);
        // Mute icons and the avatar row versus the "all muted" label follow the static flag as it
        // stands when the dialog is built.
        if (isAllSpeakState) {
            all_jinyan_guan.setVisibility(View.GONE);
            all_jinyan_kai.setVisibility(View.VISIBLE);
        } else {
            all_jinyan_guan.setVisibility(View.VISIBLE);
            all_jinyan_kai.setVisibility(View.GONE);
        }

        // The beauty icons reflect the static ismeiyan, so the filter state chosen earlier is
        // shown again.
        if (ismeiyan) {
            meiyan_guan.setVisibility(View.GONE);
            meiyan_kai.setVisibility(View.VISIBLE);
        } else {
            meiyan_guan.setVisibility(View.VISIBLE);
            meiyan_kai.setVisibility(View.GONE);
        }

        //默认是前置摄像
        if (isqianzhi == true) {

            // On the front camera the flash shows as off; on the back camera the "on" icon is
            // shown whether or not isligth is set.
            ligth_guan.setVisibility(View.VISIBLE);
            ligth_kai.setVisibility(View.GONE);
        } else {
            if (isligth) {
                ligth_guan.setVisibility(View.GONE);
                ligth_kai.setVisibility(View.VISIBLE);
            } else {
                ligth_guan.setVisibility(View.GONE);
                ligth_kai.setVisibility(View.VISIBLE);
            }


        }
        // The selected camera label is coloured and its panel shown, with the other panel hidden.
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
        if (isAllSpeakState) {
            linear_heads.setVisibility(View.GONE);
            tv_alljinyan.setVisibility(View.VISIBLE);

        } else {
            linear_heads.setVisibility(View.VISIBLE);
            tv_alljinyan.setVisibility(View.GONE);
        }
        iamg_1 = (ImageView)root.findViewById(R.id.iamg_1);
        iamg_2 = (ImageView)root.findViewById(R.id.iamg_2);
        iamg_3 = (ImageView)root.findViewById(R.id.iamg_3);
        iamg_4 = (ImageView)root.findViewById(R.id.iamg_4);
        iamg_5 = (ImageView)root.findViewById(R.id.iamg_5);
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);

        // The avatar request runs before the dialog is shown; its callback fills the slots on the
        // main thread.
        getAllBanSpeak();


        // The handler reads mDialog when clicked, by which time the field holds the dialog created
        // below.
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog.isShowing()) {

                    mDialog.dismiss();
                }


            }
        });

        // Bottom-aligned, full-width dialog with zero decor padding.
        mDialog = new Dialog(ZBActivity.this, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        getWindowManager().getDefaultDisplay();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mDialog.setContentView(root);
        mDialog.show();

        // Both mute icons open the same confirmation, which reads isAllSpeakState to decide the
        // direction.
        all_jinyan_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                not_talk();
            }
        });


        all_jinyan_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                not_talk();


            }
        });

        tv_alljinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "已全部禁言", Toast.LENGTH_SHORT).show();

            }
        });

        // The list dialog is created with the live id; the instance is kept so the live-end paths
        // can call isshow() on it.
        rela_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shutupListDialog = new ShutupListDialog(ZBActivity.this, startliveid, true);

            }
        });

        // Turning the flash off works only on the back camera; it posts "closelight" for other
        // subscribers and switches the torch off.
        ligth_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (!isqianzhi) {
                    isligth = false;
                    ligth_kai.setVisibility(View.GONE);
                    ligth_guan.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post("closelight");
                    closeLight();

                }
            }
        });

        // On the back camera (ISBack) the toast and icons follow isOpen, then a background thread
        // flips the torch: with isOpen false it turns the light on and isOpen becomes true; with
        // the front camera only a toast is shown.
        ligth_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isqianzhi) {

                    isligth = true;
                    if (ISBack) {
                        if (isOpen || !ISBack) {
                            //关灯
                            ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "已关闭闪光灯", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                            btn_shanguang.setBackgroundResource(R.mipmap.jiangshi_shanguangdeng);


                        } else {
                            ligth_kai.setVisibility(View.VISIBLE);
                            ligth_guan.setVisibility(View.GONE);
                            ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "已开启闪光灯", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            btn_shanguang.setBackgroundResource(R.mipmap.jiangshi_shanguangdeng_on);
                        }
                    } else {
                        ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "只有后置摄像头才能打开闪光灯", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    // The torch call runs on a new thread so the click handler does not wait on
                    // the camera.
                    if (ISBack) {

                        Runnable r = new Runnable() {
                            @Override
                            public void run() {
                                if (isOpen || !ISBack) {
                                    closeLight();


                                } else {
                                    openLight();

                                }
                            }
                        };
                        new Thread(r).start();
                    }
                } else {
                    ToastCustom toast = ToastCustom.makeText(mContext, "只有后置摄像头才能打开闪光灯", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }
            }


        });
        // Back-camera button: ISBack is flipped on every tap, turning the light off when it was
        // set, and each tap also schedules a Switcher run that advances to the next camera index.
        tv_houzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isqianzhi = false;
                tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
                tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                linear_qianzhi.setVisibility(View.GONE);
                linear_houzhi.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("openhouzhi");

                if (ISBack) {
                    ISBack = false;
                    closeLight();
                } else {
                    ISBack = true;

                }

                // Removing a pending switch first means quick repeated taps within 100 ms lead to
                // one switch.
                mCameraSwitchBtn.removeCallbacks(mSwitcher);//摄像头切换
                mCameraSwitchBtn.postDelayed(mSwitcher, 100);


            }
        });

        // Front-camera button: the labels and flash icons always update, but the camera switch and
        // light-off run only when ISBack was set; otherwise it returns early.
        tv_qianzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isqianzhi = true;
                isligth = false;
                tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
                linear_qianzhi.setVisibility(View.VISIBLE);
                linear_houzhi.setVisibility(View.GONE);
                ligth_kai.setVisibility(View.GONE);
                ligth_guan.setVisibility(View.VISIBLE);
                //前置
                if (ISBack) {
                    ISBack = false;
                    btn_shanguang.setBackgroundResource(R.mipmap.jiangshi_shanguangdeng);
                    closeLight();

                } else {
                    return;


                }
                mCameraSwitchBtn.removeCallbacks(mSwitcher);//摄像头切换
                mCameraSwitchBtn.postDelayed(mSwitcher, 100);


            }
        });

        // Turns the beauty filter off through the manager and records the state in the static
        // flag.
        meiyan_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ismeiyan = false;
                meiyan_guan.setVisibility(View.VISIBLE);
                meiyan_kai.setVisibility(View.GONE);
                mMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "关闭美颜", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });


        // Turns the beauty filter on; the toast is shown before the filter call.
        meiyan_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ismeiyan = true;
                meiyan_guan.setVisibility(View.GONE);
                meiyan_kai.setVisibility(View.VISIBLE);
                ToastCustom toast = ToastCustom.makeText(ZBActivity.this, "开启美颜", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                mMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
            }
        });
        // The end-live entry in the manager dialog opens the same mode-2 confirmation as the close
        // buttons.
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClearCatchDialog(ZBActivity.this, "您确定要结束直播吗？", 2);
            }
        });


    }

    /**
     * Converts dp to pixels, rounding to nearest: 50 dp at density 2.75 gives 137.5 + 0.5 = 138
     * pixels.
     */
    private int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }

    /**
     * 开始直播
     *
     * @param url
     * @param str
     */
    private void startlive(String url, int str) {

        // Starts the session at url/id; on a 200 reply it creates and registers the network
        // receiver, whose callbacks start streaming, the socket and the heartbeat.
        ApiRetrofit.getInstance().getApiService()
                .startlive(url + "/" + str)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String aa = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {

                        String aa = response.body + "==";
                        String bb = response.code + "==";
                        // Any code other than 200 shows the failure toast and leaves the receiver
                        // unregistered, so no stream, socket or heartbeat is started.
                        if (200 != response.code) {
                            ToastUtils.showToast(mContext, "开启直播失败");
                            return;
                        }

                        // Each network callback records the flag: 1 starts the push and the live
                        // UI directly, 2 asks through the mobile-network dialog, and 3 only resets
                        // the disconnect counter; every callback then ensures the socket and
                        // reschedules the heartbeat.
                        networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                            @Override
                            public void isduankai(int flag) {
                                ISwifi = flag;
                                if (flag == 1) {
                                    //wifi连接
                                    LogUtils.e(TAG, ISwifi + "当前wifi网络");
                                    if (mMediaStreamingManager != null) {
                                        String cc = TAG;
                                        // isstart and isbegin are set here, which switches the
                                        // back key to confirmation and enables the live-only
                                        // buttons.
                                        isstart = true;
                                        mMediaStreamingManager.startStreaming();
                                        realt_start.setVisibility(View.GONE);
                                        linear_time.setVisibility(View.VISIBLE);

                                        my_allrelative.setLongClickable(true);
                                        isbegin = true;
                                        my_allrelative.setOnTouchListener(new MyGestureListener(ZBActivity.this));
                                        relat_big.setLongClickable(true);
                                        relat_big.setOnTouchListener(new MyGestureListener(ZBActivity.this));

                                        ralative_list_live_chat.setLongClickable(true);
                                        ralative_list_live_chat.setOnTouchListener(new MyGestureListener(ZBActivity.this));
                                        relative_tubiao.setLongClickable(true);
                                        relative_tubiao.setOnTouchListener(new MyGestureListener(ZBActivity.this));

                                        // Removing before posting keeps one clock tick chain when
                                        // the receiver fires more than once.
                                        handler.removeCallbacks(runnable);
                                        handler.postDelayed(runnable, 1000);
                                    } else {
                                        LogUtils.e(TAG, "mMediaStreamingManager==null");
                                    }
                                    ismax = 0;


                                } else if (flag == 2) {
                                    // The mobile branch hides the start panel and leaves streaming
                                    // to the dialog's continue button.
                                    ismax = 0;
                                    LogUtils.e(TAG, ISwifi + "当前4g网络");
                                    realt_start.setVisibility(View.GONE);
                                    createClearCatchDialog(ZBActivity.this, "是否继续使用2G/3G/4G/5G网络进行直播？", 1);
                                } else if (flag == 3) {
                                    ismax = 0;

                                }
                                // webSocket() returns at once when a connection already exists, so
                                // only the first callback opens one.
                                webSocket();
                                // The heartbeat's first run is 20 seconds after this callback.
                                mHandler.removeCallbacks(heartRunnable);
                                mHandler.postDelayed(heartRunnable, 1000 * 20);
                                LogUtils.e(TAG, "ISwifi" + ISwifi);


                            }
                        });
                        //注册对网络的监听
                        registerReceiver(networkConnectChangedReceiver, filter);

                    }

                    @Override
                    public void onCompleted() {


                    }
                });
    }

    private void endlive(String url, int str) {

        // Ends the session at url/id/1; the reply is only read into a local, so a failure here
        // does not stop the finish that follows in the callers.
        ApiRetrofit.getInstance().getApiService()
                .endlive(url + "/" + str + "/" + "1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String aa = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        String aa = response.code + "==";
                    }

                    @Override
                    public void onCompleted() {


                    }
                });
    }


    private void getAllBanSpeak() {

        // Requests the first page of up to five muted members for this live, matching the five
        // avatar slots.
        ApiRetrofit.getInstance().getApiService()
                .getAllBanSpeak(startliveid + "", 0, null, 1, 5)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> response) {
                        if (200 == response.code) {
                            List<ShutUpBean.BodyBean.ResultBean> result = response.body.getResult();
                            String aa = TAG;
                            String bb = "onNext: " + result.size();
                            // Avatars are loaded by result position into imageViewList, which
                            // holds the five slots from the current manager dialog.
                            for (int i = 0; i < result.size(); i++) {
                                GlideDownLoadImage.getInstance().myloadCircleImage(result.get(i).getHeadPic(),
                                        imageViewList.get(i));
                            }

                        }
                    }
                });
    }

    /**
     * 发送单人禁言消息
     */
    public void sendCustomNoSpeak(String menberName, int userid) {
        // Without an open socket the notice is dropped and a connection is started.
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("type", 1);
            param.put("msUsername", menberName);
            param.put("msMemberid", userid);
            // msMsgtype 4 with content "单人禁言" is a system notice; receivers handle it in
            // parseMessage's system branch and show "<name>被禁言".
            param.put("msMsgtype", 4);
            param.put("msContent", "单人禁言");
            webSocket.send(param.toString());
            CsUtil.e("发送单人禁言成功");
        } catch (JSONException e) {
            CsUtil.e("发送单人禁言失败");
            isCancel = true;
        }
    }

    /**
     * 发送单人解除禁言消息
     */
    public void sendCustomRemoveSpeak(String menberName, int userid) {
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject param = new JSONObject();
            param.put("type", 1);
            param.put("msUsername", menberName);
            param.put("msMemberid", userid);
            param.put("msMsgtype", 4);
            param.put("msContent", "单人解除禁言");
            webSocket.send(param.toString());
            CsUtil.e("发送单人解除禁言消息成功");
        } catch (JSONException e) {
            CsUtil.e("发送单人解除禁言消息失败");
            isCancel = true;
        }
    }


    //全员禁言的确认弹窗
    private void not_talk() {
        // Confirmation for all-member mute; the title depends on whether mute is currently on.
        final MyliveDialog downLoadDialog = new MyliveDialog(mContext);
        downLoadDialog.show();
        if (!isAllSpeakState) {

            downLoadDialog.setTitle("开启全员禁言");
        } else {

            downLoadDialog.setTitle("恢复全员禁言");

        }

        downLoadDialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                downLoadDialog.dismiss();
            }
        });
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The local flag and dialog views change at once, without waiting for the server
                // echo, which later sets the flag again in parseMessage.
                if (!isAllSpeakState) {
                    // Posting the event routes through onMessageEvent, which sends the type-3
                    // "all" command over the socket.
                    SendMessage();
                    isAllSpeakState = true;
                    all_jinyan_guan.setVisibility(View.GONE);
                    all_jinyan_kai.setVisibility(View.VISIBLE);
                    linear_heads.setVisibility(View.GONE);
                    tv_alljinyan.setVisibility(View.VISIBLE);
                    downLoadDialog.dismiss();
                } else {
                    sendrecoverMessage();
                    isAllSpeakState = false;
                    all_jinyan_guan.setVisibility(View.VISIBLE);
                    all_jinyan_kai.setVisibility(View.GONE);
                    linear_heads.setVisibility(View.VISIBLE);
                    tv_alljinyan.setVisibility(View.GONE);

                    downLoadDialog.dismiss();

                }

            }
        });
    }

    /**
     * 发送开启全员禁言消息
     */
    private void SendMessage() {
        // Posts the open-mute request; onMessageEvent turns it into a socket command, and
        // onDataSynEvent also receives the string but has no branch for it.
        EventBus.getDefault().post("SEND_OPEN_SHUTUP_MESSAGE");
    }


}
