/*
 * Requests one page of look records for an offline item and a member, with a fixed page size of
 * 10. The callback passes either the numeric error code or the body to the view interface.
 */
package com.altebex.main.activity.moduler.tab;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLineDetailRecordPresenter extends BasePresenter<IOffLineRecordDetails> {

    public OffLineDetailRecordPresenter(IOffLineRecordDetails mView) {
        super(mView);
    }

    public void getOffLineLookList(int Otid, String memberId, int page) {
        // The member id comes from the caller rather than shared preferences, so any member's
        // records can be requested.
        addSubscription(mApiService.getOffLineLookList(Otid, memberId, page, 10), new SubscriberCallBack<OffLineRecordBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onErrorLineRecordBean(code);
            }

            @Override
            protected void onSuccess(OffLineRecordBean.BodyBean t) {
                mView.onSuccessLineRecordBean(t);

            }
        });
    }


}
