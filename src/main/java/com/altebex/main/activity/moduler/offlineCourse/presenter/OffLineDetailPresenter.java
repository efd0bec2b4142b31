/*
 * Runs the requests behind the offline-course and survey-task detail screens and sends each result
 * to the IOffLineDetails view that was given at construction. Every method has the same shape: it
 * builds a call through mApiService and registers it with addSubscription along with a
 * SubscriberCallBack. That callback sends a failure to the view's onError method for that request
 * and a success to the matching onSuccess method, passing only the response body. The six requests
 * do not depend on each other and may be called in any order. Every paged list request fixes the
 * page size at 10.
 */
package com.altebex.main.activity.moduler.offlineCourse.presenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineDetails;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineDetailBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLineRecordBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskDetailsBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskLookBean;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLineDetailPresenter extends BasePresenter<IOffLineDetails> {
    public OffLineDetailPresenter(IOffLineDetails mView) {
        super(mView);
    }


    /**
     * 获取详情
     *
     * @param lineId
     */
    public void getOffLineInfo(int lineId) {
        // The member id is read from ExamAdminApplication's shared preferences when the call is
        // made, not taken as a parameter, so the detail is fetched for whichever member is stored
        // at that moment.
        addSubscription(mApiService.getOffLineInfo(lineId, ExamAdminApplication.sharedPreferences.readMemberId()), new SubscriberCallBack<OffLineDetailBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                // appException is the int code that SubscriberCallBack delivers. It is passed on
                // unchanged, so the view decides how to show the error.
                mView.onErrorOffLineDetail(appException);
            }

            @Override
            protected void onSuccess(OffLineDetailBean.BodyBean bodyBean) {
                mView.onSuccessOffLineDetail(bodyBean);
            }
        });
    }

    /**
     * 获取浏览列表
     *
     * @param page
     */
    public void getOffLineLookList(int lineId, String offLineName, int page) {
        // The trailing 10 is the page size. The caller picks only the page number, so any paging
        // logic in the view must step through results in pages of 10.
        addSubscription(mApiService.getOffLineLookList(lineId, offLineName, page, 10), new SubscriberCallBack<OffLineRecordBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                mView.onErrorLineRecordBean(appException);
            }

            @Override
            protected void onSuccess(OffLineRecordBean.BodyBean bodyBean) {
                mView.onSuccessLineRecordBean(bodyBean);
            }
        });
    }


    /**
     * 获取评论列表
     *
     * @param page
     */
    public void getOffLineRemarkList(int lineId, int page) {
        // The offline-course remarks requested here and the survey-task remarks from
        // getSurveyTaskRemarkList use the same TaskRemarkBean body type. They report to different
        // view callbacks, so the view can tell which list a result belongs to.
        addSubscription(mApiService.getOffLineRemarkList(lineId, page, 10), new SubscriberCallBack<TaskRemarkBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                mView.onErrorLineRemarkList(appException);
            }

            @Override
            protected void onSuccess(TaskRemarkBean.BodyBean bodyBean) {
                mView.onSuccessLineRemarkList(bodyBean);
            }
        });
    }




    /**
     * 调查详情
     * @param traineeId
     * @param examId
     */
    public void getSurveyTaskInfo(String traineeId, int examId) {
        // Unlike the list requests, this call sends no page or page size, and the trainee id is a
        // String while the other ids are ints. The response is a single TaskDetailsBean body.
        addSubscription(mApiService.getSurveyTaskInfo(traineeId,examId), new SubscriberCallBack<TaskDetailsBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                mView.onErrorTaskdetailse(appException);
            }

            @Override
            protected void onSuccess(TaskDetailsBean.BodyBean bodyBean) {
                mView.onSuccessTaskdetailse(bodyBean);
            }
        });
    }

    /**
     *问卷结果浏览列表
     * @param page
     */
    public void getSurveyTaskLookList(int lineId, String offLineName, int page) {
        // Uses the same paging pattern and fixed size of 10 as getOffLineLookList, but calls the
        // survey endpoint and reports through the TaskLook callbacks.
        addSubscription(mApiService.getSurveyTaskLookList(lineId, offLineName, page, 10), new SubscriberCallBack<TaskLookBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                mView.onErrorTaskLookList(appException);
            }

            @Override
            protected void onSuccess(TaskLookBean.BodyBean bodyBean) {
                mView.onSuccessTaskLookList(bodyBean);
            }
        });
    }
    /**
     * 获取任务评论列表
     * @param page
     */

    public void getSurveyTaskRemarkList(int lineId, int page) {
        // Uses the same page size of 10 and the same body type as getOffLineRemarkList, but routes
        // its result to the TaskRemark callbacks.
        addSubscription(mApiService.getSurveyTaskRemarkList(lineId, page, 10), new SubscriberCallBack<TaskRemarkBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                mView.onErrorTaskRemarkList(appException);
            }

            @Override
            protected void onSuccess(TaskRemarkBean.BodyBean bodyBean) {
                mView.onSuccessTaskRemarkList(bodyBean);
            }
        });
    }
}
