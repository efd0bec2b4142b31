/*
 * Links the task detail comment view to the API. Each method starts one request through
 * addSubscription and sends the outcome to the view: an error code goes to onError, and a result
 * goes to that request's own success callback. The two requests are independent and may run in any
 * order.
 */
package com.altebex.main.activity.moduler.task;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.response.SubscriberCallBack;

public class TaskDetailCommentPresenter extends BasePresenter<ITaskDetailCommentView> {

    public TaskDetailCommentPresenter(ITaskDetailCommentView mView) {
        super(mView);
    }

    /**
     * Loads one page of feel entries; pagesize, pageindex and order are passed unchanged to the
     * API along with the task and item ids.
     */
    public void getFeelList(int type,int taskid, int tiid, int tsid, int pagesize, int pageindex, int order) {
        addSubscription(mApiService.getFeelList(taskid,tiid,tsid,pagesize,pageindex,order), new SubscriberCallBack<FeelListBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(FeelListBean feelinfolist) {
                mView.onFeelListSuccess(feelinfolist);
            }
        });
    }

    /**
     * Saves one feel entry; on success the view receives the returned TskResultIntBean through
     * onFeelSaveSuccess.
     */
    public void saveFeelInfo(int taskID,int TI_ID,int userId,int TS_Result,String feelInfo,int dm_Type) {
        addSubscription(mApiService.saveFeelInfo(taskID,TI_ID,userId,TS_Result,feelInfo,dm_Type), new SubscriberCallBack<TskResultIntBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(TskResultIntBean detail) {
                mView.onFeelSaveSuccess(detail);
            }
        });
    }
}
