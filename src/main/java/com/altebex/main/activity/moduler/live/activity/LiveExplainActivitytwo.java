/*
 * Shows one live lesson's detail page and sends the user into the live stream or its replay.
 * onResume reads the live id from SharedPreferences and asks the presenter for the details.
 * onSuccess stores state, speaker role, stream and screen type in fields, then calls swicth, which
 * sets the join button label and may start a one-second countdown Runnable. Tapping the button
 * rechecks the state through getSpeakState; jumpto then picks one of four launch methods from the
 * label text and the screen type, and each launch passes through the camera and microphone
 * permission request in ishave. A second tab lists paged comments and opens a bottom dialog for
 * posting one, behind a mute check.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.ChatLandLiveActivity;
import com.altebex.main.activity.audioLive.vp.SaveResultBean;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.landscapelive.LandScapeLiveActivity;
import com.altebex.main.activity.moduler.live.adpter.ExperienceAdapter;
import com.altebex.main.activity.moduler.live.modle.CommNumber;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.modle.SpeakstateBean;
import com.altebex.main.activity.moduler.live.pressnter.LiveExplainPresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.ILiveExplainview;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.bean.VideodiscussBean;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * The base class supplies the layout and lifecycle hooks used here (bindLayout, initView,
 * setListener, widgetClick) and receives the click listeners registered with this. The
 * ILiveExplainview callbacks, mainly onSuccess and onFeelListSuccess, deliver LiveExplainPresenter
 * results back to this screen.
 */
public class LiveExplainActivitytwo extends BaseActivity<LiveExplainPresenter> implements ILiveExplainview {


