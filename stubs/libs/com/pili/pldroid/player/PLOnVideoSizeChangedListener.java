// Stand-in for Qiniu PLDroidPlayer's PLOnVideoSizeChangedListener (vendor SDK, not on a registry): the video size callback.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
