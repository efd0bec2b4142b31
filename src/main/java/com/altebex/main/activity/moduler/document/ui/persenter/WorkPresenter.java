/*
 * Fetches one work item by workType, woId and memberId, and forwards the WorkBean with its
 * ResultBean tree, or the error code, to an IWorkView.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.ui.IView.IWorkView;
import com.altebex.main.activity.moduler.document.ui.model.WorkBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class WorkPresenter extends BasePresenter<IWorkView> {
    public WorkPresenter(IWorkView mview) {
        super(mview);
    }


    public void getWork(int workType, int woId, int memberId) {
        // All three ids come from the caller, and no member id is read from shared preferences.
        // The WorkBean is handed on without checking for a null result.
        addSubscription(mApiService.getWork(workType,woId,memberId), new SubscriberCallBack<WorkBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(WorkBean detailsBean) {
                mView.onSuccess(detailsBean);
            }
        });
    }
}
