package com.pili.pldroid.player;

// Stand-in for Qiniu PLDroidPlayer's PLOnPreparedListener (vendor SDK, not on a registry): the prepared callback.
public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
