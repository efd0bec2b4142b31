/*
 * Finds OffLineIntroduceFragment's single web view by id under the given root and stores it in
 * webContainer. The lookup throws if the id is missing or the view has another type. unbind nulls
 * the field and throws on a repeated call.
 */
package com.altebex.main.activity.moduler.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.fragment.NoScrollWebView;

public class OffLineIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a second call.
   */
  private OffLineIntroduceFragment target;

  @UiThread
  public OffLineIntroduceFragment_ViewBinding(OffLineIntroduceFragment target, View source) {
    this.target = target;

    target.webContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'webContainer'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
  }
}
