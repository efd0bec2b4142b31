/*
 * Every touch goes through onTouchEvent into one GestureDetector, whose listener passes taps,
 * double taps and drags on to the single VideoGestureListener, if one is set. Two fields carry
 * state across the events of one gesture, mScrollMode and mHasFF_REW. onDown resets them, the
 * first onScroll picks the mode, and ACTION_UP or ACTION_CANCEL in onTouchEvent ends the gesture
 * and resets them again. Because onTouchEvent always returns true, the layout keeps receiving the
 * rest of each gesture it starts.
 */
package com.altebex.main.activity.moduler.course.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Player area that turns touches into player gestures for its VideoGestureListener: a tap, a
 * double tap, a horizontal drag (seek, ended by onEndFF_REW when the finger lifts) and a
 * vertical drag, on the left half for brightness and on the right half for volume. The kind of
 * drag is fixed by its first move.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    /**
     * Drag modes held in mScrollMode; NONE means no drag has been classified yet in the current
     * gesture.
     */
    private static final int NONE = 0, VOLUME = 1, BRIGHTNESS = 2, FF_REW = 3;

    /**
     * Receiver of every gesture; while it is null, events are still consumed but nothing is
     * reported.
     */
    private VideoGestureListener mVideoGestureListener;
    private GestureDetector mGestureDetector;
    /**
     * Set by the first onScroll of a gesture and kept until up or cancel, so a seek that drifts
     * vertically stays a seek.
     */
    private int mScrollMode = NONE;
    /**
     * True once at least one FF_REW scroll was reported; it decides whether onEndFF_REW fires when
     * the finger lifts, so a tap or a vertical drag never ends a seek.
     */
    private boolean mHasFF_REW;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The detector keeps its own state across events, so it is created once for the view and
        // fed every event.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Reset at the start of each touch so a new drag is classified afresh, even if an
                // earlier gesture ended without an up or cancel reaching this view.
                mHasFF_REW = false;
                mScrollMode = NONE;
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onDown(e);
                }
                // Returning true here is what makes GestureDetector go on to deliver the scroll
                // and tap callbacks for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Without the start event the left or right half can't be judged, so the move is
                // dropped.
                if (e1 == null || mVideoGestureListener == null) {
                    return true;
                }
                if (mScrollMode == NONE) {
                    // Ties go to seeking: a first move of 5 by 5 px picks FF_REW. Otherwise the
                    // side comes from where the finger went down, not where it is now: on a 1080
                    // px wide view, a down at x 300 is under 540 and picks BRIGHTNESS, while a
                    // down at 800 picks VOLUME.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        mScrollMode = FF_REW;
                    } else if (e1.getX() < getWidth() / 2f) {
                        mScrollMode = BRIGHTNESS;
                    } else {
                        mScrollMode = VOLUME;
                    }
                }
                switch (mScrollMode) {
                    case FF_REW:
                        mHasFF_REW = true;
                        // distanceX and distanceY are the detector's step since the previous
                        // scroll event, previous minus current position, so a drag to the right
                        // gives a negative distanceX.
                        mVideoGestureListener.onFF_REWGesture(e1, e2, distanceX, distanceY);
                        break;
                    case BRIGHTNESS:
                        mVideoGestureListener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                        break;
                    case VOLUME:
                        mVideoGestureListener.onVolumeGesture(e1, e2, distanceX, distanceY);
                        break;
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mVideoGestureListener != null) {
                    mVideoGestureListener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed first, so the last scroll of a drag is reported before onEndFF_REW
        // on ACTION_UP.
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // CANCEL is handled like UP, so a seek cut short by a parent taking the touch still gets
        // its end callback and the state is cleared.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mHasFF_REW && mVideoGestureListener != null) {
                mVideoGestureListener.onEndFF_REW(event);
            }
            mHasFF_REW = false;
            mScrollMode = NONE;
        }
        return true;
    }

    public void setVideoGestureListener(VideoGestureListener videoGestureListener) {
        mVideoGestureListener = videoGestureListener;
    }

    /**
     * The three drag callbacks get the start event e1, the current event e2 and the step since the
     * previous move.
     */
    public interface VideoGestureListener {
        void onDown(MotionEvent e);

        void onEndFF_REW(MotionEvent e);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);
    }
}
