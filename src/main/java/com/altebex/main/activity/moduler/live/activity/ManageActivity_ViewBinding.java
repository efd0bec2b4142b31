/*
 * Binds ManageActivity's seven annotated fields to views found under a root view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * throws at once if the id is missing or the view has the wrong type. unbind may be called only
 * once; a second call throws IllegalStateException because the target reference is cleared first.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ManageActivity_ViewBinding implements Unbinder {
  private ManageActivity target;

  @UiThread
  public ManageActivity_ViewBinding(ManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageActivity_ViewBinding(ManageActivity target, View source) {
    this.target = target;

    target.imag_logo = Utils.findRequiredViewAsType(source, R.id.imag_logo, "field 'imag_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_person = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    // The WebView field is found through the tv_content id, matching the @BindView annotation on
    // webView in ManageActivity.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
    target.tv_ex = Utils.findRequiredViewAsType(source, R.id.tv_ex, "field 'tv_ex'", TextView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imag_logo = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_person = null;
    target.webView = null;
    target.tv_ex = null;
    target.tv_time_end = null;
  }
}
