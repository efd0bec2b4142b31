/*
 * Builds a dialog from the dialog_logout layout that cannot be cancelled, with a single confirm
 * button. Callers set the button's text and click handler. show, dismiss and the dismiss listener
 * all delegate to the wrapped Dialog.
 */
package com.altebex.main.activity.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.altebex.main.activity.R;

public class QuitLoginDialog {
    /**
     * 确定按钮
     */
    private Button mButtonOk;

    /**
     * 弹出框控件
     */
    private Dialog mDialog;

    /**
     * 构造函数
     *
     * @param context
     */
    public QuitLoginDialog(Context context) {
        initView(context);
    }

    /**
     * 初始化界面
     *
     * @param context
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_logout, null);

        mButtonOk = (Button) view.findViewById(R.id.but_ok);

        mDialog = new Dialog(context, R.style.themeDialog);
        mDialog.setContentView(view);
        // Neither an outside tap nor the back key closes it, so it closes only through dismiss().
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        ViewGroup.LayoutParams mLayoutParams = view.getLayoutParams();

        int width = context.getResources().getDisplayMetrics().widthPixels;

        // Both dimensions wrap content, so the dialog takes the size of the inflated layout.
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(mLayoutParams);
    }

    /**
     * 弹出框消失调用
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 设置消失监听
     *
     * @param listener
     */
    public void setOnDismissListener(@NonNull DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    /**
     * 设置监听
     *
     * @param mListener
     */
    public void setRight(View.OnClickListener mListener) {
        // Clicking the button does not close the dialog on its own; the listener must call
        // dismiss().
        mButtonOk.setOnClickListener(mListener);
    }

    /**
     * 设置右边按钮标题
     *
     * @param title
     */
    public void setRightButtonTitle(String title) {
        mButtonOk.setText(title);
    }

    /**
     * 弹出框调用
     */
    public void show() {
        mDialog.show();
    }
}
