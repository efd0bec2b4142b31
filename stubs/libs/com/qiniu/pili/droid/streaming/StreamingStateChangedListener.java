package com.qiniu.pili.droid.streaming;

// Stand-in for Qiniu PLDroidMediaStreaming's StreamingStateChangedListener (vendor SDK, not on a registry).
public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
