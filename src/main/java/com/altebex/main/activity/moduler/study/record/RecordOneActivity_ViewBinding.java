/*
 * Connects RecordOneActivity to its layout by assigning twelve view fields and attaching click
 * listeners to five of them, and all five call the activity's OnClick. This object keeps
 * references to those five views so that unbind can detach the listeners after the activity's
 * fields are nulled. Construction must happen on the UI thread with the views already present, and
 * unbind may be called only once.
 */
package com.altebex.main.activity.moduler.study.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class RecordOneActivity_ViewBinding implements Unbinder {
    private RecordOneActivity target;

    /**
     * Held apart from the activity's fields because unbind nulls those fields first and still
     * needs these views to remove the listeners.
     */
    private View imgLuzhiView;
    private View imgBeginView;
    private View imgSendView;
    private View imgPlaypauseView;
    private View seekbarYinView;

    @UiThread
    public RecordOneActivity_ViewBinding(RecordOneActivity target) {
        // Uses the window decor view as the search root, so the activity must already have its
        // content set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordOneActivity_ViewBinding(final RecordOneActivity target, View source) {
        this.target = target;

        target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", ImageView.class);
        target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
        target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
        // The lookup has no type check, so the same View can be cast into the field and also
        // stored for listener removal; castView throws if the view is not an ImageView.
        View imgLuzhi = Utils.findRequiredView(source, R.id.img_luzhi, "field 'imgLuzhi' and method 'OnClick'");
        target.imgLuzhi = Utils.castView(imgLuzhi, R.id.img_luzhi, "field 'imgLuzhi'", ImageView.class);
        imgLuzhiView = imgLuzhi;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its re-enable
        // action, posted to the main thread, has run, so a quick double tap reaches OnClick once.
        imgLuzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View imgBegin = Utils.findRequiredView(source, R.id.img_begin, "field 'imgBegin' and method 'OnClick'");
        target.imgBegin = Utils.castView(imgBegin, R.id.img_begin, "field 'imgBegin'", ImageView.class);
        imgBeginView = imgBegin;
        imgBegin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View imgSend = Utils.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'OnClick'");
        target.imgSend = Utils.castView(imgSend, R.id.img_send, "field 'imgSend'", ImageView.class);
        imgSendView = imgSend;
        imgSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
        View imgPlaypause = Utils.findRequiredView(source, R.id.img_playpause, "field 'imgPlaypause' and method 'OnClick'");
        target.imgPlaypause = Utils.castView(imgPlaypause, R.id.img_playpause, "field 'imgPlaypause'", ImageView.class);
        imgPlaypauseView = imgPlaypause;
        imgPlaypause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        View seekbarYin = Utils.findRequiredView(source, R.id.seekbar_yin, "field 'seekbarYin' and method 'OnClick'");
        // The SeekBar gets an OnClickListener like the image views do, and the view itself is
        // passed on, so OnClick can tell it apart by id.
        target.seekbarYin = Utils.castView(seekbarYin, R.id.seekbar_yin, "field 'seekbarYin'", SeekBar.class);
        seekbarYinView = seekbarYin;
        seekbarYin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.teTimesize = Utils.findRequiredViewAsType(source, R.id.te_timesize, "field 'teTimesize'", TextView.class);
        target.teCutime = Utils.findRequiredViewAsType(source, R.id.te_cutime, "field 'teCutime'", TextView.class);
        target.tesumsize = Utils.findRequiredViewAsType(source, R.id.tesumsize, "field 'tesumsize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordOneActivity target = this.target;
        // Guards against a second unbind; target is nulled before the fields, so a repeated call
        // fails early.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconFinish = null;
        target.teTitle = null;
        target.toolbarTitleText = null;
        target.imgLuzhi = null;
        target.imgBegin = null;
        target.imgSend = null;
        target.icon1 = null;
        target.imgPlaypause = null;
        target.seekbarYin = null;
        target.teTimesize = null;
        target.teCutime = null;
        target.tesumsize = null;

        // Listeners are removed last through the stored views, which breaks each listener's
        // reference to the activity.
        imgLuzhiView.setOnClickListener(null);
        imgLuzhiView = null;
        imgBeginView.setOnClickListener(null);
        imgBeginView = null;
        imgSendView.setOnClickListener(null);
        imgSendView = null;
        imgPlaypauseView.setOnClickListener(null);
        imgPlaypauseView = null;
        seekbarYinView.setOnClickListener(null);
        seekbarYinView = null;
    }
}
