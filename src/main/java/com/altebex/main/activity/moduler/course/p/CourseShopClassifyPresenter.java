/*
 * Loads the shop category list with a single parameterless request registered through
 * addSubscription. The ChooseBena result goes to onClassifySuccess and any error code to onError.
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.ICourseShopClassifyCenter;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CourseShopClassifyPresenter extends BasePresenter<ICourseShopClassifyCenter> {
    public CourseShopClassifyPresenter(ICourseShopClassifyCenter view) {
        super(view);
    }

    public void getShopType() {
        // No arguments and no member id are sent, so every call asks for the same list, and each
        // call registers a new subscription.
        addSubscription(mApiService.getShopType(), new SubscriberCallBack<ChooseBena>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(ChooseBena shopClassifyBean) {
                mView.onClassifySuccess(shopClassifyBean);
            }
        });
    }
}
