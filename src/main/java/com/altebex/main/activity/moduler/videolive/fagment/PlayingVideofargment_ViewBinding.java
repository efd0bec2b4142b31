/*
 * Binds PlayingVideofargment's two view fields to the views with ids video_xrecyc and relative_no
 * in the given root, and fails if either is missing or of another type. unbind sets both fields
 * back to null and drops the fragment reference, so a second unbind throws IllegalStateException.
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

public class PlayingVideofargment_ViewBinding implements Unbinder {
  private PlayingVideofargment target;

  @UiThread
  public PlayingVideofargment_ViewBinding(PlayingVideofargment target, View source) {
    this.target = target;

    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayingVideofargment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
