/*
 * Shows a paged, searchable list of records for the id passed as "otid". Pages are loaded through
 * the presenter and rendered with OffLineRecordAdapter. initView sends the first request and wires
 * pull-to-refresh, load-more, the search box's Enter key, the clear icon and the emptied-text
 * case. Each of these sets the shared pageIndex and searchContext before calling
 * getOffLineLookList. Results arrive in onSuccessLineRecordBean, which reads pageIndex to choose
 * between replacing and appending, so pageIndex must be set before every request.
 */
package com.altebex.main.activity.moduler.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OffLineRecordAdapter;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 参与记录
 */

public class RecordFragment extends BaseFragment<OffLineDetailRecordPresenter> implements IOffLineRecordDetails {
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;
    @BindView(R.id.img_quesheng)
    NestedScrollView imgQuesheng;
    Unbinder unbinder;
    @BindView(R.id.edit_course)
    EditText editCourse;
    @BindView(R.id.icon_cancel)
    ImageView iconCancel;

    /**
     * Current page, starting at 1; any new query resets it to 1 and only load-more increments it.
     * The success callback reads it to decide between replacing the list and appending to it.
     */
    int pageIndex = 1;
    /**
     * A first page shorter than this marks the list as having no more pages.
     */
    int pageSize = 10;
    /**
     * Record id read from the "otid" argument in onCreate; it stays 0 when no arguments were set.
     */
    int Otid = 0;
    /**
     * Trimmed query last submitted with Enter, which refresh and load-more reuse; empty means an
     * unfiltered list.
     */
    private String searchContext = "";
    private OffLineRecordAdapter readAdapter;
    /**
     * Backing list handed to the adapter in initView.
     */
    private List<OffLineRecordBean.BodyBean.ResultBean> listBeanList = new ArrayList<>();

