/*
 * Binds six views of a RoleListActivity (finish icon, search box, clear icon, header text, list
 * and empty view) to its fields by id, and nulls them all on unbind. The one-argument constructor
 * searches the activity's window decor view.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class RoleListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private RoleListActivity target;

  @UiThread
  public RoleListActivity_ViewBinding(RoleListActivity target) {
    // Starts the search at the decor view so the whole window is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleListActivity_ViewBinding(RoleListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes ButterKnife fail here and name the field.
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
    target.edi_search = Utils.findRequiredViewAsType(source, R.id.edi_search, "field 'edi_search'", EditText.class);
    target.imag_clear = Utils.findRequiredViewAsType(source, R.id.imag_clear, "field 'imag_clear'", ImageView.class);
    target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.relat_no = Utils.findRequiredViewAsType(source, R.id.relat_no, "field 'relat_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_finish = null;
    target.edi_search = null;
    target.imag_clear = null;
    target.tv_over = null;
    target.recyc = null;
    target.relat_no = null;
  }
}
