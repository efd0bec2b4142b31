/*
 * Builds its content in code: a dark translucent rounded box holding a white percent label above a
 * horizontal bar that runs from 0 to 100. Callers set the level with setProgress and call show on
 * each gesture step. Each show cancels the pending hide and posts a new one, so the box stays up
 * while steps keep coming and disappears a second after they stop. It starts hidden.
 */
package com.altebex.main.activity.audioLive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Box over the player showing the volume, brightness or seek level as a percentage and a bar
 * while a gesture changes it. show() makes it visible; it hides itself one second after the last
 * show().
 */
public class ShowChangeLayout extends LinearLayout {

    private static final long HIDE_DELAY = 1000;

    private final TextView percentText;
    private final ProgressBar progressBar;
    /**
     * Only show posts and removes this, on the view's own queue, so at most one hide is pending at
     * a time.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 12dp in pixels, truncated, for example 33 at density 2.75; half of it serves as the
        // corner radius and as the gap above the bar.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Alpha 150 of 255 gives black at about 59 percent opacity, so the video stays visible
        // behind the box.
        background.setColor(Color.argb(150, 0, 0, 0));
        background.setCornerRadius(padding / 2f);
        setBackground(background);

        percentText = new TextView(context);
        percentText.setTextColor(Color.WHITE);
        percentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        percentText.setGravity(Gravity.CENTER);
        addView(percentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The horizontal style gives a determinate bar; the default ProgressBar style is a spinner
        // that does not show setProgress.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        LayoutParams barParams = new LayoutParams((int) (100 * getResources().getDisplayMetrics().density), LayoutParams.WRAP_CONTENT);
        barParams.topMargin = padding / 2;
        addView(progressBar, barParams);

        setVisibility(GONE);
    }

    /**
     * progress in percent; values outside 0..100 are shown as 0 or 100.
     */
    public void setProgress(int progress) {
        // Clamping keeps the label and bar in agreement: 130 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(progress, 100));
        percentText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    public void show() {
        // Removing the earlier hide first keeps it from firing in the middle of an ongoing
        // gesture.
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
        postDelayed(hideRunnable, HIDE_DELAY);
    }
}
