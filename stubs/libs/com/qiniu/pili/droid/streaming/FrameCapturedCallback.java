// Stand-in for Qiniu PLDroidMediaStreaming's FrameCapturedCallback (vendor SDK, not on a registry).
package com.qiniu.pili.droid.streaming;

import android.graphics.Bitmap;

public interface FrameCapturedCallback {
    void onFrameCaptured(Bitmap bitmap);
}
