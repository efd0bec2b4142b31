// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei, vendor SDK, not on a
// registry): there is no vendor push service, so registering the channel does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
