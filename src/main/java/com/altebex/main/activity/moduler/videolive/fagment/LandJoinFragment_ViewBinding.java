/*
 * ButterKnife view binding for LandJoinFragment: the constructor looks up the recycler view and
 * the placeholder image by id and assigns them to the fragment, and unbind sets both fields to
 * null.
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

public class LandJoinFragment_ViewBinding implements Unbinder {
  private LandJoinFragment target;

  @UiThread
  public LandJoinFragment_ViewBinding(LandJoinFragment target, View source) {
    this.target = target;

    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandJoinFragment target = this.target;
    // Calling unbind twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerviewRead = null;
    target.imgQuesheng = null;
  }
}
