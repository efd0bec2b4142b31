/*
 * Binds SearchOffLineActivity's @BindView fields to views found by id, and nulls them again in
 * unbind. Each field is assigned directly from this class, so those fields can't be private. Every
 * lookup is required and fails if the layout lacks the id or the view has another type.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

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

public class SearchOffLineActivity_ViewBinding implements Unbinder {
  private SearchOffLineActivity target;

  @UiThread
  public SearchOffLineActivity_ViewBinding(SearchOffLineActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOffLineActivity_ViewBinding(SearchOffLineActivity target, View source) {
    this.target = target;

    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", RelativeLayout.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.iconCancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.xrecyclerviewHistory = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_history, "field 'xrecyclerviewHistory'", XRecyclerView.class);
    target.teClear = Utils.findRequiredViewAsType(source, R.id.te_clear, "field 'teClear'", TextView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOffLineActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared so the
    // binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field reads null, so code touching these views afterwards must not
    // run.
    target.iconBack = null;
    target.iconSearch = null;
    target.iconCancel = null;
    target.relativeSearch = null;
    target.editCourse = null;
    target.xrecyclerviewHistory = null;
    target.teClear = null;
    target.imgQuesheng = null;
  }
}
