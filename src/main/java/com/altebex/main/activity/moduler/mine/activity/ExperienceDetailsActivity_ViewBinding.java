/*
 * Connects the six annotated fields of ExperienceDetailsActivity to views in its layout and later
 * clears them. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches any given root. unbind drops the references and succeeds only once per
 * instance.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ExperienceDetailsActivity_ViewBinding implements Unbinder {
    private ExperienceDetailsActivity target;

    @UiThread
    public ExperienceDetailsActivity_ViewBinding(ExperienceDetailsActivity target) {
        // The decor view is the window's root, so the search covers the entire activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceDetailsActivity_ViewBinding(ExperienceDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another class. A layout change that drops one of these ids therefore fails at binding
        // time.
        target.imag_pic = Utils.findRequiredViewAsType(source, R.id.imag_pic, "field 'imag_pic'", ImageView.class);
        target.imag_top = Utils.findRequiredViewAsType(source, R.id.imag_top, "field 'imag_top'", ImageView.class);
        target.iamg_essence = Utils.findRequiredViewAsType(source, R.id.iamg_essence, "field 'iamg_essence'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceDetailsActivity target = this.target;
        // target doubles as the bound flag: unbind nulls it, so a second call finds null and
        // throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imag_pic = null;
        target.imag_top = null;
        target.iamg_essence = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
