/*
 * Connects LishiActivity's bound fields and its back click to views in the layout, and undoes that
 * on unbind. The constructors look up xrcyc, relat_no and ll_finish by id under a root view,
 * failing if one is missing or has the wrong type. Clicks on ll_finish go through a debouncing
 * listener to widgetClick.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LishiActivity_ViewBinding implements Unbinder {
  private LishiActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view7f090452;

  @UiThread
  public LishiActivity_ViewBinding(LishiActivity target) {
    // With no root given, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LishiActivity_ViewBinding(final LishiActivity target, View source) {
    this.target = target;

    View view;
    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    target.relat_no = Utils.findRequiredViewAsType(source, R.id.relat_no, "field 'relat_no'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'widgetClick'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    view7f090452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LishiActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrcyc = null;
    target.relat_no = null;
    target.ll_finish = null;

    view7f090452.setOnClickListener(null);
    view7f090452 = null;
  }
}
