/*
 * Fetches one page of the current member's task list and hands it to an IallTaskView. The member
 * id comes from MainActivity's static field and the company id from the app's shared preferences,
 * and both are turned into strings. Success and failure reach the view through the subscription
 * helper inherited from BasePresenter.
 */
package com.altebex.main.activity.moduler.home.presenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.model.AllTaskBean;
import com.altebex.main.activity.moduler.home.view.IallTaskView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class AllTaskPresenter extends BasePresenter<IallTaskView> {
    public AllTaskPresenter(IallTaskView mView) {
        super(mView);
    }

    public void getAllTask(int page, int rows) {
        String time = "" + MainActivity.memberId;
        String co = "" + ExamAdminApplication.sharedPreferences.readCoid();
        // Both ids are read when the call is made, so a change to MainActivity.memberId or the
        // stored coid only affects later requests.
        addSubscription(mApiService.getAllTask("" + MainActivity.memberId, "" + ExamAdminApplication.sharedPreferences.readCoid(), page, rows), new SubscriberCallBack<AllTaskBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError();
            }

            @Override
            protected void onSuccess(AllTaskBean.BodyBean groupBean) {
                mView.onLiveSuccess(groupBean);

                LogUtils.e("AllTaskPresenter", "" + groupBean.getResult().size());
            }
        });
    }
}
