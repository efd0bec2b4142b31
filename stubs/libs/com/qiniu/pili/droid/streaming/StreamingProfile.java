// Stand-in for Qiniu PLDroidMediaStreaming's StreamingProfile (vendor SDK, not on a registry): the
// encoding and publishing options of a streaming session, kept as given. The publish URL must be
// a valid URI.
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    public enum ENCODING_ORIENTATION {
        PORT,
        LAND
    }

    public enum EncoderRCModes {
        QUALITY_PRIORITY,
        BITRATE_PRIORITY
    }

    public enum BitrateAdjustMode {
        Auto,
        Manual,
        Disable
    }

    public enum YuvFilterMode {
        None,
        Linear,
        Bilinear,
        Box
    }

    public static class StreamStatusConfig {
        public final int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    public static class SendingBufferProfile {
        public final float lowThreshold;
        public final float highThreshold;
        public final float durationLimit;
        public final long lowThresholdTimeout;

        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = lowThreshold;
            this.highThreshold = highThreshold;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    public static class VideoEncodingSize {
        public final int width;
        public final int height;

        public VideoEncodingSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Encoding heights by size level 0..4. */
    private static final int[] LEVEL_HEIGHTS = {240, 480, 544, 720, 1088};

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel = 1;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private DnsManager dnsManager;
    private boolean adaptiveBitrateEnable;
    private boolean fpsControllerEnable;
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Disable;
    private StreamStatusConfig streamStatusConfig;
    private URI publishUrl;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;
    private SendingBufferProfile sendingBufferProfile;
    private YuvFilterMode yuvFilterMode = YuvFilterMode.None;
    private boolean quicEnable;
    private int pictureStreamingResourceId;
    private float pictureStreamingFps;

    /**
     * Only the number is kept, since nothing is encoded here; the SDK turns it into the stream's
     * frame rate and bitrate.
     */
    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    /**
     * This stub only stores the manager and never resolves a host through it, unlike the SDK,
     * which uses it to look up the publish address.
     */
    public StreamingProfile setDnsManager(DnsManager manager) {
        dnsManager = manager;
        return this;
    }

    public StreamingProfile setAdaptiveBitrateEnable(boolean enable) {
        adaptiveBitrateEnable = enable;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        fpsControllerEnable = enable;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        streamStatusConfig = config;
        return this;
    }

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null) {
            throw new URISyntaxException("null", "publish url is null");
        }
        publishUrl = new URI(url);
        return this;
    }

    public String getPublishUrl() {
        return publishUrl == null ? null : publishUrl.toString();
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        encodingOrientation = orientation;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBufferProfile = profile;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        yuvFilterMode = mode;
        return this;
    }

    /**
     * The flag is only stored, since no connection is made in this stub, unlike the SDK, which
     * picks the transport with it.
     */
    public StreamingProfile setQuicEnable(boolean enable) {
        quicEnable = enable;
        return this;
    }

    public StreamingProfile setPictureStreamingResourceId(int resId) {
        pictureStreamingResourceId = resId;
        return this;
    }

    public StreamingProfile setPictureStreamingFps(float fps) {
        pictureStreamingFps = fps;
        return this;
    }

    /**
     * The encoding size for the profile's size level and the given preview ratio, in landscape
     * terms (width >= height), e.g. level 1 at 16:9 gives 848x480.
     */
    public VideoEncodingSize getVideoEncodingSize(CameraStreamingSetting.PREVIEW_SIZE_RATIO ratio) {
        int level = Math.max(0, Math.min(LEVEL_HEIGHTS.length - 1, encodingSizeLevel));
        int height = LEVEL_HEIGHTS[level];
        int width = ratio == CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_4_3 ? height * 4 / 3 : height * 16 / 9;
        width = width / 16 * 16;
        return new VideoEncodingSize(width, height);
    }
}
