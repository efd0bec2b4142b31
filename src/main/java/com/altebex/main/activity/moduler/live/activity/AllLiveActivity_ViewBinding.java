/*
 * Connects the my_viewpager and my_table fields of AllLiveActivity to the views with the same ids
 * through ButterKnife. Lookups run under the activity's decor view unless a source view is given.
 * unbind clears both fields and releases the activity.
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

public class AllLiveActivity_ViewBinding implements Unbinder {
  private AllLiveActivity target;

  @UiThread
  public AllLiveActivity_ViewBinding(AllLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllLiveActivity_ViewBinding(AllLiveActivity target, View source) {
    this.target = target;

    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLiveActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_viewpager = null;
    target.my_table = null;
  }
}
