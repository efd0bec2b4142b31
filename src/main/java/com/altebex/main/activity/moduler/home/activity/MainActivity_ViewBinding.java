/*
 * Binds four views from MainActivity's layout onto its fields by resource id and clears them again
 * in unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches whatever root view it is given. Each lookup is required, so a missing
 * id or a view of the wrong type fails at bind time with a message naming the field.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.weight.customtab.MeiTuanTabView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The whole window is searched, so this must run after the activity's content view has been
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.meiTuanTabView = Utils.findRequiredViewAsType(source, R.id.meiTuanTabView, "field 'meiTuanTabView'", MeiTuanTabView.class);
    target.tongzhi_layout = Utils.findRequiredViewAsType(source, R.id.tongzhi_layout, "field 'tongzhi_layout'", LinearLayout.class);
    target.tongzhi_close = Utils.findRequiredViewAsType(source, R.id.tongzhi_close, "field 'tongzhi_close'", ImageView.class);
    target.tongzhi_dialog = Utils.findRequiredViewAsType(source, R.id.tongzhi_dialog, "field 'tongzhi_dialog'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meiTuanTabView = null;
    target.tongzhi_layout = null;
    target.tongzhi_close = null;
    target.tongzhi_dialog = null;
  }
}
