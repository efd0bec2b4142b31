/*
 * Wraps a themed Dialog around the down_load_two_dialog layout, which has a title line, a reminder
 * line and two buttons. Setters change the texts and handlers. ManageDialog.not_talk uses it to
 * confirm mute-all, setting the title after show. The buttons do nothing until listeners are
 * attached, and those listeners must call dismiss for a button to close it.
 */
package com.altebex.main.activity.moduler.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altebex.main.activity.R;

public class MyliveDialog {
    private Dialog mDialog;
    private Button mButtonCancel;
    private Button mButtonOk;
    private TextView mTextViewTitle_two;
    private TextView mTextViewReminder;
    private TextView mTextViewTitle;

    public MyliveDialog(Context context) {
        initView(context);
    }

    /**
     * te_1 is the reminder and te_2 the title. The layout params exist only once setContentView
     * has attached the view. They are then reset to wrap content so the dialog takes the size of
     * its content.
     */
    private void initView(Context context){
        View view = View.inflate(context, R.layout.down_load_two_dialog, null);
        mTextViewReminder = view.findViewById(R.id.te_1);
        mTextViewTitle = view.findViewById(R.id.te_2);
        mButtonCancel = view.findViewById(R.id.btn_cancel);
        mButtonOk = view.findViewById(R.id.but_ok);
        mDialog = new Dialog(context, R.style.themeDialog);
        mDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public void dismiss(){
        mDialog.dismiss();
    }

    /**
     * The left button is btn_cancel and the right is but_ok. Setting a listener replaces any
     * earlier one.
     */
    public void setLeft(View.OnClickListener listener){
        mButtonCancel.setOnClickListener(listener);
    }

    public void setLeftButtonTitle(String title){
        mButtonCancel.setText(title);
    }
    /**
     * Forwards to the wrapped Dialog, so it also fires on back-key dismissal.
     */
    public void setOnDismissListener(@NonNull DialogInterface.OnDismissListener listener){
        mDialog.setOnDismissListener(listener);
    }
    public void setReminder(String reminder){
        mTextViewReminder.setText(reminder);
    }
    public void setRight(View.OnClickListener listener){
        mButtonOk.setOnClickListener(listener);
    }
    public void setRightButtonTitle(String title){
        mButtonOk.setText(title);
    }
    public void setTitle(String title){
        mTextViewTitle.setText(title);
    }

    public void show(){
        mDialog.show();
    }
}
