package com.altebex.main.activity.moduler.course.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * The course player's gesture box: the audioLive box (percentage and bar, hiding itself after
 * show()) plus a line with the seek target and the duration, "mm:ss / mm:ss".
 */
public class ShowChangeLayout extends com.altebex.main.activity.audioLive.ShowChangeLayout {

    private final TextView timeText;

    public ShowChangeLayout(Context context) {
        this(context, null);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeText.setGravity(Gravity.CENTER);
        timeText.setVisibility(GONE);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * progress in percent; type tells what changes: 2 is seeking, which also shows the time line
     * set by setProgressTime; other types hide it.
     */
    public void setProgress(int progress, int type) {
        setProgress(progress);
        timeText.setVisibility(type == 2 ? VISIBLE : GONE);
    }

    /**
     * position and duration in ms.
     */
    public void setProgressTime(int position, int duration) {
        timeText.setText(format(position) + " / " + format(duration));
    }

    private static String format(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
