/*
 * Connects InViteActivity's view fields to the views found under a root view, and forwards clicks
 * on the save, copy, share and close views to widgetClick through debounced listeners. The
 * one-argument constructor uses the activity window's decor view as that root. Each required
 * lookup throws if the id is missing or has the wrong type, and the message names the field.
 * unbind clears the activity's fields and removes the four listeners; it can succeed only once,
 * and a second call throws.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class InViteActivity_ViewBinding implements Unbinder {
  private InViteActivity target;

  /**
   * Kept so unbind can detach their listeners; views with no click handler need no reference here.
   */
  private View rlSaveClickView;
  private View rlCopyClickView;
  private View rlShareClickView;
  private View imgFinishClickView;

  @UiThread
  public InViteActivity_ViewBinding(InViteActivity target) {
    // The decor view is the top of the window's view tree, so any id in the activity's layout can
    // be found, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InViteActivity_ViewBinding(final InViteActivity target, View source) {
    this.target = target;

    View view;
    target.imgQRcode = Utils.findRequiredViewAsType(source, R.id.img_QRcode, "field 'imgQRcode'", ImageView.class);
    // The view is looked up once, then cast into the field and given the listener, so the field
    // and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'widgetClick'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    rlSaveClickView = view;
    // The debouncing listener ignores further clicks until its reset is posted back to the main
    // thread, so a fast double tap reaches widgetClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy, "field 'rlCopy' and method 'widgetClick'");
    target.rlCopy = Utils.castView(view, R.id.rl_copy, "field 'rlCopy'", RelativeLayout.class);
    rlCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'widgetClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.rlSaveleft = Utils.findRequiredViewAsType(source, R.id.rl_save_left, "field 'rlSaveleft'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_finish, "field 'imgFinish' and method 'widgetClick'");
    target.imgFinish = Utils.castView(view, R.id.img_finish, "field 'imgFinish'", ImageView.class);
    imgFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InViteActivity target = this.target;
    // A null target means unbind already ran, so this check limits unbind to a single successful
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQRcode = null;
    target.rlSave = null;
    target.rlCopy = null;
    target.rlShare = null;
    target.rlSaveleft = null;
    target.imageView = null;
    target.imgFinish = null;
    target.imgLogo = null;
    target.tvCompanyName = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // refers to the activity.
    rlSaveClickView.setOnClickListener(null);
    rlSaveClickView = null;
    rlCopyClickView.setOnClickListener(null);
    rlCopyClickView = null;
    rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;
    imgFinishClickView.setOnClickListener(null);
    imgFinishClickView = null;
  }
}
