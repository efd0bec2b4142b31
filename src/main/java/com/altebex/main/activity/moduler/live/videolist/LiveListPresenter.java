/*
 * Presenter for the live-list views: it reads member and company ids from shared preferences,
 * calls the API service and sends results to the IAllLiveview it was built with. getLiveInfo feeds
 * LiveListActivity's paging and answers through onLiveSuccess or onError. getLiveList is a
 * cursor-style query keyed by lastId and answers through onSuccess, which LiveListActivity leaves
 * empty. Each request is registered with addSubscription from BasePresenter.
 */
package com.altebex.main.activity.moduler.live.videolist;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.modle.AllLiveBean;
import com.altebex.main.activity.moduler.live.view.IAllLiveview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class LiveListPresenter extends BasePresenter<IAllLiveview> {
    public LiveListPresenter(IAllLiveview mView) {
        super(mView);
    }



    public void getLiveInfo(int pageIndex){
        // Integer.parseInt throws NumberFormatException if a stored id is not numeric. The fixed
        // arguments are 4 and a count of 10, which the activity treats as the full-page size.
        addSubscription(mApiService.getLiveInfo(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),
                Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid()),
                4,
                pageIndex,
                10), new SubscriberCallBack<AllLiveBean.BodyBean>() {
            @Override
            protected void onSuccess(AllLiveBean.BodyBean bean) {
                mView.onLiveSuccess(bean);
            }

            @Override
            protected void onError(int i) {
                String abc=i+"";
                mView.onError(i);
            }
        });
    }
    /**
     * With isUp true the request drops lastId and asks for 20 items; otherwise it passes lastId
     * and asks for 10. Both branches send the same callbacks to the view.
     */
    public void getLiveList(String lastId,int type,boolean isUp){
        if(isUp){
            addSubscription(mApiService.getLiveList(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),
                    Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid()),
                    1,
                    null,
                    type,
                    20), new SubscriberCallBack<AllLiveBean.BodyBean>() {
                @Override
                protected void onSuccess(AllLiveBean.BodyBean bean) {
                    String abc=bean.getResult().size()+"";
                    mView.onSuccess(bean);
                }

                @Override
                protected void onError(int i) {
                    String abc=i+"";
                    mView.onError(i);
                }
            });
        }else {
            addSubscription(mApiService.getLiveList(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),
                    Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid()),
                    1,
                    lastId,
                    type,
                    10), new SubscriberCallBack<AllLiveBean.BodyBean>() {
                @Override
                protected void onSuccess(AllLiveBean.BodyBean bean) {
                    String abc=bean.getResult().size()+"";
                    mView.onSuccess(bean);
                }

                @Override
                protected void onError(int i) {
                    String abc=i+"";
                    mView.onError(i);
                }
            });
        }
    }
}
