/*
 * Fetches pages of member lists for an ICommentStateView through one endpoint, getFeelMemberList.
 * Both methods turn sid into an int with Integer.parseInt, so a non-numeric sid throws
 * NumberFormatException before any request is made. Both report to the same onSuccess and onError.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.videolive.IView.ICommentStateView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class CommmentStatePresenter extends BasePresenter<ICommentStateView> {

    //2.将view的引用传递过来
    public CommmentStatePresenter(ICommentStateView iMainView) {
        super(iMainView);
    }

    /**
     * 获取点赞列表
     */
    public void getCommentMemList(String sid, boolean status ,int pageIndex, int pageSize, String key){

        // The second argument is fixed at 2 here and at 3 in getLIveFeelMemberList; that constant
        // is the only difference between the two requests.
        addSubscription(mApiService.getFeelMemberList(Integer.parseInt(sid),2 , status ,key ,pageIndex, pageSize), new SubscriberCallBack<WatchBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(WatchBean.BodyBean feelListBean) {
                //   成功的回调
                mView.onSuccess(feelListBean);
            }
        });

    }

    /**
     * 获取点赞列表
     */
    public void getLIveFeelMemberList(String sid, boolean status , String key ,int pageIndex, int pageSize){

        // This method takes key before the page arguments, unlike getCommentMemList, but forwards
        // them to the request in the same order.
        addSubscription(mApiService.getFeelMemberList(Integer.parseInt(sid),3 , status ,key ,pageIndex, pageSize), new SubscriberCallBack<WatchBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(WatchBean.BodyBean feelListBean) {
                //   成功的回调
                mView.onSuccess(feelListBean);
            }
        });

    }
}
