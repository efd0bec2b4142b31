/*
 * Links a LandJoinAdapter's image and name fields to views under a root view, and later sets them
 * back to null. Each lookup demands a view of the stated type for its id. unbind clears the target
 * before touching fields, so calling it twice throws IllegalStateException.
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

public class LandJoinAdapter_ViewBinding implements Unbinder {
  private LandJoinAdapter target;

  @UiThread
  public LandJoinAdapter_ViewBinding(LandJoinAdapter target, View source) {
    this.target = target;

    target.imgHeadurl = Utils.findRequiredViewAsType(source, R.id.img_headurl, "field 'imgHeadurl'", ImageView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandJoinAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadurl = null;
    target.teName = null;
  }
}
