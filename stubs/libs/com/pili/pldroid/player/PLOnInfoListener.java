// Stand-in for Qiniu PLDroidPlayer's PLOnInfoListener (vendor SDK, not on a registry): the info callback (what 3 = first video frame rendered).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
