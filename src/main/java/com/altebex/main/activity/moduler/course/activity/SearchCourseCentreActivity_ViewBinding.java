/*
 * Connects SearchCourseCentreActivity's annotated fields to views in its layout by resource id,
 * and sends clicks on the delete, search, cancel and back views to its widgetClick. The
 * constructor must run after the layout is set, since each lookup needs the view to exist. unbind
 * undoes it all: it clears the fields and removes the listeners.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.View.HisFlowLayout;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchCourseCentreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. unbind sets it to null, which also marks the binding as released.
   */
  private SearchCourseCentreActivity target;

  /**
   * The click views are kept so unbind can remove their listeners later.
   */
  private View imgDeleteClickView;

  private View tvSearchClickView;

  private View iconCancelClickView;

  private View iamgBackClickView;

  @UiThread
  public SearchCourseCentreActivity_ViewBinding(SearchCourseCentreActivity target) {
    // With no source given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCourseCentreActivity_ViewBinding(final SearchCourseCentreActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is what the error message shows if the id is missing or the view has
    // a different type.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flKeyword'", HisFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'widgetClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick, so a
    // double tap cannot start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'widgetClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'recyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_cancel, "field 'iconcancel' and method 'widgetClick'");
    target.iconcancel = Utils.castView(view, R.id.icon_cancel, "field 'iconcancel'", ImageView.class);
    iconCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    target.relativeNoList = Utils.findRequiredViewAsType(source, R.id.relative_no_list, "field 'relativeNoList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iamg_back, "field 'iamg_back' and method 'widgetClick'");
    target.iamg_back = Utils.castView(view, R.id.iamg_back, "field 'iamg_back'", ImageView.class);
    iamgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCourseCentreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flKeyword = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.editCourse = null;
    target.group = null;
    target.relativeNo = null;
    target.recyclerview = null;
    target.iconcancel = null;
    target.relativeNoList = null;
    target.iamg_back = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    imgDeleteClickView.setOnClickListener(null);
    imgDeleteClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    iconCancelClickView.setOnClickListener(null);
    iconCancelClickView = null;
    iamgBackClickView.setOnClickListener(null);
    iamgBackClickView = null;
  }
}
