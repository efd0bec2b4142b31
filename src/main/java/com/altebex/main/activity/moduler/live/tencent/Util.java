package com.altebex.main.activity.moduler.live.tencent;

import android.content.Context;

/**
 * Size helpers of the live screens.
 */
public class Util {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
