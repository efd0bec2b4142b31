/*
 * Drives the live detail screen behind an ILiveExplainview with three independent requests, each
 * registered through addSubscription: the feel list, the live details for the current member, and
 * a pv report. Each success goes to its own view callback. The first two report failures through
 * onError, while the pv report fails through onErrorlist, so the view can tell which request
 * failed. No call order is enforced between them.
 */
package com.altebex.main.activity.moduler.live.pressnter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.view.ILiveExplainview;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class LiveExplainPresenter extends BasePresenter<ILiveExplainview> {
    public LiveExplainPresenter(ILiveExplainview liveExplainview) {
        super(liveExplainview);
    }
    public void getFeelList(int coidKey,int typeIdKey,int idKey,int highClassIdKey,
                            int courseIdKey,int pageNo,int pageSize) {
        // Same pass-through as ExperiencePresenter.getFeelList; only the view type differs.
        addSubscription(mApiService.getFeelList(typeIdKey,idKey,highClassIdKey,courseIdKey,pageNo,pageSize ), new SubscriberCallBack<FeelListBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(FeelListBean mVideoBean) {
                mView.onFeelListSuccess(mVideoBean);
            }
        });
    }
    public void getLiveMessage(int liveId) {
        // The member id is read from ExamAdminApplication.sharedPreferences at call time, so the
        // details reflect whoever is signed in when the request starts.
        addSubscription(mApiService.getLiveMessage(liveId,Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId())), new SubscriberCallBack<LiveExplainBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(LiveExplainBean.BodyBean bean) {
                mView.onSuccess(bean);
            }
        });
    }

    /**
     * 直播上报pv
     * @param liveId
     */
    public void readLiveStatus(int liveId,int liveResultId) {
        // liveId and liveResultId are forwarded unchanged, and no member id is sent with this
        // report.
        addSubscription(mApiService.readLiveStatus(liveId,liveResultId), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onErrorlist(code);
            }

            @Override
            protected void onSuccess(PVNumBean bean) {
                mView.onSuccessReadLiveStatus(bean);
            }
        });
    }
}
