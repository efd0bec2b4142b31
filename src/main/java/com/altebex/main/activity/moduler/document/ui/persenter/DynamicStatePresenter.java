/*
 * Requests the status history of a file and passes the resulting DynamicStateBean, or the error
 * code, to an IDyStateView. On each call the stored member id is read from shared preferences,
 * parsed, and placed after fId, courseId and type.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.data.DynamicStateBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDyStateView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class DynamicStatePresenter extends BasePresenter<IDyStateView> {
    public DynamicStatePresenter(IDyStateView mview) {
        super(mview);
    }


//    文件动态
    public void getFileStatusHistroy(int fId, int courseId,int type) {
        // If the stored member id is not a decimal integer, parseInt throws before the request is
        // built, so neither callback runs.
        addSubscription(mApiService.getFileStatusHistroy(fId, courseId,type, Integer.parseInt( ExamAdminApplication.sharedPreferences.readMemberId())), new SubscriberCallBack<DynamicStateBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(DynamicStateBean detailsBean) {
                mView.onSuccess(detailsBean);
            }
        });
    }
}
