/*
 * Binds a CanyuFragment's XRecyclerView, RelativeLayout and counter TextView from the inflated
 * view into its fields. unbind nulls all three and detaches, throwing IllegalStateException if the
 * bindings were already cleared.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CanyuFragment_ViewBinding implements Unbinder {
    private CanyuFragment target;

    @UiThread
    public CanyuFragment_ViewBinding(CanyuFragment target, View source) {
        this.target = target;

        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
        // Each lookup throws when the id is missing or has another view type, so the fragment's
        // three fields are non-null once this constructor returns.
        target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CanyuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
        target.tv_person_number = null;
    }
}
