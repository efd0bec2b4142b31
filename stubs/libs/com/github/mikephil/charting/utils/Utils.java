// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting.utils.Utils): dp to pixels, the SDK level and number formatting.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** number rounded to digitCount decimals, with grouping separators when separateThousands is set. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        if (!separateThousands) return value.toPlainString();
        java.text.DecimalFormat format = new java.text.DecimalFormat();
        format.setGroupingUsed(true);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(value);
    }
}
