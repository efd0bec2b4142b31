// Stand-in for Umeng push's IUmengCallback (vendor SDK, not on a registry): the result of
// PushAgent.enable / disable.
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String errCode, String errDesc);
}
