/*
 * Runs a camera live broadcast. The activity prepares a streaming manager with a landscape
 * encoding profile and starts pushing only after the backend start call answers with code 200;
 * from then on it follows the SDK's state callbacks to restart, pause or retry the stream. Beside
 * the stream it keeps a WebSocket that receives comment, viewer-count and remote-stop messages and
 * sends status updates and heartbeats, and it reloads comments into one list that two adapters
 * share. While the activity is visible it reports elapsed broadcast seconds to a watch-history
 * endpoint at start, every 20 seconds and once more on stop. The isOpen flag gates stream starts,
 * retries and socket creation, while isPause, mOrientationChanged and isShowOwner decide what the
 * READY, SHUTDOWN and STREAMING states do. initView must prepare the manager before the lifecycle
 * reaches onPause and onDestroy, because both use the manager without a null check.
 */
package com.altebex.main.activity.moduler.landscapelive;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.WatermarkSetting;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.modle.ExpersienceBean;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.altebex.main.activity.views.CameraPreviewFrameView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Acts as its own listener for the streaming SDK's session, state, preview and surface-texture
 * callbacks, for the camera view's touch callbacks and for its own button clicks. All broadcast
 * state therefore lives in the fields below, and it is changed both on the main thread and on
 * worker threads started in this class.
 */
public class LandScapeLiveActivity extends BaseActivity implements StreamingSessionListener, StreamingStateChangedListener, StreamingPreviewCallback, CameraPreviewFrameView.Listener, SurfaceTextureCallback, View.OnClickListener {
    private static final String TAG = "LandScapeLiveActivity";
    @BindView(R.id.main_statuTop)
    View main_statuTop;
    @BindView(R.id.live_surface)
    CameraPreviewFrameView live_surface;
    @BindView(R.id.live_back)
    TextView live_back;
    @BindView(R.id.live_close)
    TextView live_close;
    @BindView(R.id.live_left)
    LinearLayout live_left;
    @BindView(R.id.live_start)
    TextView live_start;
    @BindView(R.id.live_mirror)
    TextView live_mirror;
    @BindView(R.id.live_comment)
    TextView live_comment;
    @BindView(R.id.live_comments1)
    RecyclerView live_comments1;
    @BindView(R.id.live_count)
    TextView live_count;
    @BindView(R.id.live_pic)
    TextView live_pic;
    @BindView(R.id.live_beautll)
    LinearLayout live_beautll;
    @BindView(R.id.live_right)
    LinearLayout live_right;
    @BindView(R.id.live_people)
    ImageView live_people;
    @BindView(R.id.live_beaut)
    TextView live_beaut;
    @BindView(R.id.live_miss)
    LinearLayout live_miss;
    @BindView(R.id.live_middle)
    View live_middle;
    @BindView(R.id.live_comment2ll)
    LinearLayout live_comment2ll;
    @BindView(R.id.live_comments2)
    RecyclerView live_comments2;
    @BindView(R.id.live_smart)
    SmartRefreshLayout live_smart;
    @BindView(R.id.beaut_face)
    SeekBar beaut_face;
    @BindView(R.id.beaut_white)
    SeekBar beaut_white;
    @BindView(R.id.beaut_red)
    SeekBar beaut_red;
    @BindView(R.id.live_beaut_open)
    TextView live_beaut_open;
    @BindView(R.id.live_reset)
    TextView live_reset;
    @BindView(R.id.live_name)
    TextView live_name;
    @BindView(R.id.live_avatar)
    ImageView live_avatar;
    @BindView(R.id.live_owner)
    LinearLayout live_owner;
    @BindView(R.id.live_watch)
    TextView live_watch;
    @BindView(R.id.live_statu)
    TextView live_statu;
    private MediaStreamingManager mMediaStreamingManager;
    private CameraStreamingSetting mCameraStreamingSetting;
    /**
     * Holds a camera index that starts as the Android facing constant chosen by isBack. Switcher
     * advances it modulo the camera count and compares it with CAMERA_FACING_ID ordinals.
     */
    private int mCurrentCamFacingIndex;
    private boolean mIsTorchOn = false;
    private boolean mIsNeedMute = false;

    /**
     * Current zoom step, kept in 0..mMaxZoom; onZoomValueChanged derives it from the pinch factor.
     */
    private int mCurrentZoom = 0;
    /**
     * Read from the manager on READY and 0 until then, so before the stream is ready any zoom
     * factor maps to step 0.
     */
    private int mMaxZoom = 0;
    /**
     * Receives the surface-texture callbacks for drawing; it is hooked up only when isFace is true
     * at the moment initStreamingManager runs.
     */
    private FBO mFBO = new FBO();
    private Button mTorchBtn;
    private Button mCaptureFrameBtn;
    private Button mMuteButton;
    private Button mEncodingOrientationSwitcherBtn;
    /**
     * Each of these runnables is posted to a view 100 ms after any pending copy is removed, so
     * taps arriving within that window collapse into one run.
     */
    private ScreenShooter mScreenShooter = new ScreenShooter();
    private Switcher mSwitcher = new Switcher();
    private EncodingOrientationSwitcher mEncodingOrientationSwitcher = new EncodingOrientationSwitcher();
    /**
     * Background handler created anew each time picture streaming is switched on; quitting its
     * looper in normalPause or togglePictureStreaming ends the ImageSwitcher loop.
     */
    private Handler mHandler;
    private ImageSwitcher mImageSwitcher;
    private boolean mIsPictureStreaming = false;
    private Chronometer chronometer;
    /**
     * Count of onStart calls minus onStop calls. Only the 0 to 1 and 1 to 0 transitions start and
     * stop the chronometer and the 20-second watch-time reports.
     */
    private int mFinalCount;
    StreamingProfile mProfile = new StreamingProfile();
    /**
     * Set by EncodingOrientationSwitcher just before it stops the stream, so the SHUTDOWN that
     * follows restarts streaming instead of showing the ended text.
     */
    boolean mOrientationChanged = false;
    boolean isBack = false;
    /**
     * False at launch, so bindLayout requests landscape and initProfile encodes LAND until the
     * orientation switcher flips it.
     */
    boolean isPortarit = false;
    /**
     * Beauty on/off. It decides the initial video filter, whether the surface-texture callback is
     * installed and whether the beauty sliders are enabled.
     */
    boolean isFace = true;
    /**
     * True only between a READY state and the next normalPause; zoom and tap-to-focus are ignored
     * while it is false.
     */
    boolean mIsReady = false;
    boolean isMirror = false;
    /**
     * Becomes true once the start call returns code 200 and false again after the end call
     * answers. It gates startStreamingInternal, the IOERROR retry, the confirmation dialog in over
     * and the creation of the socket.
     */
    boolean isOpen = false;
    boolean isGet = false;
    boolean isError = false;
    /**
     * Set by normalPause. The next READY clears it and restarts streaming, and a SHUTDOWN that
     * arrives while it is set returns without touching the UI.
     */
    boolean isPause = false;
    int lastId = 0;
    int watch = 0;
    /**
     * Last viewer count shown; parseWatch returns early when a new count equals it.
     */
    int lastWatch = 0;
    /**
     * Time in milliseconds of the last socket creation attempt, used to allow at most one attempt
     * every 4 seconds.
     */
    long lastCreateTime = 0;
    boolean isFirstSocket = true;
    int live_id;
    ArrayList<FeelListBean.ResultBean.RemarkListBean> comments1 = new ArrayList<>();
    /**
     * Comment list loaded by getComment1. Both adapters read it, so replacing its contents and
     * rebinding refreshes the overlay list and the full panel together.
     */
    ArrayList<FeelListBean.ResultBean.RemarkListBean> comments2 = new ArrayList<>();
    CommentAdapter2 adapter2 = new CommentAdapter2();
    CommentAdapter3 adapter3 = new CommentAdapter3();
    /**
     * Comments are fetched as page 1 with up to 1000 entries; page is never changed in this class.
     */
    int page = 1;
    int pageSize = 1000;
    /**
     * True means the socket must be created or recreated before sending. It starts true, so the
     * first send or heartbeat calls webSocket(), and only onOpen clears it.
     */
    boolean isCancel = true;
    boolean isRun = false;

