/*
 * Runs a live or replay video room: a PLVideoTextureView plays the address in videoPath, while a
 * chat list, a barrage comment list and a bottom input area handle text, emoji, voice, image and
 * video messages. initView sets up the header, the recorder and the lists, setListener routes taps
 * to widgetClick, and initDataAfter configures the player and creates the MediaController that the
 * back key and the relative_Isshow tap later use. The send methods build outgoing messages, append
 * them to the chat adapter and pass them to updateMsg, which stores them through
 * MessageDBGreenDaoManager and changes their state two seconds later. Video sizing uses shared
 * fields: the size-changed listener stores the stream dimensions, and portVideoSize and
 * LandVideoSize fit them into the portrait box or the full landscape screen. Several modes, such
 * as the recording steps and the playback speed, are tracked by comparing label text instead of
 * separate fields.
 */
package com.altebex.main.activity.moduler.landWatchLive;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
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
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.adapter.ChatLandLiveAdapter;
import com.altebex.main.activity.audioLive.annotation.Autowired;
import com.altebex.main.activity.audioLive.bean.MessageSocketBody;
import com.altebex.main.activity.audioLive.faceSo.Emoji;
import com.altebex.main.activity.audioLive.faceSo.FaceManagerso;
import com.altebex.main.activity.audioLive.fragment.SoFaceFragment;
import com.altebex.main.activity.audioLive.utils.AudioPlayer;
import com.altebex.main.activity.audioLive.utils.AudioRecoderUtils;
import com.altebex.main.activity.audioLive.widget.IndicatorView;
import com.altebex.main.activity.audioLive.widget.WrapContentHeightViewPager;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.customview.CircularProgressView;
import com.altebex.main.activity.moduler.cache.db.MessageDBGreenDaoManager;
import com.altebex.main.activity.moduler.landWatchLive.widget.MediaController;
import com.altebex.main.activity.moduler.live.tencent.Util;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.adapter.BarrageAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 视频直播间页面
 */

