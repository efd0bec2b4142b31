/*
 * Fills MineActivity's view fields from its layout by resource id and clears them again on unbind.
 * The one-argument constructor searches under the activity window's decor view, so setContentView
 * must already have run. unbind may be called only once, because a second call finds the target
 * already cleared and throws.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private MineActivity target;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the whole window as the search root, which finds every view in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, naming the field in its message, so a layout change fails here at once rather than
    // later.
    target.line_my_pic = Utils.findRequiredViewAsType(source, R.id.line_my_pic, "field 'line_my_pic'", LinearLayout.class);
    // The id imag_pic fills the field mSimpleDraweeView; field names do not always match their
    // ids.
    target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
    target.line_my_name = Utils.findRequiredViewAsType(source, R.id.line_my_name, "field 'line_my_name'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.line_my_sex = Utils.findRequiredViewAsType(source, R.id.line_my_sex, "field 'line_my_sex'", LinearLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.line_my_shengri = Utils.findRequiredViewAsType(source, R.id.line_my_shengri, "field 'line_my_shengri'", LinearLayout.class);
    target.tv_shengri = Utils.findRequiredViewAsType(source, R.id.tv_shengri, "field 'tv_shengri'", TextView.class);
    target.line_my_comp = Utils.findRequiredViewAsType(source, R.id.line_my_comp, "field 'line_my_comp'", LinearLayout.class);
    target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
    target.line_my_name_comp = Utils.findRequiredViewAsType(source, R.id.line_my_name_comp, "field 'line_my_name_comp'", LinearLayout.class);
    target.tv_name_comp = Utils.findRequiredViewAsType(source, R.id.tv_name_comp, "field 'tv_name_comp'", TextView.class);
    target.line_my_position_comp = Utils.findRequiredViewAsType(source, R.id.line_my_position_comp, "field 'line_my_position_comp'", LinearLayout.class);
    target.tv_position_comp = Utils.findRequiredViewAsType(source, R.id.tv_position_comp, "field 'tv_position_comp'", TextView.class);
    target.line_my_gangwei_comp = Utils.findRequiredViewAsType(source, R.id.line_my_gangwei_comp, "field 'line_my_gangwei_comp'", LinearLayout.class);
    target.line_my_anquan_comp = Utils.findRequiredViewAsType(source, R.id.line_my_anquan_comp, "field 'line_my_anquan_comp'", LinearLayout.class);
    target.line_logout = Utils.findRequiredViewAsType(source, R.id.line_logout, "field 'line_logout'", LinearLayout.class);
    target.tv_gangwei_comp = Utils.findRequiredViewAsType(source, R.id.tv_gangwei_comp, "field 'tv_gangwei_comp'", TextView.class);
    target.line_my_numb_comp = Utils.findRequiredViewAsType(source, R.id.line_my_numb_comp, "field 'line_my_numb_comp'", LinearLayout.class);
    target.tv_number_comp = Utils.findRequiredViewAsType(source, R.id.tv_number_comp, "field 'tv_number_comp'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // This view is bound as a LinearLayout, the same type MinSetActivity uses for its back view
    // with the same id.
    target.imageview_finish_list = Utils.findRequiredViewAsType(source, R.id.imageview_finish_list, "field 'imageview_finish_list'", LinearLayout.class);
    target.line_my_meil_comp = Utils.findRequiredViewAsType(source, R.id.line_my_meil_comp, "field 'line_my_meil_comp'", LinearLayout.class);
    target.tv_meil_comp = Utils.findRequiredViewAsType(source, R.id.tv_meil_comp, "field 'tv_meil_comp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a second unbind throw.
    this.target = null;

    // Dropping every view reference stops the activity from holding views after they are no longer
    // needed.
    target.line_my_pic = null;
    target.mSimpleDraweeView = null;
    target.line_my_name = null;
    target.tv_name = null;
    target.line_my_sex = null;
    target.tv_sex = null;
    target.line_my_shengri = null;
    target.tv_shengri = null;
    target.line_my_comp = null;
    target.tv_comp_name = null;
    target.line_my_name_comp = null;
    target.tv_name_comp = null;
    target.line_my_position_comp = null;
    target.tv_position_comp = null;
    target.line_my_gangwei_comp = null;
    target.line_my_anquan_comp = null;
    target.line_logout = null;
    target.tv_gangwei_comp = null;
    target.line_my_numb_comp = null;
    target.tv_number_comp = null;
    target.tv_phone = null;
    target.imageview_finish_list = null;
    target.line_my_meil_comp = null;
    target.tv_meil_comp = null;
  }
}
