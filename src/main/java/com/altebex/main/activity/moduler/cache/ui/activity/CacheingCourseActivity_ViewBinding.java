/*
 * Fills CacheingCourseActivity's four ButterKnife fields from its layout and nulls them on unbind.
 * The one-argument constructor searches the window's decor view, and a second unbind call throws.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CacheingCourseActivity_ViewBinding implements Unbinder {
  private CacheingCourseActivity target;

  @UiThread
  public CacheingCourseActivity_ViewBinding(CacheingCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheingCourseActivity_ViewBinding(CacheingCourseActivity target, View source) {
    this.target = target;

    // Throws when an id is missing under source or its view has another class, so the layout must
    // contain all four views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.teStart = Utils.findRequiredViewAsType(source, R.id.te_start, "field 'teStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheingCourseActivity target = this.target;
    // target is null only after an earlier unbind, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.teStart = null;
  }
}
