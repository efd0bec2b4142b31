package com.pili.pldroid.player;

// Stand-in for Qiniu PLDroidPlayer's PLOnCompletionListener (vendor SDK, not on a registry): the completion callback.
public interface PLOnCompletionListener {
    void onCompletion();
}
