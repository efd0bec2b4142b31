/*
 * Shows the detail page for one item that is either an offline course (courseType 1) or a task
 * (any other value), with a four-tab area for an outline web page, comments, study records and
 * credits. initView reads the id and mode from the Intent, asks the presenter for the item's
 * details, and sets up a pull-to-refresh scroll view, two non-scrolling lists and a keyword search
 * box. Presenter callbacks fill the lists page by page through the shared type and pageindex
 * fields. type picks which list a refresh reloads. pageindex is reset to 1 by tab switches and
 * searches, raised by pull-up, and stepped back on errors. Comments are posted from a bottom
 * dialog straight through ApiRetrofit, and page 1 of comments is reloaded afterwards.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ScrowUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineDetails;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskDetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskLookBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.moduler.offlineCourse.presenter.OffLineDetailPresenter;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OffLineRecordAdapter;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OfflineCommentAdapter;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.TaskCommentAdapter;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.TaskRecordAdapter;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;

/*
线下活动详情
 */

public class OffLineDerailsActivity extends BaseActivity<OffLineDetailPresenter> implements IOffLineDetails {

    @BindView(R.id.te_title)
    TextView te_title;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_begin)
    TextView tv_begin;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.linear_tab_two)
    LinearLayout linear_tab_two;
    @BindView(R.id.relat_web_two)
    RelativeLayout relat_web_two;
    @BindView(R.id.tv_web_two)
    TextView tv_web_two;
    @BindView(R.id.linear_web_two)
    LinearLayout linear_web_two;
    @BindView(R.id.relat_pinglun_two)
    RelativeLayout relat_pinglun_two;
    @BindView(R.id.tv_pl_two)
    TextView tv_pl_two;
    @BindView(R.id.linear_pl_two)
    LinearLayout linear_pl_two;
    @BindView(R.id.relat_jilu_two)
    RelativeLayout relat_jilu_two;
    @BindView(R.id.tv_jilu_two)
    TextView tv_jilu_two;
    @BindView(R.id.linear_jilu_two)
    LinearLayout linear_jilu_two;
    @BindView(R.id.relat_xuefen_two)
    RelativeLayout relat_xuefen_two;
    @BindView(R.id.tv_xuefen_two)
    TextView tv_xuefen_two;
    @BindView(R.id.linear_xuefen_two)
    LinearLayout linear_xuefen_two;


    @BindView(R.id.linear_tab)
    LinearLayout linear_tab;
    @BindView(R.id.linear_next)
    LinearLayout linear_next;
    @BindView(R.id.relat_web)
    RelativeLayout relat_web;
    @BindView(R.id.tv_web)
    TextView tv_web;
    @BindView(R.id.relat_jilu)
    RelativeLayout relat_jilu;
    @BindView(R.id.tv_jilu)
    TextView tv_jilu;
    @BindView(R.id.linear_web)
    LinearLayout linear_web;
    @BindView(R.id.relat_xuefen)
    RelativeLayout relat_xuefen;
    @BindView(R.id.tv_xuefen)
    TextView tv_xuefen;
    @BindView(R.id.linear_xuefen)
    LinearLayout linear_xuefen;
    @BindView(R.id.relat_pinglun)
    RelativeLayout relat_pinglun;
    @BindView(R.id.tv_pl)
    TextView tv_pl;
    @BindView(R.id.linear_pl)
    LinearLayout linear_pl;
    @BindView(R.id.linear_jilu)
    LinearLayout linear_jilu;
    @BindView(R.id.rb)
    RatingBar rb;//评分
    @BindView(R.id.web_view)
    WebView web_view;//课程大纲
    @BindView(R.id.rela_no)
    LinearLayout rela_no;
    @BindView(R.id.tv_jump)
    TextView tv_jump;


    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.recyc_next)
    RecyclerView recyc_next;
    @BindView(R.id.edi_pinlun_no)
    LinearLayout edi_pinlun_no;
    @BindView(R.id.tv_pinlun_size)
    TextView tv_pinlun_size;

    @BindView(R.id.edi_pinlun)
    LinearLayout edi_pinlun;//输入评论

    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager1;


    int type = 1;//1 课程大纲， 2 评论 ，3 学习记录 4 学分

    private Toolbar toolbar;

    /**
     * Id from the Intent, defaulting to -1. Every request sends it: as otid for offline courses
     * and as stid for tasks.
     */
    int Otid = 0;
    /**
     * Page counter shared by the comment and record lists. The response handler of whichever list
     * is showing reads it to decide between replacing the list (page 1) and appending to it (any
     * later page).
     */
    int pageindex = 1;
    /**
     * Backing list for offlineCommentAdapter. The offline comment handler clears and refills it in
     * place.
     */
    private List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> remarkList = new ArrayList<>();

    /**
     * Backing list for offLineRecordAdapter, refilled in place by onSuccessLineRecordBean.
     */
    private List<OffLineRecordBean.BodyBean.ResultBean> resultlist = new ArrayList<>();

    PullToRefreshScrollView pull_to_refresh;
    /**
     * Outline page address from the latest detail response. It is loaded into web_view with query
     * parameters appended.
     */
    private String url;
    OfflineCommentAdapter offlineCommentAdapter;// 评论列表
    OffLineRecordAdapter offLineRecordAdapter;//学习记录


    /**
     * Most recent comment dialog. Each createDialog call replaces it, and the submit callbacks
     * dismiss it on success.
     */
    private Dialog ShareDialog;
    /**
     * Submit label of the current dialog. Its enabled state marks whether a comment post is in
     * flight.
     */
    private TextView tv_put;
    private final static String REGEX_EMOJI = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";//过滤表情

    /**
     * Rejects a whole inserted chunk when any character in it matches REGEX_EMOJI. Returning an
     * empty string drops the insertion, and returning null keeps the source unchanged. The check
     * covers the whole chunk, so a paste that mixes ordinary text with one matching character is
     * discarded entirely.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(REGEX_EMOJI, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (emoji.matcher(source).find()) {
                return "";
            }

            return null;
        }
    };
    /**
     * Filter array for the search box edit_course. The comment dialog's text box uses
     * EmojiExcludeFilter instead.
     */
    InputFilter[] emojiFilters = {emojiFilter};


    /**
     * Reads the mode, Otid and title from the launching Intent and starts the first detail
     * request. courseType 1 calls getOffLineInfo and hides the answer button. Any other value
     * reads state, shows a loading indicator that onSuccessTaskdetailse or onErrorTaskdetailse
     * clears, and calls getSurveyTaskInfo. A missing type extra falls back to 0, which takes the
     * task path. The method then builds the lists, WebView settings, scroll and refresh listeners
     * and the search box.
     */
    @Override
    public void initView(View view) {
        toolbar = findViewById(R.id.toolbar_title_text);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        courseType = getIntent().getIntExtra("type", 0);
        // A missing Otid extra gives -1, and that value is still sent in the detail request below.
        Otid = getIntent().getIntExtra("Otid", -1);
        // The Intent title fills both the toolbar title and the header name.
        te_title.setText(getIntent().getStringExtra("title"));
        tv_name.setText(getIntent().getStringExtra("title"));
        pull_to_refresh = findViewById(R.id.pull_to_refresh);
        if (courseType == 1) {
            mPresenter.getOffLineInfo(Otid);
            tv_jump.setVisibility(View.GONE);
        } else {
            state = getIntent().getIntExtra("state", -1);
            showLoading("");
            mPresenter.getSurveyTaskInfo(ExamAdminApplication.sharedPreferences.readMemberId(), Otid);
            tv_jump.setVisibility(View.VISIBLE);
        }

        // Both list managers refuse vertical scrolling. Each list therefore lays out at its full
        // height inside the outer pull-to-refresh scroll view, which does all the scrolling.
        // Nested scrolling is turned off below for the same reason.
        linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // recyc shows comments. Its own pull refresh and scrolling are off because paging is
        // driven by the outer scroll view's refresh listener.
        recyc.setLayoutManager(linearLayoutManager);
        recyc.setHasFixedSize(true);
        recyc.setEnabledScroll(false);//滑动
        recyc.setPullRefreshEnabled(false);//下拉刷新
        recyc.setNestedScrollingEnabled(false);

        // recyc_next shows the study records for either mode, under the same non-scrolling setup.
        recyc_next.setLayoutManager(linearLayoutManager1);
        recyc_next.setHasFixedSize(true);
        recyc_next.setNestedScrollingEnabled(false);

        // The rating bar only displays the grade from the detail response. Disabling it stops the
        // user from changing it.
        rb.setEnabled(false);

        // Only the adapter pair for the current mode is created. Offline callbacks notify
        // offlineCommentAdapter and offLineRecordAdapter, while task callbacks notify
        // taskCommentAdapter and taskRecordAdapter. courseType must therefore stay fixed after
        // this point, or a callback would reach an adapter field that was never set.
        if (courseType == 1) {
            //线下
            setadapteroff();
        } else {
            //任务
            setadaptertask();
        }


        // Outline page settings. JavaScript and DOM storage are on. A wide viewport with overview
        // mode makes the page lay out at its own width and open zoomed out to fit. Text reflows
        // into a single column. Pinch zoom is allowed while the on-screen zoom buttons stay
        // hidden.
        WebSettings setting = web_view.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
        //设置支持文件内容访问
        setting.setAllowFileAccess(true);
        setting.setAppCacheEnabled(true);
        //设置是否可以通过JavaScript打开新的窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //缩放操作
        setting.setDisplayZoomControls(false);
        setting.setBuiltInZoomControls(true);
        setting.setLoadWithOverviewMode(true);



        ScrowUtil.ScrollViewsetConfigAll(pull_to_refresh);

        // Swaps the two identical tab bars by scroll position. Past a vertical offset of 650, the
        // in-content bar linear_tab is hidden and the pinned copy linear_tab_two is shown; at 650
        // or less it is the reverse. For example, y = 700 shows linear_tab_two, and scrolling back
        // to y = 300 restores linear_tab. choose recolors both bars together, so either one shows
        // the current tab.
        pull_to_refresh.setOnScrollChanged(new PullToRefreshScrollView.OnScrollChangedListener() {
            @Override
            public void onScroll(int l, int y) {
                if (y > 650) {
                    linear_tab.setVisibility(View.GONE);
                    linear_tab_two.setVisibility(View.VISIBLE);
                } else {
                    linear_tab.setVisibility(View.VISIBLE);
                    linear_tab_two.setVisibility(View.GONE);
                }
            }
        });

        // A refresh reloads only the comments tab (type 2) or the record tab (type 3); on tabs 1
        // and 4 a pull just closes the indicator. While issearch is true, the record request
        // reuses the last submitted keyword.
        pull_to_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down always restarts from page 1, so the response handlers replace their
                // list instead of appending.
                pageindex = 1;
                if (type == 2) {
                    if (courseType == 1) {
                        mPresenter.getOffLineRemarkList(Otid, pageindex);
                    } else {
                        mPresenter.getSurveyTaskRemarkList(Otid, pageindex);
                    }
                } else if (type == 3) {
                    if (issearch) {
                        if (courseType == 1) {
                            mPresenter.getOffLineLookList(Otid, searchContext, pageindex);
                        } else {
                            mPresenter.getSurveyTaskLookList(Otid, searchContext, pageindex);
                        }
                    } else {
                        if (courseType == 1) {
                            mPresenter.getOffLineLookList(Otid, null, pageindex);
                        } else {
                            mPresenter.getSurveyTaskLookList(Otid, null, pageindex);
                        }
                    }

                }
                // The indicator is closed as soon as the request is issued, not when its response
                // arrives. The response updates the list later.
                pull_to_refresh.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the next page. If that request fails, the error handlers step
                // pageindex back so the same page is asked for again. Example: on page 2 a pull-up
                // requests page 3; an error returns pageindex to 2, and the next pull-up requests
                // 3 again.
                pageindex++;

                if (type == 2) {
                    if (courseType == 1) {
                        mPresenter.getOffLineRemarkList(Otid, pageindex);
                    } else {
                        mPresenter.getSurveyTaskRemarkList(Otid, pageindex);
                    }
                } else if (type == 3) {
                    if (issearch) {
                        if (courseType == 1) {
                            mPresenter.getOffLineLookList(Otid, searchContext, pageindex);
                        } else {
                            mPresenter.getSurveyTaskLookList(Otid, searchContext, pageindex);
                        }
                    } else {
                        if (courseType == 1) {
                            mPresenter.getOffLineLookList(Otid, null, pageindex);
                        } else {
                            mPresenter.getSurveyTaskLookList(Otid, null, pageindex);
                        }
                    }
                }

                pull_to_refresh.onRefreshComplete();
            }
        });


        // mTextWatcher toggles the clear icon and drops the search mode when the box empties, and
        // emojiFilters blocks matching input.
        edit_course.addTextChangedListener(mTextWatcher);
        edit_course.setFilters(emojiFilters);
        // Enter runs a keyword search on the record list. An empty keyword clears issearch and
        // moves focus to the toolbar instead of searching. Otherwise the keyboard is hidden and
        // page 1 of records is requested with the keyword, which later refreshes reuse while
        // issearch stays true. Returning false still lets the EditText handle the key itself.
        edit_course.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    searchContext = edit_course.getText().toString().trim();
                    //搜索的关键字
                    if (TextUtils.isEmpty(searchContext)) {
                        issearch = false;
                        ToastUtils.showToast(mContext, "输入框为空，请输入");
                        toolbar.requestFocus();//让toolbar可以获取焦点
                        toolbar.setFocusable(true);
                        toolbar.setFocusableInTouchMode(true);
                    } else {
                        //隐藏软键盘
                        InputMethodManager m = (InputMethodManager) getSystemService(Context
                                .INPUT_METHOD_SERVICE);
                        m.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        pageindex = 1;
                        issearch = true;

                        if (courseType == 1) {
                            mPresenter.getOffLineLookList(Otid, searchContext, pageindex);
                        } else {
                            mPresenter.getSurveyTaskLookList(Otid, searchContext, pageindex);
                        }
                    }
                }
                return false;
            }
        });


    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (courseType == 1) {
                SharedPreferencesUtils.setParam(mContext, "XXKC", charSequence.toString());
            } else {
                SharedPreferencesUtils.setParam(mContext, "DYRW", charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Builds and shows a new bottom sheet for writing a comment on every call, replacing the
     * ShareDialog and tv_put fields. From the second call on (number > 1), it prefills the text
     * box with the draft stored in shared preferences, under XXKC for offline courses or DYRW for
     * tasks, and puts the cursor at its end. An empty stored draft leaves the box empty.
     * Submitting trims the text, refuses empty input with a toast, and otherwise sends it through
     * addfell or addfelltask.
     */
    public void createDialog(final Context context) {

        number++;//弹框数量

        ShareDialog = new Dialog(this, R.style.dialog_bottom_pl);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView cancel_gecko_dialog = (TextView) view.findViewById(R.id.tv_quxiao);
        tv_put = (TextView) view.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);

        // The dialog's text box uses EmojiExcludeFilter, unlike the emojiFilter on the search box.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        TextView TV_title = view.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = view.findViewById(R.id.linear_add);

        TV_title.setText("发表评论");
        if (number > 1) {
            String param = "";
            if (courseType == 1) {
                param = (String) SharedPreferencesUtils.getParam(mContext, "XXKC", "");
            } else {
                param = (String) SharedPreferencesUtils.getParam(mContext, "DYRW", "");
            }
            if (param.length() > 0) {
                edi_tv.setText(param);
                edi_tv.setSelection(param.length());
            } else {
                edi_tv.setText("");
            }

        }


        cancel_gecko_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareDialog.dismiss();
            }
        });
        // tv_put doubles as an in-flight flag. It is disabled before a post starts and re-enabled
        // on every path of the request's subscriber. A second tap while a post is pending
        // therefore returns early without sending a duplicate.
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_put.isEnabled()) {
                    return;
                }
                String content = edi_tv.getText().toString().trim();
                if (content.length() == 0 || content == null || content.equals("")) {
                    Toast.makeText(OffLineDerailsActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading("");
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);

                    if (courseType == 1) {
                        addfell(content);
                    } else {
                        addfelltask(content);
                    }

                }


            }
        });

        // Back while the dialog is showing only dismisses it and consumes the key. The finish
        // branch runs only if this listener sees Back while the dialog is not showing. Other keys
        // return false and get normal handling.
        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        // 如果dialog正在显示则隐藏dialog
                        ShareDialog.dismiss();
                    } else {
                        finish();
                    }
                    return true;
                }
                return false;
            }
        });


        // The content view is set on the window with full width and wrapped height. Together with
        // the BOTTOM gravity set above, the sheet spans the bottom of the screen.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

    /**
     * Posts an offline-course comment with Otid, the readCoid and readMemberId values converted
     * with Integer.valueOf, and the text. The call runs on the io scheduler and delivers on the
     * Android main thread, so its handlers can touch views. Only response code 200 counts as
     * success: the dialog closes and page 1 of comments is reloaded. Any other code, or an error,
     * shows a failure toast and leaves the dialog open with its text.
     */
    private void addfell(String content) {
        ApiRetrofit.getInstance().getApiService()
                .addOffLineRemark(Otid, Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), content, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            // On a normal finish, onCompleted follows onNext. The submit label is therefore
            // re-enabled on every non-error path, including responses with a non-200 code.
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
                Toast.makeText(OffLineDerailsActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> result) {
                clearLoading();

                if (result.code == 200) {
                    tv_put.setEnabled(true);
                    tv_put.setClickable(true);
                    ShareDialog.dismiss();
                    // Resetting to page 1 makes the comment handler replace the list, so the new
                    // comment shows up in a fresh first page along with an updated count label.
                    pageindex = 1;
                    mPresenter.getOffLineRemarkList(Otid, pageindex);
                } else {
                    Toast.makeText(OffLineDerailsActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Task counterpart of addfell, with the same flow and the same meaning of code 200. It posts
     * through addSurveyTaskRemark and reloads through getSurveyTaskRemarkList. The local stid
     * shadows the field of the same name, so the id sent is Otid, not the stid from the task
     * details.
     */
    private void addfelltask(String content) {


        int stid = Otid;
        ApiRetrofit.getInstance().getApiService()
                .addSurveyTaskRemark(stid, Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), content, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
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

                Toast.makeText(OffLineDerailsActivity.this, "添加失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResultResponse<JSONObject> result) {
                clearLoading();

                if (result.code == 200) {
                    tv_put.setEnabled(true);
                    tv_put.setClickable(true);
                    ShareDialog.dismiss();
                    pageindex = 1;
                    mPresenter.getSurveyTaskRemarkList(Otid, pageindex);

                } else {
                    Toast.makeText(OffLineDerailsActivity.this, "添加失败", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_off_line_derails;
    }

    @Override
    protected OffLineDetailPresenter createPresenter() {
        return new OffLineDetailPresenter(this);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Answer page address from the task details. tv_jump passes it to TaskWebActivity, and it
     * stays empty until the details arrive.
     */
    String exurl = "";
    /**
     * Counts createDialog calls during this activity and is never reset. Only the first opening
     * skips restoring the saved draft.
     */
    int number = 0;

    /**
     * EventBus subscriber run on the main thread. A posted string equal to TaskWebActivity reloads
     * the task details, which rewrites tv_jump's label from issubmit. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String objId) {
        if (objId.equals("TaskWebActivity")) {
            mPresenter.getSurveyTaskInfo(ExamAdminApplication.sharedPreferences.readMemberId(), Otid);
        }
    }

    /**
     * Every return to the screen puts it back on the outline tab. type becomes 1, the tabs are
     * recolored, the scroll view goes to the top showing the in-content tab bar, and only the
     * WebView stays visible. The lists keep their data but are hidden, and clicking their tab
     * later reloads page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        type = 1;

        choose(type);

        // Moving focus to the toolbar and then to the outline tab takes it off the search box.
        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);

        relat_web.setFocusableInTouchMode(false);
        relat_web.requestFocus();

        linear_tab.setVisibility(View.VISIBLE);
        linear_tab_two.setVisibility(View.GONE);

        pull_to_refresh.getRefreshableView().scrollTo(0, 0);
        pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);

        web_view.setVisibility(View.VISIBLE);
        edi_pinlun_no.setVisibility(View.GONE);
        rela_no.setVisibility(View.GONE);
        recyc.setVisibility(View.GONE);
        recyc_next.setVisibility(View.GONE);
        rela_no.setVisibility(View.GONE);
        linear_next.setVisibility(View.GONE);

    }


    /**
     * Takes a page of offline study records into resultlist. Page 1 with entries replaces the list
     * and shows recyc_next. An empty page 1 hides both lists, shows the empty view rela_no and
     * keeps the old entries. Later pages append; an empty later page adds nothing and leaves
     * pageindex raised, so the next pull-up asks for the page after it. The WebView is hidden
     * whatever arrives.
     */
    @Override
    public void onSuccessLineRecordBean(OffLineRecordBean.BodyBean body) {
        // Each response handler sends focus back to the toolbar, which keeps it off the search
        // box.
        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);

        web_view.setVisibility(View.GONE);

        List<OffLineRecordBean.BodyBean.ResultBean> result = body.getResult();
        if (pageindex == 1) {
            if (result.size() > 0) {
                resultlist.clear();
                resultlist.addAll(result);
                offLineRecordAdapter.notifyDataSetChanged();
                recyc_next.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
            } else {
                recyc.setVisibility(View.GONE);
                recyc_next.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
        } else {
            resultlist.addAll(result);
            offLineRecordAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Steps back a page that was raised before a failed request. Page 1 is never lowered, so a
     * failed first load keeps pageindex at 1. The other three error handlers below apply the same
     * rule to their lists.
     */
    @Override
    public void onErrorLineRecordBean(int code) {
        if (pageindex > 1) {
            pageindex--;
        }
    }

    /**
     * The local remarkList shadows the field, and the response entries are copied into
     * this.remarkList, the list given to offlineCommentAdapter. Page 1 with entries replaces the
     * list and labels the count from getMemberSize, so 5 gives a label starting with 5. An empty
     * page 1 hides the list, shows the empty view and a no-comments label, and keeps the old
     * entries. Later pages append.
     */
    @Override
    public void onSuccessLineRemarkList(TaskRemarkBean.BodyBean body) {
        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> remarkList = body.getResult().getRemarkList();
        web_view.setVisibility(View.GONE);
        if (pageindex == 1) {
            if (remarkList.size() > 0) {
                this.remarkList.clear();
                recyc.setVisibility(View.VISIBLE);
                this.remarkList.addAll(remarkList);
                rela_no.setVisibility(View.GONE);
                offlineCommentAdapter.notifyDataSetChanged();
                tv_pinlun_size.setText(body.getResult().getMemberSize() + "人已评论");
            } else {
                recyc.setVisibility(View.GONE);
                tv_pinlun_size.setText("暂无人评论");
                rela_no.setVisibility(View.VISIBLE);
            }
        } else {
            this.remarkList.addAll(remarkList);
            offlineCommentAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onErrorLineRemarkList(int code) {
        if (pageindex > 1) {
            pageindex--;
        }
    }

    /**
     * Fills the header from an offline detail response. Start and end times are shown only when
     * their timestamps are positive; the address and the grade are always set. A non-empty url is
     * loaded with otid and memberId appended as a query string: for example, url U with Otid 12
     * and member id 7 loads U?otid=12&memberId=7. A null body leaves the header as initView set
     * it.
     */
    @Override
    public void onSuccessOffLineDetail(OffLineDetailBean.BodyBean body) {
        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        web_view.setVisibility(View.VISIBLE);
        if (body != null) {
            long beginDate = body.getResult().getBeginDate();
            if (beginDate > 0) {
                tv_begin.setText("开始时间：" + stampToDate(beginDate));
            }
            long endDate = body.getResult().getEndDate();
            if (endDate > 0) {
                tv_end.setText("结束时间：" + stampToDate(endDate));
            }
            tv_address.setText("培训地点：" + body.getResult().getAddress());
            rb.setSelectedNumber(body.getResult().getGrade());

            url = body.getResult().getUrl();
            if (url != null && url.length() > 0) {
                web_view.loadUrl(url + "?otid=" + Otid + "&memberId=" + ExamAdminApplication.sharedPreferences.readMemberId());
            }
        }


    }


    @Override
    public void onErrorOffLineDetail(int code) {

    }


    /**
     * Registers this activity as the click listener for the close button, both copies of every
     * tab, the comment entry bar, the clear icon and the answer button. Each of these ids has a
     * case in widgetClick.
     */
    @Override
    public void setListener() {
        icon_finish.setOnClickListener(this);
        relat_web.setOnClickListener(this);
        relat_web_two.setOnClickListener(this);
        relat_pinglun.setOnClickListener(this);
        relat_pinglun_two.setOnClickListener(this);
        relat_jilu.setOnClickListener(this);
        relat_jilu_two.setOnClickListener(this);
        relat_xuefen.setOnClickListener(this);
        relat_xuefen_two.setOnClickListener(this);
        edi_pinlun.setOnClickListener(this);

        icon_cancel.setOnClickListener(this);
        tv_jump.setOnClickListener(this);
    }

    @BindView(R.id.icon_finish)
    LinearLayout icon_finish;
    @BindView(R.id.edit_course)
    EditText edit_course;
    @BindView(R.id.icon_cancel)
    ImageView icon_cancel;

    /**
     * Last keyword submitted with Enter. Refreshes use it only while issearch is true.
     */
    private String searchContext;
    private boolean issearch;
    private int courseType;//1 线下课，其他为任务
    /**
     * Set from the Intent only on the task path, otherwise 0. tv_jump opens the answer page for 2
     * or 4 and shows an out-of-time toast for 1 or 3.
     */
    private int state;
    /**
     * Task id from the task details. tv_jump passes it to TaskWebActivity as the ID extra.
     */
    private int stid;


    /**
     * Runs after every edit of the search box, including setText calls from the tab clicks.
     * Non-empty text shows the clear icon. Empty text hides it and clears issearch, so later
     * refreshes of the record list go without a keyword even though searchContext still holds the
     * old one.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                icon_cancel.setVisibility(View.VISIBLE);
            } else {
                issearch = false;
                icon_cancel.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Marks one tab as selected in both tab bars at once. The chosen tab's text and indicator view
     * take qianlan; the other three get black text and a white indicator. 1 is the outline, 2
     * comments, 3 study records and 4 credits; any other value leaves the colors unchanged. It
     * only recolors, and callers handle visibility and loading.
     */
    private void choose(int type) {
        if (type == 1) {
            tv_web.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_web.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
            tv_pl.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_pl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_jilu.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_jilu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_xuefen.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_xuefen.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            tv_web_two.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_web_two.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
            tv_pl_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_pl_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_jilu_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_jilu_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_xuefen_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_xuefen_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else if (type == 2) {
            tv_web.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_web.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_pl.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_pl.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
            tv_jilu.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_jilu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_xuefen.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_xuefen.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            tv_web_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_web_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_pl_two.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_pl_two.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
            tv_jilu_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_jilu_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_xuefen_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_xuefen_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else if (type == 3) {
            tv_web.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_web.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_pl.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_pl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_jilu.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_jilu.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
            tv_xuefen.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_xuefen.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            tv_web_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_web_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_pl_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_pl_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_jilu_two.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_jilu_two.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
            tv_xuefen_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_xuefen_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else if (type == 4) {
            tv_web.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_web.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_pl.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_pl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_jilu.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_jilu.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_xuefen.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_xuefen.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));

            tv_web_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_web_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_pl_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_pl_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_jilu_two.setTextColor(mContext.getResources().getColor(R.color.black));
            linear_jilu_two.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tv_xuefen_two.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            linear_xuefen_two.setBackgroundColor(mContext.getResources().getColor(R.color.qianlan));
        }

    }


    /**
     * Handles clicks by view id. Each tab click sets type, recolors through choose and shows one
     * panel: the WebView for the outline, recyc plus the comment entry bar for comments, or
     * linear_next and recyc_next for records. The comment and record tabs reset pageindex to 1 and
     * request page 1 for the current mode. The _two cases belong to the pinned bar, so they also
     * scroll back to the top and bring back linear_tab.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                //完成
                finish();
                break;
            case R.id.icon_cancel:
                // setText fires mTextWatcher, which hides the clear icon; issearch is also cleared
                // here directly.
                edit_course.setText("");
                issearch = false;
                // The list is reloaded without a keyword, starting again from page 1.
                pageindex = 1;
                if (courseType == 1) {
                    mPresenter.getOffLineLookList(Otid, null, pageindex);
                } else {
                    mPresenter.getSurveyTaskLookList(Otid, null, pageindex);
                }
                break;
            case R.id.relat_web:
                //课程大纲
                type = 1;
                choose(type);
                toolbar.requestFocus();//让toolbar可以获取焦点
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);

                relat_web.setFocusableInTouchMode(false);
                relat_web.requestFocus();

                web_view.setVisibility(View.VISIBLE);
                edi_pinlun_no.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                recyc.setVisibility(View.GONE);
                recyc_next.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                linear_next.setVisibility(View.GONE);
                break;
            case R.id.relat_web_two:
                //课程大纲--两处点击
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                linear_tab.setVisibility(View.VISIBLE);
                linear_tab_two.setVisibility(View.GONE);

                relat_web.setFocusableInTouchMode(false);
                relat_web.requestFocus();
                rela_no.setVisibility(View.GONE);

                type = 1;

                choose(type);
                web_view.setVisibility(View.VISIBLE);
                edi_pinlun_no.setVisibility(View.GONE);
                recyc.setVisibility(View.GONE);
                recyc_next.setVisibility(View.GONE);
                rela_no.setVisibility(View.GONE);
                linear_next.setVisibility(View.GONE);
                break;
            case R.id.relat_pinglun:
                //评论
                type = 2;

                toolbar.requestFocus();//让toolbar可以获取焦点
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);

                recyc.setFocusableInTouchMode(false);
                recyc.requestFocus();

                // Emptying the search box also clears issearch through mTextWatcher, so the record
                // list is requested without a keyword next time.
                edit_course.setText("");

                choose(type);
                linear_next.setVisibility(View.GONE);
                web_view.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.VISIBLE);
                pageindex = 1;

                if (courseType == 1) {
                    mPresenter.getOffLineRemarkList(Otid, pageindex);
                } else {
                    mPresenter.getSurveyTaskRemarkList(Otid, pageindex);
                }
                recyc_next.setVisibility(View.GONE);
                break;
            case R.id.relat_pinglun_two:

                type = 2;

                choose(type);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                linear_tab.setVisibility(View.VISIBLE);
                linear_tab_two.setVisibility(View.GONE);

                edit_course.setText("");

                linear_next.setVisibility(View.GONE);
                web_view.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.VISIBLE);
                recyc.setVisibility(View.VISIBLE);

                // Both copies of the comment tab reset the page before loading.
                pageindex = 1;

                recyc_next.setVisibility(View.GONE);
                if (courseType == 1) {
                    mPresenter.getOffLineRemarkList(Otid, pageindex);
                } else {
                    mPresenter.getSurveyTaskRemarkList(Otid, pageindex);
                }
                break;

            case R.id.relat_jilu:
                //学习记录
                toolbar.requestFocus();//让toolbar可以获取焦点
                toolbar.setFocusable(true);
                toolbar.setFocusableInTouchMode(true);
                rela_no.setVisibility(View.GONE);
                web_view.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.GONE);
                recyc.setVisibility(View.GONE);
                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                linear_next.setVisibility(View.VISIBLE);
                recyc_next.setVisibility(View.VISIBLE);
                // The record tab always starts unfiltered, passing null as the keyword even if
                // text is still in the search box.
                pageindex = 1;

                if (courseType == 1) {
                    mPresenter.getOffLineLookList(Otid, null, pageindex);
                } else {
                    mPresenter.getSurveyTaskLookList(Otid, null, pageindex);
                }

                type = 3;
                choose(type);
                break;
            case R.id.relat_jilu_two:
                linear_tab.setVisibility(View.VISIBLE);
                linear_tab_two.setVisibility(View.GONE);

                pull_to_refresh.getRefreshableView().scrollTo(0, 0);
                pull_to_refresh.getRefreshableView().smoothScrollTo(0, 0);
                web_view.setVisibility(View.GONE);
                edi_pinlun_no.setVisibility(View.GONE);
                recyc.setVisibility(View.GONE);
                linear_next.setVisibility(View.VISIBLE);
                recyc_next.setVisibility(View.VISIBLE);
                pageindex = 1;

                if (courseType == 1) {
                    mPresenter.getOffLineLookList(Otid, null, pageindex);
                } else {
                    mPresenter.getSurveyTaskLookList(Otid, null, pageindex);
                }

                type = 3;
                choose(type);

                break;
            // The credits tab only hides the outline and recolors the tabs. Other panels keep
            // their current visibility, and nothing is requested.
            case R.id.relat_xuefen:
                //学分
                web_view.setVisibility(View.GONE);
                type = 4;
                choose(type);
                break;
            case R.id.relat_xuefen_two:
                //学分
                web_view.setVisibility(View.GONE);
                type = 4;
                choose(type);

                break;
            // Each click builds a fresh dialog through createDialog, which also raises number.
            case R.id.edi_pinlun://输入评论
                createDialog(this);
                break;
            // Uses state from the Intent, not from the task details. 2 or 4 opens TaskWebActivity
            // with exurl and stid, and 1 or 3 shows a toast that the task is outside its
            // submission time. Any other value, including the -1 default, does nothing.
            case R.id.tv_jump:
                if (state == 2 || state == 4) {
                    Intent intent = new Intent(this, TaskWebActivity.class);
                    intent.putExtra("url", exurl);
                    intent.putExtra("ID", stid);
                    startActivity(intent);
                } else if (state == 1) {
                    Toast.makeText(mContext, "未在有效提交时间，无法填写", Toast.LENGTH_SHORT).show();
                } else if (state == 3) {
                    Toast.makeText(mContext, "未在有效提交时间，无法填写", Toast.LENGTH_SHORT).show();
                }


                break;


        }
    }


    /**
     * Binds the offline comment and record adapters to remarkList and resultlist. The success
     * handlers refill these same list objects in place and notify the adapters, so the fields must
     * not be reassigned.
     */
    private void setadapteroff() {
        offlineCommentAdapter = new OfflineCommentAdapter(remarkList, this);
        recyc.setAdapter(offlineCommentAdapter);
        offLineRecordAdapter = new OffLineRecordAdapter(resultlist, this);
        recyc_next.setAdapter(offLineRecordAdapter);

    }


    /**
     * Follows the same paging rules as onSuccessLineRemarkList, but fills taskremarkList and
     * notifies taskCommentAdapter.
     */
    @Override
    public void onSuccessTaskRemarkList(TaskRemarkBean.BodyBean body) {
        List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> remarkList = body.getResult().getRemarkList();
        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);


        web_view.setVisibility(View.GONE);
        if (pageindex == 1) {
            if (remarkList.size() > 0) {
                taskremarkList.clear();
                recyc.setVisibility(View.VISIBLE);
                taskremarkList.addAll(remarkList);
                rela_no.setVisibility(View.GONE);
                taskCommentAdapter.notifyDataSetChanged();
                tv_pinlun_size.setText(body.getResult().getMemberSize() + "人已评论");
            } else {
                recyc.setVisibility(View.GONE);
                tv_pinlun_size.setText("暂无人评论");
                rela_no.setVisibility(View.VISIBLE);
            }
        } else {
            taskremarkList.addAll(remarkList);
            taskCommentAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onErrorTaskRemarkList(int code) {
        if (pageindex > 1) {
            pageindex--;
        }
    }

    /**
     * Takes a page of task records into tasklooklist. Page 1 with entries replaces the list and
     * shows recyc_next. An empty page 1 hides it and shows the empty view without clearing the old
     * entries. Later pages append. Unlike the offline handler, it leaves recyc's visibility
     * unchanged.
     */
    @Override
    public void onSuccessTaskLookList(TaskLookBean.BodyBean body) {
        List<TaskLookBean.BodyBean.ResultBean> result = body.getResult();

        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);

        web_view.setVisibility(View.GONE);
        if (pageindex == 1) {
            if (result.size() > 0) {
                tasklooklist.clear();
                tasklooklist.addAll(result);
                taskRecordAdapter.notifyDataSetChanged();
                rela_no.setVisibility(View.GONE);
                recyc_next.setVisibility(View.VISIBLE);
            } else {
                recyc_next.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
        } else {
            tasklooklist.addAll(result);
            taskRecordAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onErrorTaskLookList(int code) {
        if (pageindex > 1) {
            pageindex--;
        }
    }

    /**
     * Backing lists for the task adapters, refilled in place by the task handlers.
     */
    private List<TaskLookBean.BodyBean.ResultBean> tasklooklist = new ArrayList<TaskLookBean.BodyBean.ResultBean>();
    private List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> taskremarkList = new ArrayList<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean>();
    TaskCommentAdapter taskCommentAdapter;// 评论列表
    TaskRecordAdapter taskRecordAdapter;

    /**
     * Binds the task comment and record adapters to taskremarkList and tasklooklist, which the
     * task handlers refill in place.
     */
    private void setadaptertask() {
        taskCommentAdapter = new TaskCommentAdapter(taskremarkList, this);
        recyc.setAdapter(taskCommentAdapter);
        taskRecordAdapter = new TaskRecordAdapter(tasklooklist, this);
        recyc_next.setAdapter(taskRecordAdapter);
    }


    /**
     * Clears the loading indicator started in initView and fills the header from the task details.
     * It stores stid and exurl for tv_jump and shows the grade. A non-empty url is loaded with
     * stid and memberId query parameters, where the stid value is Otid: url U with Otid 30 and
     * member 7 loads U?stid=30&memberId=7. issubmit 1 gives the answer button a view-submission
     * label; any other value gives the answer-now label.
     */
    @Override
    public void onSuccessTaskdetailse(TaskDetailsBean.BodyBean body) {
        clearLoading();

        toolbar.requestFocus();//让toolbar可以获取焦点
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        if (body != null) {
            long beginDate = body.getResult().getBeginDate();
            long endDate = body.getResult().getEndDate();
            stid = body.getResult().getStid();

            // If the formatted end date contains 2099, both time rows are hidden and the address
            // row shows a permanently-valid label. Otherwise the begin row is hidden and the rows
            // shift: tv_end shows the start time and tv_address shows the end time.
            String endtime = stampToDate(endDate);
            if (endtime.contains("2099")) {
                tv_begin.setVisibility(View.GONE);
                tv_end.setVisibility(View.GONE);
                tv_address.setText("任务时间：永久有效");
            } else {
                tv_begin.setVisibility(View.GONE);
                tv_end.setText("开始时间：" + stampToDate(beginDate));
                tv_address.setText("结束时间：" + stampToDate(endDate));
            }

            rb.setSelectedNumber(body.getResult().getGrade());

            url = body.getResult().getUrl();
            exurl = body.getResult().getExamurl();
            if (url != null && url.length() > 0) {
                web_view.setVisibility(View.VISIBLE);

                web_view.loadUrl(url + "?stid=" + Otid + "&memberId=" + ExamAdminApplication.sharedPreferences.readMemberId());
            }
            if (body.getResult().getIssubmit() == 1) {
                tv_jump.setText("查看提交内容");
            } else {
                tv_jump.setText("立即答卷");
            }

        }
    }

    /**
     * Only clears the loading indicator; the header keeps whatever it showed before.
     */
    @Override
    public void onErrorTaskdetailse(int code) {
        clearLoading();

    }

    /**
     * 将时间戳转化为时间
     */
    public String stampToDate(long lt) {
        // Reads lt as milliseconds since the epoch and formats it as yyyy-MM-dd HH:mm:ss in the
        // device's default time zone, using a new formatter on each call. In a UTC zone, 0 gives
        // 1970-01-01 00:00:00 and 86400000 gives 1970-01-02 00:00:00.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
