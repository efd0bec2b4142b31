// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi, vendor SDK, not on a
// registry): there is no vendor push service, so registering the channel does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
