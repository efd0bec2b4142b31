// Stand-in for Qiniu PLDroidPlayer's PLOnCompletionListener (vendor SDK, not on a registry): the completion callback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
