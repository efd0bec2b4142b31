/*
 * Connects CourseCenterActivity's view fields to the views under a root view, and routes clicks on
 * three of them to the activity's onClick. The constructor looks up each id, casts the view to the
 * field's type and assigns it. It also keeps the three clickable views so their listeners can be
 * removed later. unbind reverses every assignment and can run only once per binding.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;

public class CourseCenterActivity_ViewBinding implements Unbinder {
  private CourseCenterActivity target;

  /**
   * Clickable views are held here so that unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View iconFinishView;

  private View relativeSearchView;

  private View imgSearchView;

  @UiThread
  public CourseCenterActivity_ViewBinding(CourseCenterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCenterActivity_ViewBinding(final CourseCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The description text names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.icon_finish, "field 'iconFinish' and method 'onClick'");
    target.iconFinish = Utils.castView(view, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    iconFinishView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are found and type-checked in one call. A view of the wrong
    // type throws instead of being assigned.
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relative_search, "field 'relativeSearch' and method 'onClick'");
    target.relativeSearch = Utils.castView(view, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    relativeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tlStartList = Utils.findRequiredViewAsType(source, R.id.tl_start_list, "field 'tlStartList'", XTabLayout.class);
    target.vpStarList = Utils.findRequiredViewAsType(source, R.id.vp_star_list, "field 'vpStarList'", ViewPager.class);
    target.course_empty = Utils.findRequiredViewAsType(source, R.id.course_empty, "field 'course_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCenterActivity target = this.target;
    // A second unbind hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.icon = null;
    target.relativeSearch = null;
    target.tlStartList = null;
    target.vpStarList = null;
    target.course_empty = null;
    target.imgSearch = null;

    // Listeners are removed so the held views stop referencing the activity through the anonymous
    // listener classes.
    iconFinishView.setOnClickListener(null);
    iconFinishView = null;
    relativeSearchView.setOnClickListener(null);
    relativeSearchView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
