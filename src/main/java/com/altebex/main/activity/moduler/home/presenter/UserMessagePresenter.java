/*
 * Fetches a member's profile data, study-time curve and time ranking for an IuserMessageView. Each
 * method starts one separate request through the inherited addSubscription and passes the parsed
 * bean straight to its own success callback. Any failure calls the view's onError without the
 * error code, so the view cannot tell which request failed.
 */
package com.altebex.main.activity.moduler.home.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.model.TimeCurveBean;
import com.altebex.main.activity.moduler.home.model.TimeRankBean;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;
import com.altebex.main.activity.moduler.home.view.IuserMessageView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class UserMessagePresenter extends BasePresenter<IuserMessageView> {

    public UserMessagePresenter(IuserMessageView mView) {
        super(mView);
    }


    public void getgroupList(String memberId, String coid) {
        // Requests the user message for the given memberId and coid strings and delivers it
        // through onLiveSuccess.
        addSubscription(mApiService.getUserMessage(memberId, coid), new SubscriberCallBack<UserMessageBean>() {
            @Override
            protected void onError(int code) {
                mView.onError();
            }

            @Override
            protected void onSuccess(UserMessageBean groupBean) {
                mView.onLiveSuccess(groupBean);
            }
        });
    }

    public void getTimeCurve(int memberId) {
        addSubscription(mApiService.getTimeCurve(memberId), new SubscriberCallBack<TimeCurveBean>() {
            @Override
            protected void onError(int code) {
                mView.onError();
            }

            @Override
            protected void onSuccess(TimeCurveBean groupBean) {
                mView.onTimeCurveSuccess(groupBean);
            }
        });
    }

    public void getTimeRank(int memberId, int companyId) {
        // Takes companyId as well as memberId, which getTimeCurve does not, and passes the
        // TimeRankBean to onTimeRankSuccess.
        addSubscription(mApiService.getTimeRank(memberId, companyId), new SubscriberCallBack<TimeRankBean>() {
            @Override
            protected void onError(int code) {
                mView.onError();
            }

            @Override
            protected void onSuccess(TimeRankBean timeRankBean) {
                mView.onTimeRankSuccess(timeRankBean);
            }
        });
    }
}
