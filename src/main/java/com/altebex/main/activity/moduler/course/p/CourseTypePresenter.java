/*
 * Loads course type data for a class id and class type in one request registered through
 * addSubscription. The CourseTypeBean goes to the view's onSuccess, or the error code to onError.
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.ICourseType;
import com.altebex.main.activity.moduler.course.m.CourseTypeBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CourseTypePresenter extends BasePresenter<ICourseType> {
    public CourseTypePresenter(ICourseType view) {
        super(view);
    }


    public void getCourseType(int classId, int classType) {
        // Both arguments go straight to the service in the order received.
        addSubscription(mApiService.getCourseType(classId, classType), new SubscriberCallBack<CourseTypeBean>() {
            @Override
            protected void onError(int code) {
             mView.onError(code);
            }

            @Override
            protected void onSuccess( CourseTypeBean bean) {
                mView.onSuccess(bean);
            }
        });
    }
}
