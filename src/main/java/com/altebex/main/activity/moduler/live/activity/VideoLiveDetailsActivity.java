/*
 * Shows the details page for one live session and routes the user into it. onResume asks the
 * presenter for the session, and onSuccess fills the header, works out the join button's label
 * from the live state, the speaker flag and the seconds until start, and builds a two-page tab
 * view with an introduction and comments. Tapping the button first runs a speak-state request,
 * then jumpto switches on the button's current text to one of four launchers. Each launcher builds
 * an Intent and starts it only once camera and microphone permissions are granted. Fields such as
 * result, stream, liState and dialogtype are filled by the load and read later by the click path.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.databinding.ActivityVideoLiveDetailsBinding;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.landscapelive.LandScapeLiveActivity;
import com.altebex.main.activity.moduler.live.adpter.VideoTabLayoutPagerAdapter;
import com.altebex.main.activity.moduler.live.fragment.RecyclerViewFragment;
import com.altebex.main.activity.moduler.live.fragment.RecyclerViewssFragment;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.modle.SpeakstateBean;
import com.altebex.main.activity.moduler.live.pressnter.LiveExplainPresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.ILiveExplainview;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 视频直播的详情
 */
public class VideoLiveDetailsActivity extends BaseActivity<LiveExplainPresenter> implements ILiveExplainview {

    /**
     * Assigned in initView by DataBindingUtil.setContentView; every other method reaches its views
     * through it.
     */
    ActivityVideoLiveDetailsBinding binding;

    /**
     * Starts as the "LiveID" preference, or -1 when none is stored, and is replaced by the loaded
     * session's id in onSuccess. Being static, it is shared by all instances and outlives this
     * activity.
     */
    public static int liId;
    /**
     * 0 not started, 1 live, 2 finished with possible replay; swicth treats 3 to 5 as ended.
     * widgetClick reads it to decide whether the replay flag must be checked before joining.
     */
    private int liState;
    /**
     * liIsrelook  是否开启直播回放
     */
    private boolean liIsrelook;
    /**
     * Only 0 and 1 lead to a swicth call in onSuccess. A 1 gives the publisher labels and a 0
     * gives the viewer labels.
     */
    private int liIsSpeaker;
    private Dialog mShareDialog;
    int num = 0;
    /**
     * Set from the loaded session, then overwritten by the speak-state reply unless it already
     * holds 2. It is passed to the watch screens.
     */
    private int isNoSpeak;
    /**
     * True for liScreen 2 (landscape) and false for 1. It picks LandScapeLiveActivity or
     * CsHWatchActivity over the portrait screens in jumpto.
     */
    boolean isLandOrPortLive = false;
    /**
     * Seconds left until start. The countdown runnable steps it down by one on each tick.
     */
    private int remainingSeconds=0;

    /**
     * Picks the dialog text in getSpeakState when the server reports state 0. 1 means a viewer
     * within 30 minutes of start, 3 means further off, and 2 is set for a speaker while live. Only
     * 1 and 3 open a dialog.
     */
    private int dialogtype=0;
    private VideoTabLayoutPagerAdapter pagerAdapters;
    /**
     * The session's stream value, also used as the chat group id passed to the launchers as
     * "groupid" and stored as LiveGroupID.
     */
    public static String stream;
    private String groupname;
    private int ishelp,tiId,taskId;
    private int commentTotal;
    /**
     * Null until onSuccess receives a session. jumpto and getPageFragments dereference it, so they
     * depend on a completed load.
     */
    private LiveExplainBean.BodyBean.ResultBean result;
    private RecyclerViewFragment recyclerViewFragment;
    /**
     * 回放地址
     */
    private String lhRelook = "";
    /**
     * 距离开播的时间
     */
    private long millisUntilStart;
    /**
     * 直播开始时间
     */
    private long liStartTime;
    /**
     * Formatted start time, shown in tvTime and reused by swicth for the label of sessions more
     * than a day away.
     */
    private String start;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_live_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // From here on binding is non-null, which the click listener below and every later
        // callback rely on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_live_details);
        liId = (int) SharedPreferencesUtils.getParam(VideoLiveDetailsActivity.this, "LiveID", -1);
        Intent intent = getIntent();
        // 0 means no task. Each launcher calls readLiveStatus only when tiId is not 0.
        tiId=intent.getIntExtra("tiId",0);
        taskId=intent.getIntExtra("taskId",0);
        ImmersionBarUtil.ImmersionBarWHITE(VideoLiveDetailsActivity.this);
        binding.teTitle.setText("视频直播");

