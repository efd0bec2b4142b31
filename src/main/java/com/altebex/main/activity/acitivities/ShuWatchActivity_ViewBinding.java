/*
 * Looks up the activity's surface_frame view by id, checks that it is a FrameLayout, and stores it
 * in the activity's field. unbind clears that field again and forgets the activity, so it succeeds
 * only once per binding.
 */
package com.altebex.main.activity.acitivities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ShuWatchActivity_ViewBinding implements Unbinder {
  private ShuWatchActivity target;

  @UiThread
  public ShuWatchActivity_ViewBinding(ShuWatchActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuWatchActivity_ViewBinding(ShuWatchActivity target, View source) {
    this.target = target;

    target.surface_frame = Utils.findRequiredViewAsType(source, R.id.surface_frame, "field 'surface_frame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuWatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surface_frame = null;
  }
}
