/*
 * Runs a room that plays a live stream or a replay in a PLVideoView, with a chat list of text,
 * voice, image and video messages and a comment overlay beside it. History pages come from the
 * presenter and the local GreenDao cache, and live events arrive on an OkHttp WebSocket whose JSON
 * parseMessage dispatches; a 20 s heartbeat also reopens the socket when it is gone. Outgoing
 * media show first as pending rows, are uploaded to OSS with credentials from getSecurityToken,
 * saved through the presenter, and only then broadcast on the socket. Voice messages play one
 * after another through msgAudioList and isCustom, and Handlers refresh the rows on the main
 * thread. upData reports watch time on start, every 20 s, and when the screen stops or a replay
 * ends.
 */
package com.altebex.main.activity.audioLive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.annotation.Nullable;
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
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.guoxiaoxing.phoenix.picker.rx.permission.Permission;
import com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions;
import com.gyf.immersionbar.ImmersionBar;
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
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.adapter.BarrageLandLiveAdapter;
import com.altebex.main.activity.audioLive.adapter.ChatLandLivetAdapter;
import com.altebex.main.activity.audioLive.annotation.Autowired;
import com.altebex.main.activity.audioLive.bean.EventNoSpeakBean;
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
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.cache.db.MessageListDBGreenDaoManager;
import com.altebex.main.activity.moduler.course.View.VideoGestureRelativeLayout;
import com.altebex.main.activity.moduler.course.activity.BrightnessHelper;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.landWatchLive.widget.MediaController;
import com.altebex.main.activity.moduler.live.tencent.Util;
import com.altebex.main.activity.moduler.msgList.FileMsgAudio;
import com.altebex.main.activity.moduler.msgList.PhotoMsgListActivity;
import com.altebex.main.activity.moduler.msgList.VideoMsgActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.view.dialog.LandVideoSetDialog;
import com.altebex.main.activity.moduler.videolive.view.dialog.LandVideoliveDialog;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CustomAdapt;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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
 * The implemented interfaces give the screen its inputs: SwipeRefreshLayout pulls older history,
 * IChatMessageType receives presenter results such as onMsgListSuccess, onSaveError and
 * onRevokeSuccess, VideoGestureListener drives the brightness, volume and progress overlays, and
 * CustomAdapt lets AutoSize scale this screen.
 */
