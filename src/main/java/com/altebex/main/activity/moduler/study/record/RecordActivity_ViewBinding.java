/*
 * Assigns the recording screen's fourteen views to package-visible fields of a RecordActivity and
 * clears them later. Lookups use ButterKnife's Utils.findRequiredViewAsType, which throws if an id
 * is absent from the source view or its view is not the requested class, so the layout and these
 * types must stay in step. No listeners are attached here, and unbind only nulls the fields.
 */
package com.altebex.main.activity.moduler.study.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class RecordActivity_ViewBinding implements Unbinder {
    private RecordActivity target;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        // Searches the whole window decor view, so the activity's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target, View source) {
        // Kept so that unbind knows which activity to clear; a null value afterwards marks the
        // binding as released.
        this.target = target;

        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekBar'", SeekBar.class);
        target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
        // Bound as an ImageView despite the tv prefix, so changing the layout element's class
        // breaks this cast at runtime.
        target.tvStartRecording = Utils.findRequiredViewAsType(source, R.id.tv_start_recording, "field 'tvStartRecording'", ImageView.class);
        // VoiceLineView is a view class in this package, so the layout must use that class for
        // this id.
        target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", VoiceLineView.class);
        target.imgSend = Utils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
        target.file_length_text_view = Utils.findRequiredViewAsType(source, R.id.file_length_text_view, "field 'file_length_text_view'", TextView.class);
        target.relativeProgress = Utils.findRequiredViewAsType(source, R.id.relative_progress, "field 'relativeProgress'", RelativeLayout.class);
        target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.fab_play, "field 'mPlayButton'", ImageView.class);
        target.teNostart = Utils.findRequiredViewAsType(source, R.id.te_nostart, "field 'teNostart'", TextView.class);
        target.teContent = Utils.findRequiredViewAsType(source, R.id.te_content, "field 'teContent'", TextView.class);
        target.current_progress_text_view = Utils.findRequiredViewAsType(source, R.id.current_progress_text_view, "field 'current_progress_text_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordActivity target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeekBar = null;
        target.imgState = null;
        target.tvRecordTime = null;
        target.tvStartRecording = null;
        target.waveView = null;
        target.imgSend = null;
        target.icon1 = null;
        target.iconFinish = null;
        target.file_length_text_view = null;
        target.relativeProgress = null;
        target.mPlayButton = null;
        target.teNostart = null;
        target.teContent = null;
        target.current_progress_text_view = null;
    }
}
