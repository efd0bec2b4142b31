/*
 * Binds CommentAdapter's avatar ImageView and name TextView by looking them up in a source view,
 * and unbind releases them again; each lookup fails with an error naming the field if its view is
 * missing or of another type.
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

public class CommentAdapter_ViewBinding implements Unbinder {
  private CommentAdapter target;

  @UiThread
  public CommentAdapter_ViewBinding(CommentAdapter target, View source) {
    this.target = target;

    target.imgHeadurl = Utils.findRequiredViewAsType(source, R.id.img_headurl, "field 'imgHeadurl'", ImageView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadurl = null;
    target.teName = null;
  }
}
