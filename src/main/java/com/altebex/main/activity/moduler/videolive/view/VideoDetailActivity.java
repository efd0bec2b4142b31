/*
 * Shows the detail page of one live audio lecture and sends the user into its chat room. onResume
 * shows a loading state and asks the presenter for the lecture whose id came in the "ID" intent
 * extra. The presenter answers through onSuccess, which fills the header, sets the state label and
 * the join button through swicth, refreshes the comment count and loads the description into the
 * WebView. Two identical tab bars switch between the description and a paged comment list, and the
 * iswhere flag records which tab is active. The join button either confirms and calls startAudio
 * or calls recordinout, and both open ChatRoomSocketActivity on a 200 reply. A Handler runnable
 * counts anInt down once a second until the lecture is 30 minutes away.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.BlurTransformation;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ScrowUtil;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.audioLive.ChatRoomSocketActivity;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoDetails;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussAdapter;
import com.altebex.main.activity.moduler.videolive.bean.TitleNumbean;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.presenter.VideoDetailsPresenter;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class VideoDetailActivity extends BaseActivity<VideoDetailsPresenter> implements IvideoDetails {
    private LinearLayout iv_back;
    private TextView title, tv_right ,tv_put;
    /**
     * Lecture id read from the "ID" intent extra in initView, or -1 when the extra is absent; used
     * for the detail, comment list, comment total and addComment calls.
     */
    private int ID = 0;
    private Toolbar toolbar;
    private String liDescHtml;
    /**
     * liState holds the lecture state code (0 not started, 1 live, 2 replay, 3 cancelled, 4
     * closed), and liId is the id put into the start and record-in URLs and the chat room intent.
     */
    private int liId,liState;
    private int liId1;
    private int size = 0;
    private String groupName;
    /**
     * Picture URLs of the lecture, rebuilt on every detail response and handed to the chat room as
     * the "auPicurl" string list.
     */
    public ArrayList<String> listAudioimage = new ArrayList<>();
    private boolean liIsrelook;
    private int liSpeaker;
    private String speakname,speakpost;
    private boolean isLiIsLocalRead;
    private String stream;
    private int ishelp;
    private boolean secondNotAlready = true;
    /*小时*/
    private long hour;
    /*天*/
    private long day;
    /*分钟*/
    private long minute;
    /*秒*/
    private long second;
    private boolean minuteNotAlready;
    private boolean hourNotAlready;
    private boolean dayNotAlready;
    /**
     * Start time in epoch milliseconds, compared against System.currentTimeMillis().
     */
    private long liStarttime;
    private int liIsSpeaker;
    /**
     * Seconds left until the start, set in onSuccess and lowered by one on each countdown tick; it
     * is negative once the start time has passed.
     */
    private int anInt = 0;
    /**
     * isNoSpeak comes from the detail result; 1 means the user is muted and may not comment,
     * unless they are the speaker or a helper.
     */
    private int jinyan,isNoSpeak;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.iamg_state)
    LinearLayout iamg_state;
    @BindView(R.id.imag_pic)
    ImageView imag_pic;
    @BindView(R.id.linear_kejian)
    LinearLayout linear_kejian;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iamg_logo)
    ImageView iamg_logo;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.my_table)
    LinearLayout my_table;
    @BindView(R.id.my_tabletwo)
    LinearLayout my_tabletwo;
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.tv_jieshaotwo)
    TextView tv_jieshaotwo;
    @BindView(R.id.tv_pinluntwo)
    TextView tv_pinluntwo;
    @BindView(R.id.tv_kejian)
    TextView tv_kejian;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.rela_no)
    RelativeLayout rela_no;

    @BindView(R.id.tv_time_daojishi)
    TextView tv_time_daojishi;
    @BindView(R.id.tv_1111)
    TextView tv_1111;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.imag_jinpin)
    ImageView imag_jinpin;
    /**
     * edi_pinlun opens the comment dialog, and edi_pinlun_no is shown only while the comment tab
     * is active.
     */
    private LinearLayout edi_pinlun,edi_pinlun_no;
    /**
     * The most recently created comment dialog; addfell dismisses it after a successful post.
     */
    private Dialog ShareDialog;
    /**
     * True while the comment tab is showing; pull-to-refresh only pages comments and the sticky
     * tab bar only highlights "comments" when it is set.
     */
    private boolean iswhere = false;
    /**
     * list backs the DiscussAdapter and is changed in place, so notifyDataSetChanged is enough
     * after edits; newlist only holds the page most recently appended.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list=new ArrayList<>();
    private List<FeelListBean.ResultBean.RemarkListBean> newlist=new ArrayList<>();
    /**
     * Counts createDialog calls; the saved draft is restored only from the second opening onward.
     */
    int number = 0;
    /**
     * 1-based comment page sent to getFeelList; reset to 1 on tab switches and after posting, and
     * raised by one on pull-up.
     */
    private int pageindex = 1;
    PullToRefreshScrollView pull_to_refresh;
    DiscussAdapter adapter;

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    public View bindView() {
        return null;
    }


    /**
     * Receives the detail reply. It copies the fields the buttons and intents need into member
     * fields first, because swicth, the runnable and the click handlers read those fields rather
     * than the result object.
     */
    @Override
    public void onSuccess(VideoDetailsBean.BodyBean videoDetailData, int types_where) {
        // Ends the loading state started in onResume.
        clearLoading();
        VideoDetailsBean.BodyBean.ResultBean result = videoDetailData.getResult();
        // Cleared before refilling so that repeated onResume calls do not pile up duplicate URLs.
        listAudioimage.clear();
        for (int i = 0; result != null && i < result.getAudioPics().size(); i++) {
            listAudioimage.add(result.getAudioPics().get(i).getAuPicurl());
        }
        if (result != null) {
            groupName = result.getLiName();
            stream = result.getStream();
            isLiIsLocalRead = result.isLiIsLocalRead();
            speakname = result.getSpeakerName();
            speakpost = result.getSpeakerPost();
            liSpeaker = result.getLiSpeaker();
            isNoSpeak = result.getIsNoSpeak();
            ishelp = result.getIsHelp();
            // The learner count label is shown only when the count is positive.
            if(result.getStudyNum()>0){
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(result.getStudyNum()+"人学习");
            }else{
                tv_number.setVisibility(View.GONE);
            }
            // The countdown label and tv_1111 start hidden in every state; the runnable only
            // updates the label's text.
            if(result.getLiState() == 0){
                tv_time_daojishi.setVisibility(View.GONE);
                tv_1111.setVisibility(View.GONE);
            }else{
                tv_time_daojishi.setVisibility(View.GONE);
                tv_1111.setVisibility(View.GONE);
            }
            tv_title.setText(result.getLiName());
            liState = result.getLiState();
            // Maps the state code to the label text and background color; states 3 and 4 show the
            // same text, and a code outside 0–4 leaves the label unchanged.
            if(liState == 0){
                tv_state.setText("未开始");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
            }else if(liState == 1){
                tv_state.setText("直播中");
                iamg_state.setBackground(getResources().getDrawable(R.color.zb_hu));
            }else if(liState == 2){
                tv_state.setText("直播回放");
                iamg_state.setBackground(getResources().getDrawable(R.color.zb_lv));
            }else if(liState == 3){
                tv_state.setText("直播取消");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
            }else if(liState == 4){
                tv_state.setText("直播取消");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
            }

            liStarttime = result.getLiStarttime();
            tv_time.setText(CommonUtils.getDateToString(liStarttime,"yyyy/MM/dd/HH:mm:ss"));

            // 距开播的剩余时间
            long a = System.currentTimeMillis();
            // Milliseconds until the start; negative once the start has passed.
            long aa = liStarttime-a;
            liId = result.getLiId();
            String mm = a/1000+"";
            String ss_11 = liStarttime/1000+"";
            // Converted to whole seconds, so a start two hours ahead gives aa = 7200 and anInt =
            // 7200, which falls in the 1800–86400 band of swicth and starts the ticking countdown.
            aa = aa/1000;
            String time_my= aa/60/60+"";
            String time_counter = aa+"";
            anInt = (int) aa;
            liIsSpeaker = result.getLiIsSpeaker();
            liIsrelook = result.isLiIsrelook();
            if(anInt<=600){
                tv_1111.setVisibility(View.GONE);
            }
            // Viewer mode; a later call in speaker mode overrides it.
            if(liIsSpeaker==0){//是否为主讲人
                swicth(liState,false,anInt);
            }
            // Speakers and helpers get speaker mode. A helper with liIsSpeaker 0 passes through
            // both calls, and the second one wins because swicth first removes any pending tick,
            // so only one countdown chain runs.
            if(liIsSpeaker==1||ishelp==1){
                swicth(liState,true,anInt);
            }

            // The courseware button appears only before the start and only for the speaker or a
            // helper.
            if(liState == 0){
                if(liIsSpeaker==1||result.getIsHelp()==1){
                    tv_kejian.setVisibility(View.VISIBLE);
                    linear_kejian.setVisibility(View.VISIBLE);
                }else{
                    tv_kejian.setVisibility(View.GONE);
                    linear_kejian.setVisibility(View.GONE);
                }
            }else{
                tv_kejian.setVisibility(View.GONE);
                linear_kejian.setVisibility(View.GONE);
            }
            // Refreshes the comment count shown on both tab bars.
            getCommentTotal();
            liDescHtml = result.getLiDescHtml();
            liId1 = result.getLiId();
            String s = "isNoSpeak==" + isNoSpeak;
            // The description field is loaded as a URL, not as inline HTML.
            web_view.loadUrl(liDescHtml);

            // Puts the page back on the description tab after every detail reply.
            tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));
            web_view.setVisibility(View.VISIBLE);
            recyc.setVisibility(View.GONE);
            rela_no.setVisibility(View.GONE);

            String liLogo = result.getLiLogo();
            LogUtils.e("TAG",liLogo+"");
            // The logo is drawn blurred into the header background through
            // BlurTransformation(15,10), and unblurred into iamg_logo below.
            com.bumptech.glide.Glide.with(this).load(liLogo)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15,10)))
                    .into(imag_pic);
            com.bumptech.glide.Glide.with(mContext).load(liLogo).into(iamg_logo);


        }
    }
    @Override
    public void onSuccessReadLiveStatus(PVNumBean numBean) {
    }
    /**
     * Runs on every return to the screen, including coming back from the chat room, so the state,
     * button and countdown are always rebuilt from a fresh detail request (type 1) and the view
     * resets to the description tab at page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoading("");
        tv_kejian.setText("整理课件");
        pageindex=1;
        mPresenter.getAudioMessage(ID,1);
        my_tabletwo.setVisibility(View.GONE);
        my_table.setVisibility(View.VISIBLE);
        iswhere = false;
        tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));
        web_view.setVisibility(View.VISIBLE);
        recyc.setVisibility(View.GONE);
        rela_no.setVisibility(View.GONE);
        edi_pinlun_no.setVisibility(View.GONE);
    }
    /**
     * Sets the join button for a state; time is the number of seconds until the start. Before the
     * start, speakers can open the room from 30 minutes ahead, and between 30 minutes and one day
     * ahead the button is disabled while the per-second countdown runs.
     */
    private void swicth(int liState, boolean liIsSpeaker, int time){
        // Drops any pending tick so that a repeated call never runs two countdown chains at once.
        handler.removeCallbacks(runnable);
        switch (liState) {// 0 未开始 1 直播中 2 回放 3 已取消 4 已关闭
            case 0:
                tv_1111.setVisibility(View.GONE);
                LogUtils.e("times==",time+"");
                if(liIsSpeaker){
                    // Within 30 minutes of the start, or past it (time can be negative), the
                    // speaker gets the enabled "open live" button.
                    if(time <= 1800){
                        tv_1111.setVisibility(View.GONE);
                        tv_join.setClickable(true);
                        tv_join.setText("开启直播");
                        tv_join.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                    }
                    // Between 30 minutes and one day ahead: disabled, and a tick is posted one
                    // second later to drive the countdown.
                    if(time > 1800 && time < 86400){
                        tv_join.setClickable(false);
                        handler.postDelayed(runnable, 1000);
                        tv_join.setText("直播未开始");
                        tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                    // More than one day ahead: disabled, and the countdown text is written once
                    // from anInt without starting the ticker.
                    if(time > 86400){
                        tv_join.setClickable(false);
                        String times = initData(anInt);
                        tv_time_daojishi.setText(times);
                        tv_join.setText("直播未开始");
                        tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                }else {
                    // Viewers close to the start get a clickable button that still reads "not
                    // started"; the click handler then sends them through recordinout.
                    if(time <= 1800){
                        tv_1111.setVisibility(View.GONE);
                        tv_join.setClickable(true);
                        tv_join.setText("直播未开始");
                        tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                    if(time > 1800 && time < 86400){
                        tv_join.setClickable(false);
                        handler.postDelayed(runnable, 1000);
                        tv_join.setText("直播未开始");
                        tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                    if(time > 86400){
                        tv_join.setClickable(false);
                        tv_join.setText("直播未开始");
                        tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                }

                break;
            // Live state: both roles get the same enabled "enter live" button.
            case 1:
                tv_1111.setVisibility(View.GONE);
                if(liIsSpeaker){
                    tv_join.setClickable(true);
                    tv_join.setText("进入直播");
                    tv_join.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                }else{
                    tv_join.setClickable(true);
                    tv_join.setText("进入直播");
                    tv_join.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                }

                break;
            case 2:

                // Replay is enterable only when the result allows re-watching.
                if (liIsrelook){
                    tv_1111.setVisibility(View.GONE);
                    tv_join.setClickable(true);
                    tv_join.setText("进入直播");
                    tv_join.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                }else{
                    tv_join.setClickable(false);
                    tv_1111.setVisibility(View.GONE);
                    tv_join.setText("直播回放已关闭");
                    tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                }
                break;
            case 3:
                tv_join.setClickable(false);
                tv_1111.setVisibility(View.GONE);
                tv_join.setText("直播已取消（未开播）");
                tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                break;
            case 4:
                tv_join.setClickable(false);
                tv_1111.setVisibility(View.GONE);
                tv_join.setText("直播已关闭");
                tv_join.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                break;
        }

    }

    /**
     * Created on the main thread with no looper argument, so the runnable's view updates run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * One countdown step, reposted every second. At exactly 1800 seconds left it stops and calls
     * swicth with state 1, so the button turns into an enabled "enter live" button even though
     * liState itself stays 0. Example: anInt 1801 becomes 1800 on the next tick and the switch
     * happens.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            anInt--;
            tv_join.setClickable(false);
            // handler自带方法实现定时器
            if(anInt == 1800){
                tv_1111.setVisibility(View.GONE);
                // Ends the chain; the else branch is the only place that reposts it.
                handler.removeCallbacks(runnable);
                tv_time_daojishi.setVisibility(View.GONE);
                if(liIsSpeaker==0){
                    swicth(1,false,anInt);
                }else if(liIsSpeaker==1||ishelp==1){
                    swicth(1,true,anInt);
                }
                tv_join.setClickable(true);
            }else {
                String time = initData(anInt);
                tv_time_daojishi.setText(time);
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    /**
     * Reads the lecture id, configures the WebView and the comment list, and wires the
     * pull-to-refresh and scroll listeners that drive paging and the sticky tab bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View parent) {
        toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = (TextView) toolbar.findViewById(R.id.tv_right);
        ID = getIntent().getIntExtra("ID", -1);
        title.setText("语音微课");
        pull_to_refresh = (PullToRefreshScrollView) findViewById(R.id.pull_to_refresh);
        // The WebView allows JavaScript, DOM storage, file access and app cache in the cache
        // directory, and lays content out in a single zoomable column.
        WebSettings mWebSettings = web_view.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//允许使用js
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);//调整到适合webView的大小
        mWebSettings.setAppCachePath(mContext.getCacheDir()
                .getAbsolutePath());//设置缓存路径
        mWebSettings.setAllowFileAccess(true);     // 允许访问文件
        mWebSettings.setAppCacheEnabled(true);             // 开启Application Cache存储机制
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置单列布局算法
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setBuiltInZoomControls(true);//启用缩放
        mWebSettings.setLoadWithOverviewMode(true);//显示所有的内容
        /* 设置为禁止recyclerview滑动*/
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
            //是否禁止竖向滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        edi_pinlun = (LinearLayout)findViewById(R.id.edi_pinlun);
        edi_pinlun_no = (LinearLayout)findViewById(R.id.edi_pinlun_no);
        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        recyc.setLayoutManager(linearLayoutManager);
        recyc.setHasFixedSize(true);
        recyc.setEnabledScroll(false);
        recyc.setPullRefreshEnabled(false);
        recyc.setNestedScrollingEnabled(false);//不需要滑动了
        adapter = new DiscussAdapter(list,VideoDetailActivity.this);
        recyc.setAdapter(adapter);
        ScrowUtil.ScrollViewsetConfigAll(pull_to_refresh);
        // Pull-to-refresh pages comments only on the comment tab: pulling down reloads page 1 and
        // pulling up asks for the next page. On the description tab the refresh is completed at
        // once so the indicator does not stay spinning.
        pull_to_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if(iswhere){
                    pageindex=1;
                    mPresenter.getFeelList(MainActivity.memberId,10,pageindex,0,3,ID,MainActivity.coid);
                }else{
                    pull_to_refresh.onRefreshComplete();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if(iswhere){
                    pageindex++;
                    mPresenter.getFeelList(MainActivity.memberId,10,pageindex,0,3,ID,MainActivity.coid);
                }else{
                    pull_to_refresh.onRefreshComplete();
                }

            }
        });
        // Once the scroll offset passes 900, the top tab bar is hidden and my_tabletwo is shown,
        // with its colors copied from iswhere so it highlights the same tab.
        pull_to_refresh.setOnScrollChanged(new PullToRefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int t) {
                if (t > 900) {
                    if(iswhere){
                        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                    }else{
                        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                    }

                    my_table.setVisibility(View.GONE);
                    my_tabletwo.setVisibility(View.VISIBLE);

                } else {
                    my_table.setVisibility(View.VISIBLE);
                    my_tabletwo.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Each of these views gets this activity as its listener; widgetClick below handles them by
     * view id.
     */
    @Override
    public void setListener() {
        tv_jieshao.setOnClickListener(this);
        tv_pinlun.setOnClickListener(this);
        tv_jieshaotwo.setOnClickListener(this);
        tv_pinluntwo.setOnClickListener(this);
        edi_pinlun.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {
        // Join button handler. In state 0, a click more than 30 minutes after the start time shows
        // a timeout toast. Example: start at 10:00, click at 10:31, 1860 s > 1800 s. Before the
        // start the difference is negative and the check passes.
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(liState == 0){
                    long currentTimeMillis = System.currentTimeMillis();
                    if((currentTimeMillis - liStarttime)/1000 > 30*60){
                        Toast.makeText(mContext, "直播已超时", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Speakers and helpers must confirm opening the room in a dialog whose OK
                    // button calls startAudio; viewers are recorded as entering and sent to the
                    // chat room.
                    if(liIsSpeaker==1||ishelp==1){
                        if(liState == 0){
                            createClearCatchDialog(VideoDetailActivity.this, "是否开启直播间");
                        }else {
                            startAudio();
                        }
                    }else if(liIsSpeaker==0){
                        recordinout();
                    }
                }else {
                    // In any other state speakers and helpers call startAudio directly, because
                    // the liState == 0 test is false here.
                    if(liIsSpeaker==1||ishelp==1){
                        if(liState == 0){
                            createClearCatchDialog(VideoDetailActivity.this, "是否开启直播间");
                        }else {
                            startAudio();
                        }
                    }else if(liIsSpeaker==0){
                        recordinout();
                    }
                }
            }
        });
        // Opens the courseware upload screen with the lecture id as a string and the lecture name.
        tv_kejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoDetailActivity.this, UpImagePptActivity.class);
                intent.putExtra("audioId",""+liId);
                intent.putExtra("GroupName",groupName);
                startActivity(intent);
            }
        });
    }

    /**
     * Reports that this member is entering the lecture and opens the chat room in viewer mode once
     * the server replies 200. The member id is parsed with Integer.valueOf, which throws
     * NumberFormatException if the stored value is not numeric; network errors are ignored.
     */
    private void recordinout(){
        // The base URL comes from the "backend.url" system property, with a built-in default when
        // that property is not set.
        ApiRetrofit.getInstance().getApiService().recordinout(System.getProperty("backend.url", "https://api.example/") + "/co_api/audio/recordinout/" +
                liId + "/" + Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()) + "/1")
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                            Intent intent =
                                    new Intent(mContext, ChatRoomSocketActivity.class);
                            intent.putExtra("SPEAKNAME", speakname);
                            intent.putExtra("SPEAKPOST", speakpost);
                            intent.putExtra("ishelp",ishelp);
                            intent.putExtra("LIVESTATE",liState);
                            intent.putExtra("isMengCeng",false);
                            intent.putExtra("liIsSpeaker",liIsSpeaker);
                            intent.putExtra("isNoSpeak",isNoSpeak);
                            intent.putExtra("GroupName", groupName);
                            intent.putExtra("Liveid", liId);
                            intent.putStringArrayListExtra("auPicurl", listAudioimage);
                            // Message editing is off during replay, on for the speaker or a
                            // helper, and off for other viewers; a non-speaker whose ishelp is
                            // neither 0 nor 1 gets no IsEditMessage extra.
                            if(liState == 2){
                                intent.putExtra("IsEditMessage",false);
                            }else if(ishelp==1||liIsSpeaker==1){
                                intent.putExtra("IsEditMessage",true);
                            }else if(ishelp==0){
                                intent.putExtra("IsEditMessage",false);
                            }
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Tells the server to start the lecture, then opens the chat room as host: ishelp is forced to
     * 1, isMengCeng and IsEditMessage are true, and LIVESTATE carries the current liState, which
     * is 0 when this is reached from the confirmation dialog.
     */
    private void startAudio(){
        ApiRetrofit.getInstance().getApiService().startAudio(System.getProperty("backend.url", "https://api.example/") + "/co_api/audio/startAudio/" +
                liId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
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
                            Intent intent =
                                    new Intent(mContext, ChatRoomSocketActivity.class);
                            intent.putExtra("SPEAKNAME", speakname);
                            intent.putExtra("SPEAKPOST", speakpost);
                            intent.putExtra("LIVESTATE",liState);
                            intent.putExtra("Liveid", liId);
                            intent.putExtra("ishelp",1);
                            intent.putExtra("isNoSpeak",isNoSpeak);
                            intent.putExtra("isMengCeng",true);
                            intent.putExtra("liIsSpeaker",liIsSpeaker);
                            intent.putExtra("GroupName", groupName);
                            intent.putExtra("IsEditMessage",true);
                            intent.putStringArrayListExtra("auPicurl", listAudioimage);
                            startActivity(intent);
                        }
                    }
                });
    }
    /**
     * Presenter failures only end the loading state; the screen keeps whatever it showed before.
     */
    @Override
    public void onError(int errCode) {
        clearLoading();

    }
    /**
     * Presenter callback with a comment page. It hides the description, moves focus to the toolbar
     * and shows edi_pinlun_no, then replaces the list on page 1 or appends on later pages. Both
     * paths complete the pull-to-refresh.
     */
    @Override
    public void onFeelListSuccess(FeelListBean recevieFeel) {
        clearLoading();
        web_view.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LogUtils.e(TAG,"onSuccess");
        List<FeelListBean.ResultBean.RemarkListBean> result=recevieFeel.getResult().getRemarkList();
        LogUtils.e(TAG,"result.size()=="+result.size());
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        edi_pinlun_no.setVisibility(View.VISIBLE);
        String s = "onSuccessVideodiscuss: pageindex==" + pageindex;
        // On page 1 a non-empty result replaces the whole list; an empty one shows the empty view
        // rela_no and hides the list while leaving its old items in place.
        if(pageindex==1){
            if(result.size()>0){
                list.clear();

                for(FeelListBean.ResultBean.RemarkListBean remarkListBean:result){
                    list.add(remarkListBean);
                }
                LogUtils.e(TAG,"list.size()=="+list.size());
                recyc.setVisibility(View.VISIBLE);
                rela_no.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();

            }else{
                recyc.setVisibility(View.GONE);
                web_view.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
            pull_to_refresh.onRefreshComplete();
        }else{
            // Later pages are appended. An empty page adds nothing, but pageindex has already been
            // raised by onPullUpToRefresh.
            newlist.clear();
            for(FeelListBean.ResultBean.RemarkListBean remarkListBean:result){
                newlist.add(remarkListBean);
                list.add(remarkListBean);
            }
            adapter.notifyDataSetChanged();
            pull_to_refresh.onRefreshComplete();
        }
    }
    /**
     * Formats a count of seconds as hours, minutes and seconds. Example: 3725 gives minute = 62
     * and second = 5, then hour = 1 and minute = 2, producing "1小时2分钟5秒". Beyond 24 hours the
     * hours are split into day and hour % 24, and only the hour remainder appears in the text.
     */
    private String initData(long second){

        // 把秒数拆分为时、分、秒
        if(second > 0){//秒
            secondNotAlready = true;
            this.minute = 0;
            this.hour = 0;
            this.second = second;
            if(this.second >= 60){//超过一分钟，计算秒设置为小于60秒
                minuteNotAlready = true;
                this.minute = second / 60;//分钟
                this.second = second % 60;//获取剩下的秒（小时当中的秒）

                if(minute >= 60){//超过一个小时,
                    hourNotAlready = true;
                    this.hour = minute / 60;//小时
                    this.minute = minute % 60;//剩下的分钟

                    if( hour >24){
                        dayNotAlready = true;
                        day = hour /24;
                        hour = hour %24;
                    } //剩下的小时
                }

            }
        }

        // Both branches give the same layout; with hour equal to 0 a literal "0" is written.
        if(hour>0){
            return (hour + "小时"+ minute + "分钟" + this.second + "秒");
        }else{
            return ("0"+"小时"+ minute + "分钟" + this.second + "秒");
        }
    }
    /**
     * Fetches the comment total for the lecture and writes it into both tab labels on a 200 reply;
     * errors are ignored.
     */
    private void getCommentTotal() {
        ApiRetrofit.getInstance().getApiService().getCommentTotal(ID).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<TitleNumbean.BodyBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultResponse<TitleNumbean.BodyBean> resultResponse) {
                if (200 == resultResponse.code) {
                    commentTotal = resultResponse.body.getResult().getCommentTotal();
                    String s = "onNext: commentTotal"+commentTotal;
                    tv_pinlun.setText("课程评论("+commentTotal+")");
                    tv_pinluntwo.setText("课程评论("+commentTotal+")");
                }
            }
        });
    }
    /**
     * Last comment total received, shown as "课程评论(n)".
     */
    private int commentTotal;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick touches the views after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Handles back, the two pairs of tab buttons and the comment entry. Every tab switch scrolls
     * the outer view back to the top and updates the colors of both tab bars together, so the
     * sticky bar and the top bar always highlight the same tab.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_jieshao:
                iswhere = false;
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                web_view.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.GONE);
                break;
            // Switching to comments sets iswhere and page 1 before the request, so
            // onFeelListSuccess treats the reply as a fresh first page.
            case R.id.tv_pinlun:
                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);

                recyc.setFocusableInTouchMode(false);
                recyc.requestFocus();
                web_view.setVisibility(View.GONE);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                pageindex=1;
                iswhere = true;
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                mPresenter.getFeelList(MainActivity.memberId,10,pageindex,0,3,ID,MainActivity.coid);
                break;
            // The second bar is only visible while scrolled down, so this also swaps back to the
            // top bar, since the view scrolls to offset 0.
            case R.id.tv_jieshaotwo:
                my_tabletwo.setVisibility(View.GONE);
                my_table.setVisibility(View.VISIBLE);
                iswhere = false;
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                web_view.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.GONE);
                break;
            case R.id.tv_pinluntwo:
                iswhere = true;
                pageindex=1;
                web_view.setVisibility(View.GONE);
                my_tabletwo.setVisibility(View.GONE);
                my_table.setVisibility(View.VISIBLE);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                mPresenter.getFeelList(MainActivity.memberId,10,pageindex,0,3,ID,MainActivity.coid);
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                edi_pinlun_no.setVisibility(View.VISIBLE);
                break;
            // Speakers and helpers can always comment; a viewer with ishelp 0 can comment only
            // while isNoSpeak is 0 and is otherwise told they are muted.
            case R.id.edi_pinlun:
                if(ishelp == 1||liIsSpeaker==1){
                    createDialog(this);
                }else{
                    if(ishelp == 0){
                        String s = "jinyan==" + jinyan;
                        if(isNoSpeak==0){
                            createDialog(this);
                        }else{//1被禁言
                            Toast.makeText(VideoDetailActivity.this, "当前已被禁言，无法发表评论", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
    /**
     * Centered confirmation dialog; OK calls startAudio and then dismisses, cancel only dismisses,
     * and a touch outside cancels it.
     */
    public void createClearCatchDialog(Context context, String Listmassage) {
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_pl);
        mShareDialog.setCanceledOnTouchOutside(true);//点击外部可以取消
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View mView = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView tv_dialog_massage = (TextView) mView.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) mView.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) mView.findViewById(R.id.tv_dialog_left);
        RelativeLayout rl_cancel = (RelativeLayout) mView.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) mView.findViewById(R.id.rl_ok);
        tv_dialog_left.setText("取消");
        tv_dialog_rigth.setText("确定");
        tv_dialog_massage.setText(Listmassage);
        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAudio();
                mShareDialog.dismiss();
            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        window.setContentView(mView);//设置弹出内容区域
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
    /**
     * Posts a comment on the lecture for the current member. onCompleted and onError re-enable the
     * send button that was disabled on submit. The saved draft is cleared on any reply, even when
     * the code is not 200.
     */
    private void addfell(String fell){
        ApiRetrofit.getInstance().getApiService().addComment(ID,false,
                Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),fell).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
                clearLoading();
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                clearLoading();
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
                Toast.makeText(VideoDetailActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                String s = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                clearLoading();
                SharedPreferencesUtils.setParam(mContext, TAG, "");
                String s = String.valueOf(jsonObjectResultResponse.body) + "==";
                String s1 = jsonObjectResultResponse.code + "==";
                // On success the dialog closes, page 1 of the comments is reloaded, the tab total
                // is refreshed and a String event is posted on the default EventBus.
                if(200 == jsonObjectResultResponse.code) {
                    String s2 = jsonObjectResultResponse.code + "==";
                    tv_put.setEnabled(true);
                    tv_put.setClickable(true);
                    ShareDialog.dismiss();
                    pageindex=1;
                    mPresenter.getFeelList(MainActivity.memberId,10,pageindex,0,3,ID,MainActivity.coid);
                    getCommentTotal();
                    org.greenrobot.eventbus.EventBus.getDefault().post("asdasd");
                }else {
                    Toast.makeText(VideoDetailActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Saves the whole input text under the TAG key on every change, so an unsent draft outlives
     * the dialog and is restored the next time it is opened.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String s = "beforeTextChanged: charSequence.toString()==" + charSequence.toString();
            SharedPreferencesUtils.setParam(mContext, TAG, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Builds a new bottom comment dialog on each call. tv_put and ShareDialog are rebound to the
     * newest dialog, which is the one addfell later re-enables and dismisses.
     */
    public void createDialog(Context context) {
        number++;
        ShareDialog = new Dialog(this, R.style.dialog_bottom_full);
        ShareDialog.setCanceledOnTouchOutside(true);//点击外部可以取消
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View mView = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) mView.findViewById(R.id.tv_quxiao);
        tv_put = (TextView) mView.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) mView.findViewById(R.id.edi_tv);
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        TextView tv_ttile = (TextView) mView.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = (LinearLayout) mView.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");
        String s = "createDialog: number==" + number;
        // The watcher is attached before the draft is restored, so setText below writes the same
        // text back under the TAG key.
        edi_tv.addTextChangedListener(textWatcher);
        // The draft is restored only from the second opening within this activity instance; the
        // cursor is placed at its end.
        if (number > 1) {
            String stringParam = (String) SharedPreferencesUtils.getParam(mContext, TAG, "");
            if (stringParam.length() > 0) {
                edi_tv.setText(stringParam);
                edi_tv.setSelection(stringParam.length());
            }else{
                edi_tv.setText("");
            }
        }
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a post is in flight, because tv_put stays disabled until
                // addfell's callbacks run; this blocks double submission.
                if (!tv_put.isEnabled()) {
                    return;
                }
                String s = edi_tv.getText().toString().trim();
                // Text is trimmed first, so input made only of spaces counts as empty and is
                // rejected with a toast.
                if (s.length() > 0) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    showLoading("");
                    addfell(s);
                } else {
                    Toast.makeText(VideoDetailActivity.this, "评论不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The back key closes the dialog while it is showing; otherwise it finishes the activity.
        // Both paths consume the event.
        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//是否监听按键
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        String s = TAG + "==";
                        ShareDialog.dismiss();
                        return true;
                    } else {
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
        window.setContentView(mView);//设置弹出内容区域
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

}
