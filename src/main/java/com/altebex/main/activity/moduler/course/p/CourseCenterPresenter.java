/*
 * Presenter for a course list view. Each public method builds one request through the inherited
 * mApiService, registers it with addSubscription, and forwards the callback's error code or parsed
 * body to the matching ICourseCenter method. Three of the four methods read the stored member id
 * and send it with the request. Those three all report results through onCourseSuccess, so the
 * view cannot tell from the callback which query produced a given NewCourseBean.
 */
package com.altebex.main.activity.moduler.course.p;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.lister.ICourseCenter;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CourseCenterPresenter extends BasePresenter<ICourseCenter>{
    public CourseCenterPresenter(ICourseCenter view) {
        super(view);
    }

    public void addClassPV(int classId, int classType) {
        addSubscription(mApiService.addClassPV(classId, classType), new SubscriberCallBack<PVNumBean>() {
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

    public void getCourseList(int type, int classType, int page, int sort) {
        // The member id is kept as a String. Integer.parseInt throws NumberFormatException if it
        // is null or not a decimal integer, and then no request is issued.
        String memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        addSubscription(mApiService.getNewCourseList(type,Integer.parseInt(memberId), classType, page, sort), new SubscriberCallBack<NewCourseBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(NewCourseBean newCourseBean ) {
                mView.onCourseSuccess(newCourseBean);
            }
        });
    }

    public void getCourseNameList(int classType, int pagesize, int page, String name) {
        String memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        // Arguments are reordered for the service call: the name goes before the member id, which
        // is appended last.
        addSubscription(mApiService.getCourseNameList(classType, pagesize, page, name, Integer.parseInt(memberId)), new SubscriberCallBack<NewCourseBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(NewCourseBean newCourseBean ) {
                mView.onCourseSuccess(newCourseBean);
            }
        });
    }

    public void getCourseNameListtypeId( int typeId,int classType, int pagesize, int page) {
        String memberId = ExamAdminApplication.sharedPreferences.readMemberId();
        // Follows the same pattern as getCourseNameList but filters by typeId instead of a name;
        // typeId is sent first and the member id last.
        addSubscription(mApiService.getCourseNameListtypeId(typeId,classType, pagesize, page,Integer.parseInt(memberId)), new SubscriberCallBack<NewCourseBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(NewCourseBean newCourseBean ) {
                mView.onCourseSuccess(newCourseBean);
            }
        });
    }
}
