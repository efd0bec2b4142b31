/*
 * Loads one page of the offline-course list for an IOffLineView. getAllOffLine passes page,
 * status, user id and the offLineName value to the API exactly as it gets them. The callback hands
 * the whole OffLineBean to onSuccess, or calls onError with no arguments and drops the error code.
 */
package com.altebex.main.activity.moduler.offlineCourse.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineView;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLinePresenter extends BasePresenter<IOffLineView> {
    public OffLinePresenter(IOffLineView mView) {
        super(mView);
    }


    /**
     * No page size is sent here, unlike the list calls in OffLinePresentertwo, so the API call
     * alone sets how many rows a page holds.
     */
    public void getAllOffLine(int page,int status,int userId,int offLineName){
        addSubscription(mApiService.getAllOffLine(page,status,userId,offLineName), new SubscriberCallBack<OffLineBean>() {
            @Override
            protected void onError(int appException) {
                mView.onError();
            }

            @Override
            protected void onSuccess(OffLineBean offLineBean) {
                mView.onSuccess(offLineBean);
            }
        });

    }
}
