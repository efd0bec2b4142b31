// Stand-in for Umeng share's PlatformConfig (vendor SDK, not on a registry): the WeChat app
// credentials the share SDK is configured with.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
