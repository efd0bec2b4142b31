/*
 * Connects AllVideofargment to its layout. The constructor looks up the two required views by id
 * in source, throwing if either is absent, and writes them into the fragment's fields. unbind
 * nulls those fields and drops the fragment reference.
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

public class AllVideofargment_ViewBinding implements Unbinder {
  private AllVideofargment target;

  @UiThread
  public AllVideofargment_ViewBinding(AllVideofargment target, View source) {
    this.target = target;

    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllVideofargment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
