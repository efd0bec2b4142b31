package com.altebex.main.activity.moduler.document.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class NoReadAdapter_ViewBinding implements Unbinder {
  private NoReadAdapter target;

  @UiThread
  public NoReadAdapter_ViewBinding(NoReadAdapter target, View source) {
    this.target = target;

    target.imgHeadurl = Utils.findRequiredViewAsType(source, R.id.img_headurl, "field 'imgHeadurl'", ImageView.class);
    target.tePost = Utils.findRequiredViewAsType(source, R.id.te_post, "field 'tePost'", TextView.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
    target.teRead = Utils.findRequiredViewAsType(source, R.id.te_read, "field 'teRead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoReadAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadurl = null;
    target.tePost = null;
    target.teName = null;
    target.teRead = null;
  }
}
