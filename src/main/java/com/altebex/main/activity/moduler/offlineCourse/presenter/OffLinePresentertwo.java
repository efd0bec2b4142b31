/*
 * Loads filtered, paged lists for an IOffLineViewtwo: offline courses through getAllOffLineList
 * and survey tasks through getSurveyTaskList. Both methods take the same date range, paging
 * values, search key and order status and pass them on in the same order, followed by a fixed 10.
 * Their results come back as different body types and go to separate view callbacks
 * (onSuccess/onError versus onSuccesstasklist/onErrortasklist). This lets one view run both lists
 * and keep their results apart.
 */
package com.altebex.main.activity.moduler.offlineCourse.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.offlineCourse.Iview.IOffLineViewtwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.OffLinesBeanTwo;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskListBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OffLinePresentertwo extends BasePresenter<IOffLineViewtwo> {
    public OffLinePresentertwo(IOffLineViewtwo mView) {
        super(mView);
    }


    public void getAllOffLineList(String startdate, String enddate, int currentPage, int pageSize, String key, int orderStatus) {
        // The caller's pageSize and the fixed 10 are both sent. This method does not reconcile
        // them, so the API method decides what each one controls.
        addSubscription(mApiService.getAllOffLineList(startdate, enddate, currentPage, pageSize, key, orderStatus, 10), new SubscriberCallBack<OffLinesBeanTwo.BodyBean>() {
            @Override
            protected void onError(int appException) {
                mView.onError(appException);
            }

            @Override
            protected void onSuccess(OffLinesBeanTwo.BodyBean requestBean) {
                mView.onSuccess(requestBean);
            }
        });

    }

    public void getSurveyTaskList(String startdate, String enddate, int currentPage, int pageSize, String key, int orderStatus) {
        addSubscription(mApiService.getSurveyTaskList(startdate, enddate, currentPage, pageSize, key, orderStatus, 10), new SubscriberCallBack<TaskListBean.BodyBean>() {
            @Override
            protected void onError(int appException) {
                // The error code reaches the view unchanged, the same as in getAllOffLineList.
                mView.onErrortasklist(appException);
            }

            @Override
            protected void onSuccess(TaskListBean.BodyBean requestBean) {
                mView.onSuccesstasklist(requestBean);
            }
        });

    }
}
