/*
 * Fetches a page of a unit's score changes for an ICreditview, filtered by change type, and
 * reports either the failure code or the whole CreditBean to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.CreditBean;
import com.altebex.main.activity.moduler.mine.view.ICreditview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CreditPersernter extends BasePresenter<ICreditview> {
    public CreditPersernter(ICreditview view) {
        super(view);
    }

    /**
     * All four arguments pass to getUserScore in the same order without checks, so paging and
     * filtering depend on the caller's values.
     */
    public void getUserScore(int unitId,int changeTypeId,int page,int pageSize) {
        addSubscription(mApiService.getUserScore(unitId,changeTypeId,page,pageSize), new SubscriberCallBack<CreditBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(CreditBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
