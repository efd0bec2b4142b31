// Stand-in for IdealRecorder (tech.oom.idealrecorder.IdealRecorder), a microphone device: no audio is
// captured. start() and stop() report to the StatusListener in the order the recorder would, and stop()
// leaves a valid WAV file with no samples at the record path.
package tech.oom.idealrecorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;

public class IdealRecorder {
    /** Audio source, sample rate, channel and encoding of a recording. */
    public static class RecordConfig {
        public final int audioSource;
        public final int sampleRate;
        public final int channelConfig;
        public final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private static Context context;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String recordFilePath;
    private RecordConfig config = new RecordConfig(1, 16000, 16, 2);
    private long maxRecordTime = 6000;
    private long volumeInterval = 200;
    private StatusListener statusListener;
    private boolean recording;
    private final Runnable autoStop = new Runnable() {
        @Override
        public void run() {
            stop();
        }
    };

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public IdealRecorder setRecordFilePath(String path) {
        recordFilePath = path;
        return this;
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        return this;
    }

    /**
     * Stored but never read in this stub.
     */
    public IdealRecorder setVolumeInterval(long volumeInterval) {
        this.volumeInterval = volumeInterval;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    /**
     * No audio is read here, so onRecordData and onVoiceVolume never fire, unlike the library,
     * which delivers samples and volume while recording.
     */
    public boolean start() {
        if (recording) return false;
        recording = true;
        if (statusListener != null) statusListener.onStartRecording();
        handler.postDelayed(autoStop, maxRecordTime);
        return true;
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        handler.removeCallbacks(autoStop);
        if (statusListener != null) statusListener.onStopRecording();
        if (recordFilePath == null) return;
        try {
            writeEmptyWav(recordFilePath);
            if (statusListener != null) statusListener.onFileSaveSuccess(recordFilePath);
        } catch (IOException e) {
            if (statusListener != null) statusListener.onFileSaveFailed(e.getMessage());
        }
    }

    /**
     * Writes only a 44-byte WAV header with a zero data length, where the library saves the
     * captured audio.
     */
    private void writeEmptyWav(String path) throws IOException {
        int channels = config.channelConfig == 12 ? 2 : 1;
        int bits = config.audioFormat == 3 ? 8 : 16;
        int byteRate = config.sampleRate * channels * bits / 8;
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        putInt(h, 4, 36);
        put(h, 8, "WAVE");
        put(h, 12, "fmt ");
        putInt(h, 16, 16);
        h[20] = 1;
        h[22] = (byte) channels;
        putInt(h, 24, config.sampleRate);
        putInt(h, 28, byteRate);
        h[32] = (byte) (channels * bits / 8);
        h[34] = (byte) bits;
        put(h, 36, "data");
        putInt(h, 40, 0);
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(h);
        } finally {
            out.close();
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
