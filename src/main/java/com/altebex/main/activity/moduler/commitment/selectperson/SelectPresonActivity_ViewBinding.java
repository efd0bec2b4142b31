/*
 * Connects the widgets of a SelectPresonActivity layout to that activity's view fields, and later
 * disconnects them. Construction looks up twenty views by resource ID and stores each one in the
 * matching field of the target. unbind drops the target reference and sets the same twenty fields
 * to null. Each instance binds once, in its constructor, and can be unbound only once.
 */
package com.altebex.main.activity.moduler.commitment.selectperson;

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

public class SelectPresonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private SelectPresonActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or the lookups fail.
   */
  @UiThread
  public SelectPresonActivity_ViewBinding(SelectPresonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception if the ID is not found under source or the view is not of the
   * stated class. The quoted field name is used in that error message.
   */
  @UiThread
  public SelectPresonActivity_ViewBinding(SelectPresonActivity target, View source) {
    this.target = target;

    target.tv_addbm = Utils.findRequiredViewAsType(source, R.id.tv_addbm, "field 'tv_addbm'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_addperson = Utils.findRequiredViewAsType(source, R.id.tv_addperson, "field 'tv_addperson'", TextView.class);
    target.recyc_path = Utils.findRequiredViewAsType(source, R.id.recyc_path, "field 'recyc_path'", RecyclerView.class);
    target.recyc_comp = Utils.findRequiredViewAsType(source, R.id.recyc_comp, "field 'recyc_comp'", RecyclerView.class);
    target.recyc_person = Utils.findRequiredViewAsType(source, R.id.recyc_person, "field 'recyc_person'", RecyclerView.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
    target.linear_path = Utils.findRequiredViewAsType(source, R.id.linear_path, "field 'linear_path'", LinearLayout.class);
    target.linear_dibu = Utils.findRequiredViewAsType(source, R.id.linear_dibu, "field 'linear_dibu'", LinearLayout.class);
    target.linear_title = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linear_title'", LinearLayout.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", TextView.class);
    target.getperson = Utils.findRequiredViewAsType(source, R.id.getperson, "field 'getperson'", TextView.class);
    target.linear_search = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linear_search'", LinearLayout.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.relat_bot = Utils.findRequiredViewAsType(source, R.id.relat_bot, "field 'relat_bot'", RelativeLayout.class);
    target.recyc_bot = Utils.findRequiredViewAsType(source, R.id.recyc_bot, "field 'recyc_bot'", RecyclerView.class);
    target.tv_tv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tv_tv'", TextView.class);
  }

  /**
   * Clears this.target before nulling the fields, so a repeated call hits the null check and
   * throws instead of running twice. After unbinding, the activity no longer holds its views, and
   * any code that reads those fields gets null. A subclass that overrides this method must call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectPresonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addbm = null;
    target.tv_set = null;
    target.tv_addperson = null;
    target.recyc_path = null;
    target.recyc_comp = null;
    target.recyc_person = null;
    target.te_title = null;
    target.tv_comp_name = null;
    target.icon_finish = null;
    target.linear_path = null;
    target.linear_dibu = null;
    target.linear_title = null;
    target.relative_no = null;
    target.icon_close = null;
    target.getperson = null;
    target.linear_search = null;
    target.tv_size = null;
    target.relat_bot = null;
    target.recyc_bot = null;
    target.tv_tv = null;
  }
}
