/*
 * Binds the fragment's two annotated view fields to views looked up by ID in the inflated layout.
 * Binding fails if a required view is missing or has the wrong type, and unbind clears both fields
 * again.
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

public class ManagePlayingVideofargment_ViewBinding implements Unbinder {
  private ManagePlayingVideofargment target;

  @UiThread
  public ManagePlayingVideofargment_ViewBinding(ManagePlayingVideofargment target, View source) {
    this.target = target;

    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagePlayingVideofargment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
