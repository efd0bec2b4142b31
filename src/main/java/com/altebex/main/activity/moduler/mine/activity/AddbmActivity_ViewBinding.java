/*
 * Butter Knife binding for AddbmActivity: it finds the eight views annotated with @BindView in a
 * root view, casts each one to its declared type and assigns it to the matching field. unbind
 * clears those same fields and the stored target.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class AddbmActivity_ViewBinding implements Unbinder {
  private AddbmActivity target;

  @UiThread
  public AddbmActivity_ViewBinding(AddbmActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddbmActivity_ViewBinding(AddbmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing
    // from the layout or the view has a different type.
    target.relat_choose = Utils.findRequiredViewAsType(source, R.id.relat_choose, "field 'relat_choose'", RelativeLayout.class);
    target.relta_newbm_name = Utils.findRequiredViewAsType(source, R.id.relta_newbm_name, "field 'relta_newbm_name'", RelativeLayout.class);
    target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
    target.tv_put = Utils.findRequiredViewAsType(source, R.id.tv_put, "field 'tv_put'", TextView.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    target.tv_newbm_name = Utils.findRequiredViewAsType(source, R.id.tv_newbm_name, "field 'tv_newbm_name'", EditText.class);
    target.realt_delete = Utils.findRequiredViewAsType(source, R.id.realt_delete, "field 'realt_delete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddbmActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields, so the guard above also catches a later call
    // even if nulling the fields is interrupted.
    this.target = null;

    target.relat_choose = null;
    target.relta_newbm_name = null;
    target.tv_comp_name = null;
    target.icon_finish = null;
    target.tv_put = null;
    target.te_title = null;
    target.tv_newbm_name = null;
    target.realt_delete = null;
  }
}
