/*
 * Shows the roles of the stored company, lets the user narrow them by keyword, and hands one role
 * back to the caller with result code 66. initView reads the caller's "id" and "name" extras,
 * attaches the adapter to the shared list and starts the first load. The clear icon reloads the
 * full list, and a search replaces it. Each way out (tapping an item, the finish icon or the back
 * key) puts "str" and "RO_ID" into the intent that started the screen and finishes. A tapped item
 * sends back that role; the other two send back the values that came in.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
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
import com.altebex.main.activity.moduler.mine.adapter.RoleAdpter;
import com.altebex.main.activity.moduler.mine.modle.JSBean;
import com.altebex.main.activity.moduler.videolive.view.SearchVideoActivity;
import com.altebex.main.activity.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoleListActivity extends BaseActivity {
    @BindView(R.id.icon_finish)
    TextView icon_finish;
    @BindView(R.id.edi_search)
    EditText edi_search;
    @BindView(R.id.imag_clear)
    ImageView imag_clear;
    @BindView(R.id.tv_over)
    TextView tv_over;
    @BindView(R.id.recyc)
    RecyclerView recyc;
    @BindView(R.id.relat_no)
    RelativeLayout relat_no;
    private RoleAdpter roleAdpter;
    /**
     * Passed to the adapter once and never reassigned. Every change is made in place and followed
     * by notifyDataSetChanged.
     */
    private List<JSBean.BodyBean.ResultBean> list = new ArrayList<>();
    private Intent intent;
    /**
     * Is -1 when the caller sent no "id" extra, and that -1 is what the finish icon and back key
     * return.
     */
    private int id;
    private String name;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initView(View view) {
        Toolbar toolbarTitle = findViewById(R.id.toolbar_title_text);
        toolbarTitle.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(RoleListActivity.this);
        // The starting intent is also used as the result intent, so every extra the caller sent
        // goes back along with "str" and "RO_ID".
        intent = getIntent();
        id = intent.getIntExtra("id", -1);
        name = intent.getStringExtra("name");

        recyc.setLayoutManager(new LinearLayoutManager(this));
        roleAdpter = new RoleAdpter(list, RoleListActivity.this);
        recyc.setAdapter(roleAdpter);
        // The header shows the stored company name until a search replaces it with the search
        // text.
        tv_over.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());

        roleAdpter.setOnItemClickListener(new RoleAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter shows, so it picks the role that
                // was tapped.
                intent.putExtra("str", list.get(position).getRO_Name());
                intent.putExtra("RO_ID", list.get(position).getRO_ID());
                setResult(66, intent);
                finish();
            }
        });
        // The first load runs as soon as the views are set up.
        addDepartment();

        //禁止输入表情
        edi_search.setFilters(emojiFilters);
        edi_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter. The event can be
                // null for keyboard actions, which is why it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Blank or whitespace-only input only shows a toast and sends no request. The
                    // search action is still consumed.
                    if (TextUtils.isEmpty(edi_search.getText().toString().trim())) {
                        Toast.makeText(RoleListActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading("");
                        String seatch = edi_search.getText().toString().trim();
                        tv_over.setText(seatch);
                        getRoleListsearch(seatch);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_role_list4;
    }


    @Override
    public void initDataAfter() {


    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void setListener() {
        icon_finish.setOnClickListener(this);
        imag_clear.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                intent.putExtra("str", name);
                intent.putExtra("RO_ID", id);
                setResult(66, intent);
                finish();
                break;
            case R.id.imag_clear:
                edi_search.setText("");
                tv_over.setText(ExamAdminApplication.sharedPreferences.readCOALLNAME());
                // addDepartment appends to the list rather than replacing it, so the list must be
                // emptied first or the roles would show twice.
                list.clear();
                roleAdpter.notifyDataSetChanged();
                addDepartment();
                break;
        }
    }

    /**
     * Loads every role of the stored company and appends the rows to the list. Callers clear the
     * list beforehand when it already holds rows.
     */
    private void addDepartment() {
        showLoading("");
        // The company id is turned into a string here, while the search call passes it unchanged.
        ApiRetrofit.getInstance().getApiService().getRoleList(ExamAdminApplication.sharedPreferences.readCoid() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the loading indicator is hidden. The list and the empty
                        // view keep their previous state.
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<JSBean.BodyBean> jsBeanResultResponse) {
                        clearLoading();
                        List<JSBean.BodyBean.ResultBean> result_List = jsBeanResultResponse.body.getResult();
                        // An empty result hides the list and shows relat_no in its place.
                        if (result_List.size() > 0) {
                            recyc.setVisibility(View.VISIBLE);
                            relat_no.setVisibility(View.GONE);
                            list.addAll(result_List);
                            roleAdpter.notifyDataSetChanged();
                        } else {
                            recyc.setVisibility(View.GONE);
                            relat_no.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }

    private void getRoleListsearch(String search) {
        showLoading("");
        ApiRetrofit.getInstance().getApiService().getRoleListsearch(ExamAdminApplication.sharedPreferences.readCoid(), search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                    }

                    @Override
                    public void onNext(ResultResponse<JSBean.BodyBean> jsBeanResultResponse) {
                        clearLoading();
                        // A search replaces the current rows, so the list is cleared and the
                        // adapter notified before the new rows are added.
                        list.clear();
                        roleAdpter.notifyDataSetChanged();
                        List<JSBean.BodyBean.ResultBean> result_List = jsBeanResultResponse.body.getResult();
                        if (result_List.size() > 0) {
                            recyc.setVisibility(View.VISIBLE);
                            relat_no.setVisibility(View.GONE);
                            list.addAll(result_List);
                            roleAdpter.notifyDataSetChanged();
                        } else {
                            recyc.setVisibility(View.GONE);
                            relat_no.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Uses the same emoji filter as SearchVideoActivity. Instance fields are set at construction,
     * so the array already exists when initView installs it.
     */
    InputFilter[] emojiFilters = {SearchVideoActivity.emojiFilter};

    //触发系统返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back returns the incoming values exactly like the finish icon does. Every other key
            // goes to the default handling.
            case KeyEvent.KEYCODE_BACK:
                intent.putExtra("str", name);
                intent.putExtra("RO_ID", id);
                setResult(66, intent);
                finish();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
