/*
 * Assigns LandLiveJoinActivity's five annotated views from the layout by id and later clears them
 * in unbind. The one-argument constructor uses the window's decor view as the search root. A
 * binding can be released only once.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;

public class LandLiveJoinActivity_ViewBinding implements Unbinder {
  private LandLiveJoinActivity target;

  @UiThread
  public LandLiveJoinActivity_ViewBinding(LandLiveJoinActivity target) {
    // Searches from the top of the window's view tree, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandLiveJoinActivity_ViewBinding(LandLiveJoinActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the field name is used in that
    // error text.
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tablayoutRead = Utils.findRequiredViewAsType(source, R.id.tablayout_read, "field 'tablayoutRead'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandLiveJoinActivity target = this.target;
    // Clearing the target on the first call makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.viewpager = null;
    target.tablayoutRead = null;
  }
}
