/*
 * Shows the saved search history for one of two search kinds, filters it as the user types, and
 * saves each new term before opening SearchResultActivity with that term and the kind. The kind
 * comes from the "type" extra: 1 uses the offline-course history store and hint, and any other
 * value uses the second store. History is a JSON array string of at most ten terms in the
 * application's shared preferences. initHistorySearch and the text watcher read it into
 * keyWordsList, and setAdapter rebuilds the list from that field.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.adapter.SearchCourseListAdapter;
import com.altebex.main.activity.moduler.course.model.KeyWord;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 线下检索历史
 */
public class SearchOffLineActivity extends BaseActivity {



    /**
     * Entries currently shown. This is the full stored history, or only the terms matching the
     * typed text. saveHistory reloads the full history into it, then checks for duplicates against
     * it and rebuilds storage from it.
     */
    ArrayList<KeyWord> keyWordsList = new ArrayList<>();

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
    @BindView(R.id.te_clear)
    TextView teClear;
    /**
     * Raw JSON text last read by initHistorySearch for the current type; the text watcher reads
     * into a local of the same name instead.
     */
    private String historySearch;
    private SearchCourseListAdapter searchCourseListAdapter;
    /**
     * Search kind from the launching intent, 0 if absent; picks the store on every read and write
     * and is passed on to the results screen.
     */
    private int type;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;

    /**
     * Drops a whole inserted chunk when any character in it falls in the pattern's ranges:
     * returning an empty string discards the insertion, returning null keeps it as typed. Pasting
     * "ab" plus one matching symbol therefore inserts nothing, not "ab".
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    /**
     * Installed in initView; setFilters replaces any filters the layout set on the field.
     */
    InputFilter[] emojiFilters = new InputFilter[]{emojiFilter};

