/*
 * Binds nine views of NewLogInActivity into its fields and wires two of them, icon_code and
 * tv_tag1, to the activity's widgetClick through debouncing listeners, in Butter Knife's generated
 * form. The constructor must run after the layout is set, since every lookup is required. Unbind
 * then nulls every field and detaches those two listeners, and may be called only once.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class NewLogInActivity_ViewBinding implements Unbinder {

  private NewLogInActivity target;

  /**
   * Kept only so unbind can remove the listener attached to this view.
   */
  private  View viewIconCode;

  private  View viewTvTag1;

  @UiThread
  public NewLogInActivity_ViewBinding(NewLogInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLogInActivity_ViewBinding( final NewLogInActivity target,  View source) {
    this.target = target;

    target.edi_phone = Utils.findRequiredViewAsType(source, R.id.edi_phone, "field 'edi_phone'", EditText.class);
    target.imag_clare = Utils.findRequiredViewAsType(source, R.id.imag_clare, "field 'imag_clare'", ImageView.class);
    target.tv_wangji = Utils.findRequiredViewAsType(source, R.id.tv_wangji, "field 'tv_wangji'", TextView.class);
    target.tv_creat = Utils.findRequiredViewAsType(source, R.id.tv_creat, "field 'tv_creat'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    View view;
    // For a view that is both a field and a click target, it is found once, cast separately for
    // the field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.icon_code, "field 'iconCode' and method 'widgetClick'");
    target.iconCode = Utils.castView(view, R.id.icon_code, "field 'iconCode'", ImageView.class);
    viewIconCode = view;
    // The debouncing listener ignores rapid repeat clicks, then passes the clicked view to
    // widgetClick, whose switch dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag1, "field 'tv_tag1' and method 'widgetClick'");
    target.tv_tag1 = Utils.castView(view, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    viewTvTag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View clicked) {
        target.widgetClick(clicked);
      }
    });
    // Plain fields are bound after the click targets; this order has no effect because each lookup
    // is independent.
    target.te_login_xieyill = Utils.findRequiredViewAsType(source, R.id.te_login_xieyill, "field 'te_login_xieyill'", LinearLayout.class);
    target.te_login_xieyi = Utils.findRequiredViewAsType(source, R.id.te_login_xieyi, "field 'te_login_xieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLogInActivity target = this.target;
    // Clearing target before the fields makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_phone = null;
    target.imag_clare = null;
    target.tv_wangji = null;
    target.tv_creat = null;
    target.tv_next = null;
    target.iconCode = null;
    target.tv_tag1 = null;
    target.te_login_xieyill = null;
    target.te_login_xieyi = null;

    // Removing the listeners breaks the link from these views back to the activity.
    viewIconCode.setOnClickListener(null);
    viewIconCode = null;
    viewTvTag1.setOnClickListener(null);
    viewTvTag1 = null;
  }
}
