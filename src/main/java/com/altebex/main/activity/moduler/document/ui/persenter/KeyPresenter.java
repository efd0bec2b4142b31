/*
 * Runs a keyword search and hands the FolderDocumentOneBean result, or the error code, to an
 * IKeyFileView. searchType, key and courseId go through unchanged, followed by the member id
 * parsed from shared preferences.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.ui.IView.IKeyFileView;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class KeyPresenter extends BasePresenter<IKeyFileView> {
    public KeyPresenter(IKeyFileView mview) {
        super(mview);
    }


    public void getFolderListkey(int searchType, String key,int courseId) {
        // key is not trimmed or checked here, so an empty or null key is sent exactly as given.
        addSubscription(mApiService.getFolderListkey(searchType, key, courseId,Integer.parseInt( ExamAdminApplication.sharedPreferences.readMemberId())), new SubscriberCallBack<FolderDocumentOneBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(FolderDocumentOneBean detailsBean) {
                mView.onSuccess(detailsBean);
            }
        });
    }
}
