package com.altebex.main.activity.moduler.live.stream;

import android.hardware.Camera;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

/**
 * Camera options of the teacher's live push: front camera, medium 16:9 preview, continuous
 * auto focus, mirrored preview but unmirrored stream, and the streamer's built-in face beauty.
 */
public class CameraConfig {

    public boolean mFrontFacing = true;
    public CameraStreamingSetting.PREVIEW_SIZE_LEVEL mSizeLevel = CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM;
    public CameraStreamingSetting.PREVIEW_SIZE_RATIO mSizeRatio = CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9;
    public String mFocusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
    public boolean mContinuousAutoFocus = true;
    public boolean mPreviewMirror = true;
    public boolean mEncodingMirror = false;
    public boolean mIsCustomFaceBeauty = false;
}
