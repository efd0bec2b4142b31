/*
 * Looks up the list view and the empty-state view of LandLiveNotalkActivity by id and stores them
 * in its fields, then clears those fields again on unbind.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LandLiveNotalkActivity_ViewBinding implements Unbinder {
    private LandLiveNotalkActivity target;

    @UiThread
    public LandLiveNotalkActivity_ViewBinding(LandLiveNotalkActivity target) {
        // Binds against the activity's decor view, so the layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandLiveNotalkActivity_ViewBinding(LandLiveNotalkActivity target,
                                              View source) {
        this.target = target;
        // The lookup fails when the id is absent or the view has another class, and it names the
        // field in its message.
        target.xrcyc = Utils.findRequiredViewAsType(source,
                R.id.xrcyc,
                "field 'xrcyc'",
                XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source,
                R.id.relative_no,
                "field 'relative_no'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandLiveNotalkActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }
}
