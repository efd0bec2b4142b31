/*
 * Requests the read-status person list for a file id and a status value, and forwards the
 * ReadBean, or the error code, to an IReadStateView.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.data.ReadBean;
import com.altebex.main.activity.moduler.document.ui.IView.IReadStateView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class ReadStatePresenter extends BasePresenter<IReadStateView> {
    public ReadStatePresenter(IReadStateView mview) {
        super(mview);
    }


    public void getReadFilePerson(int fleId, int status) {
        // fleId and status are sent as given; this call does not read the stored member id.
        addSubscription(mApiService.getReadFilePerson(fleId, status), new SubscriberCallBack<ReadBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(ReadBean detailsBean) {
                mView.onSuccess(detailsBean);
            }
        });
    }
}
