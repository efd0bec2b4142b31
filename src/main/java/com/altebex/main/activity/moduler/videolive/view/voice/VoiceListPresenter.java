/*
 * Turns list requests from the audio list screen into API calls and forwards each result to the
 * IAllvideo view. getAudioList picks one of two endpoints by the isAll flag, and
 * getSearchAudioList queries by name. All three requests use the stored member id and coid and a
 * page size of 10. Subscriptions are registered through addSubscription from BasePresenter, and
 * each callback hands its code or body straight to mView.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class VoiceListPresenter extends BasePresenter<IAllvideo> {

    public VoiceListPresenter(IAllvideo goodClassView) {
        super(goodClassView);
    }

    /**
     * With isAll true, index is ignored and the all-audio endpoint is called. Otherwise index is
     * passed as the third request argument, followed by null, the page and the size.
     */
    public void getAudioList(int index, int pageIndex,boolean isAll) {
        if (isAll) {
            // Integer.parseInt throws NumberFormatException before any request is made if the
            // stored member id or coid is not a plain integer.
            addSubscription(mApiService.getALlAudioList(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),
                    Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid()),
                    pageIndex, 10), new SubscriberCallBack<VideoBean.BodyBean>() {
                @Override
                protected void onError(int code) {
                    // Errors and successes are relayed unchanged; the view keeps the paging state.
                    mView.onError(code);
                }

                @Override
                protected void onSuccess(VideoBean.BodyBean BodyBean) {
                    mView.onSuccess(BodyBean);
                }
            });
        }else {
            addSubscription(mApiService.getAudioList(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),
                    Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid()), index,
                    null, pageIndex, 10), new SubscriberCallBack<VideoBean.BodyBean>() {
                @Override
                protected void onError(int code) {
                    String codeText = code + "";
                    mView.onError(code);
                }

                @Override
                protected void onSuccess(VideoBean.BodyBean BodyBean) {
                    mView.onSuccess(BodyBean);
                }
            });
        }

    }

    /**
     * Same pattern for a search by name, requesting page pageIndex with 10 items per page.
     */
    public  void  getSearchAudioList(String name, int pageIndex){
        String memberId = ExamAdminApplication.sharedPreferences.readMemberId()+ "";
        String coid = ExamAdminApplication.sharedPreferences.readCoid()+ "";
        addSubscription(mApiService.getSearchAudioList(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.parseInt(ExamAdminApplication.sharedPreferences.readCoid()),name,
                pageIndex,10), new SubscriberCallBack<VideoBean.BodyBean>(){
            @Override
            protected void onError(int code) {
                String codeText = code + "";
                mView.onError(code);
            }

            @Override
            protected void onSuccess(VideoBean.BodyBean BodyBean) {
                String size = BodyBean.getResult().size() + "";
                mView.onSuccess(BodyBean);
            }
        });
    }
}
