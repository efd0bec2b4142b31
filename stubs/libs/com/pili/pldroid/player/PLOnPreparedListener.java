// Stand-in for Qiniu PLDroidPlayer's PLOnPreparedListener (vendor SDK, not on a registry): the prepared callback.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
