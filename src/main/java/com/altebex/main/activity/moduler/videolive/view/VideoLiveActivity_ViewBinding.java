/*
 * Binds the live-video activity's view pager and tab layout to its fields and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. unbind works once: it nulls the stored target first, so a second call
 * throws.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class VideoLiveActivity_ViewBinding implements Unbinder {
    private VideoLiveActivity target;

    @UiThread
    public VideoLiveActivity_ViewBinding(VideoLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoLiveActivity_ViewBinding(VideoLiveActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, so the layout must contain both ids.
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
        target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.my_viewpager = null;
        target.my_table = null;
    }
}
