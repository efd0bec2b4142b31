/*
 * Binds the activity's single WebView field to R.id.webview and nulls it again on unbind, which
 * may run only once per binding.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class WebViewH5Activity_ViewBinding implements Unbinder {
  private WebViewH5Activity target;

  @UiThread
  public WebViewH5Activity_ViewBinding(WebViewH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewH5Activity_ViewBinding(WebViewH5Activity target, View source) {
    this.target = target;

    // Fails with an exception naming myWebview if the layout lacks a WebView with this id.
    target.myWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'myWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewH5Activity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebview = null;
  }
}
