/*
 * Drives an IOrganization view through two requests scoped to the company id held in
 * sharedPreferences: getdeptList loads department data for a deptId, and getDeptMember loads a
 * page of members for one department. Each request reports to its own callbacks, onError and
 * onSuccess for departments, onErrorPer and onSuccessPer for members, so the view can tell the two
 * results apart.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.CompBean;
import com.altebex.main.activity.moduler.mine.modle.PerBean;
import com.altebex.main.activity.moduler.mine.view.IOrganization;
import com.altebex.main.activity.response.SubscriberCallBack;

public class OrganizationPersernter extends BasePresenter<IOrganization> {
    public OrganizationPersernter(IOrganization view) {
        super(view);
    }

    /**
     * deptId is a String here but an int in getDeptMember; the company id is passed as read,
     * without the Integer conversion used in the other presenters.
     */
    public void getdeptList(String deptId) {

        addSubscription(mApiService.getdeptList(ExamAdminApplication.sharedPreferences.readCoid(), deptId), new SubscriberCallBack<CompBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(CompBean.BodyBean data) {
                mView.onSuccess(data);
            }
        });
    }

    public void getDeptMember(int deptId, int page, int pageSize) {
        addSubscription(mApiService.getDeptMember(ExamAdminApplication.sharedPreferences.readCoid(),deptId, page, pageSize,null), new SubscriberCallBack<PerBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                mView.onErrorPer(code);
            }

            @Override
            protected void onSuccess(PerBean.BodyBean bean) {
                mView.onSuccessPer(bean);
            }
        });
    }

}
