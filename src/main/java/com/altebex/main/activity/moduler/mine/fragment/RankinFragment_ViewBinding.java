/*
 * Connects RankinFragment's annotated fields to views in its layout, and clears them again. The
 * constructor looks up each id under the given root view and casts it to the field's type; a
 * missing view fails with a message naming the field. unbind sets the same nine fields back to
 * null.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class RankinFragment_ViewBinding implements Unbinder {
    private RankinFragment target;

    @UiThread
    public RankinFragment_ViewBinding(RankinFragment target, View source) {
        // The target is kept so that unbind can reach the same fragment later.
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tv_name_mine = Utils.findRequiredViewAsType(source, R.id.tv_name_mine, "field 'tv_name_mine'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_me = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankinFragment target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the fragment's references to the layout's views once
        // bindings are cleared.
        target.swipeRefreshLayout = null;
        target.xrecyclerview = null;
        target.relativeNo = null;
        target.icon1 = null;
        target.tv_order = null;
        target.img_head = null;
        target.tv_name_mine = null;
        target.tv_time = null;
        target.rl_me = null;
    }
}
