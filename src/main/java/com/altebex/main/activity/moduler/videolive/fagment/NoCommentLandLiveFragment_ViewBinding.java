/*
 * Finds the landscape comment fragment's list view and placeholder image by id under the given
 * root view and assigns them to its fields. unbind nulls both fields and drops the fragment
 * reference, so it is valid once per binding and only after the constructor.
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

public class NoCommentLandLiveFragment_ViewBinding implements Unbinder {
  private NoCommentLandLiveFragment target;

  @UiThread
  public NoCommentLandLiveFragment_ViewBinding(NoCommentLandLiveFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is missing or the view has another type.
    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCommentLandLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerviewRead = null;
    target.imgQuesheng = null;
  }
}
