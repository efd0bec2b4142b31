/*
 * setSelectedNumber clamps the value and asks for a redraw. onMeasure requests five 14dp stars
 * with 3dp gaps plus padding. onDraw then splits whatever width the view gets into five equal
 * cells and draws one star per cell, reusing one Path and one Paint for all five.
 */
package com.altebex.main.activity.moduler.document.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of five stars showing a grade: the first selectedNumber stars are filled, the rest grey.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int selectedColor = Color.parseColor("#FFB400");
    private int normalColor = Color.parseColor("#DDDDDD");
    private int selectedNumber;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setSelectedNumber(int selectedNumber) {
        // Clamped to 0..5, so 7 fills all five stars and -2 fills none.
        this.selectedNumber = Math.max(0, Math.min(selectedNumber, STAR_COUNT));
        invalidate();
    }

    public int getSelectedNumber() {
        return selectedNumber;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = (int) (14 * density);
        int gap = (int) (3 * density);
        // At density 2 a star is 28px and a gap 6px, so the width is 5*28 + 4*6 = 164px plus
        // padding, and the height is 28px plus padding.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps these sizes unless the parent's spec limits or fixes them.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / STAR_COUNT;
        // The star fits into 90% of the cell width or the full height, whichever is smaller; a 164
        // by 28 px area gives cells of 32.8px, min(29.52, 28) = 28 and a radius of 14.
        float radius = Math.min(cell * 0.9f, height) / 2;
        // An area of zero or less (before layout, or padding larger than the view) draws nothing.
        if (radius <= 0) {
            return;
        }
        float cy = getPaddingTop() + height / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            paint.setColor(i < selectedNumber ? selectedColor : normalColor);
            buildStar(cx, cy, radius);
            canvas.drawPath(path, paint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        path.reset();
        float inner = radius * 0.45f;
        // Ten points alternate between the outer and inner radius, 36 degrees apart, starting
        // straight up at 90 degrees; y is subtracted because screen y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }
}
