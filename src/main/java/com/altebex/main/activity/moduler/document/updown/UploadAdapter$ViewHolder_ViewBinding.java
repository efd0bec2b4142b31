/*
 * Binds the views of one upload row to the fields of an UploadAdapter.ViewHolder and sends clicks
 * on the upload, remove and restart views to the holder's methods of the same names. The
 * constructor looks up each view by id in the source view and fails if a required one is missing.
 * It keeps the three clickable views so that unbind can detach their listeners. unbind clears the
 * holder's fields and those listeners, and it may run only once per binding.
 */
package com.altebex.main.activity.moduler.document.updown;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class UploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UploadAdapter.ViewHolder target;

  /**
   * These three views are kept only so unbind can take their click listeners off again.
   */
  private View view2131298569;

  private View view2131297812;

  private View view2131297815;

  @UiThread
  public UploadAdapter$ViewHolder_ViewBinding(final UploadAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.relativebegin = Utils.findRequiredViewAsType(source, R.id.relativebegin, "field 'relativebegin'", RelativeLayout.class);
    target.linearMain = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'linearMain'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.prename = Utils.findRequiredViewAsType(source, R.id.prename, "field 'prename'", TextView.class);
    target.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
    // The upload view is both stored in a field and given a click handler, so it is looked up once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.upload, "field 'upload' and method 'upload'");
    target.upload = Utils.castView(view, R.id.upload, "field 'upload'", Button.class);
    view2131298569 = view;
    // Debounced listener: a quick second click on any bound view is dropped until the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.relativeBt = Utils.findRequiredViewAsType(source, R.id.relative_bt, "field 'relativeBt'", RelativeLayout.class);
    // The remove and restart views have no field in the holder; only their click handlers are
    // attached.
    view = Utils.findRequiredView(source, R.id.remove, "method 'remove'");
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    view = Utils.findRequiredView(source, R.id.restart, "method 'restart'");
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativebegin = null;
    target.linearMain = null;
    target.icon = null;
    target.name = null;
    target.prename = null;
    target.downloadSize = null;
    target.tvProgress = null;
    target.netSpeed = null;
    target.pbProgress = null;
    target.upload = null;
    target.imgCheck = null;
    target.relativeBt = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the holder reachable through the view.
    view2131298569.setOnClickListener(null);
    view2131298569 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
  }
}
