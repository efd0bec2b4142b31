/*
 * A text view that paints its own rounded background and one line of title text from custom ctv
 * attributes, and ignores the base class's text and drawing. The constructor reads the attributes
 * and prepares the text paint. onMeasure sizes the view to its padding plus the title's text
 * bounds unless a dimension is exact. onDraw fills the rounded rectangle and then draws the title,
 * centred vertically. The setters only store values, which show on the next measure or draw pass.
 */
package com.altebex.main.activity.moduler.home.weight.customtab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.altebex.main.activity.R;

public class ColorTextView extends AppCompatTextView {

    private String mTitleText;
    /**
     * Pixel size from ctv_text_size. The loop only visits attributes that are actually set, so
     * without that attribute this stays 0.
     */
    private int mTitleTextSize;
    private int mTitleTextColor;
    private Paint mtitlePaint;
    private Rect mtitleBound;
    /**
     * Read as a plain integer and used as both the x and y corner radius, in pixels.
     */
    private int mCornerSize;
    boolean isTextBold;
    private int ctvBackgroundColor;

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray colorInstance = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ColorTextView, defStyleAttr, 0);
        // Only attributes present in the set are returned here. Missing ones keep the field
        // defaults, so an unset background or text colour stays 0, which is fully transparent.
        int count = colorInstance.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = colorInstance.getIndex(i);
            switch (index) {
                case R.styleable.ColorTextView_ctv_background:
                    ctvBackgroundColor = colorInstance.getColor(index, Color.WHITE);
                    break;
                case R.styleable.ColorTextView_ctv_corner:
                    mCornerSize = colorInstance.getInteger(index, 0);
                    break;
                case R.styleable.ColorTextView_ctv_text:
                    mTitleText = colorInstance.getString(index);
                    break;
                case R.styleable.ColorTextView_ctv_text_bold:
                    isTextBold = colorInstance.getBoolean(index, false);
                    break;
                case R.styleable.ColorTextView_ctv_text_color:
                    mTitleTextColor = colorInstance.getColor(index, Color.BLACK);
                    break;
                case R.styleable.ColorTextView_ctv_text_size:
                    mTitleTextSize = colorInstance.getDimensionPixelSize(index,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                    16, getResources().getDisplayMetrics()));
                    break;
                default:
                    break;
            }
        }


        colorInstance.recycle();
        // An absent ctv_text leaves null, and the length and text-bounds calls below and in
        // onMeasure need a string.
        if (mTitleText == null) {
            mTitleText = "";
        }
        mtitlePaint = new Paint();
        mtitlePaint.setTextSize(mTitleTextSize);
        mtitleBound = new Rect();
        mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制圆角矩形背景
        Paint backgroundPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ctvBackgroundColor);

        // The background always spans the whole measured size, so any padding does not inset it.
        RectF oval = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

        canvas.drawRoundRect(oval, mCornerSize, mCornerSize, backgroundPaint);

        mtitlePaint.setAntiAlias(true);
        mtitlePaint.setColor(mTitleTextColor);
        mtitlePaint.setFakeBoldText(isTextBold);
        Paint.FontMetricsInt fontMetricsInt = mtitlePaint.getFontMetricsInt();
        // Centres the text between the font's top and bottom. Example: height 100, top -30 and
        // bottom 8 give (100 - 8 - 30) / 2 + 30 = 61. The text then spans 31 to 69, leaving 31
        // pixels above and below.
        int baseLine = (getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        // Drawn from the left padding only. Text wider than the view is not wrapped or clipped by
        // this code.
        canvas.drawText(mTitleText, getPaddingLeft(), baseLine, mtitlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode != MeasureSpec.EXACTLY) {
            mtitlePaint.setTextSize(mTitleTextSize);
            mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
            int textWidth = mtitleBound.width();
            // Example: padding 10 + 10 and text width 50 give 70, capped by the spec size unless
            // the mode is unspecified.
            int desired = getPaddingLeft() + textWidth + getPaddingRight();
            width = widthMode == MeasureSpec.UNSPECIFIED ? desired : Math.min(desired, width);
        }

        // Text bounds cover only the drawn glyphs, not the font's full line height. Example:
        // padding 5 + 5 and bounds height 20 give 30.
        if (heightMode != MeasureSpec.EXACTLY) {
            mtitlePaint.setTextSize(mTitleTextSize);
            mtitlePaint.getTextBounds(mTitleText, 0, mTitleText.length(), mtitleBound);
            int textHeight = mtitleBound.height();
            int desired = getPaddingTop() + textHeight + getPaddingBottom();
            height = heightMode == MeasureSpec.UNSPECIFIED ? desired : Math.min(desired, height);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Does not request a redraw, so the colour appears when the view is next drawn.
     */
    public void setCtvBackgroundColor(int ctvBackgroundColor) {
        this.ctvBackgroundColor = ctvBackgroundColor;
    }

    /**
     * Neither re-measures nor redraws, so a longer title keeps the old size until layout runs
     * again.
     */
    public void setTextView(String title) {
        this.mTitleText = title;
    }

}
