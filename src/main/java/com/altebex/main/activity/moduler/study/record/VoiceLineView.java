/*
 * Draws LINE_COUNT stroked sine paths through the view's vertical centre on each onDraw. setVolume
 * stores a clamped volume, advances the shared phase and invalidates, so each call moves the waves
 * one step and rescales them; without calls the picture stays still.
 */
package com.altebex.main.activity.moduler.study.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Wave line shown while recording: a few sine lines across the view whose height follows the last
 * volume given to setVolume (0..100, larger values are capped).
 */
public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 100;
    private static final int LINE_COUNT = 3;
    private Paint mPaint;
    private Path mPath;
    private int mVolume;
    //每次重绘时波形的相位移动
    private float mPhase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2 dp, converted to px with the screen density. onDraw also subtracts this
        // width from the half height so the peaks stay inside the view.
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#FF2C93E2"));
        mPath = new Path();
    }

    public void setVolume(int volume) {
        // For example, 150 becomes 100 and -5 becomes 0, so the amplitude never exceeds the half
        // height minus the stroke.
        mVolume = Math.max(0, Math.min(volume, MAX_VOLUME));
        // Every volume update shifts all lines by 0.6 rad, and that shift is what makes the waves
        // travel.
        mPhase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float centerY = getHeight() / 2f;
        // A silent recorder still shows a flat line.
        float amplitude = (getHeight() / 2f - mPaint.getStrokeWidth()) * mVolume / MAX_VOLUME;
        for (int line = 0; line < LINE_COUNT; line++) {
            float lineAmplitude = amplitude * (LINE_COUNT - line) / LINE_COUNT;
            mPaint.setAlpha(255 - line * 70);
            mPath.reset();
            // Samples every 4 px. The last sample can fall short of the right edge when the width
            // is not a multiple of 4.
            for (int x = 0; x <= width; x += 4) {
                // 4π gives two full periods across the width. Math.max keeps the division valid
                // when the width is still 0, and adding line offsets each line's phase by 1 rad.
                double angle = 4 * Math.PI * x / Math.max(width, 1) + mPhase + line;
                // The ends stay on the centre line, the middle swings the most.
                double envelope = Math.sin(Math.PI * x / Math.max(width, 1));
                float y = (float) (centerY + lineAmplitude * envelope * Math.sin(angle));
                // The first point starts the path and the rest extend it.
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
