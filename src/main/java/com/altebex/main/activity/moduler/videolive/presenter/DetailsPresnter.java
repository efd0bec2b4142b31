/*
 * Loads two kinds of paged chat data for an IDetails view. The two methods report through separate
 * callback pairs: onSuccess and onError for one, onSuccesstwo and onErrortwo for the other. A view
 * that issues both requests can therefore tell which reply is which.
 */
package com.altebex.main.activity.moduler.videolive.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.videolive.IView.IDetails;
import com.altebex.main.activity.moduler.videolive.bean.DetaileBean;
import com.altebex.main.activity.moduler.videolive.bean.DetaileBeantwo;
import com.altebex.main.activity.response.SubscriberCallBack;

public class DetailsPresnter  extends BasePresenter<IDetails> {
    //2.将view的引用传递过来
    public DetailsPresnter(IDetails details) {
        super(details);
    }
    /**
     * 聊天信息
     */
    public void getCommentMemList(String type,int page,int pageCount){


        // type, page and pageCount are forwarded as given, followed by a fixed 10.
        addSubscription(mApiService.getCommentMemList(type,page,pageCount,10), new SubscriberCallBack<DetaileBean.BodyBean>() {



            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onError(code);
            }

            @Override
            protected void onSuccess(DetaileBean.BodyBean bean) {
                //   成功的回调
                mView.onSuccess(bean);
            }
        });

    }
    /**
     * 视频中的聊天信息
     */
    public void getMsgMemList(String type,int page,int pageCount){


        // Uses the same argument pattern as getCommentMemList, but the reply is parsed as
        // DetaileBeantwo.BodyBean.
        addSubscription(mApiService.getMsgMemList(type,page,pageCount,10), new SubscriberCallBack<DetaileBeantwo.BodyBean>() {



            @Override
            protected void onError(int code) {
                String sds =code+"";
                //将错误的事件传递
                mView.onErrortwo(code);
            }

            @Override
            protected void onSuccess(DetaileBeantwo.BodyBean bean) {
                //   成功的回调
                mView.onSuccesstwo(bean);
            }
        });

    }
}
