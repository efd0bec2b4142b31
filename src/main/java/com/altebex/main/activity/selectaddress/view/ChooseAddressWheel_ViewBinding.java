/*
 * Connects a ChooseAddressWheel to its inflated layout. The constructor looks up the three wheel
 * views into the target's fields and wires the confirm and cancel buttons to the target's
 * no-argument confirm and cancel through debouncing click listeners. unbind reverses this once,
 * clearing the fields and listeners.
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

public class ChooseAddressWheel_ViewBinding implements Unbinder {
  private ChooseAddressWheel target;

  /**
   * The confirm button, kept so unbind can remove its click listener.
   */
  private View view7f090112;

  /**
   * The cancel button, kept so unbind can remove its click listener.
   */
  private View view7f0900d9;

  @UiThread
  public ChooseAddressWheel_ViewBinding(final ChooseAddressWheel target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.provinceWheel = Utils.findRequiredViewAsType(source, R.id.province_wheel, "field 'provinceWheel'", MyWheelView.class);
    target.cityWheel = Utils.findRequiredViewAsType(source, R.id.city_wheel, "field 'cityWheel'", MyWheelView.class);
    target.districtWheel = Utils.findRequiredViewAsType(source, R.id.district_wheel, "field 'districtWheel'", MyWheelView.class);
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
    ChooseAddressWheel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes a second unbind call hit the check above and throw.
    this.target = null;

    target.provinceWheel = null;
    target.cityWheel = null;
    target.districtWheel = null;

    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
