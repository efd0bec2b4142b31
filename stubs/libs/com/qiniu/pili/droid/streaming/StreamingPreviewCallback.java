// Stand-in for Qiniu PLDroidMediaStreaming's StreamingPreviewCallback (vendor SDK, not on a registry): the hook
// for processing preview frames.
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
