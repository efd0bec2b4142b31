/*
 * Loads a folder listing by file type and passes the FolderDocumentOneBean result, or the error
 * code, to an IOrderFileView. The stored member id is parsed from shared preferences and inserted
 * as the second argument, between parentId and studioId.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.document.ui.IView.IOrderFileView;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OrderTyprPresenter extends BasePresenter<IOrderFileView> {
    public OrderTyprPresenter(IOrderFileView mview) {
        super(mview);
    }

//文件类型排序
    public void getFolderListtype(int parentId,int studioId,int type) {
        // studioId and the member id are both ints, so the compiler would not catch the two being
        // swapped in this argument order.
        addSubscription(mApiService.getFolderListtype(parentId, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), studioId,type), new SubscriberCallBack<FolderDocumentOneBean>() {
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
