/*
 * Binds the fragment's recycler and placeholder fields from the inflated root by id, and clears
 * them again on unbind. Because the first unbind nulls target, a second call throws
 * IllegalStateException.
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

public class Malllive_Fragment_ViewBinding implements Unbinder {
    private Malllive_Fragment target;

    @UiThread
    public Malllive_Fragment_ViewBinding(Malllive_Fragment target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing or the view has another type, and the given
        // field name appears in the message.
        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Malllive_Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }
}
