/*
 * Binds and releases the six @BindView fields of OffLineAdapter. The constructor finds each view
 * by id under the given source view, checks its type, and stores it on the adapter, and unbind
 * clears them all. Only a constructor with an explicit source view exists here. A second unbind
 * throws IllegalStateException.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class OffLineAdapter_ViewBinding implements Unbinder {
  private OffLineAdapter target;

  @UiThread
  public OffLineAdapter_ViewBinding(OffLineAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has another view type, so source must
    // contain all six ids.
    target.teCourseName = Utils.findRequiredViewAsType(source, R.id.te_course_name, "field 'teCourseName'", TextView.class);
    target.tePerson = Utils.findRequiredViewAsType(source, R.id.te_person, "field 'tePerson'", TextView.class);
    target.teTime = Utils.findRequiredViewAsType(source, R.id.te_time, "field 'teTime'", TextView.class);
    target.imgIsread = Utils.findRequiredViewAsType(source, R.id.img_isread, "field 'imgIsread'", ImageView.class);
    target.imgIsrequired = Utils.findRequiredViewAsType(source, R.id.img_isrequired, "field 'imgIsrequired'", ImageView.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineAdapter target = this.target;
    // target is nulled on the first unbind, so this check turns a repeated call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the row views.
    target.teCourseName = null;
    target.tePerson = null;
    target.teTime = null;
    target.imgIsread = null;
    target.imgIsrequired = null;
    target.relative = null;
  }
}
