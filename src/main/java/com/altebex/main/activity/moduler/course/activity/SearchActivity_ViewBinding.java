/*
 * Connects SearchActivity's annotated fields to its layout. The constructor looks up each view by
 * id, writes it into the activity's field and, for the four clickable views, adds a debouncing
 * click listener that forwards to widgetClick. unbind clears those fields and listeners, and can
 * run only once.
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

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity
   * fields are nulled.
   */
  private View imgDeleteView;

  private View tvSearchView;

  private View iconCancelView;

  private View iamgBackView;

  @UiThread
public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, with the quoted field name in the
    // message.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flKeyword'", HisFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'widgetClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // The debouncing listener drops taps that follow too quickly after one already being handled,
    // so a rapid double tap calls widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'widgetClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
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
    iconCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    target.relativeNoList = Utils.findRequiredViewAsType(source, R.id.relative_no_list, "field 'relativeNoList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iamg_back, "field 'iamg_back' and method 'widgetClick'");
    target.iamg_back = Utils.castView(view, R.id.iamg_back, "field 'iamg_back'", ImageView.class);
    iamgBackView = view;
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
    SearchActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener views that were already set
    // to null.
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

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    iconCancelView.setOnClickListener(null);
    iconCancelView = null;
    iamgBackView.setOnClickListener(null);
    iamgBackView = null;
  }
}
