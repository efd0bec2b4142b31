// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo, vendor SDK, not on a registry):
// there is no vendor push service, so registering the channel does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
