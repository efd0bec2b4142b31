/*
 * Shows a company's positions in a list, lets the user narrow the list with a keyword search, and
 * returns the chosen position to the calling screen. initView wires the list, the search box and
 * the item click, then loads every position for the stored company id. The search action and the
 * clear icon reload the same shared list, from a keyword or from the full query. Both loaders
 * replace the list contents on success and switch between the list and an empty placeholder. A
 * picked row is sent back as a result before the activity closes.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.mine.adapter.PosAdpter;
import com.altebex.main.activity.moduler.mine.modle.ZYbean;
import com.altebex.main.activity.moduler.videolive.view.SearchVideoActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class PositionActivity extends BaseActivity {


    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.edi_search)
    EditText edi_search;
    @BindView(R.id.imag_clear)
    ImageView imag_clear;
    @BindView(R.id.tv_over)
    TextView tv_over;
    PosAdpter posAdpter;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.relat_no)
    RelativeLayout relat_no;
    private String name;

    /**
     * Holds the emoji filter from SearchVideoActivity, which initView sets on the search box.
     */
    InputFilter[] emojiFilters = {
            SearchVideoActivity.emojiFilter
    };
    /**
     * The launching intent, reused to carry the picked position back through setResult.
     */
    private Intent intent1;

    @Override
    public int bindLayout() {
        return R.layout.activity_position;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text);
        //去除内部的左右间隔
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        recyc.setLayoutManager(new LinearLayoutManager(this));
        intent1 = getIntent();
        // The adapter gets the same list instance that the loaders clear and refill, so
        // notifyDataSetChanged is enough to show new rows. The list is a field initialised at
        // construction, before initView runs.
        posAdpter = new PosAdpter(list, this);
        recyc.setAdapter(posAdpter);
        // Before any search, the header shows the company short name cached in preferences, which
        // QiyeGuanliActivity stores as CONAME.
        tv_over.setText(ExamAdminApplication.sharedPreferences.readCONAME());
        posAdpter.setOnItemClickListener(new PosAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Returns the row's name under "str" and its id under "poid", with result code
                // EditPersonActivity.POS.
                bundle.putString("str", list.get(position).getPO_Name());
                bundle.putInt("poid", list.get(position).getPO_ID());
                intent1.putExtras(bundle);
                setResult(EditPersonActivity.POS, intent1);
                finish();
            }
        });

        edi_search.setFilters(emojiFilters);
        edi_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts to the keyboard send action or a hardware Enter key; keyEvent is null for
                // pure IME actions, hence the null check.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A blank or whitespace-only query only shows a toast and sends no request.
                    if (TextUtils.isEmpty(edi_search.getText().toString().trim())) {
                        Toast.makeText(PositionActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading("");
                        String trim = edi_search.getText().toString().trim();
                        // The header switches to the trimmed query text and keeps it until the
                        // clear icon restores the company name.
                        tv_over.setText(trim);
                        //调用接口搜索取消息
                        getPostListserach(trim);
                    }

                    // Returning true consumes the action so the default editor handling does not
                    // run.
                    return true;
                }
                return false;
            }
        });
        getPostList();
    }
    private List<ZYbean.BodyBean.ResultBean> list = new ArrayList<>();
    private void getPostList() {
        showLoading("");
        // The company id is concatenated into a string here, whereas the search call passes it as
        // returned.
        ApiRetrofit.getInstance().getApiService().getPostList(""+ExamAdminApplication.sharedPreferences.readCoid())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ZYbean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator goes away; the list and its
                        // visibility stay as they were.
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<ZYbean.BodyBean> resultResponse) {
                        clearLoading();
                        // Clearing first means a new response fully replaces the previous rows
                        // instead of appending to them.
                        list.clear();
                        List<ZYbean.BodyBean.ResultBean> result = resultResponse.body.getResult();
                        // An empty result hides the list and shows the placeholder, so a search
                        // with no matches leaves only the empty view visible.
                        if (result.size() > 0) {
                            recyc.setVisibility(View.VISIBLE);
                            relat_no.setVisibility(View.GONE);
                            list.addAll(result);
                            posAdpter.notifyDataSetChanged();
                        } else {
                            recyc.setVisibility(View.GONE);
                            relat_no.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }
    private void getPostListserach(String content) {
        showLoading("");
        // Same flow as getPostList but filtered by content; the response handling is identical.
        ApiRetrofit.getInstance().getApiService().getPostListserach(ExamAdminApplication.sharedPreferences.readCoid(),content)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<ZYbean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<ZYbean.BodyBean> resultResponse) {
                        clearLoading();
                        list.clear();
                        List<ZYbean.BodyBean.ResultBean> result = resultResponse.body.getResult();
                        if (result.size() > 0) {
                            recyc.setVisibility(View.VISIBLE);
                            relat_no.setVisibility(View.GONE);
                            list.addAll(result);
                            posAdpter.notifyDataSetChanged();
                        } else {
                            recyc.setVisibility(View.GONE);
                            relat_no.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

        imag_clear.setOnClickListener(this);
        icon_finish.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
            case R.id.imag_clear:
                // The clear icon restores the company name header and reloads the unfiltered list;
                // the text in the search box itself is left unchanged.
                tv_over.setText(ExamAdminApplication.sharedPreferences.readCONAME());
                getPostList();
                break;
        }

    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
