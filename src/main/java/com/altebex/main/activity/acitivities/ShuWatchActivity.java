/*
 * Plays a live stream or a replay full screen, with a chat list, entry and exit banners, floating
 * hearts and mute controls on top of the video. onCreate first calls getintent, which sets mState
 * (1 or 5 for a live stream read from hdl, 2 for a replay read from replayurl). It then wires the
 * views, loads chat history over HTTP and opens a WebSocket. A SurfaceHolder callback runs
 * prepare() when the surface is created, so the player is built only once there is a surface to
 * draw on. Incoming socket JSON goes through parseMessage, and every outgoing action goes through
 * sendSocket as a type and status pair. Watch time is posted by upData when onStart first runs,
 * every 20 seconds after that, and again on the last onStop or at the end of a replay. The public
 * static mute flags outlive the instance; onDestroy resets only the two speak-state flags.
 */
package com.altebex.main.activity.acitivities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.altebex.main.activity.moduler.live.stream.NetworkConnectChangedReceivertwo;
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

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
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

public class ShuWatchActivity extends AppCompatActivity {

    /**
     * Minimum gap in milliseconds between two gift socket messages. A gift tap 2500 ms after the
     * last sent one sends nothing over the socket, but it still adds the six local hearts.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static mute flags. parseMessage sets them from type 3 socket messages and not_talk sets the
     * first one; showInput and CloseNoSpeak read them. onDestroy clears both, so the next instance
     * starts unmuted.
     */
    public static boolean isAllSpeakState;
    public static boolean isSelfSpeakState;
    /**
     * Copied from the "Isallnospeak" extra. It decides whether manager_img (the mute-management
     * button) is shown in live mode.
     */
    public static boolean isallnospeak;
    public static boolean iscloselive;
    /**
     * Set from the IsNoSpeak extra (0 gives false, 1 gives true) and by the mute events in
     * onDataSynEvent. Because it is static, an IsNoSpeak of -1 leaves the value from an earlier
     * instance in place.
     */
    private static boolean isjinyan;
    public static boolean isonenospeak;
    /**
     * Room id taken from the intent. -1 means no room, and in that case onCreate and the leave
     * dialogs skip the enter/leave record call. The id is also placed in the WebSocket URL, the
     * history request and the watch reports.
     */
    public static int liveID = -1;
    public static String stream = "";

    /**
     * Bound by ButterKnife.bind in onCreate. onPrepared uses it as the controller's anchor, so
     * binding must happen before the surface can trigger prepare.
     */
    @BindView(R.id.surface_frame)
    FrameLayout surface_frame;
    private View mLoadingView;
    private View mCoverView;
    private SurfaceView mSurfaceView;
    private Dialog mDialog;
    private HeartLayout mHeartLayoutWatch;
    private PLMediaPlayer mMediaPlayer;
    private AVOptions mAVOptions;
    private GestureDetector gestureDetector;
    /**
     * Result id from the last saveAudioMsg call, stored before the text is broadcast over the
     * socket.
     */
    private int urlMsgId;
    private ChaLiveAdapter chaLiveAdapter;
    private FrameLayout my_frame;
    private RelativeLayout relat_big, ralative_list_live_chat1;
    private RelativeLayout my_allreative;
    private RelativeLayout relative_tubiao;
    private ImageView imag_close, all_jinyan_guan, all_jinyan_kai, iamg_1, iamg_2, iamg_3, iamg_4, iamg_5;
    private Button liaotian_btn, gift_liwu, btn_tanmu, manager_img, canyuren_btn,
            xinde_btn;
    private RelativeLayout linear_close;
    private RelativeLayout relat_finish;
    private TextView tv_alljinyan;
    private LinearLayout linear_heads;
    TextView tv_jieshuzhibo, tv_finish;
    private LinearLayout rela_guanli;
    private RelativeLayout linear_watch_det;
    private RelativeLayout relat_ligth;
    private RelativeLayout relat_meiyan;
    private TextView tv_name, tv_zhiwei;
    private RecyclerView mRecyclerViewMsg;
    private ImageView touxiang_imag;
    private LinearLayout danmu_inputll;
    private ImageView danmu_enable;
    private RichEditor editText;
    private RelativeLayout relative_but_send;
    private TextView btn_send;
    private RecyclerView viewstub;
    private LinearLayout text_panel;
    private ManageDialog manageDialog;
    private float mPosX;
    private float mCurPosX;
    private RelativeLayout relative_huikan;
    private ImageView seekber_contro;
    private SeekBar my_seekbar;
    private TextView tv_watchedtime;
    private TextView tv_alltime;
    private RelativeLayout relative_details;
    LinearLayout linear_details;
    /**
     * Duration last read by setProgress. The seek bar's onStopTrackingTouch converts the thumb
     * position with it, so a seek made before the first progress tick uses 0.
     */
    private long mDuration;
    private float posX;
    /**
     * Surface height measured once in the global-layout callback and then fixed into the surface's
     * layout params.
     */
    private int sv_height;
    private boolean isEditShow = false;
    private Dialog mShareDialog;
    PowerManager.WakeLock mWakeLock;
    private String hls;
    private String rtmp;
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    /**
     * Time of the last buffering update that was more than 3000 ms after the previous recorded
     * one.
     */
    private long mLastUpdateStatTime = 0;
    private String duty;
    private NetworkConnectChangedReceivertwo networkConnectChangedReceiver;
    /**
     * Compared with "0" in onInfo to clear firstRendering the first time that info code arrives.
     */
    private String is_over = "0";
    boolean firstRendering = true;
    private boolean seekbarDrag = false;
    /**
     * Network kind reported by the connectivity receiver: 1 and 3 only reset ismax, and 2 also
     * opens the continue-or-exit dialog (type 1).
     */
    private int ISwifi = 0;
    IntentFilter filter = new IntentFilter();
    /**
     * Count of onStart calls minus onStop calls. Timing starts when it goes from 0 to 1 and is
     * submitted when it returns to 0.
     */
    private int mFinalCount;
    private boolean receiverRegistered = false;
    private Chronometer chronometer;
    private boolean nosetSRC = false;
    private boolean isselfnospeak = false;
    private String userid;
    private String videoPath = "";

    private int isNoSpeak;
    /**
     * 播放状态
     */
    private int mState = -1;
    private int taskId;
    private int liIsSpeaker;
    private int isHelp;
    private int tiId;
    /**
     * hdl is the live source used for states 1 and 5. replayurls is the replay source for state 2;
     * when it is null, prepare sets no source and onPrepared does not start playback.
     */
    private String mVideoPath = "";
    private String hdl = "";
    private boolean mIsdanmu = true;
    private boolean isnow = false;
    private int ismax;
    private String replayurls = "";
    private boolean Isshow = true;
    /**
     * True when the activity was opened in replay state 2.
     */
    private boolean Iswatched = false;
    private boolean isgift = false;
    /**
     * True while the replay counts as playing. The seek-bar button pauses when it is true and
     * resumes when it is false, and onProgressChanged picks the button icon from it.
     */
    private boolean isStop = true;
    /**
     * From the "Loadwatch" extra. While true, onStart skips the join message; onStop sets it to
     * false so that later restarts send one.
     */
    private boolean loadwatch = false;
    /**
     * 主动关闭
     */
    private boolean quietag = false;
    private MediaController controller;
    /**
     * True after a left swipe has hidden the overlays. The overlay click and hideInput check it so
     * they don't bring back manager_img while the overlays are off screen.
     */
    private boolean islefthua = false;
    /**
     * isleft and isrigth make each slide animation run once per direction. left() animates only
     * while isleft is true, then sets isleft to false and isrigth to true. right() does the
     * reverse, so repeated swipes in one direction don't restart the slide.
     */
    boolean isrigth = false;
    boolean isleft = true;
    /**
     * Value read from preferences under the liveID key, with 1 as default. forbiddenTalkForYou and
     * foropenTalkForYou store 9 there, and the permit-talk handlers read it back.
     */
    private int isone = 0;
    /**
     * True whenever the socket cannot be used: at start, after onFailure, after a JSON build error
     * and after onDestroy. onOpen sets it to false. While it is true, sendSocket drops the message
     * and calls webSocket() instead.
     */
    boolean isCancel = true;
    /**
     * Chat messages handed to ChaLiveAdapter in onCreate. addMessage and parseMessage type 1
     * append to it, and the list is scrolled to its last index after each append.
     */
    List<MessageListBody> msgList = new ArrayList<>();
    /**
     * Tick counter for the 20-second reporter. The n-th tick reports n*20 seconds, so the third
     * tick posts 60. onStop resets it to 1 along with the scheduler.
     */
    private int countNum = 1;
    /**
     * Scheduler created by onStart for the periodic watch reports. It is shut down by onStop, by
     * replay completion and by onDestroy.
     */
    private ScheduledExecutorService serviceTime;
    private String memberid, membername;
    private String headimg, headimg1;
    /**
     * 弹幕切换
     */
    private int[] backs = {R.drawable.shape_live_danmu_blue, R.drawable.shape_live_danmu_red, R.drawable.shape_live_danmu_yellow};
    /**
     * Queue of entry and exit notices from socket type 5, which never go to the chat list.
     * currentDanmu is the index of the notice shown most recently.
     */
    List<MessageListBody> danmuList = new ArrayList<>();
    int currentDanmu = 0;
    private Handler danmuHandler = new Handler();
    /**
     * Runs every 3 seconds from danmuHandler. If there is an entry past currentDanmu, it advances
     * the index by one, shows that text in tv_outin and slides it in with inAnimation; otherwise
     * it only reschedules. Three notices arriving at once are therefore shown one per tick, not
     * together.
     */
    Runnable danmuRunnable = new Runnable() {
        @Override
        public void run() {
            if (danmuList.size() > currentDanmu + 1) {
                currentDanmu = currentDanmu + 1;
                String msContent = danmuList.get(currentDanmu).getMsContent();
                tv_outin.setText(msContent);

                // Entry notices get one of the coloured backgrounds; exit notices and anything
                // else get the gray one.
                if (msContent.contains("进入了直播间")) {
                    tv_outin.setBackgroundResource(backs[new Random().nextInt(backs.length - 1)]);
                } else {
                    tv_outin.setBackgroundResource(R.drawable.shape_live_danmu_grayab);
                }
                tv_outin.setVisibility(View.VISIBLE);
                inAnimation.start();
            }

            // Reschedules itself unconditionally. Only onDestroy's removeCallbacksAndMessages
            // stops the loop.
            danmuHandler.postDelayed(this, 3000);
        }
    };
    private TextView tv_outin;
    private ObjectAnimator outAnimator;

