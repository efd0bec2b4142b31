/*
 * Binds CoursewareActivity's add button and picture list to the views with ids btn_add and
 * xrecyclerviewup. On unbind it sets both fields back to null and drops the activity reference, so
 * a binding can be cleared only once.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CoursewareActivity_ViewBinding implements Unbinder {
  private CoursewareActivity target;

  @UiThread
  public CoursewareActivity_ViewBinding(CoursewareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursewareActivity_ViewBinding(CoursewareActivity target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has a different type, so the layout must
    // contain both ids.
    target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
    target.xrecyclerviewup = Utils.findRequiredViewAsType(source, R.id.xrecyclerviewup, "field 'xrecyclerviewup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursewareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_add = null;
    target.xrecyclerviewup = null;
  }
}
