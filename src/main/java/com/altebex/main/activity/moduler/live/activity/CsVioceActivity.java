/*
 * Runs one live audio room: a chat list of text, voice, image and video rows, a ticker of short
 * comments, a slide banner, a voice recorder and a media picker. History pages come through
 * ChatMessagePresenter and are put in front of msgList, while live events arrive over an OkHttp
 * WebSocket and are routed by parseMessage. Voice rows also sit in msgAudioList, the play queue
 * that isCustom walks; currentIndex, oldIndex, addVoiceSize and the adapter's static
 * playingPosition keep the two lists in step. Outgoing media is uploaded to OSS with the token
 * fetched in initView, saved through the presenter, and then announced on the socket.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.UIUtils;
import com.altebex.main.activity.audioLive.adapter.ChatLandLivetAdapter;
import com.altebex.main.activity.audioLive.adapter.ChatSocketAdapter;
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
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.cache.db.MessageListDBGreenDaoManager;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.adapter.ImageAdapter;
import com.altebex.main.activity.moduler.home.weight.DRecyclerView;
import com.altebex.main.activity.moduler.live.view.view.heart.HeartLayout;
import com.altebex.main.activity.moduler.msgList.FileMsgAudio;
import com.altebex.main.activity.moduler.msgList.PhotoMsgListActivity;
import com.altebex.main.activity.moduler.msgList.VideoMsgActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.adapter.BarrageAdapter;
import com.altebex.main.activity.moduler.videolive.view.BannerPptActivity;
import com.altebex.main.activity.moduler.videolive.view.dialog.VideoSetDialog;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.functions.Consumer;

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
 * Receives the presenter's IChatMessageType callbacks (onMsgListSuccess, onSuccess, onSaveError,
 * onRevokeSuccess, onReadSuccess, onError). A swipe refresh asks for an older page. CustomAdapt
 * sizes the layout against a 667 dp design height, because isBaseOnWidth returns false.
 */
