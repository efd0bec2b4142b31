/*
 * Loads a page of notices and passes the result to an InotifiView. getAllNotice forwards its four
 * arguments unchanged to the API call and registers a SubscriberCallBack through addSubscription,
 * which hands the NoticeAllBean.BodyBean or an integer error code to mView.
 */
package com.altebex.main.activity.moduler.study.inform;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class NotifiPresenter extends BasePresenter<InotifiView> {


    public NotifiPresenter(InotifiView view) {
        super(view);
    }

    //获取全部通知
    public void getAllNotice(int pageNum, int pageSize, int coId, int roleId) {
        addSubscription(mApiService.getAllNotice(pageNum, pageSize, coId, roleId), new SubscriberCallBack<NoticeAllBean.BodyBean>() {
            @Override
            protected void onError(int error) {
                mView.onError(error);
            }

            @Override
            protected void onSuccess(NoticeAllBean.BodyBean response) {
                mView.onSuccess(response);
            }
        });
    }

}
