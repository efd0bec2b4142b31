package com.qiniu.pili.droid.streaming;

// Stand-in for Qiniu PLDroidMediaStreaming's WatermarkSetting (vendor SDK, not on a registry): the callers only
// pass it (or null) to MediaStreamingManager.prepare.
public class WatermarkSetting {
}
