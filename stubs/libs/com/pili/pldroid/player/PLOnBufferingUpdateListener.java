package com.pili.pldroid.player;

// Stand-in for Qiniu PLDroidPlayer's PLOnBufferingUpdateListener (vendor SDK, not on a registry): the buffering progress callback.
public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
