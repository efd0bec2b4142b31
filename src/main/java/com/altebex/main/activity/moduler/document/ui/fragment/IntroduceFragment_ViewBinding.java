/*
 * Binds the web view and the overlay of IntroduceFragment by id, throwing if either is missing;
 * unbind nulls both fields. No click listeners are attached.
 */
package com.altebex.main.activity.moduler.document.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class IntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound, and the check in unbind relies on this, so a second unbind throws
   * IllegalStateException.
   */
  private IntroduceFragment target;

  @UiThread
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NoScrollWebView.class);
    target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_quesheng, "field 'relativeQuesheng'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.relativeQuesheng = null;
  }
}
