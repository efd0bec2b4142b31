/*
 * Fills the four BindView fields of ChangeSuperManActivity from a view tree and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * fails with the quoted field description when the id is missing or the view has another type.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ChangeSuperManActivity_ViewBinding implements Unbinder {
    private ChangeSuperManActivity target;

    @UiThread
    public ChangeSuperManActivity_ViewBinding(ChangeSuperManActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSuperManActivity_ViewBinding(ChangeSuperManActivity target, View source) {
        this.target = target;

        target.btn_change = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btn_change'", Button.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_get_number = Utils.findRequiredViewAsType(source, R.id.tv_get_number, "field 'tv_get_number'", TextView.class);
        target.edi_yanzhen = Utils.findRequiredViewAsType(source, R.id.edi_yanzhen, "field 'edi_yanzhen'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSuperManActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_change = null;
        target.tv_phone = null;
        target.tv_get_number = null;
        target.edi_yanzhen = null;
    }
}
