package com.altebex.main.activity.moduler.live.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.android.dns.DnsManager;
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
import com.altebex.main.activity.moduler.live.adpter.CsWatchAdapter;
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
import com.altebex.main.activity.moduler.task.FeelListBean;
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
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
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
 * Implements the streaming state, preview frame and session listener interfaces so the manager and
 * preview view call back into the overrides near the end; setStreamingStateListener is set in
 * onCreate, but setStreamingSessionListener is only called once onStateChanged sees DISCONNECTED.
 */
public class CsZBActivity extends AppCompatActivity implements StreamingStateChangedListener, CameraPreviewFrameView.Listener, StreamingSessionListener {
    private static final int REQUEST_CODE = 1;
    /**
     * Static, so the value outlives this instance; createManagerDialog reads it only to choose
     * which of the two icons to show, and the two icon click handlers are the only writers.
     */
    private static boolean ismeiyan = false;
    /**
     * Set to the new instance in onCreate; toasts, dialogs and colour lookups elsewhere in this
     * class use it as their Context.
     */
    public static Context mContext;
    /**
     * Filled from the "Stream" extra in getintent, the same value that is saved under
     * "LiveGroupID".
     */
    public static String chatid = "";
    private Button mCameraSwitchBtn;
    private ImageView btn_jinyan;
    private RelativeLayout my_allrelative, relative_tubiao, linear_time, relat_big;
    private RecyclerView mRecyclerViewMsg;
    private RecyclerView viewstub;
    private ScheduledExecutorService serviceTime;
    Button all_jinyan;

    private ImageView touxiang_imag, iamg_1, iamg_2,iamg_3,iamg_4,iamg_5,image_close,imag_red, meiyan_guan, meiyan_kai, ligth_kai, ligth_guan;
    private Chronometer chronometer;
    private RelativeLayout ralative_list_live_chat;
    private RichEditor editText;
    private TextView tv_start, tv_name, tv_zhiwei, tv_time_start;
    private Button canyuren_btn, guanli_btn, liaotian_btn;
    private RelativeLayout realt_start, relat_finish, relat_jintou, linear_watch_det,relat_ligth,relat_meiyan;
    private View view_line;
    private LinearLayout linear_qianzhi,linear_heads,rela_guanli, linear_houzhi,text_panel,linear_details;
    private CameraPreviewFrameView cameraPreviewFrameView;
    private boolean livepath;
    private String packageName,memberid,username,userid,membername,headimg1;
    private RelativeLayout linear_close;
    private Button close_btn;
    private ActivityManager activityManagerss;
    private String headimg, duty, stream;
    /**
     * Both endpoints take the base from the backend.url system property or the default given here;
     * startlive and endlive append "/" and the live id, and endlive also appends "/1".
     */
    String starturl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/startlive";
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";
    /**
     * isbegin becomes true only when the push starts, in the wifi branch of startlive or the
     * confirm button of dialog type 1; the participant, manager, mute, close, chat and like
     * controls ignore taps until then. closelive is set by dialog type 4 and makes onKeyDown stop
     * intercepting the back key.
     */
    private boolean mIsNeedFB = false, isgift = false, istime=false,closelive=false,isbegin=false;
    boolean isrigth=false, isleft=true;
    private HeartLayout mHeartLayoutWatch;
    private StreamingProfile streamingProfile;
    private MediaStreamingManager mMediaStreamingManager;
    private MicrophoneStreamingSetting mMicrophoneStreamingSetting;
    private CameraStreamingSetting.CAMERA_FACING_ID facingId;

    private CameraConfig mCameraConfig;
    // 返回的ID
    public static int liveID;
    private int time;
    int taskId;
    private boolean nosetSRC = false;
    private NetworkConnectChangedReceivertwo networkConnectChangedReceiver; // 监听网络
    IntentFilter filter = new IntentFilter();// 过滤器
    private Dialog mDialog,ShareDialog;
    TextView tv_jieshuzhibo,danmu_input;
    ImageView iv_outin;
    TextView tv_outin;
    LinearLayout ll_outin,danmu_inputll,danmu_layout;
    Button danmu_enable,danmu_gift;
    private TextView tv_qianzhi, tv_houzhi;
    private CameraStreamingSetting setting;

    /**
     * mFinalCount goes up in onStart and down in onStop, and setup or teardown runs only when it
     * reaches 1 or 0. isHelp and liIsSpeaker come from the intent; if either equals 1,
     * parseMessage adds no system message when the all-mute state changes.
     */
    private int ISwifi = 0,mFinalCount,isHelp,liIsSpeaker;
    int tiId;
    /**
     * ISBack flips on each tv_houzhi tap and is cleared by tv_qianzhi; the flash toggle turns the
     * light on or off only while it is true.
     */
    private boolean ISBack = false,isEditShow=false;
    /**
     * Written on the UI thread by the exit dialogs and onDestroy and read by the AppStatus loop on
     * its own thread; volatile makes the write visible so the loop exits on its next check.
     */
    private volatile boolean stop = false;

    private ObjectAnimator valueAnimator,valueAnimator1,valueAnimator2,valueAnimator3,inAnimation;// 动画

    public static boolean isligth=false;


    AspectFrameLayout afl;
    private String publishurl;

    private int mCurrentCamFacingIndex;
    private int urlMsgId;// 弹幕返回的ID
    private Dialog ManagerDialog; // 管理员弹出框
    /**
     * Static, so any instance and the dialogs read the same value; not_talk and socket messages of
     * type 3 write it, and onDestroy resets it to false so the next instance starts with speaking
     * allowed.
     */
    public static boolean isAllSpeakState = false;   // 默认开启全员发言
    private ShutupListDialog shutupListDialog;
    private BaseDialog setdialog;

    public static boolean isjy=false;
    private int ismax=0;
    private boolean isOpen=false,mIsjinyan=false,mIsdanmu=true,mIsliaotian=true;

    private static boolean isqianzhi=true;

    /**
     * Starts at 1, goes back to 1 on every STREAMING state and increases by one per IOERROR;
     * onStateChanged toasts at each multiple of 60 and opens the exit dialog when it reaches 600.
     */
    private int streamErrorCount = 1;
    private boolean isstart = false;
    private boolean isstop=false;
    boolean isCancel=true;
    private boolean isshow = true;
    private TimerTask task;
    private Dialog mShareDialog;
    /**
     * danmuRunnable indexes backs and jinrus with the same random position, so a background and an
     * icon are chosen as a pair; jinrus[3] is kept for messages that are not entries.
     */
    private int[] backs={R.drawable.shape_live_danmu_blue,R.drawable.shape_live_danmu_red,R.drawable.shape_live_danmu_yellow};
    int[] jinrus={R.mipmap.danmu_jinru3,R.mipmap.danmu_jinru2,R.mipmap.danmu_jinru1,R.mipmap.danmu_jinru4};
    /**
     * countNum multiplies the 20-second period in the scheduled report from onStart, and onStop
     * sets it back to 1 when it shuts the executor down.
     */
    private int recLen = 60,backgroundTicks,countNum=1;
    /**
     * A single instance, so removeCallbacks(mSwitcher) can cancel a switch that is still pending
     * before another is posted.
     */
    private Switcher mSwitcher = new Switcher();
    boolean ISfrist=false;
    private Timer timer1,timer;
    /**
     * null means no connection object exists; webSocket() builds one only when it is null, and
     * onFailure and onDestroy set it back to null.
     */
    WebSocket webSocket;


    /**
     * Advances mCurrentCamFacingIndex, which starts at 0, by one modulo the camera count, then
     * maps the new index to a facing id: an index equal to FRONT's ordinal selects BACK, BACK's
     * ordinal selects FRONT, and any other index selects 3RD.
     */
    private class Switcher implements Runnable {

        @Override
        public void run() {
            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }

