/*
 * Requests a page of orders in a given state for an IOrderListView and hands the result over as a
 * full OrderListBean, not a nested BodyBean.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.OrderListBean;
import com.altebex.main.activity.moduler.mine.view.IOrderListView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OrderListPersernter extends BasePresenter<IOrderListView> {
    public OrderListPersernter(IOrderListView view) {
        super(view);
    }

    public void getOrderList(int orderStateId,int page, int pageSize) {

        // Unlike the four-argument getOrderList call in AllOrderPersernter, no company id is sent
        // here, only the state and paging values.
        addSubscription(mApiService.getOrderList( orderStateId,page, pageSize), new SubscriberCallBack<OrderListBean>() {

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(OrderListBean bean) {
                mView.onSuccess(bean);
            }
        });
    }

}
