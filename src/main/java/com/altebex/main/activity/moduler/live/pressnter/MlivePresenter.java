/*
 * Searches by title within the list selected by the fixed value 2, the same one MallLivePresenter
 * loads, for the member and coid held in preferences. Before the request it logs both ids through
 * LogUtils under the tag LivePresenter. It then hands success or the error code to IAllLiveview.
 */
package com.altebex.main.activity.moduler.live.pressnter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class MlivePresenter extends BasePresenter<IAllLiveview> {
    public MlivePresenter(IAllLiveview allLiveview) {
        super(allLiveview);
    }

    public void getLiveList(String LiveTitle, int PageNum) {
        // The logged ids are read and converted separately from the ones sent below, so
        // preferences are read twice for each call.
        LogUtils.e("LivePresenter", "readMemberId==" + Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()));
        LogUtils.e("LivePresenter", "readCoid==" + Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()));

        addSubscription(mApiService.getLiveList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()), Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), 2, LiveTitle, PageNum, 10), new SubscriberCallBack<AllLiveBean.BodyBean>() {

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
