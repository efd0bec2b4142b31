/*
 * Binds the views of a SeatWorkFragment layout to the fragment's fields and releases them again.
 * The constructor looks up eight views by resource id in the source view and writes them into the
 * target fragment. unbind clears those same fields, and it may be called only once for each
 * binding.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class SeatWorkFragment_ViewBinding implements Unbinder {
  private SeatWorkFragment target;

  /**
   * Each findRequiredView call throws if the id is not found under source. The typed variants also
   * check the view's class, so a layout missing any of these views fails here rather than later in
   * the fragment.
   */
  @UiThread
  public SeatWorkFragment_ViewBinding(SeatWorkFragment target, View source) {
    this.target = target;

    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
    target.tvTeacherDetails = Utils.findRequiredViewAsType(source, R.id.tv_teacher_details, "field 'tvTeacherDetails'", WebView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvCourseDetails = Utils.findRequiredViewAsType(source, R.id.tv_course_details, "field 'tvCourseDetails'", WebView.class);
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.reCourseJieshao = Utils.findRequiredViewAsType(source, R.id.re_course_jieshao, "field 'reCourseJieshao'", RelativeLayout.class);
    // The field relativeQuesheng is filled from the id relative_no, not from an id matching its
    // name.
    target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeQuesheng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatWorkFragment target = this.target;
    // Nulling this.target first makes a second unbind throw instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourse = null;
    target.tvTeacherDetails = null;
    target.viewLine = null;
    target.tvTeacher = null;
    target.tvCourseDetails = null;
    target.tvCourseTime = null;
    target.reCourseJieshao = null;
    target.relativeQuesheng = null;
  }
}
