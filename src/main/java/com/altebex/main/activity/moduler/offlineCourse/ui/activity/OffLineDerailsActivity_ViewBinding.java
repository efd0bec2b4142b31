/*
 * Binds OffLineDerailsActivity's views by id from a root view and releases them on unbind. Most
 * fields come in sets of a RelativeLayout, a TextView and a LinearLayout, each with a _two copy.
 * The rest are header texts, an edit box, two lists and a WebView. The constructor must run before
 * any field is read, and unbind may come only once, after which every field it clears is null.
 */
package com.altebex.main.activity.moduler.offlineCourse.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.altebex.main.activity.moduler.document.ui.RatingBar;
import com.zhouyou.recyclerview.XRecyclerView;

public class OffLineDerailsActivity_ViewBinding implements Unbinder {
  private OffLineDerailsActivity target;

  @UiThread
  public OffLineDerailsActivity_ViewBinding(OffLineDerailsActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set for
    // these ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffLineDerailsActivity_ViewBinding(OffLineDerailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class, naming the
    // field in the message. Header views follow: icon_finish is a LinearLayout, and te_title,
    // tv_jump, tv_name, tv_begin, tv_end and tv_address are TextViews.
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", LinearLayout.class);
    target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
    target.tv_jump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_begin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tv_begin'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // rb is typed as the RatingBar class from the app's document.ui package, not the framework
    // widget.
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    // The three-view sets start here: relat_web, tv_web and linear_web, then the same three with a
    // _two suffix.
    target.relat_web = Utils.findRequiredViewAsType(source, R.id.relat_web, "field 'relat_web'", RelativeLayout.class);
    target.tv_web = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tv_web'", TextView.class);
    target.linear_web = Utils.findRequiredViewAsType(source, R.id.linear_web, "field 'linear_web'", LinearLayout.class);
    target.relat_web_two = Utils.findRequiredViewAsType(source, R.id.relat_web_two, "field 'relat_web_two'", RelativeLayout.class);
    target.tv_web_two = Utils.findRequiredViewAsType(source, R.id.tv_web_two, "field 'tv_web_two'", TextView.class);
    target.linear_web_two = Utils.findRequiredViewAsType(source, R.id.linear_web_two, "field 'linear_web_two'", LinearLayout.class);
    // In the pinglun sets the suffixes cross: relat_pinglun is bound beside tv_pl_two and
    // linear_pl_two, and relat_pinglun_two beside tv_pl and linear_pl, so match fields by id when
    // changing them.
    target.relat_pinglun = Utils.findRequiredViewAsType(source, R.id.relat_pinglun, "field 'relat_pinglun'", RelativeLayout.class);
    target.tv_pl_two = Utils.findRequiredViewAsType(source, R.id.tv_pl_two, "field 'tv_pl_two'", TextView.class);
    target.linear_pl_two = Utils.findRequiredViewAsType(source, R.id.linear_pl_two, "field 'linear_pl_two'", LinearLayout.class);
    target.relat_pinglun_two = Utils.findRequiredViewAsType(source, R.id.relat_pinglun_two, "field 'relat_pinglun_two'", RelativeLayout.class);
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'tv_pl'", TextView.class);
    target.linear_pl = Utils.findRequiredViewAsType(source, R.id.linear_pl, "field 'linear_pl'", LinearLayout.class);
    // The jilu and xuefen sets follow the plain pattern, each with a _two copy.
    target.relat_jilu = Utils.findRequiredViewAsType(source, R.id.relat_jilu, "field 'relat_jilu'", RelativeLayout.class);
    target.tv_jilu = Utils.findRequiredViewAsType(source, R.id.tv_jilu, "field 'tv_jilu'", TextView.class);
    target.linear_jilu = Utils.findRequiredViewAsType(source, R.id.linear_jilu, "field 'linear_jilu'", LinearLayout.class);
    target.relat_jilu_two = Utils.findRequiredViewAsType(source, R.id.relat_jilu_two, "field 'relat_jilu_two'", RelativeLayout.class);
    target.tv_jilu_two = Utils.findRequiredViewAsType(source, R.id.tv_jilu_two, "field 'tv_jilu_two'", TextView.class);
    target.linear_jilu_two = Utils.findRequiredViewAsType(source, R.id.linear_jilu_two, "field 'linear_jilu_two'", LinearLayout.class);
    target.relat_xuefen = Utils.findRequiredViewAsType(source, R.id.relat_xuefen, "field 'relat_xuefen'", RelativeLayout.class);
    target.tv_xuefen = Utils.findRequiredViewAsType(source, R.id.tv_xuefen, "field 'tv_xuefen'", TextView.class);
    target.linear_xuefen = Utils.findRequiredViewAsType(source, R.id.linear_xuefen, "field 'linear_xuefen'", LinearLayout.class);
    target.relat_xuefen_two = Utils.findRequiredViewAsType(source, R.id.relat_xuefen_two, "field 'relat_xuefen_two'", RelativeLayout.class);
    target.tv_xuefen_two = Utils.findRequiredViewAsType(source, R.id.tv_xuefen_two, "field 'tv_xuefen_two'", TextView.class);
    target.linear_xuefen_two = Utils.findRequiredViewAsType(source, R.id.linear_xuefen_two, "field 'linear_xuefen_two'", LinearLayout.class);
    // linear_tab and linear_tab_two are separate containers; rela_no, edi_pinlun_no and edi_pinlun
    // are all typed LinearLayout.
    target.linear_tab = Utils.findRequiredViewAsType(source, R.id.linear_tab, "field 'linear_tab'", LinearLayout.class);
    target.linear_tab_two = Utils.findRequiredViewAsType(source, R.id.linear_tab_two, "field 'linear_tab_two'", LinearLayout.class);
    target.rela_no = Utils.findRequiredViewAsType(source, R.id.rela_no, "field 'rela_no'", LinearLayout.class);
    target.edi_pinlun_no = Utils.findRequiredViewAsType(source, R.id.edi_pinlun_no, "field 'edi_pinlun_no'", LinearLayout.class);
    target.edi_pinlun = Utils.findRequiredViewAsType(source, R.id.edi_pinlun, "field 'edi_pinlun'", LinearLayout.class);
    // Then linear_next, the edit_course text box and the icon_cancel image.
    target.linear_next = Utils.findRequiredViewAsType(source, R.id.linear_next, "field 'linear_next'", LinearLayout.class);
    target.edit_course = Utils.findRequiredViewAsType(source, R.id.edit_course, "field 'edit_course'", EditText.class);
    target.icon_cancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'icon_cancel'", ImageView.class);
    // recyc is an XRecyclerView, which offers refresh and load-more, while recyc_next is a plain
    // RecyclerView, so the two lists are driven through different APIs.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", XRecyclerView.class);
    target.recyc_next = Utils.findRequiredViewAsType(source, R.id.recyc_next, "field 'recyc_next'", RecyclerView.class);
    // web_view and tv_pinlun_size are found in the given source view like every other field, not
    // created here.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.tv_pinlun_size = Utils.findRequiredViewAsType(source, R.id.tv_pinlun_size, "field 'tv_pinlun_size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffLineDerailsActivity target = this.target;
    // Copies target into a local and nulls the field first, so a repeated unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the activity keeps no view
    // references after unbind; any binding added above needs its matching null here.
    target.icon_finish = null;
    target.te_title = null;
    target.tv_jump = null;
    target.tv_name = null;
    target.tv_begin = null;
    target.tv_end = null;
    target.tv_address = null;
    target.rb = null;
    target.relat_web = null;
    target.tv_web = null;
    target.linear_web = null;
    target.relat_web_two = null;
    target.tv_web_two = null;
    target.linear_web_two = null;
    target.relat_pinglun = null;
    target.tv_pl_two = null;
    target.linear_pl_two = null;
    target.relat_pinglun_two = null;
    target.tv_pl = null;
    target.linear_pl = null;
    target.relat_jilu = null;
    target.tv_jilu = null;
    target.linear_jilu = null;
    target.relat_jilu_two = null;
    target.tv_jilu_two = null;
    target.linear_jilu_two = null;
    target.relat_xuefen = null;
    target.tv_xuefen = null;
    target.linear_xuefen = null;
    target.relat_xuefen_two = null;
    target.tv_xuefen_two = null;
    target.linear_xuefen_two = null;
    target.linear_tab = null;
    target.linear_tab_two = null;
    target.rela_no = null;
    target.edi_pinlun_no = null;
    target.edi_pinlun = null;
    target.linear_next = null;
    target.edit_course = null;
    target.icon_cancel = null;
    target.recyc = null;
    target.recyc_next = null;
    target.web_view = null;
    target.tv_pinlun_size = null;
  }
}