    int tiId;
    int taskId;
    /**
     * The base address comes from the backend.url system property when set, otherwise from the
     * built-in default; startlive and stopLive append the live id as further path segments.
     */
    String starturl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/startlive";
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";

    /**
     * Builds the camera settings that prepare uses once. The camera follows isBack, preview size
     * level and ratio come from the second entries of the LiveConfig tables, auto focus runs with
     * continuous focus, touch focus resets after 3 s, front-camera mirroring is off, and the SDK
     * beauty starts at 0.5 for level, whiten and redden. initStreamingManager later replaces those
     * three values with the slider values.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        CameraStreamingSetting setting = new CameraStreamingSetting();
        setting.setCameraId(isBack ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setCameraPrvSizeLevel(LiveConfig.PREVIEW_SIZE_LEVEL_2[1])
                .setCameraPrvSizeRatio(LiveConfig.PREVIEW_SIZE_RATIO_2[1])
                .setFocusMode("auto")
                .setContinuousFocusModeEnabled(true)
                .setFrontCameraPreviewMirror(false)
                .setFrontCameraMirror(false)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(isFace) // Using sdk built in face beauty algorithm
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f)); // sdk built in face beauty settings
        // The filter follows isFace so that the beauty toggle in onClick starts from a matching
        // state.
        if (isFace) {
            setting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        } else {
            setting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        }
        return setting;
    }

    /**
     * Always returns null; initStreamingManager passes that as the watermark argument to prepare.
     */
    private WatermarkSetting buildWatermarkSetting() {
        return null;
    }

    /**
     * Runs before the layout is set. It keeps the screen on while this window is visible and
     * requests the orientation from isPortarit, which gives landscape at launch.
     */
    @Override
    public int bindLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(isPortarit ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_cshlive;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Order matters here. initProfile fills the profile and publish URL first, and the camera
     * setting must exist before initStreamingManager reads it. The listeners wired in initViews
     * call mMediaStreamingManager, which only the last call sets, but they fire only on later user
     * input.
     */
    @Override
    public void initView(View view) {
        //设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏状态栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        initProfile();
        mCameraStreamingSetting = buildCameraStreamingSetting();
        mCurrentCamFacingIndex = (isBack ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        initViews();
        // 初始化推流和相机设置
        initStreamingManager();

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View view) {

    }

    /**
     * Fills the shared profile: encoding size level 1, orientation from isPortarit,
     * bitrate-priority rate control with adaptive bitrate and fps control, quality presets picked
     * by index from LiveConfig, a custom DNS manager, stream statistics every 3 seconds and the
     * sending-buffer limits, with QUIC off. It then reads the intent extras; live_id, tiId and
     * taskId default to -1 when the caller leaves them out.
     */
    public void initProfile() {
        mProfile.setEncodingSizeLevel(1); //编码尺寸
        mProfile.setEncodingOrientation(isPortarit ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND); //横屏/竖屏

        //设置编码率控制模式 质量优先/码率优先
        mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
        //自动码率调整
        mProfile.setAdaptiveBitrateEnable(true);
        //启用帧率控制
        mProfile.setFpsControllerEnable(true);
        mProfile.setYuvFilterMode(StreamingProfile.YuvFilterMode.None);
        //设置视频质量
        mProfile.setVideoQuality(LiveConfig.VIDEO_QUALITY[4]);
        //音频质量设置
        mProfile.setAudioQuality(LiveConfig.AUDIO_QUALITY[3]);
        //设置推流 DNS 管理器
        mProfile.setDnsManager(getMyDnsManager());
        // 设置推流状态监控， 3s 钟获取一次 stat 信息
        mProfile.setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3));

        // 设置发送缓冲区管理
        mProfile.setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

        //关闭 QUIC 协议
        mProfile.setQuicEnable(false);

        live_id = getIntent().getIntExtra("ID", -1);
        url = getIntent().getStringExtra("Publishurl");
        tiId = getIntent().getIntExtra("tiId", -1);
        taskId = getIntent().getIntExtra("taskId", -1);
        // A malformed publish URL is only logged; initialisation carries on and the start button
        // stays usable.
        try {
            mProfile.setPublishUrl(url);
        } catch (URISyntaxException e) {
            CsUtil.e("设置地址出错：" + e.getMessage());
        }
    }

    /**
     * Creates the manager on live_surface with hardware encoding and registers the picture shown
     * during picture streaming before prepare. It then prepares with the camera setting, no
     * watermark and the profile, and registers the listeners after that. The beauty values come
     * from the three sliders: progress 50 becomes 0.5 and progress 0 becomes 0.0.
     */
    protected void initStreamingManager() {
        mMediaStreamingManager = new MediaStreamingManager(this, live_surface, AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);


        mProfile.setPictureStreamingResourceId(R.drawable.pause_publish);
        mMediaStreamingManager.prepare(mCameraStreamingSetting, null, buildWatermarkSetting(), mProfile);
        mMediaStreamingManager.setAutoRefreshOverlay(true);
        // The surface-texture callback, and mFBO with it, is installed only when beauty was on at
        // start-up; toggling isFace later does not add or remove it.
        if (isFace) {
            mMediaStreamingManager.setSurfaceTextureCallback(this);
        }
        live_surface.setListener(this);
        mMediaStreamingManager.setStreamingSessionListener(this);
        mMediaStreamingManager.setStreamingStateListener(this);

        CameraStreamingSetting.FaceBeautySetting fbModifySetting = mCameraStreamingSetting.getFaceBeautySetting();
        fbModifySetting.beautyLevel = beaut_face.getProgress() / 100.0f;
        fbModifySetting.whiten = beaut_white.getProgress() / 100.0f;
        fbModifySetting.redden = beaut_red.getProgress() / 100.0f;
        mMediaStreamingManager.updateFaceBeautySetting(fbModifySetting);

    }


    /**
     * Sends status 4 over the socket; if no socket is usable it tries to open one instead, which
     * only happens once isOpen is true. Any exception from resume is swallowed. When the manager
     * reaches READY again, isPause makes it restart the stream.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sendMessage(webSocket, 4, "继续直播");
        live_surface.setVisibility(View.VISIBLE);
        try {
            mMediaStreamingManager.resume();
        } catch (Exception e) {

        }
    }


    /**
     * Pauses the manager before sending status 3. normalPause sets isPause, so a SHUTDOWN that may
     * follow leaves the status text alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        normalPause();
        sendMessage(webSocket, 3, "直播暂停");
    }

    /**
     * When the count returns to 0, the seconds elapsed since the chronometer base go out as a
     * final report with isEnd 1 and the 20-second timer stops. countNum resets to 1, so a later
     * onStart reports 20, 40 and so on again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mFinalCount--;
        String s = mFinalCount+"";
        if (mFinalCount == 0) {
            //app进入后台
            if (chronometer != null) {
                chronometer.stop();
                // Whole seconds since onStart: a base set 95,400 ms ago gives 95.
                long recordingTime = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;//当前总时间

                upData((int) recordingTime, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }

            }

        }
    }

    /**
     * Shared by onPause and onDestroy. It marks the manager not ready and paused, ends the
     * picture-streaming image loop by quitting the handler looper, then pauses the manager.
     */
    private void normalPause() {
        mIsReady = false;
        isPause = true;
        mIsPictureStreaming = false;
        if (mHandler != null) {
            mHandler.getLooper().quit();
        }
        mMediaStreamingManager.pause();
    }

