/*
 * Fills the views of a ManageLiveExplainActivity from a layout and clears them again on unbind. A
 * constructor looks up each view by its id in the given root and stores it in the matching field
 * of the activity. unbind() sets those same fields back to null, and it can run once per binding.
 * The binding must be created after the activity's layout is set, or the lookups will not find the
 * views.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

/**
 * Binds the view fields of ManageLiveExplainActivity by id. Each lookup throws if the id is absent
 * from the layout or the view has a different type.
 */
public class ManageLiveExplainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and nulled by unbind(),
   * so a null value here means the bindings were already cleared.
   */
  private ManageLiveExplainActivity target;

  /**
   * Short form for an activity. It uses the window's decor view as the root, so the ids are
   * searched across the whole window content.
   */
  @UiThread
  public ManageLiveExplainActivity_ViewBinding(ManageLiveExplainActivity target) {
    // getWindow().getDecorView() only finds the views once the activity's content is in place, so
    // calling this earlier makes the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageLiveExplainActivity_ViewBinding(ManageLiveExplainActivity target, View source) {
    // The target is kept first so that unbind() can reach the same activity later.
    this.target = target;

    // Each lookup is independent, so the order of these lines does not matter. If one id is
    // missing, the constructor stops there, and fields further down stay unset.
    target.iamg_logo = Utils.findRequiredViewAsType(source, R.id.iamg_logo, "field 'iamg_logo'", ImageView.class);
    target.tv_1111 = Utils.findRequiredViewAsType(source, R.id.tv_1111, "field 'tv_1111'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The list is looked up as the library's XRecyclerView, so the layout must declare that class
    // or a subclass of it.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    target.tv_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.manage_pinglun = Utils.findRequiredViewAsType(source, R.id.manage_pinglun, "field 'manage_pinglun'", TextView.class);
    target.manage_canyu = Utils.findRequiredViewAsType(source, R.id.manage_canyu, "field 'manage_canyu'", TextView.class);
    target.tv_jieshaotwo = Utils.findRequiredViewAsType(source, R.id.tv_jieshaotwo, "field 'tv_jieshaotwo'", TextView.class);
    target.tv_pinluntwo = Utils.findRequiredViewAsType(source, R.id.tv_pinluntwo, "field 'tv_pinluntwo'", TextView.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", LinearLayout.class);
    target.my_tabletwo = Utils.findRequiredViewAsType(source, R.id.my_tabletwo, "field 'my_tabletwo'", LinearLayout.class);
    target.rela_no = Utils.findRequiredViewAsType(source, R.id.rela_no, "field 'rela_no'", RelativeLayout.class);
    target.imag_jinpin = Utils.findRequiredViewAsType(source, R.id.imag_jinpin, "field 'imag_jinpin'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_time_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_time_daojishi, "field 'tv_time_daojishi'", TextView.class);
    target.iamg_state = Utils.findRequiredViewAsType(source, R.id.iamg_state, "field 'iamg_state'", LinearLayout.class);
    target.imag_pic = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'imag_pic'", ImageView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the views can still be
    // cleared after the binding forgets its activity.
    ManageLiveExplainActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, which drops the activity's references to its
    // views.
    target.iamg_logo = null;
    target.tv_1111 = null;
    target.tv_number = null;
    target.recyc = null;
    target.tv_jieshao = null;
    target.tv_pinlun = null;
    target.web_view = null;
    target.manage_pinglun = null;
    target.manage_canyu = null;
    target.tv_jieshaotwo = null;
    target.tv_pinluntwo = null;
    target.my_table = null;
    target.my_tabletwo = null;
    target.rela_no = null;
    target.imag_jinpin = null;
    target.tv_title = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_time_daojishi = null;
    target.iamg_state = null;
    target.imag_pic = null;
  }
}
