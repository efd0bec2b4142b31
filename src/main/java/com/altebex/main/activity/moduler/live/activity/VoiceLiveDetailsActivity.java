/*
 * Shows the detail page of a voice micro-course live session and sends the user into the live
 * room. Each onResume shows a loading state and asks the presenter for the session by the ID
 * extra. onSuccess copies the result into fields, fills the header views, sets the join button
 * through swicth and rebuilds a two-page pager of description and comments. The join button then
 * opens a confirm dialog that calls startAudio, calls startAudio directly, or calls recordinout;
 * on a 200 response each of these opens CsVioceActivity with the stored fields as extras. Before
 * the start, a main-thread Handler runs runnable once a second to show a countdown until 30
 * minutes remain.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.databinding.ActivityVoiceLiveDetailsBinding;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.adpter.VideoTabLayoutPagerAdapter;
import com.altebex.main.activity.moduler.live.fragment.VoiceLiveDetailListFragment;
import com.altebex.main.activity.moduler.live.fragment.VoiceWebviewFragment;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoDetails;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.presenter.VideoDetailsPresenter;
import com.altebex.main.activity.moduler.videolive.view.UpImagePptActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 *@描述 //语音微课详情
 */
public class VoiceLiveDetailsActivity extends BaseActivity<VideoDetailsPresenter> implements IvideoDetails {
    /**
     * Read from the intent in initView and passed on to the room; when it is not 0, a successful
     * room entry also reports it through readLiveStatus.
     */
    private int tiId;
    private int taskId;
    private String speakname, speakpost;
    private String stream;
    private boolean isLiIsLocalRead;
    private String groupName;
    private String liDescHtml, LiDescription;
    /**
     * Assigned in initView; every view access in this class goes through it, so nothing may touch
     * views before initView has run.
     */
    ActivityVoiceLiveDetailsBinding binding;
    /**
     * Stays null until the first onSuccess, which is why refresh checks it before retitling a tab.
     */
    private VideoTabLayoutPagerAdapter pagerAdapters;
    private VoiceLiveDetailListFragment recyclerViewFragment;
    /**
     * Replaced in initView by the "ID" intent extra, which becomes -1 when absent, and then sent
     * with every detail request in onResume.
     */
    private int ID = 0;
    private int liState;
    private Dialog mShareDialog;
    /**
     * Session id from the last successful load; it is appended to both request URLs and sent as
     * the "Liveid" and "audioId" extras, so it is 0 until details have arrived.
     */
    private int liId;
    private int liId1;
    /**
     * Rebuilt from the result's audio pictures on each successful load and handed to the room as
     * the "auPicurl" list.
     */
    public ArrayList<String> listAudioimage = new ArrayList<>();//banner图片

