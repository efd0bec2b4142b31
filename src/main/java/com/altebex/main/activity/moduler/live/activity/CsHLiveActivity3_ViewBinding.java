/*
 * Binds 30 views of CsHLiveActivity3's layout to the activity's fields by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. unbind drops the stored activity before nulling each
 * field, so a second call finds it null and throws.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altebex.main.activity.R;
import com.altebex.main.activity.views.CameraPreviewFrameView;

public class CsHLiveActivity3_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are set; null once unbind has run.
   */
  private CsHLiveActivity3 target;

  /**
   * Uses the whole window content as the search root, so the layout must already be set on the
   * activity or the lookups fail.
   */
  @UiThread
  public CsHLiveActivity3_ViewBinding(CsHLiveActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted field description if the id is missing from source, and the
   * typed lookups also fail if the view isn't of the given class. The first failure stops the
   * binding, so fields assigned before it stay set and later ones stay unset.
   */
  @UiThread
  public CsHLiveActivity3_ViewBinding(CsHLiveActivity3 target, View source) {
    this.target = target;

    // main_statuTop and live_middle are fetched without a type check; every other view is checked
    // against the class given.
    target.main_statuTop = Utils.findRequiredView(source, R.id.main_statuTop, "field 'main_statuTop'");
    target.live_start = Utils.findRequiredViewAsType(source, R.id.live_start, "field 'live_start'", TextView.class);
    target.live_people = Utils.findRequiredViewAsType(source, R.id.live_people, "field 'live_people'", ImageView.class);
    target.live_surface = Utils.findRequiredViewAsType(source, R.id.live_surface, "field 'live_surface'", CameraPreviewFrameView.class);
    target.live_miss = Utils.findRequiredViewAsType(source, R.id.live_miss, "field 'live_miss'", LinearLayout.class);
    target.live_comment2ll = Utils.findRequiredViewAsType(source, R.id.live_comment2ll, "field 'live_comment2ll'", LinearLayout.class);
    target.live_smart = Utils.findRequiredViewAsType(source, R.id.live_smart, "field 'live_smart'", SmartRefreshLayout.class);
    target.live_comments2 = Utils.findRequiredViewAsType(source, R.id.live_comments2, "field 'live_comments2'", RecyclerView.class);
    target.live_middle = Utils.findRequiredView(source, R.id.live_middle, "field 'live_middle'");
    target.live_beautll = Utils.findRequiredViewAsType(source, R.id.live_beautll, "field 'live_beautll'", LinearLayout.class);
    target.live_beaut_open = Utils.findRequiredViewAsType(source, R.id.live_beaut_open, "field 'live_beaut_open'", TextView.class);
    target.beaut_face = Utils.findRequiredViewAsType(source, R.id.beaut_face, "field 'beaut_face'", SeekBar.class);
    target.beaut_white = Utils.findRequiredViewAsType(source, R.id.beaut_white, "field 'beaut_white'", SeekBar.class);
    target.beaut_red = Utils.findRequiredViewAsType(source, R.id.beaut_red, "field 'beaut_red'", SeekBar.class);
    target.live_reset = Utils.findRequiredViewAsType(source, R.id.live_reset, "field 'live_reset'", TextView.class);
    target.live_owner = Utils.findRequiredViewAsType(source, R.id.live_owner, "field 'live_owner'", LinearLayout.class);
    target.live_avatar = Utils.findRequiredViewAsType(source, R.id.live_avatar, "field 'live_avatar'", ImageView.class);
    target.live_name = Utils.findRequiredViewAsType(source, R.id.live_name, "field 'live_name'", TextView.class);
    target.live_watch = Utils.findRequiredViewAsType(source, R.id.live_watch, "field 'live_watch'", TextView.class);
    target.live_left = Utils.findRequiredViewAsType(source, R.id.live_left, "field 'live_left'", LinearLayout.class);
    target.live_statu = Utils.findRequiredViewAsType(source, R.id.live_statu, "field 'live_statu'", TextView.class);
    target.live_comments1 = Utils.findRequiredViewAsType(source, R.id.live_comments1, "field 'live_comments1'", RecyclerView.class);
    target.live_count = Utils.findRequiredViewAsType(source, R.id.live_count, "field 'live_count'", TextView.class);
    target.live_comment = Utils.findRequiredViewAsType(source, R.id.live_comment, "field 'live_comment'", TextView.class);
    target.live_pic = Utils.findRequiredViewAsType(source, R.id.live_pic, "field 'live_pic'", TextView.class);
    target.live_right = Utils.findRequiredViewAsType(source, R.id.live_right, "field 'live_right'", LinearLayout.class);
    target.live_close = Utils.findRequiredViewAsType(source, R.id.live_close, "field 'live_close'", TextView.class);
    target.live_mirror = Utils.findRequiredViewAsType(source, R.id.live_mirror, "field 'live_mirror'", TextView.class);
    target.live_back = Utils.findRequiredViewAsType(source, R.id.live_back, "field 'live_back'", TextView.class);
    target.live_beaut = Utils.findRequiredViewAsType(source, R.id.live_beaut, "field 'live_beaut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CsHLiveActivity3 target = this.target;
    // A second call sees null here and throws, because the target is cleared just below, before
    // the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_statuTop = null;
    target.live_start = null;
    target.live_people = null;
    target.live_surface = null;
    target.live_miss = null;
    target.live_comment2ll = null;
    target.live_smart = null;
    target.live_comments2 = null;
    target.live_middle = null;
    target.live_beautll = null;
    target.live_beaut_open = null;
    target.beaut_face = null;
    target.beaut_white = null;
    target.beaut_red = null;
    target.live_reset = null;
    target.live_owner = null;
    target.live_avatar = null;
    target.live_name = null;
    target.live_watch = null;
    target.live_left = null;
    target.live_statu = null;
    target.live_comments1 = null;
    target.live_count = null;
    target.live_comment = null;
    target.live_pic = null;
    target.live_right = null;
    target.live_close = null;
    target.live_mirror = null;
    target.live_back = null;
    target.live_beaut = null;
  }
}
