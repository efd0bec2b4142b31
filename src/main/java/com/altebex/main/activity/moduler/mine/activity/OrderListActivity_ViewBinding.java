/*
 * Finds the activity's views under the window's decor view or a given root view and stores them in
 * the activity's fields. It also routes clicks on ll_finish to widgetClick through a debouncing
 * listener. unbind reverses this by clearing the fields and the listener, and it can run only
 * once.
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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.llFinish has been
   * set to null.
   */
  private View llFinishView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.rcOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rcOrder'", XRecyclerView.class);
    target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the view is absent.
    View view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'widgetClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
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
    OrderListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOrder = null;
    target.relativeNo = null;
    target.llFinish = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
