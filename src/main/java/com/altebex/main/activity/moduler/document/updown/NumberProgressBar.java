/*
 * onMeasure sizes the height to fit the text. onDraw lays out, left to right inside the padding,
 * the reached bar, the percentage and the unreached bar. The setters store a clamped value and
 * call invalidate(). The text sits just after the reached part, so it moves along as progress
 * grows.
 */
package com.altebex.main.activity.moduler.document.updown;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part:
 * reached bar, "NN%", then the unreached bar. Progress is kept within 0..max.
 */
public class NumberProgressBar extends View {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    /**
     * Bar thickness of 2 dp and a gap of 3 dp on each side of the text, both turned into pixels in
     * the constructor.
     */
    private float barHeight;
    private float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(Color.parseColor("#2B8BFF"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#2B8BFF"));
        // Uses scaledDensity, so the 10 sp text follows the user's font size setting.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the taller of the text (descent minus ascent) and the bar, plus vertical
        // padding; resolveSize then respects an exact or at-most height from the parent, while the
        // width takes whatever the parent offers.
        int height = (int) Math.max(textPaint.descent() - textPaint.ascent(), barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer percent, truncated: 2 of 3 gives "66%".
        String text = (max > 0 ? progress * 100 / max : 0) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centreY = getHeight() / 2f;
        // Bar room is the inner width minus the text and two gaps: a 300 px inner width, 30 px of
        // text and 9 px gaps leave 252 px, so progress 50 of 100 ends the reached part at left +
        // 126.
        float barWidth = right - left - textWidth - 2 * textOffset;
        if (barWidth < 0) {
            barWidth = 0;
        }
        float reachedEnd = left + (max > 0 ? barWidth * progress / max : 0);
        // At 0% there is no reached bar and no leading gap, so the text starts right at the left
        // padding.
        if (reachedEnd > left) {
            canvas.drawRect(left, centreY - barHeight / 2, reachedEnd, centreY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + (reachedEnd > left ? textOffset : 0);
        canvas.drawText(text, textStart, centreY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // At 100% the text ends at right - textOffset, so unreachedStart equals right and no
        // unreached bar is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centreY - barHeight / 2, right, centreY + barHeight / 2, unreachedPaint);
        }
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A max of zero or less is ignored and the old max kept, unlike progress, which is
        // clamped.
        if (max > 0) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped into 0..max: -5 becomes 0, and 150 with max 100 becomes 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }
}
