/*
 * Keeps one shared MediaPlayer behind an eagerly built singleton and plays one file path at a
 * time. startPlay stores the path and callback, prepares and starts the player, then schedules a
 * timer that reports position and duration every second. Completion or failure cancels that timer,
 * releases the player and reports through the same callback, while getDuration measures the stored
 * path with a separate short-lived player.
 */
package com.altebex.main.activity.audioLive.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.TextUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放器
 */

public class AudioPlayer {

    /**
     * onCompletion receives true after natural completion and false after a failed start or
     * stopPlay; playCur receives position and duration in milliseconds from the timer thread.
     */
    public interface  Callback{

        void onCompletion(@SuppressWarnings("unused") Boolean success);
        void  playCur(int cur,int total);
    }

    private static int MAGIC_NUMBER = 500;
    private static int MIN_RECORD_DURATION = 1000;
    //=======================播放相关========================

    private Callback mPlayCallback;

    private MediaPlayer mPlayer;
    //=======================采集相关========================
    private MediaRecorder mRecorder;

    private Callback mRecordCallback;


    private String mAudioRecordPath;
    /**
     * Created lazily by initTimer and reset to null when playback completes or fails.
     */
    private Timer timerSeekBar;
    //========================通用========================
    private Handler mHandler = new Handler();

    private static AudioPlayer sInstance = new AudioPlayer();
    private static final String TAG = "AudioPlayer";

    private AudioPlayer() {
    }

    //Singleton
    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * 定时器,每秒回调播放进度
     */
    private void initTimer(){

        // An existing timer is reused, so each call adds one more task that fires at once and then
        // every 1000 ms.
        if(timerSeekBar==null){
            timerSeekBar = new Timer();
        }

        //定时器,刷新进度
        timerSeekBar.schedule(new TimerTask() {
            @Override
            public void run() {
                if(mPlayer!=null){
                    mPlayCallback.playCur(mPlayer.getCurrentPosition(),mPlayer.getDuration());
                }

            }
        }, 0, 1000);
    }


    private void onPlayCompleted(final boolean successful) {
        if (mPlayCallback != null) {
            mPlayCallback.onCompletion(successful);
        }
        // Dropping the reference makes isPlaying return false and lets the next startPlay build a
        // fresh player.
        mPlayer = null;
    }


    private void onRecordCompleted(final boolean successful) {
        if (mRecordCallback != null) {
            mRecordCallback.onCompletion(successful);
        }
        mRecorder = null;
    }

    private void stopInternalPlay() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * The last stored path is opened in its own player, so the playing one is untouched; 800 ms
     * becomes 0, 3200 ms becomes 3700, and any failure to open or prepare gives 0.
     */
    public int getDuration() {
        if (TextUtils.isEmpty(mAudioRecordPath)) {
            return 0;
        }
        int duration = 0;
        MediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(mAudioRecordPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            if (duration < MIN_RECORD_DURATION) {
                duration = 0;
            } else {
                duration += MAGIC_NUMBER;
            }

        } catch (Exception e) {
            duration = 0;
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }

        if (duration < 0) {
            duration = 0;
        }

        return duration;
    }

    public MediaPlayer getMediaPlayer() {

        // The player created here has no source and is not prepared, so callers must set it up
        // before starting it.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        return mPlayer;
    }

    public String getPath() {
        return mAudioRecordPath;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    public void onRestartPlayRecord() {
        if (mPlayer != null) {
            mPlayer.start();
            initTimer();
        }

    }

    public void pausePlay() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.pause();
    }

    public void resumePlay() {
        if (mPlayer == null) {
            return;
        }
        mPlayer.start();
    }


    public void startPlay(final String audioPath, Callback callback) {
        mAudioRecordPath = audioPath;
        mPlayCallback = callback;
        try {

            // An existing player is reset only while it is playing; otherwise setDataSource runs
            // on it as it stands, and any exception goes to the catch block below.
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
            } else if (mPlayer.isPlaying()) {
                mPlayer.reset();
            }
            mPlayer.setDataSource(audioPath);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The timer is cancelled before the player is released, so its task stops
                    // polling a player that is being torn down.
                    if (timerSeekBar != null) {
                        timerSeekBar.cancel();
                        timerSeekBar = null;
                    }
                    stopInternalPlay();
                    onPlayCompleted(true);
                }
            });
            mPlayer.prepare();
            mPlayer.start();
            initTimer();

        } catch (Exception e) {
            if (timerSeekBar != null) {
                timerSeekBar.cancel();
                timerSeekBar = null;
            }
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    public void startTimer(){
        if (timerSeekBar == null) {
            initTimer();
        }
    }

    public void stopPlay() {
        stopInternalPlay();

        // The callback is cleared only after onPlayCompleted, which needs it to report false.
        onPlayCompleted(false);

        mPlayCallback = null;
    }


}
