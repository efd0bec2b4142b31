/*
 * Starts the Umeng SDK with the application, registers this device for Umeng push, and sets the
 * WeChat platform credentials. It then creates a WeChat API object and keeps it in a static field
 * for other code to use.
 */
package com.altebex.main.activity.tasks;

import com.altebex.main.activity.manager.ConstantManager;
import com.smartzheng.launcherstarter.task.Task;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

public class InitUmentTask extends Task {
    /**
     * Stays null until run() executes, so code reading it through the class must run after this
     * task.
     */
    public static IWXAPI wxapi;
    @Override
    public void run() {
        UMConfigure.init(mApplication, "YOUR_UMENG_APP_KEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(mApplication);

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                String msg = "注册成功：deviceToken：-------->  " + deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
                String msg = "注册失败：-------->  " + "s:" + s + ",s1:" + s1;

            }
        });


        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        // The same ConstantManager.WECHAT value both creates the API object and registers the app
        // with WeChat.
        wxapi = WXAPIFactory.createWXAPI(mApplication, ConstantManager.WECHAT);
        wxapi.registerApp(ConstantManager.WECHAT);

    }
}
