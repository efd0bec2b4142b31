/*
 * Binds ExplainActivity's seven toolbar and content views by id, including the back area, the
 * title, the toolbar and the WebView, and clears them on unbind. Each binding object holds one
 * activity, and once unbind has cleared that reference, calling it again throws
 * IllegalStateException.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ExplainActivity_ViewBinding implements Unbinder {
  private ExplainActivity target;

  @UiThread
  public ExplainActivity_ViewBinding(ExplainActivity target) {
    // With no other view given, the decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainActivity_ViewBinding(ExplainActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or holds a
    // different view type, so all seven ids must exist in the activity's layout.
    target.imageviewFinishList = Utils.findRequiredViewAsType(source, R.id.imageview_finish_list, "field 'imageviewFinishList'", LinearLayout.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.imgFenlei = Utils.findRequiredViewAsType(source, R.id.img_fenlei, "field 'imgFenlei'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.toolbarTitleTextTwo = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_two, "field 'toolbarTitleTextTwo'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this binding's own
    // reference is dropped.
    ExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewFinishList = null;
    target.teTitle = null;
    target.imgFenlei = null;
    target.imgRight = null;
    target.tvRight = null;
    target.toolbarTitleTextTwo = null;
    target.webView = null;
  }
}
