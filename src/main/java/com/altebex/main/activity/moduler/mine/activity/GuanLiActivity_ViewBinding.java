/*
 * Connects GuanLiActivity's imag_comp, tv_comp and xrcyc fields to their views by id, and sets
 * them back to null on unbind.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class GuanLiActivity_ViewBinding implements Unbinder {
  private GuanLiActivity target;

  @UiThread
  public GuanLiActivity_ViewBinding(GuanLiActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanLiActivity_ViewBinding(GuanLiActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or its view has another type.
    target.imag_comp = Utils.findRequiredViewAsType(source, R.id.imag_comp, "field 'imag_comp'", ImageView.class);
    target.tv_comp = Utils.findRequiredViewAsType(source, R.id.tv_comp, "field 'tv_comp'", TextView.class);
    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanLiActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imag_comp = null;
    target.tv_comp = null;
    target.xrcyc = null;
  }
}
