/*
 * Watches for a horizontal fling on any view it is set on as touch listener and hands it to left()
 * or right(), whose result becomes the touch result. All motion goes through one GestureDetector
 * built over this same object.
 */
package com.altebex.main.activity.moduler.live.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener that turns a horizontal fling into left() (finger moved left) or right()
 * (finger moved right). Subclasses override them; the defaults do nothing and return false.
 */
public abstract class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    private int minDistance;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
        // The shortest horizontal travel that counts as a swipe is four times the system touch
        // slop, in px.
        minDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // onTouch returns this value for ACTION_DOWN, and a touch listener that returns false
        // there gets none of the later events, so no fling would ever reach onFling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // Horizontal travel must beat vertical travel and the limit: with a slop of 8 (limit 32),
        // dx -200 and dy 50 gives left(), while dx 20 fails.
        if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > minDistance) {
            return dx < 0 ? left() : right();
        }
        return false;
    }

    public boolean left() {
        return false;
    }

    public boolean right() {
        return false;
    }
}
