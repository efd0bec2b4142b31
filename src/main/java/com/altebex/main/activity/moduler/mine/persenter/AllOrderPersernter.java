/*
 * Requests a page of orders for an IAllOrderview, filtered by order state and tagged with the
 * company id held in the application's sharedPreferences, then relays the failure code or the
 * BodyBean to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.altebex.main.activity.moduler.mine.view.IAllOrderview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class AllOrderPersernter extends BasePresenter<IAllOrderview> {
    public AllOrderPersernter(IAllOrderview view) {
        super(view);
    }

    public void getlist(int orderStateId,int page,int pageSize) {

        // The company id is read and converted with Integer.valueOf on every call, so it must
        // already hold an integer value when the list is requested.
        addSubscription(mApiService.getOrderList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()),orderStateId,page,pageSize), new SubscriberCallBack<AllOrderListBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(AllOrderListBean.BodyBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
