/*
 * Loads the help list for an Ihelpview in one request with no paging, forwarding an error code or
 * the received HelpBean to the view's matching callback.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.HelpBean;
import com.altebex.main.activity.moduler.mine.view.Ihelpview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class HelpPersernter extends BasePresenter<Ihelpview> {
    public HelpPersernter(Ihelpview view) {
        super(view);
    }

    /**
     * Takes no arguments; each call builds a new getHelplist request and subscribes to it.
     */
    public void getlist() {

        addSubscription(mApiService.getHelplist(), new SubscriberCallBack<HelpBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(HelpBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
