package com.altebex.main.activity.moduler.live.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.guoxiaoxing.phoenix.picker.rx.permission.Permission;
import com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.PLOnSeekCompleteListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.ShowChangeLayout;
import com.altebex.main.activity.audioLive.adapter.BarrageLandLiveAdapter;
import com.altebex.main.activity.audioLive.adapter.ChatLandLivetAdapter;
import com.altebex.main.activity.audioLive.adapter.LandLiveCommentAdapter;
import com.altebex.main.activity.audioLive.annotation.Autowired;
import com.altebex.main.activity.audioLive.bean.DanmuBean;
import com.altebex.main.activity.audioLive.bean.SecurityTokenBean;
import com.altebex.main.activity.audioLive.faceSo.Emoji;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.audioLive.fragment.SoFaceFragment;
import com.altebex.main.activity.audioLive.utils.AudioPlayer;
import com.altebex.main.activity.audioLive.utils.AudioRecoderUtils;
import com.altebex.main.activity.audioLive.utils.MediaFile;
import com.altebex.main.activity.audioLive.utils.MediaPlayerVoice;
import com.altebex.main.activity.audioLive.vp.ChatMessagePresenter;
import com.altebex.main.activity.audioLive.vp.IChatMessageType;
import com.altebex.main.activity.audioLive.vp.MessageListBody;
import com.altebex.main.activity.audioLive.vp.MsgListSocketBean;
import com.altebex.main.activity.audioLive.vp.SaveResultBean;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.cache.db.MessageListDBGreenDaoManager;
import com.altebex.main.activity.moduler.course.View.VideoGestureRelativeLayout;
import com.altebex.main.activity.moduler.course.activity.BrightnessHelper;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.weight.DRecyclerView;
import com.altebex.main.activity.moduler.landWatchLive.widget.MediaController;
import com.altebex.main.activity.moduler.live.tencent.Util;
import com.altebex.main.activity.moduler.live.view.view.heart.HeartLayout;
import com.altebex.main.activity.moduler.msgList.FileMsgAudio;
import com.altebex.main.activity.moduler.msgList.PhotoMsgListActivity;
import com.altebex.main.activity.moduler.msgList.VideoMsgActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.view.dialog.LandVideoSetDialog;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;
import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own presenter view (IChatMessageType callbacks such as onSuccess and
 * onMsgListSuccess), its own gesture listener for the video area, and its own AutoSize adapter.
 * Much of its state is instance fields shared between UI callbacks, socket threads and player
 * callbacks, so the order in which the init methods run matters.
 */
