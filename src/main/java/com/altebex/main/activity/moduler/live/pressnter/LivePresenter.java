/*
 * Runs a title search over live sessions for the current member and coid, one page per call, and
 * delivers AllLiveBean.BodyBean or an error code to IAllLiveview. It mirrors AllLivePresenter,
 * except that the caller supplies LiveTitle in place of null.
 */
package com.altebex.main.activity.moduler.live.pressnter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class LivePresenter extends BasePresenter<IAllLiveview> {
    public LivePresenter(IAllLiveview allLiveview) {
        super(allLiveview);
    }

    public void getLiveList(String LiveTitle,int PageNum) {
        // The third argument is fixed at 1, matching AllLivePresenter, and the trailing 10 is
        // fixed too; only LiveTitle and PageNum vary per call.
        addSubscription(mApiService.getLiveList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), 1,LiveTitle,PageNum, 10), new SubscriberCallBack<AllLiveBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                String tag = "" + code;
                mView.onError(code);
            }

            @Override
            protected void onSuccess(AllLiveBean.BodyBean allLiveBean) {
                String tag = "" + allLiveBean.getResult().size();
                mView.onSuccess(allLiveBean);
            }
        });
    }
}
