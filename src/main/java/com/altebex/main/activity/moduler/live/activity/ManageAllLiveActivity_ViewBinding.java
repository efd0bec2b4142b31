/*
 * Binds ManageAllLiveActivity's back button, right-hand text button, ViewPager and TabLayout from
 * its layout, and releases them on unbind. Lookups run under the decor view unless a source root
 * is given, and any missing or mistyped id throws at once. The title field has no @BindView, so it
 * is not touched here. unbind clears the target first, so calling it twice throws.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class ManageAllLiveActivity_ViewBinding implements Unbinder {
  private ManageAllLiveActivity target;

  @UiThread
  public ManageAllLiveActivity_ViewBinding(ManageAllLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAllLiveActivity_ViewBinding(ManageAllLiveActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.imageview_finish_list, "field 'iv_back'", LinearLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAllLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields releases the views from the activity, so they are no longer held
    // through it.
    target.iv_back = null;
    target.tv_right = null;
    target.my_viewpager = null;
    target.my_table = null;
  }
}
