/*
 * Shows a paged list of orders of type 1, ten per page, with pull to refresh and load more, drawn
 * by AllOrderlistAdaptertwo. doBusiness sends the first request. The loading listener resets or
 * advances pageindex and records in isrefresh whether the answer replaces data or is appended.
 * onSuccess and onError read that flag: onSuccess uses it to clear or extend the list, and onError
 * uses it to step the page back.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.mine.adapter.AllOrderlistAdaptertwo;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.altebex.main.activity.moduler.mine.persenter.AllOrderPersernter;
import com.altebex.main.activity.moduler.mine.view.IAllOrderview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServerFragment extends BaseFragment<AllOrderPersernter> implements IAllOrderview {

    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;

    AllOrderlistAdaptertwo allOrderlistAdapter;
    List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> data = new ArrayList<>();
    int pageindex = 1;
    /**
     * 1 means the next answer replaces data; 2 means it is appended. It starts at 1, so the first
     * load from doBusiness replaces.
     */
    int isrefresh = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_server;
    }

    @Override
    protected AllOrderPersernter createPresenter() {
        return new AllOrderPersernter(this);
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
        showLoading();
        mPresenter.getlist(1, pageindex, 10);
    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        allOrderlistAdapter = new AllOrderlistAdaptertwo(data, getContext());
        // Stable ids require the adapter to return a fixed id for each order row.
        allOrderlistAdapter.setHasStableIds(true);
        xrcyc.setAdapter(allOrderlistAdapter);
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isrefresh = 1;
                pageindex = 1;
                mPresenter.getlist(1, pageindex, 10);
            }

            @Override
            public void onLoadMore() {
                isrefresh = 2;
                pageindex = pageindex + 1;
                // pageindex advances before the request, so a failure must undo it; onError does
                // this when isrefresh is 2.
                mPresenter.getlist(1, pageindex, 10);
            }
        });
    }

    @Override
    public void onError(int num) {
        clearLoading();
        // For example, a failed request for page 4 returns pageindex to 3.
        if (isrefresh == 2) {
            // The failed page was not loaded, so the next load more asks for it again.
            pageindex = pageindex - 1;
        }
        if (isrefresh != 0) {
            xrcyc.refreshComplete();
        }
    }

    @Override
    public void onSuccess(AllOrderListBean.BodyBean allOrderListBen) {
        clearLoading();
        // An empty page changes nothing, so a refresh that returns no orders leaves the old rows
        // on screen.
        if (allOrderListBen.getResult().getOrderList().size() > 0) {
            if (isrefresh == 1) {
                data.clear();
            }
            data.addAll(allOrderListBen.getResult().getOrderList());
        }
        if (isrefresh != 0) {
            xrcyc.refreshComplete();
        }
        // The whole list is redrawn after each answer, whether rows were replaced, appended or
        // left as they were.
        allOrderlistAdapter.notifyDataSetChanged();
    }
}
