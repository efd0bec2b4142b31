/*
 * Connects BannerPptActivity's bannerppt field to the R.id.bannerppt view and clears it again on
 * unbind. A binding serves one target and can be cleared only once.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.youth.banner.Banner;

public class BannerPptActivity_ViewBinding implements Unbinder {
  private BannerPptActivity target;

  @UiThread
  public BannerPptActivity_ViewBinding(BannerPptActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerPptActivity_ViewBinding(BannerPptActivity target, View source) {
    this.target = target;

    target.bannerppt = Utils.findRequiredViewAsType(source, R.id.bannerppt, "field 'bannerppt'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerPptActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerppt = null;
  }
}
