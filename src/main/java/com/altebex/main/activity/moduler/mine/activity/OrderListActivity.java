/*
 * Shows the current member's orders as a paged list, fetched through the presenter and drawn by
 * CourseOrderAdapter inside an XRecyclerView. initView requests page 1 and wires pull-to-refresh
 * and load-more, which reset or advance pageIndex before asking again. Replies come back through
 * onSuccess or onError. These use pageIndex to decide whether to replace or append items and which
 * spinner or footer to close, so pageIndex is the state that ties each request to its reply.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.adapter.CourseOrderAdapter;
import com.altebex.main.activity.moduler.mine.modle.OrderListBean;
import com.altebex.main.activity.moduler.mine.persenter.OrderListPersernter;
import com.altebex.main.activity.moduler.mine.view.IOrderListView;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */


public class OrderListActivity extends BaseActivity<OrderListPersernter> implements IOrderListView {


    @BindView(R.id.rv_order)
    XRecyclerView rcOrder;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;

    /**
     * One-based page number for the next or current request; it is rolled back when a load-more
     * fails so the same page is asked for again.
     */
    int pageIndex = 1;
    int pageSize = 20;
    /**
     * Backing list handed to the adapter when it is built; later changes go through setListAll and
     * addItemsToLast.
     */
    List<OrderListBean.ResultBean> resultBeanList = new ArrayList<>();

    CourseOrderAdapter courseOrderAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.dominant_hue)
                .init();
        showLoading("");
        mPresenter.getOrderList(MainActivity.memberId, pageIndex, pageSize);
        courseOrderAdapter = new CourseOrderAdapter(resultBeanList, OrderListActivity.this);
        rcOrder.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));
        rcOrder.setPullRefreshEnabled(true);
        rcOrder.setLoadingMoreEnabled(true);
        rcOrder.setAdapter(courseOrderAdapter);
        rcOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onSuccess replace the whole list rather than append
                // to it.
                pageIndex = 1;
                mPresenter.getOrderList(MainActivity.memberId, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore() {
                // The increment happens before the reply; onError or a null reply undoes it.
                pageIndex++;
                mPresenter.getOrderList(MainActivity.memberId, pageIndex, pageSize);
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
    public void onError(int code) {
        clearLoading();
        // A failed load-more undoes the increment from onLoadMore, e.g. failing page 3 puts
        // pageIndex back to 2 so the next scroll asks for 3 again. A failed first page only stops
        // the refresh spinner.
        if (pageIndex > 1) {
            pageIndex--;
            rcOrder.loadMoreComplete();
        } else {
            rcOrder.refreshComplete();
        }
    }

    @Override
    public void onSuccess(OrderListBean orderListBean) {
        clearLoading();
        if (orderListBean != null) {
            // An empty result shows relativeNo only on the first page.
            if (orderListBean.getResult().size() > 0) {
                if (pageIndex == 1) {
                    courseOrderAdapter.setListAll(orderListBean.getResult());
                    relativeNo.setVisibility(View.GONE);
                    rcOrder.refreshComplete();
                } else {
                    courseOrderAdapter.addItemsToLast(orderListBean.getResult());
                    rcOrder.loadMoreComplete();
                }
                // A page shorter than pageSize is taken as the last one: with pageSize 20, a page
                // of 7 items turns off further load-more.
                if (pageSize > orderListBean.getResult().size()) {
                    rcOrder.setFootViewText("拼命加载中", "");
                    rcOrder.setNoMore(true);
                }

            } else if (pageIndex == 1) {
                courseOrderAdapter.setListAll(new ArrayList<>());
                relativeNo.setVisibility(View.VISIBLE);
                rcOrder.refreshComplete();
            } else {
                // An empty later page ends paging but keeps pageIndex advanced, unlike the null
                // case below.
                rcOrder.loadMoreComplete();
                rcOrder.setFootViewText("拼命加载中", "");
                rcOrder.setNoMore(true);
            }
        } else if (pageIndex == 1) {
            courseOrderAdapter.setListAll(new ArrayList<>());
            relativeNo.setVisibility(View.VISIBLE);
            rcOrder.refreshComplete();
        } else {
            // A null reply on a later page is handled like a failure, returning pageIndex to the
            // last loaded page.
            pageIndex--;
            rcOrder.loadMoreComplete();
        }
    }

    @OnClick({R.id.ll_finish})
    @Override
    public void widgetClick(View v) {
        // Only ll_finish is routed here, and it closes the activity.
        switch (v.getId()) {
            case R.id.ll_finish:
                finish();
                break;
        }
    }

    @Override
    protected OrderListPersernter createPresenter() {
        // The presenter receives this activity as its IOrderListView, which is how onSuccess and
        // onError get called.
        return new OrderListPersernter(this);
    }
}