    /**
     * Tick counter of the 20-second timer; tick n reports n*20 seconds, so the reported time comes
     * from the tick count and not from the chronometer.
     */
    private int countNum = 1;

    /**
     * On the first visible start (count 0 to 1) a fresh chronometer starts from now and a
     * zero-time report with isEnd 0 is sent. A timer then reports every 20 seconds after an
     * initial 20-second delay: 20 on the first run, 40 on the second, 60 on the third.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        String s = mFinalCount+"";
        if (mFinalCount == 1) {
            //app从后台返回前台
            chronometer = new Chronometer(this);//定时器初始化
            chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
            chronometer.start();
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            // Fixed-rate scheduling never overlaps runs of the same task, so only one run at a
            // time advances countNum even with ten pool threads.
            serviceTime = Executors.newScheduledThreadPool(10);
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    String s = "2-00000--------" + countNum*20;
                    upData(countNum*20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            },20, 20, TimeUnit.SECONDS);
        }
    }

    /**
     * Created in onStart and shut down in onStop and onDestroy; shutdown stops further periodic
     * runs.
     */
    private ScheduledExecutorService serviceTime;//轮询


    //媒体流客户端SDK回调
    @Override
    public void onStateChanged(StreamingState state, Object extra) {
        // Maps each SDK state to UI text, flags and restarts. Every UI change is posted with
        // runOnUiThread, so views are touched only on the main thread whichever thread delivers
        // the state; flags such as mIsReady and isPause are written directly.
        CsUtil.e("直播状态" + state);
        switch (state) {
            // Clearing isShowOwner here makes the next STREAMING state show the owner panel and
            // the live text again.
            case PREPARING:
                // SDK 初始化时会首先进入 Preparing 状态
                isShowOwner = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("初始化...");
                    }
                });
                break;
            case CONNECTING:
                // 调用 MediaStreamingManager 的 startStreaming 或 startStreamingAsync 成功后则进入 connecting 状态

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("连接中...");
                    }
                });
                break;
            // A READY reached after normalPause (isPause set) restarts streaming at once, which is
            // how a resumed activity goes back on air. startStreamingInternal still requires
            // isOpen, so nothing is pushed before the start call succeeds.
            case READY:
                // SDK 准备推流完毕后会进入 Ready 状态
                mIsReady = true;

                if (isPause) {
                    isPause = false;
                    startStreamingInternal();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("直播即将开始");
                        live_close.setText("关闭直播");

                    }
                });
                // onZoomValueChanged needs this maximum to turn a pinch factor into a zoom step.
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                break;
            // The first STREAMING after PREPARING switches the UI to live. Each later STREAMING
            // report sends a socket heartbeat, which recreates the socket if it is missing.
            case STREAMING:
                // 推流连接建立后进入 Streaming 状态
                if (!isShowOwner) {
                    isShowOwner = true;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            live_owner.setVisibility(View.VISIBLE);
                            live_statu.setText("正在直播中...");
                            live_close.setText("结束直播");
                        }
                    });
                } else {
                    sendHeart();
                }


                break;
            // There are three outcomes. After an orientation switch the stream restarts with the
            // new profile, during a pause nothing changes, and otherwise the UI shows that the
            // broadcast ended.
            case SHUTDOWN:
                // 调用 stopStreaming 成功停止会进入该状态，表示直播关闭
                if (mOrientationChanged) {
                    mOrientationChanged = false;
                    startStreamingInternal();
                } else {
                    if (isPause) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            live_statu.setText("直播已经结束");
                            live_close.setText("关闭直播");

                        }
                    });

                }
                break;
            // Network errors are retried after 2 s on the main looper, but only while the
            // broadcast is open; startStreamingInternal moves the actual start to a worker thread.
            case IOERROR:
                // 直播中出现网络异常会进入该状态，网络异常包括 DNS 解析异常和网络无法连接
                final String message = "报错" + extra;
                if (isOpen) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startStreamingInternal();
                        }
                    }, 2000);
                }
                break;
            // Dropping the socket and setting isCancel makes the next heartbeat, status message or
            // comment load create a new connection, subject to the 4-second throttle.
            case DISCONNECTED:
                // 直播过程中断开网络连接
                if (webSocket != null) {
                    webSocket.cancel();
                    webSocket = null;
                }
                isCancel = true;

                break;
            case INVALID_STREAMING_URL:
                final String msg2 = "无效的流地址：" + extra;

                break;
            case UNAUTHORIZED_STREAMING_URL:
                final String msg3 = "未授权的流地址：" + extra;

                break;
            // An extra whose text is "0" marks the back camera in isBack. The current isMirror is
            // reapplied to both preview and encoding so that the mirror choice survives a camera
            // switch.
            case CAMERA_SWITCHED:
                if (extra != null) {
                    final String msg4 = "当前摄像头：" + extra.toString();
                    isBack=extra.toString().equals("0");
                    mMediaStreamingManager.setPreviewMirror(isMirror);
                    mMediaStreamingManager.setEncodingMirror(isMirror);

                }
                break;
            case OPEN_CAMERA_FAIL:
                final String msg5 = "打开摄像头失败：" + extra;

                break;
            // extra is cast to Boolean and decides whether the torch button is shown or removed
            // from the layout.
            case TORCH_INFO:
                if (extra != null) {
                    final boolean isSupportedTorch = (Boolean) extra;
                    final String msg6 = "是否支持闪光灯：" + isSupportedTorch;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isSupportedTorch) {
                                mTorchBtn.setVisibility(View.VISIBLE);
                            } else {
                                mTorchBtn.setVisibility(View.GONE);
                            }
                        }
                    });

                }
                break;

            default:
                break;
        }
    }


    /**
     * Restarts the stream (only if isOpen) and returns true to report that the restart was handled
     * here.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        startStreamingInternal();
        return true;
    }


    /**
     * Surface-texture lifecycle for mFBO: it initializes on creation, resizes on change and
     * releases on destroy, and onDrawFrame returns the texture id that mFBO draws for the given
     * size.
     */
    @Override
    public void onSurfaceCreated() {
        CsUtil.e("视图创建");
        mFBO.initialize(this);
    }


    @Override
    public void onSurfaceChanged(int width, int height) {
        CsUtil.e("视图尺寸 width" + width + ",height:" + height);
        mFBO.updateSurfaceSize(width, height);
    }


    @Override
    public void onSurfaceDestroyed() {
        CsUtil.e("视图关闭");
        mFBO.release();
    }

    @Override
    public int onDrawFrame(int texId, int width, int height, float[] matrix) {
        return mFBO.drawFrame(texId, width, height);
    }



    /**
     * Logs the frame size for each preview frame and returns true without reading the data.
     */
    @Override
    public boolean onPreviewFrame(byte[] data, int width, int height, int rotatedDegrees, int fmt, long tsInNanoTime) {
        CsUtil.e("预览尺寸 width" + width + ",height:" + height);
        return true;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        if (list != null) {
            StreamingProfile.VideoEncodingSize videoEncodingSize = mProfile.getVideoEncodingSize(LiveConfig.PREVIEW_SIZE_RATIO_2[1]);
            for (Camera.Size size : list) {
                if (size.width >= videoEncodingSize.width && size.height >= videoEncodingSize.height) {
                    break;
                }
            }
        }
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 0;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return false;
    }

    /**
     * Turns the pinch factor into a zoom step clamped to 0..mMaxZoom. With mMaxZoom 30, factor 0.5
     * gives 15, factor 1.4 gives 42 clamped to 30, and a negative factor gives 0. Nothing changes
     * before READY or when zoom is unsupported, and the result is false in every case.
     */
    @Override
    public boolean onZoomValueChanged(float factor) {
        CsUtil.e("视图尺寸改变");
        if (mIsReady && mMediaStreamingManager.isZoomSupported()) {
            mCurrentZoom = (int) (mMaxZoom * factor);
            mCurrentZoom = Math.min(mCurrentZoom, mMaxZoom);
            mCurrentZoom = Math.max(0, mCurrentZoom);
            CsUtil.e("zoom ongoing, scale: " + mCurrentZoom + ",factor:" + factor + ",maxZoom:" + mMaxZoom);
            mMediaStreamingManager.setZoomValue(mCurrentZoom);
        }
        return false;
    }


    /**
     * Once READY, forwards the tap position, truncated to whole pixels, to the manager and
     * consumes the event; before READY the tap is not consumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mIsReady) {
            mMediaStreamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    /**
     * Finds the extra control buttons by id and wires their listeners, sets the starting
     * visibility of the broadcast controls and comment list, and fills in the user's name and
     * avatar from shared preferences. The comment toggle and the pause-picture button stay hidden
     * until startlive succeeds.
     */
    public void initViews() {
        mMuteButton = (Button) findViewById(R.id.mute_btn);
        mTorchBtn = (Button) findViewById(R.id.torch_btn);
        mCaptureFrameBtn = (Button) findViewById(R.id.capture_btn);
        Button mPreviewMirrorBtn = (Button) findViewById(R.id.preview_mirror_btn);
        Button mEncodingMirrorBtn = (Button) findViewById(R.id.encoding_mirror_btn);
        Button mAddMixOverlay = (Button) findViewById(R.id.add_overlay_btn);

        // Flips the mute flag and passes it to the manager; the button text then names the
        // opposite action.
        mMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsNeedMute = !mIsNeedMute;
                mMediaStreamingManager.mute(mIsNeedMute);
                updateMuteButtonText();
            }
        });


        mTorchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera controls are ignored while picture streaming is on.
                if (isPictureStreaming()) {
                    return;
                }
                // The torch call runs on a new thread. mIsTorchOn is flipped on that thread, and
                // setTorchEnabled posts the new label back to the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsTorchOn) {
                            mMediaStreamingManager.turnLightOff();
                        } else {
                            mMediaStreamingManager.turnLightOn();
                        }
                        mIsTorchOn = !mIsTorchOn;
                        setTorchEnabled(mIsTorchOn);
                    }
                }).start();
            }
        });


        mCaptureFrameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPictureStreaming()) {
                    return;
                }
                // Removing a pending capture before posting means several taps within 100 ms give
                // one screenshot.
                mCaptureFrameBtn.removeCallbacks(mScreenShooter);
                mCaptureFrameBtn.postDelayed(mScreenShooter, 100);
            }
        });
        mEncodingOrientationSwitcherBtn = (Button) findViewById(R.id.orientation_btn);
        mEncodingOrientationSwitcherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPictureStreaming()) {
                    return;
                }
                // Repeated taps within 100 ms give one orientation switch, because the pending run
                // is removed before reposting.
                mEncodingOrientationSwitcherBtn.removeCallbacks(mEncodingOrientationSwitcher);
                mEncodingOrientationSwitcherBtn.postDelayed(mEncodingOrientationSwitcher, 100);
            }
        });

        // One slider drives all three beauty values equally: progress 30 sets level, whiten and
        // redden to 0.3.
        SeekBar mCameraPupLevelSeekBar = (SeekBar) findViewById(R.id.beautyLevel_seekBar);
        mCameraPupLevelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CameraStreamingSetting.FaceBeautySetting fbModifySetting = mCameraStreamingSetting.getFaceBeautySetting();
                fbModifySetting.beautyLevel = progress / 100.0f;
                fbModifySetting.whiten = progress / 100.0f;
                fbModifySetting.redden = progress / 100.0f;
                mMediaStreamingManager.updateFaceBeautySetting(fbModifySetting);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The refresh layout only bounces on over-scroll; refresh and load-more are both off.
        live_smart.setEnablePureScrollMode(true);
        live_smart.setEnableLoadMore(false);
        live_smart.setEnableRefresh(false);
        live_comment.setVisibility(View.GONE);
        live_pic.setVisibility(View.GONE);

        live_start.setOnClickListener(this);
        live_close.setOnClickListener(this);
        live_mirror.setOnClickListener(this);
        live_back.setOnClickListener(this);
        live_comment.setOnClickListener(this);
        live_pic.setOnClickListener(this);
        live_count.setOnClickListener(this);
        live_beaut.setOnClickListener(this);
        live_beaut_open.setOnClickListener(this);
        live_miss.setOnClickListener(this);
        live_beautll.setOnClickListener(this);
        live_reset.setOnClickListener(this);
        beaut_face.setOnSeekBarChangeListener(seekListener);
        beaut_white.setOnSeekBarChangeListener(seekListener);
        beaut_red.setOnSeekBarChangeListener(seekListener);
        live_beaut_open.setSelected(isFace);
        mCaptureFrameBtn.setText("截图");
        live_comments1.setLayoutManager(new LinearLayoutManager(this));
        // isTouch is true from finger down to finger up on the overlay list, and getComment1 skips
        // its auto-scroll and count update while it is set. Returning false leaves normal
        // scrolling to the list.
        live_comments1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouch = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        isTouch = false;
                        break;
                }
                return false;
            }
        });

        live_comments1.setAdapter(adapter2);
        live_comments2.setLayoutManager(new LinearLayoutManager(this));
        // The starting button labels come from mIsNeedMute and isPortarit.
        updateMuteButtonText();
        updateOrientationBtnText();
        String USERNAME = ExamAdminApplication.sharedPreferences.readUSERNAME();
        String HEADIMG = ExamAdminApplication.sharedPreferences.readHEADIMG();
        live_name.setText(USERNAME);
        GlideDownLoadImage.getInstance().myloadCircleImage(HEADIMG, live_avatar);

    }

    /**
     * Static, so every instance of this activity shares the touch state.
     */
    static boolean isTouch = false;

    /**
     * Dispatches clicks from the bound views. Camera actions are ignored while picture streaming
     * is on, and camera switching is debounced by 100 ms like the screenshot and orientation
     * buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_back:
                if (isPictureStreaming()) {
                    return;
                }
                live_back.removeCallbacks(mSwitcher);
                live_back.postDelayed(mSwitcher, 100);
                break;
            case R.id.live_close:
                over();
                break;
            // Only asks the backend to start; the stream, the UI switch and the comment load
            // follow only if the reply has code 200.
            case R.id.live_start:
                startlive(starturl, live_id);
                break;
            // Picture streaming is set to 10 frames per second in the profile before the toggle.
            case R.id.live_pic:
                mProfile.setPictureStreamingFps(10.0f);
                togglePictureStreaming();
                break;
            case R.id.live_mirror:
                if (isPictureStreaming()) {
                    return;
                }
                isMirror = !isMirror;
                mMediaStreamingManager.setEncodingMirror(isMirror);
                mMediaStreamingManager.setPreviewMirror(isMirror);

                break;
            // Shows or hides the overlay comment list together with the comment-count button.
            case R.id.live_comment:
                live_comment.setSelected(!live_comment.isSelected());
                if (live_comment.isSelected()) {
                    live_count.setVisibility(View.VISIBLE);
                    live_comments1.setVisibility(View.VISIBLE);
                } else {
                    live_count.setVisibility(View.GONE);
                    live_comments1.setVisibility(View.GONE);
                }

                break;
            // The full comment panel opens only when at least one comment is loaded. It hides the
            // left controls and scrolls to the last entry.
            case R.id.live_count:
                if (comments2.size() > 0) {
                    live_left.setVisibility(View.INVISIBLE);
                    live_miss.setVisibility(View.VISIBLE);
                    live_comment2ll.setVisibility(View.VISIBLE);
                    adapter3.refresh();
                    live_comments2.scrollToPosition(comments2.size() - 1);
                }


                break;
            // Opening the beauty panel hides the right controls and shows the dimmed overlay that
            // live_miss uses to close it.
            case R.id.live_beaut:
                live_right.setVisibility(View.INVISIBLE);
                live_miss.setVisibility(View.VISIBLE);
                live_beautll.setVisibility(View.VISIBLE);
                break;

            // The dimmed overlay dismisses whichever panel is open and brings back both side
            // panels.
            case R.id.live_miss:
                live_miss.setVisibility(View.GONE);
                live_comment2ll.setVisibility(View.INVISIBLE);
                live_beautll.setVisibility(View.INVISIBLE);
                live_left.setVisibility(View.VISIBLE);
                live_right.setVisibility(View.VISIBLE);
                break;
            // Each setProgress fires seekListener, so the reset pushes 0.5 for all three values.
            case R.id.live_reset:
                beaut_face.setProgress(50);
                beaut_white.setProgress(50);
                beaut_red.setProgress(50);
                break;

            // Switching beauty off sets the filter to none, drives the sliders to 0 and disables
            // them together with reset. Switching it on restores 50 on each slider and enables
            // them again.
            case R.id.live_beaut_open:
                isFace = !isFace;
                live_beaut_open.setSelected(isFace);
                mMediaStreamingManager.setVideoFilterType(isFace ? CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);

                if (isFace) {
                    beaut_face.setProgress(50);
                    beaut_white.setProgress(50);
                    beaut_red.setProgress(50);
                } else {
                    beaut_face.setProgress(0);
                    beaut_white.setProgress(0);
                    beaut_red.setProgress(0);
                }

                beaut_face.setEnabled(isFace);
                beaut_white.setEnabled(isFace);
                beaut_red.setEnabled(isFace);
                live_reset.setEnabled(isFace);

                break;

        }
    }

    /**
     * Rebuilds all three values from all three sliders, whichever one moved, so the manager always
     * receives a consistent set: face 80, white 50 and red 20 send 0.8, 0.5 and 0.2.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            CameraStreamingSetting.FaceBeautySetting fbModifySetting = mCameraStreamingSetting.getFaceBeautySetting();

            fbModifySetting.beautyLevel = beaut_face.getProgress() / 100.0f;
            fbModifySetting.whiten = beaut_white.getProgress() / 100.0f;
            fbModifySetting.redden = beaut_red.getProgress() / 100.0f;
            mMediaStreamingManager.updateFaceBeautySetting(fbModifySetting);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Cancels the socket and the report timer, then pauses and destroys the manager. Pausing first
     * also quits any picture-streaming handler thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webSocket != null) {
            webSocket.cancel();
        }
        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        normalPause();
        mMediaStreamingManager.destroy();
    }

    /**
     * Back is always consumed and routed through over, so an open broadcast asks for confirmation
     * before leaving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                over();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * While live, shows a confirmation dialog whose right button ends the broadcast on the server,
     * and the activity finishes only after that call returns. When not live it finishes at once.
     */
    public void over() {
        if (isOpen) {
            BaseDialog setdialog = new BaseDialog(this);
            setdialog.setTextTv("直播即将关闭\n是否继续");
            setdialog.setLeft(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setdialog.dissmiss();
                }
            }, "取消", "#333333");

            setdialog.setRight(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopLive(endurl, live_id);

                    setdialog.dissmiss();
                }
            }, "结束直播", "#333333");
            setdialog.show();
        } else {
            finish();
        }
    }

    /**
     * Reports one watch-history record for this broadcast: live_id as the part id, the member id,
     * task and task-item ids, the elapsed seconds as total time with watch time 0, type 2, class
     * type 3, source "Android", the given timestamp and the end flag (1 for the final report from
     * onStop, 0 otherwise).
     */
    private void upData(int watchtime, String creatOn, int isEnd) {
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(live_id);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(watchtime);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(creatOn);
        watchUpBean.setWhIsEnd(isEnd);
        String s = "" + watchUpBean.toString();

        JSONObject json = new JSONObject();
        try {
            json.put("coWatchhistory", watchUpBean);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the bean serialised by Gson as JSON; success and failure only build
        // local values, so a failed report is not retried.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new com.google.gson.Gson().toJson(watchUpBean));
        ApiRetrofit.getInstance().getApiService()
                .addWatchClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = "失败" + e;
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> infoBeanResultResponse) {
                        boolean result = infoBeanResultResponse.body.isResult();

                    }
                });
    }

    /**
     * Calls the start endpoint at url/id, and only code 200 opens the broadcast. isOpen is set
     * before startStreamingInternal and getComment1 because both of them, and webSocket(), do
     * nothing while it is false. Errors and other codes leave the start button in place.
     */
    private void startlive(String url, int id) {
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
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> infoBeanResultResponse) {
                        String s = infoBeanResultResponse.body + "==";
                        String s1 = infoBeanResultResponse.code + "==";
                        if (200 != infoBeanResultResponse.code) {
                            return;
                        }

                        isOpen = true;
                        live_start.setVisibility(View.GONE);
                        live_people.setVisibility(View.GONE);
                        live_comment.setVisibility(View.VISIBLE);
                        live_comment.setSelected(true);
                        live_count.setVisibility(View.VISIBLE);
                        live_comments1.setVisibility(View.VISIBLE);
                        startStreamingInternal();
                        getComment1();

                    }
                });
    }

    /**
     * Calls the end endpoint at url/id/1. Any reply, whatever its code, closes the broadcast,
     * sends status 2 and finishes the activity; a network error leaves it open.
     */
    private void stopLive(String url, int id) {
        ApiRetrofit.getInstance().getApiService()
                .endlive(url + "/" + id + "/" + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> infoBeanResultResponse) {
                        String s1 = infoBeanResultResponse.code + "==";

                        // With isOpen cleared first, sendMessage's fallback cannot open a new
                        // socket, so when the socket is already gone the end message is simply
                        // dropped.
                        isOpen = false;

                        sendMessage(webSocket, 2, "直播结束");
                        finish();

                    }
                });
    }

    /**
     * Publish URL from the intent extra, handed to the profile in initProfile.
     */
    private String url;

    /**
     * Resolvers are tried in array order: the fixed-address resolver dns1 first, then the HTTP
     * resolver, then the system default.
     */
    private static com.qiniu.android.dns.DnsManager getMyDnsManager() {
        com.qiniu.android.dns.http.DnspodFree local = new com.qiniu.android.dns.http.DnspodFree();
        IResolver system = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver();
        com.qiniu.android.dns.local.Resolver dns1 = null;
        try {
            dns1 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 按顺序依次使用 dns1、local、system
        return new com.qiniu.android.dns.DnsManager(NetworkInfo.normal, new IResolver[]{dns1, local, system});
    }

    /**
     * Synchronous start that returns the manager's result.
     */
    protected boolean startStreaming() {
        return mMediaStreamingManager.startStreaming();
    }

    /**
     * Starts on a new thread on every call, so callers on the main thread or in SDK callbacks are
     * not blocked; it does nothing while isOpen is false.
     */
    protected void startStreamingInternal() {
        if (isOpen) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    startStreaming();
                }
            }).start();
        }

    }

    protected boolean stopStreaming() {
        return mMediaStreamingManager.stopStreaming();
    }

    /**
     * Unlike starting, stopping runs on the caller's thread.
     */
    protected void stopStreamingInternal() {
        stopStreaming();
    }


    /**
     * Touch handler for a movable overlay view. A double tap removes the view from the content
     * frame and from the stream overlays, a drag from the bottom-right area rotates and scales it,
     * and a drag anywhere else moves it.
     */
    private class ViewTouchListener implements View.OnTouchListener {

        // 移动缩放
        private float lastTouchRawX;
        private float lastTouchRawY;
        private boolean scale;

        // 双击移除
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }

            // Removing from both the layout and the manager's overlays takes the view out of the
            // screen and the stream alike.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                FrameLayout rootView = (FrameLayout) findViewById(R.id.content);
                rootView.removeView(mView);
                mMediaStreamingManager.removeOverlay(mView);
                return true;
            }
        };

        /**
         * Sees every event first, so a double tap is consumed before the move logic runs.
         */
        final GestureDetector gestureDetector = new GestureDetector(LandScapeLiveActivity.this,
                simpleOnGestureListener);

        private View mView;

        public ViewTouchListener(View view) {
            mView = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }

            int action = event.getAction();
            float x = event.getRawX();
            float y = event.getRawY();
            float v_x = event.getX();
            float v_y = event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                // The scale handle is the right quarter and lower half of the view, in integer
                // pixels. For a 200×100 view, a press at (160, 60) selects scaling and a press at
                // (100, 60) selects moving.
                boolean right = v_x >= v.getWidth() * 3 / 4 && v_x <= v.getWidth();
                boolean bottom = v_y >= v.getHeight() * 2 / 4 && v_y <= v.getHeight();
                scale = right && bottom;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                float dx = x - lastTouchRawX;
                float dy = y - lastTouchRawY;

                if (scale) {
                    float mX = v.getX() + v.getWidth() / 2f;
                    float mY = v.getY() + v.getHeight() / 2f;
                    // Angle in degrees from the view centre to the finger; subtracting 45 means a
                    // finger on the down-right diagonal gives rotation 0.
                    float r = (float) (Math.atan2(y - mY, x - mX) * 180 / Math.PI);
                    v.setRotation(r - 45);

                    // Deltas are flipped on the left or upper side of the centre, so moving away
                    // from the centre always enlarges the view.
                    dx = x >= mX ? dx : -dx;
                    dy = y >= mY ? dy : -dy;
                    // Average of the two proposed scales: with scale 1, width 200, height 100, dx
                    // 20 and dy 10 the result is (1.1 + 1.1) / 2 = 1.1.
                    float len = v.getScaleX() + dx / v.getWidth() + v.getScaleY() + dy / v.getHeight();
                    len = len / 2f;
                    v.setScaleX(len);
                    v.setScaleY(len);
                } else {
                    v.setTranslationX(v.getTranslationX() + dx);
                    v.setTranslationY(v.getTranslationY() + dy);
                }
            }
            // Updated on every event including DOWN, so the first MOVE delta is measured from the
            // press point.
            lastTouchRawX = x;
            lastTouchRawY = y;

            return true;
        }
    }

    /**
     * Steps to the next camera index modulo the device's camera count and maps it to a facing id
     * by ordinal. With two cameras, index 1 wraps to 0, and an index matching neither the back nor
     * the front ordinal becomes the third camera.
     */
    private class Switcher implements Runnable {
        @Override
        public void run() {

            mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();

            CameraStreamingSetting.CAMERA_FACING_ID facingId;
            if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
            }
            CsUtil.e("switchCamera:" + facingId);
            mMediaStreamingManager.switchCamera(facingId);
        }
    }

    private boolean isPictureStreaming() {
        return mIsPictureStreaming;
    }

    /**
     * While picture streaming is on, sets the paused picture again every second on the handler
     * thread. It stops rescheduling once the flag clears, and posts to a quit looper do not run.
     */
    private class ImageSwitcher implements Runnable {
        @Override
        public void run() {
            if (!mIsPictureStreaming) {
                CsUtil.e("不是图片流");
                return;
            }

            mMediaStreamingManager.setPictureStreamingResourceId(R.drawable.pause_publish);
            if (mHandler != null && mIsPictureStreaming) {
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Labels the button with the orientation a tap switches to.
     */
    private void updateOrientationBtnText() {
        if (isPortarit) {
            mEncodingOrientationSwitcherBtn.setText("横屏");
        } else {
            mEncodingOrientationSwitcherBtn.setText("竖屏");
        }
    }

    /**
     * Marks the change before stopping, so the SHUTDOWN callback restarts streaming with the new
     * profile. It then requests the matching screen orientation and tells the manager about it.
     */
    private class EncodingOrientationSwitcher implements Runnable {
        @Override
        public void run() {
            mOrientationChanged = true;
            isPortarit = !isPortarit;
            mProfile.setEncodingOrientation(isPortarit ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND);
            mMediaStreamingManager.setStreamingProfile(mProfile);
            stopStreamingInternal();
            setRequestedOrientation(isPortarit ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mMediaStreamingManager.notifyActivityOrientationChanged();
            updateOrientationBtnText();
        }
    }

    /**
     * The label names the next action, so with the torch on the button shows the "off" text.
     */
    private void setTorchEnabled(final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String flashLightStatus = enabled ? "闪光灯关" : "闪光灯开";
                mTorchBtn.setText(flashLightStatus);
            }
        });
    }

    /**
     * Null check because the button comes from findViewById; the label names the opposite of the
     * current mute state.
     */
    private void updateMuteButtonText() {
        if (mMuteButton != null) {
            String text = mIsNeedMute ? "非静音" : "静音";
            mMuteButton.setText(text);
        }
    }

    /**
     * Captures a 100×100 frame and names the file with the current time in milliseconds. A null
     * frame is skipped; otherwise the file is written on a new thread and the bitmap is recycled
     * in finally whether or not the save succeeds.
     */
    private class ScreenShooter implements Runnable {
        @Override
        public void run() {
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            mMediaStreamingManager.captureFrame(100, 100, new FrameCapturedCallback() {
                private Bitmap bmp;

                @Override
                public void onFrameCaptured(Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }

                    bmp = bitmap;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveToSDCard(fileName, bmp);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (bmp != null) {
                                    bmp.recycle();
                                    bmp = null;
                                }
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * Writes only when external storage is mounted and otherwise returns silently. PNG is
     * lossless, so the quality 90 has no effect. The stream is closed in finally, and after a
     * successful write a toast with the path is posted to the main thread.
     */
    private void saveToSDCard(String filename, Bitmap bmp) throws IOException {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory(), filename);

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(file));
                bmp.compress(Bitmap.CompressFormat.PNG, 90, bos);
                bmp.recycle();
            } finally {
                if (bos != null) {
                    bos.close();
                }
            }
            final String info = "Save frame to:" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(LandScapeLiveActivity.this, info, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * The local flag flips only when the SDK reports that the toggle succeeded; a failure shows a
     * toast instead. Turning picture streaming on starts a new handler thread whose first image
     * reset runs after 1 s, and turning it off quits that thread's looper.
     */
    private void togglePictureStreaming() {
        boolean ret = mMediaStreamingManager.togglePictureStreaming();
        if (!ret) {
            ToastUtils.showToast(this, "切换暂离状态失败");
            CsUtil.e("切换图片流失败");
        } else {
            CsUtil.e("切换图片流");

            mIsPictureStreaming = !mIsPictureStreaming;
            if (mIsPictureStreaming) {
                if (mImageSwitcher == null) {
                    mImageSwitcher = new ImageSwitcher();
                }
                HandlerThread thread = new HandlerThread("LandScapeLiveActivity");
                thread.start();
                mHandler = new Handler(thread.getLooper());
                mHandler.postDelayed(mImageSwitcher, 1000);
            } else {
                if (mHandler != null) {
                    mHandler.getLooper().quit();
                }
            }
        }

    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range. With range 1000
     * and extent 400, offset 600 is at the bottom and offset 590 is not. A null list never counts
     * as at the bottom.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Shows a centred, full-width, single-button message dialog that an outside tap cannot
     * dismiss; its OK button dismisses it and finishes the activity.
     */
    public void createClearCatchDialog(Context context, String con) {
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        final Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view1 = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view1.findViewById(R.id.te_1);
        TextView right_tv = (TextView) view1.findViewById(R.id.tv_dialog_rigth);
        TextView left_tv = (TextView) view1.findViewById(R.id.tv_dialog_left);

        LinearLayout linear_closezb = (LinearLayout) view1.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel = (RelativeLayout) view1.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view1.findViewById(R.id.rl_ok);
        te_1.setVisibility(View.VISIBLE);
        linear_closezb.setVisibility(View.GONE);
        te_1.setText(con);
        right_tv.setText("确定");
        rl_cancel.setVisibility(View.GONE);
        left_tv.setVisibility(View.GONE);

        // Overrides the setCancelable(true) above, so back cannot dismiss the dialog either.
        mShareDialog.setCancelable(false);
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                finish();
            }
        });
        window.setContentView(view1);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
    //---------------------------------------------------------评论-----------------------------------------------------------------

    /**
     * 一级评论列表
     */
    public void getComment1() {
        // Replaces comments2 with one page of up to pageSize comments, reversed, then reattaches
        // both adapters so every row is rebound. Unless the overlay list is being touched, both
        // lists scroll to the last entry and the count label updates. Success and failure both end
        // by calling webSocket(), so loading comments is also how the socket gets opened or
        // reopened.
        ApiRetrofit.getInstance().getApiService()
                .getFeelList(pageSize, page, 0, 3, live_id, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isGet = false;
                        isError = true;
                        webSocket();
                        ToastUtils.showToast(LandScapeLiveActivity.this, "当前网络质量不佳");
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> feelListBeanResultResponse) {
                        if (200 == feelListBeanResultResponse.code) {
                            // The server's list is reversed in place before copying, so its first
                            // entry ends up last, which is where both lists scroll.
                            Collections.reverse(feelListBeanResultResponse.body.getResult().getRemarkList());
                            comments2.clear();
                            comments2.addAll(feelListBeanResultResponse.body.getResult().getRemarkList());
                            live_comments1.setAdapter(adapter2);
                            live_comments2.setAdapter(adapter3);
                            if (!isTouch) {
                                CsUtil.e("弹幕滚到底部删除");
                                live_comments1.scrollToPosition(comments2.size() - 1);
                                live_comments2.scrollToPosition(comments2.size() - 1);
                                live_count.setText("评论(" + comments2.size() + ")");
                            }

                            webSocket();

                        }
                    }
                });
        // 体验数列表
        ApiRetrofit.getInstance().getApiService()
                .selectFeelList(live_id, 1, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ExpersienceBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed experience-list request takes the same path as a failed comment
                        // load, with a toast and a socket retry; its successful result is not
                        // used.
                        isGet = false;
                        isError = true;
                        webSocket();
                        ToastUtils.showToast(LandScapeLiveActivity.this, "当前网络质量不佳");
                    }

                    @Override
                    public void onNext(ResultResponse<ExpersienceBean.BodyBean> feelListBeanResultResponse) {

                    }
                });
    }

    /**
     * Overlay list in live_comments1: shows avatar and text for each entry of comments2, with one
     * view type and item id 0 for every row.
     */
    public class CommentAdapter2 extends RecyclerView.Adapter<MyRecycleHolder> {
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return comments2.size();
        }

        @Override
        public MyRecycleHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_comment2_list, viewGroup, false);

            return new MyRecycleHolder(viewType, itemView);
        }

        @Override
        public void onBindViewHolder(MyRecycleHolder holder, int position) {
            FeelListBean.ResultBean.RemarkListBean bean = comments2.get(position);
            holder.live_content.setText(bean.getContent());

            if (position == comments1.size() - 1) {
                AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                holder.itemClick.setAnimation(animation);
                animation.start();
            }
            GlideDownLoadImage.getInstance().myloadCircleImage(bean.getHeadPic(), holder.live_avatar);

        }

        /**
         * Refreshes both adapters, keeps the overlay pinned to the bottom only if it was already
         * there, and updates the count; an empty list changes nothing.
         */
        public void refresh() {
            if (comments2.size() > 0) {
                adapter3.refresh();
                notifyDataSetChanged();

                if (isSlideToBottom(live_comments1)) {
                    CsUtil.e("弹幕滚到底部");
                    live_comments1.scrollToPosition(comments2.size() - 1);
                }
                live_count.setText("评论(" + comments2.size() + ")");
            }

        }
    }

    /**
     * Holder for overlay rows; the views are looked up once when the holder is created.
     */
    public class MyRecycleHolder extends RecyclerView.ViewHolder {
        LinearLayout itemClick;
        ImageView live_avatar;
        TextView live_content;

        public MyRecycleHolder(int viewType, View itemView) {
            super(itemView);
            getholder(viewType, itemView);
        }

        public void getholder(int viewType, View itemView) {
            itemClick = (LinearLayout) itemView.findViewById(R.id.itemClick);
            live_avatar = (ImageView) itemView.findViewById(R.id.live_avatar);
            live_content = (TextView) itemView.findViewById(R.id.live_content);

        }
    }

    /**
     * Full comment panel in live_comments2 over the same comments2 list, adding the commenter's
     * name and formatted time.
     */
    public class CommentAdapter3 extends RecyclerView.Adapter<MyRecycleHolder3> {
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return comments2.size();
        }

        @Override
        public MyRecycleHolder3 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_comment1_list, viewGroup, false);

            return new MyRecycleHolder3(viewType, itemView);
        }

        @Override
        public void onBindViewHolder(MyRecycleHolder3 holder, int position) {
            FeelListBean.ResultBean.RemarkListBean bean = comments2.get(position);
            // createdOn is formatted as year-month-day hours:minutes:seconds by CommonUtils.
            String dateToString = CommonUtils.getDateToString(bean.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");

            holder.live_time.setText(dateToString);
            holder.live_content.setText(bean.getContent());
            GlideDownLoadImage.getInstance().myloadCircleImage(bean.getHeadPic(), holder.live_avatar);
            holder.live_name.setText(bean.getMeName());
        }

        /**
         * Scrolls to the last entry when the panel is hidden or already at the bottom, so a reader
         * who scrolled up in an open panel keeps their place.
         */
        public void refresh() {
            notifyDataSetChanged();
            if (live_comment2ll.getVisibility() == View.INVISIBLE || isSlideToBottom(live_comments2)) {
                CsUtil.e("评论滚到底部");
                live_comments2.scrollToPosition(comments2.size() - 1);
            }
        }
    }

    /**
     * Holder for full-panel rows, adding name and time views to those of the overlay holder.
     */
    public class MyRecycleHolder3 extends RecyclerView.ViewHolder {
        LinearLayout itemClick;
        ImageView live_avatar;
        TextView live_name;
        TextView live_time;
        TextView live_content;

        public MyRecycleHolder3(int viewType, View itemView) {
            super(itemView);
            getholder(viewType, itemView);
        }

        public void getholder(int viewType, View itemView) {
            itemClick = (LinearLayout) itemView.findViewById(R.id.itemClick);
            live_avatar = (ImageView) itemView.findViewById(R.id.live_avatar);
            live_name = (TextView) itemView.findViewById(R.id.live_name);
            live_time = (TextView) itemView.findViewById(R.id.live_time);
            live_content = (TextView) itemView.findViewById(R.id.live_content);

        }
    }

    //----------------------------------------------------socket----------------------------------
    WebSocket webSocket;
    /**
     * Cleared on PREPARING and set on the first STREAMING, so the owner panel is shown once per
     * connection and later STREAMING reports turn into heartbeats.
     */
    boolean isShowOwner = false;

    /**
     * Opens the message socket on a new thread when the broadcast is open and no usable socket
     * exists, at most once every 4 seconds. An attempt at 12,500 ms after one at 10,000 ms is
     * dropped, while one at 14,000 ms goes ahead. While the broadcast is closed it only calls
     * request() on an existing socket.
     */
    public void webSocket() {
        if (isOpen) {
            if (webSocket == null || isCancel) {
                long l = System.currentTimeMillis();
                if (l - lastCreateTime < 4000) {
                    return;
                }
                CsUtil.e("Socket:初始化");
                lastCreateTime = l;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //实例化请求对象
                        OkHttpClient client = new OkHttpClient.Builder()
                                .readTimeout(30, TimeUnit.SECONDS)
                                .writeTimeout(30, TimeUnit.SECONDS)
                                .connectTimeout(30, TimeUnit.SECONDS)
                                .build();
                        // The address comes from the backend.url system property or a built-in
                        // default, with the live id and the stored member id as query parameters.
                        Request request = new Request.Builder()
                                .url(System.getProperty("backend.url", "ws://203.0.113.10:11380/") + "message/live2?liveid=" + live_id + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                                .build();
                        // The field is assigned on this worker thread, and the listener callbacks
                        // run on OkHttp's own threads.
                        webSocket = client.newWebSocket(request, new WebSocketListener() {
                            @Override
                            public void onOpen(WebSocket webSocket, Response response) {
                                CsUtil.e("Socket:连接成功");
                                isCancel = false;
                                isError = false;

                                // Announces status 1 through the activity's field, not the
                                // callback's parameter.
                                sendMessage(LandScapeLiveActivity.this.webSocket, 1, "直播开始");

                            }

                            @Override
                            public void onMessage(WebSocket webSocket, String text) {
                                CsUtil.e("Socket 信息:" + text);
                                // The text may be a JSON object or an array, and only an array's
                                // first element is parsed. Empty text and empty arrays are
                                // ignored, and parse errors are only logged.
                                if (!TextUtils.isEmpty(text)) {
                                    try {
                                        Object value = new JSONTokener(text).nextValue();
                                        if (value instanceof JSONObject) {
                                            parseMessage((JSONObject) value);
                                        } else if (value instanceof JSONArray) {
                                            JSONArray jsonarray = (JSONArray) value;
                                            if (jsonarray != null && jsonarray.length() > 0) {
                                                parseMessage(jsonarray.optJSONObject(0));
                                            }
                                        }
                                    } catch (Exception e) {
                                        CsUtil.e("Socket 解析错误:" + e.getMessage());
                                    }
                                }


                            }

                            @Override
                            public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                                CsUtil.e("Socket 信息二进制" + bytes);

                            }

                            @Override
                            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                                CsUtil.e("Socket:连接失败");
                                // Marks the socket for recreation, so the next send, heartbeat or
                                // comment load reconnects.
                                webSocket.cancel();
                                isCancel = true;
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

                    }
                }).start();
            }
        } else {
            if (webSocket != null) {
                webSocket.request();
            }
        }


    }

    /**
     * "type" is always 2 and the type argument goes into "status"; onPause, for example, sends
     * type 2, the live id, status 3 and its text. With no usable socket it tries to connect
     * instead, and this message is dropped.
     */
    public void sendMessage(WebSocket webSocket, int type, String message) {
        if (webSocket == null || isCancel) {
            webSocket();

        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 2);
                jsonObject.put("liveId", live_id);
                jsonObject.put("status", type);
                jsonObject.put("msg", message);
                webSocket.send(jsonObject.toString());
                CsUtil.e("发送" + message + "成功");
            } catch (JSONException e) {
                CsUtil.e("发送" + message + "失败");
            }
        }

    }

    /**
     * Handles one server message. Type 1 reloads comments unless silentType is "comment" or
     * "delete", type 0 carries the viewer count in num, and type 2 with status 2 stops the stream
     * and shows a blocking dialog that closes the activity. optInt returns 0 for a missing field,
     * so a message without a type is read as a viewer count.
     */
    public void parseMessage(JSONObject data) {
        if (data != null) {
            int type = data.optInt("type");
            int status = data.optInt("status");
            String silentType = data.optString("silentType");

            if (type == 1) {
                // 评论
                if (!silentType.equals("comment") && !silentType.equals("delete")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getComment1();
                        }
                    });

                }
            } else if (type == 0) {
                watch = data.optInt("num");
                parseWatch(watch);

            } else if (type == 2 && status == 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "管理员关闭了您的直播");
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.stopStreaming();
                        }
                        createClearCatchDialog(LandScapeLiveActivity.this, "管理员关闭了您的直播");
                    }
                });


            }
        }
    }

    /**
     * Skips a count equal to the last one shown. Above 10000 it shows tens of thousands with one
     * decimal and the "w" suffix, so 12345 becomes 1.2w, while exactly 10000 is shown in full.
     */
    public void parseWatch(final int watch) {
        if (watch == lastWatch) {
            return;
        }
        String s = "";
        if (watch > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            s = df.format(watch / 10000.0f);
            s = s + "w人在看";
        } else {
            s = watch + "人在看";
        }
        final String finalS = s;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (live_watch != null) {
                    live_watch.setText(finalS);
                }

            }
        });

        // lastWatch is updated on the caller's thread right after the label change is posted.
        lastWatch = watch;

    }

    /**
     * Sends a heartbeat with type -1 and no status. Without a usable socket it tries to connect
     * instead, and a JSON failure marks the socket for recreation.
     */
    public void sendHeart() {
        if (webSocket == null || isCancel) {
            webSocket();
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", -1);
                jsonObject.put("liveId", live_id);
                jsonObject.put("msg", "");
                webSocket.send(jsonObject.toString());
                CsUtil.e("发送心跳成功");
            } catch (JSONException e) {
                CsUtil.e("发送心跳失败");
                isCancel = true;
            }
        }

    }
}
