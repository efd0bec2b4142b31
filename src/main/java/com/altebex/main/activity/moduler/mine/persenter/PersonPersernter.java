/*
 * Loads one page of employees for an IAlPersonview through getAllEmployee and hands the error code
 * or the employee BodyBean to the view.
 */
package com.altebex.main.activity.moduler.mine.persenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.mine.modle.PersonBean;
import com.altebex.main.activity.moduler.mine.view.IAlPersonview;
import com.altebex.main.activity.response.SubscriberCallBack;

public class PersonPersernter extends BasePresenter<IAlPersonview> {
    public PersonPersernter(IAlPersonview view) {
        super(view);
    }

    /**
     * Only the page number is supplied; results reach the view solely through its onSuccess and
     * onError callbacks.
     */
    public void getlist(int page) {
        addSubscription(mApiService.getAllEmployee(page), new SubscriberCallBack<PersonBean.BodyBean>() {
            @Override
            protected void onError(int code) {
                mView.onError(code);
            }

            @Override
            protected void onSuccess(PersonBean.BodyBean data) {
                mView.onSuccess(data);
            }
        });
    }
}
