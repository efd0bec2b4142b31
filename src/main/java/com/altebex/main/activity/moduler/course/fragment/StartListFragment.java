/*
 * Shows a paged, pull-to-refresh list of courses for one category id passed in the fragment's
 * arguments. Requests go through CourseCenterPresenter, and results return through the
 * ICourseCenter callbacks onCourseSuccess and onError. Those callbacks share the page counter and
 * the loadingMore flag with the list's refresh and load-more listeners. Tapping a course first
 * asks for storage permission, then reports a view to the presenter and opens the player with that
 * course's id. Screen scaling comes from AutoSize through CustomAdapt, based on height.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.superLei.aoparms.common.utils.ArmsCache;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.adapter.StarListAdapter;
import com.altebex.main.activity.moduler.course.lister.ICourseCenter;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.p.CourseCenterPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class StartListFragment  extends BaseFragment<CourseCenterPresenter> implements ICourseCenter, CustomAdapt {
    /**
     * The category id read from the arguments in onCreate; it is -1 if the argument is absent. It
     * is sent with every list request and is part of the cache key.
     */
    private int cyid;
    private XRecyclerView mListView;
    private StarListAdapter listAdapter;
    List<NewCourseBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * page is the 1-based page number of the most recent request. The value 20 for pageSize is
     * also used when deciding whether the list has more data.
     */
    private int page = 1, pageSize = 20;
    // Set while a load-more request runs, so only its failure gives the page back.
    private boolean loadingMore = false;
    private ImageView imgQuesheng;
    private boolean isFirstInter = true;


    /**
     * Stores typeId under "CYID", which onCreate reads back into cyid.
     */
    public static StartListFragment newInstanceLive(int typeId) {
        StartListFragment fragment = new StartListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CYID", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_star_list_layout;
    }

    /**
     * Resets to the first page with an empty backing list before setting up the adapter and making
     * the first request for that page.
     */
    @Override
    public void initView(View view) {
        page = 1;
        resultBeanList.clear();
        mListView = (XRecyclerView) view.findViewById(R.id.xrecyclerview_courselist);
        imgQuesheng = (ImageView) view.findViewById(R.id.img_quesheng);
        setListAdapter();
        mPresenter.getCourseNameListtypeId(MainActivity.coid, page, pageSize, cyid);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cyid = getArguments().getInt("CYID", -1);
    }

    private void setListAdapter() {
        listAdapter = new StarListAdapter(resultBeanList, getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.setLoadingMoreEnabled(true);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Drop the cached first page before reloading it
                ArmsCache.get(getActivity()).remove("CacheCourseList(coid=" + MainActivity.coid + "|cyid=" + cyid + ")");
                // Going back to page 1 makes ShowCourseList replace the list instead of appending
                // to it.
                page = 1;
                mPresenter.getCourseNameListtypeId(MainActivity.coid, page, pageSize, cyid);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request is made, and onError winds it back if
                // this load fails. For example, a failure while loading page 3 sets page to 2, so
                // the next load-more asks for page 3 again.
                page++;
                loadingMore = true;
                mPresenter.getCourseNameListtypeId(MainActivity.coid, page, pageSize, cyid);
            }
        });
        mListView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // requestEach emits one Permission for each permission requested; only one is
                // requested here, so accept runs once per tap.
                new RxPermissions(getActivity())
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // All requested permissions are granted
                                    NewCourseBean.ResultBean model = (NewCourseBean.ResultBean) item;
                                    mPresenter.addClassPV(model.getCmId(), MainActivity.userId);
                                    Intent intent = new Intent(getContext(), CoursePlayerActivity.class);
                                    intent.putExtra("courseId", model.getCmId());
                                    startActivity(intent);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // At least one permission is denied without "Never ask again"
                                    ToastUtils.showToast(getContext(), "请开启存储权限");
                                } else {
                                    // At least one permission is denied with "Never ask again" flag
                                    ToastUtils.showToast(getContext(), "请开启存储权限");
                                }
                            }
                        });
            }
        });

    }

    @Override
    public void onCourseSuccess(NewCourseBean data) {
        // Clears the flag before rendering; ShowCourseList uses only page to tell a first page
        // from a later one.
        loadingMore = false;
        ShowCourseList(data);
    }

    @Override
    public void onError(int code) {
        // A failed refresh or first-page load only stops the refresh indicator. A failed load-more
        // past page 1 also gives the page back.
        if (!loadingMore || page == 1) {
            mListView.refreshComplete();
        } else {
            page--;
            mListView.loadMoreComplete();
        }
        loadingMore = false;
    }

    @Override
    public void onClassPVSuccess(PVNumBean data) {
        data.isResult();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Result is cached by the woven aspect under the method signature
    @cn.com.superLei.aoparms.annotation.Cache
    public Object CacheCourseList(NewCourseBean response, int coid, int cyid) {
        return response;
    }

    /**
     * Reads the cached course list under the same key string that onRefresh removes, built from
     * MainActivity.coid and this fragment's cyid.
     */
    public void GetCacheCourseList() {
        NewCourseBean courseBean = (NewCourseBean) ArmsCache.get(getActivity())
                .getAsObject("CacheCourseList(coid=" + MainActivity.coid + "|cyid=" + cyid + ")");
        if (courseBean != null) {
            ShowCourseList(courseBean);
        } else {
            // With nothing cached, the list is put into its refreshing state instead of showing
            // data.
            mListView.setRefreshing(true);
        }
    }

    public void ShowCourseList(NewCourseBean data) {
        // On page 1 the adapter content is replaced by the response. Any other page appends to it.
        if (page == 1) {
            List<NewCourseBean.ResultBean> beans = data.getResult();
            listAdapter.setListAll(beans);
            // A short first page ends paging. For example, 12 results with pageSize 20 means there
            // is nothing more to load.
            if (data.getResult().size() < pageSize) {
                mListView.setLoadingMoreEnabled(true);
                mListView.setNoMore(true);
                mListView.setFootViewText("拼命加载中", "");
            }
            // The placeholder image is shown only when the first page is empty and is hidden
            // otherwise.
            if (data.getResult().size() == 0) {
                imgQuesheng.setVisibility(View.VISIBLE);
            } else {
                imgQuesheng.setVisibility(View.GONE);
            }
            mListView.refreshComplete();
        } else {
            // On later pages a non-empty result is appended. An empty one just ends loading and
            // marks no more data.
            if (data.getResult().size() > 0 && data != null) {
                List<NewCourseBean.ResultBean> beans = data.getResult();
                listAdapter.addItemsToLast(beans);
                mListView.loadMoreComplete();
                // Fewer than 20 items in an appended page means it was the last page.
                if (data.getResult().size() < 20) {
                    mListView.setFootViewText("拼命加载中", "");
                    mListView.setNoMore(true);
                }
            } else {
                mListView.loadMoreComplete();
                mListView.setFootViewText("拼命加载中", "");
                mListView.setNoMore(true);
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
}
