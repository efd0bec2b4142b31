// Stand-in for Qiniu PLDroidPlayer's PLOnSeekCompleteListener (vendor SDK, not on a registry): the seek completion callback.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
