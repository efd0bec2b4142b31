/*
 * Connects CommentFragment to its layout. The constructor looks up xrecyclerview_read and
 * img_quesheng in source, throwing if either is missing, and stores them in the fragment's fields.
 * unbind nulls both fields and releases the fragment.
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

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerviewRead = null;
    target.imgQuesheng = null;
  }
}
