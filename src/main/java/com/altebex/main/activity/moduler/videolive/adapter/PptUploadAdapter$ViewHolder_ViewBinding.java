/*
 * Connects the row views of a PptUploadAdapter.ViewHolder to its fields. The constructor looks up
 * each required view in the row layout by id, stores it in the holder, and makes taps on the
 * remove view call the holder's remove(). unbind() nulls those fields and detaches that listener.
 * It works only once, because it clears target on the first call and the check at its start throws
 * on any later call.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.views.SpringProgressView;

public class PptUploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PptUploadAdapter.ViewHolder target;

  /**
   * The remove view has no field in the holder, so it is kept here for unbind to detach its click
   * listener.
   */
  private View viewRemove;

  @UiThread
  public PptUploadAdapter$ViewHolder_ViewBinding(final PptUploadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.relativebegin = Utils.findRequiredViewAsType(source, R.id.relativebegin, "field 'relativebegin'", RelativeLayout.class);
    target.proCatch = Utils.findRequiredViewAsType(source, R.id.pro_catch, "field 'proCatch'", SpringProgressView.class);
    target.tvUpstate = Utils.findRequiredViewAsType(source, R.id.tv_upstate, "field 'tvUpstate'", TextView.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linearMain'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prename = Utils.findRequiredViewAsType(source, R.id.prename, "field 'prename'", TextView.class);
    target.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.relativeBt = Utils.findRequiredViewAsType(source, R.id.relative_bt, "field 'relativeBt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.remove, "method 'remove'");
    viewRemove = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap opens only one
    // delete dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PptUploadAdapter.ViewHolder target = this.target;
    // The target is nulled below, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativebegin = null;
    target.proCatch = null;
    target.tvUpstate = null;
    target.linearMain = null;
    target.icon = null;
    target.name = null;
    target.prename = null;
    target.downloadSize = null;
    target.tvProgress = null;
    target.netSpeed = null;
    target.imgCheck = null;
    target.relativeBt = null;

    // Detaching the listener stops the anonymous class from holding on to the old holder after
    // unbinding.
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
