/*
 * Sends a delete request for folders or files and reports the outcome to an IDeleteFileView. The
 * API observable and a SubscriberCallBack are handed to the inherited addSubscription. onError
 * forwards the numeric code and onSuccess forwards the PVNumBean to the view.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDeleteFileView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class DeletePresenter extends BasePresenter<IDeleteFileView> {
    public DeletePresenter(IDeleteFileView mview) {
        super(mview);
    }


//    删除
    public void deleteFlodersOrFiles(String foldersIds, int type) {
        // foldersIds is passed through as one untouched string; no splitting or parsing happens
        // here.
        addSubscription(mApiService.deleteFlodersOrFiles(foldersIds,type), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean detailsBean) {
                mView.onSuccess(detailsBean);
            }
        });
    }
}
