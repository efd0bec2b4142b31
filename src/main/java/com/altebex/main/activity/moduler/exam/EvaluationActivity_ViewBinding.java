/*
 * Connects EvaluationActivity's @BindView fields and its @OnClick handler to the views of its
 * layout, and undoes this in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor fills webview, te_title and ll_finish, then routes clicks on
 * ll_finish to widgetClick.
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

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's fields are cleared.
   */
  private View llFinishView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'widgetClick'");
    target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so finish is
    // not triggered twice by one tap burst.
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
    EvaluationActivity target = this.target;
    // A second unbind fails loudly, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.te_title = null;
    target.ll_finish = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
