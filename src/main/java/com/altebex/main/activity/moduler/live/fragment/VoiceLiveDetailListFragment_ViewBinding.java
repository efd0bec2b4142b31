/*
 * Binds the fragment's three view fields to views in its layout by id and clears them again on
 * unbind.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class VoiceLiveDetailListFragment_ViewBinding implements Unbinder {
  private VoiceLiveDetailListFragment target;

  @UiThread
  public VoiceLiveDetailListFragment_ViewBinding(VoiceLiveDetailListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with a message naming the field if the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyclerView'", XRecyclerView.class);
    target.rela_no = Utils.findRequiredViewAsType(source, R.id.rela_no, "field 'rela_no'", RelativeLayout.class);
    target.edi_pinlun = Utils.findRequiredViewAsType(source, R.id.edi_pinlun, "field 'edi_pinlun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLiveDetailListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rela_no = null;
    target.edi_pinlun = null;
  }
}
