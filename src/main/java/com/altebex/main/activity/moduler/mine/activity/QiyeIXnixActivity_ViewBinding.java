/*
 * ButterKnife binding for QiyeIXnixActivity. It finds fourteen required views by id and stores
 * them in the activity's fields, and unbind clears them again. Each description string names the
 * field for the error raised when a view is missing or of another type.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;

public class QiyeIXnixActivity_ViewBinding implements Unbinder {
    private QiyeIXnixActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must be set before
     * this is called.
     */
    @UiThread
    public QiyeIXnixActivity_ViewBinding(QiyeIXnixActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Resolves each view from the given source root and casts it to the field's type, in the order
     * of the fields.
     */
    @UiThread
    public QiyeIXnixActivity_ViewBinding(QiyeIXnixActivity target, View source) {
        this.target = target;

        target.line_comp_pic = Utils.findRequiredViewAsType(source, R.id.line_comp_pic, "field 'line_comp_pic'", LinearLayout.class);
        target.mSimpleDraweeView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
        target.line_comp_allname = Utils.findRequiredViewAsType(source, R.id.line_comp_allname, "field 'line_comp_allname'", LinearLayout.class);
        target.tv_comp_allname = Utils.findRequiredViewAsType(source, R.id.tv_comp_allname, "field 'tv_comp_allname'", TextView.class);
        target.line_comp_name = Utils.findRequiredViewAsType(source, R.id.line_comp_name, "field 'line_comp_name'", LinearLayout.class);
        target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
        target.line_my_address = Utils.findRequiredViewAsType(source, R.id.line_my_address, "field 'line_my_address'", LinearLayout.class);
        target.tv_comp_adress = Utils.findRequiredViewAsType(source, R.id.tv_comp_adress, "field 'tv_comp_adress'", TextView.class);
        target.line_comp_phone = Utils.findRequiredViewAsType(source, R.id.line_comp_phone, "field 'line_comp_phone'", LinearLayout.class);
        target.tv_comp_phone = Utils.findRequiredViewAsType(source, R.id.tv_comp_phone, "field 'tv_comp_phone'", TextView.class);
        target.line_comp_banner = Utils.findRequiredViewAsType(source, R.id.line_comp_banner, "field 'line_comp_banner'", LinearLayout.class);
        target.line_super_men = Utils.findRequiredViewAsType(source, R.id.line_super_men, "field 'line_super_men'", LinearLayout.class);
        target.tv_super_name = Utils.findRequiredViewAsType(source, R.id.tv_super_name, "field 'tv_super_name'", TextView.class);
        target.imag_change = Utils.findRequiredViewAsType(source, R.id.imag_change, "field 'imag_change'", ImageView.class);

    }

    /**
     * Drops the target first, so a second call finds it null and throws IllegalStateException. It
     * then nulls all fourteen fields so the views are released. Subclasses that override it must
     * call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        QiyeIXnixActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_comp_pic = null;
        target.mSimpleDraweeView = null;
        target.line_comp_allname = null;
        target.tv_comp_allname = null;
        target.line_comp_name = null;
        target.tv_comp_name = null;
        target.line_my_address = null;
        target.tv_comp_adress = null;
        target.line_comp_phone = null;
        target.tv_comp_phone = null;
        target.line_comp_banner = null;
        target.line_super_men = null;
        target.tv_super_name = null;
        target.imag_change = null;
    }
}
