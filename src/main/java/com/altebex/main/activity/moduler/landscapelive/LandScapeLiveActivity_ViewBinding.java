/*
 * Links LandScapeLiveActivity's view fields to the views in its layout, and later clears them. The
 * constructor looks up each id under a root view and writes the result straight into the
 * activity's fields. unbind() sets the same fields back to null and detaches the activity. The
 * binding lives for one bind/unbind cycle and unbinds only once.
 */
package com.altebex.main.activity.moduler.landscapelive;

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

/**
 * Holds onto the activity from construction until unbind(), so the activity stays reachable for as
 * long as this binder is referenced.
 */
public class LandScapeLiveActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(). unbind() uses this to tell whether it has already run.
   */
  private LandScapeLiveActivity target;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found. The activity's content must already be set before this is called.
   */
  @UiThread
  public LandScapeLiveActivity_ViewBinding(LandScapeLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view to search under. The lookups run in the order listed, so the first
   * missing or wrongly typed id stops binding and leaves the later fields unset.
   */
  @UiThread
  public LandScapeLiveActivity_ViewBinding(LandScapeLiveActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id has no view under source. The quoted field name goes
    // into that error message.
    target.main_statuTop = Utils.findRequiredView(source, R.id.main_statuTop, "field 'main_statuTop'");
    // The typed lookup also casts the found view to the given class. It fails if the layout uses
    // an incompatible widget for that id.
    target.live_start = Utils.findRequiredViewAsType(source, R.id.live_start, "field 'live_start'", TextView.class);
    target.live_people = Utils.findRequiredViewAsType(source, R.id.live_people, "field 'live_people'", ImageView.class);
    // Binds a custom preview view. The layout must use CameraPreviewFrameView or a subclass of it
    // at this id.
    target.live_surface = Utils.findRequiredViewAsType(source, R.id.live_surface, "field 'live_surface'", CameraPreviewFrameView.class);
    target.live_miss = Utils.findRequiredViewAsType(source, R.id.live_miss, "field 'live_miss'", LinearLayout.class);
    target.live_comment2ll = Utils.findRequiredViewAsType(source, R.id.live_comment2ll, "field 'live_comment2ll'", LinearLayout.class);
    target.live_smart = Utils.findRequiredViewAsType(source, R.id.live_smart, "field 'live_smart'", SmartRefreshLayout.class);
    target.live_comments2 = Utils.findRequiredViewAsType(source, R.id.live_comments2, "field 'live_comments2'", RecyclerView.class);
    // Bound as a plain View with no cast, so the layout may use any widget type here.
    target.live_middle = Utils.findRequiredView(source, R.id.live_middle, "field 'live_middle'");
    target.live_beautll = Utils.findRequiredViewAsType(source, R.id.live_beautll, "field 'live_beautll'", LinearLayout.class);
    target.live_beaut_open = Utils.findRequiredViewAsType(source, R.id.live_beaut_open, "field 'live_beaut_open'", TextView.class);
    // The three beauty sliders are bound as SeekBar, so the layout must use SeekBar or a subclass
    // for each of them.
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

  /**
   * Subclasses that override this must call super, because the annotation requires it. That keeps
   * the fields cleared and the double-unbind check in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandScapeLiveActivity target = this.target;
    // A second unbind() fails fast here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first and a local copy is used for the rest, so a repeat call hits
    // the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any later use of these
    // fields needs a new binding.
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
