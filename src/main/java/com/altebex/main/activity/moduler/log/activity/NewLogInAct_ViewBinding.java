/*
 * Binds the views of a NewLogInAct screen into its fields and clears them again, in the form
 * Butter Knife generates. The one-argument constructor passes the window's decor view as the root,
 * so every lookup searches the whole activity layout. Construction must come after the layout has
 * been set, because each required lookup fails when its id is absent. Unbind is the only other
 * entry point and may run once.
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
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class NewLogInAct_ViewBinding implements Unbinder {

  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private NewLogInAct target;

  @UiThread
  public NewLogInAct_ViewBinding( NewLogInAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLogInAct_ViewBinding( NewLogInAct target,  View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error. No click listeners are attached in this
    // binding, so NewLogInAct wires its own clicks.
    target.linear_mima = Utils.findRequiredViewAsType(source, R.id.linear_mima, "field 'linear_mima'", LinearLayout.class);
    target.linear_yanzhen = Utils.findRequiredViewAsType(source, R.id.linear_yanzhen, "field 'linear_yanzhen'", LinearLayout.class);
    target.linear_back = Utils.findRequiredViewAsType(source, R.id.linear_back, "field 'linear_back'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.edi_mima = Utils.findRequiredViewAsType(source, R.id.edi_mima, "field 'edi_mima'", EditText.class);
    target.edi_yanzhen = Utils.findRequiredViewAsType(source, R.id.edi_yanzhen, "field 'edi_yanzhen'", EditText.class);
    target.imag_isshow = Utils.findRequiredViewAsType(source, R.id.imag_isshow, "field 'imag_isshow'", ImageView.class);
    target.tv_change_yanzhen = Utils.findRequiredViewAsType(source, R.id.tv_change_yanzhen, "field 'tv_change_yanzhen'", TextView.class);
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_getmessage = Utils.findRequiredViewAsType(source, R.id.tv_getmessage, "field 'tv_getmessage'", TextView.class);
    target.tv_change_mima = Utils.findRequiredViewAsType(source, R.id.tv_change_mima, "field 'tv_change_mima'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLogInAct target = this.target;
    // Reading target and nulling the field before clearing the views makes a second unbind throw
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirteen fields lets the activity drop its view references once the layout is
    // gone.
    target.linear_mima = null;
    target.linear_yanzhen = null;
    target.linear_back = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.edi_mima = null;
    target.edi_yanzhen = null;
    target.imag_isshow = null;
    target.tv_change_yanzhen = null;
    target.tv_forget = null;
    target.tv_login = null;
    target.tv_getmessage = null;
    target.tv_change_mima = null;
  }
}
