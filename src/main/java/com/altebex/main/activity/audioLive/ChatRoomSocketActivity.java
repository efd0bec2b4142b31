/*
 * Runs an audio live chat room: history comes from the local database and the presenter's paged
 * loads, live messages arrive over an OkHttp WebSocket, and the room sends text, voice, image and
 * video messages. Each sent message is inserted as a pending row and persisted locally. Media
 * files are uploaded to OSS, saved through the presenter, and broadcast on the socket once the
 * presenter reports a server id. Voice messages play one after another through MediaPlayerVoice,
 * and Handler messages refresh the playing row's progress. initView must run initBanner,
 * initContent and getSecurityToken before the first page load, the socket and the 20-second
 * heartbeat, because later steps use the adapter and the upload credentials these set up.
 */
package com.altebex.main.activity.audioLive;

import android.Manifest;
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
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.guoxiaoxing.phoenix.picker.rx.permission.Permission;
import com.guoxiaoxing.phoenix.picker.rx.permission.RxPermissions;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.UIUtils;
import com.altebex.main.activity.audioLive.adapter.ChatSocketAdapter;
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
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.adapter.ImageAdapter;
import com.altebex.main.activity.moduler.home.weight.DRecyclerView;
import com.altebex.main.activity.moduler.msgList.FileMsgAudio;
import com.altebex.main.activity.moduler.msgList.PhotoMsgListActivity;
import com.altebex.main.activity.moduler.msgList.VideoMsgActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.adapter.BarrageAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.view.BannerPptActivity;
import com.altebex.main.activity.moduler.videolive.view.dialog.VideoSetDialog;
import com.altebex.main.activity.moduler.videolive.view.dialog.VideoliveDialog;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.youth.banner.Banner;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;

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

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 多媒体消息界面
 */
