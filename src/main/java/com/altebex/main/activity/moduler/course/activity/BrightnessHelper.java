package com.altebex.main.activity.moduler.course.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system screen brightness (0..255) the players start their brightness bar from.
 */
public class BrightnessHelper {

    private static final int MAX_BRIGHTNESS = 255;

    private ContentResolver resolver;

    public BrightnessHelper(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * The system brightness, or the maximum when the setting can't be read.
     */
    public int getBrightness() {
        return Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS, MAX_BRIGHTNESS);
    }

    public int getMaxBrightness() {
        return MAX_BRIGHTNESS;
    }
}
