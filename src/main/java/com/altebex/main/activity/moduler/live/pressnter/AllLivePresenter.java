/*
 * Requests one page of live sessions for the signed-in member and coid read from
 * ExamAdminApplication.sharedPreferences. It passes the resulting AllLiveBean.BodyBean, or the
 * numeric error code, to the attached IAllLiveview. The request is registered through
 * addSubscription from BasePresenter, and the callback later reports back through mView.
 */
package com.altebex.main.activity.moduler.live.pressnter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class AllLivePresenter extends BasePresenter<IAllLiveview> {
    public AllLivePresenter(IAllLiveview allLiveview) {
        super(allLiveview);
    }

    public void getLiveList(int PageNum) {
        String tag = "" + ExamAdminApplication.sharedPreferences.readMemberId();
        String tagCoid = "" + ExamAdminApplication.sharedPreferences.readCoid();

        // Sends the member id and coid from preferences, then a fixed 1 where MallLivePresenter
        // passes 2, no title filter (null), the caller's PageNum and a fixed 10.
        addSubscription(mApiService.getLiveList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), 1, null,PageNum, 10), new SubscriberCallBack<AllLiveBean.BodyBean>() {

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