public class ChatRoomSocketActivity extends BaseActivity<ChatMessagePresenter> implements
        SwipeRefreshLayout.OnRefreshListener, IChatMessageType, CustomAdapt {

    public static final String mTargetId = "left";
    @BindView(R.id.common_toolbar_back)
    RelativeLayout commonToolbarBack;
    @BindView(R.id.common_toolbar_title)
    TextView commonToolbarTitle;
    @BindView(R.id.common_toolbar)
    RelativeLayout commonToolbar;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.chat_message_input)
    EditText chatMessageInput;
    @BindView(R.id.send_btn)
    Button sendBtn;
    @BindView(R.id.tv_chonglu)
    TextView tvChonglu;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_shiting)
    TextView tvShiting;
    @BindView(R.id.icon_fuzhu)
    ImageView iconFuzhu;
    @BindView(R.id.icon_luzhi_click)
    ImageView iconLuzhiClick;
    @BindView(R.id.icon_click_cancel)
    ImageView iconClickCancel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.relative_cilck)
    RelativeLayout relativeCilck;
    @BindView(R.id.but_golocation)
    Button butGolocation;
    @BindView(R.id.icon_text)
    ImageView iconText;
    @BindView(R.id.rl_text)
    RelativeLayout rlText;
    @BindView(R.id.icon_media)
    ImageView iconMedia;
    @BindView(R.id.rl_media)
    RelativeLayout rlMedia;
    @BindView(R.id.icon_voice)
    ImageView iconVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.img_shuofang)
    ImageView imgShuofang;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.icon_comments)
    ImageView iconComments;
    @BindView(R.id.relativecomments)
    RelativeLayout relativecomments;
    @BindView(R.id.relativecommentsone)
    RelativeLayout relativecommentsone;
    @BindView(R.id.icon_barrage)
    ImageView iconBarrage;
    @BindView(R.id.relativebarrage)
    RelativeLayout relativebarrage;
    @BindView(R.id.icon_barrageone)
    ImageView iconBarrageone;
    @BindView(R.id.relativebarrageone)
    RelativeLayout relativebarrageone;
    @BindView(R.id.more_btn)
    ImageView moreBtn;
    @BindView(R.id.linear_text_emoji)
    LinearLayout linearTextEmoji;
    @BindView(R.id.icon_photo)
    ImageView iconPhoto;
    @BindView(R.id.rl_sendtupian)
    RelativeLayout rlSendtupian;
    @BindView(R.id.icon_video)
    ImageView iconVideo;
    @BindView(R.id.rl_sendvideo)
    RelativeLayout rlSendvideo;
    @BindView(R.id.icon_courseware)
    ImageView iconCourseware;
    @BindView(R.id.rl_courseware)
    RelativeLayout rlCourseware;
    @BindView(R.id.linear_media)
    LinearLayout linearMedia;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.chat_voice_input)
    Button chatVoiceInput;
    @BindView(R.id.relative_audio_record)
    RelativeLayout relativeAudioRecord;
    @BindView(R.id.chat_message_input_kehuduan)
    EditText chatMessageinputkehuduan;
    @BindView(R.id.relativesend)
    RelativeLayout relativesend;
    @BindView(R.id.recycler_comment)
    DRecyclerView recyclerComment;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.chat_message_input)
    EditText mInputEt;
    @BindView(R.id.linear_barrage)
    LinearLayout linearBarrage;
    @BindView(R.id.linear_barrageone)
    LinearLayout linearBarrageone;
    @BindView(R.id.face_btn)
    ImageView faceBtn;
    @BindView(R.id.send_btn)
    Button mSendBtn;
    @BindView(R.id.linear_kehuduan)
    LinearLayout linearKehuduan;
    @BindView(R.id.relative_moshi_select)
    RelativeLayout relativeMoshiselect;
    @BindView(R.id.voice_input_switch)
    ImageView voiceInputSwitch;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.imgset)
    ImageView imgset;
    @BindView(R.id.icon_cancel)
    ImageView iconCancel;
    @BindView(R.id.relative_toptier)
    LinearLayout relativeToptier;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.relative_banner)
    RelativeLayout relativeBanner;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.relative_bot)
    RelativeLayout relativeBot;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.icon_long)
    ImageView iconLong;
    @BindView(R.id.icon_luzhi)
    Button iconLuzhi;


    SoFaceFragment mFaceFragment;
    @BindView(R.id.ind_emoji)
    IndicatorView indEmoji;
    @BindView(R.id.vp_emoji)
    WrapContentHeightViewPager vpEmoji;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.more_groupface)
    RelativeLayout mInputMoreView;

    /**
     * Filled from the intent extra named in the annotation. When ishelp or liIsSpeaker equals 1
     * the screen runs in speaker mode: the top tier stays visible, comments are saved without a
     * mute check, and the settings dialog gets role 1. Any other value switches initView to the
     * audience layout.
     */
    @Autowired("ishelp")
    int ishelp;
    /**
     * Live state. 0 or 1 makes the adapter run in admin mode, and 0 also shows the guide layer
     * over the close button. 2 hides the close button in initView.
     */
    @Autowired("LIVESTATE")
    int liState;
    @Autowired("liIsSpeaker")
    int liIsSpeaker;
    @Autowired("SPEAKNAME")
    String speakerName;
    @Autowired("SPEAKPOST")
    String speakerPost;
    @Autowired("isNoSpeak")
    int isNoSpeak;
    /**
     * Live room id. It is used in the socket URL, local database queries, presenter calls, comment
     * requests and watch-time reports.
     */
    @Autowired("Liveid")
    int liveid;
    @Autowired("GroupName")
    String GroupName;
    @Autowired("taskId")
    int taskId;
    @Autowired("tiId")
    int tiId;
    /**
     * Length in whole seconds of the last tap-mode recording. onStop sets it, and it is sent
     * together with filepath when the user taps the send state of the record button.
     */
    private int clickTime;
    /**
     * Local file of the last tap-mode recording. It stays empty until the first onStop in tap
     * mode, and both the preview button and the send step read it.
     */
    private String filepath = "";
    /**
     * Recording mode. true means tap mode (tap to start, tap to stop, then confirm sending). false
     * means hold mode (press to record, release to send at once).
     */
    boolean curMoshi = true;
    WebSocket webSocket;
    private String memberId;
    /**
     * These credentials are filled by getSecurityToken and stay empty until that response arrives.
     * UpAliyunFile builds its OSS credential provider from whatever values are present when it is
     * called.
     */
    private String statusCode;
    private String expiration;
    private String securityToken = "";
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private FragmentManager mFragmentManager;
    /**
     * Set to true by onUpdate once a recording passes 3000 ms, and reset in onStop. A stop request
     * while it is still false cancels the recording with a "too short" toast instead of keeping
     * it.
     */
    private boolean isCancelOrStop = false;
    @Autowired("auPicurl")
    ArrayList<String> picList;
    /**
     * Multiplier for the periodic watch-time report: the nth scheduled tick reports n*20 seconds
     * (the third tick sends 60). It is reset to 1 when tracking stops in onStop.
     */
    private int countNum = 1;
    /**
     * Number of voice messages that a history page inserted at the front of msgAudioList while a
     * clip was playing. The next advance in isCustom adds it once to the stored index to make up
     * for the shift, then clears it.
     */
    int addVoiceSize = 0;
    private ChatSocketAdapter mAdapter;
    /**
     * Y coordinate recorded at ACTION_DOWN in hold mode. A release more than 100 px above this
     * point cancels the recording.
     */
    private float mStartRecordY;
    private LinearLayoutManager mLinearLayout1;
    // 数据集合

    List<FeelListBean.ResultBean.RemarkListBean> listWorklist = new ArrayList<>();
    private BarrageAdapter barrageAdapter;


    /**
     * 下载音频用的
     */
    private ProgressBar progressBar;
    private ImageView downloadaudioerror;

    /**
     * 语音添加
     */
    private ImageView ivAudioicon;
    TextView tvDuration;
    private ImageView msgContentImage;

    /**
     * Static adapter position of the voice row now playing, or -1 when none. isCustom and
     * refreshVoice both write it, and it decides whether the jump-to-playing button is shown.
     */
    public static int playingPosition = -1;

    /**
     * Downloads a voice file into path/fileName with OkGo, tagged with the context. On error it
     * shows the error icon and hides the progress bar. onFinish runs after success or failure and
     * writes the saved path into audioMsgBody and, when the index is in range, into the matching
     * list entry. After a failure mBasePath is still null, so the thumbpath is set to null.
     */
    public static void downloadFile(final Context context, final String url, String path, String fileName, final MessageListBody audioMsgBody, final int index,
                                    final List<MessageListBody> listAudioMessageUrls, final ProgressBar progressBar_down, final ImageView audio_error) {
        ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(url).tag(context)).execute(new FileCallback(path, fileName) {
            private String mBasePath;

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                float mprogress = progress.fraction;
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                if (audio_error != null)
                    audio_error.setVisibility(View.VISIBLE);
                if (progressBar_down != null)
                    progressBar_down.setVisibility(View.GONE);
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                mBasePath = response.body().getAbsolutePath();
                if (progressBar_down != null)
                    progressBar_down.setVisibility(View.GONE);
                if (audio_error != null)
                    audio_error.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();// 这里回调的话表示请求结束了，成功或者失败
                // The list is null when history loading calls this with index -1, so this guard
                // skips the list update in that case.
                if (listAudioMessageUrls != null && index < listAudioMessageUrls.size()) {
                    listAudioMessageUrls.get(index).setThumbpath(mBasePath);
                }
                audioMsgBody.setThumbpath(mBasePath);
            }
        });
    }

    /**
     * 音频消息的处理
     */
    List<MessageListBody> msgList = new ArrayList<>();
    /**
     * Voice messages in playback order. Indices here are what isCustom and oldIndex use, and they
     * differ from adapter positions in msgList.
     */
    List<MessageListBody> msgAudioList = new ArrayList<>();

    /**
     * true until the first history page arrives. onMsgListSuccess then scrolls to the last row
     * once and clears it, so older pages loaded by pull-to-refresh keep the scroll position.
     */
    private boolean isToBottom = true;

    private int urlMsgId;
    private String userName;
    private String userheadpic;


    /**
     * Executor that sends the 20-second watch-time reports. onStart creates it on the first start,
     * and onStop and onDestroy shut it down.
     */
    private ScheduledExecutorService serviceTime;

    /**
     * msgAudioList index of the clip last started, as a string, or "-1" when none. Tapping the row
     * with this same index toggles pause and resume instead of starting a new clip.
     */
    private String oldIndex = "-1";
    private boolean isAdmin = false;

    // 录音、播放工具类
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * true while no socket is open. Every send method checks webSocket != null && !isCancel. When
     * the check fails, the method calls webSocket() to reconnect and does not send that payload.
     */
    boolean isCancel = true;
    private int Coid;
    private boolean isGroup = false;
    /**
     * 全体禁言状态
     */
    public boolean isAllSpeakState = false;
    /**
     * 单人禁言状态
     */
    public boolean isSelfSpeakState = false;

    @Override
    protected ChatMessagePresenter createPresenter() {
        return new ChatMessagePresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_chat_room_socket;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Together with isBaseOnWidth returning false, this makes AndroidAutoSize scale the layout
     * against a design height of 667 dp instead of a design width.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void onReadSuccess(PVNumBean pvNumBean) {
    }

    /**
     * Panel toggles for the bottom bar. Opening one of text, media or voice sets the other two
     * flags false, and tapping the open tab again closes it and resets the icons.
     */
    boolean IsShow = true;
    boolean IsTextShow = false;
    boolean IsAudioShow = false;
    boolean IsMediaShow = false;

    /**
     * Sets up the chat list: decides admin mode from liState, creates the adapter over msgList,
     * handles taps on row children, and appends messages still stored in the local database.
     */
    protected void initContent() {
        if (liState == 1 || liState == 0) {
            if (liState == 0) {

                GuideLayer();
            }
            isAdmin = true;
        }
        // The adapter shares msgList, so changes made directly to msgList elsewhere show up once
        // the adapter is notified.
        mAdapter = new ChatSocketAdapter(this, msgList, isAdmin, speakerName);// 创建适配器实例
        RecyclerView.ItemAnimator itemAnimator = mRvChat.getItemAnimator();
        // 取消itemview 刷新的闪烁
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // A zero change duration together with disabling change animations keeps notifyItemChanged
        // calls from progress updates from making the row flicker.
        mRvChat.getItemAnimator().setChangeDuration(0L);
        mLinearLayout1 = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLinearLayout1);
        // 刷新设置
        mRvChat.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(this);
        initChatUi();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row's message is read at click time. The confirm-dialog callbacks capture
                // this object and position, so they act on the row as it was when tapped.
                final MessageListBody message = (MessageListBody) adapter.getData().get(position);

                switch (view.getId()) {
                    // Failed-send icon. After confirmation the row is marked state 3 (sending) and
                    // re-uploaded from msContent, which still holds the local file path for an
                    // unsent media message.
                    case R.id.chat_item_fail:


                        final BaseDialog setdialog2 = new BaseDialog(ChatRoomSocketActivity.this);
                        setdialog2.setTextTv("是否重新发送此消息");
                        setdialog2.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setdialog2.dissmiss();

                            }
                        }, "取消", "#333333");
                        setdialog2.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAdapter.getItem(position).setSendmsgState(3);
                                mAdapter.notifyItemChanged(position);
                                UpAliyunFile(message.getMsContent(), message, position);

                                setdialog2.dissmiss();
                            }
                        }, "确定", "#333333");

                        setdialog2.show();

                        break;
                    // Deletes only on this device: the message is removed from the local database
                    // and the list. notifyItemRangeChanged rebinds the rows below so listeners
                    // bound to old positions get their new positions.
                    case R.id.message_delete:
                        final BaseDialog setdialog = new BaseDialog(ChatRoomSocketActivity.this);
                        setdialog.setTextTv("是否确认删除此消息");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setdialog.dissmiss();

                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MessageListDBGreenDaoManager.getInstance(ChatRoomSocketActivity.this).deleteMyUpLoad(message);
                                msgList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.notifyItemRangeChanged(position, msgList.size() - position);

                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");

                        setdialog.show();

                        break;
                    // Revoke sends a control message over the socket. The row is marked revoked
                    // only later, when a revoke notice reaches parseMessage and the presenter's
                    // delMessage leads to onRevokeSuccess.
                    case R.id.message_revoke:
                        final BaseDialog setdialog1 = new BaseDialog(ChatRoomSocketActivity.this);
                        setdialog1.setTextTv("是否确认撤回此消息");
                        setdialog1.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setdialog1.dissmiss();

                            }
                        }, "取消", "#333333");
                        setdialog1.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendRevokeMessage(position, message.getMsId());

                                setdialog1.dissmiss();

                            }
                        }, "确定", "#333333");
                        setdialog1.show();
                        break;
                    // Tap on message content. Type 1 is voice, 2 is image and 3 is video.
                    case R.id.msg_content_ll:
                        //音频播放以及显示动画


                        if (message.getMsMsgtype() == 1) {
                            // Playback is refused while recording so that the recorder and the
                            // player never run together.
                            if (mAudioRecoderUtils.IsRecoder()) {
                                ToastUtils.showToast(mContext, "正在录音中，禁止播放");
                            } else {
                                // The tapped row's views are kept in fields so that the download
                                // callbacks and the pause display can update them. mSeekbar is
                                // only captured on the first tap.
                                progressBar = view.findViewById(R.id.message_sending_pbdownload);
                                downloadaudioerror = view.findViewById(R.id.message_status_iv);
                                ivAudioicon = view.findViewById(R.id.ivAudioicon);

                                tvDuration = view.findViewById(R.id.tvDuration);

                                if (mSeekbar == null) {
                                    mSeekbar = view.findViewById(R.id.pro);
                                }
                                // Looks for the tapped message in msgAudioList by msId to get its
                                // playback index i.
                                for (int i = 0; i < msgAudioList.size(); i++) {
                                    if (message.getMsId().equals(msgAudioList.get(i).getMsId())) {


                                        String aa = currentIndex + "-----" + position + "&&&&&&&&&&&&&&&&&" + i;
                                        //暂停语音
                                        if (oldIndex.equals("" + i)) {
                                            if (MediaPlayerVoice.getInstance().getMediaPlayer().isPlaying()) {
                                                //二次处理 而非停止语音的播放
                                                MediaPlayerVoice.getInstance().PauseSeekPlayRecord();

                                                //暂停播放停留显示的时间 重置其值
                                                if (tvDuration != null) {
                                                    // The paused label shows the clip length from
                                                    // seekBarMax in milliseconds, capped at 60. For
                                                    // example 75000 shows "60s" and 42000 shows "42s".
                                                    if ((seekBarMax / 1000) >= 60) {
                                                        tvDuration.setText("60s");
                                                    } else {
                                                        tvDuration.setText((seekBarMax / 1000) + "s");
                                                    }
                                                }
                                                //显示逻辑
                                                if (ivAudioicon != null) {
                                                    ivAudioicon.setImageResource(R.drawable.voice_kaishibofang);
                                                }
                                            } else {
                                                //重启播放语音流
                                                MediaPlayerVoice.getInstance().onRestartPlayRecord();
                                            }
                                            return;
                                        } else {
                                            // A different clip: the current one stops without
                                            // running its completion callback, the old row is
                                            // redrawn 200 ms later (skipped when currentIndex is
                                            // 0), and then playback starts at index i.
                                            MediaPlayerVoice.getInstance().stopPlayRecordNoCompleteanimation();
                                            //规范刷列表用
                                            if (currentIndex != 0) {
                                                Message refreshMessage = Message.obtain();
                                                refreshMessage.arg1 = currentIndex;
                                                handler.sendMessageDelayed(refreshMessage, 200);
                                            }
                                            isCustom(i, false);
                                        }


                                    }

                                }


                            }
                        } else if (message.getMsMsgtype() == 2) {

                            // Images and videos open full-screen viewers with msContent, which is
                            // a remote URL for server messages or a local path for pending ones.
                            Intent intentVideo = new Intent(ChatRoomSocketActivity.this, PhotoMsgListActivity.class);
                            intentVideo.putExtra("PICURL", message.getMsContent());

                            startActivity(intentVideo);

                        } else if (message.getMsMsgtype() == 3) {
                            Intent intentVideo = new Intent(ChatRoomSocketActivity.this, VideoMsgActivity.class);
                            intentVideo.putExtra("VIDEOURL", message.getMsContent());
                            startActivity(intentVideo);
                        }
                        break;

                }
            }
        });
        //用处 消息记录列表


        List<MessageListBody> listBodys = MessageListDBGreenDaoManager.getInstance(this).queryList("" + liveid, ExamAdminApplication.sharedPreferences.readMemberId());
        mAdapter.addData(listBodys);


    }

    /**
     * Shows a one-step guide over the close button: the highlight is drawn as a rounded rectangle
     * with radius 10, and layer_multi is placed offset by 50 and 80 below and to the left. A tap
     * on the layer advances the controller.
     */
    public void GuideLayer() {
        View textView = LayoutInflater.from(this).inflate(R.layout.layer_multi, null);


        final com.github.mirobex.layer.GuideLayer layer = new com.github.mirobex.layer.GuideLayer(this)
                .addHighLight(imgClose).addGuideView(textView, 50, 80, com.github.mirobex.layer.Direction.TO_BOTTOM,
                com.github.mirobex.layer.Direction.TO_LEFT);
        layer.setOnLayerClickListener(new com.github.mirobex.layer.GuideLayer.OnLayerClickListener() {
            @Override
            public void onClick(int layerId, @NonNull com.github.mirobex.client.GuideController controller) {
                controller.goNext();
            }
        });
        //设置高亮区域绘制监听
        layer.setOnHighLightDrawListener(new com.github.mirobex.layer.GuideLayer.OnHighLightDrawListener() {
            @Override
            public void onDraw(int layerType, @NonNull Rect rect, @NonNull Canvas canvas, @NonNull Paint paint) {
                canvas.drawRoundRect(new RectF(rect), 10, 10, paint);
            }
        });
        new com.github.mirobex.MiroBex(this)
                .addLayer(layer)

                .show();
    }

    /**
     * 加载指示符
     */
    public void sufLocation() {
        if (mRvChat != null) {
            RecyclerView.LayoutManager mlayoutManager = mRvChat.getLayoutManager();

            if (mlayoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearMAnager = (LinearLayoutManager) mlayoutManager;

                int first = linearMAnager.findFirstVisibleItemPosition();
                int end = linearMAnager.findLastVisibleItemPosition();

                String position = "输出当前可视化Item位置：" + first + "\t" + end + "\t" + playingPosition;


                if (playingPosition == -1) {
                    butGolocation.setVisibility(View.GONE);
                } else {
                    //两值之间
                    if (first <= playingPosition && playingPosition <= end) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        //其他值
                        butGolocation.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * The activity is registered as the click listener of each of these views, and the clicks are
     * handled by the id switch in widgetClick.
     */
    @Override
    public void setListener() {
        imgClose.setOnClickListener(this);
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
        imgShuofang.setOnClickListener(this);
        rlVoice.setOnClickListener(this);
        rlText.setOnClickListener(this);
        rlMedia.setOnClickListener(this);
        rlSendvideo.setOnClickListener(this);
        rlSendtupian.setOnClickListener(this);
        iconLong.setOnClickListener(this);
        iconFuzhu.setOnClickListener(this);
        iconClickCancel.setOnClickListener(this);
        commonToolbarBack.setOnClickListener(this);
    }

    /**
     * Handles clicks from the bottom bar, recorder, banner and toolbar. mWidth is the 750-unit
     * design width used to size the expanded banner.
     */
    @Override
    public void widgetClick(View view) {
        AudioRecoderUtils mAudioRec = mAudioRecoderUtils;
        int mWidth = 750;

        switch (view.getId()) {
            // Closing the live only calls endAudio after the user confirms. The end message is
            // broadcast later, once the presenter saves it.
            case R.id.img_close:
                final BaseDialog setdialog = new BaseDialog(ChatRoomSocketActivity.this);
                setdialog.setTextTv("是否确认结束直播");
                setdialog.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setdialog.dissmiss();

                    }
                }, "取消", "#333333");
                setdialog.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        endAudio("" + liveid);
                        setdialog.dissmiss();
                    }
                }, "确定", "#333333");
                setdialog.show();

                break;
            case R.id.but_golocation:
                ScrollLocation();


                break;


            case R.id.common_toolbar_back:
                finish();
                break;
            case R.id.relativecomments:
                //详情
                new VideoliveDialog(ChatRoomSocketActivity.this, "" + liveid, liIsSpeaker, ishelp, true, "" + liveid);
                break;
            case R.id.relativecommentsone:
                //详情

                new VideoliveDialog(ChatRoomSocketActivity.this, "" + liveid, liIsSpeaker, ishelp, true, "" + liveid);
                break;
            // Plays back the last tap-mode recording from filepath before it is sent.
            case R.id.tv_shiting:
                //播放录音
                AudioPlayer.getInstance().startPlay(filepath, new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {

                    }

                    @Override
                    public void playCur(int max, int cur) {

                    }
                });

                break;
            // Re-record discards the current recording and stops any preview playback.
            case R.id.tv_chonglu:
                mAudioRec.cancelRecord();
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay();
                }
                break;
            // Switches to hold mode: the press-to-talk button replaces the tap button, and the
            // prompt changes to "按住说话".
            case R.id.icon_long:
                curMoshi = false;
                iconLong.setVisibility(View.GONE);
                iconFuzhu.setVisibility(View.VISIBLE);
                iconClickCancel.setImageResource(R.drawable.changanmoshi_xuanzhong);
                iconLuzhi.setVisibility(View.VISIBLE);
                iconLuzhiClick.setVisibility(View.GONE);
                iconLuzhi.setBackgroundResource(R.drawable.anzhushuohua);
                tvTishi.setText("按住说话");
                break;
            // Switches back to tap mode and restores the idle tap-mode prompt and icons.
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
            // This button has three states, told apart by the prompt text. The idle prompt starts
            // recording after permission is granted. A prompt containing "本次共录制", set by onStop,
            // sends the stored file. Any other text means a recording is in progress, which is
            // stopped if longer than 3 s and cancelled otherwise.
            case R.id.icon_luzhi_click:


                if (tvTishi.getText().equals("点击开始录音")) {
                    RxPermissions rxPermissions = new RxPermissions(this);
                    rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                            .subscribe(new io.reactivex.functions.Consumer<Permission>() {

                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.getGranted()) {
                                        iconLong.setVisibility(View.GONE);
                                        iconLuzhiClick.setImageResource(R.drawable.jieshuluyin);
                                        iconClickCancel.setImageResource(R.drawable.quxiaoluyin);
                                        mAudioRecoderUtils.startRecord();
                                        if (MediaPlayerVoice.getInstance().isPlayingRecord())
                                            MediaPlayerVoice.getInstance().pausePlayRecord();
                                    } else if (permission.getShouldShowRequestPermissionRationale()) {
                                    } else {
                                    }
                                }
                            });
                } else if (tvTishi.getText().toString().indexOf("本次共录制") != -1) {
                    // The stored file is checked before sending because it may have been removed
                    // since recording. In both cases the recorder UI goes back to the idle
                    // tap-mode state.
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
                    if (isCancelOrStop) {
                        mAudioRecoderUtils.stopRecord();
                        relativeCilck.setVisibility(View.VISIBLE);
                        relativeMoshiselect.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(mContext, "录制时间太短");
                        mAudioRecoderUtils.cancelRecord();
                    }


                }


                break;
            case R.id.icon_click_cancel:
                mAudioRecoderUtils.cancelRecord();
                break;
            // Audience comments. Speakers and helpers save directly. Other users first fetch the
            // room's mute state in getAudioMessage, which only saves when it is 0.
            case R.id.relativesend:
                if (chatMessageinputkehuduan.getText().toString().length() > 0) {
                    if (ishelp == 1 || liIsSpeaker == 1) {

                        addComment(chatMessageinputkehuduan.getText().toString(), false);
                    } else {

                        getAudioMessage(liveid, chatMessageinputkehuduan.getText().toString(), true);
                    }
                } else {
                    ToastUtils.showToast(this, "请输入评论内容");
                }
                break;
            // The settings dialog gets role 1 for speakers and helpers and 2 for the audience,
            // with the current live state.
            case R.id.imgset:


                if (ishelp == 1 || liIsSpeaker == 1) {

                    VideoSetDialog videoSetDialog = new VideoSetDialog(this, "" + liveid, 1, 1, "1", liState);
                } else {

                    VideoSetDialog videoSetDialog = new VideoSetDialog(this, "" + liveid, 2, 1, "1", liState);
                }

                break;
            // Collapses or expands the banner. Collapsed, the strip is 35 dp high. Expanded, the
            // height keeps the 360:750 design ratio, so a 1080 px wide screen gets 1080*360/750 =
            // 518 px after integer division.
            case R.id.img_shuofang:
                //缩放
                if (banner.getVisibility() == View.VISIBLE) {
                    banner.stop();
                    banner.setVisibility(View.GONE);
                    //动态改变 参照设计图  宽度750
                    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                    //获取屏幕宽度
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = 35;
                    //动态设置轮播图 宽高
                    ViewGroup.LayoutParams lp = relativeBanner.getLayoutParams();
                    lp.width = width;
                    lp.height = UIUtils.dip2Px(height);
                    relativeBanner.setLayoutParams(lp);
                    imgShuofang.setImageResource(R.drawable.zhankai);
                    tv.setVisibility(View.VISIBLE);
                    tvCurrent.setVisibility(View.GONE);
                    tvCount.setVisibility(View.GONE);
                } else {
                    banner.start();
                    banner.setVisibility(View.VISIBLE);
                    //动态改变 参照设计图  宽度750
                    WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
                    //获取屏幕宽度
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = 360 * width / mWidth;
                    //动态设置轮播图 宽高
                    ViewGroup.LayoutParams lp = relativeBanner.getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    relativeBanner.setLayoutParams(lp);
                    imgShuofang.setImageResource(R.drawable.shouqi);
                    tvCurrent.setVisibility(View.VISIBLE);
                    tvCount.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.GONE);
                }
                break;
            // Opening any input panel first cancels a recording in progress and hides the emoji
            // area.
            case R.id.rl_text:


                if (mAudioRec != null) {
                    mAudioRec.cancelRecord();
                }
                mInputMoreView.setVisibility(View.GONE);

                if (IsTextShow) {
                    IsTextShow = false;
                    linearTextEmoji.setVisibility(View.GONE);
                    hideSoftKeyboard(mInputEt);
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
                    showSoftInputFromWindow(mInputEt);
                }

                break;
            case R.id.rl_media:


                if (mAudioRec != null) {
                    mAudioRec.cancelRecord();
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
                    hideSoftKeyboard(mInputEt);
                }
                break;
            // The voice tab always resets the recorder UI to idle tap mode, whether it opens or
            // closes the panel, so a recording left from hold mode does not carry over.
            case R.id.rl_voice:
                if (mAudioRec != null && mAudioRec.IsRecoder()) {
                    mAudioRec.cancelRecord();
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
                    hideSoftKeyboard(mInputEt);
                }
                break;
            case R.id.rl_sendtupian:
                selectVideoOrPhoto(1);


                break;
            case R.id.rl_sendvideo:
                selectVideoOrPhoto(2);

                break;
            // Both barrage buttons toggle the same isOpenOrclear flag, so the comment list and
            // both icons stay in sync.
            case R.id.relativebarrage:
                if (isOpenOrclear) {
                    isOpenOrclear = false;
                    setIsShowImage(isOpenOrclear);
                    recyclerComment.setVisibility(View.GONE);
                } else {
                    isOpenOrclear = true;
                    setIsShowImage(isOpenOrclear);
                    recyclerComment.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.relativebarrageone:

                if (isOpenOrclear) {
                    isOpenOrclear = false;
                    setIsShowImage(isOpenOrclear);
                    recyclerComment.setVisibility(View.GONE);
                } else {
                    isOpenOrclear = true;
                    setIsShowImage(isOpenOrclear);
                    recyclerComment.setVisibility(View.VISIBLE);
                }
                break;
            // Sends the trimmed text from the input. A blank input only shows a toast.
            case R.id.more_btn:
                if (mInputEt != null) {
                    String content = mInputEt.getText().toString().trim();
                    if (content.equals("")) {
                        ToastUtils.showToast(mContext, "请输入要发送的内容");
                    } else {
                        sendTextMsg(content);
                        mInputEt.setText("");
                    }
                }
                break;

            case R.id.face_btn:

                showFaceViewGroup();
                break;
        }
    }

    /**
     * Whether the comment (barrage) list is shown. It starts true, matching a visible list.
     */
    private boolean isOpenOrclear = true;

    public void setIsShowImage(boolean isShow) {

        if (isShow) {
            iconBarrage.setImageResource(R.drawable.tanmu_kai);
            iconBarrageone.setImageResource(R.drawable.tanmu_kai);
        } else {
            iconBarrage.setImageResource(R.drawable.tanmu_guan);
            iconBarrageone.setImageResource(R.drawable.tanmu_guan);
        }
    }

    public void reset() {
        iconVoice.setImageResource(R.mipmap.yuyin);
        iconMedia.setImageResource(R.mipmap.meiti);
        iconText.setImageResource(R.mipmap.wenzi);
    }

    /**
     * Reads member data from preferences, sets the role layout, creates the recorder, adapter and
     * banner, starts the first loads, wires the recorder callbacks and touch handling, and opens
     * the socket with its heartbeat.
     */
    @Override
    public void initView(View view) {
        // the extras named by the @Autowired fields
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
        msgList.clear();
        msgAudioList.clear();
        memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        // The stored company id must be a decimal integer, because Integer.parseInt throws
        // NumberFormatException otherwise.
        Coid = Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid());
        userName = ExamAdminApplication.sharedPreferences.readMEMBERNAME();
        userheadpic = ExamAdminApplication.sharedPreferences.readHEADIMG();


        // Audience layout: the speaker controls are hidden, the comment input bar is shown, and
        // isHuifang switches on the keyboard-driven send button.
        if (ishelp == 1 || liIsSpeaker == 1) {
        } else {
            isHuifang = true;
            relativeToptier.setVisibility(View.GONE);
            linearKehuduan.setVisibility(View.VISIBLE);
            linearBarrage.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
        }

        if (liState == 2) {
            imgClose.setVisibility(View.GONE);

        }

        commonToolbarTitle.setText(GroupName);


        initBanner();
        //初始化录音管理类
        mAudioRecoderUtils = new AudioRecoderUtils();

        initContent();


        // The token request is asynchronous. An upload started before it answers builds its
        // credentials from the empty initial strings.
        getSecurityToken();

        //获取音频消息记录列表
        mPresenter.getAudioMsgList(liveid, 0, 0, 20, -2, memberId);

        selectCommentListquest(true);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        barrageAdapter = new BarrageAdapter(this, listWorklist);
        recyclerComment.setAdapter(barrageAdapter);


        // 设置录音回调 最长60秒

        mAudioRecoderUtils.setOnAudioStatusUpdateListener(
                new AudioRecoderUtils.OnAudioStatusUpdateListener() {
                    // Cancel restores the idle UI of whichever mode is active and shows the cancel
                    // icon again.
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

                    // Tap mode keeps the file and its length for review and sending. Hold mode
                    // sends at once. time/1000 truncates, so 4700 ms becomes 4 s.
                    @Override
                    public void onStop(String filePath, long time) {


                        isCancelOrStop = false;
                        if (curMoshi) {
                            long l = time / 1000;
                            tvTishi.setText("本次共录制" + l + "s");
                            iconLuzhiClick.setImageResource(R.drawable.fasongluyin);
                            relativeCilck.setVisibility(View.VISIBLE);
                            iconClickCancel.setVisibility(View.GONE);
                            filepath = filePath;
                            clickTime = (int) l;
                        } else {
                            if (new File(filePath).exists()) {
                                sendAudioMessage(filePath, (int) (time / 1000));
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

                    // Recording progress. After 3000 ms the recording becomes long enough to keep.
                    // Tap mode shows elapsed seconds and stops once s exceeds 59. Hold mode shows
                    // a countdown of 60 - s (45000 ms shows 15) and stops when it reaches 0.
                    @Override
                    public void onUpdate(double db, long time) {
                        if (time > 3000) {
                            isCancelOrStop = true;
                        }
                        if (curMoshi) {
                            long s = (time / 1000);
                            if (s > 59) {
                                mAudioRecoderUtils.stopRecord();
                            } else {
                                String serise = "<font color='#FF9D12'> " + s + "s</font>/60s";
                                tvTishi.setText(Html.fromHtml(serise));
                            }
                        } else {

                            relativeMoshiselect.setVisibility(View.GONE);
                            int clicktoo = (int) (60 - time / 1000);


                            if (clicktoo == 0) {
                                mAudioRecoderUtils.stopRecord();
                            } else {
                                String serise = "正在录音中，<font color='#FF0000'> " + clicktoo + "s</font>后自动发送，上划可取消";
                                tvTishi.setText(Html.fromHtml(serise));
                            }
                        }
                    }
                });

        // The permission request is made on every touch event, and the event's action is handled
        // in the permission callback. Returning false lets the event continue to the button's
        // other handlers.
        iconLuzhi.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, final MotionEvent motionEvent) {

                RxPermissions rxPermissions = new RxPermissions(ChatRoomSocketActivity.this);
                rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                        .subscribe(new io.reactivex.functions.Consumer<Permission>() {

                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.getGranted()) {
                                    switch (motionEvent.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            mAudioRecoderUtils.startRecord();
                                            if (MediaPlayerVoice.getInstance().isPlayingRecord())
                                                MediaPlayerVoice.getInstance().pausePlayRecord();
                                            // 按下时设置
                                            mStartRecordY = motionEvent.getY();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            //ACTION_UP和ACTION_CANCEL采取结束录音操作
                                        case MotionEvent.ACTION_CANCEL:
                                            String serise = motionEvent.getY() + "----------ACTION_MOVE" + mStartRecordY;
                                            // 上移 小于-100px 时，取消录音
                                            if ((motionEvent.getY() - mStartRecordY) < -100) {
                                                // 取消录音
                                                mAudioRecoderUtils.cancelRecord();
                                            } else { // 正常结束录音
                                                if (isCancelOrStop) {
                                                    mAudioRecoderUtils.stopRecord();
                                                } else {
                                                    ToastUtils.showToast(mContext, "录制时间太短");
                                                    mAudioRecoderUtils.cancelRecord();
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                } else if (permission.getShouldShowRequestPermissionRationale()) {
                                } else {
                                }
                            }
                        });
                return false;
            }
        });

        // Rejects any typed or pasted chunk in which either pattern finds a match: it shows a
        // toast and returns an empty string so nothing is inserted. Returning null keeps the input
        // unchanged.
        final InputFilter filter = new InputFilter() {
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
            Pattern pattern2 = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^`" +
                    " ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher mat = pattern.matcher(source);
                Matcher mat2 = pattern2.matcher(source);
                if (mat.find() || mat2.find()) {
                    Toast.makeText(mContext, "非法字符", Toast.LENGTH_SHORT).show();
                    return "";
                }
                return null;
            }
        };


        // In audience mode the send button is shown while the keyboard is up. When the keyboard
        // hides, it stays only if the comment input holds non-blank text, and otherwise the
        // barrage toggle comes back.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (isHuifang) {
                    String serise = "键盘显示 高度" + height;

                    relativesend.setVisibility(View.VISIBLE);
                    linearBarrageone.setVisibility(View.GONE);
                }

                mInputMoreView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {

                if (isHuifang) {
                    String serise = "键盘隐藏 高度" + height;
                    if (chatMessageinputkehuduan.getText().toString().trim().equals("")) {
                        relativesend.setVisibility(View.GONE);
                        linearBarrageone.setVisibility(View.VISIBLE);
                    } else {
                        relativesend.setVisibility(View.VISIBLE);
                        linearBarrageone.setVisibility(View.GONE);
                    }
                }
            }
        });


        // The socket opens on a background thread. The heartbeat runnable first runs 20 s later
        // and then posts itself again every 20 s.
        webSocket();


        mHandler.postDelayed(heartRunnable, 20000);


        // Recomputes the jump-to-playing button on every touch of the list, using the same
        // visible-range test as sufLocation.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                RecyclerView.LayoutManager mlayoutManager = mRvChat.getLayoutManager();

                if (mlayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearMAnager = (LinearLayoutManager) mlayoutManager;

                    int first = linearMAnager.findFirstVisibleItemPosition();
                    int end = linearMAnager.findLastVisibleItemPosition();


                    String position = "输出当前可视化Item位置：" + first + "\t" + end + "\t" + playingPosition;

                    if (playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        //两值之间
                        if (first <= playingPosition && playingPosition <= end) {
                            butGolocation.setVisibility(View.GONE);

                        } else {
                            //其他值
                            butGolocation.setVisibility(View.VISIBLE);

                        }
                    }
                }
                return false;
            }
        });


        // Repeats the visible-range test on every scroll so the button follows the playing row
        // into and out of view.
        mRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager mlayoutManager = mRvChat.getLayoutManager();

                if (mlayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearMAnager = (LinearLayoutManager) mlayoutManager;

                    int first = linearMAnager.findFirstVisibleItemPosition();
                    int end = linearMAnager.findLastVisibleItemPosition();


                    String position = "输出当前可视化Item位置：" + first + "\t" + end + "\t" + playingPosition;


                    if (playingPosition == -1) {
                        butGolocation.setVisibility(View.GONE);
                    } else {
                        //两值之间
                        if (first <= playingPosition && playingPosition <= end) {
                            butGolocation.setVisibility(View.GONE);

                        } else {
                            //其他值
                            butGolocation.setVisibility(View.VISIBLE);

                        }
                    }
                }

            }
        });


    }

    /**
     * true in audience mode. The keyboard listener only switches between the send button and the
     * barrage toggle when this is set.
     */
    private boolean isHuifang = false;

    /**
     * When the list's bottom edge moves up, as when the keyboard opens, the scroll to the last row
     * is posted so it runs after the new layout. Touching the list hides the keyboard and the
     * bottom panels.
     */
    private void initChatUi() {

        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(
                    View v,
                    int left,
                    int top,
                    int right,
                    int bottom,
                    int oldLeft,
                    int oldTop,
                    int oldRight,
                    int oldBottom) {
                if (bottom < oldBottom) { // 说明键盘处于弹出的状态
                    mRvChat.post(
                            new Runnable() {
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
        mRvChat.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) { // 触摸隐藏底部更多布局
                        //  隐藏键盘
                        hideSoftKeyboard(mInputEt);
                        //  隐藏底部声音录制布局
                        hideBottomLayout();
                        mInputEt.clearFocus();
                        return false;
                    }
                });
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Closes all three bottom panels, restores their icons and clears the three panel flags so the
     * next tab tap opens its panel.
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
     * Request code 9 returns picked images and code 1 returns a picked video. addImage passes 9 as
     * the last argument of start and addVideo passes 1, matching these codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {
            List<MediaEntity> resultEntities = Phoenix.result(data);
            for (MediaEntity entity : resultEntities) {
                //图片选择完毕的回调，使用entity.getLocalPath()方法获取其路径进行上传
                if (entity != null && entity.getLocalPath() != null) {
                    sendImageMessage(entity.getLocalPath().toString());
                }
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //视频选择完毕的回调，使用entity.getLocalPath()方法获取其路径进行上传
            List<MediaEntity> resultEntities = Phoenix.result(data);
            for (MediaEntity entity : resultEntities) {

                sendVedioMessage(entity);
            }
        }
    }

    /**
     * Image picker with up to 9 images, GIFs included, preview and crop enabled, no camera tile,
     * and 4 columns.
     */
    public void addImage() {
        Phoenix.with()
                .pickerType(PhoenixOption.z)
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
                .enableClickSound(false)
                .sortType(0)
                .start(this, 1, 9);
    }

    /**
     * Video picker with a single video and the camera tile shown.
     */
    public void addVideo() {
        Phoenix.with()
                .pickerType(PhoenixOption.z)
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
                .enableClickSound(false)
                .sortType(0)
                .start(this, 1, 1);
    }


    /**
     * Pull-to-refresh loads the page before the oldest loaded message, whose msId must parse as an
     * int. With an empty list there is nothing to anchor on, so refresh is disabled.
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
    public void onError(int code) {
        mSwipeRefresh.setRefreshing(false);
    }


    /**
     * Reports watch time for this live and task item. isEnd is 0 for the opening and periodic
     * reports and 1 for the final one. The request body is the Gson JSON of the bean.
     */
    private void upData(int shichang, String createOn, final int isEnd) {

        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(liveid);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(tiId);
        watchUpBean.setWhWatchtime(0);
        watchUpBean.setWhTotalTime(shichang);
        watchUpBean.setWhType(2);
        watchUpBean.setWhClassType(2);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(createOn);
        watchUpBean.setWhIsEnd(isEnd);
        String str = "" + watchUpBean.toString();

        JSONObject json = new JSONObject();
        try {
            json.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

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
                        String serise = "失败" + e;
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> personResultResponse) {

                        if (personResultResponse.body.isResult()) {
                            String a = TAG;

                        } else {
                            String a = TAG;

                        }
                    }
                });
    }

    /**
     * Counts onStart calls not yet matched by onStop. Tracking starts when it reaches 1 and ends
     * when it drops back to 0.
     */
    private int mFinalCount = 0;
    private Chronometer chronometer;


    /**
     * On the first start this starts a chronometer, sends a 0-second report, and schedules a
     * report every 20 s, the first after 20 s.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //进入前台
        mFinalCount++;
        String a = "" + mFinalCount;


        if (mFinalCount == 1) {
            chronometer = new Chronometer(this);
            //设置起始时间
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
            upData(0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
            //创建一个线程池 参数corePoolSize 核心线程数
            serviceTime = Executors.newScheduledThreadPool(10);
            // scheduleAtFixedRate 开始执行,每20秒执行一次
            serviceTime.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    String a = "2-00000--------" + (countNum * 20);

                    upData(countNum * 20, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0);
                    countNum++;
                }
            }, 20, 20, TimeUnit.SECONDS);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stop();
    }

    /**
     * When the count drops to 0, this reports the elapsed seconds with isEnd 1, stops the periodic
     * reports, and pauses or stops playback and cancels recording so nothing keeps running in the
     * background.
     */
    @Override
    protected void onStop() {
        super.onStop();

        //进入后台
        mFinalCount--;
        String a = "" + mFinalCount;

        if (mFinalCount == 0) {
            if (chronometer != null) {
                chronometer.stop();
                //获取此次使用时长毫秒数
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int shichang = (int) (time / 1000);
                upData(shichang, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1);
                if (serviceTime != null) {
                    serviceTime.shutdown();
                    countNum = 1;
                }
            }

            if (MediaPlayerVoice.getInstance().isPlayingRecord())
                MediaPlayerVoice.getInstance().PauseSeekPlayRecord();
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay();
            }
            if (mAudioRecoderUtils != null) {
                mAudioRecoderUtils.cancelRecord();
            }
        }
    }

    /**
     * playingPosition is static, so it is reset here so that the next chat screen starts with no
     * playing row. Cancelling the socket ends its listener callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceTime != null) {
            serviceTime.shutdown();
        }
        playingPosition = -1;
        if (mAudioRecoderUtils != null) {
            mAudioRecoderUtils.resetState();
        }
        if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
            MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
        }
        if (webSocket != null) {
            webSocket.cancel();
        }


    }

    /**
     * 消息发送成功之后：
     * 传递对应的消息类型
     *
     * @param mType 消息类型
     */
    @Override
    public void onSuccess(SaveResultBean saveResultBean, int mType, String NAME, int msSecond, MessageListBody message) {
        if (mType == 5) {
            endLiveMessage();
        } else {
            urlMsgId = saveResultBean.isResult();
            MessageListDBGreenDaoManager.getInstance(this).deleteMyUpLoad(message);
            sendMessage(urlMsgId, mType, NAME, msSecond, message);

        }

    }

    /**
     * 消息发送失败之后：
     * 标记失败状态并刷新对应条目
     */
    @Override
    public void onSaveError(int msgid, MessageListBody messageListBody) {

        if (mAdapter != null) {
            messageListBody.setSendmsgState(2);

            int dd = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                MessageListBody body = mAdapter.getData().get(i);
                if (messageListBody.getMsId().equals(body.getMsId())) {
                    dd = i;
                }
            }
            Message message = Message.obtain();
            message.arg1 = dd;
            handlerUIRefresh.sendMessage(message);
        }
        MessageListDBGreenDaoManager.getInstance(this).queryListUpdate("" + liveid, ExamAdminApplication.sharedPreferences.readMemberId(), messageListBody.getMsId(), 2);

    }

    /**
     * 消息撤回成功之后：
     * 正在播放的语音被撤回时停止播放，并标记为已撤回
     */
    @Override
    public void onRevokeSuccess(PVNumBean pvNumBean, int position) {
        if (mAdapter.getItem(position).getMsMsgtype() == 1 && MediaPlayerVoice.getInstance().isPlayingRecord()
                && position == currentIndex) {
            MediaPlayerVoice.getInstance().stopPlayRecordNoComplete();
        }
        mAdapter.getItem(position).setMsState(2);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 加载音频消息 record
     */
    @Override
    public void onMsgListSuccess(MsgListSocketBean msgListSocketBean) {

        String a = "" + currentIndex + "_________________";
        if (msgListSocketBean != null) {
            // While a clip plays, its row moves down by the page size. currentIndex is shifted by
            // that size so the delayed redraw and later updates hit the right row.
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                if (currentIndex != 0) {
                    //采用另外一种方式来弥补
                    currentIndex += msgListSocketBean.getResult().size();
                    Message message = Message.obtain();
                    message.arg1 = currentIndex;
                    handler.sendMessageDelayed(message, 200);
                }
            }

            // A page shorter than 20 means no older messages are left, so pull-to-refresh is
            // turned off.
            if (msgListSocketBean.getResult().size() < 20) {
                mSwipeRefresh.setEnabled(false);
            }
            int mAudioAdd = 0;

            for (int i = 0; i < msgListSocketBean.getResult().size(); i++) {


                // Revoked voice messages (state 2) are not cached or queued for playback. The
                // cache name is msId plus the last URL segment, and the folder is msId plus
                // GroupName, both passed through localNamePart. msId "57" with ".../b.mp3" becomes
                // file "57b.mp3".
                if (msgListSocketBean.getResult().get(i).getMsMsgtype() == 1 && msgListSocketBean.getResult().get(i).getMsState() != 2) {
                    mAudioAdd++;
                    int index = msgListSocketBean.getResult().get(i).getMsContent().lastIndexOf("/");
                    String nameLast = localNamePart(msgListSocketBean.getResult().get(i).getMsId() + msgListSocketBean.getResult().get(i).getMsContent().substring(index + 1));
                    String pathLast = FileMsgAudio.customLocalStoragePath("AudioCache", localNamePart(msgListSocketBean.getResult().get(i).getMsId() + GroupName));

                    boolean isHave = FileMsgAudio.fileIsExists(pathLast + nameLast);


                    if (isHave == false) {
                        downloadFile(this, msgListSocketBean.getResult().get(i).getMsContent(), pathLast
                                , nameLast, msgListSocketBean.getResult().get(i), -1, null, progressBar, downloadaudioerror);
                    } else {
                        msgListSocketBean.getResult().get(i).setThumbpath(pathLast + nameLast);
                    }


                    if (isToBottom) {
                        msgAudioList.add(0, msgListSocketBean.getResult().get(i));
                    } else {
                        msgAudioList.add(0, msgListSocketBean.getResult().get(i));
                    }

                }
            }


            Collections.reverse(msgListSocketBean.getResult());
            mAdapter.addData(0, msgListSocketBean.getResult());

            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                addVoiceSize = mAudioAdd;
            }


            if (isToBottom) {
                isToBottom = false;
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            }
            mSwipeRefresh.setRefreshing(false);

        }
    }

    /**
     * Opens the room socket on a new thread with 3-second timeouts. The URL takes its base from
     * the backend.url system property when it is set. onOpen marks the socket usable. onFailure
     * cancels it and clears the field, and the next send or heartbeat reconnects through this
     * method.
     */
    public void webSocket() {
        new Thread(new Runnable() {
            @Override
            public void run() {


                OkHttpClient mClient = new OkHttpClient.Builder()
                        .readTimeout(3L, TimeUnit.SECONDS)
                        .writeTimeout(3L, TimeUnit.SECONDS)
                        .connectTimeout(3L, TimeUnit.SECONDS)
                        .build();

                Request request = new Request.Builder()
                        .url(System.getProperty("backend.url", "ws://203.0.113.10:11380/") + "message/chat?liveid=" + liveid + "&uid=" + ExamAdminApplication.sharedPreferences.readMemberId())
                        .build();

                //new一个WebSocketListener，一般会在其内部处理服务端返回的消息，及基本的异常处理等等
                WebSocketListener webSocketListener = new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        //这里一般会正式开启与服务器的通信
                        isCancel = false;
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        String a = "Socket 信息:" + text;
                        //主要是在这里处理消息
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                Object objTmepNew = new JSONTokener(text).nextValue();

                                if (objTmepNew instanceof JSONObject) {
                                    parseMessage((JSONObject) objTmepNew);
                                } else if (objTmepNew instanceof JSONArray) {
                                    JSONArray messageArrayAll = (JSONArray) objTmepNew;
                                    if (messageArrayAll != null && messageArrayAll.length() > 0) {
                                        parseMessage(messageArrayAll.optJSONObject(0));
                                    }
                                }
                            } catch (Exception e) {
                                CsUtil.e("Socket 解析错误:" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, okio.ByteString text) {
                        //消息传输二进制
                        String a = "Socket 信息二进制" + text;
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        //即将关闭
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        //websocket已经成功关闭
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        String a = "Socket:连接失败" + t;
                        //发生异常
                        webSocket.cancel();
                        ChatRoomSocketActivity.this.webSocket = null;
                        isCancel = true;

                    }
                };

                //发起请求，开始连接socket，这里会通过之前new的 WebSocketListener 处理回调
                webSocket = mClient.newWebSocket(request, webSocketListener);


            }
        }).start();

    }

    /**
     * Runs on the socket callback thread. Type 1 carries chat messages and type 3 carries mute
     * changes. Work on views is posted with runOnUiThread.
     */
    public void parseMessage(JSONObject messageObj) {
        if (messageObj != null) {
            int this_type = messageObj.optInt("type");
            String a = "Socket数据解析" + this_type;
            /*
             * type 1 为消息类型，3 为禁言类型
             * */
            if (this_type == 1) {
                int msType = messageObj.optInt("msMsgtype");

                final String msContent = messageObj.optString("msContent");
                int msId = messageObj.optInt("msId");

                // Message type 4 is a control message. "评论消息" reloads the comment list, and "撤回消息"
                // asks the presenter to delete each loaded row with the same msId.
                if (msType == 4) {
                    if (msContent.equals("评论消息")) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                selectCommentListquest(false);
                            }
                        });

                    } else if (msContent.equals("撤回消息")) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < msgList.size(); i++) {
                                    if (msgList.get(i).getMsId().equals("" + msId)) {
                                        mPresenter.delMessage(msId, i);
                                    }
                                }
                            }
                        });


                    }
                } else if (msType == 5) {
                    MessageListBody mTextMsgBody = new MessageListBody();
                    mTextMsgBody.setMsId("" + msId);
                    mTextMsgBody.setMsUsername("");
                    mTextMsgBody.setMsUserheadpic("");
                    mTextMsgBody.setMsCreatedon(0L);
                    mTextMsgBody.setMsSecond(0);
                    mTextMsgBody.setMsMemberid(0);
                    mTextMsgBody.setMsMsgtype(5);
                    mTextMsgBody.setMsContent(msContent);
                    mTextMsgBody.setSendmsgState(1);
                    msgList.add(mTextMsgBody);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (mRvChat != null && msgList != null) {
                                mRvChat.scrollToPosition(msgList.size() - 1);
                            }

                        }
                    });


                } else {
                    final String msMemberid = messageObj.optString("msMemberid");
                    // Messages that carry this member's own id are skipped, because the send path
                    // already added them to the list.
                    if (!msMemberid.equals(ExamAdminApplication.sharedPreferences.readMemberId())) {
                        int msSecond = messageObj.optInt("msSecond");
                        long msCreatedon = messageObj.optLong("msCreatedon");
                        String msUsername = messageObj.optString("msUsername");
                        String msUserheadpic = messageObj.optString("msUserheadpic");


                        String s = "-------" + msCreatedon;

                        final MessageListBody mTextMsgBody = new MessageListBody();
                        mTextMsgBody.setMsId("" + msId);
                        mTextMsgBody.setMsUsername(msUsername);
                        mTextMsgBody.setMsUserheadpic(msUserheadpic);
                        mTextMsgBody.setMsCreatedon(msCreatedon);
                        mTextMsgBody.setMsSecond(msSecond);
                        mTextMsgBody.setMsMemberid(Integer.parseInt(msMemberid));


                        mTextMsgBody.setMsMsgtype(msType);
                        mTextMsgBody.setMsContent(msContent);

                        mTextMsgBody.setSendmsgState(1);
                        msgList.add(mTextMsgBody);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (mRvChat != null && msgList != null) {

                                    // Incoming voice messages also join the playback queue so that
                                    // automatic playback can reach them.
                                    if (msType == 1) {
                                        msgAudioList.add(mTextMsgBody);
                                    }
                                    mRvChat.scrollToPosition(msgList.size() - 1);
                                }

                            }
                        });
                    }
                }

            } else if (this_type == 3) {
                String silentType = messageObj.optString("silentType");
                final int status = messageObj.optInt("status");
                if (silentType.equals("all")) {
                    if (ishelp == 1 || liIsSpeaker == 1) {
                    } else {
                        if (status == 0) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    isAllSpeakState = false;
                                    CloseNoSpwak();
                                }
                            });

                        } else if (status == 1) {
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
                    if (ishelp == 1 || liIsSpeaker == 1) {
                    } else {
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
                    }
                }
            }
        }
    }


    /**
     * The input is enabled again only when neither the room mute nor the personal mute is active.
     * A lifted room mute while the personal mute is on keeps the input disabled.
     */
    public void CloseNoSpwak() {

        if (!isAllSpeakState && !isSelfSpeakState) {
            if (chatMessageinputkehuduan != null) {
                chatMessageinputkehuduan.setEnabled(true);
                String s = chatMessageinputkehuduan.getText().toString();
                if (s == null || s.equals("")) {

                    chatMessageinputkehuduan.setHint("请输入想要评论的内容");
                } else {
                    ToastUtils.showToast(mContext, "禁言功能已关闭，开启发言");
                }
            }
        }

    }


    /**
     * Hides the keyboard and disables the comment input. With an empty input the hint explains the
     * mute, and otherwise a toast does.
     */
    public void OpenNoSpeak() {
        hideSoftInput();
        if (chatMessageinputkehuduan != null) {
            chatMessageinputkehuduan.setEnabled(false);

            String s = chatMessageinputkehuduan.getText().toString();
            if (s == null || s.equals("")) {
                chatMessageinputkehuduan.setHint("禁言中，暂不能发言");
            } else {
                ToastUtils.showToast(mContext, "开启禁言功能，禁止发言");
            }
        }
    }


    /**
     * Runs only when the input is attached to a window, because hiding the keyboard needs its
     * window token. It also closes the emoji panel.
     */
    public void hideSoftInput() {
        if (mInputEt != null && mInputEt.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mInputEt.getWindowToken(), 0);
            mInputEt.clearFocus();
            mInputMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the fragment manager and emoji fragment on first use, then shows the emoji panel.
     * Each call sets the emoji listener again and replaces the panel's contents, using
     * commitAllowingStateLoss so it does not throw after the state has been saved.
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
        mInputEt.requestFocus();
        mFaceFragment.setListener(new SoFaceFragment.OnEmojiClickListener() {
            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {

                // Sticker emoji are sent as separate text messages, but only when the text input
                // is not blank. A blank input only shows a toast.
                if (mInputEt.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(mContext, "请输入要发送的内容");
                } else {
                    sendTextMsg(emoji.getFilter());
                    mInputEt.setText("");
                }
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's text form at the cursor, then has FaceManagerso redraw the
                // input with emoji images.
                int index = mInputEt.getSelectionStart(); // 获取光标所在位置
                Editable editable = mInputEt.getText();
                if (emoji == null || emoji.getFilter() == null) {
                    return;
                }
                editable.insert(index, emoji.getFilter());
                /**
                 * 根据表情替换文字
                 */
                FaceManagerso.handlerEmojiText1(mInputEt, editable.toString());
            }

            @Override
            public void onEmojiDelete() {
                // Backspace for emoji. If the character before the cursor is ']', it scans back to
                // the nearest '[' and deletes the whole token when FaceManagerso recognises it, so
                // "hi[smile]" loses "[smile]". Otherwise it deletes one character.
                int selectStart = mInputEt.getSelectionStart();// 获取光标的位置
                Editable editable = mInputEt.getText();
                if (selectStart > 0) {
                    boolean isFaceAll = false;
                    // 判断光标前面是否是表情，如果是删除表情
                    if (']' == editable.charAt(selectStart - 1)) {
                        for (int i = selectStart - 2; i >= 0; i--) {
                            if ('[' == editable.charAt(i)) {
                                if (FaceManagerso.isFaceChar(editable.subSequence(i, selectStart).toString())) {
                                    editable.delete(i, selectStart);
                                    isFaceAll = true;
                                }
                                break;
                            }
                        }
                    }
                    if (!isFaceAll) {
                        editable.delete(selectStart - 1, selectStart);
                    }
                }
            }
        });
        mFragmentManager.beginTransaction()
                .replace(R.id.more_groupface, mFaceFragment)
                .commitAllowingStateLoss();
    }

    /**
     * 将文本转换为单级文件名（不含目录分隔符）
     */
    private static String localNamePart(String part) {
        String name = part.replace('/', '_').replace('\\', '_');
        if (name.equals(".") || name.equals("..")) {
            return "_";
        }
        return name;
    }

    /**
     * 获取播放的音频的index
     */
    private int currentIndex = 0;


    /**
     * 播放语音列表中指定位置的语音，is_next 为 true 时播放其下一条
     */
    private void isCustom(int index, boolean is_next) {
        String a = msgAudioList.size() + "-----" + index;
        int playindex;
        if (is_next) {
            playindex = index + 1;
        } else {
            playindex = index;
        }

        if (playindex < msgAudioList.size()) {
            oldIndex = "" + playindex;
            final MessageListBody body = msgAudioList.get(playindex);
            // Marks the matching adapter row with the "Payloads" flag that refreshVoice reads as
            // playing, marks it read, and clears the flag on every other row.
            for (int i = 0; i < msgList.size(); i++) {
                if (msgAudioList.get(playindex).getMsId().equals(msgList.get(i).getMsId())) {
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

            // A revoked row is skipped. addVoiceSize is added once when a history page shifted the
            // queue during playback.
            if (msgList.get(currentIndex).getMsState() == 2) {
                if (addVoiceSize != 0) {
                    isCustom(playindex + addVoiceSize, true);
                    addVoiceSize = 0;
                } else {
                    isCustom(playindex, true);

                }
                return;
            }
            Message message = Message.obtain();
            message.arg1 = currentIndex;
            handler.sendMessageDelayed(message, 200);
            // Tells the server the message was read, then plays from the local cache if the file
            // exists.
            mPresenter.readMssage(body.getMsId(), memberId);
            int index_ = body.getMsContent().lastIndexOf("/");
            final String nameLast_ = localNamePart(body.getMsId() + body.getMsContent().substring(index_ + 1));
            final String pathLast_ = FileMsgAudio.customLocalStoragePath("AudioCache", localNamePart(body.getMsId() + GroupName));

            boolean isHave_ = FileMsgAudio.fileIsExists(pathLast_ + nameLast_);

            if (isHave_ == false) {

                // With no cached file, the download and playback from the remote URL start
                // together, so this play does not wait for the download.
                downloadFile(this, body.getMsContent(), pathLast_, nameLast_, body, playindex, msgAudioList, progressBar, downloadaudioerror);
                final int finalIndex = playindex;
                MediaPlayerVoice.getInstance().playRecord(msgAudioList.get(playindex).getMsContent(), new MediaPlayerVoice.AudioPlayCallback() {

                    @Override
                    public void playCompleteanimation() {
                    }

                    @Override
                    public void playnotifyDataSetChanged() {

                    }

                    // On completion the row's playing flag is cleared, the row is redrawn after
                    // 200 ms, and the next queue entry plays.
                    @Override
                    public void playComplete() {
                        body.setPayloads("");
                        Message message = Message.obtain();
                        message.arg1 = currentIndex;
                        handler.sendMessageDelayed(message, 200);
                        if (finalIndex < msgAudioList.size()) {
                            String a = finalIndex + "-------" + currentIndex;
                            if (addVoiceSize != 0) {
                                isCustom(finalIndex + addVoiceSize, true);
                                addVoiceSize = 0;
                            } else {
                                isCustom(finalIndex, true);

                            }
                        }


                    }

                    // Progress arrives off the UI path and is sent to handlerCurtion with current
                    // ms, total ms and the row position.
                    @Override
                    public void playCur(int cur, int max) {
                        // 采用handler动画
                        Message messageCur = Message.obtain();
                        messageCur.arg1 = cur;
                        messageCur.arg2 = max;
                        messageCur.obj = currentIndex;
                        handlerCurtion.sendMessage(messageCur);
                    }
                });

            } else {

                final int finalIndex = playindex;
                MediaPlayerVoice.getInstance().playRecord(pathLast_ + nameLast_, new MediaPlayerVoice.AudioPlayCallback() {

                    @Override
                    public void playnotifyDataSetChanged() {
                    }

                    @Override
                    public void playCompleteanimation() {
                    }

                    @Override
                    public void playComplete() {
                        body.setPayloads("");
                        Message message = Message.obtain();
                        message.arg1 = currentIndex;
                        handler.sendMessageDelayed(message, 200);
                        if (finalIndex < msgAudioList.size()) {
                            String a = finalIndex + "-------" + currentIndex;
                            if (addVoiceSize != 0) {
                                isCustom(finalIndex + addVoiceSize, true);
                                addVoiceSize = 0;
                            } else {
                                isCustom(finalIndex, true);

                            }
                        }
                    }

                    @Override
                    public void playCur(int cur, int max) {
                        // 采用handler动画
                        Message messageCur = Message.obtain();
                        messageCur.arg1 = cur;
                        messageCur.arg2 = max;
                        messageCur.obj = currentIndex;
                        handlerCurtion.sendMessage(messageCur);
                    }
                });


            }
        } else {
            playingPosition = -1;
            sufLocation();
            oldIndex = "-1";

            for (int i = 0; i < msgList.size(); i++) {
                msgList.get(i).setPayloads("");
            }

        }

    }

    /**
     * 刷新语音条目的播放状态、进度条和时长
     */
    public static void refreshVoice(MessageListBody body, ImageView playIcon, ImageView unreadIcon, final SeekBar seekBar,
                                    final TextView durationText, RelativeLayout layout, ImageView extraIcon, Context context,
                                    TextView extraText, final int position, long time) {
        String a = "---" + body.getPayloads();
        if (body.getRead()) {
            unreadIcon.setVisibility(View.GONE);
        }
        if (body.getPayloads().equals("Payloads")) {
            if (MediaPlayerVoice.getInstance().isPlayingRecord()) {
                playingPosition = position;
                playIcon.setImageResource(R.drawable.voice_zantingbofang);
            } else {
                playingPosition = -1;
                playIcon.setImageResource(R.drawable.voice_kaishibofang);
            }
            seekBar.setMax(seekBarMax);
            seekBar.setProgress(seekBarCurProgress);
            durationText.setText(seekBarCurProgress / 1000 + 1 + " s");
            if (!MediaPlayerVoice.getInstance().isPlayingRecord()) {
                durationText.setText(seekBarMax / 1000 + "s");
            }
        } else {
            seekBar.setMax(0);
            seekBar.setProgress(0);
            durationText.setText(body.getMsSecond() + "s");
            playIcon.setImageResource(R.drawable.voice_kaishibofang);
        }
        if (body.getPayloads().equals("Payloads")) {
            seekBar.setEnabled(true);
        } else {
            seekBar.setEnabled(false);
        }
        // Dragging stops the player's progress timer. Releasing restarts the timer, seeks to the
        // dragged millisecond and resumes playback, so moving the seek bar also resumes a paused
        // clip.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progressMedia;

            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (MediaPlayerVoice.getInstance().getMediaPlayer() != null && progress != 0) {
                    progressMedia = progress;
                    durationText.setText(progressMedia / 1000 + "s");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                MediaPlayerVoice.getInstance().cancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (MediaPlayerVoice.getInstance().getMediaPlayer() != null) {
                    playingPosition = position;
                    MediaPlayerVoice.getInstance().startTimer();
                    bar.setProgress(progressMedia);
                    durationText.setText(progressMedia / 1000 + "s");
                    // 跳转到拖动的位置继续播放
                    MediaPlayerVoice.getInstance().getMediaPlayer().seekTo(progressMedia);
                    MediaPlayerVoice.getInstance().onRestartPlayRecord();
                }
            }
        });
    }

    SeekBar mSeekbar;


    /**
     * arg1 is the adapter row to redraw with payload "ss" for a partial bind. -1 redraws the whole
     * list.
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
     * Redraws one row after its send state changes. The handler serves calls made from upload
     * callbacks.
     */
    public Handler handlerUIRefresh = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                mAdapter.notifyItemChanged(msg.arg1);
            }
        }
    };


    public Handler handlerToBottom = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                endToBottom();
            }
        }
    };

    /**
     * Scrolls to the playing row and hides the jump button. Each branch of the position test makes
     * the same scroll.
     */
    private void ScrollLocation() {
        if (playingPosition != -1) {
            if (playingPosition >= 1 && playingPosition < mAdapter.getItemCount() - 6) {
                mRvChat.scrollToPosition(playingPosition);
            } else if (playingPosition > mAdapter.getItemCount() - 6 && playingPosition < mAdapter.getItemCount() - 1) {
                mRvChat.scrollToPosition(playingPosition);
            } else {
                mRvChat.scrollToPosition(playingPosition);
            }
        }
        butGolocation.setVisibility(View.GONE);
    }


    /**
     * Static progress of the current clip in milliseconds. handlerCurtion writes it and
     * refreshVoice reads it while binding the playing row.
     */
    public static int seekBarMax;
    public static int seekBarCurProgress;

    /**
     * Stores the reported progress in the static fields and redraws the playing row so its seek
     * bar and time move.
     */
    public Handler handlerCurtion = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                int position = (int) msg.obj;
                seekBarMax = msg.arg2;
                seekBarCurProgress = msg.arg1;

                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(position);
                }
                String bb = position + "-----" + seekBarCurProgress / 1000;


            }
        }
    };


    /**
     * EventBus string commands on the main thread. Mute commands need an open socket, and without
     * one a reconnect starts and the command is not sent. SEND_ENDLIVE saves a type-5 message
     * whose onSuccess broadcasts it. The tvGo events scroll the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        if (event.equals("SEND_OPEN_SHUTUP_MESSAGE")) {

            if (webSocket != null && !isCancel) {
                try {
                    JSONObject messageObj = new JSONObject();
                    messageObj.put("type", 3);
                    messageObj.put("status", 1);
                    messageObj.put("silentType", "all");
                    messageObj.put("msg", "全员禁言");

                    webSocket.send(messageObj.toString());
                    CsUtil.e("发送全员禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送全员禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        } else if (event.equals("SEND_CLOSE_SHUTUP_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject messageObj = new JSONObject();
                    messageObj.put("type", 3);
                    messageObj.put("status", 0);
                    messageObj.put("silentType", "all");
                    messageObj.put("msg", "解除全员禁言");

                    webSocket.send(messageObj.toString());
                    CsUtil.e("发送解除全员禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送解除全员禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        } else if (event.equals("SENDCOMMENTMESSAGE")) {
            sendCustomComment();
        }


        if (event.equals("SEND_ENDLIVE")) {

            if (mPresenter != null) {
                mPresenter.saveAudioMsg(5, 0, "直播结束", 0, liveid + "", memberId, userName, userheadpic, null);
            }
        }

        if (event.equals("tvGoBottom")) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        } else if (event.equals("tvGoTop")) {
            mRvChat.scrollToPosition(0);
        } else if (event.equals("tvGoPlaying")) {
            if (playingPosition != -1) {
                ScrollLocation();
            }


        }


    }

    /**
     * Mute or unmute for one member. The target's member id is sent as uid, with the same
     * reconnect rule as the room-wide commands.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(EventNoSpeakBean noSpeakBeam) {

        if (noSpeakBeam.getAction().equals("SEND_OPEN_SHUTUP_userid_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject messageObj = new JSONObject();
                    messageObj.put("type", 3);
                    messageObj.put("uid", noSpeakBeam.getMemberId());
                    messageObj.put("status", 1);
                    messageObj.put("silentType", "sign");
                    messageObj.put("msg", "单人禁言");

                    webSocket.send(messageObj.toString());
                    CsUtil.e("发送单人禁言成功");
                } catch (JSONException e) {
                    CsUtil.e("发送单人禁言失败");
                    isCancel = true;
                }
            } else {
                webSocket();
            }
        } else if (noSpeakBeam.getAction().equals("SEND_CLOSE_SHUTUP_userid_MESSAGE")) {
            if (webSocket != null && !isCancel) {
                try {
                    JSONObject messageObj = new JSONObject();
                    messageObj.put("type", 3);
                    messageObj.put("uid", noSpeakBeam.getMemberId());
                    messageObj.put("status", 0);
                    messageObj.put("silentType", "sign");
                    messageObj.put("msg", "解除单人禁言");

                    webSocket.send(messageObj.toString());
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
     * finish() only runs after the end message was handed to the socket. When the socket is
     * closed, the screen stays open and a reconnect starts.
     */
    public void endLiveMessage() {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject messageObj = new JSONObject();
                messageObj.put("type", 1);
                messageObj.put("msMsgtype", 5);
                messageObj.put("msContent", "直播结束");
                webSocket.send(messageObj.toString());
                CsUtil.e("发送直播结束消息成功");
                finish();
            } catch (JSONException e) {
                CsUtil.e("发送直播结束消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    /**
     * Broadcasts a revoke notice for the message id. Receivers handle it as message type 4 in
     * parseMessage.
     */
    public void sendRevokeMessage(int potion, String id) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject messageObj = new JSONObject();
                messageObj.put("type", 1);
                messageObj.put("msId", id);
                messageObj.put("msMsgtype", 4);
                messageObj.put("msContent", "撤回消息");
                webSocket.send(messageObj.toString());
                CsUtil.e("发送撤回消息成功");
            } catch (JSONException e) {
                CsUtil.e("发送撤回消息失败");
                isCancel = true;
            }
        } else {
            webSocket();
        }
    }

    public void sendCustomComment() {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject messageObj = new JSONObject();
                messageObj.put("type", 1);
                messageObj.put("msMsgtype", 4);
                messageObj.put("msContent", "评论消息");
                webSocket.send(messageObj.toString());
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
     * Heartbeat frame of type -1 with the live id. When the socket is closed, this call is what
     * starts a reconnect.
     */
    public void sendHeart() {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject messageObj = new JSONObject();
                messageObj.put("type", -1);
                messageObj.put("liveId", liveid);
                messageObj.put("msg", "");
                webSocket.send(messageObj.toString());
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
     * 发送消息
     *
     * @param msid           msid
     * @param mstypeTxtOrImg mstypeTxtOrImg
     * @param content        需要发送的消息内容，或者是文件的地址
     */
    public void sendMessage(int msid, int mstypeTxtOrImg, String content, int second, MessageListBody messag) {
        if (webSocket != null && !isCancel) {
            try {
                JSONObject messageObj = new JSONObject();
                messageObj.put("type", 1);
                messageObj.put("msId", msid);
                messageObj.put("msClassid", liveid);
                messageObj.put("msMsgtype", mstypeTxtOrImg);
                messageObj.put("msContent", content);
                messageObj.put("msSecond", second);
                messageObj.put("msMemberid", memberId);
                messageObj.put("msCreatedon", System.currentTimeMillis());
                messageObj.put("msUsername", userName);
                messageObj.put("msUserheadpic", userheadpic);
                webSocket.send(messageObj.toString());

                if (mAdapter != null) {
                    messag.setSendmsgState(1);
                    messag.setMsId(msid + "");
                    msgAudioList.add(messag);
                    int dd = 0;
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        MessageListBody body = mAdapter.getData().get(i);
                        if (messag.getMsId().equals(body.getMsId())) {
                            dd = i;
                        }
                    }
                    Message message = Message.obtain();
                    message.arg1 = dd;
                    handlerUIRefresh.sendMessage(message);
                }

                String a = "发送成功" + messageObj.toString();
            } catch (JSONException e) {

            }
        } else {

            if (mAdapter != null) {
                messag.setSendmsgState(1);
                messag.setMsId(msid + "");
                msgAudioList.add(messag);
                int dd = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    MessageListBody body = mAdapter.getData().get(i);
                    if (messag.getMsId().equals(body.getMsId())) {
                        dd = i;
                    }
                }
                Message message = Message.obtain();
                message.arg1 = dd;
                handlerUIRefresh.sendMessage(message);
            }

            webSocket();
        }

    }

    /**
     * Jumps without animation to the last adapter row. The send methods call this after appending
     * a pending message.
     */
    public void endToBottom() {
        if (mRvChat != null) {
            mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }


    /**
     * Reposts itself every 20000 ms on mHandler. initView schedules the first run.
     */
    Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeart();
            mHandler.postDelayed(this, 20000);// 间隔20秒
        }
    };

    final Handler mHandler = new Handler();

    /**
     * Fetches the live's details to check the room mute before an audience comment. With isSpeak
     * true, mute value 0 saves the comment, and 1 or 2 show a toast. Non-200 responses do nothing.
     */
    private void getAudioMessage(int partID, final String content, final boolean isSpeak) {
        ApiRetrofit.getInstance().getApiService().getAudioMessage(partID, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<VideoDetailsBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {

                        Toast.makeText(ChatRoomSocketActivity.this, "发送失败", Toast.LENGTH_SHORT).show();


                    }

                    @Override
                    public void onNext(ResultResponse<VideoDetailsBean.BodyBean> supplierModelResultResponse) {

                        if (isSpeak) {
                            if (200 == supplierModelResultResponse.code) {
                                //禁言状态
                                int audioenable = supplierModelResultResponse.body.getResult().getIsNoSpeak();
                                if (audioenable == 0) {
                                    addComment(content, false);
                                } else if (audioenable == 1) {
                                    Toast.makeText(ChatRoomSocketActivity.this, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();

                                } else if (audioenable == 2) {
                                    Toast.makeText(ChatRoomSocketActivity.this, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();

                                }
                            }

                        } else {
                            if (200 == supplierModelResultResponse.code) {
                                //禁言状态
                                int audioenable = supplierModelResultResponse.body.getResult().getIsNoSpeak();
                                if (audioenable == 0) {

                                } else if (audioenable == 1) {
                                    Toast.makeText(ChatRoomSocketActivity.this, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();

                                } else if (audioenable == 2) {
                                    Toast.makeText(ChatRoomSocketActivity.this, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();

                                }
                            }

                        }


                    }
                });
    }

    /**
     * 发送评论
     */
    private void addComment(String content, boolean success) {

        ApiRetrofit.getInstance().getApiService().saveFeelInfo(Integer.parseInt(memberId), 0, 2, liveid, content, Coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String a = e.toString() + "==";


                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> personResultResponse) {
                        if (200 == personResultResponse.code) {

                            int result = personResultResponse.body.getResult();
                            if (result == 1) {
                                chatMessageinputkehuduan.getText().clear();
                                sendCustomComment();
                            } else {
                                Toast.makeText(ChatRoomSocketActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ChatRoomSocketActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 获取评论的数据
     */
    private void selectCommentListquest(final boolean IsShow) {
        listWorklist.clear();
        ApiRetrofit.getInstance().getApiService().getFeelList(3, 1, 0, 2, liveid, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> personResultResponse) {
                        if (200 == personResultResponse.code) {
                            listWorklist.addAll(0, personResultResponse.body.getResult().getRemarkList());
                            recyclerComment.setAdapter(barrageAdapter);
                        }
                    }
                });
    }

    private void getFormat(String path) {
        String suffix = path.substring(path.lastIndexOf("."));
        System.out.println("suffix = " + suffix);
    }

    /**
     * Sizes the banner to the screen width at the 360:750 design ratio, rotates every 3000 ms, and
     * hides the banner area when there are no pictures. The counter shows the 1-based page, and a
     * tap opens the picture viewer at that position.
     */
    private void initBanner() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = relativeBanner.getLayoutParams();
        lp.width = width;
        lp.height = 360 * width / 750;
        relativeBanner.setLayoutParams(lp);
        String b = "" + picList.size() + "--";


        banner.setAdapter(new ImageAdapter(com.bumptech.glide.Glide.with(this), this, picList));
        banner.setLoopTime(3000L);
        if (picList.size() == 0 || picList == null) {
            tvCount.setText("/" + "0");
            tvCurrent.setText("0");
            relativeBot.setVisibility(View.GONE);
            relativeBanner.setVisibility(View.GONE);
        } else {
            tvCount.setText("/" + picList.size());
            tvCurrent.setText("1");

        }


        //设置监听
        banner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

                if (picList != null) {
                    if (tvCount != null) {
                        tvCount.setText("/" + picList.size());
                    }
                    if (tvCurrent != null) {
                        tvCurrent.setText("" + (i + 1));
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //轮播图的点击事件
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            
            public void onBannerChanged(int isVideo) {

            }

            @Override
            public void OnBannerClick(Object data, int position) {
                Intent yulan = new Intent(ChatRoomSocketActivity.this, BannerPptActivity.class);
                yulan.putExtra("position", position);

                if (picList != null) {
                    yulan.putStringArrayListExtra("auPicurl", picList);

                }
                startActivity(yulan);
            }
        });

        banner.start();

    }

    /**
     * 结束直播
     *
     * @param video_Id 直播 id
     */
    private void endAudio(String video_Id) {
        ApiRetrofit.getInstance().getApiService().endAudio(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/endAudio/" + video_Id)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> personResultResponse) {
                        if (200 == personResultResponse.code) {
                            if (mPresenter != null) {
                                mPresenter.saveAudioMsg(5, 0, "直播结束", 0, liveid + "", memberId, userName, userheadpic, null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches temporary OSS credentials into the fields that UpAliyunFile reads. Failures are
     * ignored, so the previous values stay in place.
     */
    public void getSecurityToken() {
        ApiRetrofit.getInstance().getApiService().getSecurityToken(System.getProperty("backend.url", "https://api.example/") + "co_api/document/getSecurityToken")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
     * Uploads a local file to OSS with the temporary credentials. The extension picks the object
     * key co/audio/msg/yyyyMMdd/{image|video|audio}/millis with .jpg, .mp4 or .mp3, and message
     * type 2, 3 or 1. Other files get type 0 and key co/audio/msg/yyyyMMdd. index is the adapter
     * row to redraw, or -1 to look it up by msId.
     */
    public void UpAliyunFile(String srcPath_success, final MessageListBody message, final int index) {


        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken) {
            @Override
            public OSSFederationToken getFederationToken() {
                return super.getFederationToken();
            }
        };
        final String endpoint = System.getProperty("backend.url", "http://oss-cn-shanghai.aliyuncs.com");
        final String bucket = "app-bucket";

        Date dataTime = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        String date = format.format(dataTime);

        String imgPath = "co/audio/msg/";
        String videoPath = "co/audio/msg/";
        String filePath = "co/audio/msg/";

        String upLoadpath = "";
        final int fileType;


        long sjc = System.currentTimeMillis();

        if (MediaFile.isImageFileType(srcPath_success)) {

            upLoadpath = imgPath + date + "/image/" + sjc + ".jpg";
            fileType = 2;
        } else if (MediaFile.isVideoFileType(srcPath_success)) {

            upLoadpath = videoPath + date + "/video/" + sjc + ".mp4";
            fileType = 3;

        } else if (MediaFile.isAudioFileType(srcPath_success)) {

            upLoadpath = filePath + date + "/audio/" + sjc + ".mp3";
            fileType = 1;
        } else {

            upLoadpath = filePath + date;
            fileType = 0;
        }

        final String finalPath = upLoadpath;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, finalPath, srcPath_success);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                String bbb = "currentSize: " + currentSize + " totalSize: " + totalSize;

            }
        });
        // Upload client settings: 15 s connection and socket timeouts, up to 5 requests at once,
        // and 2 retries on error.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        new OSSClient(this.getApplicationContext(), endpoint, credentialProvider, conf).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is the bucket host (or backend.url when set) followed by the
                // object key. The presenter saves it with the message type, and its onSuccess then
                // broadcasts the message.
                String urlHead = System.getProperty("backend.url", "https://" + bucket + ".oss-cn-shanghai.aliyuncs.com/");
                String allURl = urlHead + finalPath;


                mPresenter.saveAudioMsg(fileType, 0, allURl, message.getMsSecond(), liveid + "", memberId, userName, userheadpic, message);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure the message is marked state 2 and its row redrawn, and the failed
                // state is saved locally so the resend icon appears after a restart too.
                if (mAdapter != null) {
                    message.setSendmsgState(2);
                    if (index != -1) {
                        Message message = Message.obtain();
                        message.arg1 = index;
                        handlerUIRefresh.sendMessage(message);

                    } else {
                        int dd = 0;
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            MessageListBody body = mAdapter.getData().get(i);
                            if (message.getMsId().equals(body.getMsId())) {
                                dd = i;
                            }
                        }
                        Message messages = Message.obtain();
                        messages.arg1 = dd;
                        handlerUIRefresh.sendMessage(messages);
                    }
                }

                MessageListDBGreenDaoManager.getInstance(ChatRoomSocketActivity.this).queryListUpdate("" + liveid, ExamAdminApplication.sharedPreferences.readMemberId(), message.getMsId(), 2);
            }
        });
    }


    /**
     * Text needs no upload. The row appears as pending (state 3) and is saved locally, then the
     * presenter saves it as type 0 and onSuccess or onSaveError settles its state.
     */
    private void sendTextMsg(String isacter) {
        // isacter 内容 0 文本类型
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsMsgtype(0);
        mTextMsgBody.setMsContent(isacter);
        mTextMsgBody.setMsUsername(userName);
        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());
        mTextMsgBody.setMsUserheadpic(userheadpic);
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberId));
        mTextMsgBody.setSendmsgState(3);
        mAdapter.addData(mTextMsgBody);
        MessageListDBGreenDaoManager.getInstance(this).insertUser(mTextMsgBody);
        endToBottom();
        if (mPresenter != null) {
            mPresenter.saveAudioMsg(0, 0, isacter, 0, liveid + "", memberId, userName, userheadpic, mTextMsgBody);
        }
    }

    /**
     * Stops any preview playback, adds a pending voice row with its length in seconds, saves it
     * locally, and uploads the recording.
     */
    private void sendAudioMessage(String path, int seconds) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsMsgtype(1);
        mTextMsgBody.setMsContent(path);
        mTextMsgBody.setMsSecond(seconds);
        mTextMsgBody.setMsUsername(userName);
        mTextMsgBody.setMsUserheadpic(userheadpic);
        mTextMsgBody.setMsClassid(liveid);
        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberId));
        mTextMsgBody.setSendmsgState(3);
        mAdapter.addData(mTextMsgBody);
        MessageListDBGreenDaoManager.getInstance(this).insertUser(mTextMsgBody);
        endToBottom();
        if (path != null) {
            UpAliyunFile(path, mTextMsgBody, -1);
        }
    }

    /**
     * Adds a pending image row that shows the local path until the upload finishes, saves it
     * locally, and uploads the file.
     */
    private void sendImageMessage(String path) {
        // path 图片的地址
        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsMsgtype(2);
        mTextMsgBody.setMsUsername(userName);
        mTextMsgBody.setMsUserheadpic(userheadpic);
        mTextMsgBody.setMsContent(path);
        mTextMsgBody.setMsClassid(liveid);
        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberId));
        mTextMsgBody.setSendmsgState(3);
        mAdapter.addData(mTextMsgBody);
        MessageListDBGreenDaoManager.getInstance(this).insertUser(mTextMsgBody);
        endToBottom();
        UpAliyunFile(path, mTextMsgBody, -1);
    }

    /**
     * Takes a video frame as the thumbnail and writes it as PNG into a millisecond-named file in
     * the external storage root (PNG ignores the quality value). It then adds a pending video row
     * with that thumbnail and uploads the video. When writing the thumbnail fails, the error is
     * only logged.
     */
    private void sendVedioMessage(MediaEntity mediaentity) {
        String s = mediaentity.getLocalPath();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(s);
        Bitmap bitmap = media.getFrameAtTime();

        String fileName = System.currentTimeMillis() + ".jpg";

        /**
         * 获取视频缩略图的本地地址
         */
        String videoPath = Environment.getExternalStorageDirectory() + "/" + fileName;
        File file = new File(videoPath);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e1) {
            String a = "视频缩略图路径获取失败：" + e1.toString();
            e1.printStackTrace();
        }


        MessageListBody mTextMsgBody = new MessageListBody();
        mTextMsgBody.setMsId(UUID.randomUUID() + "");
        mTextMsgBody.setMsMsgtype(3);
        mTextMsgBody.setMsContent(s);
        mTextMsgBody.setThumbpath(videoPath);
        mTextMsgBody.setMsUsername(userName);
        mTextMsgBody.setMsUserheadpic(userheadpic);
        mTextMsgBody.setMsClassid(liveid);
        mTextMsgBody.setMsCreatedon(System.currentTimeMillis());
        mTextMsgBody.setMsMemberid(Integer.parseInt(memberId));
        mTextMsgBody.setMsSecond((int) mediaentity.getDuration());
        mTextMsgBody.setSendmsgState(3);
        mAdapter.addData(mTextMsgBody);
        MessageListDBGreenDaoManager.getInstance(this).insertUser(mTextMsgBody);
        endToBottom();
        UpAliyunFile(mediaentity.getLocalPath(), mTextMsgBody, -1);
    }

    /**
     * Asks for storage permissions, then opens the image picker for type 1 or the video picker for
     * type 2. Denials are only noted in local strings.
     */
    public void selectVideoOrPhoto(final int type) {
        RxPermissions permissions = new RxPermissions(this);
        permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.getGranted()) {
                            if (type == 1) {
                                addImage();
                            } else if (type == 2) {
                                addVideo();
                            }
                            String a = permission.getName() + " is granted.";
                        } else if (permission.getShouldShowRequestPermissionRationale()) {
                            String a = permission.getName() + " is denied. More info should be provided.";
                        } else {
                            String a = permission.getName() + " is denied.";
                        }
                    }
                });
    }
}
