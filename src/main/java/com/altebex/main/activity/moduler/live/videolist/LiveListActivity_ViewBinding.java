/*
 * Wires LiveListActivity's @BindView fields and its @OnClick handler to views found under a root
 * view. Construction looks up the recycler, back button and empty-state layout, failing if any is
 * missing, and sends back-button clicks to widgetClick. unbind nulls those fields and removes the
 * click listener, and may be called only once.
 */
package com.altebex.main.activity.moduler.live.videolist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class LiveListActivity_ViewBinding implements Unbinder {
    private LiveListActivity target;

    private View llFinishView;

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity aty) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(aty, aty.getWindow().getDecorView());
    }

    @UiThread
    public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
        this.target = target;

        target.recyclerviewLive = Utils.findRequiredViewAsType(source, R.id.recyclerview_live, "field 'recyclerviewLive'", XRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'll_finish' and method 'widgetClick'");
        target.ll_finish = Utils.castView(view, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
        llFinishView = view;
        // Clicks go through ButterKnife's debouncing listener before reaching widgetClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.widgetClick(clicked);
            }
        });
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewLive = null;
        target.ll_finish = null;
        target.relative_no = null;

        llFinishView.setOnClickListener(null);
        llFinishView = null;
    }

}
