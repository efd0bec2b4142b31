/*
 * Binds SearchFileActivity's nine view fields to the views with matching ids, and sets them back
 * to null in unbind.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchFileActivity_ViewBinding implements Unbinder {
  private SearchFileActivity target;

  @UiThread
  public SearchFileActivity_ViewBinding(SearchFileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFileActivity_ViewBinding(SearchFileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has the id or if it has another type. The quoted
    // string names the field in that error.
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", RelativeLayout.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.iconCancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.xrecyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_history, "field 'xrecyclerviewHistory'", XRecyclerView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.teClear = Utils.findRequiredViewAsType(source, R.id.te_clear, "field 'teClear'", TextView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFileActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call. After unbinding,
    // all nine view fields of the activity are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.iconSearch = null;
    target.iconCancel = null;
    target.relativeSearch = null;
    target.editCourse = null;
    target.xrecyclerviewHistory = null;
    target.xrecyclerview = null;
    target.teClear = null;
    target.imgQuesheng = null;
  }
}
