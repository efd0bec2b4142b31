/*
 * Connects the @BindView fields of WatchlistActivity to the views with matching ids, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws when its id is missing or its view has the wrong type.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class WatchlistActivity_ViewBinding implements Unbinder {
  private WatchlistActivity target;

  @UiThread
  public WatchlistActivity_ViewBinding(WatchlistActivity target) {
    // Uses the whole window as the search root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchlistActivity_ViewBinding(WatchlistActivity target, View source) {
    this.target = target;

    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.toolbar_title_text = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbar_title_text'", Toolbar.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchlistActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_finish = null;
    target.recyc = null;
    target.toolbar_title_text = null;
    target.relative_no = null;
  }
}
