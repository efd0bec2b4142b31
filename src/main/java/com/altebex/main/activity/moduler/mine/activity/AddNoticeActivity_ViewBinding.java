/*
 * ButterKnife view binding that assigns AddNoticeActivity's two EditText fields from a root view
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as that root, so the content view must already be set. findRequiredViewAsType fails fast if
 * either id is missing or holds another view type.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class AddNoticeActivity_ViewBinding implements Unbinder {
    private AddNoticeActivity target;

    @UiThread
    public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddNoticeActivity_ViewBinding(AddNoticeActivity target, View source) {
        this.target = target;

        target.edi_title = Utils.findRequiredViewAsType(source, R.id.edi_title, "field 'edi_title'", EditText.class);
        target.edi_content = Utils.findRequiredViewAsType(source, R.id.edi_content, "field 'edi_content'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddNoticeActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind call throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edi_title = null;
        target.edi_content = null;
    }
}
