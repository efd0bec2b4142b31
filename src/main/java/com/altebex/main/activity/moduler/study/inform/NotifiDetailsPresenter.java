/*
 * Requests one notice's details and relays the outcome to an InotifiDetailsView. getNotice hands
 * the API call and a SubscriberCallBack to addSubscription, and the callback forwards either the
 * NotifiDetailsBena or an integer error code to mView.
 */
package com.altebex.main.activity.moduler.study.inform;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.response.SubscriberCallBack;

public class NotifiDetailsPresenter extends BasePresenter<InotifiDetailsView> {


    public NotifiDetailsPresenter(InotifiDetailsView view) {
        super(view);
    }

    //获取通知详情
    public void getNotice(int noticeId,int coId) {
        addSubscription(mApiService.getNotice(noticeId,coId), new SubscriberCallBack<NotifiDetailsBena>() {
            @Override
            protected void onError(int error) {
                mView.onError(error);
            }

            @Override
            protected void onSuccess(NotifiDetailsBena response) {
                mView.onSuccess(response);
            }
        });
    }

}
