package com.altebex.main.activity.moduler.home.fragment;

public class CallBackUtils {

    /**
     * Requires setCallBack first; with none set this throws NullPointerException.
     */
    public static void doCallBackMethod(){
        String s = "这里CallBackUtils即将发送的数据。";
        mCallBack.doSomeThing(s);
    }

    private static CallBack mCallBack;

    public static void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

}
