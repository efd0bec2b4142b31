/*
 * Requests pages of video list data for an IAllvideo view: the full list, a list filtered by type,
 * and a title search. Each method reads the member id and coid from
 * ExamAdminApplication.sharedPreferences and converts them with Integer.valueOf. It then asks
 * mApiService for the given page with a fixed size of 10 and registers the call with
 * addSubscription. Every reply goes to the view unchanged: success to onSuccess with the
 * VideoBean.BodyBean, and failure to onError with its code.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.videolive.IView.IAllvideo;
import com.altebex.main.activity.moduler.videolive.bean.VideoBean;
import com.altebex.main.activity.response.SubscriberCallBack;

public class AllVideoPresenter extends BasePresenter<IAllvideo> {
    //2.将view的引用传递过来
    public AllVideoPresenter(IAllvideo allvideo) {
        super(allvideo);
    }

    /**
     * page is passed through as it is. No paging state is kept here, so callers track which page
     * comes next.
     */
    public void getALlAudioList(int page){


        String memberIdd=ExamAdminApplication.sharedPreferences.readMemberId()+"";
        String coid=ExamAdminApplication.sharedPreferences.readCoid()+"";
        addSubscription(mApiService.getALlAudioList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()), page,10), new SubscriberCallBack<VideoBean.BodyBean>() {



            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(VideoBean.BodyBean bean) {
                String sds =bean.getResult().size()+"";
                //   成功的回调
                mView.onSuccess(bean);
            }
        });

    }

    //获取直播 or 点播列表list
    public void getAudioList(int type, int page){


        String memberIdd=ExamAdminApplication.sharedPreferences.readMemberId()+"";
        String coid=ExamAdminApplication.sharedPreferences.readCoid()+"";
        // type is passed on unchanged. PlayingVideofargment always sends 1 and pages up from 1, 10
        // rows at a time.
        addSubscription(mApiService.getAudioList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()),type, null,page,10), new SubscriberCallBack<VideoBean.BodyBean>() {



            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(VideoBean.BodyBean bean) {
                String sds =bean.getResult().size()+"";
                //   成功的回调
                mView.onSuccess(bean);
            }
        });

    }

    //搜索直播列表
    public void getSearchAudioList(String title,int page){


        String memberIdd=ExamAdminApplication.sharedPreferences.readMemberId()+"";
        String coid=ExamAdminApplication.sharedPreferences.readCoid()+"";
        // title goes into the request as given, with the same 10-row pages. Results reach the same
        // onSuccess as the other lists, so the view cannot tell them apart.
        addSubscription(mApiService.getSearchAudioList(Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()),Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()),title,page,10), new SubscriberCallBack<VideoBean.BodyBean>() {



            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(VideoBean.BodyBean bean) {
                String sds =bean.getResult().size()+"";
                //   成功的回调
                mView.onSuccess(bean);
            }
        });

    }

}
