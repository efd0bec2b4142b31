/*
 * Binds CommentLandLiveAdapter's imgHeadurl and teName fields to the avatar and name views found
 * in a source view, failing with an error naming the field when either is absent. unbind releases
 * both, so the adapter no longer holds the views.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CommentLandLiveAdapter_ViewBinding implements Unbinder {
  private CommentLandLiveAdapter target;

  @UiThread
  public CommentLandLiveAdapter_ViewBinding(CommentLandLiveAdapter target, View source) {
    this.target = target;

    target.imgHeadurl = Utils.findRequiredViewAsType(source, R.id.img_headurl, "field 'imgHeadurl'", ImageView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentLandLiveAdapter target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadurl = null;
    target.teName = null;
  }
}
