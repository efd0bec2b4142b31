/*
 * Keeps one static CallBack and sends it a fixed string on request.
 */
package com.altebex.main.activity.moduler.home.fragment;

public class CallBackUtils {

    /**
     * setCallBack must run before this.
     */
    public static void doCallBackMethod(){
        mCallBack.doSomeThing("这里CallBackUtils即将发送的数据。");
    }

    private static CallBack mCallBack;

    public static void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

}
