/*
 * Connects CreateCompthreeActivity's five annotated view fields to the views with matching ids, by
 * default searching the window decor view, and requires each view to exist with the declared type.
 * unbind clears all five fields and may run only once; the toolbar views are looked up in initView
 * instead.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CreateCompthreeActivity_ViewBinding implements Unbinder {
  private CreateCompthreeActivity target;

  @UiThread
  public CreateCompthreeActivity_ViewBinding(CreateCompthreeActivity target) {
    // The layout must already be set on the activity, since the lookups search its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompthreeActivity_ViewBinding(CreateCompthreeActivity target, View source) {
    this.target = target;

    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.tvback_message = Utils.findRequiredViewAsType(source, R.id.tvback_message, "field 'tvback_message'", TextView.class);
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.edi_yanzhen = Utils.findRequiredViewAsType(source, R.id.edi_yanzhen, "field 'edi_yanzhen'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompthreeActivity target = this.target;
    // target is cleared before the fields, so any second call throws instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;
    target.tvback_message = null;
    target.tv_zhanghao = null;
    target.tv_send = null;
    target.edi_yanzhen = null;
  }
}
