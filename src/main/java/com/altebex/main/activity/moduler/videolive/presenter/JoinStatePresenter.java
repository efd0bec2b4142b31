/*
 * Fetches one page of member data for an IJoinStateView by passing sid, type, pageIndex and
 * pageSize unchanged to mApiService.getMsgMemList. It then hands the JoinBean reply, or the error
 * code, back to the view.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.videolive.IView.IJoinStateView;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class JoinStatePresenter extends BasePresenter<IJoinStateView> {

    //2.将view的引用传递过来
    public JoinStatePresenter(IJoinStateView iMainView) {
        super(iMainView);
    }

    /**
     * Unlike DetailsPresnter.getMsgMemList, the last argument comes from the caller instead of
     * being fixed at 10.
     */
    public void getMsgMemList(String sid, int type, int pageIndex, int pageSize) {

        addSubscription(mApiService.getMsgMemList(sid, type, pageIndex, pageSize), new SubscriberCallBack<JoinBean>() {

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(JoinBean bean) {
                mView.onSuccess(bean);
            }
        });

    }


}