public class CsVioceActivity extends BaseActivity<ChatMessagePresenter> implements SwipeRefreshLayout.OnRefreshListener, IChatMessageType, CustomAdapt {
    @BindView(R.id.common_toolbar_back)
    RelativeLayout commonToolbarBack;
    @BindView(R.id.common_toolbar_title)
    TextView commonToolbarTitle;
    @BindView(R.id.common_toolbar)
    RelativeLayout commonToolbar;
    @BindView(R.id.recycler_comment)
    DRecyclerView recyclerComment;
    @BindView(R.id.recycler_ll)
    LinearLayout recycler_ll;
    @BindView(R.id.linear_kehuduan)
    LinearLayout linear_kehuduan;
    @BindView(R.id.hwatch_message)
    TextView hwatch_message;
    @BindView(R.id.hwatch_yuyin)
    Button hwatch_yuyin;
    @BindView(R.id.hwatch_meiti)
    Button hwatch_meiti;
    @BindView(R.id.hwatch_danmu)
    Button hwatch_danmu;
    @BindView(R.id.hwatch_dianzan)
    Button hwatch_dianzan;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.imgset)
    ImageView imgset;
    @BindView(R.id.img_shuofang)
    ImageView imgShuofang;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.relative_banner)
    RelativeLayout relativeBanner;
    @BindView(R.id.tv_outin)
    TextView tv_outin;
    @BindView(R.id.ll_outin)
    LinearLayout ll_outin;
    @BindView(R.id.iv_outin)
    ImageView iv_outin;
    @BindView(R.id.relative_bot)
    RelativeLayout relativeBot;
    /**
     * Overlay shown while a panel (keyboard, voice or media) is open; tapping it closes the panel
     * and resets buttonsType to 0.
     */
    @BindView(R.id.chat_miss)
    LinearLayout chat_miss;
    @BindView(R.id.hwatch_fasong)
    LinearLayout hwatch_fasong;

    @BindView(R.id.hwatch_textll)
    LinearLayout hwatch_textll;
    /**
     * Text input shared by the chat and the ticker; the keyboard helpers and the emoji fragment
     * all act on it.
     */
    @BindView(R.id.hwatch_text_input)
    EditText chatMessageInput;
    @BindView(R.id.hwatch_text_face)
    ImageView hwatch_text_face;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;
    @BindView(R.id.vp_emoji)
    WrapContentHeightViewPager vpEmoji;
    @BindView(R.id.ind_emoji)
    IndicatorView indEmoji;
    @BindView(R.id.hwatch_text_send)
    ImageView hwatch_text_send;
    /**
     * Container that the emoji fragment replaces into in showFaceViewGroup; reset and keyboard
     * changes hide it.
     */
    @BindView(R.id.more_groupface)
    RelativeLayout mInputMoreView;
    @BindView(R.id.hwatch_mediall)
    LinearLayout hwatch_mediall;
    @BindView(R.id.hwatch_media_picll)
    LinearLayout hwatch_media_picll;
    @BindView(R.id.hwatch_media_shill)
    LinearLayout hwatch_media_shill;
    @BindView(R.id.hwatch_media_picb)
    Button hwatch_media_picb;
    @BindView(R.id.hwatch_media_pict)
    TextView hwatch_media_pict;
    @BindView(R.id.hwatch_media_shib)
    Button hwatch_media_shib;
    @BindView(R.id.hwatch_media_shit)
    TextView hwatch_media_shit;
    @BindView(R.id.hwatch_voicell)
    LinearLayout hwatch_voicell;
    @BindView(R.id.hwatch_voice_leftll)
    LinearLayout hwatch_voice_leftll;
    @BindView(R.id.hwatch_voice_startll)
    LinearLayout hwatch_voice_startll;
    @BindView(R.id.hwatch_voice_startb)
    Button hwatch_voice_startb;
    @BindView(R.id.hwatch_voice_startt)
    TextView hwatch_voice_startt;
    @BindView(R.id.hwatch_voice_rightll)
    LinearLayout hwatch_voice_rightll;
    @BindView(R.id.hwatch_voice_longll)
    LinearLayout hwatch_voice_longll;
    @BindView(R.id.hwatch_voice_longb)
    Button hwatch_voice_longb;
    @BindView(R.id.hwatch_voice_longt)
    TextView hwatch_voice_longt;
    @BindView(R.id.hwatch_voice_tips)
    TextView hwatch_voice_tips;
    @BindView(R.id.hwatch_voice_tingll)
    LinearLayout hwatch_voice_tingll;
    @BindView(R.id.hwatch_voice_tingb)
    Button hwatch_voice_tingb;
    @BindView(R.id.hwatch_voice_tingt)
    TextView hwatch_voice_tingt;
    /**
     * Jump button that scrolls back to the playing voice row. The list listeners and sufLocation
     * show it only while that row is off screen.
     */
    @BindView(R.id.but_golocation)
    Button butGolocation;
    @BindView(R.id.heartlayout_watch)
    HeartLayout mHeartLayoutWatch;
    @BindView(R.id.llContent)
    LinearLayout llContent;


    @Autowired("ishelp")
    int isHelp;
    @Autowired("taskId")
    int taskId;
    @Autowired("tiId")
    int tiId;
    /**
     * A value of 0 or 1 makes initContent build the adapter in admin mode, and 0 also shows the
     * guide layer. A value of 2 hides the end-live button.
     */
    @Autowired("LIVESTATE")
    int liState;
    @Autowired("liIsSpeaker")
    int liIsSpeaker;
    /**
     * The mute state at entry: 1 is a room-wide mute and 2 mutes only this user. initView turns it
     * into the isAllSpeakState or isSelfSpeakState flag.
     */
    @Autowired("isNoSpeak")
    int isNoSpeak;
    @Autowired("SPEAKPOST")
    String speakerPost;
    @Autowired("SPEAKNAME")
    String speakerName;
    @Autowired("GroupName")
    String GroupName;
    /**
     * Room id sent with every history, save, ticker and watch request and in the socket URL. It is
     * also the key for local message rows.
     */
    @Autowired("Liveid")
    int liveid;
    /**
     * Slide image URLs for the banner. initBanner reads the list's size before testing for null,
     * so the extra is expected to be present.
     */
    @Autowired("auPicurl")
    ArrayList<String> picList;

    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;


    /**
     * Built on msgList itself, so the adapter's addData calls and direct msgList edits change the
     * same rows. That is why positions found in msgList are used for adapter notifications.
     */
    private ChatSocketAdapter mAdapter;


    /**
     * Ticker entries. selectCommentListquest clears and refills this same list object, because the
     * ticker adapter holds a reference to it.
     */
    List<FeelListBean.ResultBean.RemarkListBean> listWorklist = new ArrayList<>();
    private BarrageAdapter barrageAdapter;
    /**
     * Open panel: 0 none, 1 keyboard, 2 voice, 3 media. Tapping the same button a second time sets
     * it back to 0.
     */
    int buttonsType = 0;
    /**
     * Recorder state: 0 idle, 1 recording, 2 finished and ready to preview or send. changeVoice
     * draws the panel from this value and curMoshi.
     */
    int voiceType = 0;

    /**
     * True for tap-to-record mode and false for hold-to-talk mode. The first release of the hold
     * button in tap mode switches the mode.
     */
    boolean curMoshi = true;

    SoFaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;
    private LinearLayoutManager mLinearLayout1;

    /**
     * Assigned on the worker thread that webSocket() starts and cleared by cancelSocket. Together
     * with isCancel it decides whether sendSocketBase sends or reconnects.
     */
    WebSocket webSocket;


    /**
     * Time of the last like message sent. Likes go out at most once every 3000 ms.
     */
    private long lastClickTime = (long) 0;

    /**
     * Entry icons, paired by index with the backs colours; index 3 is used for leave notices with
     * a gray background.
     */
    int[] jinrus = {R.mipmap.danmu_jinru3, R.mipmap.danmu_jinru2, R.mipmap.danmu_jinru1, R.mipmap.danmu_jinru4};
    private
    int[] backs = {R.drawable.shape_live_danmu_blue, R.drawable.shape_live_danmu_red, R.drawable.shape_live_danmu_yellow};

    /**
     * Index of the notice now on the ticker line. danmuRunnable advances it only while danmuList
     * has an entry after it.
     */
    int currentDanmu = 0;
    ArrayList<String> danmuList = new ArrayList<>();

    boolean IsShow = true;

    boolean IsTextShow = false;
    boolean IsAudioShow = false;
    boolean IsMediaShow = false;

    // 音讯选择界面
    boolean isCancel = true;
    /**
     * Ticker visibility toggle flipped by the danmu button; true means the comment list is shown.
     */
    private boolean isOpenOrclear = true;
    private boolean isHuifang = false;
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Y position of the finger at touch down on the hold button. On release, a rise of more than
     * 100 px cancels the recording.
     */
    private float mStartRecordY;
    /**
     * Length in whole seconds of the last finished recording, sent as the voice row's msSecond.
     */
    private int clickTime;
    /**
     * File of the last finished recording. sendRecord checks that it exists, and the preview
     * button plays it.
     */
    private String filepath = "";
    /**
     * Number of audio rows prepended to msgAudioList by the history pages that came while a track
     * was playing. The next-track lookup adds it once and then clears it. If index 2 is playing
     * when 3 rows arrive, that track now sits at 5, so the next one is 6.
     */
    int addVoiceSize = 0;


    // 数据
    List<MessageListBody> msgList = new ArrayList<MessageListBody>();
    /**
     * Playable audio rows in play order. History pages are prepended; voice rows posted live are
     * appended.
     */
    List<MessageListBody> msgAudioList = new ArrayList<MessageListBody>();

    private String userName;
    /**
     * Avatar URL from preferences. It goes with outgoing rows and with socket events whose
     * silentType is "comment".
     */
    private String userheadpic;

    /**
     * Numeric id kept as a string. getMessageBody and sendSocketBase parse it to int.
     */
    private String memberId;
    private String memberName;
    private ObjectAnimator inAnimation;

    public static final String mTargetId = "left"; //目标聊天对象
    /**
     * Progress and error views of the last tapped audio row, handed to downloadFile.
     * onMsgListSuccess passes these same fields, so they are null until a row has been tapped.
     */
    private ProgressBar progressBar;
    private ImageView downloadaudioerror;

    // 语音播放界面
    private ImageView ivAudioicon;
    private ImageView msgContentImage;
    /**
     * Duration label and seek bar of a tapped row. mSeekbar is looked up only for the first tap,
     * and tvDuration for every tap.
     */
    TextView tvDuration;
    SeekBar mSeekbar;
    /**
     * Progress and length in ms of the playing track. handlerCurtion writes them and refreshVoice
     * reads them to draw the seek bar.
     */
    public static int seekBarMax, seekBarCurProgress;
    /**
     * Start counter that drives the watch timer; see onStart and onStop.
     */
    private int mFinalCount;
    /**
     * Its base is the elapsedRealtime at the first onStart, so onStop can turn the difference into
     * seconds watched.
     */
    private Chronometer chronometer;
    /**
     * Number of the next 20-second watch report; the report value is countNum * 20.
     */
    private int countNum = 1;
    private ScheduledExecutorService serviceTime;
    /**
     * arg1 is a row position. That row is redrawn with the payload "ss", or the whole list when
     * arg1 is -1. Callers post here 200 ms after playback changes so the row redraws after the
     * player has switched state.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mAdapter != null) {
                if (msg.arg1 != -1) {
                    mAdapter.notifyItemChanged(msg.arg1, "ss");
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Redraws the row in arg1. The handler was created on the main thread, so upload and save
     * failures post here to update the list there.
     */
    public Handler handlerUIRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                mAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };
    /**
     * Scrolls the chat to its last row whenever any message is posted to it.
     */
    public Handler handlerToBottom = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                endToBottom();
            }
        }
    };
    /**
     * Position in msgList of the track being played. onMsgListSuccess shifts it when a page is put
     * in front. The checks that redraw or shift it skip the value 0.
     */
    private int currentIndex = 0;
    /**
     * msg.obj is the row, arg1 the progress and arg2 the length, both in ms. They are stored in
     * the statics before the redraw, so refreshVoice reads fresh values. For example, cur 4500 and
     * max 12000 make the row show "5 s".
     */
    public Handler handlerCurtion = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                int pos = (int) msg.obj;
                seekBarMax = msg.arg2;
                seekBarCurProgress = msg.arg1;
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(pos);
                }
                String log = pos + "-----" + seekBarCurProgress / 1000;
            }
        }
    };
    /**
     * STS credentials filled by getSecurityToken. UpAliyunFile reads them when it is called, so
     * they stay empty until the reply has arrived.
     */
    private String securityToken = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String expiration;
    private String statusCode;
    /**
     * True until the first history page arrives; that page alone scrolls the chat to the bottom.
     */
    private boolean isToBottom = true;
    /**
     * Index in msgAudioList of the track last started, as a string, with "-1" for none. Tapping
     * that same row pauses or resumes instead of restarting.
     */
    private String oldIndex = "-1";
    /**
     * Set by initContent when liState is 0 or 1 and passed to the adapter.
     */
    private boolean isAdmin = false;
    /**
     * Becomes true once a recording passes 3000 ms. stopRecord keeps only recordings with this
     * flag set, and onStop of the recorder clears it.
     */
    private boolean isCancelOrStop = false;
    private boolean isGroup = false;
    /**
     * Room-wide and personal mute flags. The message button refuses to open the keyboard while
     * either is set, and socket type 3 events flip them.
     */
    public boolean isAllSpeakState = false;
    public boolean isSelfSpeakState = false;

    /**
     * Downloads a voice file with OkGo into path/fileName, tagged with the context. onSuccess
     * records the absolute path and hides the row's spinner and error icon, while onError shows
     * the icon. onFinish then stores the path on the row and, if a list is given and index fits,
     * on that list entry too. After a failure mBasePath is still null, and that null is what gets
     * stored.
     */
    public static void downloadFile(final Context mContext, String url, final String path, final String fileName, final MessageListBody audioMsgBody, final int index, final List<MessageListBody> listAudioMessageUrls, final ProgressBar progressBarDown, final ImageView downloadAudioError) {
        OkGo.<File>get(url).tag(mContext).execute(new FileCallback(path, fileName) {
            private String mBasePath;

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                float mProgress = progress.fraction;
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<File> response) {
                mBasePath = response.body().getAbsolutePath();
                if (progressBarDown != null) {
                    progressBarDown.setVisibility(View.GONE);
                }
                if (downloadAudioError != null) {
                    downloadAudioError.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                if (downloadAudioError != null) {
                    downloadAudioError.setVisibility(View.VISIBLE);
                }
                if (progressBarDown != null) {
                    progressBarDown.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // History downloads pass index -1 and a null list, so only audioMsgBody gets the
                // path.
                if (listAudioMessageUrls != null && index < listAudioMessageUrls.size()) {
                    listAudioMessageUrls.get(index).setThumbpath(mBasePath);
                }
                audioMsgBody.setThumbpath(mBasePath);
            }
        });
    }


    /**
     * Scrolls the chat to the row in ChatLandLivetAdapter.playingPosition, if a row is playing,
     * and then hides the jump button.
     */
    private void ScrollLocation() {
        if (ChatLandLivetAdapter.playingPosition != -1) {
            if (ChatLandLivetAdapter.playingPosition >= 1 && ChatLandLivetAdapter.playingPosition < (mAdapter.getItemCount() - 6)) {
                mRvChat.scrollToPosition(ChatLandLivetAdapter.playingPosition);
            } else if (ChatLandLivetAdapter.playingPosition > (mAdapter.getItemCount() - 6) && ChatLandLivetAdapter.playingPosition < (mAdapter.getItemCount() - 1)) {
                mRvChat.scrollToPosition(ChatLandLivetAdapter.playingPosition);
            } else {
                mRvChat.scrollToPosition(ChatLandLivetAdapter.playingPosition);
            }
        }
        butGolocation.setVisibility(View.GONE);
    }

    /**
     * Only the hint text and the keyboard change here. The flags that block typing are set by the
     * callers.
     */
    public void CloseNoSpeak() {
        hideSoftKeyboard(chatMessageInput);
        hwatch_message.setText("你的想法...");
    }

    public void OpenNoSpeak() {
        hideSoftKeyboard(chatMessageInput);
        hwatch_message.setText("禁言中");
    }

    /**
     * Shows a one-step guide over the end-live button, with the highlight drawn as a rounded
     * rectangle of radius 10. A tap moves the guide on.
     */
    public void GuideLayer() {

        com.github.mirobex.layer.GuideLayer multiViewLayer = new com.github.mirobex.layer.GuideLayer(this).addHighLight(imgClose).addGuideView(LayoutInflater.from(this).inflate(R.layout.layer_multi, null), 50, 80, com.github.mirobex.layer.Direction.TO_BOTTOM, com.github.mirobex.layer.Direction.TO_LEFT);
        multiViewLayer.setOnLayerClickListener(new com.github.mirobex.layer.GuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int layerId, @NonNull com.github.mirobex.client.GuideController controller) {
                controller.goNext();
            }
        });

        // 圆角效果
        multiViewLayer.setOnHighLightDrawListener(new com.github.mirobex.layer.GuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int layerId, @NonNull Rect rect, @NonNull Canvas canvas, @NonNull Paint paint) {
                RectF rectF = new RectF(rect);
                canvas.drawRoundRect(rectF, 10, 10, paint);
            }
        });

        new com.github.mirobex.MiroBex(this).addLayer(multiViewLayer).show();
    }

    @Override
    public void initView(View view) {
        // the extras named by the @Autowired fields
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();

        // Both lists and the adapter's static play state are reset, so a row index left from an
        // earlier room cannot be taken as playing.
        msgList.clear();
        msgAudioList.clear();
        memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        Coid = Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid());
        memberName = ExamAdminApplication.sharedPreferences.readMEMBERNAME();
        userheadpic = ExamAdminApplication.sharedPreferences.readHEADIMG();
        ChatLandLivetAdapter.playingPosition = -1;
        ChatLandLivetAdapter.seekBarMax = 0;
        ChatLandLivetAdapter.seekBarCurProgress = 0;

        // Speakers get the voice and media buttons. Listeners get neither, see the bottom bar, and
        // lose the end-live button.
        if (isHelp == 1 || liIsSpeaker == 1) {
            hwatch_yuyin.setVisibility(View.VISIBLE); //    上传语音
            hwatch_meiti.setVisibility(View.VISIBLE); //    上传照片、小视频
            hwatch_dianzan.setVisibility(View.GONE);   //点赞
        } else {
            hwatch_yuyin.setVisibility(View.GONE);
            hwatch_meiti.setVisibility(View.GONE);
            hwatch_dianzan.setVisibility(View.GONE);
            isHuifang = true;
            linear_kehuduan.setVisibility(View.VISIBLE);

            imgClose.setVisibility(View.GONE);

        }

        if (liState == 2) {
            imgClose.setVisibility(View.GONE);
        }

        commonToolbarTitle.setText(GroupName);
        initBanner();
        mAudioRecoderUtils = new AudioRecoderUtils();
        initContent();
        // Requested before any upload can start, since UpAliyunFile reads the token fields at the
        // moment it is called.
        getSecurityToken();
        // First page of 20 rows. onRefresh makes the same call with the oldest loaded msId as the
        // third argument, and 20 matches the page-size test in onMsgListSuccess.
        mPresenter.getAudioMsgList(liveid, 0, 0, 20, -2, memberId); // 初始数据
        selectCommentListquest(true);//获取评论列表
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        // The first call creates the ticker adapter on the still empty listWorklist; the reply
        // from selectCommentListquest fills it later.
        resetAdapter();
        if (isNoSpeak == 1) {//全体禁言
            OpenNoSpeak();
            isAllSpeakState = true;
        } else if (isNoSpeak == 2) {//单人禁言
            OpenNoSpeak();
            isSelfSpeakState = true;
        } else {
            CloseNoSpeak();
        }
        //监听键盘高度
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                String log = "键盘显示 高度" + height;
                mHeartLayoutWatch.setVisibility(View.GONE);
                reset();
                linear_kehuduan.setVisibility(View.GONE);
                hwatch_textll.setVisibility(View.VISIBLE);//输入框布局
                mInputMoreView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                String log = "键盘隐藏 高度" + height;
                mHeartLayoutWatch.setVisibility(View.VISIBLE);
                reset();
            }
        });

        // Connects on a worker thread. The heartbeat first fires after 20 s and then reposts
        // itself.
        webSocket();
        mHandler.postDelayed(heartbeatRunnable, 20000);

        //点击列表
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

        // Recomputes whether the jump button is needed on each touch. It returns false so the list
        // still scrolls.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
                int lastItemPosition = 0;
                int firstPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    firstPosition = manager.findFirstVisibleItemPosition();
                    lastItemPosition = manager.findLastVisibleItemPosition();
                    String log = "输出当前可视化Item位置：" + firstPosition + "\t" + lastItemPosition + "\t" + ChatLandLivetAdapter.playingPosition;
                    if (ChatLandLivetAdapter.playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        if (firstPosition <= ChatLandLivetAdapter.playingPosition && ChatLandLivetAdapter.playingPosition <= lastItemPosition) {
                            //如果当前位置在当前屏幕则隐藏参看下面
                            butGolocation.setVisibility(View.GONE);
                        } else {
                            //如果不在就显示
                            butGolocation.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return false;
            }
        });
        // Same visibility test as the touch listener, run after every scroll step.
        mRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
                int lastItemPosition = 0;
                int firstPosition = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    firstPosition = manager.findFirstVisibleItemPosition();
                    lastItemPosition = manager.findLastVisibleItemPosition();
                    String log = "输出当前可视化Item位置：" + firstPosition + "\t" + lastItemPosition + "\t" + ChatLandLivetAdapter.playingPosition;
                    if (ChatLandLivetAdapter.playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        if (firstPosition <= ChatLandLivetAdapter.playingPosition && ChatLandLivetAdapter.playingPosition <= lastItemPosition) {
                            //如果当前位置在当前屏幕则隐藏参看下面
                            butGolocation.setVisibility(View.GONE);
                        } else {
                            //如果不在就显示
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
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                Matcher matcher2 = pattern2.matcher(source);
                if (matcher.find() || matcher2.find()) {
                    Toast.makeText(mContext, "非法字符", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };

    }

    final Handler mHandler = new Handler();
    /**
     * Sends a type -1 frame every 20 s until onDestroy removes it. Because sendSocketBase
     * reconnects when the socket is down, this also retries the connection every 20 s.
     */
    Runnable heartbeatRunnable = new Runnable() { //这个就是心跳包的任务了
        @Override
        public void run() {
            sendHeartMessage();
            mHandler.postDelayed(this, 20000);//设置20秒重复发个心跳包
        }
    };

    private Handler danmuHandler = new Handler();
    // 轮流显示进出直播间的提示
    Runnable danmuRunnable = new Runnable() {
        @Override
        public void run() {
            ll_outin.setVisibility(View.GONE);
            // Shows the entry after currentDanmu when there is one; otherwise the line stays
            // hidden. Either way the runnable reposts itself after 3000 ms.
            if (danmuList.size() > currentDanmu + 1) {
                currentDanmu++;
                String text = danmuList.get(currentDanmu);
                tv_outin.setText(text);
                if (text.contains("进入了直播间")) {
                    // backs has length 3, so nextInt(2) returns 0 or 1, and jinrus and backs are
                    // picked with the same index.
                    int index = new Random().nextInt(backs.length - 1);
                    iv_outin.setImageResource(jinrus[index]);
                    ll_outin.setBackgroundResource(backs[index]);
                } else {
                    iv_outin.setImageResource(jinrus[3]);
                    ll_outin.setBackgroundResource(R.drawable.shape_live_danmu_grayab);
                }
                ll_outin.setVisibility(View.VISIBLE);
                inAnimation.start();
            }
            danmuHandler.postDelayed(danmuRunnable, 3000);
        }
    };

    /**
     * Stores the STS credentials from the reply on the main thread. Errors are ignored, so the
     * fields keep their previous values.
     */
    public void getSecurityToken() {
        ApiRetrofit.getInstance().getApiService()//
                .getSecurityToken(System.getProperty("backend.url", "https://api.example/") + "co_api/document/getSecurityToken")//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(new Subscriber<SecurityTokenBean>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(SecurityTokenBean bean) {
                        securityToken = bean.getSecurityToken();
                        accessKeyId = bean.getAccessKeyId();
                        accessKeySecret = bean.getAccessKeySecret();
                        expiration = bean.getExpiration();
                        statusCode = bean.getStatusCode();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    protected void initContent() {
        if (liState == 1 || liState == 0) {
            if (liState == 0) {
                GuideLayer();
            }
            isAdmin = true;
        }
        mAdapter = new ChatSocketAdapter(this, msgList, isAdmin, speakerName);
        // Change animations are turned off so the frequent progress redraws from handlerCurtion do
        // not cross-fade the row.
        RecyclerView.ItemAnimator animator = mRvChat.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mRvChat.getItemAnimator().setChangeDuration(0);
        mLinearLayout1 = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLinearLayout1);
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();
        // Taps on row children. Delete, revoke and resend each ask for confirmation first; the
        // content area plays audio or opens the image or video viewer.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MessageListBody message = (MessageListBody) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.message_delete:
                        final BaseDialog setdialog = new BaseDialog(CsVioceActivity.this);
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

                                // Removes the row only from the local database and the list.
                                // notifyItemRangeChanged rebinds the rows below so their positions
                                // are correct again.
                                MessageListDBGreenDaoManager.getInstance(CsVioceActivity.this).deleteMyUpLoad(message);
                                msgList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.notifyItemRangeChanged(position, (msgList.size() - position));
                                setdialog.dissmiss();

                            }
                        }, "确定", "#333333");
                        setdialog.show();

                        break;
                    case R.id.message_revoke:
                        final BaseDialog setdialog1 = new BaseDialog(CsVioceActivity.this);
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
                                // Deletes the row on the server. onRevokeSuccess then broadcasts
                                // the delete, and parseMessage removes the row with that msId.
                                mPresenter.delMessage(Integer.parseInt(message.getMsId()), position);
                                setdialog1.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog1.show();
                        break;
                    case R.id.chat_item_fail:

                        final BaseDialog setdialog2 = new BaseDialog(CsVioceActivity.this);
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
                                // State 3 marks the row as sending again. msContent still holds
                                // the local file path, because getMessageBody stored it as the
                                // content.
                                mAdapter.getItem(position).setSendmsgState(3);
                                mAdapter.notifyItemChanged(position);
                                UpAliyunFile(message.getMsContent(), message, position);
                                setdialog2.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog2.show();
                        break;
                    case R.id.msg_content_ll:
                        // Message types: 1 voice, 2 image, 3 video.
                        if (message.getMsMsgtype() == 1) {

                            // Playback is refused while the recorder is running.
                            if (mAudioRecoderUtils.IsRecoder()) {
                                ToastUtils.showToast(mContext, "正在录音中，禁止播放");
                                return;
                            }

                            progressBar = (ProgressBar) view.findViewById(R.id.message_sending_pbdownload);
                            downloadaudioerror = (ImageView) view.findViewById(R.id.message_status_iv);
                            ivAudioicon = (ImageView) view.findViewById(R.id.ivAudioicon);
                            tvDuration = (TextView) view.findViewById(R.id.tvDuration);
                            if (mSeekbar == null) {
                                mSeekbar = (SeekBar) view.findViewById(R.id.pro);
                            }
                            // Finds the tapped row in the play queue by msId, since queue indexes
                            // and chat positions differ.
                            for (int i = 0; i < msgAudioList.size(); i++) {
                                if (message.getMsId().equals(msgAudioList.get(i).getMsId())) {
                                    String log = currentIndex + "-----" + position + "&&&&&&&&&&&&&&&&&" + i;
                                    if (oldIndex.equals("" + i)) {
                                        if (MediaPlayerVoice.getInstance().getMediaPlayer().isPlaying()) {
                                            MediaPlayerVoice.getInstance().PauseSeekPlayRecord();
                                            if (tvDuration != null) { // 显示设置的值
                                                // The shown length is capped at 60 s: seekBarMax
                                                // 75000 gives 75 and shows "60s", and 12000 shows
                                                // "12s".
                                                if ((seekBarMax / 1000) >= 60) {
                                                    tvDuration.setText("60s");
                                                } else {
                                                    tvDuration.setText(seekBarMax / 1000 + "s");
                                                }
                                            }
                                            if (ivAudioicon != null) {
                                                ivAudioicon.setImageResource(R.drawable.voice_kaishibofang);
                                            }
                                        } else {
                                            MediaPlayerVoice.getInstance().onRestartPlayRecord();
                                        }
                                        return;
                                    } else {
                                        // A different track: the current one stops, its old row is
                                        // redrawn after 200 ms, and then the new one starts at
                                        // index i, which is current, so the stopped track's shift
                                        // is dropped.
                                        MediaPlayerVoice.getInstance().stopPlayRecordNoCompleteanimation();
                                        if (currentIndex != 0) {
                                            Message msg = Message.obtain();
                                            msg.arg1 = currentIndex;
                                            handler.sendMessageDelayed(msg, 200);
                                        }
                                        addVoiceSize = 0;
                                        isCustom(i, false);
                                    }
                                }
                            }
                        } else if (message.getMsMsgtype() == 2) {//图片显示
                            Intent intent = new Intent(CsVioceActivity.this, PhotoMsgListActivity.class);
                            intent.putExtra("PICURL", message.getMsContent());
                            startActivity(intent);
                        } else if (message.getMsMsgtype() == 3) {//视频显示
                            Intent intent = new Intent(CsVioceActivity.this, VideoMsgActivity.class);
                            intent.putExtra("VIDEOURL", message.getMsContent());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Plays queue entry i, or i + 1 when b is true. It tags the row with the matching msId with
     * "Payloads", marks it read and records currentIndex, and clears the tag on all other rows. A
     * recalled entry (msState 2) is skipped by calling again with b true. Otherwise the read is
     * reported and the file is played: the cached copy if it exists, or the URL while it
     * downloads. Completion chains to the next entry. Past the end of the queue, every tag is
     * cleared and the play state reset. Example: with a queue of 3, finishing index 2 calls
     * isCustom(2, true), 3 is out of range, and playback stops.
     */
    private void isCustom(int i, boolean b) {
        String log = msgAudioList.size() + "-----" + i;
        if (b) {
            i++;
        }
        if (i < msgAudioList.size()) {
            oldIndex = "" + i;
            final MessageListBody msgBody = msgAudioList.get(i);
            for (int j = 0; j < msgList.size(); j++) {
                if (msgAudioList.get(i).getMsId().equals(msgList.get(j).getMsId())) {
                    currentIndex = j;
                    ChatLandLivetAdapter.playingPosition = j;
                    sufLocation();
                    msgList.get(j).setPayloads("Payloads");
                    msgList.get(j).setRead(true);
                } else {
                    msgList.get(j).setPayloads("");
                    ChatLandLivetAdapter.playingPosition = -1;
                    sufLocation();
                }
            }
            if (msgBody.getMsState() == 2) {
                // Any shift left by pages added during playback is also applied when skipping a
                // recalled entry, and then dropped.
                if (addVoiceSize != 0) {
                    isCustom(i + addVoiceSize, true);
                    addVoiceSize = 0;
                } else {
                    isCustom(i, true);
                }
            } else {
                Message msg = Message.obtain();
                msg.arg1 = currentIndex;
                handler.sendMessageDelayed(msg, 200);
                mPresenter.readMssage(msgBody.getMsId(), memberId);
                // The cache name is the msId followed by the last URL segment, so msId "57" with
                // content ending in "/b.mp3" becomes "57b.mp3" in a folder named from msId and
                // GroupName.
                int i1 = msgBody.getMsContent().lastIndexOf("/");
                final String fileName = msgBody.getMsId() + msgBody.getMsContent().substring(i1 + 1);
                final String thumUrl = FileMsgAudio.customLocalStoragePath("AudioCache", msgBody.getMsId() + GroupName);
                if (!FileMsgAudio.fileIsExists(thumUrl + fileName)) {
                    // With no cached copy, the file is downloaded for the next play and the URL is
                    // streamed now.
                    downloadFile(this, msgBody.getMsContent(), thumUrl, fileName, msgBody, i, msgAudioList, progressBar, downloadaudioerror);
                    final int finalI = i;
                    MediaPlayerVoice.getInstance().playRecord(msgAudioList.get(i).getMsContent(), new MediaPlayerVoice.AudioPlayCallback() {
                        @Override
                        public void playComplete() { //播放完成
                            msgBody.setPayloads("");
                            Message msg = Message.obtain();
                            msg.arg1 = currentIndex;
                            handler.sendMessageDelayed(msg, 200);
                            // finalI is the entry that just ended; the next one is finalI + 1 plus
                            // any pending addVoiceSize.
                            if (finalI < msgAudioList.size()) {
                                String log = finalI + "-------" + currentIndex;
                                if (addVoiceSize != 0) {
                                    isCustom(finalI + addVoiceSize, true);
                                    addVoiceSize = 0;
                                } else {
                                    isCustom(finalI, true);
                                }
                            }
                        }

                        @Override
                        public void playCompleteanimation() {// 播放完成动画

                        }

                        @Override
                        public void playnotifyDataSetChanged() {

                        }

                        @Override
                        public void playCur(int cur, int max) {//播放中实时进度回调
                            // Progress is passed to handlerCurtion with currentIndex read at each
                            // tick, so it follows the row if a page shifts it.
                            Message msg = Message.obtain();
                            msg.arg1 = cur;
                            msg.arg2 = max;
                            msg.obj = currentIndex;
                            handlerCurtion.sendMessage(msg);
                        }
                    });
                } else {
                    final int finalI = i;
                    MediaPlayerVoice.getInstance().playRecord(thumUrl + fileName, new MediaPlayerVoice.AudioPlayCallback() {
                        @Override
                        public void playComplete() { //播放完成
                            msgBody.setPayloads("");
                            Message msg = Message.obtain();
                            msg.arg1 = currentIndex;
                            handler.sendMessageDelayed(msg, 200);
                            if (finalI < msgAudioList.size()) {
                                String log = finalI + "-------" + currentIndex;
                                if (addVoiceSize != 0) {
                                    isCustom(finalI + addVoiceSize, true);
                                    addVoiceSize = 0;
                                } else {
                                    isCustom(finalI, true);
                                }
                            }
                        }

                        @Override
                        public void playCompleteanimation() {// 播放完成动画

                        }

                        @Override
                        public void playnotifyDataSetChanged() {

                        }

                        @Override
                        public void playCur(int cur, int max) {//播放中实时进度回调
                            Message msg = Message.obtain();
                            msg.arg1 = cur;
                            msg.arg2 = max;
                            msg.obj = currentIndex;
                            handlerCurtion.sendMessage(msg);
                        }
                    });
                }
            }
        } else {
            // The queue is exhausted: no row is playing, oldIndex goes back to "-1", and every row
            // loses its playing tag.
            ChatLandLivetAdapter.playingPosition = -1;
            sufLocation();
            oldIndex = "-1";
            for (int i1 = 0; i1 < msgList.size(); i1++) {
                msgList.get(i1).setPayloads("");
            }
        }
    }

    /**
     * When the list's bottom edge moves up, for example because the keyboard opened, the scroll to
     * the last row is posted to run after the new layout.
     */
    private void initChatUi() {
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                if (bottom < oldBottom) {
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

    }

    /**
     * Results with request code 9 are sent as one image message per picked file, and results with
     * code 1 as video messages.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9 && resultCode == RESULT_OK) {
            // 照片
            List<MediaEntity> listdata = Phoenix.result(data);
            for (MediaEntity medie : listdata) {
                if (medie != null && medie.getLocalPath() != null) {
                    sendImageMessage(medie.getLocalPath().toString());
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // 小视频
            List<MediaEntity> listdata = Phoenix.result(data);
            for (MediaEntity medie : listdata) {
                sendVedioMessage(medie);
            }
        }
    }

    /**
     * Stops the watch timer, recording, playback, heartbeat, socket, ticker callbacks and heart
     * animation together with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        ChatLandLivetAdapter.playingPosition = -1;
        if (mAudioRecoderUtils != null) {
            mAudioRecoderUtils.resetState();
        }
        if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
            MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
        }
        mHandler.removeCallbacks(heartbeatRunnable);
        cancelSocket();
        if (danmuHandler != null)
            danmuHandler.removeCallbacksAndMessages(null); //删除所有的Callback和Message
        if (mHeartLayoutWatch != null) {
            mHeartLayoutWatch.clean();
            mHeartLayoutWatch.release();
        }

    }

    /**
     * Any presenter error ends the pull-to-refresh spinner.
     */
    @Override
    public void onError(int errorMessage) {
        mSwipeRefresh.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String name) {//关闭视频的广播
        // SEND_ENDLIVE (VideoSetDialog's end) ends the live on the server. The SHUTUP events
        // broadcast a room-wide mute on or off.
        if (name.equals("SEND_ENDLIVE")) {
            endAudio(liveid + "");
        }

        if (name.equals("SEND_OPEN_SHUTUP_MESSAGE")) {
            sendSpeakNo("全员禁言", "", "", "all");
        } else if (name.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            sendSpeakYes("全员禁言", "", "", "all");
        }

        // Scroll commands sent by other views: to the bottom, to the top, or to the playing row
        // when there is one.
        if (name.equals("tvGoBottom")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        } else if (name.equals("tvGoTop")) {
            mRvChat.scrollToPosition(0);
        } else if (name.equals("tvGoPlaying")) {
            if (ChatLandLivetAdapter.playingPosition != -1) {
                ScrollLocation();
            }
        }

    }


    /**
     * Per-user mute commands carry the target memberId. For SENDCOMMENTMESSAGE, the memberId field
     * holds the text to broadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(DanmuBean dbean) {
        if (dbean.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            sendSpeakNo("单人禁言", "", dbean.getMemberId(), "sign");
        } else if (dbean.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {

            sendSpeakYes("单人禁言", "", dbean.getMemberId(), "sign");
        } else if (dbean.getAction().equals("SENDCOMMENTMESSAGE")) {
            sendMessage(dbean.getMemberId());
        }


    }


    /**
     * Handles a history page of up to 20 rows. Audio rows that are not recalled get a cached path
     * or start a download, and go into the front of the play queue. The page is then put in front
     * of the chat, the first page scrolls to the bottom, and the spinner stops.
     */
    @Override
    public void onMsgListSuccess(MsgListSocketBean bean) {
        String log = currentIndex + "_________________";
        if (bean != null) {

            // Every row of the page goes in front of the chat, so the playing row moves down by
            // the page size: currentIndex 7 with 20 new rows becomes 27.
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                if (currentIndex != 0) {
                    currentIndex = currentIndex + bean.getResult().size();
                    Message msg = Message.obtain();
                    msg.arg1 = currentIndex;
                    handler.sendMessageDelayed(msg, 200);
                }
            }

            // A page shorter than 20 is the oldest one, so pull-to-refresh is turned off.
            if (bean.getResult().size() < 20) {
                mSwipeRefresh.setEnabled(false);
            }
            int m = 0;
            for (int i = 0; i < bean.getResult().size(); i++) {
                if (bean.getResult().get(i).getMsMsgtype() == 1 && bean.getResult().get(i).getMsState() != 2) { // 需要下载的音频
                    m++;
                    int i1 = bean.getResult().get(i).getMsContent().lastIndexOf("/");
                    final String fileName = bean.getResult().get(i).getMsId() + bean.getResult().get(i).getMsContent().substring(i1 + 1);
                    final String thumUrl = FileMsgAudio.customLocalStoragePath("AudioCache", bean.getResult().get(i).getMsId() + GroupName);
                    if (!FileMsgAudio.fileIsExists(thumUrl + fileName)) {
                        // 第一次加载
                        downloadFile(this, bean.getResult().get(i).getMsContent(), thumUrl, fileName, bean.getResult().get(i), -1, null, progressBar, downloadaudioerror);
                    } else {
                        bean.getResult().get(i).setThumbpath(thumUrl + fileName);
                    }
                    if (isToBottom) {
                        // Adding each row at the front in reply order leaves them reversed, which
                        // is the same order Collections.reverse gives the rows put in front of the
                        // chat. Queue and chat therefore agree.
                        msgAudioList.add(0, bean.getResult().get(i));
                    } else {
                        msgAudioList.add(0, bean.getResult().get(i));
                    }
                }
            }
            // The list is reversed in place before addData, so the queue loop above must run first
            // to see the reply order.
            Collections.reverse(bean.getResult());
            mAdapter.addData(0, bean.getResult());
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                // m counts the audio rows this page put at the front of msgAudioList. The playing
                // track's index there has moved by that much, added to the shift of any earlier page,
                // and isCustom adds the total once when it picks the next track.
                addVoiceSize += m;
            }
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

    @Override
    protected void onPause() {
        super.onPause();
        banner.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // mFinalCount counts onStart against onStop. The watch timer starts when the count
        // reaches 1, and is reported and stopped when it falls back to 0.
        mFinalCount--;
        String log = mFinalCount + "";
        if (mFinalCount == 0) {//停止记录时间
            if (chronometer != null) {
                chronometer.stop();
                // Seconds since the first onStart, sent with isEnd 1: a base 95000 ms before now
                // reports 95.
                upData((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000), CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }
            // When the screen is fully hidden, chat playback pauses, the preview stops and an
            // active recording is cancelled.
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
     * 聊天下刷接口
     */
    @Override
    public void onRefresh() {
        if (msgList != null) {
            if (msgList.size() > 0) {
                mPresenter.getAudioMsgList(liveid, 0, Integer.parseInt(msgList.get(0).getMsId()), 20, -2, memberId);
            } else {
                mSwipeRefresh.setEnabled(false);
            }
        } else {
            mSwipeRefresh.setEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Broadcasts the delete for the revoked row's msId after the server has removed it.
     */
    @Override
    public void onRevokeSuccess(PVNumBean PVNumBean, int positon) {
        MessageListBody item = mAdapter.getItem(positon);
        sendRevokeMessage(item.getMsId());
    }

    /**
     * Marks the failed row with state 2 and finds its position by msId; the last match wins, and 0
     * is used if none is found. It redraws that row on the main thread and stores state 2 in the
     * local database.
     */
    @Override
    public void onSaveError(int errorMessage, MessageListBody msgBody) {
        if (mAdapter != null) {
            msgBody.setSendmsgState(2);
            int a = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                final MessageListBody message = mAdapter.getData().get(i);
                if (msgBody.getMsId().equals(message.getMsId())) {
                    a = i;
                }
            }
            Message msg = Message.obtain();
            msg.arg1 = a;
            handlerUIRefresh.sendMessage(msg);
        }
        MessageListDBGreenDaoManager.getInstance(CsVioceActivity.this).queryListUpdate(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId(), msgBody.getMsId(), 2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        String log = mFinalCount + "";
        // Reports 0 seconds at once, then countNum * 20 every 20 seconds on a worker thread, so
        // the third tick reports 60. countNum goes back to 1 when onStop shuts the timer down.
        if (mFinalCount == 1) {//初始化记录时间
            chronometer = new Chronometer(this);
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            // The first report runs 20 s after start and then every 20 s, each with the running
            // total.
            serviceTime = Executors.newScheduledThreadPool(10);
            serviceTime.scheduleAtFixedRate(new Runnable() {

                @Override
                public void run() {
                    String log = "2-00000--------" + (countNum * 20);
                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;

                }
            }, 20, 20, TimeUnit.SECONDS);
        }
    }

    /**
     * Stores the id returned by the save and broadcasts the message as a comment event, so
     * parseMessage adds the row through addMessageToList.
     */
    @Override
    public void onSuccess(SaveResultBean resultbean, int msgtype, String thumpath, int secoapth, MessageListBody msgBody) {

        urlMsgId = resultbean.isResult();
        sendHlpeMessage(thumpath, msgtype, secoapth, urlMsgId);
    }

    private int urlMsgId;

    /**
     * Called on the socket listener's thread. List and view work is posted with runOnUiThread, but
     * type 5 notices are appended to danmuList directly. Event types: 1 comment, delete or ticker
     * refresh; 2 live status; 3 mute; 4 likes; 5 entry or exit.
     */
    public void parseMessage(JSONObject jsonObj) {
        if (isFinishing())
            return;
        if (jsonObj != null) {
            final int type = jsonObj.optInt("type");
            final int status = jsonObj.optInt("status");
            final String message = jsonObj.optString("msg");
            final String memberName = jsonObj.optString("memberName");
            final String memberId = jsonObj.optString("memberID");
            final String silentType = jsonObj.optString("silentType");
            final String other = jsonObj.optString("other");
            final String headPic = jsonObj.optString("headPic");
            final String msId = jsonObj.optString("msId");


            // other carries the voice length. "12" gives 12 seconds, while an empty or non-numeric
            // value gives 0.
            int i = 0;
            if(!TextUtils.isEmpty(other)) {
                try {
                    i = Integer.parseInt(other);
                } catch (Exception e) {
                    i = 0;
                }
            }

            final int finalI = i;
            if (type == 1) {
                // Fields map back from sendHlpeMessage: status becomes the message type, other
                // becomes both the seconds and the resource path, and msId stays the row id.
                if (silentType.equals("comment")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            addMessageToList(message, status, finalI, other, 1, memberName, headPic, memberId, msId);

                        }
                    });
                } else {
                    // For delete events, msg holds the msId of the row to remove. Playback stops
                    // first if that row is the current voice track.
                    if (silentType.equals("delete")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int a = -1;
                                for (int i1 = 0; i1 < msgList.size(); i1++) {
                                    if (msgList.get(i1).getMsId().equals(message)) {
                                        a = i1;
                                        break;
                                    }
                                }
                                if (a > -1) {
                                    if (msgList.get(a).getMsMsgtype() == 1 && MediaPlayerVoice.getInstance().isPlayingRecord() && a == currentIndex) {
                                        MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
                                    }

                                    // The removed row is marked recalled (msState 2), so the play queue,
                                    // which holds the same row, skips it.
                                    msgList.remove(a).setMsState(2);
                                    mAdapter.notifyDataSetChanged();
                                    endToBottom();
                                }
                            }
                        });
                        return;
                    }
                    // Any other type 1 event, such as the ticker text sent by saveDanmu with an
                    // empty silentType, reloads the ticker list.
                    selectCommentListquest(false);
                }
            } else if (type == 0) {
                final int op = jsonObj.optInt("num");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            } else if (type == 2) {
                // Status 3 is the pause status that sendPauseMessage sends.
                if (status == 3) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webSocket != null)
                                ToastUtils.showToast(mContext, "主播暂时离开，请稍等片刻");

                        }
                    });
                }

            } else if (type == 3) {//禁言
                // Speakers ignore mute events. Status 1 turns the mute on and 0 turns it off, for
                // the whole room with "all" or for this user with "sign".
                if (silentType.equals("all")) {

                    if (isHelp != 1 && liIsSpeaker != 1) {
                        //禁言状态
                        if (status == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CloseNoSpeak();
                                    isAllSpeakState = false;
                                }
                            });
                        } else if (status == 1) {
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
                        //禁言状态
                        if (status == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CloseNoSpeak();
                                    isSelfSpeakState = false;
                                }
                            });
                        } else if (status == 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    OpenNoSpeak();
                                    isSelfSpeakState = true;
                                }
                            });
                        }
                    }

                }
            } else if (type == 4) {//点赞

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mHeartLayoutWatch == null) {
                            LogUtils.e("mHeartLayoutWatch==", "空");
                        } else {
                            // Each like event floats six hearts, the same as a local like tap.
                            for (int i = 0; i < 6; i++) {
                                mHeartLayoutWatch.addFavor();
                            }
                        }

                    }
                });
            } else if (type == 5) {

                if (status == 1) {
                    danmuList.add(memberName + " 进入了直播间");
                } else {
                    danmuList.add(memberName + " 退出了直播间");
                }
            }
        }
    }

    /**
     * isCancel stays true until the next onOpen, so sendSocketBase reconnects instead of sending.
     */
    public void cancelSocket() {
        if (webSocket != null)
            webSocket.cancel();
        webSocket = null;
        isCancel = true;
    }

    /**
     * Type 5 with status 0 is the exit event; sendJoinMessage sends status 1.
     */
    public void sendQuitMessage() {
        sendSocket(5, 0, memberName, memberId, "退出消息", "");
    }

    /**
     * Packs a saved message into a comment event: the message type goes in status, the seconds in
     * other and the saved id in msId, for parseMessage to unpack.
     */
    public void sendHlpeMessage(String resultSocket, int MsMsgTypeSocket, int MsSecondSocket, int msid) {

        sendSocketBase(1, MsMsgTypeSocket, memberName, memberId, resultSocket, "comment", MsSecondSocket + "", msid + "");
    }

    //发送消息
    public void sendMessage(String memberid) {

        sendSocket(1, 0, memberName, memberId, memberid, "");
    }

    //发送撤回消息
    public void sendRevokeMessage(String msgid) {

        sendSocketBase(1, 4, memberName, memberId, msgid, "delete", "", msgid);
    }


    //心跳包
    public void sendHeartMessage() {
        sendSocket(-1, 0, memberName, memberId, "", "");
    }

    //发送礼物消息
    public void sendGiftMessage() {
        sendSocket(4, 0, memberName, memberId, "礼物消息", "");
    }

    //发送开始直播
    public void sendOpenMessage() {
        sendSocket(2, 1, memberName, memberId, "开始直播", "");
    }

    //发送暂停直播
    public void sendPauseMessage() {
        sendSocket(2, 3, memberName, memberId, "暂停直播", "");
    }

    //发送结束直播
    public void sendCloseMessage() {
        sendSocket(2, 2, memberName, memberId, "结束直播", "");
    }

    //发送进入消息
    public void sendJoinMessage() {
        sendSocket(5, 1, memberName, memberId, "进入消息", "");
    }

    /**
     * Mute commands: status 1 mutes and sendSpeakYes's status 0 unmutes. memberid names the
     * target, and silentType is "all" or "sign".
     */
    public void sendSpeakNo(String msg, String userName, String memberid, String silentType) {
        sendSocket(3, 1, userName, memberid, msg, silentType);
    }

    public void sendSpeakYes(String msg, String userName, String memberid, String silentType) {
        sendSocket(3, 0, userName, memberid, msg, silentType);
    }

    public void sendSocket(int type, int status, String memberName, String memberId, String msg, String silent) {
        sendSocketBase(type, status, memberName, memberId, msg, silent, "", "");
    }

    /**
     * Builds the JSON frame, for example
     * {"type":1,"status":0,"memberID":"42","uid":42,"msg":"hi","silentType":"","other":"","msId":""},
     * with headPic added only for comment events. A frame asked for while the socket is missing or
     * cancelled is dropped and a new connection started. A build or send exception also marks the
     * socket cancelled, so the next send reconnects.
     */
    public void sendSocketBase(int type, int status, String memberName, String memberId, String msg, String silent, String other, String msgId) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject output = new JSONObject();
                output.put("type", type);
                output.put("status", status);
                output.put("memberName", memberName);
                output.put("memberID", memberId);
                if (!TextUtils.isEmpty(memberId))
                    output.put("uid", Integer.parseInt(memberId));
                output.put("msg", msg);
                output.put("silentType", silent);
                if ("comment".equals(silent))
                    output.put("headPic", userheadpic);
                output.put("other", other);
                output.put("msId", msgId);

                webSocket.send(output.toString());
                CsUtil.e("发送消息成功");
            } catch (Exception e) {
                CsUtil.e("发送消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    public void webSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each call builds a new client with 3-second connect, read and write timeouts.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .readTimeout(3, TimeUnit.SECONDS)
                        .writeTimeout(3, TimeUnit.SECONDS)
                        .connectTimeout(3, TimeUnit.SECONDS)
                        .build();
                Request request = new Request.Builder()
                        .url(System.getProperty("backend.url", "wss://websocket.example/") + "?liveid=" + liveid + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId()).build();
                // webSocket is assigned on this worker thread; sendSocketBase reads it from other
                // threads.
                webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {

                    @Override
                    public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                        // Sends are allowed from here on. The join event follows after a
                        // one-second pause on a separate thread.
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
                    public void onMessage(WebSocket webSocket, String bytes) {
                        String log = webSocket.toString() + "Socket 信息:" + bytes;

                        if (!TextUtils.isEmpty(bytes)) {
                            try {
                                // A frame may be one JSON object or an array, and only the first
                                // element of an array is parsed.
                                Object objResult = new JSONTokener(bytes).nextValue();
                                if (objResult instanceof JSONObject) {
                                    parseMessage((JSONObject) objResult);
                                } else if (objResult instanceof JSONArray) {
                                    JSONArray listReport = (JSONArray) objResult;
                                    if (listReport != null && listReport.length() > 0) parseMessage(listReport.optJSONObject(0));
                                }
                            } catch (Exception e) {
                                CsUtil.e("Socket 解析错误:" + e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        String log = "Socket 信息二进制" + bytes;
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {

                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {

                    }

                    // A failed connection is cancelled, so the next heartbeat or send starts a new
                    // one.
                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                        String log = "Socket:连接失败" + t;
                        cancelSocket();
                    }
                });
            }
        }).start();

    }

    @Override
    protected ChatMessagePresenter createPresenter() {
        return new ChatMessagePresenter(this);
    }

    /**
     * Closes the keyboard, shows the emoji container, and replaces the emoji fragment into it
     * without a state-loss check. The listener inserts faces at the cursor, deletes whole face
     * tokens, and sends custom faces directly.
     */
    private void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = new SoFaceFragment();
        }
        hideSoftKeyboard(chatMessageInput);

        mInputMoreView.setVisibility(View.VISIBLE);
        chatMessageInput.requestFocus();
        mFaceFragment.setListener(new SoFaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                int index = chatMessageInput.getSelectionStart();
                Editable editable = chatMessageInput.getText();
                if (emoji == null || emoji.getFilter() == null) {
                    return;
                }
                editable.insert(index, emoji.getFilter());
                FaceManagerso.handlerEmojiText1(chatMessageInput, editable.toString());
            }

            @Override
            public void onEmojiDelete() {
                int cursor = chatMessageInput.getSelectionStart();
                Editable editable = chatMessageInput.getText();
                if (cursor <= 0) {
                    return;
                }
                final int textCount = 1;
                // A ']' before the cursor starts a backward search for '['. If the bracketed text
                // is a known face, the whole token is removed one character at a time from the
                // cursor end. For "hi[smile]" with the cursor at 9, the search stops at 2 and
                // removes seven characters.
                if (editable.charAt(cursor - 1) == ']') {
                    int i;
                    for (i = cursor - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            String emoji = editable.subSequence(i, cursor).toString();
                            if (FaceManagerso.isFaceChar(emoji)) {
                                for (int j = 0; j < cursor - i; j++) {
                                    editable.delete(cursor - 1, cursor);
                                }
                                cursor = i;
                                return;
                            }
                            break;
                        }
                    }
                }

                //已经没有特殊表情了
                editable.delete(cursor - textCount, cursor);
            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {
                // A custom face is sent only when the input is not blank, and the input is cleared
                // afterwards.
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


    /**
     * False makes the screen scale against the height, so getSizeInDp's 667 is a design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    // 重置所有UI配置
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

    @Override
    public void setListener() {
        imgClose.setOnClickListener(this);
        butGolocation.setOnClickListener(this);
        imgset.setOnClickListener(this);
        imgShuofang.setOnClickListener(this);
        commonToolbarBack.setOnClickListener(this);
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
        //长按录音
        hwatch_voice_longb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // In hold mode, pressing starts recording only from the idle state.
                    case MotionEvent.ACTION_DOWN:
                        if (!curMoshi && voiceType == 0) {
                            startRecord();
                        }
                        mStartRecordY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The first release while in tap mode only switches to hold mode. In hold
                        // mode, a release during recording either cancels or stops it. For
                        // example, starting at y 300 and lifting at y 150 gives -150 and cancels.
                        if (curMoshi && voiceType == 0) {//切换成长按模式
                            curMoshi = false;
                            changeVoice();
                        } else if (!curMoshi && voiceType == 1) {
                            if (event.getY() - mStartRecordY < -100) {//上划取消
                                ToastUtils.showToast(mContext, "取消录制");
                                mAudioRecoderUtils.cancelRecord();
                            } else {
                                stopRecord();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Recorder callbacks drive the panel: a cancel returns to idle, a stop moves to ready with
        // the file and length stored, and updates refresh the timer text.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onCancel() {
                voiceType = 0;
                changeVoice();
            }

            @Override
            public void onStop(String filePath, long time) {
                isCancelOrStop = false;
                voiceType = 2;
                changeVoice();
                long seconds = time / 1000;
                hwatch_voice_tips.setText("本次共录制" + seconds + "s");
                filepath = filePath;
                clickTime = (int) seconds;
            }

            @Override
            public void onUpdate(double db, long time) {
                // Past 3000 ms the recording counts as long enough for stopRecord to keep.
                if (time > 3000) {
                    isCancelOrStop = true;
                }
                long seconds = time / 1000;
                // 60 seconds is the limit. At 60000 ms the seconds reach 60 and the recording
                // stops, while 42800 ms shows 42.
                if (seconds > 59) {//最长60秒
                    stopRecord();
                } else {
                    String text = "<font color='#FF9D12'> " + seconds + "s</font>/60s";
                    String tips = !curMoshi ? text + "，上划可取消" : text;
                    hwatch_voice_tips.setText(Html.fromHtml(tips));
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.common_toolbar_back://退按钮
                finish();
                break;

            // Flips ticker visibility and its icon.
            case R.id.hwatch_danmu://弹幕屏蔽、开启按钮
                if (isOpenOrclear == true) {
                    isOpenOrclear = false;
                    hwatch_danmu.setBackgroundResource(R.mipmap.hwatch_danmu);
                    recyclerComment.setVisibility(View.GONE);

                } else {
                    isOpenOrclear = true;
                    hwatch_danmu.setBackgroundResource(R.mipmap.hwatch_danmu_blue);
                    recyclerComment.setVisibility(View.VISIBLE);

                }

                break;

            case R.id.hwatch_yuyin://语音直播载入按钮
                RxPermissions rxPermission = new RxPermissions(this);
                // The voice panel opens only after microphone permission is granted, and tapping
                // again closes it.
                rxPermission.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.getGranted()) {
                            hwatch_voice_tips.setText("点击开始录音");
                            reset();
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

                        } else {

                        }
                    }
                });


                break;
            case R.id.hwatch_meiti://图片视频载入按钮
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
            case R.id.hwatch_dianzan://赞赏点赞按钮

                // Hearts show on every tap, but the like event is sent at most once every 3000 ms.
                // Taps at 0 s, 2 s and 4 s after a send only send again at 4 s.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > 3000) {
                    lastClickTime = currentTime;
                    sendGiftMessage();
                }
                if (mHeartLayoutWatch != null) {
                    for (int i = 0; i < 6; i++) {
                        mHeartLayoutWatch.addFavor();
                    }
                }

                break;
            case R.id.hwatch_message://信息显示键盘
                reset();
                if (buttonsType != 1) {
                    // The keyboard stays shut while muted, with a toast naming which mute applies.
                    if (isAllSpeakState || isSelfSpeakState) {
                        if (isAllSpeakState) {
                            ToastUtils.showToast("已开启全员禁言");
                        } else if (isSelfSpeakState) {
                            ToastUtils.showToast("您已被禁言");
                        }
                    } else {
                        buttonsType = 1;
                        chat_miss.setVisibility(View.VISIBLE);
                        showSoftInputFromWindow(chatMessageInput);

                    }
                } else {
                    buttonsType = 0;
                    chat_miss.setVisibility(View.GONE);
                    hideSoftKeyboard(chatMessageInput);

                }

                break;
            case R.id.img_close:   // 结束直播
                final BaseDialog setdialog = new BaseDialog(CsVioceActivity.this);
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
            case R.id.but_golocation:
                ScrollLocation();
                break;
            case R.id.imgset:  //更多设置按钮

                // Speakers open the settings dialog with 1 as the third argument, and others with
                // 2.
                if (isHelp == 1 || liIsSpeaker == 1) {//讲师设置
                    new VideoSetDialog(this, liveid + "", 1, 1, "1", liState);
                } else {
                    new VideoSetDialog(this, liveid + "", 2, 1, "1", liState);
                }


                break;
            case R.id.img_shuofang: //课件按钮

                if (banner.getVisibility() == View.VISIBLE) {
                    banner.stop();
                    banner.setVisibility(View.GONE);
                    // Collapsed, the banner becomes a 35 dp strip.
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    int screenWidth = display.getWidth();
                    ViewGroup.LayoutParams layoutParams = relativeBanner.getLayoutParams();
                    layoutParams.width = screenWidth;
                    layoutParams.height = UIUtils.dip2Px(35);
                    relativeBanner.setLayoutParams(layoutParams);
                    imgShuofang.setImageResource(R.drawable.zhankai);
                    tv.setVisibility(View.VISIBLE);
                    tvCurrent.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);

                } else {
                    banner.start();
                    banner.setVisibility(View.VISIBLE);
                    WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = windowManager.getDefaultDisplay();
                    int screenWidth = display.getWidth();
                    ViewGroup.LayoutParams layoutParams = relativeBanner.getLayoutParams();
                    layoutParams.width = screenWidth;
                    // Expanded, the height is 360/750 of the screen width: 1080 px gives 518.
                    layoutParams.height = (screenWidth * 360) / 750;
                    relativeBanner.setLayoutParams(layoutParams);
                    imgShuofang.setImageResource(R.drawable.shouqi);
                    tvCurrent.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);

                }


                break;
            case R.id.hwatch_text_face://表情
                showFaceViewGroup();
                break;
            case R.id.hwatch_text_send://发送文本消息
                if (chatMessageInput != null) {

                    String text = chatMessageInput.getText().toString().trim();
                    if (text.equals("")) {
                        ToastUtils.showToast(mContext, "请输入要发送的内容");
                    } else {
                        // Speakers post text to the chat, and listeners post it to the ticker.
                        if (isHelp == 1 || liIsSpeaker == 1) {//讲师
                            sendTextMsg(text);
                        } else {
                            saveDanmu(text);
                        }
                        chatMessageInput.setText("");
                    }

                }
                break;
            case R.id.hwatch_media_picb://选择照片
                selectVideoOrPhoto(1);
                break;

            case R.id.hwatch_media_shib://选择小视频
                selectVideoOrPhoto(2);
                break;
            case R.id.hwatch_voice_startb://开始录音
                // Start button steps: a finished recording goes back to idle for a new take. In
                // tap mode, idle starts and recording stops. In hold mode, an idle tap switches to
                // tap mode.
                if (voiceType == 2) {//如果已录制完成，重新开始
                    voiceType = 0;
                } else {//如果没录制，正常走
                    if (curMoshi == true) {//点击模式走
                        if (voiceType == 0) {
                            startRecord();
                        } else if (voiceType == 1) {
                            stopRecord();
                        }
                    } else {
                        if (voiceType == 0) {//长按模式
                            curMoshi = true;//切换成点击模式，一直是点击
                        }

                    }

                }
                changeVoice();
                break;
            // Toggles the preview of the last recording; the icon returns when playback completes.
            case R.id.hwatch_voice_tingb://试听录音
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
                        public void playCur(int cur, int max) {

                        }
                    });

                }

                break;
            case R.id.hwatch_fasong://发送录制

                // Sends the recording and then closes the voice panel.
                sendRecord();
                reset();
                buttonsType = 0;
                chat_miss.setVisibility(View.GONE);

                break;
        }
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * requestEach reports each of the two storage permissions separately. A granted report opens
     * the picker for photos (type 1) or video (type 2).
     */
    public void selectVideoOrPhoto(final int type) {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEach(//
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//
                Manifest.permission.READ_EXTERNAL_STORAGE//
        )//
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.getGranted()) {
                            if (type == 1) {
                                //照片
                                addImage();
                            } else if (type == 2) {
                                addVideo();
                            }
                            // `permission.name` is granted !
                            String log = permission.getName() + " is granted.";
                        } else if (permission.getShouldShowRequestPermissionRationale()) {
                            // Denied permission without ask never again
                            String log = permission.getName() + " is denied. More info should be provided.";
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            String log = permission.getName() + " is denied.";
                        }
                    }
                });
    }

    // 发送视频
    private void sendVedioMessage(MediaEntity mediaEntity) {
        String oldPath = mediaEntity.getLocalPath();

        // - 创建本地截图路径
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(oldPath);
        Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime();
        final String bitMapfilename = System.currentTimeMillis() + ".jpg";
        String bitMappath = Environment.getExternalStorageDirectory() + "/" + bitMapfilename;
        File bitmapfile = new File(bitMappath);
        try {
            if (bitmapfile.exists()) {
                bitmapfile.delete();
            }
            FileOutputStream fos = new FileOutputStream(bitmapfile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            String logger = "视频缩略图路径获取失败：" + e.toString();

            e.printStackTrace();
        }
        MessageListBody msgBody = getMessageBody(oldPath, 3, 0, bitMappath, 3);
        UpAliyunFile(mediaEntity.getLocalPath(), msgBody, -1);
    }

    /**
     * Builds a type 2 row for the image path and uploads the file.
     */
    private void sendImageMessage(String mediaEntity) {
        MessageListBody messageListBody = getMessageBody(mediaEntity, 2, 0, "", 3);
        UpAliyunFile(mediaEntity, messageListBody, -1);
    }

    private void getFormat(String path) {
        String suffix = path.substring(path.lastIndexOf("."));//取文件路径的后缀名，如“.mp4”
        System.out.println("suffix = " + suffix);
    }

    /**
     * Uploads a local file to OSS under a key of date folder plus millisecond timestamp, typed by
     * the file kind: image 2, video 3, audio 1, and anything else 0 with the bare folder as key.
     * On success the public URL is saved through the presenter, which then calls onSuccess or
     * onSaveError. On failure the row is marked state 2 and redrawn, and the database is updated.
     */
    public void UpAliyunFile(String url, final MessageListBody msgBody, final int position) {
        OSSStsTokenCredentialProvider ossStsTokenCredentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };

        // 参数1上下文，参数2endpoint地址，参数3sts：临时授权的认证方式，参数4OSS访问参数
        String endpoint = System.getProperty("backend.url", "http://oss-cn-shanghai.aliyuncs.com");

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String time = simpleDateFormat.format(date);
        final long times = System.currentTimeMillis(); // 获取系统时间的毫秒时间戳
        String testObject;

        final int type;
        if (MediaFile.isImageFileType(url)) {

            testObject = "co/audio/msg/" + time + "/image/" + times + ".jpg";
            type = 2;
        } else if (MediaFile.isVideoFileType(url)) {
            testObject = "co/audio/msg/" + time + "/video/" + times + ".mp4";
            type = 3;
        } else if (MediaFile.isAudioFileType(url)) {

            testObject = "co/audio/msg/" + time + "/audio/" + times + ".mp3";
            type = 1;
        } else {

            testObject = "co/audio/msg/" + time;
            type = 0;
        }

        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest("example-bucket", testObject, url);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                String log = "currentSize: " + currentSize + " totalSize: " + totalSize;

            }
        });

        // 15-second connect and socket timeouts, up to 5 parallel requests and 2 retries.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时时间
        conf.setSocketTimeout(15 * 1000); // 请求超时时间
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后重试数


        final String finalObject = testObject;
        final int finalType = type;


        OSSClient ossClient = new OSSClient(getApplicationContext(), endpoint, ossStsTokenCredentialProvider, conf);

        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 成功上传后的操作
                String url = System.getProperty("backend.url", "https://example-bucket.oss-cn-shanghai.aliyuncs.com/") + finalObject;
                mPresenter.saveAudioMsg(finalType, 0, url, msgBody.getMsSecond(), liveid + "", memberId, memberName, userheadpic, msgBody);


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                if (mAdapter != null) {
                    msgBody.setSendmsgState(2);
                    // Resends know their position. New uploads pass -1, so the row is found by
                    // msId.
                    if (position != -1) {
                        Message msg = Message.obtain();
                        msg.arg1 = position;
                        handlerUIRefresh.sendMessage(msg);
                    } else {
                        int a = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            final MessageListBody message = mAdapter.getData().get(i);
                            if (msgBody.getMsId().equals(message.getMsId())) {
                                a = i;
                            }
                        }
                        Message msg = Message.obtain();
                        msg.arg1 = a;
                        handlerUIRefresh.sendMessage(msg);
                    }
                }
                MessageListDBGreenDaoManager.getInstance(CsVioceActivity.this).queryListUpdate(liveid + "", ExamAdminApplication.sharedPreferences.readMemberId(), msgBody.getMsId(), 2);

            }
        });
    }

    @Override
    public void initDataAfter() {

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_csvioce;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public View bindView() {
        return null;
    }

    private int Coid;

    /**
     * Draws the recorder panel. A finished recording hides both mode panels, shows preview and
     * send, and dims start and hold. Otherwise tap mode shows the left panel and hold mode the
     * right one, with the icons for idle or recording.
     */
    public void changeVoice() {
        if (voiceType == 2) {//录制完成
            hwatch_voice_leftll.setVisibility(View.GONE);
            hwatch_voice_rightll.setVisibility(View.GONE);
            hwatch_voice_tingll.setVisibility(View.VISIBLE);
            hwatch_fasong.setVisibility(View.VISIBLE);
            hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_stop);
            hwatch_voice_startt.setText("重新录制");
            hwatch_voice_startll.setAlpha(0.5f);
            hwatch_voice_tingll.setAlpha(1);
            hwatch_voice_longll.setAlpha(0.5f);
        } else {
            hwatch_voice_startt.setText("开始录音");
            hwatch_voice_tingll.setVisibility(View.GONE);
            hwatch_fasong.setVisibility(View.GONE);
            if (curMoshi == true) {
                hwatch_voice_leftll.setVisibility(View.VISIBLE);
                hwatch_voice_rightll.setVisibility(View.GONE);
                hwatch_voice_startll.setAlpha(1);
                hwatch_voice_longll.setAlpha(0.5f);
                if (voiceType == 1) {//录制中
                    hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_stop);

                } else {//初始
                    hwatch_voice_tips.setText("点击录音");
                    hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_start);
                    hwatch_voice_longb.setBackgroundResource(R.mipmap.hwatch_voice_ing);
                }
            } else {
                hwatch_voice_leftll.setVisibility(View.GONE);
                hwatch_voice_rightll.setVisibility(View.VISIBLE);
                hwatch_voice_startll.setAlpha(0.5f);
                hwatch_voice_longll.setAlpha(1);
                if (voiceType == 1) {//录制中
                } else {//初始
                    hwatch_voice_tips.setText("按住说话");
                    hwatch_voice_startb.setBackgroundResource(R.mipmap.hwatch_voice_start);
                    hwatch_voice_longb.setBackgroundResource(R.mipmap.hwatch_voice_ing);
                }
            }
        }
    }

    // 开始录制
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

    //停止录制
    public void stopRecord() {

        // A recording of 3 s or less is cancelled with a toast, and the recorder's onCancel
        // returns the panel to idle. Longer ones stop, and onStop makes them ready.
        if (isCancelOrStop) {
            mAudioRecoderUtils.stopRecord();

        } else {
            ToastUtils.showToast(mContext, "录制时间太短");
            mAudioRecoderUtils.cancelRecord();

        }


    }


    /**
     * Builds a type 1 row with the recorded seconds and uploads the file.
     */
    private void sendAudioMessage(String filepath, int clickTime) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
        MessageListBody messageListBody = getMessageBody(filepath, 1, clickTime, "", 3);
        if (filepath != null) {
            UpAliyunFile(filepath, messageListBody, -1);
        }
    }


    public void sendRecord() {//点击发送录制的音频

        File f = new File(filepath);
        if (!f.exists()) {
            ToastUtils.showToast(mContext, "语音文件被损坏");
            return;
        } else {
            //发送语音消息
            sendAudioMessage(filepath, clickTime);
        }


    }

    /**
     * Ends the live on the server. Only a 200 reply broadcasts the close event (type 2, status 2)
     * and leaves the screen; other codes and errors do nothing.
     */
    private void endAudio(String liveid) {
        ApiRetrofit.getInstance().getApiService()//
                .endAudio(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/endAudio/" + liveid)//
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

            @Override //以及rxjava接口回调
            public void onNext(ResultResponse<JSONObject> r) {

                if (200 == r.code) {

                    sendCloseMessage();
                    finish();

                } else {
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

    private void initBanner() {

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        ViewGroup.LayoutParams layoutParams = relativeBanner.getLayoutParams();
        layoutParams.width = screenWidth;
        // The banner height is 360/750 of the width, the same ratio the expand toggle uses.
        layoutParams.height = (screenWidth * 360) / 750;

        relativeBanner.setLayoutParams(layoutParams);

        String log = picList.size() + "--";

        //设置图片加载器
        banner.setAdapter(new ImageAdapter(com.bumptech.glide.Glide.with(this), this, picList));

        banner.setLoopTime(3000L);

        // With no slides, the banner and its bottom bar are hidden. Otherwise the counter starts
        // at "1/" plus the slide count.
        if (picList.size() == 0 || picList == null) {
            tvCount.setText("/" + 0);
            tvCurrent.setText("0");
            relativeBot.setVisibility(View.GONE);
            relativeBanner.setVisibility(View.GONE);
        } else {
            tvCount.setText("/" + picList.size());
            tvCurrent.setText("" + 1);
        }
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (picList != null) {
                    if (tvCount != null)
                        tvCount.setText("/" + picList.size());
                    if (tvCurrent != null)
                        tvCurrent.setText("" + (position + 1));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                // Opens the slide viewer at the tapped slide with the full list.
                Intent intent = new Intent(CsVioceActivity.this, BannerPptActivity.class);
                intent.putExtra("position", position);
                if (picList != null) {
                    intent.putStringArrayListExtra("auPicurl", picList);
                }
                startActivity(intent);

            }

            
            public void onBannerChanged(int position) {

            }
        });

        //开始轮播
        banner.start();
    }

    /**
     * Opens the image picker for up to 9 images with preview and crop.
     */
    public void addImage() {
        Phoenix.with().pickerType(PhoenixOption.z)
                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())

                .maxCount(9)
                .minCount(0)
                .columnCount(4)
                .showCamera(false)
                .showGif(true)
                .enablePreview(true)
                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(2048)
                .enableClickSound(false)//是否开启点击声音

                .sortType(0)
                .start(this, 1, 9);
    }

    /**
     * Opens the video picker for a single video, with the camera offered.
     */
    public void addVideo() {
        Phoenix.with().pickerType(PhoenixOption.z)
                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofVideo())

                .maxCount(1)
                .minCount(0)
                .columnCount(4)
                .showCamera(true)
                .showGif(false)
                .enablePreview(true)

                .enableCrop(true)
                .cropMode(1024)
                .maxFileSize(1024)
                .enableClickSound(false)//是否开启点击声音

                .sortType(0)
                .start(this, 1, 1);
    }

    private void selectCommentListquest(final boolean isAdd) { // 弹幕
        // The list is emptied when the reply arrives, on the screen's thread, so each reply
        // replaces the ticker's entries.
        ApiRetrofit.getInstance().getApiService()//
                .getFeelList(3, 1, 0, 2, liveid, MainActivity.coid)//
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
            @Override //以及rxjava接口回调
            public void onNext(ResultResponse<FeelListBean> r) {

                // Only a 200 reply replaces the entries; the refill happens in place before the
                // redraw.
                if (200 == r.code) {
                    listWorklist.clear();
                    listWorklist.addAll(0, r.body.getResult().getRemarkList());
                    resetAdapter();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

                clearLoading();
            }
        });
    }

    /**
     * The first call creates the ticker adapter on listWorklist and makes the ticker area open the
     * comment dialog. Later calls only notify, relying on that same list object.
     */
    private void resetAdapter() {

        if (barrageAdapter == null) {
            barrageAdapter = new BarrageAdapter(this, listWorklist);
            recycler_ll.setOnClickListener(new View.OnClickListener() {// 更多弹幕
                @Override
                public void onClick(View v) {
                    CsUtil.e("recycler_ll回放消息按钮");
                    new CsDanmuDialog(CsVioceActivity.this, liveid + "", liIsSpeaker, isHelp, 2);

                }
            });
            recyclerComment.setAdapter(barrageAdapter);
        } else {
            barrageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Saves the comment on the server. On success it closes the keyboard and panels, then
     * broadcasts the text as a type 1 event with an empty silentType so receivers reload their
     * tickers. A failure shows a network toast.
     */
    private void saveDanmu(final String remark) {
        ApiRetrofit.getInstance().getApiService()//
                .saveFeelInfo(MainActivity.memberId, 0, 2, liveid, remark, MainActivity.coid)//
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {

            @Override
            public void onCompleted() {
            }

            @Override //以及rxjava接口回调
            public void onNext(ResultResponse<TskResultIntBean> r) {

                hideSoftKeyboard(chatMessageInput);
                reset();
                sendMessage(remark);//发送消息


            }


            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(CsVioceActivity.this, "发送失败，请检查网络");

                String log = e.toString() + "==";
            }
        });

    }

    /**
     * Text needs no upload: the row is built and saved straight away with type 0, the text as
     * content and 0 seconds.
     */
    private void sendTextMsg(String inputMsg) {// 直接发送文本信息
        MessageListBody messageListBody = getMessageBody(inputMsg, 0, 0, "", 3);
        if (mPresenter != null) {
            mPresenter.saveAudioMsg(0, 0, inputMsg, 0, liveid + "", memberId, memberName, userheadpic, messageListBody);
        }
    }

    // 上报观看记录
    private void upData(int totalTime, String createOn, int isEnd) {
        // Reports watch time for this live: totalTime in seconds, and isEnd 1 only on the final
        // report from onStop.
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(liveid);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(totalTime);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(2);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(createOn);
        watchUpBean.setWhIsEnd(isEnd);
        String log = "" + watchUpBean.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the bean serialised by Gson; the reply only reaches the log.
        String json = new Gson().toJson(watchUpBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        CsUtil.e(json);
        ApiRetrofit.getInstance().getApiService()//
                .addWatchClass(requestBody)//
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<PVNumBean>>() {

            @Override
            public void onError(Throwable e) {
                String log = "失败" + e;
            }

            @Override
            public void onNext(ResultResponse<PVNumBean> r) {
                if (r.body.isResult()) {
                    String log = TAG;
                } else {
                    String log = TAG;
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 添加消息到适配器
     */
    public MessageListBody addMessageToList(String msg, int msgtype, int second, String resourcePath, int loaded, String usernameSocket, String headphoto, String useridSocket, String msid) {


        MessageListBody server = new MessageListBody();
        server.setMsId(msid);
        server.setMsMsgtype(msgtype);
        server.setMsUsername(usernameSocket);
        server.setMsUserheadpic(headphoto);
        server.setMsClassid(liveid);
        server.setMsMemberid(Integer.parseInt(useridSocket));
        server.setSendmsgState(loaded);
        server.setMsCreatedon(System.currentTimeMillis());
        server.setMsContent(msg);
        server.setThumbpath(resourcePath);
        server.setMsSecond(second);
        mAdapter.addData(server);
        // A voice row joins the end of the play queue, matching its place at the bottom of the
        // chat.
        if (msgtype == 1) {
            msgAudioList.add(server);
        }
        MessageListDBGreenDaoManager.getInstance(CsVioceActivity.this).insertUser(server);
        endToBottom();
        return server;
    }

    /**
     * Builds this user's outgoing row with the given send state; callers pass 3 while the upload
     * runs. It inserts the row into the local database and scrolls to the bottom, but does not add
     * it to the chat.
     */
    public MessageListBody getMessageBody(String body, int msgType, int second, String thumpath, int loaded) {

        MessageListBody msgBody = new MessageListBody();
        msgBody.setMsMsgtype(msgType);
        msgBody.setMsUsername(memberName);
        msgBody.setMsUserheadpic(userheadpic);
        msgBody.setMsClassid(liveid);
        msgBody.setMsMemberid(Integer.parseInt(memberId));
        msgBody.setSendmsgState(loaded);
        msgBody.setMsCreatedon(System.currentTimeMillis());
        msgBody.setMsContent(body);
        msgBody.setThumbpath(thumpath);
        msgBody.setMsSecond(second);
        MessageListDBGreenDaoManager.getInstance(CsVioceActivity.this).insertUser(msgBody);
        endToBottom();
        return msgBody;
    }

    public void endToBottom() {
        if (mRvChat != null) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * Same jump-button visibility test as the list listeners, run after isCustom changes
     * playingPosition.
     */
    public void sufLocation() {
        if (mRvChat != null) {
            RecyclerView.LayoutManager layoutManager = mRvChat.getLayoutManager();
            int lastItemPosition = 0;
            int firstPosition = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                firstPosition = manager.findFirstVisibleItemPosition();
                lastItemPosition = manager.findLastVisibleItemPosition();
                String log = "输出当前可视化Item位置：" + firstPosition + "\t" + lastItemPosition + "\t" + ChatLandLivetAdapter.playingPosition;
                if (ChatLandLivetAdapter.playingPosition == -1) {
                    butGolocation.setVisibility(View.GONE);
                } else {
                    if (firstPosition <= ChatLandLivetAdapter.playingPosition && ChatLandLivetAdapter.playingPosition <= lastItemPosition) {
                        //如果当前位置在当前屏幕则隐藏参看下面
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        //如果不在就显示
                        butGolocation.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Binds one voice row. The row tagged "Payloads" is the current track: it gets the pause icon
     * and records playingPosition while the player runs, and shows progress from the static
     * values. Other rows show an empty bar and their stored length. Only the current row's bar can
     * be dragged.
     */
    public static void refreshVoice(MessageListBody msgBody, ImageView iv_audioIcon, ImageView ivAudioiconRed, SeekBar mSeekbar, TextView tvDuration, RelativeLayout msgContentLl, ImageView iv_msg_content, Context mContext, TextView message_tv, int position, long msPlaying) {
        String log = "---" + msgBody.getPayloads();
        if (msgBody.getRead()) {
            ivAudioiconRed.setVisibility(View.GONE);
        }
        if (msgBody.getPayloads().equals("Payloads")) {

            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                ChatLandLivetAdapter.playingPosition = position;
                iv_audioIcon.setImageResource(R.drawable.voice_zantingbofang);
            } else {
                ChatLandLivetAdapter.playingPosition = -1;
                iv_audioIcon.setImageResource(R.drawable.voice_kaishibofang);
            }

            mSeekbar.setMax(seekBarMax);
            mSeekbar.setProgress(seekBarCurProgress);
            // Elapsed time is rounded up by one second: 4500 ms shows "5 s". When paused, the
            // total length is shown instead.
            tvDuration.setText(seekBarCurProgress / 1000 + 1 + " s");
            if (!MediaPlayerVoice.getInstance().isPlayingRecord()) {
                tvDuration.setText(seekBarMax / 1000 + "s");
            }
        } else {
            mSeekbar.setMax(0);
            mSeekbar.setProgress(0);
            tvDuration.setText(msgBody.getMsSecond() + "s");
            iv_audioIcon.setImageResource(R.drawable.voice_kaishibofang);
        }

        //只有当前播放的语音才可以拖动seekbar
        if (msgBody.getPayloads().equals("Payloads")) {
            mSeekbar.setEnabled(true);
        } else {
            mSeekbar.setEnabled(false);
        }
        //给seekbar设置拖动监听
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private int progressMedia;

            //拖动过程中
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (MediaPlayerVoice.getInstance().getMediaPlayer() != null) {
                    // Progress 0 is ignored, so progressMedia keeps the last non-zero drag
                    // position.
                    if (progress != 0) {
                        progressMedia = progress;
                        tvDuration.setText(progressMedia / 1000 + "s");
                    }

                }
            }

            //开始拖动
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MediaPlayerVoice.getInstance().cancelTimer();
            }

            //停止拖动
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the timer restarts, the player seeks to the dragged position and
                // playback resumes: a drag to 30000 shows "30s" and seeks to 30000 ms.
                if (MediaPlayerVoice.getInstance().getMediaPlayer() != null) {
                    ChatLandLivetAdapter.playingPosition = position;
                    MediaPlayerVoice.getInstance().startTimer();
                    seekBar.setProgress(progressMedia);
                    tvDuration.setText(progressMedia / 1000 + "s");
                    //伴随着欲拖动位置 移动播放
                    MediaPlayerVoice.getInstance().getMediaPlayer().seekTo(progressMedia);
                    MediaPlayerVoice.getInstance().onRestartPlayRecord();
                }

            }
        });


    }
}
