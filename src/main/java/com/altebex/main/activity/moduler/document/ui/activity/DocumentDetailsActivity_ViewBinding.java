/*
 * Connects the view fields of DocumentDetailsActivity to views in a root view. Each field is
 * looked up by id with Utils.findRequiredViewAsType, which fails with the quoted field name if the
 * view is missing or of the wrong type. The one-argument constructor uses the window's decor view
 * as the root. unbind nulls every bound field and the held target, so calling it a second time
 * throws IllegalStateException.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.customview.CircularProgressView;

public class DocumentDetailsActivity_ViewBinding implements Unbinder {
  private DocumentDetailsActivity target;

  @UiThread
  public DocumentDetailsActivity_ViewBinding(DocumentDetailsActivity target) {
    // The decor view is the window's top-level view, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentDetailsActivity_ViewBinding(DocumentDetailsActivity target, View source) {
    this.target = target;

    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.imag_share = Utils.findRequiredViewAsType(source, R.id.imag_share, "field 'imag_share'", ImageView.class);
    target.circularPv = Utils.findRequiredViewAsType(source, R.id.circular_pv, "field 'circularPv'", CircularProgressView.class);
    target.tvFilename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tvFilename'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_fileSize, "field 'tvFileSize'", TextView.class);
    target.imgFiletype = Utils.findRequiredViewAsType(source, R.id.img_filetype, "field 'imgFiletype'", ImageView.class);
    target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentDetailsActivity target = this.target;
    // Clearing target right after this check is what makes a repeated unbind fail here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.imag_share = null;
    target.circularPv = null;
    target.tvFilename = null;
    target.tvFileSize = null;
    target.imgFiletype = null;
    target.rlDown = null;
  }
}
