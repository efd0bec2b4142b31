/*
 * Assigns the seven annotated views of FeedBackActivity from its layout and clears them again on
 * unbind. Lookups run against the activity's decor view unless a root is given. Each binding
 * object can be unbound only once.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // The decor view is the window's root, so the search covers the whole activity layout,
        // including the toolbar area.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws at once, naming the field, instead of
        // leaving a null that would fail later in initView or setListener.
        target.linear_type = Utils.findRequiredViewAsType(source, R.id.linear_type, "field 'linear_type'", LinearLayout.class);
        target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
        target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
        target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);
        target.edi_title = Utils.findRequiredViewAsType(source, R.id.edi_title, "field 'edi_title'", EditText.class);
        target.edi_fankui = Utils.findRequiredViewAsType(source, R.id.edi_fankui, "field 'edi_fankui'", EditText.class);
        target.tv_edi = Utils.findRequiredViewAsType(source, R.id.tv_edi, "field 'tv_edi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // Clearing target first makes a repeated unbind throw "Bindings already cleared." instead
        // of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's views must not be reached through these fields after unbind, since each
        // is set to null here.
        target.linear_type = null;
        target.ll_finish = null;
        target.tv_leixing = null;
        target.tv_tijiao = null;
        target.edi_title = null;
        target.edi_fankui = null;
        target.tv_edi = null;
    }
}
