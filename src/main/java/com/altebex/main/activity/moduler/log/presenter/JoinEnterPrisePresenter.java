/*
 * Drives a two-request sign-up. sendSmsCode asks for a message code for a phone number, and signUp
 * submits the mobile number, real name, company and that code. Successes go to ongetSuccess and
 * onRegisterSuccess respectively. Failures from both requests go to the same onError, so that
 * callback alone does not show which request failed. This class does not enforce any order between
 * the two calls.
 */
package com.altebex.main.activity.moduler.log.presenter;

import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.log.modle.SignUpBean;
import com.altebex.main.activity.moduler.log.view.IJoinEnterPriseView;
import com.altebex.main.activity.response.SubscriberCallBack;

public class JoinEnterPrisePresenter extends BasePresenter<IJoinEnterPriseView> {


    public JoinEnterPrisePresenter(IJoinEnterPriseView view) {

        super(view);
    }

    public void sendSmsCode(String phone) {
        // The reply is parsed as an IntResultBean, even though the callback parameter is named
        // signUpBean.
        addSubscription(mApiService.sendSmsCode(phone), new SubscriberCallBack<IntResultBean>() {
            @Override
            protected void onError(int code) {

                mView.onError(code);
                String data = "";
                data += code;
            }

            @Override
            protected void onSuccess(IntResultBean signUpBean) {


                mView.ongetSuccess(signUpBean);
                String data = "";
                data += signUpBean;

            }
        });
    }

    public void signUp(String moblie, String realName, String company, String msgCode) {
        // The arguments are passed to the API in this order with no validation, so any empty or
        // null value reaches the request as given.
        addSubscription(mApiService.signUp(moblie, realName, company, msgCode), new SubscriberCallBack<SignUpBean>() {
            @Override
            protected void onError(int code) {

                mView.onError(code);
                String data = "";
                data += code;
            }

            @Override
            protected void onSuccess(SignUpBean signUpBean) {


                mView.onRegisterSuccess(signUpBean);
                String data = "";
                data += signUpBean;

            }
        });
    }
}
