/*
 * Runs a screen where a user records an audio take, plays back a server clip or the local take,
 * and submits or discards it. initView asks the presenter for the signature record, and
 * onDeSuccess lays out the controls from its task state and isTranscribe flag. After permissions
 * are granted, the record button steps through start, stop and reset, switching on which views are
 * visible. The play button feeds a single MediaPlayer, and a Handler runnable repeats every second
 * to move the seek bar. recordBean, recordingItem, isTranscribe, currentMilliseconds and
 * mMediaPlayer are shared by the click handlers, recorder callbacks and presenter callbacks.
 */
package com.altebex.main.activity.moduler.study.record;

import android.Manifest;
import android.content.Intent;
import android.graphics.LightingColorFilter;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

import tech.oom.idealrecorder.IdealRecorder;
import tech.oom.idealrecorder.StatusListener;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Activity that doubles as the presenter's view: RecordPresenter is built with this instance, and
 * the IRecordView callbacks below clear the loading indicator and redraw the controls.
 */
public class RecordActivity extends BaseActivity<RecordPresenter> implements IRecordView {
    @BindView(R.id.file_length_text_view)
    TextView file_length_text_view;
    @BindView(R.id.te_content)
    TextView teContent;
    @BindView(R.id.current_progress_text_view)
    TextView current_progress_text_view;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_start_recording)
    ImageView tvStartRecording;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.img_state)
    ImageView imgState;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.wave_view)
    VoiceLineView waveView;
    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.fab_play)
    ImageView mPlayButton;
    @BindView(R.id.relative_progress)
    RelativeLayout relativeProgress;
    private IdealRecorder idealRecorder;
    private IdealRecorder.RecordConfig recordConfig;
    private boolean isRecorder;
    private Subscription subscribe;
    private String fileName;
    /**
     * Clip length from the server record (shTime), in seconds. It is multiplied by 1000 to give
     * the seek bar maximum in milliseconds when the server clip is played.
     */
    private int maxs;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.te_nostart)
    TextView teNostart;
    private boolean isPlaying = false;
    private MediaPlayer mMediaPlayer = null;
    private Handler mHandler = new Handler();
    private long currentMilliseconds = 0;//当前录制的毫秒数
    /**
     * Balance of onStart and onStop calls. onStop reads it to detect that the screen has gone to
     * the background.
     */
    private int mFinalCount;
    /**
     * Non-null only after a local take has been stopped (in the record button handler or in
     * onStop). onDeSuccess sets it back to null, and the play button uses it to choose between the
     * local file and the server url.
     */
    private RecordingItem recordingItem;
    /**
     * Declared but never assigned or read in the shown code.
     */
    private OnCancelInterface onCancelInterface;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void initView(View view) {
        Intent intent = getIntent();
        // Both ids default to -1 when the intent lacks the extra. They are passed unchanged to
        // every presenter call in this class.
        tiid = intent.getIntExtra("tiid", -1);
        taskId = intent.getIntExtra("taskId", -1);
        showLoading("正在加载中...");
        // Fetches the record that drives the whole layout. The loading indicator shown above stays
        // up until a presenter callback calls clearLoading.
        mPresenter.getSignatureMessage(tiid, MainActivity.memberId, taskId);
        idealRecorder = IdealRecorder.getInstance();
        // Capture settings for every take: microphone input at 22050 Hz, mono, 16-bit PCM.
        recordConfig = new IdealRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 22050, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // LightingColorFilter multiplies by white, which leaves each colour channel as it was, and
        // then adds the accent colour. This tints both the seek bar track and its thumb.
        LightingColorFilter lcf = new LightingColorFilter(getResources().getColor(R.color.white), getResources().getColor(R.color.colorAccent));
        mSeekBar.getProgressDrawable().setColorFilter(lcf);
        mSeekBar.getThumb().setColorFilter(lcf);
        // The record button gets its click listener only inside the permission grant callback. If
        // permission is denied, tapping it does nothing.
        checkPermission();
        // The play button is wired here, while the finish and send buttons are wired in
        // setListener. All three reach widgetClick.
        mPlayButton.setOnClickListener(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_record;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // Only these two views are registered here. The record button's listener depends on the
        // permission result, and the play button is registered in initView.
        iconFinish.setOnClickListener(this);
        imgSend.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish: {
                // If audio is playing, it is stopped and the player released before the screen
                // closes. In every branch the screen is finished.
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        stopPlaying();
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            }
            case R.id.img_send:
                // Uploads whatever file FileUtils.getFilePath() currently names.
                notifyServerStatus();
                break;
            case R.id.fab_play: {
                // Chooses the playback source. With no local take, the server clip is used and its
                // seek maximum comes from maxs (for example, shTime 45 gives 45000 ms). Otherwise
                // the local file is used, with the millisecond length stored when the take
                // stopped.
                if (recordingItem == null) {
                    url = playurl;
                    maxpro = maxs * 1000;
                }else{
                    url = recordingItem.getFilePath();
                    maxpro = recordingItem.getLength();
                }
                // onPlay receives the state before the tap, so false starts or resumes playback
                // and true pauses it. The flag is flipped afterwards to match.
                onPlay(isPlaying);
                isPlaying = !isPlaying;
            }


        }
    }

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    /**
     * Requests microphone and external storage permission through the Acp library. A grant
     * installs the record button handler; a denial only shows a toast.
     */
    private void checkPermission() {
        com.mylhyl.acp.Acp.getInstance(mContext)
                .request(new com.mylhyl.acp.AcpOptions.Builder()
                        .setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(), new com.mylhyl.acp.AcpListener() {
                    @Override
                    public void onGranted() {
                        tvStartRecording.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When isTranscribe1 is 1, which onDeSuccess copies from the
                                // server record, the button only shows a toast and neither records
                                // nor resets.
                                if (isTranscribe1 == 1) {
                                    Toast.makeText(mContext, "录音已提交", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The handler decides the step from visibility. A hidden
                                    // record-time label means idle, so recording starts. A visible
                                    // wave view means recording is under way, so it stops. A
                                    // hidden wave view with a visible time label means a finished
                                    // take, so it resets.
                                    if (tvRecordTime.getVisibility() == View.GONE) {
                                        tvStartRecording.setImageResource(R.mipmap.jieshu);
                                        imgState.setImageResource(R.mipmap.zhengzailuyin);
                                        waveView.setVisibility(View.VISIBLE);
                                        tvRecordTime.setVisibility(View.VISIBLE);
                                        // Recording starts here. The wave view and time label
                                        // become visible before the recorder's start callback
                                        // shows them again.
                                        readyRecord();
                                    } else {
                                        if (waveView.getVisibility() == View.GONE) {
                                            // Resetting a finished take. With a server record
                                            // loaded, isTranscribe chooses between deleting the
                                            // server history (1) and deleting the local file (0 or
                                            // -1). With no record loaded, the local file is
                                            // deleted and isTranscribe is forced to -1.
                                            if (recordBean != null) {
                                                if (recordBean.getResult().getTaskState() != 2 || recordBean.getResult().getTaskState() != 0) {
                                                    if (isTranscribe == 1) {
                                                        stopPlaying();
                                                        relativeProgress.setVisibility(View.GONE);
                                                        icon1.setVisibility(View.GONE);
                                                        imgSend.setVisibility(View.GONE);
                                                        tvRecordTime.setVisibility(View.GONE);
                                                        imgState.setVisibility(View.VISIBLE);
                                                        tvStartRecording.setImageResource(R.mipmap.luzhi);
                                                        imgState.setImageResource(R.mipmap.dianjikaishiluyin);
                                                        // Asks the server to delete the stored history.
                                                        // onDesignSuccess then sets isTranscribe to -1, so
                                                        // the next reset takes the local-file branch.
                                                        mPresenter.deleteSignatureHistory(recordBean.getResult().getSignHistoryId(), taskId);
                                                        tvRecordTime.setText("已完成录制 时长 " + "00:00");
                                                        current_progress_text_view.setText("00:00");
                                                        file_length_text_view.setText("/" + "00:00");
                                                        mSeekBar.setProgress(0);
                                                    } else if (isTranscribe == 0 || isTranscribe == -1) {
                                                        stopPlaying();
                                                        // Only the local file is removed here. The on-screen
                                                        // time labels are zeroed to match.
                                                        FileUtils.deleteFile(FileUtils.getFilePath());
                                                        relativeProgress.setVisibility(View.GONE);
                                                        icon1.setVisibility(View.GONE);
                                                        imgSend.setVisibility(View.GONE);
                                                        tvRecordTime.setVisibility(View.GONE);
                                                        imgState.setVisibility(View.VISIBLE);
                                                        tvStartRecording.setImageResource(R.mipmap.luzhi);
                                                        imgState.setImageResource(R.mipmap.dianjikaishiluyin);
                                                        current_progress_text_view.setText("00:00");
                                                        file_length_text_view.setText("/" + "00:00");
                                                        tvRecordTime.setText("已完成录制 时长 " + "00:00");
                                                        mSeekBar.setProgress(0);
                                                    }
                                                }
                                            } else {
                                                // Without a server record, the take can only be
                                                // local, so the flag is set to the local value
                                                // before the file is deleted.
                                                isTranscribe = -1;
                                                FileUtils.deleteFile(FileUtils.getFilePath());
                                                relativeProgress.setVisibility(View.GONE);
                                                icon1.setVisibility(View.GONE);
                                                imgSend.setVisibility(View.GONE);
                                                tvRecordTime.setVisibility(View.GONE);
                                                imgState.setVisibility(View.VISIBLE);
                                                tvStartRecording.setImageResource(R.mipmap.luzhi);
                                                imgState.setImageResource(R.mipmap.dianjikaishiluyin);
                                            }
                                        } else {
                                            // Stopping a recording. The controls switch to the
                                            // finished-take layout, and the guanbi icon marks that
                                            // the next tap will reset.
                                            imgState.setVisibility(View.GONE);
                                            waveView.setVisibility(View.GONE);
                                            tvStartRecording.setImageResource(R.mipmap.guanbi);
                                            relativeProgress.setVisibility(View.VISIBLE);
                                            tvRecordTime.setVisibility(View.VISIBLE);
                                            imgSend.setVisibility(View.VISIBLE);
                                            icon1.setVisibility(View.VISIBLE);
                                            stopRecord();
                                            // Builds the local take from the recorded path and the
                                            // length counted by the one-second timer. The length
                                            // is therefore a whole number of seconds, in
                                            // milliseconds, for example 7000 for a take just over
                                            // seven seconds.
                                            recordingItem = new RecordingItem();
                                            recordingItem.setFilePath(FileUtils.getFilePath());
                                            recordingItem.setLength((int) currentMilliseconds);
                                            mFileLength = currentMilliseconds;
                                            String FileLength = DateUtils.getFormatHMS(mFileLength);
                                            String s = FileLength + "----------";
                                            file_length_text_view.setText("/" + FileLength);
                                            // The seek bar listener is installed only once a local
                                            // take exists. Dragging then works with or without an
                                            // active player.
                                            mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                    // Only user drags are handled. Progress set by the
                                                    // runnable passes fromUser false and is ignored, so
                                                    // updates from the runnable do not trigger more
                                                    // seeks.
                                                    if (mMediaPlayer != null && fromUser) {
                                                        mMediaPlayer.seekTo(progress);
                                                        // Keep track of the playing file duration and current position
                                                        mHandler.removeCallbacks(mRunnable);
                                                        // Splits the player position into minutes and
                                                        // leftover seconds. For 75300 ms this gives minutes
                                                        // 1, seconds 75 − 60 = 15, and time 75.
                                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                                                        long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition())
                                                                - TimeUnit.MINUTES.toSeconds(minutes);
                                                        final String timeString = DateUtils.getFormatHMS(progress);
                                                        int time = (int) (minutes * 60 + seconds);
                                                        if (recordBean != null) {
                                                            // When the position in whole seconds passes the
                                                            // server clip length shTime, the label shows shTime
                                                            // instead. For example, time 75 with shTime 60 shows
                                                            // the formatted 60000 ms.
                                                            if (time > recordBean.getResult().getShTime()) {
                                                                current_progress_text_view.setText(DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                                                            } else {
                                                                current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                                                            }
                                                        } else {
                                                            current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                                                        }
                                                        String s = timeString + "******";
                                                        // Seeking removed the pending tick above, so a new
                                                        // one is scheduled to resume the one-second updates.
                                                        updateSeekBar();
                                                    } else if (mMediaPlayer == null && fromUser) {
                                                        // With no player yet, a drag prepares the local take
                                                        // and positions it at the dragged point without
                                                        // starting it. Without a local take nothing is
                                                        // prepared.
                                                        prepareMediaPlayerFromPoint(progress);
                                                        updateSeekBar();
                                                    }
                                                }

                                                @Override

                                                public void onStartTrackingTouch(SeekBar seekBar) {
                                                    // Stops the runnable during a drag so it does not
                                                    // move the thumb back while the finger holds it.
                                                    if (mMediaPlayer != null) {
                                                        // remove message Handler from updating progress
                                                        // bar
                                                        mHandler.removeCallbacks(mRunnable);
                                                    }
                                                }

                                                @Override
                                                public void onStopTrackingTouch(SeekBar seekBar) {
                                                    // On release, the player jumps to the thumb position
                                                    // and the label is recomputed the same way as during
                                                    // a drag, including the shTime clamp.
                                                    if (mMediaPlayer != null) {
                                                        mHandler.removeCallbacks(mRunnable);
                                                        mMediaPlayer.seekTo(seekBar.getProgress());
                                                        // Keep track of the playing file duration and current position
                                                        long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                                                        long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition())
                                                                - TimeUnit.MINUTES.toSeconds(minutes);
                                                        int time = (int) (minutes * 60 + seconds);
                                                        if (recordBean != null) {
                                                            if (time > recordBean.getResult().getShTime()) {
                                                                current_progress_text_view.setText(DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                                                            } else {
                                                                current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                                                            }
                                                        } else {
                                                            current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                                                        }

                                                        updateSeekBar();
                                                    }
                                                }
                                            });
                                        }


                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied(List permissions) {
                        Toast.makeText(mContext, "请授权,否则无法录音", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void countDownTimer() {
        // Emits a tick every 1000 ms, starting after one second, and delivers it on the main
        // thread so the labels can be set directly. The subscription is kept so onStopRecording
        // can cancel it.
        subscribe = rx.Observable.interval(1000, 1000, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long along) {
                // Each tick adds a whole second. A take stopped 2.6 s after start counts 2000 ms.
                currentMilliseconds += 1000;
                String timeString = DateUtils.getFormatHMS(currentMilliseconds);
                tvRecordTime.setText("已完成录制 时长" + timeString);
                file_length_text_view.setText("/" + timeString);

            }
        });
    }

    private void onPlay(boolean isPlaying) {
        if (!isPlaying) {
            // The loading indicator shown here is cleared by resumePlaying at once. On a fresh
            // start it is cleared by the prepared or buffering callbacks in startPlaying.
            showLoading("缓冲中...");
            if (mMediaPlayer == null) {
                startPlaying();
            } else {
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }

    /**
     * Creates a player for the local take without starting it, so a drag before any play positions
     * the clip. The call does nothing when no local take exists.
     */
    private void prepareMediaPlayerFromPoint(int progress) {
        if (recordingItem == null)
            return;
        mMediaPlayer = new MediaPlayer();
        // prepare the Media Player
        try {
            mMediaPlayer.setDataSource(recordingItem.getFilePath());
            // Prepares synchronously, since the source is a local file. The seek bar maximum
            // becomes the real file duration, not the counted length.
            mMediaPlayer.prepare();
            if (mSeekBar != null) {
                mSeekBar.setMax(mMediaPlayer.getDuration());
            }
            mMediaPlayer.seekTo(progress);
            // When playback finishes, the player is released and the seek bar is pushed to its
            // end.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlaying();
                }
            });
        } catch (IOException e) {
        }
        // keep the screen on while playing audio
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void readyRecord() {
        // Clears the file at the upload path before a new take, then disables send until
        // stopRecord enables it again.
        FileUtils.deleteFile(FileUtils.getFilePath());
        setClickable(false);
        record();
    }

    private void record() {
        // Each take gets a timestamped name inside the cache path returned by
        // FileUtils.getCacheFilePath.
        fileName = "recode" + System.currentTimeMillis() + ".mp3";
        idealRecorder.setRecordFilePath(FileUtils.getCacheFilePath(fileName));
        // Integer.MAX_VALUE as the maximum record time leaves the user's stop tap as the only
        // limit set here.
        idealRecorder.setRecordConfig(recordConfig).setMaxRecordTime(Integer.MAX_VALUE).setVolumeInterval(200);
        // The listener must be attached before start() so the start callback can launch the timer.
        idealRecorder.setStatusListener(statusListener);
        idealRecorder.start();
        isRecorder = false;
    }

    private void setClickable(boolean Clickable) {
        if (imgSend != null)
            imgSend.setClickable(Clickable);
    }

    private void resumePlaying() {
        if (mPlayButton != null)
            mPlayButton.setImageResource(R.mipmap.zanting_qianming);
        // Removes any pending tick before starting again, so a single update chain runs after
        // updateSeekBar posts the next one.
        mHandler.removeCallbacks(mRunnable);
        mMediaPlayer.start();
        clearLoading();
        updateSeekBar();
    }

    private void pausePlaying() {
        if (mPlayButton != null)
            mPlayButton.setImageResource(R.mipmap.bofang);
        // Removing the pending tick freezes the seek bar at the paused position. resumePlaying
        // starts it again.
        mHandler.removeCallbacks(mRunnable);
        if (mMediaPlayer != null)
            mMediaPlayer.pause();
    }

    /**
     * Copy of the server isTranscribe value, set only in onDeSuccess. Unlike isTranscribe,
     * deletions do not change it, and it alone blocks the record button.
     */
    private int isTranscribe1;

    private StatusListener statusListener = new StatusListener() {
        @Override
        public void onStartRecording() {
            // The second counter starts only when the recorder confirms recording has begun, so
            // the count does not include the time the recorder takes to start.
            countDownTimer();
            // Enables the send button. Its clickable state is handled separately by setClickable.
            changeRed();
            waveView.setVisibility(View.VISIBLE);
            tvRecordTime.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRecordData(short[] data, int length) {
            for (int i = 0; i < length; i += 60) {
            }
        }

        @Override
        public void onVoiceVolume(int volume) {
            String s = volume + "---";
            double dBSPL = volume / 100;
            if (dBSPL > 1) {
                Math.log10(dBSPL);
            }
            // The raw volume value goes to the wave view. The null check covers callbacks that
            // arrive after the views are gone.
            if (waveView != null)
                waveView.setVolume(volume);
        }

        @Override
        public void onRecordError(int code, String msg) {
            // Any recorder error ends the screen after showing the library's message.
            ToastUtils.showToast(mContext, "" + msg);
            finish();

        }

        @Override
        public void onStopRecording() {
            // Resets the counter and cancels the ticking subscription. subscribe is created by
            // countDownTimer in onStartRecording, so this expects recording to have started.
            currentMilliseconds = 0;
            if (!subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }

        }

        @Override
        public void onFileSaveFailed(String error) {

        }

        @Override
        public void onFileSaveSuccess(String fileUrl) {

        }
    };
    private String playurl;
    private int tiid;
    private int taskId;
    private RecordBean recordBean;
    private long seconds = 0L;
    long minutes = 0L;
    /**
     * Static, so all instances of this activity share one value. It holds the counted length of
     * the last stopped take in milliseconds.
     */
    private static long mFileLength;

    private void stopRecord() {
        // Enables send whether or not a recording was running. onDestroy also calls this method.
        setClickable(true);
        if (idealRecorder != null)
            idealRecorder.stop();
    }

    public interface OnCancelInterface {
        public void onCancel();
    }

    private void changeRed() {
        imgSend.setEnabled(true);

    }

    private void notifyServerStatus() {
        showLoading("正在上传中...");
        // Sends the file at FileUtils.getFilePath() with the ids from the intent. onSuccess or
        // onError clears the loading indicator.
        mPresenter.addSignatureHistory(tiid, MainActivity.memberId, FileUtils.getFilePath(), taskId);
    }

    private int isTranscribe = -1;

    @Override
    public void onSuccess(PVNumBean pvNumBean) {
        clearLoading();
        // After a successful upload, the record is fetched again so onDeSuccess redraws the screen
        // in its submitted state.
        if (pvNumBean.isResult()) {
            mPresenter.getSignatureMessage(tiid, MainActivity.memberId, taskId);
            ToastUtils.showToast(mContext, "上传成功");
        }
    }

    @Override
    public void onError(int code) {
        clearLoading();
        // Only code 302 has its own message. 301 and every other code show the same failure toast.
        if (code == 301)
            ToastUtils.showToast(mContext, "提交失败");
        else if (code == 302) {
            ToastUtils.showToast(mContext, "已存在录音，无须提交");
        } else
            ToastUtils.showToast(mContext, "提交失败");
    }

    @Override
    public void onDeSuccess(RecordBean recordBean) {
        clearLoading();
        isTranscribe = recordBean.getResult().getIsTranscribe();
        this.recordBean = recordBean;
        // Stores the server values that the play button and labels use. Clearing recordingItem
        // makes the next play tap use playurl, not a local file.
        if (recordBean != null) {
            isTranscribe1 = recordBean.getResult().getIsTranscribe();
            maxs = recordBean.getResult().getShTime();
            // shTime is in seconds. For example, 90 is formatted from 90000 ms.
            file_length_text_view.setText("/" + DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
            teContent.setText(recordBean.getResult().getSiContent());
            playurl = recordBean.getResult().getShUrl();
            recordingItem = null;
            // Task states 0 and 2 get the same layout: a submitted clip shows its length and
            // player, otherwise the teNostart notice replaces the record controls. Only state 1
            // allows recording.
            switch (recordBean.getResult().getTaskState()) {
                case 0:
                    if (recordBean.getResult().getIsTranscribe() == 1) {
                        teNostart.setVisibility(View.GONE);
                        tvStartRecording.setVisibility(GONE);
                        imgState.setVisibility(GONE);
                        tvRecordTime.setText("已完成录制 时长" + DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                        tvRecordTime.setVisibility(View.VISIBLE);
                        relativeProgress.setVisibility(VISIBLE);
                    } else {
                        teNostart.setVisibility(View.VISIBLE);
                        tvStartRecording.setVisibility(GONE);
                        imgState.setVisibility(GONE);
                    }
                    break;
                case 1:
                    if (recordBean.getResult().getIsTranscribe() == 1) {
                        // Shows the guanbi icon with the time label visible and the wave view
                        // hidden. The record button handler reads this as a finished take, so the
                        // next tap resets it.
                        tvStartRecording.setImageResource(R.mipmap.guanbi);
                        tvStartRecording.setVisibility(View.VISIBLE);
                        imgState.setVisibility(GONE);
                        tvRecordTime.setText("已完成录制 时长" + DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                        tvRecordTime.setVisibility(View.VISIBLE);
                        imgSend.setVisibility(GONE);
                        icon1.setVisibility(GONE);
                        relativeProgress.setVisibility(VISIBLE);
                    } else if (recordBean.getResult().getIsTranscribe() == 0) {
                        teNostart.setVisibility(View.GONE);
                        tvStartRecording.setVisibility(View.VISIBLE);
                        imgState.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (recordBean.getResult().getIsTranscribe() == 1) {
                        teNostart.setVisibility(View.GONE);
                        tvStartRecording.setVisibility(GONE);
                        imgState.setVisibility(GONE);
                        tvRecordTime.setText("已完成录制 时长" + DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                        tvRecordTime.setVisibility(View.VISIBLE);
                        relativeProgress.setVisibility(VISIBLE);
                    } else {
                        teNostart.setVisibility(View.VISIBLE);
                        tvStartRecording.setVisibility(GONE);
                        imgState.setVisibility(GONE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onDesignSuccess(PVNumBean pvNumBean) {
        clearLoading();
        if (pvNumBean != null) {
            if (pvNumBean.isResult()) {
                // With the server history gone, the flag goes back to -1. Later resets then delete
                // the local file, and the runnable stops clamping to shTime.
                isTranscribe = -1;
                ToastUtils.showToast(mContext, "删除成功");
            }
        }
    }

    /**
     * One progress tick. It runs only while a player exists, copies the position to the seek bar
     * and label, and posts itself again through updateSeekBar. The loop ends when the callbacks
     * are removed or the player is released.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer != null) {
                int mCurrentPosition = mMediaPlayer.getCurrentPosition();
                if (mSeekBar != null)
                    mSeekBar.setProgress(mCurrentPosition);
                // Adds one second before splitting, so the label runs a second ahead of the
                // player. For example, position 59500 becomes 60500, which gives minutes 1 and
                // seconds 0, shown as "01:00".
                long minutes = TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition + 1000);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition + 1000)
                        - TimeUnit.MINUTES.toSeconds(minutes);
                final String timeString = DateUtils.getFormatHMS(mCurrentPosition);
                if (current_progress_text_view != null) {
                    // The shTime clamp applies only when isTranscribe is 1. In that case, with no
                    // record loaded, the label is left unchanged.
                    if (isTranscribe != 1) {
                        current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                    } else {
                        int time = (int) (minutes * 60 + seconds);
                        if (recordBean != null) {
                            if (time > recordBean.getResult().getShTime()) {
                                current_progress_text_view.setText(DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                            } else {
                                current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                            }
                        }
                    }
                }
                String s = timeString + "&&&&&&&&&";
                updateSeekBar();
            }
        }
    };
    private String url;
    private int maxpro;

    private void startPlaying() {
        // Each start creates a new player, since stopPlaying releases and clears the old one.
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(url);
            // Prepares asynchronously because url may be the server clip. The seek bar maximum
            // comes from maxpro, chosen in widgetClick, and not from the file.
            mMediaPlayer.prepareAsync();
            mSeekBar.setMax(maxpro);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    if (mPlayButton != null)
                        mPlayButton.setImageResource(R.mipmap.zanting_qianming);
                    // When isTranscribe is 1, the indicator stays up until buffering reaches 100
                    // percent in the listener below. Otherwise it is cleared as soon as playback
                    // starts.
                    if (isTranscribe != 1) {
                        clearLoading();
                    }
                }
            });
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    String s = "--------------" + percent;
                    if (percent == 100) {
                        clearLoading();
                    }

                }
            });

        } catch (IOException e) {
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        // Starts the one-second tick chain. Until onPrepared starts playback, the ticks show the
        // player's position before it starts.
        updateSeekBar();
        // keep the screen on while playing audio
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    private void stopPlaying() {
        if (mPlayButton != null)
            mPlayButton.setImageResource(R.mipmap.bofang);
        mHandler.removeCallbacks(mRunnable);
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            // The player is stopped, reset and released, and the field is cleared, so the next
            // play tap goes through startPlaying and not resumePlaying.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mSeekBar != null)
            mSeekBar.setProgress(mSeekBar.getMax());
        // Every call clears isPlaying, whether or not anything was playing. A natural end of
        // playback therefore leaves the next play tap starting again.
        isPlaying = false;

        // Copies the total length into the progress label by dropping the leading "/", which every
        // write to file_length_text_view adds. For example, "/00:45" becomes "00:45".
        current_progress_text_view.setText(file_length_text_view.getText().toString().substring(1, file_length_text_view.getText().length()));
        if (mSeekBar != null)
            mSeekBar.setProgress(mSeekBar.getMax());
        //allowing the screen to rest when it is not playing
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    private void updateSeekBar() {
        // Each call queues one more tick after 1000 ms. Callers remove pending ticks first when
        // they must not run two chains.
        mHandler.postDelayed(mRunnable, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder when the screen is destroyed.
        stopRecord();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back behaves like the finish button: it stops playback if needed, closes the
                // screen, and returns true so the default back handling is skipped.
                if (mMediaPlayer != null) {
                    if (mMediaPlayer.isPlaying()) {
                        stopPlaying();
                        finish();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStart adds one and onStop subtracts one, so reaching 0 means the screen has left the
        // foreground.
        mFinalCount--;
        String log = mFinalCount + "";
        //如果mFinalCount ==0，说明是前台到后台
        if (mFinalCount == 0) {
            // Pauses without releasing the player and clears the flag. The next play tap then
            // calls onPlay(false), which resumes the same player.
            if (isPlaying) {
                pausePlaying();
                isPlaying = false;
            }
            // A recording still running when the screen goes to the background is stopped and
            // turned into a local take. This uses the same steps and seek bar listener as stopping
            // it with the record button.
            if (waveView.getVisibility() == View.VISIBLE) {
                imgState.setVisibility(View.GONE);
                waveView.setVisibility(View.GONE);
                tvStartRecording.setImageResource(R.mipmap.guanbi);
                relativeProgress.setVisibility(View.VISIBLE);
                tvRecordTime.setVisibility(View.VISIBLE);
                imgSend.setVisibility(View.VISIBLE);
                icon1.setVisibility(View.VISIBLE);
                stopRecord();
                recordingItem = new RecordingItem();
                recordingItem.setFilePath(FileUtils.getFilePath());
                recordingItem.setLength((int) currentMilliseconds);
                mFileLength = currentMilliseconds;
                String FileLength = DateUtils.getFormatHMS(mFileLength);
                String s = FileLength + "----------";
                file_length_text_view.setText("/" + FileLength);
                mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (mMediaPlayer != null && fromUser) {
                            mMediaPlayer.seekTo(progress);
                            // Keep track of the playing file duration and current position
                            mHandler.removeCallbacks(mRunnable);
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition())
                                    - TimeUnit.MINUTES.toSeconds(minutes);
                            final String timeString = DateUtils.getFormatHMS(progress);
                            int time = (int) (minutes * 60 + seconds);
                            if (recordBean != null) {
                                if (time > recordBean.getResult().getShTime()) {
                                    current_progress_text_view.setText(DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                                } else {
                                    current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                                }
                            } else {
                                current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                            }
                            String s = timeString + "******";
                            updateSeekBar();
                        } else if (mMediaPlayer == null && fromUser) {
                            prepareMediaPlayerFromPoint(progress);
                            updateSeekBar();
                        }
                    }

                    @Override

                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (mMediaPlayer != null) {
                            // remove message Handler from updating progress
                            // bar
                            mHandler.removeCallbacks(mRunnable);
                        }
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (mMediaPlayer != null) {
                            mHandler.removeCallbacks(mRunnable);
                            mMediaPlayer.seekTo(seekBar.getProgress());
                            // Keep track of the playing file duration and current position
                            long minutes = TimeUnit.MILLISECONDS.toMinutes(mMediaPlayer.getCurrentPosition());
                            long seconds = TimeUnit.MILLISECONDS.toSeconds(mMediaPlayer.getCurrentPosition())
                                    - TimeUnit.MINUTES.toSeconds(minutes);
                            int time = (int) (minutes * 60 + seconds);
                            if (recordBean != null) {
                                if (time > recordBean.getResult().getShTime()) {
                                    current_progress_text_view.setText(DateUtils.getFormatHMS(recordBean.getResult().getShTime() * 1000));
                                } else {
                                    current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                                }
                            } else {
                                current_progress_text_view.setText(String.format("%02d:%02d", minutes, seconds));
                            }

                            updateSeekBar();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Raises the count that onStop lowers, so onStop sees 0 only when the screen has gone to
        // the background.
        mFinalCount++;
        //如果mFinalCount ==1，说明是后台到前台
        String log = mFinalCount + "";
    }

}
