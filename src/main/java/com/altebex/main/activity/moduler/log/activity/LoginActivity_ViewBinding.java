/*
 * Wires the views of a LoginActivity layout into that activity's fields, and later drops them
 * again. The constructor looks up each view by its resource id under a root view and assigns it to
 * the matching field of the target. unbind then sets every one of those fields back to null. The
 * two steps must run in that order, and unbind may run only once: the stored target is the only
 * record of which activity is bound, and clearing it makes any second unbind fail.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, and that is what marks the bindings
   * as cleared.
   */
  private LoginActivity target;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content must
   * already be set when this runs, or the required lookups below fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent under the source view, or its view cannot be
    // cast to the class given, the library's Utils throws with the quoted field name in its
    // message instead of leaving the field null.
    target.loginbycode = Utils.findRequiredViewAsType(source, R.id.loginbycode, "field 'loginbycode'", LinearLayout.class);
    target.login_text1 = Utils.findRequiredViewAsType(source, R.id.login_text1, "field 'login_text1'", TextView.class);
    // The two line views are kept as plain View, so no type check is made for them.
    target.login_line1 = Utils.findRequiredView(source, R.id.login_line1, "field 'login_line1'");
    target.loginbypass = Utils.findRequiredViewAsType(source, R.id.loginbypass, "field 'loginbypass'", LinearLayout.class);
    target.login_text2 = Utils.findRequiredViewAsType(source, R.id.login_text2, "field 'login_text2'", TextView.class);
    target.login_line2 = Utils.findRequiredView(source, R.id.login_line2, "field 'login_line2'");
    target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'login_phone'", EditText.class);
    target.login_clear = Utils.findRequiredViewAsType(source, R.id.login_clear, "field 'login_clear'", LinearLayout.class);
    target.login_passll = Utils.findRequiredViewAsType(source, R.id.login_passll, "field 'login_passll'", LinearLayout.class);
    target.login_pass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'login_pass'", EditText.class);
    target.login_seell = Utils.findRequiredViewAsType(source, R.id.login_seell, "field 'login_seell'", LinearLayout.class);
    target.login_see1 = Utils.findRequiredViewAsType(source, R.id.login_see1, "field 'login_see1'", ImageView.class);
    target.login_see2 = Utils.findRequiredViewAsType(source, R.id.login_see2, "field 'login_see2'", ImageView.class);
    target.login_codell = Utils.findRequiredViewAsType(source, R.id.login_codell, "field 'login_codell'", LinearLayout.class);
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_code, "field 'login_code'", EditText.class);
    target.login_getcode = Utils.findRequiredViewAsType(source, R.id.login_getcode, "field 'login_getcode'", TextView.class);
    target.login_forgetll = Utils.findRequiredViewAsType(source, R.id.login_forgetll, "field 'login_forgetll'", LinearLayout.class);
    target.login_forget = Utils.findRequiredViewAsType(source, R.id.login_forget, "field 'login_forget'", TextView.class);
    target.login_login = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'login_login'", TextView.class);
    target.login_invita = Utils.findRequiredViewAsType(source, R.id.login_invita, "field 'login_invita'", TextView.class);
    target.login_create = Utils.findRequiredViewAsType(source, R.id.login_create, "field 'login_create'", TextView.class);
    target.login_xieyill = Utils.findRequiredViewAsType(source, R.id.login_xieyill, "field 'login_xieyill'", LinearLayout.class);
    target.login_xieyi = Utils.findRequiredViewAsType(source, R.id.login_xieyi, "field 'login_xieyi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    LoginActivity target = this.target;
    // A second unbind on the same instance fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity no longer holds views of a layout that is being
    // torn down.
    target.loginbycode = null;
    target.login_text1 = null;
    target.login_line1 = null;
    target.loginbypass = null;
    target.login_text2 = null;
    target.login_line2 = null;
    target.login_phone = null;
    target.login_clear = null;
    target.login_passll = null;
    target.login_pass = null;
    target.login_seell = null;
    target.login_see1 = null;
    target.login_see2 = null;
    target.login_codell = null;
    target.login_code = null;
    target.login_getcode = null;
    target.login_forgetll = null;
    target.login_forget = null;
    target.login_login = null;
    target.login_invita = null;
    target.login_create = null;
    target.login_xieyill = null;
    target.login_xieyi = null;
  }
}
