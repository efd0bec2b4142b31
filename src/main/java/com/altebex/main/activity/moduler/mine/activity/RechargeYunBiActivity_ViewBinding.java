/*
 * Binds seven views of a RechargeYunBiActivity (a grid of amounts, an amount input, two payment
 * rows and three images) to the activity's fields by id, and clears those fields again on unbind.
 * The one-argument constructor searches the activity's whole window; the two-argument one searches
 * any given root view.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.views.MyGridView;

public class RechargeYunBiActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null means the bindings have already been cleared.
   */
  private RechargeYunBiActivity target;

  @UiThread
  public RechargeYunBiActivity_ViewBinding(RechargeYunBiActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeYunBiActivity_ViewBinding(RechargeYunBiActivity target, View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with the quoted
    // field name when the id is missing or has another view type.
    target.mGridViewMoney = Utils.findRequiredViewAsType(source, R.id.gv_choose_money, "field 'mGridViewMoney'", MyGridView.class);
    target.mEditTextViewRecharge = Utils.findRequiredViewAsType(source, R.id.ed_recharge_money, "field 'mEditTextViewRecharge'", EditText.class);
    target.linear_zhifubao = Utils.findRequiredViewAsType(source, R.id.linear_zhifubao, "field 'linear_zhifubao'", LinearLayout.class);
    target.imag_rech = Utils.findRequiredViewAsType(source, R.id.imag_rech, "field 'imag_rech'", ImageView.class);
    target.imag_weixin = Utils.findRequiredViewAsType(source, R.id.imag_weixin, "field 'imag_weixin'", ImageView.class);
    target.imag_zhifubo = Utils.findRequiredViewAsType(source, R.id.imag_zhifubo, "field 'imag_zhifubo'", ImageView.class);
    target.linear_weixin = Utils.findRequiredViewAsType(source, R.id.linear_weixin, "field 'linear_weixin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeYunBiActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so any later unbind call reaches the check above.
    this.target = null;

    target.mGridViewMoney = null;
    target.mEditTextViewRecharge = null;
    target.linear_zhifubao = null;
    target.imag_rech = null;
    target.imag_weixin = null;
    target.imag_zhifubo = null;
    target.linear_weixin = null;
  }
}
