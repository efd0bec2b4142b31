/*
 * Binds RechFragment's order list to the xrcyc view; a layout without that view fails with a
 * message naming the field. unbind clears the field and throws if it is called a second time.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class RechFragment_ViewBinding implements Unbinder {
    private RechFragment target;

    @UiThread
    public RechFragment_ViewBinding(RechFragment target, View source) {
        this.target = target;

        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the check above catches any repeated unbind.
        this.target = null;

        target.xrcyc = null;
    }
}
