/*
 * Loads the detail of one offline item for the current member and hands it to the view. The member
 * id is read from the application's shared preferences at each call, so the request uses whoever
 * is stored then. The callback sends either the error code or the body to mView.
 */
package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLineDetailIntroDucePresenter extends BasePresenter<IOffLineIntroduceDetails> {

    public OffLineDetailIntroDucePresenter(IOffLineIntroduceDetails mView) {
        super(mView);
    }

    public void getOffLineInfo(int Otid) {
        // Otid and the stored member id are the only request inputs; nothing is cached here, so
        // every call makes a new request.
        addSubscription(mApiService.getOffLineInfo(Otid, ExamAdminApplication.sharedPreferences.readMemberId()), new SubscriberCallBack<OffLineDetailBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onErrorOffLineDetail(code);
            }

            @Override
            protected void onSuccess(OffLineDetailBean.BodyBean t) {
                mView.onSuccessOffLineDetail(t);
            }
        });
    }


}
