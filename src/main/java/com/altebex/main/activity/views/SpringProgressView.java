/*
 * Redraws from three values: maxCount, currentCount and colors. Each setter stores its value and
 * invalidates. onDraw paints the track across the content area, then a fill whose width is the
 * clamped ratio of current to max, in one colour or a gradient.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with rounded ends: a grey track, filled to currentCount / maxCount with
 * a left-to-right gradient of the colours given to setColor.
 */
public class SpringProgressView extends View {

    /**
     * The defaults of 100 and 0 show an empty bar.
     */
    private float maxCount = 100f;
    private float currentCount = 0f;
    private int[] colors = {Color.parseColor("#3F9BFF"), Color.parseColor("#3F9BFF")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressView(Context context) {
        this(context, null);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * One colour fills the bar plainly; several run as a gradient along the filled part.
     */
    public void setColor(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height makes the ends fully round.
        float radius = (bottom - top) / 2f;

        // The shader is cleared, or a gradient left from the last frame would paint the track.
        paint.setShader(null);
        paint.setColor(Color.parseColor("#E5E5E5"));
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Zero or negative values, or no colours, leave only the track.
        if (maxCount <= 0 || currentCount <= 0 || colors == null || colors.length == 0) {
            return;
        }
        // Drawn inside 0..maxCount.
        float filled = left + (right - left) * Math.min(currentCount / maxCount, 1f);
        rect.set(left, top, filled, bottom);
        if (colors.length == 1) {
            paint.setColor(colors[0]);
        } else {
            // The gradient runs from the left edge to the fill's end, so every colour shows at any
            // fill. Null positions space the colours evenly.
            paint.setShader(new LinearGradient(left, 0, filled, 0, colors, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
