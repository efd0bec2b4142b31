/*
 * Finds a LiveIng_Fragment's XRecyclerView and RelativeLayout in the inflated view and stores them
 * in its fields. unbind clears both and drops the fragment reference, throwing if run twice.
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

public class LiveIng_Fragment_ViewBinding implements Unbinder {
    private LiveIng_Fragment target;

    @UiThread
    public LiveIng_Fragment_ViewBinding(LiveIng_Fragment target, View source) {
        this.target = target;

        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local before nulling the field lets a second call be detected, while
        // the first call can still clear the fragment's fields.
        LiveIng_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }
}
