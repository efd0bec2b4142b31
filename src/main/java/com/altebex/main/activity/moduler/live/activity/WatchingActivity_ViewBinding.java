/*
 * Fills the pager and tab fields of WatchingActivity from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * the content view is set. A missing view, or one of the wrong type, makes the lookup throw.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class WatchingActivity_ViewBinding implements Unbinder {
  private WatchingActivity target;

  @UiThread
  public WatchingActivity_ViewBinding(WatchingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchingActivity_ViewBinding(WatchingActivity target, View source) {
    this.target = target;

    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchingActivity target = this.target;
    // A second unbind call throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_viewpager = null;
    target.my_table = null;
  }
}
