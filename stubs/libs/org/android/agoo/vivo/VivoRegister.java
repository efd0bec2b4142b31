// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo, vendor SDK, not on a registry):
// there is no vendor push service, so registering the channel does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
