/*
 * Wires RankingActivity to its layout. It finds the tab layout and the pager by id, and it routes
 * clicks on the close button to the activity's widgetClick through a debouncing listener. unbind
 * reverses this: it clears the fields and removes the listener, and it may run only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.altebex.main.activity.R;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  private View imageviewFinishView;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // Uses the window's decor view as the root to search for ids, so the activity's content must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(final RankingActivity target, View source) {
    this.target = target;

    View view;
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_start_list, "field 'xTabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_star_list, "field 'viewPager'", ViewPager.class);
    // The close button is kept in a field only so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.imageview_finish_list, "method 'widgetClick'");
    imageviewFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.viewPager = null;

    imageviewFinishView.setOnClickListener(null);
    imageviewFinishView = null;
  }
}
