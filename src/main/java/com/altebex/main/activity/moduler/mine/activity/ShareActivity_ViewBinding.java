/*
 * Connects ShareActivity's annotated fields to views. The constructor looks up each required id in
 * the source view, checks its type and assigns it to the activity's field. unbind clears the
 * target reference first and then nulls every field, and it may run only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Defaults the source to the window's decor view, so ids are searched in the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has the wrong class; the quoted field name goes
    // into the error message.
    target.share_days = Utils.findRequiredViewAsType(source, R.id.share_days, "field 'share_days'", TextView.class);
    target.share_code = Utils.findRequiredViewAsType(source, R.id.share_code, "field 'share_code'", TextView.class);
    target.share_submit = Utils.findRequiredViewAsType(source, R.id.share_submit, "field 'share_submit'", TextView.class);
    target.share_ll = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'share_ll'", LinearLayout.class);
    target.share_wx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'share_wx'", LinearLayout.class);
    target.share_pyq = Utils.findRequiredViewAsType(source, R.id.share_pyq, "field 'share_pyq'", LinearLayout.class);
    target.relativeScrollchild = Utils.findRequiredViewAsType(source, R.id.relativeScrollchild, "field 'relativeScrollchild'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_days = null;
    target.share_code = null;
    target.share_submit = null;
    target.share_ll = null;
    target.share_wx = null;
    target.share_pyq = null;
    target.relativeScrollchild = null;
  }
}
