package com.altebex.main.activity.moduler.videolive.view;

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

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity being bound, kept only so unbind can reach its fields; unbind sets
   * it to null.
   */
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The decor view covers the whole window, so the activity must have set its content view
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    // Stored before any lookup, so unbind can reach the activity only if the constructor finishes
    // without throwing.
    this.target = target;

    // The lookups run in order, and each one throws IllegalStateException naming its field when
    // the view is missing or of another class. For example, a missing tv_pinlun leaves tv_jieshao
    // assigned and every later field unset.
    target.tv_jieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tv_jieshao'", TextView.class);
    target.tv_pinlun = Utils.findRequiredViewAsType(source, R.id.tv_pinlun, "field 'tv_pinlun'", TextView.class);
    target.my_table = Utils.findRequiredViewAsType(source, R.id.my_table, "field 'my_table'", LinearLayout.class);
    target.tv_jieshaotwo = Utils.findRequiredViewAsType(source, R.id.tv_jieshaotwo, "field 'tv_jieshaotwo'", TextView.class);
    target.tv_pinluntwo = Utils.findRequiredViewAsType(source, R.id.tv_pinluntwo, "field 'tv_pinluntwo'", TextView.class);
    target.my_tabletwo = Utils.findRequiredViewAsType(source, R.id.my_tabletwo, "field 'my_tabletwo'", LinearLayout.class);
    target.imag_pic = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'imag_pic'", ImageView.class);
    target.iamg_logo = Utils.findRequiredViewAsType(source, R.id.iamg_logo, "field 'iamg_logo'", ImageView.class);
    // The WebView field holds the view itself; nulling it in unbind does not stop or destroy that
    // WebView.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.rela_no = Utils.findRequiredViewAsType(source, R.id.rela_no, "field 'rela_no'", RelativeLayout.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_1111 = Utils.findRequiredViewAsType(source, R.id.tv_1111, "field 'tv_1111'", TextView.class);
    target.imag_jinpin = Utils.findRequiredViewAsType(source, R.id.imag_jinpin, "field 'imag_jinpin'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The view under iamg_state must be a LinearLayout, whatever its name suggests; an ImageView
    // there would make this cast check throw.
    target.iamg_state = Utils.findRequiredViewAsType(source, R.id.iamg_state, "field 'iamg_state'", LinearLayout.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    target.tv_time_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_time_daojishi, "field 'tv_time_daojishi'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_kejian = Utils.findRequiredViewAsType(source, R.id.tv_kejian, "field 'tv_kejian'", TextView.class);
    target.linear_kejian = Utils.findRequiredViewAsType(source, R.id.linear_kejian, "field 'linear_kejian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind sees target as null and throws, which flags the double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps this binding from touching the activity again after this call.
    this.target = null;

    // These assignments release the same twenty-two fields that the constructor set, so the
    // activity holds no views after unbinding.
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
    target.tv_join = null;
    target.tv_time_daojishi = null;
    target.tv_state = null;
    target.tv_kejian = null;
    target.linear_kejian = null;
  }
}
