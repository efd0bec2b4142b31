/*
 * Butter Knife view binding for VoiceListFargment. The constructor looks up the list view and the
 * no-data layout by id in the inflated view and assigns them to the fragment's fields, and unbind
 * clears those fields again.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class VoiceListFargment_ViewBinding implements Unbinder {
  private VoiceListFargment target;

  @UiThread
  public VoiceListFargment_ViewBinding(VoiceListFargment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceListFargment target = this.target;
    // A second unbind is rejected, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_xrecyc = null;
    target.relative_no = null;
  }
}
