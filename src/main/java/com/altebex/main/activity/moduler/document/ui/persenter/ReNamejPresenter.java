/*
 * Sends a rename of a folder or file and forwards the PVNumBean result, or the error code, to an
 * IReNameView. folderOrFileId, name and folderOrFile pass through in that order, with no member id
 * added.
 */
package com.altebex.main.activity.moduler.document.ui.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.IView.IReNameView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class ReNamejPresenter extends BasePresenter<IReNameView> {
    public ReNamejPresenter(IReNameView mview) {
        super(mview);
    }


//    重命名
    public void renameFolderOrFile(int folderOrFileId, String name,int folderOrFile) {
        // name goes out without validation; any check for empty or duplicate names happens outside
        // this class.
        addSubscription(mApiService.renameFolderOrFile(folderOrFileId,name,folderOrFile),new SubscriberCallBack<PVNumBean>() {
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
