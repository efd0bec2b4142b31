/*
 * Requests a page of new courses with a sort option and passes the NewCourseBean to
 * onNewCourseSuccess, or the error code to onError.
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.INewCourseView;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class NewCoursePresenter extends BasePresenter<INewCourseView> {
    public NewCoursePresenter(INewCourseView view) {
        super(view);
    }

    public void getNewCourseList(int type, int classType, int page, int sort) {
        // No stored member id is read here; the fifth argument is the constant 0, so this request
        // never depends on preferences.
        addSubscription(mApiService.getNewCourseList(type, classType, page, sort,0), new SubscriberCallBack<NewCourseBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(NewCourseBean newCourseBean ) {
                mView.onNewCourseSuccess(newCourseBean);
            }
        });
    }
}
