package com.pili.pldroid.player;

// Stand-in for Qiniu PLDroidPlayer's PLOnErrorListener (vendor SDK, not on a registry): the error callback (true = handled).
public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
