/*
 * Binds the bottom tab bar from the layout into TaskDetailsActivity.mb and clears it again. The
 * one-argument constructor searches from the window's decor view, and findRequiredViewAsType fails
 * if the id is absent or not a BottomTabBar.
 */
package com.altebex.main.activity.moduler.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjm.bottomtabbar.BottomTabBar;
import com.altebex.main.activity.R;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
  private TaskDetailsActivity target;

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
    this.target = target;

    target.mb = Utils.findRequiredViewAsType(source, R.id.bottom_tab_bar, "field 'mb'", BottomTabBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TaskDetailsActivity target = this.target;
    // Because target is set to null on the first unbind, a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mb = null;
  }
}