public class LandWatchChatRoomActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.common_toolbar_back)
    RelativeLayout commonToolbarBack;
    @BindView(R.id.common_toolbar_title)
    TextView commonToolbarTitle;
    @BindView(R.id.imgset)
    ImageView imgset;
    @BindView(R.id.common_toolbar)
    RelativeLayout commonToolbar;
    @BindView(R.id.VideoView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.image_fengmian)
    ImageView imageFengmian;
    @BindView(R.id.progress_circular)
    CircularProgressView progressCircular;
    @BindView(R.id.img_puase_center_play)
    ImageView imgPuaseCenterPlay;
    @BindView(R.id.relative_portrait)
    LinearLayout relativePortrait;
    @BindView(R.id.img_luzhi_state)
    ImageView imgLuzhiState;
    @BindView(R.id.tv_voice_state)
    TextView tvVoiceState;
    @BindView(R.id.tv_jishi_pause_play)
    TextView tvJishiPausePlay;
    @BindView(R.id.linear_state)
    LinearLayout linearState;
    @BindView(R.id.img_text)
    ImageView imgText;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.relativecomments)
    RelativeLayout relativecomments;
    @BindView(R.id.icon_comments)
    ImageView iconComments;
    @BindView(R.id.icon_barrage)
    ImageView iconBarrage;
    @BindView(R.id.relativebarrage)
    RelativeLayout relativebarrage;
    @BindView(R.id.chat_message_input_kehuduan)
    EditText chatMessageinputkehuduan;
    @BindView(R.id.relativesend)
    RelativeLayout relativesend;
    @BindView(R.id.linear_barrage)
    LinearLayout linearBarrage;
    @BindView(R.id.img_photo)
    ImageView imagePhoto;
    @BindView(R.id.linear_barrageone)
    LinearLayout linearBarrageone;
    @BindView(R.id.linear_kehuduan)
    LinearLayout linearKehuduan;
    @BindView(R.id.relative_Isshow)
    RelativeLayout relativeIsshow;
    @BindView(R.id.tv_liveState)
    TextView tvLiveState;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    public static final String mTargetId = "left";
    /**
     * 底部正文内容
     */
    @BindView(R.id.face_btn)
    ImageView faceBtn;
    @BindView(R.id.img_fasong_txtmsg)
    ImageView moreBtn;
    @BindView(R.id.edit_text)
    EditText chatMessageInput;
    @BindView(R.id.icon_photo)

    ImageView iconPhoto;
    @BindView(R.id.icon_video)

    ImageView iconVideo;

    /**
     * 表情包
     */
    @BindView(R.id.more_groupface)
    RelativeLayout mInputMoreView;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;

    @BindView(R.id.vp_emoji)
    WrapContentHeightViewPager vpEmoji;
    @BindView(R.id.ind_emoji)
    IndicatorView indEmoji;
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;

    /**
     * Created on the first emoji tap and reused after that; showFaceViewGroup puts it into the
     * more_groupface container with a replace on every call.
     */
    SoFaceFragment mFaceFragment;
    private FragmentManager mFragmentManager;

    /**
     * 头部
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Room id used as the chat key. initContent loads stored messages by it, and updateMsg writes
     * it into each outgoing message as the live id.
     */
    @Autowired("groupid")
    String groupid;
    @Autowired("groupname")
    String groupname;
    @Autowired("liLogo")
    String lilogo;
    /**
     * Stream address handed to the player as the last step of initDataAfter, after all the player
     * callbacks are registered.
     */
    @Autowired("replayurl")
    String videoPath;
    @Autowired("hdl")
    String hdl;
    @Autowired("hls")
    String hls;
    /**
     * Room status read in initView; only the values 3 and 1 are handled there, and any other value
     * leaves the status label as laid out.
     */
    @Autowired("state")
    int state;

    @BindView(R.id.linear_media)
    LinearLayout linearMedia;
    /**
     * Backing list of the barrage adapter. New comments are inserted at index 0, and the adapter
     * is then set again so the list rebinds from this same list.
     */
    List<FeelListBean.ResultBean.RemarkListBean> listWorklist = new ArrayList<>();
    private BarrageAdapter barrageAdapter;
    /**
     * 底部语音
     */
    @BindView(R.id.linear_voice)
    LinearLayout linearVoice;
    @BindView(R.id.tv_shousuo)
    TextView tvShousuo;
    @BindView(R.id.linear_txt)
    LinearLayout linearTxt;
    @BindView(R.id.img_txt_shouqi)
    ImageView imgTxtShouqi;
    @BindView(R.id.relative_chonglu)
    RelativeLayout relativeChonglu;
    @BindView(R.id.relative_fasong)
    RelativeLayout relativeFasong;
    @BindView(R.id.rl_sendvideo)
    RelativeLayout rlSendvideo;
    @BindView(R.id.rl_sendtupian)
    RelativeLayout rlSendtupian;
    @BindView(R.id.tv_Isshow)
    TextView tvIsshow;

    @BindView(R.id.tv_Speed)
    TextView tvSpeed;
    private ChatLandLiveAdapter mAdapter;
    private int mRotation = 0;
    /**
     * Tracks whether relativeIsshow is expanded; the tv_Isshow tap flips it together with that
     * view's visibility and label.
     */
    boolean isShow = true;
    boolean IsShow = true;
    /**
     * IsTextShow, IsAudioShow and IsMediaShow record which bottom input was opened last. Opening
     * one clears the others, and hideBottomLayout clears all three.
     */
    boolean IsTextShow = false;
    boolean IsAudioShow = false;
    boolean IsMediaShow = false;
    private boolean mIsLiveStreaming;
    private MediaController mediaController;

    /**
     * True while the barrage list is visible; the relativebarrage tap flips it together with that
     * list's visibility.
     */
    private boolean isOpenOrclear = true;
    /**
     * Path of the last finished recording, set by the recorder's onStop and read by the preview
     * and send branches of widgetClick.
     */
    private String filepath;
    /**
     * Replay mode flag, set in initView when state is 3. The keyboard listener swaps the send
     * button and the barrage row only while it is true.
     */
    private boolean isHuifang = false;
    private int mSurfaceWidth = 0;
    private int mSurfaceHeight = 0;
    /**
     * 录音语音条部分
     */
    private float mStartRecordY;
    /**
     * Length of the recording as reported by onStop, in milliseconds; it is divided by 1000
     * wherever seconds are shown or sent. Preview playback overwrites it with the length that
     * AudioPlayer reports.
     */
    private int clickTime;
    private AudioRecoderUtils mAudioRecoderUtils;

    /**
     * 播放信息
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            // Only code 3 reaches the user, as a toast that shows the reported time. The other
            // listed codes are only logged, case 340 reads the stream metadata from the view, and
            // unlisted codes are ignored.
            switch (what) {
                case 3:
                    // 首帧视频渲染
                    ToastUtils.showToast(LandWatchChatRoomActivity.this, "First video render time: " + extra + "ms");
                    break;
                case 200:
                    Log.i(TAG, "Connected !");
                    break;
                case 340:
                    Log.i(TAG, mVideoView.getMetadata().toString());
                    break;
                case 802:
                    Log.i(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 10001:
                    Log.i(TAG, "Rotation changed: " + extra);
                    break;
                case 10002:
                    Log.i(TAG, "First audio render time: " + extra + "ms");
                    break;
                case 10003:
                    Log.i(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    Log.i(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    Log.i(TAG, "audio frame rendering, ts = " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 加载失败
     */
    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            // -3 shows a toast and returns false, and -4 shows a toast and returns true; neither
            // finishes the screen. -2 and any unlisted code break out of the switch, so the
            // activity finishes.
            switch (errorCode) {
                case -3:
                    ToastUtils.showToast(LandWatchChatRoomActivity.this, "IO Error !");
                    return false;
                case -2:
                    ToastUtils.showToast(LandWatchChatRoomActivity.this, "failed to open player !");
                    break;
                case -4:
                    ToastUtils.showToast(LandWatchChatRoomActivity.this, "failed to seek !");
                    return true;
                default:
                    ToastUtils.showToast(LandWatchChatRoomActivity.this, "unknown error !");
                    break;
            }
            finish();
            // Return true means the error has been handled
            // If return false, then `onCompletion` will be called
            return true;
        }
    };

    /**
     * 加载完成
     */
    private PLOnPreparedListener mOnPreparedListener = new PLOnPreparedListener() {
        @Override
        public void onPrepared(int preparedTime) {
        }
    };
    /**
     * 拖动成功
     */
    private PLOnSeekCompleteListener mOnSeekCompleteListener = new PLOnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
        }
    };
    /**
     * 播放完成
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.d(TAG, "Play Completed !");
            // Shows the center play button again so the user can restart playback through the
            // img_puase_center_play case.
            imgPuaseCenterPlay.setVisibility(View.VISIBLE);
        }
    };
    /**
     * 缓冲进度
     */
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.d(TAG, "onBufferingUpdate: " + percent);
        }
    };
    /**
     * 视频宽，高
     */
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Reports with a zero side are ignored, so the stored dimensions keep the last real
            // size for later orientation refits. With both sides zero the ratio would be 0 and the
            // fitted sizes would come out as 0/0.
            if (width != 0 && height != 0) {
                initWidth = width;
                initHeight = height;
                portVideoSize();
            }
        }
    };
    /**
     * Stream dimensions written by the size listener. Both sizing methods read them, and they stay
     * 0 until the first report that has both sides nonzero.
     */
    int initWidth = 0;
    int initHeight = 0;
    /**
     * Last fitted view size, written by portVideoSize and LandVideoSize.
     */
    int endwidthSize = 0;
    int endheightSize = 0;

    @Override
    public int bindLayout() {
        return R.layout.activity_landwatch;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * 是否是横屏
     */
    boolean isLand = false;

    @Override
    public void initView(View view) {
        // the extras named by the @Autowired fields
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init();

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
        // Title, cover image and portrait box come from the injected fields. The height of 600 set
        // here is the same fixed box height that portVideoSize uses.
        commonToolbarTitle.setText(groupname);
        Glide.with(this).load(lilogo).into(imageFengmian);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mSurfaceWidth = outMetrics.widthPixels;
        mSurfaceHeight = 600;

        // 初始化语音录制
        mAudioRecoderUtils = new AudioRecoderUtils();
        // Replay mode hides the status row and the barrage icon row, shows the comment input row
        // and labels the room 已结束 (ended); state 1 labels it 直播中 (live).
        if (state == 3) {
            isHuifang = true;
            linearState.setVisibility(View.GONE);
            linearKehuduan.setVisibility(View.VISIBLE);
            linearBarrage.setVisibility(View.GONE);
            tvLiveState.setText("已结束");
        } else if (state == 1) {
            tvLiveState.setText("直播中");
        }
        // initContent creates mAdapter, which the send methods and updateMsg need, so it has to
        // run before any message can be sent.
        initContent();
        sendCustomGroupHeaderMsg("张三", 1);
        recyclerComment.setLayoutManager(new LinearLayoutManager(this));
        barrageAdapter = new BarrageAdapter(this, listWorklist);
        recyclerComment.setAdapter(barrageAdapter);
        // Recorder callbacks drive the voice panel: onUpdate fills the progress ring while
        // recording, onStop switches the panel to its preview step and keeps the path and length,
        // and onCancel resets it.
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onCancel() {
                restState();
            }

            @Override
            public void onStop(String filePath, long totalTime) {
                progressCircular.setProgress(0);
                // After this the voice label reads 录音N秒, so the next img_luzhi_state tap matches
                // neither of its first two branches and reaches the preview branch on the 试听
                // label.
                tvVoiceState.setText("录音" + totalTime / 1000 + "秒");
                imgLuzhiState.setImageResource(R.mipmap.eshiting);
                tvJishiPausePlay.setText("试听");
                relativeChonglu.setVisibility(View.VISIBLE);
                relativeFasong.setVisibility(View.VISIBLE);
                filepath = filePath;
                clickTime = (int) totalTime;
            }

            @Override
            public void onUpdate(double db, long time) {
                // The ring fills over 60 seconds. For example, 30000 ms gives 30 seconds and
                // progress 30 * 100 / 60 = 50. The cast applies to seconds only, and integer
                // division truncates, so 59 seconds gives 98.
                long seconds = time / 1000;
                int progress = (int) seconds * 100 / 60;
                progressCircular.setProgress(progress);
                // Only the elapsed part is wrapped in a font tag, so the label reads like 12s/60s
                // with 12s in the given color.
                String text = "<font color='" + "#FF9D12" + "'> " + seconds + "s</font>/60s";
                tvJishiPausePlay.setText(Html.fromHtml(text));
            }
        });
        /**
         * 键盘的显示以及隐藏
         */
        SoftKeyBoardListener.setListener(LandWatchChatRoomActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // In replay mode the send button replaces the barrage icon row while the keyboard
                // is up.
                if (isHuifang) {
                    String strText = "键盘显示 高度" + height;
                    relativesend.setVisibility(View.VISIBLE);
                    linearBarrageone.setVisibility(View.GONE);
                }
                // Hides the emoji panel each time the keyboard appears, so the two are not shown
                // together from this path.
                mInputMoreView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                if (isHuifang) {
                    String strText = "键盘隐藏 高度" + height;
                    // On hide, a blank or whitespace-only draft brings the icon row back. Any
                    // other text keeps the send button visible so the draft can still be sent.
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
    }

    /**
     * 竖屏状态下对象的大小
     */
    public void portVideoSize() {
        // Fits the stream into a box as wide as the screen and 600 pixels high, keeping the aspect
        // ratio by dividing both sides by the larger scale factor. Example: a screen width of 1080
        // and a 1280x720 stream give a ratio of max(1.185, 1.2) = 1.2, so the view becomes
        // 1067x600 and leftMargin = 540 - 533 = 7 centers it.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mSurfaceWidth = outMetrics.widthPixels;
        mSurfaceHeight = 600;

        float ratio = Math.max((float) initWidth / (float) mSurfaceWidth, (float) initHeight / (float) mSurfaceHeight);
        // Math.ceil rounds up, so a float result just under a whole number still reaches it and
        // the limiting side fills the box.
        endwidthSize = (int) Math.ceil((float) initWidth / ratio);
        endheightSize = (int) Math.ceil((float) initHeight / ratio);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                endwidthSize, endheightSize);
        layoutParams.leftMargin = (outMetrics.widthPixels / 2 - endwidthSize / 2);
        mVideoView.setLayoutParams(layoutParams);
    }


    /**
     * 添加图片
     */
    public void addImage() {
        // Opens the image picker for up to 9 images with preview and crop. onActivityResult turns
        // results with request code 9 into one image message per picked item.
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
     * 添加视频
     */
    public void addVideo() {
        // The same picker, limited to one video. onActivityResult handles request code 1 by
        // building one video message per returned item.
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
                .sortType(25 * 1000)
                .start(this, 1, 1);
    }

    /**
     * 获取内容
     */
    protected void initContent() {

        // The adapter starts empty and is filled at the end of this method from the local
        // database.
        mAdapter = new ChatLandLiveAdapter(this, new ArrayList<MessageSocketBody>());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setStackFromEnd(true);  // 列表从底部开始展示
        mRvChat.setLayoutManager(manager);
        mRvChat.setAdapter(mAdapter);


        // Pull to refresh goes to onRefresh, which only stops the spinner.
        mSwipeRefresh.setOnRefreshListener(this);

        initChatUi();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            }
        });
        String groupId = "" + groupid;
        // Stored history is keyed by the room id and the member id from shared preferences, the
        // same pair that updateMsg writes into each outgoing message.
        List<MessageSocketBody> mList = MessageDBGreenDaoManager.getInstance(this).queryList("" + groupid, ExamAdminApplication.sharedPreferences.readMemberId());
        mAdapter.addData(mList);
    }

    /**
     * 聊天内容的UI
     */
    private void initChatUi() {
        // When the list's bottom edge moves up, as when the keyboard opens, the scroll to the
        // newest item is posted so it runs after the new layout. The item count check keeps an
        // empty list from scrolling to position -1.
        mRvChat.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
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
        /**
         * 点击聊天记录列表，关闭软键盘
         */
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the list, so scrolling still works while
                // each touch also closes the keyboard, clears the mode flags and drops input
                // focus.
                hideSoftKeyboard(chatMessageInput);
                hideBottomLayout();
                chatMessageInput.clearFocus();
                return false;
            }
        });
    }

    @Override
    public void setListener() {
        // The activity itself is the click listener; widgetClick switches on these views' ids.
        imgLuzhiState.setOnClickListener(this);
        imgText.setOnClickListener(this);
        imgVoice.setOnClickListener(this);
        imagePhoto.setOnClickListener(this);
        tvSpeed.setOnClickListener(this);
        tvIsshow.setOnClickListener(this);
        relativebarrage.setOnClickListener(this);
        relativecomments.setOnClickListener(this);
        faceBtn.setOnClickListener(this);
        relativesend.setOnClickListener(this);
        imgset.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        rlSendvideo.setOnClickListener(this);
        rlSendtupian.setOnClickListener(this);
        relativeFasong.setOnClickListener(this);
        relativeChonglu.setOnClickListener(this);
        tvShousuo.setOnClickListener(this);
        imgTxtShouqi.setOnClickListener(this);
        imgPuaseCenterPlay.setOnClickListener(this);
        relativeIsshow.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        // Dispatches taps by view id. Several branches keep their state in label text, so any
        // changed string also needs its matching comparison changed.
        switch (id) {
            case R.id.tv_Speed:
                // Speed cycles 1.00 → 1.50 → 2.00 → 1.00 by matching the current label; a label
                // outside these three leaves the speed unchanged.
                if (tvSpeed.getText().equals("倍速1.00")) {
                    mVideoView.setPlaySpeed(1.5f);
                    tvSpeed.setText("倍速1.50");
                } else if (tvSpeed.getText().equals("倍速1.50")) {
                    mVideoView.setPlaySpeed(2.0f);
                    tvSpeed.setText("倍速2.00");
                } else if (tvSpeed.getText().equals("倍速2.00")) {
                    mVideoView.setPlaySpeed(1f);
                    tvSpeed.setText("倍速1.00");
                }
                break;
            case R.id.img_puase_center_play:
                if (mVideoView != null) {
                    // Starts or resumes playback, then removes both the center button and the
                    // cover image that sit over the video.
                    mVideoView.start();
                }
                imgPuaseCenterPlay.setVisibility(View.GONE);
                imageFengmian.setVisibility(View.GONE);
                break;
            case R.id.relative_Isshow:
                // Hiding and then showing restarts the controller's display. mediaController is
                // created in initDataAfter, so this tap depends on that having run.
                mediaController.hide();
                mediaController.show();
                break;
            case R.id.img_text:
                // Opens the text row in place of the status row. A second tap while IsTextShow is
                // true only hides the keyboard and leaves the row shown.
                linearState.setVisibility(View.GONE);
                linearTxt.setVisibility(View.VISIBLE);
                mInputMoreView.setVisibility(View.GONE);
                if (IsTextShow) {
                    IsTextShow = false;
                    hideSoftKeyboard(chatMessageInput);
                } else {
                    IsTextShow = true;
                    IsAudioShow = false;
                    IsMediaShow = false;
                    showSoftInputFromWindow(chatMessageInput);
                }
                break;
            case R.id.img_voice:
                // Opens the voice panel. The first tap also clears the other mode flags and closes
                // the keyboard, while a repeat tap only clears IsAudioShow.
                linearState.setVisibility(View.GONE);
                linearVoice.setVisibility(View.VISIBLE);
                mInputMoreView.setVisibility(View.GONE);
                if (IsAudioShow) {
                    IsAudioShow = false;
                } else {
                    IsAudioShow = true;
                    IsTextShow = false;
                    IsMediaShow= false;
                    hideSoftKeyboard(chatMessageInput);
                }
                break;
            case R.id.img_fasong_txtmsg:

                // Sends the draft as a text message, then clears the input box.
                sendTextMsg(chatMessageInput.getText().toString());
                chatMessageInput.setText("");

                break;
            case R.id.img_photo:
                createPickImageDialogsqiye(this);
                break;
            case R.id.tv_Isshow:
                // Collapses or expands relativeIsshow and flips the label between 展开 (expand) and
                // 收起 (collapse).
                if (isShow) {
                    isShow = false;
                    relativeIsshow.setVisibility(View.GONE);
                    tvIsshow.setText("展开");
                } else {
                    isShow = true;
                    relativeIsshow.setVisibility(View.VISIBLE);
                    tvIsshow.setText("收起");
                }
                break;
            case R.id.img_txt_shouqi:
                // Returns from the text row to the status row. hideSoftInput also clears focus and
                // hides the emoji panel.
                linearState.setVisibility(View.VISIBLE);
                linearTxt.setVisibility(View.GONE);
                hideSoftInput();
                break;
            case R.id.tv_shousuo:
                linearVoice.setVisibility(View.GONE);
                linearState.setVisibility(View.VISIBLE);
                break;
            case R.id.face_btn:
                showFaceViewGroup();
                break;
            case R.id.relative_chonglu:
                // Discards the current recording and puts the panel back on its start label, so
                // the next record tap begins a new recording.
                mAudioRecoderUtils.cancelRecord();
                restState();
                break;
            case R.id.relative_fasong:
                // relativeFasong is made visible by onStop, which also sets filepath, and is
                // hidden again by restState. The length is sent in whole seconds, so 7800 ms
                // becomes 7.
                if (new File(filepath).exists()) {
                    sendAudioMessage(filepath, clickTime/1000);
                    restState();
                } else {
                    ToastUtils.showToast(mContext, "语音文件被损坏");
                }
                break;
            case R.id.relativesend:
                // Adds a non-empty comment to the barrage list and clears the input box.
                if (chatMessageinputkehuduan.getText().toString() != null && !chatMessageinputkehuduan.getText().toString().equals("")) {
                    // The barrage shows its first three rows, so the new comment goes first.
                    FeelListBean.ResultBean.RemarkListBean remark = new FeelListBean.ResultBean.RemarkListBean();
                    remark.setContent(chatMessageinputkehuduan.getText().toString());
                    listWorklist.add(0, remark);
                    recyclerComment.setAdapter(barrageAdapter);
                    chatMessageinputkehuduan.setText("");
                }
                break;
            case R.id.relativebarrage:
                // Hides or shows the barrage list and records which state it is in.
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
            case R.id.img_luzhi_state:

                // Four steps keyed on label text, checked in this order: the start label begins
                // recording, the recording label stops it (onStop then shows the length), a 试听
                // label starts preview playback and a 停止 label stops it. The voice label is tested
                // first because after onStop it matches neither of its two values.
                if (tvVoiceState.getText().equals("点击按钮 开始录音")) {
                    mAudioRecoderUtils.startRecord();
                    tvVoiceState.setText("正在录音中 点击结束");
                    tvVoiceState.setTextColor(getResources().getColor(R.color.txt_9));
                    imgLuzhiState.setImageResource(R.mipmap.eyuyinluzhi);
                } else if (tvVoiceState.getText().equals("正在录音中 点击结束")) {
                    mAudioRecoderUtils.stopRecord();
                } else if (tvJishiPausePlay.getText().equals("试听")) {
                    tvJishiPausePlay.setText("停止");
                    tvVoiceState.setText("试听中");
                    tvVoiceState.setTextColor(Color.parseColor("#48AA2E"));
                    imgLuzhiState.setImageResource(R.mipmap.ezanting);
                    AudioPlayer.getInstance().startPlay(filepath, new AudioPlayer.Callback() {
                        @Override
                        public void onCompletion(Boolean success) {
                            progressCircular.setProgress(0);
                            tvJishiPausePlay.setText("试听");
                            tvVoiceState.setText("录音" + clickTime/1000 + "秒");
                            tvVoiceState.setTextColor(Color.parseColor("#999999"));
                            imgLuzhiState.setImageResource(R.mipmap.eshiting);
                        }

                        @Override
                        public void playCur(int cur, int time) {
                            clickTime = time;
                            // Preview progress as a percentage of the reported length; for
                            // example, cur 1500 of time 6000 gives 25. A cur of 0 maps straight to
                            // 0.
                            int progress = (cur == 0) ? 0 : (cur * 100 / time);
                            progressCircular.setProgress(progress);
                        }
                    });
                } else if (tvJishiPausePlay.getText().equals("停止")) {
                    tvJishiPausePlay.setText("试听");
                    tvVoiceState.setText("录音" + clickTime/1000 + "秒");
                    tvVoiceState.setTextColor(Color.parseColor("#999999"));
                    imgLuzhiState.setImageResource(R.mipmap.eshiting);
                    AudioPlayer.getInstance().stopPlay();
                }
                break;
            case R.id.rl_sendvideo:
                // These two rows go through the same permission request as the dialog, with 2 for
                // video and 1 for images.
                selectVideoOrPhoto(2);
                break;
            case R.id.rl_sendtupian:
                selectVideoOrPhoto(1);
                break;
            default:
                break;
        }
    }

    public void setIsShowImage(boolean isOpenOrclear) {
        if (isOpenOrclear) {
            iconBarrage.setImageResource(R.mipmap.dtankuang);
        } else {
            iconBarrage.setImageResource(R.mipmap.dtankuang);
        }
    }

    /**
     * 语音文件还原
     */
    public void restState() {
        // Restores the voice panel to its first step. The label set here is the one the
        // img_luzhi_state case matches to start recording, so the two strings must stay identical.
        progressCircular.setProgress(0);
        tvVoiceState.setText("点击按钮 开始录音");
        tvVoiceState.setTextColor(getResources().getColor(R.color.txt_9));
        imgLuzhiState.setImageResource(R.mipmap.eluyin);
        relativeChonglu.setVisibility(View.GONE);
        relativeFasong.setVisibility(View.GONE);
        tvJishiPausePlay.setText(0 + "秒");
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Unlike hideSoftKeyboard, this also clears focus and hides the emoji panel, so a caller
        // that wants the panel shown must make it visible after calling this.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(chatMessageInput.getWindowToken(), 0);  //强制隐藏键盘
        chatMessageInput.clearFocus();
        mInputMoreView.setVisibility(View.GONE);
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);  //强制隐藏键盘
    }

    public void showSoftInputFromWindow(EditText editText) {
        // Focus is requested first because showSoftInput acts on the view that has input focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * 重置底部输入状态
     */
    public void hideBottomLayout() {
        // Only the mode flags are cleared and the panels keep their visibility, so the next
        // img_text or img_voice tap takes its opening branch.
        IsMediaShow = false;
        IsTextShow = false;
        IsAudioShow = false;
    }

    /***
     * 选择表情
     *
     */
    private void showFaceViewGroup() {
        // The manager and the fragment are created lazily once and reused on later taps.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }

        if (mFaceFragment == null) {
            mFaceFragment = new SoFaceFragment();
        }
        // hideSoftInput hides mInputMoreView, so it must run before the panel is made visible;
        // swapping the two lines would leave the emoji panel hidden.
        hideSoftInput();
        mInputMoreView.setVisibility(View.VISIBLE);
        chatMessageInput.requestFocus();
        // The click listener is set on every call, before the fragment is placed.
        mFaceFragment.setListener(new SoFaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // Inserts the emoji's filter text at the cursor, then hands the whole text to
                // FaceManagerso for display.
                int index = chatMessageInput.getSelectionStart();
                Editable editable = chatMessageInput.getText();
                if (emoji != null && emoji.getFilter() != null) {
                    editable.insert(index, emoji.getFilter());
                    FaceManagerso.handlerEmojiText1(chatMessageInput, editable.toString());
                }
            }

            @Override
            public void onCustomFaceClick(int position, Emoji emoji) {
                // Custom faces are not inserted; they go out at once as a text message holding the
                // filter text.
                sendTextMsg(emoji.getFilter());
            }

            @Override
            public void onEmojiDelete() {
                // Deletes one face token or one character before the cursor. A ']' before the
                // cursor starts a backward scan for the nearest '['; if that span is a known face,
                // the whole span is removed. Example: for hi[smile] with the cursor at 9, the scan
                // stops at '[' at index 2 and checks the 7-character span; if FaceManagerso
                // accepts it, hi remains. Otherwise only the ']' is deleted.
                int index = chatMessageInput.getSelectionStart();
                Editable editable = chatMessageInput.getText();
                if (index <= 0) {
                    return;
                }

                if (index > 0) {
                    if (editable.charAt(index - 1) == ']') {
                        boolean check = false;
                        int checkIndex = index - 2;
                        while (checkIndex >= 0) {
                            if (editable.charAt(checkIndex) == '[') {
                                check = true;
                                break;
                            } else {
                                checkIndex -= 1;
                            }
                        }
                        if (check) {
                            CharSequence faceName = editable.subSequence(checkIndex, index);
                            if (FaceManagerso.isFaceChar(faceName.toString())) {
                                editable.delete(checkIndex, index);
                                check = true;
                            } else {
                                check = false;
                            }
                        }
                        if (!check) {
                            editable.delete(index - 1, index);
                        }
                    } else {
                        editable.delete(index - 1, index);
                    }
                }
            }
        });

        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of the change not being kept if that state is restored.
        mFragmentManager
                .beginTransaction()
                .replace(R.id.more_groupface, mFaceFragment)
                .commitAllowingStateLoss();
    }

    private void sendTextMsg(String Message) {
        // Text messages use type 0 and a random UUID, which updateMsg later uses to find the same
        // item in the adapter.
        MessageSocketBody MessageTxt = new MessageSocketBody();
        MessageTxt.setAlUuid("" + UUID.randomUUID());
        MessageTxt.setAlType(0);
        MessageTxt.setAlContent(Message);
        MessageTxt.setMessageState(3);
        mAdapter.addData(MessageTxt);
        updateMsg(MessageTxt);

    }

    /**
     * @param filePath 音频路径
     * @param time     音频时长
     */
    private void sendAudioMessage(String filePath, int time) {
        // Audio messages use type 1, with the file path as content and the length in seconds.
        MessageSocketBody MessageAudio = new MessageSocketBody();
        MessageAudio.setAlUuid("" + UUID.randomUUID());
        MessageAudio.setAlType(1);
        MessageAudio.setAlContent(filePath);
        MessageAudio.setAlSecond(time);
        MessageAudio.setMessageState(3);
        mAdapter.addData(MessageAudio);
        updateMsg(MessageAudio);
    }

    /**
     * @param path 图片路径
     */
    private void sendImageMessage(MediaEntity path) {
        // Image messages use type 2 and keep the picked file's local path, width and height.
        MessageSocketBody MessagePic = new MessageSocketBody();
        MessagePic.setAlUuid("" + UUID.randomUUID());
        MessagePic.setAlType(2);
        MessagePic.setAllocalPath(path.getLocalPath());
        MessagePic.setAlWidth(path.getWidth());
        MessagePic.setAlHeight(path.getHeight());
        MessagePic.setMessageState(3);
        mAdapter.addData(MessagePic);
        updateMsg(MessagePic);
    }

    /**
     * 公告消息
     */
    private void sendCustomGroupHeaderMsg(String name, int type) {
    }

    /**
     * 发送视频消息
     * 获取视频缩略图
     *
     * @param path
     */
    private void sendVedioMessage(MediaEntity path) {
        // Grabs a frame from the local video, writes it to a file under the external storage root
        // named by the current time, and sends a type 3 message whose local path is that thumbnail
        // file, not the video.
        String videoPath = path.getLocalPath();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        Bitmap bitmap = media.getFrameAtTime(); //获得视频第一帧图片.
        String thumbpath = System.currentTimeMillis() + ".jpg";
        File file = null;
        String path1 = Environment.getExternalStorageDirectory() + "/" + thumbpath;
        file = new File(path1);
        try {
            // An existing file with the same name is removed first. A write failure is only
            // printed, and the message is still sent pointing at the thumbnail path.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MessageSocketBody video = new MessageSocketBody();
        video.setAlUuid("" + UUID.randomUUID());
        video.setAlType(3);
        video.setAllocalPath(path1);
        video.setAlSecond(13);
        video.setMessageState(3);
        mAdapter.addData(video);
        updateMsg(video);
    }

    /**
     * 更新消息状态的变化
     *
     * @param mMessgae
     */
    private void updateMsg(final MessageSocketBody mMessgae) {
        // The message is stored with state 3 and tagged with the room and sender ids. The list
        // then scrolls to the newest item, which is the message the caller has just added.
        mMessgae.setMessageState(3); // 将信息状态修改为:3
        mMessgae.setLiveid("" + groupid); //直播间的ID
        mMessgae.setAlMemberId(ExamAdminApplication.sharedPreferences.readMemberId()); //发起人的ID
        MessageDBGreenDaoManager.getInstance(this).insertUser(mMessgae); //第一次插入

        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);

        /**发送成功的状态*/

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Two seconds later the in-memory message becomes state 1, and the stored row with
                // the same UUID is updated with 2. The adapter position found by the UUID match is
                // then refreshed; if nothing matches, position stays 0.
                int position = 0;
                mMessgae.setMessageState(1); // 将信息状态修改为:1
                for (int j = 0; j < mAdapter.getData().size(); j++) {
                    MessageSocketBody mMessage = mAdapter.getData().get(j);
                    if (mMessgae.getAlUuid().equals(mMessage.getAlUuid())) {
                        MessageDBGreenDaoManager.getInstance(LandWatchChatRoomActivity.this).queryListUpdate("" + groupid, ExamAdminApplication.sharedPreferences.readMemberId(), mMessage.getAlUuid(), 2);
                        position = j;
                    }
                }
                mAdapter.notifyItemChanged(position);
            }
        }, 2000);

    }

    /**
     * 选择图片或者视频
     */
    public void selectVideoOrPhoto(int param) {
        // requestEach reports each permission on its own. A granted one opens the picker chosen by
        // param (1 for images, 2 for video), and a denied one is only logged.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.getGranted()) {
                            if (param == 1) {
                                addImage();
                            } else if (param == 2) {
                                addVideo();
                            }
                            Log.d(TAG, permission.getName() + " is granted.");
                        } else if (permission.getShouldShowRequestPermissionRationale()) {
                            Log.d(TAG, permission.getName() + " is denied. More info should be provided.");
                        } else {
                            Log.d(TAG, permission.getName() + " is denied.");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 carries picked images and 1 carries picked videos, and each returned item
        // becomes its own message. A cancelled picker fails the RESULT_OK check and sends nothing.
        if(requestCode == 9 && resultCode == RESULT_OK){
            List<MediaEntity> mList = Phoenix.result(data);
            for (MediaEntity path : mList) {
                sendImageMessage(path);
            }
        }else if(requestCode == 1 && resultCode == RESULT_OK){
            List<MediaEntity> mList = Phoenix.result(data);
            for (MediaEntity path : mList) {
                sendVedioMessage(path);
            }
        }
    }

    /**
     * @param activity 选择图片或视频的弹窗
     */
    public void createPickImageDialogsqiye(Activity activity) {
        // Bottom dialog offering video (btn_pick_photo), images (btn_take_photo) or cancel; each
        // choice starts the permission request and then dismisses the dialog.
        final Dialog imgChooseDialog = new Dialog(activity, R.style.dialog_bottom_full);
        imgChooseDialog.setCanceledOnTouchOutside(true);
        imgChooseDialog.setCancelable(true);
        Window window = imgChooseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View v = View.inflate(activity, R.layout.dialog_land_live_meiti, null);
        RelativeLayout btnPickPhoto = v.findViewById(R.id.btn_pick_photo);
        RelativeLayout btnCancel = v.findViewById(R.id.btn_cancel);
        RelativeLayout btnPickPhotoOne = v.findViewById(R.id.btn_take_photo);

        // 视频
        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVideoOrPhoto(2);
                imgChooseDialog.dismiss();
            }
        });
        //图片
        btnPickPhotoOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectVideoOrPhoto(1);
                imgChooseDialog.dismiss();
            }
        });
        // 取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgChooseDialog.dismiss();
            }
        });
        window.setContentView(v);
        // Sets the layout after the content view so the dialog spans the full width along the
        // bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imgChooseDialog.show();
    }

    /**
     * 横竖屏切换
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the toolbar and keyboard, switches to immersive full screen on API 19
        // and above, and refits the video to the whole screen. Portrait restores the toolbar and
        // system bars and refits the video to the 600-pixel box.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //执行横屏代码
            isLand = true;
            commonToolbar.setVisibility(View.GONE);
            hideSoftInput();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            LandVideoSize();
        } else {
            //执行竖屏代码
            isLand = false;
            commonToolbar.setVisibility(View.VISIBLE);
            // 显示
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            portVideoSize();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mVideoView != null) {
            // Pauses playback whenever the screen leaves the foreground.
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Stops playback after the base teardown, so the player is not left running once the
            // screen is gone.
            mVideoView.stopPlayback();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In landscape, back does not close the screen: it requests portrait, resets
                // relativeIsshow to 200 dp high, dismisses the controller's popup and refits the
                // video. Returning true consumes the key in both cases.
                if (isLand) {
                    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 200.0f));
                    relativeIsshow.setLayoutParams(layoutParams);
                    mediaController.getPopupWindow().dismiss();
                    portVideoSize();
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 横屏模式下视频的居中显示
     */
    public void LandVideoSize() {
        // The same fit as portVideoSize, but against the full screen. Example: a 2340x1080 screen
        // and a 1280x720 stream give a ratio of max(0.547, 0.667) = 0.667, so the view becomes
        // 1920x1080 with leftMargin = 1170 - 960 = 210.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mSurfaceWidth = outMetrics.widthPixels;
        mSurfaceHeight = outMetrics.heightPixels;

        float ratio = Math.max((float) initWidth / (float) mSurfaceWidth, (float) initHeight / (float) mSurfaceHeight);
        endwidthSize = (int) Math.ceil((float) initWidth / ratio);
        endheightSize = (int) Math.ceil((float) initHeight / ratio);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                endwidthSize, endheightSize);
        layoutParams.leftMargin = (outMetrics.widthPixels / 2 - endwidthSize / 2);
        mVideoView.setLayoutParams(layoutParams);
    }

    @Override
    public void initDataAfter() {
        // Configures the player, builds the MediaController around the portrait layout and the
        // toolbar, registers every callback and only then sets the path.
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);

        // mIsLiveStreaming feeds both this option and the controller's constructor flags, so the
        // two agree.
        options.setInteger("live-streaming", mIsLiveStreaming ? 1 : 0);
        options.setInteger("mediacodec", 2);

        boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
        // A true disable-log intent extra sets the log-level option to 5; otherwise it is 0.
        options.setInteger("log-level", disableLog ? 5 : 0);
        mVideoView.setAVOptions(options);

        mediaController = new MediaController(this, !mIsLiveStreaming, mIsLiveStreaming, false);


        mediaController.setAnchorView(relativePortrait);
        mediaController.setViwe(relativeIsshow);
        // Orientation switches made through the controller refit the video with the matching
        // sizing method.
        mediaController.setOnIsLandOrPortListener(new MediaController.OnIsLandOrPortListener() {
            @Override
            public void OLand() {
                LandVideoSize();
            }

            @Override
            public void OnPort() {
                portVideoSize();
            }
        });
        // Pause shows the center play button again, and play hides it along with the cover image,
        // the same as the center button's own tap case.
        mediaController.setOnIsPuseOrPlayListener(new MediaController.OnIsPuseOrPlayListener() {
            @Override
            public void OnPuse() {
                imgPuaseCenterPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void OnPlay() {
                imgPuaseCenterPlay.setVisibility(View.GONE);
                imageFengmian.setVisibility(View.GONE);
            }
        });
        mediaController.setViwetoobal(commonToolbar);
        mVideoView.setMediaController(mediaController); // 播放控制器
        mVideoView.setOnInfoListener(mOnInfoListener); // 播放信息
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener); // 视频的宽，高
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener); // 缓冲进度
        mVideoView.setOnCompletionListener(mOnCompletionListener); // 视频播放完成
        mVideoView.setOnErrorListener(mOnErrorListener);  // 视频加载失败
        mVideoView.setOnPreparedListener(mOnPreparedListener); // 准备好播放视频
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener); // 拖动完成
        mVideoView.setDisplayAspectRatio(2); //窗口显示模式
        mVideoView.setVideoPath(videoPath);
    }

    @Override
    public void onRefresh() {
        // Stops the refresh spinner at once; pulling down loads nothing new.
        mSwipeRefresh.setRefreshing(false);
    }
}
