package com.umeng.socialize;

// Stand-in for Umeng share's PlatformConfig (vendor SDK, not on a registry): the WeChat app
// credentials the share SDK is configured with.
public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
