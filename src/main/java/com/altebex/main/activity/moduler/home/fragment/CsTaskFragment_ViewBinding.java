/*
 * Connects CsTaskFragment's annotated view fields to the views of an inflated layout, and clears
 * them again later. The constructor looks up each view by id in the source view and stores it on
 * the fragment. unbind releases those references and may be called only once.
 */
package com.altebex.main.activity.moduler.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CsTaskFragment_ViewBinding implements Unbinder {
    private CsTaskFragment target;

    @UiThread
    public CsTaskFragment_ViewBinding(CsTaskFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view is of another type, so a layout change shows up here rather than as a later null.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xry_tasklist, "field 'xrecyclerview'", XRecyclerView.class);
        target.arcTitle = Utils.findRequiredViewAsType(source, R.id.arc_title, "field 'arcTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.image_qyhead = Utils.findRequiredViewAsType(source, R.id.image_qyhead, "field 'image_qyhead'", ImageView.class);
        target.tvUncomplete = Utils.findRequiredViewAsType(source, R.id.tv_uncomplete, "field 'tvUncomplete'", TextView.class);
        target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ntsv, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CsTaskFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views once its layout is gone.
        target.xrecyclerview = null;
        target.arcTitle = null;
        target.swipeRefreshLayout = null;
        target.tvComplete = null;
        target.image_qyhead = null;
        target.tvUncomplete = null;
        target.relativeNo = null;
        target.nestedScrollView = null;
    }
}
