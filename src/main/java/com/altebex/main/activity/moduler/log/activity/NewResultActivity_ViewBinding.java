/*
 * Binds six TextView fields of a NewResultActivity to views looked up by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity's window decor view
 * as the root and delegates to the two-argument one. unbind works once per binding: a second call
 * finds the target already null and throws.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class NewResultActivity_ViewBinding implements Unbinder {
  private NewResultActivity target;

  @UiThread
  public NewResultActivity_ViewBinding(NewResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewResultActivity_ViewBinding(NewResultActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not a TextView, so the layout must hold all six ids.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_nex = Utils.findRequiredViewAsType(source, R.id.tv_nex, "field 'tv_nex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.tv_phone = null;
    target.tv_name = null;
    target.tv_name1 = null;
    target.tv_type = null;
    target.tv_time = null;
    target.tv_nex = null;
  }
}
