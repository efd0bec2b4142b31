/*
 * Butter Knife binder for TodayFragment: the constructor fills the fragment's four @BindView
 * fields from the inflated layout, and unbind sets them back to null.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class TodayFragment_ViewBinding implements Unbinder {
    private TodayFragment target;

    @UiThread
    public TodayFragment_ViewBinding(TodayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class; the quoted field name appears in that error message.
        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relativeQuesheng = Utils.findRequiredViewAsType(source, R.id.relative_quesheng, "field 'relativeQuesheng'", RelativeLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout'", LinearLayout.class);
        target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayFragment target = this.target;
        // A second unbind finds target already null and throws, so each binder can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls only the bound fields; header views and the adapter set in initView keep their
        // values.
        target.xrcyc = null;
        target.relativeQuesheng = null;
        target.linearLayout = null;
        target.tvTishi = null;
    }
}
