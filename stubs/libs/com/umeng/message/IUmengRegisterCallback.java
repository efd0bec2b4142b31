// Stand-in for Umeng push's IUmengRegisterCallback (vendor SDK, not on a registry): the result of
// PushAgent.register, with the device token on success.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
