/*
 * Sends requests for a video's details, its comment list, its question comment list and its feel
 * list through the inherited API service, registering each one with addSubscription, and passes
 * the outcome to the Ivideodiscuss view. Each public method starts one independent request, and
 * its result arrives later through the SubscriberCallBack's onSuccess or onError. The two comment
 * requests share the view's onError but report success to different view methods, so the view can
 * tell which list arrived.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.Ivideodiscuss;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.bean.VideodiscussBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class VideodiscussPresenter extends BasePresenter<Ivideodiscuss> {
    public VideodiscussPresenter(Ivideodiscuss mView) {
        super(mView);
    }

    public void getAudioMessage(int audioid) {
        // The member id is read as a string from shared preferences and parsed with
        // Integer.valueOf, which throws NumberFormatException before any request is sent if the
        // stored value is null or not a number.
        addSubscription(mApiService.getAudioMessage(audioid,Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId())), new SubscriberCallBack<VideoDetailsBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                String cs = code + "";
                // Detail failures have their own view callback, separate from the error path used
                // by the list requests.
                mView.VideoDetailsonError(code);
            }

            @Override
            protected void onSuccess(VideoDetailsBean.BodyBean result) {
                mView.VideoDetailsonSuccess(result);
            }
        });
    }

    public void getlist(String courseId, int audioid) {
        addSubscription(mApiService.selectCommentList(courseId, audioid, 10), new SubscriberCallBack<VideodiscussBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                String cs = code + "";
                mView.onError(code);
            }

            @Override
            protected void onSuccess(VideodiscussBean.BodyBean result) {
                mView.onSuccess(result);
            }
        });
    }

    public void getlistquest(String courseId, int audioid) {
        // Built like getlist but sent through selectCommentListquest with an extra argument 1;
        // success goes to onSuccessquest instead of onSuccess.
        addSubscription(mApiService.selectCommentListquest(courseId, 1, audioid, 10), new SubscriberCallBack<VideodiscussBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                String cs = code + "";
                mView.onError(code);
            }

            @Override
            protected void onSuccess(VideodiscussBean.BodyBean result) {
                mView.onSuccessquest(result);
            }
        });
    }

    public void getFeelList(int taskId, int courseId, int audioId, int pages,
                            int rows, int OptionstaskId, int contentType) {

        addSubscription(mApiService.getFeelList(courseId, audioId,
                pages, rows, OptionstaskId, contentType), new SubscriberCallBack<FeelListBean>() {
            @Override
            protected void onError(int code) {
                // Feel list errors reach the same onError as both comment lists, so the view
                // cannot tell the failing request from the callback alone.
                mView.onError(code);
            }

            @Override
            protected void onSuccess(FeelListBean result) {
                mView.onFeelListSuccess(result);
            }
        });
    }
}
