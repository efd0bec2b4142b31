/*
 * Fills OffLineActivity's view fields by id and clears them again on unbind.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class OffLineActivity_ViewBinding implements Unbinder {
  private OffLineActivity target;

  @UiThread
  public OffLineActivity_ViewBinding(OffLineActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineActivity_ViewBinding(OffLineActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", LinearLayout.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references leaves the activity holding none of its views; these fields are null
    // afterwards.
    target.imgQuesheng = null;
    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.xrecyclerview = null;
  }
}
