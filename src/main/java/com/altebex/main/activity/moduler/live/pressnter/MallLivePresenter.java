/*
 * Requests pages of live sessions for the stored member and coid and relays the outcome to
 * IAllLiveview through BasePresenter.addSubscription. It differs from AllLivePresenter only in the
 * fixed third argument, which is 2 instead of 1, so the two presenters fetch different lists from
 * the same getLiveList call.
 */
package com.altebex.main.activity.moduler.live.pressnter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class MallLivePresenter extends BasePresenter<IAllLiveview> {
    public MallLivePresenter(IAllLiveview allLiveview) {
        super(allLiveview);
    }

    public void getLiveList(int PageNum) {
        String tag = "" + ExamAdminApplication.sharedPreferences.readMemberId();
        String tagCoid = "" + ExamAdminApplication.sharedPreferences.readCoid();

        // No title filter is sent (null). The value 2 is shared with MlivePresenter, which adds a
        // title.
        addSubscription(mApiService.getLiveList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), 2, null,PageNum, 10), new SubscriberCallBack<AllLiveBean.BodyBean>() {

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
