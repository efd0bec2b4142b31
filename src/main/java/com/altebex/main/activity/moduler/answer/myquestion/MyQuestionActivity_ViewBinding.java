/*
 * Connects MyQuestionActivity's five view fields to the views with matching ids, and disconnects
 * them on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup uses Butterknife's required lookup, which
 * throws an exception naming the field if the id is absent or the view has another type.
 */
package com.altebex.main.activity.moduler.answer.myquestion;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null so that a second call can be
   * detected.
   */
  private MyQuestionActivity target;

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_quesheng, "field 'relativeQuesheng'", RelativeLayout.class);
    target.teQuestion = Utils.findRequiredViewAsType(source, R.id.te_question, "field 'teQuestion'", TextView.class);
    target.teTitle = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'teTitle'", TextView.class);
    target.iconFinish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'iconFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.relativeQuesheng = null;
    target.teQuestion = null;
    target.teTitle = null;
    target.iconFinish = null;
  }
}
