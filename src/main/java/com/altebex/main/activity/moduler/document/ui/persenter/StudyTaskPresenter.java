/*
 * Loads a study task list and forwards the TaskLBean, or the error code, to an IStudyTaskView,
 * using the inherited mApiService and addSubscription.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.ui.IView.IStudyTaskView;
import com.altebex.main.activity.moduler.document.ui.model.TaskLBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class StudyTaskPresenter extends BasePresenter<IStudyTaskView> {
    public StudyTaskPresenter(IStudyTaskView mview) {
        super(mview);
    }

//   学习任务列表
    public void getStudyTask(   int memberid, int csId, int status,
                                int pageSize, int pageNum, int tplId) {
        // memberid comes from the caller rather than from shared preferences, so a stale or zero
        // id is sent as given.
        addSubscription(mApiService.getStudyTask(memberid,csId,status,pageSize), new SubscriberCallBack<TaskLBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(TaskLBean detailsBean) {
                mView.onSuccess(detailsBean);
            }
        });
    }
}
