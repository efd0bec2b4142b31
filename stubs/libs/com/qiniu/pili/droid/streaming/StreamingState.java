// Stand-in for Qiniu PLDroidMediaStreaming's StreamingState (vendor SDK, not on a registry): the states a
// streaming session reports to its StreamingStateChangedListener.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    DISCONNECTED,
    OPEN_CAMERA_FAIL,
    CAMERA_SWITCHED,
    TORCH_INFO,
    INVALID_STREAMING_URL,
    UNAUTHORIZED_STREAMING_URL
}
