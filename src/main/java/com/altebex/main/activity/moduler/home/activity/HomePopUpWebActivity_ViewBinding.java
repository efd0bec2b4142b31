/*
 * Binds the seven annotated view fields of HomePopUpWebActivity by id and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as root, and the two-argument
 * one does the lookups. Each lookup is required, so a missing id or a view of another type throws
 * with the quoted field name in the message. unbind nulls the stored target first, so a second
 * call throws IllegalStateException, and then sets every bound field back to null.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.exam.X5WebView;

public class HomePopUpWebActivity_ViewBinding implements Unbinder {
  private HomePopUpWebActivity target;

  @UiThread
  public HomePopUpWebActivity_ViewBinding(HomePopUpWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePopUpWebActivity_ViewBinding(HomePopUpWebActivity target, View source) {
    this.target = target;

    target.imageviewFinish = Utils.findRequiredViewAsType(source, R.id.imageview_finish, "field 'imageviewFinish'", ImageView.class);
    target.iconShare = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'iconShare'", ImageView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.relativeInclude = Utils.findRequiredViewAsType(source, R.id.relative_include, "field 'relativeInclude'", RelativeLayout.class);
    // The view is cast to X5WebView, so the layout must declare that class for this id.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.progressKecheng = Utils.findRequiredViewAsType(source, R.id.progress_kecheng, "field 'progressKecheng'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePopUpWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewFinish = null;
    target.iconShare = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.relativeInclude = null;
    target.webview = null;
    target.progressKecheng = null;
  }
}
