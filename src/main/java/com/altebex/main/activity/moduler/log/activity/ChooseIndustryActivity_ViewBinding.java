/*
 * Binds list_ll of ChooseIndustryActivity to its R.id.list_lin view through ButterKnife and clears
 * it again on unbind.
 */
package com.altebex.main.activity.moduler.log.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.main.activity.R;

public class ChooseIndustryActivity_ViewBinding implements Unbinder {
    private ChooseIndustryActivity target;

    @UiThread
    public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target) {
        // With no root given, the lookup searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target, View source) {
        this.target = target;

        target.list_ll = Utils.findRequiredViewAsType(source, R.id.list_lin, "field 'list_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseIndustryActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_ll = null;
    }
}
