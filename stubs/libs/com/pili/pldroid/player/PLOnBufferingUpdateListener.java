// Stand-in for Qiniu PLDroidPlayer's PLOnBufferingUpdateListener (vendor SDK, not on a registry): the buffering progress callback.
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
