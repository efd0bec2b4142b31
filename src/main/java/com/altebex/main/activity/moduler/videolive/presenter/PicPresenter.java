/*
 * Manages the still pictures taken from one video for an IPicView: loading a page of them, saving
 * a new order, and deleting some. Each call goes through mApiService and addSubscription. All
 * three send failures to the shared onError, while successes go to onSuccess, onSortSuccess and
 * onDelSuccess, so the view knows which action finished.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.videolive.IView.IPicView;
import com.altebex.main.activity.moduler.videolive.bean.PicBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class PicPresenter extends BasePresenter<IPicView>{

    //2.将view的引用传递过来
    public PicPresenter(IPicView iPicView) {
        super(iPicView);
    }

    /**
     * 获取某个视频的全部截取图片
     */
    public void getALlAudioList(String audioId , int pageIndex , int pageSize){


        String memberIdd=ExamAdminApplication.sharedPreferences.readMemberId()+"";
        String coid=ExamAdminApplication.sharedPreferences.readCoid()+"";
        // audioId, pageIndex and pageSize are sent as given, and the PicBean reply reaches the
        // view unchanged.
        addSubscription(mApiService.getAudioAllPic(audioId  , pageIndex , pageSize), new SubscriberCallBack<PicBean>() {

            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PicBean bean) {
                String sds =bean.getResult().size()+"";
                //   成功的回调
                mView.onSuccess(bean);
            }
        });

    }

    /**
     * 图片排序
     */
    public void sortPic(String photoIds , String sortorder){
        // photoIds and sortorder are sent as given, with no checking here. A successful reply goes
        // to onSortSuccess rather than onSuccess.
        addSubscription(mApiService.sortPic(photoIds  , sortorder), new SubscriberCallBack<PVNumBean>() {

            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean bean) {
                //   成功的回调
                mView.onSortSuccess(bean);
            }
        });
    }

    /**
     * 删除某个视频截取图片
     */
    public void delPic(String photoIds ){
        // Deletion takes the same kind of photoIds string as sortPic, and success is reported
        // through onDelSuccess.
        addSubscription(mApiService.delPic(photoIds  ), new SubscriberCallBack<PVNumBean>() {

            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean bean) {
                //   成功的回调
                mView.onDelSuccess(bean);
            }
        });
    }
}
