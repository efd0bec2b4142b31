/*
 * Butter Knife view binding for WatchAdapter. The constructor looks up two required views in
 * source and stores them in the adapter's fields. unbind clears those fields and drops the target,
 * so a binding can be cleared only once.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class WatchAdapter_ViewBinding implements Unbinder {
  private WatchAdapter target;

  @UiThread
  public WatchAdapter_ViewBinding(WatchAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of the wrong type. The
    // quoted text names the field in that error.
    target.imgHeadurl = Utils.findRequiredViewAsType(source, R.id.img_headurl, "field 'imgHeadurl'", ImageView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchAdapter target = this.target;
    // A second unbind call fails here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadurl = null;
    target.teName = null;
  }
}
