/*
 * Looks up four views of an RvvAdapter.ViewHolder in its item view by resource id and stores them
 * in the holder's fields. unbind clears those fields again and drops the holder reference, so it
 * can run only once.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class RvvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvvAdapter.ViewHolder target;

  @UiThread
  public RvvAdapter$ViewHolder_ViewBinding(RvvAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error when the id is missing from the item view or has
    // another view type; the quoted field name is the label that error reports.
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    // viewalpha is only shown or hidden, so it is bound as a plain View with no type check.
    target.viewalpha = Utils.findRequiredView(source, R.id.viewalpha, "field 'viewalpha'");
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvvAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDelete = null;
    target.ivPicture = null;
    target.viewalpha = null;
    target.tvState = null;
  }
}
