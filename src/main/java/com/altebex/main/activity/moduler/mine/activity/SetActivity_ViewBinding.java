/*
 * Assigns each view field of SetActivity from a root view by id and type, and nulls them all again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root.
 * unbind clears the stored target before anything else, so a second call throws
 * IllegalStateException instead of running twice.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a repeated
   * call.
   */
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The decor view is the window root, so the activity's layout must already be set when this
    // runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // Every listed id must be present with the given type; a missing or mismatched view throws at
    // bind time, with the field name in the message, instead of failing later as a null.
    target.line_set_anquan = Utils.findRequiredViewAsType(source, R.id.line_set_anquan, "field 'line_set_anquan'", LinearLayout.class);
    target.line_set_updata = Utils.findRequiredViewAsType(source, R.id.line_set_updata, "field 'line_set_updata'", LinearLayout.class);
    target.imag_set_watch_guan = Utils.findRequiredViewAsType(source, R.id.imag_set_watch_guan, "field 'imag_set_watch_guan'", ImageView.class);
    target.imag_set_watch_kai = Utils.findRequiredViewAsType(source, R.id.imag_set_watch_kai, "field 'imag_set_watch_kai'", ImageView.class);
    target.imag_set_xiazai_guan = Utils.findRequiredViewAsType(source, R.id.imag_set_xiazai_guan, "field 'imag_set_xiazai_guan'", ImageView.class);
    target.imag_set_xiazai_kai = Utils.findRequiredViewAsType(source, R.id.imag_set_xiazai_kai, "field 'imag_set_xiazai_kai'", ImageView.class);
    target.tv_kefu_phone = Utils.findRequiredViewAsType(source, R.id.tv_kefu_phone, "field 'tv_kefu_phone'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_set_clice = Utils.findRequiredViewAsType(source, R.id.tv_set_clice, "field 'tv_set_clice'", TextView.class);
    target.tv_uupdata = Utils.findRequiredViewAsType(source, R.id.tv_uupdata, "field 'tv_uupdata'", TextView.class);
    target.iamg_updata = Utils.findRequiredViewAsType(source, R.id.iamg_updata, "field 'iamg_updata'", ImageView.class);
    target.imageview_finish_list = Utils.findRequiredViewAsType(source, R.id.imageview_finish_list, "field 'imageview_finish_list'", LinearLayout.class);
    target.line_set_clice = Utils.findRequiredViewAsType(source, R.id.line_set_clice, "field 'line_set_clice'", LinearLayout.class);
    target.line_set_guanyu = Utils.findRequiredViewAsType(source, R.id.line_set_guanyu, "field 'line_set_guanyu'", LinearLayout.class);
    target.line_set_kefu = Utils.findRequiredViewAsType(source, R.id.line_set_kefu, "field 'line_set_kefu'", LinearLayout.class);
    target.line_set_ys = Utils.findRequiredViewAsType(source, R.id.line_set_ys, "field 'line_set_ys'", LinearLayout.class);
    target.line_set_logout = Utils.findRequiredViewAsType(source, R.id.line_set_logout, "field 'line_set_logout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once binding ends.
    target.line_set_anquan = null;
    target.line_set_updata = null;
    target.imag_set_watch_guan = null;
    target.imag_set_watch_kai = null;
    target.imag_set_xiazai_guan = null;
    target.imag_set_xiazai_kai = null;
    target.tv_kefu_phone = null;
    target.tv_id = null;
    target.tv_set_clice = null;
    target.tv_uupdata = null;
    target.iamg_updata = null;
    target.imageview_finish_list = null;
    target.line_set_clice = null;
    target.line_set_guanyu = null;
    target.line_set_kefu = null;
    target.line_set_ys = null;
    target.line_set_logout = null;
  }
}
