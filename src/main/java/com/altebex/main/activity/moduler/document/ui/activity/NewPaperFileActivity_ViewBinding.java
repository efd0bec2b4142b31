/*
 * Binds NewPaperFileActivity's five view fields by id and sends clicks on the te_title view to the
 * activity's onClick. Each lookup throws with the field name when a view is missing or has the
 * wrong type. unbind clears the fields and removes the click listener.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class NewPaperFileActivity_ViewBinding implements Unbinder {
  private NewPaperFileActivity target;

  /**
   * Keeps the title view so that unbind can remove its listener.
   */
  private View view7f09074e;

  @UiThread
  public NewPaperFileActivity_ViewBinding(NewPaperFileActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPaperFileActivity_ViewBinding(final NewPaperFileActivity target, View source) {
    this.target = target;

    View view;
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    // Looked up once as a plain View and then cast, so the same view serves as both the field and
    // the listener host.
    view = Utils.findRequiredView(source, R.id.te_title, "field 'teTitle' and method 'onClick'");
    target.teTitle = Utils.castView(view, R.id.te_title, "field 'teTitle'", TextView.class);
    view7f09074e = view;
    // The debouncing listener drops a click that follows right after another, so a quick double
    // tap does not send two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    target.te = Utils.findRequiredViewAsType(source, R.id.te, "field 'te'", TextView.class);
    target.editfilename = Utils.findRequiredViewAsType(source, R.id.editfilename, "field 'editfilename'", EditText.class);
  }

  /**
   * target is nulled first, so a second call throws. The listener is removed so the view no longer
   * holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPaperFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.te = null;
    target.editfilename = null;

    view7f09074e.setOnClickListener(null);
    view7f09074e = null;
  }
}
