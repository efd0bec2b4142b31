/*
 * Loads a page of notices for an INotiveAllview, naming the company and member with values read
 * from the application's sharedPreferences, and relays the outcome to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.NoticeAllBean;
import com.altebex.main.activity.moduler.mine.view.INotiveAllview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class NoticeAllPersernter extends BasePresenter<INotiveAllview> {
    public NoticeAllPersernter(INotiveAllview view) {
        super(view);
    }

    public void getlist(int page, int pageSize) {
        // Both stored ids are read and converted with Integer.valueOf on each call, so they must
        // already hold integer values; page and pageSize pass through unchanged.
        addSubscription(mApiService.getAllNotice(Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()), page, pageSize), new SubscriberCallBack<NoticeAllBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(NoticeAllBean.BodyBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
