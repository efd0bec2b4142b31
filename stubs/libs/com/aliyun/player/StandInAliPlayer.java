// The player behind the Aliyun AliPlayerFactory stand-in (vendor SDK, not on a registry). It has
// no decoder: every source counts as media of NOMINAL_DURATION_MS, and the events are reported on
// the main looper in the real order: prepare -> state 2 + prepared; start -> state 3, rendering
// start (first start of a source) and the position; the end of the media once per source ->
// LoopingStart info when looping, else state 6 + completion.
package com.aliyun.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

class StandInAliPlayer implements AliPlayer {

    /**
     * Every source reports this duration after prepare, and its end is set to this position; the
     * SDK reads both from the media.
     */
    static final long NOMINAL_DURATION_MS = 60_000L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UrlSource source;
    private int state = idle;
    private boolean loop;
    private float speed = 1.0f;
    private boolean rendered;
    private boolean ended;
    private long position;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnSnapShotListener onSnapShotListener;
    private OnStateChangedListener onStateChangedListener;

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) {
            InfoBean bean = new InfoBean();
            bean.setCode(code);
            bean.setExtraValue(value);
            onInfoListener.onInfo(bean);
        }
    }

    @Override
    public void setDataSource(UrlSource source) {
        mainHandler.removeCallbacksAndMessages(null);
        this.source = source;
        rendered = false;
        ended = false;
        position = 0;
        state = initalized;
    }

    @Override
    public void prepare() {
        if (source == null || source.getUri() == null) {
            return;
        }
        final UrlSource preparing = source;
        post(new Runnable() {
            @Override
            public void run() {
                if (preparing != source) {
                    return;
                }
                setState(prepared);
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    @Override
    public void start() {
        final UrlSource playing = source;
        post(new Runnable() {
            @Override
            public void run() {
                if (playing != source || (state != prepared && state != paused && state != completion)) {
                    return;
                }
                setState(started);
                if (!rendered) {
                    rendered = true;
                    if (onRenderingStartListener != null) {
                        onRenderingStartListener.onRenderingStart();
                    }
                }
                info(InfoCode.CurrentPosition, position);
            }
        });
        // The end is queued right behind the start, so it arrives on the next main-loop turn
        // rather than after playback time; a pause before then makes it return early, and the next
        // start queues a new one.
        post(new Runnable() {
            @Override
            public void run() {
                if (playing != source || state != started || ended) {
                    return;
                }
                ended = true;
                position = NOMINAL_DURATION_MS;
                info(InfoCode.CurrentPosition, position);
                if (loop) {
                    position = 0;
                    info(InfoCode.LoopingStart, 0);
                } else {
                    setState(completion);
                    if (onCompletionListener != null) {
                        onCompletionListener.onCompletion();
                    }
                }
            }
        });
    }

    @Override
    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    @Override
    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        if (state != idle) {
            setState(stopped);
        }
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void seekTo(final long target) {
        position = Math.max(0, Math.min(NOMINAL_DURATION_MS, target));
        post(new Runnable() {
            @Override
            public void run() {
                info(InfoCode.CurrentPosition, position);
                if (onSeekCompleteListener != null) {
                    onSeekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    @Override
    public long getDuration() {
        return state == idle || state == initalized ? 0 : NOMINAL_DURATION_MS;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setSpeed(float speed) {
        // Stored but never read, so speed changes no timing here, unlike the SDK.
        this.speed = speed;
    }

    /**
     * Does nothing here: no frames are drawn on the surface as the SDK draws them.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void snapshot() {
        post(new Runnable() {
            @Override
            public void run() {
                if (onSnapShotListener != null) {
                    // A blank 16x9 bitmap, not a frame of the media as the SDK gives.
                    onSnapShotListener.onSnapShot(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888), 16, 9);
                }
            }
        });
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        // Kept but never called, so no source fails in this stub.
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener listener) {
        onSnapShotListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }
}