    @Override
    public int bindLayout() {
        return R.layout.activity_voice_live_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Sets the content view through data binding, so this must come before any binding field
        // is used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_live_details);
        ID = getIntent().getIntExtra("ID", -1);
        tiId = getIntent().getIntExtra("tiId", 0);
        taskId = getIntent().getIntExtra("taskId", 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        binding.teTitle.setText("语音微课");
        /**
         * 课件文档
         */
        binding.linearKejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VoiceLiveDetailsActivity.this, UpImagePptActivity.class);
                // The id is passed as a String by concatenating it with an empty string, so the
                // receiving screen must read it as a string extra.
                intent.putExtra("audioId", "" + liId);
                intent.putExtra("GroupName", groupName);
                startActivity(intent);
            }
        });
        /**
         * 进入写评论
         */
        binding.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a plain String event on the default EventBus; whichever subscriber matches
                // that string decides what writing a comment does.
                EventBus.getDefault().post("WriteComment");
            }
        });
    }

    @Override
    public void setListener() {
        // Both views route clicks to this activity; widgetClick switches on exactly these two ids.
        binding.tvJoin.setOnClickListener(this);
        binding.imageviewFinishList.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The details (and the slides passed on to the room) are loaded on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading("");
        // Reloading on each resume refreshes the state, the join button and the countdown after
        // returning from the room; the answer arrives in onSuccess or onError, and both clear the
        // loading state.
        mPresenter.getAudioMessage(ID, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is started again by the reload in onResume.
        handler.removeCallbacks(runnable);
    }

    //开播前倒数
    private int countdownSeconds = 0;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * runnable and its view updates run on the main thread.
     */
    private Handler handler = new Handler();// 初始化Handler对象
    /**
     * One tick lowers the count and keeps the join button unclickable. On reaching exactly 30
     * minutes it stops and redraws the button as if the session were live; otherwise it shows the
     * remaining time and schedules itself again one second later.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            binding.tvJoin.setClickable(false);
            // An equality test is enough because swicth only starts the countdown above 1800
            // seconds, and the count falls by exactly one per tick. For example, from 1805 the
            // fifth tick reaches 1800 and switches.
            if (countdownSeconds == 30 * 60) {
                handler.removeCallbacks(runnable);

                // State 1 is passed instead of the real state, so both speakers and viewers get
                // the enabled "enter" button when 30 minutes remain.
                if (liIsSpeaker == 0) {
                    swicth(1, false, countdownSeconds);
                }
                if (liIsSpeaker == 1) {
                    swicth(1, true, countdownSeconds);
                }
                // Re-enables the button that every tick disabled. If liIsSpeaker is neither 0 nor
                // 1, the button becomes clickable but keeps the last countdown text.
                binding.tvJoin.setClickable(true);
            } else {
                binding.tvJoin.setText(initData(countdownSeconds));
                handler.postDelayed(runnable, 1000);// 以每秒的速度执行任务
            }
        }
    };
    private int liSpeaker;////手机端用户是否是是讲师;1为讲师；0为非讲师
    private int isNoSpeak;//0无禁言;1全员禁言;2全体禁言
    private int ishelp;//是否是班主任(手机)
    private int liIsSpeaker;//0观众里面或者讲师
    /**
     * Start time in epoch milliseconds, compared against System.currentTimeMillis both here and in
     * widgetClick.
     */
    private long liStarttime;
    private int commentTotal;
    private boolean liIsrelook;//是否允许回看

    @Override
    public void onSuccess(VideoDetailsBean.BodyBean result, int code) {
        clearLoading();
        VideoDetailsBean.BodyBean.ResultBean bodyBeanResult = result.getResult();

        // Cleared before refilling so that repeated loads, one per resume, do not pile up
        // duplicate pictures.
        listAudioimage.clear();
        if (bodyBeanResult != null) {
            for (int i = 0; i < bodyBeanResult.getAudioPics().size(); i++) {
                listAudioimage.add(bodyBeanResult.getAudioPics().get(i).getAuPicurl());
            }
        }
        if (bodyBeanResult != null) {
            groupName = bodyBeanResult.getLiName();
            stream = bodyBeanResult.getStream();
            isLiIsLocalRead = bodyBeanResult.isLiIsLocalRead();
            speakname = bodyBeanResult.getSpeakerName();
            speakpost = bodyBeanResult.getSpeakerPost();
            liSpeaker = bodyBeanResult.getLiSpeaker();
            isNoSpeak = bodyBeanResult.getIsNoSpeak();
            ishelp = bodyBeanResult.getIsHelp();
            int studyNum = bodyBeanResult.getStudyNum();
            // The learner count is shown only when positive, as the number followed by the learner
            // label; zero or a negative count hides the view.
            if (studyNum > 0) {
                binding.tvNumber.setVisibility(View.VISIBLE);
                binding.tvNumber.setText(studyNum + "人学习");
            } else {
                binding.tvNumber.setVisibility(View.GONE);
            }
            if (bodyBeanResult.getLiState() == 0) {
                binding. tvTimeDaojishi.setVisibility(View.GONE);
                binding. tv1111.setVisibility(View.GONE);
            } else {
                binding. tvTimeDaojishi.setVisibility(View.GONE);
                binding. tv1111.setVisibility(View.GONE);
            }
            /**
             * 直播标题
             */
            binding.tvTitle.setText(bodyBeanResult.getLiName());
            //直播状态 0：预告(未开始); 1：直播中; 2:回放
            liState = bodyBeanResult.getLiState();
            // Maps state 0 to 4 onto the status label and badge. States 3 and 4 share the same
            // label and grey background, and any other value leaves both views as they were.
            if (liState == 0) {
                binding.tvState.setText("未开始");
                binding.iamgState.setBackgroundResource(R.drawable.shape_live_state);
            } else if (liState == 1) {
                binding.tvState.setText("直播中");
                binding.iamgState.setBackgroundResource(R.drawable.shape_live_state1);
            } else if (liState == 2) {
                binding.tvState.setText("回放");
                binding.iamgState.setBackgroundResource(R.drawable.shape_live_state1);
            }else if (liState == 3) {
                binding.tvState.setText("直播取消");
                binding.iamgState.setBackground(getResources().getDrawable(R.color.all_9));
            }else if (liState == 4) {
                binding.tvState.setText("直播取消");
                binding.iamgState.setBackground(getResources().getDrawable(R.color.all_9));
            }

            //开始时间
            liStarttime = bodyBeanResult.getLiStarttime();
            binding.tvTime.setText(CommonUtils.getDateToString(liStarttime, "yyyy年MM月dd日 HH:mm:ss"));
            //开始时间-当前时间(倒计时)
            long currentTimeMillis = System.currentTimeMillis();

            // Milliseconds until the start; this is negative when the start time is already behind
            // the device clock.
            long s1 = liStarttime - currentTimeMillis;

            liId = bodyBeanResult.getLiId();
            String s11 = currentTimeMillis / 1000 + "";
            String s22 = liStarttime / 1000 + "";
            // Integer division truncates toward zero, so 7,200,500 ms becomes 7200 seconds (two
            // hours), and -999 ms becomes 0.
            s1 = s1 / 1000;
            String s111 = s1 / 60 / 60 + "";
            String s222 = s1 + "";
            countdownSeconds = (int) s1;
            liIsSpeaker = bodyBeanResult.getLiIsSpeaker();

            // Must be set before swicth below, whose playback branch reads this field to choose
            // between the enabled and the closed button.
            liIsrelook = bodyBeanResult.isLiIsrelook();

            if (countdownSeconds <= 10 * 60) {
                binding.tv1111.setVisibility(View.GONE);
            }
            // A non-speaker who is a helper goes through both calls; the second call, with the
            // speaker flag true, overwrites the button state that the first one drew.
            if (liIsSpeaker == 0) {
                swicth(liState, false, countdownSeconds);
            }
            if (liIsSpeaker == 1 || ishelp == 1) {
                swicth(liState, true, countdownSeconds);
            }
            // The courseware entry is offered only before the start, and only to a speaker or a
            // helper; in every other state it is hidden.
            if (liState == 0) {
                if (liIsSpeaker == 1 || bodyBeanResult.getIsHelp() == 1) {
                    binding.linearKejian.setVisibility(View.VISIBLE);
                } else {
                    binding.linearKejian.setVisibility(View.GONE);
                }
            } else {
                binding.linearKejian.setVisibility(View.GONE);
            }
            liDescHtml = bodyBeanResult.getLiDescHtml();
            LiDescription = bodyBeanResult.getLiDescription();
            liId1 = bodyBeanResult.getLiId();
            String isNoSpeak2 = "isNoSpeak==" + isNoSpeak;
            String liLogo = bodyBeanResult.getLiLogo();
            LogUtils.e("TAG", "" + liLogo);
            // Glide loads the logo URL from the result into the cover image, bound to this
            // activity's lifecycle through mContext.
            Glide.with(mContext).load(liLogo).into(binding.imagPic);
            //头像
            GlideDownLoadImage.getInstance().myloadCircleImage(bodyBeanResult.getSpeakerHeadPic(), binding.imgHead);
            //姓名
            binding.tvName.setText(bodyBeanResult.getSpeakerName());
            //职位
            binding.tvZhiwei.setText(bodyBeanResult.getSpeakerPost());
        }
        //tablayout标签
        List<String> arr = new ArrayList<>();
        // The order of the titles must match getPageFragments, where index 0 is the description
        // and index 1 the comments; refresh retitles index 1 with the comment count.
        arr.add("课程介绍");
        arr.add("课程评论");
        // A new adapter and new fragments are created on every successful load, so the pages
        // always receive the latest ishelp, liIsSpeaker, liId and isNoSpeak.
        pagerAdapters = new VideoTabLayoutPagerAdapter(getSupportFragmentManager(), getPageFragments(), arr);
        binding.viewpagerView.setAdapter(pagerAdapters);
        binding.tablayout.setupWithViewPager(binding.viewpagerView);
        binding.viewpagerView.setCurrentItem(0);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate the comment
        // list that pull-to-refresh talks to.
        binding.viewpagerView.setOffscreenPageLimit(2);
        //解决ViewPager嵌套SwipeRefreshLayout滑动冲突。滑动最左或者最右添加不了事件的时候，就设置刷新为false
        binding.swipeRefreshLayout.setEnabled(false);
        binding.viewpagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pull-to-refresh works only on the comments page; the description page at index 0
                // keeps it disabled.
                if (i == 0) {
                    binding.swipeRefreshLayout.setEnabled(false);
                } else {
                    binding.swipeRefreshLayout.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                recyclerViewFragment.onRefreshFragment();
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
        getCommentTotal();
    }

    @Override
    public void onError(int code) {
        // Only the loading state is cleared, so views and fields keep whatever the last successful
        // load set.
        clearLoading();
    }

    //观众进入语音直播
    private void recordinout() {
        // The URL is built from the backend.url system property with a default base, then the
        // session id, the stored member id and a trailing 1. Integer.valueOf throws
        // NumberFormatException if the stored member id is not numeric.
        ApiRetrofit.getInstance().getApiService().recordinout(System.getProperty("backend.url", "https://api.example/") + "/co_api/audio/recordinout/" + liId + "/" + Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()) + "/" + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        // Only a 200 code opens the room; other codes, and errors that reach the
                        // empty onError, leave the user on this page.
                        if (200 == response.code) {

                            if (tiId != 0) {
                                mPresenter.readLiveStatus(MainActivity.memberId, tiId);
                            }
                            Intent intent = new Intent(mContext, CsVioceActivity.class);
                            intent.putExtra("tiId", tiId);
                            intent.putExtra("taskId", taskId);
                            intent.putExtra("SPEAKNAME", speakname);
                            intent.putExtra("SPEAKPOST", speakpost);
                            intent.putExtra("ishelp", ishelp);
                            intent.putExtra("LIVESTATE", liState);
                            intent.putExtra("isMengCeng", false);
                            intent.putExtra("liIsSpeaker", liIsSpeaker);
                            intent.putExtra("isNoSpeak", isNoSpeak);
                            intent.putExtra("GroupName", groupName);
                            intent.putExtra("Liveid", liId);
                            intent.putStringArrayListExtra("auPicurl", listAudioimage);
                            // Playback always opens read-only. Otherwise a helper or a speaker may
                            // edit, and a non-speaker with ishelp 0 may not; for example,
                            // liIsSpeaker 0 with ishelp 2 adds no IsEditMessage extra at all.
                            if (liState == 2) {
                                intent.putExtra("IsEditMessage", false);
                            } else {
                                if (ishelp == 1 || liIsSpeaker == 1) {
                                    intent.putExtra("IsEditMessage", true);
                                } else if (ishelp == 0) {
                                    intent.putExtra("IsEditMessage", false);
                                }
                            }
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * //开始直播
     */
    private void startAudio() {
        // Asks the server to start the session by id and, on a 200 code, opens the room as host.
        ApiRetrofit.getInstance().getApiService().startAudio(System.getProperty("backend.url", "https://api.example/") + "/co_api/audio/startAudio/" + liId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        if (200 == response.code) {

                            if (tiId != 0) {
                                mPresenter.readLiveStatus(MainActivity.memberId, tiId);
                            }
                            // This host entry forces ishelp to 1, isMengCeng and IsEditMessage to
                            // true, and sends neither tiId nor taskId.
                            Intent intent = new Intent(mContext, CsVioceActivity.class);
                            intent.putExtra("SPEAKNAME", speakname);
                            intent.putExtra("SPEAKPOST", speakpost);
                            intent.putExtra("LIVESTATE", liState);
                            intent.putExtra("Liveid", liId);
                            intent.putExtra("ishelp", 1);
                            intent.putExtra("isNoSpeak", isNoSpeak);
                            intent.putExtra("isMengCeng", true);
                            intent.putExtra("liIsSpeaker", liIsSpeaker);
                            intent.putExtra("GroupName", groupName);
                            intent.putExtra("IsEditMessage", true);
                            intent.putStringArrayListExtra("auPicurl", listAudioimage);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Sets the join button from the state, a speaker-or-helper flag and the seconds left. For a
     * session that has not started, the rules are: 30 minutes or less lets a speaker start while
     * viewers wait; between 30 minutes and a day starts the countdown; over a day shows static
     * text. Exactly 86400 seconds matches no branch and leaves the button unchanged.
     */
    private void swicth(int liState, boolean liIsSpeaker, int times) {
        //最后开始直播倒计时半小时
        switch (liState) {
            case 0://未开始
                binding.tv1111.setVisibility(View.GONE);
                LogUtils.e("times==", times + "");
                if (liIsSpeaker) {

                    // A start time already in the past gives a negative count and so also lands
                    // here, keeping "start" enabled for the speaker; widgetClick then refuses once
                    // more than 30 minutes have passed.
                    if (times <= 30 * 60) {
                        binding.tv1111.setVisibility(View.GONE);
                        binding.tvJoin.setClickable(true);
                        binding.tvJoin.setText("开启直播");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                    }
                    if (times > 30 * 60 && times < 24 * 60 * 60) {
                        binding.tvJoin.setClickable(false);
                        // Removing the callback before posting keeps a single tick chain, even
                        // though this runs on every resume and can run twice in one onSuccess;
                        // stacked chains would count down faster than once a second.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);// 以每秒的速度执行任务

                        binding.tvJoin.setText("直播未开始");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                    if (times > 24 * 60 * 60) {
                        binding.tvJoin.setClickable(false);

                        // Passes the field rather than times; in the onSuccess calls both hold the
                        // same value.
                        binding. tvTimeDaojishi.setText(initData(countdownSeconds));
                        binding.tvJoin.setText("直播未开始");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                } else {
                    if (times <= 30 * 60) {
                        binding. tv1111.setVisibility(View.GONE);
                        binding.tvJoin.setClickable(false);
                        binding.tvJoin.setText("直播未开始");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                    if (times > 30 * 60 && times < 24 * 60 * 60) {
                        binding.tvJoin.setClickable(false);
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 1000);// 以每秒的速度执行任务

                        binding.tvJoin.setText("直播未开始");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                    if (times > 24 * 60 * 60) {
                        binding.tvJoin.setClickable(false);
                        binding.tvJoin.setText("直播未开始");
                        binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                    }
                }


                break;
            case 1://直播中
                binding.tv1111.setVisibility(View.GONE);
                if (liIsSpeaker) {
                    binding.tvJoin.setClickable(true);
                    binding.tvJoin.setText("进入直播");
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                } else {
                    binding.tvJoin.setClickable(true);
                    binding.tvJoin.setText("进入直播");
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                }
                break;

            case 2://2:回放
                // Playback is enterable only when liIsrelook from the last load allows it;
                // otherwise the button is disabled and says playback is closed.
                if (liIsrelook) {//是否允许回看,true允许
                    binding.tv1111.setVisibility(View.GONE);
                    binding.tvJoin.setClickable(true);
                    binding.tvJoin.setText("进入直播");
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jinru));
                } else {
                    binding.tvJoin.setClickable(false);
                    binding.tv1111.setVisibility(View.GONE);
                    binding.tvJoin.setText("直播回放已关闭");
                    binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                }
                break;
            case 3://直播取消（未开播）
                binding.tvJoin.setClickable(false);
                binding. tv1111.setVisibility(View.GONE);
                binding.tvJoin.setText("直播已取消（未开播）");
                binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                break;
            case 4://已关闭
                binding.tvJoin.setClickable(false);
                binding. tv1111.setVisibility(View.GONE);
                binding.tvJoin.setText("直播已关闭");
                binding.tvJoin.setBackground(mContext.getResources().getDrawable(R.mipmap.zbxq_jieshu));
                break;
        }
    }

    /**
     * Called with the current comment count to retitle the second tab; before the first successful
     * load there is no adapter, so the call does nothing.
     */
    public void refresh(int commentTotal) {
        if (pagerAdapters != null) {
            pagerAdapters.setPageTitle(1, "课程评论(" + commentTotal + ")");
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_join:
                // The stored state is the server state from the last load, even after runnable has
                // redrawn the button as live, so a countdown that reached 30 minutes still takes
                // this branch.
                if (liState == 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Seconds since the scheduled start; for example, a start 40 minutes ago gives
                    // 2400, which is over 1800, so the toast shows and nothing opens.
                    long timeData = (currentTimeMillis - liStarttime) / 1000;

                    if (timeData > 30 * 60) {
                        //超时
                        Toast.makeText(mContext, "直播已超时", Toast.LENGTH_SHORT).show();
                    } else {
                        // A speaker or a helper gets the confirm dialog here; a non-speaker
                        // without the helper flag enters the room as a viewer.
                        if (liIsSpeaker == 1 || ishelp == 1) {
                            if (liState == 0) {
                                createClearCatchDialog(mContext, "是否开启直播间");
                            } else {
                                //开始直播
                                startAudio();
                            }
                        } else if (liIsSpeaker == 0) {
                            //请求观众进入语音直播接口
                            recordinout();
                        }
                    }
                } else {
                    // In live or playback states a speaker or a helper calls startAudio without
                    // confirmation, and a viewer goes through recordinout; states 3 and 4 never
                    // get here because their button is left unclickable.
                    if (liIsSpeaker == 1 || ishelp == 1) {
                        if (liState == 0) {
                            createClearCatchDialog(this, "是否开启直播间");
                        } else {
                            //开始直播
                            startAudio();
                        }
                    } else if (liIsSpeaker == 0) {
                        //请求观众进入语音直播接口
                        recordinout();
                    }
                }

                break;
        }
    }

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean result) {

    }

    @Override
    public void onFeelListSuccess(FeelListBean result) {

    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Runs on the main thread; when the posted String equals this fixed value, it reloads the
     * comment total and moves the pager to the comments tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(String event) {
        if (event.equals("asdasd")) {
            getCommentTotal();
            binding.viewpagerView.setCurrentItem(1);
        }
    }

    /**
     * Also stores the comments fragment in recyclerViewFragment for pull-to-refresh, so it must
     * run before any refresh gesture; the list order fixes tab 0 as description and tab 1 as
     * comments.
     */
    private List<Fragment> getPageFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        // The flags and the id are read from the fields at this moment, which is why the pager is
        // built only after onSuccess has set them.
        recyclerViewFragment = VoiceLiveDetailListFragment.newInstanceLive(ishelp, liIsSpeaker, liId, isNoSpeak);
        fragments.add(VoiceWebviewFragment.newInstanceLive(liDescHtml, LiDescription));
        fragments.add(recyclerViewFragment);
        return fragments;
    }

    private void getCommentTotal() {
    }

    /**
     * Unit values from the last initData split, kept between calls so that a count of zero or less
     * re-renders the previous text.
     */
    private long hour;
    private long minute;
    private long second;
    private long day;
    private boolean secondNotAlready = true;
    private boolean minuteNotAlready;
    private boolean hourNotAlready;
    private boolean dayNotAlready;

    /**
     * Splits seconds into units, and the text shows only hours and minutes. For example, 5430
     * gives 1 hour, 30 minutes and 30 seconds, which shows as "距开播还有1小时30分钟". The unit fields are
     * kept between calls. A count of 0 or less leaves the units from the previous call in place,
     * and a count under a minute leaves the minutes from the previous call in place.
     */
    private String initData(long countSecond) {
        if (0 < countSecond) {
            secondNotAlready = true;
            second = countSecond;
            hour = 0;
            if (second >= 60) {//大于0秒
                minuteNotAlready = true;
                minute = second / 60;
                second = second % 60;
                if (minute >= 60) {//大于0分钟
                    hourNotAlready = true;
                    hour = minute / 60;
                    minute = minute % 60;
                    // The test is strictly greater than 24, so exactly 24 hours stays as 24 hours;
                    // from 25 hours on, whole days are split off and are not in the text. For
                    // example, 90000 seconds gives 1 day and 1 hour, shown as 1 hour.
                    if (hour > 24) {//大于0小时
                        dayNotAlready = true;
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
        String time = "";
        // Both branches print the same shape; hour 0 simply prints a literal 0, so 90 seconds
        // shows 0 hours and 1 minute.
        if (hour > 0) {
            time = "距开播还有" + hour + "小时" + minute + "分钟";
        } else {
            time = "距开播还有0小时" + minute + "分钟";
        }
        return time;
    }

    /**
     * //开启直播确认弹窗
     * @param context
     * @param contente
     */
    public void createClearCatchDialog(Context context, String contente) {
        Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_pl);
        mShareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        mShareDialog.setCancelable(true);
        Window mWindow = mShareDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        View contentView = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te1 = (TextView) contentView.findViewById(R.id.te_1);
        TextView textdialogrigth = (TextView) contentView.findViewById(R.id.tv_dialog_rigth);
        TextView textdialogleft = (TextView) contentView.findViewById(R.id.tv_dialog_left);
        RelativeLayout rlCancel = (RelativeLayout) contentView.findViewById(R.id.rl_cancel);
        RelativeLayout rlOk = (RelativeLayout) contentView.findViewById(R.id.rl_ok);
        //取消
        textdialogleft.setText("取消");
        //确定
        textdialogrigth.setText("确定");
        te1.setText(contente);
        //确定开启直播
        rlOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent first and the dialog closes straight away; the room opens
                // later only if startAudio gets a 200 code.
                startAudio();
                mShareDialog.dismiss();
            }
        });
        //取消
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        // The inflated view is placed directly into the dialog window, and its width is stretched
        // to the screen before show so the layout fills across.
        mWindow.setContentView(contentView);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
}
