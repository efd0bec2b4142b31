/*
 * Assigns the join fragment's list view and placeholder image from the given root view by id. On
 * unbind it nulls both fields and its own fragment reference, so unbind must come after
 * construction and at most once.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class NoJoinFragment_ViewBinding implements Unbinder {
  private NoJoinFragment target;

  @UiThread
  public NoJoinFragment_ViewBinding(NoJoinFragment target, View source) {
    this.target = target;

    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoJoinFragment target = this.target;
    // Calling unbind twice reaches this check with target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerviewRead = null;
    target.imgQuesheng = null;
  }
}
