/*
 * Connects CreateCompfourActivity's eight annotated view fields to the views with matching ids,
 * and clears them again. The one-argument constructor searches the activity's window decor view,
 * so the layout must already be set. Each lookup requires the view to exist and to have the
 * declared type. unbind nulls every bound field and may be called only once; the toolbar views are
 * looked up in initView instead.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CreateCompfourActivity_ViewBinding implements Unbinder {
  private CreateCompfourActivity target;

  @UiThread
  public CreateCompfourActivity_ViewBinding(CreateCompfourActivity target) {
    // Delegates with the decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompfourActivity_ViewBinding(CreateCompfourActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes findRequiredViewAsType throw, with the quoted field
    // name in its message.
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.tv_indstry = Utils.findRequiredViewAsType(source, R.id.tv_indstry, "field 'tv_indstry'", EditText.class);
    target.edi_comp_name = Utils.findRequiredViewAsType(source, R.id.edi_comp_name, "field 'edi_comp_name'", EditText.class);
    target.edi_comp_allname = Utils.findRequiredViewAsType(source, R.id.edi_comp_allname, "field 'edi_comp_allname'", EditText.class);
    target.edi_comp_personname = Utils.findRequiredViewAsType(source, R.id.edi_comp_personname, "field 'edi_comp_personname'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompfourActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_choose = null;
    target.tv_indstry = null;
    target.edi_comp_name = null;
    target.edi_comp_allname = null;
    target.edi_comp_personname = null;
    target.edit_code = null;
    target.btn_next = null;
    target.tv_zhanghao = null;
  }
}
