/*
 * Course keyword search screen: it shows the current user's saved search history as tags, runs
 * paged course searches through the presenter, and shows the results in a pull-to-refresh list. A
 * search can start from a history tag, the Enter key or the search button. Each of these sets
 * searchKey, resets pageIndex to 1 and calls getCourseNameList. The presenter reports back through
 * onCourseCentreSuccess or onError, and both read pageIndex to decide whether to replace the list,
 * append to it, or undo a failed page. Clearing the text goes back to the history panel and reads
 * the history again from the local database.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.SoftKeyBoardUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.cache.db.HistoryRecordDaoManager;
import com.altebex.main.activity.moduler.course.View.HisFlowLayout;
import com.altebex.main.activity.moduler.course.adapter.SearchDetailsListAdapter;
import com.altebex.main.activity.moduler.course.lister.ICourseCentreView;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;
import com.altebex.main.activity.moduler.course.p.CourseCentrePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.popu.HistoryDetelePopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen controller for course search. The list callbacks, the key listener and the click handlers
 * all share searchKey, pageIndex and loadingMore.
 */
public class SearchCourseCentreActivity extends BaseActivity<CourseCentrePresenter> implements ICourseCentreView {
    @BindView(R.id.fl_history)
    HisFlowLayout flKeyword;//历史记录

    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch; //  搜索
    @BindView(R.id.edit_course)
    EditText editCourse;

    @BindView(R.id.group)
    Group group;

    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;

    @BindView(R.id.rl_search_result)
    XRecyclerView recyclerview;

    @BindView(R.id.icon_cancel)
    ImageView iconcancel;
    @BindView(R.id.relative_no_list)
    RelativeLayout relativeNoList;
    @BindView(R.id.iamg_back)
    ImageView iamg_back;

    /**
     * Created in setListAdapter from resultBeanList, so that list and the adapter's data start out
     * as the same collection.
     */
    SearchDetailsListAdapter courseShopAdapter;
    List<NewCourseBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Last submitted keyword. Refresh and load-more send this value again, not the current
     * contents of the text box.
     */
    private String searchKey;
    private BasePopupView popupView;
    /**
     * History rows for the current user under the "CourseSearch" tag. The delete popup passes this
     * same list to the DAO to remove them.
     */
    private List<HistoryRecord> historyRecords;
    /**
     * 1-based page number. A success with 1 replaces the list, and any higher value appends to it.
     */
    private int pageIndex = 1;
    // Set while a load-more request runs, so only its failure gives the page back.
    private boolean loadingMore = false;
    /**
     * Sent as the page size. The end-of-list check in onCourseCentreSuccess uses its own threshold
     * of 10.
     */
    private int pageSize = 20;

    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public View bindView() {
        return null;
    }

