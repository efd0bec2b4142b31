/*
 * Shows a live session's detail screen with two tabs, an HTML introduction in a WebView and a
 * paged list of comments, and lets the user post a comment from a bottom dialog. onResume reads
 * the session id from shared preferences, asks the presenter for the session details, fetches the
 * comment count and resets the screen to the introduction tab; the presenter answers through
 * onSuccess and onFeelListSuccess. The fields iswhere and pageindex are shared by the tab clicks,
 * the pull-to-refresh listener and the list callback, and pull gestures load pages of ten comments
 * only while the comment tab is active. Posting goes straight to the API service; on success it
 * reloads page one and the comment count and posts an event on the default EventBus. Draft comment
 * text is kept in shared preferences under the activity's TAG so that a reopened dialog can
 * restore it.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.adpter.ExperienceAdapter;
import com.altebex.main.activity.moduler.live.modle.CommNumber;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.pressnter.LiveExplainPresenter;
import com.altebex.main.activity.moduler.live.view.ILiveExplainview;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.bean.VideodiscussBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter built in createPresenter is reached through mPresenter, and this activity is the
 * view it reports results to.
 */
public class ManageLiveExplainActivity extends BaseActivity<LiveExplainPresenter> implements ILiveExplainview {

    /**
     * Id of the live session, reloaded from the "LiveID" preference on every onResume, with -1
     * when none is stored. It is sent with every detail, comment-list, comment-count and post
     * request, and it is passed to the two management screens as the "LIID" extra.
     */
    int LIID = 0;
    @BindView(R.id.iamg_logo)
    ImageView iamg_logo;
    @BindView(R.id.tv_1111)
    TextView tv_1111;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.recyc)
    XRecyclerView recyc;
    private int size = 0;
    private int isNoSpeak;
    private int frequency = 0;

    private long millisUntilStart;
    private long liStartTime;
    private int liState;
    boolean isSpeaker = false;
    private int liIsSpeaker;
    private int liSpeaker;
    private int anInt = 0;

    private List<VideodiscussBean.BodyBean.ResultBean> list = new ArrayList<>();
    private List<VideodiscussBean.BodyBean.ResultBean> newlist = new ArrayList<>();
    /**
     * Page of comments last requested, starting at 1. Page 1 replaces the list and any higher page
     * appends to it, so a pull-up from page 1 asks for page 2 and adds its rows after the first
     * ten.
     */
    private int pageindex = 1;
    private String start;
    /**
     * True while the comment tab is selected. The pull listener loads pages only when this is set;
     * otherwise it just ends the refresh animation.
     */
    private boolean iswhere = false;
    private ExperienceAdapter adapter;

    private int ishavefoot = 1;
    private Toolbar toolbar;
    private TextView title, tv_right;
    private LinearLayout iv_back;
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.manage_pinglun)
    TextView manage_pinglun;
    @BindView(R.id.manage_canyu)
    TextView manage_canyu;

    @BindView(R.id.tv_jieshaotwo)
    TextView tv_jieshaotwo;
    @BindView(R.id.tv_pinluntwo)
    TextView tv_pinluntwo;
    @BindView(R.id.my_table)
    LinearLayout my_table;
    @BindView(R.id.my_tabletwo)
    LinearLayout my_tabletwo;

    private int issp;
    private String liDescHtml;

    private LinearLayout edi_pinlun, edi_pinlun_no;

    @BindView(R.id.rela_no)
    RelativeLayout rela_no;

    private String speakpost;
    private String speakname;
    private Dialog mShareDialog;
    @BindView(R.id.imag_jinpin)
    ImageView imag_jinpin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_daojishi)
    TextView tv_time_daojishi;
    boolean isaudio = false;
    @BindView(R.id.iamg_state)
    LinearLayout iamg_state;

    /**
     * Backing list handed to ExperienceAdapter in initView. It is changed in place, and
     * notifyDataSetChanged is called after each change.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> data = new ArrayList<>();
    private String groupName;
    private LiveExplainBean.BodyBean.ResultBean result;
    /**
     * Number of times createDialog has run in this activity instance. The saved draft is restored
     * only from the second opening on, so the first dialog always starts empty.
     */
    int number = 0;
    PullToRefreshScrollView pull_to_refresh;

    private int commentTotal;
    private String stream;
    private boolean isLiIsLocalRead;
    private int liId;
    private boolean liIsrelook;
    private int liId1;
    private long liStarttime;

    public static List<String> listAudioimage = new ArrayList<>();
    private int jinyan;
    @BindView(R.id.imag_pic)
    ImageView imag_pic;
    private int ishelp;


    /**
     * Wires the toolbar, the WebView that renders the introduction, the comment list and the
     * pull-to-refresh container, and installs the pull and scroll listeners.
     */
    @Override
    public void initView(View mRootView) {

        toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = toolbar.findViewById(R.id.tv_right);
        title.setText("视频直播");
        // JavaScript, DOM storage, a file-backed app cache and wide-viewport scaling are enabled,
        // because the introduction is loaded as a full web page rather than set as text.
        WebSettings settings = web_view.getSettings();
        //支持JS
        settings.setJavaScriptEnabled(true);
        // 支持DOM storage API
        settings.setDomStorageEnabled(true);
        //设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        //设置缓存的绝对路径的方法
        String cacheDirPath = mContext.getCacheDir().getAbsolutePath();
        //将缓存文件保存到本地
        settings.setAppCachePath(cacheDirPath);
        //允许WebView使用File协议
        settings.setAllowFileAccess(true);
        //启用H5应用缓存
        settings.setAppCacheEnabled(true);
        // 允许JS自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        //设置出现缩放工具 是否使用内置缩放机制
        settings.setBuiltInZoomControls(true);
        //内容缩放至屏幕宽度
        settings.setLoadWithOverviewMode(true);


        // The list refuses to scroll on its own, so all scrolling is done by the enclosing
        // pull-to-refresh ScrollView.
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        pull_to_refresh = findViewById(R.id.pull_to_refresh);

        edi_pinlun = findViewById(R.id.edi_pinlun);
        edi_pinlun_no = findViewById(R.id.edi_pinlun_no);

        // Focus is put on the toolbar here, and again after each load and tab switch.
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);


        recyc.setLayoutManager(linearLayoutManagers);
        recyc.setHasFixedSize(true);
        recyc.setNestedScrollingEnabled(false);
        adapter = new ExperienceAdapter(data, this);
        recyc.setAdapter(adapter);


        // Starts the floating bar with the introduction tab in the selected colour (qianlan) and
        // the comment tab in the normal colour (all_3).
        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        // The count is requested with whatever LIID holds at this point. LIID is set from
        // preferences only in onResume, which requests the count again.
        getLiveCommentNumber();


        ScrowUtil.ScrollViewsetConfigAll(pull_to_refresh);

        // Pull-down reloads page one and pull-up asks for the next page, both with a page size of
        // 10. onFeelListSuccess ends the refresh once the reply arrives.
        pull_to_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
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
                    pageindex++;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                } else {
                    pull_to_refresh.onRefreshComplete();
                }
            }
        });
        //滚动超过阈值时显示悬浮标签栏
        pull_to_refresh.setOnScrollChanged(new PullToRefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int scrollY) {
                // Past 1000 pixels of scroll, the floating copy of the tab bar replaces the inline
                // one. For example, scrollY 1200 shows my_tabletwo and hides my_table, and
                // scrolling back to 800 swaps them again.
                if (scrollY > 1000) {
                    //显示悬浮
                    my_tabletwo.setVisibility(View.VISIBLE);
                    my_table.setVisibility(View.GONE);

                } else {
                    //隐藏
                    my_tabletwo.setVisibility(View.GONE);
                    my_table.setVisibility(View.VISIBLE);

                }
            }

        });


    }


    /**
     * Fills the header from the session details: the title, a blurred copy of the logo as the
     * background, the plain logo, and liDescHtml loaded as a URL into the WebView.
     */
    @Override
    public void onSuccess(LiveExplainBean.BodyBean body) {
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        clearLoading();
        result = body.getResult();
        if (result != null) {
            tv_title.setText(result.getLiName());
            String liLogo = result.getLiLogo();
            Glide.with(this).load(liLogo).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 10))).into(imag_pic);
            Glide.with(mContext).load(liLogo).into(iamg_logo);

            web_view.loadUrl(result.getLiDescHtml());
            // isNoSpeak, ishelp and liIsSpeaker are kept for widgetClick, which uses them to
            // decide whether the comment dialog may open.
            liState = result.getLiState();
            isNoSpeak = result.getIsNoSpeak();
            result.getLiId();
            ishelp = result.getIsHelp();
            stream = result.getStream();
            liIsSpeaker = result.getLiIsSpeaker();
            // The stream value is saved under the "LiveGroupID" preference key.
            com.altebex.main.activity.Utils.SharedPreferencesUtils.setParam(mContext, "LiveGroupID", stream);
            liStartTime = result.getLiStartTime();
            // The start time is formatted with a year-month-day hour:minute:second pattern and
            // shown after the start-time label.
            start = CommonUtils.getDateToString(liStartTime, "yyyy年MM月dd日 HH:mm:ss");
            tv_time.setText("开播时间:" + start);
            long currentTimeMillis = System.currentTimeMillis();
            // millisUntilStart is positive before the session begins and negative after it. For
            // example, a start 60,000 ms ahead of now gives 60000.
            millisUntilStart = liStartTime - currentTimeMillis;
            liIsrelook = result.isLiIsrelook();
        }
    }

    @Override
    public void onErrorlist(int getmError) {

    }

    /**
     * Handles a page of comments according to the value of pageindex at the moment the reply
     * arrives, so a tab switch or post that resets pageindex to 1 makes the next reply replace the
     * list.
     */
    @Override
    public void onFeelListSuccess(FeelListBean resultBean) {
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        web_view.setVisibility(View.GONE);
        // Page one replaces the list with the new rows. If page one is empty, the list is hidden
        // and the rela_no placeholder is shown instead.
        if (1 == pageindex) {
            if (resultBean.getResult().getRemarkList().size() > 0) {
                data.clear();
                for (FeelListBean.ResultBean.RemarkListBean ResultBn : resultBean.getResult().getRemarkList()) {
                    data.add(ResultBn);
                }
                adapter.notifyDataSetChanged();
                LogUtils.e("resultBean.getResult().size()=", resultBean.getResult().getRemarkList().size() + "");

                LogUtils.e("data.size()=", data.size() + "");
                recyc.setVisibility(View.VISIBLE);
                rela_no.setVisibility(View.GONE);

            } else {
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
            pull_to_refresh.onRefreshComplete();
        }
        // Later pages are added after the rows already shown, and the refresh indicator is closed.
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
     * Every click is sent to widgetClick, because the activity itself is the listener.
     */
    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);

        manage_pinglun.setOnClickListener(this);
        manage_canyu.setOnClickListener(this);
        tv_jieshao.setOnClickListener(this);
        tv_pinlun.setOnClickListener(this);

        tv_jieshaotwo.setOnClickListener(this);
        tv_pinluntwo.setOnClickListener(this);
        edi_pinlun.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.imageview_finish_list:
                finish();
                break;

            // Both management screens receive the session id as the "LIID" extra.
            case R.id.manage_canyu:
                Intent intent2 = new Intent(this, WatchingActivity.class);
                intent2.putExtra("LIID", LIID);
                startActivity(intent2);
                break;
            case R.id.manage_pinglun:
                Intent intent1 = new Intent(this, ManageexperienceActivity.class);
                intent1.putExtra("LIID", LIID);
                startActivity(intent1);
                break;


            // Selecting the comment tab from the inline bar resets to page one and sets iswhere so
            // that pull gestures load pages. It then recolours both bars, requests the first page,
            // and shows the comment input in place of the introduction.
            case R.id.tv_pinlun:

                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);

                pageindex = 1;
                iswhere = true;

                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));

                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);

                web_view.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.VISIBLE);


                break;
            // Same as the inline comment tab, but from the floating bar. It first swaps back to
            // the inline bar and scrolls to the top, so the list starts at its beginning.
            case R.id.tv_pinluntwo:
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

            // Selecting the introduction tab clears iswhere, so pull gestures stop loading
            // comments. It shows the WebView in place of the list, the empty placeholder and the
            // comment input.
            case R.id.tv_jieshao:
                iswhere = false;
                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);

                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));

                web_view.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.GONE);
                break;

            // Same as the inline introduction tab, but from the floating bar, which is first
            // swapped back to the inline one.
            case R.id.tv_jieshaotwo:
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
            case R.id.edi_pinlun:

                // Helpers (ishelp 1) and speakers (liIsSpeaker 1) may always comment. Others with
                // ishelp 0 may comment unless isNoSpeak is non-zero, which shows the muted toast
                // instead. Any other ishelp value, when the user is not a speaker, opens nothing.
                if (1 == ishelp || 1 == liIsSpeaker) {
                    createDialog(this);
                } else if (0 == ishelp) {

                    if (0 == isNoSpeak) {
                        createDialog(this);
                    } else {
                        Toast.makeText(this, "当前已被禁言，无法发表评论", Toast.LENGTH_SHORT).show();
                    }

                }
            default:
                break;
        }
    }

    /**
     * Saves the whole input text under the activity's TAG key on every change. This is the draft
     * that createDialog restores and that a successful post clears.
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

    private TextView tv_put;
    private Dialog ShareDialog;

    /**
     * Builds a new bottom-anchored dialog on each call and stores it and its send label in the
     * ShareDialog and tv_put fields. addfell later uses those fields to close the dialog and
     * re-enable sending.
     */
    public void createDialog(Context context) {
        number++;
        ShareDialog = new Dialog(this, R.style.dialog_bottom_pl);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取视图
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_put = (TextView) view.findViewById(R.id.tv_put);
        EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);

        TextView tv_ttile = (TextView) view.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");


        //过滤原生表情
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        //实时监听输入内容
        edi_tv.addTextChangedListener(textWatcher);
        //再次打开时恢复上次输入的内容
        if (number > 1) {
            // A non-empty draft is put back with the cursor at its end. An empty draft leaves the
            // field blank.
            String params = (String) SharedPreferencesUtils.getParam(mContext, TAG, "");
            if (params.length() > 0) {
                edi_tv.setText(params);
                edi_tv.setSelection(params.length());
            } else {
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
                // A disabled tv_put means a post is already in flight, so further taps are ignored
                // until addfell enables it again.
                if (!tv_put.isEnabled()) {
                    return;
                }
                // Input made only of whitespace trims to an empty string and gets the
                // empty-comment toast.
                String string = edi_tv.getText().toString().trim();

                if (string.length() > 0 || string != null && !string.equals("")) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    showLoading("");
                    addfell(string);
                } else {
                    //编辑内容为空
                    Toast.makeText(ManageLiveExplainActivity.this, "评论不可为空", Toast.LENGTH_SHORT).show();
                }


            }
        });
        // Back closes the dialog if it is showing and finishes the activity otherwise, returning
        // true to consume the key. Other keys return false and pass through.
        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        ShareDialog.dismiss();
                    } else {
                        finish();
                    }
                } else {
                    return false;
                }
                return true;
            }
        });
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  //设置弹出框宽高
        ShareDialog.show();


    }

    /**
     * Posts the comment with the stored member id, the session id and a trailing 0. The request
     * runs on an IO thread, and the reply is handled on the main thread.
     */
    private void addfell(String content) {
        ApiRetrofit.getInstance().getApiService().addFeel(ExamAdminApplication.sharedPreferences.readMemberId(), LIID, content, 0)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
                // Re-enabling here as well covers a non-200 reply, where onNext shows a toast but
                // does not re-enable sending.
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                clearLoading();
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
                Toast.makeText(ManageLiveExplainActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> response) {
                clearLoading();
                // On code 200 the dialog closes and the draft is cleared. Page one and the comment
                // count are then reloaded, and a string event is posted on the default EventBus
                // for any subscriber.
                if (200 == response.code) {
                    tv_put.setEnabled(true);
                    tv_put.setClickable(true);
                    ShareDialog.dismiss();
                    SharedPreferencesUtils.setParam(mContext, TAG, "");
                    pageindex = 1;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);


                    getLiveCommentNumber();
                    EventBus.getDefault().post("asdasd");
                } else {
                    Toast.makeText(ManageLiveExplainActivity.this, "添加失败", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * The activity is passed in as the view that the presenter reports to.
     */
    @Override
    protected LiveExplainPresenter createPresenter() {
        return new LiveExplainPresenter(this);
    }

    @Override
    public void onError(int getmError) {

    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean body) {

    }

    /**
     * Runs on first show and on every return, for example back from the management screens. It
     * always puts the screen back on the introduction tab at page one, with iswhere cleared.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The cast expects the stored value to be an Integer; -1 is the default when no session id
        // was saved.
        LIID = (int) com.altebex.main.activity.Utils.SharedPreferencesUtils.getParam(this, "LiveID", -1);
        showLoading("正在加载");
        pageindex = 1;
        iswhere = false;
        mPresenter.getLiveMessage(LIID);

        getLiveCommentNumber();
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
        mPresenter.getLiveMessage(LIID);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_manage_live_explain;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    //评论数量
    private void getLiveCommentNumber() {
        ApiRetrofit.getInstance().getApiService().getLiveCommentNumber(LIID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<CommNumber.BodyBean>>() {


            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResultResponse<CommNumber.BodyBean> bodyBeanResultResponse) {
                if (200 == bodyBeanResultResponse.code) {
                    commentTotal = bodyBeanResultResponse.body.getResult().getCommentNumber();
                    tv_pinlun.setText("课程评论" + "(" + commentTotal + ")");
                    tv_pinluntwo.setText("课程评论" + "(" + commentTotal + ")");
                }
            }
        });
    }
}
