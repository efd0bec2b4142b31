/*
 * Binds and releases the edi_content field of AddExperienceActivity through ButterKnife. The
 * one-argument constructor looks the view up under the activity's decor view, and unbind clears
 * the field again.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class AddExperienceActivity_ViewBinding implements Unbinder {
  private AddExperienceActivity target;

  @UiThread
  public AddExperienceActivity_ViewBinding(AddExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExperienceActivity_ViewBinding(AddExperienceActivity target, View source) {
    this.target = target;

    target.edi_content = Utils.findRequiredViewAsType(source, R.id.edi_content, "field 'edi_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExperienceActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails fast here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_content = null;
  }
}
