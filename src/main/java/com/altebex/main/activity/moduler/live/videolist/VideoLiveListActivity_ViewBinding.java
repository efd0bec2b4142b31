/*
 * Binds the six view fields that the activity's layout supplies, and clears them again when
 * released. One constructor looks them up from the window's decor view and the other from any
 * given root view. After unbind, the activity's fields are null, so they must not be used again.
 */
package com.altebex.main.activity.moduler.live.videolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.main.activity.R;

public class VideoLiveListActivity_ViewBinding implements Unbinder {
  private VideoLiveListActivity target;

  @UiThread
  public VideoLiveListActivity_ViewBinding(VideoLiveListActivity target) {
    // The decor view is the window's root, so any id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoLiveListActivity_ViewBinding(VideoLiveListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is of another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_two, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'title'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.imageview_finish_list, "field 'iv_back'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
    target.tlStartList = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'tlStartList'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLiveListActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.iv_back = null;
    target.imgRight = null;
    target.my_viewpager = null;
    target.tlStartList = null;
  }
}
