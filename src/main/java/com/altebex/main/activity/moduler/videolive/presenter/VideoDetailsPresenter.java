/*
 * Backs a video detail screen through an IvideoDetails view. It loads a video's details for the
 * stored member id, a page of feel-list entries, and a read-status reply for a video. Each method
 * sends one request through mApiService and addSubscription. All errors go to the shared onError,
 * while each kind of success has its own view callback.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoDetails;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class VideoDetailsPresenter  extends BasePresenter<IvideoDetails> {

    //2.将view的引用传递过来
    public VideoDetailsPresenter(IvideoDetails iMainView) {
        super(iMainView);
    }

    /**
     * 获取视频详情，number 原样传回给回调
     */
    public void getAudioMessage(int audioId   , int number){

        String memberId = "" + Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()) ;
        // The member id is read from ExamAdminApplication.sharedPreferences at call time, so a
        // changed stored id affects the next request.
        addSubscription(mApiService.getAudioMessage(audioId  , Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId())), new SubscriberCallBack<VideoDetailsBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                //将错误的事件传递
                mView.onError(code);
            }

            // number is captured by this callback and handed to onSuccess with the reply. A caller
            // that issues several requests can use it to match each reply to its request.
            @Override
            protected void onSuccess(VideoDetailsBean.BodyBean videoDetailsBean) {
                //   成功的回调
                mView.onSuccess(videoDetailsBean, number);
            }
        });

    }


    // pageType 不参与请求
    public void getFeelList(int pageType, int sourceType, int mid, int memberId, int num, int pageSize, int liveId) {
        // Sends the same request as VideoComPresenter.getFeelList, but replies to this presenter's
        // IvideoDetails view.
        addSubscription(mApiService.getFeelList(sourceType, mid, memberId, num, pageSize, liveId), new SubscriberCallBack<FeelListBean>() {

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

    /**
     * @param liId 视频ID
     */
    public void readLiveStatus(int liId, int coId) {
        // liId and coId are sent as given, and the PVNumBean reply goes to
        // onSuccessReadLiveStatus.
        addSubscription(mApiService.readLiveStatus(liId, coId), new SubscriberCallBack<PVNumBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PVNumBean pvNumBean) {
                //   成功的回调
                mView.onSuccessReadLiveStatus(pvNumBean);
            }
        });
    }
}
