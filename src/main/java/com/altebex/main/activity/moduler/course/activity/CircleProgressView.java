package com.altebex.main.activity.moduler.course.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress view of the course list rows; the rows only look it up, so it shows nothing of
 * its own.
 */
public class CircleProgressView extends View {

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
