/*
 * Connects ExamActivity's @BindView fields and its @OnClick handler to the views of its layout,
 * and releases them in unbind. The one-argument constructor uses the window's decor view as the
 * search root. The two-argument constructor fills webview, te_title and imageview_finish_list, and
 * sends clicks on the last one to widgetClick.
 */
package com.altebex.main.activity.moduler.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  /**
   * Held separately so unbind can detach the click listener after the activity's field has been
   * nulled.
   */
  private View imageviewFinishListView;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the expected
    // type; the quoted text names the field in the message.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_finish_list, "field 'imageview_finish_list' and method 'widgetClick'");
    target.imageview_finish_list = Utils.castView(view, R.id.imageview_finish_list, "field 'imageview_finish_list'", LinearLayout.class);
    imageviewFinishListView = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps calls widgetClick
    // once.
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
    ExamActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.te_title = null;
    target.imageview_finish_list = null;

    imageviewFinishListView.setOnClickListener(null);
    imageviewFinishListView = null;
  }
}
