package com.altebex.main.activity.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar styles shared by the screens.
 */
public class ImmersionBarUtil {

    /**
     * White status bar with dark icons; the content starts below the bar. The context is the
     * screen (an Activity).
     */
    public static void ImmersionBarWHITE(Context context) {
        ImmersionBar.with((Activity) context)
                .statusBarColorInt(Color.WHITE)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .init();
    }
}
