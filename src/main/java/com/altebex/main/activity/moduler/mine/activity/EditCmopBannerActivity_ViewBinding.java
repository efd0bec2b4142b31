/*
 * Ties an EditCmopBannerActivity to five views by id and nulls them on unbind; the activity looks
 * up its other views itself. The one-argument constructor searches the whole window.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class EditCmopBannerActivity_ViewBinding implements Unbinder {
  private EditCmopBannerActivity target;

  @UiThread
  public EditCmopBannerActivity_ViewBinding(EditCmopBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCmopBannerActivity_ViewBinding(EditCmopBannerActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if any of these ids is missing or belongs to a
    // view of another class.
    target.linear_change = Utils.findRequiredViewAsType(source, R.id.linear_change, "field 'linear_change'", LinearLayout.class);
    target.tv_deltet = Utils.findRequiredViewAsType(source, R.id.tv_deltet, "field 'tv_deltet'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.relative_put = Utils.findRequiredViewAsType(source, R.id.relative_put, "field 'relative_put'", RelativeLayout.class);
    target.tv_put = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tv_put'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCmopBannerActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_change = null;
    target.tv_deltet = null;
    target.tv_change = null;
    target.relative_put = null;
    target.tv_put = null;
  }
}
