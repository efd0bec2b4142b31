/*
 * Draws a square ring centred in the content area, then a 100-degree arc over it starting at
 * startAngle. startAnim turns startAngle from 0 to 360 once per second, repeating without end, and
 * redraws at each step. stopAnim cancels that animator and puts the arc back at 0 degrees.
 * Detaching from the window calls stopAnim, so no animator keeps running after it.
 */
package com.altebex.main.activity.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Loading ring: a faint full circle with a short arc turning round it between startAnim and
 * stopAnim.
 */
public class LVCircularRing extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Angle where the arc starts, in degrees; 0 is at three o'clock and angles grow clockwise.
     */
    private float startAngle = 0f;
    private ValueAnimator animator;

    public LVCircularRing(Context context) {
        this(context, null);
    }

    public LVCircularRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVCircularRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp stroke in pixels, shared by both paints.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        // An alpha of 60 out of 255 keeps the track faint.
        ringPaint.setColor(Color.argb(60, 150, 150, 150));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        // Round caps apply to the arc's ends only.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#3F9BFF"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringPaint.getStrokeWidth() / 2f;
        // Side of the largest square that fits the content. For example, content of 100×60 gives a
        // side of 60, centred with 20px on either side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Inset by half the stroke so the stroke stays inside the square.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, startAngle, 100, false, arcPaint);
    }

    public void startAnim() {
        // Any running animator is stopped first, so repeated calls keep only one.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f).setDuration(1000);
        // Linear timing keeps the speed steady, with no slowdown at each turn.
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            // The arc returns to 0 degrees once stopped.
            startAngle = 0f;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}
