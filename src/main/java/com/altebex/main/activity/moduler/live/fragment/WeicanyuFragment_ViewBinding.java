/*
 * Butter Knife binding for WeicanyuFragment. The constructor finds three required views by id in
 * the inflated layout and stores them in the fragment's fields. unbind clears those fields along
 * with its own target reference.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class WeicanyuFragment_ViewBinding implements Unbinder {
  private WeicanyuFragment target;

  @UiThread
  public WeicanyuFragment_ViewBinding(WeicanyuFragment target, View source) {
    this.target = target;

    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeicanyuFragment target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcyc = null;
    target.relative_no = null;
    target.tv_person_number = null;
  }
}
