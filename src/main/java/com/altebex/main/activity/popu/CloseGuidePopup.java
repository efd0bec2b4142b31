/*
 * Shows a centered dialog whose text points the user to the help centre under the My tab, with two
 * buttons: one closes the dialog and reports the close to the caller's OnEnterListener, the other
 * only closes it. The layout comes from popu_close_guide, and both button handlers are wired in
 * onCreate.
 */
package com.altebex.main.activity.popu;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.altebex.main.activity.R;

public class CloseGuidePopup extends CenterPopupView {
    OnEnterListener enterListener;

    public CloseGuidePopup(@NonNull Context context, OnEnterListener enterListener) {
        super(context);
        this.enterListener = enterListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popu_close_guide;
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
        TextView tv1 = findViewById(R.id.tv1);
        // Html.fromHtml turns the font, b and tt tags into spans, so the menu path shows in black,
        // bold and monospace inside the plain sentence.
        tv1.setText(Html.fromHtml("关闭后，可以前往<font color='#000000'><b><tt>‘我的->帮助中心’</tt></b></font>查看，在帮助中心还能获得更多帮助。"));
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback; enterListener must be non-null here or this tap
                // throws.
                dismiss();
                enterListener.onClose();
            }
        });
        // The second button only dismisses and notifies no one, so only tv_close reaches the
        // listener.
        findViewById(R.id.tv_save).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnEnterListener{
        void onClose();
    }
}
