/*
 * Connects LineDetailsActivity's view fields to the widgets in its layout and releases them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any root it is given. Each field is found by id and cast to its declared type, and the
 * lookup fails with a message naming the field when the view is missing or of the wrong type.
 * unbind clears the target and each of its fourteen view fields, so the activity must not touch
 * these views after unbinding.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class LineDetailsActivity_ViewBinding implements Unbinder {
  private LineDetailsActivity target;

  @UiThread
  public LineDetailsActivity_ViewBinding(LineDetailsActivity target) {
    // getWindow().getDecorView() needs the activity's window, and the lookups that follow need the
    // layout already inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailsActivity_ViewBinding(LineDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.teName = Utils.findRequiredViewAsType(source, R.id.te_name, "field 'teName'", TextView.class);
    target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
    target.teTime = Utils.findRequiredViewAsType(source, R.id.te_time, "field 'teTime'", TextView.class);
    target.teTime2 = Utils.findRequiredViewAsType(source, R.id.te_time2, "field 'teTime2'", TextView.class);
    target.teAddress = Utils.findRequiredViewAsType(source, R.id.te_address, "field 'teAddress'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.teTeacher = Utils.findRequiredViewAsType(source, R.id.te_teacher, "field 'teTeacher'", TextView.class);
    target.webviewTeacher = Utils.findRequiredViewAsType(source, R.id.webview_teacher, "field 'webviewTeacher'", WebView.class);
    target.teDetails = Utils.findRequiredViewAsType(source, R.id.te_details, "field 'teDetails'", TextView.class);
    target.webviewDetails = Utils.findRequiredViewAsType(source, R.id.webview_details, "field 'webviewDetails'", WebView.class);
    // Every @BindView field in LineDetailsActivity has one lookup line here and one null
    // assignment in unbind. A new field needs both, or it stays unset or keeps its view after
    // unbind.
    target.webviewDe = Utils.findRequiredViewAsType(source, R.id.webview_de, "field 'webviewDe'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, including the three
    // WebViews.
    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.teName = null;
    target.te = null;
    target.teTime = null;
    target.teTime2 = null;
    target.teAddress = null;
    target.img = null;
    target.teTeacher = null;
    target.webviewTeacher = null;
    target.teDetails = null;
    target.webviewDetails = null;
    target.webviewDe = null;
  }
}
