/*
 * Fills the two view fields of ManagerAllVideofargment from a root view, failing with an exception
 * if either id is missing or of another type. unbind clears both fields and the stored target, and
 * a second unbind throws IllegalStateException.
 */
package com.altebex.main.activity.moduler.videolive.fagment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class ManagerAllVideofargment_ViewBinding implements Unbinder {
    private ManagerAllVideofargment target;

    @UiThread
    public ManagerAllVideofargment_ViewBinding(ManagerAllVideofargment target, View source) {
        this.target = target;

        target.video_xrecyc = Utils.findRequiredViewAsType(source, R.id.video_xrecyc, "field 'video_xrecyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAllVideofargment target = this.target;
        // target doubles as the bound flag: null means already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_xrecyc = null;
        target.relative_no = null;
    }
}
