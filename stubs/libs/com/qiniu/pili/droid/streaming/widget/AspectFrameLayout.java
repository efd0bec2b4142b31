// Stand-in for Qiniu PLDroidMediaStreaming's AspectFrameLayout (vendor SDK, not on a registry): the frame that
// holds the camera preview; the callers only look it up from the layout.
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    public AspectFrameLayout(Context context) {
        super(context);
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
