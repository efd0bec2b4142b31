/*
 * Connects the @BindView fields of SearchDetailsActivity to the views with matching ids, and
 * clears them again in unbind. The one-argument constructor searches the activity window's decor
 * view. Each required lookup fails with an exception when its id is missing or its view has the
 * wrong type.
 */
package com.altebex.main.activity.moduler.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when a lookup fails.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.toolbarTitleText = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text, "field 'toolbarTitleText'", Toolbar.class);
    // No type check is needed here because viewLine is declared as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.iconFinish = null;
    target.teTitle = null;
    target.toolbarTitleText = null;
    target.viewLine = null;
    target.imgQuesheng = null;
  }
}
