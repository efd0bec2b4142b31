/*
 * Connects the four annotated fields of ChangePasstwoActivity to views in its layout and sets them
 * back to null on unbind. Each binding object serves one target and can be unbound only once.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ChangePasstwoActivity_ViewBinding implements Unbinder {
    private ChangePasstwoActivity target;

    @UiThread
    public ChangePasstwoActivity_ViewBinding(ChangePasstwoActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasstwoActivity_ViewBinding(ChangePasstwoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must contain all four views.
        target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", TextView.class);
        target.edi_one = Utils.findRequiredViewAsType(source, R.id.edi_one, "field 'edi_one'", EditText.class);
        target.edi_two = Utils.findRequiredViewAsType(source, R.id.edi_two, "field 'edi_two'", EditText.class);
        target.tv_display = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tv_display'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasstwoActivity target = this.target;
        // A second call to unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_ok = null;
        target.edi_one = null;
        target.edi_two = null;
        target.tv_display = null;
    }
}
