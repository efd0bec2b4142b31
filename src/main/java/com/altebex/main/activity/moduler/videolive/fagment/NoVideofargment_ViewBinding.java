/*
 * Finds the video fragment's list view and no-content layout by id under the given root view and
 * stores them in its fields. unbind nulls both fields and clears the fragment reference, so it
 * works once per binding and throws if repeated.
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

public class NoVideofargment_ViewBinding implements Unbinder {
  private NoVideofargment target;

  @UiThread
  public NoVideofargment_ViewBinding(NoVideofargment target, View source) {
    this.target = target;

    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoVideofargment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the destroyed views.
    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
