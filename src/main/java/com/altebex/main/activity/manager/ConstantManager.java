package com.altebex.main.activity.manager;

/**
 * App-wide keys of outside services.
 */
public class ConstantManager {

    /**
     * The WeChat open-platform app id (createWXAPI / registerApp); a placeholder like the other
     * service keys of the app.
     */
    public static final String WECHAT = "YOUR_WECHAT_APP_ID";
}
