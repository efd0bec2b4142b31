/*
 * Connects JoinEnterpriseActivity's annotated fields to views found under a root view, and sends
 * taps on the code button, next button and back view to widgetClick through debouncing listeners.
 * unbind undoes this by clearing the fields, detaching the listeners and dropping the target. It
 * can run only once per binding.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class JoinEnterpriseActivity_ViewBinding implements Unbinder {
  private JoinEnterpriseActivity target;

  private View tvCodeView;

  private View btnNextView;

  private View finishListView;

  @UiThread
  public JoinEnterpriseActivity_ViewBinding(JoinEnterpriseActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinEnterpriseActivity_ViewBinding(final JoinEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Required lookups throw with the quoted description if the id is missing, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'widgetClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Views with listeners are kept here so unbind can detach their listeners later.
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVercode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'etVercode'", EditText.class);
    target.etJoincode = Utils.findRequiredViewAsType(source, R.id.et_joincode, "field 'etJoincode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'widgetClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
    // The back view has no field on the activity. Only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.imageview_finish_list, "method 'widgetClick'");
    finishListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.widgetClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinEnterpriseActivity target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvCode = null;
    target.etPhone = null;
    target.etVercode = null;
    target.etJoincode = null;
    target.btnNext = null;

    // Removing the listeners releases their references to the activity along with the views.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    finishListView.setOnClickListener(null);
    finishListView = null;
  }
}
