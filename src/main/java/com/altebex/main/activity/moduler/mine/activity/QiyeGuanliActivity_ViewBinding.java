/*
 * Binds the views of a QiyeGuanliActivity layout to that activity's fields and later clears them.
 * The one-argument constructor searches the activity's whole window, while the two-argument
 * constructor searches under any given root view and resolves each id with
 * Utils.findRequiredViewAsType. unbind is meant to run once after construction: it nulls every
 * bound field, and a second call throws.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class QiyeGuanliActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while it is bound. unbind sets this to null, which also marks the binding
   * as already cleared.
   */
  private QiyeGuanliActivity target;

  @UiThread
  public QiyeGuanliActivity_ViewBinding(QiyeGuanliActivity target) {
    // Uses the decor view as the root, so views anywhere in the window can be found. The layout
    // must already be inflated, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QiyeGuanliActivity_ViewBinding(QiyeGuanliActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class. The quoted string
    // only names the field in that error message.
    target.linear_comp_information = Utils.findRequiredViewAsType(source, R.id.linear_comp_information, "field 'linear_comp_information'", LinearLayout.class);
    target.linear_notice = Utils.findRequiredViewAsType(source, R.id.linear_notice, "field 'linear_notice'", LinearLayout.class);
    target.linear_qiye_zhanghu = Utils.findRequiredViewAsType(source, R.id.linear_qiye_zhanghu, "field 'linear_qiye_zhanghu'", LinearLayout.class);
    target.linear_web = Utils.findRequiredViewAsType(source, R.id.linear_web, "field 'linear_web'", LinearLayout.class);
    target.linear_zuzhi = Utils.findRequiredViewAsType(source, R.id.linear_zuzhi, "field 'linear_zuzhi'", LinearLayout.class);
    target.linear_renwuguanli = Utils.findRequiredViewAsType(source, R.id.linear_renwuguanli, "field 'linear_renwuguanli'", LinearLayout.class);
    target.linear_live_guanli = Utils.findRequiredViewAsType(source, R.id.linear_live_guanli, "field 'linear_live_guanli'", LinearLayout.class);
    target.linear_video_guanli = Utils.findRequiredViewAsType(source, R.id.linear_video_guanli, "field 'linear_video_guanli'", LinearLayout.class);
    target.tv_web = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tv_web'", TextView.class);
    target.image_logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'image_logo'", ImageView.class);
    target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
    target.tv_comp_allname = Utils.findRequiredViewAsType(source, R.id.tv_comp_allname, "field 'tv_comp_allname'", TextView.class);
    target.tv_use_day = Utils.findRequiredViewAsType(source, R.id.tv_use_day, "field 'tv_use_day'", TextView.class);
    target.tv_comp_id = Utils.findRequiredViewAsType(source, R.id.tv_comp_id, "field 'tv_comp_id'", TextView.class);
    target.tv_banbenxinix = Utils.findRequiredViewAsType(source, R.id.tv_banbenxinix, "field 'tv_banbenxinix'", TextView.class);
    target.tv_person_num = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tv_person_num'", TextView.class);
    target.imag_finish = Utils.findRequiredViewAsType(source, R.id.imag_finish, "field 'imag_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below can still reach the
    // activity.
    QiyeGuanliActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references once unbinding is done.
    target.linear_comp_information = null;
    target.linear_notice = null;
    target.linear_qiye_zhanghu = null;
    target.linear_web = null;
    target.linear_zuzhi = null;
    target.linear_renwuguanli = null;
    target.linear_live_guanli = null;
    target.linear_video_guanli = null;
    target.tv_web = null;
    target.image_logo = null;
    target.tv_comp_name = null;
    target.tv_comp_allname = null;
    target.tv_use_day = null;
    target.tv_comp_id = null;
    target.tv_banbenxinix = null;
    target.tv_person_num = null;
    target.imag_finish = null;
  }
}
