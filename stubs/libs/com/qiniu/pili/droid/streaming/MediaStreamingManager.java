// Stand-in for Qiniu PLDroidMediaStreaming's MediaStreamingManager (vendor SDK, not on a
// registry). No camera is opened and nothing is sent: the session reports its states to the
// StreamingStateChangedListener on the main looper as the real one would (resume: PREPARING then
// READY; startStreaming: CONNECTING then STREAMING; stop/pause: SHUTDOWN; switchCamera:
// CAMERA_SWITCHED). Streaming needs a prepared session with a publish URL.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MediaStreamingManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private SurfaceTextureCallback surfaceTextureCallback;
    private boolean prepared;
    private boolean ready;
    private boolean streaming;
    private boolean muted;
    private boolean pictureStreaming;
    private boolean torchOn;
    private boolean previewMirror;
    private boolean encodingMirror;
    private boolean autoRefreshOverlay;
    private int pictureStreamingResourceId;
    private int zoom;
    private CameraStreamingSetting.VIDEO_FILTER_TYPE videoFilterType;
    private CameraStreamingSetting.CAMERA_FACING_ID cameraFacing;

    public MediaStreamingManager(Context context, View aspectFrameLayout, GLSurfaceView preview, AVCodecType codecType) {
        this.context = context;
        this.codecType = codecType;
    }

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
        this(context, null, preview, codecType);
    }

    /**
     * The watermark is ignored, and the result is true whatever the settings are, unlike the SDK,
     * which can fail to set up the camera or encoder.
     */
    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone,
                           WatermarkSetting watermark, StreamingProfile profile) {
        this.cameraSetting = camera;
        this.microphoneSetting = microphone;
        this.profile = profile;
        prepared = true;
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        surfaceTextureCallback = callback;
    }

    private void report(final StreamingState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(state, null);
                }
            }
        });
    }

    public boolean resume() {
        if (!prepared) {
            return false;
        }
        if (!ready) {
            ready = true;
            report(StreamingState.PREPARING);
            report(StreamingState.READY);
        }
        return true;
    }

    public void pause() {
        if (streaming) {
            streaming = false;
        }
        if (ready) {
            ready = false;
            report(StreamingState.SHUTDOWN);
        }
    }

    public void destroy() {
        streaming = false;
        ready = false;
        prepared = false;
        stateListener = null;
        sessionListener = null;
        surfaceTextureCallback = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean startStreaming() {
        if (!ready || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.CONNECTING);
            report(StreamingState.STREAMING);
        }
        return true;
    }

    public boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        if (!ready) {
            return false;
        }
        cameraFacing = facingId;
        report(StreamingState.CAMERA_SWITCHED);
        return true;
    }

    /**
     * This stub only records the torch flag and lights nothing, unlike the SDK, which switches the
     * camera flash.
     */
    public boolean turnLightOn() {
        torchOn = ready;
        return ready;
    }

    public boolean turnLightOff() {
        torchOn = false;
        return ready;
    }

    /**
     * The callback gets a blank ARGB_8888 bitmap of the requested size when the session is ready,
     * and null otherwise, instead of the SDK's captured camera frame.
     */
    public void captureFrame(final int width, final int height, final FrameCapturedCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFrameCaptured(ready ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null);
            }
        });
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
        return true;
    }

    public boolean setEncodingMirror(boolean mirror) {
        encodingMirror = mirror;
        return true;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        videoFilterType = type;
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
        if (cameraSetting != null) {
            cameraSetting.setFaceBeautySetting(setting);
        }
    }

    public void updateEncodingType(AVCodecType type) {
        codecType = type;
    }

    public boolean togglePictureStreaming() {
        pictureStreaming = !pictureStreaming;
        return true;
    }

    public void setPictureStreamingResourceId(int resId) {
        pictureStreamingResourceId = resId;
    }

    public void setAutoRefreshOverlay(boolean autoRefresh) {
        autoRefreshOverlay = autoRefresh;
    }

    /**
     * This stub always returns false and removes nothing.
     */
    public boolean removeOverlay(View view) {
        return false;
    }

    /** The stand-in camera has no zoom. */
    public boolean isZoomSupported() {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public void setZoomValue(int value) {
        zoom = value;
    }

    /**
     * An empty body, unlike the SDK, which focuses the camera at the tapped point.
     */
    public void doSingleTapUp(int x, int y) {
    }

    public void notifyActivityOrientationChanged() {
    }
}
