/*
 * Plays a live stream or a replay through the PL media player on a SurfaceView, with a chat
 * overlay fed by a WebSocket and a one-time REST history load. onCreate reads the launch extras
 * first: mState picks live (1 or 5, hdl source) or replay (2, replayurls source). It then binds
 * views and registers the surface callback, whose surfaceCreated calls prepare(); onPrepared
 * starts playback and the mHandler progress loop. Mute state passes between socket type-3
 * messages, EventBus string actions and the static flags isAllSpeakState and isSelfSpeakState, and
 * each path enables or collapses the chat input. Watch time goes to the server through upData when
 * the activity becomes visible, every 20 s from serviceTime, and on stop or replay completion,
 * while a 20 s heartbeat is sent over the socket.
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
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;
import com.altebex.main.activity.views.clearscreenhelper.ClearScreenHelper;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;

/**
 * Fields fall into groups: static mute and room state that outlives one instance (onDestroy resets
 * only the two speak-state flags), player objects and listeners, views bound in initview, onCreate
 * and CreatManagerDialog, and plain flags that coordinate swipes, the keyboard and the exit
 * dialogs. Many views are looked up after listeners that use them are set, which works because
 * those listeners only run on later user input.
 */
public class WatchActivity extends AppCompatActivity {
    // 3000也就是3秒的重复点击
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private static final String TAG = "WatchActivity";
    /**
     * isAllSpeakState
     * 全员禁言开启状态
     */
    public static boolean isAllSpeakState;
    /**
     * isSelfSpeakState; 单人禁言状态
     */
    public static boolean isSelfSpeakState;
    /**
     * isallnospeak
     * 是否全员禁言
     */
    public static boolean isallnospeak;
    /**
     * Read from the "Iscloselive" extra in getintent; nothing else in this class reads or changes
     * it.
     */
    public static boolean iscloselive;
    /**
     * Static and private; set from the IsNoSpeak extra (0 gives false, 1 gives true) and by the
     * all-mute and permit actions in onDataSynEvent, so it follows the last mute event seen by any
     * instance.
     */
    private static boolean isjinyan;
    /**
     * From the "Isonenospeak" extra. In the two forbiddenTalkForAllMembers actions, true keeps
     * this user's chat button enabled and, if the manage dialog is open, switches its icons to the
     * all-muted look instead of collapsing the input.
     */
    public static boolean isonenospeak;
    /**
     * Static room id from the "liveID" extra, -1 when absent; entry and leave records are skipped
     * on -1. It is also the SharedPreferences key under which the per-room self-mute marker 9 is
     * stored, and the liveId field of heartbeats and status messages.
     */
    public static int liveID = -1;
    /**
     * Static copy of the "Stream" extra, set in getintent.
     */
    public static String stream = "";
    /**
     * Assigned this instance in onCreate so other classes can reach the current watch screen
     * statically.
     */
    public static WatchActivity test_a;
    /**
     * The reflection-writing dialog built by createDialog; addfell dismisses it when the server
     * reports result 1.
     */
    private Dialog ShareDialog;
    private ImageView all_jinyan_guan;
    private ImageView all_jinyan_kai;
    private TextView btn_send;
    private Button btn_tanmu;
    private Button canyuren_btn;
    /**
     * Created in onCreate over msgList; history from getAudioMsgList and this user's sent messages
     * are added through it, while socket messages from others are appended to msgList directly.
     */
    private ChaLiveAdapter chaLiveAdapter;
    /**
     * Created fresh on each 0-to-1 visibility change in onStart with base elapsedRealtime, so (now
     * - base) / 1000 is seconds watched; e.g. base 10 000 ms and now 95 500 ms gives 85 s. Null
     * until the first onStart, which is why the completion listener and onStop check it.
     */
    private Chronometer chronometer;
    /**
     * Created in onCreate; onPrepared binds it to mPlayerControl and anchors it to
     * fl_surfaceview_parent, and the live states, swipes and overlay taps hide it.
     */
    private MediaController controller;
    /**
     * Confirmation dialog for toggling all-mute; a new one is created on each not_talk call and
     * its listeners dismiss this field.
     */
    private MyliveDialog downLoadDialog;
    private String duty;
    /**
     * The chat input found in onCreate; the mute handlers enable or disable it along with
     * liaotian_btn.
     */
    private RichEditor editText;
    private FrameLayout fl_surfaceview_parent;
    private GestureDetector gestureDetector;
    private Button gift_liwu;
    private String headimg;
    private String headimg1;
    /**
     * hls播放地址
     */
    private String hls;
    /**
     * Five avatar slots in the manage dialog. CreatManagerDialog puts them into imageViewList in
     * order, and getAllBanSpeak loads the i-th muted member's picture into slot i.
     */
    private ImageView iamg_1;
    private ImageView iamg_2;
    private ImageView iamg_3;
    private ImageView iamg_4;
    private ImageView iamg_5;
    private ImageView imag_close;
    private Button imag_close1;
    /**
     * From the "isHelp" extra, default -1. When this or liIsSpeaker equals 1, socket type-3 mute
     * messages only update the static flags and never disable this user's input or add a system
     * notice.
     */
    private int isHelp;
    /**
     * From the "IsNoSpeak" extra: 0 allowed, 1 muted, -1 absent. Mute actions in onDataSynEvent
     * set it to 2 and the permit actions back to 0; the permit handlers compare against 2 before
     * reopening input.
     */
    private int isNoSpeak;
    /**
     * Counts IO errors (code -3) in mOnErrorListener; the network receivers reset it to 0 whenever
     * connectivity reports wifi, mobile or state 3.
     */
    private int ismax;
    private boolean isscro;
    /**
     * From the "liIsSpeaker" extra, default -1; used with isHelp to exempt the speaker from mute
     * messages in parseMessage.
     */
    private int liIsSpeaker;
    private Button liaotian_btn;
    private RelativeLayout linear_close;
    LinearLayout linear_details;
    private LinearLayout linear_heads;
    private RelativeLayout linear_watch_det;
    /**
     * Built in onCreate (10 s prepare timeout, codec choice from the "mediaCodec" extra,
     * live-streaming flag) and passed to the player constructor in prepare(). The surface callback
     * fires only after the view is laid out, which is after onCreate returns, so these options are
     * set by then.
     */
    private AVOptions mAVOptions;
    private ClearScreenHelper mClearScreenHelper;
    private View mCoverView;
    private float mCurPosX;
    private Dialog mDialog;
    /***视频总时长*/
    private long mDuration;
    /**
     * Incremented in onStart and decremented in onStop; the 0-to-1 step starts watch timing and
     * the 1-to-0 step ends it, so repeated start/stop pairs each produce one start report and one
     * end report.
     */
    private int mFinalCount;
    private HeartLayout mHeartLayoutWatch;
    private View mLoadingView;
    /**
     * Created lazily in prepare() and set to null by release(). Surface destruction, end-of-live
     * events and exit dialogs all release it, which is why most callers test for null before use.
     */
    private PLMediaPlayer mMediaPlayer;
    private float mPosX;
    private RecyclerView mRecyclerViewMsg;
    private Dialog mShareDialog;
    private SurfaceView mSurfaceView;
    /**
     * Screen-bright wake lock acquired in onResume and released and nulled in onPause; onDestroy
     * releases it again only if it is still set.
     */
    PowerManager.WakeLock mWakeLock;
    private ManageDialog manageDialog;
    private Button manager_img;
    private String memberid;
    private String membername;
    private RelativeLayout my_allreative;
    private FrameLayout my_frame;
    private SeekBar my_seekbar;
    /**
     * Wifi and connectivity receiver. For live states it is registered straight away in onCreate,
     * for replay 1.5 s later; onDestroy unregisters it and catches the IllegalArgumentException
     * thrown if registration had not happened yet.
     */
    private NetworkConnectChangedReceivertwo networkConnectChangedReceiver;
    private float posX;
    private RelativeLayout ralative_list_live_chat1;
    private LinearLayout rela_guanli;
    private RelativeLayout relat_big;
    private RelativeLayout relat_finish;
    private RelativeLayout relat_ligth;
    private RelativeLayout relat_meiyan;
    private RelativeLayout relative_but_send;
    private RelativeLayout relative_details;
    private RelativeLayout relative_huikan;
    private RelativeLayout relative_tubiao;
    private String rtmp;
    private ImageView seekber_contro;
    /**
     * Scheduled pool created in onStart that reports watch time every 20 s; onStop, replay
     * completion and onDestroy shut it down, and the next onStart makes a new one.
     */
    private ScheduledExecutorService serviceTime;
    private ShutupListDialog shutupListDialog;
    /**
     * Height the surface had at its first layout; the one-shot layout listener in onCreate fixes
     * the surface's layout params to this value.
     */
    private int sv_height;
    private int taskId;
    /**
     * Chat input bar. It is opened by setting its height to 50 dp and hidden by setting the height
     * to 0 (1 in some tap handlers), not by changing visibility.
     */
    private LinearLayout text_panel;
    private int tiId;
    /***头像*/
    private ImageView touxiang_imag;
    /**
     * 已全部禁言
     */
    private TextView tv_alljinyan;
    private TextView tv_alltime;
    /**
     * 结束直播
     */
    TextView tv_finish;
    TextView tv_jieshuzhibo;
    /***姓名*/
    private TextView tv_name;
    private TextView tv_watchedtime;
    /***职位*/
    private TextView tv_zhiwei;
    /**
     * Message id returned by saveAudioMsg; sendMessage puts it in the msId field so other clients
     * see the server's id.
     */
    private int urlMsgId;
    private String userid;
    private String username;
    private ObjectAnimator valueAnimator;
    private ObjectAnimator valueAnimator1;
    private ObjectAnimator valueAnimator2;
    private RecyclerView viewstub;
    /**
     * Chat socket; null means no connection. Every send path checks webSocket != null and
     * !isCancel, and otherwise calls webSocket() to connect and drops the message it was about to
     * send.
     */
    WebSocket webSocket;
    private Button xinde_btn;
    /**
     * Time of the last gift message sent; the gift button sends one only when more than
     * MIN_CLICK_DELAY_TIME (3000 ms) has passed since this value, while the heart animation plays
     * on every tap.
     */
    private long lastClickTime = 0L;
    private String videoPath = "";
    /**
     * Whether the chat list is visible; the chat toggle flips it and the right swipe restores
     * visibility from it.
     */
    private boolean mIsdanmu = true;
    private boolean isnow = false;
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    private long mLastUpdateStatTime = 0L;
    /**
     * Stays "0" in this class; the MEDIA_INFO_CONNECTED branch compares it with "0" before
     * clearing firstRendering.
     */
    private String is_over = "0";
    boolean firstRendering = true;
    /**
     * seekbar是否拖动
     */
    private boolean seekbarDrag = false;
    /**
     * Last state reported by the network receiver: 1 is logged as wifi, 2 as mobile data, 3 also
     * resets the error count.
     */
    private int ISwifi = 0;
    /**
     * Actions are added in onCreate (wifi state, network state, connectivity) before either
     * receiver registration uses it.
     */
    IntentFilter filter = new IntentFilter();
    /**
     * 编辑框弹起切换
     */
    private boolean isEditShow = false;
    /**
     * True while a mute is in force. The layout listener in addSoftInputListener leaves the chat
     * button's enabled state alone while it is set; permit actions and foropenTalkForYou clear it.
     */
    private boolean nosetSRC = false;
    /**
     * 播放地址类型
     */
    private int mState = -1;
    /**
     * 播放地址
     */
    private String mVideoPath = "";
    /**
     * 直播hdl
     */
    private String hdl = "";
    /**
     * 回放地址
     */
    private String replayurls = "";
    /**
     * Set false when an end-of-live dialog (Closedialog or TeacherClosedialog) is shown.
     */
    private boolean Isshow = true;
    private boolean Iswatched = false;
    /**
     * True after a left swipe and false after a right swipe; GiftMessage events skip the heart
     * animation while it is true.
     */
    private boolean isgift = false;
    /**
     * Here true means playing: seekber_contro pauses when it is true and resumes when it is false,
     * and the seekbar listener picks the pause or play icon from it.
     */
    private boolean isStop = true;
    private boolean isselfnospeak = false;
    /**
     * From the "Loadwatch" extra; when true the first onStart skips the enter message. onStop
     * clears it so a later return to the foreground does send one.
     */
    private boolean loadwatch = false;
    /**
     * Set when the user starts leaving through a close button or the back key, so onStop does not
     * send a second quit message after the exit dialog has sent one.
     */
    private boolean quietag = false;
    /**
     * True after a left swipe; while set, the keyboard listeners leave manager_img as it is
     * instead of hiding it.
     */
    private boolean islefthua = false;
    /**
     * isrigth and isleft make each swipe animation run once: left() animates only while isleft is
     * true, then clears it and sets isrigth; right() animates only while isrigth is true, then
     * clears it and sets isleft.
     */
    boolean isrigth = false;
    boolean isleft = true;
    /**
     * Per-room marker read from SharedPreferences under the liveID key, default 1; the value 9 is
     * what forbiddenTalkForYou stores for a self-muted viewer.
     */
    private int isone = 0;
    /**
     * True until the socket's onOpen, and again after onFailure or a JSON error while sending;
     * sends are skipped and a reconnect attempted while it is true.
     */
    boolean isCancel = true;
    /**
     * Backing list handed to ChaLiveAdapter; socket messages are appended here and the list is
     * scrolled to msgList.size() - 1.
     */
    List<MessageListBody> msgList = new ArrayList<>();
    /**
     * Set true in getintent and cleared at the end of every parseMessage call, so it is true only
     * until the first socket message has been handled.
     */
    private boolean isfirst = false;
    //开始计数
    private int countNum = 1;
    /**
     * 进入后台标识
     */
    private boolean isPausing = false;
    /**
     * 全屏标识
     */
    private boolean isFullScreen = false;

