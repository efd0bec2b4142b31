/*
 * Requests one page of task records through the API service and hands the outcome straight to the
 * view: an error code to onError, the bean to onSuccess. The request is registered through
 * addSubscription from BasePresenter.
 */
package com.altebex.main.activity.moduler.document.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.Iview.IRecordView;
import com.altebex.main.activity.moduler.task.TaskInfoPartBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class RecordFragmentPresenter extends BasePresenter<IRecordView> {
    public RecordFragmentPresenter(IRecordView mview) {
        super(mview);
    }

    /**
     * One page of the task's completion record of the company's members.
     */
    public void getTaskInfoResult(int coid, int taskId, int pageIndex, int pageSize) {
        addSubscription(mApiService.getTaskInfoResult(coid, taskId, pageIndex, pageSize), new SubscriberCallBack<TaskInfoPartBean>() {
            @Override
            protected void onError(int code) {
                // Only the code reaches the view, and nothing is retried.
                mView.onError(code);
            }

            @Override
            protected void onSuccess(TaskInfoPartBean bean) {
                mView.onSuccess(bean);
            }
        });
    }
}
