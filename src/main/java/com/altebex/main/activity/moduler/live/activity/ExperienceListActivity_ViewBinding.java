/*
 * Binds ExperienceListActivity's three annotated views to its fields and clears them on unbind().
 * Each lookup throws if the id is missing or the view has a different class. unbind() may run only
 * once, and afterwards the fields are null.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ExperienceListActivity_ViewBinding implements Unbinder {
  private ExperienceListActivity target;

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target, View source) {
    this.target = target;

    target.my_recyc = Utils.findRequiredViewAsType(source, R.id.my_recyc, "field 'my_recyc'", XRecyclerView.class);
    target.imag_add = Utils.findRequiredViewAsType(source, R.id.imag_add, "field 'imag_add'", ImageView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListActivity target = this.target;
    // The target is already null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_recyc = null;
    target.imag_add = null;
    target.relative_no = null;
  }
}
