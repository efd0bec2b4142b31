/*
 * Binds the views of PersonNewsActivity's layout to the activity's fields and releases them again.
 * The constructor looks up each view id under a root view and assigns it to the matching field of
 * the target activity. unbind() then sets every one of those fields back to null and drops the
 * target, so it can run only once per binding.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;

public class PersonNewsActivity_ViewBinding implements Unbinder {
  private PersonNewsActivity target;

  @UiThread
  public PersonNewsActivity_ViewBinding(PersonNewsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonNewsActivity_ViewBinding(PersonNewsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.tv_co_name = Utils.findRequiredViewAsType(source, R.id.tv_co_name, "field 'tv_co_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_nametop = Utils.findRequiredViewAsType(source, R.id.tv_nametop, "field 'tv_nametop'", TextView.class);
    target.linear_back = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linear_back'", LinearLayout.class);
    target.imag_head = Utils.findRequiredViewAsType(source, R.id.imag_head, "field 'imag_head'", SimpleDraweeView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonNewsActivity target = this.target;
    // A second unbind() fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    target.tv_co_name = null;
    target.tv_name = null;
    target.tv_pos = null;
    target.tv_phone = null;
    target.tv_mail = null;
    target.tv_nametop = null;
    target.linear_back = null;
    target.imag_head = null;
    target.recyc = null;
  }
}
