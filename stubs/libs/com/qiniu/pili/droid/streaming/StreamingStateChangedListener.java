// Stand-in for Qiniu PLDroidMediaStreaming's StreamingStateChangedListener (vendor SDK, not on a registry).
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
