/*
 * Binds fourteen views from Main5Activity's layout into the activity's fields, and clears them
 * again. The one-argument constructor passes the window's decor view to the two-argument one,
 * which does every lookup against the root it is given. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is absent or the view has another class,
 * so the layout must hold every listed id with the expected type. unbind() may succeed only once
 * per binding and nulls the same fields the constructor set.
 */
package com.altebex.main.activity.moduler.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.altebex.main.activity.moduler.document.ui.widget.DisInterceptNestedScrollView;

public class Main5Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null by unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private Main5Activity target;

  @UiThread
  public Main5Activity_ViewBinding(Main5Activity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content,
    // including the app bar and toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main5Activity_ViewBinding(Main5Activity target, View source) {
    this.target = target;

    // Each line sets one field on its own; if a lookup throws, the constructor stops and the
    // fields assigned before it stay set.
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // R.id.rb must be declared in the layout as the project's own RatingBar class, or the type
    // check in the lookup fails.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingBar.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", LinearLayout.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.imagSearch = Utils.findRequiredViewAsType(source, R.id.imag_search, "field 'imagSearch'", ImageView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // layoutHead must likewise be a DisInterceptNestedScrollView in the layout, not a plain scroll
    // view.
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", DisInterceptNestedScrollView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Main5Activity target = this.target;
    // A second call throws instead of returning quietly, so each binding is paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views, so the check above trips on any later call.
    this.target = null;

    // These lines null exactly the fields set in the constructor; a field added there needs a
    // matching line here.
    target.appbarLayout = null;
    target.tvName = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.tvAddress = null;
    target.ratingBar = null;
    target.iconFinish = null;
    target.teTitle = null;
    target.imagSearch = null;
    target.toolbarTitleText = null;
    target.tablayout = null;
    target.viewpager = null;
    target.layoutHead = null;
    target.imgQuesheng = null;
  }
}
