/*
 * Wires the views of an OrganizationActivity layout into the activity's fields, and later clears
 * them. The constructor looks up each required view by resource id under a root view and casts it
 * to the field's type. unbind nulls the same sixteen fields and drops the activity reference, so
 * each binding can be unbound only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class OrganizationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
     * detected.
     */
    private OrganizationActivity target;

    @UiThread
    public OrganizationActivity_ViewBinding(OrganizationActivity target) {
        // Uses the window's decor view as the search root, so every id below must already be
        // inside the activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.tv_addbm = Utils.findRequiredViewAsType(source, R.id.tv_addbm, "field 'tv_addbm'", TextView.class);
        target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
        target.tv_addperson = Utils.findRequiredViewAsType(source, R.id.tv_addperson, "field 'tv_addperson'", TextView.class);
        target.recyc_path = Utils.findRequiredViewAsType(source, R.id.recyc_path, "field 'recyc_path'", RecyclerView.class);
        target.recyc_comp = Utils.findRequiredViewAsType(source, R.id.recyc_comp, "field 'recyc_comp'", RecyclerView.class);
        target.recyc_person = Utils.findRequiredViewAsType(source, R.id.recyc_person, "field 'recyc_person'", RecyclerView.class);
        target.te_title = Utils.findRequiredViewAsType(source, R.id.te_title, "field 'te_title'", TextView.class);
        target.tv_comp_name = Utils.findRequiredViewAsType(source, R.id.tv_comp_name, "field 'tv_comp_name'", TextView.class);
        target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
        target.linear_path = Utils.findRequiredViewAsType(source, R.id.linear_path, "field 'linear_path'", LinearLayout.class);
        target.linear_dibu = Utils.findRequiredViewAsType(source, R.id.linear_dibu, "field 'linear_dibu'", LinearLayout.class);
        target.linear_title = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linear_title'", LinearLayout.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
        target.icon_close = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'icon_close'", TextView.class);
        target.getperson = Utils.findRequiredViewAsType(source, R.id.getperson, "field 'getperson'", TextView.class);
        target.linear_search = Utils.findRequiredViewAsType(source, R.id.linear_search, "field 'linear_search'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrganizationActivity target = this.target;
        // A repeated unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding no longer holds the activity.
        this.target = null;

        // After this, any code that reads these fields on the activity gets null, so view access
        // must stop before unbind.
        target.tv_addbm = null;
        target.tv_set = null;
        target.tv_addperson = null;
        target.recyc_path = null;
        target.recyc_comp = null;
        target.recyc_person = null;
        target.te_title = null;
        target.tv_comp_name = null;
        target.icon_finish = null;
        target.linear_path = null;
        target.linear_dibu = null;
        target.linear_title = null;
        target.relative_no = null;
        target.icon_close = null;
        target.getperson = null;
        target.linear_search = null;
    }
}
