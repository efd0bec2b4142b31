/*
 * Binds the seven annotated views of CreatliveActivity, from edi_name to edi_intorduce, by id and
 * expected type through ButterKnife, and clears them again in unbind.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CreatliveActivity_ViewBinding implements Unbinder {
  private CreatliveActivity target;

  @UiThread
  public CreatliveActivity_ViewBinding(CreatliveActivity target) {
    // With no explicit source, lookups run against the activity's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatliveActivity_ViewBinding(CreatliveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is missing from the
    // layout or the view has another type. The layout must therefore contain all seven ids with
    // matching view classes.
    target.edi_name = Utils.findRequiredViewAsType(source, R.id.edi_name, "field 'edi_name'", EditText.class);
    target.linear_choosetime = Utils.findRequiredViewAsType(source, R.id.linear_choosetime, "field 'linear_choosetime'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iamg_head = Utils.findRequiredViewAsType(source, R.id.iamg_head, "field 'iamg_head'", ImageView.class);
    target.linear_host = Utils.findRequiredViewAsType(source, R.id.linear_host, "field 'linear_host'", LinearLayout.class);
    target.tv_host = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'tv_host'", EditText.class);
    target.edi_intorduce = Utils.findRequiredViewAsType(source, R.id.edi_intorduce, "field 'edi_intorduce'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatliveActivity target = this.target;
    // Nulling target before the fields makes a repeat call throw. Clearing each field drops the
    // activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_name = null;
    target.linear_choosetime = null;
    target.tv_time = null;
    target.iamg_head = null;
    target.linear_host = null;
    target.tv_host = null;
    target.edi_intorduce = null;
  }
}
