/*
 * Binds the video management screen's ViewPager and TabLayout to the activity's fields and clears
 * them again on unbind. The one-argument constructor looks both views up in the window's decor
 * view.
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

public class ManageAllVideoActivity_ViewBinding implements Unbinder {
    private ManageAllVideoActivity target;

    @UiThread
    public ManageAllVideoActivity_ViewBinding(ManageAllVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageAllVideoActivity target = this.target;
        // A second unbind finds the target already nulled and throws, so each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_viewpager = null;
        target.my_table = null;
    }

    @UiThread
    public ManageAllVideoActivity_ViewBinding(ManageAllVideoActivity target, View source) {
        this.target = target;

        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
        target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
    }
}
