// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu, vendor SDK, not on a registry):
// there is no vendor push service, so registering the channel does nothing.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
    }
}
