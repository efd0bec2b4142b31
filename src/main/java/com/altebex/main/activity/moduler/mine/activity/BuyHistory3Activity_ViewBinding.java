/*
 * Butter Knife binding for BuyHistory3Activity: it finds the pager and the tab strip in a root
 * view, casts them to their declared types and assigns them to the annotated fields. unbind nulls
 * both fields and the target, and a second call throws.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class BuyHistory3Activity_ViewBinding implements Unbinder {
  private BuyHistory3Activity target;

  @UiThread
  public BuyHistory3Activity_ViewBinding(BuyHistory3Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHistory3Activity_ViewBinding(BuyHistory3Activity target, View source) {
    this.target = target;

    // Throws with the field name if the id is absent or the view is not of the declared type.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHistory3Activity target = this.target;
    // Guards against a second unbind, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_viewpager = null;
    target.my_table = null;
  }
}
