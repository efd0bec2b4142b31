/*
 * Fills and clears the seven annotated view fields of RvAdapter.ViewHolder, which the holder's
 * constructor triggers through ButterKnife.bind on the inflated item_work row. The constructor
 * finds each view by id in that row and casts it to the field's type; unbind nulls every field and
 * the stored target, so it can run only once per binding.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class RvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvAdapter.ViewHolder target;

  @UiThread
  public RvAdapter$ViewHolder_ViewBinding(RvAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field
    // from the quoted text.
    target.relativeAddimg = Utils.findRequiredViewAsType(source, R.id.relative_addimg, "field 'relativeAddimg'", RelativeLayout.class);
    target.tvTihao = Utils.findRequiredViewAsType(source, R.id.tv_tihao, "field 'tvTihao'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvAddimg = Utils.findRequiredViewAsType(source, R.id.tv_addimg, "field 'tvAddimg'", TextView.class);
    target.tvCurrentimg = Utils.findRequiredViewAsType(source, R.id.tv_currentimg, "field 'tvCurrentimg'", TextView.class);
    target.ediFankui = Utils.findRequiredViewAsType(source, R.id.edi_fankui, "field 'ediFankui'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeAddimg = null;
    target.tvTihao = null;
    target.tvContext = null;
    target.tvAddimg = null;
    target.tvCurrentimg = null;
    target.ediFankui = null;
    target.recyclerView = null;
  }
}
