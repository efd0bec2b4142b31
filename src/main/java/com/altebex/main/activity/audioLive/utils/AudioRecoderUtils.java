package com.altebex.main.activity.audioLive.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.altebex.main.activity.ExamAdminApplication;

import java.io.File;
import java.io.IOException;

/**
 * Voice message recorder (AMR into the app's cache folder "record"). While recording, the
 * listener's onUpdate gets the loudness in dB and the elapsed milliseconds about ten times a
 * second; stopRecord ends with onStop(file, length in ms), cancelRecord throws the file away and
 * ends with onCancel.
 */
public class AudioRecoderUtils {

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);

        void onCancel();
    }

    private static final int UPDATE_INTERVAL = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mMediaRecorder;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private String filePath;
    private long startTime;
    private boolean isRecording = false;

    private final Runnable mUpdateStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public AudioRecoderUtils() {
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * Starts a new recording; does nothing while one is running. When the microphone cannot be
     * opened nothing is recorded and IsRecoder stays false.
     */
    public void startRecord() {
        if (isRecording) {
            return;
        }
        filePath = new File(recordDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            releaseRecorder();
            new File(filePath).delete();
            return;
        }
        isRecording = true;
        startTime = SystemClock.elapsedRealtime();
        mHandler.postDelayed(mUpdateStatusTimer, UPDATE_INTERVAL);
    }

    /**
     * Ends the recording and hands the file and its length to onStop. A recording too short for
     * the recorder to finish leaves no file behind.
     */
    public void stopRecord() {
        if (!isRecording) {
            return;
        }
        long time = SystemClock.elapsedRealtime() - startTime;
        if (!finishRecorder()) {
            new File(filePath).delete();
        }
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(filePath, time);
        }
    }

    /**
     * Ends the recording, deletes its file and calls onCancel; does nothing when not recording.
     */
    public void cancelRecord() {
        if (!isRecording) {
            return;
        }
        finishRecorder();
        new File(filePath).delete();
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onCancel();
        }
    }

    /**
     * Drops a running recording without telling the listener (the screen is going away).
     */
    public void resetState() {
        if (isRecording) {
            finishRecorder();
            new File(filePath).delete();
        }
    }

    public boolean IsRecoder() {
        return isRecording;
    }

    private boolean finishRecorder() {
        mHandler.removeCallbacks(mUpdateStatusTimer);
        isRecording = false;
        boolean finished = true;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            finished = false;
        }
        releaseRecorder();
        return finished;
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void updateMicStatus() {
        if (!isRecording || mMediaRecorder == null) {
            return;
        }
        double ratio = (double) mMediaRecorder.getMaxAmplitude();
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
        }
        // The listener may have stopped the recording.
        if (isRecording) {
            mHandler.postDelayed(mUpdateStatusTimer, UPDATE_INTERVAL);
        }
    }

    private static File recordDir() {
        Context context = ExamAdminApplication.getContext();
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "record");
        dir.mkdirs();
        return dir;
    }
}