    /**
     * Slides tv_outin in from 1500 px to the right to its resting position over 800 ms. It is
     * started once for each banner shown.
     */
    private ObjectAnimator inAnimation;
    /**
     * 是否处于暂停状态
     */
    private boolean isPausing = false;
    /**
     * 是否全屏
     */
    private boolean isFullScreen = false;
    /**
     * MediaController交互接口
     */
    private MediaControllerInterface.MediaControl mPlayerControl = new MediaControllerInterface.MediaControl() {
        @Override
        public void VideoPause() {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        }

        @Override
        public void VideoResume() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }

        @Override
        public void VideoStart() {
            if (mMediaPlayer != null) {
                mMediaPlayer.start();
            }
        }

        @Override
        public void VideoStop() {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }

        @Override
        public long getCurrentPosition() {
            return mMediaPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return mMediaPlayer.getDuration();
        }

        @Override
        public boolean isFullScreen() {
            return isFullScreen;
        }

        @Override
        public boolean isPausing() {
            return isPausing;
        }

        // When the player has been released, this logs and reports not playing instead of failing.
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
        public void seekTo(long msec) {
            if (mMediaPlayer != null) {
                mMediaPlayer.seekTo(msec);
            }
        }

        @Override
        public void actionForFullScreen() {
        }

