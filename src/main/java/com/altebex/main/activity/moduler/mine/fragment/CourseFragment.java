/*
 * Shows a paged, pull-to-refresh order list from AllOrderPersernter, always requested with a first
 * argument of 3 and a page size of 10. AllOrderlistAdapter draws the list over data, a list this
 * fragment owns and fills itself. isrefresh records which kind of load is in flight: 1 for the
 * first load and refreshes, 2 for load-more. onSuccess uses isrefresh to replace or append rows,
 * and onError uses it to undo the page step.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.mine.adapter.AllOrderlistAdapter;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.altebex.main.activity.moduler.mine.persenter.AllOrderPersernter;
import com.altebex.main.activity.moduler.mine.view.IAllOrderview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<AllOrderPersernter>  implements IAllOrderview {
    @Override
    public int bindLayout() {
        return R.layout.fragment_course;
    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        allOrderlistAdapter = new AllOrderlistAdapter(data, getContext());
        // Must come before setAdapter, because RecyclerView refuses to change stable ids once the
        // adapter has registered observers.
        allOrderlistAdapter.setHasStableIds(true);
        xrcyc.setAdapter(allOrderlistAdapter);
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Marks the load as a refresh so that onSuccess clears the old rows before adding
                // page 1.
                isrefresh = 1;
                pageindex = 1;
                mPresenter.getlist(3, pageindex, 10);
            }

            @Override
            public void onLoadMore() {
                isrefresh = 2;
                // The page is advanced before the request and is rolled back in onError.
                pageindex++;
                mPresenter.getlist(3, pageindex, 10);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }
    @Override
    public void doBusiness(Context mContext) {
        // The first load runs with isrefresh at its initial 1, so it is handled like a refresh.
        showLoading();
        mPresenter.getlist(3,pageindex,10);
    }

    @Override
    protected AllOrderPersernter createPresenter() {
        return new AllOrderPersernter(this);
    }

    @Override
    public void onError(int errno) {
        clearLoading();
        if(isrefresh==2){
            pageindex--;
        }
        if(isrefresh!=0){
            xrcyc.refreshComplete();
        }
    }

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;

    AllOrderlistAdapter allOrderlistAdapter;

    List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> data = new ArrayList<>();

    int pageindex = 1;
    int isrefresh = 1;

    @Override
    public void onSuccess(AllOrderListBean.BodyBean body) {
        clearLoading();
        // An empty page changes nothing, so a refresh that returns no orders leaves the old rows
        // on screen.
        if (body.getResult().getOrderList().size() > 0) {
            if (isrefresh == 1) {
                data.clear();
            }

            data.addAll(body.getResult().getOrderList());
        }
        if(isrefresh!=0){
            xrcyc.refreshComplete();
        }
        // Called on every success, even when data did not change, so the adapter always redraws.
        allOrderlistAdapter.notifyDataSetChanged();
    }
}
