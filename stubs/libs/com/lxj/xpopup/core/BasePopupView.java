// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup whose layout (getImplLayoutId) is shown
// in a dialog window, with the life-cycle hooks and callbacks the library calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateFromTopAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupAnimation popupAnimation;
    public android.view.View atView;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
    public boolean dismissOnTouchOutside = true;

    private Dialog dialog;
    private boolean created;
    private PopupAnimator animator;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The animator for the chosen PopupAnimation, or none. */
    protected PopupAnimator getPopupAnimator() {
        if (popupAnimation == PopupAnimation.TranslateFromTop) return new TranslateFromTopAnimator();
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** Places the dialog window; centred by default. */
    protected void layoutWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(size(getPopupWidth(), getMaxWidth(), ViewGroup.LayoutParams.WRAP_CONTENT),
                size(getPopupHeight(), getMaxHeight(), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int size(int size, int max, int otherwise) {
        if (size > 0) return max > 0 ? Math.min(size, max) : size;
        return otherwise;
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            int layout = getImplLayoutId();
            if (layout != 0) LayoutInflater.from(getContext()).inflate(layout, this, true);
            if (xPopupCallback != null) xPopupCallback.onCreated(this);
            onCreate();
        }
        if (xPopupCallback != null) xPopupCallback.beforeShow(this);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            layoutWindow(window);
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (xPopupCallback != null && xPopupCallback.onBackPressed(BasePopupView.this)) return true;
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (xPopupCallback != null) xPopupCallback.beforeDismiss(BasePopupView.this);
            }
        });
        final Dialog shown = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) dialog = null;
                BasePopupView.this.onDismiss();
                if (xPopupCallback != null) xPopupCallback.onDismiss(BasePopupView.this);
            }
        });
        dialog.show();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.targetView = getChildCount() > 0 ? getChildAt(0) : this;
            animator.initAnimator();
            animator.animateShow();
        }
        // onShow and the callback's onShow run here, as soon as the show animation starts; XPopup
        // calls them only after the show animation's duration has passed.
        onShow();
        if (xPopupCallback != null) xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!isShow()) return;
        if (xPopupCallback != null) xPopupCallback.beforeDismiss(this);
        if (animator != null) animator.animateDismiss();
        // The dialog closes at once, so the dismiss animation started just before is cut off and
        // onDismiss runs straight away; XPopup waits for the animation's duration before it calls
        // onDismiss.
        dialog.dismiss();
    }
}
