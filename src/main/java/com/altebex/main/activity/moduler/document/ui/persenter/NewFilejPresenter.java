/*
 * Asks the API to create a folder and reports the PVNumBean result, or the error code, to an
 * InewFilesDetails view. All four arguments pass through in their given order. Unlike the listing
 * presenters, this class does not read the stored member id.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.InewFilesDetails;
import com.altebex.main.activity.response.SubscriberCallBack;

public class NewFilejPresenter extends BasePresenter<InewFilesDetails> {
    public NewFilejPresenter(InewFilesDetails mview) {
        super(mview);
    }


    public void craeteFolder( int folderType,int filePId,String filePName,int courseId) {
        // filePName is not checked for being empty or null before it is sent.
        addSubscription(mApiService.craeteFolder(folderType, filePId, filePName, courseId), new SubscriberCallBack<PVNumBean>() {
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
