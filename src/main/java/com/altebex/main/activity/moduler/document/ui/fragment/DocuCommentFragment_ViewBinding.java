/*
 * Wires DocuCommentFragment to its layout. The constructor finds each required view by id in the
 * source view, casts it to the field's type and stores it in the fragment. It also attaches
 * debouncing click listeners to the back area and the edit icon, and both forward to widgetClick.
 * unbind reverses this: it nulls every field and detaches both listeners, and it may run only once
 * per binding.
 */
package com.altebex.main.activity.moduler.document.ui.fragment;

import android.view.View;
import android.widget.EditText;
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

public class DocuCommentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind. A null target marks the binding as already released.
   */
  private DocuCommentFragment target;

  /**
   * These views are kept apart from the fragment fields so their listeners can still be removed
   * after those fields are nulled.
   */
  private View llFinishView;
  private View iconEditView;

  @UiThread
  public DocuCommentFragment_ViewBinding(final DocuCommentFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, and the description string names the field in that
    // error.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.icon_edit, "field 'iconEdit' and method 'widgetClick'");
    target.iconEdit = Utils.castView(view, R.id.icon_edit, "field 'iconEdit'", RelativeLayout.class);
    iconEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.edi_tv = Utils.findRequiredViewAsType(source, R.id.edi_tv, "field 'edi_tv'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocuCommentFragment target = this.target;
    // A second unbind throws IllegalStateException here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.relativeQuesheng = null;
    target.teTitle = null;
    target.llFinish = null;
    target.iconEdit = null;
    target.llEdit = null;
    target.rlSend = null;
    target.edi_tv = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    iconEditView.setOnClickListener(null);
    iconEditView = null;
  }
}
