package com.umeng.message;

// Stand-in for Umeng push's IUmengCallback (vendor SDK, not on a registry): the result of
// PushAgent.enable / disable.
public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
