/*
 * Fetches a page of the ranking for an IRankView and forwards the error code or the whole RankBean
 * to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.altebex.main.activity.moduler.mine.view.IRankView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class RankingPersernter extends BasePresenter<IRankView> {


    public RankingPersernter(IRankView view) {
        super(view);
    }

    public void getSeniority(int page,int pageSize)
    {

        // The third getSeniority argument is always null here, so only page and pageSize vary
        // between calls.
        addSubscription(mApiService.getSeniority(page,pageSize,null), new SubscriberCallBack<RankBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(RankBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
