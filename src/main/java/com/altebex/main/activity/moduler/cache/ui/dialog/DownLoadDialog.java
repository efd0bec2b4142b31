/*
 * Wraps an Android Dialog built from the down_load_dialog layout in the themeDialog style. It
 * exposes setters for a title, a reminder text and two buttons with their labels and click
 * handlers. The view is inflated and the dialog created once in the constructor, so the setters
 * work before or after show(). Clicking a button runs only the caller's listener, so the dialog
 * closes only if that listener calls dismiss().
 */
package com.altebex.main.activity.moduler.cache.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.altebex.main.activity.R;

public class DownLoadDialog {

    private Dialog mDialog;
    private TextView mTextViewReminder, mTextViewTitle;//提示内容、标题
    private Button mButtonCancel, mButtonOk;//left、right

    public DownLoadDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.down_load_dialog, null);
        // te_1 receives the reminder and te_2 the title, so swapping these ids swaps what
        // setReminder and setTitle change.
        mTextViewReminder = (TextView) view.findViewById(R.id.te_1);
        mTextViewTitle = (TextView) view.findViewById(R.id.te_2);
        mButtonCancel = (Button) view.findViewById(R.id.btn_cancel);
        mButtonOk = (Button) view.findViewById(R.id.but_ok);
        mDialog = new Dialog(context, R.style.themeDialog);// 创建自定义样式的Dialog
        mDialog.setContentView(view);

        // This must run after setContentView: the view was inflated with no parent, so it has no
        // layout params until the dialog's window adds it, and reading them earlier gives null.
        // The view is then set to wrap its content in both directions.
        LayoutParams dialog = view.getLayoutParams();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthPixel = metrics.widthPixels;
        dialog.width = LayoutParams.WRAP_CONTENT;
        dialog.height= LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(dialog);
    }


    /**
     * 显示
     */
    public void show() {
        mDialog.show();
    }


    /**
     * 消失
     */
    public void dismiss() {
        mDialog.dismiss();

    }

    /**
     * 隐藏监听
     */
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener){
        // Passing null clears any dismiss listener set before.
        mDialog.setOnDismissListener(listener);
    }

    /**
     * 设置提示
     */
    public void setReminder(String content) {
        mTextViewReminder.setText(content);
    }

    /**
     * 设置标题
     */
    public void setTitle(String content) {
        mTextViewTitle.setText(content);
    }

    /**
     * 设置左按钮
     */
    public void setLeft(View.OnClickListener l) {
        // The caller's listener replaces any earlier one on the left button, and clicking it does
        // not close the dialog by itself.
        mButtonCancel.setOnClickListener(l);
    }

    /**
     * 设置左按钮
     */
    public void setLeftButtonTitle(String content) {
        mButtonCancel.setText(content);
    }

    /**
     * 设置右按钮
     */
    public void setRight(View.OnClickListener l) {
        mButtonOk.setOnClickListener(l);
    }

    /**
     * 设置右按钮
     */
    public void setRightButtonTitle(String content) {
        mButtonOk.setText(content);
    }
}
