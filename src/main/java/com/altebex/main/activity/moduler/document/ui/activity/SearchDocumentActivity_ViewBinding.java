/*
 * Binds the search activity's views and click handlers for Butter Knife. The constructor looks up
 * each required view under the given root, casts it and stores it in the activity's fields. For
 * the four clickable views, it installs a DebouncingOnClickListener that forwards to widgetClick
 * and keeps the view so its listener can be removed later. unbind clears the target first, then
 * nulls every field and detaches the listeners; calling it a second time throws.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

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

public class SearchDocumentActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SearchDocumentActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View imgDeleteClick;
  private View tvSearchClick;
  private View iconCancelClick;
  private View iamgBackClick;

  @UiThread
  public SearchDocumentActivity_ViewBinding(SearchDocumentActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDocumentActivity_ViewBinding(final SearchDocumentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view has another type, so the layout must contain every bound id.
    target.flKeyword = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flKeyword'", HisFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'widgetClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClick = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to widgetClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'widgetClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'recyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_cancel, "field 'iconcancel' and method 'widgetClick'");
    target.iconcancel = Utils.castView(view, R.id.icon_cancel, "field 'iconcancel'", ImageView.class);
    iconCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
    target.relativeNoList = Utils.findRequiredViewAsType(source, R.id.relative_no_list, "field 'relativeNoList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iamg_back, "field 'iamg_back' and method 'widgetClick'");
    target.iamg_back = Utils.castView(view, R.id.iamg_back, "field 'iamg_back'", ImageView.class);
    iamgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.widgetClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDocumentActivity target = this.target;
    // Guards against a repeated unbind, because the fields below were already nulled.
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

    // Listeners are removed so the views no longer hold a reference to the activity through
    // widgetClick.
    imgDeleteClick.setOnClickListener(null);
    imgDeleteClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    iconCancelClick.setOnClickListener(null);
    iconCancelClick = null;
    iamgBackClick.setOnClickListener(null);
    iamgBackClick = null;
  }
}
