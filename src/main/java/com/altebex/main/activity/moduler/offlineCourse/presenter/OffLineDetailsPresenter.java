/*
 * Fetches one offline-training detail record for an ILineDetailsView such as LineDetailsActivity.
 * getMessage passes its three ids straight to the API. On success the whole DetailsBean goes to
 * onSuccess. On failure the error code is dropped and the view's onError, which takes no
 * arguments, is called.
 */
package com.altebex.main.activity.moduler.offlineCourse.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.Iview.ILineDetailsView;
import com.altebex.main.activity.moduler.offlineCourse.mode.DetailsBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLineDetailsPresenter extends BasePresenter<ILineDetailsView> {
    public OffLineDetailsPresenter(ILineDetailsView mView) {
        super(mView);
    }

    /**
     * LineDetailsActivity calls this as getMessage(otid, MainActivity.memberId, taskId), so the
     * order of the parameters decides which id goes into which slot of the API call.
     */
    public void getMessage(int meid,int mid,int otId){

        addSubscription(mApiService.getMessage(meid,mid,otId), new SubscriberCallBack<DetailsBean>() {
            @Override
            protected void onError(int appException) {
                mView.onError();
            }

            @Override
            protected void onSuccess(DetailsBean bodyBean) {
                mView.onSuccess(bodyBean);
            }
        });
    }
}