    @Override
    public int bindLayout() {
        return R.layout.activity_search_off_line;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {
        teClear.setOnClickListener(this);
        iconBack.setOnClickListener(this);
        iconCancel.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHistorySearch();
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        editCourse.addTextChangedListener(mTextWatcher);
        editCourse.setFilters(emojiFilters);
        //获取type
        type = getIntent().getIntExtra("type",0);
        // Any value other than 1, including the default 0, gets the second hint and the second
        // history store.
        if (type==1){
            //线下课程
            editCourse.setHint("请在此搜索您想要找的课程...");
        }else {
            //培训问卷与调研
            editCourse.setHint("请在此搜索您想要找的内容...");
        }
        editCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: the keyboard is hidden first, then
                // the trimmed text is checked, and a blank or all-space entry just shows a prompt.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String str = editCourse.getText().toString().trim();
                    if (TextUtils.isEmpty(str)) {
                        Toast.makeText(mContext, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // Saved before the results screen starts; saveHistory also reloads the
                        // full history and redraws the list as a side effect.
                        saveHistory(str);
                        Intent intent = new Intent(SearchOffLineActivity.this, SearchResultActivity.class);
                        intent.putExtra("str", str);
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }
                }
                return false;
            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Raw length picks the branch, not trimmed length: a single space takes the filter
            // branch, where the trimmed text is empty and contains("") holds for every entry, so
            // the whole history is listed.
            if (s.length() > 0) {
                imgQuesheng.setVisibility(View.GONE);
                iconCancel.setVisibility(View.VISIBLE);
                String mEditString = editCourse.getText().toString().trim();
                keyWordsList.clear();
                String historySearch;
                // Storage is reread on every keystroke, because keyWordsList may hold only the
                // previous filtered subset.
                if (type == 1) {
                    historySearch = ExamAdminApplication.sharedPreferences.readofflineHistorySearch();
                } else {
                    historySearch = ExamAdminApplication.sharedPreferences.readdywj();
                }
                try {
                    JSONArray jsonArray = new JSONArray(historySearch);
                    if (jsonArray.length() == 0) {
                        xrecyclerviewHistory.setVisibility(View.GONE);
                        teClear.setVisibility(View.GONE);
                    } else {
                        xrecyclerviewHistory.setVisibility(View.VISIBLE);
                        teClear.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < (jsonArray.length()); i++) {
                        String string = jsonArray.getString(i);
                        // Case-sensitive substring match on the trimmed input: with stored ["java
                        // basics", "Java"] and input "ava", both match, while "jav" matches only
                        // the first.
                        if (string.contains(mEditString)) {
                            KeyWord keyWord = new KeyWord();
                            keyWord.setWord(string);
                            keyWordsList.add(keyWord);
                        }
                    }
                    setAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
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
     * Creates a new layout manager and adapter on every call from keyWordsList and the current
     * trimmed input; pull-to-refresh and load-more are off because the list is local.
     */
    private void setAdapter() {
        xrecyclerviewHistory.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewHistory.setPullRefreshEnabled(false);
        xrecyclerviewHistory.setLoadingMoreEnabled(false);
        searchCourseListAdapter = new SearchCourseListAdapter(keyWordsList, mContext, editCourse.getText().toString().trim());
        xrecyclerviewHistory.setAdapter(searchCourseListAdapter);
        searchCourseListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                KeyWord keyWord = (KeyWord) o;
                // Setting the text fires mTextWatcher, which refilters to entries containing the
                // chosen word. The term is not saved again, since every listed entry comes from
                // stored history.
                editCourse.setText(keyWord.getWord());
                Intent intent = new Intent(SearchOffLineActivity.this, SearchResultActivity.class);
                intent.putExtra("str", keyWord.getWord());
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    /**
     * Clears keyWordsList and refills it with every stored term for the current type, oldest
     * first, then sets the label to either the start prompt or the clear text depending on whether
     * any history exists.
     */
    public void initHistorySearch() {
        keyWordsList.clear();
        //读取历史搜索内容
        if (type==1){
            historySearch = ExamAdminApplication.sharedPreferences.readofflineHistorySearch();
        }else {
            historySearch = ExamAdminApplication.sharedPreferences.readdywj();
        }
        try {
            JSONArray jsonArray = new JSONArray(historySearch);
            if (jsonArray.length() == 0) {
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
            for (int i = 0; i < jsonArray.length(); i++) {
                String string = jsonArray.getString(i);
                KeyWord keyWord = new KeyWord();
                keyWord.setWord(string);
                keyWordsList.add(keyWord);
            }
            setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the full history, then appends a term unless an equal one is already in it, keeping
     * at most 10, oldest first. With 10 stored, adding an 11th drops index 0. The whole list is
     * then rewritten as a JSON array string to the store for the current type.
     */
    public void saveHistory(String history) {
        // Reloading discards any filtered subset the text watcher left in keyWordsList, so the
        // duplicate check and the rewrite see every stored term.
        initHistorySearch();
        for (int i = 0; i < keyWordsList.size(); i++) {
            KeyWord keyWord = keyWordsList.get(i);
            // Exact, case-sensitive comparison; a term already present returns without being moved
            // to the end.
            if (keyWord.getWord().equals(history)) {
                return;
            }
        }
        if (keyWordsList.size() > 9) {
            keyWordsList.remove(0);
        }
        KeyWord keyWord = new KeyWord();
        keyWord.setWord(history);
        keyWordsList.add(keyWord);
        JSONArray array = new JSONArray();
        for (int i = 0; i < keyWordsList.size(); i++) {
            array.put(keyWordsList.get(i).getWord());
        }
        if (type==1){
            ExamAdminApplication.sharedPreferences.saveofflineHistorySearch(array.toString());
        }else {
            ExamAdminApplication.sharedPreferences.savedywj(array.toString());
        }

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            // Emptying the field runs the text watcher's empty branch, which restores the full
            // history.
            case R.id.icon_cancel:
                editCourse.setText("");
                break;
            case R.id.te_clear:
                // The label text doubles as state: only the clear text set by initHistorySearch
                // acts, so clicks while the start prompt shows are ignored.
                if (teClear.getText().equals("清除历史记录...")) {
                    keyWordsList.clear();
                    if (type == 1) {
                        // Only the current type's store is emptied; the other type's history is
                        // kept.
                        ExamAdminApplication.sharedPreferences.saveofflineHistorySearch("");
                    } else {
                        ExamAdminApplication.sharedPreferences.savedywj("");
                    }
                    searchCourseListAdapter.notifyDataSetChanged();
                    xrecyclerviewHistory.setVisibility(View.GONE);
                    teClear.setText("点击键盘上的“搜索”开始");
                }
                break;
        }
    }
}
