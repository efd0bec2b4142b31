/*
 * Runs a document keyword search and keeps a per-user search history, using the tag
 * "DocumentSearch" through HistoryRecordDaoManager. A keyword can come from the Enter key, the
 * search button or a tapped history tag. Each path sets keyword, resets pageIndex and calls
 * mPresenter.getFolderListkey(MainActivity.coid, keyword, -1). Only the Enter and button paths
 * also write a history record. The onSuccess and onError callbacks then fill the list through
 * courseShopAdapter, so setListAdapter must run in initView before any search. Emptying the input
 * field hides the results and shows the history group again, reloaded from the database.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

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
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;
import com.altebex.main.activity.moduler.document.ui.IView.IKeyFileView;
import com.altebex.main.activity.moduler.document.ui.adapter.SearchResultAdapter;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.KeyPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.popu.HistoryDetelePopup;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchDocumentActivity extends BaseActivity<KeyPresenter> implements IKeyFileView {
    @BindView(R.id.fl_history)
    HisFlowLayout flKeyword;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_search)
    TextView tvSearch;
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

    private String keyword; //搜索关键字
    /**
     * The current user's history under "DocumentSearch". It is reloaded whenever the input is
     * emptied, and the delete dialog passes this same list to deleteMyUpLoad.
     */
    private List<HistoryRecord> historyRecords;
    /**
     * Set to 1 before every new search and refresh, and incremented by onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * A match anywhere in the inserted text returns "", which drops the whole insertion, not just
     * the matching characters. For example, pasting a ten-character string that contains one match
     * inserts nothing. Returning null keeps the input as typed, per the InputFilter contract.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    /**
     * Kept in a field so the confirm callback can dismiss the dialog it belongs to.
     */
    private BasePopupView popupView;
    /**
     * Installed on editCourse in initView; setFilters replaces any filters the EditText already
     * had.
     */
    InputFilter[] emojiFilters = {emojiFilter};
    SearchResultAdapter courseShopAdapter;

    /**
     * The adapter is built over resultBeanList, which is non-null here because field initializers
     * run before initView. Pull-to-refresh is enabled and load-more is disabled.
     */
    private void setListAdapter() {
        courseShopAdapter = new SearchResultAdapter(resultBeanList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setAdapter(courseShopAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the search for the current keyword rather than reading the
                // input field again.
                pageIndex = 1;
                mPresenter.getFolderListkey(MainActivity.coid,keyword,-1);
            }

            @Override
            public void onLoadMore() {
                //当前是第pageIndex页
                pageIndex++;
                mPresenter.getFolderListkey(MainActivity.coid,keyword,-1);
            }
        });
        courseShopAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj, int pos) {
                // Items are cast to FileListBean, so the adapter must only hold that type or this
                // throws ClassCastException.
                FolderDocumentOneBean.ResultBean.FileListBean fileListBean = (FolderDocumentOneBean.ResultBean.FileListBean) obj;

                // The viewer is chosen by file type. Type 1 goes to PDFActivity with the id and
                // name. Types 2, 3, 4 and 8 go to DocumentDetailsActivity. Type 5 goes to
                // ImageDetailsActivity without a size. Types 6 and 7 go to CoursePlayerActivity.
                // Any other value does nothing.
                switch (fileListBean.getFiFiletype()) {

                    case 1:
                        Intent intent4 = new Intent(mContext, PDFActivity.class);
                        intent4.putExtra("URL", fileListBean.getFiUrl());
                        intent4.putExtra("name", fileListBean.getFiName());
                        intent4.putExtra("FiId", fileListBean.getFiId());
                        // Every viewer except CoursePlayerActivity receives watchType 2.
                        intent4.putExtra("watchType", 2);
                        intent4.putExtra("FiSize", fileListBean.getFiSize());
                        startActivity(intent4);
                        break;
                    case 2:
                        Intent intent = new Intent(mContext, DocumentDetailsActivity.class);
                        intent.putExtra("URL", fileListBean.getFiUrl());
                        intent.putExtra("watchType", 2);
                        intent.putExtra("FiSize", fileListBean.getFiSize());
                        intent.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent1 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent1.putExtra("URL", fileListBean.getFiUrl());
                        intent1.putExtra("watchType", 2);
                        intent1.putExtra("FiSize", fileListBean.getFiSize());
                        intent1.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent1);
                        break;
                    case 4:
                        Intent intent2 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent2.putExtra("URL", fileListBean.getFiUrl());
                        intent2.putExtra("watchType", 2);
                        intent2.putExtra("FiSize", fileListBean.getFiSize());
                        intent2.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent2);
                        break;
                    case 5:
                        Intent intent3 = new Intent(mContext, ImageDetailsActivity.class);
                        intent3.putExtra("URL", fileListBean.getFiUrl());
                        intent3.putExtra("name", fileListBean.getFiName());
                        intent3.putExtra("watchType", 2);
                        startActivity(intent3);
                        break;
                    case 6:
                        Intent intent5 = new Intent(mContext, CoursePlayerActivity.class);
                        // The player receives the raw type itself, so it sees either 6 or 7, along
                        // with document = 1.
                        intent5.putExtra("filetype", fileListBean.getFiFiletype());
                        intent5.putExtra("fileurl", fileListBean.getFiUrl());
                        intent5.putExtra("document", 1);
                        startActivity(intent5);
                        break;
                    case 7:
                        Intent intent6 = new Intent(mContext, CoursePlayerActivity.class);
                        intent6.putExtra("filetype", fileListBean.getFiFiletype());
                        intent6.putExtra("fileurl", fileListBean.getFiUrl());
                        intent6.putExtra("document", 1);
                        startActivity(intent6);
                        break;
                    case 8:
                        Intent intent7 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent7.putExtra("URL", fileListBean.getFiUrl());
                        intent7.putExtra("watchType", 2);
                        intent7.putExtra("FiSize", fileListBean.getFiSize());
                        intent7.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent7);
                        break;
                    default:
                        break;
                }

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
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // The keyboard opens as soon as the screen appears, so the user can type a keyword
        // immediately.
        SoftKeyBoardUtil.showSoftInput(this, editCourse);
        setListAdapter();
        // The user id is turned into a string with + "", matching how records are written in the
        // Enter and button paths. Records are filtered by the same tag, so only this screen's
        // searches are listed. The isEmpty call assumes queryList never returns null.
        historyRecords = HistoryRecordDaoManager.getInstance(this).queryList(MainActivity.userId + "", "DocumentSearch");
        if (historyRecords.isEmpty()) {
            relativeNo.setVisibility(View.VISIBLE);
        } else {
            relativeNo.setVisibility(View.GONE);
        }
        //写默认提示文字
        editCourse.setHint("请输入搜索的文档名...");
        //写字号
        flKeyword.setTextSize(14);
        //写文字颜色
        flKeyword.setTextColor(R.color.all_6);
        //标签背景
        flKeyword.setBackgroundResource(R.drawable.bg_frame);
        flKeyword.setHorizontalSpacing(10);
        flKeyword.setVerticalSpacing(10);
        flKeyword.setTextPaddingH(26);
        flKeyword.setTextPaddingH(9);
        // A tapped tag fills the field, moves the cursor to its end and searches with a loading
        // indicator. It does not write a new history record.
        flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String name) {
                editCourse.setText("" + name);
                editCourse.setSelection(name.length());
                keyword = name;
                recyclerview.setVisibility(View.VISIBLE);
                group.setVisibility(View.GONE);
                showLoading("");
                pageIndex = 1;
                mPresenter.getFolderListkey(MainActivity.coid,keyword,-1);
            }
        });
        editCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field becomes empty, the cancel icon, the results and the no-result
                // placeholder are hidden, and the history group is shown. History is reloaded so
                // that keywords saved by searches in this session appear. Non-empty text only
                // shows the cancel icon; results change only when a search runs.
                if (editCourse.getText().length() <= 0) {
                    iconcancel.setVisibility(View.GONE);
                    relativeNoList.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.GONE);
                    group.setVisibility(View.VISIBLE);
                    historyRecords = HistoryRecordDaoManager.getInstance(SearchDocumentActivity.this).queryList(MainActivity.userId + "", "DocumentSearch");
                    if (historyRecords.isEmpty()) {
                        relativeNo.setVisibility(View.VISIBLE);
                    } else {
                        relativeNo.setVisibility(View.GONE);

                        // Tags are rebuilt only when history is non-empty. When it is empty, the
                        // placeholder is shown and the previous tags are left in place.
                        flKeyword.setViews(historyRecords, new HisFlowLayout.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(String name) {
                                        editCourse.setText("" + name);
                                        editCourse.setSelection(name.length());
                                        keyword = name;
                                        recyclerview.setVisibility(View.VISIBLE);
                                        group.setVisibility(View.GONE);
                                        showLoading("");
                                        pageIndex = 1;
                                        mPresenter.getFolderListkey(MainActivity.coid,keyword,-1);
                                    }
                                }
                        );

                    }
                } else {
                    iconcancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editCourse.setFilters(emojiFilters);
        editCourse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below lets the EditText still process the key after the keyboard
                // is hidden.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //关闭软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is trimmed, so input made only of spaces counts as empty and shows
                    // the prompt toast.
                    String editCou = editCourse.getText().toString().trim();
                    if (TextUtils.isEmpty(editCou)) {
                        ToastUtils.showToast(mContext, "请输入搜索内容");
                    } else {
                        relativeNo.setVisibility(View.GONE);
                        keyword = editCou;
                        HistoryRecord historyRecord = new HistoryRecord();
                        // The id is the keyword's hashCode widened to long, so equal keywords
                        // always get equal ids. For example, "abc" gives 97·31² + 98·31 + 99 =
                        // 96354.
                        historyRecord.setId((long) keyword.hashCode());
                        historyRecord.setUserId(MainActivity.userId + "");
                        historyRecord.setRecordData(keyword);
                        historyRecord.setTagpath("DocumentSearch");
                        HistoryRecordDaoManager.getInstance(SearchDocumentActivity.this).insertUser(historyRecord);
                        recyclerview.setVisibility(View.VISIBLE);
                        group.setVisibility(View.GONE);
                        // This path sets the page and searches without calling showLoading, unlike
                        // the button and tag paths.
                        pageIndex = 1;
                        mPresenter.getFolderListkey(MainActivity.coid, keyword,-1);
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }


    @Override
    protected KeyPresenter createPresenter() {
        return new KeyPresenter(this);
    }

    @Override
    public void onError(int fromType) {
        // The loading state and a pull refresh end; the list and placeholders keep their current
        // state.
        clearLoading();
        recyclerview.refreshComplete();
    }

    /**
     * This is the list the adapter starts with; after that, onSuccess passes new lists through
     * setListAll.
     */
    List<FolderDocumentOneBean.ResultBean.FileListBean> resultBeanList = new ArrayList<>();
    @Override
    public void onSuccess(FolderDocumentOneBean foldeBeans) {
        clearLoading();
        if (foldeBeans!=null){
            if (foldeBeans.getResult().getFileList().size()>0){
                relativeNoList.setVisibility(View.GONE);
                courseShopAdapter.setListAll(foldeBeans.getResult().getFileList());
                recyclerview.refreshComplete();
            }else {
                relativeNoList.setVisibility(View.VISIBLE);
                courseShopAdapter.setListAll(new ArrayList<FolderDocumentOneBean.ResultBean.FileListBean>());
                recyclerview.refreshComplete();
            }

        }else {
            relativeNoList.setVisibility(View.VISIBLE);
            courseShopAdapter.setListAll(new ArrayList<FolderDocumentOneBean.ResultBean.FileListBean>());
            recyclerview.refreshComplete();
        }

    }

    @Override
    @OnClick({R.id.iamg_back, R.id.icon_cancel, R.id.img_delete, R.id.tv_search})
    public void widgetClick(View v) {
        // This handles the four views bound with @OnClick; any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iamg_back:
                finish();
                break;
            case R.id.icon_cancel:
                // Clearing the text triggers onTextChanged's empty branch, which restores the
                // history view.
                editCourse.getText().clear();
                break;
            case R.id.img_delete:
                // The dialog cannot be dismissed by touching outside it.
                popupView = new XPopup.Builder(SearchDocumentActivity.this)
                        .dismissOnTouchOutside(false)
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(
                                new HistoryDetelePopup(SearchDocumentActivity.this, new HistoryDetelePopup.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        popupView.dismiss();
                                        // The in-memory list is handed to the DAO. Only on success
                                        // is it cleared, the tags rebuilt empty and the
                                        // placeholder shown. On failure, the list and tags are
                                        // kept.
                                        if (HistoryRecordDaoManager.getInstance(SearchDocumentActivity.this).deleteMyUpLoad(historyRecords)) {
                                            ToastUtils.showToast(mContext, "清除成功");
                                            historyRecords.clear();
                                            flKeyword.setViews(historyRecords,
                                                    new HisFlowLayout.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(String name) {
                                                            editCourse.setText("" + name);
                                                            editCourse.setSelection(name.length());
                                                            keyword = name;
                                                            recyclerview.setVisibility(View.VISIBLE);
                                                            group.setVisibility(View.GONE);
                                                            showLoading("");
                                                            pageIndex = 1;
                                                            mPresenter.getFolderListkey(MainActivity.coid,keyword,-1);
                                                        }
                                                    }
                                            );
                                            relativeNo.setVisibility(View.VISIBLE);
                                        } else {
                                            ToastUtils.showToast(mContext, "清除失败");
                                        }
                                    }
                                })
                        ).show();
                break;

            case R.id.tv_search:
                // Unlike the Enter path, this text is not trimmed, so input such as "  " passes
                // isEmpty and is searched and saved as typed.
                keyword = editCourse.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    HistoryRecord historyRecord = new HistoryRecord();
                    historyRecord.setId((long) keyword.hashCode());
                    historyRecord.setUserId(MainActivity.userId + "");
                    historyRecord.setRecordData(keyword);
                    historyRecord.setTagpath("DocumentSearch");
                    HistoryRecordDaoManager.getInstance(SearchDocumentActivity.this).insertUser(historyRecord);
                    relativeNo.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    group.setVisibility(View.GONE);
                    showLoading("");
                    pageIndex = 1;
                    mPresenter.getFolderListkey(MainActivity.coid,keyword,-1);
                } else {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                }
                break;

        }
    }
}
