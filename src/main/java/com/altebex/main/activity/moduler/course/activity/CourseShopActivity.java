/*
 * Shows a paged course list requested through CourseShopPresenter, which is given this view in
 * createPresenter. Results arrive through the ICourseShopView callbacks onCourseShopSuccess and
 * onError. pageIndex is shared state: refresh resets it to 1, load-more increments it, the success
 * callback uses it to choose between replacing and appending rows, and onError rolls back a failed
 * increment. Tapping a course requests storage permission, and only a grant opens
 * CoursePlayerActivity with the course's id, purchase flag, cover picture and sell price.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.adapter.CourseShopAdapter;
import com.altebex.main.activity.moduler.course.lister.ICourseShopView;
import com.altebex.main.activity.moduler.course.m.CourseShopBean;
import com.altebex.main.activity.moduler.course.p.CourseShopPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CourseShopActivity extends BaseActivity<CourseShopPresenter> implements ICourseShopView {
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;
    CourseShopAdapter courseShopAdapter;
    List<CourseShopBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * 1-based number of the page most recently requested.
     */
    int pageIndex = 1;
    int pageSize = 20;

    @Override
    public int bindLayout() {
        return R.layout.activity_course_shop;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).statusBarView(R.id.viewtop).statusBarColor(R.color.lvv).init();
        showLoading("");
        // Requests page 1 using the ids held in MainActivity's static fields; the last two
        // arguments are left null.
        mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, null);
        courseShopAdapter = new CourseShopAdapter(resultBeanList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);
        courseShopAdapter = new CourseShopAdapter(resultBeanList, this);
        recyclerview.setAdapter(courseShopAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, and the success callback then replaces the
                // rows rather than appending them.
                pageIndex = 1;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, null);
            }

            @Override
            public void onLoadMore() {
                // Advances before the request, and onError undoes it on failure. For example, a
                // failed request for page 3 leaves pageIndex at 2, so the next load-more asks for
                // page 3 again.
                pageIndex++;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize, null, null);
            }
        });

        courseShopAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // requestEach emits one Permission result per requested permission, here a single
                // one for storage.
                new RxPermissions(CourseShopActivity.this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // Only a grant opens the player. Both kinds of denial show the
                                // same toast asking the user to enable storage access.
                                if (permission.granted) {
                                    // Permission granted
                                    CourseShopBean.ResultBean resultBean = (CourseShopBean.ResultBean) item;
                                    Intent intent = new Intent(CourseShopActivity.this, CoursePlayerActivity.class);
                                    intent.putExtra("courseId", resultBean.getCM_ID());
                                    intent.putExtra("isbuy", resultBean.getIsbuy());
                                    intent.putExtra("CoverPic", resultBean.getCM_ClassCoverPic());
                                    intent.putExtra("CM_SellPrice", resultBean.getCM_SellPrice());
                                    startActivity(intent);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    ToastUtils.showToast(CourseShopActivity.this, "请开启存储权限");
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    ToastUtils.showToast(CourseShopActivity.this, "请开启存储权限");
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void initDataAfter() {

    }

    /**
     * Bound to ll_finish through the generated binding; it closes the screen.
     */
    @OnClick({R.id.ll_finish})
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    protected CourseShopPresenter createPresenter() {
        return new CourseShopPresenter(this);
    }

    @Override
    public void onCourseShopSuccess(CourseShopBean courseShopBean) {
        clearLoading();
        if (courseShopBean != null) {
            // Page 1 replaces the whole list; later pages append to it.
            if (pageIndex == 1) {
                if (courseShopBean.getResult().size() > 0) {
                    relativeNo.setVisibility(View.GONE);
                    courseShopAdapter.setListAll(courseShopBean.getResult());
                    recyclerview.refreshComplete();
                    // Fewer than 10 rows is treated as the last page: the footer text is set and
                    // further load-more is turned off. For example, 7 rows on page 1 are shown and
                    // paging stops.
                    if (courseShopBean.getResult().size() < 10) {
                        recyclerview.setFootViewText("拼命加载中", "");
                        recyclerview.setNoMore(true);
                    }
                } else {
                    // An empty first page shows the no-data placeholder.
                    relativeNo.setVisibility(View.VISIBLE);
                }
            } else {
                // A short later page ends paging, while a page of 10 or more only closes the
                // load-more state so the user can load again.
                if (courseShopBean.getResult().size() < 10) {
                    recyclerview.setFootViewText("拼命加载中", "");
                    recyclerview.setNoMore(true);
                } else {
                    recyclerview.loadMoreComplete();
                }
                courseShopAdapter.addItemsToLast(courseShopBean.getResult());
            }
        } else {
            // A null body matters only on the first page, where it shows the placeholder.
            if (pageIndex == 1) {
                relativeNo.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onError(int id) {
        clearLoading();
        if (pageIndex > 1) {
            pageIndex--;
            recyclerview.loadMoreComplete();
        } else {
            recyclerview.refreshComplete();
        }
    }
}
