/*
 * Plays recorded audio files through one MediaPlayer owned by a process-wide singleton. playRecord
 * stores the caller's callback and starts a PlayThread. Under playLock, that thread creates or
 * reuses the player, resets it, loads and prepares the path, starts playback and schedules a timer
 * that reports position and duration every second. The stop, pause and resume methods act on that
 * same player and keep the playing flag in step. playRecord must have set the callback before any
 * method that calls it without a null check.
 */
package com.altebex.main.activity.audioLive.utils;

import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class MediaPlayerVoice {
    private String recordAudioPath;
    private MediaPlayer mPlayer;
    private static MediaPlayerVoice instance = new MediaPlayerVoice();
    /**
     * Lock object for playRecord and the stop and pause methods; completion and failure assign
     * false to it.
     */
    private volatile Boolean isPlatrecording = true;
    /**
     * True after a start and false after stop, pause, completion or failure; PlayThread reads it
     * to decide whether to stop before reset.
     */
    private boolean playing;
    /**
     * Null means no progress timer exists; every cancel resets it to null so initTimer builds a
     * fresh one.
     */
    private Timer timerSeekBar;
    /**
     * Serializes PlayThread runs, so rapid playRecord calls cannot reset and prepare the player at
     * the same time.
     */
    private final Object playLock = new Object();
    private MediaPlayerVoice() {
    }
    public static MediaPlayerVoice getInstance() {
        return instance;
    }
    public MediaPlayer getMediaPlayer() {
        return mPlayer;
    }

    //播放回调
    public interface AudioPlayCallback {
        void playnotifyDataSetChanged();//播放的开始
        void playComplete();
        /**
         * Both values are in milliseconds, as MediaPlayer reports them.
         */
        void playCur(int position, int duration);
        void playCompleteanimation();
    }

    private AudioPlayCallback mPlayCallback;

    /**
     * 播放录音
     *
     * @param path
     */
    public synchronized void playRecord(String path, AudioPlayCallback callback) {
        synchronized (isPlatrecording) {
            String str = "%%%%%%%%%%%%%%%%%%%%%%%%"+isPlatrecording;
            mPlayCallback = callback;
            // The player is prepared on a worker thread because prepare() blocks, so playRecord
            // returns before playback begins.
            PlayThread playThread = new PlayThread(path);
            playThread.start();
        }
    }

    /**
     * Schedules only when no timer exists, whereas initTimer adds another task to an existing
     * timer.
     */
    public void startTimer() {
        if (timerSeekBar == null) {
            initTimer();
        }
    }

    private void initTimer() {
        if (timerSeekBar == null) {
            timerSeekBar = new Timer();
        }
        // With delay 0 and period 1000, the first report is immediate and then one follows each
        // second, on the Timer's own thread.
        timerSeekBar.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mPlayer != null) {
                    mPlayCallback.playCur(mPlayer.getCurrentPosition(), mPlayer.getDuration());
                }
            }
        }, 0, 1000);
    }

    /**
     * 停止播放
     */
    public void stopPlayRecord() {
        // Notifies playComplete but leaves the timer running, unlike stopPlayRecordNoComplete.
        synchronized (isPlatrecording) {
            if (mPlayer != null) {
                mPlayer.stop();
                playing = false;
                mPlayCallback.playComplete();
            }
        }
    }

    public void pausePlayRecord() {
        synchronized (isPlatrecording) {
            if (mPlayer != null) {
                mPlayer.pause();
                playing = false;
            }
        }
    }

    public boolean isPlayingRecord() {
        return playing;
    }


    public void cancelTimer() {
        if (timerSeekBar != null) {
            timerSeekBar.cancel();
            timerSeekBar = null;
        }
    }


    /**
     * Same as stopPlayRecord but without notifying the callback.
     */
    public void stopPlayRecordClick() {
        synchronized (isPlatrecording) {
            if (mPlayer != null) {
                mPlayer.stop();
                playing = false;
            }
        }
    }

    /**
     * Stops playback, cancels progress reports and notifies playComplete if a callback is set.
     */
    public void stopPlayRecordNoComplete() {
        if (mPlayer != null) {
            mPlayer.stop();
            playing = false;
            if (timerSeekBar != null) {
                timerSeekBar.cancel();
                timerSeekBar = null;
            }
            if (mPlayCallback != null) {
                mPlayCallback.playComplete();
            }
        }
    }

    /**
     * Like stopPlayRecordNoComplete, but notifies playCompleteanimation instead.
     */
    public void stopPlayRecordNoCompleteanimation() {
        if (mPlayer != null) {
            mPlayer.stop();
            playing = false;
            mPlayCallback.playCompleteanimation();
            if (timerSeekBar != null) {
                timerSeekBar.cancel();
                timerSeekBar = null;
            }
        }
    }

    /**
     * Resumes without touching the timer, and replaces the completion listener with one that only
     * calls playComplete.
     */
    public void startPlayRecord() {
        if (mPlayer != null) {
            mPlayer.start();
            playing = true;
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mPlayCallback.playComplete();
                }
            });
        }
    }

    /**
     * Cancels the timer, then pushes one last position so listeners see where playback paused.
     */
    public void PauseSeekPlayRecord() {
        if (mPlayer != null) {
            mPlayer.pause();
            playing = false;
            if (timerSeekBar != null) {
                timerSeekBar.cancel();
                timerSeekBar = null;
            }
            mPlayCallback.playCur(mPlayer.getCurrentPosition(), mPlayer.getDuration());
        }
    }


    /**
     * Resumes and restarts progress reports; if a timer still exists, a second task is added to
     * it.
     */
    public void onRestartPlayRecord() {
        if (mPlayer != null) {
            mPlayer.start();
            playing = true;
            initTimer();
        }
    }


    /**
     * 播放线程
     */
    private class PlayThread extends Thread {

        String audioPath;

        PlayThread(String audioPath) {
            this.audioPath = audioPath;
        }

        @Override
        public void run() {
          synchronized (playLock) {

            try {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                }
                // reset() returns the player to the idle state that setDataSource requires.
                if (playing) {
                    mPlayer.stop();
                }
                String st2 = "是否进入reset方法前"+audioPath;
                mPlayer.reset();
                mPlayer.setDataSource(audioPath);
                // prepare() is synchronous and must finish before start() is valid.
                mPlayer.prepare();
                mPlayer.start();
                initTimer();
                playing = true;
                mPlayCallback.playnotifyDataSetChanged();
                // Returning false means the error is not handled, so MediaPlayer then calls the
                // completion listener.
                mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        String str3 = what+"------------------"+extra;
                        return false;
                    }
                });
                // On natural end, stops progress reports, notifies the callback and clears both
                // flags.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (timerSeekBar != null) {
                            timerSeekBar.cancel();
                            timerSeekBar = null;
                        }
                        mPlayCallback.playComplete();
                        isPlatrecording = false;
                        playing = false;
                    }
                });
            } catch (Exception e) {
                // Any failure while loading or starting cancels the timer and clears the flags
                // without notifying the callback.
                if (timerSeekBar != null) {
                    timerSeekBar.cancel();
                    timerSeekBar = null;
                }
                String str2 = "----------------"+e.toString();
                e.printStackTrace();
                isPlatrecording = false;
                playing = false;
            }
          }
        }
    }


}
