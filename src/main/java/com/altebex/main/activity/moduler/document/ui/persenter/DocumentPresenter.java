/*
 * Drives a document list screen: it loads folder contents, moves, deletes and marks items read.
 * Each action goes through the inherited mApiService and addSubscription, and the results are
 * routed to IDocumentsView. Both listing calls share onError and onSuccess with a
 * FolderDocumentOneBean, while move, delete and read report through their own success callbacks.
 * Delete also has its own error callback, so the view can tell a failed delete apart from other
 * failures. Both listing methods read the current member id from
 * ExamAdminApplication.sharedPreferences on every call.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IDocumentsView;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class DocumentPresenter extends BasePresenter<IDocumentsView> {
    public DocumentPresenter(IDocumentsView mview) {
        super(mview);
    }


    public void getFolderList(int memberId, int foldersId) {
        // Both the memberId argument and the stored member id are sent. If the stored value is not
        // a decimal integer, Integer.parseInt throws NumberFormatException before any request is
        // made and no callback runs.
        addSubscription(mApiService.getFolderList(memberId,Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), foldersId), new SubscriberCallBack<FolderDocumentOneBean>() {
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


    public void getFolderListorder(int memberId, int foldersId, int type,Integer orderType) {
        // A 0 is turned into null, so an orderType of 0 is sent as null while 2 is sent as 2.
        if (orderType==0){
           orderType=null;
        }
        addSubscription(mApiService.getFolderListorder(memberId,Integer.parseInt( ExamAdminApplication.sharedPreferences.readMemberId()), foldersId,type,orderType), new SubscriberCallBack<FolderDocumentOneBean>() {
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




    public void moveFoldersOrFiles(String foldersIds,int patremt, int type) {
        addSubscription(mApiService.moveFoldersOrFiles(foldersIds,patremt, type), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean detailsBean) {

                // Reports through onMoveSuccess rather than onSuccess, which keeps this PVNumBean
                // apart from the FolderDocumentOneBean that onSuccess receives.
                mView.onMoveSuccess(detailsBean);
            }
        });
    }


    public void deleteFlodersOrFiles(String foldersIds, int type) {
        addSubscription(mApiService.deleteFlodersOrFiles(foldersIds,type), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onDeleteError(code);
            }

            @Override
            protected void onSuccess(PVNumBean detailsBean) {
                mView.onDelSuccess(detailsBean);
            }
        });
    }

    /**
     * Unlike the listing calls, memberId here comes only from the caller; the stored id is not
     * read.
     */
    public void readStatus(int fileId, int memberId, int folderId, int type) {
        addSubscription(mApiService.readStatus(fileId,memberId, folderId, type), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean detailsBean) {

                mView.onreadSuccess(detailsBean);
            }
        });
    }
}
