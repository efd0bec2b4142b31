/*
 * Binds eleven views of a SelectSearchPersonActivity layout to that activity's fields, and clears
 * them again on unbind. The views include a search text field and an XRecyclerView list. The
 * constructor performs every lookup at once, and unbind is allowed only once per instance.
 */
package com.altebex.main.activity.moduler.commitment.selectperson;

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
import com.zhouyou.recyclerview.XRecyclerView;

public class SelectSearchPersonActivity_ViewBinding implements Unbinder {
  private SelectSearchPersonActivity target;

  /**
   * Searches from the window's decor view, which holds the layout only after the activity has set
   * its content view.
   */
  @UiThread
  public SelectSearchPersonActivity_ViewBinding(SelectSearchPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSearchPersonActivity_ViewBinding(SelectSearchPersonActivity target, View source) {
    this.target = target;

    // Every lookup throws if its ID is missing under source or the view is of another class, so a
    // layout without any one of these views cannot be bound.
    target.imag_clean = Utils.findRequiredViewAsType(source, R.id.imag_clean, "field 'imag_clean'", ImageView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.edi_search = Utils.findRequiredViewAsType(source, R.id.edi_search, "field 'edi_search'", EditText.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.relat_bot = Utils.findRequiredViewAsType(source, R.id.relat_bot, "field 'relat_bot'", RelativeLayout.class);
    target.recyc_bot = Utils.findRequiredViewAsType(source, R.id.recyc_bot, "field 'recyc_bot'", RecyclerView.class);
    target.tv_tv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tv_tv'", TextView.class);
    // The resource ID icon_back is stored in the field iconBack. This is the only pair whose names
    // differ, so renaming either side means updating this line.
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
  }

  /**
   * Copies the target into a local and nulls this.target first, so a second call throws
   * IllegalStateException rather than clearing the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectSearchPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imag_clean = null;
    target.tv_close = null;
    target.edi_search = null;
    target.recyc = null;
    target.relative_no = null;
    target.tv_sousuo = null;
    target.tv_size = null;
    target.relat_bot = null;
    target.recyc_bot = null;
    target.tv_tv = null;
    target.iconBack = null;
  }
}
