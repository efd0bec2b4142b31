/*
 * Looks up the mute list's XRecyclerView and its empty-state layout by id and stores them in the
 * activity's fields, then nulls them on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class NotalkActivity_ViewBinding implements Unbinder {
    private NotalkActivity target;

    @UiThread
    public NotalkActivity_ViewBinding(NotalkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        NotalkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrcyc = null;
        target.relative_no = null;
    }

    @UiThread
    public NotalkActivity_ViewBinding(NotalkActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent from the source view or
        // the view has another type; the field name is used in the error message.
        target.xrcyc = Utils.findRequiredViewAsType(source, R.id.xrcyc, "field 'xrcyc'", XRecyclerView.class);
        target.relative_no = Utils.findRequiredViewAsType(source, R.id.relative_no, "field 'relative_no'", RelativeLayout.class);
    }
}
