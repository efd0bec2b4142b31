/*
 * Connects MoreCourseActivity to its layout. The constructor fills the recyclerview, relativeNo
 * and llFinish fields from views found by id and sends ll_finish clicks to widgetClick. unbind
 * clears those fields and the listener, and it throws if it is called a second time.
 */
package com.altebex.main.activity.moduler.course.activity;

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

public class MoreCourseActivity_ViewBinding implements Unbinder {
    private MoreCourseActivity target;

    private View view2131297362;

    @UiThread
    public MoreCourseActivity_ViewBinding(MoreCourseActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreCourseActivity_ViewBinding(final MoreCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or if the view found has a different
        // type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
        target.relativeNo = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relativeNo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'widgetClick'");
        target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        // Kept only so that unbind can detach the click listener later.
        view2131297362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreCourseActivity target = this.target;
        // The null check is what makes a repeated unbind throw rather than clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.relativeNo = null;
        target.llFinish = null;

        // Detaching the listener drops its reference to the activity held by the anonymous class.
        view2131297362.setOnClickListener(null);
        view2131297362 = null;
    }
}
