/*
 * Paged list of new courses with pull-to-refresh and load-more. pageIndex is the shared state:
 * refresh resets it to 1 and load-more increments it. onNewCourseSuccess and finishLoading read it
 * to decide whether a reply replaces the list or is appended to it. Every request sends
 * MainActivity.coid and MainActivity.memberId with a page size of 20. Tapping a course asks for
 * storage write permission and opens CoursePlayerActivity only when that permission is granted.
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
import com.altebex.main.activity.moduler.course.lister.INewCourseView;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.p.NewCoursePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.adapter.NewCourseListAdapter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MoreCourseActivity  extends BaseActivity<NewCoursePresenter> implements INewCourseView {
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    private NewCourseListAdapter newCourseListAdapter;
    /**
     * Handed to the adapter at construction; later replies reach the adapter through setListAll
     * and addItemsToLast rather than through this field.
     */
    List<NewCourseBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * 1-based number of the page last requested.
     */
    int pageIndex = 1;
    int pageSize = 20;
    @Override
    protected NewCoursePresenter createPresenter() {
        return new NewCoursePresenter(this);
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_more_course;
    }
    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this).statusBarView(R.id.viewtop).statusBarColor(R.color.lvv)
                .init();
        // The first page is requested here, and newCourseListAdapter is created just after, so the
        // adapter must exist before any reply reaches onNewCourseSuccess.
        mPresenter.getNewCourseList(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize);
        newCourseListAdapter = new NewCourseListAdapter(resultBeanList, this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);
        recyclerview.setAdapter(newCourseListAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getNewCourseList(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize);
            }
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and onError steps it back.
                pageIndex++;
                mPresenter.getNewCourseList(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize);
            }
        });
        newCourseListAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // requestEach emits one Permission for each requested permission, so with a single
                // permission accept runs once per tap.
                new RxPermissions(MoreCourseActivity.this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // The list holds NewCourseBean.ResultBean items, and the
                                    // item's cmId is passed to the player under the "courseId"
                                    // key.
                                    NewCourseBean.ResultBean bean  = (NewCourseBean.ResultBean)item;
                                    Intent intent = new Intent(MoreCourseActivity.this,CoursePlayerActivity.class);
                                    intent.putExtra("courseId",bean.getCmId());
                                    startActivity(intent);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // At least one denied permission without ask never again
                                    ToastUtils.showToast(MoreCourseActivity.this,"请开启存储权限");
                                } else {
                                    // At least one denied permission with ask never again
                                    // Need to go to the settings
                                    ToastUtils.showToast(MoreCourseActivity.this,"请开启存储权限");
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void initDataAfter() {

    }
    @Override
    public void setListener() {
    }
    @Override
    public void onNewCourseSuccess(final NewCourseBean newCourseBean) {
        if (newCourseBean != null) {
            // An empty first page shows relative_no; an empty later page ends load-more.
            if (newCourseBean.getResult().size() > 0) {
                if (pageIndex == 1) {
                    newCourseListAdapter.setListAll(newCourseBean.getResult());
                    relativeNo.setVisibility(View.GONE);
                    recyclerview.refreshComplete();
                } else {
                    newCourseListAdapter.addItemsToLast(newCourseBean.getResult());
                    recyclerview.loadMoreComplete();
                }
                // A page shorter than pageSize is the last one: 12 items against a size of 20
                // marks the list as having no more.
                if (pageSize > newCourseBean.getResult().size()) {
                    recyclerview.setFootViewText("拼命加载中", "");
                    recyclerview.setNoMore(true);
                }
            } else if (pageIndex == 1) {
                newCourseListAdapter.setListAll(newCourseBean.getResult());
                relativeNo.setVisibility(View.VISIBLE);
                recyclerview.refreshComplete();
            } else {
                // Unlike the failure path, pageIndex stays on the empty page's number here, and no
                // more pages are offered.
                recyclerview.loadMoreComplete();
                recyclerview.setNoMore(true);
            }
        } else {
            // A null reply counts as a failure, so finishLoading steps pageIndex back and the same
            // page is requested again next time.
            if (pageIndex == 1) {
                relativeNo.setVisibility(View.VISIBLE);
            }
            finishLoading();
        }
    }

    /**
     * Ends whichever loader is running. On a later page it also undoes the increment made in
     * onLoadMore: a failed request for page 3 leaves pageIndex at 2, so the next load-more asks
     * for page 3 again.
     */
    private void finishLoading() {
        if (pageIndex == 1) {
            recyclerview.refreshComplete();
        } else {
            pageIndex--;
            recyclerview.loadMoreComplete();
        }
    }

    @Override
    public void onError(int errorCode) {
        finishLoading();
    }
    @Override
    @OnClick({R.id.ll_finish})
    public void widgetClick(View v) {
        // Only ll_finish is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
        }
    }
}
