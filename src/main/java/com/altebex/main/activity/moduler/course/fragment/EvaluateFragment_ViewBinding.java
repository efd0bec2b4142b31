/*
 * Connects EvaluateFragment's four bound view fields to the views in its layout and clears them
 * again. The constructor looks up each id under the given root and casts it to the field's type,
 * throwing if one is absent; unbind nulls the fields and may run once.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.linear_add = Utils.findRequiredViewAsType(source, R.id.linear_add, "field 'linear_add'", LinearLayout.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_more = null;
    target.linear_add = null;
    target.recyc = null;
    target.relative_no = null;
  }
}
