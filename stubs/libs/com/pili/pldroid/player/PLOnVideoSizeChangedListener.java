package com.pili.pldroid.player;

// Stand-in for Qiniu PLDroidPlayer's PLOnVideoSizeChangedListener (vendor SDK, not on a registry): the video size callback.
public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