    /**
     * 过滤表情
     **/
    public static InputFilter emojiFilter = new InputFilter() {
        // Typed or pasted text containing any character in these ranges is rejected.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the incoming source is scanned, not dest, so text already in the field is never
            // rechecked.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                // An empty result drops the whole inserted chunk, not just the matching
                // characters; returning null keeps the input unchanged.
                return "";
            }
            return null;
        }
    };

    InputFilter[] emojiFilters = {emojiFilter};

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Emptying the field by hand acts like the clear icon: the query is forgotten and page
            // 1 is reloaded with a null query.
            if (editable.length() > 0) {
                iconCancel.setVisibility(View.VISIBLE);

            } else {
                searchContext = "";
                iconCancel.setVisibility(View.GONE);
                pageIndex = 1;
                mPresenter.getOffLineLookList(Otid, null, pageIndex);

            }
        }
    };

    /**
     * Switches scrolling of the first child of the host Main5Activity's AppBarLayout; the cast
     * throws ClassCastException if the fragment sits in another activity.
     */
    private void banAppBarScroll(boolean can) {
        // 获得该Activity中Toolbar的LayoutParams对象
        View mTopToolbarParentView = ((Main5Activity) this.getActivity()).getAppBarLayout().getChildAt(0);//第一个子布局(Toolbar)
        AppBarLayout.LayoutParams mTopToolbarLayoutParams = ((AppBarLayout.LayoutParams) mTopToolbarParentView.getLayoutParams());
        if (can) {
            // 设置Toolbar的LayoutParams
            mTopToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
            mTopToolbarParentView.setLayoutParams(mTopToolbarLayoutParams);
        } else {
            mTopToolbarLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        }

    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected OffLineDetailRecordPresenter createPresenter() {
        return new OffLineDetailRecordPresenter(this);
    }

    /**
     * The id is stored in the arguments Bundle so it survives fragment re-creation; onCreate reads
     * it back.
     */
    public static RecordFragment newInstance(int otid) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        args.putInt("otid", otid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_offrecord;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resize mode shrinks the window's layout when the soft keyboard opens instead of letting
        // the keyboard cover it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getArguments() != null) {
            Otid = getArguments().getInt("otid");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields; they stay valid only until unbind runs in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView(View view) {
        // Requests page 1 with the initial empty query.
        mPresenter.getOffLineLookList(Otid, searchContext, pageIndex);
        xrecyclerviewRead.setRefreshing(true);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.setPullRefreshEnabled(true);
        xrecyclerviewRead.setLoadingMoreEnabled(true);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current query and starts again from page 1.
                pageIndex = 1;
                mPresenter.getOffLineLookList(Otid, searchContext, pageIndex);
                xrecyclerviewRead.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the callback sees a page above 1 and
                // appends.
                pageIndex++;
                mPresenter.getOffLineLookList(Otid, searchContext, pageIndex);
            }
        });
        readAdapter = new OffLineRecordAdapter(listBeanList, getContext());
        xrecyclerviewRead.setAdapter(readAdapter);
        xrecyclerviewRead.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll of more than 5 pixels toward later items dismisses the keyboard, while
                // smaller movements are ignored.
                if (dy > 5) {
                    hideSoftKeyboard(getActivity());
                }
            }
        });
        editCourse.addTextChangedListener(mTextWatcher);
        editCourse.setFilters(emojiFilters);
        editCourse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searches on Enter; returning false still lets the EditText handle the key
                // itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchContext = editCourse.getText().toString().trim();
                    // A blank query only shows a toast, leaving the list and pageIndex unchanged.
                    if (TextUtils.isEmpty(searchContext)) {
                        ToastUtils.showToast(getContext(), "输入框为空，请输入");
                    } else {
                        pageIndex = 1;
                        mPresenter.getOffLineLookList(Otid, searchContext, pageIndex);
                        hideSoftKeyboard(getActivity());
                    }
                }
                return false;
            }
        });
        iconCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchContext = "";
                // Setting empty text also triggers afterTextChanged's empty branch, which sends
                // its own page-1 request.
                editCourse.setText("");
                pageIndex = 1;
                mPresenter.getOffLineLookList(Otid, null, pageIndex);
            }
        });
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                String message = "键盘显示 高度" + height;

            }

            @Override
            public void keyBoardHide(int height) {
                String message = "键盘隐藏 高度" + height;

            }
        });
    }


    /**
     * Page 1 replaces the adapter contents and later pages append; a null body is ignored. An
     * empty first page shows imgQuesheng and turns off refresh and load-more, while a non-empty
     * one turns them back on and hides it.
     */
    @Override
    public void onSuccessLineRecordBean(OffLineRecordBean.BodyBean list) {
        if (list != null) {
            if (pageIndex == 1) {
                List<OffLineRecordBean.BodyBean.ResultBean> result = list.getResult();
                readAdapter.setListAll(result);
                // Example: 7 results against a pageSize of 10 means no further page exists, so the
                // footer switches to the no-more state.
                if (list.getResult().size() < pageSize) {
                    xrecyclerviewRead.setNoMore(true);
                    xrecyclerviewRead.setFootViewText("拼命加载中", "");
                }
                if (list.getResult().size() == 0) {
                    imgQuesheng.setVisibility(View.VISIBLE);
                    xrecyclerviewRead.setPullRefreshEnabled(false); // 设置不能刷新
                    xrecyclerviewRead.setLoadingMoreEnabled(false);
                } else {
                    xrecyclerviewRead.setPullRefreshEnabled(true);
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                    imgQuesheng.setVisibility(View.GONE);
                }
                xrecyclerviewRead.refreshComplete();
            } else {
                // An empty later page only ends the loading state, and pageIndex keeps its
                // advanced value.
                if (list.getResult().size() > 0 && list != null) {
                    List<OffLineRecordBean.BodyBean.ResultBean> result = list.getResult();
                    readAdapter.addItemsToLast(result);
                    // Fewer than 10 items, the same value as pageSize, ends paging after the
                    // append.
                    if (list.getResult().size() < 10) {
                        xrecyclerviewRead.loadMoreComplete();
                        xrecyclerviewRead.setFootViewText("拼命加载中", "");
                        xrecyclerviewRead.setNoMore(true);
                    }
                } else {
                    xrecyclerviewRead.loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onErrorLineRecordBean(int code) {

    }

    @Override
    public void doBusiness(Context mContex) {

    }

}
