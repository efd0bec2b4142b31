/*
 * Connects IntroduceDetailFragment to its layout. The constructor looks up each bound view id in
 * the source view and assigns it to the fragment's field. It fails at once if a view is missing or
 * has the wrong type. The back view also gets a debouncing click listener that calls widgetClick.
 * unbind clears those fields and the listener, and a second unbind throws.
 */
package com.altebex.main.activity.moduler.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.fragment.NoScrollWebView;
import com.zhouyou.recyclerview.XRecyclerView;

public class IntroduceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private IntroduceDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View tvBackView;

  @UiThread
  public IntroduceDetailFragment_ViewBinding(final IntroduceDetailFragment target, View source) {
    this.target = target;

    View view;
    target.xryTasklist = Utils.findRequiredViewAsType(source, R.id.xry_tasklist, "field 'xryTasklist'", XRecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.noscrollWebView, "field 'mWebView'", NoScrollWebView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tStarYearmonth = Utils.findRequiredViewAsType(source, R.id.tv_start_year_month, "field 'tStarYearmonth'", TextView.class);
    target.tvStarthour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tvStarthour'", TextView.class);
    target.tvEndYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_end_year_month, "field 'tvEndYearMonth'", TextView.class);
    target.tvEndHour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tvEndHour'", TextView.class);
    target.relativeRenwu = Utils.findRequiredViewAsType(source, R.id.relative_renwu, "field 'relativeRenwu'", RelativeLayout.class);
    // The description string names both the field and the click method, for the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'widgetClick'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", LinearLayout.class);
    tvBackView = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that come in quick
    // succession, so a double tap on back calls widgetClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widgetClick(p0);
      }
    });
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    target.tv_tag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tv_tag4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceDetailFragment target = this.target;
    // unbind may run only once per binding; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xryTasklist = null;
    target.mWebView = null;
    target.tvName = null;
    target.tStarYearmonth = null;
    target.tvStarthour = null;
    target.tvEndYearMonth = null;
    target.tvEndHour = null;
    target.relativeRenwu = null;
    target.tv_back = null;
    target.te_title = null;
    target.tv_tag4 = null;

    // The listener is removed as well as the fields, so the view no longer holds a reference back
    // to the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
