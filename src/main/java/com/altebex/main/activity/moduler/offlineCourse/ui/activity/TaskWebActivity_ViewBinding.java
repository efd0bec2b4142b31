/*
 * Binds and releases the two view fields of TaskWebActivity. A constructor looks up the WebView
 * and the close LinearLayout by id under a root view and stores them on the activity, and unbind
 * sets both back to null. Unbind may succeed only once.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class TaskWebActivity_ViewBinding implements Unbinder {
  private TaskWebActivity target;

  @UiThread
  public TaskWebActivity_ViewBinding(TaskWebActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskWebActivity_ViewBinding(TaskWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskWebActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.icon_finish = null;
  }
}
