/*
 * Shows a paged, pull-to-refresh list of shop courses for one category id. The id travels through
 * the fragment arguments and is read in onCreate. initView then sets up LoadSir state views and
 * the adapter, and asks the presenter for page 1. The presenter answers through
 * onCourseShopSuccess or onError. pageIndex is shared between the loading listeners and the
 * success callback, which uses it to choose between replacing and appending rows. Tapping a row
 * asks for storage permission before opening CoursePlayerActivity.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.loadsir.CustomCallback;
import com.altebex.main.activity.loadsir.EmptyCallback;
import com.altebex.main.activity.loadsir.ErrorCallback;
import com.altebex.main.activity.loadsir.LoadingCallback;
import com.altebex.main.activity.loadsir.TimeoutCallback;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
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

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * 商城
 */

public class ClassifyShopListFragment extends BaseFragment<CourseShopPresenter> implements ICourseShopView, CustomAdapt {

    private XRecyclerView recyclerview;
    /**
     * Backing list handed to the adapter. It is cleared in initView so a recreated view starts
     * empty.
     */
    List<CourseShopBean.ResultBean> resultBeanList = new ArrayList<>();
    CourseShopAdapter courseShopAdapter;
    /**
     * Category id sent with every request. It is -1 when the arguments lack "CYID".
     */
    private int cyid;
/**
 * 1-based page number, changed by load-more, refresh and nothing else. onCourseShopSuccess reads
 * it, so it must still equal the requested page when the reply arrives.
 */
private int pageIndex = 1;
    private int pageSize = 20;
    private LoadSir loadSir;
    private LoadService loadService;
    /**
     * Puts cyid into the arguments Bundle under "CYID" so that onCreate can read it back,
     * including after the fragment is recreated.
     */
    public static ClassifyShopListFragment newInstanceLive(int cyid) {
        ClassifyShopListFragment RechargeFragmentGame = new ClassifyShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CYID", cyid);
        String s = "CYID传入" + cyid;
        RechargeFragmentGame.setArguments(bundle);
        return RechargeFragmentGame;
    }

    @Override
    protected CourseShopPresenter createPresenter() {
        return new CourseShopPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_star_list_layout;
    }

    @Override
    public void initView(View view) {
        // Registers the error, empty, loading, timeout and custom state views, with loading shown
        // by default.
        loadSir = new LoadSir.Builder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new CustomCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // Resets paging each time the view is built, so the first request is always for page 1.
        pageIndex = 1;
        resultBeanList.clear();
        recyclerview = view.findViewById(R.id.xrecyclerview_courselist);
        // LoadSir wraps the recycler view. Its state views replace the list area until showSuccess
        // is called.
        loadService = loadSir.register(recyclerview, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                // Reload asks again for the current pageIndex rather than page 1. After a failed
                // load of page 3, it retries page 3.
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize,cyid, null);
            }
        });
        // The adapter must exist before the request, because the success callback writes into
        // courseShopAdapter.
        setListAdapter();
        loadService.showCallback(LoadingCallback.class);
        // The static MainActivity.coid and memberId are read at call time, so they must already be
        // set when this fragment loads.
        mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize,cyid, null);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onError(int code) {
        // Any failure code replaces the whole list area with the error view. pageIndex is left as
        // it was.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onCourseShopSuccess(CourseShopBean bean) {
        // Shows the list first. The empty view below may replace it again.
        loadService.showSuccess();
        if (bean != null) {
            // Only page 1 replaces the rows; refreshComplete ends a pull-to-refresh in progress.
            if (pageIndex == 1) {//第一次加载才给列表赋值
                // getResult() must be non-null here, or size() throws a NullPointerException.
                if (bean.getResult().size() > 0) {
                    courseShopAdapter.setListAll(bean.getResult());
                    recyclerview.refreshComplete();
                    // Fewer than 10 rows marks the end of the list. With pageSize 20, a page of 7
                    // stops loading, while a page of 15 still lets load-more ask for the next
                    // page.
                    if (bean.getResult().size()<10) {
                        recyclerview.setFootViewText("拼命加载中", "");
                        recyclerview.setNoMore(true);
                    }
                } else {
                    loadService.showCallback(EmptyCallback.class);
                }

            }else {
                // Later pages use the same threshold of 10. Rows are appended in both branches,
                // even when the page is empty.
                if (bean.getResult().size()<10) {
                    recyclerview.setFootViewText("拼命加载中", "");
                    recyclerview.setNoMore(true);
                }else {
                    recyclerview.loadMoreComplete();
                }
                courseShopAdapter.addItemsToLast(bean.getResult());
            }
        } else
        {
            // A null reply on a later page changes nothing. No loadMoreComplete call is made.
            if (pageIndex == 1) {//第一次加载才给列表赋值
            loadService.showCallback(EmptyCallback.class);
            }
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    private void setListAdapter() {

        courseShopAdapter = new CourseShopAdapter(resultBeanList, getContext());
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both pull-to-refresh and load-more are enabled. The listener below serves both.
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadingMoreEnabled(true);

        courseShopAdapter = new CourseShopAdapter(resultBeanList, getContext());
        recyclerview.setAdapter(courseShopAdapter);
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the request. If the request fails, pageIndex stays
                // advanced.
                pageIndex++;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize,cyid, null);
            }

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success callback replace the rows with setListAll
                // instead of appending.
                pageIndex = 1;
                mPresenter.getCourseMall(MainActivity.coid, MainActivity.memberId, pageIndex, pageSize,cyid, null);
            }
        });
        courseShopAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final Object item, int position) {
                // requestEach emits one Permission per requested permission. With one permission
                // here, accept runs once per tap.
                new RxPermissions(ClassifyShopListFragment.this.getActivity())
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                    CourseShopBean.ResultBean resultBean=(CourseShopBean.ResultBean)item;
                                    // The player receives the course id, purchase flag, cover
                                    // picture and member sell price as extras.
                                    Intent intent_courseplayer = new Intent(getContext(), CoursePlayerActivity.class);
                                    intent_courseplayer.putExtra("courseId", resultBean.getCM_ID());
                                    intent_courseplayer.putExtra("isbuy", resultBean.getIsbuy());
                                    intent_courseplayer.putExtra("CoverPic", resultBean.getCM_ClassCoverPic());
                                    intent_courseplayer.putExtra("CM_SellPrice", resultBean.getCmMembersellprice());

                                    startActivity(intent_courseplayer);
                                    String s = TAG;
                                    String s1 = permission.name + " is granted.";

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    ToastUtils.showToast(getContext(), "请开启存储权限");
                                    String s = TAG;
                                    String s1 = permission.name + " is denied. More info should be provided.";
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    ToastUtils.showToast(getContext(), "请开启存储权限");
                                    String s = TAG;
                                    String s1 = permission.name + " is denied.";
                                }
                            }
                        });
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Arguments must be present, which newInstanceLive ensures; a fragment built without them
        // throws here. onCreate runs before initView, so cyid is set before the first request.
        cyid = getArguments().getInt("CYID", -1);
        String s = "CYID获取" + cyid;
    }
}
