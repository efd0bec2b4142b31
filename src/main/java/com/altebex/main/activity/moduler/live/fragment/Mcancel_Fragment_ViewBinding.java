/*
 * Binds Mcancel_Fragment's xrcyc and relative_no fields from the inflated view. The lookup fails
 * if an id is absent or has the wrong type. unbind nulls both fields and drops the target, so a
 * second unbind throws IllegalStateException.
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

public class Mcancel_Fragment_ViewBinding implements Unbinder {
    private Mcancel_Fragment target;

    @UiThread
    public Mcancel_Fragment_ViewBinding(Mcancel_Fragment target, View source) {
        this.target = target;

        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Mcancel_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }
}
