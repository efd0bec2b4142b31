/*
 * Sends the requests for the task info screen. getTaskInfo loads a TaskBean for a user and task,
 * and readStatus reports a member's read of one item. Both go through addSubscription and send
 * error codes to the view's onError. Each delivers its result to its own view callback, so the
 * view can tell the two responses apart.
 */
package com.altebex.main.activity.moduler.task;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class TaskInfoPresenter extends BasePresenter<ITaskInfoView> {
    public TaskInfoPresenter(ITaskInfoView mView) {
        super(mView);
    }

    public void getTaskInfo(int uid,int taskid) {
        addSubscription(mApiService.getTaskInfo(uid,taskid), new SubscriberCallBack<TaskBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(TaskBean taskBean) {
                mView.onSuccess(taskBean);
            }
        });
    }

    /**
     * The response arrives as a PVNumBean through onreadSuccess, not onSuccess, so it never
     * reaches the TaskBean handler.
     */
    public void readStatus(int taskId,int itemId,int memberId,int dm_Type) {
        addSubscription(mApiService.readStatus(taskId,itemId,memberId,dm_Type), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean courseInfo) {
                mView.onreadSuccess(courseInfo);
            }
        });
    }
}
