/*
 * Binds a ChooseCusizeWheel to its layout by putting the single wheel view into the target's
 * provinceWheel. The confirm and cancel buttons call the target's no-argument confirm and cancel
 * through debouncing click listeners. unbind clears the field and both listeners once, and throws
 * if it is called again.
 */
package com.altebex.main.activity.selectaddress.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.selectaddress.view.wheelview.MyWheelView;

public class ChooseCusizeWheel_ViewBinding implements Unbinder {
  private ChooseCusizeWheel target;

  /**
   * The confirm button, kept so unbind can detach its listener.
   */
  private View view7f090112;

  /**
   * The cancel button, kept so unbind can detach its listener.
   */
  private View view7f0900d9;

  @UiThread
  public ChooseCusizeWheel_ViewBinding(final ChooseCusizeWheel target, View source) {
    this.target = target;

    View view;
    target.provinceWheel = Utils.findRequiredViewAsType(source, R.id.province_wheel, "field 'provinceWheel'", MyWheelView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCusizeWheel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails at the check above.
    this.target = null;

    target.provinceWheel = null;

    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
