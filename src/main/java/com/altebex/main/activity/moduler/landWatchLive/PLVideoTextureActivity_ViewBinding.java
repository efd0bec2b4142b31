/*
 * Binds the four views that PLVideoTextureActivity uses and clears them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each id under the given root and casts
 * it to the field's type, throwing if a view is missing or of another type. unbind() nulls the
 * same four fields.
 */
package com.altebex.main.activity.moduler.landWatchLive;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.altebex.main.activity.R;

public class PLVideoTextureActivity_ViewBinding implements Unbinder {
  private PLVideoTextureActivity target;

  @UiThread
  public PLVideoTextureActivity_ViewBinding(PLVideoTextureActivity target) {
    // Searches the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PLVideoTextureActivity_ViewBinding(PLVideoTextureActivity target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.VideoView, "field 'mVideoView'", PLVideoTextureView.class);
    target.relativePortrait = Utils.findRequiredViewAsType(source, R.id.relative_portrait, "field 'relativePortrait'", RelativeLayout.class);
    target.relativeIsshow = Utils.findRequiredViewAsType(source, R.id.relative_Isshow, "field 'relativeIsshow'", RelativeLayout.class);
    target.tvIsshow = Utils.findRequiredViewAsType(source, R.id.tv_Isshow, "field 'tvIsshow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PLVideoTextureActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.relativePortrait = null;
    target.relativeIsshow = null;
    target.tvIsshow = null;
  }
}
