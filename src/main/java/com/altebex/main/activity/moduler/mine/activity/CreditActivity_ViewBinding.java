/*
 * Ties a CreditActivity to nine views of its layout by id, filling the activity's @BindView
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set when it runs.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is absent from the
    // searched view tree or the view has another class, so all nine ids are required.
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", ImageView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    // mToolbar is found under the toolbar_title_text id; CreditActivity recolors this toolbar
    // while scrolling.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'mToolbar'", Toolbar.class);
    target.recyclerCredit = Utils.findRequiredViewAsType(source, R.id.recycler_credit, "field 'recyclerCredit'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
    target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_quesheng, "field 'relativeQuesheng'", RelativeLayout.class);
    target.tvview = Utils.findRequiredViewAsType(source, R.id.tvview, "field 'tvview'", TextView.class);
    target.linearnodata = Utils.findRequiredViewAsType(source, R.id.linearnodata, "field 'linearnodata'", LinearLayout.class);
    target.relativeNoorder = Utils.findRequiredViewAsType(source, R.id.relative_noorder, "field 'relativeNoorder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    // Unbinding twice throws: the first call nulls target before clearing the fields, so any later
    // call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFinish = null;
    target.teTitle = null;
    target.mToolbar = null;
    target.recyclerCredit = null;
    target.imgQuesheng = null;
    target.relativeQuesheng = null;
    target.tvview = null;
    target.linearnodata = null;
    target.relativeNoorder = null;
  }
}