public class CsHWatchActivity extends BaseActivity<ChatMessagePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        IChatMessageType, VideoGestureRelativeLayout.VideoGestureListener, CustomAdapt {
    public static final String mTargetId = "left";
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.LoadingView)
    LinearLayout loadingView;
    @BindView(R.id.CoverView)
    RelativeLayout CoverView;
    @BindView(R.id.rl_allgetstory)
    VideoGestureRelativeLayout videoGestureRelativeLayout;
    @BindView(R.id.rl_getstory)
    ShowChangeLayout showChangeLayout;
    @BindView(R.id.common_toolbar_title)
    TextView commonToolbarTitle;
    @BindView(R.id.common_toolbar)
    RelativeLayout commonToolbar;
    @BindView(R.id.but_golocation)
    Button butGolocation;
    @BindView(R.id.hwatch_mediall)
    LinearLayout hwatch_mediall;
    @BindView(R.id.hwatch_media_picb)
    Button hwatch_media_picb;
    @BindView(R.id.hwatch_media_picll)
    LinearLayout hwatch_media_picll;
    @BindView(R.id.hwatch_media_pict)
    TextView hwatch_media_pict;
    @BindView(R.id.hwatch_media_shib)
    Button hwatch_media_shib;
    @BindView(R.id.hwatch_media_shill)
    LinearLayout hwatch_media_shill;
    @BindView(R.id.hwatch_media_shit)
    TextView hwatch_media_shit;
    @BindView(R.id.hwatch_voicell)
    LinearLayout hwatch_voicell;
    @BindView(R.id.hwatch_voice_startb)
    Button hwatch_voice_startb;
    @BindView(R.id.hwatch_voice_startt)
    TextView hwatch_voice_startt;
    @BindView(R.id.hwatch_voice_startll)
    LinearLayout hwatch_voice_startll;
    @BindView(R.id.hwatch_voice_tingb)
    Button hwatch_voice_tingb;
    @BindView(R.id.hwatch_voice_tingt)
    TextView hwatch_voice_tingt;
    @BindView(R.id.hwatch_voice_tingll)
    LinearLayout hwatch_voice_tingll;
    @BindView(R.id.hwatch_voice_tips)
    TextView hwatch_voice_tips;
    @BindView(R.id.hwatch_voice_longb)
    Button hwatch_voice_longb;
    @BindView(R.id.hwatch_voice_longt)
    TextView hwatch_voice_longt;
    @BindView(R.id.hwatch_voice_longll)
    LinearLayout hwatch_voice_longll;
    @BindView(R.id.hwatch_textll)
    LinearLayout hwatch_textll;
    @BindView(R.id.hwatch_text_input)
    EditText chatMessageInput;
    @BindView(R.id.hwatch_text_face)
    ImageView hwatch_text_face;
    @BindView(R.id.hwatch_text_send)
    ImageView hwatch_text_send;
    @BindView(R.id.hwatch_fasong)
    LinearLayout hwatch_fasong;
    @BindView(R.id.hwatch_dianzan)
    Button hwatch_dianzan;
    @BindView(R.id.heartlayout_watch)
    HeartLayout mHeartLayoutWatch;
    @BindView(R.id.hwatch_yuyin)
    Button hwatch_yuyin;
    @BindView(R.id.hwatch_meiti)
    Button hwatch_meiti;
    @BindView(R.id.hwatch_danmu)
    Button hwatch_danmu;
    @BindView(R.id.hwatch_message)
    TextView hwatch_message;
    @BindView(R.id.more_groupface)
    RelativeLayout mInputMoreView;

    @BindView(R.id.hwatch_voice_leftll)
    LinearLayout hwatch_voice_leftll;
    @BindView(R.id.hwatch_voice_rightll)
    LinearLayout hwatch_voice_rightll;
    @BindView(R.id.imgset)
    ImageView imgset;
    @BindView(R.id.common_toolbar_back)
    RelativeLayout commonToolbarBack;
    @BindView(R.id.tv_Isshow)
    TextView tvIsshow;
    @BindView(R.id.relative_landtitle)
    RelativeLayout relativeLandtitle;
    @BindView(R.id.img_puase_center_play)
    ImageView imgPuaseCenterPlay;
    @BindView(R.id.relative_Isshow)
    RelativeLayout relativeIsshow;
    @BindView(R.id.recycler_comment)
    DRecyclerView recyclerComment;
    @BindView(R.id.recycler_comments)
    RecyclerView recycler_comments;
    @BindView(R.id.ll_outin)
    LinearLayout ll_outin;
    @BindView(R.id.iv_outin)
    ImageView iv_outin;
    @BindView(R.id.tv_outin)
    TextView tv_outin;
    @BindView(R.id.image_fengmian)
    ImageView imageFengmian;
    @BindView(R.id.landtitle)
    TextView landtitle;
    @BindView(R.id.landback)
    RelativeLayout landback;
    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    @BindView(R.id.relative_shade)
    RelativeLayout relativeShade;
    @BindView(R.id.tv_50)
    TextView tv_50;
    @BindView(R.id.tv_75)
    TextView tv_75;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_125)
    TextView tv_125;
    @BindView(R.id.tv_150)
    TextView tv_150;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_numpeople)
    TextView tvNumpeople;
    @BindView(R.id.tv_liveState)
    TextView tvLiveState;
    @BindView(R.id.relative_portrait)
    LinearLayout relativePortrait;
    @BindView(R.id.relative_spend)
    RelativeLayout relativeSpend;
    @BindView(R.id.relative_loading)
    RelativeLayout relativeLoading;
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.comments_miss)
    LinearLayout comments_miss;
    @BindView(R.id.comments_count)
    TextView comments_count;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.comments_ll)
    LinearLayout comments_ll;
    @BindView(R.id.linear_kehuduan)
    LinearLayout linear_kehuduan;
    @BindView(R.id.recycler_ll)
    LinearLayout recycler_ll;
    @BindView(R.id.view_linea)
    View viewlinea;
    @BindView(R.id.chat_miss)
    LinearLayout chat_miss;
    /**
     * Raw video size from onVideoSizeChanged; it stays 0 until the player reports a non-zero size,
     * and portVideoSize and LandVideoSize divide by these values.
     */
    int initWidth = 0;//视频宽
    int initHeight = 0;//视频高
    /**
     * Scaled size computed by portVideoSize or LandVideoSize; it is written there and not read
     * elsewhere in this class.
     */
    int endwidthSize = 0;//竖屏宽
    int endheightSize = 0;//竖屏高

    /**
     * Tracks whether the video block is expanded; the keyboard listener and the tv_Isshow toggle
     * flip it together with the label text.
     */
    boolean isShow = true;
    private boolean isOpenOrclear = true;//弹幕显示或者隐藏 默认是显示的
    private String expiration;//过期时间
    private String statusCode;
    /**
     * Set in initContent: true when state is 0 or 1, and passed to the chat adapter's constructor.
     */
    private boolean isAdmin = false;
    /**
     * Redraws one chat row when arg1 holds a position, or the whole list when arg1 is -1.
     * Message.obtain leaves arg1 at 0, so a message sent without setting it redraws row 0. The
     * voice code posts here with a 200 ms delay so the row repaints after playback state has
     * changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The adapter is created in initContent; a message that arrives before that is
            // dropped.
            if (mAdapter != null) {
                if (msg.arg1 != -1) {
                    // The "ss" payload lets the adapter do a partial rebind of the row instead of
                    // a full one.
                    mAdapter.notifyItemChanged(msg.arg1, "ss");
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Hands a full rebind of row arg1 to the thread this Handler was built on, which is the main
     * thread because the field is set up while the activity is constructed. Upload and save
     * callbacks use it after changing a row's send state.
     */
    public Handler handlerUIRefresh = new Handler() {
        public void handleMessage(Message msg) {
            if (msg != null) {
                mAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };
    /**
     * Scrolls the chat list to its last row for any message it receives.
     */
    public Handler handlerToBottom = new Handler() {
        public void handleMessage(Message msg) {
            if (msg != null) {
                endToBottom();
            }
        }
    };
    /**
     * Position in msgList of the voice row being played. isCustom sets it, and onMsgListSuccess
     * shifts it when older rows are prepended. The checks for "currentIndex != 0" treat 0 as "no
     * earlier row to redraw".
     */
    private int currentIndex = 0;
    /**
     * Receives playback progress from MediaPlayerVoice.playCur: arg1 is the current position, arg2
     * the total, obj the row position. It copies these into the adapter's static seek-bar fields
     * and redraws that row, so the row's seek bar binds from those shared values.
     */
    public Handler handlerCurtion = new Handler() {
        public void handleMessage(Message msg) {
            if (msg != null) {
                int oldPllition = (int) msg.obj;
                int max = msg.arg2;
                int current = msg.arg1;


                // Static fields: only one voice row shows progress at a time, and whichever row is
                // redrawn next reads these values.
                ChatLandLivetAdapter.seekBarMax = max;
                ChatLandLivetAdapter.seekBarCurProgress = current;
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(oldPllition);
                }
                String s = oldPllition + "-----" + ChatLandLivetAdapter.seekBarCurProgress / 1000;


            }
        }
    };

    /**
     * STS credentials, empty until getSecurityToken's response arrives. UpAliyunFile reads them
     * each time it builds a provider, so an upload started before the response gets empty
     * credentials.
     */
    private String securityToken = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    /**
     * Rows of the chat list, handed to ChatLandLivetAdapter in initContent. Voice playback,
     * deletion and position lookups all work by msId against this list.
     */
    List<MessageListBody> msgList = new ArrayList<MessageListBody>();
    /**
     * Voice messages in play order. isCustom indexes into it, oldIndex holds the index being
     * played, and both onMsgListSuccess and addMessageToList add to it.
     */
    List<MessageListBody> msgAudioList = new ArrayList<MessageListBody>();
    /**
     * True until the first history page has loaded; onMsgListSuccess then scrolls to the bottom
     * once and clears it.
     */
    private boolean isToBottom = true;
    /**
     * Number of playable voice rows prepended by a history load while a voice was playing. The
     * next isCustom step adds it to the index, because those rows pushed the current one further
     * down msgAudioList.
     */
    int addVoiceSize = 0;

    private LinearLayoutManager mLinearLayout1;
    private WindowManager.LayoutParams mLayoutParams;
    /**
     * Never assigned in this class, so it stays false; initplay passes it and its negation to the
     * MediaController constructor.
     */
    private boolean mIsLiveStreaming;
    private Window mWindow;
    private MediaController mediaController;
    private BrightnessHelper mBrightnessHelper;
    /**
     * Y position at ACTION_DOWN on the hold-to-talk button; ACTION_UP compares against it to
     * detect an upward swipe that cancels.
     */
    private float mStartRecordY;
    /**
     * Fixed-rate scheduler created in onStart that reports watch time every 20 s; onStop,
     * onDestroy and playback completion shut it down.
     */
    private ScheduledExecutorService serviceTime;
    /**
     * Multiplier for the periodic watch-time report: tick n reports n * 20 seconds. onStop resets
     * it to 1 when it shuts the scheduler down.
     */
    private int countNum = 1;
    TextView tvDuration;
    SeekBar mSeekbar;
    /**
     * String form of the msgAudioList index being played, or "-1" when nothing is. A tap on a
     * voice row compares its own index against it to decide between pause/resume and starting a
     * new track.
     */
    public volatile String oldIndex = "-1";
    /**
     * Mute flags. The "all" flag comes from isNoSpeak 1 or a socket "all" event, the self flag
     * from isNoSpeak 2 or a "sign" event. hwatch_message refuses to open the text box while either
     * one is set.
     */
    public boolean isAllSpeakState = false;
    public boolean isSelfSpeakState = false;
    /**
     * Set by the completion listener before it seeks back to 0. The next first-frame info callback
     * in replay mode pauses the player, so a replay rests at its start instead of looping.
     */
    private boolean isCompletion = false;
    int buttonsType = 0; //0-所有按钮不展示 1-展示输入框聊天框  2-展示音频录制框 3-展示媒体按钮框

    int voiceType = 0;//0-开始录音 1-录制中 2-录制完成
    private String filepath;
    /**
     * Length in whole seconds of the last finished recording, from onStop; sendRecord passes it as
     * the voice message duration.
     */
    private int clickTime;
    boolean curMoshi = true;//true-单次模式 false-持续模式
    /**
     * Becomes true once a recording passes 3000 ms. stopRecord keeps the file only when it is set
     * and otherwise cancels with a "too short" toast.
     */
    private boolean isCancelOrStop = false;

    /**
     * True while there is no usable socket. It starts true and only onOpen clears it; cancelSocket
     * and a failed send set it again. While it is true, sendSocketBase reconnects instead of
     * sending.
     */
    boolean isCancel = true;
    private ImageView downloadaudioerror;
    private ProgressBar progressBar;
    private ImageView failImage;
    private ImageView msgContentImage;
    private FragmentManager mFragmentManager;

    /**
     * Time of the last like that was broadcast; likes are sent over the socket at most once every
     * 3 seconds.
     */
    private long lastClickTime = 0;

    /**
     * Icons and backgrounds for ticker entries. Join lines take a matching index from both arrays;
     * leave lines use jinrus[3] and a fixed gray background.
     */
    int[] jinrus = {R.mipmap.danmu_jinru3, R.mipmap.danmu_jinru2, R.mipmap.danmu_jinru1, R.mipmap.danmu_jinru4};
    private int[] backs = {R.drawable.shape_live_danmu_blue, R.drawable.shape_live_danmu_red, R.drawable.shape_live_danmu_yellow};
    /**
     * Index in danmuList of the last entry shown; -1 before any. danmuList only grows, so each
     * entry is shown once, in arrival order.
     */
    int currentDanmu = -1;
    ArrayList<String> danmuList = new ArrayList<>();
    private Handler danmuHandler = new Handler();
    /**
     * Shows the next queued join/leave line every 3 seconds. It reposts itself whether or not
     * there was a new entry, so the loop runs from initView until onDestroy removes the handler's
     * callbacks. The ticker is hidden first, so a shown line disappears after 3 s when nothing new
     * is queued.
     */
    Runnable danmuRunnable = new Runnable() {
        @Override
        public void run() {
            ll_outin.setVisibility(View.GONE);
            if (danmuList.size() > currentDanmu + 1) {
                currentDanmu = currentDanmu + 1;
                String s = danmuList.get(currentDanmu);
                tv_outin.setText(s);
                if (s.contains("进入了直播间")) {
                    Random ran = new Random();
                    // nextInt(backs.length - 1) is nextInt(2), so the index is 0 or 1, and the
                    // same index picks both the icon and the background.
                    int s2 = ran.nextInt(backs.length - 1);

                    iv_outin.setImageResource(jinrus[s2]);
                    ll_outin.setBackgroundResource(backs[s2]);
                } else {
                    iv_outin.setImageResource(jinrus[3]);
                    ll_outin.setBackgroundResource(R.drawable.shape_live_danmu_grayab);
                }

                ll_outin.setVisibility(View.VISIBLE);
                // inAnimation slides the ticker in from 1500 px to the right over 800 ms; it is
                // built in initView, which runs before the first post fires.
                inAnimation.start();
            }
            danmuHandler.postDelayed(danmuRunnable, 3000);

        }
    };
    private AudioManager mAudioManager;
    /**
     * maxVolume comes from initView, oldVolume and oldProgress are snapshots taken in onDown, and
     * newProgress is the seek indicator value in 0..100. The gestures compute their new value from
     * the snapshot plus the drag distance, not from the previous move event.
     */
    private int maxVolume = 0;
    private int oldVolume = 0;
    private int newProgress = 0;
    private int oldProgress = 0;
    /**
     * Window brightness in 0..1. A window that follows the system setting reports -1, and onDown
     * then replaces it with the system value divided by 255.
     */
    private float brightness = 1.f;
    private int mSurfaceWidth = 0, mSurfaceHeight = 0;

    /**
     * These fields are filled from intent extras under the quoted keys. state 0 or 1 takes the
     * live path (rtmp stream, cover and buffering views); state 2 takes the replay path
     * (replayurl, speed menu, viewer count).
     */
    @Autowired("liveID")
    int liveid;
    @Autowired("state")
    int state;
    @Autowired("hls")
    String hls;
    @Autowired("hdl")
    String hdl;
    @Autowired("rtmp")
    String rtmp;
    @Autowired("replayurl")
    String videoPath;
    @Autowired("groupid")
    String groupid;
    @Autowired("groupname")
    String groupname;
    /**
     * taskId and tiId are copied into every watch-time report built by upData.
     */
    @Autowired("taskId")
    int taskId;
    @Autowired("tiId")
    int tiId;
    /**
     * isHelp == 1 or liIsSpeaker == 1 marks a host-side user: that user gets the voice and media
     * buttons and the end-session button, sends chat messages instead of barrage feedback, and
     * ignores mute and incoming comment events.
     */
    @Autowired("isHelp")
    int isHelp;
    @Autowired("liLogo")
    String lilogo;
    /**
     * isNoSpeak 1 starts the screen in all-muted mode and 2 in self-muted mode; any other value
     * leaves sending enabled.
     */
    @Autowired("isNoSpeak")
    int isNoSpeak;
    @Autowired("liIsSpeaker")
    int liIsSpeaker;
    @Autowired("username")
    String username;

    private String memberId;
    private String memberName;
    private String userName;
    private String userheadpic;
    /**
     * Server id returned by the last successful save; onSuccess writes it into the row and
     * broadcasts it.
     */
    private int urlMsgId;
    private ObjectAnimator inAnimation;
    SoFaceFragment mFaceFragment;
    private LandLiveCommentAdapter commentAdapter;
    private BarrageLandLiveAdapter barrageAdapter;
    List<FeelListBean.ResultBean.RemarkListBean> listWorklist = new ArrayList<>();
    private ChatLandLivetAdapter mAdapter;
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Count of onStart calls minus onStop calls. onStart acts only when it reaches 1 and onStop
     * only when it returns to 0, so watch tracking starts and stops once per visible period.
     */
    private int mFinalCount;
    /**
     * Built in initView(View) without being added to any layout; only its base time is used, to
     * measure seconds watched for the final report.
     */
    private Chronometer chronometer;
    /**
     * Only what == 3 acts. In replay mode, right after a completion, it pauses the player and
     * hides the controller. The other cases only build a log string.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            String s = "OnInfo, what = " + what + ", extra = " + extra;
            switch (what) {
                case 3:
                    // 首帧视频渲染
                    if (state == 2 && isCompletion) {
                        isCompletion = false;
                        if (mVideoView != null) {
                            mVideoView.pause();
                            mediaController.hide();
                        }
                    }
                    s = "First video render time: " + extra + "ms";
                    break;
                case 10001:
                    s = "Rotation changed: " + extra;
                    break;
                case 10002:
                    s = "First audio render time: " + extra + "ms";
                    break;
                case 10003:
                    s = "Gop Time: " + extra;
                    break;
                case 10004:
                    s = "video frame rendering, ts = " + extra;
                    break;
                case 10005:
                    s = "audio frame rendering, ts = " + extra;
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Code -2 releases and rebuilds the player through initplay; code -3 returns false; every
     * other code returns true.
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            String s = "Error happened, errorCode = " + errorCode;
            switch (errorCode) {
                case -3:
                    return false;
                case -2:
                    release();
                    initplay();
                    break;
            }
            return true;
        }
    };
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
        }
    };

    private PLOnSeekCompleteListener mOnSeekCompleteListener = new PLOnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
        }
    };

    /**
     * End of playback: stops the periodic reports, sends a final report of the seconds since the
     * chronometer base with isend 1, then restarts from 0 with isCompletion set, so the info
     * listener pauses on the first frame.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            if (serviceTime != null) {
                serviceTime.shutdown();
            }
            if (chronometer != null) {
                chronometer.stop();
                // Example: base at 1 000 000 ms elapsed, completion at 1 125 400 ms gives 125
                // seconds.
                int s = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                String hms = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                upData(s, hms, 1);

            }
            isCompletion = true;
            if (mVideoView != null) {
                mVideoView.start();
                mVideoView.seekTo(0);
            }
        }
    };
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            String s = "onBufferingUpdate: " + percent;
        }
    };
    /**
     * Stores the reported size and re-lays out the video box for the current orientation. Zero
     * sizes are ignored, which keeps the layout methods from dividing by zero.
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            String  s = "width:" + width + "-------Height:" + height;
            if (width == 0 || height == 0) {
                return;
            }
            initWidth = width;
            initHeight = height;
            if (MediaController.isLand) {
                LandVideoSize();
            } else {
                portVideoSize();
            }
        }
    };

    final Handler mHandler = new Handler();
    /**
     * Sends a socket heartbeat (type -1) every 20 seconds; the first run is posted 20 s after
     * initView(View), and onDestroy removes it.
     */
    Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartMessage();
            mHandler.postDelayed(this, 20 * 1000);
        }
    };

    /**
     * AutoSize adaptation for this screen is based on height rather than width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Design height in dp that AutoSize scales this screen against.
        return 667;
    }

    /**
     * Current socket, assigned on a background thread in webSocket() and cleared by cancelSocket;
     * sendSocketBase treats null as "reconnect first".
     */
    WebSocket webSocket;

    @Override
    public int bindLayout() {
        return R.layout.activity_cshwatch;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected ChatMessagePresenter createPresenter() {
        return new ChatMessagePresenter(this);
    }

    /**
     * Startup order matters: the static adapter fields are reset before the adapter exists;
     * initView() creates the recorder and animation; initContent creates mAdapter, which the list
     * load and the touch listeners use; the token request and the socket start before any message
     * is sent.
     */
    @Override
    public void initView(View view) {
        // the extras named by the @Autowired fields
        MediaController.isLand = false;
        // These MediaController statics are shared across screens, so each entry forces portrait
        // mode and a fresh first show.
        MediaController.isfirstShow = true;
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
        memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        memberName = ExamAdminApplication.sharedPreferences.readMEMBERNAME();
        userName = ExamAdminApplication.sharedPreferences.readUSERNAME();
        userheadpic = ExamAdminApplication.sharedPreferences.readHEADIMG();
        // Static playback fields shared with the adapter; clearing them stops a previous screen's
        // playing row from being drawn as active here.
        ChatLandLivetAdapter.playingPosition = -1;
        ChatLandLivetAdapter.seekBarMax = 0;
        ChatLandLivetAdapter.seekBarCurProgress = 0;
        initLiveView();
        initView();
        initContent();
        getSecurityToken();
        webSocket();
        // First history load. The anchor is 0 and the page size 10000, whereas onRefresh passes
        // the oldest msId and a page size of 10.
        mPresenter.getAudioMsgList(liveid, 1, 0, 10000, -2, memberId);
        //资料请求
        selectCommentListquest(true);
        //评论
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        recycler_comments.setLayoutManager(new LinearLayoutManager(this));
        resetAdapter();

        if (isNoSpeak == 1) {
            OpenNoSpeak();
            isAllSpeakState = true;
        } else if (isNoSpeak == 2) {
            OpenNoSpeak();
            isSelfSpeakState = true;
        } else {
            CloseNoSpeak();
        }
        // Keyboard shown collapses the video and opens the text row; keyboard hidden restores the
        // video. Both call reset, so any recording in progress is cancelled and the voice and
        // media panels close.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                String s = "键盘隐藏 高度" + height;

                isShow = true;
                mediaController.show();
                relativeIsshow.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.VISIBLE);
                mHeartLayoutWatch.setVisibility(View.VISIBLE);
                tvIsshow.setText("收起");

                reset();


            }

            @Override
            public void keyBoardShow(int height) {
                String s = "键盘显示 高度" + height;

                isShow = false;
                mediaController.hide();
                relativeIsshow.setVisibility(View.GONE);
                mVideoView.setVisibility(View.GONE);

                mHeartLayoutWatch.setVisibility(View.GONE);

                tvIsshow.setText("展开");

                reset();
                linear_kehuduan.setVisibility(View.GONE);
                hwatch_textll.setVisibility(View.VISIBLE);

            }
        });
        // Starts the heartbeat loop; it keeps reposting itself until onDestroy.
        mHandler.postDelayed(heartbeatRunnable, 20 * 1000);


        // chat_miss is a tap-catcher that is visible only while a panel is open (buttonsType !=
        // 0); tapping it closes the panel and the keyboard.
        chat_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CsUtil.e("列表点击");
                if (buttonsType != 0) {
                    reset();
                    buttonsType = 0;
                    chat_miss.setVisibility(View.GONE);
                    hideSoftKeyboard(chatMessageInput);
                }

            }
        });

        // Shows the "go to playing" button only while a voice row is playing and lies outside the
        // visible range. Returning false leaves the touch to the list's normal scrolling.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {

                    //获取可视的第一个view
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = llm.findFirstVisibleItemPosition();
                    //获取可视的最后一个view
                    int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
                    if (ChatLandLivetAdapter.playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else if (ChatLandLivetAdapter.playingPosition >= lastItemPosition && ChatLandLivetAdapter.playingPosition <= lastVisibleItemPosition) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        butGolocation.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        // Same visibility rule as the touch listener, checked on every scroll step so the button
        // tracks the list.
        mRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {


                    //获取可视的第一个view
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = llm.findFirstVisibleItemPosition();
                    //获取可视的最后一个view
                    int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
                    if (ChatLandLivetAdapter.playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else if (ChatLandLivetAdapter.playingPosition >= lastItemPosition && ChatLandLivetAdapter.playingPosition <= lastVisibleItemPosition) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        butGolocation.setVisibility(View.VISIBLE);
                    }
                }


            }
        });

        InputFilter filter = new InputFilter() {

            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
            Pattern pattern1 = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                Matcher matcher = pattern.matcher(source);
                Matcher matcher1 = pattern1.matcher(source);
                if (matcher.find() || matcher1.find()) {
                    Toast.makeText(mContext, "非法字符", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };


        // The chronometer is started here and its base is never reset in this class, so every
        // final report counts from this moment.
        chronometer = new Chronometer(this);
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // Reports an in/out record with type 1 on entry; onKeyDown sends type 2 when back leaves
        // landscape. liveid -1 skips the report.
        if (liveid != -1) {
            getrecordinout(liveid, ExamAdminApplication.sharedPreferences.readMemberId(), 1);
        }


    }

    /**
     * The live path attaches the cover and buffering views to the player before initplay starts
     * it; replay leaves them detached.
     */
    @Override
    public void initDataAfter() {

        if (state == 1 || state == 0) {
            mVideoView.setCoverView(CoverView);
            mVideoView.setBufferingIndicator(loadingView);
        }
        initplay();
    }

    /**
     * Wires every button to widgetClick, except the hold-to-talk button, which needs raw touch
     * events. The recorder listener registered here relies on initView() having already created
     * mAudioRecoderUtils.
     */
    @Override
    public void setListener() {
        hwatch_message.setOnClickListener(this);
        hwatch_yuyin.setOnClickListener(this);
        hwatch_meiti.setOnClickListener(this);
        hwatch_danmu.setOnClickListener(this);
        hwatch_dianzan.setOnClickListener(this);
        hwatch_fasong.setOnClickListener(this);
        hwatch_text_face.setVisibility(View.GONE);

        hwatch_text_send.setOnClickListener(this);
        hwatch_media_picb.setOnClickListener(this);
        hwatch_media_shib.setOnClickListener(this);
        hwatch_voice_startb.setOnClickListener(this);
        hwatch_voice_tingb.setOnClickListener(this);
        // Hold-to-talk. In single mode (curMoshi true) the first release only switches to
        // continuous mode. In continuous mode, pressing starts recording and releasing stops it,
        // unless the finger moved more than 100 px upward, which cancels. Returning false lets the
        // button's own press handling continue.
        hwatch_voice_longb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Recording starts on press only in continuous mode and only from the idle
                        // state, so presses during a recording or after a finished take are
                        // ignored.
                        if (!curMoshi && voiceType == 0) {
                            startRecord();
                        }
                        mStartRecordY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        if (curMoshi && voiceType == 0) {
                            curMoshi = false;
                        } else if (!curMoshi && voiceType == 1) {
                            // Y grows downward, so moving up gives a negative difference. Example:
                            // press at y = 300, release at y = 150 gives -150, which cancels;
                            // release at y = 250 gives -50, which stops and keeps the take.
                            if ((event.getY() - mStartRecordY) < -100) {
                                ToastUtils.showToast(mContext, "取消录制");
                                mAudioRecoderUtils.cancelRecord();
                            } else {
                                stopRecord();
                            }

                        }
                        changeVoice();
                        break;
                }
                return false;
            }
        });

        // Recorder callbacks. onUpdate gives elapsed milliseconds and drives the tip text and the
        // time limits; onStop and onCancel move the voice panel to the finished or idle state.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                // Recordings of 3000 ms or less are discarded by stopRecord.
                if (time > 3000) {
                    isCancelOrStop = true;
                }
                // Integer division: 59 999 ms gives 59 and keeps recording; 60 000 ms gives 60 and
                // stops. Example: 45 300 ms shows "45s/60s".
                if (time / 1000 > 59) {
                    stopRecord();
                } else {
                    String s = "<font color='#FF9D12'> " + time / 1000 + "s</font>/60s";
                    if (!curMoshi) {
                        s = s + "，上划可取消";
                    }
                    hwatch_voice_tips.setText(Html.fromHtml(s));
                }

            }

            @Override
            public void onStop(String filePath, long time) {
                // Reset so the next recording must again pass 3 seconds before it can be kept.
                isCancelOrStop = false;
                voiceType = 2;
                changeVoice();
                hwatch_voice_tips.setText("本次共录制" + time / 1000 + "s");
                // filePath and clickTime are what sendRecord and the listen button use later; they
                // stay set until the next recording finishes.
                filepath = filePath;
                clickTime = (int) (time / 1000);

            }

            @Override
            public void onCancel() {
                voiceType = 0;
                changeVoice();

            }
        });


        imgClose.setOnClickListener(this);

        landback.setOnClickListener(this);
        tv_150.setOnClickListener(this);
        tv_125.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_50.setOnClickListener(this);
        tv_75.setOnClickListener(this);
        butGolocation.setOnClickListener(this);
        imgset.setOnClickListener(this);
        commonToolbarBack.setOnClickListener(this);
        tvIsshow.setOnClickListener(this);
        imgPuaseCenterPlay.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        rl_show.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        comments_miss.setOnClickListener(this);
    }

    /**
     * Central click dispatch for every view registered in setListener.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // Confirmation before ending the session; only the right button calls endAudio,
                // which finishes the screen when the server answers with code 200.
                BaseDialog setdialog = new BaseDialog(this);
                setdialog.setTextTv("是否确认结束直播");
                setdialog.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setdialog.dissmiss();
                    }
                }, "取消", "#333333");
                setdialog.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endAudio(liveid + "");
                        setdialog.dissmiss();
                    }
                }, "确定", "#333333");
                setdialog.show();


                break;
            case R.id.comments_miss:
                comments_ll.setVisibility(View.GONE);
                break;
            case R.id.recycler_comment:
                comments_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.but_golocation:
                ScrollLocation();
                break;
            // Leaving landscape: refreshes the barrage lists, drops fullscreen, restores the 200
            // dp portrait box and forces portrait orientation. onConfigurationChanged then
            // re-sizes the video.
            case R.id.landback:
                if (listWorklist != null && recyclerComment != null) {
                    resetAdapter();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                relativeLandtitle.setVisibility(View.GONE);
                initLiveView();
                mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                MediaController.isLand = false;
                break;
            case R.id.tv_close:
                relativeShade.setVisibility(View.GONE);
                break;
            case R.id.tv_50:
                // Each speed entry sets the rate, highlights its own label green, whites out the
                // rest and updates the speed button text; tv_Speed reopens this menu.
                mVideoView.setPlaySpeed(0.5f);
                tv_1.setTextColor(Color.parseColor("#FFFFFF"));
                tv_50.setTextColor(Color.parseColor("#5CC04F"));
                tv_75.setTextColor(Color.parseColor("#FFFFFF"));
                tv_125.setTextColor(Color.parseColor("#FFFFFF"));
                tv_150.setTextColor(Color.parseColor("#FFFFFF"));
                tvSpeed.setText("倍速0.50");
                break;
            case R.id.tv_75:
                mVideoView.setPlaySpeed(0.75f);
                tv_1.setTextColor(Color.parseColor("#FFFFFF"));
                tv_50.setTextColor(Color.parseColor("#FFFFFF"));
                tv_75.setTextColor(Color.parseColor("#5CC04F"));
                tv_125.setTextColor(Color.parseColor("#FFFFFF"));
                tv_150.setTextColor(Color.parseColor("#FFFFFF"));
                tvSpeed.setText("倍速0.75");
                break;
            case R.id.tv_1:
                mVideoView.setPlaySpeed(1);
                tv_1.setTextColor(Color.parseColor("#5CC04F"));
                tv_50.setTextColor(Color.parseColor("#FFFFFF"));
                tv_75.setTextColor(Color.parseColor("#FFFFFF"));
                tv_125.setTextColor(Color.parseColor("#FFFFFF"));
                tv_150.setTextColor(Color.parseColor("#FFFFFF"));
                tvSpeed.setText("倍速1.00");
                break;
            case R.id.tv_125:
                mVideoView.setPlaySpeed(1.25f);
                tv_1.setTextColor(Color.parseColor("#FFFFFF"));
                tv_50.setTextColor(Color.parseColor("#FFFFFF"));
                tv_75.setTextColor(Color.parseColor("#FFFFFF"));
                tv_125.setTextColor(Color.parseColor("#5CC04F"));
                tv_150.setTextColor(Color.parseColor("#FFFFFF"));
                tvSpeed.setText("倍速1.25");
                break;
            case R.id.tv_150:
                mVideoView.setPlaySpeed(1.5f);
                tv_1.setTextColor(Color.parseColor("#FFFFFF"));
                tv_50.setTextColor(Color.parseColor("#FFFFFF"));
                tv_75.setTextColor(Color.parseColor("#FFFFFF"));
                tv_125.setTextColor(Color.parseColor("#FFFFFF"));
                tv_150.setTextColor(Color.parseColor("#5CC04F"));
                tvSpeed.setText("倍速1.50");
                break;
            case R.id.tv_Speed:
                relativeShade.setVisibility(View.VISIBLE);
                // The 1.00 label is highlighted only when the current text reads 1.00; the other
                // speeds were highlighted when they were chosen.
                if (tvSpeed.getText().toString().equals("倍速1.00")) {
                    tv_1.setTextColor(Color.parseColor("#5CC04F"));
                }
                break;
            case R.id.img_puase_center_play:
                if (mVideoView != null) {
                    mVideoView.start();
                }
                imgPuaseCenterPlay.setVisibility(View.GONE);
                imageFengmian.setVisibility(View.GONE);
                break;
            // Collapses or expands the video block. A collapsed block also hides the video view
            // and the heart layout, and the label text flips between the two states.
            case R.id.tv_Isshow:
                if (isShow) {
                    mediaController.hide();
                    isShow = false;
                    relativeIsshow.setVisibility(View.GONE);

                    mVideoView.setVisibility(View.GONE);

                    mHeartLayoutWatch.setVisibility(View.GONE);
                    tvIsshow.setText("展开");
                } else {
                    isShow = true;
                    mediaController.show();
                    relativeIsshow.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.VISIBLE);
                    mHeartLayoutWatch.setVisibility(View.VISIBLE);
                    tvIsshow.setText("收起");
                }
                break;
            case R.id.common_toolbar_back:
                finish();
                break;
            case R.id.imgset:

                // The settings dialog gets mode 1 for host-side users and 2 for viewers, plus the
                // current all-mute state.
                if (isHelp == 1 || liIsSpeaker == 1) {
                    LandVideoSetDialog setDialog = new LandVideoSetDialog(this, liveid + "", 1, isAllSpeakState, "1", state);
                } else {
                    LandVideoSetDialog setDialog = new LandVideoSetDialog(this, liveid + "", 2, isAllSpeakState, "1", state);
                }

                break;
            case R.id.relative_Isshow:
                // In replay, hide followed by show restarts the controller's visible period.
                if (state == 2) {
                    mediaController.hide();
                    mediaController.show();
                }
                break;
            case R.id.rl_show:
                if (MediaController.isLand) {
                    rl_show.setClickable(true);
                    rl_show.setEnabled(true);
                    if (mediaController != null) {
                        if (!mediaController.isShowing()) {
                            mediaController.show();


                        } else {
                            mediaController.show();
                        }
                    }
                } else {
                    mVideoView.setEnabled(true);
                    mVideoView.setClickable(true);

                }
                break;
            // Toggles the text box. A second tap closes it. While either mute flag is set, it
            // shows a toast instead of opening.
            case R.id.hwatch_message:
                reset();
                if (buttonsType != 1) {
                    if (!isAllSpeakState && !isSelfSpeakState) {
                        buttonsType = 1;
                        chat_miss.setVisibility(View.VISIBLE);
                        showSoftInputFromWindow(chatMessageInput);

                    } else {
                        if (isAllSpeakState) {
                            ToastUtils.showToast("已开启全员禁言");
                        } else if (isSelfSpeakState) {
                            ToastUtils.showToast("您已被禁言");
                        }
                    }

                } else {

                    buttonsType = 0;
                    chat_miss.setVisibility(View.GONE);
                    hideSoftKeyboard(chatMessageInput);
                }
                break;
            case R.id.hwatch_yuyin:
                // The voice panel opens only after RECORD_AUDIO is granted; a denied permission
                // leaves the panel unchanged.
                RxPermissions rxPermissions3 = new RxPermissions(CsHWatchActivity.this);
                rxPermissions3.requestEach("android.permission.RECORD_AUDIO")
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.getGranted()) {
                                    hwatch_voice_tips.setText("点击开始录音");
                                    reset();
                                    // Opening the voice panel resets voiceType to 0, so a finished
                                    // but unsent recording is no longer offered.
                                    if (buttonsType != 2) {
                                        buttonsType = 2;
                                        chat_miss.setVisibility(View.VISIBLE);
                                        hwatch_voicell.setVisibility(View.VISIBLE);
                                        hwatch_yuyin.setBackgroundResource(R.mipmap.hwatch_yuyin_blue);
                                        hideSoftKeyboard(chatMessageInput);
                                        voiceType = 0;
                                        changeVoice();

                                    } else {
                                        buttonsType = 0;
                                        chat_miss.setVisibility(View.GONE);
                                    }
                                } else if (permission.getShouldShowRequestPermissionRationale()) {
                                    // Denied permission without ask never again
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                }
                            }

                        });
                break;
            case R.id.hwatch_meiti:
                // Toggles the media panel; reset() runs first, so the voice panel and the keyboard
                // close.
                reset();
                if (buttonsType != 3) {
                    buttonsType = 3;
                    chat_miss.setVisibility(View.VISIBLE);
                    hwatch_mediall.setVisibility(View.VISIBLE);
                    hwatch_meiti.setBackgroundResource(R.mipmap.hwatch_meiti_blue);
                    hideSoftKeyboard(chatMessageInput);
                } else {
                    buttonsType = 0;
                    chat_miss.setVisibility(View.GONE);
                }
                break;
            case R.id.hwatch_danmu:
                // Shows or hides the barrage list; incoming feedback still lands in listWorklist
                // while it is hidden.
                if (isOpenOrclear) {
                    //隐藏弹幕
                    isOpenOrclear = false;
                    hwatch_danmu.setBackgroundResource(R.mipmap.hwatch_danmu);
                    recyclerComment.setVisibility(View.GONE);
                } else {
                    isOpenOrclear = true;
                    hwatch_danmu.setBackgroundResource(R.mipmap.hwatch_danmu_blue);
                    recyclerComment.setVisibility(View.VISIBLE);
                }
                break;
            // Local hearts always fly, 6 per tap, but the socket like goes out at most once per 3
            // s. Example: taps at 0 s, 1 s and 4 s send at 0 s and 4 s only.
            case R.id.hwatch_dianzan:
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                if (currentTimeMillis - lastClickTime > 3 * 1000) {
                    lastClickTime = currentTimeMillis;
                    sendGiftMessage();
                }
                if (mHeartLayoutWatch != null) {
                    for (int i = 0; i < 6; i++) {
                        mHeartLayoutWatch.addFavor();
                    }
                }
                break;
            case R.id.hwatch_media_picb:
                selectVideoOrPhoto(1);
                break;
            case R.id.hwatch_media_shib:
                selectVideoOrPhoto(2);
                break;
            // Start button by state. From finished (2) it returns to idle, discarding the take for
            // re-recording. In single mode it starts from idle and stops from recording. In
            // continuous mode, tapping while idle switches back to single mode.
            case R.id.hwatch_voice_startb:
                if (voiceType == 2) {
                    voiceType = 0;
                } else {
                    if (curMoshi) {
                        if (voiceType == 0) {
                            startRecord();
                        } else if (voiceType == 1) {
                            stopRecord();
                        }
                    } else {
                        if (voiceType == 0) {
                            curMoshi = true;
                        }
                    }
                }

                changeVoice();
                break;
            case R.id.hwatch_voice_tingb:
                // Listen button: stops the preview if it is playing, otherwise plays the last
                // recorded file and restores the icon when playback completes.
                if (AudioPlayer.getInstance().isPlaying()) {
                    hwatch_voice_tingb.setBackgroundResource(R.mipmap.hwatch_voice_shiting);
                    AudioPlayer.getInstance().stopPlay();
                } else {
                    hwatch_voice_tingb.setBackgroundResource(R.mipmap.hwatch_voice_ting);
                    AudioPlayer.getInstance().startPlay(filepath, new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            hwatch_voice_tingb.setBackgroundResource(R.mipmap.hwatch_voice_shiting);
                        }

                        @Override
                        public void playCur(int time, int totoltime) {

                        }
                    });
                }
                break;
            // Sends the finished recording and closes the panel; the send button is shown only in
            // state 2, after onStop has set filepath.
            case R.id.hwatch_fasong:
                sendRecord();
                reset();
                buttonsType = 0;
                chat_miss.setVisibility(View.GONE);
                break;
            // Blank input is rejected. Viewers post through saveDanmu, which stores feedback and
            // then broadcasts it; host-side users send a chat message through sendTextMsg. The box
            // is cleared at once, before either request finishes.
            case R.id.hwatch_text_send:
                if (chatMessageInput != null) {
                    String trim = chatMessageInput.getText().toString().trim();
                    if (trim.equals("")) {
                        ToastUtils.showToast(mContext, "请输入要发送的内容");
                        return;
                    }
                    if (isHelp != 1 && liIsSpeaker != 1) {
                        saveDanmu(trim);
                    } else {
                        sendTextMsg(trim);
                    }
                    chatMessageInput.setText("");

                }
                break;

        }
    }

    /**
     * Sets up playback source and role-dependent buttons. For live states the rtmp URL replaces
     * videoPath; replay keeps the replayurl extra. It also starts the ticker loop and creates the
     * recorder, which setListener and reset need.
     */
    public void initView() {
        // Slides the ticker from 1500 px right of its place to 0 over 800 ms.
        inAnimation = ObjectAnimator.ofFloat(ll_outin, "translationX", 1500, 0);
        inAnimation.setDuration(800);
        danmuHandler.postDelayed(danmuRunnable, 3000);
        if (state == 1 || state == 0) {
            videoPath = rtmp;
            relativeSpend.setVisibility(View.GONE);
            tvLiveState.setText("直播中");
            loadingView.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            imgClose.setVisibility(View.GONE);
            tvNumpeople.setVisibility(View.VISIBLE);
            relativeSpend.setVisibility(View.VISIBLE);
            tvLiveState.setText("回放");
            CoverView.setVisibility(View.GONE);
            relativeLoading.setVisibility(View.GONE);
        }


        videoGestureRelativeLayout.setVideoGestureListener(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);      //获取系统最大音量

        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        // 获得窗体布局参数
        mLayoutParams = mWindow.getAttributes();
        // Captures the window's brightness; onDown refreshes it on each gesture.
        brightness = mLayoutParams.screenBrightness;

        msgList.clear();
        msgAudioList.clear();
        // Host-side users get voice and media sending instead of likes, and the end-session button
        // only while the session is live.
        if (isHelp == 1 || liIsSpeaker == 1) {
            hwatch_yuyin.setVisibility(View.VISIBLE);
            hwatch_meiti.setVisibility(View.VISIBLE);
            hwatch_dianzan.setVisibility(View.GONE);
            if (state != 2) {
                imgClose.setVisibility(View.VISIBLE);
            }
        } else {
            hwatch_yuyin.setVisibility(View.GONE);
            hwatch_meiti.setVisibility(View.GONE);
            hwatch_dianzan.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.GONE);
        }

        commonToolbarTitle.setText(groupname);
        landtitle.setText(groupname);
        mAudioRecoderUtils = new AudioRecoderUtils();
    }

    public void CloseNoSpeak() {
        hideSoftKeyboard(chatMessageInput);
        hwatch_message.setText("你的想法...");
    }

    public void OpenNoSpeak() {
        hideSoftKeyboard(chatMessageInput);
        hwatch_message.setText("禁言中");
    }

    /**
     * Portrait video box: full display width, 200 dp tall. portVideoSize then shrinks the height
     * to match the video's aspect ratio.
     */
    public void initLiveView() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        if (relativeIsshow != null) {
            ViewGroup.LayoutParams linearParams = relativeIsshow.getLayoutParams();
            linearParams.width = width;

            double height = Util.dip2px(mContext, 200);
            linearParams.height = (int) height;
            relativeIsshow.setLayoutParams(linearParams);
        }


    }

    /**
     * When the list's bottom edge moves up (for example when the keyboard opens), it scrolls to
     * the last row after layout. Posting waits until the new height is applied.
     */
    private void initChatUi() {
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {

                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(
                                        mAdapter.getItemCount() - 1);

                            }
                        }
                    });
                }
            }
        });


    }

    /**
     * Creates the chat adapter over msgList and the list's layout manager. Change animations are
     * turned off and the change duration set to 0, so the frequent single-row redraws from voice
     * progress do not flicker.
     */
    protected void initContent() {
        if (state == 1 || state == 0) {
            isAdmin = true;
        } else {
            isAdmin = false;
        }
        mAdapter = new ChatLandLivetAdapter(this, msgList, isAdmin, username);
        RecyclerView.ItemAnimator itemAnimator = mRvChat.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRvChat.getItemAnimator().setChangeDuration(0);

        mLinearLayout1 = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLinearLayout1);
        mRvChat.setAdapter(mAdapter);
        //添加下拉刷新事件
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        // Per-row child clicks: delete, revoke, resend and content taps. Positions come from the
        // click and index the adapter's data, so a list that changes while a dialog is open can
        // shift which row is acted on.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBody listBody = (MessageListBody) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.message_delete:
                        BaseDialog setdialog = new BaseDialog(CsHWatchActivity.this);
                        setdialog.setTextTv("是否确认删除此消息");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss();
                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delete removes the row from the local database and the list
                                // only; nothing is sent to the server or the socket.
                                MessageListDBGreenDaoManager.getInstance(CsHWatchActivity.this).deleteMyUpLoad(listBody);
                                msgList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                // Rebinds the rows after the removed one so their positions stay
                                // current for later clicks.
                                mAdapter.notifyItemRangeChanged(position, msgList.size() - position);
                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog.show();
                        break;
                    case R.id.message_revoke:
                        BaseDialog setdialog1 = new BaseDialog(CsHWatchActivity.this);
                        setdialog1.setTextTv("是否确认撤回此消息");
                        setdialog1.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog1.dissmiss();
                            }
                        }, "取消", "#333333");
                        setdialog1.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Revoke asks the server through the presenter; onRevokeSuccess
                                // then broadcasts a socket "delete", and every client, this one
                                // included, removes the row in parseMessage.
                                mPresenter.delMessage(Integer.parseInt(listBody.getMsId()), position);
                                setdialog1.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog1.show();
                        break;
                    case R.id.chat_item_fail:
                        BaseDialog setdialog2 = new BaseDialog(CsHWatchActivity.this);
                        setdialog2.setTextTv("是否重新发送此消息");
                        setdialog2.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog2.dissmiss();
                            }
                        }, "取消", "#333333");
                        setdialog2.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAdapter.getItem(position).setSendmsgState(3);//发送中
                                mAdapter.notifyItemChanged(position);
                                // A text message is saved again directly. Other types re-upload
                                // from getMsContent, which for an unsent message holds the local
                                // file path.
                                if (listBody.getMsMsgtype() == 0) {
                                    mPresenter.saveAudioMsg(0, 1, listBody.getMsContent(), 0, liveid + "", memberId, memberName, userheadpic, listBody);
                                } else {
                                    UpAliyunFile(listBody.getMsContent(), listBody, position);
                                }
                                setdialog2.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog2.show();
                        break;
                    // Content tap: voice rows play or pause, image rows open the photo viewer and
                    // video rows the video player, each with the message content as its URL.
                    case R.id.msg_content_ll://每项布局的点击事件

                        if (listBody.getMsMsgtype() == 1) {//语音

                            // Playback is blocked while recording so the two don't share audio at
                            // once.
                            if (mAudioRecoderUtils.IsRecoder()) {
                                ToastUtils.showToast(mContext, "正在录音中，禁止播放");
                                return;
                            }
                            // Views from the tapped row are kept in fields so isCustom and
                            // downloadFile can update that row's progress and error state.
                            progressBar = view.findViewById(R.id.message_sending_pbdownload);
                            downloadaudioerror = view.findViewById(R.id.message_status_iv);

                            ivAudioicon = view.findViewById(R.id.ivAudioicon);
                            tvDuration = view.findViewById(R.id.tvDuration);
                            // The seek bar is captured from the first tapped row only and is not
                            // replaced afterwards.
                            if (mSeekbar == null) {
                                mSeekbar = view.findViewById(R.id.pro);
                            }
                            // Matches the tapped row to its position in msgAudioList by msId; a
                            // row that isn't in that list does nothing.
                            for (int i = 0; i < msgAudioList.size(); i++) {
                                if (listBody.getMsId().equals(msgAudioList.get(i).getMsId())) {

                                    String s = currentIndex + "-----" + position + "&&&&&&&&&&&&&&&&&" + i;
                                    // Tapping the row that is already current toggles pause and
                                    // resume instead of restarting it. On pause, the duration
                                    // label shows the total length in seconds from the shared
                                    // seek-bar maximum.
                                    if (oldIndex.equals("" + i)) {
                                        if (MediaPlayerVoice.getInstance().getMediaPlayer().isPlaying()) {
                                            MediaPlayerVoice.getInstance().PauseSeekPlayRecord();
                                            if (tvDuration != null) {
                                                tvDuration.setText(ChatLandLivetAdapter.seekBarMax / 1000 + "s");
                                            }
                                            if (ivAudioicon != null) {
                                                ivAudioicon.setImageResource(R.drawable.voice_kaishibofang);
                                            }

                                        } else {
                                            MediaPlayerVoice.getInstance().onRestartPlayRecord();

                                        }
                                        return;
                                    }

                                    // Another row was tapped: stop the current track without
                                    // running its completion chain, redraw the old row after 200
                                    // ms, then start at the tapped index.
                                    MediaPlayerVoice.getInstance().stopPlayRecordNoCompleteanimation();
                                    if (currentIndex != 0) {
                                        Message message = Message.obtain();
                                        message.arg1 = currentIndex;
                                        handler.sendMessageDelayed(message, 200);
                                    }
                                    // false means "play index i itself", not the next one.
                                    isCustom(i, false);


                                }

                            }


                        } else if (listBody.getMsMsgtype() == 2) {
                            Intent intent = new Intent(CsHWatchActivity.this, PhotoMsgListActivity.class);
                            intent.putExtra("PICURL", listBody.getMsContent());
                            startActivity(intent);
                        } else if (listBody.getMsMsgtype() == 3) {
                            Intent intent = new Intent(CsHWatchActivity.this, VideoMsgActivity.class);
                            intent.putExtra("VIDEOURL", listBody.getMsContent());
                            startActivity(intent);
                        }
                        break;
                }


            }
        });

    }

    /**
     * Scrolls so the playing row comes into view. Example with 20 rows (limit 14): position 5
     * scrolls to 5, position 16 scrolls to 17 so the row sits above the bottom edge, and positions
     * 14 and 19 fall through to scrolling to the row itself.
     */
    private void ScrollLocation() {
        if (ChatLandLivetAdapter.playingPosition != -1) {
            if (ChatLandLivetAdapter.playingPosition >= 1 && ChatLandLivetAdapter.playingPosition < mAdapter.getItemCount() - 6) {
                mRvChat.scrollToPosition(ChatLandLivetAdapter.playingPosition);

            } else if (ChatLandLivetAdapter.playingPosition > mAdapter.getItemCount() - 6 && ChatLandLivetAdapter.playingPosition < mAdapter.getItemCount() - 1) {

                mRvChat.scrollToPosition(ChatLandLivetAdapter.playingPosition + 1);
            } else {
                mRvChat.scrollToPosition(ChatLandLivetAdapter.playingPosition);
            }

        }
        butGolocation.setVisibility(View.GONE);
    }

    /**
     * Prints the extension from the last dot. A URL without a dot gives lastIndexOf -1, and
     * substring(-1) throws.
     */
    private void getFormat(String url) {
        String suffix = url.substring(url.lastIndexOf("."));
        System.out.println("suffix = " + suffix);
    }

    /**
     * Uploads a local file to OSS and then stores the message. The object key is the date folder
     * plus a type folder and a millisecond file name, and the type picks the message kind: image
     * 2, video 3, audio 1, other 0. failposition is the row to mark failed, or -1 to find the row
     * by msId.
     */
    public void UpAliyunFile(String url, MessageListBody myUpLoad, int failposition) {
        //设置sts
        OSSStsTokenCredentialProvider credential = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            // The override only delegates, so the provider keeps the id, secret and token passed
            // to its constructor.
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };

        Date myDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

        String dateNowStr = formatter.format(myDate);
        String objectKey;
        int aliyunType = 0;
        long date = System.currentTimeMillis();
        if (MediaFile.isImageFileType(url)) {
            // Example: an image on a date formatted as yyyyMMdd gets the key prefix, that date,
            // "/image/" and the current milliseconds with ".jpg".
            objectKey = "co/audio/msg/" + dateNowStr + "/image/" + date + ".jpg";
            aliyunType = 2;
        } else if (MediaFile.isVideoFileType(url)) {
            objectKey = "co/audio/msg/" + dateNowStr + "/video/" + date + ".mp4";
            aliyunType = 3;
        } else if (MediaFile.isAudioFileType(url)) {
            objectKey = "co/audio/msg/" + dateNowStr + "/audio/" + date + ".mp3";
            aliyunType = 1;
        } else {
            objectKey = "co/audio/msg/" + dateNowStr;
            aliyunType = 0;
        }
        String bucketName = "media-store";
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, url);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                String s = "currentSize: " + currentSize + " totalSize: " + totalSize;
            }
        });
        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connection and socket timeouts, up to 5 concurrent requests and 2 retries before
        // onFailure runs.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        Context appContext = getApplicationContext();

        // The endpoint comes from the "backend.url" system property, with a fixed default when it
        // is unset.
        OSSClient oss = new OSSClient(appContext, System.getProperty("backend.url", "http://oss-cn-shanghai.aliyuncs.com"), credential, conf);
        int finalAliyunType = aliyunType;
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The stored URL is the base from the same property, or its default, followed by
                // the object key. saveAudioMsg then records it together with the type and the
                // row's seconds.
                String string = System.getProperty("backend.url", "https://media-store.oss.example/") + objectKey;
                mPresenter.saveAudioMsg(finalAliyunType, 1, string, myUpLoad.getMsSecond(), liveid + "", memberId, memberName, userheadpic, myUpLoad);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (mAdapter != null) {
                    myUpLoad.setSendmsgState(2);
                    if (failposition != -1) {
                        Message message = Message.obtain();
                        message.arg1 = failposition;
                        handlerUIRefresh.sendMessage(message);
                    } else {
                        // The index defaults to 0 when no row matches, so row 0 is redrawn; the
                        // loop does not break, so the last match wins.
                        int index = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            MessageListBody s = mAdapter.getData().get(i);
                            if (myUpLoad.getMsId().equals(s.getMsId())) {
                                index = i;
                            }
                        }
                        Message message = Message.obtain();
                        message.arg1 = index;
                        handlerUIRefresh.sendMessage(message);
                    }
                }

                MessageListDBGreenDaoManager.getInstance(CsHWatchActivity.this).queryListUpdate(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId(), myUpLoad.getMsId(), 2);


            }
        });

    }

    @Override
    public void onError(int errorCode) {
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Downloads a voice file into the cache folder with OkGo, tagged with the context. indexsss
     * and listAudioMessageUrlss are optional (-1 and null skip the list update). The progress and
     * error views belong to the tapped row, if any.
     */
    public static void downloadFile(Context context, String url, String dirPath, String fileName, MessageListBody gitem, int indexsss, List<MessageListBody> listAudioMessageUrlss, ProgressBar progressBarDown, ImageView downloadaudioerror) {
        ((com.lzy.okgo.request.GetRequest) OkGo.get(url).tag(context)).execute(new FileCallback(dirPath, fileName) {
            private String mBasePath;

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                float progress1 = progress.fraction;
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                // Saved so onFinish can record the local path. On an error it stays null, and
                // onFinish then writes null into thumbpath.
                mBasePath = response.body().getAbsolutePath();
                if (progressBarDown != null) {
                    progressBarDown.setVisibility(View.GONE);

                }
                if (downloadaudioerror != null) {
                    downloadaudioerror.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);

                if (downloadaudioerror != null) {
                    downloadaudioerror.setVisibility(View.VISIBLE);

                }
                if (progressBarDown != null) {
                    progressBarDown.setVisibility(View.GONE);


                }


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The bounds check lets callers pass -1 or a stale index without touching the
                // list.
                if (listAudioMessageUrlss != null && indexsss < listAudioMessageUrlss.size()) {
                    listAudioMessageUrlss.get(indexsss).setThumbpath(mBasePath);

                }
                gitem.setThumbpath(mBasePath);
            }
        });


    }

    /**
     * Plays one entry of msgAudioList and chains to the next when it finishes. iscustom true means
     * "advance past i". The method marks the matching msgList row as playing and read, skips
     * entries whose msState is 2, and plays the cached file when present, otherwise streams the
     * URL while downloading it. Past the end of the list it clears all playing state. Example with
     * 3 entries: finishing index 1 calls isCustom(1, true), which plays 2; finishing 2 calls
     * isCustom(2, true); index 3 is past the end, so playback stops.
     */
    private void isCustom(int i, boolean iscustom) {
        if (iscustom) {
            i = i + 1;
        }
        if (i < msgAudioList.size()) {
            oldIndex = i + "";
            MessageListBody gitem = msgAudioList.get(i);


            // The static position is cleared first; it stays -1 when the entry has no row in
            // msgList.
            ChatLandLivetAdapter.playingPosition = -1;
            for (int l = 0; l < msgList.size(); l++) {
                if (msgAudioList.get(i).getMsId().equals(msgList.get(l).getMsId())) {
                    currentIndex = l;
                    ChatLandLivetAdapter.playingPosition = l;
                    sufLocation();
                    // A "Payloads" marker flags the playing row for the adapter, and every other
                    // row's marker is cleared in the same pass.
                    msgList.get(l).setPayloads("Payloads");
                    msgList.get(l).setRead(true);
                } else {
                    msgList.get(l).setPayloads("");
                    sufLocation();
                }

            }
            // When the row has been found, currentIndex is its msgList position; otherwise it
            // still holds the previous value, and this check reads that row.
            if (msgList.get(currentIndex).getMsState() != 2) {
                Message message = Message.obtain();
                message.arg1 = currentIndex;
                handler.sendMessageDelayed(message, 200);
                // Marks the message read on the server each time playback reaches it.
                mPresenter.readMssage(gitem.getMsId(), memberId);
            } else {
                // For a skipped entry, addVoiceSize shifts the next index when older voice rows
                // were prepended meanwhile. Example: playing index 1 and 2 rows prepended gives
                // isCustom(3, true), which tries 4.
                if (addVoiceSize != 0) {
                    isCustom(i + addVoiceSize, true);
                    addVoiceSize = 0;
                } else {
                    isCustom(i, true);
                }
                return;

            }
            // The cache name is the msId followed by everything after the last "/" in the URL,
            // inside a folder built from "AudioCache" and msId plus groupname; onMsgListSuccess
            // builds the same path so both find the same file.
            String audioType = gitem.getMsContent().substring(gitem.getMsContent().lastIndexOf("/") + 1);

            String soundId = gitem.getMsId();
            String name = soundId + audioType;
            String localStoragePath = FileMsgAudio.customLocalStoragePath("AudioCache", soundId + groupname);
            if (!FileMsgAudio.fileIsExists(localStoragePath + name)) {
                //下载

                downloadFile(this, gitem.getMsContent(), localStoragePath, name, gitem, i, msgAudioList, progressBar, downloadaudioerror);
                int finalI = i;
                // Streams from the URL right away instead of waiting for the download; later plays
                // find the cached file.
                MediaPlayerVoice.getInstance().playRecord(msgAudioList.get(i).getMsContent(), new MediaPlayerVoice.AudioPlayCallback() {
                    @Override
                    public void playComplete() {
                        gitem.setPayloads("");
                        Message message = Message.obtain();
                        message.arg1 = currentIndex;
                        handler.sendMessageDelayed(message, 200);
                        // Completion moves on only while the index is still inside the list. A row
                        // removed meanwhile can shrink the list below it, and the chain then
                        // stops.
                        if (finalI < msgAudioList.size()) {
                            if (addVoiceSize != 0) {
                                isCustom(finalI + addVoiceSize, true);
                                addVoiceSize = 0;
                            } else {
                                isCustom(finalI, true);
                            }
                        }

                    }

                    @Override
                    public void playCur(final int cur, final int max) {

                        Message message = Message.obtain();
                        message.arg1 = cur;
                        message.arg2 = max;
                        // Progress carries the row position of the current track; handlerCurtion
                        // redraws that row with the new seek values.
                        message.obj = currentIndex;
                        handlerCurtion.sendMessage(message);

                    }

                    @Override
                    public void playCompleteanimation() {

                    }

                    @Override
                    public void playnotifyDataSetChanged() {

                    }
                });
            } else {
                //播放该路径 播放完成后 继续找  没有就pass 有就下一步直到结束
                int finalI1 = i;
                // Cached path: same completion chain and progress reporting, but reading the local
                // file.
                MediaPlayerVoice.getInstance().playRecord(localStoragePath + name, new MediaPlayerVoice.AudioPlayCallback() {
                    @Override
                    public void playComplete() {
                        gitem.setPayloads("");

                        Message message = Message.obtain();
                        message.arg1 = currentIndex;
                        handler.sendMessageDelayed(message, 200);
                        if (finalI1 < msgAudioList.size()) {
                            if (addVoiceSize != 0) {
                                isCustom(finalI1 + addVoiceSize, true);
                                addVoiceSize = 0;
                            } else {
                                isCustom(finalI1, true);
                            }
                        }


                    }

                    @Override
                    public void playCur(int cur, int max) {
                        Message message = Message.obtain();
                        message.arg1 = cur;
                        message.arg2 = max;
                        message.obj = currentIndex;
                        handlerCurtion.sendMessage(message);


                    }

                    @Override
                    public void playCompleteanimation() {

                    }

                    @Override
                    public void playnotifyDataSetChanged() {
                    }
                });
            }
        } else {
            // End of the chain: clears the static playing row, hides the locate button and drops
            // every row's playing marker.
            ChatLandLivetAdapter.playingPosition = -1;
            sufLocation();
            oldIndex = "-1";

            for (int l = 0; l < msgList.size(); l++) {
                msgList.get(l).setPayloads("");
            }
        }

    }

    /**
     * Shows the locate button only while the playing row is outside the visible range. isCustom
     * calls it on every loop step, so the button reflects the newest playingPosition.
     */
    public void sufLocation() {
        if (mRvChat != null) {
            RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                //获取可视的第一个view
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int lastItemPosition = llm.findFirstVisibleItemPosition();
                //获取可视的最后一个view
                int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
                if (ChatLandLivetAdapter.playingPosition == -1) {
                    butGolocation.setVisibility(View.GONE);
                } else if (ChatLandLivetAdapter.playingPosition >= lastItemPosition && ChatLandLivetAdapter.playingPosition <= lastVisibleItemPosition) {
                    butGolocation.setVisibility(View.GONE);
                } else {
                    butGolocation.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Adds a message received over the socket. Voice messages also join msgAudioList straight
     * away, so the play chain can reach them. The row is saved to the local database and the list
     * scrolls to the bottom. id must be numeric: parseInt throws for an empty or non-numeric
     * memberID.
     */
    public MessageListBody addMessageToList(String message, int msContentType, int second, String time, int sendmsgState, String userName, String userheadpic, String id, String msid) {
        MessageListBody messageListBody = new MessageListBody();
        messageListBody.setMsId(msid);
        messageListBody.setMsMsgtype(msContentType);
        messageListBody.setMsUsername(userName);
        messageListBody.setMsUserheadpic(userheadpic);
        messageListBody.setMsClassid(liveid);
        int Id = Integer.parseInt(id);
        if (msContentType == 1) {
            msgAudioList.add(messageListBody);
        }
        messageListBody.setMsMemberid(Id);
        messageListBody.setSendmsgState(sendmsgState);
        messageListBody.setMsCreatedon(System.currentTimeMillis());
        messageListBody.setMsContent(message);
        // The thumbpath slot carries the socket "other" text (the seconds for voice) for remote
        // rows; for own video rows getMessageBody stores the frame path there.
        messageListBody.setThumbpath(time);
        messageListBody.setMsSecond(second);
        mAdapter.addData(messageListBody);

        MessageListDBGreenDaoManager.getInstance(this).insertUser(messageListBody);
        endToBottom();
        return messageListBody;
    }

    /**
     * Adds the user's own outgoing message as a local row (send state 3 from all callers) and
     * saves it to the local database. No msId is set; onSuccess writes the server id in
     * afterwards, and voice rows join msgAudioList only then.
     */
    public MessageListBody getMessageBody(String message, int msContentType, int second, String time, int sendmsgState) {
        MessageListBody messageListBody = new MessageListBody();
        messageListBody.setMsMsgtype(msContentType);
        messageListBody.setMsUsername(memberName);
        messageListBody.setMsUserheadpic(userheadpic);
        messageListBody.setMsClassid(liveid);
        // memberId comes from preferences and must be numeric here.
        int Id = Integer.parseInt(memberId);
        messageListBody.setMsMemberid(Id);
        messageListBody.setSendmsgState(sendmsgState);
        messageListBody.setMsCreatedon(System.currentTimeMillis());
        messageListBody.setMsContent(message);
        messageListBody.setThumbpath(time);
        messageListBody.setMsSecond(second);
        mAdapter.addData(messageListBody);
        MessageListDBGreenDaoManager.getInstance(this).insertUser(messageListBody);
        endToBottom();
        return messageListBody;
    }

    /**
     * Scrolls to the last row; with an empty adapter the target is -1.
     */
    public void endToBottom() {
        if (mRvChat != null) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 调用文件夹选择器
     */
    public void addImage() {
        // Opens the image picker with up to 9 picks. The last start argument, 9, matches the
        // requestCode that onActivityResult sends to sendImageMessage.
        Phoenix.with()
                .pickerType(PhoenixOption.z)
                .mediaType(MimeType.ofImage())
                .maxCount(9)
                .minCount(0)
                .columnCount(4)
                .showCamera(false)
                .showGif(false)
                .enablePreview(true)
                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(2048)
                .enableClickSound(false)
                .sortType(0)
                .start(this, 1, 9);
    }

    /**
     * Requests storage permissions and then opens the image picker (type 1) or the video picker
     * (type 2). requestEach reports each permission separately, so accept runs once per
     * permission.
     */
    public void selectVideoOrPhoto(final int type) {
        RxPermissions rxPermissions3 = new RxPermissions(CsHWatchActivity.this);
        rxPermissions3.requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.getGranted()) {
                            if (type == 1) {
                                addImage();
                            } else if (type == 2) {
                                addVideo();
                            }
                        } else if (permission.getShouldShowRequestPermissionRationale()) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }
                    }

                });
    }

    /**
     * Reloads the barrage and comment lists. The shared list is cleared and redrawn empty first;
     * the response is then inserted at the front and both adapters redraw. A failed request leaves
     * the lists empty.
     */
    private void selectCommentListquest(boolean isCanExit) {
        listWorklist.clear();
        if (barrageAdapter != null) {
            resetAdapter();
        }
        ApiRetrofit.getInstance()
                .getApiService()
                .getFeelList(100000, 1, 0, 3, liveid, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        clearLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> appThingsBeanResultResponse) {
                        if (200 == appThingsBeanResultResponse.code) {
                            // Only code 200 fills the list; any other code leaves it empty after
                            // the clear above.
                            listWorklist.addAll(0, appThingsBeanResultResponse.body.getResult().getRemarkList());
                            resetAdapter();
                        }
                    }
                });

    }

    /**
     * Viewer feedback: stores the text through saveFeelInfo, then broadcasts it as a socket type 1
     * message with an empty silentType. Receivers, including this client, reach parseMessage's
     * reload branch and fetch the feedback list again.
     */
    private void saveDanmu(String content) {
        ApiRetrofit.getInstance()
                .getApiService()
                .saveFeelInfo(MainActivity.memberId, 0, 3, liveid, content, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showToast(CsHWatchActivity.this, "发送失败，请检查网络");
                        String s = t.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> response) {
                        // Runs for any response that arrives, without checking the response code.
                        hideSoftKeyboard(chatMessageInput);
                        reset();
                        sendMessage(content);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Both adapters share listWorklist, so one list feeds the barrage and the comment list. The
     * first call creates them and later calls only redraw.
     */
    private void resetAdapter() {
        if (barrageAdapter == null) {
            barrageAdapter = new BarrageLandLiveAdapter(CsHWatchActivity.this, listWorklist);
            recycler_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CsUtil.e("recycler_ll回放消息按钮");


                    // Tapping the barrage area opens the feedback dialog for this session, with
                    // the user's role flags.
                    CsDanmuDialog danmuDialog = new CsDanmuDialog(CsHWatchActivity.this, liveid + "", liIsSpeaker, isHelp, 3);
                }
            });

            recyclerComment.setAdapter(barrageAdapter);
        } else {
            barrageAdapter.notifyDataSetChanged();
        }
        if (commentAdapter == null) {
            commentAdapter = new LandLiveCommentAdapter(CsHWatchActivity.this, listWorklist);
            recycler_comments.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Hides the keyboard through the input's window token; the input needs to be attached to a
     * window for that.
     */
    public void hideSoftKeyboard(EditText chatMessageInput) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chatMessageInput.getWindowToken(), 0);
    }

    /**
     * Focus must be allowed and taken before showSoftInput, or the keyboard won't open for the
     * field.
     */
    public void showSoftInputFromWindow(EditText editTextView) {
        editTextView.setFocusable(true);
        editTextView.setFocusableInTouchMode(true);
        editTextView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editTextView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editTextView, 0);
    }

    /**
     * Returns the bottom bar to its resting state: cancels any recording in progress, closes the
     * emoji, text, media and voice panels, shows the main bar and restores the voice and media
     * icons. Callers set buttonsType themselves.
     */
    public void reset() {


        if (mAudioRecoderUtils != null) {
            mAudioRecoderUtils.cancelRecord();
        }
        mInputMoreView.setVisibility(View.GONE);
        linear_kehuduan.setVisibility(View.VISIBLE);
        hwatch_textll.setVisibility(View.GONE);
        hwatch_mediall.setVisibility(View.GONE);
        hwatch_voicell.setVisibility(View.GONE);
        hwatch_yuyin.setBackgroundResource(R.mipmap.hwatch_yuyin);
        hwatch_meiti.setBackgroundResource(R.mipmap.hwatch_meiti);
    }


    /**
     * Shows the emoji panel in place of the other panels. Its listener inserts emoji tokens at the
     * cursor, sends custom faces as text messages, and deletes whole tokens on backspace.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new SoFaceFragment();
        }
        reset();
        hideSoftKeyboard(chatMessageInput);
        mInputMoreView.setVisibility(View.VISIBLE);
        chatMessageInput.requestFocus();
        mFaceFragment.setListener(new SoFaceFragment.OnEmojiClickListener() {

            @Override
            public void onEmojiClick(Emoji emoji) {
                // The selection start is the cursor; the token is inserted there, then the emoji
                // handler redraws the text.
                int index = chatMessageInput.getSelectionStart(); // 获取光标所在位置
                Editable edit = chatMessageInput.getText();

                if (emoji != null && emoji.getFilter() != null) {
                    edit.insert(index, emoji.getFilter());
                    FaceManagerso.handlerEmojiText1(chatMessageInput, edit.toString());
                }

            }

            @Override
            public void onCustomFaceClick(final int position, final Emoji emoji) {
                // A custom face is sent only while the input has text, and the face's filter text
                // is sent in place of the typed text.
                if (TextUtils.isEmpty(chatMessageInput.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入要发送的内容");
                } else {
                    sendTextMsg(emoji.getFilter());
                    chatMessageInput.setText("");
                }

            }

            @Override
            public void onEmojiDelete() {

                int index = chatMessageInput.getSelectionStart();
                Editable edit = chatMessageInput.getText();
                if (index <= 0) {
                    return;
                }
                boolean flagemoji = false;
                // Backspace after "]" looks back for "[" and deletes the whole bracketed token
                // when FaceManagerso knows it. Example: "hi[smile]" with the cursor at the end
                // removes "[smile]"; an unknown token or no "[" deletes one character.
                if (edit.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (edit.charAt(i) == '[') {
                            String emojiStr = edit.subSequence(i, index).toString();
                            if (FaceManagerso.isFaceChar(emojiStr)) {
                                edit.delete(i, index);
                                flagemoji = true;
                            }
                            break;
                        }
                    }
                }
                if (!flagemoji) {
                    edit.delete(index - 1, index);
                }
            }
        });
        mFragmentManager.beginTransaction().replace(R.id.more_groupface, mFaceFragment).commitAllowingStateLoss();
    }

    /**
     * 发送文本消息
     */
    private void sendTextMsg(String trim) {
        // The row appears at once in send state 3; saveAudioMsg then stores it with type 0 and 0
        // seconds, and onSuccess or onSaveError updates the same row object.
        MessageListBody lmessage = getMessageBody(trim, 0, 0, "", 3);
        if (mPresenter != null) {

            mPresenter.saveAudioMsg(0, 1, trim, 0, liveid + "", memberId, memberName, userheadpic, lmessage);

        }
    }

    /**
     * 调用文件夹选择器
     */
    public void addVideo() {
        Phoenix.with()
                .pickerType(PhoenixOption.z)
                .mediaType(MimeType.ofVideo())
                .maxCount(1)
                .minCount(0)
                .columnCount(4)
                .showCamera(false)
                .showGif(false)
                .enablePreview(true)
                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(1024)
                .enableClickSound(false)
                .sortType(25000)
                .start(this, 1, 1);
    }

    private ImageView ivAudioicon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 9 comes from addImage and 1 from addVideo; each picked entry becomes its own
        // message.
        if ((requestCode == 9) && (resultCode == RESULT_OK)) {
            List<MediaEntity> select = Phoenix.result(data);
            for (MediaEntity lselect : select) {
                sendImageMessage(lselect.getLocalPath());

            }

        } else if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            List<MediaEntity> select = Phoenix.result(data);
            for (MediaEntity lselect : select) {
                sendVedioMessage(lselect);

            }
        }
    }

    private void sendImageMessage(String url) {
        // The local path is the row's content until the upload succeeds; the resend dialog
        // re-uploads from it.
        MessageListBody message = getMessageBody(url, 2, 0, "", 3);
        UpAliyunFile(url, message, -1);
    }

    private void sendAudioMessage(String url, int time) {
        // Stops the recording preview before the send so it doesn't keep playing.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
        MessageListBody message = getMessageBody(url, 1, time, "", 3);
        if (url != null)
            UpAliyunFile(url, message, -1);
    }

    /**
     * Grabs a frame of the picked video, writes it as a PNG named by the current milliseconds in
     * the external storage root, stores that path as the row thumbnail, and uploads the video
     * itself. A failed write is only logged, and the row still gets the path.
     */
    private void sendVedioMessage(MediaEntity lselect) {
        String localPath = lselect.getLocalPath();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(localPath);
        //获取第一帧图像的bitmap对象
        Bitmap bitmap = media.getFrameAtTime();
        String time = System.currentTimeMillis() + ".jpg";
        String outpath = Environment.getExternalStorageDirectory() + "/" + time;
        File file = new File(outpath);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            String s = "视频缩略图路径获取失败：" + e.toString();
            e.printStackTrace();
        }
        MessageListBody message = getMessageBody(localPath, 3, 0, outpath, 3);
        UpAliyunFile(lselect.getLocalPath(), message, -1);
    }

    /**
     * The wrappers below encode each event as type and status codes. parseMessage reads the same
     * codes: 0 viewer count, 1 comment, 2 live state, 3 mute, 4 like, 5 join or leave, with the
     * status choosing the variant.
     */
    public void sendMessage(String mUrlParameter) {
        sendSocket(1, 0, memberName, memberId, mUrlParameter, "");
    }

    public void sendHeartMessage() {
        // Heartbeat: type -1, which matches no branch in parseMessage.
        sendSocket(-1, 0, memberName, memberId, "", "");

    }

    public void sendGiftMessage() {
        sendSocket(4, 0, memberName, memberId, "礼物消息", "");

    }

    public void sendJoinMessage() {
        // Join and leave share type 5; status 1 is join and 0 is leave, and receivers turn them
        // into ticker lines.
        sendSocket(5, 1, memberName, memberId, "进入消息", "");

    }

    public void sendQuitMessage() {
        sendSocket(5, 0, memberName, memberId, "退出消息", "");

    }

    public void sendOpenMessage() {
        // Live state uses type 2 with status 1 start, 2 end and 3 pause; parseMessage also handles
        // status 4.
        sendSocket(2, 1, memberName, memberId, "开始直播", "");
    }

    public void sendCloseMessage() {
        sendSocket(2, 2, memberName, memberId, "结束直播", "");
    }

    public void sendPauseMessage() {
        sendSocket(2, 3, memberName, memberId, "暂停直播", "");
    }

    public void sendRevokeMessage(String memsid) {
        // Revoke sends the msId both as the message text and as msId; receivers match msg against
        // their rows' msIds.
        sendSocketBase(1, 4, memberName, memberId, memsid, "delete", "", memsid);
    }

    public void sendHlpeMessage(String url, int type, int second, int msid) {
        // A comment event carries the message type as status, the seconds as "other" and the
        // server msId. sendSocketBase adds the head picture only for "comment".
        sendSocketBase(1, type, memberName, memberId, url, "comment", second + "", msid + "");
    }

    /**
     * The arguments are reordered: s1 becomes the message, s2 the name, s3 the target member id
     * and s4 the silentType ("all" or "sign"). Status 1 turns muting on and 0 turns it off.
     */
    public void sendSpeakNo(String s1, String s2, String s3, String s4) {
        sendSocket(3, 1, s2, s3, s1, s4);
    }

    public void sendSpeakYes(String s1, String s2, String s3, String s4) {
        sendSocket(3, 0, s2, s3, s1, s4);
    }


    public void sendSocket(int type, int status, String memberName, String memberId, String msg, String siletype) {
        sendSocketBase(type, status, memberName, memberId, msg, siletype, "", "");
    }

    /**
     * Builds the JSON event and sends it. When there is no open socket it starts a reconnect and
     * returns, so that event is not sent; the heartbeat and later calls go through once onOpen has
     * run. A failure while building or sending marks the socket unusable.
     */
    public void sendSocketBase(int type, int status, String memberName, String memberId, String msg, String siletype, String other, String msid) {
        if (webSocket == null || isCancel) {
            webSocket();
            return;
        }
        try {
            JSONObject jsonResult = new JSONObject();
            jsonResult.put("type", type);
            jsonResult.put("status", status);
            jsonResult.put("memberName", memberName);
            jsonResult.put("memberID", memberId);
            // uid is added only for a non-empty member id, and it has to parse as an int; a
            // non-numeric id lands in the catch.
            if (!TextUtils.isEmpty(memberId)) {
                jsonResult.put("uid", Integer.parseInt(memberId));
            }
            jsonResult.put("msg", msg);
            jsonResult.put("silentType", siletype);
            if ("comment".equals(siletype)) {
                jsonResult.put("headPic", userheadpic);
            }
            jsonResult.put("other", other);
            jsonResult.put("msId", msid);


            webSocket.send(jsonResult.toString());
            CsUtil.e("发送消息成功");
        } catch (Exception e) {
            CsUtil.e("发送消息失败");
            isCancel = true;
        }
    }

    /**
     * Opens the WebSocket on a new thread, with 3-second connect, read and write timeouts, using
     * the session id and the stored member id as query parameters. onOpen clears isCancel and
     * sends the join event after a 1-second sleep. onFailure cancels, so the next send reconnects.
     * Listener callbacks run on OkHttp's threads, which is why parseMessage posts its UI work.
     */
    public void webSocket() {

        new Thread(new Runnable() {


            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(System.getProperty("backend.url", "wss://socket.example/") + "?liveid=" + liveid + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                        .build();
                webSocket = client.newWebSocket(request, new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                        isCancel = false;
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
                    public void onMessage(WebSocket webSocket, String text) {
                        String message = webSocket.toString() + "Socket 信息:" + text;
                        if (TextUtils.isEmpty(text))
                            return;

                        try {
                            //json语法 首个字符只能为 '"'、'{' 、'[' 其中一个，其他情况会报错，使用JSONTokener转换一下
                            Object json = new JSONTokener(text).nextValue();
                            // A top-level array is handled by parsing only its first object; a
                            // bare string or number is ignored.
                            if (json instanceof JSONObject) {
                                parseMessage((JSONObject) json);
                            } else if (json instanceof JSONArray) {
                                JSONArray jsonArray = (JSONArray) json;
                                if (jsonArray != null && jsonArray.length() > 0)
                                    parseMessage(jsonArray.optJSONObject(0));
                            }
                        } catch (Exception e) {
                            CsUtil.e("Socket 解析错误:" + e.getMessage());
                        }

                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        String message = "Socket 信息二进制" + bytes;
                    }


                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {

                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {

                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                        String message = "Socket:连接失败" + t;
                        // Clears the socket and sets isCancel, so the next heartbeat or send
                        // starts a new connection.
                        cancelSocket();

                    }
                });
            }
        }).start();
    }

    /**
     * Cancels the socket immediately without a close handshake, then clears the reference and
     * marks it unusable; onDestroy and onFailure both use it.
     */
    public void cancelSocket() {
        if (webSocket != null) {
            webSocket.cancel();
        }
        webSocket = null;
        isCancel = true;

    }

    /**
     * Applies one socket event. It runs on the socket thread, so each view change is posted with
     * runOnUiThread, while flag and list updates in some branches run directly. A finishing
     * activity and a null object are ignored. "other" is parsed to an int for comment durations
     * and stays 0 when it isn't numeric.
     */
    public void parseMessage(JSONObject obj) {

        if (isFinishing()) {
            return;
        }
        if (obj == null) {
            return;
        }
        // type:0 人数，1 评论，2 直播状态，3 禁言，4 点赞，5 进出直播间

        int type = obj.optInt("type");
        int status = obj.optInt("status");
        String msg = obj.optString("msg");
        String memberName = obj.optString("memberName");
        String memberID = obj.optString("memberID");
        String silentType = obj.optString("silentType");
        String other = obj.optString("other");
        String headPic = obj.optString("headPic");
        String msId = obj.optString("msId");
        int i = 0;
        if (!TextUtils.isEmpty(other)) {
            try {
                i = Integer.parseInt(other);
            } catch (Exception e) {

            }
        }
        if (type == 0) {
            // Type 0 carries the viewer count in "num".
            int num = obj.optInt("num");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (tvNumpeople != null) {
                        tvNumpeople.setText("观看人次：" + num);
                    }
                }
            });

        } else if (type == 1) {
            // Comment rows are added only for viewers; host-side users ignore them. status is the
            // message type, the parsed "other" the seconds, and the send state is 1.
            if (silentType.equals("comment")) {
                if (isHelp != 1 && liIsSpeaker != 1) {
                    int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addMessageToList(msg, status, finalI, other, 1, memberName, headPic, memberID, msId);
                        }
                    });


                }
            } else if (silentType.equals("delete")) {
                // 删除消息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Delete finds the first row whose msId equals msg. It stops the audio if
                        // that row is the voice track playing now, then removes the row, redraws
                        // and scrolls to the bottom. An unknown id does nothing.
                        int index = -1;
                        for (int i1 = 0; i1 < msgList.size(); i1++) {
                            if (msg.equals(msgList.get(i1).getMsId())) {
                                index = i1;
                                break;
                            }
                        }
                        if (index > -1) {
                            if (msgList.get(index).getMsMsgtype() == 1 && MediaPlayerVoice.getInstance().isPlayingRecord() && index == currentIndex) {
                                MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
                            }
                            msgList.remove(index);
                            mAdapter.notifyDataSetChanged();
                            endToBottom();
                        }
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any other type 1 event, such as a viewer's feedback broadcast, reloads
                        // the barrage and comment lists.
                        selectCommentListquest(false);
                    }
                });

            }
        } else if (type == 2) {
            // 直播状态
            if (status == 3) {
                //暂停
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Pause: swaps in the "host away" cover image and hides the loading views.
                        if (webSocket != null) {
                            ToastUtils.showToast(mContext, "主播暂时离开，请稍等片刻");
                        }
                        if (imageFengmian != null) {
                            imageFengmian.setVisibility(View.GONE);
                            CoverView.setVisibility(View.VISIBLE);
                            CoverView.setBackgroundResource(R.mipmap.teacherleaveheitou);
                            loadingView.setVisibility(View.GONE);
                            relativeLoading.setVisibility(View.GONE);
                        }
                    }
                });

            } else if (status == 2) {
                //结束

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // End: shows a blocking dialog whose only button stops playback and closes
                        // the screen.
                        if (!isFinishing()) {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                                relativeLoading.setVisibility(View.GONE);
                            }
                            ToastUtils.showToast(mContext, "直播已结束");
                            createClearCatchDialog(CsHWatchActivity.this, "直播已结束");

                        }
                    }
                });

            } else if (status == 1) {
                //开始或者开启
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Statuses 1 and 4 do the same thing: hide the covers and show the loading
                        // view while the stream resumes.
                        if (imageFengmian != null) {
                            imageFengmian.setVisibility(View.GONE);
                            CoverView.setVisibility(View.GONE);
                            relativeLoading.setVisibility(View.VISIBLE);
                        }
                    }
                });

            } else if (status == 4) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageFengmian != null) {
                            imageFengmian.setVisibility(View.GONE);
                            CoverView.setVisibility(View.GONE);
                            relativeLoading.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        } else if (type == 3) {
            // 禁言
            if (silentType.equals("all")) {
                // Mute events change the state of viewers only. "all" sets the all-mute flag;
                // "sign" applies to whichever client receives it, since the target id is not
                // compared here.
                if (isHelp != 1 && liIsSpeaker != 1) {
                    if (status == 0) {
                        //关
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CloseNoSpeak();
                                isAllSpeakState = false;
                            }
                        });
                    } else if (status == 1) {
                        //开
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OpenNoSpeak();
                                isAllSpeakState = true;
                            }
                        });
                    }
                }
            } else if (silentType.equals("sign")) {
                if (isHelp != 1 && liIsSpeaker != 1) {
                    if (status == 0) {
                        //关
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CloseNoSpeak();
                                isSelfSpeakState = false;
                            }
                        });
                    } else if (status == 1) {
                        //开
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isSelfSpeakState = true;
                                OpenNoSpeak();
                            }
                        });
                    }
                } else {
                    // Host-side users always have the self-mute flag cleared; this assignment runs
                    // directly on the socket thread.
                    isSelfSpeakState = false;
                }

            }
        } else if (type == 4) {
            // 爱心飘动
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mHeartLayoutWatch == null) {
                        LogUtils.e("mHeartLayoutWatch==", "空");
                    } else {
                        // Each like event flies 6 hearts, the same count as a local tap.
                        for (int i = 0; i < 6; i++) {
                            mHeartLayoutWatch.addFavor();
                        }
                    }
                }
            });
        } else if (type == 5) {
            // Ticker lines are queued here; danmuRunnable shows them one per 3 seconds.
            if (status == 1) {
                danmuList.add(memberName + " 进入了直播间");
            } else {
                danmuList.add(memberName + " 退出了直播间");
            }
        }
    }

    /**
     * Shows a centered dialog that can't be cancelled, with only the OK button visible; OK stops
     * playback and finishes the activity. It is used when the live session ends.
     */
    public void createClearCatchDialog(Context context, String content) {
        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView tvContent = (TextView) view.findViewById(R.id.te_1);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linearClose = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rlCancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rlOk = (RelativeLayout) view.findViewById(R.id.rl_ok);
        tvContent.setVisibility(View.VISIBLE);
        linearClose.setVisibility(View.GONE);
        tvContent.setText(content);
        tvRight.setText("确定");
        rlCancel.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                release();
                finish();
            }
        });
    }

    /**
     * Sends the last recording if its file still exists. filepath is set only by the recorder's
     * onStop, so calling this before any finished recording passes null to the File constructor.
     */
    public void sendRecord() {
        if (new File(filepath).exists()) {
            sendAudioMessage(filepath, clickTime);
        } else {
            ToastUtils.showToast(mContext, "语音文件被损坏");
        }
    }

    /**
     * Pauses any voice message being played and stops the preview before recording, so only the
     * microphone is active; the panel then switches to the recording state.
     */
    public void startRecord() {
        if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
            MediaPlayerVoice.getInstance().pausePlayRecord();
        }
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
        mAudioRecoderUtils.startRecord();
        voiceType = 1;
        changeVoice();
    }

    /**
     * Keeps a recording only when it passed 3 seconds. A shorter one is cancelled, and onCancel
     * returns the panel to idle.
     */
    public void stopRecord() {
        if (isCancelOrStop) {
            mAudioRecoderUtils.stopRecord();
        } else {
            ToastUtils.showToast(mContext, "录制时间太短");
            mAudioRecoderUtils.cancelRecord();
        }
    }

    /**
     * Redraws the voice panel from voiceType and curMoshi. State 2 shows listen and send, and
     * greys out both start modes. States 0 and 1 show the single-mode or continuous-mode side.
     * Recording (1) pauses the video in both modes.
     */
    public void changeVoice() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.start();
        }
        if (voiceType == 2) {
            hwatch_voice_leftll.setVisibility(View.GONE);
            hwatch_voice_rightll.setVisibility(View.GONE);
            hwatch_voice_tingll.setVisibility(View.VISIBLE);
            hwatch_fasong.setVisibility(View.VISIBLE);

            hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_stop);
            hwatch_voice_startt.setText("重新录制");

            hwatch_voice_startll.setAlpha(0.5f);
            hwatch_voice_tingll.setAlpha(1f);
            hwatch_voice_longll.setAlpha(0.5f);

        } else {
            hwatch_voice_startt.setText("开始录音");

            hwatch_voice_tingll.setVisibility(View.GONE);
            hwatch_fasong.setVisibility(View.GONE);
            if (curMoshi) {
                hwatch_voice_leftll.setVisibility(View.VISIBLE);
                hwatch_voice_rightll.setVisibility(View.GONE);

                hwatch_voice_startll.setAlpha(1);
                hwatch_voice_longll.setAlpha(0.5f);
                if (voiceType == 1) {
                    if (mVideoView != null) {
                        mVideoView.pause();
                    }

                    hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_stop);
                } else {
                    hwatch_voice_tips.setText("点击录音");
                    hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_start);
                    hwatch_voice_longb.setBackgroundResource(R.mipmap.hwatch_voice_ing);
                }
            } else {
                hwatch_voice_leftll.setVisibility(View.GONE);
                hwatch_voice_rightll.setVisibility(View.VISIBLE);

                hwatch_voice_startll.setAlpha(0.5f);
                hwatch_voice_longll.setAlpha(1f);

                if (voiceType == 1) {
                    if (mVideoView != null) {
                        mVideoView.pause();
                    }

                } else {
                    hwatch_voice_tips.setText("按住说话");
                    hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_start);
                    hwatch_voice_longb.setBackgroundResource(R.mipmap.hwatch_voice_ing);
                }
            }
        }


    }

    /**
     * Fits the video inside a full-width, 200 dp portrait box with the larger of the two ratios.
     * Example: video 1280x720, screen 1080 px, box 600 px (3x density): max(1.185, 1.2) = 1.2,
     * giving 1067x600, so the box becomes 1080x600.
     */
    public void portVideoSize() {


        initLiveView();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mSurfaceWidth = dm.widthPixels;

        mSurfaceHeight = Util.dip2px(mContext, 200);

        float max;
        //计算缩放比例时要综合考虑视频的尺寸和窗口的尺寸
        max = Math.max((float) initWidth / (float) mSurfaceWidth, (float) initHeight / (float) mSurfaceHeight);
        endwidthSize = (int) Math.ceil((float) initWidth / max);
        endheightSize = (int) Math.ceil((float) initHeight / max);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mSurfaceWidth, endheightSize);
        if (relativeIsshow != null) {
            relativeIsshow.setLayoutParams(layoutParams);
        }


    }

    /**
     * Landscape: the box takes the screen height and a width in the video's aspect ratio, centered
     * with a left margin. Example: 2340x1080 screen and a 1280x720 video give a width of 1920 and
     * a margin of (2340 - 1920) / 2 = 210.
     */
    public void LandVideoSize() {

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        mSurfaceWidth = dm.widthPixels;
        mSurfaceHeight = dm.heightPixels;

        int mVideoWidth = (int) (mSurfaceHeight * ((float) initWidth / initHeight));

        // The divisions cancel out, so endwidthSize and endheightSize come out at the screen size,
        // give or take float rounding.
        endwidthSize = (int) Math.ceil(initWidth / ((float) initWidth / mSurfaceWidth));
        endheightSize = (int) Math.ceil(initHeight / ((float) initHeight / mSurfaceHeight));

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mVideoWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        int width = dm.widthPixels - mVideoWidth;
        if (width > 0) {
            layoutParams.leftMargin = width / 2;
        }

        if (relativeIsshow != null) {
            relativeIsshow.setLayoutParams(layoutParams);
        }


    }

    /**
     * Builds the player: options, a new MediaController anchored under the video box, and
     * listeners for refresh, orientation, show and hide, and pause and play, then starts
     * videoPath. It runs from initDataAfter and again from the error listener after a release.
     */
    public void initplay() {
        AVOptions options = new AVOptions();
        // 10-second player timeout; live-streaming is set to 0 whichever branch runs.
        options.setInteger("timeout", 10 * 1000);
        if (state == 1) {
            options.setInteger("live-streaming", 0);
        } else {
            options.setInteger("live-streaming", 0);
        }
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 0);

        if (mVideoView == null) {
            mVideoView = new PLVideoView(this);
        }

        mVideoView.setAVOptions(options);
        // Only state 1 counts as live for the controller; state 0 is treated as not live here,
        // even though it uses the live path elsewhere.
        boolean isLive = (state == 1) ? true : false;
        mediaController = new MediaController(this, !mIsLiveStreaming, mIsLiveStreaming, isLive);
        mediaController.setAnchorView(viewlinea);
        mediaController.setViwe(relativeIsshow);

        mediaController.setOnRefreshListener(new MediaController.OnClickRefreshListener() {
            @Override
            public void onClickRefresh() {
                // The controller's refresh pauses and restarts the same view, with buffering
                // disabled.
                if (mVideoView != null) {
                    mVideoView.setBufferingEnabled(false);
                    mVideoView.pause();
                    mVideoView.start();
                }
            }
        });


        mediaController.setOnIsLandOrPortListener(new MediaController.OnIsLandOrPortListener() {
            @Override
            public void OLand() {
                // Entering landscape re-sizes the video to the screen and shows the landscape
                // title in fullscreen; leaving it refreshes the barrage lists and drops
                // fullscreen.
                LandVideoSize();
                relativeLandtitle.setVisibility(View.VISIBLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void OnPort() {
                if (listWorklist != null && recyclerComment != null) {
                    resetAdapter();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                relativeLandtitle.setVisibility(View.GONE);

            }
        });

        mediaController.setOnHiddenListener(new MediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
                // In landscape the title bar follows the controller: hidden with it and shown with
                // it.
                if (MediaController.isLand) {
                    relativeLandtitle.setVisibility(View.GONE);
                }
            }
        });
        mediaController.setOnShownListener(new MediaController.OnShownListener() {
            @Override
            public void onShown() {
                if (MediaController.isLand) {
                    relativeLandtitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mediaController.setOnIsPuseOrPlayListener(new MediaController.OnIsPuseOrPlayListener() {
            @Override
            public void OnPuse() {
                // The center play button appears on pause; play hides it along with the cover
                // image.
                imgPuaseCenterPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void OnPlay() {
                imgPuaseCenterPlay.setVisibility(View.GONE);
                imageFengmian.setVisibility(View.GONE);
            }
        });
        mediaController.setViwetoobal(commonToolbar);
        mVideoView.setMediaController(mediaController);

        mVideoView.setOnInfoListener(mOnInfoListener);//增加监视器
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mVideoView.setDisplayAspectRatio(2);
        mVideoView.setVideoPath(videoPath);
        mVideoView.start();
        if (imgPuaseCenterPlay != null) {
            imgPuaseCenterPlay.setVisibility(View.GONE);
        }
        if (imageFengmian != null) {
            imageFengmian.setVisibility(View.GONE);
        }

    }

    /**
     * Stops playback but keeps the view so initplay can reuse it.
     */
    public void release() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    /**
     * Loads 10 older messages before the oldest loaded one. Nothing is loaded while msgList is
     * empty, and that msId must be numeric.
     */
    @Override
    public void onRefresh() {
        if (msgList.isEmpty()) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        // The oldest row's msId is the anchor; parseInt throws when it isn't numeric.
        mPresenter.getAudioMsgList(liveid, 1, Integer.parseInt(msgList.get(0).getMsId()), 10, -2, memberId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The video pauses whenever the screen is paused; onStart resumes it only on the first start.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * When the count returns to 0: sends the leave event, reports the elapsed seconds with isend
     * 1, stops the periodic reports and resets countNum, then stops voice playback, the preview
     * and any recording.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mFinalCount--;

        String s = "" + mFinalCount;
        if (mFinalCount == 0) {
            sendQuitMessage();
            if (chronometer != null) {
                chronometer.stop();
                // Elapsed time is measured from the chronometer base set in initView(View), so it
                // includes earlier visible periods as well.
                int s2 = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                String hms = CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                upData(s2, hms, 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }

            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                MediaPlayerVoice.getInstance().PauseSeekPlayRecord();
            }
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
            }

            if (mAudioRecoderUtils != null) {
                mAudioRecoderUtils.cancelRecord();
            }

        }


    }

    /**
     * Posts one watch-time record as JSON built by Gson from a WatchUpBean: this session id, the
     * member, task and task item, totalTime seconds and a timestamp. isend is 1 for a final report
     * and 0 otherwise. The response value is read and not used, and errors are only logged.
     */
    private void upData(int totalTime, String hms, int isend) {
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(liveid);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(totalTime);

        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(hms);
        watchUpBean.setWhIsEnd(isend);
        String s = watchUpBean.toString();
        s = "" + s;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchUpBean);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String toJson = new Gson().toJson(watchUpBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), toJson);

        ApiRetrofit.getInstance()
                .getApiService()
                .addWatchClass(requestBody)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        String s = "失败" + t;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> appThingsBeanResultResponse) {
                        appThingsBeanResultResponse.body.isResult();

                    }
                });

    }

    /**
     * Shuts down the report scheduler, the video, the recorder, voice playback, the heartbeat, the
     * socket and the ticker loop, and resets the shared statics, so nothing keeps posting into the
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        // isfirstShow is set to false here, while initView(View) sets it back to true on the next
        // entry.
        MediaController.isfirstShow = false;
        isAllSpeakState = false;
        isSelfSpeakState = false;
        ChatLandLivetAdapter.playingPosition = -1;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }

        if (mAudioRecoderUtils != null) {
            mAudioRecoderUtils.resetState();
        }
        if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
            //停止播放语音
            MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
        }
        mHandler.removeCallbacks(heartbeatRunnable);
        cancelSocket();
        if (danmuHandler != null) {
            danmuHandler.removeCallbacksAndMessages(null);

        }
        if (mHeartLayoutWatch != null) {
            mHeartLayoutWatch.clean();
            mHeartLayoutWatch.release();
        }
    }

    /**
     * Snapshot at the start of each gesture: seek progress, current volume and window brightness.
     * Later moves add their deltas to these values. In replay the controller is also shown again.
     */
    @Override
    public void onDown(MotionEvent e) {
        if (state == 2) {
            mediaController.hide();
            mediaController.show();
        }
        oldProgress = newProgress;
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);  //得到当前的音量
        brightness = mLayoutParams.screenBrightness;
        if (brightness == -1) {
            // 读取Android系统的亮度
            brightness = mBrightnessHelper.getBrightness() / 255f;

        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {
    }

    /**
     * Maps vertical drag to volume steps: one step per height/maxVolume pixels, added to the
     * volume at touch-down. Example: height 1000, max 15, so a step is 66 px; dragging up 200 px
     * from volume 5 gives 5 + 3.03, truncated to 8, and the indicator shows 8/15 = 53%.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        String s = "onVolumeGesture: oldVolume " + oldVolume;


        int value = (videoGestureRelativeLayout.getHeight()) / maxVolume;
        int newVolume = (int) ((e1.getY() - e2.getY()) / value + oldVolume);

        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND);
        String s1 = "onVolumeGesture: value" + value;

        s1 = "onVolumeGesture: newVolume " + newVolume;
        int progress = (int) ((newVolume / Float.valueOf(maxVolume)) * 100);
        showChangeLayout.setProgress(progress);
        showChangeLayout.show();
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        String s = "onBrightnessGesture: old" + brightness;

        // A drag over the full height changes brightness by 1.0. Example: height 1000 and a 300 px
        // drag up from 0.5 gives 0.8, shown as 80%.
        float newBrightness = (e1.getY() - e2.getY()) / videoGestureRelativeLayout.getHeight() + brightness;
        String s1 = "onBrightnessGesture: new" + newBrightness;

        if (newBrightness < 0) {
            newBrightness = 0f;
        } else if (newBrightness > 1) {
            newBrightness = 1f;
        }
        mLayoutParams.screenBrightness = newBrightness;
        mWindow.setAttributes(mLayoutParams);
        showChangeLayout.setProgress((int) (newBrightness * 100));
        showChangeLayout.show();
    }

    /**
     * Horizontal drag moves only the on-screen seek indicator, 0..100, by the fraction of the
     * width dragged; it does not seek the player. Example: width 1000, drag 250 px right from 40
     * gives 65.
     */
    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        float offset = e2.getX() - e1.getX();
        String s1 = "onFF_REWGesture: offset " + offset;

        String s = "onFF_REWGesture: ly_VG.getWidth()" + videoGestureRelativeLayout.getWidth();
        if (offset > 0) {
            newProgress = (int) (oldProgress + ((offset / videoGestureRelativeLayout.getWidth()) * 100));
            if (newProgress > 100) {
                newProgress = 100;
            }

        } else {
            newProgress = (int) (oldProgress + ((offset / videoGestureRelativeLayout.getWidth()) * 100));
            if (newProgress < 0) {
                newProgress = 0;
            }

        }
        showChangeLayout.setProgress(newProgress);
        showChangeLayout.show();
    }

    @Override
    public void onEndFF_REW(MotionEvent e1) {

    }

    /**
     * EventBus string commands on the main thread. CLOSE_LIVE ends the session; the shut-up
     * commands broadcast all-mute on or off; the tvGo commands scroll the chat to the bottom, the
     * top or the playing row. The checks are separate if statements, but no name matches more than
     * one of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String name) {
        if (name.equals("CLOSE_LIVE")) {
            endAudio(liveid + "");
        }
        if (name.equals("SEND_OPEN_SHUTUP_MESSAGE")) {
            //全员禁言
            sendSpeakNo("全员禁言", "", "", "all");

        } else if (name.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            //解除全员禁言
            sendSpeakYes("全员禁言", "", "", "all");

        }

        if (name.equals("tvGoBottom")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        } else if (name.equals("tvGoTop")) {
            mRvChat.scrollToPosition(0);
        } else if (name.equals("tvGoPlaying")) {
            if (ChatLandLivetAdapter.playingPosition != -1) {
                //到播放的地方
                ScrollLocation();
            }
        }
    }

    /**
     * Per-member commands: mute or unmute one member, using the "sign" silentType and the member
     * id, or broadcast a comment whose text is carried in the bean's member id field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(DanmuBean bean) {
        if (bean.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            //单人禁言
            sendSpeakNo("单人禁言", "", bean.getMemberId() + "", "sign");


        } else if (bean.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            //解除单人禁言
            sendSpeakYes("单人禁言", "", bean.getMemberId() + "", "sign");

        } else if (bean.getAction().equals("SENDCOMMENTMESSAGE")) {
            sendMessage(bean.getMemberId());

        }

    }

    /**
     * 获取安全令牌
     */
    public void getSecurityToken() {
        // The endpoint base comes from the "backend.url" system property, with a fixed default.
        String url = System.getProperty("backend.url", "https://api.example/") + "app_api/document/getSecurityToken";
        ApiRetrofit.getInstance().getApiService().getSecurityToken(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SecurityTokenBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SecurityTokenBean response) {
                        securityToken = response.getSecurityToken();
                        accessKeyId = response.getAccessKeyId();
                        accessKeySecret = response.getAccessKeySecret();
                        expiration = response.getExpiration();
                        statusCode = response.getStatusCode();
                    }
                });
    }

    /**
     * 结束直播
     */
    private void endAudio(String id) {
        String url = System.getProperty("backend.url", "https://api.example/") + "app_api/live/endlive/" + id + "/1";
        ApiRetrofit.getInstance().getApiService().endAudio(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        if (200 == response.code) {
                            sendCloseMessage();
                            finish();
                        }
                    }
                });
    }


    /**
     * The server id replaces the local row's msId, and a voice message is appended to msgAudioList.
     * The row is then redrawn as sent, and the message is broadcast so other clients add it.
     */
    @Override
    public void onSuccess(SaveResultBean bean, int isCanExit, String msg, int Audiotime, MessageListBody myUpLoad) {
        // urlMsgId receives the result value from the save response.
        urlMsgId = bean.isResult();
        // The local draft row is removed from the database once the server holds the message.
        MessageListDBGreenDaoManager.getInstance(CsHWatchActivity.this).deleteMyUpLoad(myUpLoad);
        if (mAdapter != null) {

            myUpLoad.setSendmsgState(1);
            myUpLoad.setMsId(urlMsgId + "");
            if (myUpLoad.getMsMsgtype() == 1) {
                msgAudioList.add(myUpLoad);
            }

            // Finds the row by its new msId to redraw it as sent. When nothing matches, row 0 is
            // redrawn.
            int index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageListBody s = mAdapter.getData().get(i);
                if (myUpLoad.getMsId().equals(s.getMsId())) {
                    index = i;
                }
            }
            Message message = Message.obtain();
            message.arg1 = index;
            handlerUIRefresh.sendMessage(message);
        }
        // isCanExit goes out as the socket status, which receivers use as the message type in
        // addMessageToList; Audiotime goes out as "other", which they read as seconds.
        sendHlpeMessage(msg, isCanExit, Audiotime, urlMsgId);


    }


    @Override
    public void onSaveError(int isCanExit, MessageListBody myUpLoad) {
        // Marks the row failed (state 2) on screen and in the local database, so its resend dialog
        // can retry; the index search falls back to row 0 as in onSuccess.
        if (mAdapter != null) {
            myUpLoad.setSendmsgState(2);

            int index = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageListBody s = mAdapter.getData().get(i);
                if (myUpLoad.getMsId().equals(s.getMsId())) {
                    index = i;
                }

            }
            Message message = Message.obtain();
            message.arg1 = index;
            handlerUIRefresh.sendMessage(message);
        }

        MessageListDBGreenDaoManager.getInstance(CsHWatchActivity.this).queryListUpdate(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId(), myUpLoad.getMsId(), 2);

    }

    /**
     * Prepends a history page. Playable voice rows are cached or queued for download and inserted
     * at the front of msgAudioList. The page is then reversed and inserted at the front of the
     * adapter. Example: a page [A, B, C] of voice rows makes msgAudioList start C, B, A, and the
     * list start C, B, A, so both keep the same order.
     */
    @Override
    public void onMsgListSuccess(MsgListSocketBean bean) {

        String s = "" + currentIndex + "_________________";
        if (bean != null) {
            // While a voice plays, its row moves down by the page size, so currentIndex is shifted
            // to keep pointing at it, and addVoiceSize records how many playable voice rows came
            // in ahead of it.
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                if (currentIndex != 0) {
                    currentIndex = currentIndex + bean.getResult().size();
                    Message message = Message.obtain();
                    message.arg1 = currentIndex;
                    handler.sendMessageDelayed(message, 200);
                }
            }
            // Pull-to-refresh is switched off once any page has loaded.
            mSwipeRefresh.setEnabled(false);
            CsUtil.e(bean.getResult().size() + "");

            int countAudio = 0;
            for (int i = 0; i < bean.getResult().size(); i++) {
                if (bean.getResult().get(i).getMsMsgtype() == 1) {
                    // Voice rows whose msState is 2 are left out of msgAudioList, so the play
                    // chain never reaches them.
                    if (bean.getResult().get(i).getMsState() != 2) {
                        countAudio = countAudio + 1;
                        String audioType = bean.getResult().get(i).getMsContent().substring(bean.getResult().get(i).getMsContent().lastIndexOf("/") + 1);
                        String soundId = bean.getResult().get(i).getMsId();
                        String name = soundId + audioType;
                        String localStoragePath = FileMsgAudio.customLocalStoragePath("AudioCache", bean.getResult().get(i).getMsId() + groupname);

                        if (!FileMsgAudio.fileIsExists(localStoragePath + name)) {
                            downloadFile(this, bean.getResult().get(i).getMsContent(), localStoragePath, name, bean.getResult().get(i), -1, null, progressBar, downloadaudioerror);

                        } else {

                            // A file already in the cache has its local path recorded in
                            // thumbpath; otherwise downloadFile fills it in when the download
                            // finishes.
                            bean.getResult().get(i).setThumbpath(localStoragePath + name);
                        }
                        if (isToBottom) {

                            msgAudioList.add(0, bean.getResult().get(i));
                        } else {
                            msgAudioList.add(0, bean.getResult().get(i));
                        }

                    }


                }
            }


            Collections.reverse(bean.getResult());
            mAdapter.addData(0, bean.getResult());
            CsUtil.e(mAdapter.getItemCount() + "");
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                addVoiceSize = countAudio;
            }
            //判断是不是第一次渲染列表
            if (isToBottom) {
                isToBottom = false;
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            }

            mSwipeRefresh.setRefreshing(false);
        }


    }


    @Override
    public void onReadSuccess(PVNumBean bean) {

    }

    /**
     * Broadcasts the delete for the row that was revoked; every client, this one included, then
     * removes it in parseMessage.
     */
    @Override
    public void onRevokeSuccess(PVNumBean bean, int position) {
        sendRevokeMessage(mAdapter.getItem(position).getMsId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        String s = "" + mFinalCount;
        // Only the first start reports 0 s and starts the timer. It then reports 20, 40, 60 s and
        // so on. countNum goes back to 1 only when onStop stops the timer.
        if (mFinalCount == 1) {
            if (mVideoView != null) {
                mVideoView.start();
            }
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);


            // The periodic report runs on this scheduler's thread, and countNum is updated there
            // too; the first tick comes 20 s after start.
            serviceTime = Executors.newScheduledThreadPool(10);
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {

                    String s = "2-00000--------" + countNum * 20;
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum = countNum + 1;
                }

            }, 20, 20, TimeUnit.SECONDS);

        }


    }

    /**
     * Base path for in/out records, from the "backend.url" system property with a fixed default;
     * getrecordinout appends the session id, member id and type.
     */
    String Recordrul = System.getProperty("backend.url", "https://api.example/") + "app_api/live/recordinout/";

    /**
     * Fire-and-forget report; the response is ignored and errors are only logged.
     */
    private void getrecordinout(int liveid, String memberId, int type) {
        String s1 = liveid + "";
        String s2 = memberId + "";
        String s3 = type + "";
        ApiRetrofit.getInstance()
                .getApiService()
                .recordinout(Recordrul + liveid + "/" + memberId + "/" + type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onError(Throwable t) {
                        String s = t.toString() + "==";

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> appThingsBeanResultResponse) {
                    }
                });
    }

    /**
     * Back in landscape returns to portrait (the same steps as the landback button) and reports
     * in/out type 2; in portrait it closes the screen. Returning true consumes the key in both
     * cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (MediaController.isLand) {
                    if (listWorklist != null && recyclerComment != null) {
                        resetAdapter();
                    }
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    relativeLandtitle.setVisibility(View.GONE);
                    initLiveView();
                    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    MediaController.isLand = false;
                    if (liveid != -1) {
                        getrecordinout(liveid, ExamAdminApplication.sharedPreferences.readMemberId(), 2);
                    }
                } else {

                    finish();
                }
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on rotation. Landscape sets the shared isLand flag, hides the toolbar and keyboard,
     * turns on sticky immersive fullscreen and fits the video to the screen. Portrait clears the
     * flag, restores the toolbar and system UI flags and re-fits the 200 dp box.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            MediaController.isLand = true;

            commonToolbar.setVisibility(View.GONE);
            hideSoftKeyboard(chatMessageInput);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                View decorView = getWindow().getDecorView();
                int ui = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(ui);
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                //for new api versions.
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                decorView.setSystemUiVisibility(uiOptions);
            }

            relativeLandtitle.setVisibility(View.VISIBLE);

            LandVideoSize();
        } else {
            // 竖屏
            MediaController.isLand = false;
            commonToolbar.setVisibility(View.VISIBLE);
            View decorView = getWindow().getDecorView();

            // The second setSystemUiVisibility call replaces the first, so the layout-stable and
            // fullscreen-layout flags are what remain.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //for new api versions.
                View decorView1 = getWindow().getDecorView();

                // On newer API levels this call replaces the flags set just above with only
                // SYSTEM_UI_FLAG_FULLSCREEN.
                decorView1.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            portVideoSize();
        }
    }
}