        @Override
        public void toCollect() {

        }
    };

    private ObjectAnimator valueAnimator, valueAnimator1, valueAnimator2;

    /**
     * Touch listener attached to four overlay layouts in initview, each with its own instance.
     * left() slides the overlays off screen and right() brings them back. Both also hide the media
     * controller and return what the base class returns.
     */
    private class MyGestureListener extends GestureListener {

        public MyGestureListener(Context context) {
            super(context);
        }

        @Override
        public boolean left() {
            // Marks the overlays as swiped away. isgift blocks the gift hearts in onDataSynEvent,
            // and islefthua keeps manager_img hidden.
            isscro = false;
            islefthua = true;
            isrigth = true;
            if (isleft) {
                // Each animator moves its group from 0 to -1500 px along X over 300 ms. The
                // repeated end value keeps the group at -1500 for the second half of the
                // animation. The three groups are the main overlay, the chat area and the icon
                // column.
                valueAnimator = ObjectAnimator.ofFloat(my_allreative, "translationX", 0f, -1500f, -1500f);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator2 = ObjectAnimator.ofFloat(ralative_list_live_chat1, "translationX", 0f, -1500f, -1500f);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();
                valueAnimator1 = ObjectAnimator.ofFloat(relative_tubiao, "translationX", 0f, -1500f, -1500f);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();
                isleft = false;
            }

            // Collapses the input bar to zero height so no open text field stays on screen once
            // the overlays are gone.
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);


            //隐藏输入法
            if (getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            isgift = true;

            controller.hide();
            return super.left();
        }

        /**
         * Restores the overlays and puts back the controls the left swipe hid. The manager button,
         * replay bar and chat list each follow their own mode flag.
         */
        @Override
        public boolean right() {
            isscro = true;
            islefthua = false;
            controller.hide();
            // The manager button returns only in all-mute mode outside replay; in every other case
            // it stays gone.
            if (isallnospeak) {
                //全部禁言
                if (mState != 2) {
                    manager_img.setVisibility(View.VISIBLE);
                } else {
                    manager_img.setVisibility(View.GONE);
                }
            } else {
                manager_img.setVisibility(View.GONE);
            }

            isgift = false;
            isleft = true;
            if (isrigth) {
                // Reverse of the left slide: from -1500 to 0 px over 300 ms. It runs only when a
                // left slide happened before, as tracked by isrigth.
                valueAnimator = ObjectAnimator.ofFloat(my_allreative, "translationX", -1500f, -1500f, 0f);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                valueAnimator2 = ObjectAnimator.ofFloat(ralative_list_live_chat1, "translationX", -1500f, -1500f, 0f);
                valueAnimator2.setDuration(300);
                valueAnimator2.start();
                valueAnimator1 = ObjectAnimator.ofFloat(relative_tubiao, "translationX", -1500f, -1500f, 0f);
                valueAnimator1.setDuration(300);
                valueAnimator1.start();
                isrigth = false;
            }
            if (mState == 2) {
                relative_huikan.setVisibility(View.VISIBLE);
            }

            // The chat list comes back only if the user has not turned the danmu display off with
            // btn_tanmu.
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
     * 回放播放完成
     */
    PLOnCompletionListener plOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {

            serviceTime.shutdownNow();
            if (chronometer != null) {
                chronometer.stop();
                //观看时长
                int second = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                upData(second, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);/**进度提交*/
            }

            my_seekbar.setProgress((int) SEEKBAR_MAX);
            seekber_contro.setImageDrawable(getResources().getDrawable(R.mipmap.guankan_bofang));
            createClearCatchDialog(ShuWatchActivity.this, "当前回放已结束", 5);

        }
    };


    /**
     * Ties the player to the surface lifecycle. Each surfaceCreated calls prepare(), which builds
     * a player if none exists and starts it on the new surface. surfaceDestroyed releases the
     * player, so the next surfaceCreated creates a fresh one.
     */
    private SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            prepare();
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            release();
            releaseWithoutStop();
        }
    };


    /**
     * Error handler that logs the retry count and ISSHOW. Code -3 asks the server for the room
     * state while ISSHOW is true, counts the attempt in ismax and returns false. Code -2 releases
     * the player, and -2008 releases it and prepares it again on the same surface. All other
     * codes, and the cases that break out, return true.
     */
    PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            CsUtil.e("PLOnErrorListener" + ismax + "次" + ISSHOW + " 错误码：" + errorCode);
            switch (errorCode) {
                case -3:
                    // 网络异常时查询直播间状态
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
     * Runs when prepareAsync finishes. It attaches the controller to the surface frame and wires
     * the seek-bar button. It then starts the MSG_UPDATE_SEEK progress loop and adjusts the
     * controller for the mode before starting playback.
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int i) {
            controller.setControl(mPlayerControl);

            controller.setAnchorView(surface_frame);


            //seekbar的拖动
            setSeekbar();
            mHandler.sendEmptyMessage(MSG_UPDATE_SEEK);

            if (mState == 1 || mState == 5) {
                controller.hide();
            }
            if (mState == 2 && replayurls != null) {
                controller.setSeekBarEnabled(true);
            }
            // Starts in every live state. In replay it starts only when replayurls was provided.
            if (mState != 2 || replayurls != null) {

                mMediaPlayer.start();
            }
        }
    };
    /**
     * Info handler that drives the loading spinner. Codes 3, 702 and 10002 hide it. Codes 200 and
     * 701 show it only in live state 1, so replays and state 5 never show it again after the first
     * hide.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 3:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 200:
                    if (mState == 1) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    // firstRendering is cleared once, on the first matching event, and only while
                    // is_over is "0".
                    if (firstRendering && "0".equals(is_over)) {
                        firstRendering = false;
                    }
                    break;
                case 701:
                    if (mState == 1) {
                        mLoadingView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 702:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 10002:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };
    private PLOnVideoSizeChangedListener mPlOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {

            LogUtils.e("TAG", width + "");
            LogUtils.e("TAG1", height + "");
        }
    };

    /**
     * Buffering callback. It updates the throttled timestamp at most once every 3000 ms, sets the
     * seek bar's secondary progress and posts MSG_UPDATE_SEEK so the position is refreshed.
     */
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int i) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - mLastUpdateStatTime > 3000) {
                mLastUpdateStatTime = currentTime;
            }
            if (i != 100 && i != 99) {
                my_seekbar.setSecondaryProgress((int) (SEEKBAR_MAX * i / 100));
            }
            my_seekbar.setSecondaryProgress((int) (SEEKBAR_MAX * 100 / 100));
            mHandler.sendEmptyMessage(MSG_UPDATE_SEEK);
        }
    };

    /**
     * Progress loop. On MSG_UPDATE_SEEK, if a player exists and is playing, setProgress refreshes
     * the bar and labels. A replay then schedules the next tick. When playback is paused or
     * stopped the loop simply ends; setSeekbar, getlivemessage and each buffering update post a
     * new message to restart it.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_UPDATE_QOS:
                    break;
                case MSG_UPDATE_SEEK:
                    //更新进度
                    if (mMediaPlayer == null) {
                        break;
                    }
                    if (mMediaPlayer.isPlaying()) {
                        long position = setProgress();
                        if (mState == 2 && mMediaPlayer.isPlaying()) {
                            // Waits until the next whole second of playback. At position 12,340 ms
                            // the delay is 1000 - 340 = 660 ms, so the next tick lands near 13,000
                            // ms.
                            long pos = SEEKBAR_MAX - (position % SEEKBAR_MAX);
                            sendMessageDelayed(obtainMessage(MSG_UPDATE_SEEK), pos);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private static final int MSG_UPDATE_QOS = 0;
    private static final int MSG_UPDATE_SEEK = 2;
    /**
     * Resolution of the seek bar (0 to 1000). The progress loop also uses it as a millisecond
     * period.
     */
    private long SEEKBAR_MAX = 1000;
    private boolean isscro;
    /**
     * Base URL of the enter/leave record endpoint, taken from the backend.url system property with
     * a built-in default. getrecordinout appends liveid, memberId and type.
     */
    String Recordrul = System.getProperty("backend.url", "https://qiyeapi.example/") + "edu_co_api/live/recordinout/";
    /**
     * Cleared when getlivemessage reports state 2. After that, player error -3 no longer queries
     * the server.
     */
    boolean ISSHOW = true;
    List<ImageView> imageViewList = new ArrayList<>();
    private Dialog ShareDialog;
    private MyliveDialog downLoadDialog;
    private long lastClickTime = 0;
    private ShutupListDialog shutupListDialog;
    private String username;
    final Handler mHandlerheart = new Handler();
    /**
     * 每20秒发送一次心跳
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartMessage();
            mHandlerheart.postDelayed(this, 20000);
        }
    };


    /**
     * Setup order matters. getintent must run first because mState, liveID, duty, username,
     * headimg and the URLs it fills are read by everything below. The surface callback is
     * registered before the player options are built, but surfaceCreated fires only after the
     * window is attached, so mAVOptions and controller are ready by the time prepare runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_shuwatch);
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        getintent();
//有liveid调用接口
        if (mState != 2 && liveID != -1) {
            getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 1);
        }
        getIntent().getIntExtra("liveStreaming", 1);

        // Wi-Fi and connectivity actions for the network receiver. In live mode it is registered
        // right away; in replay it is registered 1.5 s later.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        relative_details = findViewById(R.id.relative_details);
        touxiang_imag = findViewById(R.id.touxiang_imag);
        tv_name = findViewById(R.id.tv_name);
        tv_zhiwei = findViewById(R.id.tv_zhiwei);
        //头像
        GlideDownLoadImage.getInstance().myloadCircleImage(headimg, touxiang_imag);
        //观看历史传参
        memberid = ExamAdminApplication.sharedPreferences.readMemberId();
        // The member id, user id, avatar and name come from the app's shared preferences.
        // sendSocket and saveAudioMsg use them, so they are read before the socket opens.
        userid = ExamAdminApplication.sharedPreferences.readUserId();
        headimg1 = ExamAdminApplication.sharedPreferences.readHEADIMG();
        membername = ExamAdminApplication.sharedPreferences.readMEMBERNAME();
        msgList.clear();
        // initview must run before initlister, because initlister attaches listeners to buttons
        // that initview looks up. initview also starts the banner loop.
        initview();
        initlister();

        // History is requested over HTTP while the socket connects. When the socket opens, its
        // onOpen sends the join message.
        getAudioMsgList();
        webSocket();


        // Keeps the input bar in step with the keyboard: keyboard up opens the 50 dp panel through
        // showInput, and keyboard down collapses it through hideInput.
        SoftKeyBoardListener.setListener(ShuWatchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //键盘显示
                showInput();


            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏
                hideInput();

            }
        });
        // 心跳
        mHandlerheart.postDelayed(heartbeatRunnable, 20000);
        // Manager button for all-mute mode, shown only outside replay. onCreate sets it to gone
        // when all-mute mode is off.
        if (isallnospeak) {
            if (mState != 2) {
                manager_img.setVisibility(View.VISIBLE);
            }

        } else {
            manager_img.setVisibility(View.GONE);
        }
        mSurfaceView.getHolder().addCallback(mCallback);
        if (mState != 2) {
            // Live-mode network receiver. Every callback resets the error counter ismax, and a
            // switch to mobile data (2) opens the continue-or-exit dialog.
            networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                @Override
                public void isduankai(int wifi) {
                    ISwifi = wifi;
                    if (ISwifi == 1) {
                        CsUtil.e(ISwifi + "当前wifi网络");
                        ismax = 0;
                    } else if (ISwifi == 2) {
                        ismax = 0;
                        CsUtil.e(ISwifi + "当前4g网络");
                        createClearCatchDialog(ShuWatchActivity.this, "是否继续使用2G/3G/4G/5G网络进行观看？", 1);
                    } else if (ISwifi == 3) {
                        ismax = 0;
                    }
                }
            });
            registerReceiver(networkConnectChangedReceiver, filter);
            receiverRegistered = true;

        }
        mSurfaceWidth = getResources().getDisplayMetrics().widthPixels;
        mSurfaceHeight = getResources().getDisplayMetrics().heightPixels;
        mAVOptions = new AVOptions();
        // Player options: a 10,000 ms timeout, the decoder choice from the "mediaCodec" extra
        // (default 0) and live-streaming mode 1. These must be set before prepare passes
        // mAVOptions to the new PLMediaPlayer.
        mAVOptions.setInteger("timeout", 10000);
        // 解码方式
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        mAVOptions.setInteger("mediacodec", codec);
        mAVOptions.setInteger("live-streaming", 1);


        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);//获取系统的AudioManager对象
        // Takes music-stream audio focus for the session; onDestroy abandons it.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        controller = new MediaController(this);


        // Runs once after the first layout (the listener removes itself). It pins the surface to
        // its measured height and full width, so later layout passes no longer recompute the video
        // height from the parent.
        mSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                mSurfaceView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                sv_height = mSurfaceView.getHeight();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, sv_height);
                mSurfaceView.setLayoutParams(params);
            }
        });


        // Tapping the main overlay hides the controller and the keyboard, collapses the input bar
        // and shows the details row. In all-mute live mode it also brings back the manager button,
        // unless the overlays were swiped away.
        my_allreative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mState == 1 || mState == 5) {
                    controller.hide();
                }
                if (mState == 2) {
                    controller.hide();
                }
                //隐藏输入法
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = 0;
                text_panel.setLayoutParams(layoutParams);
                relative_details.setVisibility(View.VISIBLE);
                if (isallnospeak) {
                    //全部禁言
                    if (mState != 2) {
                        if (!islefthua) {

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
        // text_panel and editText are looked up here, before any touch can reach the swipe or
        // click handlers that resize the panel.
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
        // Sends the trimmed text through saveAudioMsg and clears the field right away. The socket
        // broadcast happens later, inside the HTTP success callback.
        relative_but_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAudioMsg(editText.getText().toString().trim(), liveID + "", memberid, membername, headimg1);
                editText.setText("");

            }
        });


        danmu_inputll = (LinearLayout) findViewById(R.id.danmu_inputll);
        // Tapping the input row toggles the soft keyboard through hideKeyBoard.
        danmu_inputll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyBoard();
            }
        });
        danmu_enable = (ImageView) findViewById(R.id.danmu_enable);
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

        mRecyclerViewMsg = (RecyclerView) findViewById(R.id.list_live_chat);
        // The chat list uses a custom vertical layout manager with stack-from-end, so short
        // histories sit at the bottom next to the input. SpaceItemDecoration adds spacing between
        // rows.
        mRecyclerViewMsg.setHasFixedSize(true);
        Mylayout mylayout = new Mylayout(this, RecyclerView.VERTICAL, false);
        mylayout.setAutoMeasureEnabled(true);
        mylayout.setStackFromEnd(true);// 数据从底部开始显示
        mRecyclerViewMsg.setLayoutManager(mylayout);
        mRecyclerViewMsg.addItemDecoration(new SpaceItemDecoration(10, 20));
        // Item taps only hide the keyboard and log the position; long presses only log.
        mRecyclerViewMsg.addOnItemTouchListener(new RecyclerItemClickListener(ShuWatchActivity.this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                //隐藏输入法
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // The list is cleared again before the adapter receives it. The adapter keeps this same
        // list instance, which addMessage and parseMessage later append to.
        msgList.clear();
        chaLiveAdapter = new ChaLiveAdapter(this, msgList, mRecyclerViewMsg);

        mRecyclerViewMsg.setAdapter(chaLiveAdapter);


        // Close icon: opens the leave-room dialog (type 4). Confirming there records the exit,
        // sends the quit message, releases the player and finishes.
        imag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                createClearCatchDialog(ShuWatchActivity.this, "是否要退出直播间", 4);


            }
        });
        manager_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CreatManagerDialog(ShuWatchActivity.this);
            }
        });
        // Opens the participant list dialog through the support fragment manager.
        canyuren_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LiveDialg dialog = new LiveDialg();
                dialog.show(getSupportFragmentManager(), "ShuWatchActivity");

            }
        });

        //社交模式禁言

        if (isNoSpeak == 0) {
            editText.setEnabled(true);
        }
        tv_name.setText(username);
        // Titles longer than four characters stay on one line and scroll as a marquee once
        // selected. Shorter ones are allowed to wrap.
        if (duty.length() > 4) {
            LogUtils.e("TAG", duty);
            tv_zhiwei.setText(duty);
            tv_zhiwei.setSelected(true);
        } else {
            tv_zhiwei.setText(duty);

            tv_zhiwei.setSingleLine(false);
        }
        mSurfaceView.setLongClickable(true);

        // Replay-only receiver. A switch to mobile data also stops the player, and the dialog's
        // continue button restarts it with start(). Registration waits 1.5 s on mHandlerheart, so
        // onDestroy's removeCallbacksAndMessages drops the pending registration if the activity
        // closes sooner; receiverRegistered then stays false and the unregister is skipped.
        if (mState == 2) {
            CsUtil.e("当前是回看" + replayurls + "======");
            networkConnectChangedReceiver = new NetworkConnectChangedReceivertwo(new NetworkConnectChangedReceivertwo.Iswifi() {
                @Override
                public void isduankai(int wifi) {
                    ISwifi = wifi;
                    if (ISwifi == 1) {
                        CsUtil.e(ISwifi + "当前wifi网络");
                        ismax = 0;
                    } else if (ISwifi == 2) {
                        ismax = 0;
                        CsUtil.e(ISwifi + "当前4g网络");
                        createClearCatchDialog(ShuWatchActivity.this, "是否继续使用2G/3G/4G/5G网络进行观看？", 1);
                        if (mMediaPlayer != null) {
                            mMediaPlayer.stop();
                        }

                    } else if (ISwifi == 3) {
                        ismax = 0;
                    }
                }
            });
            mHandlerheart.postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerReceiver(networkConnectChangedReceiver, filter);
                    receiverRegistered = true;
                }
            }, 1500);

        }

    }

    @Override
    public void finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }


    /**
     * 时间转换
     *
     * @param ms
     */

    @SuppressLint("SimpleDateFormat")
    public String getShowTime(long ms) {
        // Treats ms as an instant and formats it in the default time zone. The hour pattern is
        // chosen only above 60 whole minutes: 3,660,000 ms (61 minutes) uses it, while exactly
        // 3,600,000 ms gives 60 and uses minutes:seconds.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        SimpleDateFormat sdf;
        if (ms / 60000 > 60) {
            sdf = new SimpleDateFormat("hh:mm:ss");
        } else {
            sdf = new SimpleDateFormat("mm:ss");
        }

        return sdf.format(calendar.getTime());
    }

    //设置播放进度
    private long setProgress() {
        // Maps the play position onto the 0–1000 bar. For example, 30,000 ms of 120,000 ms gives
        // progress 250. While the duration is 0 or unknown the bar is left alone, but the labels
        // are still updated. It returns the raw position so mHandler can work out the next tick
        // delay.
        if (mMediaPlayer == null)
            return 0;
        long position = mMediaPlayer.getCurrentPosition();
        long duration = mMediaPlayer.getDuration();
        if (my_seekbar != null) {
            if (duration > 0) {
                my_seekbar.setMax((int) SEEKBAR_MAX);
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
        // Installs a fresh seek listener on each call. Below 1000 the button icon follows isStop,
        // and at 1000 it shows the play icon. Releasing the thumb seeks to mDuration * progress /
        // 1000: progress 500 of a 120,000 ms replay seeks to 60,000 ms.
        my_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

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


    //时间转换

    private static String generateTime(long time) {
        // Splits milliseconds into zero-padded clock parts, dropping any remainder below one
        // second. 3,725,000 ms gives 3725 s and "01:02:05"; 65,000 ms has no hours and gives
        // "01:05". Locale.US keeps the digits ASCII.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString() :
                String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    //seekbar事件
    private void setSeekbar() {
        // Play/pause button for replays. Pausing flips isStop to false. Resuming also posts
        // MSG_UPDATE_SEEK, because the progress loop stops rescheduling while the player is
        // paused.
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
                    mHandler.sendEmptyMessage(MSG_UPDATE_SEEK);
                }
            }
        });

    }


    /**
     * Bottom-sheet dialog for entering a note on the live session. The emoji filter strips emoji
     * as they are typed. Blank text shows a toast instead of calling addfell, and a successful
     * save dismisses this dialog from addfell.
     */
    public void createDialog(Context context) {
        ShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        TextView tv_put = view.findViewById(R.id.tv_put);
        EditText edi_tv = view.findViewById(R.id.edi_tv);

        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        LinearLayout linear_add = view.findViewById(R.id.linear_add);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edi = edi_tv.getText().toString().trim();
                if (edi.length() > 0) {
                    addfell(edi);
                } else {
                    Toast.makeText(ShuWatchActivity.this, "心得不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

    //添加心得
    private void addfell(String description) {
        // Saves the note for liveID under the member and company ids kept statically by
        // MainActivity. The sheet closes only when the response code is 200 and the result is 1.
        // Any other response shows a failure toast, and a network error shows nothing.
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 3, liveID, description, MainActivity.coid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> tskResultIntBeanResultResponse) {
                        if (200 == tskResultIntBeanResultResponse.code) {
                            int result = tskResultIntBeanResultResponse.body.getResult();
                            if (result == 1) {
                                ShareDialog.dismiss();
                            } else {
                                Toast.makeText(ShuWatchActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ShuWatchActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * 绑定
     */
    private void initview() {
        // Looks up the overlay views and gives each of the four swipeable layouts its own
        // MyGestureListener. Long-clickable is set so they keep receiving the touch stream. It
        // also builds the banner animators and schedules the first banner tick 3 seconds out.
        mLoadingView = findViewById(R.id.LoadingView);
        mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        my_frame = (FrameLayout) findViewById(R.id.my_frame);
        linear_details = (LinearLayout) findViewById(R.id.linear_details);
        mHeartLayoutWatch = (HeartLayout) findViewById(R.id.heartlayout_watch);
        viewstub = (RecyclerView) findViewById(R.id.viewstub);
        relat_big = (RelativeLayout) findViewById(R.id.relat_big);
        ralative_list_live_chat1 = (RelativeLayout) findViewById(R.id.ralative_list_live_chat);
        ralative_list_live_chat1.setLongClickable(true);
        ralative_list_live_chat1.setOnTouchListener(new MyGestureListener(this));
        relat_big.setLongClickable(true);
        relat_big.setOnTouchListener(new MyGestureListener(this));
        my_allreative = (RelativeLayout) findViewById(R.id.my_allreative);
        my_allreative.setLongClickable(true);
        my_allreative.setOnTouchListener(new MyGestureListener(this));
        relative_tubiao = (RelativeLayout) findViewById(R.id.relative_tubiao);
        relative_tubiao.setLongClickable(true);
        relative_tubiao.setOnTouchListener(new MyGestureListener(this));
        viewstub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        ralative_list_live_chat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        imag_close = (ImageView) findViewById(R.id.imag_close);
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


        // Visibility here depends only on all-mute mode. For replays, prepare hides the button
        // again once it sets the replay source.
        if (isallnospeak) {
            //禁言
            manager_img.setVisibility(View.VISIBLE);

        } else {
            //禁言
            manager_img.setVisibility(View.GONE);
        }
        //回看
        if (mState != 2) {
            // The replay bar with the seek bar and time labels exists only in state 2.
            relative_huikan.setVisibility(View.GONE);
        } else {
            relative_huikan.setVisibility(View.VISIBLE);
        }

        //进入退出提示
        tv_outin = (TextView) findViewById(R.id.tv_outin);

        // Slide-out animation for the banner: 500 px to the left over 200 ms. Its listener logs
        // the start and end of the animation.
        outAnimator = ObjectAnimator.ofFloat(tv_outin, "translationX", 0, -500);
        outAnimator.setDuration(200);
        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CsUtil.e("动画开始");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CsUtil.e("动画结束" + currentDanmu);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        inAnimation = ObjectAnimator.ofFloat(tv_outin, "translationX", 1500, 0);
        inAnimation.setDuration(800);

        danmuHandler.postDelayed(danmuRunnable, 3000);


    }

    /**
     * 底部按钮点击
     */
    private void initlister() {
        // One listener shared by four bottom buttons, dispatching on the view id. Chat toggles the
        // input panel, danmu toggles the chat list, the note button opens createDialog and gift
        // sends hearts.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == imag_close.getId()) {
                    quietag = true;
                    if (mState == 1 || mState == 5) {
                        createClearCatchDialog(ShuWatchActivity.this, "是否要退出直播间", 4);
                    }
                    if (mState == 2) {
                        createClearCatchDialog(ShuWatchActivity.this, "是否要退出回放", 5);
                    }
                }
                if (v.getId() == liaotian_btn.getId()) {
                    if (!isEditShow) {
                        showInput();
                    } else {
                        hideInput();
                    }
                }
                if (v.getId() == btn_tanmu.getId()) {
                    if (mIsdanmu) {
                        hideDanmu();
                    } else {
                        showDanmu();
                    }
                }
                if (v.getId() == xinde_btn.getId()) {
                    createDialog(ShuWatchActivity.this);
                }
                if (v.getId() == gift_liwu.getId()) {
                    // Sends the gift socket message only if more than 3000 ms have passed since
                    // the last one sent. With a send at 10,000 ms, taps at 12,000 and 13,000 are
                    // not sent and a tap at 13,001 is.
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        sendGiftMessage();
                    }
                    if (mHeartLayoutWatch == null) {
                        LogUtils.e("mHeartLayoutWatch==", "空");
                    } else {
                        // Six local hearts on every tap, whether or not the socket message was
                        // throttled.
                        for (int i = 0; i < 6; i++) {
                            mHeartLayoutWatch.addFavor();
                        }
                    }
                }
            }
        };
        liaotian_btn.setOnClickListener(clickListener);
        btn_tanmu.setOnClickListener(clickListener);
        gift_liwu.setOnClickListener(clickListener);
        xinde_btn.setOnClickListener(clickListener);
    }


    /**
     * 全部禁言显示（主播）
     *
     * @param context
     */

    private void CreatManagerDialog(Context context) {
        // Anchor-style management sheet. Its views are stored in fields so that onDataSynEvent can
        // switch the mute icons while the sheet is open. The light, beauty and watch-detail rows
        // are hidden. The on/off icons and the muted-avatar row follow isAllSpeakState, and up to
        // five muted members' avatars are loaded.
        View dialog = LayoutInflater.from(context).inflate(R.layout.manage_dialog, null);
        linear_close = (RelativeLayout) dialog.findViewById(R.id.linear_close);
        relat_finish = (RelativeLayout) dialog.findViewById(R.id.relat_finish);
        tv_alljinyan = (TextView) dialog.findViewById(R.id.tv_alljinyan);
        linear_heads = (LinearLayout) dialog.findViewById(R.id.linear_heads);
        tv_finish = (TextView) dialog.findViewById(R.id.tv_finish);
        tv_jieshuzhibo = (TextView) dialog.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = (LinearLayout) dialog.findViewById(R.id.rela_guanli);
        linear_watch_det = (RelativeLayout) dialog.findViewById(R.id.linear_watch_det);
        relat_ligth = (RelativeLayout) dialog.findViewById(R.id.relat_ligth);
        relat_meiyan = (RelativeLayout) dialog.findViewById(R.id.relat_meiyan);
        all_jinyan_kai = (ImageView) dialog.findViewById(R.id.all_jinyan_kai);
        all_jinyan_guan = (ImageView) dialog.findViewById(R.id.all_jinyan_guan);
        relat_meiyan.setVisibility(View.GONE);
        relat_ligth.setVisibility(View.GONE);
        linear_watch_det.setVisibility(View.GONE);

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

        // Both icons open the same confirmation. not_talk reads isAllSpeakState to decide which
        // direction to switch.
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
        iamg_1 = (ImageView) dialog.findViewById(R.id.iamg_1);
        iamg_2 = (ImageView) dialog.findViewById(R.id.iamg_2);
        iamg_3 = (ImageView) dialog.findViewById(R.id.iamg_3);
        iamg_4 = (ImageView) dialog.findViewById(R.id.iamg_4);
        iamg_5 = (ImageView) dialog.findViewById(R.id.iamg_5);
        // The five avatar slots are refilled in order on each open. getAllBanSpeak indexes into
        // this list, so it is called only after the list is rebuilt.
        imageViewList.clear();
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is assigned at the end of this method, before any tap can reach this
                // handler.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();


                }

            }
        });
        getAllBanSpeak();

        tv_alljinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(ShuWatchActivity.this, "已全部禁言", Toast.LENGTH_SHORT).show();


            }
        });
        linear_heads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shutupListDialog = new ShutupListDialog(ShuWatchActivity.this, liveID, false);

            }
        });


        // Bottom dialog at full width with the decor padding removed, so the sheet reaches the
        // screen edges.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window win = mDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        mDialog.setContentView(dialog);
        mDialog.show();


    }

    /**
     * 全员禁言开关确认
     */
    private void not_talk() {
        // Confirmation for switching all-member mute. The title reflects the current state.
        // Confirming flips isAllSpeakState, swaps the on/off icons, hides or shows the avatar row
        // and posts an EventBus string. onMessageEvent turns that string into a socket type 3
        // message with silentType "all".
        downLoadDialog = new MyliveDialog(this);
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
     * 关闭社交禁言
     */
    public void CloseNoSpeak() {
        //全员禁言或本人被禁言时不做操作
        if (!isAllSpeakState && !isSelfSpeakState) {
            //开启禁言状态后打开聊天面板
            editText.setEnabled(true);
            // Re-enables chat only when neither all-mute nor personal mute applies. Callers set
            // their own flag first on the UI thread, so lifting all-mute doesn't unlock a user who
            // is still muted individually.
            liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "禁言已关闭", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }

    }

    /**
     * 开启本人禁言
     */
    public void OpenNoSpeak() {
        //收起软键盘
        hideSoftInput();
        // 关闭聊天面板
        editText.setEnabled(false);
        // Hides the keyboard, disables the input, shows the banned chat icon and collapses the
        // panel, so nothing can be sent even if the panel was open.
        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_ban);
        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        text_panel.setLayoutParams(layoutParams);
        ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "已开启禁言", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }


    /**
     * Appends a chat line with a random UUID id. parseMessage calls it from the socket thread, so
     * only the scroll is posted to the UI thread.
     */
    public void addMessage(String username, String content) {
        MessageListBody chatContentBean = new MessageListBody();
        chatContentBean.setMsId(UUID.randomUUID() + "");
        chatContentBean.setMsUsername(username);
        chatContentBean.setMsContent(content);

        msgList.add(chatContentBean);


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerViewMsg != null && msgList != null) {
                    mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                }
            }
        });

    }

    //提示弹窗
    public void createClearCatchDialog(Context context, final String message, final int type) {
        // Builds a centered confirmation dialog whose buttons depend on type. Type 1 offers
        // continue or exit on mobile data. Type 2 has a single OK that exits. Type 3 offers
        // continue or exit without resuming playback. Type 4 leaves a live room, type 5 leaves a
        // replay, and type 6 is used when the room has ended. Each call replaces mShareDialog, and
        // onDestroy dismisses the last one.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView tv_dialog_clear_catch = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout closeLayout = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if (type == 1) {
            tv_dialog_clear_catch.setText(message);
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

                    // Continue resumes the player only for a replay, because the replay network
                    // branch stopped it. Live playback is left as it is.
                    if (mState == 2 && mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                }
            });
        }
        if (type == 2) {
            tv_dialog_clear_catch.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.GONE);
            tv_dialog_clear_catch.setText(message);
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
        if (type == 3) {
            tv_dialog_clear_catch.setText(message);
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


        // For types 4 and 5 the right label reads cancel and the left reads confirm. rl_cancel
        // carries the confirm action (leave), while rl_ok only dismisses.
        if (type == 4) {
            tv_dialog_clear_catch.setText(message);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving a live room posts the exit record (type 2) when a room id exists.
                    // sendQUITMessage then sends the quit message, releases the player and
                    // finishes.
                    if (liveID != -1) {
                        getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 2);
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
        if (type == 5) {
            tv_dialog_clear_catch.setText(message);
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
        if (type == 6) {
            tv_dialog_clear_catch.setText(message);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveID != -1) {
                        getrecordinout(liveID, ExamAdminApplication.sharedPreferences.readMemberId(), 2);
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
        // Type 6 is handled by two consecutive blocks, so this second block's single OK button,
        // which releases and finishes, is what the user sees.
        if (type == 6) {
            tv_dialog_clear_catch.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.GONE);
            tv_dialog_clear_catch.setText(message);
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
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }


    /**
     * 准备播放器
     */
    private void prepare() {
        // Reuses an existing player, otherwise builds one with mAVOptions, and re-attaches every
        // listener. The completion listener is added only for replays. The data source follows
        // mState, the display is set to the current surface holder and preparation runs
        // asynchronously, finishing in mOnPreparedListener.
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
            // Live states read hdl. State 2 reads replayurls only when it is not null; any other
            // state sets no source.
            if (mState == 1 || mState == 5) {
                mMediaPlayer.setDataSource(hdl);
            }

            if (mState == 2 && replayurls != null) {
                mMediaPlayer.setDataSource(replayurls);
                manager_img.setVisibility(View.GONE);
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
     * 移除视图时不暂停播放
     */
    public void releaseWithoutStop() {
        // Detaches the surface from the player without stopping it. After release() has nulled the
        // player, this does nothing.
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * 释放vedio
     */

    public void release() {
        // Stops and frees the player and clears the field, so the next prepare creates a new one.
        // The null check makes repeated calls from the dialogs, socket handlers and onDestroy
        // harmless.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;

        }
    }


    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onResume() {
        // Replaces any held wake lock with a new screen-bright lock each time the activity
        // resumes. onPause releases it, so the screen is kept on only while the activity is in
        // front.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        mWakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ShuWatchActivity");
        mWakeLock.acquire();
        super.onResume();
    }

    /**
     * activiny当前退出
     */

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Runs the session end only when the start/stop count returns to zero. It stops the
        // chronometer, posts the elapsed seconds with end flag 1, shuts down the reporter and
        // resets countNum. It then clears loadwatch, so the next onStart sends a join, and sends
        // the quit message unless the user has already chosen to leave.
        mFinalCount--;
        String s = "" + mFinalCount;
        if (mFinalCount == 0) {
            if (chronometer != null) {

                chronometer.stop();
                //观看时长
                int second = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                upData(second, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);/**进度提交*/

                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }
            loadwatch = false;
            if (!quietag) {
                sendQuitMessage();
            }
        }


    }

    /**
     * 每20秒计时提交
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Starts a session when the count reaches one. It sends join unless loadwatch is set,
        // starts a new chronometer, posts a zero-second start report, and schedules reports every
        // 20 seconds carrying countNum*20. A viewer who stays 65 seconds produces reports of 0,
        // 20, 40 and 60 before the final one.
        mFinalCount++;


        if (mFinalCount == 1) {
            if (!loadwatch) {
                sendJoinMessage();
            }
            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            //第一次入场进入
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            serviceTime = Executors.newScheduledThreadPool(10);
            //第一次延迟时间   每隔多久时间执行一次
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, ((long) 20), ((long) 20), TimeUnit.SECONDS);
        }
    }


    /**
     * Decodes one socket message on the socket thread and pushes UI changes through runOnUiThread.
     * optInt and optString yield 0 and an empty string for missing keys, so a message without type
     * matches no branch.
     */
    public void parseMessage(JSONObject jsonObject) {
        if (jsonObject != null) {
            //其中type：1-发送文字，2-状态消息，3-禁言消息，4-直播心跳,5-进入退出,status：0-关闭；1-开启
            //silentType：all-全部 ， sign-单个
            final int type = jsonObject.optInt("type");
            final int status = jsonObject.optInt("status");
            final String msg = jsonObject.optString("msg");
            final String memberName = jsonObject.optString("memberName");
            final String memberId = jsonObject.optString("memberID");
            final String silentType = jsonObject.optString("silentType");
            if (type == 1) {
                MessageListBody chatContentBean = new MessageListBody();
                chatContentBean.setMsUsername(memberName);
                // An empty or non-numeric memberID throws here. onMessage's catch logs it and
                // drops the message.
                chatContentBean.setMsMemberid(Integer.parseInt(memberId));
                chatContentBean.setMsMsgtype(0);
                chatContentBean.setMsContent(msg);
                msgList.add(chatContentBean);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecyclerViewMsg != null && msgList != null) {
                            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
                        }
                    }
                });

            } else if (type == 2) {
                //状态
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Room status from type 2: 3 only shows a toast, 2 releases the player and
                        // opens the room-ended dialog, and 1 only shows a toast.
                        if (status == 3) {
                            ToastUtils.showToast(ShuWatchActivity.this, "主播暂时离开，请稍等片刻");

                        } else if (status == 2) {
                            release();
                            //直播已结束
                            Closedialog();
                            ToastUtils.showToast(ShuWatchActivity.this, "直播已结束");

                        } else if (status == 1) {
                            //开始直播
                            ToastUtils.showToast(ShuWatchActivity.this, "直播已开始");
                        }
                    }
                });
            } else if (type == 3) {
                //禁言
                if (silentType.equals("all")) {
                    // Helpers and speakers (isHelp or liIsSpeaker equal to 1) only track the flag,
                    // and their input stays usable. Everyone else also gets a system line and the
                    // UI switch.
                    if (isHelp == 1 || liIsSpeaker == 1) {//互动状态下,被禁言不受影响

                        if (status == 0) {
                            isAllSpeakState = false;
                        } else if (status == 1) {
                            isAllSpeakState = true;
                        }
                    } else {

                        if (status == 0) {
                            //全员解除禁言
                            addMessage("系统消息 ", "关闭了全员禁言");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isAllSpeakState = false;
                                    CloseNoSpeak();
                                }
                            });
                        } else if (status == 1) {
                            //全员禁言
                            addMessage("系统消息 ", "开启了全员禁言");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isAllSpeakState = true;

                                    OpenNoSpeak();
                                }
                            });
                        }
                    }
                } else if (silentType.equals("sign")) {
                    //指定被禁言
                    if (isHelp == 1 || liIsSpeaker == 1) {//互动状态下,被禁言不受影响
                        isSelfSpeakState = false;
                    } else {
                        if (status == 0) {
                            addMessage("系统消息 ", memberName + "解除了禁言");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSelfSpeakState = false;
                                    CloseNoSpeak();
                                }
                            });
                        } else if (status == 1) {
                            addMessage("系统消息 ", memberName + "被禁言");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSelfSpeakState = true;
                                    OpenNoSpeak();
                                }
                            });
                        }

                    }
                }
            } else if (type == 4) {
                // Heartbeat-type message from the server: six hearts are added on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //mHeartLayoutWatch如果存在空的可能
                        if (mHeartLayoutWatch == null) {
                            LogUtils.e("mHeartLayoutWatch==", "空");
                        } else {
                            for (int i = 0; i < 6; i++) {
                                mHeartLayoutWatch.addFavor();
                            }
                        }

                    }
                });
            } else if (type == 5) {//进入退出
                // Entry and exit notices go to the banner queue, not the chat list, and
                // danmuRunnable shows them one per 3-second tick.
                if (status == 1) {
                    //进入提示
                    MessageListBody chatContentBean = new MessageListBody();
                    chatContentBean.setMsId(UUID.randomUUID() + "");
                    chatContentBean.setMsUsername("系统消息");
                    chatContentBean.setMsContent(memberName + " 进入了直播间");

                    danmuList.add(chatContentBean);


                } else {
                    //离开提示
                    MessageListBody chatContentBean = new MessageListBody();
                    chatContentBean.setMsId(UUID.randomUUID() + "");
                    chatContentBean.setMsUsername("系统消息 ");
                    chatContentBean.setMsContent(memberName + " " + "退出了直播间");

                    danmuList.add(chatContentBean);

                }
            }
        }

    }


    //更新进度
    private void upData(int second, String stopTime, int videoTag) {
        // Builds one watch-history row: the room id in the part field, the task ids from the
        // intent, the seconds watched, the stop time and the start/end flag (0 or 1). The watch
        // time is fixed at 0, the type at 2, the class type at 3 and the source at "Android". Gson
        // serializes the bean as the JSON request body. The reply is only logged.
        WatchUpBean watchBean = new WatchUpBean();

        watchBean.setWhPartid(liveID);
        watchBean.setWhClassId(0);

        watchBean.setWhMemberid(MainActivity.memberId);//登录后台ID


        watchBean.setWhTaskId(taskId);
        watchBean.setWhTaskItemId(tiId);
        watchBean.setWhWatchtime(0);

        watchBean.setWhTotalTime(second);//观看时长
        watchBean.setWhType(2);
        watchBean.setWhClassType(3);
        watchBean.setWhSource("Android");//来源

        watchBean.setWhCreateon(stopTime);//结束时间
        watchBean.setWhIsEnd(videoTag);//0开始1结束
        String wa = "" + watchBean.toString();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson converter = new Gson();
        String json = converter.toJson(watchBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        ApiRetrofit.getInstance().getApiService().addWatchClass(requestBody).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onNext(ResultResponse<PVNumBean> pVNumBeanResultResponse) {
                        boolean result = pVNumBeanResultResponse.body.isResult();
                        if (result) {
                            CsUtil.e("更新进度成功");

                        } else {
                            CsUtil.e("更新进度失败");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e("更新进度失败" + e.getMessage());
                    }
                });
    }

    /**
     * Posts a live-watch record with fixed values 1 and 2 and the source "android". A true result
     * shows a success toast, and errors are ignored.
     */
    public void addWatchClassLive(int liveid, String memberId, int taskid, int taskItemId) {
        ApiRetrofit.getInstance().getApiService().addWatchClassLive(liveid, memberId, 1, 2, taskid, taskItemId, "android")
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onNext(ResultResponse<PVNumBean> pVNumBeanResultResponse) {
                        if (pVNumBeanResultResponse.body.isResult()) {
                            ToastUtils.showToast("成功");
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
     * 退出时的窗口
     */
    private void Closedialog() {


        // Room-ended dialog; its right button dismisses it and finishes the activity. Isshow is
        // cleared when the dialog opens.
        CloseliveDialog downLoadDialog2 = new CloseliveDialog(this);
        downLoadDialog2.show();
        Isshow = false;
        downLoadDialog2.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downLoadDialog2.dismiss();
                ShuWatchActivity.this.finish();

            }
        });

    }

    private void TeacherClosedialog() {


        // Same flow as Closedialog, with the dialog variant used for manager or anchor closes.
        TeacherCloseliveDialog downLoadDialog2 = new TeacherCloseliveDialog(this);
        downLoadDialog2.show();
        Isshow = false;
        downLoadDialog2.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downLoadDialog2.dismiss();
                ShuWatchActivity.this.finish();

            }
        });

    }

    /**
     * 关闭直播
     */
    public void closeDialog(String message, final int videoid) {
        // Confirmation for ending a live as manager. Confirming sends quit, calls the end-live
        // endpoint for videoid, closes both this dialog and the manager sheet, then finishes.
        // mDialog is set because this is reached only from the manager sheet's finish button.
        mShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(this, R.layout.dialog_clear_catch, null);
        TextView tv_dialog_clear_catch = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout closeLayout = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);

        tv_dialog_clear_catch.setText(message);
        closeLayout.setVisibility(View.GONE);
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
                sendQuitMessage();
                endlive(endurl, videoid);
                mShareDialog.dismiss();
                mDialog.dismiss();
                finish();

            }
        });


        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }

    /**
     * 关闭直播接口
     */

    String endurl = System.getProperty("backend.url", "https://qiyeapi.example/") + "edu_co_api/live/endlive";

    private void endlive(String endlive, int videoid) {
        // Requests endurl/videoid/1; the response code is read but not acted on.
        ApiRetrofit.getInstance().getApiService().endlive(endlive + "/" + videoid + "/" + 1)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        int code = jsonObjectResultResponse.code;
                        String s = code + "==";
                    }
                });

    }


    /**
     * 获取直播间信息
     */
    private void getlivemessage() {
        // Asks the server for the room state after a player error. State 1 keeps ISSHOW true,
        // shows a reconnecting toast and restarts the progress loop. State 2 clears ISSHOW and
        // opens the room-ended dialog (type 6). The member id string must parse as an integer.
        ApiRetrofit.getInstance().getApiService().getLiveMessage(liveID, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<LiveExplainBean.BodyBean>>() {

                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", e.getMessage() + "");

                    }

                    @Override
                    public void onNext(ResultResponse<LiveExplainBean.BodyBean> bodyBeanResultResponse) {

                        int liState = bodyBeanResultResponse.body.getResult().getLiState();

                        if (liState == 1) {
                            //开播
                            ISSHOW = true;
                            Toast.makeText(ShuWatchActivity.this, "主播网络异常，重连中...", Toast.LENGTH_SHORT).show();
                            mHandler.sendEmptyMessage(MSG_UPDATE_SEEK);
                        } else if (liState == 2) {
                            //结束
                            ISSHOW = false;
                            createClearCatchDialog(ShuWatchActivity.this, "当前直播间已结束", 6);
                        }
                    }
                });
    }

    /**
     * 发送聊天消息
     */
    private void saveAudioMsg(final String content, String liveid, String memberId, String memberName, String headImg) {
        // Stores the chat text over HTTP first. The text is broadcast on the socket only inside
        // onNext, so a failed save shows a toast and nothing is broadcast.
        ApiRetrofit.getInstance().getApiService().saveAudioMsg(0, 1, content, 0, liveid, memberId, memberName, headImg)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ShuWatchActivity.this, "发送失败，请检查网络");
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<SaveResultBean> saveResultBeanResultResponse) {
                        String s = saveResultBeanResultResponse.code + "==";
                        urlMsgId = saveResultBeanResultResponse.body.isResult();
                        sendMessage(content);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 发送礼物
     */
    public void sendGiftMessage() {
        // Outgoing type 4 matches parseMessage's type 4, which draws six hearts on every receiving
        // client.
        sendSocket(4, 0, membername, memberid, "礼物消息", "");
    }


    /**
     * 发送心跳
     */
    public void sendHeartMessage() {
        // Type -1 has no branch in parseMessage, so heartbeats echoed back change no UI.
        sendSocket(-1, 0, membername, memberid, "", "");
    }


    /**
     * 发送消息
     *
     * @param msg
     */
    public void sendMessage(String msg) {
        sendSocket(1, 0, membername, memberid, msg, "");
    }


    /**
     * 关闭直播
     */
    public void sendCloseMessage() {
        // Room-status messages use type 2 with the statuses parseMessage understands: 2 for ended,
        // 1 for started, 3 for paused.
        sendSocket(2, 2, membername, memberid, "结束直播", "");
    }

    /**
     * 开启直播
     */
    public void sendOpenMessage() {
        sendSocket(2, 1, membername, memberid, "开始直播", "");
    }

    /**
     * 暂停直播
     */
    public void sendPauseMessage() {
        sendSocket(2, 3, membername, memberid, "暂停直播", "");
    }


    /**
     * 关闭禁言
     */
    public void sendSpeakYes(String msg, String memberName, String memberID, String silentType) {
        //silentType: all-全部 ， sign-单个
        sendSocket(3, 0, memberName, memberID, msg, silentType);
    }

    /**
     * Order: the quit message goes out while the socket is still open, then the player is released
     * and the activity finishes.
     */
    private void sendQUITMessage() {

        sendQuitMessage();
        release();
        finish();
    }

    /**
     * 开启禁言
     */
    public void sendSpeakNo(String msg, String memberName, String memberID, String silentType) {
        //silentType: all-全部 ， sign-单个
        sendSocket(3, 1, memberName, memberID, msg, silentType);

    }

    /**
     * 关闭全员禁言
     */
    private void sendrecoverMessagemanager() {
        // Received by this activity's onMessageEvent, which sends the unmute-all socket message
        // (type 3, status 0, silentType "all").
        EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");

    }

    /**
     * 开启全员禁言
     */
    private void SendMessage() {
        EventBus.getDefault().post("SEND_OPEN_SHUTUP_MESSAGE");

    }


    /**
     * 退出
     */
    public void sendQuitMessage() {
        // Type 5 with status 0 is an exit notice and status 1 an entry notice, which parseMessage
        // queues as banners.
        sendSocket(5, 0, membername, memberid, "退出消息", "");
    }

    /**
     * 进入
     */
    public void sendJoinMessage() {
        sendSocket(5, 1, membername, memberid, "进入消息", "");
    }

    /**
     * Builds the JSON with the same keys parseMessage reads. With no usable socket the message is
     * dropped and webSocket() is called. If a socket is still connecting (non-null but isCancel),
     * webSocket() returns at once, so no second connection is opened.
     */
    public void sendSocket(int type, int status, String memberName, String memberID, String msg, String silentType) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", type);
                jsonObject.put("status", status);
                jsonObject.put("memberName", memberName);
                jsonObject.put("memberID", memberID);
                jsonObject.put("msg", msg);
                jsonObject.put("silentType", silentType);
                webSocket.send(jsonObject.toString());

                CsUtil.e("发送消息成功");

            } catch (JSONException e) {
                CsUtil.e("发送消息失败");
                isCancel = true;
            }
        } else {
            //未连接时重连
            webSocket();


        }

    }

    /**
     * Written on the main thread and cleared from the socket thread in onFailure.
     */
    WebSocket webSocket;

    /**
     * Opens the room socket if none exists, with 3-second connect, read and write timeouts. The
     * URL carries the room id and the member id. onOpen marks the socket usable and sends the join
     * message.
     */
    public void webSocket() {
        if (webSocket == null) {
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                    .readTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder().
                    url(System.getProperty("backend.url", "ws://203.0.113.10:11380/") + "message/channel2?liveid=" + liveID + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                    .build();


            webSocket = mOkHttpClient.newWebSocket(request, new WebSocketListener() {

                @Override
                public void onOpen(WebSocket webSocket, Response response) {

                    CsUtil.e("Socket:连接成功");
                    isCancel = false;
                    sendJoinMessage();

                }

                @Override
                public void onMessage(WebSocket webSocket, final String text) {
                    CsUtil.e("Socket 信息:" + text);
                    if (!TextUtils.isEmpty(text)) {
                        try {
                            // Accepts a single JSON object, or an array of which only the first
                            // object is parsed. For [{"type":1,...},{"type":5,...}] only the chat
                            // message is handled. Any parse or handler exception is logged and
                            // that frame is skipped.
                            Object nextValue = new JSONTokener(text).nextValue();
                            if (nextValue instanceof JSONObject) {
                                parseMessage((JSONObject) nextValue);
                            } else if (nextValue instanceof JSONArray) {
                                JSONArray array = (JSONArray) nextValue;
                                if (array != null && array.length() > 0) {
                                    parseMessage(array.optJSONObject(0));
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
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    //正在关闭
                    CsUtil.e("Socket:连接关闭中");
                }

                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    CsUtil.e("Socket:连接已关闭");
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t,
                                      Response response) {
                    //连接失败
                    CsUtil.e("Socket:连接失败" + t);
                    // Clears the field so the next send, at the latest the heartbeat within 20
                    // seconds, starts a new connection.
                    webSocket.cancel();
                    ShuWatchActivity.this.webSocket = null;
                    isCancel = true;
                }
            });

            mOkHttpClient.dispatcher().executorService().shutdown();
        }
    }


    /**
     * 获取聊天记录
     */
    private void getAudioMsgList() {
        // Loads the room's chat history. Each entry is logged, then the list is reversed and added
        // to the adapter. With stack-from-end, the first entry of the response ends up at the
        // bottom, and the view scrolls to the last item.
        ApiRetrofit.getInstance().getApiService().getAudioMsgList(liveID, 1, 0, 10000000, -2, memberid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<MsgListSocketBean>>() {


                    @Override
                    public void onError(Throwable e) {
                        CsUtil.e(e.toString() + "==");


                    }

                    @Override
                    public void onNext(ResultResponse<MsgListSocketBean> audioMsgListrBeanResultResponse) {
                        if (audioMsgListrBeanResultResponse.code == 200) {
                            List<MessageListBody> result = audioMsgListrBeanResultResponse.body.getResult();
                            for (int i = 0; i < result.size(); i++) {
                                CsUtil.e(i + "****" + result.get(i).toString());

                            }
                            Collections.reverse(audioMsgListrBeanResultResponse.body.getResult());
                            if (chaLiveAdapter != null) {
                                chaLiveAdapter.addItems(audioMsgListrBeanResultResponse.body.getResult(), audioMsgListrBeanResultResponse.body.getResult().size());

                                mRecyclerViewMsg.scrollToPosition(chaLiveAdapter.getItemCount() - 1);
                            }
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Teardown: shuts down the reporter, resets the static mute flags and unregisters from
        // EventBus. It then releases the player and controller and abandons audio focus. The
        // receiver is unregistered only if its registration happened, since the replay
        // registration is delayed. The heartbeat and banner loops are stopped, the socket is
        // cancelled and marked unusable, and the heart view, wake lock and last dialog are cleaned
        // up.
        super.onDestroy();
        if (serviceTime != null) {
            serviceTime.shutdown();

        }
        isAllSpeakState = false;
        isSelfSpeakState = false;

        EventBus.getDefault().unregister(this);
        release();
        controller.release();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);//获取系统的AudioManager对象
        audioManager.abandonAudioFocus(null);
        if (networkConnectChangedReceiver != null && receiverRegistered) {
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
            isCancel = true;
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
     * 返回键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back opens the matching leave confirmation (live or replay) and consumes the key. In any
        // other state the default handling runs.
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


    /**
     * 打开软键盘
     */
    public void showInput() {
        // Opens the 50 dp input bar only when the user is not muted. It hides the participant,
        // details and manager controls while typing and records the open state in isEditShow.
        if (!isAllSpeakState && !isSelfSpeakState) {
            //未禁言时开启聊天面板
            liaotian_btn.setEnabled(true);
            liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan_on);


            int height = dp2px(this, 50);
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
            text_panel.setLayoutParams(layoutParams);

            danmu_inputll.setVisibility(View.INVISIBLE);
            canyuren_btn.setVisibility(View.GONE);
            relative_details.setVisibility(View.GONE);
            manager_img.setVisibility(View.GONE);

            isEditShow = true;
        }
    }

    /**
     * Converts dp to pixels with rounding. 50 dp at density 2.75 gives 137.5 + 0.5 = 138.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 关闭软键盘
     */
    public void hideInput() {

        // Collapses the input bar, restores the controls showInput hid and scrolls the chat to the
        // latest line. In all-mute mode it shows the manager button.
        liaotian_btn.setEnabled(true);
        liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
        ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;
        text_panel.setLayoutParams(layoutParams);
        danmu_inputll.setVisibility(View.VISIBLE);
        isEditShow = false;

        relative_details.setVisibility(View.VISIBLE);
        canyuren_btn.setVisibility(View.VISIBLE);

        if (isallnospeak) {
            //全部禁言
            manager_img.setVisibility(View.VISIBLE);

        } else {
            //社交
            if (mState != 2) {
                if (!islefthua) {

                    manager_img.setVisibility(View.GONE);
                }

            }

        }

        if (mRecyclerViewMsg != null && msgList != null) {
            mRecyclerViewMsg.scrollToPosition(msgList.size() - 1);
        }
    }

    //隐藏键盘
    public void hideSoftInput() {
        // Hides the keyboard only when the input is attached to a window, then drops its focus, so
        // a later tap is needed to reopen it.
        if (editText != null && editText.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    //切换软键盘
    private void hideKeyBoard() {
        // Both branches toggle the keyboard the same way, so this shows it when hidden and hides
        // it when shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Makes the status bar transparent and lays content under it on Lollipop and later. On KitKat
     * it falls back to the translucent-status flag.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }

    //收起键盘
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Swaps the chat list for the viewstub list, shows a toast and sets the banned danmu icon.
     * mIsdanmu is cleared so a right swipe does not bring the chat list back.
     */
    public void hideDanmu() {
        mRecyclerViewMsg.setVisibility(View.GONE);
        viewstub.setVisibility(View.VISIBLE);
        ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "关闭弹幕", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        btn_tanmu.setBackgroundResource(R.mipmap.guankan_tanmu_ban);
        mIsdanmu = false;
    }

    public void showDanmu() {
        mRecyclerViewMsg.setVisibility(View.VISIBLE);
        viewstub.setVisibility(View.GONE);
        ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "开启弹幕", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        btn_tanmu.setBackgroundResource(R.mipmap.guankan_tanmu);
        mIsdanmu = true;
    }

    /**
     * Runs on the main thread. CLOSE_LIVE finishes the activity. The two shutup strings posted by
     * not_talk become socket type 3 messages with empty name and id and silentType "all".
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String messageType) {
        if (messageType.equals("CLOSE_LIVE")) {
            finish();
        }
        if (messageType.equals("SEND_OPEN_SHUTUP_MESSAGE")) {
            sendSpeakNo("全员禁言", "", "", "all");
        } else if (messageType.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            sendSpeakYes("全员禁言", "", "", "all");
        }

    }

    /**
     * Single-member mute requests carry the member's name and id and go out with silentType
     * "sign".
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(PortEventNoSpeakBean entity) {
        if (entity.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            sendSpeakNo("单人禁言", entity.getMenbername(), entity.getMemberId() + "", "sign");
        } else if (entity.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            sendSpeakYes("单人禁言", entity.getMenbername(), entity.getMemberId() + "", "sign");
        }

    }


    /**
     * 事件接收处理
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final String act) {
        // Handles app-level string events. GiftMessage adds four hearts: two at once, one after
        // 700 ms and one after 1500 ms. The hearts are skipped while the overlays are swiped away
        // (isgift).
        if (act.equals("GiftMessage")) {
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
        } else if (act.equals("forbiddenTalkForAllMembers")) {
            //全员禁言
            isNoSpeak = 2;
            SharedPreferencesUtils.setParam(ShuWatchActivity.this, "canspeak", true);
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            //只针对观众禁
            if (!isonenospeak) {
                //收起键盘
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

                liaotian_btn.setEnabled(true);
                liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);
            }

        } else if (act.equals("forbiddenTalkForAllMembersByAdmin")) {
            //全员禁言
            isNoSpeak = 2;
            //互动禁言管理员不禁言
            if (!isonenospeak) {   //收起键盘
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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

                liaotian_btn.setEnabled(true);
                liaotian_btn.setBackgroundResource(R.mipmap.guankan_jianpan);

            }

            SharedPreferencesUtils.setParam(ShuWatchActivity.this, "canspeak", true);


            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "全员禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();


        } else if (act.equals("permitTalkForAllmanager")) {
            //取消全部禁言
            LogUtils.e("管理员发送恢复全员禁言", "permitTalkForAllmanager==");
            // Lifting all-member mute by a manager: clears "canspeak", resets isNoSpeak to 0 and
            // restores the manager sheet icons if it is open. The chat button and input end up
            // enabled in every case.
            SharedPreferencesUtils.setParam(ShuWatchActivity.this, "canspeak", false);
            nosetSRC = false;
            isNoSpeak = 0;
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            isjinyan = false;
            if (mDialog != null && mDialog.isShowing()) {
                isjinyan = false;

                all_jinyan_guan.setVisibility(View.VISIBLE);
                all_jinyan_kai.setVisibility(View.GONE);
                linear_heads.setVisibility(View.VISIBLE);
                tv_alljinyan.setVisibility(View.GONE);
            }
            // The default of 1 is used when no per-room value was ever stored for this liveID.
            isone = (int) SharedPreferencesUtils.getParam(ShuWatchActivity.this, "" + liveID, 1);


            if (!isallnospeak) {
                if (9 == isone || isNoSpeak == 2) {

                } else {
                    liaotian_btn.setEnabled(true);
                    editText.setEnabled(true);
                }

            }
            liaotian_btn.setEnabled(true);
            editText.setEnabled(true);
        } else if (act.equals("permitTalkForAllMembers")) {
            //恢复全部禁言
            liaotian_btn.setEnabled(true);
            editText.setEnabled(true);
            SharedPreferencesUtils.setParam(ShuWatchActivity.this, "canspeak", false);
            nosetSRC = false;
            isNoSpeak = 0;
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "已恢复发言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            isjinyan = false;
            if (mDialog != null && mDialog.isShowing()) {
                isjinyan = false;

                all_jinyan_guan.setVisibility(View.VISIBLE);
                all_jinyan_kai.setVisibility(View.GONE);
                linear_heads.setVisibility(View.VISIBLE);

                tv_alljinyan.setVisibility(View.GONE);
            }

            isone = (int) SharedPreferencesUtils.getParam(ShuWatchActivity.this, "" + liveID, 1);
            LogUtils.e("主播发送全员恢复发言", "sione==" + isone);

            if (!isallnospeak) {
                if (9 == isone || isNoSpeak == 2) {

                } else {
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

        } else if (act.equals("adminCloseLive")) {
            //关闭直播
            release();
            Closedialog();
        } else if (act.equals("managerCloseLive") || act.equals("ZBCloseLive")) {
            //关闭直播
            release();
            TeacherClosedialog();
        } else if (act.equals("forbiddenTalkForlist")) {
            //禁言列表-单人禁言
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "您已被禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            if (getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            // Personal mute from the mute list: sets the self-mute flags, disables the chat button
            // and collapses the input bar.
            isselfnospeak = true;
            nosetSRC = true;
            liaotian_btn.setEnabled(false);


            isNoSpeak = 2;
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
        } else if (act.equals("forbiddenTalkForYou")) {//独享禁言
            LogUtils.e("ExamAdminApplication.sharedPreferences.readUserId()=", ExamAdminApplication.sharedPreferences.readUserId());


            isselfnospeak = true;

            // Stores 9 under the room id; the permit-talk handlers read it back into isone.
            SharedPreferencesUtils.setParam(ShuWatchActivity.this, "" + liveID, 9);
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "您已被禁言", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            if (getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            nosetSRC = true;
            liaotian_btn.setEnabled(false);
            isNoSpeak = 2;
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);

            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }

        } else if (act.equals("foropenTalkForYou")) {//独享解除禁言
            // Lifting a personal mute re-enables the chat button and leaves the input bar
            // collapsed. It refreshes the muted-avatar row if the manager sheet is open.
            isselfnospeak = false;

            SharedPreferencesUtils.setParam(ShuWatchActivity.this, "" + liveID, 9);
            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "禁言已解除", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            if (getCurrentFocus() != null) {
                InputMethodManager manager = ((InputMethodManager) ShuWatchActivity.this.getSystemService(INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            nosetSRC = false;
            liaotian_btn.setEnabled(true);
            isNoSpeak = 2;
            ViewGroup.LayoutParams layoutParams = text_panel.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            text_panel.setLayoutParams(layoutParams);
            if (mDialog != null && mDialog.isShowing()) {
                getAllBanSpeak();
            }

        } else if (act.equals("leaveForMoment")) {//老师暂时离开

            ToastCustom toast = ToastCustom.makeText(ShuWatchActivity.this, "主播暂时离开，马上回来", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();


        } else if (act.equals("ManageLivePersonDialog")) {// 管理当前参与人
            // Opens the participant-management dialog through the support fragment manager.
            LivePersonDialog dialog = new LivePersonDialog();
            dialog.show(getSupportFragmentManager(), "WatchActivity");
        }

    }


    /**
     * Posts an enter/leave record to Recordrul/liveid/memberId/type. onCreate calls it with 1 and
     * the leave dialogs call it with 2. The response and errors are ignored.
     */
    private void getrecordinout(int liveid, String memberId, int type) {
        String title1 = liveid + "";
        String s = memberId + "";
        String title = type + "";

        String s1 = "liveid:" + liveid + "memberId:" + memberId + "type:" + type;
        ApiRetrofit.getInstance().getApiService().recordinout(Recordrul + liveid + "/" + memberId + "/" + type)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {

                    }
                });

    }

    /**
     * 设置发言状态
     */
    private void setspeakstate(int liveid, String memberId, int speakState, final int type) {
        // Calls the speak-state endpoint with the room, the member, the state and the type in the
        // path. The response is read but not acted on.
        LogUtils.e("TAGURL=", "https://qiyeapi.example/edu_co_api/live/setspeakstate/" + liveid + "/" + memberId + "/" + speakState + "/" + type);
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://qiyeapi.example/") + "edu_co_api/live/setspeakstate/" + liveid + "/" + memberId + "/" + speakState + "/" + type)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String s1 = String.valueOf(jsonObjectResultResponse.body) + "==" + type;
                        String s2 = jsonObjectResultResponse.code + "==";
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    //禁言列表

    private void getAllBanSpeak() {
        // Loads muted members for the room and puts the avatar of entry i into slot i of
        // imageViewList. Nothing changes unless the response code is 200.
        ApiRetrofit.getInstance().getApiService().getAllBanSpeak(liveID + "", 0, null, 1, 5)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ShutUpBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(ResultResponse<ShutUpBean.BodyBean> bodyBeanResultResponse) {
                        if (200 == bodyBeanResultResponse.code) {
                            List<ShutUpBean.BodyBean.ResultBean> result = bodyBeanResultResponse.body.getResult();
                            for (int i = 0; i < result.size(); i++) {

                                GlideDownLoadImage.getInstance().myloadCircleImage(result.get(i).getHeadPic(), imageViewList.get(i));

                            }

                        }

                    }
                });
    }

    private void getintent() {
        // Copies the launch extras into fields. Absent ints fall back to -1 or 0 and absent
        // strings are null. IsNoSpeak 0 or 1 sets isjinyan, and in all-mute mode it also stores
        // the matching "canspeak" preference. Any other IsNoSpeak value leaves both unchanged.
        Bundle extras = getIntent().getExtras();
        liveID = extras.getInt("liveID", -1);
        tiId = extras.getInt("tiId", 0);
        taskId = extras.getInt("taskId", 0);
        liIsSpeaker = extras.getInt("liIsSpeaker", -1);
        isHelp = extras.getInt("isHelp", -1);
        isnow = extras.getBoolean("isnow", false);
        loadwatch = extras.getBoolean("Loadwatch", false);
        isallnospeak = extras.getBoolean("Isallnospeak", false);
        isonenospeak = extras.getBoolean("Isonenospeak", false);
        iscloselive = extras.getBoolean("Iscloselive", false);


        mState = extras.getInt("state", -1);
        if (mState == 2) {
            Iswatched = true;
        }
        isNoSpeak = extras.getInt("IsNoSpeak", -1);
        if (isNoSpeak == 0) {
            isjinyan = false;
        } else if (isNoSpeak == 1) {
            isjinyan = true;
        }


        if (isallnospeak) {
            if (isNoSpeak == 0) {
                SharedPreferencesUtils.setParam(this, "canspeak", false);

            }
            if (1 == isNoSpeak) {

                SharedPreferencesUtils.setParam(this, "canspeak", true);
            }

        }


        // Stream URLs and display strings may be null when absent. prepare and onPrepared check
        // replayurls for null, and onCreate reads duty directly.
        rtmp = extras.getString("rtmp");
        stream = extras.getString("Stream");
        hls = extras.getString("hls");
        hdl = extras.getString("hdl");
        username = extras.getString("username");
        duty = extras.getString("duty");
        headimg = extras.getString("headimg");
        replayurls = extras.getString("replayurl");

    }

}
