/*
 * Shows the courses that match a search key passed in the launching intent, and shows an
 * empty-state image when none come back. initView reads the key, and every onResume asks the
 * presenter for the matching courses with page 1, size 10000 and MainActivity.coid. Results arrive
 * through the ICourseCenter callbacks: onCourseSuccess replaces the list and builds a new adapter,
 * while onError only hides the loading indicator. Tapping a row first requests the storage
 * permission. Once it is granted, the row reports a view count for the course and opens
 * CoursePlayerActivity with the course id.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.adapter.SearchDetailsListAdapter;
import com.altebex.main.activity.moduler.course.lister.ICourseCenter;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.p.CourseCenterPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailsActivity extends BaseActivity<CourseCenterPresenter> implements ICourseCenter {

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;

    /**
     * Starts empty, but onCourseSuccess swaps in the list object from the response, so each new
     * adapter is built over that list rather than this first instance.
     */
    List<NewCourseBean.ResultBean> resultBeanList = new ArrayList<>();
    private SearchDetailsListAdapter listAdapter;
    private String key;

    @Override
    public int bindLayout() {
        return R.layout.activity_search_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * The key is null until this runs, and each reload in onResume passes it unchanged to the
     * search query.
     */
    private void getIntentData() {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        resultBeanList.clear();
        key = getIntent().getStringExtra("key");
        teTitle.setText(key);
    }


    /**
     * Runs after every successful load, so a new adapter replaces the old one each time.
     * Pull-to-refresh and load-more are both turned off because a single request returns the whole
     * result.
     */
    private void setListAdapter() {
        listAdapter = new SearchDetailsListAdapter(resultBeanList, this);
        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setArrowImageView(R.drawable.ic_launcher_background);
        xrecyclerview.setLoadingMoreProgressStyle(0);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setAdapter(listAdapter);

        // The row object is cast to NewCourseBean.ResultBean, so the adapter's items must be of
        // that type.
        listAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                RxPermissions rxPermissions = new RxPermissions(mContext);

                rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                ).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The view-count request is fired and not waited for, so the player opens
                        // whatever its result is. That result comes back later through
                        // onClassPVSuccess.
                        if (aBoolean) {
                            NewCourseBean.ResultBean bean = (NewCourseBean.ResultBean) item;

                            mPresenter.addClassPV(bean.getCmId(), MainActivity.userId);

                            Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                            intent.putExtra("courseId", bean.getCmId());
                            startActivity(intent);
                        } else {
                            // If the storage permission is refused, nothing is recorded and no
                            // screen opens; only the toast is shown.
                            ToastUtils.showToast(mContext, "请开启存储权限");
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClassPVSuccess(PVNumBean bean) {
        // Shows one toast or the other depending on the result flag of the view-count response.
        if (bean.isResult()) {
            ToastUtils.showToast("成功");
        } else {
            ToastUtils.showToast("失败");
        }
    }

    @Override
    public void onCourseSuccess(NewCourseBean bean) {
        clearLoading();
        // An empty result shows imgQuesheng, and the adapter is still rebuilt, so rows from a
        // previous load disappear. For example, 0 courses makes the image visible, while 3 courses
        // hides it and lists three rows.
        resultBeanList = bean.getResult();
        if (resultBeanList.size() == 0) {
            imgQuesheng.setVisibility(View.VISIBLE);
        } else {
            imgQuesheng.setVisibility(View.GONE);
        }
        setListAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout; none of them can be used before
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(int code) {
        clearLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the player reloads the search. Page 1 with a
        // size of 10000 asks for all matches in one request.
        showLoading("正在加载中...");
        resultBeanList.clear();
        mPresenter.getCourseNameList(MainActivity.coid, 1, 10000, key);
    }

    @Override
    public void initView(View view) {
        getIntentData();
    }

    @Override
    public void setListener() {
        // Clicks go to the activity itself, and widgetClick closes the screen when the id is
        // icon_finish.
        iconFinish.setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
        }
    }

    @Override
    protected CourseCenterPresenter createPresenter() {
        // Passes this activity as the ICourseCenter view, which receives the onCourseSuccess,
        // onClassPVSuccess and onError callbacks.
        return new CourseCenterPresenter(this);
    }

}
