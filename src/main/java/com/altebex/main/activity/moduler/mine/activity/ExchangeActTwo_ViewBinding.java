/*
 * Binds the seven @BindView fields of ExchangeActTwo from its layout and nulls them again in
 * unbind. The code view is looked up as a plain TextView, matching the field's type, so any
 * TextView subclass in the layout passes the type check. The back button and title are not handled
 * here, because the activity finds them in its toolbar by hand.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ExchangeActTwo_ViewBinding implements Unbinder {
  private ExchangeActTwo target;

  @UiThread
  public ExchangeActTwo_ViewBinding(ExchangeActTwo target) {
    // The decor-view search requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActTwo_ViewBinding(ExchangeActTwo target, View source) {
    this.target = target;

    target.edi_duihuan = Utils.findRequiredViewAsType(source, R.id.edi_duihuan, "field 'edi_duihuan'", TextView.class);
    target.btn_tijiao1 = Utils.findRequiredViewAsType(source, R.id.btn_tijiao1, "field 'btn_tijiao1'", Button.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.linear_tv = Utils.findRequiredViewAsType(source, R.id.linear_tv, "field 'linear_tv'", LinearLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActTwo target = this.target;
    // A second unbind on the same object throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_duihuan = null;
    target.btn_tijiao1 = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.linear_tv = null;
    target.tv_number = null;
  }
}
