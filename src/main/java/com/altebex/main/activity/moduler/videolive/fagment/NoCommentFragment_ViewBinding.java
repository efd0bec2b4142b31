/*
 * Looks up the fragment's list view and placeholder image by id under the given root view and
 * stores them in the fragment's fields. unbind later nulls those fields and releases the fragment,
 * so it must follow construction and can run only once.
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

public class NoCommentFragment_ViewBinding implements Unbinder {
  private NoCommentFragment target;

  @UiThread
  public NoCommentFragment_ViewBinding(NoCommentFragment target, View source) {
    this.target = target;

    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoCommentFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerviewRead = null;
    target.imgQuesheng = null;
  }
}
