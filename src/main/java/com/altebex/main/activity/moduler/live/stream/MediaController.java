/*
 * Builds its bar in code: a play/pause label, the current time, a seek bar from 0 to 1000 and the
 * duration. The bar is laid over the player's frame. show() makes it visible and posts a repeating
 * progress update on the main looper, plus a delayed hide. hide() and release() remove both posted
 * tasks. Dragging pauses the updates and the fade-out, and the seek is sent to the player only
 * when the finger lifts. The player reference is null before setControl and after release(), and
 * each method that uses it checks for that first.
 */
package com.altebex.main.activity.moduler.live.stream;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Playback bar over the player of a watched live: play/pause, a seek bar and the position and
 * duration. It drives the player through the MediaControl set with setControl and is shown at
 * the bottom of the view given to setAnchorView; show() hides it again after a while. The seek
 * bar only takes drags once setSeekBarEnabled(true) (replays).
 */
public class MediaController extends FrameLayout implements MediaControllerInterface {

    /**
     * The bar hides itself 3000 ms after the last show or interaction.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * The time and seek bar are refreshed once a second while the bar is visible.
     */
    private static final long REFRESH_INTERVAL = 1000;

    private MediaControl mPlayer;
    private FrameLayout mAnchor;
    private final LinearLayout mBar;
    private final TextView mPauseButton;
    private final TextView mCurrentTime;
    private final TextView mEndTime;
    private final SeekBar mSeekBar;
    /**
     * Because this handler uses the main looper, the fade-out and progress tasks run on the UI
     * thread, even if show() is called from elsewhere.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mShowing;
    /**
     * This is true while the thumb is held. It stops setProgress from moving the thumb under the
     * finger.
     */
    private boolean mDragging;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            setProgress();
            // The task re-posts itself only while the bar is shown and not being dragged. Hiding
            // the bar or starting a drag ends the loop, and the next show() starts it again.
            if (mShowing && !mDragging) {
                mHandler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public MediaController(Context context) {
        super(context);
        // Padding is 8 dp in pixels. For example, density 2.0 gives 16 px sideways and 8 px top
        // and bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mBar = new LinearLayout(context);
        mBar.setOrientation(LinearLayout.HORIZONTAL);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setPadding(padding, padding / 2, padding, padding / 2);
        mBar.setBackgroundColor(Color.argb(120, 0, 0, 0));

        mPauseButton = new TextView(context);
        mPauseButton.setTextColor(Color.WHITE);
        mPauseButton.setPadding(0, 0, padding, 0);
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
            }
        });
        mBar.addView(mPauseButton);

        mCurrentTime = new TextView(context);
        mCurrentTime.setTextColor(Color.WHITE);
        mBar.addView(mCurrentTime);

        mSeekBar = new SeekBar(context);
        // Progress is kept in thousandths of the duration, independent of the video's length.
        mSeekBar.setMax(1000);
        mSeekBar.setEnabled(false);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mPlayer != null) {
                    // For example, a duration of 600000 ms and progress 250 give 150000 ms, which
                    // shows as " 02:30 " while dragging.
                    long position = mPlayer.getDuration() * progress / 1000L;
                    mCurrentTime.setText(format(position));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
                // Both tasks are cancelled so the bar neither fades nor jumps back to the playing
                // position during the drag.
                mHandler.removeCallbacks(mFadeOut);
                mHandler.removeCallbacks(mShowProgress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mPlayer != null) {
                    // Only the final thumb position is sent to the player. Intermediate positions
                    // just update the time label.
                    mPlayer.seekTo(mPlayer.getDuration() * seekBar.getProgress() / 1000L);
                }
                show(DEFAULT_TIMEOUT);
            }
        });
        mBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mEndTime = new TextView(context);
        mEndTime.setTextColor(Color.WHITE);
        mBar.addView(mEndTime);

        // The bar sits at the bottom of this controller, which itself fills the anchor.
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The controller stays hidden until show(), which also requires an anchor.
        setVisibility(GONE);
    }

    public void setControl(MediaControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /**
     * Puts the bar at the bottom of anchor (once) and shows it.
     */
    public void setAnchorView(FrameLayout anchor) {
        // The controller is re-parented only when the anchor changes. It is removed from its old
        // parent first, because a view can't be added while it still has a parent.
        if (mAnchor != anchor) {
            if (getParent() instanceof FrameLayout) {
                ((FrameLayout) getParent()).removeView(this);
            }
            mAnchor = anchor;
            if (anchor != null) {
                anchor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        // The bar is shown even when the anchor has not changed.
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void setSeekBarEnabled(boolean enabled) {
        mSeekBar.setEnabled(enabled);
    }

    @Override
    public void isCompleted() {
        // Completion fills the bar and refreshes the label, since the player no longer reports
        // that it is playing.
        mSeekBar.setProgress(mSeekBar.getMax());
        updatePausePlay();
    }

    @Override
    public void setCollected(boolean collected) {
        // the bar has no collect button
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * timeout in ms; 0 keeps the bar until hide().
     */
    @Override
    public void show(int timeout) {
        // Without an anchor the call does nothing. setAnchorView must come first.
        if (mAnchor == null) {
            return;
        }
        mShowing = true;
        setVisibility(VISIBLE);
        updatePausePlay();
        // Pending copies are removed before posting, so repeated show() calls keep only one update
        // loop and one fade-out.
        mHandler.removeCallbacks(mShowProgress);
        mHandler.post(mShowProgress);
        mHandler.removeCallbacks(mFadeOut);
        // A timeout of 0 or less keeps the bar visible until hide().
        if (timeout > 0) {
            mHandler.postDelayed(mFadeOut, timeout);
        }
    }

    @Override
    public void hide() {
        mShowing = false;
        mHandler.removeCallbacks(mFadeOut);
        mHandler.removeCallbacks(mShowProgress);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Leaves full screen through the player when asked with FullScreen 1 while it is full screen.
     */
    @Override
    public void To_change_screen(int i, int FullScreen) {
        // The first argument is not used.
        if (mPlayer != null && FullScreen == 1 && mPlayer.isFullScreen()) {
            mPlayer.actionForFullScreen();
        }
    }

    /**
     * Stops the updates and takes the bar off its anchor.
     */
    public void release() {
        // Hiding first cancels the posted tasks, so none of them runs after the player is dropped.
        hide();
        if (getParent() instanceof FrameLayout) {
            ((FrameLayout) getParent()).removeView(this);
        }
        mAnchor = null;
        mPlayer = null;
    }

    private void doPauseResume() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.VideoPause();
        } else {
            mPlayer.VideoResume();
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        // The label says pause while the player is playing and play otherwise, including when
        // there is no player.
        mPauseButton.setText(mPlayer != null && mPlayer.isPlaying() ? "暂停" : "播放");
    }

    private void setProgress() {
        if (mPlayer == null || mDragging) {
            return;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        // A duration of 0 or less leaves the thumb where it is, which avoids dividing by zero. For
        // example, position 30000 and duration 120000 set progress to 250.
        if (duration > 0) {
            mSeekBar.setProgress((int) (1000L * position / duration));
        }
        mCurrentTime.setText(format(position));
        mEndTime.setText(format(duration));
    }

    /**
     * Negative times count as 0. For example, 3725000 ms gives "1:02:05", and 125000 ms gives "
     * 02:05 ", which has spaces on both sides only in the form without hours.
     */
    private static String format(long ms) {
        long seconds = Math.max(ms, 0) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, (seconds / 60) % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), " %02d:%02d ", seconds / 60, seconds % 60);
    }
}
