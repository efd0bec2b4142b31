/*
 * Runs a course search screen: the user types a keyword or taps a saved one, typed keywords are
 * stored as history records under the current user id and the "ShopSearch" tag, and
 * CourseShopPresenter is asked for one page of matching courses. Results come back through
 * onCourseShopSuccess or onError, which read the shared pageIndex to decide whether to replace the
 * list, append to it or step a page back. Searching hides the history block (group) and shows the
 * result list, and clearing the text field shows history again after re-reading it from storage.
 * Tapping a result requests storage permission before opening CoursePlayerActivity.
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

import com.lxj.xpopup.core.BasePopupView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.SoftKeyBoardUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.cache.db.HistoryRecordDaoManager;
import com.altebex.main.activity.moduler.course.View.HisFlowLayout;
import com.altebex.main.activity.moduler.course.adapter.CourseShopAdapter;
import com.altebex.main.activity.moduler.course.lister.ICourseShopView;
import com.altebex.main.activity.moduler.course.m.CourseShopBean;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;
import com.altebex.main.activity.moduler.course.p.CourseShopPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.popu.HistoryDetelePopup;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity<CourseShopPresenter> implements ICourseShopView {

    /**
     * 1-based number of the page most recently requested. A new search, a history tap and
     * pull-to-refresh reset it to 1, onLoadMore increments it and onError steps it back, and
     * onCourseShopSuccess reads it to tell a first page from an appended one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Handed to the adapter when it is built; later results go through the adapter's setListAll
     * and addItemsToLast.
     */
    List<CourseShopBean.ResultBean> resultBeanList = new ArrayList<>();

    CourseShopAdapter courseShopAdapter;

    @BindView(R.id.iamg_back)
    ImageView iamg_back;
    @BindView(R.id.icon_cancel)
    ImageView iconcancel;
    @BindView(R.id.edit_course)
    EditText editCourse;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.fl_history)
    HisFlowLayout flKeyword;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;
    @BindView(R.id.relative_no_list)
    RelativeLayout relativeNoList;
    @BindView(R.id.rl_search_result)
    XRecyclerView recyclerview;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    private BasePopupView popupView;

    /**
     * Rejects input that contains characters from the two surrogate-pair ranges or the
     * U+2600–U+27FF block in the pattern.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|"+
                "[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE| Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            // A match anywhere in the inserted text discards the whole insertion by returning the
            // empty string, and null keeps the text as typed. For example, pasting a sentence that
            // contains a single U+2600 character inserts nothing at all.
            if (emojiMatcher.find())
                return "";
            return null;
        }
    };
    InputFilter[] emojiFilters = {SearchActivity.emojiFilter};

    /**
     * Loaded for the current user id and the "ShopSearch" tag, and shown as chips; the delete
     * popup removes exactly these records from storage.
     */
    private List<HistoryRecord> historyRecords;
    /**
     * The last submitted search text; refresh and load-more reuse it, so they repeat that search
     * rather than reading the field.
     */
    private String keyword;
    /**
     * Builds the adapter and the paged list. It runs from initView before any search starts,
     * because onCourseShopSuccess writes into courseShopAdapter.
     */
    private void setListAdapter() {
        courseShopAdapter = new CourseShopAdapter(resultBeanList, SearchActivity.this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);
        courseShopAdapter = new CourseShopAdapter(resultBeanList, SearchActivity.this);
        recyclerview.setAdapter(courseShopAdapter);
        // Both callbacks send the current keyword. Refresh asks for page 1 again, and load-more
        // asks for the next page, which onCourseShopSuccess appends.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize,null,keyword);
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize,null,keyword);
            }
        });
        courseShopAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // Storage permission is requested on every tap, and the result arrives
                // asynchronously in accept.
                RxPermissions rxPermissions = new RxPermissions(SearchActivity.this);
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Only a granted permission opens the player. Both denial branches, with
                        // or without "never ask again", show the same toast and do nothing else.
                        if (permission.granted) {
                            // `permission.name` is granted !

                            CourseShopBean.ResultBean resultBean = (CourseShopBean.ResultBean) item;
                            // Passes the course id, purchase flag, cover picture and sell price of
                            // the tapped item to the player screen.
                            Intent intent = new Intent(SearchActivity.this, CoursePlayerActivity.class);
                            intent.putExtra("courseId", resultBean.getCM_ID());
                            intent.putExtra("isbuy", resultBean.getIsbuy());
                            intent.putExtra("CoverPic", resultBean.getCM_ClassCoverPic());
                            intent.putExtra("CM_SellPrice", resultBean.getCM_SellPrice());
                            startActivity(intent);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            ToastUtils.showToast(SearchActivity.this, "请开启存储权限");
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            ToastUtils.showToast(SearchActivity.this, "请开启存储权限");
                        }
                    }
                });
            }
        });
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_search;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }
    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        SoftKeyBoardUtil.showSoftInput(this, editCourse);
        setListAdapter();
        // Reads the saved keywords for this user; the user id is turned into a string to match how
        // records are stored in the insert paths below.
        historyRecords = HistoryRecordDaoManager.getInstance(this).queryList(MainActivity.userId + "","ShopSearch");
        if (historyRecords.isEmpty()){
            relativeNo.setVisibility(View.VISIBLE);
        }else {
            relativeNo.setVisibility(View.GONE);
        }
        flKeyword.setTextSize(14);
        flKeyword.setTextColor(R.color.all_6);
        flKeyword.setBackgroundResource(R.drawable.bg_frame);
        flKeyword.setHorizontalSpacing(10);
        flKeyword.setVerticalSpacing(10);
        flKeyword.setTextPaddingH(26);
        flKeyword.setTextPaddingH(9);
        // A chip tap fills the field, moves the cursor to the end and runs a page-1 search, but
        // unlike typed searches it stores no new history record.
        flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String key) {
                editCourse.setText(key + "");
                editCourse.setSelection(key.length());
                keyword = key;
                recyclerview.setVisibility(View.VISIBLE);
                group.setVisibility(View.GONE);
                showLoading("");
                pageIndex = 1;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, keyword);
            }
        });

        /**
         * 监听点击删除文本框文字
         */
        editCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when a chip tap calls setText, which then shows the cancel icon.
                if (editCourse.getText().length() > 0) {
                    iconcancel.setVisibility(View.VISIBLE);
                } else {
                    // An empty field returns to the history view. History is re-read because
                    // searches made since the screen opened may have added records, and the chips
                    // are rebuilt only when records exist.
                    iconcancel.setVisibility(View.GONE);
                    relativeNoList.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    group.setVisibility(View.VISIBLE);
                    historyRecords = HistoryRecordDaoManager.getInstance(SearchActivity.this).queryList(MainActivity.userId + "","ShopSearch");
                    if (historyRecords.isEmpty()){
                        relativeNo.setVisibility(View.VISIBLE);
                    }else {
                        relativeNo.setVisibility(View.GONE);
                        flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
                            @Override
                            public void onItemClick(String key) {
                                editCourse.setText(key + "");
                                editCourse.setSelection(key.length());
                                keyword = key;
                                recyclerview.setVisibility(View.VISIBLE);
                                group.setVisibility(View.GONE);
                                showLoading("");
                                pageIndex = 1;
                                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, keyword);
                            }
                        });
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Installs the emoji filter in place of any filters already set on the field.
        editCourse.setFilters(emojiFilters);

        /**
         * 监听输入法搜索按钮
         */
        editCourse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles Enter from the keyboard: it hides the soft keyboard, then validates and
                // runs the search.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    /*隐藏软键盘*/
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimmed before use, so "  java " searches and is stored as "java".
                    String trim = editCourse.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtils.showToast(mContext, "请输入搜索内容");
                    } else {
                        relativeNo.setVisibility(View.GONE);
                        keyword = trim;
                        HistoryRecord record = new HistoryRecord();
                        // The record id comes from the keyword's hashCode, so the same text always
                        // gives the same id; for example "abc" gives 97·31² + 98·31 + 99 = 96354.
                        record.setId((long) keyword.hashCode());
                        record.setUserId(MainActivity.userId + "");
                        record.setRecordData(keyword);
                        record.setTagpath("ShopSearch");
                        HistoryRecordDaoManager.getInstance(SearchActivity.this).insertUser(record);
                        recyclerview.setVisibility(View.VISIBLE);
                        group.setVisibility(View.GONE);
                        pageIndex = 1;
                        mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, keyword);
                    }
                }
                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });
    }

    private void setFlowLayoutFinishListener() {
    }

    @Override
    public void onCourseShopSuccess(CourseShopBean response) {
        // Ends any spinner started by showLoading before the response is looked at.
        clearLoading();
        if (response != null) {
            // On page 1 the list is replaced; an empty first page shows the "no results" layout
            // instead.
            if (pageIndex == 1) {
                if (response.getResult().size() > 0) {
                    relativeNoList.setVisibility(View.GONE);
                    courseShopAdapter.setListAll(response.getResult());
                    recyclerview.refreshComplete();
                    // Fewer than 10 items is taken as the last page: the footer text is set and
                    // load-more is turned off, so 7 results show one page with no further loading.
                    if (response.getResult().size() < 10) {
                        recyclerview.setFootViewText("拼命加载中", "");
                        recyclerview.setNoMore(true);
                    }
                } else {
                    relativeNoList.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages use the same below-10 rule to end paging; otherwise the load-more
                // spinner is released so the user can scroll for the next page.
                if (response.getResult().size() < 10) {
                    recyclerview.setFootViewText("拼命加载中", "");
                    recyclerview.setNoMore(true);
                } else {
                    recyclerview.loadMoreComplete();
                }
                courseShopAdapter.addItemsToLast(response.getResult());
            }
        }else {
            // A null response shows the "no results" layout only for a first-page request; a
            // failed later page leaves the list as it is.
            if (pageIndex==1){
                relativeNoList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected CourseShopPresenter createPresenter() {
        return new CourseShopPresenter(this);
    }

    @Override
    public void onError(int errorType) {
        clearLoading();
        if (pageIndex > 1) {
            pageIndex--;
            recyclerview.loadMoreComplete();
        } else {
            recyclerview.refreshComplete();
        }
    }

    @Override
    @OnClick({R.id.icon_cancel, R.id.tv_search, R.id.iamg_back,R.id.img_delete})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                // Opens a confirmation popup that cannot be dismissed by tapping outside; the
                // deletion runs only in onConfirm.
                popupView = new com.lxj.xpopup.XPopup.Builder(this).dismissOnTouchOutside(false).popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromTop)
                        .asCustom(new HistoryDetelePopup(this, new HistoryDetelePopup.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                popupView.dismiss();
                                // Deletes the records held in historyRecords. On success the list
                                // is emptied, the chips are rebuilt with no items and the
                                // empty-history layout is shown; on failure only a toast appears.
                                boolean boo = HistoryRecordDaoManager.getInstance(SearchActivity.this).deleteMyUpLoad(historyRecords);
                                if (boo){
                                    ToastUtils.showToast(mContext,"清除成功");
                                    historyRecords.clear();
                                    flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(String key) {
                                            editCourse.setText(key + "");
                                            editCourse.setSelection(key.length());
                                            keyword = key;
                                            recyclerview.setVisibility(View.VISIBLE);
                                            group.setVisibility(View.GONE);
                                            showLoading("");
                                            pageIndex = 1;
                                            mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, keyword);
                                        }
                                    });
                                    relativeNo.setVisibility(View.VISIBLE);
                                }else {
                                    ToastUtils.showToast(mContext,"清除失败");
                                }
                            }
                        })).show();
                break;
            case R.id.iamg_back:
                finish();
                break;
            case R.id.tv_search:
                // Unlike the Enter path, the text is not trimmed, so leading and trailing spaces
                // stay in keyword, in the stored record and in its hash id.
                keyword = editCourse.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    HistoryRecord record = new HistoryRecord();
                    record.setId((long) keyword.hashCode());
                    record.setUserId(MainActivity.userId + "");
                    record.setRecordData(keyword);
                    record.setTagpath("ShopSearch");
                    HistoryRecordDaoManager.getInstance(this).insertUser(record);
                    relativeNo.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    group.setVisibility(View.GONE);
                    showLoading("");
                    pageIndex = 1;
                    mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, keyword);
                } else {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                }

                break;
            case R.id.icon_cancel:
                // Clearing the text triggers the TextWatcher, which switches back to the history
                // view.
                editCourse.getText().clear();
                break;
        }

    }
}
