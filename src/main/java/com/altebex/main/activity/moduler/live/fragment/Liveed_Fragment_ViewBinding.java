/*
 * Binds a Liveed_Fragment's XRecyclerView and RelativeLayout from the inflated view into its
 * fields. unbind sets both fields and its own target to null, throwing IllegalStateException on a
 * second call.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class Liveed_Fragment_ViewBinding implements Unbinder {
    private Liveed_Fragment target;

    @UiThread
    public Liveed_Fragment_ViewBinding(Liveed_Fragment target, View source) {
        this.target = target;

        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        // Both lookups must succeed, since a missing id or wrong view type throws here instead of
        // leaving a null field in the fragment.
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Liveed_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }
}
