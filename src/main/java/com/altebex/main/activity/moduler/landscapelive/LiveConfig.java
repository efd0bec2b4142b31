package com.altebex.main.activity.moduler.landscapelive;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

/**
 * Choices of the live push settings; the screens pick one entry of each by index.
 */
public class LiveConfig {

    /**
     * Video quality levels, lowest first: low 1-3, medium 1-3, high 1-3.
     */
    public static final int[] VIDEO_QUALITY = {0, 1, 2, 3, 4, 5, 6, 7, 8};

    /**
     * Audio quality levels, lowest first: low 1-2, medium 1-2, high 1-2.
     */
    public static final int[] AUDIO_QUALITY = {0, 1, 2, 3, 4, 5};

    public static final CameraStreamingSetting.PREVIEW_SIZE_LEVEL[] PREVIEW_SIZE_LEVEL_2 = {
            CameraStreamingSetting.PREVIEW_SIZE_LEVEL.SMALL,
            CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM,
            CameraStreamingSetting.PREVIEW_SIZE_LEVEL.LARGE};

    public static final CameraStreamingSetting.PREVIEW_SIZE_RATIO[] PREVIEW_SIZE_RATIO_2 = {
            CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3,
            CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9};
}
