/*
 * ButterKnife binding for Mliveed_Fragment. The constructor sets xrcyc and relative_no from the
 * inflated view and fails if either id is missing or has the wrong type. unbind nulls both fields.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class Mliveed_Fragment_ViewBinding implements Unbinder {
  private Mliveed_Fragment target;

  @UiThread
  public Mliveed_Fragment_ViewBinding(Mliveed_Fragment target, View source) {
    this.target = target;

    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Mliveed_Fragment target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcyc = null;
    target.relative_no = null;
  }
}
