// Stand-in for Qiniu PLDroidPlayer's PLOnErrorListener (vendor SDK, not on a registry): the error callback (true = handled).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
