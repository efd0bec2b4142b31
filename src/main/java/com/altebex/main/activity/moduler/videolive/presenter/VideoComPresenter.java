/*
 * Requests a page of feel-list data for an IvideoCom view. It passes the FeelListBean to
 * onFeelListSuccess, or the error code to onError.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoCom;
import com.altebex.main.activity.response.SubscriberCallBack;

public class VideoComPresenter extends BasePresenter<IvideoCom> {

    //2.将view的引用传递过来
    public VideoComPresenter(IvideoCom iMainView) {
        super(iMainView);
    }

    // pageType 不参与请求
    public void getFeelList( int pageType, int  sourceType , int mid, int memberId , int num , int pageSize  , int liveId	   ){
        // sourceType, mid, memberId, num, pageSize and liveId are forwarded in their declared
        // order. All are ints, so callers that swap two of them still compile but send the wrong
        // values.
        addSubscription(mApiService.getFeelList( sourceType  , mid, memberId  , num, pageSize,  liveId ), new SubscriberCallBack<FeelListBean>() {

            @Override
            protected void onError(int code) {
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(FeelListBean feelListBean) {
                //   成功的回调
                mView.onFeelListSuccess(feelListBean);
            }
        });

    }
}
