// Stand-in for Qiniu PLDroidMediaStreaming's WatermarkSetting (vendor SDK, not on a registry): the callers only
// pass it (or null) to MediaStreamingManager.prepare.
package com.qiniu.pili.droid.streaming;

public class WatermarkSetting {
}
