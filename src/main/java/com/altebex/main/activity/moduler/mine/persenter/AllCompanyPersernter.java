/*
 * Loads one page of companies for an IAllCompanyview: getlist hands the getAllCompany request to
 * addSubscription with a callback that passes either the error code or the page body back to the
 * view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.mine.view.IAllCompanyview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class AllCompanyPersernter extends BasePresenter<IAllCompanyview> {
    public AllCompanyPersernter(IAllCompanyview view) {
        super(view);
    }

    /**
     * page is forwarded unchanged to getAllCompany, and the view receives the outcome only through
     * its onSuccess or onError callback, never as a return value.
     */
    public void getlist(int page) {
        addSubscription(mApiService.getAllCompany(page), new SubscriberCallBack<AllCompBeantwo.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(AllCompBeantwo.BodyBean data) {
                int num = data.getResult().size();
                String shu = num + "";
                mView.onSuccess(data);
            }
        });
    }
}
