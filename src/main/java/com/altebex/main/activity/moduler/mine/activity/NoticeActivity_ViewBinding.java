/*
 * Assigns each view field of NoticeActivity by looking up its id under a root view. Each lookup
 * fails if the view is missing or has the wrong type. unbind nulls the same fields and may run
 * only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.imag_add = Utils.findRequiredViewAsType(source, R.id.imag_add, "field 'imag_add'", ImageView.class);
    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.recyc_list, "field 'xrcyc'", XRecyclerView.class);
    target.line_bottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'line_bottom'", RelativeLayout.class);
    target.te_selectall = Utils.findRequiredViewAsType(source, R.id.te_selectall, "field 'te_selectall'", TextView.class);
    target.te_delete_ok = Utils.findRequiredViewAsType(source, R.id.te_delete_ok, "field 'te_delete_ok'", TextView.class);
    target.img_tubiao = Utils.findRequiredViewAsType(source, R.id.img_tubiao, "field 'img_tubiao'", ImageView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imag_add = null;
    target.xrcyc = null;
    target.line_bottom = null;
    target.te_selectall = null;
    target.te_delete_ok = null;
    target.img_tubiao = null;
    target.relative_no = null;
  }
}
