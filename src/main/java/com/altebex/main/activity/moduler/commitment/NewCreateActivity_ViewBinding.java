/*
 * Generated ButterKnife binder for NewCreateActivity that assigns its web view, title and
 * close-area fields, and routes clicks on the close area to widgetClick. unbind releases all of
 * these and may be called only once.
 */
package com.altebex.main.activity.moduler.commitment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.exam.X5WebView;

public class NewCreateActivity_ViewBinding implements Unbinder {
  private NewCreateActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View view2131296970;

  @UiThread
  public NewCreateActivity_ViewBinding(NewCreateActivity target) {
    // Falls back to the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCreateActivity_ViewBinding(final NewCreateActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when a view id is missing or has an unexpected type, so layout mistakes
    // show up as soon as the binding is made.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_finish_list, "field 'imageview_finish_list' and method 'widgetClick'");
    target.imageview_finish_list = Utils.castView(view, R.id.imageview_finish_list, "field 'imageview_finish_list'", LinearLayout.class);
    view2131296970 = view;
    // Rapid repeated taps are filtered out before widgetClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCreateActivity target = this.target;
    // Clearing target at the first call makes any later call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.te_title = null;
    target.imageview_finish_list = null;

    // Removing the listener drops the view's reference back to the activity.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
