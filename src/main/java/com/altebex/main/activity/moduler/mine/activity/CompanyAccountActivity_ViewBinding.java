/*
 * Ties a CompanyAccountActivity to five views of its layout. The constructor looks each one up by
 * id and stores it in the matching activity field, and unbind sets those fields back to null. The
 * one-argument constructor searches the whole window, so the content view must already be set when
 * it runs.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CompanyAccountActivity_ViewBinding implements Unbinder {
  private CompanyAccountActivity target;

  @UiThread
  public CompanyAccountActivity_ViewBinding(CompanyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAccountActivity_ViewBinding(CompanyAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another class, so a layout missing any of these ids fails right here.
    target.linear_see = Utils.findRequiredViewAsType(source, R.id.linear_see, "field 'linear_see'", LinearLayout.class);
    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
    target.imag_comp_logo = Utils.findRequiredViewAsType(source, R.id.imag_comp_logo, "field 'imag_comp_logo'", ImageView.class);
    target.tv_comp_num = Utils.findRequiredViewAsType(source, R.id.tv_comp_num, "field 'tv_comp_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_see = null;
    target.xrcyc = null;
    target.tv_comp_name = null;
    target.imag_comp_logo = null;
    target.tv_comp_num = null;
  }
}
