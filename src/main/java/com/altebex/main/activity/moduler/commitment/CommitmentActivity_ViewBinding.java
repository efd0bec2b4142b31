/*
 * Connects CommitmentActivity's annotated fields to views looked up by id under a root view.
 * Clicks on rl_1, rl_2, tv_newcreate and ll_finish go to widgetClick through debouncing listeners.
 * A lookup fails with an exception that names the field when the id is missing or the view has
 * another type. unbind undoes all of this: it nulls the activity's fields, detaches the four click
 * listeners and drops its own references, and it can succeed only once.
 */
package com.altebex.main.activity.moduler.commitment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CommitmentActivity_ViewBinding implements Unbinder {
  private CommitmentActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; tv_newcreate and
   * ll_finish have no field on the activity.
   */
  private View viewTvNewcreate;
  private View viewRl1;
  private View viewLlFinish;
  private View viewRl2;

  @UiThread
  public CommitmentActivity_ViewBinding(CommitmentActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitmentActivity_ViewBinding(final CommitmentActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message raised when the id is absent or
    // the view has the wrong type.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xry_tasklist, "field 'xrecyclerview'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ntsv, "field 'nestedScrollView'", NestedScrollView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'widgetClick'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    // A click that arrives before the previous one has been handled is dropped, so a fast double
    // tap calls widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'widgetClick'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_newcreate, "method 'widgetClick'");
    viewTvNewcreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.widgetClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'widgetClick'");
    viewLlFinish = view;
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
    CommitmentActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.swipeRefreshLayout = null;
    target.relativeNo = null;
    target.nestedScrollView = null;
    target.viewLine1 = null;
    target.tv1 = null;
    target.rl1 = null;
    target.viewLine2 = null;
    target.tv2 = null;
    target.rl2 = null;

    // Each listener captures the activity, so it is removed to stop the views from keeping the
    // activity reachable.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewTvNewcreate.setOnClickListener(null);
    viewTvNewcreate = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
  }
}
