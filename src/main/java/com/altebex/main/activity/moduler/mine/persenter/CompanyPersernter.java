/*
 * Serves an ICompanyview with two independent requests: getlist fetches company data for an update
 * time and code, and getMenuRole fetches menu data for a role id. Each request reports through its
 * own pair of view callbacks, so the view can tell which one failed or succeeded.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.CompanyBean;
import com.altebex.main.activity.moduler.mine.modle.MenuRoleabean;
import com.altebex.main.activity.moduler.mine.view.ICompanyview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CompanyPersernter extends BasePresenter<ICompanyview> {


    public CompanyPersernter(ICompanyview view) {
        super(view);
    }

    /**
     * updateTime and code go straight to getCompany; inside onError, the callback's int parameter
     * named code shadows this String code.
     */
    public void getlist(String updateTime,String code) {

        addSubscription(mApiService.getCompany(updateTime,code), new SubscriberCallBack<CompanyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(CompanyBean data) {
                mView.onSuccess(data);
            }
        });
    }
    /**
     * Failures and results go to onMenuRoleaError and onMenuRoleaSuccess, kept apart from the
     * getlist callbacks.
     */
    public void getMenuRole(String roleId) {

        addSubscription(mApiService.getMenuRole(roleId), new SubscriberCallBack<MenuRoleabean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onMenuRoleaError(code);
            }

            @Override
            protected void onSuccess(MenuRoleabean.BodyBean data) {
                mView.onMenuRoleaSuccess(data);
            }
        });
    }
}
