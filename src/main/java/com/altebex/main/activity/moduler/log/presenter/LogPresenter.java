/*
 * Offers two login paths, by SMS code and by password, and both deliver a LoginBean.BodyBean to
 * the logview. Each call builds a device token from a fixed prefix and a new random UUID without
 * hyphens, placed between the phone's first three and last four characters, then MD5-hashed.
 * Because the UUID is fresh on every call, the token differs on each login attempt. SMS failures
 * go to onsmsError and password failures go to onError.
 */
package com.altebex.main.activity.moduler.log.presenter;

import com.altebex.main.activity.Utils.MD5;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.m.LoginBean;
import com.altebex.main.activity.moduler.log.view.logview;
import com.altebex.main.activity.response.SubscriberCallBack;

import java.util.HashMap;
import java.util.UUID;

public class LogPresenter extends BasePresenter<logview> {


    public LogPresenter(logview view) {
        super(view);
    }

    public void loginBySMS(String phone, String Msgcode) {


        String device = "yxkeji5.0";
        UUID uuid = UUID.randomUUID();
        // A UUID string has 36 characters. Removing its four hyphens leaves 32 hex characters.
        String uid = uuid.toString().replace("-", "");
        String deviceid = device + uid;
        // The phone needs at least four characters for the tail and three for the head, or
        // substring throws StringIndexOutOfBoundsException. For example, "12345678901" gives head
        // "123" and tail "8901", so the hashed input is "123" + deviceid + "8901".
        String Tail = phone.substring(phone.length() - 4, phone.length());
        String head = phone.substring(0, 3);
        String md5_Token = head + deviceid + Tail;
        String Mynewdevicetoken = MD5.md5(md5_Token);
        String msgcode = "" + Msgcode;
        String mydivicetoken = "" + Mynewdevicetoken;
        // The fixed platform string "Android" is sent as the third argument and the hashed token
        // as the fourth. The raw Msgcode goes unchanged as the second.
        addSubscription(mApiService.loginBySMS(phone, Msgcode, "Android", Mynewdevicetoken), new SubscriberCallBack<LoginBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                mView.onsmsError(code);
                String data = "";
                data += code;
            }

            @Override
            protected void onSuccess(LoginBean.BodyBean loginBean) {
                mView.onlogsmsSuccess(loginBean);
                String data = "";
                data += loginBean;

            }
        });
    }

    public void postLogin(String phone, String password) {


        String keyone = phone + "==password" + password;

        String devices1 = "yxkeji5.0";
        UUID uuid2 = UUID.randomUUID();
        String uid2 = uuid2.toString().replace("-", "");
        String deviceid2 = devices1 + uid2;
        String Tail2 = phone.substring(phone.length() - 4, phone.length());
        String head2 = phone.substring(0, 3);

        String md5_Token2 = head2 + deviceid2 + Tail2;


        String devicetoken = MD5.md5(md5_Token2);
        String deviceidran = "Android";
        // The request map uses the literal "Android" as deviceId rather than the generated device
        // id, which is only used inside the hash. The password is passed as given.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("phone", phone);
        parms.put("pwd", password);
        parms.put("deviceId", deviceidran);
        parms.put("deviceToken", devicetoken);


        addSubscription(mApiService.postLogin(parms), new SubscriberCallBack<LoginBean.BodyBean>() {

            @Override
            protected void onError(int code) {
                // Password-login failures use onError, unlike loginBySMS, which reports through
                // onsmsError.
                mView.onError(code);
                String data = "";
                data += code;
            }

            @Override
            protected void onSuccess(LoginBean.BodyBean loginBean) {


                mView.onloginSuccess(loginBean);
                String data = "";
                data += loginBean;

            }
        });
    }
}
