/*
 * Fills ChoosePersonActivity's eight view fields from their IDs and clears them again. The
 * one-argument constructor searches the activity's decor view, and each lookup fails if its view
 * is missing or has another type. unbind may run only once: the first call nulls target, so a
 * second call throws.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ChoosePersonActivity target;

    @UiThread
    public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target, View source) {
        this.target = target;

        target.icon_finish = Utils.findRequiredViewAsType(source, R.id.icon_finish, "field 'icon_finish'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.recyc = Utils.findRequiredViewAsType(source, R.id.recyc, "field 'recyc'", RecyclerView.class);
        target.recyc_bot = Utils.findRequiredViewAsType(source, R.id.recyc_bot, "field 'recyc_bot'", RecyclerView.class);
        target.tv_tv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tv_tv'", TextView.class);
        target.icon_cancel = Utils.findRequiredViewAsType(source, R.id.icon_cancel, "field 'icon_cancel'", TextView.class);
        target.relat_bot = Utils.findRequiredViewAsType(source, R.id.relat_bot, "field 'relat_bot'", RelativeLayout.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoosePersonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be freed even while the activity object
        // lives on.
        target.icon_finish = null;
        target.tv_size = null;
        target.recyc = null;
        target.recyc_bot = null;
        target.tv_tv = null;
        target.icon_cancel = null;
        target.relat_bot = null;
        target.relative_no = null;
    }
}