            // The runnable is always posted through mCameraSwitchBtn.postDelayed, so this switch
            // runs on the UI thread.
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    /**
     * The order matters: initView must run before getintent, which writes into tv_name, tv_zhiwei
     * and touxiang_imag, and getintent must run before the profile is built, because setPublishUrl
     * reads the publishurl that getintent stores.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the window opens, even though editText requests focus
        // further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_cszb); // 直播
        mContext = this;
        linear_details=findViewById(R.id.linear_details);
        afl = findViewById(R.id.cameraPreview_afl);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Registration lets onMessageEvent, onMessageEventMe and onDataSynEvent receive posts;
            // onDestroy unregisters. Any exception here is only printed, and the activity carries
            // on without events.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The filter is only filled here; it is handed to registerReceiver in startlive's success
        // callback together with the receiver built there.
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");// wifi打开与关闭
        filter.addAction("android.net.wifi.STATE_CHANGE");// 网络状态改变
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");// 网络状态改变

        cameraPreviewFrameView = findViewById(R.id.cameraPreview_surfaceView);
        cameraPreviewFrameView.setListener(this);
        memberid = ExamAdminApplication.sharedPreferences.readMemberId(); // 获取memberid
        userid = ExamAdminApplication.sharedPreferences.readUserId();
        headimg1 = ExamAdminApplication.sharedPreferences.readHEADIMG();
        membername = ExamAdminApplication.sharedPreferences.readMEMBERNAME();
        msgList.clear();
        // initView comes before getintent so that the text and image views getintent writes to
        // already exist.
        initView();
        getintent();

        activityManagerss = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageName = getPackageName(); // 获取包名
        // The foreground poller starts before mMediaStreamingManager exists; it is safe at this
        // point because startStreaming checks for a null manager.
        appStatus = new AppStatus();
        new Thread(appStatus).start();

        streamingProfile = new StreamingProfile();
        try {
            // If setPublishUrl rejects the URL with URISyntaxException, the rest of this block is
            // skipped, so setting and mMediaStreamingManager are never built and the manager field
            // stays null.
            streamingProfile.setVideoQuality(11)
                    .setAudioQuality(11)
                    .setEncodingSizeLevel(1) // 分辨率
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)
                    .setDnsManager(CsZBActivity.getMyDnsManager())
                    .setAdaptiveBitrateEnable(true).setFpsControllerEnable(true)
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                    .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3)) // 多少秒执行一次
                    .setPublishUrl(publishurl)
                    .setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT)
                    .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

            // buildCameraStreamingSetting also assigns the field setting and mCameraConfig; the
            // chained calls then replace its camera id, focus mode, preview size level and ratio
            // with front camera, continuous focus, LARGE and 16:9.
            setting = buildCameraStreamingSetting();
            setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                    .setContinuousFocusModeEnabled(true).setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE)
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            // Starts with hardware video and audio encoding; onRecordAudioFailedHandled switches
            // the same manager to SW_VIDEO_CODEC if audio recording fails.
            mMediaStreamingManager = new MediaStreamingManager(this, null, cameraPreviewFrameView, AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC);// 硬件编码
            mMicrophoneStreamingSetting = new MicrophoneStreamingSetting();
            mMicrophoneStreamingSetting.setBluetoothSCOEnabled(false);
            // prepare must come before startStreaming, which is only reached later from the READY
            // state, the wifi branch in startlive or the type 1 dialog.
            mMediaStreamingManager.prepare(setting,mMicrophoneStreamingSetting,null, streamingProfile);
            mMediaStreamingManager.setStreamingStateListener(this); //直播状态

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // initListener runs after the manager exists, because the flash and camera handlers it
        // reaches through the manager dialog call into mMediaStreamingManager.
        initListener();

        // 关闭键盘
        viewstub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // viewstub becomes visible only after hideDanmu, so this tap handler takes over
                // the closing of the keyboard while the chat list is hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
                ViewGroup.LayoutParams params = text_panel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Collapses the input panel to one pixel high instead of removing it; hideInput
                // sets the height to 0 and showInput to 50dp.
                params.height = 1;
                text_panel.setLayoutParams(params);
                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);
                linear_details.setVisibility(View.VISIBLE);
                mCameraSwitchBtn.setVisibility(View.GONE);
            }
        });
        // 聊天文字模块
        mRecyclerViewMsg.setHasFixedSize(true);
        // Vertical and not reversed, so new messages appended at the end of msgList appear at the
        // bottom, which is why every append is followed by scrolling to the last position.
        Mylayout layoutManager = new Mylayout(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewMsg.setLayoutManager(layoutManager);
        mRecyclerViewMsg.addItemDecoration(new SpaceItemDecoration(10, 20));
        // A tap on any chat row closes the keyboard and collapses the input panel, the same as
        // tapping the preview.
        mRecyclerViewMsg.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
                ViewGroup.LayoutParams params = text_panel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = 1;
                text_panel.setLayoutParams(params);
                // Unlike the other tap handlers, this one also forces text_panel visible after
                // collapsing it to one pixel.
                text_panel.setVisibility(View.VISIBLE);
                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);
                linear_details.setVisibility(View.VISIBLE);
                mCameraSwitchBtn.setVisibility(View.GONE);
            }

            @Override
            public void onLongClick(View view, int position) {
                CsUtil.e("onLongClick position : " + position);
            }
        }));

        msgList.clear();
        // The adapter is bound to msgList itself, so addMessage and parseMessage only need to
        // append and call notifyDataSetChanged.
        csWatchAdapter = new CsWatchAdapter(this,msgList,mRecyclerViewMsg);
        mRecyclerViewMsg.setAdapter(csWatchAdapter);
        MessageListBody msbody = new MessageListBody();
        msbody.setMsUsername("系统消息");
        msbody.setMsContent("Hi，欢迎来到直播间，共建学习型的组织。");
        // liveID is already set by getintent at this point, so the history request uses the
        // correct live id.
        getCommentList();
        //输入法
        editText = findViewById(R.id.input);
        // Focus is requested on the input, but the soft input mode set at the top keeps the
        // keyboard closed until the user taps.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        //发送弹幕
        RelativeLayout relative_but_send = findViewById(R.id.relative_but_send);
        TextView btn_send = findViewById(R.id.btn_send);
        // Empty or blank text only raises a toast; otherwise the trimmed text goes to saveComment,
        // which sends it over the socket once the server has stored it.
        relative_but_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtils.showToast(CsZBActivity.this, "请输入内容");
                } else {
                    saveComment(editText.getText().toString().trim());
                    // The field is cleared straight away, before the save request answers, so on
                    // failure the user sees the error toast and the text is gone.
                    editText.setText("");
                }
            }
        });

        // text_panel is looked up only here, after the tap listeners above were created; they read
        // the field when tapped, so it is set by then.
        text_panel = (LinearLayout) findViewById(R.id.text_panel); // 弹出输入框
        cameraPreviewFrameView.setLongClickable(true);

        // Restores the detail row only while islefthua is false, that is, when the overlay has not
        // been swiped left by MyGestureListener.
        my_allrelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
                ViewGroup.LayoutParams params = text_panel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = 1;
                text_panel.setLayoutParams(params);
                if (!islefthua) {
                    linear_details.setVisibility(View.VISIBLE);
                    mCameraSwitchBtn.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the camera preview closes the keyboard, collapses the input panel and brings
        // back the participant and manager buttons.
        cameraPreviewFrameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
                ViewGroup.LayoutParams params = text_panel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = 1;
                text_panel.setLayoutParams(params);
                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);
                linear_details.setVisibility(View.VISIBLE);
                mCameraSwitchBtn.setVisibility(View.GONE);
            }
        });

        ralative_list_live_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘
                ViewGroup.LayoutParams params = text_panel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = 1;
                text_panel.setLayoutParams(params);
                guanli_btn.setVisibility(View.VISIBLE);
                canyuren_btn.setVisibility(View.VISIBLE);
                linear_details.setVisibility(View.VISIBLE);
                mCameraSwitchBtn.setVisibility(View.GONE);
            }
        });

        // The chat list's own click listener toggles the keyboard through hideKeyBoard instead of
        // hiding it outright.
        mRecyclerViewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
            }
        });

        // Keyboard show and hide events drive the input panel: showInput grows it to 50dp and
        // hides the other controls, and hideInput collapses it to 0 and brings them back.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                showInput();
            }
            @Override
            public void keyBoardHide(int height) {
                CsUtil.e("键盘隐藏 高度"+height);
                hideInput();
            }
        });

    }

    /**
     * Shown after the live has ended from the outside; the confirm button dismisses it and
     * finishes the activity, and nothing is sent or stopped here.
     */
    private void Closedialog() {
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

    // 获取到Intent 意图
    private void getintent() {
        // Integer extras default to -1 when absent; isHelp and liIsSpeaker are compared with 1 in
        // parseMessage, and tiId and taskId are copied into every upData report.
        isHelp = getIntent().getIntExtra("isHelp", -1);
        liIsSpeaker = getIntent().getIntExtra("LiIsSpeaker", -1);
        tiId = getIntent().getIntExtra("tiId", -1);
        taskId = getIntent().getIntExtra("taskId", -1);
        publishurl = getIntent().getStringExtra("Publishurl");
        headimg = getIntent().getStringExtra("Headimg");
        stream = getIntent().getStringExtra("Stream");
        // The stream name is stored under "LiveGroupID" and copied to the static chatid for code
        // outside this class.
        SharedPreferencesUtils.setParam(this, "LiveGroupID", stream); // 将房间号保存
        LogUtils.e("Stream==",stream);
        chatid=stream;
        livepath = getIntent().getBooleanExtra("livepath", false);
        duty = getIntent().getStringExtra("Duty");
        liveID = getIntent().getIntExtra("ID", -1);
        username = getIntent().getStringExtra("Username");
        tv_name.setText(username);
        tv_zhiwei.setText(duty);
        CsUtil.e("职位:" + duty);
        // Titles longer than four characters are marked selected so the TextView can scroll them;
        // shorter ones are allowed to wrap. duty comes from the "Duty" extra.
        if(duty.length()>4){
            tv_zhiwei.setSelected(true);
        }else{
            tv_zhiwei.setSingleLine(false);
        }
        GlideDownLoadImage.getInstance().myloadCircleImage(headimg, touxiang_imag);
        // Records identity 1 in the shared preferences each time this screen opens.
        ExamAdminApplication.sharedPreferences.saveIdentity(1);
    }

    /**
     * Looks up the views that do not depend on intent data, wires the like, chat-toggle and
     * input-area buttons, builds the entry banner animation and starts the banner loop.
     */
    private void initView() {
        danmu_layout=findViewById(R.id.danmu_layout);
        danmu_inputll=findViewById(R.id.danmu_inputll);
        danmu_input=findViewById(R.id.danmu_input);
        danmu_enable=findViewById(R.id.danmu_enable);
        danmu_gift=findViewById(R.id.danmu_gift);
        danmu_inputll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();

            }
        });
        // mIsdanmu records whether the chat list is showing; hideDanmu and showDanmu flip it along
        // with the button icon.
        danmu_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsdanmu){
                    hideDanmu();
                }else{
                    showDanmu();
                }
            }
        });
        danmu_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes are ignored until the push has begun.
                if(isbegin){
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // lastClickTime is updated only when more than MIN_CLICK_DELAY_TIME (3000 ms)
                    // has passed since the stored time; the heart below is added on each tap
                    // either way.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                    }
                    if (mHeartLayoutWatch == null) {
                        ToastUtils.showToast("kog ");
                    }else{
                        mHeartLayoutWatch.addFavor();// 点赞
                    }
                }
            }
        });
        viewstub=findViewById(R.id.viewstub);
        mRecyclerViewMsg = findViewById(R.id.list_live_chat);
        mHeartLayoutWatch = findViewById(R.id.heartlayout_watch);
        linear_time=findViewById(R.id.linear_time);
        tv_name = findViewById(R.id.tv_name);
        tv_zhiwei = findViewById(R.id.tv_zhiwei);
        LinearLayout tv_startll = findViewById(R.id.tv_startll);
        // The empty listener still makes the row clickable, so taps on it are consumed here and do
        // not reach the views behind it.
        tv_startll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_start = findViewById(R.id.tv_start);
        realt_start = findViewById(R.id.realt_start);
        touxiang_imag = findViewById(R.id.touxiang_imag);
        tv_time_start = findViewById(R.id.tv_time_start);
        imag_red = findViewById(R.id.imag_red);
        image_close = findViewById(R.id.image_close);
        close_btn = findViewById(R.id.close_btn);
        mCameraSwitchBtn = findViewById(R.id.camera_switch_btn);
        canyuren_btn = findViewById(R.id.canyuren_btn);
        guanli_btn = findViewById(R.id.guanli_btn);
        liaotian_btn = findViewById(R.id.liaotian_btn);
        btn_jinyan = findViewById(R.id.btn_jinyan);
        my_allrelative = findViewById(R.id.my_allrelative);
        relat_big = findViewById(R.id.relat_big);
        ralative_list_live_chat = findViewById(R.id.ralative_list_live_chat);
        relative_tubiao = findViewById(R.id.relative_tubiao);
        ll_outin = findViewById(R.id.ll_outin); // 弹幕位置
        iv_outin = findViewById(R.id.iv_outin); // 进入的图标
        tv_outin = findViewById(R.id.tv_outin); // 文字显示内容
        // Slides the banner from 1500 px to the right of its place back to 0 over 800 ms;
        // danmuRunnable restarts it for each entry.
        inAnimation = ObjectAnimator.ofFloat(ll_outin, "translationX", 1500,0);
        inAnimation.setDuration(800);
        // The first banner check runs 3 seconds after the views are set up; the runnable then
        // reposts itself every 3 seconds until onDestroy clears danmuHandler.
        danmuHandler.postDelayed(danmuRunnable,3000);
    }

    /**
     * 按钮点击事件
     */
    private void initListener() {
        // One listener serves four buttons by comparing view ids; tv_start always calls startlive,
        // while the participant, manager and mute actions need isbegin. mCameraSwitchBtn also gets
        // this listener but matches none of the branches.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == canyuren_btn.getId() && isbegin) {
                    new LiveDialg().show(getSupportFragmentManager(), "WatchActivity");
                }
                if (v.getId() == tv_start.getId()) {
                    startlive(starturl, liveID);
                }
                if (v.getId() == guanli_btn.getId() && isbegin) {
                    createManagerDialog();
                }
                if (v.getId() == btn_jinyan.getId() && isbegin) {
                    createDialog(CsZBActivity.this);
                }
            }
        };
        // Closes the screen directly, with no end-of-live request or socket message.
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Before the push starts this button does nothing; afterwards it opens the type 2
        // confirmation, whose confirm button stops the push and ends the live.
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isbegin) {
                    createClearCatchDialog(CsZBActivity.this, "您确定要结束直播吗？", 2);
                }
            }
        });
        liaotian_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isbegin) {
                    hideKeyBoard();
                }
            }
        });
        // Camera switching is done through mSwitcher from the manager dialog; this button's taps
        // fall through every branch of clickListener.
        mCameraSwitchBtn.setOnClickListener(clickListener);
        btn_jinyan.setOnClickListener(clickListener);
        guanli_btn.setOnClickListener(clickListener);
        canyuren_btn.setOnClickListener(clickListener);
        tv_start.setOnClickListener(clickListener);
    }

    /**
     * Created during field initialisation on the UI thread, so danmuRunnable runs on the main
     * looper and can touch the views directly.
     */
    private Handler danmuHandler = new Handler();
    /**
     * Index of the last banner entry shown; -1 means none yet, so the first tick shows index 0.
     */
    int currentDanmu=-1;
    /**
     * Filled on the UI thread by parseMessage for type 5 messages and never trimmed, so every
     * entry and exit of the session stays in memory.
     */
    List<String> danmuList=new ArrayList<>();
    /**
     * 底部弹幕动画
     */
    Runnable danmuRunnable = new Runnable() {
        // Each 3-second tick hides the banner, and if an unseen entry exists, shows exactly one
        // and restarts the slide. Example: with two entries queued and currentDanmu at -1, one
        // tick shows entry 0, the next shows entry 1, and later ticks only hide the banner until
        // more arrive.
        public void run() {
            ll_outin.setVisibility(View.GONE);
            if(danmuList.size()>currentDanmu+1){
                currentDanmu = currentDanmu+1;
                String danmuMsg=danmuList.get(currentDanmu);
                tv_outin.setText(danmuMsg);
                // Matches the text that parseMessage appends for status 1, so only entries into
                // the room get the coloured styles.
                if(danmuMsg.contains("进入了直播间")){
                    // nextInt(backs.length - 1) is nextInt(2), so position is 0 or 1 and picks
                    // backs[0] or backs[1] together with jinrus[0] or jinrus[1].
                    int position = new Random().nextInt(backs.length-1);
                    iv_outin.setImageResource(jinrus[position]);
                    ll_outin.setBackgroundResource(backs[position]);
                }else{
                    // Exits and any other messages use the fourth icon on the grey background.
                    iv_outin.setImageResource(jinrus[3]);
                    ll_outin.setBackgroundResource(R.drawable.shape_live_danmu_grayab);

                }
                ll_outin.setVisibility(View.VISIBLE);
                inAnimation.start();
            }
            // Reposting at the end keeps the loop alive even on ticks that had nothing to show.
            danmuHandler.postDelayed(this, 3000 );
        }
    };
    //公共方法
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so the call does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 修改UI，显示禁言
     */
    public void refreshSpeakState() {
        // all_jinyan, linear_heads and tv_alljinyan come from the manager dialog's view, so this
        // does nothing until createManagerDialog has run once and then updates the most recently
        // built dialog.
        if (all_jinyan != null) {
            if (isAllSpeakState) {
                all_jinyan.setBackgroundResource(R.mipmap.kaiguan_kai);
                linear_heads.setVisibility(View.GONE);
                tv_alljinyan.setVisibility(View.VISIBLE);
            } else {
                all_jinyan.setBackgroundResource(R.mipmap.kaiguan_guan);
                linear_heads.setVisibility(View.VISIBLE);
                tv_alljinyan.setVisibility(View.GONE);
            }
        }

    }
    TextView tv_finish ;
    private TextView tv_alljinyan;
    private CsWatchAdapter csWatchAdapter;
    /**
     * Shared with csWatchAdapter; addMessage and parseMessage append to it only inside
     * runOnUiThread, because they may be called from the socket thread.
     */
    List<FeelListBean.ResultBean.RemarkListBean> msgList=new ArrayList<>();
    //添加消息到列表
    public void addMessage(String name,String body) {
        // The entry is built on the calling thread, and only the list change and refresh are moved
        // to the UI thread.
        FeelListBean.ResultBean.RemarkListBean msgBody=new FeelListBean.ResultBean.RemarkListBean();
        msgBody.setMeName(name);
        msgBody.setContent(body);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msgList.add(msgBody);
                csWatchAdapter.notifyDataSetChanged();
                if (mRecyclerViewMsg != null && msgList != null) {
                    mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);// 滚动到指定位置
                }
            }
        });
    }

    /**
     * Also stores the new CameraConfig in mCameraConfig and the new setting in the field, and
     * returns that same object; the built-in face beauty is enabled unless the config asks for a
     * custom one.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        mCameraConfig = new CameraConfig();
        setting = new CameraStreamingSetting();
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
     * isOpen tracks whether the light was turned on through openLight, and the flash handler reads
     * it to choose between turning on and off.
     */
    private void closeLight() {
        mMediaStreamingManager.turnLightOff();
        isOpen=false;
    }

    /**
     * Each call inflates a fresh dialog view and points the shared fields (all_jinyan,
     * linear_heads, ligth_kai and the rest) at it, so later event handlers and refreshSpeakState
     * update the dialog opened last.
     */
    private void createManagerDialog() {
        // Emptied first so that the five avatar views added below are the only ones getAllBanSpeak
        // writes into.
        imageViewList.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.live_manager, null);
        linear_close = (RelativeLayout) view.findViewById(R.id.linear_close);
        relat_finish = (RelativeLayout) view.findViewById(R.id.relat_finish);
        relat_jintou = (RelativeLayout) view.findViewById(R.id.relat_jintou);
        linear_watch_det = (RelativeLayout) view.findViewById(R.id.linear_watch_det);

        tv_alljinyan= (TextView) view.findViewById(R.id.tv_alljinyan);
        view_line= view.findViewById(R.id.view_line);
        linear_heads= (LinearLayout) view.findViewById(R.id.linear_heads);
        relat_ligth= (RelativeLayout) view.findViewById(R.id.relat_ligth);
        relat_meiyan= (RelativeLayout) view.findViewById(R.id.relat_meiyan);
        tv_finish = (TextView) view.findViewById(R.id.tv_finish);
        tv_jieshuzhibo = (TextView) view.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = (LinearLayout) view.findViewById(R.id.rela_guanli);
        meiyan_guan = (ImageView) view.findViewById(R.id.meiyan_guan);
        meiyan_kai = (ImageView) view.findViewById(R.id.meiyan_kai);
        tv_qianzhi = (TextView) view.findViewById(R.id.tv_qianzhi);
        tv_houzhi = (TextView) view.findViewById(R.id.tv_houzhi);
        linear_qianzhi = (LinearLayout) view.findViewById(R.id.linear_qianzhi);
        linear_houzhi = (LinearLayout) view.findViewById(R.id.linear_houzhi);
        ligth_guan = (ImageView) view.findViewById(R.id.ligth_guan);
        ligth_kai = (ImageView) view.findViewById(R.id.ligth_kai);
        all_jinyan = (Button)view.findViewById(R.id.all_jinyan);
        // Runs while all_jinyan is set but before its click listener is attached; the block
        // further down repeats the linear_heads and tv_alljinyan choice.
        refreshSpeakState();


        if(ismeiyan){
            meiyan_guan.setVisibility(View.GONE);
            meiyan_kai.setVisibility(View.VISIBLE);
        }else{
            meiyan_guan.setVisibility(View.VISIBLE);
            meiyan_kai.setVisibility(View.GONE);
        }
        // Only isqianzhi decides which light icon shows: while it is true the off icon shows, and
        // otherwise the on icon shows whether or not isligth is set.
        if(isqianzhi){
            ligth_guan.setVisibility(View.VISIBLE);
            ligth_kai.setVisibility(View.GONE);
        }else if(isligth){
            ligth_guan.setVisibility(View.GONE);
            ligth_kai.setVisibility(View.VISIBLE);
        }else{
            ligth_guan.setVisibility(View.GONE);
            ligth_kai.setVisibility(View.VISIBLE);
        }



        // Highlights tv_qianzhi or tv_houzhi and shows the matching panel according to the static
        // isqianzhi, which keeps its value across dialogs and instances.
        if(isqianzhi){
            tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
            linear_qianzhi.setVisibility(View.VISIBLE);
            linear_houzhi.setVisibility(View.GONE);
        }else{
            tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
            tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_qianzhi.setVisibility(View.GONE);
            linear_houzhi.setVisibility(View.VISIBLE);
        }

        if (isAllSpeakState){
            linear_heads.setVisibility(View.GONE);
            tv_alljinyan.setVisibility(View.VISIBLE);
        }else{
            linear_heads.setVisibility(View.VISIBLE);
            tv_alljinyan.setVisibility(View.GONE);
        }
        iamg_1= (ImageView) view.findViewById(R.id.iamg_1);
        iamg_2= (ImageView) view.findViewById(R.id.iamg_2);
        iamg_3= (ImageView) view.findViewById(R.id.iamg_3);
        iamg_4= (ImageView) view.findViewById(R.id.iamg_4);
        iamg_5= (ImageView) view.findViewById(R.id.iamg_5);
        // Exactly five avatar slots, in this order; getAllBanSpeak loads the returned head
        // pictures into them by index.
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);
        // The request runs on an io thread and answers on the main thread, after the dialog below
        // has been shown.
        getAllBanSpeak();
        // The listener reads mDialog when tapped, so it sees the Dialog created just below.
        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        // A new Dialog replaces mDialog on every call, anchored to the bottom with no padding and
        // stretched to the full width.
        mDialog = new Dialog(this, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        getWindowManager().getDefaultDisplay();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        mDialog.setContentView(view);
        mDialog.show();

        // The switch itself does nothing until the user confirms in not_talk's dialog.
        all_jinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                not_talk();

            }
        });


        rela_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The per-member mute list opens only while the all-mute state is off; otherwise a
                // toast is shown.
                if (!isAllSpeakState) {
                    shutupListDialog = new ShutupListDialog(CsZBActivity.this,liveID,true);
                } else {
                    android.widget.Toast.makeText(mContext, "已全部禁言", android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });


        ligth_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While isqianzhi is true, tapping the on icon does nothing.
                if(isqianzhi){

                }else{
                    isligth=false;
                    ligth_kai.setVisibility(View.GONE);
                    ligth_guan.setVisibility(View.VISIBLE);
                    // This activity's String subscribers do not match "closelight", so only
                    // subscribers elsewhere act on it.
                    EventBus.getDefault().post("closelight");
                    closeLight();
                }
            }
        });

        // Toggles the flash: it refuses with a toast while isqianzhi is true or ISBack is false;
        // otherwise it shows an on or off toast and then turns the light on when isOpen is false
        // and off when it is true.
        ligth_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isqianzhi){
                    ToastCustom mToast = ToastCustom.makeText(CsZBActivity.mContext, "只有后置摄像头才能打开闪光灯", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }else{
                    isligth=true;
                    if(ISBack){
                        final ToastCustom mToast;
                        // Only the turn-on path switches the icons here; turning off leaves them
                        // as they are.
                        if(!isOpen&&ISBack){
                            ligth_kai.setVisibility(View.VISIBLE);
                            ligth_guan.setVisibility(View.GONE);
                            mToast = ToastCustom.makeText(CsZBActivity.this, "已开启闪光灯", Toast.LENGTH_SHORT);
                        }else{
                            mToast = ToastCustom.makeText(CsZBActivity.this, "已关闭闪光灯", Toast.LENGTH_SHORT);
                        }
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    }else{
                        final ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "只有后置摄像头才能打开闪光灯", Toast.LENGTH_SHORT);
                        mToast.setGravity(Gravity.CENTER, 0, 0);
                        mToast.show();
                    }
                    if(ISBack){
                        // The light call runs on a new thread, so isOpen is written from that
                        // thread too.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if(!isOpen&&ISBack){
                                    openLight();
                                }else{
                                    closeLight();
                                }
                            }
                        }).start();
                    }
                }
            }
        });

        // Each tap flips ISBack and schedules one camera switch: going from false to true only
        // switches, going from true to false also turns the light off. Any pending switch is
        // removed first, so taps within 100 ms end in a single switch.
        tv_houzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isqianzhi=false;
                tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
                tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                linear_qianzhi.setVisibility(View.GONE);
                linear_houzhi.setVisibility(View.VISIBLE);
                EventBus.getDefault().post("openhouzhi");
                if(ISBack){
                    ISBack=false;
                    closeLight();
                }else{
                    ISBack=true;
                }
                mCameraSwitchBtn.removeCallbacks(mSwitcher);
                mCameraSwitchBtn.postDelayed(mSwitcher, 100);
            }
        });


        // Switches the camera back only if ISBack was true; otherwise only the labels and light
        // icons change.
        tv_qianzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isqianzhi=true;
                isligth=false;
                tv_qianzhi.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_houzhi.setTextColor(mContext.getResources().getColor(R.color.all_6));
                linear_qianzhi.setVisibility(View.VISIBLE);
                linear_houzhi.setVisibility(View.GONE);

                ligth_kai.setVisibility(View.GONE);
                ligth_guan.setVisibility(View.VISIBLE);
                if(ISBack){
                    ISBack=false;
                    closeLight();
                    closeLight();
                    mCameraSwitchBtn.removeCallbacks(mSwitcher);
                    mCameraSwitchBtn.postDelayed(mSwitcher, 100);
                }

            }
        });

        // Turning beauty off sets the video filter to VIDEO_FILTER_NONE; the matching handler
        // below sets VIDEO_FILTER_BEAUTY.
        meiyan_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ismeiyan=false;
                meiyan_guan.setVisibility(View.VISIBLE);
                meiyan_kai.setVisibility(View.GONE);
                mMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "关闭美颜", Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });

        meiyan_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ismeiyan=true;
                meiyan_guan.setVisibility(View.GONE);
                meiyan_kai.setVisibility(View.VISIBLE);
                ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "开启美颜", Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
                mMediaStreamingManager.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
            }
        });

        // Uses the same type 2 confirmation as close_btn, but with no isbegin check.
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClearCatchDialog(CsZBActivity.this, "您确定要结束直播吗？", 2);
            }
        });


    }
    private void openLight() {
        mMediaStreamingManager.turnLightOn();
        isOpen=true;
    }
    // 点赞
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds for the like button's lastClickTime update in initView.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;

    /**
     * dp2px 工具
     */
    private int dp2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncation; for example, 50dp at
        // density 2.75 is 137.5 + 0.5 = 138.0, giving 138 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 结束直播
     */
    private void endlive() {
        // The path is endurl, then "/", the live id, then "/1"; the response and any error are
        // only turned into local strings, so nothing on screen depends on the outcome.
        ApiRetrofit.getInstance().getApiService()
                .endlive(endurl + "/" + liveID + "/" +1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> shutUpBeanResultResponse) {
                        String code=shutUpBeanResultResponse.code+"==";
                    }
                });
    }

    /**
     * Resolvers are tried in array order: the library's HTTP resolver, then the system resolver,
     * then a resolver built on one fixed address.
     */
    private static DnsManager getMyDnsManager() {
        IResolver firstResolver = new com.qiniu.android.dns.http.DnspodFree();
        IResolver secondResolver = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver();
        IResolver ipResolver = null;
        try {
            // If the address cannot be turned into an InetAddress, the exception is printed and
            // ipResolver stays null inside the array.
            ipResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{firstResolver, secondResolver, ipResolver});
    }

    /**
     * 将评论调接口保存到本地
     */
    private void saveComment(String comment) {
        // Stores the comment on the server first; onNext forwards it to the room without checking
        // the response code, and onError only shows a toast, so the socket send happens only after
        // the request returns.
        ApiRetrofit.getInstance().getApiService()
                .saveFeelInfo(MainActivity.memberId,0, 3, liveID, comment, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(CsZBActivity.this, "发送失败，请检查网络");
                        String a=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> tskResultIntBeanResultResponse) {
                        // sendMessage broadcasts the same text as a type 1 message with this
                        // member's name and id.
                        sendMessage(comment);
                    }
                });
    }

    /**
     * 将弹幕记录保存
     */
    private void saveDanmu(String comment) {
        // Like saveComment, but stores through saveAudioMsg and keeps the returned id in urlMsgId
        // before broadcasting.
        ApiRetrofit.getInstance().getApiService()
                .saveAudioMsg(0, 1, comment,0, liveID + "", memberid, membername, headimg1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(CsZBActivity.this, "发送失败，请检查网络");
                        String a=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<SaveResultBean> saveResultBeanResultResponse) {
                        String code=saveResultBeanResultResponse.code+"==";
                        urlMsgId=saveResultBeanResultResponse.body.isResult();
                        sendMessage(comment);
                    }
                });
    }
    /**
     * 连接webSocket
     */
    public void webSocket(){
        // A new connection is built only when no socket object exists; a socket that is open or
        // still connecting is left alone.
        if(webSocket==null){
            // All three timeouts are 3 seconds, and each connection gets its own client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();
            // The query string carries the live id and the stored member id, so the server can tie
            // the connection to this room and host.
            Request request = new Request.Builder()
                    .url(System.getProperty("backend.url", "wss://live-socket.example/") + "?liveid="+liveID+"&uid="+ExamAdminApplication.sharedPreferences.readMemberId())
                    .build();
            webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    CsUtil.e("Socket:连接成功");
                    // isCancel is cleared only here, so sendSocket treats the socket as usable
                    // only after the handshake has finished.
                    isCancel=false;
                    // The first message on every new connection announces entry with type 5 and
                    // status 1.
                    sendJoinMessage();
                }

                @Override
                public void onMessage(WebSocket webSocket, String txt) {
                    CsUtil.e("Socket 信息:" + txt);
                    // Runs on OkHttp's reader thread, so parseMessage has to move all view work to
                    // the UI thread.
                    if(!TextUtils.isEmpty(txt)) {
                        try {
                            // nextValue decides the shape: an object is parsed directly, for an
                            // array only the first element is parsed, and any other value such as
                            // a bare string is ignored.
                            Object json = new JSONTokener(txt).nextValue();
                            if(json instanceof JSONObject) {
                                JSONObject messageObj = (JSONObject) json;
                                parseMessage(messageObj);
                            }else if(json instanceof JSONArray){
                                JSONArray messageArr = (JSONArray) json;
                                if(messageArr != null && messageArr.length() > 0) {
                                    JSONObject messageObj = messageArr.optJSONObject(0);
                                    parseMessage(messageObj);
                                }
                            }
                        }catch (Exception e){
                            // Malformed text is only logged, and the connection stays open.
                            CsUtil.e("Socket 解析错误:" + e.getMessage());
                        }
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                    CsUtil.e("Socket 信息二进制"+bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    CsUtil.e("Socket:连接关闭中");
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    CsUtil.e("Socket:连接已关闭");
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    CsUtil.e("Socket:连接失败"+t);
                    // The callback's parameter hides the field, so the field is reached through
                    // CsZBActivity.this; clearing it makes the next sendSocket call, such as the
                    // 20-second heartbeat, build a new connection.
                    webSocket.cancel();
                    CsZBActivity.this.webSocket = null;
                    isCancel=true;
                }
            });
            // Only this client's executor is shut down; later reconnects build a new client, so
            // they are not affected.
            client.dispatcher().executorService().shutdown();
        }
    }

    /**
     * 解析Socket消息
     * @param object
     */
    public void parseMessage(JSONObject object) {
        // Fields missing from the JSON read as 0 for numbers and "" for strings, so a message
        // without status behaves as status 0 and one without silentType matches neither "all" nor
        // "sign".
        if(object != null) {
            int messageType = object.optInt("type");      //消息类型:-1:心跳、 1：消息、2：直播、 3：禁言 4： 点赞 5：进入退出
            int status = object.optInt("status");         //状态（直播）:1：开始、2：结束、3：暂时离开
            String msg = object.optString("msg");         //消息内容
            String memberName = object.optString("memberName");   //用户名
            // The member id is read but not used.
            object.optString("memberID");         //用户ID
            String silentType = object.optString("silentType");//具体的禁言类型 all：全部 sign：单独

            // The chat entry is added to msgList, the adapter refreshed and the list scrolled on
            // the UI thread.
            if(messageType == 1){
                FeelListBean.ResultBean.RemarkListBean msgBody=new FeelListBean.ResultBean.RemarkListBean();
                msgBody.setMeName(memberName);
                msgBody.setContent(msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgList.add(msgBody);
                        csWatchAdapter.notifyDataSetChanged();
                        if (mRecyclerViewMsg != null && msgList != null) {
                            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);// 滚动到指定位置
                        }
                    }
                });

            }else if(messageType == 2){
                // Status 3 only shows a toast and status 1 is ignored; status 2 tears the
                // broadcast down.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(status == 3){
                            ToastUtils.showToast(CsZBActivity.this, "主播暂时离开，请稍等片刻");
                        }else if(status == 2){
                            // Closes any open manager or mute-list dialog, stops the push and
                            // shows Closedialog, then sendCloseMessage calls endlive when the id
                            // is known, broadcasts the end and finishes the activity.
                            ToastUtils.showToast(mContext, "直播已结束");
                            if (mDialog != null && mDialog.isShowing()) {
                                mDialog.dismiss();
                            }
                            if (null != shutupListDialog) {
                                shutupListDialog.isshow();
                            }
                            mMediaStreamingManager.stopStreaming();
                            Closedialog();
                            sendCloseMessage();//发送结束消息
                        }
                    }
                });
            }else if(messageType == 3){
                // Only the "all" kind changes state; status 0 clears the flag, status 1 sets it,
                // and any other status keeps the current value but still refreshes the view.
                if(silentType.equals("all")) {
                    if( status == 0){
                        // The static flag is written on the socket thread; only the view refresh
                        // is moved to the UI thread.
                        isAllSpeakState = false;
                    }else if( status == 1){
                        isAllSpeakState = true;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshSpeakState();
                        }
                    });
                    // Rooms started with isHelp or liIsSpeaker equal to 1 get the new state
                    // without a system line in the chat.
                    if(isHelp == 1 || liIsSpeaker == 1){
                        //提问直播和观点直播不需要提示
                    }else{
                        if (status == 0) {
                            addMessage("系统消息 ", "关闭了全员禁言");
                        } else if (status == 1) {
                            addMessage("系统消息 ", "开启了全员禁言");
                        }
                    }
                } else if(silentType.equals("sign")) {
                    //管理员禁言某一个人
                }
            }else if(messageType == 4){//点赞
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHeartLayoutWatch == null) {
                            LogUtils.e("mHeartLayoutWatch==","空");
                        }else{
                            // Each like message adds six hearts at once.
                            for (int i = 0; i < 6; i++) {
                                mHeartLayoutWatch.addFavor();// 点赞
                            }
                        }
                    }
                });
            }else if(messageType == 5){
                // Anything other than status 1 counts as leaving, including a missing status (0).
                // Entries are only queued here, on the UI thread; danmuRunnable shows them one at a time.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 1) {
                            danmuList.add(memberName+" 进入了直播间");
                        } else {
                            danmuList.add(memberName+" 退出了直播间");
                        }
                    }
                });
            }
        }
    }

    /**
     * 发送消息
     */
    public void sendSocket(int messageType,int status,String memberName,String memberID,String msg,String silentType){
        // When connected, the message is a flat JSON object; for example sendMessage("hi") with
        // member id "42" sends type 1, status 0, memberName, memberID "42", uid 42, msg "hi" and
        // an empty silentType.
        CsUtil.e("发送消息");
        // A socket that exists but has not finished opening, or was marked cancelled, counts as
        // not connected, and the message is then dropped rather than queued.
        if(webSocket != null && !isCancel){
            try{
                JSONObject object = new JSONObject();
                object.put("type", messageType);                        //消息类型
                object.put("status", status);
                object.put("memberName", memberName);               //用户名
                object.put("memberID", memberID);                   //用户ID
                // uid is added only for a non-empty id; the all-mute messages pass "" and so carry
                // no uid.
                if(!TextUtils.isEmpty(memberID)){
                    object.put("uid", Integer.parseInt(memberID));        //用户Id
                }
                object.put("msg", msg);                     //消息
                object.put("silentType", silentType);        //具体的禁言类型 all：全部 sign：单独

                CsUtil.e("发送消息成功"+object.toString());
                // send only queues the text on the socket; delivery is not awaited here.
                webSocket.send(object.toString());
            }catch (Exception e){
                CsUtil.e("发送消息失败"+e.getMessage());
                // Any failure while building or sending, including a non-numeric id in parseInt,
                // marks the connection cancelled so later sends take the else branch.
                isCancel=true;
            }
        }else {
            CsUtil.e("发送消息重连");
            // webSocket() returns at once when a socket object already exists, so this attempt
            // only connects when the field is null.
            webSocket();
        }
    }
    /**
     * 发送消息
     * @param text
     */
    public void sendMessage(String text){
        sendSocket(1,0,membername,memberid,text,"");
    }
    /**
     * 发送送礼物消息
     */
    public void sendGiftMessage(){
        // Receivers handle type 4 in parseMessage by adding six hearts.
        sendSocket(4,0,membername,memberid,"礼物消息","");
    }

    /**
     * 发送开始直播消息
     */
    public void sendOpenMessage(){
        // Type 2 with status 1; onStart calls this on every start.
        sendSocket(2,1,membername,memberid,"开始直播","");
    }
    /**
     * 发送结束直播消息
     */
    public void sendCloseMessage(){
        // endlive runs only when the id came through the intent; the socket message and finish
        // follow in either case.
        if(-1!=liveID){
            endlive(); // 结束直播
        }
        sendSocket(2,2,membername,memberid,"结束直播","");
        // finish is called right after queuing the socket message; onDestroy later cancels the
        // socket.
        finish();
    }
    /**
     * 发送暂停直播消息
     */
    public void sendPauseMessage(){
        // Sent from onPause; receivers running parseMessage show a temporary-leave toast for type
        // 2 status 3.
        sendSocket(2,3,membername,memberid,"暂停直播","");
    }

    /**
     * 发送进入房间消息
     */
    public void sendJoinMessage(){
        // Sent from onOpen for each new connection.
        sendSocket(5,1,membername,memberid,"进入消息","");
    }

    /**
     * 发送退出房间消息
     */
    public void sendQuitMessage(){
        sendSocket(5,0,membername,memberid,"退出消息","");
    }

    /**
     * 发送心跳
     */
    public void sendHeartMessage(){
        // Type -1 with empty text; heartRunnable sends it every 20 seconds, and because sendSocket
        // reconnects when no socket exists, the heartbeat also drives reconnection.
        sendSocket(-1,0,membername,memberid,"","");
    }

    /**
     * 发送禁言
     */
    public void sendSpeakNo(String msg,String memberName,String memberID,String silentType){
        // Mute messages use type 3 with status 1 and unmute messages status 0, matching what
        // parseMessage reads as on and off.
        sendSocket(3,1,memberName,memberID,msg,silentType);
    }

    /**
     * 发送取消禁言
     */
    public void sendSpeakYes(String msg,String memberName,String memberID,String silentType){
        sendSocket(3,0,memberName,memberID,msg,silentType);
    }

    /**
     * 发送取消禁言
     */
    private void sendrecoverMessage(){
        // The all-members variants pass empty name and id, so the sent object has no uid.
        sendSpeakYes("全员禁言","","","all");
    }
    /**
     * 发送全员禁言
     */
    private void SendMessage(){
        sendSpeakNo("全员禁言","","","all");
    }

    private  void getAllBanSpeak(){
        // Loads the muted members for this live; a non-200 code or an error leaves the avatar
        // views unchanged.
        ApiRetrofit.getInstance().getApiService()
                .getAllBanSpeak( liveID+"", 0,null, 1, 5 )
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> shutUpBeanResultResponse) {
                        if(200==shutUpBeanResultResponse.code){
                            List<ShutUpBean.BodyBean.ResultBean> iuserlist= shutUpBeanResultResponse.body.getResult();
                            // Each returned entry's head picture goes to the ImageView with the
                            // same index in imageViewList, which createManagerDialog fills with
                            // five views.
                            for (int i = 0; i <iuserlist.size() ; i++) {
                                GlideDownLoadImage.getInstance().myloadCircleImage(iuserlist.get(i).getHeadPic(),imageViewList.get(i));
                            }
                        }
                    }
                });
    }
    /**
     * Called when the keyboard appears; the input panel grows to 50dp and the participant,
     * manager, detail and camera controls are hidden while typing.
     */
    public void showInput(){
        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_on);
        int height = dp2px(this,50);
        ViewGroup.LayoutParams params = text_panel.getLayoutParams();
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        text_panel.setLayoutParams(params);
        isEditShow = true;
        danmu_inputll.setVisibility(View.INVISIBLE);
        canyuren_btn.setVisibility(View.GONE);
        guanli_btn.setVisibility(View.GONE);
        linear_details.setVisibility(View.GONE);
        mCameraSwitchBtn.setVisibility(View.GONE);

    }
    /**
     * Called when the keyboard hides; the panel collapses to 0 high, the controls come back and
     * the chat list scrolls to its last message.
     */
    public void hideInput(){
        liaotian_btn.setEnabled(true);
        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
        ViewGroup.LayoutParams params = text_panel.getLayoutParams();
        params.width=ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;
        text_panel.setLayoutParams(params);
        isEditShow = false;
        danmu_inputll.setVisibility(View.VISIBLE);
        canyuren_btn.setVisibility(View.VISIBLE);
        guanli_btn.setVisibility(View.VISIBLE);
        linear_details.setVisibility(View.VISIBLE);
        mCameraSwitchBtn.setVisibility(View.GONE);
        if(mRecyclerViewMsg!= null && msgList!=null){
            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);// 滚动到指定位置
        }
    }

    /**
     * 隐藏弹幕
     */
    public void hideDanmu(){
        // viewstub takes the chat list's place, and its tap handler in onCreate closes the
        // keyboard; MyGestureListener.right reads mIsdanmu to keep the list hidden after a swipe
        // back.
        mRecyclerViewMsg.setVisibility(View.GONE);
        viewstub.setVisibility(View.VISIBLE);
        ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "关闭弹幕", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();

        danmu_enable.setBackgroundResource(R.mipmap.danmu_guan);
        mIsdanmu=false;
    }
    /**
     * 显示弹幕
     */
    public void showDanmu(){
        // Reverses hideDanmu: the list returns, viewstub goes away and mIsdanmu becomes true.
        mRecyclerViewMsg.setVisibility(View.VISIBLE);
        viewstub.setVisibility(View.GONE);
        ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "开启弹幕", Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();

        danmu_enable.setBackgroundResource(R.mipmap.danmu_kai);
        mIsdanmu=true;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        //得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context
                .INPUT_METHOD_SERVICE);
        // Both branches issue the same toggleSoftInput call, so each call flips the keyboard
        // between shown and hidden whatever isActive returns.
        if (imm.isActive()) {
            //如果开启
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
            //关闭软键盘，开启方法相同，这个方法是切换开启与关闭状态的
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 切换全员禁言状态
     */
    private void not_talk() {
        // Confirmation for switching the all-member mute; the title is chosen from the current
        // isAllSpeakState.
        final MyliveDialog downLoadDialog = new MyliveDialog(mContext);
        downLoadDialog.show();
        if (isAllSpeakState == false) {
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
                // On confirm the local flag flips first, then the matching socket message is sent
                // and the dialog's switch is redrawn.
                if (isAllSpeakState == true) {
                    isAllSpeakState = false;
                    sendrecoverMessage();
                } else {
                    isAllSpeakState = true;
                    SendMessage();
                }
                refreshSpeakState();
                downLoadDialog.dismiss();
            }
        });
    }
    /**
     * Both String subscribers in this class receive every String post; this one reacts only to
     * "CLOSE_LIVE".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if(event.equals("CLOSE_LIVE")){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(PortEventNoSpeakBean event) {
        // Per-member mute requests posted elsewhere are broadcast as "sign" messages with the
        // member's name and id.
        if (event.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            sendSpeakNo( "单人禁言" ,event.getMenbername(),event.getMemberId()+"","sign");
        } else if (event.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            sendSpeakYes( "单人禁言" ,event.getMenbername(),event.getMemberId()+"","sign");
        }
    }

    /**
     * Called from the AppStatus thread, the READY state and the delayed IOERROR retry; the null
     * check covers a manager that was never built.
     */
    protected void startStreaming() {
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.startStreaming();
        }
    }

    /**
     * Always takes the first preview size the list offers.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return list.get(0);
    }

    /**
     * Always returns 0 for the fps choice.
     */
    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If no socket exists yet, this call does not send but triggers webSocket(), so the
        // connection is first opened here rather than after startlive.
        sendOpenMessage();
        // Counts starts against stops so the clock and the periodic report are created only once
        // per visible period.
        mFinalCount ++;// 判断进入应用
        String a=""+mFinalCount;
        // The clock and the periodic report are set up only when the counter reaches 1; onStop
        // decrements it.
        if (mFinalCount == 1) {
            // This Chronometer is never added to the layout. It only keeps the base time for the
            // final report in onStop.
            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            // An initial record with total 0 and whIsEnd 0 marks the start of this viewing period.
            upData(0,CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),0);
            // The report task runs on a pool thread, so countNum is read and changed off the UI
            // thread.
            serviceTime = Executors.newScheduledThreadPool(10);
            // The first report fires at 20 s with a total of 20, then 40, 60 and so on. countNum
            // goes back to 1 when onStop shuts the executor down.
            serviceTime.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            upData(countNum*20,CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),0);
                            countNum++;
                        }
                    },
                    20, 20, TimeUnit.SECONDS);
        }
    }
    AppStatus appStatus = null;
    private boolean isfristshow=true;
    /**
     * 上报进度
     */
    private void upData(int time, String watchCreateOn, int whIsEnd) {
        // Builds one watch record: liveID as the part id, taskId and tiId from the intent, the
        // given total seconds and timestamp, and whIsEnd 0 for start and periodic reports or 1 for
        // the final one from onStop.
        WatchUpBean watchUpBean=new WatchUpBean();
        watchUpBean.setWhPartid(liveID);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(time);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(watchCreateOn);
        watchUpBean.setWhIsEnd(whIsEnd);
        String ssd=""+watchUpBean.toString();
        JSONObject json = new JSONObject();
        try {
            json.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the Gson serialisation of watchUpBean itself, sent as
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(watchUpBean));
        ApiRetrofit.getInstance().getApiService()
                .addWatchClass(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override// 完成
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e("更新进度失败"+e.getMessage());
                    }
                    @Override
                    public void onNext(ResultResponse<PVNumBean> commentListResultResponse) {
                        // The outcome is only logged; a failed report is not retried.
                        if(commentListResultResponse.body.isResult()){
                            CsUtil.e("更新进度成功");
                        }else {
                            CsUtil.e("更新进度失败");
                        }
                    }
                });
    }

    /**
     * Background poller started in onCreate. It samples foreground state once a second until stop
     * is set by one of the exit dialogs or onDestroy, and it touches the UI only through runOnUiThread.
     */
    private class AppStatus implements Runnable {
        @Override
        public void run() {
            // Counters are reset each time the loop starts, which happens once per activity since
            // onCreate starts it.
            backgroundTicks = 0;
            stop = false;
            while (!stop) {
                try {
                    // A foreground sample resets the background count and sets ISfrist, which
                    // onStateChanged checks before starting the push on READY.
                    if (appOnForeground()) {
                        // 当用app时处于前台
                        backgroundTicks = 0;
                        ISfrist = true;

                        LogUtils.e("TAG","当前App处于前台");

                    } else {
                        // 当用app时处于后台
                        isfristshow=false;
                        backgroundTicks++;
                        // backgroundTicks counts one-second samples, so 1200 is reached after that
                        // many consecutive background samples; the check is for equality, so the
                        // exit dialog is requested once per background stretch.
                        if(backgroundTicks==1200){ //20分钟
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // isshow is false while a type 4 dialog is being shown, so a
                                    // second exit dialog is not stacked on the first.
                                    if(isshow){
                                        createClearCatchDialog(CsZBActivity.this, "直播已断开,请点击确定退出直播", 4);
                                        mMediaStreamingManager.stopStreaming();
                                    }
                                }
                            });
                        }
                        // While the app is in the background after the live has begun, the push
                        // is restarted on every one-second sample.
                        if (isbegin) {
                            startStreaming();
                        }
                        LogUtils.e("TAG","当前App处于后台"+backgroundTicks);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 采样间隔1s
                try {
                    TimeUnit.SECONDS.sleep(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    // 前台与后台
    private boolean appOnForeground() {
        // Foreground means a running process with this package name at IMPORTANCE_FOREGROUND; a
        // null process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManagerss
                .getRunningAppProcesses();
        if (processes == null) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Teardown runs only when the count returns to 0.
        mFinalCount--;// 判断进入应用
        livepath = false;
        String a=""+mFinalCount;
        if (mFinalCount == 0) {
            if (chronometer != null) {
                chronometer.stop();
                // Example: a stop 95 500 ms after the base reports 95 seconds with whIsEnd 1.
                long atime = SystemClock.elapsedRealtime() - chronometer.getBase();
                upData((int) (atime / 1000),CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),1);
                if(serviceTime!=null){
                    // shutdown stops the periodic report after any run already in progress; a
                    // later onStart builds a new executor because the count reaches 1 again.
                    serviceTime.shutdown();
                    countNum=1;
                }
            }
            timer = new Timer();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The push is paused before the pause message goes out, so the room is told only once
        // video has stopped.
        mMediaStreamingManager.pause();
        sendPauseMessage();
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onResume() {
        super.onResume();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // 释放上一次获取的锁，避免重复持有
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // A new screen-bright lock is taken on each resume with no timeout; onDestroy releases the
        // one held last.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, "CsZBAcitivity");
        mWakeLock.acquire();
        // Resumes the manager after the lock is held, pairing with pause in onPause.
        mMediaStreamingManager.resume();
    }

    @Override
    public void onStateChanged(StreamingState state, Object o) {
        // READY starts the push only once AppStatus has seen the app in the foreground; STREAMING
        // clears the error count; IOERROR retries; DISCONNECTED counts drops.
        CsUtil.e("onStateChanged: " + state);
        switch (state) {
            case READY:
                if(ISfrist){
                    startStreaming();
                }
                break;
            case STREAMING:
                // A successful push resets the count, so the toast and dialog thresholds count
                // only consecutive failures.
                streamErrorCount = 1;
                int ss=streamErrorCount%200;
                // Cancels the countdown timer and task only while istime is set and time is under
                // 60, then clears both values.
                if (time < 60 && istime) {
                    istime = false;
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    if(task != null){
                        task.cancel();
                    }
                    time = 0;
                }
                break;
            case IOERROR:
                // Each I/O error schedules a new start attempt 2 seconds later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startStreaming();
                    }
                },2000);
                streamErrorCount++;
                // Example: starting from 1, the 59th error in a row brings the count to 60 and
                // raises the first toast; further ones follow at 120, 180 and so on, but 600 opens
                // the exit dialog instead.
                if ((streamErrorCount%60) == 0 && streamErrorCount != 600) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastCustom mToast1 = ToastCustom.makeText(CsZBActivity.this, "重连中...请检查当前网络环境", Toast.LENGTH_LONG);
                            mToast1.setGravity(Gravity.CENTER, 0, 0);
                            mToast1.show();
                        }
                    });

                }
                if(streamErrorCount == 600){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            createClearCatchDialog(CsZBActivity.this, "直播已断开,请点击确定退出直播", 4);
                        }
                    });
                }
                break;
            case DISCONNECTED:
                // 断开连接
                ismax = ismax + 1;
                // The session listener is registered from here, so onRecordAudioFailedHandled and
                // onRestartStreamingHandled can only be called after the first disconnect.
                mMediaStreamingManager.setStreamingSessionListener(this);
                // The first four drops each show the same reconnecting toast and later drops show
                // nothing; startlive's network callback sets ismax back to 0.
                if (ismax < 4) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "网络异常，重连中...", Toast.LENGTH_LONG);
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                            mToast.show();
                        }
                    });
                }
                if (ismax == 4) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "网络异常，重连中...", Toast.LENGTH_LONG);
                            mToast.setGravity(Gravity.CENTER, 0, 0);
                            mToast.show();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRecordAudioFailedHandled(int errorCode) {
        // 硬听方式录音失败,转换为软编进行尝试
        CsUtil.e("onRecordAudioFailedHandled");
        // Returning true tells the manager the failure was handled here: the encoder switches to
        // software video and the push restarts.
        mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_CODEC);
        mMediaStreamingManager.startStreaming();
        return true;
    }

    @Override
    public boolean onRestartStreamingHandled(final int errorCode) {
        // 手动重新连接
        CsUtil.e("onRestartStreamingHandled我在尝试重新连接"+errorCode);
        // Hands the manager the result of a fresh start attempt, so a failed restart reports
        // false.
        return mMediaStreamingManager.startStreaming();
    }

    /**
     * Returning false leaves zoom gestures unhandled.
     */
    @Override
    public boolean onZoomValueChanged(float v) {
        return false;
    }

    /**
     * Returning false leaves single taps to the views' own click listeners.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once a type 4 dialog has set closelive, the back key gets default handling; before that
        // it is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && !closelive) {
            // After the push has been started by a user choice, back asks for confirmation; before
            // that it just closes the screen.
            if (isstart) {
                createClearCatchDialog(CsZBActivity.this, "您确定要结束直播吗？", 2);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows one of four confirmation dialogs from a shared layout: type 1 asks whether to stream
     * on mobile data, type 2 confirms ending, and types 3 and 4 have one button that ends the
     * live.
     */
    public void createClearCatchDialog(Context context, String message, final int type) {
        // Each call replaces mShareDialog, so onDestroy can dismiss only the dialog created last.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        // A type 4 dialog cannot be dismissed with back and has to be answered.
        if(type == 4){
            mShareDialog.setCancelable(false);
        }else{
            mShareDialog.setCancelable(true);
        }
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        if(type == 1){
            te_1.setText(message);
            tv_rigth.setText("继续");
            tv_left.setText("退出");
            // Declining mobile streaming stops the push, ends the AppStatus loop and the
            // countdown, then ends the live through sendCloseMessage.
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                    mMediaStreamingManager.stopStreaming();
                    stop = true;
                    if (timer1 != null) {
                        timer1.cancel();
                    }
                    if(task != null){
                        task.cancel();
                    }
                    sendCloseMessage();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accepting starts the push on a background thread, marks the live started,
                    // starts the on-screen clock one second later and attaches swipe handling to
                    // the four overlay groups, the same steps the wifi branch in startlive takes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mMediaStreamingManager){
                                mMediaStreamingManager.startStreaming();
                            }
                        }
                    }).start();
                    mShareDialog.dismiss();
                    isbegin=true;
                    isstart = true;
                    linear_time.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 1000);
                    my_allrelative.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                    relat_big.setLongClickable(true);
                    relat_big.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                    ralative_list_live_chat.setLongClickable(true);
                    ralative_list_live_chat.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                    relative_tubiao.setLongClickable(true);
                    relative_tubiao.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                }
            });
        }
        // Confirming stops the push, ends the live through sendCloseMessage and stores false under
        // "canspeak".
        if (type == 2) {
            te_1.setVisibility(View.GONE);
            linear_closezb.setVisibility(View.VISIBLE);
            tv_rigth.setText("确定");
            tv_left.setText("取消");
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
                    //断开
                    mMediaStreamingManager.stopStreaming();
                    sendCloseMessage();
                    SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "canspeak", false);
                }
            });
        }

        // Type 3 is the only one that does not change isshow or closelive before the user answers.
        if (type == 3) {
            te_1.setText(message);
            rl_cancel.setVisibility(View.GONE);
            tv_rigth.setText("确定");
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stop = true;
                    mShareDialog.dismiss();
                    mMediaStreamingManager.stopStreaming();
                    sendCloseMessage();

                }
            });
        }
        if (type == 4) {
            // These flags are set when the dialog is built, not when it is answered; the confirm
            // button sets isshow back to true.
            closelive=true;
            isshow=false;
            te_1.setText(message);
            rl_cancel.setVisibility(View.GONE);
            tv_rigth.setText("确定");
            // Confirming ends the AppStatus loop and the countdown task, stops the push, stores
            // false under "canspeak" and ends the live through sendCloseMessage.
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isshow = true;
                    stop = true;
                    if(task!=null){
                        task.cancel();
                    }
                    //断开
                    mMediaStreamingManager.stopStreaming();
                    if (-1 != liveID) {
                        boolean timing = istime;
                    }
                    mShareDialog.dismiss();
                    SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "canspeak", false);
                    sendCloseMessage();
                }
            });
        }

        // Every type shares the centred, full-width, wrap-content window setup.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * 填写心得的弹出框
     */
    public void createDialog(Context context) {
        // Input dialog for a comment; EmojiExcludeFilter screens the typed text, and the dialog
        // closes only when addfell gets a success answer.
        ShareDialog = new Dialog(context, R.style.Dialog);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_put = (TextView) view.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        edi_tv.setFocusable(true);
        edi_tv.setFocusableInTouchMode(true);
        edi_tv.requestFocus();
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
                String meVal = edi_tv.getText().toString().trim();
                // Text that is empty after trimming is refused with a toast and no request is
                // made.
                if (meVal.length() > 0) {
                    addfell(meVal);
                } else {
                    Toast.makeText(CsZBActivity.this, "心得不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }
    /**
     * 禁言和禁止发言
     */

    private String TAGS = "ManageDialog"; // 对话框
    /**
     * Rebuilt by createManagerDialog on each open and read by getAllBanSpeak by index.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Replaced on each onResume after releasing the previous lock, and released in onDestroy.
     */
    PowerManager.WakeLock mWakeLock;

    /**
     * True after a left swipe; my_allrelative's tap handler leaves the detail row hidden while it
     * is set.
     */
    private boolean islefthua = false;

    /**
     * Swipe handling for the overlay groups, attached once the push starts; left slides them out
     * of view and right brings them back.
     */
    private class MyGestureListener extends GestureListener {
        public MyGestureListener(Context context) {
            super(context);
        }
        @Override
        public boolean left() {
            // A left swipe also collapses the input panel and closes the keyboard.
            ViewGroup.LayoutParams params = text_panel.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = 0;
            text_panel.setLayoutParams(params);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0); //强制隐藏键盘

            isrigth = true;
            // isleft allows the slide only once; a second left swipe skips the animation until
            // right sets isleft again.
            if(isleft){
                // With three evenly spaced values, each group reaches -1500 px halfway through the
                // 300 ms, at 150 ms, and stays there.
                valueAnimator = ObjectAnimator.ofFloat(my_allrelative, "translationX", 0,-1500,-1500);
                valueAnimator.setDuration(300);
                valueAnimator.start();

                valueAnimator1 = ObjectAnimator.ofFloat(ralative_list_live_chat, "translationX", 0,-1500,-1500);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();

                valueAnimator2 = ObjectAnimator.ofFloat(relative_tubiao, "translationX", 0,-1500,-1500);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();

                valueAnimator3 = ObjectAnimator.ofFloat(danmu_layout, "translationX", 0,-1500,-1500);
                valueAnimator3.setDuration(300);
                valueAnimator3.start();
                isleft = false;
            }
            isgift = true;
            islefthua = true;
            return super.left();
        }
        @Override
        public boolean right() {
            isgift = false;
            islefthua = false;
            isleft=true;
            // Slides back only if an earlier left swipe happened, mirroring the left keyframes
            // from -1500 back to 0.
            if(isrigth){
                valueAnimator = ObjectAnimator.ofFloat(my_allrelative, "translationX",  -1500,-1500,0);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator1 = ObjectAnimator.ofFloat(ralative_list_live_chat, "translationX",  -1500,-1500,0);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();
                valueAnimator2 = ObjectAnimator.ofFloat(relative_tubiao, "translationX",  -1500,-1500,0);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();
                valueAnimator3 = ObjectAnimator.ofFloat(danmu_layout, "translationX",  -1500,-1500,0);
                valueAnimator3.setDuration(300);
                valueAnimator3.start();
                isrigth = false;
            }
            isgift = false;
            // After a swipe back the chat list follows mIsdanmu, so a list hidden with hideDanmu
            // stays hidden.
            if(mIsdanmu){
                mRecyclerViewMsg.setVisibility(View.VISIBLE);
            }else{
                mRecyclerViewMsg.setVisibility(View.GONE);
            }
            return super.right();
        }
    }


    // 管理员与观众端收到的效果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        // 禁言 false 是不禁言
        if (data.equals("forbiddenTalkForAllMembers")) {
            // Dispatches command strings posted on EventBus; mute states are stored under
            // "canspeak", true meaning muted. This first branch also closes the keyboard.
            SharedPreferencesUtils.setParam(CsZBActivity.this, "canspeak", true);
            ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            hideSoftKeyboard(this);
        } else if (data.equals("permitTalkForAllMembers")) {
            // Speaking allowed again: the chat button and input are re-enabled, and mIsjinyan
            // flips on each such event.
            SharedPreferencesUtils.setParam(CsZBActivity.this, "canspeak", false);
            ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
            liaotian_btn.setEnabled(true);
            editText.setEnabled(true);
            if(mIsjinyan){
                mIsjinyan=false;
            }else{
                mIsjinyan=true;
            }
        }else if (data.equals("permitTalkForAllmanager")) {
            // The manager variant also resets isjy and, while the manager dialog is open, turns
            // its switch off and shows the avatar row.
            SharedPreferencesUtils.setParam(CsZBActivity.this, "canspeak", false);
            nosetSRC = false;
            ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();

            liaotian_btn.setEnabled(true);
            editText.setEnabled(true);
            liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
            isjy=false;
            if (mDialog.isShowing()) {
                isjy=false;
                all_jinyan.setBackgroundResource(R.mipmap.kaiguan_guan);
                linear_heads.setVisibility(View.VISIBLE);
                tv_alljinyan.setVisibility(View.GONE);
            }
        } else if (data.equals("forbiddenTalkForAllMembersByAdmin")) {


            SharedPreferencesUtils.setParam(CsZBActivity.this, "canspeak", true);
            // This activity's String subscribers do not match the reposted text, so only
            // subscribers elsewhere act on it.
            EventBus.getDefault().post("forbiddenTalkForAllMembersByAdminad");
            ToastCustom mToast = ToastCustom.makeText(CsZBActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            hideSoftKeyboard(this);
            // isjy records the admin-set mute; the open manager dialog's switch is turned on to
            // match.
            isjy=true;
            if (mDialog.isShowing()) {
                all_jinyan.setBackgroundResource(R.mipmap.kaiguan_kai);
                linear_heads.setVisibility(View.GONE);
                tv_alljinyan.setVisibility(View.VISIBLE);
            }
        }else if (data.equals("adminCloseLive")) { // 管理员结束直播
            // Ends the live from here by calling endlive directly; unlike socket status 2 no end
            // message is sent and the activity finishes only from Closedialog's button.
            if(null!=mDialog&&mDialog.isShowing()){
                mDialog.dismiss();
            }
            if(null!=shutupListDialog){
                shutupListDialog.isshow();
            }
            mMediaStreamingManager.stopStreaming();
            Closedialog();
            endlive(); // 结束直播
        } else if (data.equals("forbiddenTalkForYou")) {  // 单人禁言
            // Per-member mute changes reload the avatar row, but only while the manager dialog is
            // showing.
            if (mDialog.isShowing()) {
                getAllBanSpeak();
            }
        } else if (data.equals("closelive")) {
            // Stops the push and ends the live; sendCloseMessage repeats the endlive request when
            // liveID is not -1, then broadcasts the end and finishes.
            mMediaStreamingManager.stopStreaming();
            if (-1 != liveID) {
                endlive(); // 结束直播
            }
            sendCloseMessage();
            SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "canspeak", false);
            finish();
        }else if(data.equals("showLivePersonDialog")){
            new LivePersonDialog().show(getSupportFragmentManager(),CsZBActivity.class.getSimpleName());
        }else if (data.equals("managerCloseLive")) {
            // The same forced-exit dialog that AppStatus and the IOERROR count use.
            createClearCatchDialog(CsZBActivity.this, "直播已断开,请点击确定退出直播", 4);
        }else if (data.equals("foropenTalkForYou")) { // 单人解禁
            if (mDialog.isShowing()) {
                getAllBanSpeak();
            }
        }
    }

    /**
     * 开始直播，成功后按网络类型推流
     */
    private void startlive(String url, int id) {
        // Any answer from the start endpoint, whatever its code, creates the network receiver; on
        // error nothing further happens and the push does not start.
        ApiRetrofit.getInstance().getApiService()
                .startlive(url + "/" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a=e.toString()+"==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> startResponse) {
                        String body=String.valueOf(startResponse.body)+"==";
                        String code=startResponse.code+"==";
                        // The receiver's callback reports the network kind: 1 starts the push at
                        // once, 2 asks first through dialog type 1, and 3 only resets the
                        // disconnect count.
                        networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                            @Override
                            public void isduankai(int wifi) {
                                ISwifi = wifi;
                                if (wifi == 1) {
                                    CsUtil.e(ISwifi + "当前wifi网络");

                                    if (null != mMediaStreamingManager) {
                                        CsUtil.e("isduankai: >>>>>>>>>");
                                        isstart = true;
                                        // Starting here also hides the start panel, marks the live
                                        // started, starts the clock and attaches swipe handling to
                                        // the four overlay groups.
                                        mMediaStreamingManager.startStreaming();
                                        realt_start.setVisibility(View.GONE);
                                        linear_time.setVisibility(View.VISIBLE);
                                        my_allrelative.setLongClickable(true);
                                        isbegin=true;
                                        my_allrelative.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                                        relat_big.setLongClickable(true);
                                        relat_big.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                                        ralative_list_live_chat.setLongClickable(true);
                                        ralative_list_live_chat.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                                        relative_tubiao.setLongClickable(true);
                                        relative_tubiao.setOnTouchListener(new MyGestureListener(CsZBActivity.this));
                                        handler.removeCallbacks(runnable);
                                        handler.postDelayed(runnable, 1000);// 打开定时器，执行操作
                                    } else {
                                        CsUtil.e("mMediaStreamingManager==null");
                                    }
                                    ismax=0;
                                } else if (wifi == 2) {
                                    // On mobile data the start panel is hidden and the choice is
                                    // left to the type 1 dialog.
                                    ismax=0;
                                    CsUtil.e(ISwifi + "当前4g网络");

                                    realt_start.setVisibility(View.GONE);
                                    createClearCatchDialog(CsZBActivity.this, "是否继续使用2G/3G/4G/5G网络进行直播？", 1);
                                }else if(wifi == 3){
                                    ismax=0;

                                }
                                // Every callback, whatever the network kind, makes sure a socket
                                // exists and schedules a heartbeat 20 seconds later.
                                webSocket();
                                mHandlerheart.postDelayed(heartRunnable, 20000);
                            }
                        });
                        // Registered with the filter filled in onCreate; onDestroy unregisters it
                        // only if this line has run.
                        registerReceiver(networkConnectChangedReceiver, filter);
                    }
                });
    }

    /**
     * 直播定时器
     */
    int second = 0;
    /**
     * Elapsed live time kept as separate counters; runnable rolls seconds into minutes at 60 and
     * minutes into hours at 60.
     */
    int minute = 0;
    int hour = 0;
    /**
     * Created on the UI thread during construction, so the clock runnable updates views directly.
     */
    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            second++;
            // The red dot is visible on even seconds and hidden on odd ones, so it blinks once
            // every two seconds.
            if ((second%2)==0) {
                imag_red.setVisibility(View.VISIBLE);
            }else{
                imag_red.setVisibility(View.GONE);
            }
            if (second == 60) {
                minute ++;
                second = 0;
            }
            if (minute == 60) {
                hour ++;
                minute = 0;
            }
            // Branches choose zero padding for each field. Example: after 75 ticks, second is 15,
            // minute 1 and hour 0, so the text reads 00:01:15.
            if (hour == 0 && minute == 0) {
                if (second > 0&&second<10) {
                    tv_time_start.setText("00:00:0" + second);
                }else if(second>=10){
                    tv_time_start.setText("00:00:" + second);
                }
            } else if (hour == 0 && minute > 0&&minute<10) {
                if (second > 0&&second<10) {
                    tv_time_start.setText("00:0" + minute + ":0" + second);
                }else if(second>=10){
                    tv_time_start.setText("00:0" + minute + ":" + second);
                }
            }else if(hour == 0&&minute>=10){
                if (second > 0&&second<10) {
                    tv_time_start.setText("00:" + minute + ":0" + second);
                }else if(second>=10){
                    tv_time_start.setText("00:" + minute + ":" + second);
                }
            } else if (hour > 0&&minute==0) {
                if (second > 0&&second<10) {
                    tv_time_start.setText("0" +hour + ":00:0" + second);
                }else if(second>=10){
                    tv_time_start.setText("0" +hour+ ":00:" + second);
                }
            }else if (hour > 0&&minute>0&&minute<10) {
                if (second > 0&&second<10) {
                    tv_time_start.setText("0" +hour+":0" + minute + ":0" + second);
                }else if(second>=10){
                    tv_time_start.setText("0" + hour+":0" + minute + ":" + second);
                }
            }else if(hour > 0&&minute>=10){
                if (second > 0&&second<10) {
                    tv_time_start.setText("0" +hour+ ":" + minute + ":0" + second);
                }else if(second>=10){
                    tv_time_start.setText("0" + hour+":" + minute + ":" + second);
                }
            }
            // Reposts itself every second until onDestroy removes it; startlive and the type 1
            // dialog remove any pending run before posting, so only one clock runs.
            handler.postDelayed(this, 1000);

        }
    };


    List<NotalkBean.BodyBean.ResultBean> data=new ArrayList<>();

    /**
     * Same save endpoint and arguments as saveComment, but used from the comment dialog; success
     * needs both code 200 and a result of 1, and only then is the dialog dismissed.
     */
    private void addfell(String meVal){
        ApiRetrofit.getInstance().getApiService()
                .saveFeelInfo(MainActivity.memberId,0, 3,liveID,meVal,MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a=e.toString()+"==";
                        Toast.makeText(CsZBActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> tskResultIntBeanResultResponse) {
                        if (200 == tskResultIntBeanResultResponse.code) {
                            if (tskResultIntBeanResultResponse.body.getResult() == 1) {
                                ShareDialog.dismiss();
                            } else {
                                Toast.makeText(CsZBActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CsZBActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 直播评论列表
     */
    public void getCommentList(){
        // Loads the stored comments for this live once, from onCreate; each entry is logged before
        // display.
        ApiRetrofit.getInstance().getApiService()
                .getFeelList( 10000000,1,0, 3, liveID,MainActivity.coid )
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e(e.toString()+"==onError");
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> commentListResultResponse) {
                        if(200==commentListResultResponse.code){
                            List<FeelListBean.ResultBean.RemarkListBean> remarkList = commentListResultResponse.body.getResult().getRemarkList();
                            for (int i = 0; i <remarkList.size() ; i++) {
                                CsUtil.e(remarkList.get(i).toString()+"==onNext");
                            }
                            // The list is reversed in place before it reaches the adapter, so the
                            // entry the server returned last is shown first and the view scrolls
                            // to the final item.
                            Collections.reverse(remarkList);
                            if(csWatchAdapter!=null){
                                csWatchAdapter.addItems(remarkList,remarkList.size());
                                mRecyclerViewMsg.scrollToPosition(csWatchAdapter.getItemCount() - 1);// 滚动到指定位置
                            }

                        }
                    }
                });
    }
    /**
     * 直播弹幕列表
     */
    public void getDanmuList(){
        // Only checks the response code; the returned list is not used.
        ApiRetrofit.getInstance().getApiService()
                .getAudioMsgList( liveID,1, 0,10000000, -2, memberid )
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<MsgListSocketBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e(e.toString()+"==");
                    }

                    @Override
                    public void onNext(ResultResponse<MsgListSocketBean> commentListResultResponse) {
                        if(200==commentListResultResponse.code){
                        }
                    }
                });
    }

    Runnable heartRunnable = new Runnable() {
        // Sends a heartbeat, then reposts itself every 20 seconds on mHandlerheart until onDestroy
        // clears the handler.
        public void run() {
            sendHeartMessage();
            mHandlerheart.postDelayed(this, 20 * 1000);
        }
    };

    /**
     * Created on the UI thread, so heartbeats are sent from the main looper; sendSocket only
     * queues the text on the socket.
     */
    final Handler mHandlerheart = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static all-mute flag so the next instance starts with speaking allowed.
        isAllSpeakState = false;
        // Ends the AppStatus loop within about one sampling interval.
        stop = true;
        if(null != serviceTime){
            serviceTime.shutdown();
        }
        // The receiver exists only if startlive succeeded, so it is unregistered only then.
        if(null != networkConnectChangedReceiver){
            unregisterReceiver(networkConnectChangedReceiver);//注销广播
        }
        EventBus.getDefault().unregister(this);
        if(mHandlerheart != null){
            mHandlerheart.removeCallbacksAndMessages(null);
        }
        if(danmuHandler!=null){
            danmuHandler.removeCallbacksAndMessages(null);
        }

        // Cancelling drops the socket at once, and clearing the fields stops any later send from
        // reusing it.
        if(null != webSocket){
            webSocket.cancel();
            webSocket = null;
            isCancel = true;
        }
        if(null != mHeartLayoutWatch){
            mHeartLayoutWatch.clean();
            mHeartLayoutWatch.release();
        }
        // Releases the lock taken in the last onResume.
        if(mWakeLock != null){
            mWakeLock.release();
        }
        if(null != mShareDialog){
            mShareDialog.dismiss();
        }
        // Stops the on-screen clock; the banner and heartbeat runnables were removed above with
        // their handlers.
        handler.removeCallbacks(runnable);

    }
}