        binding.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment row does nothing itself; it posts the "WriteComment" string on the
                // default EventBus for any subscriber.
                EventBus.getDefault().post("WriteComment");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LiveExplainPresenter createPresenter() {
        // The presenter calls back into this activity through onSuccess, onError and the other
        // ILiveExplainview methods.
        return new LiveExplainPresenter(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so the state, the labels and the countdown are recomputed each
        // time the page returns. The spinner shown here is cleared by onSuccess or onError.
        super.onResume();
        showLoading("");
        mPresenter.getLiveMessage(liId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is started again by the reload in onResume.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onSuccess(LiveExplainBean.BodyBean body) {
        // Cleared before the null check, so the spinner also goes away when the body carries no
        // result.
        clearLoading();

        result = body.getResult();
        // A null result leaves every view, label and the tab pager as they were.
        if (null != result) {
            // Any other liScreen value leaves isLandOrPortLive unchanged, which is false on the
            // first load.
            if (result.getLiScreen() == 1) {
                //竖屏
                isLandOrPortLive = false;
            } else if (result.getLiScreen() == 2) {
                //横屏
                isLandOrPortLive = true;
            }
            //课程名称
            binding.tvTitle.setText(result.getLiName());
            //图片
            String liLogo = result.getLiLogo();
            Glide.with(mContext).load(liLogo).into(binding.imagPic);
            GlideDownLoadImage.getInstance().myloadCircleImage(result.getSpeakerHeadPic(), binding.imgHead);
            binding.tvName.setText(result.getSpeakerName());
            binding.tvZhiwei.setText(result.getSpeakerPost());
            //直播状态 liState 是0，未开始 1进行中 2回放
            liState = result.getLiState();
            //回放地址
            lhRelook= result.getLhRelook();
            //是否被禁言
            isNoSpeak = result.getIsNoSpeak();

            result.getLiId();
            SharedPreferencesUtils.setParam(VideoLiveDetailsActivity.this, "LiId", result.getLiId());
            ishelp = result.getIsHelp();
            //获取群组id
             stream = result.getStream();
            groupname = result.getLiName();
            //是否是讲师,0不是 1是
            liIsSpeaker = result.getLiIsSpeaker();
            SharedPreferencesUtils.setParam(VideoLiveDetailsActivity.this, "LiveGroupID", stream);
            // The stream is stored both as a generic preference and through the application's
            // preference helper.
            ExamAdminApplication.sharedPreferences.saveLiveGroupID(stream);
            //开始时间
            liStartTime = result.getLiStartTime();
            start = CommonUtils.getDateToString(liStartTime, "yyyy年MM月dd日 HH:mm:ss");
            binding.tvTime.setText(start);
            long currentTimeMillis = System.currentTimeMillis();
            // Both values must be epoch milliseconds for the difference to mean time until start.
            // A past start gives a negative number.
            millisUntilStart = liStartTime - currentTimeMillis;
            //课程的id
            liId = result.getLiId();
            ExamAdminApplication.sharedPreferences.saveLiveid(liId);
            liIsrelook = result.isLiIsrelook();

            // Kept apart from millisUntilStart so that the runnable can count it down one second per tick.
            remainingSeconds = (int) (millisUntilStart / 1000);

            // With any liIsSpeaker other than 0 or 1, neither call runs and the join button keeps
            // the text the layout gives it.
            if (liIsSpeaker==0){
                // millisUntilStart is in milliseconds and times is in seconds. For example, a start 45 minutes
                // away gives millisUntilStart = 2,700,000 and times = 2700. A start already in the past gives a
                // negative value, which lands in the "within 30 minutes" branch.
                swicth(liState, false, (int) (millisUntilStart/1000));
            }
             if (liIsSpeaker==1){
                 swicth(liState, true, (int) (millisUntilStart/1000));
             }
           

            // Titles match getPageFragments by index. Index 1 is later renamed by refresh with the
            // comment count.
            List<String> list = new ArrayList<>();
            list.add("课程介绍");
            list.add("课程评论");
            //直播简介
            pagerAdapters = new VideoTabLayoutPagerAdapter(getSupportFragmentManager(), getPageFragments(), list);
            binding.viewpagerView.setAdapter(pagerAdapters);
            binding.tablayout.setupWithViewPager(binding.viewpagerView);
            binding.viewpagerView.setCurrentItem(0);
            // With only two pages, a limit of 1 keeps both fragments alive while the other is
            // shown.
            binding.viewpagerView.setOffscreenPageLimit(1);

            // Starts disabled because page 0, the introduction, is selected. onPageSelected turns
            // pull-to-refresh on only for the comments page.
            binding.swipeRefreshLayout.setEnabled(false);
            binding.viewpagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        binding.swipeRefreshLayout.setEnabled(false);
                    } else {
                        binding.swipeRefreshLayout.setEnabled(true);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            //下拉刷新
            binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refresh is delegated to subscribers of "onRefreshFragment", and the
                    // indicator is hidden at once instead of waiting for them.
                    EventBus.getDefault().post("onRefreshFragment");
                    binding.swipeRefreshLayout.setRefreshing(false);//显示或隐藏刷新进度条
                }

            });
        }
    }

