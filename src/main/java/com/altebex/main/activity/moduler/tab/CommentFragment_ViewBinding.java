/*
 * Binds the fragment's two @BindView fields by id and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must
 * contain both ids.
 */
package com.altebex.main.activity.moduler.tab;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;
import com.zhouyou.recyclerview.XRecyclerView;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    @UiThread
    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        target.xrecyclerviewRead = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_read, "field 'xrecyclerviewRead'", XRecyclerView.class);

        target.imgQuesheng = Utils.findRequiredViewAsType(source, R.id.img_quesheng, "field 'imgQuesheng'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentFragment target = this.target;
        // target is nulled on the first unbind, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerviewRead = null;

        target.imgQuesheng = null;

    }
}
