/*
 * Attaches create_next and create_phone of CreateCompActivity to their views through ButterKnife
 * and clears them on unbind.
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

public class CreateCompActivity_ViewBinding implements Unbinder {
    private CreateCompActivity target;

    @UiThread
    public CreateCompActivity_ViewBinding(CreateCompActivity target) {
        // Without an explicit root, the lookup searches the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateCompActivity_ViewBinding(CreateCompActivity target, View source) {
        this.target = target;

        // Throws at bind time if either id is missing or points to the wrong view type.
        target.create_next = Utils.findRequiredViewAsType(source, R.id.create_next, "field 'create_next'", TextView.class);
        target.create_phone = Utils.findRequiredViewAsType(source, R.id.create_phone, "field 'create_phone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateCompActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.create_next = null;
        target.create_phone = null;
    }
}
