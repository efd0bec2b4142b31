/*
 * Connects RecordFragment's list and placeholder fields to the views with the same ids under the
 * given root, casting each to its field type and throwing if one is missing. unbind clears both
 * fields and can run only once.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyc = null;
    target.relative_no = null;
  }
}
