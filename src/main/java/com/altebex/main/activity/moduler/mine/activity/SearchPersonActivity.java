/*
 * Searches members of the stored company by keyword and shows them ten per page in an
 * XRecyclerView. Enter starts page 1; pull-to-refresh reloads page 1, and load-more asks for the
 * next page, both using the last submitted keyword. getMemberInfo replaces the list for page 1 and
 * appends for later pages, ending the list's refresh or load-more state when done. Tapping a
 * member's picture opens a detail page only when a stored public flag is set, and the edit control
 * opens an edit page for a result.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.PersonAdpter;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPersonActivity extends BaseActivity {
    @BindView(R.id.imag_clean)
    ImageView imag_clean;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.edi_search)
    EditText edi_search;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    /**
     * Backs the adapter, is changed in place, and is always followed by notifyDataSetChanged.
     */
    List<PerBean.BodyBean.ResultBean> list = new ArrayList<>();

    /**
     * The 1-based number of the last page requested. Enter, refresh and the clear icon reset it to
     * 1.
     */
    private int pageindex;
    PersonAdpter personAdpter;
    /**
     * The last submitted keyword, reused by refresh and load-more. It stays null until Enter is
     * first pressed with text.
     */
    private String search;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }


    @Override
    public void initView(View view) {
        edi_search.addTextChangedListener(textWatcher);
        //禁止输入表情
        edi_search.setFilters(emojiFilters);
        edi_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter is acted on. Returning false leaves the key to the EditText's own
                // handling as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (TextUtils.isEmpty(edi_search.getText().toString().trim())) {
                        Toast.makeText(SearchPersonActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading("正在加载");
                        search = edi_search.getText().toString().trim();
                        // Resetting to 1 makes a later load-more continue from page 2.
                        pageindex = 1;
                        getMemberInfo(search, 1);
                    }
                }
                return false;
            }
        });
        recyc.setLayoutManager(new LinearLayoutManager(SearchPersonActivity.this));
        personAdpter = new PersonAdpter(list, SearchPersonActivity.this);
        recyc.setAdapter(personAdpter);

        personAdpter.setOnItemClickListener(new PersonAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, PersonAdpter.ViewName vn, int position) {
                switch (vn) {
                    case PIC:
                        // Without the public flag, tapping the picture does nothing.
                        if (ExamAdminApplication.sharedPreferences.getispublic()){
                            Intent intent = new Intent(SearchPersonActivity.this, PersonNewsActivity.class);
                            intent.putExtra("ME_ID", list.get(position).getME_ID());
                            startActivity(intent);
                        }
                        break;
                    case BJ:
                        Intent intent1 = new Intent(SearchPersonActivity.this, EditPersonActivity.class);
                        intent1.putExtra("ME_ID", list.get(position).getME_ID());
                        // Opens the edit page with request code 888, marking it as started from
                        // search through the "type" extra.
                        intent1.putExtra("ID", "0");
                        intent1.putExtra("type", "search");
                        startActivityForResult(intent1, 888);
                        break;
                }
            }
        });

        recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to page 1 and replaces the list.
                pageindex = 1;
                getMemberInfo(search, pageindex);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request and lowered again if the request
                // fails.
                pageindex++;
                getMemberInfo(search, pageindex);
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_person;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        tv_close.setOnClickListener(this);
        imag_clean.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imag_clean:
                // Emptying the text also hides the clean icon through textWatcher. No request is
                // sent; the list is just emptied and the page reset.
                edi_search.setText("");
                pageindex = 1;
                list.clear();
                personAdpter.notifyDataSetChanged();
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    /**
     * emojiFilter is static and set when the class loads, so it exists before this instance field
     * reads it.
     */
    InputFilter[] emojiFilters = {emojiFilter};

    //定义过滤规则
    public static InputFilter emojiFilter = new InputFilter() {
        //表情规则
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        // Scans the whole inserted text for supplementary characters with high surrogate D83C or
        // D83D, or for characters U+2600 to U+27FF. On a match it returns "" and drops the entire
        // insertion; otherwise null keeps it unchanged. For example, pasting "ab☀" inserts
        // nothing, since ☀ is U+2600.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    //监听输入文字不为空时，自动显示清空操作，反之不显示
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the clean icon while there is text and hides it when the box is empty.
            if (s.length() > 0) {
                imag_clean.setVisibility(View.VISIBLE);
            } else if (s.length() == 0) {
                imag_clean.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    };


    /**
     * 获取搜索人员信息
     *
     * @param key       搜索内容
     * @param pageIndex 页索引
     */
    private void getMemberInfo(String key, int pageIndex) {
        showLoading("");
        // The page size 10 must match the end-of-data test in onNext.
        ApiRetrofit.getInstance().getApiService().getDeptMember(
                ExamAdminApplication.sharedPreferences.readCoid(),
                -1,
                pageIndex,
                10,
                key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<PerBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the captured argument, not the field. When page 1 fails, the
                        // refresh is simply ended. When a later page fails, the earlier increment
                        // is undone: a failed page 3 sets pageindex back to 2, so the next
                        // load-more asks for page 3 again.
                        if (pageIndex == 1) {
                            recyc.refreshComplete();
                        } else {
                            pageindex--;
                            recyc.loadMoreComplete();
                        }
                        clearLoading();

                    }

                    @Override
                    public void onNext(ResultResponse<PerBean.BodyBean> perBeanResultResponse) {
                        List<PerBean.BodyBean.ResultBean> result_list = perBeanResultResponse.body.getResult();

                        // Page 1 replaces the rows; any other page appends.
                        if (pageIndex == 1) {
                            list.clear();
                            if (result_list.size() > 0) {
                                recyc.setVisibility(View.VISIBLE);
                                relative_no.setVisibility(View.GONE);
                                list.addAll(result_list);
                                personAdpter.notifyDataSetChanged();
                            } else {
                                recyc.setVisibility(View.GONE);
                                relative_no.setVisibility(View.VISIBLE);
                                // The empty message quotes the keyword, cutting anything longer
                                // than three characters: "abcdef" shows as "abc...", "abc" stays
                                // whole, and null shows as empty quotes.
                                if (key == null || key.length() <= 3) {
                                    tv_sousuo.setText("无法找到关于“" + (key == null ? "" : key) + "”的联系人");
                                } else {
                                    tv_sousuo.setText("无法找到关于“" + key.substring(0, 3) + "...”的联系人");
                                }
                            }
                            recyc.refreshComplete();
                        } else {
                            // Fewer than 10 rows marks the last page. For example, 7 rows on page
                            // 2 are appended and setNoMore stops further load-more calls.
                            if (result_list.size() < 10) {
                                list.addAll(result_list);
                                recyc.setFootViewText("拼命加载中", "");
                                recyc.setNoMore(true);
                                personAdpter.notifyDataSetChanged();
                            } else {
                                list.addAll(result_list);
                                personAdpter.notifyDataSetChanged();
                                recyc.loadMoreComplete();
                            }
                        }
                        // The loading indicator is hidden only after the rows and the list state
                        // have been updated.
                        clearLoading();
                    }
                });

    }

}
