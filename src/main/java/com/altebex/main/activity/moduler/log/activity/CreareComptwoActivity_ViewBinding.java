/*
 * Attaches the six ButterKnife fields of CreareComptwoActivity to their views by id and nulls them
 * again on unbind, so the activity must not use them after unbind.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class CreareComptwoActivity_ViewBinding implements Unbinder {
    private CreareComptwoActivity target;

    @UiThread
    public CreareComptwoActivity_ViewBinding(CreareComptwoActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreareComptwoActivity_ViewBinding(CreareComptwoActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type, and the
        // error names the field; btn_next is taken as a TextView.
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
        target.edi_mima = Utils.findRequiredViewAsType(source, R.id.edi_mima, "field 'edi_mima'", EditText.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
        target.tv_tvmima = Utils.findRequiredViewAsType(source, R.id.tv_tvmima, "field 'tv_tvmima'", TextView.class);
        target.linear_tv = Utils.findRequiredViewAsType(source, R.id.linear_tv, "field 'linear_tv'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreareComptwoActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_next = null;
        target.edi_mima = null;
        target.tv_message = null;
        target.tv_zhanghao = null;
        target.tv_tvmima = null;
        target.linear_tv = null;
    }
}
