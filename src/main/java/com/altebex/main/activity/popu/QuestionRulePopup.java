/*
 * Centered dialog that shows the fixed content of the popu_question_rule layout and offers a
 * single close button; it takes no data and reports nothing back to the caller.
 */
package com.altebex.main.activity.popu;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.altebex.main.activity.R;

public class QuestionRulePopup extends CenterPopupView {
    public QuestionRulePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_question_rule;
    }

    @Override
    protected int getMaxHeight() {return super.getMaxHeight();}

    @Override
    protected int getMaxWidth() {return super.getMaxWidth();}

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {return 0;}

    @Override
    protected PopupAnimator getPopupAnimator() {return super.getPopupAnimator();}

    @Override
    protected void onCreate() {
        super.onCreate();
        // The only wired control: tapping tv_close just dismisses, with no listener of this class
        // to notify.
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
