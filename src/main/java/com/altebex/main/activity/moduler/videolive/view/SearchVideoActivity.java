/*
 * Searches live videos by keyword and keeps up to ten past keywords in shared preferences as a
 * JSON array string. Pressing Enter or tapping a history entry sends a page-1 request through
 * AllVideoPresenter, which answers through onSuccess or onError. Pull-to-refresh and load-more
 * reuse the last keyword, and the isupdown flag tells onSuccess whether to replace or append the
 * results. Text changes switch between the history list and the result list. tv_sousuo serves both
 * as the clear-history link and as the no-match message.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.adapter.SearchCourseListAdapter;
import com.altebex.main.activity.moduler.course.model.KeyWord;
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.adapter.AllVideoAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.moduler.videolive.presenter.AllVideoPresenter;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchVideoActivity extends BaseActivity<AllVideoPresenter> implements IAllvideo {

    @BindView(R.id.edi_sousuo)
    EditText edi_sousuo;
    @BindView(R.id.iamg_clear)
    ImageView iamg_clear;
    @BindView(R.id.iamg_back)
    RelativeLayout iamg_back;
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    /**
     * Result rows shared with allVideoAdapter; onSuccess edits this list in place.
     */
    List<VideoBean.BodyBean.ResultBean> list = new ArrayList<>();
    AllVideoAdapter allVideoAdapter;
    /**
     * Page last requested; it starts at 1, rises on each load-more and drops back by one if that
     * load-more fails.
     */
    int pageIndex = 1;
    @BindView(R.id.xrcyc_history)
    XRecyclerView xrcyc_history;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;

    int isupdown = 1;//刷新1  加载2
    @BindView(R.id.iamg_sousuo)
    ImageView iamg_sousuo;
    /**
     * Last submitted keyword; refresh and load-more reuse it, and it stays null until a search has
     * been made.
     */
    private String search;
    private SearchCourseListAdapter searchCourseListAdapter;

    /**
     * History entries; this is also the backing list of the history adapter, and saveHistory
     * writes it back to preferences.
     */
    ArrayList<KeyWord> keyWordsList = new ArrayList<>();

    /**
     * Rejects a whole insertion when any code point in it lies in U+1F000–U+1F7FF or
     * U+2600–U+27FF. Returning "" drops the inserted text and returning null keeps it, so pasting
     * "ab☀" (☀ is U+2600) inserts nothing, not even "ab".
     */
    public static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    InputFilter[] emojiFilters = new InputFilter[]{emojiFilter};

    @Override
    public int bindLayout() {
        return R.layout.activity_search_video;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

        xrcyc.setLayoutManager(new LinearLayoutManager(SearchVideoActivity.this));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        allVideoAdapter = new AllVideoAdapter(list, SearchVideoActivity.this);
        xrcyc.setAdapter(allVideoAdapter);

        initHistorySearch();

        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getSearchAudioList(search, 1);
            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                // The page is advanced before the request and onError undoes this, so after page 3
                // fails the next load-more asks for page 3 again.
                pageIndex++;
                mPresenter.getSearchAudioList(search, pageIndex);

            }
        });
        allVideoAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                Intent intent = new Intent(SearchVideoActivity.this, VideoDetailActivity.class);
                // position indexes list directly to pick the video's LiId, which is passed under
                // the "ID" key.
                intent.putExtra("ID", list.get(position).getLiId());
                startActivity(intent);
            }
        });

        edi_sousuo.addTextChangedListener(textWatcher);
        edi_sousuo.setFilters(emojiFilters);
        edi_sousuo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String words = edi_sousuo.getText().toString().trim();
                    if (TextUtils.isEmpty(words)) {
                        Toast.makeText(SearchVideoActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading("正在加载");
                        // Stores the keyword for later refresh and load-more. The history entry is
                        // saved after the request is sent, and saveHistory skips it if it is
                        // already present.
                        search = edi_sousuo.getText().toString().trim();
                        pageIndex = 1;
                        isupdown = 1;
                        mPresenter.getSearchAudioList(search, pageIndex);
                        saveHistory(words);

                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Half a second after each start, the Timer thread toggles the soft keyboard, showing it
        // if hidden and hiding it if shown. The timer field is set when the instance is created,
        // before onStart can run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);
    }

    Timer timer = new Timer();

    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Any non-empty text shows the clear icon and hides the history list whether or not
            // history exists, then rebuilds the history adapter with the current text. Unparsable
            // stored history also just hides the list.
            if (s.length() > 0) {
                iamg_clear.setVisibility(View.VISIBLE);
                String searchList = ExamAdminApplication.sharedPreferences.readVideoHistorySearch();

                JSONArray array_History = null;
                try {

                    array_History = new JSONArray(searchList);
                    if (array_History.length() == 0) {
                        xrcyc_history.setVisibility(View.GONE);
                    } else {
                        xrcyc_history.setVisibility(View.GONE);

                    }
                    setAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();
                    xrcyc_history.setVisibility(View.GONE);
                }
            } else if (s.length() == 0) {
                // Emptied text brings back the history list, hides the results and resets paging,
                // so the next search starts from page 1.
                iamg_clear.setVisibility(View.GONE);
                xrcyc.setVisibility(View.GONE);
                xrcyc_history.setVisibility(View.VISIBLE);
                pageIndex = 1;
                isupdown = 1;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Creates a new SearchCourseListAdapter on each call, over the same keyWordsList and with the
     * current input text. Tapping an entry searches that keyword from page 1 without calling
     * saveHistory.
     */
    private void setAdapter() {
        xrcyc_history.setLayoutManager(new LinearLayoutManager(SearchVideoActivity.this));
        xrcyc_history.setPullRefreshEnabled(false);
        xrcyc_history.setLoadingMoreEnabled(false);

        searchCourseListAdapter = new SearchCourseListAdapter(keyWordsList, mContext, edi_sousuo.getText().toString() + "");
        xrcyc_history.setAdapter(searchCourseListAdapter);

        searchCourseListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {
                showLoading("正在加载");
                search = keyWordsList.get(position).getWord().toString();
                pageIndex = 1;
                isupdown = 1;
                mPresenter.getSearchAudioList(search, pageIndex);
            }
        });

    }

    /**
     * keyWordsList is emptied before parsing, so if the stored string is not a JSON array the list
     * stays empty and the history view is hidden. An empty array shows the Enter hint in grey.
     * Otherwise the green clear-history label is shown, and each stored string becomes one KeyWord
     * in stored order.
     */
    public void initHistorySearch() {

        keyWordsList.clear();
        String searchList = ExamAdminApplication.sharedPreferences.readVideoHistorySearch();
        JSONArray array_History = null;
        try {
            array_History = new JSONArray(searchList);
            String searchList2 = array_History.toString() + array_History.length();
            if (array_History.length() == 0) {
                xrcyc_history.setVisibility(View.GONE);
                tv_sousuo.setText("点击键盘上的“搜索”开始");
                tv_sousuo.setTextColor(Color.parseColor("#999999"));

            } else {
                xrcyc_history.setVisibility(View.VISIBLE);
                tv_sousuo.setText("清除历史记录...");
                tv_sousuo.setTextColor(Color.parseColor("#5CC04F"));
            }
            for (int i = 0; i < array_History.length(); i++) {
                String string = array_History.getString(i);
                KeyWord keyWord = new KeyWord();
                keyWord.setWord(string);
                keyWordsList.add(keyWord);
            }
            setAdapter();

        } catch (JSONException e) {
            e.printStackTrace();
            xrcyc_history.setVisibility(View.GONE);
        }

    }


    @Override
    public void setListener() {
        iamg_back.setOnClickListener(this);
        iamg_clear.setOnClickListener(this);
        tv_sousuo.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iamg_back:
                finish();
                break;
            case R.id.iamg_clear:
                // Clearing the text fires onTextChanged with empty text, which hides the results
                // and shows the history.
                edi_sousuo.setText("");
                pageIndex = 1;
                break;
            case R.id.tv_sousuo:
                // The same TextView also shows the hint and the no-match message, so only its
                // clear-history label erases the stored history and reloads the view.
                if (tv_sousuo.getText().toString().equals("清除历史记录...")) {
                    ExamAdminApplication.sharedPreferences.saveVideoHistorySearch("");
                    initHistorySearch();

                }
                break;

            default:
                break;
        }
    }

    @Override
    protected AllVideoPresenter createPresenter() {
        // The presenter receives this activity as its IAllvideo view, and its results come back
        // through onSuccess and onError.
        return new AllVideoPresenter(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void onSuccess(VideoBean.BodyBean body) {
        clearLoading();
        List<VideoBean.BodyBean.ResultBean> list2 = body.getResult();

        // A refresh with results hides the history and the status text and replaces list. An empty
        // refresh keeps the old rows in list but hides the result view, showing the no-match
        // message along with the history.
        if (isupdown == 1) {
            if (list2.size() > 0) {
                xrcyc_history.setVisibility(View.GONE);
                xrcyc.setVisibility(View.VISIBLE);
                tv_sousuo.setVisibility(View.GONE);
                list.clear();
                allVideoAdapter.notifyDataSetChanged();
                list.addAll(list2);
                xrcyc.refreshComplete();
                allVideoAdapter.notifyDataSetChanged();
            } else {
                xrcyc.refreshComplete();
                xrcyc.setVisibility(View.GONE);
                tv_sousuo.setVisibility(View.VISIBLE);
                tv_sousuo.setText("没有匹配资源");
                xrcyc_history.setVisibility(View.VISIBLE);

            }
        }
        // Load-more appends the page to list, even when the page is empty.
        if (isupdown == 2) {
            xrcyc.loadMoreComplete();
            list.addAll(list2);
            allVideoAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onError(int i) {
        clearLoading();
        xrcyc.refreshComplete();
        // Only a failed load-more rolls pageIndex back; refresh always asks for page 1, so there
        // is nothing to undo.
        if (isupdown == 2) {
            xrcyc.loadMoreComplete();
            pageIndex--;
        }
    }

    public void saveHistory(String key) {

        // A keyword that is already present leaves both the list and preferences unchanged.
        for (int i = 0; i < keyWordsList.size(); i++) {

            if (keyWordsList.get(i).getWord().equals(key)) {
                return;
            }
        }

        // 最多保留 10 条，超出时移除最早的一条
        if (keyWordsList.size() > 9) {
            keyWordsList.remove(0);
        }

        KeyWord keyWord = new KeyWord();
        keyWord.setWord(key);
        keyWordsList.add(keyWord);
        // The whole list is serialised in order, oldest first, and replaces the stored string.
        JSONArray array_save = new JSONArray();
        for (int i = 0; i < keyWordsList.size(); i++) {
            array_save.put(keyWordsList.get(i).getWord());
        }

        String ss = keyWordsList.size() + "";

        ExamAdminApplication.sharedPreferences.saveVideoHistorySearch(array_save.toString());
    }

}
