/*
 * Shows the detail page of one voice micro-lecture, picked by the "ID" intent extra, with two
 * tabs: a description rendered in a WebView and a paged comment list. Each onResume asks the
 * presenter for the lecture data. onSuccess then fills the header, state badge, start time and
 * cover images and starts an asynchronous comment-count request. Choosing the comment tab sets
 * iswhere, which is the only thing that lets pull-to-refresh load pages, and onFeelListSuccess
 * either replaces or extends the list the adapter shows. A bottom dialog posts new comments
 * through the API and keeps the unsent draft in shared preferences under TAG.
 */
package com.altebex.main.activity.moduler.videolive.view;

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
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoDetails;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussAdapter;
import com.altebex.main.activity.moduler.videolive.bean.TitleNumbean;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.presenter.VideoDetailsPresenter;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.ToastCustom;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;

public class VideoDetailActivitytwo extends BaseActivity<VideoDetailsPresenter> implements IvideoDetails {

    private Toolbar toolbar;
    private TextView title;
    private LinearLayout iv_back;

    /**
     * Lecture id taken from the "ID" extra in initView, or -1 when the extra is absent. It keys
     * the detail request, comment pages, comment posting and the comment count.
     */
    private int ID = 0;
    private TextView tv_put;


    /**
     * Comment-entry dialog. createDialog replaces it with a new instance on every call, and the
     * post callbacks in addfell dismiss whichever instance is current.
     */
    private Dialog ShareDialog;
    private TextView tv_right;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imag_pic)
    ImageView imag_pic;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_1111)
    TextView tv_1111;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_kejian)
    TextView tv_kejian;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_pinlun)
    TextView tv_pinlun;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.tv_jieshao)
    TextView tv_jieshao;
    @BindView(R.id.iamg_logo)
    ImageView iamg_logo;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.linear_kejian)
    LinearLayout linear_kejian;
    @BindView(R.id.tv_pinluntwo)
    TextView tv_pinluntwo;
    @BindView(R.id.tv_jieshaotwo)
    TextView tv_jieshaotwo;
    @BindView(R.id.my_table)
    LinearLayout my_table;
    @BindView(R.id.tv_time_daojishi)
    TextView tv_time_daojishi;
    @BindView(R.id.imag_jinpin)
    ImageView imag_jinpin;
    @BindView(R.id.my_tabletwo)
    LinearLayout my_tabletwo;

    @BindView(R.id.rela_no)
    RelativeLayout rela_no;

    @BindView(R.id.iamg_state)
    LinearLayout iamg_state;


    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Looked up with findViewById in initView instead of being bound like the fields above, so it
     * is null until initView runs.
     */
    PullToRefreshScrollView pull_to_refresh;

    /**
     * Lecture id from the detail response, sent as "audioId" to the courseware editor. It is 0
     * until the first onSuccess, while JoinActivity receives ID instead.
     */
    private int liId;
    private String liDescHtml;
    DiscussAdapter adapter;
    private long liStarttime;
    private LinearLayout edi_pinlun;
    private LinearLayout edi_pinlun_no;
    private int size = 0;
    /**
     * Starts at 1 and grows once per short page past the first, so the footer view is attached at
     * most once per activity instance.
     */
    private int ishavefoot = 1;
    /**
     * Copied from the detail response. Only the value 0 lets the edit button open the courseware
     * editor.
     */
    private int liState;
    private int liSpeaker;
    /**
     * Seconds from now until the lecture start, truncated to int. It turns negative once the start
     * time has passed.
     */
    private int remainSeconds = 0;
    private int liIsSpeaker;
    private String stream;
    private String speakname;
    private String speakpost;
    private String groupName;
    private int ishelp;
    private boolean isLiIsLocalRead;
    private boolean liIsrelook;
    private int liId1;
    private int issp;
    private int commentTotal;
    /**
     * Backing list handed to DiscussAdapter in initView. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned, or the adapter would keep showing the
     * old list.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    /**
     * Holds only the most recently loaded page so its size can be compared with the page size of
     * 10.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> newlist = new ArrayList<>();
    /**
     * One-based comment page number. It is reset to 1 on resume, on either comment-tab click and
     * after a successful post, and raised by one on pull-up.
     */
    private int pageindex = 1;
    /**
     * True only while the comment tab is active. Pull-to-refresh gestures issue no request while
     * it is false.
     */
    private boolean iswhere = false;
    private int isNoSpeak;
    private int jinyan;

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_video_detail_activitytwo;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
        tv_jieshao.setOnClickListener(this);
        tv_pinlun.setOnClickListener(this);
        tv_jieshaotwo.setOnClickListener(this);
        tv_pinluntwo.setOnClickListener(this);
        edi_pinlun.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }


    /**
     * The two click handlers send different ids: the join screen gets ID, the courseware editor
     * gets liId and the lecture name.
     */
    @Override
    public void initDataAfter() {
        tv_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivitytwo.this, JoinActivity.class);
                intent.putExtra("audioId", String.valueOf(ID));
                startActivity((intent));
            }
        });
        tv_kejian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // liState defaults to 0, so a tap before the first detail reply opens the editor
                // with audioId "0" and a null GroupName.
                if (liState == 0) {
                    Intent intent = new Intent(VideoDetailActivitytwo.this, UpImagePptActivity.class);
                    intent.putExtra("audioId", liId + "");
                    intent.putExtra("GroupName", groupName);
                    startActivity((intent));
                } else {
                    ToastCustom toast = ToastCustom.makeText(VideoDetailActivitytwo.this, "当前状态无法编辑", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }


    /**
     * Views created by findViewById here (toolbar, edi_pinlun, iv_back, pull_to_refresh) must
     * exist before setListener and the click handlers use them.
     */
    @Override
    public void initView(View view) {
        toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = toolbar.findViewById(R.id.tv_right);
        // -1 is the fallback when the caller supplied no "ID" extra.
        ID = getIntent().getIntExtra("ID", -1);
        title.setText("语音微课");
        tv_join.setText("参与详情");
        tv_kejian.setText("编辑");
        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        pull_to_refresh = findViewById(R.id.pull_to_refresh);

        WebSettings wSet = web_view.getSettings();
        //设置js打开
        wSet.setJavaScriptEnabled(true);
        //设置数据存储
        wSet.setDomStorageEnabled(true);
        //设置websetting的宽变大
        wSet.setUseWideViewPort(true);
        // 缓存
        wSet.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        //设置可以访问文件
        wSet.setAllowFileAccess(true);
        //开启缓存
        wSet.setAppCacheEnabled(true);
        //允许js自动打开窗口
        wSet.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView 布局的算法。                                               
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置是否显示缩放控件。                                              
        wSet.setDisplayZoomControls(false);
        wSet.setBuiltInZoomControls(true);
        wSet.setLoadWithOverviewMode(true);


        // Vertical scrolling is refused here, so the list never scrolls on its own and all
        // scrolling is left to the enclosing PullToRefreshScrollView.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        };
        edi_pinlun = (LinearLayout) findViewById(R.id.edi_pinlun);
        edi_pinlun_no = (LinearLayout) findViewById(R.id.edi_pinlun_no);
        recyc.setLayoutManager(manager);
        // The adapter keeps a reference to list, which later appends and clears through.
        adapter = new DiscussAdapter(list, this);
        recyc.setAdapter(adapter);
        ScrowUtil.ScrollViewsetConfigAll(pull_to_refresh);
        pull_to_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Outside the comment tab the gesture is ended at once with onRefreshComplete, so
                // no request is made and the indicator does not stay active.
                if (iswhere == true) {
                    pageindex = 1;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, ID, MainActivity.coid);
                } else {
                    pull_to_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (iswhere == true) {
                    // Incremented before the request so that onFeelListSuccess sees a value above
                    // 1 and appends instead of replacing.
                    pageindex++;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, ID, MainActivity.coid);
                } else {
                    pull_to_refresh.onRefreshComplete();
                }
            }
        });
        //滚动监听,滚动超过一定距离时切换顶部标签栏
        pull_to_refresh.setOnScrollChanged(new PullToRefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int x, int y) {
                // Exactly one of the two tab bars is visible after every scroll event: past the
                // threshold the second bar replaces the first, otherwise the first is restored.
                if (y > 900) {
                    my_table.setVisibility(View.GONE);
                    my_tabletwo.setVisibility(View.VISIBLE);
                } else {
                    my_table.setVisibility(View.VISIBLE);
                    my_tabletwo.setVisibility(View.GONE);

                }
            }
        });
    }


    @Override
    public void onError(int requestCode) {

    }

    /**
     * A null result changes nothing. Otherwise the shared fields used by the click handlers
     * (state, helper and speaker flags, mute flag, ids) are refreshed before the views.
     */
    @Override
    public void onSuccess(final VideoDetailsBean.BodyBean bean, int requestCode) {

        VideoDetailsBean.BodyBean.ResultBean result = bean.getResult();
        if (result != null) {
            // listAudioimage is static, so it is cleared and refilled with this lecture's picture
            // URLs and shared with every other instance and class that reads it.
            listAudioimage.clear();
            for (int i = 0; i < result.getAudioPics().size(); i++) {
                listAudioimage.add(result.getAudioPics().get(i).getAuPicurl());
            }
            groupName = result.getLiName();
            stream = result.getStream();
            speakname = result.getSpeakerName();
            speakpost = result.getSpeakerPost();
            liSpeaker = result.getLiSpeaker();
            isNoSpeak = result.getIsNoSpeak();
            ishelp = result.getIsHelp();
            // The study count is shown only when positive. Zero or a negative value hides the
            // label.
            if (result.getStudyNum() > 0) {
                tv_number.setVisibility(View.VISIBLE);
                tv_number.setText(result.getStudyNum() + "人学习");
            } else {
                tv_number.setVisibility(View.GONE);
            }

            if (result.getLiState() == 0) {
                tv_time_daojishi.setVisibility(View.GONE);
                tv_1111.setVisibility(View.GONE);
            } else {
                tv_time_daojishi.setVisibility(View.GONE);
                tv_1111.setVisibility(View.GONE);
            }
            tv_title.setText(result.getLiName());
//            0未开始，1直播中，2直播回放，3、4直播取消
            liState = result.getLiState();
            // Only state 0 shows the courseware row. A value outside 0–4 leaves the state text,
            // colours and row visibility as they were.
            if (liState == 0) {
                tv_state.setText("未开始");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));

                linear_kejian.setVisibility(View.VISIBLE);
            } else if (liState == 1) {
                tv_state.setText("直播中");
                iamg_state.setBackground(getResources().getDrawable(R.color.zb_hu));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));

                linear_kejian.setVisibility(View.GONE);
            } else if (liState == 2) {
                tv_state.setText("直播回放");
                iamg_state.setBackground(getResources().getDrawable(R.color.zb_lv));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));

                linear_kejian.setVisibility(View.GONE);
            } else if (liState == 3) {
                tv_state.setText("直播取消");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));

                linear_kejian.setVisibility(View.GONE);
            } else if (liState == 4) {
                tv_state.setText("直播取消");
                iamg_state.setBackground(getResources().getDrawable(R.color.all_9));
                tv_join.setBackground(getResources().getDrawable(R.color.qianlan));

                linear_kejian.setVisibility(View.GONE);
            }

            // This local holds the start timestamp in milliseconds. The field of the same name is
            // left unchanged.
            long liStarttime = result.getLiStarttime();//时间戳
            String startonTime = CommonUtils.getDateToString(liStarttime, "yyyy/MM/dd/HH:mm:ss");
            tv_time.setText(startonTime);

            long currenttime = System.currentTimeMillis();
            liId = result.getLiId();
            String currenttimelong = currenttime / 1000 + "";
            String startonTimelong = liStarttime / 1000 + "";

            String remainlong = (liStarttime - currenttime) / 1000 + "";
            String remainlonghour = (liStarttime - currenttime) / 1000 / 60 / 60 + "";

            // Milliseconds to seconds. For example, a start 300,000 ms ahead gives 300, which is
            // at most 600, so the next check hides tv_1111.
            remainSeconds = (int) ((liStarttime - currenttime) / 1000);
            liIsSpeaker = result.getLiIsSpeaker();
            liIsrelook = result.isLiIsrelook();
            if (remainSeconds <= 600) {
                tv_1111.setVisibility(View.GONE);
            }
            //获取评论数量
            getCommentTotal();
            tv_pinlun.setText("课程评论(" + commentTotal + ")");
            liDescHtml = result.getLiDescHtml();
            // The description field is handed to the WebView as a URL to load, not as inline HTML.
            web_view.loadUrl(liDescHtml);
            liId1 = result.getLiId();
            String noSpeakText = "isNoSpeak==" + isNoSpeak;
            String logoimag = result.getLiLogo();
            LogUtils.e("TAG", logoimag + "");
            // The same logo URL is loaded twice: blurred into the header background and unmodified
            // into the logo view.
            com.bumptech.glide.Glide.with(this).load(logoimag).apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 10))).into(imag_pic);//封面背景
            com.bumptech.glide.Glide.with(mContext).load(logoimag).into(iamg_logo);

        }
    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean result) {

    }


    /**
     * The first pair of cases shows the description tab and the second pair shows the comment tab.
     * Both tab bars carry matching highlight colours.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jieshao:
                iswhere = false;
                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);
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
            case R.id.tv_pinlun:
                // Resetting to 1 before the request makes onFeelListSuccess replace the list
                // instead of appending to it.
                pageindex = 1;
                toolbar.requestFocus();
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);
                iswhere = true;
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                // The 10 passed here is the page size that onFeelListSuccess compares against to
                // detect the last page.
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, ID, MainActivity.coid);
                break;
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
                pageindex = 1;
                // Unlike the tab in the first bar, this click hides the WebView immediately. The
                // other tab leaves it visible until onFeelListSuccess hides it.
                web_view.setVisibility(View.GONE);
                my_tabletwo.setVisibility(View.GONE);
                my_table.setVisibility(View.VISIBLE);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, ID, MainActivity.coid);
                tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.all_3));
                tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
                tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
                edi_pinlun_no.setVisibility(View.VISIBLE);
                break;
            // Helpers or speakers can always comment. Other users with ishelp 0 can comment only
            // while isNoSpeak is 0, so ishelp 0 with isNoSpeak 1 shows the muted toast. Any other
            // ishelp value with liIsSpeaker not 1 does nothing.
            case R.id.edi_pinlun:
                if (ishelp == 1 || liIsSpeaker == 1) {
                    createDialog(this);
                } else if (ishelp == 0) {
                    if (isNoSpeak == 0) {
                        createDialog(this);
                    } else {
                        Toast.makeText(this, "当前已被禁言，无法发表评论", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.imageview_finish_list:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Counts createDialog calls on this instance. Restoring a saved draft starts from the second
     * opening.
     */
    int number = 0;
    /**
     * Saves the current text under TAG on every edit, so closing the dialog keeps the draft for
     * the next opening. The same watcher instance is attached to each new dialog's EditText.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            SharedPreferencesUtils.setParam(mContext, TAG, s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            SharedPreferencesUtils.setParam(mContext, TAG, s.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    };

    //创建弹窗
    public void createDialog(Context context) {
        // Because number is raised before the check below, the first opening never restores a
        // draft even if one is stored from an earlier activity instance.
        number++;
        // A new Dialog and view are built on each call. The context argument is used only to
        // inflate the layout.
        ShareDialog = new Dialog(this, R.style.dialog_bottom_pl);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_put = (TextView) view.findViewById(R.id.tv_put);
        EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        // For example, typing "abc" and cancelling stores "abc"; the second opening then restores
        // it and puts the cursor after the last character.
        if (number > 1) {
            String name = (String) SharedPreferencesUtils.getParam(mContext, TAG, "");
            if (name.length() > 0) {
                edi_tv.setText(name);
                edi_tv.setSelection(name.length());
            } else {
                edi_tv.setText("");
            }
        }
        TextView tv_ttile = (TextView) view.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        // Attached after the restore above, so restoring the draft with setText does not write it
        // back to preferences.
        edi_tv.addTextChangedListener(textWatcher);

        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks land on linear_add, not tv_put, so tv_put's enabled flag is checked here.
                // This blocks a second submission while one is in flight.
                if (!tv_put.isEnabled()) {
                    return;
                }
                String pl = edi_tv.getText().toString().trim();
                // Text is trimmed first, so input made only of whitespace is rejected with the
                // empty-comment toast.
                if (pl.length() > 0) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    showLoading("");
                    addfell(pl);
                } else {
                    Toast.makeText(VideoDetailActivitytwo.this, "评论不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back dismisses the dialog while it is showing, otherwise it finishes the
                // activity. Either way the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        ShareDialog.dismiss();
                    } else {
                        finish();
                    }
                    return true;
                }
                return false;
            }
        });

// 设置弹窗内容
        window.setContentView(view);
// 宽度填充屏幕，高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
// 显示弹窗
        ShareDialog.show();
    }

    /**
     * Sends the comment for ID on an IO thread and delivers callbacks on the main thread. The
     * member id from application preferences is parsed with Integer.valueOf.
     */
    private void addfell(String pl) {
        ApiRetrofit.getInstance().getApiService().addComment(ID, false, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()), pl)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

            // Runs after onNext for a completed request, so the send button is re-enabled even
            // when the server code was not 200.
            @Override
            public void onCompleted() {
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                clearLoading();
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
                Toast.makeText(VideoDetailActivitytwo.this, "添加失败", Toast.LENGTH_SHORT).show();
                String error = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> bodyResultResponse) {
                // The draft is cleared on any response, including a non-200 code, before the code
                // is checked.
                SharedPreferencesUtils.setParam(mContext, TAG, "");
                clearLoading();
                String body = bodyResultResponse.body + "==";
                String code = bodyResultResponse.code + "==";
                // On code 200 the dialog closes, page 1 is reloaded so the new comment appears,
                // the count is refreshed and a String event is posted on the default EventBus.
                if (200 == bodyResultResponse.code) {
                    String code2 = bodyResultResponse.code + "==";
                    tv_put.setEnabled(true);
                    tv_put.setClickable(true);
                    ShareDialog.dismiss();
                    pageindex = 1;
                    mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, ID, MainActivity.coid);
                    getCommentTotal();
                    org.greenrobot.eventbus.EventBus.getDefault().post("asdasd");
                } else {
                    Toast.makeText(VideoDetailActivitytwo.this, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * A new footer view is inflated on every call, but it is attached only on the first short page
     * after page 1.
     */
    @Override
    public void onFeelListSuccess(FeelListBean result) {
        View view = View.inflate(mContext, R.layout.foot_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LogUtils.e(TAG, "onSuccess");
        List<FeelListBean.ResultBean.RemarkListBean> result1 = result.getResult().getRemarkList();
        LogUtils.e(TAG, "result.size()==" + result1.size());
        toolbar.requestFocus();
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);

        edi_pinlun_no.setVisibility(View.VISIBLE);
        // On page 1, a non-empty result replaces the list. An empty result shows the rela_no
        // placeholder and hides the list without clearing list, so the older items stay in memory.
        if (pageindex == 1) {
            if (result1.size() > 0) {
                list.clear();
                for (FeelListBean.ResultBean.RemarkListBean bean : result1) {
                    list.add(bean);
                }
                LogUtils.e(TAG, "list.size()==" + list.size());
                recyc.setVisibility(View.VISIBLE);
                rela_no.setVisibility(View.GONE);
                web_view.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                recyc.setVisibility(View.GONE);
                web_view.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
            pull_to_refresh.onRefreshComplete();
        } else {
            // For later pages, each item goes into both newlist and list. For example, a second
            // page of 4 items grows list by 4, and 4 < 10 marks the end and attaches the footer.
            newlist.clear();
            for (FeelListBean.ResultBean.RemarkListBean bean : result1) {
                newlist.add(bean);
                list.add(bean);
            }
            if (newlist.size() < 10) {
                if (ishavefoot == 1) {
                    recyc.addFooterView(view);
                }
                ishavefoot++;
                recyc.setFootViewText("拼命加载中", "");
            }
            adapter.notifyDataSetChanged();
            pull_to_refresh.onRefreshComplete();
        }
    }

    /**
     * Fetches the comment total for ID and writes it into both comment-tab labels only on code
     * 200. Errors and other codes leave the labels as they were.
     */
    private void getCommentTotal() {
        ApiRetrofit.getInstance().getApiService().getCommentTotal(ID)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TitleNumbean.BodyBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<TitleNumbean.BodyBean> resultBean) {
                        String body = resultBean.body + "==";
                        String code = resultBean.code + "==";
                        if (200 == resultBean.code) {
                            commentTotal = (resultBean.body.getResult().getCommentTotal());
                            tv_pinlun.setText("课程评论(" + commentTotal + ")");
                            tv_pinluntwo.setText("课程评论(" + commentTotal + ")");
                        }
                    }
                });
    }
    /**
     * Static, so its contents outlive this activity and are shared by all instances. Each detail
     * response clears and refills it.
     */
    public static List<String> listAudioimage = new ArrayList<>();
    /**
     * Every resume re-requests the lecture and resets the page to the description tab with page 1
     * and iswhere false. Returning from another screen therefore always shows the description tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageindex = 1;
        mPresenter.getAudioMessage(ID, 1);
        my_tabletwo.setVisibility(View.GONE);
        my_table.setVisibility(View.VISIBLE);
        iswhere = false;
        tv_jieshao.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        tv_pinlun.setTextColor(mContext.getResources().getColor(R.color.all_3));

        tv_jieshaotwo.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        tv_pinluntwo.setTextColor(mContext.getResources().getColor(R.color.all_3));
        web_view.setVisibility(View.VISIBLE);
        recyc.setVisibility(View.GONE);
        rela_no.setVisibility(View.GONE);
        edi_pinlun_no.setVisibility(View.GONE);

    }

}
