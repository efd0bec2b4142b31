// Stand-in for Qiniu PLDroidPlayer's PLMediaPlayer (vendor SDK, not on a registry). There is no
// decoder: for the URL it is given it reports, on the main looper, prepared after prepareAsync(),
// the first rendered frame (info 3) after each start(), and completion once per source (unless
// looping or paused meanwhile); a start after completion only renders the first frame again.
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.IOException;

public class PLMediaPlayer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AVOptions options;
    private String dataSource;
    private boolean preparing;
    private boolean prepared;
    private boolean startRequested;
    private boolean playing;
    private boolean looping;
    private boolean completed;
    private long position;

    private PLOnPreparedListener onPreparedListener;
    private PLOnCompletionListener onCompletionListener;
    private PLOnErrorListener onErrorListener;
    private PLOnInfoListener onInfoListener;
    private PLOnBufferingUpdateListener onBufferingUpdateListener;
    private PLOnVideoSizeChangedListener onVideoSizeChangedListener;
    private PLOnSeekCompleteListener onSeekCompleteListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        // The options are kept only so that getOptions can return them; none of them, such as the
        // prepare timeout or the live-streaming flag, changes how this stub behaves. PLDroidPlayer
        // applies them to playback.
        this.options = options;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.length() == 0) {
            throw new IOException("empty data source");
        }
        dataSource = path;
        prepared = false;
        completed = false;
    }

    public String getDataSource() {
        return dataSource;
    }

    public AVOptions getOptions() {
        return options;
    }

    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("setDataSource must come first");
        }
        if (preparing || prepared) {
            return;
        }
        preparing = true;
        final String source = dataSource;
        // The URL is never opened here, so preparing cannot time out or fail, unlike the real
        // player, which connects to the source first.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!preparing || !source.equals(dataSource)) {
                    return;
                }
                preparing = false;
                prepared = true;
                position = 0;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(0);
                }
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(100);
                }
                if (startRequested) {
                    startRequested = false;
                    startPlayback();
                }
            }
        });
    }

    public void start() {
        if (!prepared) {
            startRequested = true;
            return;
        }
        if (!playing) {
            startPlayback();
        }
    }

    private void startPlayback() {
        playing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(3, 0);
                }
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!playing || looping || completed) {
                    return;
                }
                playing = false;
                completed = true;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
    }

    public void pause() {
        startRequested = false;
        playing = false;
    }

    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        startRequested = false;
        preparing = false;
        prepared = false;
        playing = false;
        position = 0;
    }

    public void release() {
        stop();
        dataSource = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onVideoSizeChangedListener = null;
        onSeekCompleteListener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        // Always 0 in this stub. PLDroidPlayer returns the length of the loaded media in
        // milliseconds.
        return 0;
    }

    public long getCurrentPosition() {
        return position;
    }

    public void seekTo(long msec) {
        position = Math.max(0, msec);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    /**
     * Ignored in this stub, so nothing is drawn. The real player renders the video onto this
     * holder's surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /**
     * The listener stored here is never called in this stub, and neither is the video-size
     * listener below. The real player reports playback errors and video dimensions through them.
     */
    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnSeekCompleteListener(PLOnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }
}
