package com.altebex.main.activity.Utils;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the screen's density.
 */
public class UIUtils {

    public static int getPxByDp(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dip2Px(int dip) {
        return getPxByDp(dip);
    }
}
