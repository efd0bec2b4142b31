/*
 * Callbacks for two flows, SMS and login, each passing a body on success or an int code on
 * failure.
 */
package com.altebex.main.activity.moduler.log.view;

import com.altebex.main.activity.m.LoginBean;

public interface logview {

    void onlogsmsSuccess(LoginBean.BodyBean logBehavior);
    void onsmsError(int code);

    void onloginSuccess(LoginBean.BodyBean logBehavior);
    void onError(int code);
}
