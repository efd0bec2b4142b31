/*
 * Wires DocumentRecordFragment to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the fragment. It also attaches a debouncing click
 * listener to the back area that forwards to widgetClick. unbind nulls those fields, removes the
 * listener, and throws IllegalStateException if it is called a second time.
 */
package com.altebex.main.activity.moduler.document.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class DocumentRecordFragment_ViewBinding implements Unbinder {
  private DocumentRecordFragment target;

  /**
   * Held so unbind can still detach the click listener after the fragment's llFinish field is
   * nulled.
   */
  private View llFinishView;

  @UiThread
  public DocumentRecordFragment_ViewBinding(final DocumentRecordFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_quesheng, "field 'relativeQuesheng'", RelativeLayout.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'widgetClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.xrecyclerviewRead = null;
    target.relativeQuesheng = null;
    target.teTitle = null;
    target.llFinish = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
