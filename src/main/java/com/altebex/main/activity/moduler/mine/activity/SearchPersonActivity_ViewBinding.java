/*
 * Binds six views of a SearchPersonActivity (clean icon, close text, search box, paged list, empty
 * view and empty-message text) to its fields by id, and nulls them on unbind. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.altebex.main.activity.moduler.mine.activity;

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

public class SearchPersonActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as already cleared.
   */
  private SearchPersonActivity target;

  @UiThread
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target) {
    // Searches from the decor view so any id in the window can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPersonActivity_ViewBinding(SearchPersonActivity target, View source) {
    this.target = target;

    target.imag_clean = Utils.findRequiredViewAsType(source, R.id.imag_clean, "field 'imag_clean'", ImageView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.edi_search = Utils.findRequiredViewAsType(source, R.id.edi_search, "field 'edi_search'", EditText.class);
    // The list must be an XRecyclerView, since the activity relies on its refresh and load-more
    // calls.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPersonActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imag_clean = null;
    target.tv_close = null;
    target.edi_search = null;
    target.recyc = null;
    target.relative_no = null;
    target.tv_sousuo = null;
  }
}
