/*
 * Searches documents by keyword and keeps a short keyword history in shared preferences. Typing
 * filters the stored history into xrecyclerviewHistory. Pressing Enter or tapping a history entry
 * asks the KeyPresenter for matching files, and onSuccess fills xrecyclerview, whose item clicks
 * open a viewer chosen by file type. The history is stored as a JSON array string:
 * initHistorySearch reads it into keyWordsList and saveHistory writes it back from that same list.
 * teClear's text also acts as state, because widgetClick only clears history while the label reads
 * as the clear label that initHistorySearch sets.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.adapter.SearchCourseListAdapter;
import com.altebex.main.activity.moduler.course.model.KeyWord;
import com.altebex.main.activity.moduler.document.ui.IView.IKeyFileView;
import com.altebex.main.activity.moduler.document.ui.adapter.SearchResultAdapter;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.moduler.document.ui.persenter.KeyPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchFileActivity extends BaseActivity<KeyPresenter> implements IKeyFileView {

    @BindView(R.id.icon_back)
    RelativeLayout iconBack;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.icon_cancel)
    ImageView iconCancel;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.edit_course)
    EditText editCourse;
    @BindView(R.id.xrecyclerview_history)
    XRecyclerView xrecyclerviewHistory;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.te_clear)
    TextView teClear;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    private SearchCourseListAdapter searchCourseListAdapter;
    /**
     * Backs the history list and is the list saveHistory persists from. onTextChanged refills it
     * with only the matching entries, while initHistorySearch refills it with all stored entries.
     */
    ArrayList<KeyWord> keyWordsList = new ArrayList<>();

    /**
     * Rejects a whole insertion, typed or pasted, when find() locates any character from the
     * pattern's ranges anywhere in it. Returning an empty string drops the source text, while
     * returning null keeps it unchanged.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    InputFilter[] emojiFilters = {emojiFilter};
    /**
     * Result rows for xrecyclerview. onSuccess replaces this reference with the server's list, so
     * setAdapterResult has to run after that to bind the new rows.
     */
    private List<FolderDocumentOneBean.ResultBean.FileListBean> documentBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Switches between dark and light status bar icons only on API levels above 23; on level 23
     * and below the call does nothing.
     */
    private void changeStatusBarTextColor(boolean isBlack) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_file;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View mRootView) {
        // Starts in history mode: the results list is hidden, and the history list and the teClear
        // label are shown.
        ImmersionBarUtil.ImmersionBarWHITE(SearchFileActivity.this);
        xrecyclerview.setVisibility(View.GONE);
        xrecyclerviewHistory.setVisibility(View.VISIBLE);
        teClear.setVisibility(View.VISIBLE);
        documentBeanList.clear();
        editCourse.addTextChangedListener(mTextWatcher);
        editCourse.setFilters(emojiFilters);
        editCourse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key starts a search, and input that is empty or only spaces is
                // ignored once the keyboard is hidden. Returning false leaves the key event to the
                // view's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    /*隐藏软键盘*/
                    imm.hideSoftInputFromWindow(SearchFileActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyWordS = editCourse.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWordS)) {
                        xrecyclerviewHistory.setVisibility(View.GONE);
                        teClear.setVisibility(View.GONE);
                        xrecyclerview.setVisibility(View.VISIBLE);
                        showLoading("正在加载中...");
                        // MainActivity.coid is passed as it stands with the keyword. The reply
                        // arrives in onSuccess or onError, and both clear the loading indicator.
                        mPresenter.getFolderListkey(MainActivity.coid, keyWordS, -1);
                        // initHistorySearch reloads the full stored history into keyWordsList
                        // first. That way saveHistory checks duplicates and the ten-entry cap
                        // against everything saved, not just the entries the watcher filtered.
                        initHistorySearch();
                        saveHistory(keyWordS);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For non-empty input, only stored keywords that contain the trimmed text are kept.
            // For example, history ["math","physics"] with input "ma" leaves just "math". teClear
            // is hidden in both branches, so history cannot be cleared while typing.
            if (s.length() > 0) {
                imgQuesheng.setVisibility(View.GONE);
                iconCancel.setVisibility(View.VISIBLE);
                String keyWord = editCourse.getText().toString().trim();
                keyWordsList.clear();
                String str = ExamAdminApplication.sharedPreferences.readDocumentHistorySearch();
                try {
                    JSONArray array = new JSONArray(str);
                    // Whether the history list is visible depends on whether anything is stored at
                    // all, not on how many entries match.
                    if (array.length() == 0) {
                        xrecyclerviewHistory.setVisibility(View.GONE);
                        teClear.setVisibility(View.GONE);
                    } else {
                        xrecyclerviewHistory.setVisibility(View.VISIBLE);
                        teClear.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < array.length(); i++) {
                        String keyWordh = array.getString(i);
                        if (keyWordh.contains(keyWord)) {
                            KeyWord keyword = new KeyWord();
                            keyword.setWord(keyWordh);
                            keyWordsList.add(keyword);
                        }
                    }
                    setAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Empty input returns to full history mode, hides the results, and shows the
                // teClear label again.
                xrecyclerview.setVisibility(View.GONE);
                iconCancel.setVisibility(View.GONE);
                teClear.setVisibility(View.VISIBLE);
                initHistorySearch();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                imgQuesheng.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds a new adapter on each call from keyWordsList and the current input text, and replaces
     * the previous adapter.
     */
    private void setAdapter() {
        //搜索记录
        xrecyclerviewHistory.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewHistory.setPullRefreshEnabled(false);
        xrecyclerviewHistory.setLoadingMoreEnabled(false);
        searchCourseListAdapter = new SearchCourseListAdapter(keyWordsList, mContext, "" + editCourse.getText().toString());
        xrecyclerviewHistory.setAdapter(searchCourseListAdapter);
        searchCourseListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // setText runs before the visibility changes because it fires the TextWatcher,
                // which shows the history list again; the lines after it restore result mode. The
                // tapped word is not saved again, since it came from the stored history.
                KeyWord keyWord = (KeyWord) item;
                showLoading("正在加载中...");
                mPresenter.getFolderListkey(MainActivity.coid, keyWord.getWord(), -1);
                //关键词
                editCourse.setText(keyWord.getWord());
                xrecyclerviewHistory.setVisibility(View.GONE);
                teClear.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Binds documentBeanList to a new SearchResultAdapter. Item clicks open a screen by
     * getFiFiletype(): 1 opens PDFActivity, 6 and 7 open CoursePlayerActivity, 2, 3, 4 and 8 open
     * DocumentDetailsActivity, and 5 opens ImageDetailsActivity. Any other type does nothing.
     */
    private void setAdapterResult() {
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        BaseRecyclerViewAdapter<FolderDocumentOneBean.ResultBean.FileListBean> adapter = new SearchResultAdapter(documentBeanList, mContext);
        xrecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                FolderDocumentOneBean.ResultBean.FileListBean fileListBean = (FolderDocumentOneBean.ResultBean.FileListBean) item;
                Intent mIntent;
                switch (fileListBean.getFiFiletype()) {
                    case 1:
                        // Only the PDF screen also receives the file id. watchType 2 is passed to
                        // every screen except the course player.
                        Intent intent = new Intent(mContext, PDFActivity.class);
                        intent.putExtra("URL", fileListBean.getFiUrl());
                        intent.putExtra("name", fileListBean.getFiName());
                        intent.putExtra("FiId", fileListBean.getFiId());
                        intent.putExtra("watchType", 2);
                        intent.putExtra("FiSize", fileListBean.getFiSize());
                        startActivity(intent);
                        break;
                    case 6:
                        // The course player gets the file type itself and document=1 instead of
                        // watchType, name or size.
                        mIntent = new Intent(mContext, CoursePlayerActivity.class);
                        mIntent.putExtra("filetype", fileListBean.getFiFiletype());
                        mIntent.putExtra("fileurl", fileListBean.getFiUrl());
                        mIntent.putExtra("document", 1);
                        startActivity(mIntent);
                        break;
                    case 7:
                        mIntent = new Intent(mContext, CoursePlayerActivity.class);
                        mIntent.putExtra("filetype", fileListBean.getFiFiletype());
                        mIntent.putExtra("fileurl", fileListBean.getFiUrl());
                        mIntent.putExtra("document", 1);
                        startActivity(mIntent);
                        break;
                    case 2:
                        Intent intent2 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent2.putExtra("URL", fileListBean.getFiUrl());
                        intent2.putExtra("watchType", 2);
                        intent2.putExtra("FiSize", fileListBean.getFiSize());
                        intent2.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent2);
                        break;
                    case 5://图片
                        Intent intent1 = new Intent(mContext, ImageDetailsActivity.class);
                        intent1.putExtra("URL", fileListBean.getFiUrl());
                        intent1.putExtra("name", fileListBean.getFiName());
                        intent1.putExtra("watchType", 2);
                        startActivity(intent1);
                        break;
                    case 4:
                        Intent intent3 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent3.putExtra("URL", fileListBean.getFiUrl());
                        intent3.putExtra("watchType", 2);
                        intent3.putExtra("FiSize", fileListBean.getFiSize());
                        intent3.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent5 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent5.putExtra("URL", fileListBean.getFiUrl());
                        intent5.putExtra("watchType", 2);
                        intent5.putExtra("FiSize", fileListBean.getFiSize());
                        intent5.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent5);
                        break;
                    case 8:
                        Intent intent6 = new Intent(mContext, DocumentDetailsActivity.class);
                        intent6.putExtra("URL", fileListBean.getFiUrl());
                        intent6.putExtra("watchType", 2);
                        intent6.putExtra("FiSize", fileListBean.getFiSize());
                        intent6.putExtra("FiName", fileListBean.getFiName());
                        startActivity(intent6);
                        break;
                }
            }
        });
    }

    /**
     * 获取历史
     */
    public void initHistorySearch() {
        // Reloads every stored keyword in stored order, oldest first. teClear is set to either the
        // grey hint label or the green clear label. widgetClick compares against that exact clear
        // text, so the two strings must stay in step.
        keyWordsList.clear();
        String str = ExamAdminApplication.sharedPreferences.readDocumentHistorySearch();
        try {
            // A stored value that is not a JSON array throws JSONException, which is only printed.
            // In that case keyWordsList stays empty and the views keep their previous state.
            JSONArray array = new JSONArray(str);
            if (array.length() == 0) {
                xrecyclerviewHistory.setVisibility(View.GONE);
                teClear.setVisibility(View.VISIBLE);
                teClear.setText("点击键盘上的“搜索”开始");
                teClear.setTextColor(Color.parseColor("#999999"));
            } else {
                teClear.setVisibility(View.VISIBLE);
                xrecyclerviewHistory.setVisibility(View.VISIBLE);
                teClear.setText("清除历史记录...");
                teClear.setTextColor(Color.parseColor("#5CC04F"));
            }
            for (int i = 0; i < array.length(); i++) {
                String keyWord = array.getString(i);
                KeyWord keyword = new KeyWord();
                keyword.setWord(keyWord);
                keyWordsList.add(keyword);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected KeyPresenter createPresenter() {
        return new KeyPresenter(this);
    }

    @Override
    public void setListener() {
        iconBack.setOnClickListener(this);
        teClear.setOnClickListener(this);
        iconCancel.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                this.finish();
                break;
            case R.id.te_clear://清除搜索
                // Acts only while teClear shows the clear label, so a click in the hint state does
                // nothing. History is wiped in memory, on screen and in storage, and the label
                // switches to the hint without going through initHistorySearch.
                if (teClear.getText().equals("清除历史记录...")) {
                    keyWordsList.clear();
                    setAdapter();
                    teClear.setText("点击键盘上的“搜索”开始");
                    teClear.setTextColor(Color.parseColor("#999999"));
                    ExamAdminApplication.sharedPreferences.saveDocumentHistorySearch("");
                }
                break;
            case R.id.icon_cancel://清空输入框
                // Emptying the field fires the TextWatcher's empty branch, which returns the
                // screen to full history mode.
                editCourse.setText("");
                imgQuesheng.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onResume() {
        // Runs on first show and on each return from a viewer, so the screen comes back in history
        // mode with results hidden, even if the field still holds a keyword.
        super.onResume();
        initHistorySearch();
        xrecyclerview.setVisibility(View.GONE);
    }

    //-------------文档--------------------
    @Override
    public void onSuccess(FolderDocumentOneBean folderDocumentBean) {
        // Old rows are cleared first, so a null response leaves an empty result list. A non-empty
        // file list switches to result mode. An empty or null file list binds the empty list,
        // hides both lists and shows imgQuesheng.
        clearLoading();
        documentBeanList.clear();
        if (folderDocumentBean != null) {
            if (folderDocumentBean.getResult().getFileList() != null && folderDocumentBean.getResult().getFileList().size() > 0) {
                xrecyclerview.setVisibility(View.VISIBLE);
                imgQuesheng.setVisibility(View.GONE);
                // Replaces the list reference rather than copying into it, so the adapter built
                // next holds the server's list.
                documentBeanList = folderDocumentBean.getResult().getFileList();
                setAdapterResult();
                xrecyclerviewHistory.setVisibility(View.GONE);
                teClear.setVisibility(View.GONE);
            } else {
                setAdapterResult();
                xrecyclerviewHistory.setVisibility(View.GONE);
                teClear.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.GONE);
                imgQuesheng.setVisibility(View.VISIBLE);
            }
        } else {
            setAdapterResult();
        }
    }

    @Override
    public void onError(int errorCode) {
        // On failure only the loading indicator is removed; both lists keep their current state.
        clearLoading();
    }

    //保存记录
    public void saveHistory(String keyWordS) {
        // An exact duplicate is skipped entirely, so a repeated keyword keeps its old position and
        // nothing is written.
        for (int i = 0; i < keyWordsList.size(); i++) {
            if (keyWordsList.get(i).getWord().equals(keyWordS)) {
                return;
            }
        }
        // Caps history at ten entries. With ten stored, the oldest at index 0 is dropped before
        // the new one is appended, so [w1..w10] plus w11 saves [w2..w11].
        if (keyWordsList.size() > 9) {
            keyWordsList.remove(0);
        }
        KeyWord keyword = new KeyWord();
        keyword.setWord(keyWordS);
        keyWordsList.add(keyword);
        //保存记录
        JSONArray historyWords = new JSONArray();
        for (int i = 0; i < keyWordsList.size(); i++) {
            historyWords.put(keyWordsList.get(i).getWord());
        }
        ExamAdminApplication.sharedPreferences.saveDocumentHistorySearch(historyWords.toString());
    }
    //--------------------End------------------------
}
