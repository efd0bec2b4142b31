package com.altebex.main.activity.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Camera preview surface of the push-streaming screens (handed to MediaStreamingManager). Taps and
 * pinches on it reach the Listener: a single tap with its event, a pinch as a zoom value from 0 (no
 * zoom) to 1 (the camera's largest zoom).
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {

        boolean onSingleTapUp(MotionEvent e);

        boolean onZoomValueChanged(float factor);
    }

    private Listener mListener;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    // Zoom reached by the pinches so far, kept between 0 and 1.
    private float mZoom = 0f;

    public CameraPreviewFrameView(Context context) {
        super(context);
        initialize(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener != null && mListener.onSingleTapUp(e);
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Spreading the fingers zooms in, pinching them together zooms out.
                mZoom = Math.max(0f, Math.min(1f, mZoom + detector.getScaleFactor() - 1f));
                return mListener != null && mListener.onZoomValueChanged(mZoom);
            }
        });
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        // The view's own click and long-click handling still runs.
        return super.onTouchEvent(event) || mListener != null;
    }
}
