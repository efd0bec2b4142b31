/*
 * Binds the views of EditPersonActivity's layout to the activity's package-visible fields, and
 * later releases them, in the ButterKnife view-binding pattern. The constructor looks up each view
 * by resource id under a source view and assigns it directly into the activity's field. unbind
 * reverses this: it nulls every field the constructor assigned and drops its own reference to the
 * activity. Binding must happen after the activity's layout is in place, and each binding object
 * can be unbound only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class EditPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards, which marks the binding as cleared.
   */
  private EditPersonActivity target;

  /**
   * Searches from the window's decor view, so the whole window hierarchy is covered; the content
   * view must already be set, or every required lookup below fails.
   */
  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: ButterKnife throws IllegalStateException, naming the field
   * from the quoted description, when the id is missing or the view is not of the given class, so
   * the activity never receives a null or mistyped view from here.
   */
  @UiThread
  public EditPersonActivity_ViewBinding(EditPersonActivity target, View source) {
    this.target = target;

    target.line_yg_name = Utils.findRequiredViewAsType(source, R.id.line_yg_name, "field 'line_yg_name'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.line_yg_phone = Utils.findRequiredViewAsType(source, R.id.line_yg_phone, "field 'line_yg_phone'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.line_yg_sex = Utils.findRequiredViewAsType(source, R.id.line_yg_sex, "field 'line_yg_sex'", LinearLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.line_yg_birthday = Utils.findRequiredViewAsType(source, R.id.line_yg_birthday, "field 'line_yg_birthday'", LinearLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.line_yg_emil = Utils.findRequiredViewAsType(source, R.id.line_yg_emil, "field 'line_yg_emil'", LinearLayout.class);
    target.tv_emil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tv_emil'", TextView.class);
    target.line_yg_time = Utils.findRequiredViewAsType(source, R.id.line_yg_time, "field 'line_yg_time'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.line_yg_juese = Utils.findRequiredViewAsType(source, R.id.line_yg_juese, "field 'line_yg_juese'", LinearLayout.class);
    target.tv_juese = Utils.findRequiredViewAsType(source, R.id.tv_juese, "field 'tv_juese'", TextView.class);
    target.tv_dongjie = Utils.findRequiredViewAsType(source, R.id.tv_dongjie, "field 'tv_dongjie'", TextView.class);
    // The RecyclerView and the NestedScrollView further down are bound like any other view; no
    // adapter, layout manager or scroll state is set up here.
    target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
    target.line_yg_adress = Utils.findRequiredViewAsType(source, R.id.line_yg_adress, "field 'line_yg_adress'", LinearLayout.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.line_yg_introduce = Utils.findRequiredViewAsType(source, R.id.line_yg_introduce, "field 'line_yg_introduce'", LinearLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    // The two RelativeLayout rows and the icon TextViews are only bound; no click listener is
    // attached to them in this class.
    target.relat_isdongjie = Utils.findRequiredViewAsType(source, R.id.relat_isdongjie, "field 'relat_isdongjie'", RelativeLayout.class);
    target.relat_delete_per = Utils.findRequiredViewAsType(source, R.id.relat_delete_per, "field 'relat_delete_per'", RelativeLayout.class);
    target.icon_ok = Utils.findRequiredViewAsType(source, R.id.icon_ok, "field 'icon_ok'", TextView.class);
    target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity while any second call sees null and throws.
    EditPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity is null and must not be used; the view tree is
    // no longer referenced through these fields.
    target.line_yg_name = null;
    target.tv_name = null;
    target.line_yg_phone = null;
    target.tv_phone = null;
    target.line_yg_sex = null;
    target.tv_sex = null;
    target.line_yg_birthday = null;
    target.tv_birthday = null;
    target.line_yg_emil = null;
    target.tv_emil = null;
    target.line_yg_time = null;
    target.tv_time = null;
    target.line_yg_juese = null;
    target.tv_juese = null;
    target.tv_dongjie = null;
    target.recyc = null;
    target.line_yg_adress = null;
    target.tv_adress = null;
    target.line_yg_introduce = null;
    target.tv_introduce = null;
    target.relat_isdongjie = null;
    target.relat_delete_per = null;
    target.icon_ok = null;
    target.icon_finish = null;
    target.scroll = null;
  }
}
