/*
 * Assigns RecordFragment's four view fields from views looked up by id in the inflated layout, and
 * sets them back to null on unbind. Each lookup is required and typed, so a missing id or a view
 * of the wrong class throws during binding. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.altebex.main.activity.moduler.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class RecordFragment_ViewBinding implements Unbinder {
  private RecordFragment target;

  @UiThread
  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);
    target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", NestedScrollView.class);
    target.editCourse = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'editCourse'", EditText.class);
    target.iconCancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'iconCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any repeated unbind fail the null check
    // above.
    this.target = null;

    target.xrecyclerviewRead = null;
    target.imgQuesheng = null;
    target.editCourse = null;
    target.iconCancel = null;
  }
}
