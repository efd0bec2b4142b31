/*
 * Connects each view field of ChoosebmthreeActivity to its view in the layout and releases them
 * later. The constructor looks up every id under the given root and casts it to the field's type.
 * unbind sets the same fields back to null and drops the target. Binding must come before any use
 * of those fields, and unbind may run only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ChoosebmthreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private ChoosebmthreeActivity target;

  @UiThread
  public ChoosebmthreeActivity_ViewBinding(ChoosebmthreeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosebmthreeActivity_ViewBinding(ChoosebmthreeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Utils throw, naming
    // the quoted field in the message.
    target.recyc_path = Utils.findRequiredViewAsType(source, R.id.recyc_path, "field 'recyc_path'", RecyclerView.class);
    target.recyc_comp = Utils.findRequiredViewAsType(source, R.id.recyc_comp, "field 'recyc_comp'", RecyclerView.class);
    target.linear_path = Utils.findRequiredViewAsType(source, R.id.linear_path, "field 'linear_path'", LinearLayout.class);
    target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", TextView.class);
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
    target.relat_bot = Utils.findRequiredViewAsType(source, R.id.relat_bot, "field 'relat_bot'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tv_tv'", TextView.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.linear_name_bg = Utils.findRequiredViewAsType(source, R.id.linear_name_bg, "field 'linear_name_bg'", LinearLayout.class);
    target.relat_add = Utils.findRequiredViewAsType(source, R.id.relat_add, "field 'relat_add'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosebmthreeActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, since every one of them is null.
    target.recyc_path = null;
    target.recyc_comp = null;
    target.linear_path = null;
    target.tv_comp_name = null;
    target.relative_no = null;
    target.tv_right = null;
    target.icon_close = null;
    target.icon_finish = null;
    target.relat_bot = null;
    target.tv_name = null;
    target.tv_tv = null;
    target.tv_yes = null;
    target.linear_name_bg = null;
    target.relat_add = null;
  }
}
