// Stand-in for the Aliyun player SDK's AliPlayerFactory (vendor SDK, not on a registry).
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInAliPlayer();
    }
}
