/*
 * Provides a course search screen that keeps recent search keywords as a JSON array string in the
 * application's shared preferences and shows them in a list. Resuming the screen and clearing the
 * input both reload the whole history through initHistorySearch, while typing narrows it to
 * entries that contain the trimmed text. Both paths refill keyWordsList and rebuild the adapter in
 * setAdapter. Pressing Enter with non-empty text opens SearchDetailsActivity with the keyword
 * under "key", reloads the full history and only then saves the keyword, so the duplicate check
 * and size cap in saveHistory see the complete list. Tapping a history item opens the same screen
 * with that word.
 */
package com.altebex.main.activity.moduler.course.activity;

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
import butterknife.OnClick;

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

public class CourseSearchActivity extends BaseActivity {

    //emoji表情不可输入
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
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
    @BindView(R.id.icon_back)
    RelativeLayout iconBack;
    private SearchCourseListAdapter searchCourseListAdapter;
    /**
     * Shared backing list for the history adapter. It holds either the full history or the
     * filtered matches, depending on which path last filled it, and saveHistory reads and rewrites
     * it.
     */
    ArrayList<KeyWord> keyWordsList = new ArrayList<>();
    InputFilter[] emojiFilters = {emojiFilter};

    /**
     * Sets dark status bar text (true) or the default flag (false) above API 23. The call replaces
     * any other system UI visibility flags on the decor view.
     */
    private void changeStatusBarTextColor(boolean isBlack) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (isBlack) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//状态栏_文字颜色为深
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//状态栏默认
            }
        }
    }


    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty input shows the clear icon and filters the history. Empty input hides the
            // icon and restores the full list together with the clear-history label.
            if (s.length() > 0) {
                iconCancel.setVisibility(View.VISIBLE);
                // Matching uses the trimmed field text rather than s, so leading or trailing
                // spaces do not change which entries match.
                String name = editCourse.getText().toString().trim();
                keyWordsList.clear();
                String sreachHistory = ExamAdminApplication.sharedPreferences.readHistorySearch();
                try {
                    JSONArray json = new JSONArray(sreachHistory);
                    // Visibility follows the size of the stored history, not the number of
                    // matches, so the list stays visible even when nothing matches.
                    if (json.length() == 0) {
                        xrecyclerviewHistory.setVisibility(View.GONE);
                    } else {
                        xrecyclerviewHistory.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < json.length(); i++) {
                        String history = json.getString(i);
                        // Case-sensitive substring match: typing "ma" keeps "math" and "grammar"
                        // but not "Math".
                        if (history.contains(name)) {
                            KeyWord keyWord = new KeyWord();
                            keyWord.setWord(history);
                            keyWordsList.add(keyWord);
                        }
                    }
                    setAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                    xrecyclerviewHistory.setVisibility(View.GONE);
                }
            } else {
                iconCancel.setVisibility(View.GONE);
                initHistorySearch();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Builds a new adapter over keyWordsList on every call, passes it the current untrimmed field
     * text, and reattaches the item click listener. Pull-to-refresh and load-more are turned off,
     * because the list only comes from stored history.
     */
    private void setAdapter() {
        xrecyclerviewHistory.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerviewHistory.setPullRefreshEnabled(false);
        xrecyclerviewHistory.setLoadingMoreEnabled(false);
        searchCourseListAdapter = new SearchCourseListAdapter(keyWordsList, mContext, editCourse.getText().toString() + "");
        xrecyclerviewHistory.setAdapter(searchCourseListAdapter);
        searchCourseListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                KeyWord keyWord = (KeyWord) item;
                Intent intent = new Intent(CourseSearchActivity.this, SearchDetailsActivity.class);
                intent.putExtra("key", keyWord.getWord());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen returns, so a keyword saved before the details
        // screen opened is listed when the user comes back.
        initHistorySearch();
    }

    /**
     * Loads the full stored history into keyWordsList and rebuilds the adapter. It switches the
     * teClear label between a hint in grey (empty history) and a clear action in green. A parse
     * failure hides the list but leaves the label as it was.
     */
    public void initHistorySearch() {
        keyWordsList.clear();
        String sreachHistory = ExamAdminApplication.sharedPreferences.readHistorySearch();
        try {
            JSONArray json = new JSONArray(sreachHistory);
            int size = json.length();
            if (size == 0) {
                xrecyclerviewHistory.setVisibility(View.GONE);
                teClear.setText("点击键盘上的“搜索”开始");
                teClear.setTextColor(Color.parseColor("#999999"));
            } else {
                xrecyclerviewHistory.setVisibility(View.VISIBLE);
                teClear.setText("清除历史记录...");
                teClear.setTextColor(Color.parseColor("#5CC04F"));
            }
            for (int i = 0; i < json.length(); i++) {
                String history = json.getString(i);
                KeyWord keyWord = new KeyWord();
                keyWord.setWord(history);
                keyWordsList.add(keyWord);
            }
            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
            xrecyclerviewHistory.setVisibility(View.GONE);
        }
    }


    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        editCourse.addTextChangedListener(mTextWatcher);
        editCourse.setFilters(emojiFilters);
        editCourse.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter starts a search. Returning false lets the key event continue to the
                // EditText's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String name = editCourse.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        Intent intent = new Intent(CourseSearchActivity.this, SearchDetailsActivity.class);
                        intent.putExtra("key", name);
                        startActivity(intent);
                        // Reloads the full history before saving, so saveHistory checks duplicates
                        // and the ten-entry cap against all stored keywords rather than the
                        // filtered matches left by the text watcher.
                        initHistorySearch();
                        saveHistory(name);
                    }
                }
                return false;
            }
        });

    }

    /**
     * 添加历史记录到手机
     */
    public void saveHistory(String keyword) {
        // A keyword already in the list is not stored again, but the field is still cleared.
        for (int i = 0; i < keyWordsList.size(); i++) {
            if (keyWordsList.get(i).getWord().equals(keyword)) {
                editCourse.setText("");
                return;
            }
        }
        // Keeps at most ten entries by dropping the oldest. With ten stored, index 0 is removed
        // and the new word is appended, so the list is back at ten.
        if (keyWordsList.size() > 9) {
            keyWordsList.remove(0);
        }
        KeyWord keyWord = new KeyWord();
        keyWord.setWord(keyword);
        keyWordsList.add(keyWord);
        // The whole list is written back as one JSON array string, replacing the stored value.
        JSONArray json = new JSONArray();
        for (int i = 0; i < keyWordsList.size(); i++) {
            json.put(keyWordsList.get(i).getWord());
        }
        ExamAdminApplication.sharedPreferences.saveHistorySearch(json.toString());

        // Clearing the field fires the text watcher, whose empty-input branch reloads the full
        // history.
        editCourse.setText("");

    }

    @Override
    public void setListener() {
        // teClear and iconBack are routed to onClick here. icon_cancel and te_clear are also wired
        // by the generated binding class.
        teClear.setOnClickListener(this);
        iconBack.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.te_clear, R.id.icon_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.icon_cancel:
                editCourse.setText("");
                break;
            case R.id.te_clear:
                // Clearing acts only while the list is shown. It empties the in-memory list,
                // refreshes the adapter, stores an empty string as the history and resets the
                // label to the hint.
                if (xrecyclerviewHistory.getVisibility() == View.VISIBLE) {
                    keyWordsList.clear();
                    searchCourseListAdapter.notifyDataSetChanged();
                    ExamAdminApplication.sharedPreferences.saveHistorySearch("");
                    teClear.setText("点击键盘上的“搜索”开始");
                    teClear.setTextColor(Color.parseColor("#999999"));
                }
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_course_search;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {

    }


    /**
     * This screen has no presenter; history is read and written directly through the application's
     * shared preferences.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
