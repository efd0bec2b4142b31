/*
 * Fetches one page of study history for an ILishiview and passes the error code or the history
 * BodyBean to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.LiShiBean;
import com.altebex.main.activity.moduler.mine.view.ILishiview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class LiShiPersernter extends BasePresenter<ILishiview> {
    public LiShiPersernter(ILishiview view) {
        super(view);
    }

    /**
     * Only the page number is sent; to load more, call again with another page number.
     */
    public void getlist(int page) {
        addSubscription(mApiService.getmyStudyHistory(page), new SubscriberCallBack<LiShiBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(LiShiBean.BodyBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
