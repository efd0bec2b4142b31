/*
 * Requests the dictionary entries under a given parent id and forwards the result to the Iindystry
 * view: the parsed ChooseBena on success, or the integer error code on failure. The call is
 * registered through BasePresenter's addSubscription, which also supplies mApiService and mView.
 */
package com.altebex.main.activity.moduler.log.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.log.modle.ChooseBena;
import com.altebex.main.activity.moduler.log.view.Iindystry;
import com.altebex.main.activity.response.SubscriberCallBack;

public class ChooseIndystryPresenter extends BasePresenter<Iindystry> {


    public ChooseIndystryPresenter(Iindystry view) {
        super(view);
    }

    public void getIndystry(String DictionaryParentID) {

        // The parent id is passed to getdiction unchanged and is not checked here.
        addSubscription(mApiService.getdiction(DictionaryParentID), new SubscriberCallBack<ChooseBena>() {

            @Override
            protected void onError(int code) {
                String data="";
                data+=code;
                mView.onError(code);
            }

            @Override
            protected void onSuccess(ChooseBena chooseBena) {

                String data=""+chooseBena;
                mView.onSuccess(chooseBena);

            }
        });

    }
}
