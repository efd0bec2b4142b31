package com.pili.pldroid.player;

// Stand-in for Qiniu PLDroidPlayer's PLOnSeekCompleteListener (vendor SDK, not on a registry): the seek completion callback.
public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
