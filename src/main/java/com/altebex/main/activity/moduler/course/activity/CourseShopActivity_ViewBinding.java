/*
 * Fills CourseShopActivity's recycler view, placeholder and back-button fields from a root view
 * and sends debounced clicks on the back button to widgetClick. Every view is required, so a
 * missing id fails during binding. unbind nulls the fields, removes the listener and throws if
 * called twice.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CourseShopActivity_ViewBinding implements Unbinder {
  private CourseShopActivity target;

  private View llFinishView;

  @UiThread
  public CourseShopActivity_ViewBinding(CourseShopActivity target) {
    // Convenience form that searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseShopActivity_ViewBinding(final CourseShopActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
    // Kept as a plain View in llFinishView so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'widgetClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseShopActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.relativeNo = null;
    target.llFinish = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
