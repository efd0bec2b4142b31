package com.altebex.main.activity.moduler.course.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.NetworkUtil;
import com.altebex.main.activity.Utils.ScreenUtils;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.manager.ConstantManager;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.db.CourseSectionDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;
import com.altebex.main.activity.moduler.cache.ui.callback.LogDownloadListener;
import com.altebex.main.activity.moduler.course.View.CustomExpandableListView;
import com.altebex.main.activity.moduler.course.View.MyEvevtbusMessage;
import com.altebex.main.activity.moduler.course.View.ShowChangeLayout;
import com.altebex.main.activity.moduler.course.View.VideoGestureRelativeLayout;
import com.altebex.main.activity.moduler.course.adapter.CourseListAdapterHeng;
import com.altebex.main.activity.moduler.course.adapter.CourseViewPagerAdapter;
import com.altebex.main.activity.moduler.course.adapter.ExpandCourseAdapterHeng;
import com.altebex.main.activity.moduler.course.fragment.DirectoryListFragment;
import com.altebex.main.activity.moduler.course.fragment.EvaluateFragment;
import com.altebex.main.activity.moduler.course.fragment.RecordFragment;
import com.altebex.main.activity.moduler.course.fragment.SeatWorkFragment;
import com.altebex.main.activity.moduler.course.lister.ICourseDetails;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.moduler.course.model.WatchUpBean;
import com.altebex.main.activity.moduler.course.p.CourseDetailsPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.pay.PayAfterBean;
import com.altebex.main.activity.moduler.mine.pay.PayResultIntBean;
import com.altebex.main.activity.moduler.mine.pay.csPayWXBean;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoursePlayerActivity extends BaseActivity<CourseDetailsPresenter> implements ICourseDetails, VideoGestureRelativeLayout.VideoGestureListener, DirectoryListFragment.onDataIsAllSelectedListener {
    /**
     * Render surface for the player. mCallback, registered in initView, gives its holder to the
     * player when the surface is created and detaches it when the surface is destroyed; setFull,
     * setVertical and onConfigurationChanged resize it.
     */
    @BindView(R.id.m_surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_suoping)
    ImageView imgSuoping;
    @BindView(R.id.img_uitil)
    ImageView imgUitil;
    @BindView(R.id.img_list)
    ImageView imgList;
    /**
     * Playback position bar. initView fixes its max at 100, so progress is a percentage: the
     * progress handler writes max * position / duration, and SeekBarChangeEvent maps a dragged
     * value back to milliseconds.
     */
    @BindView(R.id.sb_course_video)
    SeekBar sbCourseVideo;
    @BindView(R.id.img_pause_video)
    ImageView imgPauseVideo;
    @BindView(R.id.iv_full_screen)
    RelativeLayout ivFullScreen;
    /**
     * Shows the total length as "/mm:ss"; it is refreshed on prepare, on rendering start and after
     * each seek.
     */
    @BindView(R.id.te_duration)
    TextView teDuration;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.te_course_title)
    TextView te_course_title;
    @BindView(R.id.relative_all)
    RelativeLayout relativeAll;
    @BindView(R.id.te_fanhui)
    TextView teFanhui;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_course_video_title)
    public TabLayout tabLayout;
    @BindView(R.id.vp_course_video)
    ViewPager mViewPager;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.icon_backplay)
    ImageView iconBackplay;
    @BindView(R.id.rl_backupplay)
    public RelativeLayout rlBackupplay;
    /**
     * Gesture area over the video that reports swipes and taps to this activity; it is 204 dp high
     * in portrait and fills the screen in full-screen mode.
     */
    @BindView(R.id.rl_allgetstory)
    VideoGestureRelativeLayout rl_allgetstory;
    /**
     * Overlay that shows the swipe-seek step count and target time while a horizontal gesture
     * runs.
     */
    @BindView(R.id.rl_getstory)
    ShowChangeLayout rl_getstory;
    /**
     * Shows the elapsed position as mm:ss, updated by the progress handler each second and after
     * seeks.
     */
    @BindView(R.id.te_currenttime)
    TextView teCurrenttime;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.img_nobuy)
    ImageView imgNobuy;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;
    @BindView(R.id.rl_nobuy)
    RelativeLayout rlNobuy;
    @BindView(R.id.progress_course)
    ProgressBar progressCourse;
    @BindView(R.id.img_selectcheck)
    ImageView imgSelectcheck;
    @BindView(R.id.te_selectall)
    TextView teSelectall;
    @BindView(R.id.te_save_ok)
    TextView teSaveOk;
    /**
     * Bottom bar used only in cache-selection mode; setBottomLineVisorGone shows it in place of
     * the tab strip.
     */
    @BindView(R.id.line_bottom)
    public RelativeLayout lineBottom;
    @BindView(R.id.te_cache)
    TextView teCache;
    @BindView(R.id.img_bofang_heng)
    ImageView imgBofangHeng;
    /**
     * Center play button shown before the first part is chosen. While it is visible, the auto-hide
     * handler and tap toggles leave the top bar on screen.
     */
    @BindView(R.id.img_center_play)
    public ImageView imgCenterPlay;
    @BindView(R.id.relative_cachestate)
    RelativeLayout relativeCachestate;
    @BindView(R.id.img_courseurl)
    ImageView imgCourseurl;
    @BindView(R.id.linear_heng_right)
    LinearLayout linearHengRight;
    @BindView(R.id.img_liangdu)
    ImageView imgLiangdu;
    @BindView(R.id.seekbar_ld)
    SeekBar seekbarLd;
    @BindView(R.id.img_ldfoot)
    ImageView imgLdfoot;
    @BindView(R.id.img_yinl)
    ImageView imgYinl;
    @BindView(R.id.seekbar_yin)
    SeekBar seekbarYin;
    @BindView(R.id.img_yinlfoot)
    ImageView imgYinlfoot;
    @BindView(R.id.tv_cachee)
    TextView tvCachee;
    @BindView(R.id.icon_cachestate)
    ImageView iconCachestate;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Loading overlay shown while a part is being prepared or a seek is pending; rendering start,
     * seek completion and errors hide it.
     */
    @BindView(R.id.linearloding)
    LinearLayout linearloding;
    @BindView(R.id.tv_black)
    RelativeLayout tvBlack;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    @BindView(R.id.tv_blackBuy)
    RelativeLayout tvBlackBuy;
    @BindView(R.id.view_alpha)
    View viewAlpha;
    @BindView(R.id.view_alphaheng)
    View viewAlphaheng;
    /**
     * Four speed buttons: tv_one sets 1.0x, tv_od 1.25x, tv_odd 1.5x and tv_two 2.0x. Each click
     * swaps all four icons, so only the chosen speed is highlighted.
     */
    @BindView(R.id.tv_one)
    ImageView tvOne;
    @BindView(R.id.tv_two)
    ImageView tvTwo;
    @BindView(R.id.tv_od)
    ImageView tvOd;
    @BindView(R.id.tv_odd)
    ImageView tvOdd;
    @BindView(R.id.relative_fine)
    RelativeLayout relativeFine;
    @BindView(R.id.relative_finebot)
    RelativeLayout relativeFinebot;
    /**
     * Settings panel for speed, brightness, volume and downloading the current part; back presses
     * close it before anything else.
     */
    @BindView(R.id.relative_kui)
    RelativeLayout relativeKui;
    /**
     * Directory panel used in full-screen mode; it hosts either the flat part list or the
     * expandable chapter list.
     */
    @BindView(R.id.relative_list)
    RelativeLayout relativeList;
    @BindView(R.id.te_weizhi)
    TextView teWeizhi;

    /**
     * Audio service used by the volume bar; img_uitil creates it again if it is still null.
     */
    private AudioManager mAudioManager;
    int screenWidth, screenHeigh;
    @BindView(R.id.lv_course_directory)
    ListView lvCourseDirectory;
    @BindView(R.id.elv_course_directory)
    CustomExpandableListView elvCourseDirectory;
    /**
     * Single player instance created in initView and released in onDestroy. Every part, local or
     * streamed, is loaded into it by setting a new data source and calling prepare.
     */
    AliPlayer mPlayer;
    /**
     * Course id sent in detail requests and watch records; the tiItemid extra replaces the
     * courseId extra when present.
     */
    private int courseId = 0;
    private int courid;
    /**
     * Largest music-stream volume, used as the volume bar's max so that one bar step equals one
     * volume step.
     */
    private int maxVolume = 0;
    private int oldVolume = 0;
    /**
     * Swipe-seek state: newProgress is the 0 to 100 step count of the current swipe, oldProgress
     * its starting value, and oldPosition the millisecond position captured in onDown.
     */
    private int newProgress = 0;
    private int oldProgress = 0;
    private int oldPosition = 0;
    private BrightnessHelper mBrightnessHelper;
    /**
     * Window brightness from 0 to 1, or -1 while the window follows the system setting.
     */
    private float brightness = 1f;
    private Window mWindow;
    private WindowManager.LayoutParams mLayoutParams;
    private CourseListAdapterHeng courseListAdapter1;// 适配器
    /**
     * Indexes of the playing part: productposition is the part index within its chapter or flat
     * list, productgroupposition the chapter index. Auto-advance, getBean and the settings panel
     * use them to find the part in the shared lists.
     */
    private int productposition;
    private int productgroupposition;
    private List<String> title = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * isDBHAVE records that the part is marked as downloaded; isHavesuccess that its local file
     * exists and was already loaded, which keeps setPlayCourse from also streaming it.
     */
    private boolean isDBHAVE = false;
    private boolean isHavesuccess = false;
    /**
     * Id of the part whose rendering last started: 0 before anything has played, -1 after the last
     * part of a course finished. setPlayCourse compares it with the new part id to choose between
     * first play, same part and switching.
     */
    private int lastvedioid = 0;
    private int positioncur;
    /**
     * True while in landscape full screen; setFull sets it, setVertical clears it, and many
     * handlers branch on it.
     */
    private boolean isfull = false;
    /**
     * Set once play was started from the center button or the first part; after that, taps on
     * relative_all toggle the control bars.
     */
    private boolean isCenterPlay = false;
    private DirectoryListFragment directoryFragment;
    /**
     * Hides the control bars 3,000 ms after the last interaction. Callers remove pending message 0
     * before sending a new one, so only one countdown runs at a time.
     */
    private mDissmisshandler mDismissHandler = new mDissmisshandler(CoursePlayerActivity.this);
    //定时器，实现进度条随着视频播放自动变化
    private Timer mTimer;
    private boolean issuoping = false;
    // 更新进度条
    private myHandler handleProgress = new myHandler(CoursePlayerActivity.this);
    /**
     * Last progress value written to the seek bar, in 0 to 100 steps.
     */
    private int sspos = 0;
    /**
     * Path of a cached file passed in the intent. When it is non-empty, onCompletion does not move
     * on to the next part and videooverover keeps full screen.
     */
    private String path;
    /**
     * Network URL of the current part; surfaceCreated and startPlay percent-encode it before
     * loading.
     */
    private String courseurl;
    /**
     * Tap toggle: true means the next single tap shows the controls, false that it hides them.
     */
    private boolean isclick = true;
    /**
     * True once playback was prepared or a seek finished. When false, releasing the seek bar loads
     * and prepares the source again before seeking.
     */
    private boolean isstart = false;
    /**
     * Screen lock: while true, swipe seeking is ignored and the seek bar is disabled.
     */
    private boolean islock = false;
    //是否销毁
    private boolean des = false;
    /**
     * isPlaying mirrors the player's started state; isshow is true while cache-selection mode is
     * on.
     */
    private boolean isNet;
    private boolean isPlaying;
    private boolean isshow;
    private int whTaskItemId = 0;
    /**
     * Watch type sent in records and detail requests; it starts at 2 and is replaced by the renwu
     * extra when that is not -1.
     */
    private int watchType = 2;
    /**
     * Source reloaded when the seek bar is released before playback started: the current part URL,
     * or the cached path or file URL from the intent.
     */
    String seekbarUrl = "";
    /**
     * Marks that the screen is closing after a watch record; onError and onaddSuccess finish the
     * activity when it is set.
     */
    private boolean isfinish = false;
    /**
     * Media kind of the current part: 1 is video, 2 is audio, and audio shows the course cover
     * instead of video frames.
     */
    private int partFormat;
    /**
     * Used only as a clock and never added to a layout: its base is reset to elapsedRealtime when
     * a watch session starts, and (elapsedRealtime - base) / 1000 gives the session seconds sent
     * as total time. A base 95,000 ms in the past gives 95.
     */
    private Chronometer chronometer;
    /**
     * False until the tabs are built; later course-detail responses then only refresh the
     * directory.
     */
    private boolean isfirstCourseData = false;
    /**
     * Set after the seek bar reloads the source, so onPrepared skips its resume-at-saved-time
     * logic; setPlayCourse clears it when switching parts.
     */
    private boolean ispreper = false;
    private int tiId = 0;
    private int taskId = 0;
    /**
     * renwu is the task type extra, -1 when absent; videotype is the videoType extra, where 2
     * shows the cover and 1 hides it.
     */
    private int renwu, videotype;
    /**
     * Set when the last part of the course finished; onPrepared then skips its automatic seek and
     * start.
     */
    private boolean isLastreStart = false;
    /**
     * 1 when the intent plays a cached file; together with documentid 1 it turns on looping, full
     * screen and the reduced control set.
     */
    private int cachePlay;
    private String coursepath;
    private List<CourseDBBean> listInFoBean = new ArrayList<>();
    private String cacheCourseId;
    private String cacheSectionId;
    private String sectionName;
    /**
     * listChoose feeds the download queue: getBean fills it with the current part and
     * addDownLoadList starts one task per entry.
     */
    List<DownloadTask> values = new ArrayList<>();
    public List<DownLoadChildBean> listChoose = new ArrayList<>();
    List<DownloadTask> totalTask;
    private boolean isOkSDPression = true;
    private String courseImage;
    /**
     * Download tasks of the current user still in progress, counted by getTaskNum; with the
     * selected count it is held under a limit of 20.
     */
    int tempCaching;
    /**
     * Number of parts selected in cache mode, taken from MyEvevtbusMessage events.
     */
    private int tasknum = 0;
    /**
     * Id of the current part used in watch records; upData, upDataend and upDataenddocu return
     * without sending when it is 0.
     */
    private int coursepartid = 0;
    /**
     * Seconds already watched according to the course data, sent with the start record of a part.
     */
    private int curWatchTime;
    /**
     * 1 when the intent opens a document view; such views are timed from getIntentData and
     * reported with upDataenddocu.
     */
    private int documentid;
    private int filetype;
    /**
     * Count of 20-second ticks since the current session began; the periodic record sends countNum
     * * 20 as total time, so the third tick sends 60.
     */
    private int countNum = 1;
    /**
     * Order number from the last order response, polled by checkOrder after a success event.
     */
    private String payLocalNum;
    /**
     * isBuy and CM_SellPrice come from the intent and decide the buy overlay until the course
     * details arrive.
     */
    int isBuy = 1;
    int CM_SellPrice = 0;
    public boolean isBuyShow = false;
    private boolean isbackToFront = false; //从后台回到前台时为 true
    /**
     * True from initView until the first onStart, so that first start is not treated as a return
     * from the background.
     */
    private boolean isgoInitView = false;
    /**
     * Document id from the FiId extra, used as the part id in document records.
     */
    private int fiId;
    /**
     * Saved watch position in seconds for the part being loaded; onPrepared seeks there.
     */
    private int watchTime1;
    /**
     * Set when an end record was already sent on the way out, so onStop does not send another.
     */
    private boolean isfinished = false;
    /**
     * Last frame captured by the snapshot listener, shown as a still cover while paused.
     */
    private Bitmap bitmapsnap;
    /**
     * Target position in milliseconds of the current swipe seek, shown in the overlay.
     */
    private int jintui;
    /**
     * Count of onStart calls minus onStop calls; 0 means the screen is treated as in the
     * background.
     */
    private int mFinalCount;
    /**
     * Single-thread scheduler that polls the order status; the buy tap creates it, and a paid
     * result or onDestroy shuts it down.
     */
    private ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;


    /**
     * Toggles the status bar. With enable true the window's FLAG_FULLSCREEN and LAYOUT_NO_LIMITS
     * flags are cleared, with false they are set; both branches then lay content behind
     * transparent system bars and, in full-screen mode, apply the immersive flags again so the
     * bars stay hidden.
     */
    @SuppressLint("NewApi")
    private void fullscreen(boolean enable) {
        if (!enable) {
            WindowManager.LayoutParams params =
                    getWindow().getAttributes();
            // FLAG_FULLSCREEN set through the attributes hides the status bar; the other branch
            // clears it to bring the bar back.
            params.flags |=
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (isfull) {
                // Versions between Honeycomb and KitKat lack immersive mode and get a plain decor
                // visibility call; KitKat and later use sticky immersive flags, which let a swipe
                // reveal the bars for a moment.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.GONE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //for new api versions.
                    View decorView = getWindow().getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        } else {
            WindowManager.LayoutParams params =
                    getWindow().getAttributes();
            // The inverted mask removes only FLAG_FULLSCREEN and keeps every other window flag.
            params.flags &=
                    (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (isfull) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
                    View v = this.getWindow().getDecorView();
                    v.setSystemUiVisibility(View.GONE);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //for new api versions.
                    View decorView = getWindow().getDecorView();
                    int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        }
    }

    /**
     * Callback from the directory fragment after its selection changes; it sets the select-all
     * control's text, icon and isSelectAll, the value the next select-all tap passes back to the
     * fragment.
     */
    @Override
    public void onDataSelected(boolean isAllSelected) {
        // 子fragment中的数据全选
        if (isAllSelected) {
            directoryFragment.setShowSaveCheck(true);
            teSelectall.setText("全选");
            imgSelectcheck.setImageResource(R.mipmap.huancun_kexuan);
            isSelectAll = true;
        } else {
            directoryFragment.setShowSaveCheck(false);
            teSelectall.setText("取消全选");
            imgSelectcheck.setImageResource(R.mipmap.huancun_yixuan);
            isSelectAll = false;
        }
    }

    /**
     * Broadcast action sent by initDataAfter when a cached part's file is missing.
     */
    public static final String ACTION_DELETE_SECTION = "delete_section";
    /**
     * Shared select-all toggle: true while the control offers to select everything. A tap passes
     * it to the fragment and then flips it.
     */
    public static boolean isSelectAll = true;

    /**
     * Latest course details, set in onCourseSuccess. It is static, and many methods dereference it
     * directly, so they expect a details response to have arrived.
     */
    public static CourseDetalisBean chapterpartListBeans;
    /**
     * Static copy of whether cache-selection mode is showing, written by setBottomLineVisorGone.
     */
    public static boolean bottomIsShow;

    /**
     * Builds the four tabs in fixed order, directory, introduction, comments and record, each with
     * its own argument bundle. Index 0 must stay the directory, because cache mode jumps to item 0
     * and directoryFragment is kept for later calls.
     */
    public void setTabLayoutOrViewPager() {
        fragmentList.clear();
        title.clear();
        // Set first, so later detail responses only refresh the directory instead of rebuilding
        // the tabs.
        isfirstCourseData = true;
        //给Tabs设置标题
        title.add("课程目录");//tag = 0
        title.add("课程介绍");//tag = 1
        title.add("课程评论");//tag = 2
        title.add("课程记录");//tag = 3
        for (int i = 0; i < title.size(); i++) {
            Bundle bundle = null;
            switch (i) {
                case 0:
                    //添加Fragment到集合中
                    directoryFragment = new DirectoryListFragment();
                    bundle = new Bundle();
                    // The directory gets the course id, name, task type and chapter flag from the
                    // details, while the other tabs take courseId from the intent.
                    bundle.putInt("courseId", chapterpartListBeans.getResult().getId());
                    bundle.putString("courseName", chapterpartListBeans.getResult().getClassname());
                    bundle.putString("ID", chapterpartListBeans.getResult().getId() + "");
                    bundle.putInt("renwu", renwu);
                    bundle.putBoolean("isChapter", chapterpartListBeans.getResult().isIschapter());
                    directoryFragment.setArguments(bundle);
                    if (!directoryFragment.isAdded()) {
                        fragmentList.add(directoryFragment);
                    }
                    break;
                case 1:
                    SeatWorkFragment seatWorkFragment = new SeatWorkFragment();
                    bundle = new Bundle();
                    bundle.putInt("courseid", courseId);
                    bundle.putInt("ceType", chapterpartListBeans.getResult().getCeType());
                    bundle.putString("teacherDescription", chapterpartListBeans.getResult().getTeacherDescription());
                    bundle.putString("classdescription", chapterpartListBeans.getResult().getCourseDescHtml());
                    seatWorkFragment.setArguments(bundle);
                    if (!seatWorkFragment.isAdded()) {
                        fragmentList.add(seatWorkFragment);
                    }
                    break;
                case 2:
                    EvaluateFragment evaluateFragment = new EvaluateFragment();
                    bundle = new Bundle();
                    bundle.putInt("courseid", courseId);
                    bundle.putInt("asd", 1);
                    bundle.putInt("aaa", courseId);
                    bundle.putString("zzz", "zzz");
                    evaluateFragment.setArguments(bundle);
                    if (!evaluateFragment.isAdded()) {
                        fragmentList.add(evaluateFragment);
                    }
                    break;
                case 3:
                    RecordFragment recordFragment = new RecordFragment();
                    Bundle bundlerecord = new Bundle();
                    bundlerecord.putInt("qwe", courseId);
                    recordFragment.setArguments(bundlerecord);
                    if (!recordFragment.isAdded()) {
                        fragmentList.add(recordFragment);
                    }
                    break;
            }
        }
        // A new adapter replaces the pager's fragments on each call, and setupWithViewPager then
        // creates one tab per title.
        CourseViewPagerAdapter adapter = new CourseViewPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Presenter used for the course-detail, order and order-check requests; their results arrive
     * through the overridden callbacks such as onCourseSuccess and onCheckOrderSuccess.
     */
    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the onClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * The surface lifecycle drives playback: a new surface attaches the player, loads the current
     * source and registers all player listeners, and a destroyed surface pauses and detaches.
     */
    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Redraws the current frame so a resized surface does not keep a stale image.
            mPlayer.redraw();
            if (isfull) {
                holder.addCallback(this);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The display is set before prepare so the first frame has somewhere to draw.
            mPlayer.setDisplay(holder);
            // Cached files and document views loop; onInfo pauses at the start of each loop, so
            // they stop on the first frame instead of replaying.
            if (cachePlay == 1 || documentid == 1) {
                mPlayer.setLoop(true);
            } else {
                mPlayer.setLoop(false);
            }
            // The streamed URL takes precedence over a local path; with neither set nothing is
            // loaded until setPlayCourse picks a part.
            if (courseurl != null && !courseurl.equals("")) {
                URLEncoder.encode(courseurl.substring(courseurl.lastIndexOf("/")));
                String encodedUrl = encodeUrl(courseurl);
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(encodedUrl);
                mPlayer.setDataSource(urlSource);
                mPlayer.prepare();
            } else if (coursepath != null && !coursepath.equals("")) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(coursepath);
                mPlayer.setDataSource(urlSource);
                mPlayer.prepare();
            }
            // Keeps the latest captured frame, taken on pause and on completion, for use as a
            // still cover.
            mPlayer.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
                @Override
                public void onSnapShot(Bitmap bitmap, int i, int i1) {
                    bitmapsnap = bitmap;
                }
            });
            mPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    // isPlaying is true only while the player reports started; every other state
                    // clears it. Timer ticks, pause toggling and report decisions all read this
                    // flag.
                    if (newState == IPlayer.started) {
                        isPlaying = true;
                    } else if (newState == IPlayer.paused) {
                        isPlaying = false;
                    } else {
                        isPlaying = false;
                    }
                }
            });
            // Three cases: after a return from the background playback resumes at the last
            // reported position; after a seek-bar reload nothing happens here; otherwise the
            // progress timer starts and playback resumes at the saved watch time.
            mPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                    if (isbackToFront) {
                        if (mPlayer != null) {
                            // getCurrentPosition still holds the millisecond position reported
                            // before the screen went to the background.
                            int currentPosition = getCurrentPosition;
                            mPlayer.seekTo(currentPosition);
                            mPlayer.start();
                        }
                    } else {
                        if (!ispreper) {
                            if (mPlayer != null) {
                                isstart = true;
                                long totalTime = mPlayer.getDuration();
                                String timeFormatter = timeParse(totalTime);
                                if (teDuration != null) {
                                    teDuration.setText("/" + timeFormatter);
                                }
                                // A cancelled Timer cannot schedule again, so the old one is
                                // cancelled and a fresh one ticks every 1,000 ms.
                                cancleTimer(mTimer);
                                mTimer = new Timer();
                                mTimer.schedule(new JinduTimerTask(), 0, 1000);
                                // After the course's last part ended nothing starts automatically
                                // here.
                                if (!isLastreStart) {
                                    // Resume from the saved second count; 0 starts from the
                                    // beginning.
                                    if (watchTime1 > 0) {
                                        int videototaltimes = (int) (mPlayer.getDuration() / 1000);
                                        // A saved time at or past the end resumes 5 s before the
                                        // end. For a 300,000 ms part with watchTime1 300 it seeks
                                        // to 295,000 ms and the bar shows 100 * 295,000 / 300,000
                                        // = 98.
                                        if (watchTime1 >= videototaltimes) {
                                            long msec = videototaltimes * 1000 - 5 * 1000;
                                            mPlayer.seekTo((int) msec);
                                            if (sbCourseVideo != null) {
                                                int posistion = (int) mPlayer.getDuration();
                                                //视频移动到了最后
                                                if (msec < posistion) {
                                                    long pos = sbCourseVideo.getMax() * (int) msec
                                                            / posistion;
                                                    sspos = (int) pos;
                                                    sbCourseVideo.setProgress(sspos);
                                                    mPlayer.start();
                                                }
                                            }
                                        } else {
                                            // Seconds to milliseconds: watchTime1 120 seeks to
                                            // 120,000 ms, which on a 300,000 ms part puts the bar
                                            // at 40.
                                            long msec = watchTime1 * 1000;
                                            mPlayer.seekTo((int) msec);
                                            mPlayer.start();
                                            int posistion = (int) mPlayer.getDuration();
                                            if (sbCourseVideo != null) {
                                                if (sbCourseVideo.getMax() * (int) msec != 0
                                                        || posistion != 0) {
                                                    long pos = sbCourseVideo.getMax() * (int) msec
                                                            / posistion;
                                                    sspos = (int) pos;
                                                    sbCourseVideo.setProgress(sspos);
                                                }
                                            }
                                        }
                                        // The loading overlay stays up until the seek finishes and
                                        // onSeekComplete hides it.
                                        if (linearloding != null) {
                                            linearloding.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mPlayer.start();
                                    }
                                }

                            }
                        }

                    }
                }
            });

            // On completion the last frame is captured, course details are requested again to
            // refresh watch data, and for streamed courses playback moves on to the next part or
            // ends the course.
            mPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                @Override
                public void onCompletion() {
                    mPlayer.snapshot();
                    // The new details reach onCourseSuccess, which updates the buy state and tells
                    // the directory to refresh.
                    if (courseId > 0) {
                        mPresenter.getCourseDetails(courseId, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), watchType, tiId);
                    }
                    if (cachePlay == 1 || documentid == 1) {
                        isstart = false;
                        int totalTime = (int) mPlayer.getDuration();
                        String timeFormatter = timeParse(totalTime);
                        parseTime(timeFormatter);
                    } else {
                        if (mPlayer != null && isPlaying) {
                            int duration = (int) mPlayer.getDuration();
                            String timeFormatter = timeParse(duration);
                            parseTime(timeFormatter);
                        }

                    }
                    //path 不为空时为缓存或本地视频，不自动播放下一节
                    if (path == null || path.equals("")) {
                        if (chapterpartListBeans != null) {
                            // Chapter courses advance within the chapter, then to the first part
                            // of the next chapter that has parts; flat courses advance through
                            // their single list.
                            if (chapterpartListBeans.getResult().isIschapter()) {
                                List<CourseDetalisBean.ResultBean.ChapterpartListBean> chapterpartList = chapterpartListBeans.getResult().getChapterpartList();
                                // The chapter index equals the chapter count only when it is past
                                // the last chapter, so the course ends here.
                                if ((productgroupposition) == chapterpartList.size()) {
                                    // Ending the course: controls reset, lastvedioid becomes -1
                                    // and isLastreStart blocks auto-start, the 20-second records
                                    // stop, and an end record carries the session seconds from the
                                    // chronometer.
                                    videooverover();
                                    lastvedioid = -1;
                                    isLastreStart = true;
                                    ToastUtils.showToast(mContext, "没有更多了");
                                    isstart = false;
                                    int curreposition = getCurrentPosition;
                                    String timeFormatter = timeParse(curreposition);
                                    int seconds = (int) parseTime(timeFormatter);
                                    handler.removeCallbacks(runnable);
                                    if (chronometer != null) {
                                        //停止计时器
                                        chronometer.stop();
                                        int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                                        upDataend(times, seconds, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                                    }
                                } else {
                                    videoover();
                                    //当前章的最后一节播放结束
                                    if ((productposition + 1) == chapterpartList.get(productgroupposition).getChildren().size()) {
                                        int nextGroup = productgroupposition + 1;
                                        // 视频播放完得到下一个章节的一节换成播放视频
                                        if (nextGroup <= chapterpartList.size()) {
                                            // 跳过没有小节的章节
                                            while (nextGroup < chapterpartList.size() && chapterpartList.get(nextGroup).getChildren().size() <= 0) {
                                                nextGroup++;
                                            }
                                            // Reaching the chapter count means no later chapter
                                            // has parts, so the course ends.
                                            if (nextGroup == chapterpartList.size()) {
                                                videooverover();
                                                isLastreStart = true;
                                                lastvedioid = -1;
                                                ToastUtils.showToast(mContext, "没有更多了");
                                                isstart = false;
                                                handler.removeCallbacks(runnable);
                                                int curreposition = getCurrentPosition;
                                                String timeFormatter = timeParse(curreposition);
                                                int seconds = (int) parseTime(timeFormatter);
                                                if (chronometer != null) {
                                                    //停止计时器
                                                    chronometer.stop();
                                                    int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                                                    upDataend(times, seconds, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                                                }
                                            } else {
                                                videoover();
                                                // Moves the highlight from the finished part to the
                                                // next one before playing it, then refreshes the
                                                // directory fragment's shared adapter.
                                                chapterpartList.get(productgroupposition).getChildren().get(productposition).setGroupCheck(false);
                                                String url = chapterpartList.get(nextGroup).getChildren().get(0).getUrl();
                                                chapterpartList.get(nextGroup).getChildren().get(0).getIsfree();
                                                int partid = chapterpartList.get(nextGroup).getChildren().get(0).getId();
                                                int watchTime = chapterpartList.get(nextGroup).getChildren().get(0).getWatchTime();
                                                chapterpartList.get(nextGroup).getChildren().get(0).setGroupCheck(true);
                                                String name = chapterpartList.get(nextGroup).getChildren().get(0).getName();
                                                int partFormat = chapterpartList.get(nextGroup).getChildren().get(0).getPartFormat();
                                                // setPlayCourse closes the finished part's record
                                                // and loads the new part.
                                                setPlayCourse(url, nextGroup, 0, partid, name, partFormat, watchTime);
                                                DirectoryListFragment.expAdapter1.notifyDataSetChanged();
                                            }
                                        }
                                    } else {
                                        // Another part remains in the same chapter, so the next
                                        // part index plays.
                                        videoover();
                                        chapterpartList.get(productgroupposition).getChildren().get(productposition).setGroupCheck(false);
                                        String url = chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).getUrl();
                                        chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).getIsfree();
                                        int partid = chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).getId();
                                        int watchTime = chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).getWatchTime();
                                        chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).setGroupCheck(true);
                                        String name = chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).getName();
                                        int partFormat = chapterpartList.get(productgroupposition).getChildren().get(productposition + 1).getPartFormat();
                                        setPlayCourse(url, productgroupposition, productposition + 1, partid, name, partFormat, watchTime);
                                        DirectoryListFragment.expAdapter1.notifyDataSetChanged();
                                    }
                                }

                            } else {
                                List<CourseDetalisBean.ResultBean.ChapterpartListBean> chapterpartList = chapterpartListBeans.getResult().getChapterpartList();
                                // In a flat course the last index of the list ends the course.
                                if ((productposition + 1) == chapterpartList.size()) {
                                    //播放到最后一节
                                    videooverover();
                                    isLastreStart = true;
                                    lastvedioid = -1;
                                    ToastUtils.showToast(mContext, "没有更多了");
                                    isstart = false;
                                    handler.removeCallbacks(runnable);
                                    int curreposition = getCurrentPosition;
                                    String timeFormatter = timeParse(curreposition);
                                    int seconds = (int) parseTime(timeFormatter);
                                    if (chronometer != null) {
                                        //停止计时器
                                        chronometer.stop();
                                        int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                                        upDataend(times, seconds, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                                    }
                                } else {
                                    videoover();
                                    //直接点进来的章节数据
                                    resetChildList1(chapterpartList);
                                    chapterpartList.get(productposition).setCheck(false);
                                    String url = chapterpartList.get(productposition + 1).getUrl();
                                    chapterpartList.get(productposition + 1).getIsfree();
                                    int partid = chapterpartList.get(productposition + 1).getId();
                                    int watchTime = chapterpartList.get(productposition + 1).getWatchTime();
                                    chapterpartList.get(productposition + 1).setCheck(true);
                                    String name = chapterpartList.get(productposition + 1).getName();
                                    int partFormat = chapterpartList.get(productposition + 1).getPartFormat();
                                    setPlayCourse(url, 0, productposition + 1, partid, name, partFormat, watchTime);
                                    DirectoryListFragment.courseListAdapter1.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            });

            // First rendered frame: the part now counts as playing, so lastvedioid names it. The
            // controls appear and hide again after 3,000 ms, the total time is shown and the cover
            // is chosen.
            mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
                @Override
                public void onRenderingStart() {
                    lastvedioid = coursepartid;
                    fullscreen(true);
                    if (rlBottom != null) {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                    mDismissHandler.removeMessages(0);
                    mDismissHandler.sendEmptyMessageDelayed(0, 3000);
                    long totalTime = mPlayer.getDuration();
                    String timeFormatter = timeParse(totalTime);
                    if (teDuration != null) {
                        teDuration.setText("/" + timeFormatter);
                    }

                    if (imgPauseVideo != null) {
                        imgPauseVideo.setImageResource(R.mipmap.zantingcour);
                    }

                    // Full screen gives the gesture area the whole screen; portrait fixes it at
                    // 204 dp.
                    if (isfull) {
                        if (rl_allgetstory != null) {
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_allgetstory.getLayoutParams();
                            getResources().getDisplayMetrics();
                            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            rl_allgetstory.setLayoutParams(layoutParams);
                            rl_allgetstory.setVisibility(View.VISIBLE);
                        }
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_allgetstory.getLayoutParams();
                        layoutParams.height = dp2px(mContext, 204);
                        rl_allgetstory.setLayoutParams(layoutParams);
                        rl_allgetstory.setVisibility(View.VISIBLE);
                    }
                    // Cover rules run in order and later ones win: video hides the cover, audio
                    // shows the course cover, documents hide it, and videotype 2 or 1 finally
                    // shows or hides it.
                    if (partFormat == 1) {
                        //视频不显示默认的封面
                        imgCourseurl.setVisibility(View.GONE);
                        imgBofangHeng.setVisibility(View.GONE);
                    } else if (partFormat == 2) {
                        //音频显示默认的封面
                        imgCourseurl.setVisibility(View.VISIBLE);
                        GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgCourseurl);
                    }
                    if (documentid == 1) {
                        imgCourseurl.setVisibility(View.GONE);
                        imgBofangHeng.setVisibility(View.GONE);
                    }
                    if (videotype == 2) {
                        //显示封面
                        imgCourseurl.setVisibility(View.VISIBLE);
                        GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgCourseurl);
                    } else if (videotype == 1) {
                        imgCourseurl.setVisibility(View.GONE);
                        imgBofangHeng.setVisibility(View.GONE);
                    }

                    // The loading views are hidden only now, once a frame is on screen.
                    clearLoading();
                    linearloding.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    fullscreen(true);
                    rlTop.setVisibility(View.VISIBLE);
                    mDismissHandler.removeMessages(0);
                    mDismissHandler.sendEmptyMessageDelayed(0, 3000);
                }
            });

            // Errors hide the loading views and show a toast; the player is left as it is.
            mPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
                @Override
                public void onError(ErrorInfo errorInfo) {
                    String s = errorInfo + "";
                    clearLoading();
                    if (linearloding != null) {
                        linearloding.setVisibility(View.GONE);
                    }
                    ToastUtils.showToast(mContext, "播放失败，请检查网络后重试");
                }
            });

            mPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete() {
                    long totalTime = mPlayer.getDuration();
                    String timeFormatter = timeParse(totalTime);
                    if (teDuration != null) {
                        teDuration.setText("/" + timeFormatter);
                    }
                    // A finished seek counts as started, so later seek-bar releases seek without
                    // reloading.
                    isstart = true;
                    linearloding.setVisibility(View.GONE);
                    String curretime = timeParse(getCurrentPosition);
                    teCurrenttime.setText(curretime);
                }
            });

            mPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    // At the start of each loop, cached and document playback is reset on screen
                    // to 00:00 and paused, so looping stops at the first frame.
                    if (infoBean.getCode() == InfoCode.LoopingStart) {
                        if (cachePlay == 1 || documentid == 1) {
                            //循环播放开始时回到起点并暂停
                            sbCourseVideo.setProgress(0);
                            teCurrenttime.setText("00:00");
                            imgPauseVideo.setImageResource(R.mipmap.jixubofang);
                            mPlayer.pause();
                        }
                    } else {
                        // Position reports are the only writer of getCurrentPosition, in
                        // milliseconds; timers, records and resume logic all read that field.
                        if (infoBean.getCode() == InfoCode.CurrentPosition) {
                            getCurrentPosition = (int) infoBean.getExtraValue();
                        }
                    }
                }
            });
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Pausing keeps the position; des records that the surface went away, and the display
            // is cleared so the player does not draw to a released surface.
            mPlayer.pause();
            des = true;
            mPlayer.setDisplay(null);
        }
    };

    /**
     * Last position reported by the player, in milliseconds; 0 until the first report.
     */
    private int getCurrentPosition;
    /**
     * Main-thread handler that runs the 20,000 ms watch-record runnable.
     */
    private Handler handler = new Handler();
    /**
     * Periodic progress record: it turns the position into whole seconds, sends it with total time
     * countNum * 20 when it is above 0, and schedules itself again 20,000 ms later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (mPlayer != null) {
                int curreposition = getCurrentPosition;
                String timeFormatter = timeParse(curreposition);
                // The mm:ss round trip gives whole seconds: 95,400 ms becomes "01:35" and then 95.
                int seconds = (int) parseTime(timeFormatter);
                if (seconds > 0) {
                    upData(countNum * 20, seconds, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0, coursepartid);
                }
                // Removing before posting keeps at most one pending run, even when another path
                // already posted it.
                handler.removeCallbacks(runnable);
                countNum++;
                handler.postDelayed(runnable, 20000);
            }
        }
    };

    /**
     * Posts one watch record for a part. isend 0 marks a start or progress record and 1 an end
     * record; totalTime is in seconds. A part id of 0 means no part, so nothing is sent.
     */
    private void upData(int totalTime, int Watchtime, String coCreateon, int isend, int coursepartid) {
        if (coursepartid == 0) {
            return;
        }
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(coursepartid);
        watchUpBean.setWhClassId(courseId);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(whTaskItemId);
        watchUpBean.setWhWatchtime(Watchtime);
        watchUpBean.setWhTotalTime(totalTime);
        watchUpBean.setWhType(watchType);
        // Class type 1 marks course records; document records use 4.
        watchUpBean.setWhClassType(1);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(coCreateon);
        watchUpBean.setWhIsEnd(isend);
        JSONObject object = new JSONObject();
        try {
            object.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request body is the Gson form of the bean, sent as application/json.
        String jsonStr = new Gson().toJson(watchUpBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        // The request runs on the IO scheduler and its result is handled on the main thread;
        // failures are dropped without a message.
        ApiRetrofit.getInstance().getApiService().addWatchClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  // 将请求结果的处理放在主线程
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
                        if (response.body.isResult()) {
                            // After an end record succeeds a new session begins: the chronometer
                            // restarts and a start record goes out for the part that is now
                            // current. This is how switching parts chains the old part's end to
                            // the new part's start.
                            if (isend == 1) {
                                int curreposition = getCurrentPosition;
                                String timeFormatter = timeParse(curreposition);
                                int seconds = (int) parseTime(timeFormatter);
                                if (chronometer != null) {
                                    chronometer.setBase(SystemClock.elapsedRealtime());
                                    chronometer.start();
                                }
                                upDataend(0, curWatchTime, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0, CoursePlayerActivity.this.coursepartid);
                            }
                        }
                    }
                });
    }

    /**
     * Same record as upData, but nothing follows a success; used when leaving, pausing or
     * finishing the course.
     */
    private void upDataend(int totalTime, int Watchtime, String coCreateon, int isend, int coursepartid) {
        if (coursepartid == 0) {
            return;
        }
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(coursepartid);
        watchUpBean.setWhClassId(courseId);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(whTaskItemId);
        watchUpBean.setWhWatchtime(Watchtime);
        watchUpBean.setWhTotalTime(totalTime);
        watchUpBean.setWhType(watchType);
        watchUpBean.setWhClassType(1);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(coCreateon);
        watchUpBean.setWhIsEnd(isend);
        JSONObject object = new JSONObject();
        try {
            object.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = new Gson().toJson(watchUpBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        ApiRetrofit.getInstance().getApiService().addWatchClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  // 将请求结果的处理放在主线程
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
                        response.body.isResult();
                    }
                });
    }

    /**
     * Document variant: class id 0 and class type 4, with the FiId value passed as the part id.
     */
    private void upDataenddocu(int totalTime, int Watchtime, String coCreateon, int isend, int coursepartid) {
        if (coursepartid == 0) {
            return;
        }
        WatchUpBean watchUpBean = new WatchUpBean();
        watchUpBean.setWhPartid(coursepartid);
        watchUpBean.setWhClassId(0);
        watchUpBean.setWhMemberid(MainActivity.memberId);
        watchUpBean.setWhTaskId(taskId);
        watchUpBean.setWhTaskItemId(whTaskItemId);
        watchUpBean.setWhWatchtime(Watchtime);
        watchUpBean.setWhTotalTime(totalTime);
        watchUpBean.setWhType(watchType);
        watchUpBean.setWhClassType(4);
        watchUpBean.setWhSource("Android");
        watchUpBean.setWhCreateon(coCreateon);
        watchUpBean.setWhIsEnd(isend);
        JSONObject object = new JSONObject();
        try {
            object.put("coWatchhistory", watchUpBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonStr = new Gson().toJson(watchUpBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        ApiRetrofit.getInstance().getApiService().addWatchClass(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  // 将请求结果的处理放在主线程
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
                        response.body.isResult();
                    }
                });
    }

    /**
     * Reads the launch extras into fields. It runs from initView after binding, because it already
     * changes views; cache and document launches switch straight to full screen.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        cachePlay = intent.getIntExtra("CachePlay", -1);
        courseId = intent.getIntExtra("courseId", -1);
        courseImage = intent.getStringExtra("courseImage");
        videotype = intent.getIntExtra("videoType", -1);
        cacheCourseId = intent.getStringExtra("CourseId");
        cacheSectionId = intent.getStringExtra("SectionId");
        coursepath = intent.getStringExtra("coursepath");
        //是否显示立即购买
        isBuy = intent.getIntExtra("isbuy", 1);
        CM_SellPrice = intent.getIntExtra("CM_SellPrice", 0);
        String CoverPic = intent.getStringExtra("CoverPic");
        // The buy state from the intent is shown at once; onCourseSuccess applies the server's
        // values later.
        isBuyButton(isBuy, CM_SellPrice, CoverPic);
        filetype = intent.getIntExtra("filetype", -1);
        documentid = intent.getIntExtra("document", -1);
        fiId = getIntent().getIntExtra("FiId", 0);
        // The tiId extra feeds both whTaskItemId and tiId.
        whTaskItemId = getIntent().getIntExtra("tiId", 0);
        String fileurl = intent.getStringExtra("fileurl");
        // Document visits are timed from here; onStop reports them and onStart restarts the clock.
        chronometer = new Chronometer(this);
        if (documentid == 1) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.start();
        }
        courid = intent.getIntExtra("tiItemid", -1);
        tiId = intent.getIntExtra("tiId", 0);
        renwu = intent.getIntExtra("renwu", -1);
        taskId = intent.getIntExtra("taskId", 0);
        // -1 means no task type was passed, so the default watch type stays.
        if (renwu != -1) {
            watchType = renwu;
        }
        if (courid != -1) {
            courseId = courid;
        }
        // A cached file path is played from disk and is also what the seek bar reloads.
        if (coursepath != null) {
            path = coursepath;
            seekbarUrl = coursepath;
        }
        // A file URL is played as the streamed source and reloaded by the seek bar.
        if (fileurl != null) {
            seekbarUrl = fileurl;
            courseurl = fileurl;
            seekbarUrl = fileurl;
        }
        // Cached and document playback has no directory, so the center play, resume, list and
        // full-screen controls are hidden and the screen goes full screen at once.
        if (cachePlay == 1 || documentid == 1) {
            imgCenterPlay.setVisibility(View.GONE);
            rlBackupplay.setVisibility(View.GONE);
            imgList.setVisibility(View.GONE);
            ivFullScreen.setVisibility(View.GONE);
            setFull();
            if (viewAlpha != null) {
                viewAlpha.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Reads the audio and brightness limits and checks that a cached file still exists. When it is
     * missing, matching download tasks are removed, ACTION_DELETE_SECTION is broadcast and the
     * screen closes.
     */
    @Override
    public void initDataAfter() {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mBrightnessHelper = new BrightnessHelper(this);
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        brightness = mLayoutParams.screenBrightness;
        isNet = CommonUtils.isNetworkAvailable(CoursePlayerActivity.this);
        if (path != null && !path.equals("")) {
            boolean isExsit = CommonUtils.initDownPath(path);
            if (isExsit) {
                //已缓存
                teCache.setVisibility(View.GONE);
            } else {
                ToastUtils.showToast(mContext, "章节不存在或已被删除");
                // Tasks are matched by file name: for a path ending in "/Intro12/a.mp4" the last
                // segment "a.mp4" is compared with each task's play name.
                String[] strings = path.split("/");
                List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getAll());
                for (int i = 0; i < list.size(); i++) {
                    if (((DownLoadChildBean) list.get(i).progress.extra1).getPlayName().equals(strings[strings.length - 1])) {
                        list.get(i).remove();
                    }
                }
                sendBroadcast(new Intent(ACTION_DELETE_SECTION));
                finish();
            }
        }
    }

    /**
     * Chooses between the player and the buy overlay. A bought course (isbuy 1) or a price of 0
     * shows the player; otherwise the overlay shows the cover and a buy button with the price
     * divided by 100.
     */
    public void isBuyButton(int isbuy, int CMSellPrice, String CoverPic) {
        if (isbuy == 1) {
            framelayout.setVisibility(View.VISIBLE);
            imgNobuy.setVisibility(View.GONE);
            rlNobuy.setVisibility(View.GONE);
            rlBuy.setVisibility(View.GONE);
            isBuyShow = false;
        } else if (CMSellPrice == 0) {
            framelayout.setVisibility(View.VISIBLE);
            imgNobuy.setVisibility(View.GONE);
            rlNobuy.setVisibility(View.GONE);
            rlBuy.setVisibility(View.GONE);
            isBuyShow = false;
        } else {
            isBuyShow = true;
            rlBuy.setVisibility(View.VISIBLE);
            // DecimalFormat "0" rounds to whole units with half-even rounding: 1990 becomes 19.9
            // and is shown as 20.
            float CPrice = CMSellPrice;
            float cPrice = CPrice / 100;
            DecimalFormat df = new DecimalFormat("0");
            String item = df.format(cPrice);
            tvBuy.setText("立即购买(" + item + "元)");
            framelayout.setVisibility(View.GONE);
            imgNobuy.setVisibility(View.VISIBLE);
            rlNobuy.setVisibility(View.VISIBLE);
            GlideDownLoadImage.getInstance().loadImageCourse(mContext, CoverPic, imgNobuy);
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
    }

    /**
     * Sets up the screen in a fixed order: intent data first, then system bars, player, course
     * request, surface callback, seek bars and gestures.
     */
    @Override
    public void initView(View view) {
        getIntentData();
        // Marks the coming first onStart as the initial start, not a return from the background.
        isgoInitView = true;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ScreenUtils.setTranslucentStatus(CoursePlayerActivity.this, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //添加Flag把状态栏设置为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置导航栏颜色
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (mBrightnessHelper == null)
            mBrightnessHelper = new BrightnessHelper(this);
        // The player exists before the surface callback is added, because surfaceCreated uses it
        // right away.
        mPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        mWindow = getWindow();
        mLayoutParams = mWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
        showLoading("正在加载中...");
        // Document views and launches without a course id do not request course details.
        if (documentid != 1 && courseId > 0) {
            mPresenter.getCourseDetails(courseId, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), watchType, tiId);
        }
        mSurfaceView.getHolder().addCallback(mCallback);
        sbCourseVideo.setOnSeekBarChangeListener(new CoursePlayerActivity.SeekBarChangeEvent());
        sbCourseVideo.setMax(100);
        //滑动设置亮度
        brightness = mLayoutParams.screenBrightness;
        // -1 means the window follows the system, so the helper's brightness scaled by 1/255 is
        // used instead.
        if (brightness == -1) {
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
        // Starting position of the brightness bar as a percentage of the helper's maximum. For
        // example, a helper brightness of 128 with a maximum of 255 gives 50.
        int progress = (int) (mBrightnessHelper.getBrightness() + brightness);
        seekbarLd.setProgress((int) ((Float.valueOf(progress) / mBrightnessHelper.getMaxBrightness()) * 100));
        seekbarLd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar progress 0 to 100 becomes a window brightness of 0 to 1, so 75 gives 0.75;
                // only this window changes, not the system setting.
                float brightness_current = seekBar.getProgress() / 100f;
                setScreenBrightness(brightness_current);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        te_course_title.setVisibility(View.GONE);
        // Keeps up to two pages on each side of the current tab alive.
        mViewPager.setOffscreenPageLimit(2);
        rl_allgetstory.setVideoGestureListener(this);
        imgPauseVideo.setImageResource(R.mipmap.bofangcour);
        imgCourseurl.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_course_player;
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Runs on the Timer's background thread every 1,000 ms. It only posts to the main-thread
     * handler because views must be updated there, and it skips ticks while the seek bar is
     * pressed so a drag is not overwritten.
     */
    class JinduTimerTask extends TimerTask {
        @Override
        public void run() {
            //true 正在播放，这个时候读取进度放入
            if (mPlayer != null && sbCourseVideo != null && isPlaying) {
                if (!sbCourseVideo.isPressed()) {
                    handleProgress.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Main-thread handler that moves the seek bar and time label to the last reported position; it
     * holds the activity through a weak reference.
     */
    public class myHandler extends Handler {
        WeakReference<CoursePlayerActivity> mActivity;

        public myHandler(CoursePlayerActivity activity) {
            mActivity = new WeakReference<CoursePlayerActivity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            CoursePlayerActivity activity = mActivity.get();
            if (activity != null) {
                int position = getCurrentPosition;
                //得到总时长设置给progressbar
                int duration = (int) mPlayer.getDuration();
                // The duration is 0 before preparation, so nothing is updated then.
                if (duration > 0) {
                    // 位置转换进度
                    if (sbCourseVideo != null) {
                        // Position to percent: 45,000 ms of 180,000 ms gives 100 * 45,000 /
                        // 180,000 = 25.
                        long pos = sbCourseVideo.getMax() * position / duration;
                        sspos = (int) pos;
                        sbCourseVideo.setProgress(sspos);
                        //设置系统播放的当前的时间
                        String timeFormatter = timeParse(position);
                        teCurrenttime.setText(timeFormatter);
                    }
                }
            }
        }
    }

    /**
     * 时间格式转换 将时间转换为00:15
     *
     * @param duration
     * @return
     */
    public String timeParse(long duration) {
        // Minutes are not wrapped into hours and seconds are rounded, so 95,400 ms gives "01:35"
        // and 3,723,000 ms gives "62:03".
        long minute = duration / 60000;
        long seconds = Math.round((duration % 60000) / 1000f);
        String time = "";
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

    /**
     * 时间转换，将00:15转换为秒
     *
     * @param duration
     * @return
     */
    public long parseTime(String duration) {
        // Expects "m:s": "01:35" gives 1 * 60 + 35 = 95; text without a colon has no second part
        // to read.
        String[] seconds = duration.split(":");
        return Integer.parseInt(seconds[0]) * 60 + Integer.parseInt(seconds[1]);
    }

    @Override
    public void onFF_REWGesture(MotionEvent firstDown, MotionEvent currentMove, float distanceX, float distanceY) {
        //调整播放进度
        if (islock) {
            return;
        }
        if (!isfull) {
            return;
        }
        // A horizontal swipe seeks relative to the position at touch-down (oldPosition). The full
        // width of the gesture view is 100 steps, and 100 steps are 120,000 ms. Starting from
        // oldProgress 0, a half-width swipe gives 50 steps, which is 60,000 ms.
        if (mPlayer != null) {
            //得到总时长
            int duration = (int) mPlayer.getDuration();
            // A positive distance seeks forward from oldPosition, anything else backward.
            float x_distance = currentMove.getX() - firstDown.getX();
            if (x_distance > 0) {
                newProgress = (int) (oldProgress + (x_distance / rl_allgetstory.getWidth()) * 100);
                // Forward steps are capped at 100, so one swipe moves at most 120,000 ms.
                if (newProgress > 100) {
                    newProgress = 100;
                }
                int scrollingValue = newProgress * 120 * 1000 / 100;
                int targetPostion = scrollingValue + oldPosition;
                // Targets outside 0 to the duration are clamped to the end going forward and to 0
                // going back.
                if (targetPostion > 0 && targetPostion < duration) {
                    jintui = targetPostion;
                    // Pause, seek and start in that order restart playback at the new point.
                    mPlayer.pause();
                    mPlayer.seekTo(targetPostion);
                    mPlayer.start();
                } else {
                    jintui = duration;
                    mPlayer.pause();
                    mPlayer.seekTo(duration);
                    mPlayer.start();
                }
            } else {
                newProgress = (int) (oldProgress + (Math.abs(x_distance) / rl_allgetstory.getWidth()) * 100);
                if (newProgress < 0) {
                    newProgress = 0;
                }
                int scrollingValue = newProgress * 120 * 1000 / 100;
                int targetPostion = oldPosition - scrollingValue;
                if (targetPostion > 0 && targetPostion < duration) {
                    jintui = targetPostion;
                    mPlayer.pause();
                    mPlayer.seekTo(targetPostion);
                    mPlayer.start();
                } else {
                    jintui = 0;
                    mPlayer.pause();
                    mPlayer.seekTo(0);
                    mPlayer.start();
                }
            }
            // The overlay receives the step count and the target position against the duration.
            rl_getstory.setProgress(newProgress, 2);
            rl_getstory.setProgressTime(jintui, duration);
            rl_getstory.show();
        }
    }

    /**
     * Back key, in order: in full screen it closes the settings panel, then the directory panel,
     * then leaves (cache or document) or returns to portrait. In portrait it closes cache mode, or
     * stops playback and closes, sending an end record when something was watched.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isfull) {
                    if (cachePlay == 1 || documentid == 1) {
                        if (relativeKui.getVisibility() == View.VISIBLE) {
                            relativeKui.setVisibility(View.GONE);
                        } else if (relativeList.getVisibility() == View.VISIBLE) {
                            relativeList.setVisibility(View.GONE);
                        } else {
                            finish();
                        }
                    } else {
                        if (relativeKui.getVisibility() == View.VISIBLE) {
                            relativeKui.setVisibility(View.GONE);
                        } else if (relativeList.getVisibility() == View.VISIBLE) {
                            relativeList.setVisibility(View.GONE);
                        } else {
                            setVertical();
                        }
                    }

                } else {
                    if (isshow) {
                        setBottomLineVisorGone(false);
                    } else {

                        if (mPlayer != null) {
                            mPlayer.stop();
                            int position = (int) parseTime(timeParse(getCurrentPosition));
                            // Only a position above 0 s produces an end record, and only while a
                            // network is available.
                            if (position > 0) {
                                isfinish = true;
                                if (CommonUtils.getNetWorkType(CoursePlayerActivity.this) == CommonUtils.NETWORK_NONE) {
                                    finish();
                                } else {
                                    finish();
                                    if (chronometer != null) {
                                        //停止计时器
                                        chronometer.stop();
                                        int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                                        // Marks the end record as sent, so onStop does not send
                                        // another.
                                        isfinished = true;
                                        upDataend(times, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                                    }
                                }
                            } else {
                                finish();
                            }
                        }

                    }
                }
                // Returning true consumes the back key, so the default handler does not also
                // finish the activity.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rounded dp-to-pixel conversion: 204 dp at density 2.0 gives 408.5, cut to 408.
     */
    private int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Sets this window's brightness override: 0 to 1 sets a level, -1 follows the system.
     */
    private void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams localLayoutParams = super.getWindow().getAttributes();
        localLayoutParams.screenBrightness = brightness;
        super.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Null-safe Timer cancel; a cancelled Timer cannot schedule again, so callers create a new
     * one.
     */
    private void cancleTimer(Timer mTimer) {
        if (null != mTimer) {
            mTimer.cancel();

        }

    }

    /**
     * Order created: copies the payment fields into a PayAfterBean, keeps the local order number
     * for status polling and opens WeChat payment.
     */
    @Override
    public void onrechargeOrderSuccess(csPayWXBean data) {
        csPayWXBean.ResultBean result1 = data.getResult();
        PayAfterBean payAfterBean = new PayAfterBean();
        payAfterBean.setPackages(result1.getPackages());
        payAfterBean.setAppid(result1.getAppid());
        payAfterBean.setSign(result1.getSign());
        payAfterBean.setPartnerid(result1.getPartnerid());
        payAfterBean.setPrepayid(result1.getPrepayid());
        payAfterBean.setNoncestr(result1.getNonceStr());
        payAfterBean.setTimestamp(result1.getTimeStamp());
        payLocalNum = result1.getPayLocalNum();
        getWeChatPay(CoursePlayerActivity.this, payAfterBean);
    }

    /**
     * 打开微信支付
     *
     * @param context
     * @param bean
     */
    private void getWeChatPay(Context context, PayAfterBean bean) {
        // The request fields come straight from the server's order response; nothing waits for the
        // payment result here.
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        //商户号
        request.partnerId = bean.getPartnerid();
        //预支付订单号
        request.prepayId = bean.getPrepayid();
        //随机字符串
        request.nonceStr = bean.getNoncestr();
        //时间戳
        request.timeStamp = bean.getTimestamp();
        request.packageValue = bean.getPackages();
        request.sign = bean.getSign();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp(ConstantManager.WECHAT);
        //发送调用到微信
        iwxapi.sendReq(request);
        clearLoading();
    }

    @Override
    public void onrechargeOrdeError(int code) {
        clearLoading();
        ToastUtils.showToast(mContext, "下单失败" + code);
    }

    /**
     * A request failed: loading is hidden and, if leaving was already requested, the screen
     * finishes.
     */
    @Override
    public void onError(int msg) {
        clearLoading();
        if (isfinish) {
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * Expands every chapter of the full-screen chapter list so all parts are visible without
     * tapping.
     */
    public void expListExpand() {
        if (chapterpartListBeans.getResult().getChapterpartList().size() > 0 && chapterpartListBeans.getResult().getChapterpartList() != null) {
            int groupCount = chapterpartListBeans.getResult().getChapterpartList().size();
            if (groupCount > 0) {
                if (elvCourseDirectory != null) {
                    for (int i = 0; i < groupCount; i++) {
                        if (!elvCourseDirectory.isGroupExpanded(i)) {
                            elvCourseDirectory.expandGroup(i);
                        }
                    }
                }
            }
        }
    }

    //    (章节)更新
    public void setExpandListAdapter1() {
        // Each call builds a fresh adapter over the shared chapter list, so check marks set on
        // that list show in it.
        final ExpandCourseAdapterHeng expAdapter1 = new ExpandCourseAdapterHeng(mContext, chapterpartListBeans.getResult().getChapterpartList());
        elvCourseDirectory.setAdapter(expAdapter1);
        elvCourseDirectory.setGroupIndicator(null);
        expListExpand();
        elvCourseDirectory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A part tap clears every check mark, marks the tapped part and plays it;
                // returning true marks the click as handled.
                CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean childrenBean = (CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean) expAdapter1.getChild(groupPosition, childPosition);
                resetList1(chapterpartListBeans.getResult().getChapterpartList());
                childrenBean.setGroupCheck(true);
                setPlayCourse(childrenBean.getUrl(), groupPosition, childPosition, childrenBean.getId(), childrenBean.getName(), childrenBean.getPartFormat(), childrenBean.getWatchTime());
                expAdapter1.notifyDataSetChanged();
                return true;
            }
        });
    }

    /**
     * Clears the playing highlight from every part of every chapter.
     */
    private void resetList1(List<CourseDetalisBean.ResultBean.ChapterpartListBean> chapterpartListBeans) {
        for (int i = 0; i < chapterpartListBeans.size(); i++) {
            List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childrenBeans = chapterpartListBeans.get(i).getChildren();
            for (int j = 0; j < childrenBeans.size(); j++) {
                if (childrenBeans.get(j).isGroupCheck()) {
                    childrenBeans.get(j).setGroupCheck(false);
                }
            }
        }
    }

    /**
     * Plays a part chosen by index. It first closes or opens watch records based on the player
     * state, then stores the new part, plays its downloaded file when one exists, and otherwise
     * streams the URL after a mobile-data check. groupposition is the chapter index and
     * productpositionposition the part index, both into the directory fragment's shared lists.
     */
    public void setPlayCourse(String url, int groupposition, int productpositionposition, final int coursepartid, String Name, int partFormat, int watchTime) {
        this.coursepartid = coursepartid;
        // 接口传进的已观看时间 预存到全局，用于页面初次打开时的数据提交
        this.curWatchTime = watchTime;
        isbackToFront = false;
        if (viewAlpha != null) {
            viewAlpha.setVisibility(View.GONE);
        }
        if (mPlayer != null) {
            // The previous part's position in whole seconds, read before the new source replaces
            // it.
            int position = (int) parseTime(timeParse(getCurrentPosition));
            if (isPlaying) {
                //播放发生变化 结束上一条的播放并记录数据
                if (lastvedioid != coursepartid) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 20000);
                    countNum = 1;
                    if (lastvedioid != 0) {
                        if (chronometer != null) {
                            //上一个
                            chronometer.stop();
                            int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                            upData(times, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, lastvedioid);
                        }
                    } else {
                        if (chronometer != null) {
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            chronometer.start();
                        }

                        upData(0, curWatchTime, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0, this.coursepartid);
                    }
                }
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 20000);
            } else {
                // Not playing: the new part's session opens at once with its saved watch time.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 20000);
                if (chronometer != null) {
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                }
                //直接播放  start
                upData(0, curWatchTime, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0, this.coursepartid);
            }

        }
        // Reset before the download check so a true value from the previous part cannot block
        // streaming.
        isHavesuccess = false;
        linearloding.setVisibility(View.VISIBLE);
        this.partFormat = partFormat;
        te_course_title.setText(Name);
        watchTime1 = watchTime;
        courseurl = url;
        seekbarUrl = url;
        productposition = productpositionposition;
        productgroupposition = groupposition;

        int networkType = CommonUtils.getNetWorkType(CoursePlayerActivity.this);
        // Download flags come from the directory fragment's static lists at the same indexes, so
        // those lists must match the course data.
        if (chapterpartListBeans.getResult().isIschapter()) {
            isDBHAVE = DirectoryListFragment.groupList1.get(groupposition).getChildren().get(productpositionposition).isGroupDBHave();
        } else {
            isDBHAVE = DirectoryListFragment.listViewList1.get(productpositionposition).isDBHave();
        }
        // A downloaded part plays from local storage when the file is still there; otherwise it
        // streams below.
        if (isDBHAVE) {
            String url1 = getHavaDBAddress(url);
            //已下载的文件存在则播放本地文件
            boolean isexsiten = CommonUtils.initDownPath(url1);
            if (isexsiten) {
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                isHavesuccess = true;
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(url1);
                mPlayer.setDataSource(urlSource);
                mPlayer.prepare();
            } else {
                isHavesuccess = false;
            }
        }
        // lastvedioid decides the path: 0 is the first play, the same id means the part is already
        // loaded, anything else switches. After the course ended it is -1, so a newly chosen part
        // takes the switch path unless its id is -1.
        if (lastvedioid == 0) {
            //第一次播放
            lastvedioid = coursepartid;
            if (!isHavesuccess) {
                // On Wi-Fi streaming starts at once; on other networks it needs the saved
                // "iswatch" consent or a dialog. Cancelling the dialog closes the screen;
                // confirming saves the consent and plays.
                if (networkType == CommonUtils.NETWORK_WIFI) {
                    startPlay(url);
                } else {
                    if ((boolean) SharedPreferencesUtils.getParam(CoursePlayerActivity.this, "iswatch", false)) {
                        startPlay(url);
                    } else {
                        BaseDialog setdialog = new BaseDialog(mContext);
                        setdialog.setCancel(false);
                        setdialog.setTextTv("是否继续使用2G/3G/4G/5G网络进行观看？");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss();
                                finish();
                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferencesUtils.setParam(CoursePlayerActivity.this, "iswatch", true);
                                startPlay(url);
                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog.show();
                    }
                }

            }
        } else if (lastvedioid == coursepartid) {
            linearloding.setVisibility(View.GONE);
        } else {
            // Clearing ispreper lets onPrepared resume the new part at its saved time.
            ispreper = false;
            //加载其他的视频直接切换
            if (!isHavesuccess) {
                // The previous source is stopped before the new one is prepared.
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                //判断当前网络情况
                if (networkType == CommonUtils.NETWORK_WIFI) {
                    startPlay(url);
                } else {
                    if ((boolean) SharedPreferencesUtils.getParam(CoursePlayerActivity.this, "iswatch", false)) {
                        startPlay(url);
                    } else {
                        BaseDialog setdialog = new BaseDialog(mContext);
                        setdialog.setCancel(false);
                        setdialog.setTextTv("是否继续使用2G/3G/4G/5G网络进行观看？");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss();
                                finish();
                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharedPreferencesUtils.setParam(CoursePlayerActivity.this, "iswatch", true);
                                startPlay(url);
                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog.show();
                    }
                }


            }
        }
    }

    public String encodeUrl(String urlStr) {
        // 编码后保留协议和路径分隔符
        return Uri.encode(urlStr, "-![.:/,%?&=]");
    }


    /**
     * Puts the controls into the stopped state after the last part: timer cancelled, lock
     * released, bars shown and the play icon set. Streamed courses in full screen then return to
     * portrait, while cache and document playback stays in full screen.
     */
    private void videooverover() {
        islock = false;
        isclick = false;
        cancleTimer(mTimer);
        rlBottom.setVisibility(View.VISIBLE);
        fullscreen(true);
        rlTop.setVisibility(View.VISIBLE);
        imgUitil.setVisibility(View.VISIBLE);
        imgList.setVisibility(View.VISIBLE);
        sbCourseVideo.setEnabled(true);
        imgPauseVideo.setImageResource(R.mipmap.bofangcour);
        imgSuoping.setImageResource(R.mipmap.suoping);
        if (isfull) {
            if (cachePlay == 1 || documentid == 1) {
                return;
            }
            if ((path == null || path.equals(""))) {
                setVertical();
            }
        }
    }


    /**
     * Same stopped-state reset without the orientation change, used before moving on to another
     * part.
     */
    private void videoover() {
        islock = false;
        isclick = false;
        cancleTimer(mTimer);
        rlBottom.setVisibility(View.VISIBLE);
        fullscreen(true);
        rlTop.setVisibility(View.VISIBLE);
        imgUitil.setVisibility(View.VISIBLE);
        imgList.setVisibility(View.VISIBLE);
        sbCourseVideo.setEnabled(true);
        imgPauseVideo.setImageResource(R.mipmap.bofangcour);
        imgSuoping.setImageResource(R.mipmap.suoping);

    }


    /**
     * Loads courseurl, which setPlayCourse has already set to url, and prepares it; onPrepared
     * then starts playback.
     */
    private void startPlay(String url) {
        if (courseurl != null && mPlayer != null) {
            URLEncoder.encode(courseurl.substring(courseurl.lastIndexOf("/")));
            String encodedUrl = encodeUrl(courseurl);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(encodedUrl);
            mPlayer.setDataSource(urlSource);
            mPlayer.prepare();
        }
    }

    /**
     * Builds one download entry for the current part into listChoose. The folder must match the
     * path getHavaDBAddress rebuilds. Chapter courses use
     * "/altebex/download/<userId>/<classname><id>/<sectionName>/", and flat courses use
     * "/altebex/download/<classname><id>/". For example, class "Intro" with id 12 gives the folder
     * "Intro12".
     */
    private void getBean() {
        listChoose.clear();
        if (chapterpartListBeans != null) {
            if (chapterpartListBeans.getResult().isIschapter()) {
                CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean childrenBean = DirectoryListFragment.groupList1.get(productgroupposition).getChildren().get(productposition);
                // Marks the part as downloading in the shared list unless it is already
                // downloaded.
                if (!childrenBean.isGroupDBHave()) {
                    childrenBean.setGroupDBHaveIng(true);
                }
                DownLoadChildBean downLoadChildBean = new DownLoadChildBean();
                downLoadChildBean.setCuid(MainActivity.coid + "");
                downLoadChildBean.setChapter(true);
                downLoadChildBean.setSectionId(DirectoryListFragment.groupList1.get(productgroupposition).getId() + "");
                downLoadChildBean.setSectionName(DirectoryListFragment.groupList1.get(productgroupposition).getName());
                downLoadChildBean.setName(childrenBean.getName());
                String downUrl = childrenBean.getUrl();
                downLoadChildBean.setUrl(downUrl);
                String downUrlName = downUrl.substring(downUrl.lastIndexOf("/") + 1, downUrl.length());
                downLoadChildBean.setPlayName(downUrlName);
                downLoadChildBean.setCheck(false);
                downLoadChildBean.setFolderAddress("/altebex/download/" + ExamAdminApplication.sharedPreferences.readUserId() + "/" + chapterpartListBeans.getResult().getClassname() + chapterpartListBeans.getResult().getId() + "/" + downLoadChildBean.getSectionName() + "/");
                downLoadChildBean.setTotalTime(Utilsize.timeMinuteOrHour(childrenBean.getPartduration()));
                downLoadChildBean.setCourseMemory(Utilsize.unitConversion(childrenBean.getPartsize()));
                downLoadChildBean.setUserId(ExamAdminApplication.sharedPreferences.readUserId());
                downLoadChildBean.setStudyTime("0分钟");
                downLoadChildBean.setCourseId(courseId + "");
                listChoose.add(downLoadChildBean);
            } else {
                CourseDetalisBean.ResultBean.ChapterpartListBean childrenBean = DirectoryListFragment.listViewList1.get(productposition);
                if (!childrenBean.isDBHave()) {
                    childrenBean.setDBHaveing(true);
                }
                DownLoadChildBean downLoadChildBean = new DownLoadChildBean();
                downLoadChildBean.setChapter(false);
                downLoadChildBean.setCuid(MainActivity.coid + "");
                // Flat courses have no chapter, so the section id and name hold the text "false",
                // and addDownLoadList stores the section row with that value.
                downLoadChildBean.setSectionId("false");
                downLoadChildBean.setSectionName("false");
                downLoadChildBean.setName(childrenBean.getName());
                String downUrl = childrenBean.getUrl();
                downLoadChildBean.setUrl(downUrl);
                String downUrlName = downUrl.substring(downUrl.lastIndexOf("/") + 1, downUrl.length());
                downLoadChildBean.setPlayName(downUrlName);
                downLoadChildBean.setCheck(false);
                downLoadChildBean.setFolderAddress("/altebex/download/" + chapterpartListBeans.getResult().getClassname() + chapterpartListBeans.getResult().getId() + "/");
                downLoadChildBean.setTotalTime(Utilsize.timeMinuteOrHour(childrenBean.getPartduration()));
                downLoadChildBean.setCourseMemory(Utilsize.unitConversion(childrenBean.getPartsize()));
                downLoadChildBean.setUserId(ExamAdminApplication.sharedPreferences.readUserId());
                downLoadChildBean.setStudyTime("0分钟");
                downLoadChildBean.setCourseId(courseId + "");
                listChoose.add(downLoadChildBean);
            }
        }
    }

    /**
     * Finds the local file of a finished download by URL: external storage root + folder + play
     * name. With several matches the last one wins; with none it returns an empty string.
     */
    private String getHavaDBAddress(String url1) {
        List<DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getFinished());
        String path = "";
        for (int i = 0; i < list.size(); i++) {
            DownLoadChildBean downLoadChildBean = (DownLoadChildBean) list.get(i).progress.extra1;
            String url = downLoadChildBean.getUrl();
            if (url.equals(url1)) {
                path = Environment.getExternalStorageDirectory().toString() + downLoadChildBean.getFolderAddress() + downLoadChildBean.getPlayName();
            }
        }
        return path;
    }

    /**
     * Clears the check mark on every part of a flat course.
     */
    private void resetChildList1(List<CourseDetalisBean.ResultBean.ChapterpartListBean> chapterpartList) {
        for (int i = 0; i < chapterpartList.size(); i++) {
            CourseDetalisBean.ResultBean.ChapterpartListBean chapterpartListBean = chapterpartList.get(i);
            if (chapterpartListBean.isCheck()) {
                chapterpartListBean.setCheck(false);
            }
        }
    }

    /**
     * Receives the selected-part count from the directory; it updates the save button label and
     * tasknum for the 20-task limit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MyEvevtbusMessage message) {
        int cacheCount = message.getNum();
        teSaveOk.setText("缓存已选(" + cacheCount + ")");
        tasknum = cacheCount;
    }

    /**
     * Counts the current user's unfinished download tasks into tempCaching by comparing each
     * task's stored user id with the current one.
     */
    public void getTaskNum() {
        totalTask = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        tempCaching = 0;
        String s = listInFoBean.size() + "*****" + OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();
        for (int i = 0; i < totalTask.size(); i++) {
            boolean ispdTrue = ((DownLoadChildBean) totalTask.get(i).progress.extra1).getUserId().equals(ExamAdminApplication.sharedPreferences.readUserId() + "");
            if (ispdTrue) {
                tempCaching = tempCaching + 1;
            }
        }
    }

    /**
     * Turns cache-selection mode on or off. On shows the selection bar in place of the tabs,
     * expands chapters and resets checks and the select-all state; off restores the tabs. Nothing
     * happens before the directory fragment exists.
     */
    public void setBottomLineVisorGone(boolean isshow) {
        if (directoryFragment != null) {
            this.isshow = isshow;
            if (isshow) {
                tabLayout.setVisibility(View.GONE);
                if (chapterpartListBeans.getResult().isIschapter()) {
                    directoryFragment.expListExpand();
                }
                directoryFragment.setShowSaveCheck(true);
                directoryFragment.setOkIsVisible();
                directoryFragment.setIsShowCache(true);
                directoryFragment.setListCheckFalse(false);
                teSelectall.setText("全选");
                isSelectAll = true;
                lineBottom.setVisibility(View.VISIBLE);
                bottomIsShow = true;
            } else {
                directoryFragment.setIsShowCache(false);
                tabLayout.setVisibility(View.VISIBLE);
                directoryFragment.setShowSaveCheck(false);
                directoryFragment.setOkIsVisible();
                directoryFragment.setListCheckFalse(false);
                lineBottom.setVisibility(View.GONE);
                bottomIsShow = false;
            }
        }
    }

    /**
     * Switches to landscape full screen: surface, container and gesture area fill the screen,
     * system bars hide, the side controls and title appear, the directory adapters are rebuilt and
     * isfull is set.
     */
    private void setFull() {
        ViewGroup.LayoutParams layoutParams1 = mSurfaceView.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mSurfaceView.setLayoutParams(layoutParams1);
        //隐藏顶部状态栏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
        //更改视频大小
        ViewGroup.LayoutParams layoutParams = relativeAll.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        relativeAll.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) rl_allgetstory.getLayoutParams();
        getResources().getDisplayMetrics();
        layoutParams5.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams5.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        rl_allgetstory.setLayoutParams(layoutParams5);
        rl_allgetstory.setVisibility(View.VISIBLE);
        linearHengRight.setVisibility(View.VISIBLE);
        //隐藏返回键，列表键   显示顶部文字
        relativeList.setVisibility(View.GONE);
        teCache.setVisibility(View.GONE);
        te_course_title.setVisibility(View.VISIBLE);
        teFanhui.setVisibility(View.GONE);

        imgCourseurl.setVisibility(View.GONE);
        imgBofangHeng.setVisibility(View.GONE);
        // Audio parts and videotype 2 show a cover instead of a blank surface.
        if (partFormat == 2) {
            GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgBofangHeng);
            imgBofangHeng.setVisibility(View.VISIBLE);
        }
        if (videotype == 2) {
            imgBofangHeng.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(courseImage).into(imgBofangHeng);
        }
        if (chapterpartListBeans != null) {
            if (chapterpartListBeans.getResult().isIschapter()) {
                setExpandListAdapter1();
            } else {
                setListAdapter1();
            }
        }
        isfull = true;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//实现全屏
        CoursePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //强制为横屏
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mSurfaceView.setVisibility(View.VISIBLE);
        // While paused, the last snapshot stands in for the video, except for audio parts whose
        // videotype is -1 or 2, which keep the cover.
        if (mPlayer != null && !isPlaying) {
            if (partFormat == 2 && (videotype == -1 || videotype == 2)) {
                return;
            }
            Glide.with(mContext).load(bitmapsnap).into(imgBofangHeng);
            imgBofangHeng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to portrait: gesture area back to 204 dp, panels and side controls hidden, back text
     * shown, surface resized, orientation forced to portrait and isfull cleared.
     */
    private void setVertical() {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_allgetstory.getLayoutParams();
        layoutParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams1.height = dp2px(mContext, 204);
        rl_allgetstory.setLayoutParams(layoutParams1);
        rl_allgetstory.setVisibility(View.VISIBLE);
        relativeKui.setVisibility(View.GONE);
        linearHengRight.setVisibility(View.GONE);
        relativeList.setVisibility(View.GONE);
        teCache.setVisibility(View.GONE);
        te_course_title.setVisibility(View.GONE);
        teFanhui.setVisibility(View.VISIBLE);
        imgBofangHeng.setVisibility(View.GONE);
        imgCourseurl.setVisibility(View.GONE);
        if (partFormat == 2) {
            GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgCourseurl);
            imgCourseurl.setVisibility(View.VISIBLE);
        }

        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        String msg = "height_heng=" + height;
        // The surface height picks a bucket from the display height read at this point: up to 720
        // gives 440, 721 to 1000 gives 460, 1080 and above gives 620, and 1001 to 1079 leaves the
        // size unchanged. The width is set to that same display height.
        if (height <= 720) {
            layoutParams.height = 440;
            layoutParams.width = height;
            mSurfaceView.setLayoutParams(layoutParams);
        } else if (height >= 720 && height <= 1000) {
            layoutParams.height = 460;
            layoutParams.width = height;
            mSurfaceView.setLayoutParams(layoutParams);
        } else if (height >= 1080) {
            layoutParams.height = 620;
            layoutParams.width = height;
            mSurfaceView.setLayoutParams(layoutParams);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//正常竖屏
        CoursePlayerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //正常
        isfull = false;
        // While paused in portrait, video parts show the last snapshot as the cover.
        if (mPlayer != null && !isPlaying) {
            if (partFormat != 2) {
                Glide.with(mContext).load(bitmapsnap).into(imgCourseurl);
                imgCourseurl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Requests fresh course details each time the screen resumes, except after a return from the
     * background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isbackToFront) {
            if (courseId > 0) {
                mPresenter.getCourseDetails(courseId, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), watchType, tiId);
            }
        }

    }


    /**
     * When every start has been matched by a stop the screen counts as in the background: playback
     * pauses, a document visit is reported, and the current part's end record is sent unless an
     * exit path already sent it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mFinalCount--;
        if (mFinalCount == 0) {
            if (mPlayer != null && isPlaying) {
                mPlayer.pause();
            }
            if (documentid == 1) {
                if (chronometer != null) {
                    //停止计时器
                    chronometer.stop();
                    int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                    upDataenddocu(times, 0, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, fiId);
                }
            }
            if (!isfinished) {
                int position = (int) parseTime(timeParse(getCurrentPosition));
                //切到后台时提交当前观看记录
                if (chronometer != null) {
                    //停止计时器
                    chronometer.stop();
                    int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                    upDataend(times, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                    // Stops the periodic records; onStart restarts them with a new session.
                    handler.removeCallbacks(runnable);
                    countNum = 1;
                }
            }
        }
    }

    /**
     * On the first start after the count reaches zero it either clears isgoInitView (first launch)
     * or treats the start as a return from the background: isbackToFront makes onPrepared resume
     * at the last position and onResume skip its refresh, and a new session opens with a start
     * record.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mFinalCount++;
        //如果mFinalCount ==1，说明是从后台到前台
        if (mFinalCount == 1) {
            if (documentid == 1) {
                if (chronometer != null) {
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                }
            }
            if (!isgoInitView) {
                isbackToFront = true;
                int position = (int) parseTime(timeParse(getCurrentPosition));
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 20000);
                if (chronometer != null) {
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.start();
                }
                upData(0, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0, this.coursepartid);
            } else {
                isgoInitView = false;
            }
        }
    }

    /**
     * Stops order polling, unregisters from the event bus, stops the timers and handlers, and
     * stops and releases the player; the position comes from the last report because the player is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scheduledThreadPoolExecutor != null) {
            scheduledThreadPoolExecutor.shutdownNow();
            scheduledThreadPoolExecutor = null;
        }
        EventBus.getDefault().unregister(this);
        cancleTimer(mTimer);
        mDismissHandler.removeMessages(0);
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            int position = (int) parseTime(timeParse(getCurrentPosition));

            String m = position + "-------------" + documentid + "************" + watchType;
            // Document views with a position over 0 s send a final end record. Ordinary courses
            // only set isfinish here, because onStop already sends their end record.
            if (position > 0 && documentid != 1) {
                isfinish = true;
            } else if (position > 0 && documentid == 1) {
                isfinish = true;
                if (chronometer != null) {
                    //停止计时器
                    chronometer.stop();
                    upDataend(((int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000)), position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                }
            } else {
                finish();
            }
        }
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onEndFF_REW(MotionEvent event) {

    }

    @Override
    public void onBrightnessGesture(MotionEvent firstDown, MotionEvent currentMove, float distanceX, float distanceY) {

    }

    @Override
    public void onDown(MotionEvent event) {
        // Any touch restarts the 3,000 ms auto-hide countdown and keeps the position that a swipe
        // seeks from.
        mDismissHandler.removeMessages(0);
        mDismissHandler.sendEmptyMessageDelayed(0, 3000);
        oldPosition = getCurrentPosition;
    }

    /**
     * 单击触摸事件  最外层布局触摸事件
     *
     * @param event
     */
    @Override
    public void onSingleTapGesture(MotionEvent event) {
        //  收起列表
        if (isfull) {
            if (relativeList.getVisibility() == View.VISIBLE) {
                relativeList.setVisibility(View.GONE);
            }
        }
        // When isclick is true the bars appear and the 3,000 ms hide countdown restarts; when
        // false they hide at once. The side controls appear only in full screen, and the top bar
        // stays while the center play button is visible.
        if (isclick) {
            isclick = false;
            rlBottom.setVisibility(View.VISIBLE);
            fullscreen(true);
            rlTop.setVisibility(View.VISIBLE);
            if (isfull) {
                linearHengRight.setVisibility(View.VISIBLE);
            } else {
                linearHengRight.setVisibility(View.GONE);
            }
            mDismissHandler.removeMessages(0);
            mDismissHandler.sendEmptyMessageDelayed(0, 3000);
        } else {
            mDismissHandler.removeMessages(0);
            mDismissHandler.sendEmptyMessageDelayed(0, 3000);
            isclick = true;
            linearHengRight.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            if (imgCenterPlay.getVisibility() == View.GONE) {
                rlTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Seek bar listener: dragging records the target in milliseconds, and releasing seeks there.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int progress_meidia;

        //拖动时记录目标播放位置
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            String m = progress + "";
            if (mPlayer != null) {
                // Percent to milliseconds: 40 of 100 on a 300,000 ms part gives 120,000.
                progress_meidia = (int) (progress * mPlayer.getDuration() / seekBar.getMax());
            }
        }

        //手按下才会触发的事件
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }


        //手弹起的时候才会触发的事件
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            String m = progress_meidia + "";
            //调整视频进度
            if (!isstart) {
                // Before playback has started, the source is loaded again from seekbarUrl and
                // prepared before seeking; ispreper then keeps onPrepared from also seeking to the
                // saved watch time.
                mPlayer.stop();

                UrlSource urlSource = new UrlSource();
                urlSource.setUri(seekbarUrl);
                mPlayer.setDataSource(urlSource);
                mPlayer.prepare();
                mPlayer.seekTo(progress_meidia);
                mPlayer.start();

                int posistion = (int) mPlayer.getDuration();
                if (progress_meidia != 0 && posistion != 0) {
                    long pos = sbCourseVideo.getMax() * progress_meidia
                            / posistion;
                    sspos = (int) pos;
                    sbCourseVideo.setProgress(sspos);
                }
                ispreper = true;
            } else {
                // Already started: pause, seek and start move playback without reloading.
                mPlayer.pause();
                mPlayer.seekTo(progress_meidia);
                mPlayer.start();
                int posistion = (int) mPlayer.getDuration();
                if (progress_meidia != 0) {
                    long pos = sbCourseVideo.getMax() * progress_meidia
                            / posistion;
                    sspos = (int) pos;
                    sbCourseVideo.setProgress(sspos);
                }
            }
            // The loading overlay shows until onSeekComplete hides it.
            linearloding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the select-all control to its cancel state; the next tap passes false to the fragment.
     */
    public void setAllSelectTextViewText() {
        isSelectAll = false;
        imgSelectcheck.setImageResource(R.mipmap.huancun_yixuan);
        teSelectall.setText("取消全选");
    }

    /**
     * Sets the select-all control back to its select-all state; the next tap passes true to the
     * fragment.
     */
    public void setNoAllSelectTextViewText() {
        isSelectAll = true;
        imgSelectcheck.setImageResource(R.mipmap.huancun_kexuan);
        teSelectall.setText("全选");
    }


    /**
     * Handles message 0 from the 3,000 ms countdown by hiding the bottom bar and side controls,
     * and the top bar only when the center play button is hidden.
     */
    public class mDissmisshandler extends Handler {
        WeakReference<CoursePlayerActivity> mActivity;

        public mDissmisshandler(CoursePlayerActivity activity) {
            mActivity = new WeakReference<CoursePlayerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //隐藏控制栏
            rlBottom.setVisibility(View.GONE);
            if (imgCenterPlay.getVisibility() == View.GONE) {
                rlTop.setVisibility(View.GONE);
            }

            linearHengRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void onVolumeGesture(MotionEvent firstDown, MotionEvent currentMove, float distanceX, float distanceY) {

    }

    @Override
    public void onDoubleTapGesture(MotionEvent event) {

    }


    /**
     * Handles payment result strings from the event bus: success starts polling the order, the two
     * failure codes show toasts, and course details are requested again in every case except
     * document views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEventLister(String s) {
        if (s.equals("WXPAYSUCCESS")) {
            checkOrder();
        } else if (s.equals("WXPAYFAILONE")) {
            ToastUtils.showToast(mContext, "支付失败");
        } else if (s.equals("WXPAYFAILTWO")) {
            ToastUtils.showToast(mContext, "取消了支付");
        }
        if (documentid != 1) {
            if (courseId > 0) {
                mPresenter.getCourseDetails(courseId, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), watchType, tiId);
            }
        }
    }

    /**
     * Polls the order status every 3,000 ms, first after 3,000 ms, on the executor created by the
     * buy tap, until onCheckOrderSuccess sees result 1 or onDestroy shuts it down. An empty order
     * number schedules nothing.
     */
    public void checkOrder() {
        if (payLocalNum.length() > 0) {
            scheduledThreadPoolExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("payLocalNum", payLocalNum);
                    mPresenter.checkOrder(params);
                }
            }, 3 * 1000, 3 * 1000, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Result 1 stops the polling; any other value shows a failure toast and polling continues.
     */
    @Override
    public void onCheckOrderSuccess(PayResultIntBean PayResultIntBean) {
        if (PayResultIntBean != null) {
            if (PayResultIntBean.getResult() == 1) {
                ToastUtils.showToast(mContext, "支付成功");
                if (scheduledThreadPoolExecutor != null) {
                    scheduledThreadPoolExecutor.shutdownNow();
                    scheduledThreadPoolExecutor = null;
                }
            } else {
                ToastUtils.showToast(mContext, "支付失败");
            }

        }
    }

    @Override
    public void onCheckOrderOrdeError(int code) {
        clearLoading();
        ToastUtils.showToast(mContext, "支付失败" + code);
    }

    /**
     * Posts a document view record for FiId and path; the response is not used.
     */
    public void addWatchClassLive(int FiId, String path, int ClassId, int ClassType, int Source, int MemberId) {
        ApiRetrofit.getInstance().getApiService().addWatchClassDocument(FiId, path, 0, ClassId, ClassType, Source, "android", MemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  // 将请求结果的处理放在主线程
                .subscribe(new Subscriber<ResultResponse<PVNumBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<PVNumBean> response) {
                        response.body.isResult();
                    }
                });

    }

    /**
     * After a successful add the details are refreshed, and the screen closes if leaving was
     * requested.
     */
    @Override
    public void onaddSuccess(PVNumBean pvNumBean) {
        clearLoading();
        if (pvNumBean.isResult()) {
            mPresenter.getCourseDetails(courseId, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), watchType, tiId);
            if (isfinish) {
                finish();
            }
        }
    }

    /**
     * Queues downloads for listChoose. The course row is inserted or updated by course id, then
     * each entry gets a task and its section row is inserted or updated by course and section id;
     * the labels then show the downloading state.
     */
    public void addDownLoadList() {
        CourseDBBean courseDBBean = new CourseDBBean();
        CourseDetalisBean.ResultBean resultBean = chapterpartListBeans.getResult();
        courseDBBean.setCourseDownState(2);
        courseDBBean.setCourseIntroduce(resultBean.getClassrecommend());
        courseDBBean.setCourseName(resultBean.getClassname());
        courseDBBean.setCourseId(courseId + "");
        courseDBBean.setCUID(MainActivity.coid + "");
        courseDBBean.setCoursePic(resultBean.getClasscoverpic());
        courseDBBean.setCourseType(resultBean.getClassformat());
        courseDBBean.setIsChapter(chapterpartListBeans.getResult().isIschapter());
        courseDBBean.setUserId(ExamAdminApplication.sharedPreferences.readUserId());
        //查询课程，查询不到则添加，否则更新
        CourseDBBean resultBean1 = CourseDBGreenDaoManager.getInstance(CoursePlayerActivity.this).queryListBeanInstent(courseId + "");
        if (resultBean1 == null) {
            LogUtils.i("addDownLoadList", "addDownLoadList: 直接加入了数据库");
            CourseDBGreenDaoManager.getInstance(CoursePlayerActivity.this).insertUser(courseDBBean);
        } else {
            LogUtils.i("addDownLoadList", "addDownLoadList: 更新了数据库");
            courseDBBean.setID(resultBean1.getID());
            CourseDBGreenDaoManager.getInstance(CoursePlayerActivity.this).updateUser(courseDBBean);
        }
        for (int i = 0; i < listChoose.size(); i++) {
            // The download folder is a shared setting, so it is set just before each request to
            // put that file in its own folder.
            OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + listChoose.get(i).getFolderAddress());
            GetRequest<File> request = OkGo.<File>get(listChoose.get(i).getUrl()).headers("aaa", "111").params("bbb", "222");
            // Each task is keyed by URL plus list index, carries its DownLoadChildBean as extra1
            // for later lookups (local path, per-user count, removal by name) and is saved before
            // it starts.
            OkDownload.request(listChoose.get(i).getUrl() + i, request)
                    .priority(listChoose.get(i).priority)
                    .extra1(listChoose.get(i))
                    .save()
                    .register(new LogDownloadListener(this))
                    .start();
            //保存进数据库
            CourseSectionDBBean courseSectionDBBean = new CourseSectionDBBean();
            courseSectionDBBean.setSectionName(listChoose.get(i).getSectionName());
            courseSectionDBBean.setCourseId(listChoose.get(i).getCourseId());
            courseSectionDBBean.setSectionId(listChoose.get(i).getSectionId());
            courseSectionDBBean.setCUID(listChoose.get(i).getCuid());
            CourseSectionDBBean resultBean2 = CourseSectionDBGreenDaoManager.getInstance(CoursePlayerActivity.this).queryListBeanInstent(courseId + "", listChoose.get(i).getSectionId());
            if (resultBean2 == null) {
                CourseSectionDBGreenDaoManager.getInstance(CoursePlayerActivity.this).insertUser(courseSectionDBBean);
            } else {
                courseSectionDBBean.setID(resultBean2.getID());
                CourseSectionDBGreenDaoManager.getInstance(CoursePlayerActivity.this).updateUser(courseSectionDBBean);
            }

        }
        tvCachee.setText("下载中");
        iconCachestate.setImageResource(R.mipmap.xiazaibenjie_yixaizai);
        tvCachee.setTextColor(Color.parseColor("#FF9D12"));
        Toast.makeText(mContext, "已加入下载列表", Toast.LENGTH_SHORT).show();
    }

    //横竖屏切换时调整播放区域高度
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // After a rotation the surface fills the screen in landscape and returns to 204 dp high in
        // portrait.
        super.onConfigurationChanged(newConfig);
        final int orientation = newConfig.orientation;
        //判断当前是横屏还是竖屏
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mSurfaceView.setLayoutParams(layoutParams);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {

            ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
            layoutParams.height = dp2px(mContext, 204);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mSurfaceView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Stores the course details, loads the cover into both cover views and applies the server's
     * buy state. The first response builds the tabs; later ones only tell the directory to refresh
     * with the current URL.
     */
    @Override
    public void onCourseSuccess(CourseDetalisBean courseDetalisBean) {
        clearLoading();
        chapterpartListBeans = courseDetalisBean;
        GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgCourseurl);
        GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgBofangHeng);
        isBuyButton(courseDetalisBean.getResult().getIsbuy(), courseDetalisBean.getResult().getMemberSellPrice(), chapterpartListBeans.getResult().getClasscoverpic());
        if (!isfirstCourseData) {
            setTabLayoutOrViewPager();
        } else {
            if (directoryFragment != null) {
                directoryFragment.changeTime(courseurl);
            }
        }
    }

    /**
     * Click dispatcher for the bound controls; each case works on its own.
     */
    @Override
    @OnClick({R.id.img_center_play, R.id.rl_backupplay, R.id.img_pause_video, R.id.img_suoping, R.id.img_uitil, R.id.img_list, R.id.te_selectall, R.id.te_save_ok, R.id.te_cache, R.id.relative_kui, R.id.iv_full_screen, R.id.tv_black, R.id.icon_cachestate, R.id.tv_buy, R.id.tv_blackBuy, R.id.relative_all, R.id.tv_one, R.id.tv_od, R.id.tv_odd, R.id.tv_two})
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_center_play:
                //中间播放按钮点击事件
                if (chapterpartListBeans != null) {
                    // Plays the first part when one exists; a chapter course needs at least one
                    // part in its first chapter.
                    if (chapterpartListBeans.getResult().isIschapter()) {
                        List<CourseDetalisBean.ResultBean.ChapterpartListBean> chapterpartList = chapterpartListBeans.getResult().getChapterpartList();
                        if (!chapterpartList.isEmpty() && chapterpartList.get(0).getChildren().size() > 0) {
                            isCenterPlay = true;
                            rlBackupplay.setVisibility(View.GONE);
                            imgCenterPlay.setVisibility(View.GONE);
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 20000);
                            PlayOne();
                        } else {
                            ToastUtils.showToast(mContext, "没有可以播放的视频");
                        }
                    } else {
                        if (!chapterpartListBeans.getResult().getChapterpartList().isEmpty()) {
                            if (chapterpartListBeans.getResult().getChapterpartList().size() > 0) {
                                isCenterPlay = true;
                                rlBackupplay.setVisibility(View.GONE);
                                imgCenterPlay.setVisibility(View.GONE);
                                PlayOne();
                            }
                        }
                    }
                }
                break;
            case R.id.rl_backupplay:
                // Resumes the last watched part by id, or plays the first part when there is no
                // watch history. Chapter courses search every chapter, flat courses the single
                // list, and the match gets the check mark and is played.
                if (chapterpartListBeans != null) {
                    //继续上次播放
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 20000);
                    // Part id 0 with time 0 means nothing has been watched yet.
                    if (chapterpartListBeans.getResult().getWatchPartId() == 0 && chapterpartListBeans.getResult().getWatchTime() == 0) {
                        ToastUtils.showToast(mContext, "你还没有观看");
                        PlayOne();
                        return;
                    }
                    int watchPartId = chapterpartListBeans.getResult().getWatchPartId();
                    if (chapterpartListBeans.getResult().isIschapter()) {
                        if (DirectoryListFragment.groupList1 != null) {
                            rlBackupplay.setVisibility(View.GONE);
                            imgCenterPlay.setVisibility(View.GONE);
                            for (int i = 0; i < DirectoryListFragment.groupList1.size(); i++) {
                                for (int j = 0; j < DirectoryListFragment.groupList1.get(i).getChildren().size(); j++) {
                                    int id = DirectoryListFragment.groupList1.get(i).getChildren().get(j).getId();
                                    if (watchPartId == id) {
                                        CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean childrenBean = DirectoryListFragment.groupList1.get(i).getChildren().get(j);
                                        resetList1(DirectoryListFragment.groupList1);
                                        childrenBean.setGroupCheck(true);
                                        setPlayCourse(childrenBean.getUrl(), i, j, childrenBean.getId(), childrenBean.getName(), childrenBean.getPartFormat(), childrenBean.getWatchTime());
                                        if (DirectoryListFragment.expAdapter1 != null) {
                                            DirectoryListFragment.expAdapter1.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (DirectoryListFragment.listViewList1 != null) {
                            if (DirectoryListFragment.listViewList1.size() > 0) {
                                rlBackupplay.setVisibility(View.GONE);
                                imgCenterPlay.setVisibility(View.GONE);
                                for (int i = 0; i < DirectoryListFragment.listViewList1.size(); i++) {
                                    int id = DirectoryListFragment.listViewList1.get(i).getId();
                                    if (watchPartId == id) {
                                        CourseDetalisBean.ResultBean.ChapterpartListBean childrenBean = DirectoryListFragment.listViewList1.get(i);
                                        childrenBean.setCheck(true);
                                        setPlayCourse(childrenBean.getUrl(), 0, i, childrenBean.getId(), childrenBean.getName(), childrenBean.getPartFormat(), childrenBean.getWatchTime());
                                    } else {
                                        DirectoryListFragment.listViewList1.get(i).setCheck(false);
                                    }
                                    if (DirectoryListFragment.courseListAdapter1 != null) {
                                        DirectoryListFragment.courseListAdapter1.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.img_pause_video:
                if (mPlayer != null) {
                    int position = (int) parseTime(timeParse(getCurrentPosition));
                    // Pausing captures a frame for the cover, pauses, sends the end record with
                    // the session seconds and stops the periodic records. Resuming shows or hides
                    // the cover, starts playback and opens a new session with a start record.
                    if (isPlaying) {
                        //暂停前截图，用作封面
                        mPlayer.snapshot();
                        mPlayer.pause();
                        imgPauseVideo.setImageResource(R.mipmap.jixubofang);
                        if (chronometer != null) {
                            //停止计时器
                            chronometer.stop();
                            int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                            upDataend(times, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);

                            handler.removeCallbacks(runnable);
                            countNum = 1;
                        }
                    } else {
                        if (partFormat == 2) {
                            if (isfull) {
                                GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgBofangHeng);
                                imgBofangHeng.setVisibility(View.VISIBLE);
                            } else {
                                imgCourseurl.setVisibility(View.VISIBLE);
                                GlideDownLoadImage.getInstance().loadImageCourse(mContext, chapterpartListBeans.getResult().getClasscoverpic(), imgCourseurl);
                            }
                        } else {
                            if (isfull) {
                                imgBofangHeng.setVisibility(View.GONE);
                            } else {
                                imgCourseurl.setVisibility(View.GONE);
                            }
                        }
                        mPlayer.start();
                        imgPauseVideo.setImageResource(R.mipmap.zantingcour);
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 20000);
                        //播放时间计时器
                        if (chronometer != null) {
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            chronometer.start();
                        }
                        upData(0, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0, coursepartid);
                    }
                }
                break;
            case R.id.img_suoping:
                // Locking disables the seek bar and hides the list and settings buttons, and
                // onFF_REWGesture ignores swipes while locked. Unlocking restores them, except
                // that cached playback keeps the list hidden.
                if (islock) {
                    sbCourseVideo.setEnabled(true);
                    islock = false;
                    imgSuoping.setImageResource(R.mipmap.suoping);
                    if (cachePlay == 1) {
                        imgList.setVisibility(View.GONE);
                    } else {
                        imgList.setVisibility(View.VISIBLE);
                    }
                    imgUitil.setVisibility(View.VISIBLE);
                } else {
                    islock = true;
                    imgSuoping.setImageResource(R.mipmap.suoping_on);
                    imgList.setVisibility(View.GONE);
                    imgUitil.setVisibility(View.GONE);
                    sbCourseVideo.setEnabled(false);
                }
                break;
            case R.id.img_uitil: //设置音量
                // The volume bar is set up on each open: its max is the stream maximum and its
                // progress the current volume, and moving it sets the music volume directly
                // without showing system UI.
                if (seekbarYin != null) {
                    if (mAudioManager == null) {
                        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    }
                    seekbarYin.setMax(maxVolume);
                    //设置进度条初始化的位置
                    seekbarYin.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    //设置进度控制器
                    seekbarYin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        int progress_ld;

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                }
                // Opens the settings panel and shows the download state of the current part:
                // downloaded, downloading or available.
                if (mPlayer != null) {
                    if (directoryFragment != null) {
                        directoryFragment.setReflat();
                    }
                    relativeKui.setVisibility(View.VISIBLE);

                    if (chapterpartListBeans != null) {
                        if (!chapterpartListBeans.getResult().isIschapter()) {
                            if (DirectoryListFragment.listViewList1.size() > 0) {
                                CourseDetalisBean.ResultBean.ChapterpartListBean childrenBean = DirectoryListFragment.listViewList1.get(productposition);
                                if (childrenBean.isDBHave()) {
                                    tvCachee.setText("已下载");
                                    tvCachee.setTextColor(Color.parseColor("#FF9D12"));
                                    iconCachestate.setImageResource(R.mipmap.xiazaibenjie_yixaizai);
                                    iconCachestate.setClickable(false);
                                } else if (childrenBean.isDBHaveing()) {
                                    tvCachee.setText("下载中");
                                    iconCachestate.setClickable(false);
                                    tvCachee.setTextColor(Color.parseColor("#FF9D12"));
                                    iconCachestate.setImageResource(R.mipmap.xiazaibenjie_yixaizai);
                                } else {
                                    tvCachee.setText("下载本节");
                                    iconCachestate.setClickable(true);
                                    iconCachestate.setImageResource(R.mipmap.xiazaibenjie);
                                    tvCachee.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                            }
                        } else {
                            if (DirectoryListFragment.groupList1.size() > 0) {
                                if (DirectoryListFragment.groupList1.get(productgroupposition).getChildren().size() > 0) {
                                    CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean childrenBean = DirectoryListFragment.groupList1.get(productgroupposition).getChildren().get(productposition);
                                    if (childrenBean.isGroupDBHave()) {
                                        tvCachee.setTextColor(Color.parseColor("#FF9D12"));
                                        iconCachestate.setImageResource(R.mipmap.xiazaibenjie_yixaizai);
                                        tvCachee.setText("已下载");
                                    } else {
                                        if (childrenBean.isGroupDBHaveIng()) {
                                            tvCachee.setTextColor(Color.parseColor("#FF9D12"));
                                            iconCachestate.setImageResource(R.mipmap.xiazaibenjie_yixaizai);
                                            tvCachee.setText("下载中");
                                        } else {
                                            tvCachee.setText("下载本节");
                                            iconCachestate.setImageResource(R.mipmap.xiazaibenjie);
                                            tvCachee.setTextColor(Color.parseColor("#FFFFFF"));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Cached and document playback cannot be downloaded, so the download row is
                    // hidden.
                    if (cachePlay == 1 || documentid == 1) {
                        relativeCachestate.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.img_list:
                // Rebuilds the panel's adapter first so it shows the current check marks, then
                // toggles the panel; chapter courses show the expandable list and flat courses the
                // plain list.
                if (chapterpartListBeans != null) {
                    if (chapterpartListBeans.getResult().isIschapter()) {
                        setExpandListAdapter1();
                    } else {
                        setListAdapter1();
                    }
                }
                if (relativeList.getVisibility() == View.VISIBLE) {
                    relativeList.setVisibility(View.GONE);
                    linearHengRight.setAlpha(1.0f);
                } else {
                    relativeList.setVisibility(View.VISIBLE);
                    if (chapterpartListBeans != null) {
                        int tag = chapterpartListBeans.getResult().isIschapter() == true ? 0 : 1;
                        switch (tag) {
                            case 0:
                                lvCourseDirectory.setVisibility(View.GONE);
                                elvCourseDirectory.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                lvCourseDirectory.setVisibility(View.VISIBLE);
                                elvCourseDirectory.setVisibility(View.GONE);
                                break;
                        }
                    }

                }
                break;
            case R.id.te_selectall:
                //判断点击全选或者取消全选按钮回到fragment中
                directoryFragment.setListCheckFalse(isSelectAll);
                // The fragment gets the current toggle, then the toggle flips; clearing the
                // selection also posts a zero-count event.
                if (isSelectAll) {
                    setAllSelectTextViewText();
                } else {
                    setNoAllSelectTextViewText();
                    EventBus.getDefault().post(new MyEvevtbusMessage(0, 2));
                }
                break;
            case R.id.te_save_ok:
                // At most 20 tasks: 18 running plus 3 selected gives 21 and is refused.
                if (tempCaching + tasknum > 20) {
                    ToastUtils.showToast(mContext, "缓存列表已满，请下载完成后进行缓存");
                    break;
                }
                // Nothing happens while the label still shows zero selected parts.
                if (!teSaveOk.getText().equals("缓存已选(0)")) {
                    if (isOkSDPression) {
                        if (CommonUtils.getNetWorkType(mContext) == CommonUtils.NETWORK_WIFI) {
                            directoryFragment.getChooseListData();
                            if (directoryFragment.listChoose != null && directoryFragment.listChoose.size() > 0) {
                                directoryFragment.addDownLoadList();
                            }
                            setBottomLineVisorGone(false);
                        } else {
                            directoryFragment.getChooseListData();
                            if (directoryFragment.listChoose != null && directoryFragment.listChoose.size() > 0) {
                                directoryFragment.addDownLoadList();
                            }
                            setBottomLineVisorGone(false);
                        }
                    }
                    //reflash
                    if (DirectoryListFragment.courseListAdapter1 != null) {
                        DirectoryListFragment.courseListAdapter1.notifyDataSetChanged();
                    }
                    if (DirectoryListFragment.expAdapter1 != null) {
                        DirectoryListFragment.expAdapter1.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.te_cache:
                // Refreshes the running-task count before cache mode opens.
                getTaskNum();
                // Wi-Fi opens cache-selection mode on the directory tab at once; mobile data needs
                // the saved "isdown" consent or a dialog that saves it; other network states do
                // nothing.
                int networkType = CommonUtils.getNetWorkType(this);
                //wifi直接展示列表，移动网络先确认
                if (networkType == CommonUtils.NETWORK_WIFI) {
                    if (lineBottom.getVisibility() == View.GONE) {
                        mViewPager.setCurrentItem(0);
                        tabLayout.setVisibility(View.GONE);
                        imgSelectcheck.setImageResource(R.mipmap.huancun_kexuan);   //最左下角选择状态的初始化
                        if (directoryFragment != null) {
                            directoryFragment.setRelativeVisiter(true);
                        }
                        if (mViewPager.getCurrentItem() == 1) {
                            // 隐藏展示列表底部ll  显示默认底部tablayout
                            setBottomLineVisorGone(false);
                        } else {
                            //  隐藏默认底部tablayout  显示展示列表底部ll
                            setBottomLineVisorGone(true);
                        }
                    }
                } else {
                    if (networkType == CommonUtils.NETWORK_MOBILE) {
                        boolean isdown = (boolean) SharedPreferencesUtils.getParam(CoursePlayerActivity.this, "isdown", false);
                        if (isdown) {
                            if (lineBottom.getVisibility() == View.GONE) {
                                mViewPager.setCurrentItem(0);
                                tabLayout.setVisibility(View.GONE);
                                imgSelectcheck.setImageResource(R.mipmap.huancun_kexuan);
                                if (directoryFragment != null) {
                                    directoryFragment.setRelativeVisiter(true);
                                }
                                if (mViewPager.getCurrentItem() == 1) {
                                    // 隐藏列表底部ll  显示默认底部tablayout
                                    setBottomLineVisorGone(false);
                                } else {
                                    //  隐藏tablayout  显示列表底部ll
                                    setBottomLineVisorGone(true);
                                }
                            }
                        } else {
                            BaseDialog setdialog = new BaseDialog(mContext);
                            setdialog.setTextTv("是否使用2G/3G/4G/5G网络进行下载缓存？");
                            setdialog.setLeft(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setdialog.dissmiss();
                                }
                            }, "取消", "#333333");
                            setdialog.setRight(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferencesUtils.setParam(CoursePlayerActivity.this, "isdown", true);
                                    if (lineBottom.getVisibility() == View.GONE) {
                                        mViewPager.setCurrentItem(0);
                                        tabLayout.setVisibility(View.GONE);
                                        imgSelectcheck.setImageResource(R.mipmap.huancun_kexuan);
                                        if (directoryFragment != null) {
                                            directoryFragment.setRelativeVisiter(true);
                                        }
                                        if (mViewPager.getCurrentItem() == 1) {
                                            // 隐藏列表底部ll  显示默认底部tablayout
                                            setBottomLineVisorGone(false);
                                        } else {
                                            //  隐藏tablayout  显示列表底部ll
                                            setBottomLineVisorGone(true);
                                        }
                                    }
                                    setdialog.dissmiss();
                                }
                            }, "确定", "#333333");
                            setdialog.show();
                        }
                    }
                }
                break;
            case R.id.relative_kui:
                if (relativeKui.getVisibility() == View.VISIBLE) {
                    relativeKui.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_od:
                tvOne.setImageResource(R.mipmap.onex);
                tvOd.setImageResource(R.mipmap.otxx);
                tvOdd.setImageResource(R.mipmap.ott);
                tvTwo.setImageResource(R.mipmap.tt);
                // 实现播放倍速
                if (mPlayer != null) {
                    mPlayer.setSpeed(1.25f);
                }
                break;
            case R.id.tv_odd:
                tvOne.setImageResource(R.mipmap.onex);
                tvOd.setImageResource(R.mipmap.ot);
                tvOdd.setImageResource(R.mipmap.ottxx);
                tvTwo.setImageResource(R.mipmap.tt);
                // 实现播放倍速
                if (mPlayer != null) {
                    mPlayer.setSpeed(1.5f);
                }
                break;
            case R.id.tv_one:
                tvOne.setImageResource(R.mipmap.onexx);
                tvOd.setImageResource(R.mipmap.ot);
                tvOdd.setImageResource(R.mipmap.ott);
                tvTwo.setImageResource(R.mipmap.tt);
                // 实现播放倍速
                if (mPlayer != null) {
                    mPlayer.setSpeed(1.0f);
                }
                break;
            case R.id.tv_two:
                tvOne.setImageResource(R.mipmap.onex);
                tvOd.setImageResource(R.mipmap.ot);
                tvOdd.setImageResource(R.mipmap.ott);
                tvTwo.setImageResource(R.mipmap.ttxx);
                // 实现播放倍速
                if (mPlayer != null) {
                    mPlayer.setSpeed(2.0f);
                }
                break;
            case R.id.iv_full_screen:
                // Switching orientation needs a connection; without one only a toast appears.
                if (NetworkUtil.isNetworkConnected(mContext)) {
                    if (isfull) {
                        setVertical();
                    } else {
                        setFull();
                        mViewPager.setCurrentItem(0, false);
                    }
                } else {
                    ToastUtils.showToast(mContext, "网络断开连接，请检查网络");
                }

                break;
            case R.id.tv_black:
                // On-screen back button: with no network it closes at once; cached and document
                // playback closes; full screen returns to portrait; cache mode closes the
                // selection; otherwise playback stops and the screen closes, sending an end record
                // when something was watched.
                if (CommonUtils.getNetWorkType(this) == CommonUtils.NETWORK_NONE) {
                    finish();
                    return;
                }
                if (cachePlay == 1 || documentid == 1) {
                    finish();
                } else {
                    //是否是满屏
                    if (isfull) {
                        setVertical();
                    } else {
                        if (isshow) {
                            setBottomLineVisorGone(false);
                        } else {
                            EventBus.getDefault().unregister(this);
                            cancleTimer(mTimer);
                            mDismissHandler.removeMessages(0);
                            if (mPlayer != null) {
                                mPlayer.stop();
                                int position = (int) parseTime(timeParse(getCurrentPosition));
                                if (position > 0) {
                                    isfinish = true;
                                    // isfinished stops onStop from sending a second end record.
                                    isfinished = true;
                                    finish();
                                    if (chronometer != null) {
                                        //停止计时器
                                        chronometer.stop();
                                        int times = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
                                        upDataend(times, position, CommonUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 1, coursepartid);
                                    }
                                } else {
                                    finish();
                                }
                            }

                        }
                    }
                }
                break;
            case R.id.tv_blackBuy:
                finish();
                break;
            case R.id.tv_buy:
                // Payment needs the WeChat app; the order request runs behind a loading view and
                // onrechargeOrderSuccess continues the flow.
                if (WXAPIFactory.createWXAPI(this, ConstantManager.WECHAT).isWXAppInstalled()) {
                    if (scheduledThreadPoolExecutor == null) {
                        scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("memberId", MainActivity.memberId);
                    params.put("productId", courseId);
                    showLoading("");
                    mPresenter.rechargeOrder(params);
                } else {
                    ToastUtils.showToast(mContext, "调用微信支付，需安装微信");
                }
                break;
            // Downloading this part adds one task, so 20 running tasks already block it.
            case R.id.icon_cachestate:
                //下载本节，缓存任务不能超过20个
                if (tempCaching + 1 > 20) {
                    ToastUtils.showToast(mContext, "缓存列表已满，请下载完成后进行缓存");
                    return;
                }
                boolean isdown = (boolean) SharedPreferencesUtils.getParam(CoursePlayerActivity.this, "isdown", false);
                int networkType2 = CommonUtils.getNetWorkType(this);
                // Wi-Fi or saved consent downloads at once, but only while the label offers the
                // download; mobile data without consent asks first.
                if (networkType2 == CommonUtils.NETWORK_WIFI || isdown) {
                    if (tvCachee.getText().equals("下载本节")) {
                        if (isOkSDPression) {
                            if (CommonUtils.getNetWorkType(mContext) == CommonUtils.NETWORK_WIFI) {
                                getBean();  //获取点击条目数据
                                if (listChoose != null && listChoose.size() > 0) {
                                    addDownLoadList();
                                }
                            } else {
                                getBean();
                                if (listChoose != null && listChoose.size() > 0) {
                                    addDownLoadList();
                                }
                            }
                        }
                    }
                } else {
                    if (networkType2 == CommonUtils.NETWORK_MOBILE) {
                        if (!isdown) {
                            BaseDialog setdialog = new BaseDialog(mContext);
                            setdialog.setTextTv("是否使用2G/3G/4G/5G网络进行下载缓存？");
                            setdialog.setLeft(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setdialog.dissmiss();
                                }
                            }, "取消", "#333333");
                            setdialog.setRight(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SharedPreferencesUtils.setParam(CoursePlayerActivity.this, "isdown", true);
                                    getBean();
                                    addDownLoadList();
                                    setdialog.dissmiss();
                                }
                            }, "确定", "#333333");
                            setdialog.show();
                        }
                    }
                }
                break;
            case R.id.relative_all:
                // Taps on the player container restart the hide countdown and close the
                // full-screen list; after play has started they toggle the bars based on whether
                // the top bar is visible.
                mDismissHandler.removeMessages(0);
                mDismissHandler.sendEmptyMessageDelayed(0, 3000);
                if (isfull) {
                    if (relativeList.getVisibility() == View.VISIBLE) {
                        relativeList.setVisibility(View.GONE);
                    }
                }
                if (isCenterPlay) {
                    if (rlTop.getVisibility() == View.VISIBLE) {
                        linearHengRight.setVisibility(View.GONE);
                        rlBottom.setVisibility(View.GONE);
                        fullscreen(false);
                        if (imgCenterPlay.getVisibility() == View.GONE) {
                            rlTop.setVisibility(View.GONE);
                        }
                        mDismissHandler.removeMessages(0);
                        mDismissHandler.sendEmptyMessageDelayed(0, 3000);
                    } else if (rlTop.getVisibility() == View.GONE) {
                        //让所有可操作项显示
                        if (isfull) {
                            linearHengRight.setVisibility(View.VISIBLE);
                        } else {
                            linearHengRight.setVisibility(View.GONE);
                        }
                        rlBottom.setVisibility(View.VISIBLE);
                        fullscreen(true);
                        rlTop.setVisibility(View.VISIBLE);
                        mDismissHandler.removeMessages(0);
                        mDismissHandler.sendEmptyMessageDelayed(0, 3000);

                    }
                }
                break;
        }
    }

    /**
     * 播放第一节
     */
    private void PlayOne() {
        if (chapterpartListBeans != null) {
            // A chapter course plays the first part of the first chapter and needs that chapter to
            // have parts, without looking at later chapters; a flat course plays the first list
            // item.
            if (chapterpartListBeans.getResult().isIschapter()) {
                List<CourseDetalisBean.ResultBean.ChapterpartListBean> chapterpartList = chapterpartListBeans.getResult().getChapterpartList();
                if (chapterpartList.size() > 0) {//章节
                    if (chapterpartList.get(0).getChildren().size() > 0) {
                        rlBackupplay.setVisibility(View.GONE);
                        imgCenterPlay.setVisibility(View.GONE);
                        String url = chapterpartList.get(0).getChildren().get(0).getUrl();
                        chapterpartList.get(0).getChildren().get(0).getIsfree();
                        int partid = chapterpartList.get(0).getChildren().get(0).getId();
                        chapterpartList.get(0).getChildren().get(0).setGroupCheck(true);
                        int watchTime = chapterpartList.get(0).getChildren().get(0).getWatchTime();
                        String name = chapterpartList.get(0).getChildren().get(0).getName();
                        int partFormat = chapterpartList.get(0).getChildren().get(0).getPartFormat();
                        setPlayCourse(url, 0, 0, partid, name, partFormat, watchTime);
                    }
                }
            } else {
                if (chapterpartListBeans.getResult().getChapterpartList().size() > 0) {
                    rlBackupplay.setVisibility(View.GONE);
                    imgCenterPlay.setVisibility(View.GONE);
                    CourseDetalisBean.ResultBean.ChapterpartListBean childrenBean = chapterpartListBeans.getResult().getChapterpartList().get(0);
                    String url = chapterpartListBeans.getResult().getChapterpartList().get(0).getUrl();
                    childrenBean.getIsfree();
                    int partid = childrenBean.getId();
                    // courseurl is set before setPlayCourse, which sets it again from the same
                    // URL.
                    courseurl = url;
                    int watchTime = childrenBean.getWatchTime();
                    childrenBean.setCheck(true);
                    if (mSurfaceView == null) {
                        ToastUtils.showToast(mContext, "null");
                    }
                    setPlayCourse(url, 0, 0, partid, childrenBean.getName(), childrenBean.getPartFormat(), watchTime);
                }
            }
        }
    }


    /**
     * Builds the flat list adapter over the shared part list; an item tap clears all check marks,
     * marks the item and plays it.
     */
    private void setListAdapter1() {
        courseListAdapter1 = new CourseListAdapterHeng(mContext, chapterpartListBeans.getResult().getChapterpartList());
        lvCourseDirectory.setAdapter(courseListAdapter1);
        lvCourseDirectory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CourseDetalisBean.ResultBean.ChapterpartListBean childrenBean = chapterpartListBeans.getResult().getChapterpartList().get(i);
                resetChildList1(chapterpartListBeans.getResult().getChapterpartList());
                childrenBean.setCheck(true);
                setPlayCourse(childrenBean.getUrl(), 0, i, childrenBean.getId(), childrenBean.getName(), childrenBean.getPartFormat(), childrenBean.getWatchTime());
                courseListAdapter1.notifyDataSetChanged();
            }
        });
    }


}
