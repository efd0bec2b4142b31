/*
 * Connects the annotated view fields of VideoDetailsActivitytwo to views found in its layout by
 * id, and releases them again. The constructor looks up each view and casts it to the field's
 * type. unbind sets every field back to null, so the activity no longer holds its views after
 * teardown, and it can succeed only once per binding.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class VideoDetailsActivitytwo_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as cleared.
   */
  private VideoDetailsActivitytwo target;

  @UiThread
  public VideoDetailsActivitytwo_ViewBinding(VideoDetailsActivitytwo target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailsActivitytwo_ViewBinding(VideoDetailsActivitytwo target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from the layout
    // or the view has another type.
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", TabLayout.class);
    target.imag_pic = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'imag_pic'", ImageView.class);
    target.iamg_logo = Utils.findRequiredViewAsType(source, R.id.iamg_logo, "field 'iamg_logo'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_1111 = Utils.findRequiredViewAsType(source, R.id.tv_1111, "field 'tv_1111'", TextView.class);
    target.imag_jinpin = Utils.findRequiredViewAsType(source, R.id.imag_jinpin, "field 'imag_jinpin'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iamg_state = Utils.findRequiredViewAsType(source, R.id.iamg_state, "field 'iamg_state'", LinearLayout.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_time_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_time_daojishi, "field 'tv_time_daojishi'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_kejian = Utils.findRequiredViewAsType(source, R.id.tv_kejian, "field 'tv_kejian'", TextView.class);
    target.linear_kejian = Utils.findRequiredViewAsType(source, R.id.linear_kejian, "field 'linear_kejian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivitytwo target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binding is marked released while the local
    // copy is still used below.
    this.target = null;

    target.my_viewpager = null;
    target.my_table = null;
    target.imag_pic = null;
    target.iamg_logo = null;
    target.tv_number = null;
    target.tv_1111 = null;
    target.imag_jinpin = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iamg_state = null;
    target.tv_join = null;
    target.tv_time_daojishi = null;
    target.tv_state = null;
    target.tv_kejian = null;
    target.linear_kejian = null;
  }
}
