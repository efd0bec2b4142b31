/*
 * Binds the views of CacheingActivity's layout into that activity's fields through ButterKnife,
 * and clears them again. The one-argument constructor searches the window's decor view. The
 * two-argument constructor fills each field from the given root view. unbind nulls every field,
 * and it may run only once per binding object.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.views.MyListView;

public class CacheingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private CacheingActivity target;

  @UiThread
  public CacheingActivity_ViewBinding(CacheingActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheingActivity_ViewBinding(CacheingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class;
    // the quoted field name appears only in that error message.
    target.teDeleteOkING = Utils.findRequiredViewAsType(source, R.id.te_delete_okING, "field 'teDeleteOkING'", TextView.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", ImageView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.teEdit = Utils.findRequiredViewAsType(source, R.id.te_edit, "field 'teEdit'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.teStart = Utils.findRequiredViewAsType(source, R.id.te_start, "field 'teStart'", TextView.class);
    // The view at one_ching must be a MyListView or a subclass of it, or this lookup throws.
    target.oneChing = Utils.findRequiredViewAsType(source, R.id.one_ching, "field 'oneChing'", MyListView.class);
    target.imgQuanxuan = Utils.findRequiredViewAsType(source, R.id.img_quanxuan, "field 'imgQuanxuan'", ImageView.class);
    target.teSelectalling = Utils.findRequiredViewAsType(source, R.id.te_selectalling, "field 'teSelectalling'", TextView.class);
    target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", RelativeLayout.class);
    target.scrollViewmy = Utils.findRequiredViewAsType(source, R.id.scrollViewmy, "field 'scrollViewmy'", ScrollView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
    target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_quesheng, "field 'relativeQuesheng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheingActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself may
    // still be alive.
    target.teDeleteOkING = null;
    target.iconFinish = null;
    target.teTitle = null;
    target.teEdit = null;
    target.toolbarTitleText = null;
    target.teStart = null;
    target.oneChing = null;
    target.imgQuanxuan = null;
    target.teSelectalling = null;
    target.lineBottom = null;
    target.scrollViewmy = null;
    target.imgQuesheng = null;
    target.relativeQuesheng = null;
  }
}