    private Toolbar toolbar;
    private TextView title,tv_put,tv_right;
    private LinearLayout iv_back;
    @BindView(R.id.iamg_logo)
    ImageView iamg_logo;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.iamg_state)
    LinearLayout iamg_state;//直播状态
    @BindView(R.id.tv_time)
    TextView tv_time;//开播时间
    @BindView(R.id.tv_state)
    TextView tv_state;//状态
    /**
     * Although the field is named tv_time_end, it is bound to R.id.tv_join, so the tv_join case in
     * widgetClick is this button. Its text, set by swicth or by the countdown runnable, is also
     * the value that jumpto switches on.
     */
    @BindView(R.id.tv_join)
    TextView tv_time_end;//距开播
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.my_table)
    LinearLayout my_table;
    @BindView(R.id.tv_jieshaotwo)
    TextView tv_jieshaotwo;
    @BindView(R.id.tv_pinluntwo)
    TextView tv_pinluntwo;
    @BindView(R.id.tv_1111)
    TextView tv_1111;
    /**
     * Second copy of the tab bar. The scroll listener in initView shows it in place of my_table
     * once the page scrolls past 1000 pixels, and the two-suffixed tab handlers switch back to
     * my_table.
     */
    @BindView(R.id.my_tabletwo)
    LinearLayout my_tabletwo;
    /**
     * Looked up with findViewById in initView rather than bound, so it must not be used before
     * initView runs.
     */
    PullToRefreshScrollView pull_to_refresh;
    private LinearLayout edi_pinlun,edi_pinlun_no;
    @BindView(R.id.tv_time_daojishi)
    TextView tv_time_daojishi;
    /**
     * Empty-state view, shown when the first comment page comes back with no items.
     */
    @BindView(R.id.rela_no)
    RelativeLayout rela_no;

    //是否横竖屏直播
    boolean isLandOrPortLive = false;

    //将核心内容放入到WebView容器中
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.imag_pic)
    ImageView imag_pic;
    /**
     * ShareDialog is the comment composer built by createDialog, and hiding the keyboard dismisses
     * it. mShareDialog is the notice built by createClearCatchDialog. Each call replaces the field
     * with a new Dialog, so only the latest one can be dismissed through these fields.
     */
    private Dialog ShareDialog, mShareDialog;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.imag_jinpin)
    ImageView imag_jinpin;

    private String groupname;
    /**
     * Live id read from the "LiveID" preference, or -1 when unset. It keys the details, comment
     * list, comment count, speak-state and add-comment requests, while the static liId below comes
     * from the server result instead.
     */
    int LIID = 0;
    //倒计时
    private int frequency = 0;
    private boolean secondNotAlready = true;
    boolean isSpeaker = false;
    private boolean minuteNotAlready;
    private boolean hourNotAlready;
    private boolean dayNotAlready;
    private long millisUntilStart;
    /**
     * Countdown parts written by initData. They are fields rather than locals, so each call
     * overwrites whatever the previous tick left.
     */
    private long second;
    private long minute;
    private long hour;
    private long day;
    /**
     * Start time in epoch milliseconds. onSuccess formats it for tv_time and subtracts
     * System.currentTimeMillis() from it to get millisUntilStart.
     */
    private long liStartTime;
    /**
     * Seconds left before the start. onSuccess sets it, and runnable decrements it once per tick
     * until it reaches 1800.
     */
    private int countdownSeconds = 0;
    /** 直播状态*/
    private int liState;
    /**
     * Mute flag forwarded to the viewer activities as "IsNoSpeak". onSuccess takes it from the
     * details, and getSpeakState overwrites it from the server unless it already holds 2.
     */
    private int isNoSpeak;
    /**
     * liIsSpeaker == 1 marks the current user as the speaker, and ishelp == 1 marks a helper.
     * Either value lets the comment box skip the server mute check, and swicth receives
     * liIsSpeaker == 1 as its isSpeaker argument.
     */
    private int liIsSpeaker;
    private int ishelp;
    private int commentTotal;
    private String start;
    private List<VideodiscussBean.BodyBean.ResultBean> list = new ArrayList<>();
    private List<VideodiscussBean.BodyBean.ResultBean> newlist = new ArrayList<>();
    /**
     * Current comment page, starting at 1. Tab clicks, pull-down and a successful post reset it to
     * 1, and pull-up increments it. onFeelListSuccess reads it to decide whether to replace the
     * list or append to it.
     */
    private int pageindex = 1;

    private ExperienceAdapter adapter;
    /**
     * True while the comments tab is selected. Pull-to-refresh only loads when it is true;
     * otherwise it just ends the refresh animation.
     */
    private boolean iswhere = false;
    private int ishavefoot = 1;
    boolean isaudio = false;
    /**
     * Backing list handed to ExperienceAdapter. onFeelListSuccess changes it in place and notifies
     * the adapter, so the adapter keeps seeing the same instance.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> data =new ArrayList<>();
    public static List<String> listAudioimage=new ArrayList<>();
    private LiveExplainBean.BodyBean.ResultBean result;
    //点击按钮时的提示类型
    private int dialogtype = 0;
    /**
     * stream and liId are static, so the most recently loaded live's values are visible class-wide
     * and outlive this instance. jumpto passes stream as the group id to every launch method.
     */
    public static String stream;
    public static int liId;
    /**
     * Writes the composer text under the TAG preference key on every keystroke, so an unsent draft
     * survives closing the dialog. createDialog reads it back, and addfell resets it to an empty
     * string.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            SharedPreferencesUtils.setParam(mContext, TAG, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Counts createDialog calls on this instance. The saved draft is restored only from the second
     * opening on, so the first opening in a new activity instance always starts with an empty box.
     */
    int number = 0;

    /**
     * Whether the replay may be watched, taken from the details. In state 3 the join button
     * proceeds only when it is true.
     */
    private boolean liIsrelook;

    @Override
    public int bindLayout() {
        return R.layout.activity_live_explain_activitytwo;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // LIID has to be read before getLiveCommentNumber further down, because that request is
        // keyed by it. onResume reads it again.
        LIID = (int) SharedPreferencesUtils.getParam(this, "LiveID", -1);
        title = toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        tv_right=toolbar.findViewById(R.id.tv_right);
        title.setText("视频直播");
        //支持javascript
        WebSettings settings = web_view.getSettings();
        // These settings apply to the HTML description page that onSuccess loads from
        // getLiDescHtml. They enable JavaScript, DOM storage, the app cache in the app's cache
        // directory, and zoom without on-screen controls.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);  //支持使用html当中的viewport
        settings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());  //缓存目录
        settings.setAllowFileAccess(true);  //允许访问文件系统
        settings.setAppCacheEnabled(true); //开启h5（APPcache）缓存功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //不让网页缩放太快，移动不了
        settings.setDisplayZoomControls(false); //不显示webview缩放按钮
        settings.setBuiltInZoomControls(true); //支持缩放
        settings.setLoadWithOverviewMode(true);//自适应屏幕


        // The list is never allowed to scroll by itself. Together with nested scrolling being
        // turned off below, all scrolling is left to the outer pull-to-refresh ScrollView, which
        // holds both the web page and the list.
        final LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                // 直接禁止垂直滑动

                return false;
            }


        };

        pull_to_refresh = findViewById(R.id.pull_to_refresh);
        edi_pinlun = findViewById(R.id.edi_pinlun);
        edi_pinlun_no = findViewById(R.id.edi_pinlun_no);
        recyc.setLayoutManager(manager);
        recyc.setHasFixedSize(true);
        recyc.setNestedScrollingEnabled(false);
        //初始化
        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
        // The adapter wraps data directly; later updates change data and call notifyDataSetChanged
        // instead of creating a new adapter.
        adapter = new ExperienceAdapter(data, LiveExplainActivitytwo.this);
        recyc.setAdapter(adapter);
        getLiveCommentNumber();
        // Applies the shared pull-to-refresh configuration from ScrowUtil before the refresh
        // listener is attached.
        ScrowUtil.ScrollViewsetConfigAll(pull_to_refresh);


        pull_to_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down on the intro tab has nothing to reload, so it only ends the refresh
                // animation. On the comments tab it reloads from page 1, which onFeelListSuccess
                // treats as a replacement.
                if (iswhere) {
                    pageindex = 1;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                } else {
                    pull_to_refresh.onRefreshComplete();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (iswhere) {
                    // The page is incremented before the request. For example, after page 1 is
                    // shown, a pull-up asks for page 2, and onFeelListSuccess appends those items
                    // because pageindex is now above 1.
                    pageindex++;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                } else {
                    pull_to_refresh.onRefreshComplete();
                }

            }
        });

        pull_to_refresh.setOnScrollChanged(new PullToRefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int x, int y) {
                // For example, y = 1200 hides the inline tab bar and shows my_tabletwo, while
                // scrolling back to y = 800 restores the inline bar.
                if (y > 1000) {
                    my_table.setVisibility(View.GONE);
                    my_tabletwo.setVisibility(View.VISIBLE);
                } else {
                    my_table.setVisibility(View.VISIBLE);
                    my_tabletwo.setVisibility(View.GONE);
                }

            }
        });

        // 键盘隐藏时关闭评论对话框
        SoftKeyBoardListener.setListener(LiveExplainActivitytwo.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard closes the comment composer, so the dialog does not stay
                // open without its keyboard.
                if (ShareDialog != null) {
                    ShareDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // Every click registered here goes to widgetClick, which switches on the view id.
        iv_back.setOnClickListener(this);
        tv_time_end.setOnClickListener(this);//距开播
        tv_jieshao.setOnClickListener(this);
        tv_pinlun.setOnClickListener(this);
        tv_jieshaotwo.setOnClickListener(this);
        tv_pinluntwo.setOnClickListener(this);
        edi_pinlun.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_join://
                LogUtils.e("TAG>>>liState==", "" + liState);
                LogUtils.e("TAG>>>liIsrelook==", "" + liIsrelook);
               // State 3 is replay, which may only be joined when liIsrelook is set; otherwise a
               // "replay closed" toast is shown. Every other state is rechecked with the server in
               // getSpeakState before anything opens.
               if (liState!=3){
                   getSpeakState();

               }else if (liState == 3) {//回放状态
                   if (liIsrelook) {
                       getSpeakState();
                   } else {
                       Toast.makeText(mContext, "直播回放已关闭", Toast.LENGTH_SHORT).show();
                   }
               }

                break;

            case R.id.tv_jieshao:
                // Intro tab: clearing iswhere stops pull-to-refresh from loading comments. The
                // page jumps to the top and the web view replaces the list, the empty view and the
                // comment box.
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
            case R.id.tv_pinlun:
                // Resetting to page 1 before the request makes onFeelListSuccess replace the list
                // rather than append to it.
                pageindex = 1;
                // The toolbar is made focusable and takes focus, and the list is made
                // non-focusable in touch mode before it requests focus. The same steps run in
                // onResume and onFeelListSuccess.
                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);
                recyc.setFocusableInTouchMode(false);
                recyc.requestFocus();
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                web_view.setVisibility(View.GONE);
                iswhere = true;
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                edi_pinlun_no.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_jieshaotwo:
                // This handler is on the second tab bar, which only shows after scrolling down. It
                // switches back to the inline bar because the page is scrolled to the top here.
                my_tabletwo.setVisibility(View.GONE);
                my_table.setVisibility(View.VISIBLE);
                iswhere = false;
                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);
                recyc.setFocusableInTouchMode(false);
                recyc.requestFocus();
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                web_view.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.GONE);
                break;
            case R.id.tv_pinluntwo:
                // Same as the inline comments tab, but it also swaps the tab bars back because the
                // page returns to the top.
                iswhere = true;
                pageindex = 1;
                web_view.setVisibility(View.GONE);
                my_tabletwo.setVisibility(View.GONE);
                my_table.setVisibility(View.VISIBLE);
                edi_pinlun_no.setVisibility(View.VISIBLE);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                break;
            case R.id.edi_pinlun://
                // Helpers and speakers open the composer straight away. Everyone else goes through
                // setspeakstate, which opens it only when the server reports no mute.
                if (ishelp == 1 || liIsSpeaker == 1) {
                    createDialog(this);
                } else {
                    // This request uses the static liId from the last details result, not the LIID
                    // preference value.
                    setspeakstate(liId + "", ExamAdminApplication.sharedPreferences.readMemberId());
                }
                break;
        }
    }

    /**
     * Rechecks the mute flag and live state just before joining, so the decision does not rely
     * only on the state loaded in onSuccess.
     */
    private void getSpeakState() {
        /*判断是否禁言*/
        showLoading("正在加载");
        // The request runs on the Rx io scheduler and its callbacks run on the Android main
        // thread, so the views can be touched in onNext.
        ApiRetrofit.getInstance().getApiService().getLiveSpeakState(LIID, ExamAdminApplication.sharedPreferences.readMemberId()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<SpeakstateBean.BodyBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the loading indicator is cleared and nothing else happens, so the
                // button tap has no further effect.
                clearLoading();
            }

            @Override
            public void onNext(ResultResponse<SpeakstateBean.BodyBean> resultResponse) {
                clearLoading();
                if (200 == resultResponse.code) {
                    int isNoSpeak = resultResponse.body.getResult().getIsNoSpeak();
                    // Once isNoSpeak holds 2 it is kept, and later server values do not replace
                    // it.
                    if (LiveExplainActivitytwo.this.isNoSpeak != 2) {
                        LiveExplainActivitytwo.this.isNoSpeak = isNoSpeak;
                    }

                    //state 状态（0 未开始，4 已取消）
                    int state = resultResponse.body.getResult().getState();
                    // State 0 means the live has not started. dialogtype, set by swicth, chooses
                    // the message: 1 for a start within 30 minutes and 3 for a start further away.
                    // Any other value shows no dialog.
                    if (state == 0) {

                        if (dialogtype == 1) {
                            createClearCatchDialog(LiveExplainActivitytwo.this, "直播即将开始，请耐心等待一下", 3);
                        } else if (dialogtype == 3) {
                            createClearCatchDialog(LiveExplainActivitytwo.this, "直播暂未开始，休息一下再来吧", 3);
                        }
                    }

                    // Every state except 4 falls through to jumpto with the current button text.
                    // For a state 0 viewer, the label then matches none of jumpto's cases, so only
                    // the dialog appears; a speaker whose label reads "开启直播" still goes on to
                    // start the live.
                    if (state == 4) {
                        Toast.makeText(mContext, "当前直播已取消", Toast.LENGTH_SHORT).show();
                    } else {
                        String text = tv_time_end.getText().toString();
                        jumpto(text);
                    }
                }
            }
        });
    }

    /**
     * Created during field initialisation on the main thread, so runnable runs on the main looper
     * and can update tv_time_end directly.
     */
    private Handler myHandler = new Handler();
    //开播倒计时，每秒刷新一次
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The count is decremented before the check. For example, a countdown started at 3600
            // reaches 1800 after 1800 ticks, about 30 minutes.
            countdownSeconds--;
            tv_time_end.setClickable(true);
            // At exactly 1800 seconds the ticking stops and swicth is called with state 1, which
            // turns the button into "开启直播" for the speaker or "进入直播间" for a viewer.
            if (countdownSeconds == 1800) {
                myHandler.removeCallbacks(LiveExplainActivitytwo.this.runnable);
                if (liIsSpeaker == 0) {
                    swicth(1, false, countdownSeconds);
                }
                if (liIsSpeaker == 1) {
                    swicth(1, true, countdownSeconds);
                }
                tv_time_end.setClickable(true);


            } else {
                // Otherwise the label is refreshed and the runnable reposts itself one second
                // later, so exactly one tick stays queued.
                String speed = initData(countdownSeconds);
                tv_time_end.setText(speed);
                myHandler.postDelayed(LiveExplainActivitytwo.this.runnable, 1000);
            }
        }
    };

    /**
     * Splits seconds into hours and minutes for the label. For example, 5400 gives minute = 90,
     * then hour = 1 and minute = 30, which returns "距开播还有1小时30分钟". 3000 gives minute = 50 and hour
     * = 0, which takes the "0小时" branch.
     */
    private String initData(long second) {

        if (second > 0) {
            secondNotAlready = true;
            this.second = second;
            if (this.second >= 60) {
                minuteNotAlready = true;
                minute = second / 60;
                this.second = second % 60;
                hour = 0;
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

        // The label shows only hours and minutes; the remaining seconds are left out of the text.
        if (hour > 0) {
            return "距开播还有" + hour + "小时" + minute + "分钟";
        } else {
            return "距开播还有0小时" + minute + "分钟";
        }

    }

    /**
     * 是否有权限: the answer can come after the request returns, so intent is started from the
     * listener once camera and microphone are granted; a denial shows the toast and finishes.
     */
    private void ishave(final Intent intent) {
        //构造权限请求
        com.mylhyl.acp.AcpListener listener = new com.mylhyl.acp.AcpListener() {
            @Override
            public void onGranted() {
                // isaudio records the outcome of the request. The intent only starts after camera
                // and microphone are granted.
                isaudio = true;
                startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                isaudio = false;
                Toast.makeText(mContext, "请授权相机和录音权限", Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        //发起请求
        com.mylhyl.acp.Acp.getInstance(mContext)
                .request(new com.mylhyl.acp.AcpOptions.Builder()
                        .setPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA").build(), listener);
    }

    /**
     * 加入直播/播放回放
     */
    private void AddLiveGroupid(String groupid, LiveExplainBean.BodyBean.ResultBean result, int state) {
        // Viewer launch for landscape lives (liScreen 2). It opens ChatLandLiveActivity with the
        // pull URLs, speaker info and permission flags in one Bundle.
        Intent intent = new Intent(this, ChatLandLiveActivity.class);
        LogUtils.e("TAG", "加入成功");
        Bundle bundle = new Bundle();
        // The live id is also saved to the application preferences before launching.
        ExamAdminApplication.sharedPreferences.saveLiveid(result.getLiId());
        bundle.putBoolean("isnow", true);
        bundle.putInt("liveID", result.getLiId());
        bundle.putString("liLogo", result.getLiLogo());
        bundle.putBoolean("Loadwatch", false);
        String valueOf = "" + result.getLiState();
        bundle.putInt("state", result.getLiState());
        //获取观看拉流地址
        bundle.putString("rtmp", result.getRtmp());
        bundle.putString("Stream", result.getStream());
        bundle.putString("hls", result.getHls());
        bundle.putString("hdl", result.getHdl());

        bundle.putString("username", result.getSpeakerName());
        bundle.putString("duty", result.getSpeakerPost());
        bundle.putString("headimg", result.getSpeakerHeadPic());

        // isHelp 0 stores identity 0 and sets all three moderation flags to false. 1 stores
        // identity 1 and sets them to true. Any other value stores no identity and leaves the
        // three flags out of the Bundle.
        int identity = result.getIsHelp();
        LogUtils.e("isHelp==", "" + identity);
        //普通用户进入直播群/回放
        if (identity == 0) {
            ExamAdminApplication.sharedPreferences.saveIdentity(0);
            bundle.putBoolean("Isallnospeak", false);
            //判断是否具备管理员权限
            bundle.putBoolean("Isonenospeak", false);
            //判断是否具备修改直播状态权限
            bundle.putBoolean("Iscloselive", false);
        }
        //管理员身份
        if (1 == identity) {
            ExamAdminApplication.sharedPreferences.saveIdentity(1);
            bundle.putBoolean("Isallnospeak", true);
            //判断是否具备管理员权限
            bundle.putBoolean("Isonenospeak", true);
            //判断是否具备修改直播状态权限
            bundle.putBoolean("Iscloselive", true);
        }
        bundle.putString("groupid", groupid);
        bundle.putInt("isHelp", identity);


        // liIsSpeaker comes from this activity's field here, while the Tencent variant reads it
        // straight from the result.
        bundle.putInt("liIsSpeaker", liIsSpeaker);
        bundle.putString("groupname", groupname);
        bundle.putInt("IsNoSpeak", isNoSpeak);
        bundle.putString("replayurl", result.getLhRelook());
        intent.putExtras(bundle);
        // If the permission is denied, the activity finishes as well as showing the toast, so
        // the user leaves this screen.
        ishave(intent);

    }

    /**
     * 加入直播/播放回放 集成腾讯播放器
     */
    private void AddLiveGroupidTencentIM(String groupid, LiveExplainBean.BodyBean.ResultBean result, int state) {
        // jumpto showed a loading indicator just before calling this method, and it is cleared
        // here before the permission request.
        clearLoading();
        // Viewer launch for portrait lives. It opens CsWatchActivity with "Loadwatch" set to true,
        // where the landscape path sets it to false.
        Intent intent = new Intent(this, CsWatchActivity.class);
        LogUtils.e("TAG", "加入成功");
        Bundle bundle = new Bundle();
        ExamAdminApplication.sharedPreferences.saveLiveid(result.getLiId());
        bundle.putBoolean("isnow", true);
        bundle.putInt("liveID", result.getLiId());

        bundle.putBoolean("Loadwatch", true);
        String valueOf = "" + result.getLiState();
        bundle.putInt("state", result.getLiState());

        bundle.putInt("isHelp", result.getIsHelp());
        bundle.putInt("liIsSpeaker", result.getLiIsSpeaker());
        //获取观看拉流地址
        bundle.putString("rtmp", result.getRtmp());
        bundle.putString("Stream", result.getStream());
        bundle.putString("hls", result.getHls());
        bundle.putString("hdl", result.getHdl());

        bundle.putString("username", result.getSpeakerName());
        bundle.putString("duty", result.getSpeakerPost());
        bundle.putString("headimg", result.getSpeakerHeadPic());

        int identity = result.getIsHelp();
        LogUtils.e("isHelp==", "" + identity);
        //普通用户进入直播群/回放
        if (identity == 0) {
            ExamAdminApplication.sharedPreferences.saveIdentity(0);
            bundle.putBoolean("Isallnospeak", false);
            //判断是否具备管理员权限
            bundle.putBoolean("Isonenospeak", false);
            //判断是否具备修改直播状态权限
            bundle.putBoolean("Iscloselive", false);
        }
        //管理员身份
        if (1 == identity) {
            ExamAdminApplication.sharedPreferences.saveIdentity(1);
            bundle.putBoolean("Isallnospeak", true);
            //判断是否具备管理员权限
            bundle.putBoolean("Isonenospeak", true);
            //判断是否具备修改直播状态权限
            bundle.putBoolean("Iscloselive", true);
        }
        bundle.putString("groupid", groupid);

        bundle.putString("groupname", groupname);
        bundle.putInt("IsNoSpeak", isNoSpeak);
        bundle.putString("replayurl", result.getLhRelook());


        intent.putExtras(bundle);
        ishave(intent);

    }

    /**
     * 开启直播
     */
    private void CreatGroup(String groupid, LiveExplainBean.BodyBean.ResultBean result) {
        // Speaker launch for landscape lives. It opens LandScapeLiveActivity with the push URL,
        // stream name, live id and mute flag as separate extras.
        Intent intent = new Intent(this, LandScapeLiveActivity.class);
        intent.putExtra("Headimg", result.getUserLogo());
        intent.putExtra("livepath", true);
        intent.putExtra("Duty", result.getSpeakerPost());
        intent.putExtra("Publishurl", result.getPublishurl());
        intent.putExtra("Stream", result.getStream());
        intent.putExtra("Username", result.getSpeakerName());
        intent.putExtra("ID", result.getLiId());
        intent.putExtra("IsNoSpeak", result.getIsNoSpeak());

        // The "canspeak" preference is reset to false before the live activity opens.
        SharedPreferencesUtils.setParam(this, "canspeak", false);
        ishave(intent);


    }

    /**
     * 开启直播 集成腾讯播放器
     */
    private void CreatGroupTencentIm(String groupid, LiveExplainBean.BodyBean.ResultBean result) {
        // Speaker launch for portrait lives. It opens CsZBActivity and adds the isHelp and
        // "LiIsSpeaker" extras, which the landscape speaker path does not send.
        Intent intent = new Intent(this, CsZBActivity.class);

        intent.putExtra("Headimg", result.getUserLogo());
        intent.putExtra("livepath", true);
        intent.putExtra("Duty", result.getSpeakerPost());
        intent.putExtra("Publishurl", result.getPublishurl());
        intent.putExtra("Stream", result.getStream());

        intent.putExtra("Username", result.getSpeakerName());

        intent.putExtra("ID", result.getLiId());


        intent.putExtra("isHelp", result.getIsHelp());
        intent.putExtra("LiIsSpeaker", result.getLiIsSpeaker());
        intent.putExtra("IsNoSpeak", result.getIsNoSpeak());


        SharedPreferencesUtils.setParam(this, "canspeak", false);
        ishave(intent);


    }

    //根据按钮文字跳转
    private void jumpto(String text) {
        String groupid;
        // Matches the exact label text written by swicth or the countdown. A label not listed
        // here, such as "直播即将开始", does nothing.
        switch (text) {

            case "回放生成中":
                Toast.makeText(mContext, "正在生成回放", Toast.LENGTH_SHORT).show();
                break;
            case "直播已取消":
                Toast.makeText(mContext, "直播已取消", Toast.LENGTH_SHORT).show();
                break;
            case "超时已取消":
                Toast.makeText(mContext, "直播已取消", Toast.LENGTH_SHORT).show();
                break;
            case "管理后台手动取消":
                Toast.makeText(mContext, "直播已取消", Toast.LENGTH_SHORT).show();
                break;
            //主讲人开启直播
            case "开启直播":
                // The speaker path uses the static stream as the group id. isLandOrPortLive true,
                // meaning liScreen 2, picks the landscape activity.
                groupid = stream;
                if (isLandOrPortLive) {  //是否为横竖屏直播
                    CreatGroup(groupid, result);
                } else {
                    showLoading("正在加载");
                    CreatGroupTencentIm(groupid, result);
                }
                break;
            //1 直播中
            case "进入直播间":
                // The viewer paths for live ("进入直播间") and replay ("查看回放") call the same launch
                // methods and pass liState along.
                if (isLandOrPortLive) {
                    AddLiveGroupid(stream, result, liState);
                } else {
                    showLoading("正在加载");
                    AddLiveGroupidTencentIM(stream, result, liState);
                }

                break;
            //3 回放
            case "查看回放":
                if (isLandOrPortLive) {
                    AddLiveGroupid(stream, result, liState);
                } else {
                    showLoading("正在加载");
                    AddLiveGroupidTencentIM(stream, result, liState);
                }
                break;
        }

    }

    @Override
    public void onSuccess(LiveExplainBean.BodyBean body) {
        clearLoading();
        // A null result only clears the loading indicator; nothing else on the screen changes.
        result = body.getResult();
        if (result != null) {
            // liScreen 1 means portrait and 2 means landscape. Any other value keeps whatever
            // isLandOrPortLive already held.
            if (1 == result.getLiScreen()) { //横竖屏类型   1 是竖屏    2 是横屏
                isLandOrPortLive = false;
            } else if (2 == result.getLiScreen()) {
                isLandOrPortLive = true;
            }
            tv_title.setText(result.getLiName());
            String url = result.getLiLogo();
            // The same logo URL is loaded twice: once blurred as the header background, and once
            // plain into the logo view.
            com.bumptech.glide.Glide.with(this).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 10))).into(imag_pic);
            com.bumptech.glide.Glide.with(mContext).load(url).into(iamg_logo);


            //加载URL网页数据
            web_view.loadUrl(result.getLiDescHtml());
            liState = result.getLiState();
            isNoSpeak = result.getIsNoSpeak();
            result.getLiId();
            // The live id, stream and group id are persisted both in SharedPreferencesUtils and in
            // the application's preference helper.
            SharedPreferencesUtils.setParam(this,"LiId",result.getLiId());
            ishelp = result.getIsHelp();
            stream = result.getStream();

            groupname = result.getLiName();
            liIsSpeaker = result.getLiIsSpeaker();
            SharedPreferencesUtils.setParam(this,"LiveGroupID",stream);
            ExamAdminApplication.sharedPreferences.saveLiveGroupID( stream);
            liStartTime = result.getLiStartTime();

            start = CommonUtils.getDateToString(liStartTime, "yyyy年MM月dd日 HH:mm:ss");
            tv_time.setText(start);
            long timeDiff = System.currentTimeMillis();//当前时间
            // Negative once the start time has passed. For example, a start two hours away gives
            // 7,200,000 ms, so swicth and countdownSeconds both get 7200 seconds.
            millisUntilStart = liStartTime - timeDiff;
             liId = result.getLiId();
            ExamAdminApplication.sharedPreferences.saveLiveid(liId);
             liIsrelook = result.isLiIsrelook();
            String timediff = "" + timeDiff;
            String startText = "" + liStartTime;
            String startText_diff = "" + (millisUntilStart / 1000);
            String state = "" + liState;
            String isretext = "" + liIsrelook;
            long times = millisUntilStart / 1000;
            countdownSeconds = (int) times;

            // Only liIsSpeaker values 0 and 1 update the button; any other value leaves the label
            // as it was.
            if (liIsSpeaker == 0) {
                swicth(liState, false, (int) (millisUntilStart / 1000));
            }
            if (liIsSpeaker == 1) {
                swicth(liState, true, (int) (millisUntilStart / 1000));
            }


        }
    }

    @Override
    public void onError(int eMsg) {

    }

    @Override
    protected LiveExplainPresenter createPresenter() {
        return new LiveExplainPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen re-reads the live id, resets the view to the intro tab, and
        // reloads both the details and the comment count.
        LIID = (int) SharedPreferencesUtils.getParam(this, "LiveID", -1);
        String lIID = "" + LIID;
        showLoading("正在加载");
        my_tabletwo.setVisibility(View.GONE);
        my_table.setVisibility(View.VISIBLE);
        web_view.setVisibility(View.VISIBLE);
        recyc.setVisibility(View.GONE);
        rela_no.setVisibility(View.GONE);
        edi_pinlun_no.setVisibility(View.GONE);
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));
        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
        // The details arrive in onSuccess, which rewrites all the live fields and re-runs swicth.
        mPresenter.getLiveMessage(LIID);
        getLiveCommentNumber();


    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean pvNumBean) {

    }

    @Override
    public void onErrorlist(int eMsg) {

    }

    @Override
    public void onFeelListSuccess(FeelListBean resultBean) {
        // A comment result always hides the web view, even though only the comments tab asks for
        // the list.
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        web_view.setVisibility(View.GONE);
        // Page 1 replaces data only when items came back. An empty page 1 shows rela_no and hides
        // the list, and data is left as it was.
        if (1 == pageindex) {
            if (resultBean.getResult().getRemarkList().size() > 0) {
                data.clear();
                for (FeelListBean.ResultBean.RemarkListBean beanresult : resultBean.getResult().getRemarkList()) {
                    data.add(beanresult);
                }
                adapter.notifyDataSetChanged();
                LogUtils.e("resultBean.getResult().size()=", "" + resultBean.getResult().getRemarkList().size());
                LogUtils.e("data.size()=", "" + data.size());
                recyc.setVisibility(View.VISIBLE);
                rela_no.setVisibility(View.GONE);
            } else {
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
            pull_to_refresh.onRefreshComplete();
        }

        // Later pages are appended to data. Both branches end the pull-to-refresh animation.
        if (pageindex > 1) {
            if (resultBean.getResult().getRemarkList().size() >= 10) {
                resultBean.getResult();
            }
            data.addAll(resultBean.getResult().getRemarkList());
            adapter.notifyDataSetChanged();
            pull_to_refresh.onRefreshComplete();
        }

    }


    /**
     * Fetches the total comment count and writes it into both comments tab labels. Errors are
     * ignored, so the labels keep their previous text.
     */
    private void getLiveCommentNumber() {
        ApiRetrofit.getInstance().getApiService().getLiveCommentNumber(LIID).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<CommNumber.BodyBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultResponse<CommNumber.BodyBean> resultResponse) {
                if (200 == resultResponse.code) {
                    commentTotal = resultResponse.body.getResult().getCommentNumber();
                    tv_pinlun.setText("课程评论(" + commentTotal + ")");
                    tv_pinluntwo.setText("课程评论(" + commentTotal + ")");
                }
            }
        });
    }


    /**
     * flag is the live state: 0 not started, 1 live, 2 replay being generated, 3 replay, 4 and 5
     * cancelled. For state 0, times in seconds picks the label: up to 1800 (30 minutes), between
     * 1800 and 86400 (one day) a countdown, and above 86400 the start date. dialogtype is also set
     * here for getSpeakState to use.
     */
    private void swicth(int flag, boolean isSpeaker, int times) {
        switch (flag) {
            case 0:
                tv_state.setText("未开始");
                iamg_state.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                LogUtils.e("times==", times + "");
                if (isSpeaker) {
                    // A speaker within 30 minutes of the start may already press "开启直播";
                    // dialogtype is left unchanged in this case.
                    if (times<= 1800) {
                        tv_time_end.setText("开启直播");
                        tv_time_end.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                    }
                    // removeCallbacks comes before postDelayed so that repeated onSuccess calls,
                    // for example from onResume, keep a single ticking runnable. Otherwise several
                    // runnables would each decrement countdownSeconds every second.
                    if (times > 1800&& times< 86400) {
                        myHandler.removeCallbacks(runnable);
                        myHandler.postDelayed(runnable, 1000);
                        tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                    if (times > 86400) {
                        dialogtype = 3;
                        tv_time_end.setText("开播时间:" + start);
                        tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }

                } else {
                    // A viewer within 30 minutes sees a waiting label that jumpto ignores.
                    // dialogtype 1 makes getSpeakState show the "starting soon" dialog.
                    if (times<= 1800) {
                        dialogtype = 1;
                        tv_time_end.setText("直播即将开始");
                        tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                    if (times > 1800 && times< 86400) {
                        dialogtype = 3;
                        myHandler.removeCallbacks(runnable);
                        myHandler.postDelayed(runnable, 1000);
                        tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                    if (times > 86400) {
                        dialogtype = 3;
                        tv_time_end.setText("开播时间:" + start);
                        tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                    }
                }
                break;
            // During a live the speaker's button reads "开启直播", so jumpto takes the speaker path; a
            // viewer's reads "进入直播间". dialogtype becomes 2 only for the speaker.
            case 1:
                tv_state.setText("直播中");
                iamg_state.setBackground(mContext.getResources().getDrawable(R.color.zb_hu));
                if (isSpeaker) {
                    tv_time_end.setText("开启直播");
                    dialogtype = 2;
                    tv_time_end.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                } else {
                    tv_time_end.setText("进入直播间");
                    tv_time_end.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                }

                break;
            case 2:
                // This toast is shown on every onSuccess while the state stays 2, so it appears
                // again after each onResume.
                tv_state.setText("生成回放中");
                iamg_state.setBackground(mContext.getResources().getDrawable(R.color.lv));
                tv_time_end.setText("正在生成回放");

                tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                Toast.makeText(mContext, "正在生成回放", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                tv_state.setText("回放");
                iamg_state.setBackground(mContext.getResources().getDrawable(R.color.lv));
                // The replay label depends on liIsrelook, which onSuccess sets before calling
                // swicth.
                if (liIsrelook) {
                    tv_time_end.setText("查看回放");
                    tv_time_end.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                } else {
                    tv_time_end.setText("直播回放已关闭");
                    tv_time_end.setBackground(mContext.getResources().getDrawable(R.mipmap.live_lvv));
                }
                break;
            // States 4 and 5 both show the cancelled status, with different button text.
            case 4:
                tv_state.setText("已取消");
                iamg_state.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                tv_time_end.setText("暂不支持直播");
                tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                break;
            case 5:
                tv_state.setText("已取消");
                iamg_state.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                tv_time_end.setText("直播已取消");
                tv_time_end.setBackground(mContext.getResources().getDrawable(R.color.all_9));
                break;

        }


    }

    /**
     * 提示框
     *
     * @param context
     */
    public void createDialog(Context context) {
        // The counter goes up before the check below, so the first call sees number == 1 and skips
        // restoring the draft.
        number++;
        // A new Dialog is built on each call and anchored to the bottom at full width.
        ShareDialog = new Dialog(this, R.style.Dialog);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View inflate = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView dialog_tv_one = inflate.findViewById(R.id.tv_quxiao);
        tv_put = inflate.findViewById(R.id.tv_put);
        EditText edi_tv = inflate.findViewById(R.id.edi_tv);
        TextView tv_ttile = inflate.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = inflate.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");
        //过滤表情
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        edi_tv.setFocusable(true);
        edi_tv.setFocusableInTouchMode(true);
        edi_tv.requestFocus();
        // Each new EditText gets the shared watcher, so the draft preference always follows the
        // box that is currently open.
        edi_tv.addTextChangedListener(textWatcher);
        // Restores the draft saved by textWatcher and puts the cursor at its end. An empty draft
        // clears the box.
        if (number > 1) {
            String textpre = (String) SharedPreferencesUtils.getParam(mContext, TAG, "");
            if (textpre.length() > 0) {
                edi_tv.setText(textpre);
                edi_tv.setSelection(textpre.length());
            } else {
                edi_tv.setText("");
            }

        }


        dialog_tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog.dismiss();
            }
        });

        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The disabled check together with disabling tv_put before sending stops a second
                // tap from posting the same comment twice while the request is in flight.
                if (!tv_put.isEnabled()) {
                    return;
                }
                String trim = edi_tv.getText().toString().trim();//去空格
                // Whitespace-only input trims to an empty string and is rejected with a toast
                // instead of being sent.
                if (trim.length() > 0) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    showLoading("");
                    addfell(trim);

                } else {
                    Toast.makeText(LiveExplainActivitytwo.this, "评论不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back closes the composer when it is showing and finishes the activity otherwise.
                // Returning true consumes the key either way.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        ShareDialog.dismiss();
                    } else {
                        finish();
                    }


                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        // The content view is set on the window after the listeners are wired, and then the layout
        // is stretched to full width.
        window.setContentView(inflate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();


    }

    /**
     * Posts the comment, then on success reloads comments from page 1 and refreshes the count.
     * tv_put is re-enabled in every callback path.
     */
    private void addfell(String content) {

        ApiRetrofit.getInstance().getApiService().addFeel(ExamAdminApplication.sharedPreferences.readMemberId(), LIID, content, 0).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
                clearLoading();
                Toast.makeText(LiveExplainActivitytwo.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                // The saved draft is cleared on any response, including a non-200 code, before the
                // result is checked.
                SharedPreferencesUtils.setParam(mContext, TAG, "");
                clearLoading();
                if (200 == jsonObjectResultResponse.code) {
                    tv_put.setEnabled(true);
                    tv_put.setClickable(true);
                    ShareDialog.dismiss();
                    // Resetting to page 1 makes onFeelListSuccess replace the list, so the new
                    // comment appears in a fresh first page.
                    pageindex = 1;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                    getLiveCommentNumber();
                    // Posts a String event on the default EventBus for any subscriber to String
                    // events.
                    org.greenrobot.eventbus.EventBus.getDefault().post("asdasd");


                } else {
                    Toast.makeText(LiveExplainActivitytwo.this, "添加失败", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * 创建通用Dialog
     *
     * @param context
     * @param content
     * @param position
     */
    public void createClearCatchDialog(Context context, String content, int position) {
        // Builds a centred notice dialog. position picks the buttons: 1 shows two buttons that
        // both only dismiss, while 2 and 3 hide rl_ok and show one dismiss button with different
        // text.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View inflate = View.inflate(context, R.layout.dialog_live_catch, null);
        TextView te_1 = inflate.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = inflate.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = inflate.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = inflate.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = inflate.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = inflate.findViewById(R.id.rl_ok);


        if (position == 1) {
            te_1.setText(content);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("重连");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();

                }
            });
        }
        if (position == 2) {
            te_1.setText(content);
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setVisibility(View.GONE);
        }
        // getSpeakState always calls this with position 3, a single "知道了" button.
        if (position == 3) {
            te_1.setText(content);
            tv_dialog_left.setText("知道了");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setVisibility(View.GONE);
        }

        window.setContentView(inflate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * 是否禁言
     */
    private void setspeakstate(String liid, String memberId) {
        // The request path is built from the "backend.url" system property, falling back to a
        // default base, then "edu_api/live/getnospeak/" with the live id and member id as path
        // segments.
        ApiRetrofit.getInstance().getApiService().getnospeak(System.getProperty("backend.url", "https://api.example/") + "edu_api/live/getnospeak/" + liid + "/" + memberId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResultResponse<SaveResultBean> saveResultBeanResultResponse) {
                if (saveResultBeanResultResponse.code == 200) {
                    // 0 opens the composer, 1 means everyone is muted, and 2 means this member is
                    // muted. Other values and request errors do nothing.
                    int result = saveResultBeanResultResponse.body.isResult();

                    if (result == 0) {
                        createDialog(LiveExplainActivitytwo.this);
                    } else if (result == 1) {
                        ToastUtils.showToast(mContext, "全员禁言中");
                    } else if (result == 2) {
                        ToastUtils.showToast(mContext, "您已被禁言");
                    }


                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the queued tick stops the countdown from running and touching views after the
        // activity is destroyed.
        myHandler.removeCallbacks(runnable);
    }

}
