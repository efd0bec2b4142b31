/*
 * Binds the four views of a RvPicAdapter row holder by id using ButterKnife's Utils, and sets them
 * to null again on unbind.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class RvPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvPicAdapter.ViewHolder target;

  @UiThread
  public RvPicAdapter$ViewHolder_ViewBinding(RvPicAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException when the id is absent or the view has another
    // type, naming the field given in the description string.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.viewalpha = Utils.findRequiredView(source, R.id.viewalpha, "field 'viewalpha'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvPicAdapter.ViewHolder target = this.target;
    // Unbinding is allowed only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the holder is no longer held even if a later step fails.
    this.target = null;

    target.llDelete = null;
    target.ivPicture = null;
    target.viewalpha = null;
    target.tvState = null;
  }
}