public class ChatLandLiveActivity extends BaseActivity<ChatMessagePresenter> implements SwipeRefreshLayout.OnRefreshListener, IChatMessageType, VideoGestureRelativeLayout.VideoGestureListener, CustomAdapt {
    @BindView(R.id.common_toolbar_back)
    RelativeLayout commonToolbarBack;
    @BindView(R.id.common_toolbar_title)
    TextView commonToolbarTitle;
    @BindView(R.id.common_toolbar)
    RelativeLayout commonToolbar;
    @BindView(R.id.chat_message_input)
    EditText chatMessageInput;
    @BindView(R.id.chat_message_input_kehuduan)
    EditText chatMessageinputkehuduan;
    @BindView(R.id.face_btn)
    ImageView faceBtn;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.imgset)
    ImageView imgset;
    @BindView(R.id.voice_input_switch)
    ImageView voiceInputSwitch;
    @BindView(R.id.chat_voice_input)
    Button chatVoiceInput;
    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.tv_numpeople)
    TextView tvNumpeople;
    /**
     * Room id read from the launching Intent. It keys the socket URL, every outgoing message,
     * uploads, history requests and the local cache, and a value of -1 turns off the enter and
     * return reports.
     */
    @Autowired("liveID")
    int liveid;
    /**
     * liIsSpeaker and isHelp set the role: when either equals 1 the user gets the host view with
     * the end-live button and ignores mute events; otherwise initView switches to the viewer
     * layout and sets isHuifang.
     */
    @Autowired("liIsSpeaker")
    int liIsSpeaker;
    @Autowired("isHelp")
    int isHelp;
    @Autowired("groupid")
    String groupid;
    @Autowired("groupname")
    String groupname;
    /**
     * Starts as the replay address; initView overwrites it with rtmp when state is 0 or 1, and
     * initplay hands whichever value remains to the player.
     */
    @Autowired("replayurl")
    String videoPath;
    @Autowired("taskId")
    int taskId;
    @Autowired("tiId")
    int tiId;
    @Autowired("hls")
    String hls;
    @Autowired("hdl")
    String hdl;
    @Autowired("rtmp")
    String rtmp;
    @Autowired("liLogo")
    String lilogo;
    // 2回放，0和1直播
    @Autowired("state")
    int state;
    @BindView(R.id.vp_emoji)
    WrapContentHeightViewPager vpEmoji;
    @BindView(R.id.ind_emoji)
    IndicatorView indEmoji;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;
    @Autowired("username")
    String username;

    @BindView(R.id.icon_voice)
    ImageView iconVoice;

    @BindView(R.id.icon_text)
    ImageView iconText;
    @BindView(R.id.icon_media)
    ImageView iconMedia;
    @BindView(R.id.linear_text_emoji)
    LinearLayout linearTextEmoji;
    @BindView(R.id.linear_media)
    LinearLayout linearMedia;
    @BindView(R.id.icon_luzhi)
    Button iconLuzhi;
    @BindView(R.id.relative_audio_record)
    RelativeLayout relativeAudioRecord;
    @BindView(R.id.icon_photo)
    ImageView iconPhoto;
    @BindView(R.id.icon_video)
    ImageView iconVideo;
    @BindView(R.id.icon_courseware)
    ImageView iconCourseware;
    @BindView(R.id.rl_courseware)
    RelativeLayout rlCourseware;
    @BindView(R.id.image_fengmian)
    ImageView imageFengmian;
    @BindView(R.id.LoadingView)
    LinearLayout loadingView;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_liveState)
    TextView tvLiveState;
    @BindView(R.id.relative_portrait)
    LinearLayout relativePortrait;
    @BindView(R.id.img_puase_center_play)
    ImageView imgPuaseCenterPlay;
    @BindView(R.id.relative_toptier)
    LinearLayout relativeToptier;
    @BindView(R.id.relative_spend)
    RelativeLayout relativeSpend;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_shiting)
    TextView tvShiting;
    @BindView(R.id.tv_chonglu)
    TextView tvChonglu;
    @BindView(R.id.relative_moshi_select)
    RelativeLayout relativeMoshiselect;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.icon_fuzhu)
    ImageView iconFuzhu;
    @BindView(R.id.icon_luzhi_click)
    ImageView iconLuzhiClick;
    @BindView(R.id.icon_long)
    ImageView iconLong;
    @BindView(R.id.icon_click_cancel)
    ImageView iconClickCancel;
    @BindView(R.id.icon_cancel)
    ImageView iconCancel;
    @BindView(R.id.relative_cilck)
    RelativeLayout relativeCilck;
    @BindView(R.id.rl_sendvideo)
    RelativeLayout rlSendvideo;
    @BindView(R.id.rl_sendtupian)
    RelativeLayout rlSendtupian;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.rl_media)
    RelativeLayout rlMedia;
    @BindView(R.id.but_golocation)
    Button butGolocation;
    @BindView(R.id.more_groupface)
    RelativeLayout mInputMoreView;
    @BindView(R.id.VideoView)
    PLVideoView mVideoView;
    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.icon_comments)
    ImageView iconComments;
    @BindView(R.id.icon_barrage)
    ImageView iconBarrage;
    @BindView(R.id.icon_barrageone)
    ImageView iconBarrageone;
    @BindView(R.id.view_linea)
    View viewlinea;

    @BindView(R.id.relativecomments)
    RelativeLayout relativecomments;
    @BindView(R.id.relativebarrage)
    RelativeLayout relativebarrage;
    @BindView(R.id.relativesend)
    RelativeLayout relativesend;
    SoFaceFragment mFaceFragment;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.relative_loading)
    RelativeLayout relativeLoading;
    @BindView(R.id.linear_barrage)
    LinearLayout linearBarrage;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.linear_kehuduan)
    LinearLayout linearKehuduan;
    @BindView(R.id.relativecommentsone)
    RelativeLayout relativecommentsone;
    @BindView(R.id.relativebarrageone)
    RelativeLayout relativebarrageone;
    @BindView(R.id.linear_barrageone)
    LinearLayout linearBarrageone;

    /**
     * Mute flags kept static, so they outlive one instance; onDestroy resets both to false.
     * parseMessage sets them from silence events, CloseNoSpwak re-enables input only when both are
     * false, and isAllSpeakState is passed to LandVideoSetDialog.
     */
    public static boolean isAllSpeakState;
    public static boolean isSelfSpeakState;
    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    @BindView(R.id.tv_close)
    ImageView tv_close;
    @BindView(R.id.relative_shade)
    RelativeLayout relativeShade;
    @BindView(R.id.tv_75)
    TextView tv_75;
    @BindView(R.id.tv_50)
    TextView tv_50;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_125)
    TextView tv_125;
    @BindView(R.id.tv_150)
    TextView tv_150;
    @BindView(R.id.landback)
    RelativeLayout landback;
    @BindView(R.id.landtitle)
    TextView landtitle;
    @BindView(R.id.relative_landtitle)
    RelativeLayout relativeLandtitle;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;


    @BindView(R.id.tv_Isshow)
    TextView tvIsshow;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.rl_allgetstory)
    VideoGestureRelativeLayout videoGestureRelativeLayout;
    @BindView(R.id.rl_getstory)
    ShowChangeLayout showChangeLayout;

    @BindView(R.id.relative_Isshow)
    RelativeLayout relativeIsshow;
    @BindView(R.id.CoverView)
    RelativeLayout CoverView;

    /**
     * Y of the ACTION_DOWN that started a hold-to-talk recording. On release the offset picks
     * cancel or send: down at 800 and up at 650 gives -150, below -100, so the recording is
     * cancelled.
     */
    private float mStartRecordY;
    private WindowManager.LayoutParams mLayoutParams;
    private Window mWindow;
    private AudioManager mAudioManager;
    /**
     * maxVolume is read once in initView and divides the gesture height into volume steps;
     * oldVolume is the STREAM_MUSIC level captured in onDown that each volume drag is measured
     * from.
     */
    private int maxVolume = 0, oldVolume = 0;
    /**
     * Window brightness from 0 to 1, captured at the start of a drag. A value of -1 is the
     * platform value for following the system setting, and onDown replaces it with the system
     * level divided by 255.
     */
    private float brightness = 1f;
    private BrightnessHelper mBrightnessHelper;
    private int mSurfaceWidth = 0, mSurfaceHeight = 0;
    // 视频原始宽高及计算后的宽高
    int initWidth = 0;
    int initHeight = 0;
    int endwidthSize = 0;
    int endheightSize = 0;
    //继续拖动之前默认为拖动前的位置
    private int newProgress = 0;
    /**
     * Both hold percentages from 0 to 100 for the seek overlay, and onFF_REWGesture clamps
     * newProgress to that range.
     */
    private int oldProgress = 0;

    private LinearLayoutManager mLinearLayout1;
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Assigned on a worker thread by webSocket() and set back to null by onFailure and onDestroy.
     * Every sender checks it together with isCancel, and starts a reconnect instead of sending
     * when the check fails.
     */
    WebSocket webSocket;
    /**
     * isShow tracks whether the video panel is expanded. The three Is*Show flags track the open
     * bottom panel, and the rl_text, rl_voice and rl_media handlers keep at most one of them true.
     * curMoshi is true in tap-to-record mode and false in hold-to-talk mode.
     */
    boolean isShow = true, IsTextShow = false, IsAudioShow = false, IsMediaShow = false, curMoshi = true;
    /**
     * True while the comment overlay in recyclerComment is visible; the barrage buttons flip it
     * together with both icons and the list's visibility.
     */
    private boolean isOpenOrclear = true;
    /**
     * In tap-to-record mode the recorder's onStop stores the finished file here and its whole
     * seconds in clickTime. The next tap on icon_luzhi_click sends them, and tv_shiting previews
     * the same file.
     */
    private String filepath;
    private int clickTime;
    private ChatLandLivetAdapter mAdapter;
    private BarrageLandLiveAdapter barrageAdapter;
    private FragmentManager mFragmentManager;
    /**
     * Adapter position of the voice row that isCustom last selected. Refreshes of the previous row
     * are skipped while it is 0, and onMsgListSuccess shifts it by the page size when older rows
     * are inserted above it.
     */
    private int currentIndex = 0;
    /**
     * Comment items shown by barrageAdapter. selectCommentListquest clears and refills it, and the
     * paths back to portrait build a new adapter over this same list.
     */
    List<FeelListBean.ResultBean.RemarkListBean> listWorklist = new ArrayList<>();

    /**
     * Set in initView only for users who are neither host nor assistant; the soft-keyboard
     * listener changes the layout only while it is true.
     */
    private boolean isHuifang = false;

    /**
     * Turns true once the recorder reports more than 3000 ms, so a release or stop tap before that
     * is rejected as too short; the recorder's onStop sets it back to false.
     */
    private boolean isCancelOrStop = false;
    /**
     * True for live rooms (state 0 or 1), and handed to the chat adapter when initContent builds
     * it.
     */
    private boolean isAdmin = false;
    private boolean mIsLiveStreaming;
    private MediaController mediaController;

    /**
     * True until the socket's onOpen runs, and again after a failure or a JSON error while
     * sending. Senders treat true as not connected and call webSocket() instead of sending.
     */
    boolean isCancel = true;


    /**
     * Read once in initView from shared preferences and stamped on every outgoing message; the
     * senders parse memberId as an int for msMemberid.
     */
    private String memberId;
    private String userName;
    private String userheadpic;


    /**
     * Refreshes chat rows on the main thread. arg1 holds an adapter position, refreshed with the
     * payload "ss" so the adapter can do a partial bind, and -1 asks for a full
     * notifyDataSetChanged. Callers post it with a 200 ms delay after changing a row's play state.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message paramMessage) {
            if (mAdapter != null) {
                if (paramMessage.arg1 != -1) {
                    mAdapter.notifyItemChanged(paramMessage.arg1, "ss");
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Rebinds the row in arg1 after a send state change. The upload, save and send paths post here
     * instead of touching the adapter, so the notify runs on the looper this Handler was created
     * on, the main one.
     */
    public Handler handlerUIRefresh = new Handler() {
        public void handleMessage(Message paramMessage) {
            if (paramMessage != null) {
                mAdapter.notifyItemChanged(paramMessage.arg1);
            }
        }
    };

    /**
     * Posting any message scrolls the chat to its last row.
     */
    public Handler handlerToBottom = new Handler() {
        public void handleMessage(Message paramMessage) {
            if (paramMessage != null) {
                endToBottom();
            }
        }
    };

    /**
     * Receives playback progress from the MediaPlayerVoice callbacks: it copies arg1 and arg2 into
     * the static seek values and refreshes the row whose position travels in obj, so refreshVoice
     * redraws that row's seek bar when it rebinds.
     */
    public Handler handlerCurtion = new Handler() {
        public void handleMessage(Message paramMessage) {
            if (paramMessage != null) {
                int position = (int) paramMessage.obj;
                seekBarMax = paramMessage.arg2;
                seekBarCurProgress = paramMessage.arg1;
                if (mAdapter != null)
                    mAdapter.notifyItemChanged(position);
            }
        }
    };

    /**
     * 文件上传的 OSS 临时凭证
     */
    private String securityToken = "";
    /**
     * Filled by getSecurityToken's response and read by UpAliyunFile when it builds the OSS
     * credential provider; an upload uses whatever values are held at the moment it starts.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration;
    private String statusCode;

    /**
     * 文件上传
     */
    private int urlMsgId;
    /**
     * Views from the voice row most recently tapped in onItemChildClick. onMsgListSuccess and
     * isCustom pass them to downloadFile, which null-checks them because they stay null until a
     * voice row has been tapped.
     */
    private ImageView downloadaudioerror;
    private ProgressBar progressBar;
    private ImageView msgContentImage;
    TextView tvDuration;
    private ImageView ivAudioicon;
    private ImageView failImage;


    /**
     * 正在播放的语音条目位置
     */
    public static int playingPosition = -1;

    /**
     * 播放语音view
     */
    SeekBar mSeekbar;
    /**
     * 播放的时间
     */
    public static int seekBarCurProgress;
    /**
     * seekBarCurProgress and seekBarMax are static so the static refreshVoice can read them.
     * handlerCurtion writes both, and the pause path in onItemChildClick shows seekBarMax / 1000
     * as whole seconds.
     */
    public static int seekBarMax;

    /**
     * 语音的数量
     */
    int addVoiceSize = 0;
    public static final String mTargetId = "left";

    // 当前播放语音在 msgAudioList 中的位置
    public volatile String oldIndex = "-1";

    /**
     * The list the adapter was built on. The code removes from it and then notifies the adapter,
     * indexes it with adapter positions, and scrolls to msgList.size() - 1 right after
     * mAdapter.addData.
     */
    List<MessageListBody> msgList = new ArrayList<MessageListBody>();
    /**
     * Voice messages in play order; oldIndex indexes it. History pages are put at its front, while
     * received and own sent messages go to its end.
     */
    List<MessageListBody> msgAudioList = new ArrayList<MessageListBody>();

    /**
     * True until the first history page arrives. onMsgListSuccess then scrolls to the newest row
     * once and clears it, so later pages loaded by pulling down do not jump to the bottom.
     */
    private boolean isToBottom = true;
    /**
     * Number of 20 s ticks since reporting started. Tick n reports n * 20 seconds, so the third
     * tick reports 60. onStop resets it to 1.
     */
    private int countNum = 1;

    // 每 20 秒发送一次心跳
    final Handler mHandler = new Handler();
    /**
     * Reposts itself after each run, so the single post in initView keeps a beat every 20 s for
     * the screen's life. sendHeart reconnects when there is no socket, which is why onDestroy must
     * remove this runnable.
     */
    Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeart();
            mHandler.postDelayed(this, 20000L);
        }
    };


    @Override
    protected ChatMessagePresenter createPresenter() {
        return new ChatMessagePresenter(this);
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     */
    public void showSoftInputFromWindow(EditText mEditText) {
        // Makes the field focusable in touch mode before asking for focus, since a view that
        // cannot take focus ignores requestFocus, then asks the input method to show over it.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    /**
     * 关闭软键盘
     *
     * @param et
     */
    public void hideSoftKeyboard(EditText et) {
        // Hides the keyboard through the given field's window token; the field does not need to
        // hold focus.
        InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager1.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Teardown keeps later callbacks quiet: the report executor stops, static state shared
        // with MediaController and the adapters returns to defaults, the player is stopped and
        // nulled so listeners that check it skip work, and recording and voice playback stop.
        super.onDestroy();

        // Stops the periodic watch-time ticks if onStop has not already done so.
        if (serviceTime != null)
            serviceTime.shutdown();

        MediaController.isfirstShow = false;
        isAllSpeakState = false;
        isSelfSpeakState = false;
        playingPosition = -1;
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            mVideoView = null;
        }
        if (mAudioRecoderUtils != null) {
            mAudioRecoderUtils.resetState();
        }

        if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
            MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
        }

        // The heartbeat goes before the socket: sendHeart opens a new connection whenever
        // webSocket is null, so a beat after this point would reconnect a closed screen.
        mHandler.removeCallbacks(heartRunnable);
        if (webSocket != null) {
            webSocket.cancel();
            webSocket = null;
        }
    }

    /**
     * Under CustomAdapt, AutoSize scales this screen against its height instead of its width,
     * treating the screen as 667 dp tall.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_land_live_socket;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initView(View view) {
        // the extras named by the @Autowired fields
        MediaController.isLand = false;
        // The static MediaController flags start in portrait with first-show enabled; onDestroy
        // clears isfirstShow again.
        MediaController.isfirstShow = true;
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
        // Member id, name and avatar are read once here. The id also goes into the socket URL, and
        // the senders parse it as an int.
        memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        userName = ExamAdminApplication.sharedPreferences.readUSERNAME();
        userheadpic = ExamAdminApplication.sharedPreferences.readHEADIMG();


        // Sizes the video panel to the full screen width and 200 dp tall before the state branch
        // picks live or replay controls.
        initLiveView();
        // State 0 or 1 plays the rtmp address and shows the top loading view until the socket
        // reports the stream. State 2 keeps the replay path, shows the view count and speed
        // control, and hides the cover and loading views.
        if (state == 1 || state == 0) {
            //直播
            videoPath = rtmp;
            relativeSpend.setVisibility(View.GONE);
            tvLiveState.setText("直播中");
            loadingView.setVisibility(View.VISIBLE);

        } else if (state == 2) {
            //回放
            imgClose.setVisibility(View.GONE);

            tvNumpeople.setVisibility(View.VISIBLE);
            relativeSpend.setVisibility(View.VISIBLE);
            tvLiveState.setText("回放");
            CoverView.setVisibility(View.GONE);
            relativeLoading.setVisibility(View.GONE);
        }

        /**
         * 设置手势监听
         */
        videoGestureRelativeLayout.setVideoGestureListener(this);
        // 初始化声音Manager和屏幕亮度Helper
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // maxVolume becomes the divisor for pixels per volume step in onVolumeGesture.
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();

        mLayoutParams = mWindow.getAttributes();
        // A value of -1 here means the window follows the system brightness; onDown converts that
        // case before any drag adjusts it.
        brightness = mLayoutParams.screenBrightness;


        // Both lists start empty, so the adapter built in initContent holds only the cached rows
        // it adds itself, and history pages are inserted in front of them.
        msgList.clear();
        msgAudioList.clear();

        // Either role flag equal to 1 keeps the host layout, with the end-live button outside
        // replay. Everyone else gets the viewer layout: no top tier, the viewer input row and the
        // single barrage bar.
        if (isHelp == 1 || liIsSpeaker == 1) {
            if (state != 2)
                imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
            isHuifang = true;
            relativeToptier.setVisibility(View.GONE);
            linearKehuduan.setVisibility(View.VISIBLE);
            linearBarrage.setVisibility(View.GONE);
        }

        commonToolbarTitle.setText(groupname);
        landtitle.setText(groupname);

        // The recorder must exist before initContent and the listener below use it, and
        // initContent must build the adapter before the history request, because onMsgListSuccess
        // adds into mAdapter.
        mAudioRecoderUtils = new AudioRecoderUtils();
        initContent();
        getSecurityToken();
        // First history page: an anchor id of 0 and a page size of 10, the same 10 that
        // onMsgListSuccess compares with to detect the end. onRefresh later passes the oldest
        // saved id as the anchor.
        mPresenter.getAudioMsgList(liveid, 1, 0, 10, -2, memberId);
        // barrageAdapter is created just below; the asynchronous response is delivered on the main
        // thread after initView returns, so the adapter exists when onNext sets it.
        selectCommentListquest(true);


        recyclerComment.setLayoutManager(new LinearLayoutManager(this));

        barrageAdapter = new BarrageLandLiveAdapter(this, listWorklist);
        recyclerComment.setAdapter(barrageAdapter);

        // The recorder reports through three callbacks. onUpdate drives the on-screen counter and
        // the 60 s cap, onStop keeps the file for a later send in tap mode or sends it at once in
        // hold mode, and onCancel restores the idle controls for the current mode.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onCancel() {
                if (curMoshi) {
                    tvTishi.setText("点击开始录音");
                    iconLuzhiClick.setImageResource(R.drawable.clickkaishi);
                    iconClickCancel.setImageResource(R.drawable.danjimoshi_xuanzhong);
                    relativeMoshiselect.setVisibility(View.VISIBLE);
                    relativeCilck.setVisibility(View.GONE);
                    iconLong.setVisibility(View.VISIBLE);
                } else {
                    tvTishi.setText("按住说话");
                    iconFuzhu.setVisibility(View.VISIBLE);
                    iconLong.setVisibility(View.GONE);
                    iconLuzhi.setBackgroundResource(R.drawable.anzhushuohua);
                    iconClickCancel.setImageResource(R.drawable.changanmoshi_xuanzhong);
                    relativeMoshiselect.setVisibility(View.VISIBLE);
                }
                iconClickCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStop(String path, long length) {
                isCancelOrStop = false;
                if (curMoshi) {
                    // length is in milliseconds and divided as a long, so 4700 ms shows and stores
                    // 4 s.
                    tvTishi.setText("本次共录制" + length / 1000 + "s");
                    iconLuzhiClick.setImageResource(R.drawable.fasongluyin);
                    relativeCilck.setVisibility(View.VISIBLE);
                    iconClickCancel.setVisibility(View.GONE);
                    filepath = path;
                    clickTime = (int) (length / 1000);
                } else {
                    //长按模式下直接发送语音消息
                    if (new File(path).exists()) {
                        // Sends only when the recorded file exists; otherwise a toast reports it,
                        // and either way the controls return to the hold prompt.
                        sendAudioMessage(path, (int) (length / 1000));
                    } else {
                        ToastUtils.showToast(mContext, "语音文件被损坏");
                    }

                    tvTishi.setText("按住说话");
                    iconFuzhu.setVisibility(View.VISIBLE);
                    iconLong.setVisibility(View.GONE);
                    iconLuzhi.setBackgroundResource(R.drawable.anzhushuohua);
                    iconClickCancel.setImageResource(R.drawable.changanmoshi_xuanzhong);
                    relativeMoshiselect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUpdate(double db, long time) {
                // Anything longer than 3000 ms counts as long enough; a release before that goes
                // to the too-short branch of the touch listener or the tap handler.
                if (time > 3000)
                    isCancelOrStop = true;
                if (curMoshi) {
                    // Tap mode counts up: l is whole seconds, and once it passes 59, e.g. 60 200
                    // ms gives 60, recording stops and onStop receives the file.
                    long l = time / 1000;
                    if (l > 59) {
                        mAudioRecoderUtils.stopRecord();
                    } else {
                        tvTishi.setText(Html.fromHtml("<font color='#FF9D12'> " + l + "s</font>/60s"));
                    }
                } else {
                    relativeMoshiselect.setVisibility(View.GONE);
                    // Hold mode counts down from 60: at 42 500 ms z is 18. z reaches 0 between 60
                    // 000 and 60 999 ms, which stops the recording and, through onStop, sends it.
                    int z = (int) (60 - (time / 1000));
                    if (z == 0) {
                        mAudioRecoderUtils.stopRecord();
                    } else {
                        tvTishi.setText(Html.fromHtml("正在录音中，<font color='#FF0000'> " + z + "s</font>后自动发送，上划可取消"));
                    }
                }
            }
        });

        // Each touch event first asks for the microphone permission and is handled inside the
        // result, using the captured final event. Returning false leaves the button's own touch
        // handling in place, which keeps the later MOVE and UP events reaching this listener.
        iconLuzhi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                new RxPermissions(ChatLandLiveActivity.this)
                        .requestEach(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.getGranted()) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            // Any voice message that is playing is paused, and the
                                            // start Y is kept for the swipe-up test on release.
                                            mAudioRecoderUtils.startRecord();
                                            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                                                MediaPlayerVoice.getInstance().pausePlayRecord();
                                            }
                                            mStartRecordY = event.getY();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                        case MotionEvent.ACTION_CANCEL:
                                            // 上划超过100像素取消录音
                                            if (event.getY() - mStartRecordY < -100) {
                                                mAudioRecoderUtils.cancelRecord();
                                            } else {
                                                // Released after more than 3 s without swiping up:
                                                // stopRecord leads to onStop, which in hold mode
                                                // sends at once.
                                                if (isCancelOrStop) {
                                                    mAudioRecoderUtils.stopRecord(); // 结束录制
                                                } else {
                                                    ToastUtils.showToast(mContext, "录制时间太短");
                                                    mAudioRecoderUtils.cancelRecord();
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    permission.getShouldShowRequestPermissionRationale();
                                }
                            }
                        });

                return false;
            }
        });


        // Keyboard changes rearrange the screen only for viewers. While the keyboard is up in
        // portrait the video panel collapses; when it goes down the panel returns only if the
        // comment field is empty, otherwise the send row stays with the video hidden. Showing the
        // keyboard also hides the emoji panel for every role.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardHide(int height) {
                if (isHuifang) {
                    if (chatMessageinputkehuduan.getText().toString().trim().equals("")) {
                        relativesend.setVisibility(View.GONE);
                        linearBarrageone.setVisibility(View.VISIBLE);
                        isShow = true;
                        mediaController.hide();
                        mediaController.show();
                        relativeIsshow.setVisibility(View.VISIBLE);
                        mVideoView.setVisibility(View.VISIBLE);
                        tvIsshow.setText("收起");
                    } else {
                        mediaController.hide();
                        relativesend.setVisibility(View.VISIBLE);
                        linearBarrageone.setVisibility(View.GONE);
                        isShow = false;
                        relativeIsshow.setVisibility(View.GONE);
                        mVideoView.setVisibility(View.GONE);
                        tvIsshow.setText("展开");
                    }
                }
            }

            @Override
            public void keyBoardShow(int height) {
                if (isHuifang) {
                    relativesend.setVisibility(View.VISIBLE);
                    linearBarrageone.setVisibility(View.GONE);

                    if (!MediaController.isLand) {
                        isShow = false;
                        mediaController.hide();
                        relativeIsshow.setVisibility(View.GONE);
                        mVideoView.setVisibility(View.GONE);
                        tvIsshow.setText("展开");
                    }
                }
                mInputMoreView.setVisibility(View.GONE);
            }
        });
        // Opens the socket on a worker thread. The first heartbeat is posted 20 s later; if the
        // socket is still not open then, that beat reconnects instead of sending.
        webSocket();


        mHandler.postDelayed(heartRunnable, 20000L);
        // A view holds one OnTouchListener, so this one replaces the listener initChatUi set
        // during initContent. On each touch it shows the jump-to-playing button only when a voice
        // row is playing and lies outside the visible range.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取可视的第一个view
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    if (playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        if (firstItemPosition <= playingPosition && playingPosition <= lastItemPosition) {
                            butGolocation.setVisibility(View.GONE);
                        } else {
                            butGolocation.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return false;
            }
        });


        // Runs the same visibility test after every scroll, so the jump button follows the playing
        // row in and out of view without a touch.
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
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取可视的第一个view
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();

                    if (playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        if (firstItemPosition <= playingPosition && playingPosition <= lastItemPosition) {
                            butGolocation.setVisibility(View.GONE);
                        } else {
                            butGolocation.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });


        InputFilter filter = new InputFilter() {
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            Pattern pattern2 = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;\u2026~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/\u2640\u2642#\u00a5\u00a3\u00a2\u20ac\"^` \uff0c\u3002\uff1f\uff01\uff1a\uff1b\u2026\u2026\uff5e\u201c\u201d\u3001\u201c\uff08\uff09\u201d\u3001\uff08\u2014\u2014\uff09\u2018\u2019\uff20\u2018\u00b7\u2019\uff06\uff0a\uff03\u300a\u300b\uffe5\u300a\u3008\u3009\u300b\u3008\uff04\u3009\uff3b\uff3d\uffe1\uff3b\uff3d\uff5b\uff5d\uff5b\uff5d\uffe0\u3010\u3011\u3010\u3011\uff05\u3016\u3017\u3016\u3017\uff0f\u3014\u3015\u3014\u3015\uff3c\u300e\u300f\u300e\u300f\uff3e\u300c\u300d\u300c\u300d\uff5c\ufe41\ufe42\uff40\uff0e]");

            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int i2, int i3) {
                Matcher matcher = pattern.matcher(charSequence);
                Matcher matcher2 = pattern2.matcher(charSequence);//进行匹配
                if (matcher.find() || matcher2.find()) {
                    Toast.makeText(ChatLandLiveActivity.this.mContext, "非法字符", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };
        // This chronometer is never attached to a layout. Only its base is used, to measure the
        // seconds since the screen opened; onStop and replay completion read it.
        chronometer = new Chronometer(this);
        //设置基准时间
        chronometer.setBase(SystemClock.elapsedRealtime());
        //开启计时器
        chronometer.start();

        // Reports entering the room with type 1; the back key in landscape reports with type 2.
        if (liveid != -1) {
            getrecordinout(liveid, ExamAdminApplication.sharedPreferences.readMemberId(), 1);
        }
    }

    /**
     * mFinalCount is raised here and lowered in onStop, so reporting restarts only when it comes
     * back to 1. A shut-down executor cannot be reused, which is why a new one is created each
     * time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        if (mFinalCount == 1) {
            if (mVideoView != null) {
                mVideoView.start();
            }
            // Each visible start sends a report of 0 seconds with isEnd 0 before the periodic task
            // begins.
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            serviceTime = Executors.newScheduledThreadPool(10);

            // The first run comes 20 s after start and reports countNum * 20, so 20, then 40, 60
            // and so on; the task runs on the executor's threads, not the main one.
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, 20, 20, TimeUnit.SECONDS);
        }
    }

    /**
     * Runs on the socket's reader thread, called from onMessage, so every UI change is posted with
     * runOnUiThread. The top-level "type" picks the case: 3 carries silence on or off, 0 the view
     * count, 2 the stream status, and 1 chat traffic; other values are ignored.
     */
    public void parseMessage(final JSONObject obj) {
        if (ChatLandLiveActivity.this.isFinishing()) {
            return;
        }
        if (obj != null) {
            int type = obj.optInt("type");
            if (type == 3) {
                final String silentType = obj.optString("silentType");
                final int status3 = obj.optInt("status");
                // An "all" event changes the room-wide flag and host roles ignore it. Status 1
                // disables the viewer's comment field; status 0 clears the flag and lets
                // CloseNoSpwak re-enable input if no personal silence remains.
                if (silentType.equals("all")) {

                    //被禁言
                    if (isHelp != 1 && liIsSpeaker != 1) {
                        if (status3 == 0) {
                            ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    isAllSpeakState = false;
                                    CloseNoSpwak();
                                }
                            });

                        } else if (status3 == 1) {
                            ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    OpenNoSpeak();
                                    isAllSpeakState = true;
                                }
                            });
                        }
                    }
                } else if (silentType.equals("sign")) {
                    // A "sign" event aims at single users. For host roles it only clears the
                    // personal flag; for others status 1 disables input and status 0 may re-enable
                    // it.
                    if (isHelp == 1 || liIsSpeaker == 1) {
                        isSelfSpeakState = false;
                    } else {
                        if (status3 == 0) {
                            ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSelfSpeakState = false;
                                    CloseNoSpwak();
                                }
                            });
                        } else if (status3 == 1) {
                            ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isSelfSpeakState = true;
                                    OpenNoSpeak();
                                }
                            });
                        }
                    }


                }
            } else if (type == 0) {
                // The count is shown as received, and the view is null-checked in case the bound
                // view is already gone.
                final int num = obj.optInt("num");
                ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvNumpeople != null) {
                            tvNumpeople.setText("观看人次：" + num);
                        }
                    }
                });

            } else if (type == 2) {
                final int status2 = obj.optInt("status");
                // Status 3 swaps in the away cover, 2 shows the end dialog that cannot be
                // dismissed, and 1 and 4 hide the cover and show the loading overlay; other values
                // change nothing.
                if (status2 == 3) {
                    ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webSocket != null) {
                                ToastUtils.showToast(mContext, "主播暂时离开，请稍等片刻");
                            }
                            if (imageFengmian != null) {
                                imageFengmian.setVisibility(View.GONE);
                                CoverView.setVisibility(View.VISIBLE);
                                CoverView.setBackgroundResource(R.mipmap.teacherleaveheitou);
                                //隐藏顶部加载
                                loadingView.setVisibility(View.GONE);
                                relativeLoading.setVisibility(View.GONE);
                            }
                        }
                    });

                } else if (status2 == 2) {
                    ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!ChatLandLiveActivity.this.isFinishing()) {

                                if (loadingView != null) {
                                    loadingView.setVisibility(View.GONE);
                                    relativeLoading.setVisibility(View.GONE);
                                }
                                ToastUtils.showToast(mContext, "直播已结束");
                                createClearCatchDialog(ChatLandLiveActivity.this, "直播已结束");
                            }
                        }
                    });

                } else if (status2 == 1) {
                    ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imageFengmian != null) {
                                imageFengmian.setVisibility(View.GONE);
                                CoverView.setVisibility(View.GONE);
                                relativeLoading.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                } else if (status2 == 4) {
                    ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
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
            } else if (type == 1) {
                // Chat traffic. msMsgtype 4 is a control notice told apart by its msContent text:
                // one asks every screen to reload comments, the other revokes the message whose id
                // is in msId. Any other type is a chat message.
                final int msMsgtype = obj.optInt("msMsgtype");
                final String content = obj.optString("msContent");
                final int msId = obj.optInt("msId");
                if (msMsgtype == 4) {
                    if (content.equals("评论消息")) {
                        ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                selectCommentListquest(false);
                            }
                        });

                    } else if (content.equals("撤回消息")) {
                        ChatLandLiveActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //删除撤回的消息
                                for (int i = 0; i < msgList.size(); i++) {
                                    // Compares ids as strings because unsent rows carry UUID text;
                                    // each match goes to the presenter with its row index.
                                    if (msgList.get(i).getMsId().equals(msId + "")) {
                                        mPresenter.delMessage(msId, i);
                                    }
                                }
                            }
                        });
                    }


                } else {
                    final String memberId_receive = obj.optString("msMemberid");
                    //判断memberID，判断是否是自己发送的，不是的话在处理
                    if (!memberId_receive.equals(ExamAdminApplication.sharedPreferences.readMemberId())) {
                        final int second = obj.optInt("msSecond");
                        final long createTime = obj.optLong("msCreatedon");
                        final String userName = obj.optString("msUsername");
                        final String userHeadPic = obj.optString("msUserheadpic");
                        final MessageListBody mTextMsgBody = new MessageListBody();
                        mTextMsgBody.setMsId(msId + "");
                        mTextMsgBody.setMsUsername(userName);
                        mTextMsgBody.setMsUserheadpic(userHeadPic);
                        mTextMsgBody.setMsCreatedon(createTime);
                        mTextMsgBody.setMsSecond(second);
                        // A non-numeric msMemberid throws here; the catch in onMessage logs it and
                        // the message is dropped.
                        mTextMsgBody.setMsMemberid(Integer.parseInt(memberId_receive));
                        mTextMsgBody.setMsMsgtype(msMsgtype);
                        mTextMsgBody.setMsContent(content);
                        // State 1 is the value sendMessage sets after a successful send, so the
                        // received row is drawn as delivered.
                        mTextMsgBody.setSendmsgState(1);
                        // The row, the voice queue update and the scroll are all posted to the UI
                        // thread, where the adapter is told of the new row.
                        //更新UI
                        this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addData(mTextMsgBody);
                                if (mRvChat != null && msgList != null) {
                                    // Only voice messages join the play queue, at its end,
                                    // matching their place at the bottom of the chat.
                                    if (msMsgtype == 1) {
                                        msgAudioList.add(mTextMsgBody);
                                    }
                                    mRvChat.scrollToPosition(msgList.size() - 1);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // The video pauses on every stop, but the rest runs only when mFinalCount drops back to 0.
        // The final report uses the chronometer base, set once in initView, so it counts from when
        // the screen opened: 95 s later it reports 95 with isEnd 1. Voice playback, the preview
        // and any recording stop too.
        super.onStop();

        if (mVideoView != null) {
            mVideoView.pause();
        }

        mFinalCount--;
        if (mFinalCount == 0) {
            if (chronometer != null) {
                chronometer.stop();
                int seconds = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                upData(seconds, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape hides the toolbar and keyboard, hides the system bars and fits the video to
        // the screen height; portrait shows them again and returns the panel to the 200 dp layout.
        // MediaController.isLand is the shared flag other callbacks read to pick a layout.
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            MediaController.isLand = true;
            commonToolbar.setVisibility(View.GONE);
            hideSoftInput();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 隐藏导航栏和状态栏（沉浸式）
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > Build.VERSION_CODES.HONEYCOMB && sdkInt < Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            relativeLandtitle.setVisibility(View.VISIBLE);
            LandVideoSize();
        } else {
            //竖屏
            MediaController.isLand = false;
            commonToolbar.setVisibility(View.VISIBLE);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > Build.VERSION_CODES.HONEYCOMB && sdkInt < Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            portVideoSize();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back in landscape returns to portrait instead of leaving: a fresh barrage adapter
        // rebinds the comments, the fullscreen flag and landscape title go, and the panel is
        // resized before the orientation request. Returning true consumes the key in both
        // branches.
        if (MediaController.isLand) {
            //横屏时返回切回竖屏
            if (listWorklist != null && recyclerComment != null) {
                barrageAdapter = new BarrageLandLiveAdapter(mContext, listWorklist);
                recyclerComment.setAdapter(barrageAdapter);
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

    /**
     * Created in onStart and shut down in onStop, on replay completion and in onDestroy; a
     * shut-down executor is replaced, not restarted.
     */
    private ScheduledExecutorService serviceTime;

    /**
     * Created in initView; only its base is read.
     */
    private Chronometer chronometer;

    /**
     * Count of onStart calls not yet matched by onStop; reporting starts when it reaches 1 and
     * ends when it returns to 0.
     */
    private int mFinalCount;

    protected void initContent() {
        // Live rooms build the adapter with the admin flag set.
        if (state == 1 || state == 0) {
            isAdmin = true;
        }
        mAdapter = new ChatLandLivetAdapter(this, msgList, isAdmin, username);
        RecyclerView.ItemAnimator itemAnimator = mRvChat.getItemAnimator();
        // Change animations are off and their duration 0, so the frequent notifyItemChanged calls
        // during voice playback rebind rows in place without a fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRvChat.getItemAnimator().setChangeDuration(0L);
        mLinearLayout1 = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLinearLayout1);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        // Row child clicks: delete, resend and revoke ask for confirmation first, and the content
        // area plays voice or opens the image and video viewers.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // Captured before any dialog opens; the dialog callbacks use both this object and
                // the position.
                final MessageListBody message = (MessageListBody) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.message_delete:
                        final BaseDialog setdialog = new BaseDialog(ChatLandLiveActivity.this);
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
                                // Deletes from the cache and the list, then notifyItemRangeChanged
                                // rebinds every row from the gap to the end so they are bound with
                                // their new positions.
                                MessageListDBGreenDaoManager.getInstance(ChatLandLiveActivity.this).deleteMyUpLoad(message);
                                msgList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.notifyItemRangeChanged(position, msgList.size() - position);

                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");

                        setdialog.show();
                        break;
                    case R.id.chat_item_fail:
                        final BaseDialog setdialog2 = new BaseDialog(ChatLandLiveActivity.this);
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
                                // A resend marks the row pending (state 3) and uploads msContent
                                // again; passing the position lets a failure refresh this row
                                // without searching by id.
                                mAdapter.getItem(position).setSendmsgState(3);
                                mAdapter.notifyItemChanged(position);
                                UpAliyunFile(message.getMsContent(), message, position);
                                setdialog2.dissmiss();
                            }
                        }, "确定", "#333333");

                        setdialog2.show();


                        break;
                    case R.id.message_revoke:
                        final BaseDialog setdialog1 = new BaseDialog(ChatLandLiveActivity.this);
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
                                // Only sends the revoke notice over the socket with the message
                                // id; receivers find the row by that id.
                                sendRevokeMessage(position, message.getMsId());
                                setdialog1.dissmiss();
                            }
                        }, "确定", "#333333");

                        setdialog1.show();
                        break;
                    case R.id.msg_content_ll:
                        //音频播放点击事件
                        //判断操作之前是否是正在录音
                        if (message.getMsMsgtype() == 1) {
                            // Playback is refused while a recording is running.
                            if (mAudioRecoderUtils.IsRecoder()) {
                                ToastUtils.showToast(mContext, "正在录音中，禁止播放");
                                return;
                            }

                            // Views of the tapped row are kept in fields for downloadFile;
                            // mSeekbar is taken only from the first row tapped.
                            progressBar = (ProgressBar) view.findViewById(R.id.message_sending_pbdownload);
                            downloadaudioerror = (ImageView) view.findViewById(R.id.message_status_iv);
                            ivAudioicon = (ImageView) view.findViewById(R.id.ivAudioicon);
                            tvDuration = (TextView) view.findViewById(R.id.tvDuration);

                            if (mSeekbar == null) {
                                mSeekbar = (SeekBar) view.findViewById(R.id.pro);
                            }
                            // Finds the tapped message in the play queue by id. If it is the
                            // current one (oldIndex), the tap toggles pause and resume; otherwise
                            // the current playback stops, the previous row is refreshed after 200
                            // ms, and isCustom starts the queue at the tapped index.
                            for (int j = 0; j < msgAudioList.size(); j++) {
                                if (message.getMsId().equals(msgAudioList.get(j).getMsId())) {
                                    if (oldIndex.equals(j + "")) {

                                        if (MediaPlayerVoice.getInstance().getMediaPlayer().isPlaying()) {
                                            MediaPlayerVoice.getInstance().PauseSeekPlayRecord();
                                            if (tvDuration != null)
                                                tvDuration.setText((seekBarMax / 1000) + "s");

                                            if (ivAudioicon != null)
                                                ivAudioicon.setImageResource(R.drawable.voice_kaishibofang);
                                        } else {
                                            MediaPlayerVoice.getInstance().onRestartPlayRecord();
                                        }
                                        return;

                                    } else {
                                        MediaPlayerVoice.getInstance().stopPlayRecordNoCompleteanimation();
                                        if (currentIndex != 0) {
                                            //刷新上一条语音消息
                                            Message paramMessage = Message.obtain();
                                            paramMessage.arg1 = currentIndex;
                                            handler.sendMessageDelayed(paramMessage, 200L);
                                        }


                                        isCustom(j, false);
                                    }
                                }
                            }
                        } else if (message.getMsMsgtype() == 2) {
                            // Image and video rows open a viewer with msContent, a local path on
                            // rows this device sent and a server address on rows received or
                            // loaded.
                            Intent intent = new Intent(ChatLandLiveActivity.this, PhotoMsgListActivity.class);
                            intent.putExtra("PICURL", message.getMsContent());
                            startActivity(intent);
                        } else if (message.getMsMsgtype() == 3) {
                            Intent intent = new Intent(ChatLandLiveActivity.this, VideoMsgActivity.class);
                            intent.putExtra("VIDEOURL", message.getMsContent());
                            startActivity(intent);
                        }

                        break;
                    default:
                        break;
                }
            }
        });

        // Adds rows from the local cache for this room and member. In this file rows are inserted
        // when a message is sent and removed when the server save succeeds or the user deletes
        // them, so these are own messages that were never saved, marked 2 where a send failed.
        List<MessageListBody> list = MessageListDBGreenDaoManager.getInstance(this).queryList(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId());
        mAdapter.addData(list);
    }

    @Override
    public void initDataAfter() {
        // For live rooms the player shows the cover and buffering views itself; they are set
        // before initplay starts playback.
        if (state == 1 || state == 0) {
            mVideoView.setCoverView(CoverView);
            mVideoView.setBufferingIndicator(loadingView);
        }
        initplay();
    }

    @Override
    public void setListener() {
        imgClose.setOnClickListener(this);
        landback.setOnClickListener(this);
        tv_150.setOnClickListener(this);
        tv_125.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_50.setOnClickListener(this);
        tv_75.setOnClickListener(this);
        butGolocation.setOnClickListener(this);

        relativebarrageone.setOnClickListener(this);
        relativecommentsone.setOnClickListener(this);
        relativebarrage.setOnClickListener(this);
        relativecomments.setOnClickListener(this);
        faceBtn.setOnClickListener(this);
        relativesend.setOnClickListener(this);
        imgset.setOnClickListener(this);
        tvShiting.setOnClickListener(this);
        tvChonglu.setOnClickListener(this);
        iconLuzhiClick.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        rlVoice.setOnClickListener(this);
        rlText.setOnClickListener(this);
        rlMedia.setOnClickListener(this);
        rlSendvideo.setOnClickListener(this);
        rlSendtupian.setOnClickListener(this);
        iconLong.setOnClickListener(this);
        iconFuzhu.setOnClickListener(this);
        iconClickCancel.setOnClickListener(this);
        commonToolbarBack.setOnClickListener(this);
        tvIsshow.setOnClickListener(this);
        imgPuaseCenterPlay.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        rl_show.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Previews the file kept in filepath after a tap-mode recording; the progress and
            // completion callbacks are left empty.
            case R.id.tv_shiting:
                AudioPlayer.getInstance().startPlay(filepath, new AudioPlayer.Callback() {
                    @Override
                    public void playCur(int MaxMaxMax, int currentPostion) {
                    }

                    @Override
                    public void onCompletion(Boolean success) {
                    }
                });

                break;
            case R.id.tv_chonglu:

                // Discards the kept recording and stops a running preview.
                mAudioRecoderUtils.cancelRecord();
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                }

                break;
            case R.id.common_toolbar_back:
                finish();
                break;
            // Ending the room asks for confirmation; endAudio broadcasts the end and finishes only
            // after the server answers with code 200.
            case R.id.img_close:
                final BaseDialog setdialog = new BaseDialog(ChatLandLiveActivity.this);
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
            // Resumes the player and removes the paused overlay and cover.
            case R.id.img_puase_center_play:
                if (mVideoView != null) {
                    mVideoView.start();
                }
                imgPuaseCenterPlay.setVisibility(View.GONE);
                imageFengmian.setVisibility(View.GONE);
                break;
            case R.id.face_btn:
                showFaceViewGroup();
                break;
            // Sends the viewer's comment through addfell; an empty field only shows a toast.
            case R.id.relativesend://点击评论弹窗
                if (chatMessageinputkehuduan.getText().toString() == null || chatMessageinputkehuduan.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入评论内容");
                } else {
                    if (isHelp == 1 || liIsSpeaker == 1) {
                        addfell(chatMessageinputkehuduan.getText().toString(), false);
                    } else {
                        addfell(chatMessageinputkehuduan.getText().toString(), false);
                    }
                }
                break;
            case R.id.but_golocation:
                ScrollLocation();
                break;
            // The same return to portrait as the landscape back key, but without the room report.
            case R.id.landback:


                if (listWorklist != null && recyclerComment != null) {

                    barrageAdapter = new BarrageLandLiveAdapter(mContext, listWorklist);
                    recyclerComment.setAdapter(barrageAdapter);

                }

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                relativeLandtitle.setVisibility(View.GONE);
                initLiveView();
                mContext.setRequestedOrientation(

                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//设置竖屏显示
                MediaController.isLand = false;


                break;
            // more_btn sends the trimmed text field as a text message and then clears it.
            case R.id.more_btn:
                if (chatMessageInput != null) {
                    String msg = chatMessageInput.getText().toString().trim();
                    if (msg.equals("")) {
                        ToastUtils.showToast(mContext, "请输入要发送的内容");
                        return;
                    }

                    sendTextMsg(msg);

                    chatMessageInput.setText("");
                }
                break;


            // Opens the settings dialog with role 1 for host roles and 2 for others, passing the
            // current room-wide silence state and the room state.
            case R.id.imgset:

                if (isHelp == 1 || liIsSpeaker == 1) {
                    new LandVideoSetDialog(this, liveid + "", 1, isAllSpeakState, "1", state);
                } else {
                    new LandVideoSetDialog(this, liveid + "", 2, isAllSpeakState, "1", state);

                }


                break;

            case R.id.relative_Isshow:
                if (state == 2) {
                    mediaController.hide();
                    mediaController.show();
                }
                break;

            case R.id.relativecommentsone:
            case R.id.relativecomments:
                //打开评论Dialog
                new LandVideoliveDialog(this, liveid + "", isHelp, liIsSpeaker, true, liveid + "");
                break;
            // Toggles the comment overlay and both barrage icons together.
            case R.id.relativebarrageone:
            case R.id.relativebarrage:
                if (isOpenOrclear) {
                    isOpenOrclear = false;
                    setIsShowImage(false);
                    recyclerComment.setVisibility(View.GONE);
                } else {
                    isOpenOrclear = true;
                    setIsShowImage(true);
                    recyclerComment.setVisibility(View.VISIBLE);
                }

                break;
            // Each panel button cancels any recording and closes the emoji panel. Tapping the open
            // panel again closes it and resets the icons; tapping another opens it, closes the
            // others and clears their flags, so only one flag stays true.
            case R.id.rl_text:

                if (mAudioRecoderUtils != null) {
                    mAudioRecoderUtils.cancelRecord();
                }
                mInputMoreView.setVisibility(View.GONE);
                //点击文字
                if (IsTextShow) {
                    //现在是显示的，往回掉
                    IsTextShow = false;
                    linearTextEmoji.setVisibility(View.GONE);
                    hideSoftKeyboard(chatMessageInput);
                    reset();
                } else {
                    IsTextShow = true;
                    IsAudioShow = false;
                    IsMediaShow = false;
                    linearTextEmoji.setVisibility(View.VISIBLE);
                    linearMedia.setVisibility(View.GONE);
                    relativeAudioRecord.setVisibility(View.GONE);

                    iconVoice.setImageResource(R.mipmap.yuyin);
                    iconMedia.setImageResource(R.mipmap.meiti);
                    iconText.setImageResource(R.mipmap.wenzize);
                    //打开软键盘
                    showSoftInputFromWindow(chatMessageInput);

                }
                break;
            case R.id.rl_voice:

                // The recorder controls are reset to tap mode before the open-or-close decision,
                // so the voice panel always reopens in tap mode.
                if (mAudioRecoderUtils != null && mAudioRecoderUtils.IsRecoder()) {
                    mAudioRecoderUtils.cancelRecord();
                }
                curMoshi = true;
                iconLuzhi.setVisibility(View.GONE);
                tvTishi.setText("点击开始录音");
                iconLuzhiClick.setImageResource(R.drawable.clickkaishi);
                iconLuzhiClick.setVisibility(View.VISIBLE);
                iconClickCancel.setImageResource(R.drawable.danjimoshi_xuanzhong);
                iconClickCancel.setVisibility(View.VISIBLE);
                relativeMoshiselect.setVisibility(View.VISIBLE);
                relativeCilck.setVisibility(View.GONE);
                iconLong.setVisibility(View.VISIBLE);
                iconFuzhu.setVisibility(View.GONE);


                mInputMoreView.setVisibility(View.GONE);

                if (IsAudioShow) {
                    IsAudioShow = false;
                    relativeAudioRecord.setVisibility(View.GONE);
                    reset();
                } else {
                    curMoshi = true;
                    IsAudioShow = true;
                    IsTextShow = false;
                    IsMediaShow = false;
                    linearTextEmoji.setVisibility(View.GONE);
                    linearMedia.setVisibility(View.GONE);
                    relativeAudioRecord.setVisibility(View.VISIBLE);
                    iconVoice.setImageResource(R.mipmap.yuyinxuanze);
                    iconMedia.setImageResource(R.mipmap.meiti);
                    iconText.setImageResource(R.mipmap.wenzi);
                    hideSoftKeyboard(chatMessageInput);
                }
                break;
            case R.id.rl_media:
                if (mAudioRecoderUtils != null) {
                    mAudioRecoderUtils.cancelRecord();
                }
                mInputMoreView.setVisibility(View.GONE);
                if (IsMediaShow) {
                    IsMediaShow = false;
                    linearMedia.setVisibility(View.GONE);
                    reset();
                } else {
                    IsMediaShow = true;
                    IsTextShow = false;
                    IsAudioShow = false;
                    linearTextEmoji.setVisibility(View.GONE);
                    linearMedia.setVisibility(View.VISIBLE);
                    relativeAudioRecord.setVisibility(View.GONE);

                    iconVoice.setImageResource(R.mipmap.yuyin);
                    iconMedia.setImageResource(R.mipmap.meitixuanzhong);
                    iconText.setImageResource(R.mipmap.wenzi);
                    hideSoftKeyboard(chatMessageInput);
                }

                break;
            // Switches to hold-to-talk: the hold button replaces the tap button and the prompt
            // changes; icon_fuzhu switches back to tap mode.
            case R.id.icon_long:
                //切换成长按模式
                curMoshi = false;
                iconLong.setVisibility(View.GONE);
                iconFuzhu.setVisibility(View.VISIBLE);
                iconClickCancel.setImageResource(R.drawable.changanmoshi_xuanzhong);

                iconLuzhi.setVisibility(View.VISIBLE);
                iconLuzhiClick.setVisibility(View.GONE);
                iconLuzhi.setBackgroundResource(R.drawable.anzhushuohua);
                tvTishi.setText("按住说话");

                break;

            case R.id.icon_fuzhu:
                curMoshi = true;
                iconLong.setVisibility(View.VISIBLE);
                iconFuzhu.setVisibility(View.GONE);
                iconClickCancel.setImageResource(R.drawable.danjimoshi_xuanzhong);

                tvTishi.setText("点击开始录音");
                iconLuzhi.setVisibility(View.GONE);
                iconLuzhiClick.setVisibility(View.VISIBLE);
                iconLuzhiClick.setImageResource(R.drawable.clickkaishi);

                break;
            case R.id.icon_click_cancel:
                mAudioRecoderUtils.cancelRecord();
                break;
            // The tap button is a three-step control read from the prompt text. The idle prompt
            // starts a recording; the prompt that onStop writes after a tap-mode recording sends
            // the kept file; any other text is the running counter, which stops the recording, or
            // cancels it when 3 s have not passed.
            case R.id.icon_luzhi_click:

                if (tvTishi.getText().equals("点击开始录音")) {
                    //进行开始录音
                    new RxPermissions(this)
                            .requestEach(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.getGranted()) {
                                        iconLong.setVisibility(View.GONE);
                                        iconLuzhiClick.setImageResource(R.drawable.jieshuluyin);
                                        iconClickCancel.setImageResource(R.drawable.quxiaoluyin);
                                        mAudioRecoderUtils.startRecord();
                                        if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                                            MediaPlayerVoice.getInstance().pausePlayRecord();
                                        }
                                    } else {
                                        permission.getShouldShowRequestPermissionRationale();
                                    }
                                }
                            });

                } else {
                    //进行录音结束
                    if (tvTishi.getText().toString().indexOf("本次共录制") != -1) {
                        // Sends the kept file with its whole seconds and then returns every
                        // control to the idle tap-mode state.
                        if (new File(filepath).exists()) {
                            sendAudioMessage(filepath, clickTime);
                        } else {
                            ToastUtils.showToast(mContext, "语音文件被损坏");
                        }

                        tvTishi.setText("点击开始录音");
                        iconLuzhiClick.setImageResource(R.drawable.clickkaishi);
                        iconClickCancel.setImageResource(R.drawable.danjimoshi_xuanzhong);
                        relativeMoshiselect.setVisibility(View.VISIBLE);
                        relativeCilck.setVisibility(View.GONE);
                        iconLong.setVisibility(View.VISIBLE);
                        iconClickCancel.setVisibility(View.VISIBLE);

                    } else {
                        // Stopping leads to onStop, which writes the recorded-length prompt that
                        // the next tap checks for.
                        if (isCancelOrStop) {
                            mAudioRecoderUtils.stopRecord();
                            relativeCilck.setVisibility(View.VISIBLE);
                            relativeMoshiselect.setVisibility(View.GONE);
                        } else {
                            ToastUtils.showToast(mContext, "录制时间太短");
                            mAudioRecoderUtils.cancelRecord();
                        }
                    }
                }

                break;
            // The media buttons request storage permissions and then open the picker; results
            // arrive in onActivityResult.
            case R.id.rl_sendvideo:
                // 视频
                selectVideoOrPhoto(2);
                break;
            case R.id.rl_sendtupian:
                // 图片
                selectVideoOrPhoto(1);
                break;
            /**
             * 倍速
             */
            case R.id.tv_Speed:
                // Opens the speed sheet; the 1.00 entry is highlighted only while the label still
                // reads 1.00.
                relativeShade.setVisibility(View.VISIBLE);
                if (tvSpeed.getText().toString().equals("倍速1.00")) {
                    tv_1.setTextColor(Color.parseColor("#5CC04F"));
                }
                break;
            case R.id.tv_close:
                relativeShade.setVisibility(View.GONE);
                break;

            // Each speed entry sets the player rate, highlights itself and rewrites the label that
            // tv_Speed reads when the sheet reopens.
            case R.id.tv_50:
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
                mVideoView.setPlaySpeed(1.0f);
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
            // Collapses or expands the video panel by hiding the player view and controller;
            // isShow and the label follow the same states the keyboard listener sets.
            case R.id.tv_Isshow:
                if (isShow) {
                    mediaController.hide();
                    isShow = false;
                    relativeIsshow.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.GONE);
                    tvIsshow.setText("展开");
                } else {
                    isShow = true;
                    mediaController.show();
                    relativeIsshow.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.VISIBLE);
                    tvIsshow.setText("收起");
                }

                break;
            // In landscape a tap on the video area shows the controller; in portrait it keeps the
            // player clickable.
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
            default:
                break;
        }
    }

    /**
     * 下拉加载更早的消息
     */
    @Override
    public void onRefresh() {
        // Pages backward, using the oldest loaded message the server saved as the anchor. Unsent
        // rows keep their UUID id; with no saved row loaded the pull just ends.
        for (MessageListBody body : msgList) {
            // History is inserted at the top, so the first numeric id from the top is the oldest
            // saved message: with ids [uuid-text, 512, 513] the request anchors at 512.
            if (body.getMsId().matches("\\d+")) {
                mPresenter.getAudioMsgList(liveid, 1, Integer.parseInt(body.getMsId()), 10, -2, memberId);
                return;
            }
        }
        mSwipeRefresh.setRefreshing(false);
    }


    @Override
    public void onMsgListSuccess(MsgListSocketBean list) {


        // While a voice message plays, rows inserted above it shift its position by the page size,
        // e.g. row 4 with 10 new rows becomes 14, and the row is refreshed there after 200 ms.
        if (list != null) {
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                if (currentIndex != 0) {
                    currentIndex = currentIndex + list.getResult().size();
                    //刷新正在播放的语音消息
                    Message paramMessage = Message.obtain();
                    paramMessage.arg1 = currentIndex;
                    handler.sendMessageDelayed(paramMessage, 200L);
                }
            }

            // A page with fewer than the 10 items asked for is taken as the end of history, and
            // pull-to-refresh is turned off.
            if (list.getResult().size() < 10) {
                mSwipeRefresh.setEnabled(false);
            }
            // Counts the page's voice messages that are not revoked (msState 2) and prepares each
            // one. The cache name is the message id followed by the last path segment of
            // msContent, so id 77 with .../voice.mp3 gives 77voice.mp3, inside a folder named from
            // the id and group name. A missing file is downloaded; an existing one is stored in
            // thumbpath.
            int Int = 0;
            for (int j = 0; j < list.getResult().size(); j++) {
                if (list.getResult().get(j).getMsMsgtype() == 1) {
                    if (list.getResult().get(j).getMsState() != 2) {
                        Int++;
                        int lastIndex = list.getResult().get(j).getMsContent().lastIndexOf("/");
                        String FileName = list.getResult().get(j).getMsId() + list.getResult().get(j).getMsContent().substring(lastIndex + 1);

                        String AudioPath = FileMsgAudio.customLocalStoragePath("AudioCache", list.getResult().get(j).getMsId() + groupname);
                        Boolean isLocal = FileMsgAudio.fileIsExists(AudioPath + FileName);
                        if (!isLocal) {
                            downloadFile(this, list.getResult().get(j).getMsContent(), AudioPath, FileName, list.getResult().get(j), -1, null, progressBar, downloadaudioerror);
                        } else {
                            list.getResult().get(j).setThumbpath(AudioPath + FileName);
                        }
                        if (isToBottom) {
                            // Each voice message goes to the front of the queue as the loop walks
                            // the page, leaving them in the reverse of page order, the same order
                            // Collections.reverse gives the chat rows below.
                            msgAudioList.add(0, list.getResult().get(j));
                        } else {
                            msgAudioList.add(0, list.getResult().get(j));
                        }

                    }
                }
            }
            Collections.reverse(list.getResult());
            mAdapter.addData(0, list.getResult());

            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                // While playing, the count of inserted voice messages is kept so the next
                // automatic step can shift its queue index: playing index 2 with 3 inserted,
                // completion asks for 2 + 3 and isCustom adds 1, giving 6, the item after the old
                // one now at 5.
                addVoiceSize = Int;
            }
            if (isToBottom) {
                isToBottom = false;
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            }
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(SaveResultBean saveResultBean, int newMsmgType, String MsSContent, int Mssecond, MessageListBody messageListBody) {
        // The save returns the server id. The cached copy is deleted because the message no longer
        // needs a retry, and sendMessage broadcasts it under the new id.
        urlMsgId = saveResultBean.isResult();

        MessageListDBGreenDaoManager.getInstance(this).deleteMyUpLoad(messageListBody);
        sendMessage(urlMsgId, newMsmgType, MsSContent, Mssecond, messageListBody);
    }

    @Override
    public void onSaveError(int msMsgType, MessageListBody message) {

        // Marks the message failed (state 2), finds its row by id, taking the last match and 0
        // when none matches, and refreshes it through handlerUIRefresh. The cached copy gets the
        // same state, so initContent shows it as failed next time.
        if (mAdapter != null) {
            message.setSendmsgState(2);
            int a = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageListBody body = mAdapter.getData().get(i);
                if (message.getMsId().equals(body.getMsId())) {
                    a = i;
                }
            }

            Message paramMessage = Message.obtain();
            paramMessage.arg1 = a;
            handlerUIRefresh.sendMessage(paramMessage);
        }
        MessageListDBGreenDaoManager.getInstance(this).queryListUpdate(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId(), message.getMsId(), 2);
    }

    @Override
    public void onReadSuccess(PVNumBean pvNumBean) {

    }

    @Override
    public void onRevokeSuccess(PVNumBean pvNumBean, int mposition) {
        // A revoked voice message that is the one playing is stopped; the row is then marked
        // revoked (msState 2), which also makes isCustom skip it.
        if (mAdapter.getItem(mposition).getMsMsgtype() == 1) {
            if (MediaPlayerVoice.getInstance().isPlayingRecord() && mposition == currentIndex) {
                MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
            }
        }

        mAdapter.getItem(mposition).setMsState(2);
        mAdapter.notifyItemChanged(mposition);
    }

    /**
     * Sends a type 2 status notice for the room. Without an open connection it only starts a
     * reconnect, and the notice is not sent later.
     */
    public void sendMessage(WebSocket webSocket, int status, String msg) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", 2);
                object.put("liveId", liveid);
                object.put("status", status);
                object.put("msg", msg);
                webSocket.send(object.toString());
            } catch (JSONException e) {
            }
        } else {
            webSocket();
        }

    }

    /**
     * Broadcasts the control notice that makes every receiver's parseMessage reload the comment
     * list.
     */
    public void sendCustomComment() {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", 1);
                object.put("msMsgtype", 4);
                object.put("msContent", "评论消息");
                webSocket.send(object.toString());
                CsUtil.e("发送评论消息成功");
            } catch (JSONException e) {
                CsUtil.e("发送评论消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /**
     * Broadcasts the revoke control notice; receivers delete rows whose msId matches.
     */
    public void sendRevokeMessage(int mposition, String messageId) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", 1);
                object.put("msId", messageId);
                object.put("msMsgtype", 4);
                object.put("msContent", "撤回消息");
                webSocket.send(object.toString());
                CsUtil.e("发送撤回消息成功");
            } catch (JSONException e) {
                CsUtil.e("发送撤回消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }

    }

    /**
     * Broadcasts a saved message with its server id, then updates the local row: state 1, the
     * server id in place of the temporary UUID, and a place at the end of the play queue. The row
     * search succeeds because this body object sits in the adapter list with its id just changed.
     * When disconnected, the row is updated the same way and a reconnect started, but nothing is
     * broadcast.
     */
    public void sendMessage(final int messagerId, final int msgType, final String msgContent, final int secondLong, final MessageListBody messageListBody) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject object = new JSONObject();

                object.put("type", 1);
                object.put("msId", messagerId);
                object.put("msClassid", liveid);
                object.put("msMsgtype", msgType);
                object.put("msContent", msgContent);
                object.put("msSecond", secondLong);
                object.put("msMemberid", memberId);
                object.put("msCreatedon", System.currentTimeMillis());
                object.put("msUsername", userName);
                object.put("msUserheadpic", userheadpic);


                webSocket.send(object.toString());
                if (mAdapter != null) {
                    messageListBody.setSendmsgState(1);
                    messageListBody.setMsId(messagerId + "");
                    msgAudioList.add(messageListBody);
                    int a = 0;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        MessageListBody body = mAdapter.getData().get(i);
                        if (messageListBody.getMsId().equals(body.getMsId())) {
                            a = i;
                        }
                    }

                    Message paramMessage = Message.obtain();
                    paramMessage.arg1 = a;
                    handlerUIRefresh.sendMessage(paramMessage);
                }
            } catch (JSONException e) {
                ToastUtils.showToast(mContext, "发送失败");
            }
        } else {
            if (mAdapter != null) {
                messageListBody.setSendmsgState(1);
                messageListBody.setMsId(messagerId + "");
                msgAudioList.add(messageListBody);
                int a = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MessageListBody body = mAdapter.getData().get(i);
                    if (messageListBody.getMsId().equals(body.getMsId())) {
                        a = i;
                    }
                }

                Message paramMessage = Message.obtain();
                paramMessage.arg1 = a;
                handlerUIRefresh.sendMessage(paramMessage);
            }
            webSocket();
        }


    }

    /**
     * Fetches temporary upload credentials once per screen, from initView. Errors are ignored,
     * leaving the fields as they were.
     */
    public void getSecurityToken() {
        //获得上传用的临时凭证


        ApiRetrofit.getInstance().getApiService().getSecurityToken(System.getProperty("backend.url", "https://api.example/") + "co_api/document/getSecurityToken")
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
                    public void onNext(SecurityTokenBean securityTokenBean) {
                        securityToken = securityTokenBean.getSecurityToken();
                        accessKeyId = securityTokenBean.getAccessKeyId();
                        accessKeySecret = securityTokenBean.getAccessKeySecret();
                        expiration = securityTokenBean.getExpiration();
                        statusCode = securityTokenBean.getStatusCode();
                    }
                });

    }


    /**
     * 进行打开多张图片和视屏库
     *
     * @param ChooseType 1图片，2视频
     */
    public void selectVideoOrPhoto(final int ChooseType) {
        // ChooseType 1 opens the image picker and 2 the video picker once permission is granted; a
        // denial does nothing.
        new RxPermissions(ChatLandLiveActivity.this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.getGranted()) {
                            // `permission.name` is granted !
                            if (ChooseType == 1)
                                addImage();
                            else if (ChooseType == 2)
                                addVideo();
                        } else if (permission.getShouldShowRequestPermissionRationale()) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                        }
                    }
                });

    }

    /**
     * 文件上传
     */
    public void UpAliyunFile(final String filePath, final MessageListBody MsgBody, final int position) {
        // Uploads a local file to OSS and then saves the message through the presenter, which
        // answers with onSuccess or onSaveError. The message type comes from the file type: image
        // 2, video 3, audio 1, anything else 0 with the day folder itself as the key.
        final int newMsmgType;
        String objectKey;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };

        // Keys take the form co/audio/msg/<yyyyMMdd>/<kind>/<millis>.<ext>, built from the current
        // day and the time in milliseconds.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String time = simpleDateFormat.format(date);
        time = "co/audio/msg/" + time;
        long timeStamp = System.currentTimeMillis();
        if (MediaFile.isImageFileType(filePath)) {
            //图片
            objectKey = time + "/image/" + timeStamp + ".jpg";
            newMsmgType = 2;
        } else if (MediaFile.isVideoFileType(filePath)) {
            //视频
            objectKey = time + "/video/" + timeStamp + ".mp4";
            newMsmgType = 3;
        } else if (MediaFile.isAudioFileType(filePath)) {
            //语音
            objectKey = time + "/audio/" + timeStamp + ".mp3";
            newMsmgType = 1;
        } else {
            objectKey = time;
            newMsmgType = 0;
        }


        PutObjectRequest put = new PutObjectRequest("media-bucket", objectKey, filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        // 15 s connect and socket timeouts, up to 5 parallel requests and 2 retries per failed
        // request; a new client is built for every upload.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        String endpoint = System.getProperty("backend.url", "http://oss-cn-shanghai.aliyuncs.com");
        OSSClient oss = new OSSClient(this.getApplicationContext(), endpoint, credentialProvider, conf);

        final String finalObjectKey = objectKey;
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //上传成功，保存消息
                String url = System.getProperty("backend.url", "https://media-bucket.example/") + finalObjectKey;
                // The public address is the base address plus the object key; saveAudioMsg stores
                // it with the type chosen above and the message's seconds.
                mPresenter.saveAudioMsg(newMsmgType, 1, url, MsgBody.getMsSecond(), liveid + "", memberId, userName, userheadpic, MsgBody);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // A failure marks the message failed (state 2). A resend passes its position, so
                // that row is refreshed directly; a first send passes -1, so the row is found by
                // id.
                if (mAdapter != null) {
                    MsgBody.setSendmsgState(2);
                    if (position != -1) {
                        Message paramMessage = Message.obtain();
                        paramMessage.arg1 = position;
                        handlerUIRefresh.sendMessage(paramMessage);
                    } else {
                        int a = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            MessageListBody body = mAdapter.getData().get(i);
                            if (MsgBody.getMsId().equals(body.getMsId())) {
                                a = i;
                            }
                        }

                        Message paramMessage = Message.obtain();
                        paramMessage.arg1 = a;
                        handlerUIRefresh.sendMessage(paramMessage);
                    }
                }


                // The cached row is marked failed too, so initContent shows it as failed next
                // time.
                MessageListDBGreenDaoManager.getInstance(ChatLandLiveActivity.this).queryListUpdate(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId(), MsgBody.getMsId(), 2);
            }
        });

    }

    /**
     * Each local send follows the same steps: a UUID as the temporary id, state 3 while pending,
     * add to the chat, insert into the cache, scroll, then upload. sendMessage later swaps in the
     * server id.
     */
    private void sendAudioMessage(String path, int length) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
        final MessageListBody audioMsgBody = new MessageListBody();
        audioMsgBody.setMsId(UUID.randomUUID() + "");
        audioMsgBody.setMsMsgtype(1);
        audioMsgBody.setMsContent(path);
        audioMsgBody.setMsSecond(length);
        audioMsgBody.setMsUsername(userName);
        audioMsgBody.setMsUserheadpic(userheadpic);
        audioMsgBody.setMsClassid(liveid);
        audioMsgBody.setMsCreatedon(System.currentTimeMillis());
        audioMsgBody.setMsMemberid(Integer.parseInt(memberId));
        audioMsgBody.setSendmsgState(3);
        mAdapter.addData(audioMsgBody);
        //放入缓存
        MessageListDBGreenDaoManager.getInstance(ChatLandLiveActivity.this).insertUser(audioMsgBody);
        endToBottom();
        if (path != null)
            UpAliyunFile(path, audioMsgBody, -1);
    }

    private void sendImageMessage(String path) {

        final MessageListBody imageMsgBody = new MessageListBody();
        imageMsgBody.setMsId(UUID.randomUUID() + "");
        imageMsgBody.setMsMsgtype(2);
        imageMsgBody.setMsUsername(userName);
        imageMsgBody.setMsUserheadpic(userheadpic);
        imageMsgBody.setMsContent(path);
        imageMsgBody.setMsClassid(liveid);
        imageMsgBody.setMsCreatedon(System.currentTimeMillis());
        imageMsgBody.setMsMemberid(Integer.parseInt(memberId));
        imageMsgBody.setSendmsgState(3);
        mAdapter.addData(imageMsgBody);

        MessageListDBGreenDaoManager.getInstance(ChatLandLiveActivity.this).insertUser(imageMsgBody);
        endToBottom();
        UpAliyunFile(path, imageMsgBody, -1);
    }

    /**
     * Text skips the upload: the pending row is saved directly with type 0 and 0 seconds, and
     * onSuccess or onSaveError takes over from there.
     */
    private void sendTextMsg(final String msg) {
        final MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsMsgtype(0);
        mTextMsgBody.setMsContent(msg);
        mTextMsgBody.setMsUsername(userName);
        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());
        mTextMsgBody.setMsUserheadpic(userheadpic);
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberId));
        mTextMsgBody.setSendmsgState(3);
        mAdapter.addData(mTextMsgBody);

        MessageListDBGreenDaoManager.getInstance(ChatLandLiveActivity.this).insertUser(mTextMsgBody);
        endToBottom();
        if (mPresenter != null) {
            mPresenter.saveAudioMsg(0,
                    1,
                    msg,
                    0,
                    liveid + "",
                    memberId,
                    userName,
                    userheadpic,
                    mTextMsgBody
            );
        }
    }

    /**
     * Resets the video panel to full screen width and 200 dp tall; portVideoSize calls it before
     * applying the video's own aspect.
     */
    public void initLiveView() {
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = m.getDefaultDisplay().getWidth();
        if (relativeIsshow != null) {
            ViewGroup.LayoutParams mLayoutParams = relativeIsshow.getLayoutParams();

            mLayoutParams.width = width;
            mLayoutParams.height = Util.dip2px(mContext, 200);
            relativeIsshow.setLayoutParams(mLayoutParams);
        }

    }

    /**
     * Configures and starts the player. The controller is rebuilt on every call, including the
     * rebuild after an open error, and its listeners tie the landscape title, fullscreen flag,
     * barrage adapter and pause overlay to controller events.
     */
    public void initplay() {
        AVOptions options = new AVOptions();
        // 超时 10 秒，关闭直播优化和硬解，日志级别 0
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 0);
        if (mVideoView == null) {
            mVideoView = new PLVideoView(this);
        }
        mVideoView.setAVOptions(options);
        mediaController = new MediaController(this, (!mIsLiveStreaming), mIsLiveStreaming, (state == 1 ? true : false));
        mediaController.setAnchorView(viewlinea);
        mediaController.setViwe(relativeIsshow);
        // Refresh restarts playback with buffering turned off.
        mediaController.setOnRefreshListener(new MediaController.OnClickRefreshListener() {
            @Override
            public void onClickRefresh() {
                if (mVideoView != null) {
                    mVideoView.setBufferingEnabled(false);
                    mVideoView.pause();
                    mVideoView.start();
                }
            }
        });
        // OLand fits the video to the landscape screen and adds the fullscreen flag; OnPort
        // rebuilds the barrage adapter and clears the flag. The landscape title follows the
        // controller's visibility only while MediaController.isLand is true.
        mediaController.setOnIsLandOrPortListener(new MediaController.OnIsLandOrPortListener() {
            @Override
            public void OLand() {
                LandVideoSize();
                relativeLandtitle.setVisibility(View.VISIBLE);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void OnPort() {


                if (listWorklist != null && recyclerComment != null) {

                    barrageAdapter = new BarrageLandLiveAdapter(mContext, listWorklist);
                    recyclerComment.setAdapter(barrageAdapter);

                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                relativeLandtitle.setVisibility(View.GONE);
            }
        });
        mediaController.setOnHiddenListener(new MediaController.OnHiddenListener() {
            @Override
            public void onHidden() {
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

        // Pausing shows the centre play button; playing hides it together with the cover.
        mediaController.setOnIsPuseOrPlayListener(new MediaController.OnIsPuseOrPlayListener() {
            @Override
            public void OnPlay() {
                imgPuaseCenterPlay.setVisibility(View.GONE);
                imageFengmian.setVisibility(View.GONE);
            }

            @Override
            public void OnPuse() {
                imgPuaseCenterPlay.setVisibility(View.VISIBLE);
            }
        });

        mediaController.setViwetoobal(commonToolbar);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        // 铺满父布局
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


    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 3:
                    // 首帧视频渲染：回放播放完成后重新开始时停在开头
                    if (state == 2 && isCompletion) {
                        // The flag is cleared first, so only the first frame after a completion
                        // pauses the player.
                        isCompletion = false;
                        if (mVideoView != null) {
                            mVideoView.pause();
                            mediaController.hide();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // -3 returns false, leaving the error to the player; -2 stops playback and runs
            // initplay again; every other code returns true with no action.
            switch (errorCode) {
                case -3:
                    return false;
                case -2:
                    // 打开失败时重新初始化播放器
                    release();
                    initplay();
                    break;
                default:
                    break;
            }
            return true;
        }
    };


    /**
     * Stops playback without dropping the view, so initplay can reuse the same view afterwards.
     */
    public void release() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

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
    private boolean isCompletion = false;
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        // At the end of a replay the periodic report stops and the final watch time goes out with
        // isEnd 1. The player then restarts at 0 with isCompletion set, so the first frame pauses
        // it at the start.
        @Override
        public void onCompletion() {
            if (serviceTime != null) {
                serviceTime.shutdown();
            }

            if (chronometer != null) {
                chronometer.stop();
                int seconds = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                upData(seconds, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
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
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Zero sizes are ignored; otherwise the size is kept for later resizes and the layout
            // for the current orientation applied.
            if (width != 0 && height != 0) {
                initWidth = width;
                initHeight = height;

                if (MediaController.isLand) {
                    LandVideoSize();
                } else {
                    portVideoSize();
                }
            }
        }
    };


    /**
     * Fits the video to the full landscape height and derives its width from the video's aspect,
     * centred with a left margin. A 1280×720 video on a 2340×1080 screen gives x ≈ 1.778, w1 =
     * 1920, dis = 420 and a margin of 210.
     */
    public void LandVideoSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mSurfaceWidth = displayMetrics.widthPixels;
        mSurfaceHeight = displayMetrics.heightPixels;
        //按屏幕高度等比计算视频显示宽度
        float h = initWidth / ((float) initWidth / mSurfaceWidth);
        float v = initHeight / ((float) initHeight / mSurfaceHeight);
        float x = (float) initWidth / initHeight;
        float y = mSurfaceHeight * x;
        int w1 = (int) y;

        //向上取整
        endwidthSize = (int) Math.ceil(h);
        endheightSize = (int) Math.ceil(v);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(w1,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        int dis = displayMetrics.widthPixels - w1;
        if (dis > 0) {
            mLayoutParams.leftMargin = dis / 2;
        }

        if (relativeIsshow != null) {
            relativeIsshow.setLayoutParams(mLayoutParams);
        }
    }

    /**
     * Scales the video into a box of screen width by 200 dp by the larger of the two ratios, then
     * uses the full width and the scaled height. With a 1280×720 video, a 1080 px wide screen and
     * 200 dp at 600 px, the ratios are 1.185 and 1.2, the rate is 1.2 and the panel is 1080×600.
     */
    public void portVideoSize() {
        initLiveView();

        DisplayMetrics dm = new DisplayMetrics();
        //当前屏幕的高宽
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mSurfaceWidth = dm.widthPixels;
        mSurfaceHeight = Util.dip2px(mContext, 200);

        //找不同的倍率
        float rate = Math.max((float) initWidth / mSurfaceWidth, (float) initHeight / mSurfaceHeight);
        endwidthSize = (int) Math.ceil((float) initWidth / rate);
        endheightSize = (int) Math.ceil((float) initHeight / rate);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mSurfaceWidth, endheightSize);
        if (relativeIsshow != null) {
            relativeIsshow.setLayoutParams(lp);
        }


    }


    @Override
    public void onDoubleTapGesture(MotionEvent e1) {

    }

    @Override
    public void onSingleTapGesture(MotionEvent e1) {

    }

    @Override
    public void onDown(MotionEvent e1) {
        //当触摸时进行进度数据的保存以及音量的保存
        if (state == 2) {
            // During a replay every touch shows the controller again.
            mediaController.hide();
            mediaController.show();
        }
        // Baselines for the coming drag: the progress, the stream volume and the window
        // brightness.
        oldProgress = newProgress;
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        if (brightness == -1) {
            // 一开始是默认亮度的时候，获取系统亮度，计算比例值
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float x, float y) {
        // Brightness moves by the vertical drag as a fraction of the gesture layout's height,
        // clamped to 0..1: dragging up 300 px on a 900 px layout adds about 0.33.
        float mOldBrightness = brightness;
        float newBrightness;

        // 3.调节亮度
        newBrightness = mOldBrightness + ((e1.getY() - e2.getY()) / videoGestureRelativeLayout.getHeight());
        newBrightness = newBrightness < 0 ? 0 : newBrightness;
        newBrightness = newBrightness > 1 ? 1 : newBrightness;
        mLayoutParams.screenBrightness = newBrightness;
        mWindow.setAttributes(mLayoutParams);
        showChangeLayout.setProgress((int) (newBrightness * 100));
        showChangeLayout.show();
    }

    /**
     * v is pixels per volume step, by integer division: a 900 px layout with a maximum of 15 gives
     * 60, so dragging up 180 px adds 3 steps to oldVolume. The overlay shows the new level as a
     * percentage of the maximum.
     */
    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float x, float y) {
        // 垂直方向滚动,调节音量,显示音量控制条
        int v = videoGestureRelativeLayout.getHeight() / maxVolume;
        int mNewVolume = (int) ((e1.getY() - e2.getY()) / v + oldVolume);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mNewVolume, AudioManager.FLAG_PLAY_SOUND);
        // 显示
        int p = (int) (mNewVolume / Float.valueOf(maxVolume) * 100f);
        showChangeLayout.setProgress(p);
        showChangeLayout.show();
    }

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float x, float y) {
        // The horizontal drag as a share of the layout width is added to the saved percentage,
        // e.g. 250 px right on a 1000 px layout adds 25.
        float offset = e2.getX() - e1.getX();
        if (offset > 0) {
            newProgress = (int) (oldProgress + (offset / videoGestureRelativeLayout.getWidth() * 100));
            if (newProgress > 100) {
                newProgress = 100;
            }
        } else {
            newProgress = (int) (oldProgress + (offset / videoGestureRelativeLayout.getWidth() * 100));
            if (newProgress < 0) {
                newProgress = 0;
            }
        }
        showChangeLayout.setProgress(newProgress);
        showChangeLayout.show();
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {
    }

    /**
     * Presenter failures end the pull-to-refresh spinner.
     */
    @Override
    public void onError(int error) {
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * Keeps the newest message in view when the list gets shorter and hides the input panels on
     * touch.
     */
    private void initChatUi() {
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 布局变矮（如软键盘弹起）时滚动到最后一条
                if (bottom < oldBottom) {
                    // Posted so the scroll runs after the shorter layout is applied, and only when
                    // there are rows.
                    mRvChat.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter.getItemCount() > 0) {
                                mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        // initView later replaces this listener with the jump-button one, since a view holds a
        // single OnTouchListener.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideSoftKeyboard(chatMessageInput);
                hideBottomLayout();
                chatMessageInput.clearFocus();
                return false;
            }
        });
    }


    /**
     * Jumps to the last row without animation.
     */
    public void endToBottom() {
        if (mRvChat != null)
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
    }


    /**
     * Shows the emoji panel in the more_groupface container. The manager and fragment are created
     * once and the fragment is placed again on each call with commitAllowingStateLoss, so a call
     * after state saving does not throw.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new SoFaceFragment();
        }
        hideSoftInput();
        mInputMoreView.setVisibility(View.VISIBLE);
        chatMessageInput.requestFocus();
        mFaceFragment.setListener(new SoFaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's text code at the cursor, then FaceManagerso processes the
                // field's whole text.
                Editable editable = chatMessageInput.getText();
                int start = chatMessageInput.getSelectionStart();
                if (emoji != null) {
                    if (emoji.getFilter() != null) {
                        editable.insert(start, emoji.getFilter());
                        FaceManagerso.handlerEmojiText1(chatMessageInput, editable.toString());
                    }
                }
            }

            @Override
            public void onEmojiDelete() {
                Editable editable = chatMessageInput.getText();
                int start = chatMessageInput.getSelectionStart();
                // Deletes one character, or a whole bracketed code when the text before the cursor
                // ends with ']' and the span back to the nearest '[' is a known face. With
                // "hi[smile]" and the cursor at the end, "[smile]" is checked and all seven
                // characters go if FaceManagerso accepts it.
                if (start <= 0) {
                    return;
                }
                boolean deleteSmileyFlag = false;
                if (editable.charAt(start - 1) == ']') {
                    // 只看最近的一个 '['，是表情则整体删除
                    for (int x = start - 2; x >= 0; x--) {
                        if (editable.charAt(x) == '[') {
                            if (FaceManagerso.isFaceChar(editable.subSequence(x, start).toString())) {
                                editable.delete(x, start);
                                deleteSmileyFlag = true;
                            }
                            break;
                        }
                    }
                }
                if (!deleteSmileyFlag) {
                    editable.delete(start - 1, start);
                }
            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {
                // Custom faces are sent on their own as a text message, but only while the text
                // field is not empty, and the field is then cleared.
                if (chatMessageInput.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "请输入要发送的内容");
                } else {
                    sendTextMsg(emoji.getFilter());
                    chatMessageInput.setText("");
                }

            }
        });
        mFragmentManager.beginTransaction().replace(R.id.more_groupface, mFaceFragment).commitAllowingStateLoss();
    }

    public void reset() {
        iconVoice.setImageResource(R.mipmap.yuyin);
        iconMedia.setImageResource(R.mipmap.meiti);
        iconText.setImageResource(R.mipmap.wenzi);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9: 选择图片，1: 选择视频
        if (requestCode == 9 && resultCode == RESULT_OK) {
            // Every picked item is sent as its own message.
            List<MediaEntity> result = Phoenix.result(data);
            for (MediaEntity model :
                    result) {
                sendImageMessage(model.getLocalPath());
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            List<MediaEntity> result = Phoenix.result(data);
            for (MediaEntity model :
                    result) {
                sendVedioMessage(model);
            }
        }
    }

    /**
     * Saves a frame of the video as a thumbnail file in external storage, then sends the video
     * like other media. A failed save is only logged, and the message still carries the thumbnail
     * path; msSecond takes the picker's duration.
     */
    private void sendVedioMessage(MediaEntity model) {
        String path = model.getLocalPath();

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap vedioThum = media.getFrameAtTime();

        String fileName = System.currentTimeMillis() + ".jpg";//小视频缩略图名称
        String thumPath = Environment.getExternalStorageDirectory() + "/" + fileName;
        File file = new File(thumPath);
        try {
            if (file.exists()) {//如果已经存在。就删除
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            // 转换完成
            vedioThum.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            String err = "视频缩略图路径获取失败：" + e.toString();
            e.printStackTrace();
        }


        final MessageListBody vedioMsgBody = new MessageListBody();
        vedioMsgBody.setMsId(UUID.randomUUID() + "");
        vedioMsgBody.setMsMsgtype(3);
        vedioMsgBody.setMsContent(model.getLocalPath());
        vedioMsgBody.setThumbpath(thumPath);
        vedioMsgBody.setMsUsername(userName);
        vedioMsgBody.setMsUserheadpic(userheadpic);
        vedioMsgBody.setMsClassid(liveid);
        vedioMsgBody.setMsCreatedon(System.currentTimeMillis());
        vedioMsgBody.setMsMemberid(Integer.parseInt(memberId));
        vedioMsgBody.setMsSecond((int) model.getDuration());
        vedioMsgBody.setSendmsgState(3);
        mAdapter.addData(vedioMsgBody);
        MessageListDBGreenDaoManager.getInstance(ChatLandLiveActivity.this).insertUser(vedioMsgBody);
        endToBottom();

        UpAliyunFile(model.getLocalPath(), vedioMsgBody, -1);
    }


    public void addImage() {
        // 打开图片选择器，最多选 9 张，结果以请求码 9 返回
        Phoenix.with()
                .pickerType(PhoenixOption.z)
                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())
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

    public void addVideo() {
        // 打开视频选择器，只选 1 个，结果以请求码 1 返回
        Phoenix.with()
                .pickerType(PhoenixOption.z)
                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofVideo())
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
                .sortType(25 * 1000)
                .start(this, 1, 1);

    }

    /**
     * Closes all three bottom panels, resets their icons and clears their flags.
     */
    public void hideBottomLayout() {
        linearTextEmoji.setVisibility(View.GONE);
        linearMedia.setVisibility(View.GONE);
        relativeAudioRecord.setVisibility(View.GONE);
        iconVoice.setImageResource(R.mipmap.yuyin);
        iconMedia.setImageResource(R.mipmap.meiti);
        iconText.setImageResource(R.mipmap.wenzi);
        IsMediaShow = false;
        IsTextShow = false;
        IsAudioShow = false;
    }


    /**
     * Acts only when the field is attached to a window; it also clears the field's focus and
     * closes the emoji panel.
     */
    public void hideSoftInput() {

        if (chatMessageInput != null && chatMessageInput.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(chatMessageInput.getWindowToken(), 0);
            chatMessageInput.clearFocus();
            mInputMoreView.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new client with 3 s timeouts on a fresh thread and connects with the room id and
     * member id as query parameters; the socket is stored as soon as it is created, before onOpen.
     * Text frames hold a JSON object, or an array whose first object is used; parse errors are
     * logged and the frame dropped, and binary frames are ignored.
     */
    public void webSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(3L, TimeUnit.SECONDS)
                        .writeTimeout(3L, TimeUnit.SECONDS)
                        .connectTimeout(3L, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(System.getProperty("backend.url", "wss://websocket.example/") + "?liveid=" + liveid + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                        .build();

                webSocket = client.newWebSocket(request, new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        isCancel = false;
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                Object json = new JSONTokener(text).nextValue();
                                if (json instanceof JSONObject) {
                                    parseMessage((JSONObject) json);
                                } else if (json instanceof JSONArray) {
                                    JSONArray array = (JSONArray) json;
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
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {

                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {

                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        // A failure cancels this socket, clears the field and sets isCancel, so
                        // the next heartbeat or send reconnects.
                        webSocket.cancel();
                        ChatLandLiveActivity.this.webSocket = null;
                        isCancel = true;
                    }
                });
            }
        }).start();
    }

    /**
     * Heartbeat frame of type -1 for the room; without a connection the beat reconnects instead.
     */
    public void sendHeart() {

        if (webSocket != null && !isCancel) {
            try {
                JSONObject object = new JSONObject();

                object.put("type", -1);
                object.put("liveId", liveid);
                object.put("msg", "");

                webSocket.send(object.toString());
                CsUtil.e("发送心跳成功");
            } catch (JSONException e) {
                CsUtil.e("发送心跳失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }


    }

    /**
     * The landscape and viewer barrage icons always change together.
     */
    public void setIsShowImage(boolean isShow) {
        if (isShow) {
            iconBarrage.setImageResource(R.drawable.tanmu_kai);
            iconBarrageone.setImageResource(R.drawable.tanmu_kai);
        } else {
            iconBarrage.setImageResource(R.drawable.tanmu_guan);
            iconBarrageone.setImageResource(R.drawable.tanmu_guan);
        }
    }

    /**
     * EventBus actions delivered on the main thread. CLOSE_LIVE broadcasts the end and finishes;
     * the two silence actions send room-wide type 3 notices; the comment action broadcasts the
     * reload notice; the tvGo actions scroll the chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String action) {
        if (action.equals("CLOSE_LIVE")) {
            sendMessage(webSocket, 2, "直播结束");
            finish();

        }
        if (action.equals("SEND_OPEN_SHUTUP_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("type", 3);
                    object.put("status", 1);
                    object.put("silentType", "all");
                    object.put("msg", "全员禁言");
                    webSocket.send(object.toString());
                    CsUtil.e("发送全员禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送全员禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }

        } else if (action.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("type", 3);
                    object.put("status", 0);
                    object.put("silentType", "all");
                    object.put("msg", "解除全员禁言");
                    webSocket.send(object.toString());
                    CsUtil.e("发送解除全员禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送解除全员禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }

        } else if (action.equals("SENDCOMMENTMESSAGE")) {
            sendCustomComment();
        }

        if (action.equals("tvGoBottom")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        } else if (action.equals("tvGoTop")) {
            mRvChat.scrollToPosition(0);
        } else if (action.equals("tvGoPlaying")) {
            if (playingPosition != -1)
                ScrollLocation();
        }
    }

    /**
     * Per-user silence notices carry the target member id as uid with silentType "sign"; status 1
     * turns it on and 0 turns it off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(EventNoSpeakBean eventNoSpeakBean) {
        if (eventNoSpeakBean.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("type", 3);
                    object.put("uid", eventNoSpeakBean.getMemberId());
                    object.put("status", 1);
                    object.put("silentType", "sign");
                    object.put("msg", "单人禁言");
                    webSocket.send(object.toString());
                    CsUtil.e("发送单人禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送单人禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }

        } else if (eventNoSpeakBean.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("type", 3);
                    object.put("uid", eventNoSpeakBean.getMemberId());
                    object.put("status", 0);
                    object.put("silentType", "sign");
                    object.put("msg", "解除单人禁言");
                    webSocket.send(object.toString());
                    CsUtil.e("发送解除单人禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送解除单人禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }

        }
    }


    /**
     * A dialog that back and outside taps cannot dismiss; its only button releases the player and
     * finishes the screen.
     */
    public void createClearCatchDialog(Context mContext, String title) {
        Dialog mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_clear_catch, null);
        TextView tv1 = (TextView) view.findViewById(R.id.te_1);
        TextView sure = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView cancel = (TextView) view.findViewById(R.id.tv_dialog_left);

        LinearLayout linearLayoutclosezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout relativeLayoutcancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout relativeLayoutsure = (RelativeLayout) view.findViewById(R.id.rl_ok);
        tv1.setVisibility(View.VISIBLE);
        linearLayoutclosezb.setVisibility(View.GONE);
        tv1.setText(title);
        sure.setText("确定");
        relativeLayoutcancel.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);

        window.setContentView(view);


        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mShareDialog.show();
        relativeLayoutsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
                release();
                finish();

            }
        });

    }

    /**
     * Reports watch time: time fills the total field while the watch field is always 0, isEnd is 1
     * only for the final reports from onStop and replay completion, and the part id is the room
     * id. The bean is sent as JSON through Gson, and the response is not acted on.
     */
    private void upData(int time, String dateTime, int isEnd) {
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(liveid);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        int watch_time = 0;
        watchUpBean.setWhWatchtime(watch_time);
        watchUpBean.setWhTotalTime(time);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(3);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(dateTime);
        watchUpBean.setWhIsEnd(isEnd);
        String JsonString;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        JsonString = gson.toJson(watchUpBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonString);
        ApiRetrofit.getInstance().getApiService().addWatchClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String er = "失败" + e;
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
                        response.body.isResult();
                    }
                });
    }

    /**
     * Downloads a voice file into cacheDir/fileName. On success the absolute path is kept and the
     * row's spinner and error icon hidden; on error the icon shows. onFinish writes the path to
     * the message and, when the index lies inside the list, to that entry; after an error the path
     * written is null, since only onSuccess sets it.
     */
    public static void downloadFile(Context context, String url, String cacheDir, final String fileName, final MessageListBody audioMsgBody, final int indexsss,
                                    final List<MessageListBody> listAudioMessageUrlss, final ProgressBar progressBarDown, final ImageView downloadaudioerror) {
        ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(url).tag(context))
                .execute(new FileCallback(cacheDir, fileName) {
                    private String mBasePath;

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        float value = progress.fraction;
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);

                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        mBasePath = response.body().getAbsolutePath();
                        if (progressBarDown != null)
                            progressBarDown.setVisibility(View.GONE);

                        if (downloadaudioerror != null)
                            downloadaudioerror.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<File> response) {
                        super.onError(response);
                        if (downloadaudioerror != null)
                            downloadaudioerror.setVisibility(View.VISIBLE);
                        if (progressBarDown != null)
                            progressBarDown.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (listAudioMessageUrlss != null && indexsss < listAudioMessageUrlss.size()) {
                            listAudioMessageUrlss.get(indexsss).setThumbpath(mBasePath);
                        }
                        audioMsgBody.setThumbpath(mBasePath);
                    }
                });
    }


    /**
     * Binds a voice row from the shared playback state. "Payloads" marks the row isCustom
     * selected: its bar takes the shared max and progress and its icon shows pause or play by
     * whether a record is playing, while other rows show their own length and a disabled bar. The
     * playing time is shown one second up, so 4200 ms reads 5 s.
     */
    public static void refreshVoice(final MessageListBody audioMsgBody, final ImageView playIconImg, final ImageView unPlayIconImg, final SeekBar seekBar, final TextView durationTv, final RelativeLayout parentTitle, final ImageView airImg, final Context mContext, final TextView secondTv, final int position, final long time) {


        // A read message hides its unplayed marker.
        if (audioMsgBody.getRead()) {
            unPlayIconImg.setVisibility(View.GONE);
        }

        if (audioMsgBody.getPayloads().equals("Payloads")) {
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                //正在播放
                playingPosition = position;
                playIconImg.setImageResource(R.drawable.voice_zantingbofang);
            } else {
                //已暂停
                playingPosition = -1;
                playIconImg.setImageResource(R.drawable.voice_kaishibofang);
            }

            seekBar.setMax(seekBarMax);
            seekBar.setProgress(seekBarCurProgress);
            durationTv.setText(seekBarCurProgress / 1000 + 1 + " s");
            if (!MediaPlayerVoice.getInstance().isPlayingRecord()) {
                durationTv.setText(seekBarMax / 1000 + "s");
            }
        } else {
            seekBar.setMax(0);
            seekBar.setProgress(0);
            durationTv.setText(audioMsgBody.getMsSecond() + "s");
            playIconImg.setImageResource(R.drawable.voice_kaishibofang);
        }
        if (audioMsgBody.getPayloads().equals("Payloads"))
            seekBar.setEnabled(true);
        else
            seekBar.setEnabled(false);
        // Dragging stops the playback timer while the thumb is held; releasing seeks to the
        // dragged position in milliseconds, restarts the timer and resumes playback.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 拖动的进度
             */
            int progress_meidia;

            @Override
            public void onProgressChanged(SeekBar seekBarx, int progress, boolean fromUser) {
                if ((MediaPlayerVoice.getInstance().getMediaPlayer() != null) && progress != 0) {
                    progress_meidia = progress;
                    durationTv.setText(progress_meidia / 1000 + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                MediaPlayerVoice.getInstance().cancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if ((MediaPlayerVoice.getInstance().getMediaPlayer() != null)) {
                    playingPosition = position;
                    MediaPlayerVoice.getInstance().startTimer();
                    seekBar.setProgress(progress_meidia);
                    durationTv.setText(progress_meidia / 1000 + "s");
                    MediaPlayerVoice.getInstance().getMediaPlayer().seekTo(progress_meidia);
                    MediaPlayerVoice.getInstance().onRestartPlayRecord();
                }
            }
        });
    }

    /**
     * Saves the viewer's comment. On code 200 with result 1 the field is cleared and the reload
     * notice broadcast so every screen refreshes its comments; any other answer shows a failure
     * toast.
     */
    private void addfell(String content, final boolean isCustom) {


        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 3, liveid, content, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String odh = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> response) {
                        if (200 == response.code) {

                            if (response.body.getResult() == 1) {

                                chatMessageinputkehuduan.getText().clear();
                                sendCustomComment();
                            } else {
                                Toast.makeText(ChatLandLiveActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ChatLandLiveActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }


    /**
     * Reloads the comment overlay: the list is cleared at once, the response is inserted at its
     * front, and the adapter is set again so the list rebinds. An error calls clearLoading.
     */
    private void selectCommentListquest(boolean isFirst) {
        listWorklist.clear();

        ApiRetrofit.getInstance().getApiService().
                getFeelList(3, 1, 0, 3, liveid, MainActivity.coid).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ResultResponse<FeelListBean>>() {


                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> response) {
                        if (200 == response.code) {
                            listWorklist.addAll(0, response.body.getResult().getRemarkList());
                            recyclerComment.setAdapter(barrageAdapter);
                        }
                    }
                });

    }

    /**
     * Scrolls to the playing row, one row further when it lies near the end. With 40 rows, row 10
     * scrolls to 10; row 36, between 34 and 39, scrolls to 37; rows 0, 34 and 39 fall to the last
     * branch and scroll to themselves. The jump button is then hidden.
     */
    private void ScrollLocation() {

        if (playingPosition != -1) {
            if(playingPosition>=1&&playingPosition<(mAdapter.getItemCount() - 6)){
                mRvChat.scrollToPosition(playingPosition);

            }else if(playingPosition>(mAdapter.getItemCount() - 6)&&playingPosition<(mAdapter.getItemCount()-1)){
                mRvChat.scrollToPosition(playingPosition+1);

            }else {
                mRvChat.scrollToPosition(playingPosition);
            }
        }
        butGolocation.setVisibility(View.GONE);
    }


    //播放指定位置的语音，并更新消息的播放状态
    private void isCustom(int musicResId, boolean isBefore) {
        // isBefore means the item after musicResId: completion and revoked-item skips pass the
        // current index with true, so the next index plays.
        if (isBefore) {
            musicResId = musicResId + 1;
        }
        // Past the end of the queue, e.g. index 3 in a 3-item queue, playback stops: no row keeps
        // the flag and oldIndex returns to -1.
        if (musicResId < msgAudioList.size()) {
            oldIndex = musicResId + "";
            final MessageListBody messageListBody = msgAudioList.get(musicResId);
            // Marks the chosen row with the "Payloads" flag and as read and clears the flag on
            // every other row; currentIndex ends as the chosen row's adapter position.
            for (int i = 0; i < msgList.size(); i++) {
                if (msgAudioList.get(musicResId).getMsId().equals(msgList.get(i).getMsId())) {
                    currentIndex = i;
                    playingPosition = i;
                    sufLocation();

                    msgList.get(i).setPayloads("Payloads");
                    msgList.get(i).setRead(true);
                } else {
                    msgList.get(i).setPayloads("");
                    playingPosition = -1;
                    sufLocation();
                }
            }
            // A revoked voice message is skipped by moving to the next one, adding addVoiceSize
            // first when rows were inserted.
            if (msgList.get(currentIndex).getMsState() == 2) {
                //已撤回的语音跳过

                if (addVoiceSize != 0) {
                    isCustom(musicResId + addVoiceSize, true);
                    addVoiceSize = 0;
                } else {
                    isCustom(musicResId, true);
                }


            } else {
                // Refreshes the row after 200 ms and reports it as read before playing.
                Message paramMessage = Message.obtain();
                paramMessage.arg1 = currentIndex;
                handler.sendMessageDelayed(paramMessage, 200L);
                mPresenter.readMssage(messageListBody.getMsId(), memberId);
                //播放语音
                int lastIndex = messageListBody.getMsContent().lastIndexOf("/");
                String FileName = messageListBody.getMsId() + messageListBody.getMsContent().substring(lastIndex + 1);
                String AudioPath = FileMsgAudio.customLocalStoragePath("AudioCache", messageListBody.getMsId() + groupname);
                Boolean isLocal = FileMsgAudio.fileIsExists(AudioPath + FileName);
                // Without a local copy the file is downloaded for later while the remote address
                // plays now; with one, the local file plays. On completion either way the row
                // loses its flag and the next item plays.
                if (!isLocal) {
                    //调用下载
                    downloadFile(this, messageListBody.getMsContent(), AudioPath, FileName, messageListBody, musicResId, msgAudioList, progressBar, downloadaudioerror);

                    final int finalMusicResId = musicResId;

                    MediaPlayerVoice.getInstance().playRecord(msgAudioList.get(musicResId).getMsContent(), new MediaPlayerVoice.AudioPlayCallback() {
                        @Override
                        public void playComplete() {
                            messageListBody.setPayloads("");

                            Message paramMessage = Message.obtain();
                            paramMessage.arg1 = currentIndex;
                            handler.sendMessageDelayed(paramMessage, 200L);
                            if (finalMusicResId < msgAudioList.size()) {

                                if (addVoiceSize != 0) {
                                    isCustom(finalMusicResId + addVoiceSize, true);
                                    addVoiceSize = 0;
                                } else {
                                    isCustom(finalMusicResId, true);
                                }
                            }

                        }

                        @Override
                        public void playCompleteanimation() {

                        }

                        // Progress goes through handlerCurtion, with the row in obj, so the seek
                        // values and the rebind happen on the main thread.
                        @Override
                        public void playCur(int Max, int cur) {
                            Message paramMessage = Message.obtain();
                            paramMessage.arg1 = Max;
                            paramMessage.arg2 = cur;
                            paramMessage.obj = currentIndex;
                            handlerCurtion.sendMessage(paramMessage);
                        }

                        @Override
                        public void playnotifyDataSetChanged() {

                        }
                    });

                } else {
                    //播放本地的语音
                    final int finalMusicResId = musicResId;
                    MediaPlayerVoice.getInstance().playRecord(AudioPath + FileName, new MediaPlayerVoice.AudioPlayCallback() {
                        @Override
                        public void playCur(int Max, int cur) {
                            Message paramMessage = Message.obtain();
                            paramMessage.arg1 = Max;
                            paramMessage.arg2 = cur;
                            paramMessage.obj = currentIndex;
                            handlerCurtion.sendMessage(paramMessage);
                        }


                        @Override
                        public void playComplete() {
                            messageListBody.setPayloads("");
                            Message paramMessage = Message.obtain();
                            paramMessage.arg1 = currentIndex;
                            handler.sendMessageDelayed(paramMessage, 200L);
                            if (finalMusicResId < msgAudioList.size()) {
                                if (addVoiceSize != 0) {
                                    isCustom(finalMusicResId + addVoiceSize, true);
                                    addVoiceSize = 0;
                                } else {
                                    isCustom(finalMusicResId, true);
                                }

                            }


                        }

                        @Override
                        public void playCompleteanimation() {

                        }

                        @Override
                        public void playnotifyDataSetChanged() {

                        }

                    });
                }


            }
        } else {
            playingPosition = -1;
            sufLocation();
            oldIndex = "-1";
            for (int g = 0; g < msgList.size(); g++) {
                msgList.get(g).setPayloads("");
            }
        }

    }


    /**
     * Reports a room visit: the path is Recordrul followed by the room id, member id and type, and
     * the answer is ignored.
     */
    private void getrecordinout(int liveid, String codeId, int Type) {

        /**
         * 上报进入/退出直播间记录
         */

        ApiRetrofit.getInstance().getApiService().recordinout(Recordrul + liveid + "/" + codeId + "/" + Type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String odh = e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                    }
                });

    }

    String Recordrul = System.getProperty("backend.url", "https://api.example/") + "co_api/live/recordinout/";


    /**
     * Asks the server to end the room. Only a code 200 reply broadcasts the end notice and closes
     * the screen; errors are ignored.
     */
    private void endAudio(String codeId) {

        /**
         * 结束直播
         */

        ApiRetrofit.getInstance().getApiService().endAudio(System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive/" + codeId + "/" + "1")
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
                            sendMessage(webSocket, 2, "直播结束");
                            finish();
                        }
                    }
                });

    }

    private void getFormat(String fileName) {
        String suffix = fileName.substring(fileName.lastIndexOf("."));
        System.out.println("suffix = " + suffix);
    }

    /**
     * Shows the jump-to-playing button only when a voice row is playing and lies outside the
     * visible rows; isCustom calls it as the playing row changes.
     */
    public void sufLocation() {
        if (mRvChat != null) {
            RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                //获取可视的第一个view
                int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearManager.findLastVisibleItemPosition();

                if (playingPosition == -1) {
                    butGolocation.setVisibility(View.GONE);
                } else {
                    if (firstItemPosition <= playingPosition && playingPosition <= lastItemPosition) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        butGolocation.setVisibility(View.VISIBLE);
                    }
                }
            }
        }


    }

    /**
     * Disables the viewer's comment field and hides the keyboard. An empty field shows the
     * silenced hint, and a non-empty one keeps its text while a toast explains.
     */
    public void OpenNoSpeak() {
        /**
         * 打开禁言功能
         */
        hideSoftInput();
        if (chatMessageinputkehuduan != null) {
            chatMessageinputkehuduan.setEnabled(false);
            String state = chatMessageinputkehuduan.getText().toString();
            if (state == null || state.equals("")) {
                chatMessageinputkehuduan.setHint("禁言中，暂不能发言");
            } else {
                ToastUtils.showToast(mContext, "开启禁言功能，禁止发言");
            }
        }
    }

    /**
     * Re-enables input only when neither silence flag is set: lifting the room-wide silence while
     * a personal one holds leaves the field disabled.
     */
    public void CloseNoSpwak() {
        if (!isAllSpeakState && !isSelfSpeakState) {
            /**
             * 关闭禁言功能
             */
            if (chatMessageinputkehuduan != null) {
                chatMessageinputkehuduan.setEnabled(true);
                String state = chatMessageinputkehuduan.getText().toString();
                if (state == null || state.equals("")) {
                    chatMessageinputkehuduan.setHint("请输入想要评论的内容");
                } else {
                    ToastUtils.showToast(mContext, "禁言功能已关闭，开启发言");
                }

            }
        }

    }


}
