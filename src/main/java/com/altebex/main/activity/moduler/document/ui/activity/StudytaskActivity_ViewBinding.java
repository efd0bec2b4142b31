/*
 * Wires fifteen view fields of a StudytaskActivity to views in its layout by resource id, and
 * clears them again on unbind. Construction does every lookup at once, so the layout must already
 * be in place and must hold each id with a matching view type. Unbind then nulls the same fields
 * and may run only once per binding.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class StudytaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private StudytaskActivity target;

  @UiThread
  public StudytaskActivity_ViewBinding(StudytaskActivity target) {
    // Searches the window's decor view, so every view in the activity's content is reachable; the
    // content view must already have been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudytaskActivity_ViewBinding(StudytaskActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // source tree or the view is not of the requested class, so a layout edit that drops or
    // retypes one of these views fails at bind time rather than later.
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.radioButtonSorting = Utils.findRequiredViewAsType(source, R.id.radioButton_sorting, "field 'radioButtonSorting'", RadioButton.class);
    target.imgTb = Utils.findRequiredViewAsType(source, R.id.img_tb, "field 'imgTb'", ImageView.class);
    target.relativeOne = Utils.findRequiredViewAsType(source, R.id.relative_one, "field 'relativeOne'", RelativeLayout.class);
    target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.radioButton_two, "field 'radioButtonTwo'", RadioButton.class);
    target.imgTbtwo = Utils.findRequiredViewAsType(source, R.id.img_tbtwo, "field 'imgTbtwo'", ImageView.class);
    target.relativeTwo = Utils.findRequiredViewAsType(source, R.id.relative_two, "field 'relativeTwo'", RelativeLayout.class);
    target.radioButtonTh = Utils.findRequiredViewAsType(source, R.id.radioButton_th, "field 'radioButtonTh'", RadioButton.class);
    target.imgTbth = Utils.findRequiredViewAsType(source, R.id.img_tbth, "field 'imgTbth'", ImageView.class);
    target.relativeTh = Utils.findRequiredViewAsType(source, R.id.relative_th, "field 'relativeTh'", RelativeLayout.class);
    target.linearCenter = Utils.findRequiredViewAsType(source, R.id.linear_center, "field 'linearCenter'", LinearLayout.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudytaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding keeps no reference to the activity once unbound.
    this.target = null;

    // Nulling every field drops the activity's references to the views, so code touching them
    // after unbind sees null.
    target.imgQuesheng = null;
    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.radioButtonSorting = null;
    target.imgTb = null;
    target.relativeOne = null;
    target.radioButtonTwo = null;
    target.imgTbtwo = null;
    target.relativeTwo = null;
    target.radioButtonTh = null;
    target.imgTbth = null;
    target.relativeTh = null;
    target.linearCenter = null;
    target.xrecyclerview = null;
  }
}
