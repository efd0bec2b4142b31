/*
 * Looks up a Cancel_Fragment's XRecyclerView and RelativeLayout in an inflated view and stores
 * them in its fields. unbind later nulls those fields and drops the fragment reference, and a
 * second call to unbind throws.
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

public class Cancel_Fragment_ViewBinding implements Unbinder {
    private Cancel_Fragment target;

    @UiThread
    public Cancel_Fragment_ViewBinding(Cancel_Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming "field 'xrcyc'", when the id is absent or the view
        // has another type, so a layout change shows up here at bind time.
        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Cancel_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }
}