    /**
     * Bridges MediaController actions to mMediaPlayer. Start, pause, stop and seek do nothing once
     * the player has been released; isFullScreen and isPausing report the activity's own flags.
     */
    private MediaControllerInterface.MediaControl mPlayerControl = new MediaControllerInterface.MediaControl() {
        @Override
        public void toCollect() {

        }

        @Override
        public void VideoResume() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }

        }

        @Override
        public void VideoPause() {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        }

        @Override
        public boolean isFullScreen() {
            return isFullScreen;
        }

        @Override
        public void actionForFullScreen() {

        }

        @Override
        public boolean isPausing() {
            return isPausing;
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
        public long getCurrentPosition() {
            return mMediaPlayer.getCurrentPosition();
        }

        @Override
        public boolean isPlaying() {
            if (mMediaPlayer != null) {
                return mMediaPlayer.isPlaying();
            } else {
                LogUtils.e("TAG", "mMediaPlayer为空");
                return false;
            }
        }

        @Override
        public long getDuration() {
            return mMediaPlayer.getDuration();
        }

        @Override
        public void seekTo(long pos) {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(pos);
            }
        }
    };
    /**
     * 播放结束回调
     */
    PLOnCompletionListener plOnCompletionListener = new PLOnCompletionListener() {
        // Registered only for replay (mState 2) in prepare(). Stops the 20 s reporter, reports the
        // final watched seconds with isEnd 1, and asks the user to leave.
        @Override
        public void onCompletion() {
            //结束统计的内容
            serviceTime.shutdownNow();
            // The chronometer exists only after onStart; e.g. base 5 000 ms and now 305 000 ms
            // uploads 300 s marked as the end of watching.
            if (chronometer != null) {
                chronometer.stop();
                long times = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                int totals = (int) times;
                upData(totals, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
            }

            // Pins the bar at SEEKBAR_MAX (1000) and shows the play icon before exit dialog kind
            // 5, whose left button releases the player and finishes.
            my_seekbar.setProgress((int) SEEKBAR_MAX);
            seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_bofang));
            //播放已结束
            createClearCatchDialog(WatchActivity.this, "当前回放已结束", 5);
        }
    };

    /**
     * Ties the player to the surface's life: a new surface runs prepare(), and a destroyed one
     * releases the player, so leaving and returning to the screen builds and prepares a new
     * player.
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceholder) {
            prepare();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceholder) {
            // release() nulls mMediaPlayer, so the following releaseWithoutStop finds no player
            // and does nothing.
            release();
            releaseWithoutStop();
        }
    };

    /**
     * 播放监听
     */
    PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // -3 (logged as IO error) increments ismax, asks the server for the live state while
            // ISSHOW is true, and returns false; -2 releases the player; -2008 releases it and
            // prepares a new one; -2003 and -9527 are logged. Every case but -3 returns true.
            switch (errorCode) {
                case -3: {
                    String ioError = "ERROR_CODE_IO_ERROR" + ismax + "次" + ISSHOW;
                    if (ISSHOW) {
                        getlivemessage();
                    }
                    // Counts IO errors; the network receivers set it back to 0 on any connectivity
                    // change.
                    ismax++;
                    String ioErrorCount = "ERROR_CODE_IO_ERROR" + ismax + "次";
                    String showState = "" + Isshow;
                    return false;
                }
                case -2:
                    release();
                    break;
                case -2008:
                    release();
                    prepare();
                    break;
                case -2003:
                    LogUtils.e("TAG", "ERROR_CODE_HW_DECODE_FAILURE");
                    break;
                case -9527:
                    LogUtils.e("TAG", "ERROR_CODE_PLAYER_VERSION_NOT_MATCH");
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * 视频播放监听
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
            // Runs when prepareAsync completes. The controller is bound and anchored first, then
            // setSeekbar wires the play/pause icon and message 2 starts the progress refresh.
            controller.setControl(mPlayerControl);
            controller.setAnchorView(fl_surfaceview_parent);

            setSeekbar();
            mHandler.sendEmptyMessage(2);
            // Live states hide the controller bar; replay enables its seekbar only when a replay
            // URL exists.
            if (mState == 1 || mState == 5) {
                //直播隐藏控制栏
                controller.hide();
            }
            if (mState == 2 && replayurls != null) {
                controller.setSeekBarEnabled(true);
            }

            // Starts for every live state, and for replay only when replayurls is non-null,
            // matching prepare(), which sets no replay data source otherwise.
            if (mState != 2 || replayurls != null) {
                mMediaPlayer.start();
            }

        }
    };

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {

        @Override
        public void onInfo(int what, int extra) {
            // Only a few codes change the UI: 3, 702 and 10002 hide the loading view, while 701
            // and 200 show it for live state 1 only. The remaining codes are logged, and every
            // call logs what and extra.
            switch (what) {
                case 1:
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_UNKNOWN");
                    break;
                case 3:
                    /**
                     * first video render time
                     */
                    mLoadingView.setVisibility(View.GONE);
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_VIDEO_RENDERING_START");
                    break;
                case 701:
                    /**
                     * start buffering
                     */
                    if (mState == 1) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_BUFFERING_START");
                    break;
                case 702:
                    /**
                     * buffering end
                     */
                    mLoadingView.setVisibility(View.GONE);
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_BUFFERING_END");
                    break;
                case 200:
                    /**
                     * connected video stream
                     */
                    if (mState == 1) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_CONNECTED");
                    // firstRendering is cleared on the first connected event while is_over is "0";
                    // nothing else in this class reads it.
                    if (firstRendering && "0".equals(is_over)) {
                        firstRendering = false;
                    }
                    break;
                case 340:
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_METADATA");
                    break;
                case 20001:
                    LogUtils.e("TAG", "=MEDIA_INFO_VIDEO_BITRATE");
                    break;
                case 8088:
                    /**
                     * loop once
                     */
                    LogUtils.e("TAG", "=MEDIA_INFO_LOOP_DONE");
                    break;
                case 1345:
                    /**
                     * cached complete
                     */
                    LogUtils.e("TAG", "=MEDIA_INFO_CACHED_COMPLETE");
                    break;
                case 802:
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_SWITCHING_SW_DECODE");
                    break;
                case 20003:
                    LogUtils.e("TAG", "=MEDIA_INFO_AUDIO_BITRATE");
                    break;
                case 10001:
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_VIDEO_ROTATION_CHANGED");
                    break;
                case 10002:
                    mLoadingView.setVisibility(View.GONE);

                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_AUDIO_RENDERING_START");
                    break;
                case 10003:
                    LogUtils.e("PLOnInfoListener", "MEDIA_INFO_VIDEO_GOP_TIME");

                    break;
                case 10004:
                    LogUtils.e("TAG", "=MEDIA_INFO_VIDEO_FRAME_RENDERING");
                    break;
                case 10005:
                    LogUtils.e("TAG", "=MEDIA_INFO_AUDIO_FRAME_RENDERING");
                    break;
                default:
                    break;
            }
            LogUtils.e("", "var1=" + what + "---var2=" + extra);
        }
    };
    /**
     * 视频宽高
     */
    private PLOnVideoSizeChangedListener mPlOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogUtils.e("TAG", width + "");
            LogUtils.e("TAG1", height + "");
        }
    };
    /**
     * Seekbar 缓冲监听
     */
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            // mLastUpdateStatTime moves forward at most once every 3 s; it is not read elsewhere
            // here.
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastUpdateStatTime > 3000) {
                mLastUpdateStatTime = currentTime;
            }
            // For percent below 99 the secondary progress is set to percent of SEEKBAR_MAX, e.g.
            // 40 % gives 400 of 1000; the next line then sets it to 1000 for every update, and
            // message 2 refreshes the bar.
            if (percent != 100 && percent != 99) {
                my_seekbar.setSecondaryProgress((int) (SEEKBAR_MAX * percent / 100));
            }
            my_seekbar.setSecondaryProgress((int) (SEEKBAR_MAX * 100 / 100));

            mHandler.sendEmptyMessage(2);
        }
    };

    /**
     * 播放中时刷新进度条
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 2 does work, and only while playing: it redraws the bar and texts, and
            // for replay reschedules itself at the next whole second of position. E.g. position 12
            // 340 ms gives a delay of 1000 - 340 = 660 ms, so ticks line up with second changes;
            // once playback stops the loop ends until something sends message 2 again.
            int what = msg.what;
            if (what != 0 && what == 2 && mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                long position = setProgress();
                if (mState == 2 && mMediaPlayer.isPlaying()) {
                    sendMessageDelayed(obtainMessage(2), SEEKBAR_MAX - position % SEEKBAR_MAX);
                }
            }
        }
    };

    /**
     * Number of seekbar steps and, in mHandler, the refresh period in milliseconds.
     */
    private long SEEKBAR_MAX = 1000;

    /**
     * Base for enter and leave records: getrecordinout appends liveID/memberID/type. The
     * "backend.url" system property replaces the default host, as it does for the other endpoints
     * below.
     */
    String Recordrul = System.getProperty("backend.url", "https://api.example/") + "co_api/live/recordinout/";
    /**
     * Gates the live-state query after IO errors; getlivemessage sets it false when the server
     * reports the live ended (state 2), stopping further queries, and true again while the anchor
     * is reconnecting (state 1).
     */
    boolean ISSHOW = true;
    /**
     * Cleared and refilled with the five avatar slots each time the manage dialog is built.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * endlive appends "/liveId/1" to this base.
     */
    String endurl = System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive";

    /*** 20秒心跳*/
    final Handler mHandlerheart = new Handler();
    /**
     * Sends a heartbeat and reposts itself every 20 s on mHandlerheart; onCreate posts the first
     * run and onDestroy removes all callbacks from that handler, which also cancels a pending
     * delayed receiver registration.
     */
    Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeart();
            mHandlerheart.postDelayed(this, 20000);
        }
    };

    /**
     * Shown when an admin or a socket status 2 ends the live; its right button dismisses it and
     * finishes the activity.
     */
    private void Closedialog() {
        CloseliveDialog downLoadDialog = new CloseliveDialog(this);
        downLoadDialog.show();
        Isshow = false;
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadDialog.dismiss();
                finish();
            }
        });

    }

    /**
     * 管理
     *
     * @param context
     */
    private void CreatManagerDialog(final Context context) {
        // Inflates the management sheet and keeps its views in fields, which the mute actions in
        // onDataSynEvent later update while mDialog is showing. The beauty, light and watch-detail
        // rows are hidden on this viewing screen.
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

        // Shows either the all-muted state (on icon plus the "已全部禁言" label) or the row of muted
        // avatars, from the static isAllSpeakState.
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
        //全员禁言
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
        // Cleared before refilling so rebuilding the dialog replaces the old slots; getAllBanSpeak
        // indexes this list from 0 to 4.
        imageViewList.clear();
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        //获取所有禁言用户
        getAllBanSpeak();
        tv_alljinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(WatchActivity.this, "已全部禁言", Toast.LENGTH_SHORT).show();
            }
        });
        linear_heads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only constructs the muted-list dialog for this room with false as the
                // last argument; what it displays is up to that dialog's constructor.
                shutupListDialog = new ShutupListDialog(WatchActivity.this, liveID, false);
            }
        });
        // Bottom-anchored full-width dialog. The field is also read by the close row, by
        // closeDialog and by the mute handlers, which test isShowing before touching the dialog's
        // views.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window localWindow = mDialog.getWindow();
        localWindow.setGravity(Gravity.BOTTOM);
        localWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        localWindow.setAttributes(localLayoutParams);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * 发送全员禁言
     */
    private void SendMessage() {
        // onMessageEvent and onDataSynEvent both receive this string; onMessageEvent turns it into
        // a type-3 all-mute socket message with status 1.
        EventBus.getDefault().post("SEND_OPEN_SHUTUP_MESSAGE");
    }

    private void TeacherClosedialog() {
        // Shown when a manager or the anchor ends the live; its right button dismisses it and
        // finishes the activity.
        TeacherCloseliveDialog downLoadDialog = new TeacherCloseliveDialog(this);
        downLoadDialog.show();
        Isshow = false;
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downLoadDialog.dismiss();
                finish();
            }
        });

    }

    /**
     * 设置键盘监听
     */
    private void addSoftInputListener() {
        // Detects the keyboard by comparing the visible frame to two-thirds of the decor height;
        // e.g. decor 1920 px gives 1920 / 3 * 2 = 1280, so a visible height of 1100 counts as
        // keyboard up. When up, the input bar opens to 50 dp and the header, close, members and
        // manager buttons hide; when down, they come back.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //比较Activity根布局与当前布局的大小
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        if (r.bottom - r.top > decorView.getHeight() / 3 * 2) {
                            String keyboardState = nosetSRC + "键盘收起";
                            if (!nosetSRC) {
                                // isone 9 marks a self-muted viewer; only then, with
                                // isselfnospeak, is the chat button disabled, otherwise it is
                                // enabled.
                                if (isone != 9) {
                                    //打开编辑框
                                    liaotian_btn.setEnabled(true);
                                } else if (isselfnospeak) {
                                    //单人禁言
                                    liaotian_btn.setEnabled(false);
                                }
                            }

                            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = 0;
                            text_panel.setLayoutParams(layoutParams);
                            relative_details.setVisibility(View.VISIBLE);
                            canyuren_btn.setVisibility(View.VISIBLE);
                            // The manager button stays visible for isallnospeak users; others lose
                            // it in live states unless a left swipe is in force.
                            if (isallnospeak) {
                                manager_img.setVisibility(View.VISIBLE);
                            } else {
                                if (mState!=2){
                                    if(!islefthua){
                                        manager_img.setVisibility(View.GONE);
                                    }
                                }
                            }
                            imag_close.setVisibility(View.VISIBLE);

                        } else {
                            String keyboardState = nosetSRC + "键盘弹起";
                            if (!nosetSRC) {
                                //打开编辑框
                                liaotian_btn.setEnabled(true);
                                liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_on);
                            }
                            //显示键盘
                            int height = dp2px(WatchActivity.this, 50);
                            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = height;
                            text_panel.setLayoutParams(layoutParams);
                            canyuren_btn.setVisibility(View.GONE);
                            relative_details.setVisibility(View.GONE);
                            imag_close.setVisibility(View.GONE);
                            manager_img.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void addSoftInputListeneronr() {
        // Uses the same two-thirds threshold as addSoftInputListener but only shows a toast for
        // each state.
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //比较Activity根布局与当前布局的大小
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);
                        if (r.bottom - r.top > decorView.getHeight() / 3 * 2) {
                            ToastUtils.showToast("...");
                        } else {
                            ToastUtils.showToast("---.");
                        }
                    }
                });
    }

    /**
     * 提交心得
     */
    private void addfell(String content) {
        // Saves the reflection for this live (member and company ids from MainActivity). Only code
        // 200 with result 1 closes the dialog; any other reply shows "添加失败", and a network error
        // shows nothing.
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 3, liveID, content, MainActivity.coid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<TskResultIntBean> tskResultIntBeanResultResponse) {
                if (200 == tskResultIntBeanResultResponse.code) {
                    if (tskResultIntBeanResultResponse.body.getResult() == 1) {
                        ShareDialog.dismiss();
                    } else {
                        Toast.makeText(WatchActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WatchActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private int dp2px(Context context, float dpVal) {
        // Adds 0.5 before truncating to round to the nearest pixel; e.g. 50 dp at density 2.75
        // gives 137.5 + 0.5 = 138.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void endlive(String url, final int liveId) {
        // Requests url/liveId/1; the reply's code is only copied to a local, so nothing on screen
        // depends on the result.
        ApiRetrofit.getInstance().getApiService().endlive(url + "/" + liveId + "/1")
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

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
            }
        });
    }

    /**
     * 总时间
     *
     * @param position
     * @return
     */
    private static String generateTime(long position) {
        // Formats milliseconds as mm:ss, or hh:mm:ss once hours is above 0; e.g. 3 725 000 ms is
        // 3725 s, giving 01:02:05, while 125 000 ms gives 02:05.
        int totalSeconds = (int) (position / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    /**
     * 获取所有禁言用户头像
     */
    private void getAllBanSpeak() {
        // Asks for page 1 of up to 5 muted members of this room and loads each avatar into the
        // matching slot. The page size and the number of slots in imageViewList must stay equal,
        // since result index i is used directly as a list index.
        ApiRetrofit.getInstance().getApiService().getAllBanSpeak("" + liveID, 0, null, 1, 5).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResultResponse<ShutUpBean.BodyBean> shutUpBeanResultResponse) {
                if (200 == shutUpBeanResultResponse.code) {
                    List result = shutUpBeanResultResponse.body.getResult();
                    String size = "onNext: " + result.size();
                    // A response with fewer than five members leaves the remaining slots showing
                    // whatever they held before.
                    for (int i = 0; i < result.size(); i++) {
                        GlideDownLoadImage.getInstance().myloadCircleImage(((ShutUpBean.BodyBean.ResultBean) result.get(i)).getHeadPic(), imageViewList.get(i));
                    }
                }
            }
        });
    }

    /**
     * 获取聊天消息列表
     **/
    private void getAudioMsgList(final int liveId, int offset, int limit, int sortType, String msClassid) {

        // Loads the whole chat history (limit 10 000 000) for this room. The reply arrives on the
        // main thread after onCreate has created chaLiveAdapter; the null check covers a missing
        // adapter.
        ApiRetrofit.getInstance().getApiService().getAudioMsgList(liveId, 1, offset, limit, sortType, msClassid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<MsgListSocketBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<MsgListSocketBean> msgListSocketBeanResultResponse) {
                String code = msgListSocketBeanResultResponse.code + "==";
                if (msgListSocketBeanResultResponse.code == 200) {
                    // Reverses the returned list in place before appending all of it, then scrolls
                    // to the last item so the view opens at the end of the reversed order.
                    Collections.reverse(msgListSocketBeanResultResponse.body.getResult());
                    if (chaLiveAdapter != null) {
                        chaLiveAdapter.addItems(msgListSocketBeanResultResponse.body.getResult(), msgListSocketBeanResultResponse.body.getResult().size());
                        mRecyclerViewMsg.scrollToPosition(chaLiveAdapter.getItemCount() - 1);
                    }
                }
            }
        });
    }

    /**
     * 获取intent
     */
    private void getintent() {
        // Reads every launch extra into fields and must run before initview and player setup,
        // since mState, liveID and the stream URLs drive both. Missing ints fall back to -1 or 0
        // and missing strings to null; a missing extras bundle makes the first getInt throw.
        isfirst = true;

        Bundle bundle = getIntent().getExtras();
        tiId = bundle.getInt("tiId", 0);
        taskId = bundle.getInt("taskId", 0);
        liIsSpeaker = bundle.getInt("liIsSpeaker", -1);
        isHelp = bundle.getInt("isHelp", -1);
        liveID = bundle.getInt("liveID", -1);

        isnow = bundle.getBoolean("isnow", false);
        loadwatch = bundle.getBoolean("Loadwatch", false);
        LogUtils.e("TAG", "ISNOW=" + isnow);
        //是否全员禁言
        isallnospeak = bundle.getBoolean("Isallnospeak", false);
        isonenospeak = bundle.getBoolean("Isonenospeak", false);

        iscloselive = bundle.getBoolean("Iscloselive", false);
        mState = bundle.getInt("state", -1);
        if (mState == 2) {
            Iswatched = true;
        }
        isNoSpeak = bundle.getInt("IsNoSpeak", -1);
        if (isNoSpeak == 0) {
            isjinyan = false;
        } else if (isNoSpeak == 1) {
            isjinyan = true;
        }
        // For a viewer with isallnospeak, writes "canspeak" to preferences: false when IsNoSpeak
        // is 0, true when 1; any other value leaves it unchanged.
        if (isallnospeak) {
            if (isNoSpeak == 0) {
                //可以发言
                SharedPreferencesUtils.setParam(WatchActivity.this, "canspeak", false);
            }
            if (1 == isNoSpeak) {
                //禁言
                SharedPreferencesUtils.setParam(WatchActivity.this, "canspeak", true);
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
        // May be null; prepare() and onPrepared then skip setting a replay source and starting
        // playback.
        replayurls = bundle.getString("replayurl");
        String stateText = "当前状态=" + mState;
        String replayText = "正常回看地=" + replayurls;
    }

    /**
     * 查询直播状态
     */
    private void getlivemessage() {
        // Called after an IO error. Live state 1 means the anchor is reconnecting, so it toasts
        // and sends message 2; state 2 means the live has ended, so ISSHOW is cleared and exit
        // dialog kind 6 is shown. The stored member id is parsed with Integer.valueOf, which
        // throws on non-numeric text.
        ApiRetrofit.getInstance().getApiService().getLiveMessage(liveID, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<LiveExplainBean.BodyBean>>() {
            @Override
            public void onCompleted() {
                LogUtils.e("onCompleted", "TAG");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("onError", e.getMessage() + "");
            }


            @Override
            public void onNext(ResultResponse<LiveExplainBean.BodyBean> liveExplainBeanResultResponse) {

                int liState = liveExplainBeanResultResponse.body.getResult().getLiState();
                LogUtils.e(TAG, liState + "");
                // Any other live state leaves ISSHOW and the screen unchanged.
                if (liState == 1) {
                    ISSHOW = true;
                    Toast.makeText(WatchActivity.this, "主播网络异常，重连中...", Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessage(2);
                } else if (liState == 2) {
                    ISSHOW = false;
                    createClearCatchDialog(WatchActivity.this, "当前直播间已结束", 6);
                }

            }
        });
    }

    /**
     * 记录进出直播间
     */
    private void getrecordinout(int liveID, String memberID, int type) {
        String liveIdText = "" + liveID;
        String memberIdText = "" + memberID;
        String typeText = "" + type;
        String info = "liveid:" + liveID + "memberId:" + memberID + "type:" + type;
        // Type 1 is sent from onCreate on entering a live room, type 2 from exit dialogs 4 and 6;
        // e.g. room 42, member 7, type 1 appends "42/7/1" to Recordrul. The reply is ignored.
        ApiRetrofit.getInstance().getApiService().recordinout(Recordrul + liveID + "/" + memberID + "/" + type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String error = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> transform) {

            }
        });
    }

    private void hideKeyBoard() {
        // Both branches toggle the soft input, so this flips the keyboard's current state rather
        // than forcing it hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 观看页面 轻触 点击
     */
    private void initlister() {
        // One listener serves the close buttons, chat toggle, chat visibility toggle, reflection
        // and gift buttons, dispatching by view id. It must run after initview has found these
        // views; onCreate later replaces imag_close's listener.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close: exit dialog kind 4 for live states 1 and 5, kind 5 for replay; quietag
                // keeps onStop from sending a second quit message.
                if (view.getId() == imag_close.getId()) {
                    quietag = true;
                    if (mState == 1 || mState == 5) {
                        //是否要退出直播间
                        createClearCatchDialog(WatchActivity.this, "是否要退出直播间", 4);
                    }
                    if (mState == 2) {
                        //是否要退出回放
                        createClearCatchDialog(WatchActivity.this, "是否要退出回放", 5);
                    }
                }
                if (view.getId() == imag_close1.getId()) {
                    quietag = true;
                    if (mState == 1 || mState == 5) {
                        //是否要退出直播间
                        createClearCatchDialog(WatchActivity.this, "是否要退出直播间", 4);
                    }
                    if (mState == 2) {
                        //是否要退出回放
                        createClearCatchDialog(WatchActivity.this, "是否要退出回放", 5);
                    }
                }

                if (view.getId() == liaotian_btn.getId()) {

                    // isEditShow tracks whether the input bar is open; each branch toggles the
                    // keyboard via hideKeyBoard and sets the bar's height to 0 or 50 dp to match.
                    if (isEditShow) {
                        isEditShow = false;
                        hideKeyBoard();
                        liaotian_btn.setEnabled(true);
                        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
                        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = 0;
                        text_panel.setLayoutParams(layoutParams);

                        LogUtils.e("liaotian_btn", "bbb");
                    } else {
                        hideKeyBoard();
                        liaotian_btn.setEnabled(true);
                        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_on);
                        isEditShow = true;
                        int height = dp2px(WatchActivity.this, 50);
                        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = height;
                        text_panel.setLayoutParams(layoutParams);
                        LogUtils.e("liaotian_btn", "aaa");
                    }
                }
                if (view.getId() == btn_tanmu.getId()) {

                    // Flips chat visibility: on shows the chat list and hides viewstub, off does
                    // the reverse, each with a centred toast and matching icon.
                    if (mIsdanmu) {
                        mIsdanmu = false;
                    } else {
                        mIsdanmu = true;
                    }
                    if (mIsdanmu) {
                        mRecyclerViewMsg.setVisibility(View.VISIBLE);
                        viewstub.setVisibility(View.GONE);
                        ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "开启弹幕", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        btn_tanmu.setBackgroundResource(R.mipmap.guankan_tanmu);
                    } else {
                        mRecyclerViewMsg.setVisibility(View.GONE);
                        viewstub.setVisibility(View.VISIBLE);
                        ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "关闭弹幕", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        btn_tanmu.setBackgroundResource(R.mipmap.guankan_tanmu_ban);
                    }
                }
                if (view.getId() == xinde_btn.getId()) {
                    createDialog(WatchActivity.this);
                    LogUtils.e("TAASD", "ASDASD");
                }

                if (view.getId() == gift_liwu.getId()) {
                    // Throttled: a gift socket message goes out only if more than 3000 ms passed
                    // since the last one, e.g. taps at 0 ms and 2 500 ms send once; six hearts
                    // animate on every tap.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        sendGiftMessage();

                    }

                    if (mHeartLayoutWatch == null) {
                        LogUtils.e("mHeartLayoutWatch==", "空");
                    } else {

                        for (int i = 0; i < 6; i++) {
                            mHeartLayoutWatch.addFavor();
                        }
                    }

                }
            }
        };
        imag_close.setOnClickListener(clickListener);
        imag_close1.setOnClickListener(clickListener);
        liaotian_btn.setOnClickListener(clickListener);
        btn_tanmu.setOnClickListener(clickListener);
        gift_liwu.setOnClickListener(clickListener);
        xinde_btn.setOnClickListener(clickListener);
    }

    /*** 初始化视图*/
    private void initview() {
        // Binds the player and overlay views. ralative_list_live_chat1, relat_big, my_allreative
        // and relative_tubiao each get their own MyGestureListener, so a swipe over any of them
        // hides or restores the overlay.
        mLoadingView = findViewById(R.id.LoadingView);
        /*** 播放视图*/
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);

        fl_surfaceview_parent = (FrameLayout) findViewById(R.id.fl_surfaceview_parent);

        my_frame = (FrameLayout) findViewById(R.id.my_frame);

        linear_details = (LinearLayout) findViewById(R.id.linear_details);

        /*** 点赞视图*/
        mHeartLayoutWatch = (HeartLayout) findViewById(R.id.heartlayout_watch);
        viewstub = (RecyclerView) findViewById(R.id.viewstub);
        relat_big = (RelativeLayout) findViewById(R.id.relat_big);

        ralative_list_live_chat1 = (RelativeLayout) findViewById(R.id.ralative_list_live_chat);
        // 设置可长按事件
        ralative_list_live_chat1.setLongClickable(true);
        ralative_list_live_chat1.setOnTouchListener(new MyGestureListener(WatchActivity.this));

        relat_big.setLongClickable(true);
        relat_big.setOnTouchListener(new MyGestureListener(WatchActivity.this));

        my_allreative = (RelativeLayout) findViewById(R.id.my_allreative);
        my_allreative.setLongClickable(true);
        my_allreative.setOnTouchListener(new MyGestureListener(WatchActivity.this));

        relative_tubiao = (RelativeLayout) findViewById(R.id.relative_tubiao);
        relative_tubiao.setLongClickable(true);
        relative_tubiao.setOnTouchListener(new MyGestureListener(WatchActivity.this));

        // Tapping the chat area hides the keyboard and shrinks the input bar to 1 px. text_panel
        // and relative_details are assigned later in onCreate, before any tap can arrive.
        viewstub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) WatchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
                imag_close.setVisibility(View.VISIBLE);
            }
        });
        ralative_list_live_chat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) WatchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
                imag_close.setVisibility(View.VISIBLE);
            }
        });
        /*** 关闭*/
        imag_close = (ImageView) findViewById(R.id.imag_close);
        // Second close control; initlister sends it to the same exit dialogs as imag_close.
        imag_close1 = (Button) findViewById(R.id.imag_close1);

        /*** 聊天*/
        liaotian_btn = (Button) findViewById(R.id.liaotian_btn);

        gift_liwu = (Button) findViewById(R.id.gift_liwu);
        btn_tanmu = (Button) findViewById(R.id.btn_tanmu);
        manager_img = (Button) findViewById(R.id.manager_img);
        canyuren_btn = (Button) findViewById(R.id.canyuren_btn);
        xinde_btn = (Button) findViewById(R.id.xinde_btn);

        relative_huikan = (RelativeLayout) findViewById(R.id.relative_huikan);
        seekber_contro = (ImageView) findViewById(R.id.seekber_contro);
        my_seekbar = (SeekBar) findViewById(R.id.my_seekbar);

        tv_watchedtime = (TextView) findViewById(R.id.tv_watchedtime);

        tv_alltime = (TextView) findViewById(R.id.tv_alltime);

        // The manager button is shown only for isallnospeak users here; onCreate refines this by
        // hiding it for replay.
        if (isallnospeak) {
            manager_img.setVisibility(View.VISIBLE);
        } else {
            manager_img.setVisibility(View.GONE);
        }

        // The replay bar (play icon, seekbar, times) is shown only for state 2.
        if(mState!=2){
            relative_huikan.setVisibility(View.GONE);
        }else{
            relative_huikan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 群聊接口
     *
     * @param content
     */
    private void mySendMessage(String content) {

        // Builds the local copy first (random UUID id, type 0, send state 3), then saves the text
        // to the server; only when saveAudioMsg succeeds does sendMessage broadcast it and append
        // the copy.
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId("" + UUID.randomUUID());
        mTextMsgBody.setMsMsgtype(0);
        mTextMsgBody.setMsContent(content);
        mTextMsgBody.setMsUsername(membername);

        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());

        mTextMsgBody.setMsUserheadpic(headimg1);
        // memberid comes from preferences and must be numeric, or parseInt throws here.
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberid));
        mTextMsgBody.setSendmsgState(3);

        if (mRecyclerViewMsg != null && msgList != null) {
            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
        }

        // Empty text is not filtered here or by the send button, so an empty message is saved and
        // sent.
        saveAudioMsg(content, liveID + "", memberid, membername, headimg1, mTextMsgBody);

    }

    private void not_talk() {
        // Confirmation for toggling all-mute; the title depends on the current static
        // isAllSpeakState.
        downLoadDialog = new MyliveDialog(this);
        downLoadDialog.show();
        if (!isAllSpeakState) {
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
        // Confirm flips isAllSpeakState, posts the matching EventBus action, which onMessageEvent
        // turns into a socket message, and swaps the dialog's icons, label and avatar row.
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAllSpeakState) {
                    SendMessage();
                    isAllSpeakState = true;
                    all_jinyan_guan.setVisibility(View.GONE);
                    all_jinyan_kai.setVisibility(View.VISIBLE);
                    linear_heads.setVisibility(View.GONE);
                    tv_alljinyan.setVisibility(View.VISIBLE);
                    downLoadDialog.dismiss();
                } else {
                    sendrecoverMessagemanager();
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
     * 通过播放地址判断播放
     */
    private void prepare() {
        try {
            // Reuses a player left from a surface change, or creates one with mAVOptions;
            // release() nulls the field, so a new surface after release gets a fresh player.
            if (mMediaPlayer == null) {
                mMediaPlayer = new PLMediaPlayer(this, mAVOptions);
            }

            mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
            // The completion listener matters only for replay, where it ends watch timing and
            // offers the exit dialog.
            if (mState == 2) {
                mMediaPlayer.setOnCompletionListener(plOnCompletionListener);
            }

            mMediaPlayer.setOnErrorListener(mOnErrorListener);
            mMediaPlayer.setOnInfoListener(mOnInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);

            mMediaPlayer.setOnVideoSizeChangedListener(mPlOnVideoSizeChangedListener);

            mMediaPlayer.setLooping(false);
            mMediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);

            // hdl feeds live states 1 and 5, replayurls feeds state 2; any other state sets no
            // source, so prepareAsync has nothing to open.
            if (mState == 1 || mState == 5) {
                mMediaPlayer.setDataSource(hdl);
            }

            if (mState == 2 && replayurls != null) {
                mMediaPlayer.setDataSource(replayurls);
                manager_img.setVisibility(View.GONE);
            }

            mMediaPlayer.setDisplay(mSurfaceView.getHolder());
            // Asynchronous: playback starts in mOnPreparedListener, not here. UnsatisfiedLinkError
            // (missing native player library) and IOException from setDataSource are printed and
            // leave the player unprepared.
            mMediaPlayer.prepareAsync();

        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void saveAudioMsg(String msContent, String msClassid, String msMemberid, String msUsername, String msUserheadpic, final MessageListBody mTextMsgBody) {
        // On success the server's result becomes urlMsgId and the message is broadcast with that
        // id; on failure a toast asks the user to check the network and nothing is broadcast or
        // added to the list.
        ApiRetrofit.getInstance().getApiService().saveAudioMsg(0, 1, msContent, 0, msClassid, msMemberid, msUsername, msUserheadpic).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                ToastUtils.showToast(WatchActivity.this, "发送失败，请检查网络");
                String error = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<SaveResultBean> saveResultBeanResultResponse) {
                String code = saveResultBeanResultResponse.code + "==";

                // The result field holds the new message id, which sendMessage places in msId.
                urlMsgId = saveResultBeanResultResponse.body.isResult();
                sendMessage(urlMsgId, msContent, mTextMsgBody);

            }
        });
    }

    private void sendQUITMessage() {
        // The quit message goes out before the player is released and the activity finishes, while
        // the socket is still open.
        sendCustomQuit();
        release();
        finish();
    }

    /**
     * 发送直播结束消息
     */
    private void sendTeacherCloseLivestop(String data) {
        // Ignores its argument and sends live status 2 ("直播结束") over the current socket.
        sendMessage(webSocket, 2, "直播结束");
    }

    private void sendrecoverMessagemanager() {
        // Both EventBus subscribers receive this string; onMessageEvent turns it into a type-3
        // all-mute message with status 0.
        EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");

    }

    /**
     * 设置进度条已观看时间TextView与设置进度条显示
     */
    private long setProgress() {
        // Maps position onto the 0 to 1000 bar and writes both time labels; returns the position
        // so mHandler can align its next tick. Returns 0 without touching the views once the
        // player has been released.
        if (mMediaPlayer == null) {
            return 0;
        }

        // 得到播放位置
        long position = mMediaPlayer.getCurrentPosition();

        long duration = mMediaPlayer.getDuration();

        if (my_seekbar != null) {
            if (duration > 0) {
                my_seekbar.setMax((int) SEEKBAR_MAX);
                // E.g. 90 000 of 360 000 ms gives 1000 * 90 000 / 360 000 = 250. The bar is left
                // alone when duration is 0 or less, as it is for live streams.
                long pos = SEEKBAR_MAX * position / duration;
                my_seekbar.setProgress((int) pos);
            }
        }

        mDuration = duration;
        if (tv_alltime != null) {
            tv_alltime.setText(generateTime(mDuration));
        }
        if (tv_watchedtime != null) {
            tv_watchedtime.setText(generateTime(position) + "/");
        }
        // A new listener replaces the old one on each refresh, so only the latest is active.
        my_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.e(TAG, progress + "");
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
                // Converts the bar back to milliseconds; e.g. progress 250 with duration 360 000
                // seeks to 90 000.
                mMediaPlayer.seekTo(mDuration * seekBar.getProgress() / SEEKBAR_MAX);

            }
        });
        return position;
    }

    /**
     * 设置进度条监听
     */
    private void setSeekbar() {

        // Play/pause toggle using isStop. Resuming sends message 2 again because mHandler stops
        // rescheduling itself once playback is paused.
        seekber_contro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {

        // API 21 and up: lays content under a transparent status bar; API 19 and 20: sets the
        // translucent status flag; older versions are left unchanged.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }
    }

    /***
     * 禁言
     *
     * @param liveId
     * @param menberid
     * @param issHutup
     * @param type
     */
    private void setspeakstate(final int liveId, final String menberid, int issHutup, final int type) {
        // Builds liveId/menberid/issHutup/type on the setspeakstate path and logs it; the reply is
        // only copied into locals.
        LogUtils.e("TAGURL=", "https://api.example/co_api/live/setspeakstate/" + liveId + "/" + menberid + "/" + issHutup + "/" + type);
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/" + liveId + "/" + menberid + "/" + issHutup + "/" + type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String error = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> transform) {
                String body = String.valueOf(transform.body) + "==" + type;
                String code = transform.code + "==";

            }
        });
    }

    /**
     * 上传观看时长
     */
    private void upData(int time, String moment, final int isEnd) {
        // Builds a watch record for this live (class id 0, watch time 0, type 2, class type 3,
        // source "Android") with total seconds and isEnd, then posts it as Gson JSON. Callers:
        // onStart sends 0, the timer sends 20, 40, 60 and so on, and onStop or completion send the
        // chronometer seconds with isEnd 1.
        WatchUpBean watchUpBean = new WatchUpBean();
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
        watchUpBean.setWhCreateon(moment);
        //是否结束
        watchUpBean.setWhIsEnd(isEnd);
        String beanText = "" + watchUpBean.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is Gson's serialisation of the bean itself, not the jsonObject wrapper
        // above.
        String gson = new Gson().toJson(watchUpBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), gson);

        ApiRetrofit.getInstance().getApiService().addWatchClass(requestBody).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s = "失败" + e;
            }

            @Override
            public void onNext(ResultResponse<PVNumBean> pvNumBeanResultResponse) {

                pvNumBeanResultResponse.body.isResult();
            }
        });
    }

    /**
     * 解除禁言
     */
    public void CloseNoSpwak() {

        // Re-enables input only when neither all-mute nor self-mute remains, so lifting one while
        // the other still holds changes nothing.
        if (!isAllSpeakState && !isSelfSpeakState) {
            editText.setEnabled(true);
            liaotian_btn.setEnabled(true);
            liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);

            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "禁言已关闭", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 开启禁言
     */
    public void OpenNoSpeak() {
        // Hides the keyboard, disables the input and chat button with the banned icon, and
        // collapses the bar to 0 height.
        hideSoftInput();
        editText.setEnabled(false);
        liaotian_btn.setEnabled(false);
        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_ban);
        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        text_panel.setLayoutParams(layoutParams);
        ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "已开启禁言", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void addWatchClassLive(final int liveID, final String memberID, final int time, final int type) {
        // Reports a live watch with the given time and type; a true result shows a "成功" toast and
        // failures are ignored.
        ApiRetrofit.getInstance().getApiService().addWatchClassLive(liveID, memberID, 1, 2, time, type, "android").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultResponse<PVNumBean> pvNumBeanResultResponse) {

                if (pvNumBeanResultResponse.body.isResult()) {
                    ToastUtils.showToast("成功");
                }

            }
        });
    }

    /**
     * 结束直播确认框
     */
    public void closeDialog(String msg, final int liveId) {
        // End-live confirmation from the manage dialog's end button. Confirm sends live status 2
        // over the socket, requests endlive, dismisses this dialog and mDialog, then finishes;
        // mDialog exists because the manage dialog is open.
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);

        Window win = mShareDialog.getWindow();
        win.setGravity(Gravity.CENTER);

        View view = View.inflate(this, R.layout.dialog_clear_catch, null);

        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout lin = (LinearLayout) view.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        te_1.setText(msg);
        lin.setVisibility(View.GONE);
        tv_dialog_rigth.setText("确定");
        tv_dialog_left.setText("取消");
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });

        // The argument passed to sendTeacherCloseLivestop is read from another activity's static
        // field and is not used by that method.
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTeacherCloseLivestop(LiveExplainActivitytwo.stream);
                endlive(endurl, liveId);
                mShareDialog.dismiss();
                mDialog.dismiss();
                finish();
            }
        });

        win.setContentView(view);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    public void createClearCatchDialog(Context context, String string, int positon) {
        // mShareDialog is replaced on every call, so onDestroy dismisses only the newest one.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);

        Window win = mShareDialog.getWindow();
        win.setGravity(Gravity.CENTER);

        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);

        LinearLayout lin = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);

        // positon selects the button wiring. 1: network warning, left exits and right resumes
        // replay. 2: a single OK that exits. 3: left exits and right continues. 4 and 6: left
        // (labelled 确定) records leaving and quits. 5: left releases and finishes. In 4 to 6 the
        // right button (取消) only dismisses.
        if (positon == 1) {
            te_1.setText(string);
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
                            mMediaPlayer.start();
                        }
                    }
                }
            });
        }
        if (positon == 2) {
            te_1.setVisibility(View.VISIBLE);
            lin.setVisibility(View.GONE);
            te_1.setText(string);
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
        if (positon == 3) {
            te_1.setText(string);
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
        // Kind 4 records the leave (type 2) and sends the quit message before releasing and
        // finishing through sendQUITMessage.
        if (positon == 4) {
            te_1.setText(string);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveID != -1) {
                        getrecordinout(liveID,
                                ExamAdminApplication.sharedPreferences.readMemberId(), 2);
                    }
                    mShareDialog.dismiss();
                    sendQUITMessage();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
        }

        // Kind 5 is the replay exit; it records no leave and sends no quit message.
        if (positon == 5) {
            te_1.setText(string);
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
        if (positon == 6) {
            te_1.setText(string);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveID != -1) {
                        getrecordinout(liveID,
                                ExamAdminApplication.sharedPreferences.readMemberId(), 2);
                    }
                    mShareDialog.dismiss();
                    sendQUITMessage();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
        }

        // Kind 6 first gets the exit wiring from the block above, then this block hides the left
        // button and makes the right one a single OK that releases and finishes.
        if (positon == 6) {
            te_1.setVisibility(View.VISIBLE);
            lin.setVisibility(View.GONE);
            te_1.setText(string);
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
        win.setContentView(view);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * 写心得弹窗
     */
    public void createDialog(Context context) {
        // Bottom dialog for writing a reflection; its input filters out emoji through
        // EmojiExcludeFilter.
        ShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);

        Window win = ShareDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);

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
                // Blank text after trimming is rejected with a toast; otherwise addfell posts it
                // and closes the dialog on success.
                String content = edi_tv.getText().toString().trim();
                if (content.length() > 0) {
                    addfell(content);
                } else {
                    Toast.makeText(WatchActivity.this, "心得不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        win.setContentView(view);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

    @Override
    public void finishActivity(int requestCode) {
        // Only delegates to the superclass.
        super.finishActivity(requestCode);
    }

    @SuppressLint("SimpleDateFormat")
    public String getShowTime(long time) {
        // Values above 60 minutes use the 12-hour "hh:mm:ss" pattern, others "mm:ss"; the time is
        // read through a calendar in the device time zone, e.g. 125 000 ms takes the mm:ss branch.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return (time / 60000L > 60L ? new SimpleDateFormat("hh:mm:ss") : new SimpleDateFormat("mm:ss"))
                .format(calendar.getTime());
    }

    public void hideSoftInput() {
        // Hides the keyboard from the chat input and drops its focus; does nothing if the input is
        // not attached to a window.
        if (editText != null && editText.getWindowToken() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getintent sets mState, liveID and the URLs before anything uses them;
        // views and listeners are bound; history is requested and the socket opened; the surface
        // callback is added so prepare() runs once the surface exists.
        super.onCreate(savedInstanceState);

        /*** 设置键盘默认状态为隐藏 */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_watch);
        test_a = this;
        /*** 注册事件分发  */
        EventBus.getDefault().register(this);
        /*** 常亮*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getintent();
        // The entry record is sent only for live states with a valid room id; replays record
        // nothing.
        if (mState != 2) {
            if (liveID != -1) {
                getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 1);
            }
        }

        getIntent().getIntExtra("liveStreaming", 1);
        // mediaCodec defaults to 0 and is passed to the player as KEY_MEDIACODEC below.
        int mMediaCodec = getIntent().getIntExtra("mediaCodec", 0);
        /*** 监听wifi的打开与关闭，与wifi连接状态*/

        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        /*** 头像姓名组*/
        relative_details = (RelativeLayout) findViewById(R.id.relative_details);

        touxiang_imag = (ImageView) findViewById(R.id.touxiang_imag);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);

        // headimg is the anchor's picture from the extras, shown in the header next to username
        // and duty.
        GlideDownLoadImage.getInstance().myloadCircleImage(headimg, touxiang_imag);

        // The viewer's identity comes from stored preferences; memberid is later parsed as an int
        // when sending chat.
        memberid = ExamAdminApplication.sharedPreferences.readMemberId();
        userid = ExamAdminApplication.sharedPreferences.readUserId();
        headimg1 = ExamAdminApplication.sharedPreferences.readHEADIMG();

        membername = ExamAdminApplication.sharedPreferences.readMEMBERNAME();

        msgList.clear();
        initview();

        initlister();
        /*** 聊天内容*/

        getAudioMsgList(liveID, 0, 10000000, -2, memberid);

        // Opens the chat socket; its onOpen sends the enter message, and the heartbeat starts 20 s
        // later.
        webSocket();

        /*** 软件盘*/
        SoftKeyBoardListener.setListener(WatchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Opens the 50 dp input bar and hides the header buttons only when no mute is
                // active; the chat list scrolls to its end in every case.
                if (!isAllSpeakState && !isSelfSpeakState) {
                    String ss = "键盘显示 高度" + height;
                    isEditShow = true;
                    //打开编辑框
                    liaotian_btn.setEnabled(true);
                    liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_on);
                    int height1 = dp2px(WatchActivity.this, 50);
                    ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = height1;
                    text_panel.setLayoutParams(layoutParams);
                    canyuren_btn.setVisibility(View.GONE);
                    relative_details.setVisibility(View.GONE);
                    imag_close.setVisibility(View.GONE);
                    manager_img.setVisibility(View.GONE);
                }
                if (mRecyclerViewMsg != null && msgList != null) {
                    mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                String ss = "键盘隐藏 高度" + height;
                // Mirrors keyBoardShow: with no mute active, collapses the bar to 0 height,
                // restores the header and close button, and shows the manager button for
                // isallnospeak users.
                if (!isAllSpeakState && !isSelfSpeakState) {
                    isEditShow = false;
                    ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;
                    text_panel.setLayoutParams(layoutParams);
                    text_panel.setVisibility(View.VISIBLE);
                    //关闭编辑框
                    liaotian_btn.setEnabled(true);
                    liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
                    relative_details.setVisibility(View.VISIBLE);
                    canyuren_btn.setVisibility(View.VISIBLE);
                    if (isallnospeak) {
                        manager_img.setVisibility(View.VISIBLE);
                    } else {
                        if(mState!=2&&!islefthua){
                            manager_img.setVisibility(View.GONE);
                        }
                    }
                    imag_close.setVisibility(View.VISIBLE);

                }
                if (mRecyclerViewMsg != null && msgList != null) {
                    mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                }
            }
        });
        /**
         * 发送心跳==20秒一次
         */
        mHandlerheart.postDelayed(heartRunnable, 20000);

        // The manager button is shown to isallnospeak users in live states only.
        if (isallnospeak) {
            if (mState != 2) {
                manager_img.setVisibility(View.VISIBLE);
            }

        } else {
            manager_img.setVisibility(View.GONE);
        }

        mSurfaceView.getHolder().addCallback(mCallback);
        // Live states register the receiver at once; replay builds its own receiver below and
        // registers it 1.5 s later.
        if (mState != 2) {
            networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                @Override
                public void isduankai(int ISOPEN) {
                    ISwifi = ISOPEN;
                    // 1 (wifi) and 3 reset the error count; 2 (mobile data) also resets it and
                    // asks through dialog kind 1 whether to keep watching.
                    if (ISOPEN == 1) {
                        LogUtils.e(TAG, ISwifi + "当前wifi网络");
                        ismax = 0;
                    } else if (ISOPEN == 2) {
                        ismax = 0;
                        LogUtils.e(TAG, ISwifi + "当前4g网络");
                        createClearCatchDialog(WatchActivity.this, "是否继续使用2G/3G/4G/5G网络进行观看？", 1);
                    } else if (ISOPEN == 3) {
                        ismax = 0;
                    }
                    LogUtils.e("七牛ISwifi", "ISwifi" + ISwifi);
                }
            });
            registerReceiver(networkConnectChangedReceiver, filter);
        }

        mSurfaceWidth = getResources().getDisplayMetrics().widthPixels;
        mSurfaceHeight = getResources().getDisplayMetrics().heightPixels;

        mAVOptions = new AVOptions();
        // 10 000 ms prepare timeout; the live-streaming flag is set to 1 for replays as well.
        mAVOptions.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        mAVOptions.setInteger(AVOptions.KEY_MEDIACODEC, mMediaCodec);
        mAVOptions.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);

        AudioManager aMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Requests audio focus with no listener; onDestroy abandons it.
        aMgr.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        /*** MediaController 初始化*/
        controller = new MediaController(this);
        // Runs once: removes itself, then fixes the surface's height to the value measured at
        // first layout.
        mSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mSurfaceView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                sv_height = mSurfaceView.getHeight();
                mSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sv_height));
            }
        });

        my_allreative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay hides the controller for live and replay, hides the keyboard
                // and input bar, and restores the header; isallnospeak users get the manager
                // button back in live states when no left swipe is in force.
                if (mState == 1 || mState == 5) {
                    controller.hide();
                }
                if (mState == 2) {
                    controller.hide();
                }
                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) WatchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 0;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
                imag_close.setVisibility(View.VISIBLE);
                if (isallnospeak) {
                    if(!islefthua){
                        if(mState!=2){
                            manager_img.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /**
         * 键盘按钮
         */
        text_panel = (LinearLayout) findViewById(R.id.text_panel);
        // Focus is requested at once, while SOFT_INPUT_STATE_ALWAYS_HIDDEN set at the start of
        // onCreate keeps the keyboard down.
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

        // Sends the trimmed text through mySendMessage and clears the field straight away, before
        // the server has saved it.
        relative_but_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySendMessage(WatchActivity.this.editText.getText().toString().trim());
                editText.setText("");
            }
        });

        /**
         * 聊天内容
         */
        mRecyclerViewMsg = (RecyclerView) findViewById(R.id.list_live_chat);
        mRecyclerViewMsg.setHasFixedSize(true);

        //重写线性管理器类
        Mylayout linearLayoutManager = new Mylayout(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Stacks from the end so the newest chat sits at the bottom.
        linearLayoutManager.setStackFromEnd(true);
        mRecyclerViewMsg.setLayoutManager(linearLayoutManager);
        mRecyclerViewMsg.addItemDecoration(new SpaceItemDecoration(10, 20));
        // A tap on a chat row hides the keyboard and shrinks the input bar to 1 px; long presses
        // only build a local string.
        mRecyclerViewMsg.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击聊天界面，关闭键盘与弹出图标
                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) WatchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
                imag_close.setVisibility(View.VISIBLE);
                String info = "onItemClick : postion " + position;

            }

            @Override
            public void onLongClick(View view, int position) {

                String info = "onLongClick position : " + position;
            }
        }));
        mRecyclerViewMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击聊天界面，关闭键盘与弹出图标
                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) WatchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 1;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
                imag_close.setVisibility(View.VISIBLE);
            }
        });

        msgList.clear();
        // The adapter and the socket code share msgList; the list is cleared first so the adapter
        // starts empty.
        chaLiveAdapter = new ChaLiveAdapter(WatchActivity.this, msgList, mRecyclerViewMsg);
        mRecyclerViewMsg.setAdapter(chaLiveAdapter);

        // Replaces the listener initlister set, so from here the close button shows exit dialog
        // kind 4 whatever mState is, without setting quietag.
        imag_close.setOnClickListener(new View.OnClickListener() {
            /**
             * 点击返回按钮
             * @param v
             */
            @Override
            public void onClick(View v) {

                LogUtils.e("TAG", "======");
                createClearCatchDialog(WatchActivity.this, "是否要退出直播间", 4);
            }
        });
        manager_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatManagerDialog(WatchActivity.this);
            }
        });
        canyuren_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveDialg dialg = new LiveDialg();
                dialg.show(getSupportFragmentManager(), "WatchActivity");
            }
        });

        // IsNoSpeak 0 enables the input; other values leave the input as the layout defines it.
        if (isNoSpeak == 0) {
            editText.setEnabled(true);
        }
        tv_name.setText(username);

        // Titles longer than four characters are marked selected, which lets a marquee-ellipsized
        // TextView scroll; shorter ones may wrap. duty comes from the extras and is dereferenced
        // here.
        if (duty.length() > 4) {
            LogUtils.e("TAG", duty);
            tv_zhiwei.setText(duty);
            tv_zhiwei.setSelected(true);
        } else {
            tv_zhiwei.setText(duty);
            tv_zhiwei.setSingleLine(false);
        }

        mSurfaceView.setLongClickable(true);

        if (mState == 2) {

            String replayText = replayurls + "======";
            // Replay receiver: same handling as the live one, except the mobile-data case also
            // stops the player. It is registered after 1.5 s through mHandlerheart, so onDestroy's
            // removeCallbacksAndMessages can cancel a registration that has not happened yet.
            networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                @Override
                public void isduankai(int ISOPEN) {
                    ISwifi = ISOPEN;
                    if (ISOPEN == 1) {
                        LogUtils.e(TAG, ISwifi + "当前wifi网络");
                        ismax = 0;
                    } else if (ISOPEN == 2) {
                        ismax = 0;
                        LogUtils.e(TAG, ISwifi + "当前4g网络");
                        createClearCatchDialog(WatchActivity.this, "是否继续使用2G/3G/4G/5G网络进行观看？", 1);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                        }

                    } else if (ISOPEN == 3) {
                        ismax = 0;
                    }
                    LogUtils.e("七牛ISwifi", "ISwifi" + ISwifi);
                }
            });
            // 延迟1.5秒注册网络监听
            mHandlerheart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerReceiver(networkConnectChangedReceiver, filter);
                }
            }, 1500);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String action) {

        // Receives string actions on the main thread. Mute actions hide the keyboard, set
        // isNoSpeak to 2, store canspeak true and collapse the input; permit actions undo these;
        // close actions release the player and show an end dialog.
        if (action.equals("GiftMessage")) {
            if (mHeartLayoutWatch == null) {
                mHeartLayoutWatch = (HeartLayout) findViewById(R.id.heartlayout_watch);
            }
            if (mHeartLayoutWatch != null) {
                // Adds four hearts: two now, one after 700 ms and one after 1 500 ms, unless a
                // left swipe has hidden the overlay.
                if (!isgift) {
                    mHeartLayoutWatch.addFavor();
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mHeartLayoutWatch.addFavor();
                        }
                    };
                    handler.postDelayed(runnable, 700);

                    Handler handler1 = new Handler();
                    Runnable runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            mHeartLayoutWatch.addFavor();
                        }
                    };
                    handler1.postDelayed(runnable1, 1500);
                    mHeartLayoutWatch.addFavor();
                }
            }

        } else if (action.equals("forbiddenTalkForAllMembers")) {
            // canspeak is written true whenever all-mute starts, matching the
            // forbiddenTalkForAllMembersByAdmin branch.
            isNoSpeak = 2;
            SharedPreferencesUtils.setParam(WatchActivity.this, "canspeak", true);

            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // Viewers without isonenospeak lose the input; with it, the chat button stays usable
            // and only the open manage dialog switches to its all-muted look.
            if (!isonenospeak) {
                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                nosetSRC = true;
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 0;
                text_panel.setLayoutParams(layoutParams);
                liaotian_btn.setEnabled(false);
            } else {
                isjinyan = true;
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        isjinyan = true;
                        all_jinyan_guan.setVisibility(View.GONE);
                        all_jinyan_kai.setVisibility(View.VISIBLE);
                        linear_heads.setVisibility(View.GONE);
                        tv_alljinyan.setVisibility(View.VISIBLE);
                    }
                }
                //打开编辑框
                liaotian_btn.setEnabled(true);
                liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
            }

        } else if (action.equals("forbiddenTalkForAllMembersByAdmin")) {
            isNoSpeak = 2;
            if (!isonenospeak) {
                if (WatchActivity.this.getCurrentFocus() != null) {
                    ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                nosetSRC = true;
                //隐藏键盘
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 0;
                text_panel.setLayoutParams(layoutParams);
                liaotian_btn.setEnabled(false);
            } else {

                isjinyan = true;
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        isjinyan = true;
                        all_jinyan_kai.setVisibility(View.VISIBLE);
                        all_jinyan_guan.setVisibility(View.GONE);
                        linear_heads.setVisibility(View.GONE);
                        tv_alljinyan.setVisibility(View.VISIBLE);
                    }
                }
                //打开编辑框
                liaotian_btn.setEnabled(true);
                liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
            }

            SharedPreferencesUtils.setParam(WatchActivity.this, "canspeak", true);
            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else if (action.equals("permitTalkForAllmanager")) {
            LogUtils.e("管理员发送恢复全员禁言", "permitTalkForAllmanager==");
            SharedPreferencesUtils.setParam(WatchActivity.this, "canspeak", false);
            nosetSRC = false;
            isNoSpeak = 0;
            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            isjinyan = false;
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    isjinyan = false;
                    all_jinyan_guan.setVisibility(View.VISIBLE);
                    all_jinyan_kai.setVisibility(View.GONE);
                    linear_heads.setVisibility(View.VISIBLE);
                    tv_alljinyan.setVisibility(View.GONE);
                }
            }
            // isone reads the per-room marker (default 1), where 9 means self-muted; after the
            // check, the last two lines enable the input in every case.
            isone = (int) SharedPreferencesUtils.getParam(WatchActivity.this, liveID + "", 1);
            if (!isallnospeak && isone != 9 && isNoSpeak != 2) {
                //打开编辑框
                liaotian_btn.setEnabled(true);
                editText.setEnabled(true);
            }

            // These run whatever the check above decided, so a manager permit always re-enables
            // the chat button and input.
            liaotian_btn.setEnabled(true);
            editText.setEnabled(true);
        } else if (action.equals("permitTalkForAllMembers")) {
            //打开编辑框
            liaotian_btn.setEnabled(true);
            editText.setEnabled(true);
            SharedPreferencesUtils.setParam(WatchActivity.this, "canspeak", false);
            nosetSRC = false;
            isNoSpeak = 0;

            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            isjinyan = false;
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    isjinyan = false;
                    all_jinyan_guan.setVisibility(View.VISIBLE);
                    all_jinyan_kai.setVisibility(View.GONE);
                    linear_heads.setVisibility(View.VISIBLE);
                    tv_alljinyan.setVisibility(View.GONE);
                }
            }
            isone = (int) SharedPreferencesUtils.getParam(WatchActivity.this, liveID + "", 1);
            LogUtils.e("主播发送全员恢复发言", "sione==" + isone);
            // For ordinary viewers input reopens unless self-muted (isone 9) or isNoSpeak is still
            // 2, and a self-muted viewer's chat button is disabled again; isallnospeak users
            // always get the input back.
            if (!isallnospeak) {
                if (isone != 9 && isNoSpeak != 2) {
                    //打开编辑框
                    liaotian_btn.setEnabled(true);
                    editText.setEnabled(true);
                }
                if (isselfnospeak) {
                    liaotian_btn.setEnabled(false);
                }
            } else {
                liaotian_btn.setEnabled(true);
                editText.setEnabled(true);
            }
        } else if (action.equals("adminCloseLive")) {
            // Admin ending: the player is released before the end dialog, whose button finishes
            // the activity.
            release();
            Closedialog();
        } else if (action.equals("managerCloseLive") || action.equals("ZBCloseLive")) {
            //管理员或者主播结束直播
            release();
            TeacherClosedialog();
        } else if (action.equals("forbiddenTalkForlist")) {

            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "您已被禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (WatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Mute from the list: sets the self-mute flags and collapses input, but stores no
            // per-room marker, unlike forbiddenTalkForYou.
            isselfnospeak = true;
            nosetSRC = true;
            //不可编辑
            liaotian_btn.setEnabled(false);
            isNoSpeak = 2;
            //隐藏键盘
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
        } else if (action.equals("forbiddenTalkForYou")) {

            LogUtils.e("ExamAdminApplication.sharedPreferences.readUserId()=", ExamAdminApplication.sharedPreferences.readUserId());

            isselfnospeak = true;
            // Stores 9 under the room key so isone checks in later permit actions see this viewer
            // as self-muted.
            SharedPreferencesUtils.setParam(WatchActivity.this, liveID + "", 9);
            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "您已被禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (WatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            nosetSRC = true;
            //不可编辑
            liaotian_btn.setEnabled(false);
            isNoSpeak = 2;
            //隐藏键盘
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            // Refreshes the muted avatars when the manage dialog is open.
            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }
        } else if (action.equals("foropenTalkForYou")) {

            // Lifting self-mute re-enables the chat button but leaves isNoSpeak at 2, which the
            // permit handlers test before reopening the input.
            isselfnospeak = false;
            SharedPreferencesUtils.setParam(WatchActivity.this, liveID + "", 9);
            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "禁言已解除", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (WatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            nosetSRC = false;

            liaotian_btn.setEnabled(true);
            isNoSpeak = 2;
            //隐藏键盘
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }
        } else if (action.equals("leaveForMoment")) {
            ToastCustom toast = ToastCustom.makeText(WatchActivity.this, "主播暂时离开，马上回来", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (action.equals("ManageLivePersonDialog")) {
            LivePersonDialog dialg = new LivePersonDialog();
            dialg.show(getSupportFragmentManager(), "WatchActivity");
        }

    }

    @Override
    protected void onDestroy() {
        // Resets the static speak-state flags, unregisters EventBus, releases the player and
        // controller, gives up audio focus, unregisters the receiver, stops the heartbeat and
        // delayed tasks, cancels the socket, frees the heart views, releases any remaining wake
        // lock and dismisses the last dialog.
        super.onDestroy();
        if (serviceTime != null) {
            serviceTime.shutdown();
        }

        isAllSpeakState = false;
        isSelfSpeakState = false;
        EventBus.getDefault().unregister(this);
        release();
        controller.release();
        AudioManager aMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        aMgr.abandonAudioFocus(null);

        // The catch covers a receiver that was never registered, as with replay when the activity
        // closes within 1.5 s.
        if (networkConnectChangedReceiver != null) {
            try {
                unregisterReceiver(networkConnectChangedReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (mHandlerheart != null) {
            //移除一切
            mHandlerheart.removeCallbacksAndMessages(null);
        }

        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
            isCancel = true;
        }

        if (mHeartLayoutWatch != null) {
            mHeartLayoutWatch.clean();
            mHeartLayoutWatch.release();
        }

        if (mWakeLock != null) {
            mWakeLock.release();
        }

        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit dialog (kind 4 live, kind 5 replay) and consumes the key; in other
        // states back goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quietag = true;
            if (mState == 1 || mState == 5) {
                createClearCatchDialog(this, "是否要退出直播间", 4);
                return true;
            }
            if (mState == 2) {
                createClearCatchDialog(this, "是否要退出回放", 5);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {

        // Both this method and onDataSynEvent subscribe to String, so each posted string reaches
        // both; each ignores actions it does not handle. The mute actions become type-3 socket
        // messages with silentType "all" (status 1 on, 0 off); without an open socket a reconnect
        // starts and the message is not resent.
        if (message.equals("CLOSE_LIVE")) {
            finish();
        }
        if (message.equals("SEND_OPEN_SHUTUP_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 3);
                    jsonObject.put("status", 1);
                    jsonObject.put("silentType", "all");
                    jsonObject.put("msg", "全员禁言");
                    webSocket.send(jsonObject.toString());
                } catch (JSONException e) {
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        } else if (message.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 3);
                    jsonObject.put("status", 0);
                    jsonObject.put("silentType", "all");
                    jsonObject.put("msg", "解除全员禁言");
                    webSocket.send(jsonObject.toString());

                } catch (JSONException e) {
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(PortEventNoSpeakBean message) {

        // Per-user mute first sends a visible type-1 notice (sendCustomNoSpeak or
        // sendCustomRemoveSpeak) and then the type-3 control message with uid and silentType
        // "sign"; without an open socket a reconnect starts and the control message is lost.
        if (message.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            sendCustomNoSpeak(message.getMenbername(), message.getMemberId());
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 3);
                    jsonObject.put("uid", message.getMemberId());
                    jsonObject.put("status", 1);
                    jsonObject.put("silentType", "sign");
                    jsonObject.put("msg", "单人禁言");
                    webSocket.send(jsonObject.toString());

                } catch (JSONException e) {
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        } else if (message.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            sendCustomRemoveSpeak(message.getMenbername(), message.getMemberId());
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", 3);
                    jsonObject.put("uid", message.getMemberId());
                    jsonObject.put("status", 0);
                    jsonObject.put("silentType", "sign");
                    jsonObject.put("msg", "解除单人禁言");
                    webSocket.send(jsonObject.toString());

                } catch (JSONException e) {
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases and nulls the wake lock so the onResume that follows can create and acquire a
        // new one.
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reaching 0 means the activity has left the foreground: the final seconds are uploaded
        // with isEnd 1, the reporter stops and countNum resets, loadwatch clears so the next start
        // sends an enter message, and a quit message goes out unless the user already left through
        // a dialog.
        mFinalCount--;
        String countText = "" + mFinalCount;
        if (mFinalCount == 0) {
            //如果mFinalCount ==0，说明是前台到后台
            if(chronometer!=null) {
                chronometer.stop();
                long times = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;
                int totals = (int) times;
                upData(totals, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }
            loadwatch = false;
            if (!quietag) {
                sendCustomQuit();
            }
        }

    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onResume() {
        // 获取wakeLock对象
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Screen-bright wake lock held from resume to pause; ON_AFTER_RELEASE lets the screen stay
        // on a little after release.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                | PowerManager.ON_AFTER_RELEASE, "WatchActivity");
        // 启动时保持屏幕处于唤醒状态
        mWakeLock.acquire();
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The 0-to-1 step starts watching: the enter message goes out unless loadwatch is set, a
        // new chronometer starts, 0 s is reported, and the reporter begins.
        mFinalCount++;
        String countText = "" + mFinalCount;
        if (mFinalCount == 1) {
            //说明从后台回到了前台
            if (!loadwatch) {
                sendCustomEnterInfo();
            }
            chronometer = new Chronometer(this);
            chronometer.setBase(android.os.SystemClock.elapsedRealtime());
            chronometer.start();

            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);

            // 每20秒上传一次观看时长
            serviceTime = Executors.newScheduledThreadPool(10);

            // First run after 20 s, then every 20 s, reporting countNum * 20 seconds (20, 40, 60
            // and so on) from a pool thread; upData moves the network call to the io scheduler.
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    String info = "2-00000--------" + countNum * 20;
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, 20, 20, TimeUnit.SECONDS);

        }

    }

    /*** 解析socket消息*/
    public void parseMessage(JSONObject jsonObject) {
        // Runs on the socket thread, so view work is posted with runOnUiThread. Type 0 carries a
        // count, 1 chat and system notices, 2 live status and 3 mute control; unknown types are
        // ignored.
        if (jsonObject != null) {
            int type = jsonObject.optInt("type");
            String pl = "Socket数据解析" + type;
            // The count is read and discarded, and the posted runnable is empty.
            if (type == 0) {
                jsonObject.optInt("num");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else if (type == 1) {

                int msMsgtype = jsonObject.optInt("msMsgtype");
                String msContent = jsonObject.optString("msContent");
                int msId = jsonObject.optInt("msId");
                String msUsername = jsonObject.optString("msUsername");
                String msMemberid = jsonObject.optString("msMemberid");

                // msMsgtype 4 marks system notices matched by exact content text; enter and leave
                // notices from this same member are skipped.
                if (msMsgtype == 4) {
                    if (!msMemberid.equals(ExamAdminApplication.sharedPreferences.readMemberId())) {
                        if (msContent.equals("进入消息")) {
                            MessageListBody mTextMsgBody = new MessageListBody();
                            mTextMsgBody.setMsId("" + UUID.randomUUID());
                            mTextMsgBody.setMsUsername("系统消息 ");
                            mTextMsgBody.setMsContent(msUsername + "进入了直播间");
                            // The enter notice is appended on the UI thread with
                            // notifyItemInserted, while the other notices are appended on the
                            // socket thread and only scroll.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    msgList.add(mTextMsgBody);
                                    if (chaLiveAdapter != null) {
                                        chaLiveAdapter.notifyItemInserted(msgList.size() - 1);
                                    }

                                    if (mRecyclerViewMsg != null && msgList != null) {
                                        mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);

                                    }
                                }

                            });
                        } else if (msContent.equals("退出消息")) {
                            MessageListBody mTextMsgBody = new MessageListBody();
                            mTextMsgBody.setMsId("" + UUID.randomUUID());
                            mTextMsgBody.setMsUsername("系统消息 ");
                            mTextMsgBody.setMsContent(msUsername + "退出了直播间");
                            // Appended without notifying the adapter; it is drawn when the adapter
                            // next refreshes.
                            msgList.add(mTextMsgBody);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (mRecyclerViewMsg != null && msgList != null) {
                                        mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                                    }
                                }
                            });
                        }
                    }
                    // Mute, unmute and gift notices are shown whoever sent them; the gift notice
                    // adds six hearts.
                    if (msContent.equals("单人禁言")) {
                        MessageListBody mTextMsgBody = new MessageListBody();
                        mTextMsgBody.setMsId("" + UUID.randomUUID());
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
                        mTextMsgBody.setMsId("" + UUID.randomUUID());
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

                                if (mHeartLayoutWatch == null) {
                                    LogUtils.e("mHeartLayoutWatch==", "空");
                                } else {
                                    for (int i = 0; i < 6; i++) {
                                        mHeartLayoutWatch.addFavor();
                                    }
                                }
                            }
                        });

                    }
                } else {

                    // Chat from others only: this user's own messages are added locally by
                    // sendMessage, so echoes are skipped.
                    if (!msMemberid.equals(ExamAdminApplication.sharedPreferences.readMemberId())) {
                        int msSecond = jsonObject.optInt("msSecond");
                        long msCreateOn = jsonObject.optLong("msCreatedon");
                        String msUserHeadPic = jsonObject.optString("msUserheadpic");
                        MessageListBody mTextMsgBody = new MessageListBody();
                        mTextMsgBody.setMsId("" + msId);
                        mTextMsgBody.setMsUsername(msUsername);
                        mTextMsgBody.setMsUserheadpic(msUserHeadPic);
                        mTextMsgBody.setMsCreatedon(msCreateOn);
                        mTextMsgBody.setMsSecond(msSecond);
                        // msMemberid must be numeric or parseInt throws; the exception is caught
                        // in onMessage and the message is dropped.
                        mTextMsgBody.setMsMemberid(Integer.parseInt(msMemberid));
                        mTextMsgBody.setMsMsgtype(msMsgtype);
                        mTextMsgBody.setMsContent(msContent);
                        mTextMsgBody.setSendmsgState(1);
                        msgList.add(mTextMsgBody);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (mRecyclerViewMsg != null && msgList != null) {
                                    mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                                }
                            }
                        });
                    }
                }
            } else if (type == 2) {
                // 3 anchor away, 2 live ended (player released and close dialog shown), 1 started,
                // 4 connected; each shows a toast.
                int status = jsonObject.optInt("status");
                if (status == 3) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(WatchActivity.this, "主播暂时离开，请稍等片刻");
                        }
                    });
                } else if (status == 2) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            release();
                            Closedialog();
                            ToastUtils.showToast(WatchActivity.this, "直播已结束");
                        }
                    });

                } else if (status == 1) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(WatchActivity.this, "直播已开始");
                        }
                    });

                } else if (status == 4) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(WatchActivity.this, "直播已连接");
                        }
                    });

                }
            } else if (type == 3) {
                // silentType "all" is room-wide mute and "sign" is per-user mute; status 1 turns
                // it on and 0 off.
                String silentType = jsonObject.optString("silentType");
                int status = jsonObject.optInt("status");

                if (silentType.equals("all")) {

                    // Ordinary viewers get a system notice and their input toggled; anchors and
                    // helpers (isHelp or liIsSpeaker 1) only have the static flag updated.
                    if (isHelp != 1 && liIsSpeaker != 1) {

                        if (status == 0) {
                                MessageListBody mTextMsgBody = new MessageListBody();
                                mTextMsgBody.setMsId("" + UUID.randomUUID());
                                mTextMsgBody.setMsUsername("系统消息 ");
                                mTextMsgBody.setMsContent("关闭了全员禁言");
                                msgList.add(mTextMsgBody);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (mRecyclerViewMsg != null && msgList != null) {
                                            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);

                                        }
                                        isAllSpeakState = false;
                                        CloseNoSpwak();
                                    }
                                });

                        } else if (status == 1) {
                                MessageListBody mTextMsgBody = new MessageListBody();
                                mTextMsgBody.setMsId("" + UUID.randomUUID());
                                mTextMsgBody.setMsUsername("系统消息 ");
                                mTextMsgBody.setMsContent("开启了全员禁言");
                                if (isfirst) {
                                    msgList.add(msgList.size(), mTextMsgBody);
                                } else {
                                    msgList.add(mTextMsgBody);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        isAllSpeakState = true;
                                        if (mRecyclerViewMsg != null && msgList != null) {
                                            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                                        }
                                        OpenNoSpeak();
                                    }
                                });

                        }

                    } else {
                        if (status == 0) {
                            isAllSpeakState = false;
                        } else if (status == 1) {
                            isAllSpeakState = true;

                        }
                    }

                } else if (silentType.equals("sign")) {

                    // For the per-user case, ordinary viewers have their input toggled through
                    // OpenNoSpeak or CloseNoSpwak; speakers and helpers only clear
                    // isSelfSpeakState.
                    if (isHelp != 1 && liIsSpeaker != 1) {

                        if (status == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSelfSpeakState = false;
                                    CloseNoSpwak();
                                }
                            });

                        } else if (status == 1) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSelfSpeakState = true;
                                    OpenNoSpeak();
                                }
                            });

                        }

                    } else {
                        isSelfSpeakState = false;
                    }
                }
            }
        }
        // Cleared after every message, including null input, so only the first parsed message sees
        // isfirst true.
        isfirst = false;
    }

    public void release() {
        // Stops, releases and nulls the player; later calls find null and do nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void releaseWithoutStop() {
        if (mMediaPlayer != null) {
            // Detaches the surface but keeps the player and its state.
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * 进入直播间消息
     */
    public void sendCustomEnterInfo() {
        // Type 1 with msMsgtype 4 and content "进入消息"; other clients match this exact text in
        // parseMessage to show a join notice. Without an open socket it starts a connection
        // instead, and onOpen then sends this message.
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("msUsername", membername);
                jsonObject.put("msMemberid", memberid);
                jsonObject.put("msMsgtype", 4);
                jsonObject.put("msContent", "进入消息");
                webSocket.send(jsonObject.toString());
            } catch (JSONException e) {
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /**
     * 打赏礼物
     */
    public void sendCustomGift() {
        // Content "礼物消息" makes receiving clients add six hearts.
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("msUsername", membername);
                jsonObject.put("msMemberid", memberid);
                jsonObject.put("msMsgtype", 4);
                jsonObject.put("msContent", "礼物消息");
                webSocket.send(jsonObject.toString());
                CsUtil.e("发送礼物消息成功");
            } catch (JSONException e) {
                CsUtil.e("发送礼物消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /**
     * 单人禁言消息
     */
    public void sendCustomNoSpeak(String name, int memberid) {
        // Announces a per-user mute with the muted member's name and id; receivers show
        // "<name>被禁言".
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("msUsername", name);
                jsonObject.put("msMemberid", memberid);
                jsonObject.put("msMsgtype", 4);
                jsonObject.put("msContent", "单人禁言");
                webSocket.send(jsonObject.toString());
                CsUtil.e("发送单人禁言成功");
            } catch (JSONException e) {
                CsUtil.e("发送单人禁言失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /**
     * 退出聊天室
     */
    public void sendCustomQuit() {
        // Content "退出消息" makes other clients show a leave notice.
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("msUsername", membername);
                jsonObject.put("msMemberid", memberid);
                jsonObject.put("msMsgtype", 4);
                jsonObject.put("msContent", "退出消息");
                webSocket.send(jsonObject.toString());
            } catch (JSONException e) {
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /**
     *  单人解除禁言消息
     */
    public void sendCustomRemoveSpeak(String name, int memberid) {
        // Announces lifting a per-user mute; receivers show "<name>解除了禁言".
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("msUsername", name);
                jsonObject.put("msMemberid", memberid);
                jsonObject.put("msMsgtype", 4);
                jsonObject.put("msContent", "单人解除禁言");
                webSocket.send(jsonObject.toString());
                CsUtil.e("发送单人解除禁言消息成功");
            } catch (JSONException e) {
                CsUtil.e("发送单人解除禁言消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /*** 发送礼物*/
    public void sendGiftMessage() {
        // Thin wrapper; the throttle lives in the gift button handler.
        sendCustomGift();
    }

    /*** 发送心跳*/
    public void sendHeart() {

        // Type -1 heartbeat with the room id, sent every 20 s by heartRunnable; without an open
        // socket it reconnects instead.
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("type", -1);
                jsonObject.put("liveId", liveID);
                jsonObject.put("msg", "");
                webSocket.send(jsonObject.toString());
                CsUtil.e("发送心跳成功");
            } catch (JSONException e) {
                CsUtil.e("发送心跳失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /*** 发送文字消息*/
    public void sendMessage(int urlMsgId, String msContent, MessageListBody mTextMsgBody) {
        // Broadcasts the saved message with the server's id, then appends the local copy at the
        // end of the adapter; a JSON error drops both silently.
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("msId", urlMsgId);
                jsonObject.put("msClassid", liveID);
                jsonObject.put("msMsgtype", 0);
                jsonObject.put("msContent", msContent);
                jsonObject.put("msSecond", 0);
                jsonObject.put("msMemberid", memberid);
                jsonObject.put("msCreatedon", System.currentTimeMillis());
                jsonObject.put("msUsername", membername);
                jsonObject.put("msUserheadpic", headimg1);
                webSocket.send(jsonObject.toString());
                //本地消息写入
                if (chaLiveAdapter != null) {
                    // This user's messages enter the list here, which is why parseMessage skips
                    // echoes with the same member id.
                    chaLiveAdapter.addItem(chaLiveAdapter.getItemCount(), mTextMsgBody);
                }
                String def = "发送文字成功" + jsonObject.toString();
            } catch (JSONException e) {
            }
        } else {
            webSocket();
        }
    }

    /**
     * 建立websocket连接
     */
    public void webSocket() {

        // At most one connection: returns at once while webSocket is set. Read, write and connect
        // timeouts are 3 s; the URL carries liveid and uid as query parameters, with the host from
        // "backend.url" if that property is set.
        if (webSocket == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();

            // The uid is the stored member id, the same value parseMessage compares to skip this
            // user's own messages.
            Request request = new Request.Builder()
                    .url(System.getProperty("backend.url", "ws://203.0.113.1:11380/") + "message/live2?liveid=" + liveID + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                    .build();
            webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    // Clearing isCancel here enables all send paths, and the enter message is sent
                    // as soon as the connection opens.
                    isCancel = false;
                    sendCustomEnterInfo();
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    String socketmessage = "Socket 信息:" + text;
                    if (!TextUtils.isEmpty(text)) {
                        try {
                            // Accepts a single object or an array; for an array only the first
                            // element is parsed. Parse errors are logged and the message is
                            // dropped.
                            Object js = new JSONTokener(text).nextValue();
                            if (js instanceof JSONObject) {
                                parseMessage((JSONObject) js);
                            } else if (js instanceof JSONArray) {
                                JSONArray trims = (JSONArray) js;
                                if (trims != null && trims.length() > 0) {
                                    parseMessage(trims.optJSONObject(0));
                                }
                            }
                        } catch (Exception e) {
                            CsUtil.e("Socket 解析错误:" + e.getMessage());
                        }
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, okio.ByteString bytes) {
                    String socket = "Socket 信息二进制" + bytes;
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    String msg = "Socket:连接失败" + t;
                    // Clears the field so the next send attempt opens a new connection.
                    webSocket.cancel();
                    isCancel = true;
                    WatchActivity.this.webSocket = null;
                }
            });

            // ExecutorService.shutdown lets the already-queued connection finish but makes this
            // client refuse new calls; every reconnect builds a new client.
            client.dispatcher().executorService().shutdown();
        }
    }

    /*** 发送直播状态消息*/
    public void sendMessage(WebSocket webSocket, int status, String msg) {
        // Type 2 status message carrying the room id; without an open socket it reconnects and the
        // status is not sent.
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 2);
                jsonObject.put("liveId", liveID);
                jsonObject.put("status", status);
                jsonObject.put("msg", msg);
                webSocket.send(jsonObject.toString());
            } catch (JSONException e) {
            }
        } else {
            webSocket();
        }
    }

    private void sendjoinMessage(String sstr) {

    }

    private void sendjoinMessageone(String sstr) {

    }

    /**
     * 左右滑动使用
     */
    private class MyGestureListener extends GestureListener {
        /**
         * Attached to four overlay containers in initview, one instance each; left and right
         * swipes, recognised by GestureListener, hide or restore the whole overlay.
         */
        public MyGestureListener(Context context) {
            super(context);
        }

        /**
         * 向左滑动
         */
        @Override
        public boolean left() {
            // Left swipe hides the close button and marks the overlay as swiped away, which pauses
            // gift hearts and keeps the keyboard listeners from changing manager_img.
            imag_close.setVisibility(View.GONE);
            isscro = false;

            islefthua = true;
            isrigth = true;
            // Slides the overlay, chat area and icon bar 1500 px left over 300 ms, once per swipe
            // cycle guarded by isleft.
            if (isleft) {
                valueAnimator = ObjectAnimator.ofFloat(
                        my_allreative,
                        "translationX",
                        0F, -1500F, -1500F);
                valueAnimator.setDuration(300);
                valueAnimator.start();

                valueAnimator2 = ObjectAnimator.ofFloat(
                        ralative_list_live_chat1,
                        "translationX",
                        0F, -1500F, -1500F);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();

                valueAnimator1 = ObjectAnimator.ofFloat(
                        relative_tubiao,
                        "translationX",
                        0F, -1500F, -1500F);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();
                isleft = false;
            }

            //隐藏键盘
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            if (WatchActivity.this.getCurrentFocus() != null) {
                ((InputMethodManager) WatchActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(WatchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // Also collapses the input bar, hides the keyboard and the controller before the base
            // handling.
            isgift = true;
            controller.hide();
            return super.left();
        }

        /**
         * 向右滑动
         */
        @Override
        public boolean right() {
            // Right swipe hides the controller and shows the manager button only for isallnospeak
            // users in live states.
            isscro = true;
            islefthua = false;
            controller.hide();
            //管理员可以返回
            if (isallnospeak) {
                if(mState!=2){
                    manager_img.setVisibility(View.VISIBLE);
                }else{
                    manager_img.setVisibility(View.GONE);
                }
            } else {
                manager_img.setVisibility(View.GONE);
            }
            isgift = false;
            isleft = true;
            // Brings the three views back to translationX 0 over 300 ms only if a left swipe had
            // moved them.
            if (isrigth) {
                imag_close.setVisibility(View.VISIBLE);

                valueAnimator = ObjectAnimator.ofFloat(
                        my_allreative,
                        "translationX",
                        -1500F, -1500F, 0F);
                valueAnimator.setDuration(300);
                valueAnimator.start();

                valueAnimator2 = ObjectAnimator.ofFloat(
                        ralative_list_live_chat1,
                        "translationX",
                        -1500F, -1500F, 0F);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();

                valueAnimator1 = ObjectAnimator.ofFloat(
                        relative_tubiao,
                        "translationX",
                        -1500F, -1500F, 0F);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();
                isrigth = false;

            }
            // Restores the replay bar for state 2 and chat visibility from mIsdanmu, and makes the
            // input bar visible again.
            if (mState == 2) {
                relative_huikan.setVisibility(View.VISIBLE);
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
}
