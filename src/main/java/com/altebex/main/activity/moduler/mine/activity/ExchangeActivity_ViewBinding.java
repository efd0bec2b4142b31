/*
 * Binds the seven @BindView fields of ExchangeActivity from its layout and nulls them in unbind.
 * Unlike ExchangeActTwo's binding, the code input is looked up as an EditText, so the view with
 * that id must be an EditText or a subclass, or binding throws. The back button is not bound here,
 * because the activity fetches it from the toolbar in initView.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // The decor-view search covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    target.edi_duihuan = Utils.findRequiredViewAsType(source, R.id.edi_duihuan, "field 'edi_duihuan'", EditText.class);
    target.btn_tijiao1 = Utils.findRequiredViewAsType(source, R.id.btn_tijiao1, "field 'btn_tijiao1'", Button.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.linear_tv = Utils.findRequiredViewAsType(source, R.id.linear_tv, "field 'linear_tv'", LinearLayout.class);
    target.linear_no = Utils.findRequiredViewAsType(source, R.id.linear_no, "field 'linear_no'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // This guards against double unbinding: clearing target first makes any later call fail
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_duihuan = null;
    target.btn_tijiao1 = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.linear_tv = null;
    target.linear_no = null;
  }
}
