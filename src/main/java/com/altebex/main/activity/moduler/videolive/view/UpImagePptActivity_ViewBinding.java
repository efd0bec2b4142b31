package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class UpImagePptActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind; null means the bindings are already
   * released.
   */
  private UpImagePptActivity target;

  @UiThread
  public UpImagePptActivity_ViewBinding(UpImagePptActivity target) {
    // The decor view is the root of the whole window, so views from the activity's content layout
    // are found only if that layout was set before this call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpImagePptActivity_ViewBinding(UpImagePptActivity target, View source) {
    this.target = target;

    // The layout ID and the field name differ here (te_back to teBack). The quoted description
    // carries the field name, and it appears in the exception message when the view is missing.
    target.teBack = Utils.findRequiredViewAsType(source, R.id.te_back, "field 'teBack'", ImageView.class);
    target.tvGroupname = Utils.findRequiredViewAsType(source, R.id.tv_groupname, "field 'tvGroupname'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    // The view with this ID must be a Toolbar even though the field is named like a title; a view
    // of another class makes the lookup throw.
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.imgQuanxuan = Utils.findRequiredViewAsType(source, R.id.img_quanxuan, "field 'imgQuanxuan'", ImageView.class);
    target.teSelectalling = Utils.findRequiredViewAsType(source, R.id.te_selectalling, "field 'teSelectalling'", TextView.class);
    target.teDeleteOkING = Utils.findRequiredViewAsType(source, R.id.te_delete_okING, "field 'teDeleteOkING'", TextView.class);
    target.lineBottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'lineBottom'", RelativeLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // Both lists are typed as a plain RecyclerView, so the activity only gets RecyclerView methods
    // on these fields.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
    target.xrecyclerviewup = Utils.findRequiredViewAsType(source, R.id.xrecyclerviewup, "field 'xrecyclerviewup'", RecyclerView.class);
    target.mNestView = Utils.findRequiredViewAsType(source, R.id.mNestView, "field 'mNestView'", NestedScrollView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
    target.relativeFinish = Utils.findRequiredViewAsType(source, R.id.relative_finish, "field 'relativeFinish'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpImagePptActivity target = this.target;
    // A repeated unbind throws IllegalStateException because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the views can be
    // collected after the activity is torn down.
    target.teBack = null;
    target.tvGroupname = null;
    target.tvUp = null;
    target.toolbarTitleText = null;
    target.tvExplain = null;
    target.imgQuanxuan = null;
    target.teSelectalling = null;
    target.teDeleteOkING = null;
    target.lineBottom = null;
    target.tvEdit = null;
    target.xrecyclerview = null;
    target.xrecyclerviewup = null;
    target.mNestView = null;
    target.imgQuesheng = null;
    target.relativeFinish = null;
  }
}
