/*
 * onDraw reads only the fields, and every setter changes one field and calls invalidate() so the
 * view repaints with it. Through setMax and setProgress, progress stays within 0..max: setProgress
 * clamps the new value, and setMax cuts the current progress down to a smaller max.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress: a grey ring, an arc over it for progress/max in the progress colour, and the
 * percentage in the middle (text size in px; 0 hides the text). Progress is kept within 0..max.
 */
public class RoundProgressBar extends View {

    /**
     * One Paint is reused for the ring, the arc and the text; onDraw sets style, width and colour
     * before each part because the previous part leaves them changed.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.parseColor("#E5E5E5");
    private int cricleProgressColor = Color.parseColor("#2B8BFF");
    private int textColor = Color.parseColor("#999999");
    private float textSize = 30;
    /**
     * Ring thickness, 3 dp in pixels, e.g. 9 px at density 3.
     */
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        roundWidth = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centreX = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        // Half the stroke is taken off the radius so the ring's outer edge stays inside the view:
        // a 100 x 80 px view with a 9 px ring gets radius 40 - 4.5 = 35.5.
        float radius = Math.min(centreX, centreY) - roundWidth / 2;
        // Nothing is drawn when the ring doesn't fit, for example while width and height are still
        // 0.
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(centreX, centreY, radius, paint);

        paint.setColor(cricleProgressColor);
        oval.set(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        // Guards the division; the sweep starts at -90 degrees (12 o'clock) and runs clockwise, so
        // progress 25 of 100 sweeps 90 degrees.
        if (max > 0) {
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }

        if (textSize > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            // Truncated, not rounded: progress 2 of 3 shows 66%.
            int percent = max > 0 ? (int) (100f * progress / max) : 0;
            String text = percent + "%";
            float textWidth = paint.measureText(text);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Centred by the measured width and by moving the baseline half of ascent plus
            // descent; ascent is negative, so this moves it down.
            canvas.drawText(text, centreX - textWidth / 2, centreY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    /**
     * max and progress are read and written under the view's lock, so setMax can clamp progress in
     * the same step without a setProgress call slipping in between.
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * A negative max becomes 0, which draws no arc and shows 0%.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        this.max = max;
        if (progress > max) {
            progress = max;
        }
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        invalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * Size in pixels, not sp; a value of 0 or less hides the percentage.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        invalidate();
    }
}
