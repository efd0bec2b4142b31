/*
 * Holds the ButterKnife view lookups for ManageCancelVideofargment: the constructor fills its
 * video_xrecyc and relative_no fields from the inflated layout, and unbind clears them.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ManageCancelVideofargment_ViewBinding implements Unbinder {
  private ManageCancelVideofargment target;

  @UiThread
  public ManageCancelVideofargment_ViewBinding(ManageCancelVideofargment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error when it does not.
    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCancelVideofargment target = this.target;
    // unbind may run once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
