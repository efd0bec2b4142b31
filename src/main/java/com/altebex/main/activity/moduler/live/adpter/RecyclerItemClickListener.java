/*
 * Watches touches passing through a RecyclerView without taking them, and feeds them to a
 * GestureDetector. On a tap or a long press, it finds the row under the finger and passes that
 * view and its adapter position to the listener. The RecyclerView reference is taken from the
 * first intercepted touch, so nothing is reported before a touch arrives.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView with the row's view and adapter
 * position; the touches still reach the rows.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;
    /**
     * Set on every intercepted touch. It stays null until the listener has seen one.
     */
    private RecyclerView mRecyclerView;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = findChild(e);
                if (child != null && mListener != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) if the row is no longer
                    // tied to an adapter item, so listeners should check it.
                    mListener.onItemClick(child, mRecyclerView.getChildAdapterPosition(child));
                }
                // The detector's return value is not used in onInterceptTouchEvent, so this does
                // not affect whether the tap is consumed.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChild(e);
                if (child != null && mListener != null) {
                    mListener.onLongClick(child, mRecyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    /**
     * Returns null when no RecyclerView is known yet, or when the touch point is between or
     * outside the rows.
     */
    private View findChild(MotionEvent e) {
        return mRecyclerView == null ? null : mRecyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mRecyclerView = rv;
        mGestureDetector.onTouchEvent(e);
        // Returning false lets every touch go on to the rows and to scrolling, so the detector
        // only observes them.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