    //去掉输入emoji表情的监听器
    public static InputFilter emojiFilter = new InputFilter() {
        // Matches characters in the listed UTF-16 surrogate and BMP ranges. The input filter below
        // uses it to reject emoji input.
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted chunk as soon as one character matches, not
            // just that character, so a paste mixing letters and one emoji inserts nothing.
            // Returning null keeps the source as typed.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    /**
     * Installed with setFilters in initView, which replaces any filters the EditText had before.
     */
    InputFilter[] emojiFilters = {emojiFilter};

    @Override
    public void initView(View mContentView) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Opens the keyboard on the search box as soon as the screen is built.
        SoftKeyBoardUtil.showSoftInput(this, editCourse);
        /**
         * 列表
         */

        setListAdapter();
        // The user id is turned into a string with "" + userId, and the tag is "CourseSearch".
        // These must match what the search paths write, or saved keywords will not show up here.
        historyRecords = HistoryRecordDaoManager.getInstance(this).queryList("" + MainActivity.userId, "CourseSearch");
        // relativeNo is the "no history" panel. It is visible only when the query returns no rows.
        if (historyRecords.isEmpty()) {
            relativeNo.setVisibility(View.VISIBLE);
        } else {
            relativeNo.setVisibility(View.GONE);
        }
        flKeyword.setTextSize(14); //设置文字大小
        flKeyword.setTextColor(R.color.all_6);//设置文字的颜色
        flKeyword.setBackgroundResource(R.drawable.bg_frame);//流式标签中每一个item的背景
        flKeyword.setHorizontalSpacing(10);
        flKeyword.setVerticalSpacing(10);
        flKeyword.setTextPaddingH(26);
        flKeyword.setTextPaddingH(9);
        // Tapping a history tag puts the tag into the box and searches page 1 straight away. It
        // does not write a new history row.
        flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String tag) {
                editCourse.setText("" + tag);
                editCourse.setSelection(tag.length());
                searchKey = tag;
                recyclerview.setVisibility(View.VISIBLE);
                group.setVisibility(View.GONE);
                showLoading("");
                // Reset before the request so the success callback replaces the list instead of
                // appending to it.
                pageIndex = 1;
                mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);

            }
        });

        /**
         * 监听
         */
        editCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the box becomes empty, the result and no-result views are hidden and the
                // history group comes back. History is queried again because searches may have
                // added rows since the screen opened.
                if (editCourse.getText().length() <= 0) {
                    iconcancel.setVisibility(View.GONE);
                    relativeNoList.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    group.setVisibility(View.VISIBLE);
                    historyRecords = HistoryRecordDaoManager.getInstance(SearchCourseCentreActivity.this).queryList("" + MainActivity.userId, "CourseSearch");
                    if (historyRecords.isEmpty()) {
                        relativeNo.setVisibility(View.VISIBLE);
                    } else {
                        relativeNo.setVisibility(View.GONE);
                        // The tag views are rebuilt only when rows exist. With no rows, the old
                        // tags stay and only the "no history" panel is shown.
                        flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
                            @Override
                            public void onItemClick(String tag) {
                                editCourse.setText("" + tag);
                                editCourse.setSelection(tag.length());
                                searchKey = tag;
                                recyclerview.setVisibility(View.VISIBLE);
                                group.setVisibility(View.GONE);
                                showLoading("");
                                pageIndex = 1;
                                mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);

                            }
                        });
                    }
                } else {
                    // Any non-empty text shows the clear icon, which empties the box through
                    // widgetClick.
                    iconcancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applied after the TextWatcher is added, so filtered input never reaches onTextChanged as
        // emoji.
        editCourse.setFilters(emojiFilters);//去掉输入emoji表情
        editCourse.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                            // Only the key code is checked, so the search below
                                            // runs for any key event carrying Enter.
                                            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏
                                                // 执行搜索
                                                String keyword = editCourse.getText().toString().trim();
                                                if (TextUtils.isEmpty(keyword)) {
                                                    ToastUtils.showToast(mContext, "请输入搜索内容");
                                                } else {
                                                    relativeNo.setVisibility(View.GONE);
                                                    searchKey = keyword;
                                                    HistoryRecord historyRecord = new HistoryRecord();
                                                    // The id comes from the keyword's hashCode, so the
                                                    // same text always gives the same id.
                                                    historyRecord.setId((long) searchKey.hashCode());
                                                    historyRecord.setUserId("" + MainActivity.userId);
                                                    historyRecord.setRecordData(searchKey);
                                                    historyRecord.setTagpath("CourseSearch");
                                                    HistoryRecordDaoManager.getInstance(SearchCourseCentreActivity.this).insertUser(historyRecord);
                                                    recyclerview.setVisibility(View.VISIBLE);
                                                    group.setVisibility(View.GONE);
                                                    pageIndex = 1;
                                                    // Page 1 is requested with the saved keyword. This
                                                    // path does not call showLoading first.
                                                    mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);
                                                }
                                            }
                                            // Returning false lets the EditText handle the key as
                                            // well.
                                            return false;
                                        }
                                    }
        );
    }

    private void setFlowLayoutFinishListener() {

    }

    /**
     * Sets up the result list. Pull-to-refresh and load-more both go back to the presenter with
     * the current searchKey.
     */
    private void setListAdapter() {
        courseShopAdapter = new SearchDetailsListAdapter(resultBeanList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setAdapter(courseShopAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts from page 1 again, so the success callback replaces the data.
                pageIndex = 1;
                mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);
            }

            @Override
            public void onLoadMore() {
                // The page is moved forward and the flag set before the request. If the request
                // fails, onError uses both to step back one page.
                pageIndex = pageIndex + 1;
                loadingMore = true;
                mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);
            }
        });

        courseShopAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Storage permission is asked on every item click. The course opens only if it is
                // granted; otherwise a toast is shown.
                RxPermissions rxPermissions = new RxPermissions(mContext);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {//用户已经同意该权限
                                    NewCourseBean.ResultBean resultBean = ((NewCourseBean.ResultBean) item);
                                    // Records a view count for the chosen course. Its result comes
                                    // to onClassPVSuccess, which does nothing with it.
                                    mPresenter.addClassPV(resultBean.getCmId(),MainActivity.userId);
                                    Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                                    // The player screen gets the course's cmId under the key
                                    // "courseId".
                                    intent.putExtra("courseId", resultBean.getCmId());
                                    startActivity(intent);

                                } else {
                                    ToastUtils.showToast(mContext, "请开启存储权限");
                                }
                            }
                        });
            }
        });
    }


    @Override
    public void initDataAfter() {

    }

    @Override
    protected CourseCentrePresenter createPresenter() {
        return new CourseCentrePresenter(this);
    }

    /**
     * The view binding routes clicks from all four bound views here, and view ids pick the action.
     */
    @Override
    @OnClick({R.id.iamg_back, R.id.icon_cancel, R.id.tv_search, R.id.img_delete})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iamg_back:
                finish();
                break;
            case R.id.icon_cancel:
                // Clearing the text fires onTextChanged with length 0, and that is what restores
                // the history panel.
                editCourse.getText().clear();
                break;
            case R.id.img_delete:
                /***
                 * 清楚所有历史记录
                 */
                popupView = new XPopup.Builder(this).dismissOnTouchOutside((Boolean) false).popupAnimation(PopupAnimation.TranslateFromTop).asCustom(new HistoryDetelePopup(this, new HistoryDetelePopup.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        popupView.dismiss();
                        // Only a successful delete clears the local list, empties the tag layout
                        // and shows the "no history" panel. On failure only a toast is shown.
                        if (HistoryRecordDaoManager.getInstance(SearchCourseCentreActivity.this).deleteMyUpLoad(historyRecords)) {
                            ToastUtils.showToast(mContext, "清除成功");
                            historyRecords.clear();
                            flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
                                @Override
                                public void onItemClick(String tag) {
                                    editCourse.setText("" + tag);
                                    editCourse.setSelection(tag.length());
                                    searchKey = tag;
                                    recyclerview.setVisibility(View.VISIBLE);
                                    group.setVisibility(View.GONE);
                                    showLoading("");
                                    pageIndex = 1;
                                    mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);

                                }
                            });
                            relativeNo.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showToast(mContext, "清除失败");
                        }
                    }
                })).show();
                break;
            case R.id.tv_search:
                /***
                 *执行搜索
                 *
                 */
                searchKey = editCourse.getText().toString();
                if (!TextUtils.isEmpty(searchKey)) {
                    HistoryRecord historyRecord = new HistoryRecord();
                    historyRecord.setId((long) searchKey.hashCode());
                    historyRecord.setUserId("" + MainActivity.userId);
                    historyRecord.setRecordData(searchKey);
                    historyRecord.setTagpath("CourseSearch");
                    HistoryRecordDaoManager.getInstance(this).insertUser(historyRecord);
                    relativeNo.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    group.setVisibility(View.GONE);
                    showLoading("");
                    pageIndex = 1;
                    mPresenter.getCourseNameList(MainActivity.coid, pageIndex, pageSize, searchKey);
                } else {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                }
                break;
        }
    }

    @Override
    public void onCourseCentreSuccess(NewCourseBean newCourseBean) {
        clearLoading();
        loadingMore = false;
        if (newCourseBean != null) {
            if (pageIndex == 1) {
                if (newCourseBean.getResult().size() > 0) {
                    relativeNoList.setVisibility(View.GONE);
                    courseShopAdapter.setListAll(newCourseBean.getResult());
                    recyclerview.refreshComplete();
                    // Fewer than 10 results ends paging. For example, 7 results on page 1 set the
                    // no-more footer, while 15 results keep load-more active.
                    if (newCourseBean.getResult().size() < 10) {
                        recyclerview.setFootViewText("拼命加载中", "");
                        recyclerview.setNoMore(true);
                    }
                } else {
                    // An empty first page shows the "no results" panel and leaves the adapter's
                    // old items in place.
                    relativeNoList.setVisibility(View.VISIBLE);
                }

            } else {
                // Later pages either end paging or re-arm load-more. Either way the new items are
                // then appended.
                if (newCourseBean.getResult().size() < 10) {
                    recyclerview.setFootViewText("拼命加载中", "");
                    recyclerview.setNoMore(true);
                } else {
                    recyclerview.loadMoreComplete();
                }
                courseShopAdapter.addItemsToLast(newCourseBean.getResult()); //将获取到的数据先添加到原来数据的最后。

            }
        } else {
            // A null response shows the "no results" panel only on page 1. On a later page nothing
            // changes.
            if (pageIndex == 1) {
                relativeNoList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClassPVSuccess(PVNumBean bean) {

    }

    @Override
    public void onError(int errorCode) {
        // The loading indicators are cleared and a failed load-more page is given back. The list
        // and the panels stay as they were.
        clearLoading();
        // Undoes a failed load-more. For example, if page 3 fails, pageIndex goes back to 2, so
        // the next load-more asks for page 3 again. Failures on page 1 only end the refresh
        // animation.
        if (loadingMore && pageIndex > 1) {
            pageIndex = pageIndex - 1;
            recyclerview.loadMoreComplete();
        } else {
            recyclerview.refreshComplete();
        }
        loadingMore = false;
    }

    @Override
    public void setListener() {

    }
}
