/*
 * Centered confirmation dialog built from popu_delete_history with cancel and confirm buttons.
 * Cancel only dismisses; confirm calls the caller's OnConfirmListener and does not dismiss, so
 * closing the dialog after a confirm is left to the listener.
 */
package com.altebex.main.activity.popu;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.altebex.main.activity.R;

public class HistoryDetelePopup extends CenterPopupView {
    /**
     * Set once in the constructor and read only by the confirm handler; a null listener throws
     * when confirm is tapped, not at construction.
     */
    OnConfirmListener confirmListener;

    public HistoryDetelePopup(@NonNull Context context, OnConfirmListener confirmListener) {
        super(context);
        this.confirmListener = confirmListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_delete_history;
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
        // Bound in onCreate after super.onCreate; the ids tv_cancel and tv_confirm must exist in
        // popu_delete_history, or findViewById returns null and this line throws.
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm();
            }
        });
    }
    //确定
    public interface OnConfirmListener{
        void onConfirm();
    }
}
