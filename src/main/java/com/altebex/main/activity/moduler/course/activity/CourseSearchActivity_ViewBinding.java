/*
 * Connects CourseSearchActivity's annotated view fields to views under a given root and routes
 * clicks on the cancel icon and the clear label to the activity's onClick. Each lookup is
 * required, so a layout without one of these ids fails at bind time. unbind reverses every
 * assignment and can run only once.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CourseSearchActivity_ViewBinding implements Unbinder {
  private CourseSearchActivity target;

  private View iconCancelView;

  private View teClearView;

  @UiThread
  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    // Convenience form that searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    this.target = target;

    View view;
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and kept in
    // iconCancelView for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.icon_cancel, "field 'iconCancel' and method 'onClick'");
    target.iconCancel = Utils.castView(view, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
    iconCancelView = view;
    // The debouncing listener drops further clicks until the main thread has run a reset posted
    // after the first click, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.xrecyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_history, "field 'xrecyclerviewHistory'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.te_clear, "field 'teClear' and method 'onClick'");
    target.teClear = Utils.castView(view, R.id.te_clear, "field 'teClear'", TextView.class);
    teClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iconBack is only looked up here; its listener comes from the activity's setListener.
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSearchActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSearch = null;
    target.iconCancel = null;
    target.relativeSearch = null;
    target.editCourse = null;
    target.xrecyclerviewHistory = null;
    target.teClear = null;
    target.iconBack = null;

    // Detaching the listeners drops their references to the activity.
    iconCancelView.setOnClickListener(null);
    iconCancelView = null;
    teClearView.setOnClickListener(null);
    teClearView = null;
  }
}
