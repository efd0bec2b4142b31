/*
 * Centered confirmation dialog built from popu_delete_question that shows a message given by the
 * caller and two buttons. Cancel dismisses it; confirm calls OnEnterListener.onEnter and leaves
 * the dialog open, so the listener decides when it closes.
 */
package com.altebex.main.activity.popu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.altebex.main.activity.R;

public class DeleteProblemPopup extends CenterPopupView{
    OnEnterListener enterListener;
    /**
     * Message text given at construction; onCreate copies it into tv1, so changing this field
     * after onCreate has run has no visible effect.
     */
    String content;

    /**
     * Both arguments are stored as given; enterListener is used only when confirm is tapped.
     */
    public DeleteProblemPopup(@NonNull Context context,  OnEnterListener enterListener,  String content) {
        super(context);
        this.enterListener = enterListener;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_delete_question;
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getPopupHeight() {

        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike cancel, there is no dismiss here, so the dialog is still showing while
                // onEnter runs.
                enterListener.onEnter();
            }
        });
        TextView tv1 = findViewById(R.id.tv1);
        tv1.setText(content);
    }

    public interface  OnEnterListener{
        void onEnter();
    }
}
