/*
 * Holds minimum (1 s) and maximum (60 s) recording durations in milliseconds and shares one
 * instance.
 */
package com.altebex.main.activity.audioLive.utils;

/**
 * 录音管理类
 */
public class LuzhiAudio {
    //录音的最短时间
    private int MIN_INTERVAL_TIME = 1 * 1000;
    //录音的最长时间
    private int MAX_INTERVAL_TIME = 60 * 1000;

    public static LuzhiAudio getInstance() {
        return LuzhiAudio.SingletonHolder.sInstance;
    }

    /**
     * The instance is built when this holder class is first loaded, on the first getInstance call.
     */
    static class SingletonHolder {
        static LuzhiAudio sInstance = new LuzhiAudio();
    }

}
