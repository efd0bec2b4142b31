/*
 * Runs the broadcaster side of a live stream. It builds an encoder profile and camera setting from
 * intent extras and prepares a MediaStreamingManager on the preview view, but video is pushed only
 * after the start-live API answers code 200 and sets isOpen. A WebSocket to the backend sends
 * status messages and heartbeats, and it receives comment, viewer-count and admin-close events;
 * comment events reload the shared comments2 list shown by two RecyclerViews. Streaming state
 * callbacks drive the status text, restarts after errors or orientation changes, and heartbeats,
 * while lifecycle methods pause and resume the stream and report elapsed time every 20 seconds.
 * Closing goes through over(), which asks for confirmation, calls the end-live API and finishes
 * the activity.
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
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One instance receives the streaming session, state, preview, surface texture and preview-gesture
 * callbacks as well as view clicks, so these callbacks all share the flags below; state callbacks
 * that touch views post the work through runOnUiThread.
 */
public class CsHLiveActivity3 extends BaseActivity implements StreamingSessionListener, StreamingStateChangedListener,
        StreamingPreviewCallback, CameraPreviewFrameView.Listener,
        SurfaceTextureCallback, View.OnClickListener {
    private static final String TAG = "CsHLiveActivity";

    private CameraStreamingSetting mCameraStreamingSetting;
    private MediaStreamingManager mMediaStreamingManager;
    StreamingProfile mProfile = new StreamingProfile();
    private Button mMuteButton;
    private Button mCaptureFrameBtn;
    private Button mEncodingOrientationSwitcherBtn;
    private Button mTorchBtn;
    private boolean mIsTorchOn = false;
    private boolean mIsNeedMute = false;
    private int mCurrentZoom = 0;
    private int mMaxZoom = 0;
    /**
     * Compared against CAMERA_FACING_ID ordinals by Switcher; it starts at 0 when isBack is set
     * and at 1 otherwise, matching the camera id chosen in buildCameraStreamingSetting.
     */
    private int mCurrentCamFacingIndex;
    /**
     * Receives the surface texture callbacks (create, resize, draw, destroy), so each preview
     * frame passes through it when the callback is registered.
     */
    private FBO mFBO = new FBO();
    /**
     * The three runnables below are posted with a 100 ms delay after removing any pending copy, so
     * a burst of taps runs each action once.
     */
    private ScreenShooter mScreenShooter = new ScreenShooter();
    private Switcher mSwitcher = new Switcher();
    private EncodingOrientationSwitcher mEncodingOrientationSwitcher = new EncodingOrientationSwitcher();
    /**
     * True while the picture stream replaces the camera; while set, torch, frame capture,
     * orientation, camera switch and mirror clicks return early.
     */
    private boolean mIsPictureStreaming = false;
    private ImageSwitcher mImageSwitcher;
    /**
     * Bound to a HandlerThread created each time picture streaming is turned on; quitting its
     * looper ends that thread.
     */
    private Handler mHandler;
    /**
     * Set just before an orientation switch stops the stream, so the SHUTDOWN state restarts
     * streaming instead of showing the ended text.
     */
    boolean mOrientationChanged = false;
    boolean isBack = false;//是否后置
    /**
     * Read by bindLayout and initProfile, so its starting value (false, landscape) fixes both the
     * activity orientation and the encoding orientation at launch.
     */
    boolean isPortarit = false;//是否竖屏
    /**
     * Also decides at launch whether the surface texture callback is registered and which video
     * filter the camera setting uses.
     */
    boolean isFace = true;//是否开启美颜

    @BindView(R.id.live_surface)
    CameraPreviewFrameView live_surface;
    @BindView(R.id.live_middle)
    View live_middle;
    @BindView(R.id.live_avatar)
    ImageView live_avatar;
    @BindView(R.id.live_name)
    TextView live_name;
    @BindView(R.id.live_left)
    LinearLayout live_left;
    @BindView(R.id.live_right)
    LinearLayout live_right;
    @BindView(R.id.live_watch)
    TextView live_watch;
    @BindView(R.id.live_close)
    TextView live_close;
    @BindView(R.id.live_comment)
    TextView live_comment;
    @BindView(R.id.live_pic)
    TextView live_pic;
    @BindView(R.id.live_comments1)
    RecyclerView live_comments1;
    @BindView(R.id.live_smart)
    SmartRefreshLayout live_smart;
    @BindView(R.id.live_start)
    TextView live_start;
    @BindView(R.id.live_statu)
    TextView live_statu;
    @BindView(R.id.live_count)
    TextView live_count;
    @BindView(R.id.live_comment2ll)
    LinearLayout live_comment2ll;
    @BindView(R.id.live_comments2)
    RecyclerView live_comments2;
    @BindView(R.id.live_owner)
    LinearLayout live_owner;
    @BindView(R.id.live_people)
    ImageView live_people;
    @BindView(R.id.live_back)
    TextView live_back;
    @BindView(R.id.live_miss)
    LinearLayout live_miss;
    @BindView(R.id.live_mirror)
    TextView live_mirror;
    @BindView(R.id.live_beaut)
    TextView live_beaut;
    @BindView(R.id.live_beaut_open)
    TextView live_beaut_open;
    @BindView(R.id.live_reset)
    TextView live_reset;
    @BindView(R.id.live_beautll)
    LinearLayout live_beautll;
    @BindView(R.id.beaut_face)
    SeekBar beaut_face;
    @BindView(R.id.beaut_white)
    SeekBar beaut_white;
    @BindView(R.id.beaut_red)
    SeekBar beaut_red;
    @BindView(R.id.main_statuTop)
    View main_statuTop;


    /**
     * The base comes from the backend.url system property; startlive appends "/<id>" to this and
     * stopLive appends "/<id>/1" to the end URL.
     */
    String starturl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/startlive";
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";
    boolean isFirstSocket = true;
    /**
     * True until the socket reports onOpen, and set again on failure, on DISCONNECTED and when a
     * heartbeat cannot be built; while true, sendMessage and sendHeart call webSocket() instead of
     * sending.
     */
    boolean isCancel = true; //是否销毁或者断开
    /**
     * Set only after the start-live call succeeds and cleared after the end-live call succeeds; it
     * gates both opening the socket and startStreamingInternal.
     */
    boolean isOpen = false;
    boolean isGet = false;
    boolean isError = false;
    boolean isRun = false;
    /**
     * Set by normalPause; the next READY state clears it and restarts streaming, and while it is
     * set SHUTDOWN does not show the ended text.
     */
    boolean isPause = false;
    /**
     * True between ACTION_DOWN and ACTION_UP on the overlay comment list; while true, getComment1
     * does not scroll the lists or update the comment count.
     */
    static boolean isTouch = false; // 手动滑动控制是否定位
    /**
     * Comments are fetched as one page of up to pageSize entries, so a reload replaces the whole
     * list rather than appending.
     */
    int page = 1;
    int pageSize = 1000;
    /**
     * Set on READY and cleared by normalPause; tap-to-focus and zoom are ignored while it is
     * false.
     */
    boolean mIsReady = false;
    /**
     * Applied to both the preview and the encoded stream together, and reapplied after each camera
     * switch.
     */
    boolean isMirror = false;

    @Override
    public int bindLayout() {
        // Keeps the screen on for the whole session and requests the orientation that matches
        // isPortarit before the layout id is returned.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(isPortarit ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return R.layout.activity_cshlive;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Multiplier for the periodic watch-time report: the first run reports 20 seconds, the second
     * 40, and so on; onStop resets it to 1.
     */
    private int countNum = 1;


    ArrayList<FeelListBean.ResultBean.RemarkListBean> comments1 = new ArrayList<>();
    /**
     * Backing list for both comment adapters; getComment1 clears and refills it from the server on
     * each reload.
     */
    ArrayList<FeelListBean.ResultBean.RemarkListBean> comments2 = new ArrayList<>();
    CommentAdapter2 adapter2 = new CommentAdapter2();
    CommentAdapter3 adapter3 = new CommentAdapter3();

    int lastId = 0;

    /**
     * Created on the first onStart and shut down in onStop (when the start count reaches 0) and in
     * onDestroy.
     */
    private ScheduledExecutorService serviceTime;//定时器
    /**
     * Used only for its base time; elapsed time is computed as SystemClock.elapsedRealtime() minus
     * the base.
     */
    private Chronometer chronometer;
    /**
     * Counts onStart calls not yet matched by onStop; going from 0 to 1 begins a timing session
     * and returning to 0 ends it.
     */
    private int mFinalCount;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; network calls go straight through ApiRetrofit.
        return null;
    }

    @Override
    public void initView(View view) {
        // Fullscreen flag and system UI flag hide the status bar over the camera preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Order matters: initProfile reads live_id and the publish URL from the intent into
        // mProfile, and initViews runs before initStreamingManager so the beauty seek bars'
        // progress can seed the face beauty setting that prepare receives.
        initProfile();
        mCameraStreamingSetting = buildCameraStreamingSetting();
        // 0 for the back camera and 1 for the front, the same ids passed to setCameraId.
        mCurrentCamFacingIndex = isBack ? 0 : 1;
        initViews();
        initStreamingManager();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * Read from intent extras in initProfile; the int extras default to -1 and url is null when
     * the extra is missing.
     */
    int live_id;
    private String url;
    int taskId;
    int tiId;

    int watch = 0;
    /**
     * Last count shown, so parseWatch skips repeated values without touching the view.
     */
    int lastWatch = 0;
    /**
     * Time of the last connection attempt, used by webSocket() to space attempts at least 4
     * seconds apart.
     */
    long lastCreateTime = 0;
    WebSocket webSocket;

    /**
     * Opens the backend socket only while isOpen is true and no live, uncancelled socket exists;
     * otherwise it only calls request() on an existing socket and opens nothing. The connection is
     * built on a new thread with 30-second timeouts, and the URL carries the live id and the
     * member id from shared preferences.
     */
    public void webSocket() {
        if (isOpen) {
            if (webSocket != null && !isCancel) return;
            long newTime = System.currentTimeMillis();
            long dValue = newTime - lastCreateTime;
            // 两次建立连接至少间隔 4 秒
            if (dValue < 4000) return;
            CsUtil.e("Socket:初始化");
            // Stamped before the thread starts, so even an attempt that fails blocks the next one
            // for 4 seconds; an attempt at 10000 ms allows another only from 14000 ms.
            lastCreateTime = newTime;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url((System.getProperty("backend.url", "ws://203.0.113.10:11380/") + "message/live2?liveid=" + live_id + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId()))
                            .build();
                    // The field is assigned on the worker thread; listener callbacks run off the
                    // UI thread, which is why parseMessage posts its view work through
                    // runOnUiThread.
                    webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket socket, Response response) {
                            CsUtil.e("Socket:连接成功");
                            // Clearing isCancel first lets the following sendMessage go through
                            // instead of looping back into webSocket().
                            isCancel = false;
                            isError = false;
                            // Status 1 tells the server the broadcast has started.
                            sendMessage(CsHLiveActivity3.this.webSocket, 1, "直播开始");
                        }

                        @Override
                        public void onMessage(WebSocket socket, String text) {
                            CsUtil.e("Socket 信息:" + text);
                            // A frame may hold a single JSON object or an array; only the first
                            // element of an array is parsed, other values are ignored and parse
                            // errors are only logged.
                            if (TextUtils.isEmpty(text)) return;
                            try {
                                JSONTokener jsonTokener = new JSONTokener(text);
                                Object o = jsonTokener.nextValue();
                                if (o instanceof JSONObject) {
                                    parseMessage(((JSONObject) o));
                                } else if (o instanceof JSONArray) {
                                    JSONArray array = (JSONArray) o;
                                    if (array != null && array.length() > 0) {
                                        JSONObject child = array.optJSONObject(0);
                                        parseMessage(child);
                                    }
                                }
                            } catch (Exception e) {
                                CsUtil.e("Socket 解析错误:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onMessage(WebSocket socket, ByteString bytes) {
                            CsUtil.e("Socket 信息二进制" + bytes);
                        }

                        @Override
                        public void onClosing(WebSocket socket, int code, String reason) {
                            CsUtil.e("Socket:连接关闭中");

                        }

                        @Override
                        public void onClosed(WebSocket socket, int code, String reason) {
                            CsUtil.e("Socket:连接已关闭");

                        }

                        @Override
                        public void onFailure(WebSocket socket, Throwable t, Response response) {
                            CsUtil.e("Socket:连接失败");
                            // Marking the socket cancelled makes the next sendMessage or sendHeart
                            // call webSocket() again, subject to the 4-second spacing.
                            socket.cancel();//取消连接
                            isCancel = true;
                        }
                    });
                }
            }).start();
        } else {
            if (webSocket != null) {
                webSocket.request();
            }
        }
    }

    /**
     * 解析返回值
     *
     * @param object
     */
    public void parseMessage(JSONObject object) {
        // Dispatches on the "type" field. optInt yields 0 for a missing key, so a frame without
        // "type" is treated as a viewer count and one without "num" reports 0 viewers. Type 1
        // reloads comments unless silentType is "comment" or "delete"; type 2 closes only when
        // status is 2.
        if (object != null) {
            int type = object.optInt("type");
            int status = object.optInt("status");
            String silentType = object.optString("silentType");

            if (type == 1) { //评论
                // Comment and delete notifications with these silentType values are skipped; any
                // other type-1 message reloads the full list.
                if (silentType.equals("comment") || silentType.equals("delete")) {//评论和删除
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getComment1();
                    }
                });
            } else if (type == 0) { //观看人数
                watch = object.optInt("num");
                parseWatch(watch);
            } else if (type == 2 && status == 2) { //关闭直播间
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Admin close: the stream is stopped and a dialog without a cancel option
                        // is shown, whose OK button finishes the activity.
                        ToastUtils.showToast(mContext, "管理员关闭了您的直播");
                        //停止直播服务
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.stopStreaming();
                        }
                        createClearCatchDialog(CsHLiveActivity3.this, "管理员关闭了您的直播");
                    }
                });
            }
        }
    }


    /**
     * Formats the viewer count: above 10000 it divides by 10000 and keeps one decimal with a "w"
     * suffix, so 12345 gives "1.2w人在看" while exactly 10000 gives "10000人在看". The view update is
     * posted to the UI thread and lastWatch is stored afterwards.
     */
    public void parseWatch(int num) {
        if (num == lastWatch) return;
        String watchString = null;
        if (num > 10000) {
            watchString = new DecimalFormat("0.0").format((float) num / 10000) + "w人在看";
        } else {
            watchString = num + "人在看";
        }
        String finalWatchString = watchString;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (live_watch != null) {
                    live_watch.setText(finalWatchString);
                }
            }
        });
        lastWatch = num;
    }


    //直播结束
    private void stopLive(String url, int id) {
        // Calls the end-live API with path "<url>/<id>/1". Only a successful response clears
        // isOpen, sends status 2 and finishes; an error leaves the activity and the stream as they
        // were.
        ApiRetrofit.getInstance().getApiService().endlive(url + "/" + id + "/" + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String value = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> resultResponse) {
                        String code = resultResponse.code + "==";
                        // isOpen is cleared before sending, so if the socket is down the reconnect
                        // inside sendMessage does not open a new one.
                        isOpen = false;
                        sendMessage(webSocket, 2, "直播结束");
                        finish();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //开始直播
    private void startlive(String url, int id) {
        // Calls the start-live API with path "<url>/<id>" and continues only when the response
        // code is 200.
        ApiRetrofit.getInstance().getApiService().startlive(url + "/" + id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String value = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> resultResponse) {
                        String msg = resultResponse.body + "==";
                        String code = resultResponse.code + "==";
                        if (200 != resultResponse.code) {
                            return;
                        }
                        // Must be set before startStreamingInternal, which does nothing while
                        // isOpen is false.
                        isOpen = true;
                        // Swaps the start and placeholder views for the comment toggle, the
                        // comment count and the overlay comment list.
                        live_start.setVisibility(View.GONE);
                        live_people.setVisibility(View.GONE);
                        live_comment.setVisibility(View.VISIBLE);
                        live_comment.setSelected(true);
                        live_count.setVisibility(View.VISIBLE);
                        live_comments1.setVisibility(View.VISIBLE);
                        startStreamingInternal();
                        // Loads comments; the success handler then calls webSocket(), which opens
                        // the socket now that isOpen is set.
                        getComment1();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * With no socket or a cancelled one, the message is dropped and a reconnect is tried instead.
     * The payload has type 2 and a status: callers use 1 for start, 2 for end, 3 for pause and 4
     * for resume.
     */
    public void sendMessage(WebSocket im, int status, String msg) {
        if (im == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("type", 2);
            object.put("liveId", live_id);
            object.put("status", status);
            object.put("msg", msg);
            im.send(object.toString());
            CsUtil.e("发送" + msg + "成功");
        } catch (JSONException e) {
            CsUtil.e("发送" + msg + "失败");
        }
    }

    /**
     * Heartbeat frame with type -1 and an empty msg; it is sent from the STREAMING state callback
     * after the first STREAMING report, and a missing or cancelled socket triggers a reconnect
     * instead.
     */
    public void sendHeart() {
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("type", -1);
            object.put("liveId", live_id);
            object.put("msg", "");
            webSocket.send(object.toString());
            CsUtil.e("发送心跳成功");
        } catch (JSONException e) {
            CsUtil.e("发送心跳失败");
            // A heartbeat that cannot be built marks the socket cancelled so the next call
            // reconnects.
            isCancel = true;
        }
    }

    /**
     * Wires the control buttons looked up by id and the bound views; mMediaStreamingManager is
     * created afterwards, so these handlers must not run before initStreamingManager completes.
     */
    public void initViews() {
        mMuteButton = (Button) findViewById(R.id.mute_btn);
        mTorchBtn = (Button) findViewById(R.id.torch_btn);
        mCaptureFrameBtn = (Button) findViewById(R.id.capture_btn);
        final Button previewMirrorBtn = (Button) findViewById(R.id.preview_mirror_btn);
        final Button encodingMirrorBtn = (Button) findViewById(R.id.encoding_mirror_btn);
        final Button overlayBtn = (Button) findViewById(R.id.add_overlay_btn);

        mMuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mute flag, applies it to the stream and refreshes the button label.
                mIsNeedMute = !mIsNeedMute;
                mMediaStreamingManager.mute(mIsNeedMute);
                updateMuteButtonText();
            }
        });

        mTorchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Torch changes are skipped during picture streaming. The light call runs on a new
                // thread, the flag flips after it, and the label posted by setTorchEnabled names
                // the action the next tap performs.
                if (isPictureStreaming()) {
                    return;
                }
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
                // Removing any pending capture before posting means rapid taps produce one capture
                // 100 ms after the last tap.
                mCaptureFrameBtn.removeCallbacks(mScreenShooter);
                mCaptureFrameBtn.postDelayed(mScreenShooter, 100);
            }
        });

        //设计切换横屏和竖屏
        mEncodingOrientationSwitcherBtn = (Button) findViewById(R.id.orientation_btn);
        mEncodingOrientationSwitcherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPictureStreaming()) {
                    return;
                }
                // Same debounce as capture: one orientation switch runs 100 ms after the last tap.
                mEncodingOrientationSwitcherBtn.removeCallbacks(mEncodingOrientationSwitcher);
                mEncodingOrientationSwitcherBtn.postDelayed(mEncodingOrientationSwitcher, 100);
            }
        });

        final SeekBar beautyLevel = (SeekBar) findViewById(R.id.beautyLevel_seekBar);
        beautyLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                CameraStreamingSetting.FaceBeautySetting faceBeautySetting = mCameraStreamingSetting.getFaceBeautySetting();

                // This single bar drives all three beauty parameters with the same value; progress
                // 40 sets each to 0.4.
                faceBeautySetting.beautyLevel = progress / 100.0f;
                faceBeautySetting.whiten = progress / 100.0f;
                faceBeautySetting.redden = progress / 100.0f;

                mMediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The refresh layout only gives overscroll behaviour; pull-to-refresh and load-more are
        // off.
        live_smart.setEnablePureScrollMode(true);
        live_smart.setEnableLoadMore(false);
        live_smart.setEnableRefresh(false);

        // The comment toggle and the picture-stream button stay hidden until a broadcast starts.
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

        // Selected state mirrors whether beauty is on at launch.
        live_beaut_open.setSelected(isFace);
        mCaptureFrameBtn.setText("截图");

        live_comments1.setLayoutManager(new LinearLayoutManager(this));
        live_comments1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // isTouch follows the finger so automatic scrolling stops while the user reads the
                // list; returning false lets the RecyclerView still handle the scroll.
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP: //当手指松开时
                        isTouch = false;
                        break;
                    case MotionEvent.ACTION_DOWN:  // 手指第一次接触屏幕
                        isTouch = true;
                        break;
                }
                return false;
            }
        });
        live_comments1.setAdapter(adapter2);
        live_comments2.setLayoutManager(new LinearLayoutManager(this));


        // Sets the starting labels before any toggle happens.
        updateMuteButtonText();
        updateOrientationBtnText();

        String name = ExamAdminApplication.sharedPreferences.readUSERNAME();
        String img = ExamAdminApplication.sharedPreferences.readHEADIMG();
        live_name.setText(name);
        GlideDownLoadImage.getInstance().myloadCircleImage(img, live_avatar);
    }

    /**
     * Reads all three bars whichever one moved, so each setProgress call in reset or the beauty
     * toggle pushes a complete setting; a bar at 50 of the default maximum 100 gives 0.5.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            CameraStreamingSetting.FaceBeautySetting faceBeautySetting = mCameraStreamingSetting.getFaceBeautySetting();
            faceBeautySetting.beautyLevel = beaut_face.getProgress() / 100.0f;
            faceBeautySetting.whiten = beaut_white.getProgress() / 100.0f;
            faceBeautySetting.redden = beaut_red.getProgress() / 100.0f;
            mMediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    protected void initStreamingManager() {
        // The streaming manager renders into live_surface and uses hardware encoding for both
        // video (YUV input) and audio.
        mMediaStreamingManager = new MediaStreamingManager(this, live_surface, AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);

        // Image shown to viewers while the picture stream replaces the camera.
        mProfile.setPictureStreamingResourceId(R.drawable.pause_publish);

        // prepare receives the camera setting, no microphone setting, the watermark from
        // buildWatermarkSetting and the profile holding the publish URL.
        mMediaStreamingManager.prepare(mCameraStreamingSetting, null, buildWatermarkSetting(), mProfile);
        mMediaStreamingManager.setAutoRefreshOverlay(true);
        // The FBO only receives frames when beauty was on at launch; toggling isFace later does
        // not register or remove this callback.
        if (isFace) {
            mMediaStreamingManager.setSurfaceTextureCallback(this);
        }
        live_surface.setListener(this);
        mMediaStreamingManager.setStreamingSessionListener(this);
        mMediaStreamingManager.setStreamingStateListener(this);
        // Seeds the face beauty values from the current seek bar positions so stream and controls
        // start out in agreement.
        CameraStreamingSetting.FaceBeautySetting faceBeautySetting = mCameraStreamingSetting.getFaceBeautySetting();
        faceBeautySetting.beautyLevel = beaut_face.getProgress() / 100.0f;
        faceBeautySetting.whiten = beaut_white.getProgress() / 100.0f;
        faceBeautySetting.redden = beaut_red.getProgress() / 100.0f;
        mMediaStreamingManager.updateFaceBeautySetting(faceBeautySetting);
    }

    /**
     * Builds a DnsManager with three resolvers listed in order: a Resolver at a fixed address, the
     * DnspodFree HTTP resolver and the system resolver. If the fixed-address resolver cannot be
     * created, its slot in the array stays null.
     */
    private static DnsManager getMyDnsManager() {
        IResolver dnspodResolver = new DnspodFree();
        IResolver androidResolver = AndroidDnsServer.defaultResolver();
        Resolver publicResolver;
        try {
            publicResolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
            publicResolver = null;
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{publicResolver, dnspodResolver, androidResolver});
    }

    /**
     * Clears mIsReady so taps and zoom are ignored until READY again, sets isPause so the next
     * READY restarts streaming and SHUTDOWN keeps quiet, and ends any picture-stream handler
     * thread before pausing the manager.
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

    //设置初始直播的数据
    public void initProfile() {
        // Fixed encoding setup: size level, orientation from isPortarit, bitrate-priority rate
        // control with adaptive bitrate and fps control, and quality presets picked by index from
        // LiveConfig.
        mProfile.setEncodingSizeLevel(1);
        //设置直播的横屏和竖屏
        mProfile.setEncodingOrientation(isPortarit ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND);
        mProfile.setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);//码率模式
        mProfile.setAdaptiveBitrateEnable(true);//设置自适应码率调整
        mProfile.setFpsControllerEnable(true);//启用帧率控制
        mProfile.setYuvFilterMode(StreamingProfile.YuvFilterMode.None);
        mProfile.setVideoQuality(LiveConfig.VIDEO_QUALITY[4]);//设置视频质量
        mProfile.setAudioQuality(LiveConfig.AUDIO_QUALITY[3]);//设置音频质量

        // The DNS manager, stream status and sending buffer settings are chained on the same
        // profile instance.
        mProfile.setDnsManager(getMyDnsManager())
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));
        mProfile.setQuicEnable(false);

        // Intent extras feed both the publish URL and the ids used by the live, comment and
        // watch-time APIs.
        live_id = getIntent().getIntExtra("ID", -1);
        //推流的链接在这里,
        url = getIntent().getStringExtra("Publishurl");
        tiId = getIntent().getIntExtra("tiId", -1);
        taskId = getIntent().getIntExtra("taskId", -1);
        // A malformed publish URL is only logged, leaving the profile without a publish address.
        try {
            mProfile.setPublishUrl(url);//设置推流地址
        } catch (URISyntaxException e) {
            CsUtil.e("设置地址出错：" + e.getMessage());
        }
    }

    /**
     * Fires two requests at once. The first fetches up to pageSize comments for live_id, reverses
     * the returned order, replaces comments2 and reattaches both adapters; the second only reacts
     * to errors. On success of the first, or failure of either, webSocket() is called so a lost
     * socket is reopened.
     */
    public void getComment1() {
        ApiRetrofit.getInstance().getApiService().getFeelList(pageSize, page, 0, 3, live_id, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        isGet = false;
                        isError = true;
                        webSocket();
                        ToastUtils.showToast(CsHLiveActivity3.this, "当前网络质量不佳");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> feelListResultResponse) {
                        if (200 == feelListResultResponse.code) {
                            // The reverse mutates the response list in place before it is copied
                            // into comments2.
                            Collections.reverse(feelListResultResponse.body.getResult().getRemarkList());
                            comments2.clear();
                            comments2.addAll(feelListResultResponse.body.getResult().getRemarkList());
                            // Setting the adapters again forces both lists to rebind completely
                            // from comments2.
                            live_comments1.setAdapter(adapter2);
                            live_comments2.setAdapter(adapter3);
                            // Scrolling and the count label update only when the user is not
                            // touching the overlay list.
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
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ExpersienceBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        isGet = false;
                        isError = true;
                        // Either failure marks isError and tries to reconnect the socket before
                        // showing the poor-network toast.
                        webSocket();
                        ToastUtils.showToast(CsHLiveActivity3.this, "当前网络质量不佳");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultResponse<ExpersienceBean.BodyBean> feelListResultResponse) {

                    }
                });
    }

    /**
     * Overlay comment list drawn over the preview from comments2. Its refresh() also refreshes the
     * full list, sticks to the bottom only when already there, and updates the count label.
     */
    public class CommentAdapter2 extends RecyclerView.Adapter<MyRecycleHolder> {

        public void refresh() {
            int size = comments2.size();
            if (size > 0) {
                adapter3.refresh();
                notifyDataSetChanged();
                // Auto-scroll happens only when the user is already at the end, so reading older
                // comments is not interrupted.
                boolean isBotom = isSlideToBottom(live_comments1);
                if (isBotom) {
                    CsUtil.e("弹幕滚到底部");
                    live_comments1.scrollToPosition(comments2.size() - 1);

                }
                live_count.setText("评论(" + comments2.size() + ")");
            }
        }

        @Override
        public MyRecycleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment2_list, viewGroup, false);
            return new MyRecycleHolder(i, view);
        }

        @Override
        public void onBindViewHolder(MyRecycleHolder myHolder, int i) {
            FeelListBean.ResultBean.RemarkListBean bean = comments2.get(i);
            myHolder.live_content.setText(bean.getContent());
            if (i == comments1.size() - 1) {//显示动画
                // Fade from transparent to opaque over one second; setFillAfter keeps the final
                // opaque state.
                AlphaAnimation aa = new AlphaAnimation(0, 1);
                aa.setDuration(1000);            //设置动画播放时间
                aa.setFillAfter(true);
                myHolder.itemClick.setAnimation(aa);
                aa.start();
            }
            GlideDownLoadImage.getInstance().myloadCircleImage(bean.getHeadPic(), myHolder.live_avatar);

        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return comments2.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Full comment panel over comments2 showing avatar, name, time and text.
     */
    public class CommentAdapter3 extends RecyclerView.Adapter<MyRecycleHolder3> {


        public void refresh() {
            notifyDataSetChanged();
            // The flag is true when the panel is INVISIBLE, its state after live_miss closes it;
            // in that case scrolling to the last item is forced, otherwise only when already at
            // the bottom.
            boolean isVisiblable = (live_comment2ll.getVisibility() == View.INVISIBLE);
            boolean isBotom = isVisiblable ? true : isSlideToBottom(live_comments2);
            if (isBotom) {
                CsUtil.e("评论滚到底部");
                live_comments2.scrollToPosition(comments2.size() - 1);
            }
        }

        @Override
        public MyRecycleHolder3 onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment1_list, viewGroup, false);
            return new MyRecycleHolder3(i, view);
        }

        @Override
        public void onBindViewHolder(MyRecycleHolder3 myHolder, int i) {
            FeelListBean.ResultBean.RemarkListBean bean = comments2.get(i);
            // createdOn is formatted as "yyyy-MM-dd HH:mm:ss" for display.
            String time = CommonUtils.getDateToString(bean.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
            myHolder.live_time.setText(time);
            myHolder.live_content.setText(bean.getContent());
            GlideDownLoadImage.getInstance().myloadCircleImage(bean.getHeadPic(), myHolder.live_avatar);
            myHolder.live_name.setText(bean.getMeName());
        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return comments2.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Holds the overlay item's root row, avatar and text, found by id once when the holder is
     * created.
     */
    public class MyRecycleHolder extends RecyclerView.ViewHolder {
        LinearLayout itemClick;
        ImageView live_avatar;
        TextView live_content;

        public MyRecycleHolder(int id, View view) {
            //参数View为recycler item总布局
            super(view);
            getholder(id, view);
        }

        public void getholder(int id, View v) {
            itemClick = (LinearLayout) v.findViewById(R.id.itemClick);
            live_avatar = (ImageView) v.findViewById(R.id.live_avatar);
            live_content = (TextView) v.findViewById(R.id.live_content);
        }
    }

    /**
     * Holds the full-panel item's row, avatar, name, time and content views.
     */
    public class MyRecycleHolder3 extends RecyclerView.ViewHolder {
        LinearLayout itemClick;
        ImageView live_avatar;
        TextView live_name;
        TextView live_time;
        TextView live_content;

        public MyRecycleHolder3(int id, View view) {
            //参数View为recycler item总布局
            super(view);
            getholder(id, view);
        }

        public void getholder(int id, View v) {
            itemClick = (LinearLayout) v.findViewById(R.id.itemClick);
            live_avatar = (ImageView) v.findViewById(R.id.live_avatar);
            live_name = (TextView) v.findViewById(R.id.live_name);
            live_time = (TextView) v.findViewById(R.id.live_time);
            live_content = (TextView) v.findViewById(R.id.live_content);
        }
    }


    /**
     * Runs on mHandler's thread while picture streaming is on, setting the picture resource again
     * every second; once mIsPictureStreaming is false or mHandler is null it stops rescheduling.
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
     * Central click dispatcher for the bound overlay views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_back:
                if (isPictureStreaming()) {
                    return;
                }
                // Camera switches are debounced by 100 ms like capture and orientation.
                live_back.removeCallbacks(mSwitcher);
                live_back.postDelayed(mSwitcher, 100);
                break;
            case R.id.live_beaut:
                // Shows the beauty panel in place of the right-hand controls; live_miss is shown
                // so a tap outside closes it.
                live_right.setVisibility(View.INVISIBLE);
                live_miss.setVisibility(View.VISIBLE);
                live_beautll.setVisibility(View.VISIBLE);
                break;
            case R.id.live_beaut_open:
                // Toggles the beauty filter. The bars go to 50 when on and 0 when off, and each
                // setProgress fires seekListener, which pushes the new values; the bars and reset
                // are disabled while beauty is off.
                isFace = !isFace;
                live_beaut_open.setSelected(isFace);
                mMediaStreamingManager.setVideoFilterType(isFace ?
                        CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY : CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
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
            case R.id.live_close:
                over(); //关闭直播
                break;
            case R.id.live_mirror:
                if (isPictureStreaming()) {
                    return;
                }
                // Mirrors preview and encoded output together so viewers see what the host sees.
                isMirror = !isMirror;
                mMediaStreamingManager.setEncodingMirror(isMirror);
                mMediaStreamingManager.setPreviewMirror(isMirror);
                break;
            case R.id.live_comment: //判断是否显示弹幕评论
                // Toggles the overlay comment list and the count label together.
                live_comment.setSelected(!live_comment.isSelected());
                if (live_comment.isSelected()) {
                    live_count.setVisibility(View.VISIBLE);
                    live_comments1.setVisibility(View.VISIBLE);

                } else {
                    live_count.setVisibility(View.GONE);
                    live_comments1.setVisibility(View.GONE);
                }
                break;
            case R.id.live_pic:  //切换为图片流
                // Sets the picture stream frame rate on the profile, then switches between camera
                // and picture stream.
                mProfile.setPictureStreamingFps(10);
                togglePictureStreaming();
                break;
            case R.id.live_start:
                // Only asks the server; streaming begins in startlive's success handler.
                startlive(starturl, live_id);
                break;
            case R.id.live_count:
                // Opens the full comment panel only when there are comments, then scrolls to the
                // newest.
                if (comments2.size() > 0) {
                    live_left.setVisibility(View.INVISIBLE);
                    live_miss.setVisibility(View.VISIBLE);
                    live_comment2ll.setVisibility(View.VISIBLE);
                    adapter3.refresh();
                    live_comments2.scrollToPosition(comments2.size() - 1);
                }
                break;
            case R.id.live_miss:
                // Closes every panel; the comment panel becomes INVISIBLE, which
                // CommentAdapter3.refresh treats as a reason to force scrolling to the bottom.
                live_miss.setVisibility(View.GONE);
                live_comment2ll.setVisibility(View.INVISIBLE);
                live_beautll.setVisibility(View.INVISIBLE);
                live_left.setVisibility(View.VISIBLE);
                live_right.setVisibility(View.VISIBLE);
                break;
            case R.id.live_reset:
                // Back to the 0.5 defaults; each setProgress fires seekListener.
                beaut_face.setProgress(50);
                beaut_white.setProgress(50);
                beaut_red.setProgress(50);
                break;
            default:
                break;
        }
    }

    /**
     * Touch handler for an overlay view: a double tap removes it from the content frame and from
     * the stream; a drag that starts in the bottom-right region rotates and scales it, and any
     * other drag moves it.
     */
    private class ViewTouchListener implements View.OnTouchListener {

        private View mView;
        private float lastTouchRawX;
        private float lastTouchRawY;
        private boolean scale;
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The overlay is removed from both the on-screen frame and the streaming manager
                // so it disappears from the broadcast too.
                FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content);
                frameLayout.removeView(mView);
                mMediaStreamingManager.removeOverlay(mView);
                return true;
            }
        };
        final GestureDetector gestureDetector = new GestureDetector(CsHLiveActivity3.this, simpleOnGestureListener);

        public ViewTouchListener(View view) {
            mView = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }

            int action = event.getAction();
            float currentX = event.getRawX();
            float currentY = event.getRawY();
            float touchX = event.getX();
            float touchY = event.getY();

            if (action == MotionEvent.ACTION_DOWN) {
                // Integer arithmetic picks the region: for a 200x100 view, a press with x at least
                // 150 and y at least 50 starts scaling.
                boolean inRight = (touchX >= v.getWidth() * 3 / 4 && touchX <= v.getWidth());
                boolean inBottom = (touchY >= v.getHeight() * 2 / 4 && touchY <= v.getHeight());
                scale = (inRight && inBottom);
            }

            if (action == MotionEvent.ACTION_MOVE) {
                // Deltas use raw screen coordinates against the previous event.
                float dx = currentX - lastTouchRawX;
                float dy = currentY - lastTouchRawY;

                if (scale) {
                    float tx = v.getX() + v.getWidth() / 2.0f;
                    float ty = v.getY() + v.getHeight() / 2.0f;
                    // Angle of the finger around the view centre in degrees; with the y axis
                    // pointing down the bottom-right diagonal is 45, so subtracting 45 leaves the
                    // view unrotated when dragging along that diagonal.
                    float degree = (float) (Math.atan2(currentY - ty, currentX - tx) * 180.0 / Math.PI);
                    v.setRotation(degree - 45);
                    // Flipping signs on the far side of the centre makes moving away from the
                    // centre grow the view.
                    dx = currentX >= tx ? dx : -dx;
                    dy = currentY >= ty ? dy : -dy;
                    float widthScale = dx / v.getWidth();
                    float heightScale = dy / v.getHeight();
                    // Averages the two axes' new scales: scale 1, width 200, dx 20, height 100, dy
                    // 10 gives (1 + 0.1 + 1 + 0.1) / 2 = 1.1.
                    float toScale = (v.getScaleX() + widthScale + v.getScaleY() + heightScale) / 2.0f;
                    v.setScaleX(toScale);
                    v.setScaleY(toScale);
                } else {
                    v.setTranslationX(v.getTranslationX() + dx);
                    v.setTranslationY(v.getTranslationY() + dy);
                }
            }

            // Stored after every event, including the press, so the first move measures from the
            // press point.
            lastTouchRawX = currentX;
            lastTouchRawY = currentY;
            return true;
        }
    }

    /**
     * mOrientationChanged must be set before stopStreamingInternal so the resulting SHUTDOWN
     * restarts streaming; then the profile is updated, the stream stopped, the activity rotated
     * and the manager told about the change.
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
     * The label names the orientation the next tap switches to.
     */
    private void updateOrientationBtnText() {
        if (isPortarit) {
            mEncodingOrientationSwitcherBtn.setText("横屏");
        } else {
            mEncodingOrientationSwitcherBtn.setText("竖屏");
        }
    }

    /**
     * The label names the state the next tap switches to.
     */
    private void updateMuteButtonText() {
        if (mMuteButton != null) {
            mMuteButton.setText(mIsNeedMute ? "非静音" : "静音");
        }
    }

    private class Switcher implements Runnable {

        @Override
        public void run() {
            // Cycles through the cameras: with 2 cameras an index of 1 becomes (1 + 1) % 2 = 0;
            // the index is then mapped to the facing enum by ordinal, with any other value taken
            // as the third camera.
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
     * Captures a 100x100 frame and saves it on a new thread; the bitmap is recycled in finally
     * whether or not saving succeeds.
     */
    private class ScreenShooter implements Runnable {

        @Override
        public void run() {
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            mMediaStreamingManager.captureFrame(100, 100, new FrameCapturedCallback() {
                private Bitmap bitmap;

                @Override
                public void onFrameCaptured(Bitmap b) {
                    // A null capture is ignored and nothing is saved.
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
     * Writes only when external storage is mounted, into the root of external storage, and posts
     * the saved path as a toast on the UI thread; the stream is closed in finally even if
     * compression throws.
     */
    private void saveToSDCard(String filename, Bitmap bmp) throws IOException {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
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
                    Toast.makeText(CsHLiveActivity3.this, info, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void setTorchEnabled(final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Label shows the action the next tap performs: "off" while the torch is on.
                String flashLight = enabled ? "闪光灯关" : "闪光灯开";
                mTorchBtn.setText(flashLight);
            }
        });
    }


    private WatermarkSetting buildWatermarkSetting() {
        return null;
    }

    private CameraStreamingSetting buildCameraStreamingSetting() {
        CameraStreamingSetting cameraStreamingSetting = new CameraStreamingSetting();
        // Camera id follows isBack, preview size and ratio are picked by index from LiveConfig,
        // and built-in beauty starts at 0.5 for each parameter, matching the seek bars' reset
        // value of 50.
        cameraStreamingSetting.setCameraId(isBack ? 0 : 1)
                .setCameraPrvSizeLevel(LiveConfig.PREVIEW_SIZE_LEVEL_2[1])
                .setCameraPrvSizeRatio(LiveConfig.PREVIEW_SIZE_RATIO_2[1])
                .setFocusMode("auto")
                .setContinuousFocusModeEnabled(true)
                .setFrontCameraPreviewMirror(false)
                .setFrontCameraMirror(false)
                .setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
                .setBuiltInFaceBeautyEnabled(isFace)
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f));
        // Filter type matches isFace at launch; the beauty toggle later changes it through
        // setVideoFilterType.
        if (isFace) {
            cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
        } else {
            cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
        }
        return cameraStreamingSetting;
    }

    /**
     * Reacts to streaming state changes; view updates are posted to the UI thread.
     */
    @Override
    public void onStateChanged(final StreamingState streamingState, Object extra) {

        CsUtil.e("直播状态" + streamingState);
        switch (streamingState) {
            case PREPARING:
                // PREPARING resets isShowOwner so the next STREAMING shows the host UI again
                // instead of sending a heartbeat.
                isShowOwner = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("初始化...");
                    }
                });
                break;
            case READY:
                mIsReady = true;
                // A READY that follows normalPause restarts streaming, which still only happens
                // while isOpen.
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
                // Saved so onZoomValueChanged can scale its factor against the camera's range.
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                break;
            case OPEN_CAMERA_FAIL: {
                //打开摄像头失败
                String msg = "打开摄像头失败：" + extra;
                break;
            }
            case CAMERA_SWITCHED:
                if (extra != null) {
                    String msg = "当前摄像头：" + extra;
                    // A camera id of "0" means the back camera; the mirror setting is reapplied to
                    // the new camera.
                    isBack = "0".equals(extra.toString());
                    //切换摄像头时配置相关信息（主播端）
                    mMediaStreamingManager.setPreviewMirror(isMirror);
                    mMediaStreamingManager.setEncodingMirror(isMirror);
                }
                break;
            case TORCH_INFO:
                if (extra != null) {
                    // extra carries whether the torch is supported; the torch button is hidden
                    // when it is not.
                    final boolean isSupportedTorch = (Boolean) extra;
                    String msg = "是否支持闪光灯：" + isSupportedTorch;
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
            case SHUTDOWN:
                //直播结束
                if (mOrientationChanged) {
                    mOrientationChanged = false;
                    startStreamingInternal();
                } else if (!isPause) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            live_statu.setText("直播已经结束");
                            live_close.setText("关闭直播");
                        }
                    });
                }
                break;
            case IOERROR: {
                //出错
                String msg = "报错" + extra;
                // While the broadcast is open each IO error schedules a restart 2 seconds later on
                // the main looper.
                if (isOpen) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startStreamingInternal();
                        }
                    }, 2 * 1000);
                }
                break;
            }
            case UNAUTHORIZED_STREAMING_URL: {
                String msg = "未授权的流地址：" + extra;
                break;
            }
            case INVALID_STREAMING_URL: {
                String msg = "无效的流地址：" + extra;
                break;
            }
            case CONNECTING:
                //连接
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        live_statu.setText("连接中...");
                    }
                });

                break;
            case STREAMING:
                //直播进行时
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
            case DISCONNECTED:
                //结束
                if (webSocket != null) {
                    webSocket.cancel();//取消连接
                    webSocket = null;
                }
                isCancel = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRecordAudioFailedHandled(int code) {
        // Returning false leaves audio recording failures unhandled here.
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int code) {
        // Restarts through startStreamingInternal, which does nothing once the broadcast is no
        // longer open.
        startStreamingInternal();
        return true;
    }

    protected boolean startStreaming() {
        return mMediaStreamingManager.startStreaming();
    }

    protected boolean stopStreaming() {
        return mMediaStreamingManager.stopStreaming();
    }

    /**
     * Starts streaming on a new thread, and only while isOpen, so nothing is pushed before the
     * server approves the broadcast.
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
        // Stops on the calling thread; the SHUTDOWN state that follows decides whether to restart.
        stopStreaming();
    }

    @Override
    public void onSurfaceCreated() {
        CsUtil.e("视图创建");
        // The FBO is initialized when the preview surface appears and released when it is
        // destroyed, so drawFrame only runs between the two.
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
    public int onDrawFrame(int texId, int width, int height, float[] trans) {
        // The returned texture id is the frame the streaming manager uses after processing.
        return mFBO.drawFrame(texId, width, height);
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        if (list != null) {
            StreamingProfile.VideoEncodingSize settingSize = mProfile.getVideoEncodingSize(LiveConfig.PREVIEW_SIZE_RATIO_2[1]);
            for (Camera.Size s : list) {
                if (s.width >= settingSize.width && s.height >= settingSize.height) {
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
    public boolean onPreviewFrame(byte[] bytes, int i, int i1, int i2, int i3, long l) {
        CsUtil.e("预览尺寸" + " width" + i + ",height:" + i1);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Tap-to-focus works only once the camera is READY; returns whether the tap was consumed.
        if (mIsReady) {
            mMediaStreamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float factor) {
        CsUtil.e("视图尺寸改变");
        if (mIsReady && mMediaStreamingManager.isZoomSupported()) {
            // Scales the gesture factor to the camera range and clamps it: with max 60, a factor
            // of 0.5 gives 30, 1.3 gives 78 then 60, and a negative factor gives 0.
            mCurrentZoom = (int) (mMaxZoom * factor);
            mCurrentZoom = Math.min(mCurrentZoom, mMaxZoom);
            mCurrentZoom = Math.max(0, mCurrentZoom);
            CsUtil.e("zoom ongoing, scale: " + mCurrentZoom + ",factor:" + factor + ",maxZoom:" + mMaxZoom);
            mMediaStreamingManager.setZoomValue(mCurrentZoom);
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the transition from 0 to 1 starts timing, so repeated starts without matching stops
        // do not open a second session.
        mFinalCount++;
        String msg = mFinalCount + "";
        if (mFinalCount == 1) {//后台到前台
            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            // Sends an opening record with total time 0 and isEnd 0.
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            serviceTime = Executors.newScheduledThreadPool(10);
            // 每 20 秒上报一次观看时长
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    String psdText = "2-00000--------" + countNum * 20;
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, 20, 20, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status 4 tells the server the broadcast resumed; if the socket is down this triggers a
        // reconnect instead.
        sendMessage(webSocket, 4, "继续直播");
        live_surface.setVisibility(View.VISIBLE);
        try {
            // Any exception from resume is swallowed so the activity keeps running.
            mMediaStreamingManager.resume();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes through the same confirmation flow as the close button.
                over();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the stream first, then sends status 3; with no live socket the message is dropped
        // and a reconnect is tried.
        normalPause();
        //在页面不看的时候才去发送暂停
        sendMessage(webSocket, 3, "直播暂停");
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFinalCount--;
        String msg = mFinalCount + "";
        // When the last stop arrives, the elapsed seconds are sent with isEnd 1: 65400 ms since
        // the base reports 65; then the periodic reporter is shut down and countNum reset.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the socket and the scheduler, then pauses before destroying the streaming
        // manager.
        if (webSocket != null) {
            webSocket.cancel();//取消连接
        }
        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        normalPause();
        mMediaStreamingManager.destroy();
    }

    /**
     * Posts a watch-history record as JSON built from WatchUpBean by Gson, with fixed type fields,
     * the live, task and item ids, the total seconds, a timestamp and isEnd (1 for the final
     * report); the response is only read, not acted on.
     */
    private void upData(int totalTime, String time, int isEnd) {
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(live_id);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(totalTime);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(time);
        watchUpBean.setWhIsEnd(isEnd);
        String psdText = "" + watchUpBean.toString();
        JSONObject info = new JSONObject();
        try {
            info.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        String mJson = gson.toJson(watchUpBean);
        // The request body is the Gson serialization of the bean alone.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mJson);
        ApiRetrofit.getInstance().getApiService().addWatchClass(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String msg = "失败" + e;
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
                        response.body.isResult();
                    }
                });
    }


    /**
     * Set on the first STREAMING report and cleared on PREPARING; decides between showing the host
     * UI and sending a heartbeat.
     */
    boolean isShowOwner = false;


    private boolean isPictureStreaming() {
        return mIsPictureStreaming;
    }

    /**
     * Asks the manager to toggle first; on failure a toast is shown and no state changes. On
     * success the flag flips: turning on starts a new HandlerThread and schedules ImageSwitcher
     * after 1 second, turning off quits that thread's looper.
     */
    private void togglePictureStreaming() {
        if (!mMediaStreamingManager.togglePictureStreaming()) {
            ToastUtils.showToast(this, "切换暂停状态失败");
            CsUtil.e("切换图片流失败");
            return;
        }
        CsUtil.e("切换图片流");
        mIsPictureStreaming = !mIsPictureStreaming;
        if (mIsPictureStreaming) {
            if (mImageSwitcher == null) {
                mImageSwitcher = new ImageSwitcher();
            }
            HandlerThread thread = new HandlerThread("CsHLiveActivity");
            thread.start();
            mHandler = new Handler(thread.getLooper());
            mHandler.postDelayed(mImageSwitcher, 1000);
        } else {
            if (mHandler != null) {
                mHandler.getLooper().quit();
            }
        }
    }

    /**
     * At the bottom when visible extent plus scroll offset reaches the total range: range 1000,
     * extent 400, offset 600 gives true; a null view gives false.
     */
    public static boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * While the broadcast is open a confirmation dialog is shown and confirming calls the end-live
     * API, which finishes on success; otherwise the activity finishes at once.
     */
    public void over() {
        if (isOpen) {
            //结束直播
            final BaseDialog setdialog = new BaseDialog(this);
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
            //退出直播
            finish();
        }
    }

    /**
     * Shows a centred notice with only an OK button; OK dismisses it and finishes the activity.
     */
    public void createClearCatchDialog(Context context, String msg) {
        final Dialog mShareDialog;
        final LinearLayout linear_closezb;//关闭布局
        final TextView tv_dialog_rigth;//按钮右侧显示内容
        final TextView tv_dialog_left;//按钮左侧显示内容
        final TextView te_1;
        final RelativeLayout rl_cancel, rl_ok;

        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        te_1 = (TextView) view.findViewById(R.id.te_1);
        tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);//按钮右侧显示内容
        tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        te_1.setVisibility(View.VISIBLE);
        linear_closezb.setVisibility(View.GONE);
        te_1.setText(msg);
        tv_dialog_rigth.setText("确定");
        rl_cancel.setVisibility(View.GONE);
        tv_dialog_left.setVisibility(View.GONE);

        // Overrides the earlier setCancelable(true), so back cannot dismiss the dialog and OK is
        // the only way out.
        mShareDialog.setCancelable(false);
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                finish();

            }
        });

        window.setContentView(view);

        // Full-width, content-height window for the dialog view.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mShareDialog.show();

    }


}
