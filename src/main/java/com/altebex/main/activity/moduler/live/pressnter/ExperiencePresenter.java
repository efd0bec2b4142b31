/*
 * Fetches a page of the feel list and routes the outcome to an IvideoCom view: onFeelListSuccess
 * receives the FeelListBean on success, and onError receives the numeric code on failure. The
 * request runs through BasePresenter.addSubscription.
 */
package com.altebex.main.activity.moduler.live.pressnter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.videolive.IView.IvideoCom;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class ExperiencePresenter extends BasePresenter<IvideoCom> {
    public ExperiencePresenter(IvideoCom experienceview) {
        super(experienceview);
    }

    public void getFeelList(int coidKey,int typeIdKey,int idKey,int highClassIdKey,
                            int courseIdKey,int pageNo,int  pageSize) {
        // Arguments go through unchanged in the order typeIdKey, idKey, highClassIdKey,
        // courseIdKey, pageNo, pageSize.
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
}
