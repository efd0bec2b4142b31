/*
 * Presenter for the course centre view with two requests: a page-view increment and a name search.
 * Each registers its service call through addSubscription and passes the error code or parsed bean
 * to the ICourseCentreView callbacks.
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.ICourseCentreView;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CourseCentrePresenter extends BasePresenter<ICourseCentreView> {

    public CourseCentrePresenter(ICourseCentreView view) {
        super(view);
    }

    /**
     * Unlike the search, this method takes the member id from its caller and does not read stored
     * preferences.
     */
    public void addClassPV(int memberId, int classId) {
        addSubscription(mApiService.addClassPV(memberId, classId), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean pvNumBean) {
                mView.onClassPVSuccess(pvNumBean);
            }
        });
    }

    public void getCourseNameList(int classtype, int pagesize, int page, String name) {
        // The stored member id must parse as an int, or Integer.parseInt throws before the request
        // is built; search results arrive in onCourseCentreSuccess.
        String memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        addSubscription(mApiService.getCourseNameList(classtype, pagesize, page, name, Integer.parseInt(memberId)), new SubscriberCallBack<NewCourseBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(NewCourseBean newCourseBean ) {
                mView.onCourseCentreSuccess(newCourseBean);
            }
        });
    }
}
