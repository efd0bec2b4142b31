/*
 * Looks up HuancunZhangjie's bottom bar and list view by id under a root view, assigns them to its
 * fields, and clears them again on unbind.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class HuancunZhangjie_ViewBinding implements Unbinder {

    private HuancunZhangjie target;

    @UiThread
    public HuancunZhangjie_ViewBinding(HuancunZhangjie target) {
        // Uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuancunZhangjie_ViewBinding(HuancunZhangjie target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent or the view has another type.
        target.bottom = Utils.findRequiredViewAsType(source, R.id.line_bottom, "field 'bottom'", LinearLayout.class);
        target.rc = Utils.findRequiredViewAsType(source, R.id.huan_zhangjie, "field 'rc'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuancunZhangjie target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottom = null;
        target.rc = null;

    }

}