    /**
     * Built when the activity is constructed, so the runnable runs on the main thread, where it
     * may touch views.
     */
    private Handler handler=new Handler();
    private boolean secondNotAlready = true;
    private boolean minuteNotAlready;
    private boolean hourNotAlready;
    private boolean dayNotAlready;
    private long day;
    private long second;
    private long minute;
    private long hour;

    /**
     * Sets the state badge and the join label. liTatusa is the live state, aBoolean is true for
     * the speaker, and times is the seconds until start. For a viewer with times 2700, the first
     * branch fails, the second starts the countdown and sets dialogtype 3, and the label text
     * comes from the runnable one second later.
     */
    @SuppressLint("ResourceAsColor")
    private void swicth(int liTatusa, boolean aBoolean, int times) {
        switch (liTatusa) {
            case 0:
                //未开播状态
                binding.tvState.setText("未开始");
                binding.iamgState.setBackgroundResource(R.drawable.shape_live_state);
                LogUtils.e("times==",times+"");
                if (aBoolean) {
                    //讲师
                    if (times <=30*60){
                        binding.tvJoin.setText("开启直播");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                    }
                    if (times >30*60&&times<60*60*24){
                        // Only the background is set here. The text stays as it was until the
                        // first tick replaces it with the countdown.
                        handler.postDelayed(runnable, 1000);
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                    if (times>60*60*24){
                        dialogtype=3;
                        binding.tvJoin.setText("开播时间:"+start);
                        binding.tvJoin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                } else {
                    //非讲师
                    if (times <=30*60){
                        dialogtype=1;
                        binding.tvJoin.setText("直播即将开始");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                    if (times >30*60&&times<60*60*24){
                        dialogtype=3;
                        handler.postDelayed(runnable, 1000);
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                    if (times>60*60*24){
                        dialogtype=3;
                        binding.tvJoin.setText("开播时间:"+start);
                        binding.tvJoin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                }

                break ;
            // The label text set here is the key jumpto uses: "开启直播" creates the room and "进入直播间"
            // joins it.
            case 1:
                //直播中
                binding.tvState.setText("直播中");
                binding.iamgState.setBackgroundResource(R.drawable.shape_live_state1);
                if (aBoolean) {
                    binding.tvJoin.setText("开启直播");
                    dialogtype=2;
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                } else {
                    binding.tvJoin.setText("进入直播间");
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                }
                break;
            case 2:
                //直播已结束
                if (!TextUtils.isEmpty(lhRelook) &&  liIsrelook) {
                    binding.tvState.setText("回放");
                    binding.iamgState.setBackgroundResource(R.drawable.shape_live_state1);
                    //liIsrelook 是否可以查看回放
                    if (liIsrelook) {
                        binding.tvJoin.setText("查看回放");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                    } else {
                        binding.tvJoin.setText("直播回放已关闭");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                    }
                } else {
                    // The toast appears on every load of a finished session without replay,
                    // because onResume reloads each time.
                    binding.tvState.setText("已结束");
                    binding.iamgState.setBackgroundResource(R.drawable.shape_live_state3);
                    binding.tvJoin.setText("暂不支持回看");
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    Toast.makeText(mContext, "暂不支持回看",Toast.LENGTH_SHORT).show();
                }
                break;
            // States 3, 4 and 5 are shown alike as ended, without replay.
            case 3:
            case 4:
            case 5:
                binding.tvState.setText("已结束");
                binding.iamgState.setBackgroundResource(R.drawable.shape_live_state3);
                binding.tvJoin.setText("暂不支持回看");
                binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                Toast.makeText(mContext, "暂不支持回看",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Ticks once a second after swicth starts it. remainingSeconds was set from the same millisUntilStart in
     * onSuccess, so it starts above 1800 and reaches exactly 1800 by single steps.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decremented before the check, so the first tick after a start at 1860 seconds leaves
            // 1859, and the 60th tick reaches 1800.
            remainingSeconds--;
            binding.tvJoin.setClickable(true);
            // Exact equality works because the count moves by one from above 1800. On reaching it,
            // the page switches to the live display although the liState field stays 0, so
            // widgetClick still sends taps to getSpeakState without a replay check.
            if (remainingSeconds == 30*60) {
                handler.removeCallbacks(runnable);
                if (liIsSpeaker==0){
                    swicth(1, false, remainingSeconds);
                }
                if (liIsSpeaker==1){
                    swicth(1, true, remainingSeconds);
                }
                binding.tvJoin.setClickable(true);
                return;
            }else {
                // Any other value shows the hours and minutes left and schedules the next tick.
                // onPause removes the pending one.
                String s = initData(remainingSeconds);
                binding.tvJoin.setText(s);
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Splits seconds into fields. For example, 3725 gives minute 62 and second 5, then hour 1 and
     * minute 2, so the text is "距开播还有1小时2分钟". Seconds and days are worked out but not shown. A
     * value of 0 or less changes no field and reuses the previous ones.
     */
    private String initData(long remainingSeconds) {
        // hour, minute and second are fields. hour is cleared first, but a value under 60 leaves
        // the minute from an earlier call in place.
        if (remainingSeconds > 0) {
            secondNotAlready = true;
            second = remainingSeconds;
            hour = 0;
            if (second >= 60) {
                minuteNotAlready = true;
                minute = second / 60;
                second = second % 60;
                if (minute >= 60) {
                    hourNotAlready = true;
                    hour = minute / 60;
                    minute = minute % 60;
                    if (hour > 24) {
                        dayNotAlready = true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
        // With hour 0, the fixed "0小时" prefix keeps the text the same shape. For example, 1900
        // seconds gives "距开播还有0小时31分钟".
        if (hour>0){
            return "距开播还有"+hour+"小时"+minute+"分钟";
        }else {
            return "距开播还有0小时"+minute+"分钟";
        }

    }

    @Override
    public void setListener() {
        // Both views use the activity as their listener, and widgetClick below branches on these
        // two ids.
        binding.tvJoin.setOnClickListener(this);
        binding.imageviewFinishList.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                VideoLiveDetailsActivity.this.finish();
                break;
            case R.id.tv_join:
                // Before the end, every tap goes to the speak-state check. After the end, only
                // sessions with replay enabled do, and the rest get a toast.
                if (liState != 2){
                    //跳去直播间或者直播页面
                    getSpeakState();
                }
                if (liState == 2){
                    //判断是否有观看回放权限 false 没有回放权限，
                    if (liIsrelook){
                        getSpeakState();
                    }else {
                        Toast.makeText(mContext, "直播回放已关闭",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    /**
     * 是否已被禁言
     */
    private void getSpeakState( ) {
        // The request runs on an IO thread and its reply is handled on the main thread. It needs
        // the loaded liId and the stored member id. A failure only clears the spinner, with no
        // message and no navigation.
        showLoading("正在加载");
        ApiRetrofit.getInstance().getApiService()
                .getLiveSpeakState(liId, ExamAdminApplication.sharedPreferences.readMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<SpeakstateBean.BodyBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        String s = e.toString() + "==";

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResultResponse<SpeakstateBean.BodyBean> requestResponse) {
                        clearLoading();
                        // Any other code clears the spinner and does nothing else.
                        if (requestResponse.code == 200) {
                            int isNoSpeak = requestResponse.body.getResult().getIsNoSpeak();
                            // Once the local value is 2 it stays 2; any other local value is
                            // replaced by the server's.
                            if (VideoLiveDetailsActivity.this.isNoSpeak != 2){
                                VideoLiveDetailsActivity.this.isNoSpeak = isNoSpeak;
                            }
                            int state = requestResponse.body.getResult().getState();

                            // The dialog does not stop navigation. State 0 also reaches the jumpto
                            // call below, which acts on whatever the button's label says.
                            if (state==0){
                                if (dialogtype==1){
                                    createClearCatchDialog(VideoLiveDetailsActivity.this,"直播即将开始，请耐心等待一下",3);
                                }else if (dialogtype==3){
                                    createClearCatchDialog(VideoLiveDetailsActivity.this,"直播暂未开始，休息一下再来吧",3);
                                }
                            }
                            // A cancelled session only shows a toast. Every other state is routed
                            // by the button text.
                            if (state==4){
                                Toast.makeText(mContext, "当前直播已取消",Toast.LENGTH_SHORT).show();
                            }else {
                                // The visible label is the routing key, so countdown and
                                // start-time texts fall through jumpto without effect.
                                String content = binding.tvJoin.getText().toString();
                                jumpto(content);
                            }
                        }
                    }
                });
    }

    /**
     * The launch paths start their activity from the listener, once camera and microphone are
     * granted.
     */
    private void startWithPermission(final Intent intent) {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // Runs only after both camera and microphone are granted. A denial shows a toast
                // and starts nothing.
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> permissions) {
                Toast.makeText(mContext, "请授权相机和录音权限",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 跳去那里
     *
     * @param content
     */
    private void jumpto(String content) {
        // Only exact label texts act here. Landscape sessions go to LandScapeLiveActivity or
        // CsHWatchActivity, portrait ones to CsZBActivity or CsWatchActivity. Any other text does
        // nothing.
        switch (content) {
            case "开启直播":
                long l = System.currentTimeMillis();
                String s = stream + "";
                if (isLandOrPortLive) {
                    //横屏直播
                    CreatGroup(stream, result);
                } else {
                    //腾讯IM-创建群组-竖屏直播
                    showLoading("正在加载");
                    // The spinner shown just before is not cleared by CreatGroupTencentIm.
                    CreatGroupTencentIm(stream, result);
                }

                break;
            case "进入直播间":
                if (isLandOrPortLive) {
                    AddLiveGroupid(stream, result, liState);
                } else {
                    //腾讯IM-加入群组
                    showLoading("正在加载");
                    // The spinner shown just before is cleared at the start of
                    // AddLiveGroupidTencentIM.
                    AddLiveGroupidTencentIM(stream, result, liState);
                }

                break;
            case "直播已取消":
                Toast.makeText(mContext, "直播已取消",Toast.LENGTH_SHORT).show();
                break;
            case "管理后台手动取消":
                Toast.makeText(mContext, "直播已取消",Toast.LENGTH_SHORT).show();
                break;
            case "查看回放":
                if (isLandOrPortLive) {
                    AddLiveGroupid(stream, result, liState);
                } else {
                    //腾讯IM-加入群组
                    showLoading("正在加载");
                    AddLiveGroupidTencentIM(stream, result, liState);
                }

                break;
            case "暂不支持回看":
                Toast.makeText(mContext, "暂不支持回看",Toast.LENGTH_SHORT).show();
                break;
            case "超时已取消":
                Toast.makeText(mContext, "直播已取消",Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Opens the portrait watch screen with the stream addresses, speaker details and replay
     * address. When tiId is set, the view is reported through readLiveStatus, whose reply reaches
     * onSuccessReadLiveStatus.
     */
    private void AddLiveGroupidTencentIM(String stream, LiveExplainBean.BodyBean.ResultBean result, int state) {
        clearLoading();
        if (tiId!=0){
            mPresenter.readLiveStatus(MainActivity.memberId,tiId);
        }
        Intent intent;
            intent = new Intent(VideoLiveDetailsActivity.this, CsWatchActivity.class);

        LogUtils.e("TAG", "加入成功");
        Bundle bundle = new Bundle();
        ExamAdminApplication.sharedPreferences.saveLiveid(result.getLiId());
        bundle.putBoolean("isnow", true);
        bundle.putInt("taskId", taskId);
        bundle.putInt("tiId", tiId);
        bundle.putInt("liveID", result.getLiId());
        bundle.putBoolean("Loadwatch", true);
        String liState = result.getLiState() + "";
        bundle.putInt("state", result.getLiState());
        bundle.putInt("isHelp", result.getIsHelp());
        bundle.putInt("liIsSpeaker", result.getLiIsSpeaker());
        bundle.putString("rtmp", result.getRtmp());
        bundle.putString("Stream", result.getStream());
        bundle.putString("hls", result.getHls());
        bundle.putString("hdl", result.getHdl());
        bundle.putString("username", result.getSpeakerName());
        bundle.putString("duty", result.getSpeakerPost());
        bundle.putString("headimg", result.getSpeakerHeadPic());

        int help = result.getIsHelp();
        LogUtils.e("isHelp==", help + "");

        // isHelp 1 turns on all three moderation extras and stores identity 1, and 0 turns them
        // off with identity 0. Any other value sets neither and leaves the stored identity as it
        // was.
        if (help == 0) {
            ExamAdminApplication.sharedPreferences.saveIdentity(0);
            bundle.putBoolean("Isallnospeak", false);
            bundle.putBoolean("Isonenospeak", false);
            bundle.putBoolean("Iscloselive", false);
        }
        if (1 == help) {
            ExamAdminApplication.sharedPreferences.saveIdentity(1);
            bundle.putBoolean("Isallnospeak", true);
            bundle.putBoolean("Isonenospeak", true);
            bundle.putBoolean("Iscloselive", true);
        }
        bundle.putString("groupid", stream);
        bundle.putString("groupname", groupname);
        // Uses the field, which may have been updated by the last speak-state reply. This key is
        // spelled with a capital I, unlike the one AddLiveGroupid uses.
        bundle.putInt("IsNoSpeak", isNoSpeak);
        bundle.putString("replayurl", result.getLhRelook());
        intent.putExtras(bundle);
        //检查相机和录音权限
        startWithPermission(intent);


    }

    /**
     * 腾讯IM-创建群组
     * @param stream
     * @param result
     */
    private void CreatGroupTencentIm(String stream, LiveExplainBean.BodyBean.ResultBean result) {
        // Opens the portrait publishing screen with the publish URL and the session's own
        // IsNoSpeak value. It also clears the "canspeak" preference before launching.
        if (tiId!=0){
            mPresenter.readLiveStatus(MainActivity.memberId,tiId);
        }
        Intent intent2 = new Intent(VideoLiveDetailsActivity.this, CsZBActivity.class);
        intent2.putExtra("Headimg", result.getUserLogo());
        intent2.putExtra("livepath", true);
        intent2.putExtra("taskId", taskId);
        intent2.putExtra("tiId", tiId);
        intent2.putExtra("Publishurl", result.getPublishurl());
        intent2.putExtra("Stream", result.getStream());
        intent2.putExtra("Username", result.getSpeakerName());
        intent2.putExtra("Duty", result.getSpeakerPost());
        intent2.putExtra("ID", result.getLiId());
        intent2.putExtra("isHelp", result.getIsHelp());
        intent2.putExtra("LiIsSpeaker", result.getLiIsSpeaker());
        intent2.putExtra("IsNoSpeak",result.getIsNoSpeak());
        SharedPreferencesUtils.setParam(VideoLiveDetailsActivity.this, "canspeak", false);
        startWithPermission(intent2);
    }

    /**
     * Opens the landscape watch screen. It differs from the portrait version in sending the logo,
     * "Loadwatch" false, and the field copies of liIsSpeaker and isNoSpeak.
     */
    private void AddLiveGroupid(String stream, LiveExplainBean.BodyBean.ResultBean result, int state) {
        if (tiId!=0){
            mPresenter.readLiveStatus(MainActivity.memberId,tiId);
        }
        Intent intent = new Intent(VideoLiveDetailsActivity.this, CsHWatchActivity.class);
        LogUtils.e("TAG", "加入成功");
        Bundle bundle = new Bundle();
        ExamAdminApplication.sharedPreferences.saveLiveid(result.getLiId());
        bundle.putInt("taskId", taskId);
        bundle.putInt("tiId", tiId);
        bundle.putBoolean("isnow", true);
        bundle.putInt("liveID", result.getLiId());
        bundle.putString("liLogo", result.getLiLogo());
        bundle.putBoolean("Loadwatch", false);
        String liState = result.getLiState() + "";
        bundle.putInt("state", result.getLiState());
        bundle.putString("rtmp", result.getRtmp());
        bundle.putString("Stream", result.getStream());
        bundle.putString("hls", result.getHls());
        bundle.putString("hdl", result.getHdl());
        bundle.putString("username", result.getSpeakerName());
        bundle.putString("duty", result.getSpeakerPost());
        bundle.putString("headimg", result.getSpeakerHeadPic());

        int help = result.getIsHelp();
        LogUtils.e("isHelp==", help + "");

        if (help == 0) {
            ExamAdminApplication.sharedPreferences.saveIdentity(0);
            bundle.putBoolean("Isallnospeak", false);
            bundle.putBoolean("Isonenospeak", false);
            bundle.putBoolean("Iscloselive", false);
        }
        if (1 == help) {
            ExamAdminApplication.sharedPreferences.saveIdentity(1);
            bundle.putBoolean("Isallnospeak", true);
            bundle.putBoolean("Isonenospeak", true);
            bundle.putBoolean("Iscloselive", true);
        }
        bundle.putString("groupid", stream);
        bundle.putInt("isHelp", help);
        bundle.putInt("liIsSpeaker", liIsSpeaker);
        bundle.putString("groupname", groupname);
        bundle.putInt("isNoSpeak", isNoSpeak);
        bundle.putString("replayurl", result.getLhRelook());
        intent.putExtras(bundle);
        //检查相机和录音权限
        startWithPermission(intent);


    }

    /**
     * Opens the landscape publishing screen with fewer extras than the portrait one, without
     * isHelp or LiIsSpeaker. The groupId parameter is not read; the stream comes from result.
     */
    private void CreatGroup(String groupId, LiveExplainBean.BodyBean.ResultBean result) {
        if (tiId!=0){
            mPresenter.readLiveStatus(MainActivity.memberId,tiId);
        }
        Intent intent = new Intent(VideoLiveDetailsActivity.this, LandScapeLiveActivity.class);
        intent.putExtra("Headimg", result.getUserLogo());
        intent.putExtra("livepath", true);
        intent.putExtra("taskId", taskId);
        intent.putExtra("tiId", tiId);
        intent.putExtra("Duty", result.getSpeakerPost());
        intent.putExtra("Publishurl", result.getPublishurl());
        intent.putExtra("Stream", result.getStream());
        intent.putExtra("Username", result.getSpeakerName());
        intent.putExtra("ID", result.getLiId());
        intent.putExtra("IsNoSpeak", result.getIsNoSpeak());
        SharedPreferencesUtils.setParam(VideoLiveDetailsActivity.this, "canspeak", false);
        //检查相机和录音权限
        startWithPermission(intent);

    }


    @Override
    public void onError(int code) {
        clearLoading();
      
    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean body) {


    }

    /**
     * Needs a non-null result. The order is fixed, with the introduction at index 0 and comments
     * at index 1, because refresh and onMessageEventMe address the comments page by index 1.
     */
    private List<Fragment> getPageFragments() {
        List<Fragment> pageFragments = new ArrayList<>();
        String liveWeixin = result.getLiDescHtml();
        // The comment fragment is built from ishelp, liIsSpeaker and liId, so those must be set
        // before this is called.
        recyclerViewFragment = RecyclerViewFragment.newInstanceLive(ishelp, liIsSpeaker, liId);
        //课程介绍
        pageFragments.add(RecyclerViewssFragment.newInstanceLive(liveWeixin, result.getLiDescription()));
        //课程评论
        pageFragments.add(recyclerViewFragment);
        return pageFragments;
    }

    /**
     * 更新评论数量
     */
    public void refresh(int size) {
        // Guards against a call before the first successful load. For example, size 5 renames tab
        // 1 to "课程评论(5)".
        if (pagerAdapters != null) {
            pagerAdapters.setPageTitle(1, "课程评论(" + size + ")");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(String message) {
        // Only this exact string switches to the comments tab; every other string event is ignored
        // here.
        if (message.equals("asdasd")) {
            binding.viewpagerView.setCurrentItem(1);

        }
    }

    @Override
    public void onErrorlist(int code) {


    }

    @Override
    public void onFeelListSuccess(FeelListBean body) {

    }

    /**
     * Builds a fresh centred dialog each call and keeps it in mShareDialog for the click handlers.
     * Mode i chooses the buttons: 1 shows two buttons that both dismiss, and 2 and 3 hide the
     * right button. This class calls it only with 3.
     */
    public void createClearCatchDialog( Context mContext, String msg,int i) {

        mShareDialog = new Dialog(mContext, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(mContext, R.layout.dialog_live_catch, null);

        TextView te_1 =  view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth =  view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left =  view.findViewById(R.id.tv_dialog_left);
        LinearLayout linearLayout =  view.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel =  view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok =  view.findViewById(R.id.rl_ok);
        // A mode other than 1, 2 or 3 shows the layout's own text with no click handlers; outside
        // taps and back still cancel it.
        if (i == 1){
            te_1.setText(msg);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("重连");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });
        }
        if (i == 2){
            te_1.setText(msg);
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setVisibility(View.GONE);
        }
        if (i == 3){
            te_1.setText(msg);
            tv_dialog_left.setText("知道了");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setVisibility(View.GONE);
        }
        // The layout is applied after the content view is set, so the dialog spans the full width
        // and takes the height of its content.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
}
