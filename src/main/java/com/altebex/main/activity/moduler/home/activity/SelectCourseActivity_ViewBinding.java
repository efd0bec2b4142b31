/*
 * Links SelectCourseActivity's three annotated view fields to the views with matching ids and
 * clears them again on unbind.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SelectCourseActivity_ViewBinding implements Unbinder {
  private SelectCourseActivity target;

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target) {
    // With no source view given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCourseActivity_ViewBinding(SelectCourseActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and have the stated type. The quoted field name is used
    // to describe a failure.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.butSelect = Utils.findRequiredViewAsType(source, R.id.but_select, "field 'butSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCourseActivity target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progressBar = null;
    target.butSelect = null;
  }
}
