/*
 * Binds the two view fields of Alllive_Fragment from a source view and clears them again on
 * unbind. Utils.findRequiredViewAsType looks each id up in source and throws when the view is
 * missing or of the wrong type.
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

public class Alllive_Fragment_ViewBinding implements Unbinder {
  private Alllive_Fragment target;

  @UiThread
  public Alllive_Fragment_ViewBinding(Alllive_Fragment target, View source) {
    this.target = target;

    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Alllive_Fragment target = this.target;
    // unbind may run only once; the target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcyc = null;
    target.relative_no = null;
  }
}
