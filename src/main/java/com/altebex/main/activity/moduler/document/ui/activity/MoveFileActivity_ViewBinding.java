/*
 * Connects each view field of MoveFileActivity to its layout view by id, and clears the fields
 * again in unbind. Each lookup throws an exception naming the field when the view is missing or
 * has another type, so the layout must hold all eight ids.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MoveFileActivity_ViewBinding implements Unbinder {
  private MoveFileActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  @UiThread
  public MoveFileActivity_ViewBinding(MoveFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoveFileActivity_ViewBinding(MoveFileActivity target, View source) {
    // The target is stored so that unbind can clear the same activity's fields later.
    this.target = target;

    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.tePath = Utils.findRequiredViewAsType(source, R.id.te_path, "field 'tePath'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.teNewpaperfile = Utils.findRequiredViewAsType(source, R.id.te_newpaperfile, "field 'teNewpaperfile'", TextView.class);
    target.teMovepath = Utils.findRequiredViewAsType(source, R.id.te_movepath, "field 'teMovepath'", TextView.class);
    target.relativeBottom = Utils.findRequiredViewAsType(source, R.id.relative_bottom, "field 'relativeBottom'", RelativeLayout.class);
    target.teFinish = Utils.findRequiredViewAsType(source, R.id.te_finish, "field 'teFinish'", TextView.class);
  }

  /**
   * target is nulled first, so a second call throws. The fields are nulled so the activity keeps
   * no view references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoveFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.toolbarTitleText = null;
    target.tePath = null;
    target.xrecyclerview = null;
    target.teNewpaperfile = null;
    target.teMovepath = null;
    target.relativeBottom = null;
    target.teFinish = null;
  }
}
