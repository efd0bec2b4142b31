/*
 * Looks up the views of an inflated SearchVideoActivity layout and stores them in the activity's
 * view fields, then clears those fields on unbind. The constructor finds each resource ID under a
 * root view, checks the view's class and assigns it. unbind releases the same seven fields. The
 * binding must be built after the layout is inflated, and it can be unbound only once.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null so a second call can be
   * detected.
   */
  private SearchVideoActivity target;

  @UiThread
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVideoActivity_ViewBinding(SearchVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the given field description, when the ID
    // is not found or the view is not of the requested class.
    target.iamg_back = Utils.findRequiredViewAsType(source, R.id.iamg_back, "field 'iamg_back'", RelativeLayout.class);
    target.iamg_sousuo = Utils.findRequiredViewAsType(source, R.id.iamg_sousuo, "field 'iamg_sousuo'", ImageView.class);
    target.edi_sousuo = Utils.findRequiredViewAsType(source, R.id.edi_sousuo, "field 'edi_sousuo'", EditText.class);
    target.iamg_clear = Utils.findRequiredViewAsType(source, R.id.iamg_clear, "field 'iamg_clear'", ImageView.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    target.xrcyc_history = Utils.findRequiredViewAsType(source, R.id.xrcyc_history, "field 'xrcyc_history'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the fields so any later unbind call fails the null check above.
    this.target = null;

    target.iamg_back = null;
    target.iamg_sousuo = null;
    target.edi_sousuo = null;
    target.iamg_clear = null;
    target.tv_sousuo = null;
    target.xrcyc = null;
    target.xrcyc_history = null;
  }
}
