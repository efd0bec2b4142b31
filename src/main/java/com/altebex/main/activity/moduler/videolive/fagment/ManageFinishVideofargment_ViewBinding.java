/*
 * Butter Knife binding that looks up video_xrecyc and relative_no in the inflated view by id and
 * assigns them to the fragment's fields, failing if either view is missing or of the wrong type.
 * unbind clears both fields again.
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

public class ManageFinishVideofargment_ViewBinding implements Unbinder {
  private ManageFinishVideofargment target;

  @UiThread
  public ManageFinishVideofargment_ViewBinding(ManageFinishVideofargment target, View source) {
    this.target = target;

    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFinishVideofargment target = this.target;
    // Because target is nulled on the first unbind, any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
