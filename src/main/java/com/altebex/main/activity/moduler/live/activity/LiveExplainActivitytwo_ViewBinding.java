/*
 * Binds the views of LiveExplainActivitytwo's layout into that activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id under the given root with Utils.findRequiredViewAsType, which
 * throws when an id is missing or has the wrong type, and names the field in its message. unbind
 * may run only once after construction: it drops the activity reference first, so a second call
 * throws, and then it nulls every bound field so the views are no longer held.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class LiveExplainActivitytwo_ViewBinding implements Unbinder {
  private LiveExplainActivitytwo target;

  @UiThread
  public LiveExplainActivitytwo_ViewBinding(LiveExplainActivitytwo target) {
    // The decor view is the window's root, so every id in the content layout lies beneath it. This
    // constructor is only useful once the layout has been inflated, because each lookup requires
    // the view to exist already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveExplainActivitytwo_ViewBinding(LiveExplainActivitytwo target, View source) {
    this.target = target;

    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    target.tv_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", LinearLayout.class);
    target.tv_jieshaotwo = Utils.findRequiredViewAsType(source, R.id.tv_jieshaotwo, "field 'tv_jieshaotwo'", TextView.class);
    target.tv_pinluntwo = Utils.findRequiredViewAsType(source, R.id.tv_pinluntwo, "field 'tv_pinluntwo'", TextView.class);
    target.my_tabletwo = Utils.findRequiredViewAsType(source, R.id.my_tabletwo, "field 'my_tabletwo'", LinearLayout.class);
    target.imag_pic = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'imag_pic'", ImageView.class);
    target.iamg_logo = Utils.findRequiredViewAsType(source, R.id.iamg_logo, "field 'iamg_logo'", ImageView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.rela_no = Utils.findRequiredViewAsType(source, R.id.rela_no, "field 'rela_no'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_1111 = Utils.findRequiredViewAsType(source, R.id.tv_1111, "field 'tv_1111'", TextView.class);
    target.imag_jinpin = Utils.findRequiredViewAsType(source, R.id.imag_jinpin, "field 'imag_jinpin'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iamg_state = Utils.findRequiredViewAsType(source, R.id.iamg_state, "field 'iamg_state'", LinearLayout.class);
    // tv_time_end is looked up by the tv_join id, not by an id of its own name. The description
    // string still names the field, so a failed lookup reports tv_time_end.
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_time_end'", TextView.class);
    target.tv_time_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_time_daojishi, "field 'tv_time_daojishi'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target before the fields are nulled means a repeated
    // unbind hits the null check and throws instead of running a second time.
    LiveExplainActivitytwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_jieshao = null;
    target.tv_pinlun = null;
    target.my_table = null;
    target.tv_jieshaotwo = null;
    target.tv_pinluntwo = null;
    target.my_tabletwo = null;
    target.imag_pic = null;
    target.iamg_logo = null;
    target.web_view = null;
    target.recyc = null;
    target.rela_no = null;
    target.tv_number = null;
    target.tv_1111 = null;
    target.imag_jinpin = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iamg_state = null;
    target.tv_time_end = null;
    target.tv_time_daojishi = null;
    target.tv_state = null;
  }
}
