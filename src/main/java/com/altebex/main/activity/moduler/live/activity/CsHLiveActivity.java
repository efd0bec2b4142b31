/*
 * Runs a streamer's live broadcast screen: it configures a camera push stream, shows a preview
 * with adjustable beauty filtering, and begins pushing only after the start-live request returns
 * code 200. initView builds the streaming profile, then the camera setting, then the views, and
 * finally the MediaStreamingManager, which reports progress back through onStateChanged. Once the
 * live is open, getComment1 loads comments and calls webSocket(), whose connection carries status
 * messages (start, pause, resume, end), heartbeats sent on later STREAMING callbacks, viewer
 * counts, comment notices and an admin shutdown. The flags isOpen, isCancel, isPause and mIsReady
 * are shared by these paths and decide whether streaming restarts and whether a socket is rebuilt.
 * Separately, onStart and onStop report watch time every 20 seconds through upData, and closing
 * goes through over, a confirmation dialog, stopLive and finish.
 */
package com.altebex.main.activity.moduler.live.activity;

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

import com.google.gson.Gson;
import com.qiniu.android.dns.DnsManager;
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
import com.altebex.main.activity.views.CameraPreviewFrameView;
import com.altebex.main.activity.moduler.landscapelive.FBO;
import com.altebex.main.activity.moduler.landscapelive.LiveConfig;
import com.altebex.main.activity.moduler.live.modle.ExpersienceBean;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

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

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CsHLiveActivity extends BaseActivity implements StreamingSessionListener,
        StreamingStateChangedListener,
        StreamingPreviewCallback,
        CameraPreviewFrameView.Listener,
        SurfaceTextureCallback, View.OnClickListener {


    private static final String TAG = "CsHLiveActivity";
    /**
     * Both endpoints take their base from the "backend.url" system property, falling back to a
     * fixed default; startlive appends "/" plus the live id, and stopLive also appends "/1".
     */
    String starturl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/startlive";
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";

    @BindView(R.id.live_surface)
    CameraPreviewFrameView live_surface;
    @BindView(R.id.live_back)
    TextView live_back;
    @BindView(R.id.live_count)
    TextView live_count;
    @BindView(R.id.live_name)
    TextView live_name;
    @BindView(R.id.live_watch)
    TextView live_watch;
    @BindView(R.id.beaut_face)
    SeekBar beaut_face;
    @BindView(R.id.beaut_white)
    SeekBar beaut_white;
    @BindView(R.id.beaut_red)
    SeekBar beaut_red;
    @BindView(R.id.live_start)
    TextView live_start;
    @BindView(R.id.live_close)
    TextView live_close;
    @BindView(R.id.live_reset)
    TextView live_reset;
    @BindView(R.id.live_comment)
    TextView live_comment;
    @BindView(R.id.live_pic)
    TextView live_pic;
    @BindView(R.id.live_beaut)
    TextView live_beaut;
    @BindView(R.id.live_beaut_open)
    TextView live_beaut_open;
    @BindView(R.id.live_mirror)
    TextView live_mirror;
    @BindView(R.id.live_avatar)
    ImageView live_avatar;
    @BindView(R.id.live_smart)
    SmartRefreshLayout live_smart;
    @BindView(R.id.live_comments1)
    RecyclerView live_comments1;
    @BindView(R.id.live_comments2)
    RecyclerView live_comments2;
    @BindView(R.id.live_comment2ll)
    LinearLayout live_comment2ll;
    @BindView(R.id.live_statu)
    TextView live_statu;
    @BindView(R.id.live_middle)
    View live_middle;
    @BindView(R.id.live_people)
    ImageView live_people;
    @BindView(R.id.main_statuTop)
    View main_statuTop;
    @BindView(R.id.live_beautll)
    LinearLayout live_beautll;
    @BindView(R.id.live_miss)
    LinearLayout live_miss;
    @BindView(R.id.live_owner)
    LinearLayout live_owner;
    @BindView(R.id.live_left)
    LinearLayout live_left;
    @BindView(R.id.live_right)
    LinearLayout live_right;

    /**
     * These buttons are looked up with findViewById in initViews rather than bound by annotation,
     * so they are null until initViews has run.
     */
    private Button mCaptureFrameBtn;
    private Button mMuteButton;
    private Button mTorchBtn;
    private Button mEncodingOrientationSwitcherBtn;

    private Chronometer chronometer;
    /**
     * Counts onStart calls minus onStop calls. Reaching 1 in onStart opens a timing window, and
     * falling to 0 in onStop closes it.
     */
    private int mFinalCount;
    /**
     * Created in onStart when mFinalCount reaches 1 and shut down in onStop or onDestroy; each
     * tick reports countNum * 20 seconds, so the first tick sends 20, the second 40, and so on.
     */
    private ScheduledExecutorService serviceTime;
    /**
     * Starts at 1 and is reset to 1 only when onStop shuts the executor down, so the reported
     * total restarts from 20 in the next timing window.
     */
    private int countNum = 1;

    private boolean mIsTorchOn = false;
    private boolean mIsNeedMute = false;

    private MediaStreamingManager mMediaStreamingManager;
    private CameraStreamingSetting mCameraStreamingSetting;

    /**
     * Compared against the ordinals of CAMERA_FACING_ID in Switcher; initView seeds it with 0 when
     * isBack is true and 1 otherwise.
     */
    private int mCurrentCamFacingIndex;
    /**
     * Kept between 0 and mMaxZoom by onZoomValueChanged; mMaxZoom stays 0 until the READY state
     * reads the camera's maximum.
     */
    private int mCurrentZoom = 0;
    private int mMaxZoom = 0;

    /**
     * Draws every preview frame through onDrawFrame, and is set up, resized and released from the
     * surface callbacks; those callbacks are only registered when isFace is true at
     * initStreamingManager.
     */
    private FBO mFBO = new FBO();

    /**
     * Each of these three Runnables is posted with a 100 ms delay after any pending copy is
     * removed, so several quick taps collapse into one run.
     */
    private ScreenShooter mScreenShooter = new ScreenShooter();
    private Switcher mSwitcher = new Switcher();
    private EncodingOrientationSwitcher mEncodingOrientationSwitcher = new EncodingOrientationSwitcher();

    /**
     * Created lazily the first time picture streaming is switched on and then reused.
     */
    private ImageSwitcher mImageSwitcher;
    private boolean mIsPictureStreaming = false;
    /**
     * Bound to the looper of a HandlerThread that togglePictureStreaming creates each time picture
     * streaming starts; togglePictureStreaming and normalPause quit that looper.
     */
    private Handler mHandler;
    StreamingProfile mProfile = new StreamingProfile();

    /**
     * Set just before the orientation switcher stops the stream, so the SHUTDOWN state restarts
     * streaming instead of showing the "ended" text.
     */
    boolean mOrientationChanged = false;
    boolean isBack = false;
    boolean isPortarit = false;
    boolean isFace = true;
    /**
     * True from the READY state until normalPause; zoom and tap-to-focus do nothing while it is
     * false.
     */
    boolean mIsReady = false;
    boolean isMirror = false;// 镜像

    boolean isOpen = false;//是否直播开始
    boolean isGet = false;//评论是否获取成功
    boolean isError = false;//是否网络报错
    /**
     * Set by normalPause; the next READY clears it and restarts pushing, and a SHUTDOWN that
     * arrives while it is set leaves the UI unchanged.
     */
    boolean isPause = false;//是否暂停推流
    /**
     * Read from intent extras in initProfile, each defaulting to -1 when the extra is missing;
     * upData sends taskId and tiId with every watch report.
     */
    int live_id, taskId, tiId;
    private String url;
    int lastId = 0;
    /**
     * parseWatch skips the UI update when the new count equals lastWatch.
     */
    int watch = 0, lastWatch = 0;
    /**
     * webSocket() rejects a new connection attempt made within 4 seconds of this time.
     */
    long lastCreateTime = 0;//上次创建时间
    boolean isFirstSocket = true;

    /**
     * comments2 is the list both adapters read; getComment1 replaces its contents wholesale on
     * each successful load.
     */
    ArrayList<FeelListBean.ResultBean.RemarkListBean> comments1 = new ArrayList<>();
    ArrayList<FeelListBean.ResultBean.RemarkListBean> comments2 = new ArrayList<>();

    CommentAdapter2 adapter2 = new CommentAdapter2();
    CommentAdapter3 adapter3 = new CommentAdapter3();

    /**
     * One request asks for page 1 with 1000 entries, so up to 1000 comments arrive in a single
     * call and no further pages are requested.
     */
    int page = 1;
    int pageSize = 1000;

    /**
     * Runs on the picture-streaming handler thread and sets the pause picture again each second;
     * it stops rescheduling once mIsPictureStreaming turns false or mHandler is null.
     */
    private class ImageSwitcher implements Runnable {
        @Override
        public void run() {
            if (!mIsPictureStreaming) {
                CsUtil.e("不是图片流");
                return;
            }
            //动态设置图片
            mMediaStreamingManager.setPictureStreamingResourceId(R.drawable.pause_publish);
            if (mHandler != null && mIsPictureStreaming) {
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    /**
     * Advances the index modulo the camera count; with two cameras, index 1 becomes (1 + 1) % 2 =
     * 0 and then 0 becomes 1, so taps alternate. An index equal to neither the BACK nor the FRONT
     * ordinal selects the third facing.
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

    /**
     * The flag is set before the stop so that the SHUTDOWN callback restarts streaming; the
     * profile is updated first so the restart uses the new encoding orientation, and the manager
     * is notified only after the activity orientation has been requested.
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
     * Asks the manager for a 100 x 100 frame and ignores a null result. The bitmap is saved on a
     * new thread, so the callback thread is not held up by file I/O, and the finally block
     * recycles the bitmap and clears the field whether or not saving failed.
     */
    private class ScreenShooter implements Runnable {
        @Override
        public void run() {
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            mMediaStreamingManager.captureFrame(100, 100, new FrameCapturedCallback() {
                private Bitmap bitmap;

                @Override
                public void onFrameCaptured(Bitmap b) {
                    if (b == null) {
                        return;
                    }
                    bitmap = b;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                saveToSDCard(fileName, bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (bitmap != null) {
                                    bitmap.recycle();
                                    bitmap = null;
                                }
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * Writes only when external storage reports MEDIA_MOUNTED and otherwise does nothing. The
     * stream is closed in finally even when compress throws, and the IOException then reaches
     * ScreenShooter's catch. The toast is posted with runOnUiThread because this runs on the
     * worker thread.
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
                    Toast.makeText(CsHLiveActivity.this, info, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Keeps the screen on while this screen is visible and requests the orientation from
     * isPortarit, which starts false, so the screen opens in landscape.
     */
    @Override
    public int bindLayout() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(isPortarit ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_land_scape_live;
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
    public void setListener() {
    }

    /**
     * The order matters: the profile (including the publish URL from the intent) must exist before
     * initStreamingManager passes it to prepare, the camera setting must be built before prepare
     * as well, and mCurrentCamFacingIndex must agree with the facing that
     * buildCameraStreamingSetting chose from isBack.
     */
    @Override
    public void initView(View view) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        initProfile();
        mCameraStreamingSetting = buildCameraStreamingSetting();
        mCurrentCamFacingIndex = isBack ? 0 : 1;
        initViews();
        initStreamingManager();
    }


    /**
     * Sends two requests. Only the first fills the lists: on code 200 it reverses the returned
     * remarks, copies them into comments2 and then calls webSocket(). The second request's result
     * is ignored. Either request failing marks isError, shows a network toast and still calls
     * webSocket(), and webSocket's own guards stop these extra calls from opening duplicate
     * connections.
     */
    public void getComment1() {
        ApiRetrofit.getInstance().getApiService().getFeelList(pageSize, page, 0, 3,
                live_id, MainActivity.coid)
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
                        ToastUtils.showToast(CsHLiveActivity.this, "当前网络质量不佳");
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> feelListBeanResultResponse) {
                        if (200 == feelListBeanResultResponse.code) {
                            // The reversal is done in place on the response list before copying,
                            // so comments2 holds the server's order inverted and index size - 1 is
                            // the last element of the reversed list.
                            Collections.reverse(feelListBeanResultResponse.body.getResult().getRemarkList());
                            comments2.clear();
                            comments2.addAll(feelListBeanResultResponse.body.getResult().getRemarkList());
                            // Attaching the adapters again makes both lists rebind every row from
                            // the new comments2 contents.
                            live_comments1.setAdapter(adapter2);
                            live_comments2.setAdapter(adapter3);
                            // isTouch is true while a finger is down on the danmaku list; during
                            // that time the lists are not scrolled to the end and the count label
                            // is left as it was.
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
        ApiRetrofit.getInstance().getApiService().selectFeelList(live_id, 1, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ExpersienceBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        isGet = false;
                        isError = true;
                        webSocket();
                        ToastUtils.showToast(CsHLiveActivity.this, "当前网络质量不佳");
                    }

                    @Override
                    public void onNext(ResultResponse<ExpersienceBean.BodyBean> bodyBeanResultResponse) {
                    }
                });
    }

    /**
     * 流媒体配置
     */
    public void initProfile() {
        mProfile.setEncodingSizeLevel(1);
        mProfile.setEncodingOrientation(isPortarit ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND);
        mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
        mProfile.setAdaptiveBitrateEnable(true);
        mProfile.setFpsControllerEnable(true);
        mProfile.setYuvFilterMode(StreamingProfile.YuvFilterMode.None);
        mProfile.setVideoQuality(LiveConfig.VIDEO_QUALITY[4]);
        mProfile.setAudioQuality(LiveConfig.AUDIO_QUALITY[3]);
        mProfile.setDnsManager(getMyDnsManager())
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3));
        mProfile.setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        mProfile.setQuicEnable(false);

        // These extras are read here rather than in initView because initProfile is the first step
        // of initView and the publish URL is needed before setPublishUrl below.
        live_id = getIntent().getIntExtra("ID", -1);
        url = getIntent().getStringExtra("Publishurl");
        tiId = getIntent().getIntExtra("tiId", -1);
        taskId = getIntent().getIntExtra("taskId", -1);
        try {
            mProfile.setPublishUrl(url);
        } catch (URISyntaxException e) {
            CsUtil.e("设置地址出错：" + e.getMessage());
        }
    }

    /**
     * Picks the front camera while isBack is false and enables built-in beauty with a 0.5 strength
     * for each value; initStreamingManager later overwrites those values from the three seek bars.
     */
    private CameraStreamingSetting buildCameraStreamingSetting() {
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        cameraStreamingSetting.setCameraId(isBack ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setCameraPrvSizeLevel(LiveConfig.PREVIEW_SIZE_LEVEL_2[1])
                .setCameraPrvSizeRatio(LiveConfig.PREVIEW_SIZE_RATIO_2[1])
                .setFocusMode("auto")// 聚焦模式
                .setContinuousFocusModeEnabled(true)// 连续聚焦
                .setFrontCameraPreviewMirror(false)// 前置摄像头预览镜像
                .setFrontCameraMirror(false)// 前置摄像头镜像
                .setRecordingHint(false)//相机预览时是否应用录制视频的优化
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(isFace)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f));
        if (isFace) {
            cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        } else {
            cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        }
        return cameraStreamingSetting;
    }

    /**
     * Builds a DNS manager that tries resolvers in the order d2, d0, d1. If the lookup of the
     * fixed address for d2 throws, the exception is only printed.
     */
    private static DnsManager getMyDnsManager() {
        IResolver d0 = new com.qiniu.android.dns.http.DnspodFree();
        IResolver d1 = com.qiniu.android.dns.local.AndroidDnsServer.defaultResolver();
        IResolver d2 = null;
        try {
            d2 = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{d2, d0, d1});
    }

    /**
     * Binds the manager to live_surface with hardware encoding, sets the pause picture on the
     * profile before prepare, and passes a null watermark. The surface-texture callback (and so
     * FBO drawing) is registered only when isFace is true at this point. Finally the beauty values
     * are taken from the seek bars; for example, a progress of 50 gives 50 / 100.0f = 0.5.
     */
    protected void initStreamingManager() {
        mMediaStreamingManager = new MediaStreamingManager(this,
                live_surface,
                AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);
        mProfile.setPictureStreamingResourceId(R.drawable.pause_publish);
        mMediaStreamingManager.prepare(mCameraStreamingSetting, null,
                buildWatermarkSetting(), mProfile);
        mMediaStreamingManager.setAutoRefreshOverlay(true);
        if (isFace) {
            mMediaStreamingManager.setSurfaceTextureCallback(this);
        }
        live_surface.setListener(this);
        mMediaStreamingManager.setStreamingSessionListener(this);
        mMediaStreamingManager.setStreamingStateListener(this);
        CameraStreamingSetting.FaceBeautySetting fb = mCameraStreamingSetting.getFaceBeautySetting();
        fb.beautyLevel = beaut_face.getProgress() / 100.0f;
        fb.whiten = beaut_white.getProgress() / 100.0f;
        fb.redden = beaut_red.getProgress() / 100.0f;
        mMediaStreamingManager.updateFaceBeautySetting(fb);
    }

    private WatermarkSetting buildWatermarkSetting() {
        return null;
    }

    /**
     * Wires the control buttons, the beauty seek bars, the comment lists and the header. The
     * capture, orientation, torch and mirror actions are skipped while picture streaming is on,
     * because those operations act on the camera feed.
     */
    public void initViews() {
        mMuteButton = (Button) findViewById(R.id.mute_btn);
        mTorchBtn = (Button) findViewById(R.id.torch_btn);
        mCaptureFrameBtn = (Button) findViewById(R.id.capture_btn);
        Button mCameraPreviewMirrorBtn = (Button) findViewById(R.id.preview_mirror_btn);
        Button mCameraEncodingMirrorBtn = (Button) findViewById(R.id.encoding_mirror_btn);
        Button addOverlayBtn = (Button) findViewById(R.id.add_overlay_btn);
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
                if (isPictureStreaming()) {
                    return;
                }
                // The torch call runs on a new thread; the flag is flipped only after the call
                // returns, and setTorchEnabled then posts the label change to the UI thread.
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
                mEncodingOrientationSwitcherBtn.removeCallbacks(mEncodingOrientationSwitcher);
                mEncodingOrientationSwitcherBtn.postDelayed(mEncodingOrientationSwitcher, 100);
            }
        });
        ((SeekBar) findViewById(R.id.beautyLevel_seekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CameraStreamingSetting.FaceBeautySetting fb = mCameraStreamingSetting.getFaceBeautySetting();
                fb.beautyLevel = progress / 100.0f;
                fb.whiten = progress / 100.0f;
                fb.redden = progress / 100.0f;
                mMediaStreamingManager.updateFaceBeautySetting(fb);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The refresh layout only provides overscroll; loading more and pull-to-refresh are both
        // turned off.
        live_smart.setEnablePureScrollMode(true);
        live_smart.setEnableLoadMore(false);
        live_smart.setEnableRefresh(false);
        // The comment toggle and picture button start hidden; startlive makes the comment toggle
        // visible once the live opens.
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
        // Returning false lets the list still handle scrolling; the listener only records whether
        // a finger is down so that getComment1 does not jump the list to the end mid-gesture.
        live_comments1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case (MotionEvent.ACTION_DOWN):
                        isTouch = true;
                        break;

                    case (MotionEvent.ACTION_UP):
                        isTouch = false;
                        break;

                }
                return false;
            }
        });
        live_comments1.setAdapter(adapter2);
        live_comments2.setLayoutManager(new LinearLayoutManager(this));

        updateMuteButtonText();
        updateOrientationBtnText();
        // The streamer's name and avatar come from the application's shared preferences.
        String userName = ExamAdminApplication.sharedPreferences.readUSERNAME();
        String imgUrl = ExamAdminApplication.sharedPreferences.readHEADIMG();
        live_name.setText(userName);
        GlideDownLoadImage.getInstance().myloadCircleImage(imgUrl, live_avatar);
    }

    /**
     * If the manager refuses the toggle, a toast is shown and mIsPictureStreaming is left
     * unchanged. When switching on, a new HandlerThread is started and ImageSwitcher first runs
     * after 1000 ms. When switching off, that thread's looper is quit, and the cleared flag also
     * stops any further rescheduling.
     */
    private void togglePictureStreaming() {
        if (!mMediaStreamingManager.togglePictureStreaming()) {
            ToastUtils.showToast(CsHLiveActivity.this,"切换暂离状态失败");
            CsUtil.e("切换图片流失败");
            return;
        }
        CsUtil.e("切换图片流");
        mIsPictureStreaming = !mIsPictureStreaming;
        if (mIsPictureStreaming) {
            if (mImageSwitcher == null) {
                mImageSwitcher = new ImageSwitcher();
            }
            HandlerThread handlerThread = new HandlerThread("CsHLiveActivity");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
            mHandler.postDelayed(mImageSwitcher, 1000);
        } else {
            if (mHandler != null) {
                mHandler.getLooper().quit();
            }
        }
    }

    /**
     * The label names the action the next tap performs, so it reads "unmute" while muted.
     */
    private void updateMuteButtonText() {
        if (mMuteButton != null) {
            mMuteButton.setText(mIsNeedMute ? "非静音" : "静音");
        }
    }

    /**
     * The label names the orientation the next tap switches to, which is the opposite of the
     * current isPortarit value.
     */
    private void updateOrientationBtnText() {
        if (isPortarit) {
            mEncodingOrientationSwitcherBtn.setText("横屏");
        } else {
            mEncodingOrientationSwitcherBtn.setText("竖屏");
        }
    }

    /**
     * Shared by onPause and onDestroy. Setting isPause makes the next READY state call
     * startStreamingInternal, which pushes again only while isOpen is true. The picture-streaming
     * flag is cleared and its looper quit before the manager pauses.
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

    @Override
    public void initDataAfter() {

    }


    /**
     * Sets up the FBO when the preview surface is created; onSurfaceChanged and onSurfaceDestroyed
     * keep it sized and then release it.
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

    /**
     * Returns the texture id produced by the FBO, which the manager then uses in place of texId;
     * transformMatrix is not used.
     */
    @Override
    public int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
        return mFBO.drawFrame(texId, texWidth, texHeight);
    }

    @Override
    public boolean onPreviewFrame(byte[] data, int width, int height, int rotatedDegrees, int fmt, long tsInNanoTime) {
        CsUtil.e("预览尺寸 width" + width + ",height:" + height);
        return true;
    }

    /**
     * The manager calls this on each state change. UI text changes are posted with runOnUiThread,
     * while the flag updates and restart calls run directly on the calling thread.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        CsUtil.e("直播状态" + streamingState);
        switch (streamingState) {
            // Clearing isShowOwner means the first STREAMING after a fresh prepare shows the owner
            // panel again instead of sending a heartbeat.
            case PREPARING:
                isShowOwner = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("初始化...");
                    }
                });
                break;
            case CONNECTING:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("连接中...");
                    }
                });
                break;
            // Marks the camera ready for zoom and focus. If normalPause set isPause, streaming
            // restarts here, and the maximum zoom is cached for onZoomValueChanged.
            case READY:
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
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                break;
            // The first STREAMING report reveals the owner panel; each later report sends a
            // heartbeat, so heartbeats go out only as often as the manager reports this state.
            case STREAMING:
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
            // An orientation switch restarts pushing, a pause leaves the screen as it is, and any
            // other shutdown shows the "ended" text.
            case SHUTDOWN:
                if (mOrientationChanged) {
                    mOrientationChanged = false;
                    startStreamingInternal();
                } else if (isPause) {

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            live_statu.setText("直播已经结束");
                            live_close.setText("关闭直播");
                        }
                    });
                }
                break;
            // While the live is open, a retry is scheduled 2000 ms later on the main looper;
            // startStreamingInternal checks isOpen again when the retry runs.
            case IOERROR:
                final String ioError = "报错" + extra;
                if (isOpen) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startStreamingInternal();
                        }
                    }, 2000);
                }
                break;
            // Cancels and drops the socket and sets isCancel, so the next sendMessage or sendHeart
            // call goes through webSocket() to reconnect.
            case DISCONNECTED:
                if (webSocket != null) {
                    webSocket.cancel();
                    webSocket = null;
                }
                isCancel = true;
                break;
            case OPEN_CAMERA_FAIL:
                final String msg = "打开摄像头失败：" + extra;
                break;
            case INVALID_STREAMING_URL:
                final String url = "无效的流地址：" + extra;
                break;
            case UNAUTHORIZED_STREAMING_URL:
                final String uUrl = "未授权的流地址：" + extra;
                break;
            // isBack is true only when extra prints as "0"; the current mirror choice is applied
            // again to both preview and encoding so it carries over to the new camera.
            case CAMERA_SWITCHED:
                if (extra != null) {
                    final String ex = "当前摄像头：" + extra;
                    isBack = "0".equals(extra.toString());
                    mMediaStreamingManager.setPreviewMirror(isMirror);
                    mMediaStreamingManager.setEncodingMirror(isMirror);
                }
                break;
            // extra holds a Boolean telling whether the camera has a torch; the torch button is
            // shown or hidden to match.
            case TORCH_INFO:
                if (extra != null) {
                    final boolean isSupportedTorch = (Boolean) extra;
                    final String flashInfo = "是否支持闪光灯：" + isSupportedTorch;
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
     * Restarts pushing (only while isOpen) and returns true to tell the manager the restart was
     * handled here.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        startStreamingInternal();
        return true;
    }

    /**
     * The loop stops at the first size at least as large as the encoding size for the chosen
     * ratio, but the method returns null on every path.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        if (list != null) {
            StreamingProfile.VideoEncodingSize size = mProfile.getVideoEncodingSize(LiveConfig.PREVIEW_SIZE_RATIO_2[1]);
            for (Camera.Size s : list) {
                if (s.width >= size.width && s.height >= size.height) {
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
     * The manager's resume is wrapped so that any exception it throws is swallowed and onResume
     * still completes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Status 4 tells the server the live continues, after the pause notice of onPause. It is
        // dropped the same way when no socket is live.
        sendMessage(webSocket, 4, "继续直播");

        live_surface.setVisibility(View.VISIBLE);
        try {
            mMediaStreamingManager.resume();
        } catch (Exception e) {
        }
    }

    /**
     * Pauses the camera and stream first, then sends status 3; with no live socket, sendMessage
     * only starts a reconnect attempt and the pause notice is not sent.
     */
    @Override
    protected void onPause() {
        super.onPause();
        normalPause();
        sendMessage(webSocket, 3, "直播暂停");
    }

    /**
     * Closes the timing window when the start/stop count falls to 0. The elapsed time is derived
     * from the chronometer base; for example, base 10,000 ms and now 75,500 ms give 65,500 ms,
     * reported as 65 seconds with isEnd 1. The periodic executor is shut down and countNum reset
     * only inside this branch.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mFinalCount--;
        String num = mFinalCount + "";
        if (mFinalCount == 0) {
            if (chronometer != null) {
                chronometer.stop();
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                upData((int) (time / 1000), CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }
        }
    }

    /**
     * The socket is cancelled and the timer stopped before normalPause, and the manager is
     * destroyed last because normalPause still calls its pause method.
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
     * When the count first reaches 1, a chronometer is started, a zero-second report with isEnd 0
     * is sent at once, and a ten-thread scheduled executor then reports every 20 seconds, first
     * after 20 seconds.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        String num = mFinalCount + "";
        if (mFinalCount == 1) {
            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            serviceTime = Executors.newScheduledThreadPool(10);
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    String num = "2-00000--------" + countNum * 20;
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, 20, 20, TimeUnit.SECONDS);
        }
    }

    /**
     * Treats the list as at the bottom when the visible extent plus the offset reaches the total
     * range; for example, extent 400 + offset 600 >= range 1000 gives true. A null view gives
     * false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Sends one watch-history record with fixed type 2, class type 3, source "Android" and watch
     * time 0, the total seconds passed in as time, and isEnd 0 for progress or 1 for the final
     * report. The body posted is the Gson JSON of the bean as application/json. Response contents
     * and errors are not acted on.
     */
    private void upData(int time, String createTime, int isEnd) {
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(live_id);//课程或直播间Id
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);//任务ID
        watchUpBean.setWhTaskItemId(tiId);//任务子项id
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(time);//总时间
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(createTime);//创建时间
        watchUpBean.setWhIsEnd(isEnd);
        String beanString = watchUpBean.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(watchUpBean);
        RequestBody watchBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        ApiRetrofit.getInstance()
                .getApiService()
                .addWatchClass(watchBody)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = "失败" + e;
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> pvNumBeanResultResponse) {
                        if (pvNumBeanResultResponse.body.isResult()) {
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {


    }

    protected boolean startStreaming() {
        return mMediaStreamingManager.startStreaming();
    }

    protected boolean stopStreaming() {
        return mMediaStreamingManager.stopStreaming();
    }

    /**
     * Pushes only while isOpen; startStreaming runs on a new thread, off the thread that asked for
     * it, whether that is the UI thread or a manager callback.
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

    protected void stopStreamingInternal() {
        stopStreaming();
    }

    /**
     * Maps the pinch factor onto the camera's zoom range and clamps it; with mMaxZoom 60, a factor
     * of 0.5 gives 30, a factor of 1.4 gives 84 and is cut to 60, and a negative factor gives 0.
     * It returns false in every case.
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
     * Sends tap-to-focus at the touch point only once the camera is ready, and reports the tap as
     * handled only in that case.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mIsReady) {
            mMediaStreamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    private boolean isPictureStreaming() {
        return mIsPictureStreaming;
    }

    /**
     * The parameter shadows the field of the same name; the label offers "torch off" while the
     * torch is on and "torch on" otherwise.
     */
    private void setTorchEnabled(boolean mIsTorchOn) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String flashText = mIsTorchOn ? "闪光灯关" : "闪光灯开";
                mTorchBtn.setText(flashText);
            }
        });
    }

    /**
     * Reads all three bars whichever one moved, so each update sends a complete set of values.
     * Because setProgress calls also fire this listener, the reset and filter-toggle actions in
     * onClick update the beauty setting too.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            CameraStreamingSetting.FaceBeautySetting fb = mCameraStreamingSetting.getFaceBeautySetting();
            fb.beautyLevel = beaut_face.getProgress() / 100.0f;
            fb.whiten = beaut_white.getProgress() / 100.0f;
            fb.redden = beaut_red.getProgress() / 100.0f;
            mMediaStreamingManager.updateFaceBeautySetting(fb);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Tells onStateChanged whether the owner panel has been shown since the last PREPARING state.
     */
    boolean isShowOwner = false;

    /**
     * Handles the overlay controls. Mirror and camera switching are refused while picture
     * streaming is on, and closing goes through over so an open live asks for confirmation first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_start:
                startlive(starturl, live_id);
                break;
            case R.id.live_close:
                over();
                break;
            case R.id.live_mirror:
                if (isPictureStreaming()) {
                    return;
                }
                isMirror = !isMirror;
                mMediaStreamingManager.setEncodingMirror(isMirror);
                mMediaStreamingManager.setPreviewMirror(isMirror);

                break;
            case R.id.live_back:
                if (isPictureStreaming()) {
                    return;
                }
                live_back.removeCallbacks(mSwitcher);
                live_back.postDelayed(mSwitcher, 100);
                break;
            case R.id.live_beaut:
                live_right.setVisibility(View.INVISIBLE);
                live_miss.setVisibility(View.VISIBLE);
                live_beautll.setVisibility(View.VISIBLE);
                break;
            // Setting each bar to 50 fires seekListener, so the beauty values return to 0.5.
            case R.id.live_reset:
                beaut_face.setProgress(50);

                beaut_white.setProgress(50);
                beaut_red.setProgress(50);
                break;
            // Turning beauty off drops every bar to 0, which also zeroes the beauty setting
            // through seekListener, and then disables the bars and the reset button until beauty
            // is turned back on.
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
            // Only changes the visibility of the danmaku list and the count label; the comments
            // keep loading either way.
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
            // Opens the full comment panel only when comments exist, refreshing it and scrolling
            // it to the last entry.
            case R.id.live_count:
                if (comments2.size() > 0) {
                    live_left.setVisibility(View.INVISIBLE);
                    live_miss.setVisibility(View.VISIBLE);
                    live_comment2ll.setVisibility(View.VISIBLE);
                    adapter3.refresh();
                    live_comments2.scrollToPosition(comments2.size() - 1);
                }
                break;
            // Sets a picture frame rate of 10 on the profile and then switches between camera and
            // picture streaming.
            case R.id.live_pic:
                mProfile.setPictureStreamingFps(10);
                togglePictureStreaming();
                break;
            // Closes whichever side panel is open and restores both side columns.
            case R.id.live_miss:
                live_miss.setVisibility(View.GONE);
                live_comment2ll.setVisibility(View.INVISIBLE);
                live_beautll.setVisibility(View.INVISIBLE);
                live_left.setVisibility(View.VISIBLE);
                live_right.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only a delivered response with code 200 opens the live. isOpen must be set before
     * startStreamingInternal and getComment1, which both check it. An error leaves the screen
     * unopened.
     */
    private void startlive(String url, int live_id) {
        // The request path is starturl, a slash and the id; for a live id of 57 it ends in "/57".
        // An error here only builds a message, so the start button stays available for another
        // tap.
        ApiRetrofit.getInstance()
                .getApiService()
                .startlive(url + "/" + live_id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        String msg = result.body + "==";
                        String code = result.code + "==";
                        if (200 != result.code) {
                            return;
                        }
                        isOpen = true;
                        // Switches the UI to the live layout, with the start button and
                        // placeholder icon hidden and the comment toggle visible and selected,
                        // before pushing starts and comments load.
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
     * Any delivered response ends the live whatever its code: isOpen is cleared, status 2 is sent,
     * and the screen finishes. A request error leaves the screen open. With no live socket, the
     * call to webSocket() that follows finds isOpen false and does not reconnect.
     */
    private void stopLive(String url, int live_id) {
        ApiRetrofit.getInstance()
                .getApiService()
                .endlive(url + "/" + live_id + "/1")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> result) {
                        String code = result.code + "==";
                        isOpen = false;
                        sendMessage(webSocket, 2, "直播结束");
                        finish();
                    }
                });
    }

    /**
     * Back is routed through over and consumed, so it never finishes the screen directly while a
     * live is open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                over();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * While live, the confirm button only sends the end request, and the screen finishes later in
     * stopLive's response handler; when not live, the screen finishes at once.
     */
    public void over() {
        if (isOpen) {
            BaseDialog dialog = new BaseDialog(this);
            dialog.setTextTv("直播即将关闭\n是否继续");
            dialog.setLeft(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dissmiss();
                }
            }, "取消", "#333333");

            dialog.setRight(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopLive(endurl, live_id);
                    dialog.dissmiss();

                }
            }, "结束直播", "#333333");
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Opens the comment socket only while the live is open, and returns early if a usable socket
     * exists. Attempts are spaced at least 4 seconds apart: after one at 10,000 ms, a call at
     * 12,500 ms returns early and one at 14,000 ms proceeds. lastCreateTime is updated before the
     * thread starts, so failed attempts count toward the spacing too.
     */
    public void webSocket() {
        if (isOpen) {
            if (webSocket != null && !isCancel) return;
            long createTime = System.currentTimeMillis();
            if ((createTime - lastCreateTime) < 1000 * 4) return;
            CsUtil.e("Socket:初始化");

            lastCreateTime = createTime;
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    // The client and connection are created on a new thread, and the webSocket
                    // field is assigned from that thread when newWebSocket returns.
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .build();
                    // The socket address also comes from the "backend.url" property, with a
                    // different default, and carries the live id and the member id as query
                    // parameters.
                    Request request = new Request.Builder()
                            .url(System.getProperty("backend.url", "wss://socket.example/") + "?liveid=" + live_id + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                            .build();
                    webSocket = httpClient.newWebSocket(request, new WebSocketListener() {
                        //声明回调监听
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            //websocket连接成功时调用
                            CsUtil.e("Socket:连接成功");
                            // A successful open clears both failure flags and announces status 1
                            // on the connection stored in the field.
                            isCancel = false;
                            isError = false;
                            sendMessage(CsHLiveActivity.this.webSocket, 1, "直播开始");
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, ByteString bytes) {
                            //当webSocket收到二进制消息时回调
                            CsUtil.e("Socket 信息二进制" + bytes);
                        }

                        // A JSON object is parsed directly, and for a JSON array only its first
                        // element is parsed; any other text value is ignored, and parse errors are
                        // only logged.
                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            //当webSocket收到文本信息时回调
                            CsUtil.e("Socket 信息:" + text);
                            if (!TextUtils.isEmpty(text)) {
                                try {
                                    Object json = new JSONTokener(text).nextValue();
                                    if (json instanceof JSONObject) {
                                        parseMessage((JSONObject) json);
                                    } else if (json instanceof JSONArray) {
                                        JSONArray ja = (JSONArray) json;
                                        if (ja != null && ja.length() > 0) {
                                            JSONObject jo = ja.optJSONObject(0);
                                            parseMessage(jo);
                                        }
                                    }
                                } catch (Exception e) {
                                    CsUtil.e("Socket 解析错误:" + e.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            //当webSocket进行关闭时回调
                            CsUtil.e("Socket:连接关闭中");
                        }

                        // Closing or failure sets isCancel, so the next sendMessage or sendHeart
                        // call tries to reconnect through webSocket().
                        @Override
                        public void onClosed(WebSocket webSocket, int code, String reason) {
                            //当webSocket关闭时回调
                            CsUtil.e("Socket:连接已关闭");
                            isCancel = true;
                        }

                        @Override
                        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                            //当webSocket因某些原因发生故障时回调
                            CsUtil.e("Socket:连接失败");
                            webSocket.cancel();
                            isCancel = true;
                        }
                    });
                }
            };

            new Thread(r).start();
        } else {
            if (webSocket != null) {
                webSocket.request();
            }
        }
    }

    /**
     * The current socket connection; isCancel starts true, meaning no usable connection, until
     * onOpen clears it.
     */
    WebSocket webSocket;
    boolean isCancel = true;
    boolean isRun = false;

    /**
     * type 1 with the comment-notice text reloads comments on the UI thread; type 0 carries the
     * viewer count; type 2 with status 2 means an administrator ended the live, so pushing stops
     * and a dialog that finishes the screen is shown. optInt returns 0 for a missing "type", so
     * such a message is handled as a viewer count, with a count of 0 if "num" is missing too.
     */
    public void parseMessage(JSONObject jo) {
        if (jo != null) {
            int type = jo.optInt("type");
            if (type == 1) {
                String msContent = jo.optString("msContent");
                if (msContent.equals("评论消息")) {
                    runOnUiThread(new Runnable() {

                        public void run() {
                            getComment1();
                        }

                    });
                }
            } else if (type == 0) {
                watch = jo.optInt("num");
                parseWatch(watch);
            } else if (type == 2) {
                int status = jo.optInt("status");
                if (status == 2) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(mContext, "管理员关闭了您的直播");
                            if (mMediaStreamingManager != null) {
                                mMediaStreamingManager.stopStreaming();
                            }
                            createClearCatchDialog(CsHLiveActivity.this, "管理员关闭了您的直播");
                        }
                    });
                }
            }
        }
    }

    /**
     * Counts above 10000 are shown in units of ten thousand with one decimal; for example, 15,678
     * gives 1.5678, shown as "1.6" followed by the suffix. Exactly 10000 stays in plain form, and
     * a count equal to lastWatch causes no UI update at all.
     */
    public void parseWatch(int watch) {
        final int finalWatch = watch;
        if (finalWatch == lastWatch) return;
        final String finalWatchString;
        if (finalWatch > 10000) {
            DecimalFormat df = new DecimalFormat("0.0");
            finalWatchString = df.format(finalWatch / 10000.0f) + "w人在看";
        } else {
            finalWatchString = finalWatch + "人在看";
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (live_watch != null) {
                    live_watch.setText(finalWatchString);
                }
            }
        });
        lastWatch = watch;
    }

    /**
     * Static, so the touch state is shared by every instance of this activity and outlives any one
     * of them.
     */
    static boolean isTouch = false;

    /**
     * Feeds the danmaku list from comments2. refresh works only when the list is non-empty; it
     * also refreshes the full-list adapter, keeps the danmaku pinned to the end only if it was
     * already at the bottom, and updates the comment count.
     */
    public class CommentAdapter2 extends RecyclerView.Adapter<MyRecycleHolder> {

        @Override
        public int getItemCount() {
            return comments2.size();
        }


        public void refresh() {
            if (comments2.size() > 0) {
                adapter3.refresh();
                notifyDataSetChanged();
                //已在底部时保持滚动到底部
                if (isSlideToBottom(live_comments1)) {
                    CsUtil.e("弹幕滚到底部");
                    live_comments1.scrollToPosition(comments2.size() - 1);
                }
                live_count.setText("评论(" + comments2.size() + ")");
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public MyRecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment2_list, parent, false);
            return new MyRecycleHolder(viewType, view);
        }

        @Override
        public void onBindViewHolder(MyRecycleHolder holder, int position) {
            FeelListBean.ResultBean.RemarkListBean remarkListBean = comments2.get(position);
            holder.live_content.setText(remarkListBean.getContent());
            // The row whose position equals comments1.size() - 1 fades in over 1000 ms and stays
            // visible after the animation ends.
            if (position == comments1.size() - 1) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(1000);
                animation.setFillAfter(true);
                holder.itemClick.setAnimation(animation);
                animation.start();
            }
            GlideDownLoadImage.getInstance().myloadCircleImage(remarkListBean.getHeadPic(), holder.live_avatar);
        }

    }

    /**
     * Looks up the row's container, avatar and text views once when the holder is created, so
     * binding only sets their contents.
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
     * Feeds the full comment panel from the same comments2 list. On refresh, it jumps to the last
     * entry when the panel is hidden or already at the bottom, so an open panel that has been
     * scrolled up keeps its position.
     */
    public class CommentAdapter3 extends RecyclerView.Adapter<MyRecycleHolder3> {

        @Override
        public int getItemCount() {
            return comments2.size();
        }


        public void refresh() {
            notifyDataSetChanged();
            if (live_comment2ll.getVisibility() == View.INVISIBLE || isSlideToBottom(live_comments2)) {
                CsUtil.e("评论滚到底部");
                live_comments2.scrollToPosition(comments2.size() - 1);
            }
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public MyRecycleHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment1_list, parent, false);
            return new MyRecycleHolder3(viewType, view);
        }

        @Override
        public void onBindViewHolder(MyRecycleHolder3 holder, int position) {
            FeelListBean.ResultBean.RemarkListBean remarkListBean = comments2.get(position);
            // The comment's creation time is formatted to seconds with the same pattern used for
            // the watch reports.
            String timeString = CommonUtils.getDateToString(remarkListBean.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
            holder.live_time.setText(timeString);
            holder.live_content.setText(remarkListBean.getContent());
            GlideDownLoadImage.getInstance().myloadCircleImage(remarkListBean.getHeadPic(), holder.live_avatar);
            holder.live_name.setText(remarkListBean.getMeName());
        }

    }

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

    /**
     * The parameter shadows the field, and callers pass the field. With no socket, or one marked
     * cancelled, the message is dropped rather than queued and only a reconnect attempt is made.
     * Status values sent by this class are 1 for start, 2 for end, 3 for pause and 4 for resume.
     */
    public void sendMessage(WebSocket webSocket, int status, String msg) {
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", 2);
            json.put("liveId", live_id);
            json.put("status", status);
            json.put("msg", msg);
            webSocket.send(json.toString());
            CsUtil.e("发送" + msg + "成功");
        } catch (JSONException e) {
            CsUtil.e("发送" + msg + "失败");
        }
    }

    /**
     * A heartbeat is type -1 with an empty message; if the JSON cannot be built, isCancel is set
     * so the next send attempts a reconnect.
     */
    public void sendHeart() {
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("type", -1);
            json.put("liveId", live_id);
            json.put("msg", "");
            webSocket.send(json.toString());
            CsUtil.e("发送心跳成功");
        } catch (JSONException e) {
            CsUtil.e("发送心跳失败");
            isCancel = true;
        }
    }

    /**
     * Shows a single-button dialog centered at full width. The second setCancelable(false)
     * overrides the earlier true, so neither back nor an outside tap closes it, and its confirm
     * button dismisses it and finishes the screen.
     */
    public void createClearCatchDialog(Context context, String s) {
        //对话框
        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        //获取contentView
        View contentView = View.inflate(context, R.layout.dialog_clear_catch, null);
        //定义dialog显示内容
        TextView te_1 = (TextView) contentView.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) contentView.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) contentView.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) contentView.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) contentView.findViewById(R.id.rl_ok);
        te_1.setVisibility(View.VISIBLE);
        linear_closezb.setVisibility(View.GONE);
        te_1.setText(s);
        tv_dialog_rigth.setText("确定");
        rl_cancel.setVisibility(View.GONE);
        tv_dialog_left.setVisibility(View.GONE);
        mShareDialog.setCancelable(false);
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                finish();
            }
        });
        window.setContentView(contentView);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置dialog显示
        mShareDialog.show();
    }

    /**
     * Lets an overlay view be dragged, or scaled and rotated when the drag starts in its
     * lower-right region; a double tap removes the view from the content frame and from the
     * manager's overlays.
     */
    private class ViewTouchListener implements View.OnTouchListener {
        private boolean scale;
        final GestureDetector gestureDetector;
        private View mView;
        private float lastTouchRawX;
        private float lastTouchRawY;

        public ViewTouchListener(View view) {
            gestureDetector = new GestureDetector(CsHLiveActivity.this, simpleOnGestureListener);
            mView = view;
        }

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                FrameLayout container = (FrameLayout) CsHLiveActivity.this.findViewById(R.id.content);
                container.removeView(mView);
                mMediaStreamingManager.removeOverlay(mView);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }
        };

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }
            final int action = event.getAction();
            float x = event.getRawX();
            float y = event.getRawY();
            float touchX = event.getX();
            float touchY = event.getY();
            if (action == MotionEvent.ACTION_DOWN) {
                //按下位置在右下区域时进入缩放
                int w = view.getWidth();
                int h = view.getHeight();
                boolean xScale = touchX >= (3 * w / 4) && touchX <= w;
                boolean yScale = touchY >= (2 * h / 4) && touchY <= h;
                scale = xScale && yScale;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                float distanceX = x - lastTouchRawX;
                float distanceY = y - lastTouchRawY;
                if (scale) {
                    // Rotation follows the angle from the view's center to the finger, less 45
                    // degrees, so a finger exactly down-right of the center (45 degrees, since
                    // screen y grows downward) gives rotation 0.
                    float px = view.getX() + (view.getWidth() / 2.0f);
                    float py = view.getY() + (view.getHeight() / 2.0f);
                    double d1 = Math.atan2(y - py, x - px);
                    view.setRotation((float) (180.0 * d1 / Math.PI) - 45.0f);
                    // Deltas are flipped on the left of or above the center, so moving away from
                    // the center always enlarges the view. For a 400 x 200 view at scale 1, moving
                    // 40 px in x and 10 px in y gives 1.1 and 1.05, averaged to 1.075 on both
                    // axes.
                    if (x < px) {
                        distanceX = -distanceX;
                    }
                    if (y < py) {
                        distanceY = -distanceY;
                    }
                    float scaleX = view.getScaleX() + (distanceX / view.getWidth());
                    float scaleY = view.getScaleY() + (distanceY / view.getHeight());
                    float scale = (scaleX + scaleY) / 2.0f;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    //处理平移
                    view.setTranslationX(view.getTranslationX() + distanceX);
                    view.setTranslationY(view.getTranslationY() + distanceY);
                }
            }
            // Raw screen coordinates are stored for the next move, so the deltas do not shift as
            // the view's own translation, scale and rotation change.
            lastTouchRawX = x;
            lastTouchRawY = y;
            return true;
        }
    }
}
