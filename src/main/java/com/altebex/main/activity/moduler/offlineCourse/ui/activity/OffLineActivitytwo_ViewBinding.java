/*
 * Fills OffLineActivitytwo's view fields by id from a root view, and unbind sets the same fields
 * back to null. Most fields come in groups of the same shape, plus a header and a list. The
 * constructor must finish before any field is read, and unbind may run only once.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class OffLineActivitytwo_ViewBinding implements Unbinder {
  private OffLineActivitytwo target;

  @UiThread
  public OffLineActivitytwo_ViewBinding(OffLineActivitytwo target) {
    // Uses the window's decor view as the root, so the activity's layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineActivitytwo_ViewBinding(OffLineActivitytwo target, View source) {
    this.target = target;

    // Ids are looked up one by one; a missing or wrongly typed view stops binding with an
    // exception naming the field.
    target.relat_no = Utils.findRequiredViewAsType(source, R.id.relat_no, "field 'relat_no'", RelativeLayout.class);
    // Two groups follow, each a RelativeLayout, a RadioButton and an ImageView: the _letf set and
    // then the _th set, whose image field is img_tbth.
    target.relative_letf = Utils.findRequiredViewAsType(source, R.id.relative_letf, "field 'relative_letf'", RelativeLayout.class);
    target.radioButton_letf = Utils.findRequiredViewAsType(source, R.id.radioButton_letf, "field 'radioButton_letf'", RadioButton.class);
    target.img_letf = Utils.findRequiredViewAsType(source, R.id.img_letf, "field 'img_letf'", ImageView.class);
    target.relative_th = Utils.findRequiredViewAsType(source, R.id.relative_th, "field 'relative_th'", RelativeLayout.class);
    target.radioButton_th = Utils.findRequiredViewAsType(source, R.id.radioButton_th, "field 'radioButton_th'", RadioButton.class);
    target.img_tbth = Utils.findRequiredViewAsType(source, R.id.img_tbth, "field 'img_tbth'", ImageView.class);
    // Remaining views: linear_center, the icon_finish LinearLayout, the te_title text, the recyc
    // XRecyclerView and the imag_search image.
    target.linear_center = Utils.findRequiredViewAsType(source, R.id.linear_center, "field 'linear_center'", LinearLayout.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", LinearLayout.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.imag_search = Utils.findRequiredViewAsType(source, R.id.imag_search, "field 'imag_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineActivitytwo target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; a new binding needs a matching null here.
    target.relat_no = null;
    target.relative_letf = null;
    target.radioButton_letf = null;
    target.img_letf = null;
    target.relative_th = null;
    target.radioButton_th = null;
    target.img_tbth = null;
    target.linear_center = null;
    target.iconFinish = null;
    target.te_title = null;
    target.recyc = null;
    target.imag_search = null;
  }
}
