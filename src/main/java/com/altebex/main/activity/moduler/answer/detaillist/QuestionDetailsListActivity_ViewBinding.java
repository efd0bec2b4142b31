/*
 * Binds the activity's four ButterKnife fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the other searches
 * whatever root view it is given.
 */
package com.altebex.main.activity.moduler.answer.detaillist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class QuestionDetailsListActivity_ViewBinding implements Unbinder {
  private QuestionDetailsListActivity target;

  @UiThread
  public QuestionDetailsListActivity_ViewBinding(QuestionDetailsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailsListActivity_ViewBinding(QuestionDetailsListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the view is missing.
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    target.imgReply = Utils.findRequiredViewAsType(source, R.id.img_reply, "field 'imgReply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailsListActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconFinish = null;
    target.imgDelete = null;
    target.xrecyclerview = null;
    target.imgReply = null;
  }
}
