/*
 * Wraps a plain Android Dialog around an inflated layout to show a reminder with a title and one
 * button. The constructor builds the whole dialog. Callers then fill text and attach the click
 * listener through the setters and call show. Back presses and outside touches are both disabled,
 * so the dialog closes only through dismiss, usually called from the button's listener.
 */
package com.altebex.main.activity.moduler.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.altebex.main.activity.R;

public class CloseliveDialog {
    private TextView mTextViewReminder;
    private Button mButtonOk;
    private Dialog mDialog;
    private TextView mTextViewTitle;
    private TextView mTextViewTitle_two;

    public CloseliveDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.admin_close_live_diolg, null);
        mTextViewReminder = view.findViewById(R.id.te_1);
        mTextViewTitle = view.findViewById(R.id.te_2);
        mTextViewTitle_two = view.findViewById(R.id.te_3);
        mButtonOk = view.findViewById(R.id.but_ok);
        mDialog = new Dialog(context, R.style.themeDialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // getLayoutParams is non-null here only because setContentView above attached the view to
        // the dialog's window with params; moving this block before that call would return null.
        ViewGroup.LayoutParams params = view
                .getLayoutParams();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Wrap content on both axes lets the dialog size itself to its text rather than to the
        // window.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public void setReminder(String reminder) {
        mTextViewReminder.setText(reminder);
    }

    /**
     * The click listener does not close the dialog by itself; it must call dismiss to close it.
     */
    public void setRight(View.OnClickListener l) {
        mButtonOk.setOnClickListener(l);
    }

    public void setRightButtonTitle(String title){

        mButtonOk.setText(title);
    }


    /**
     * Fills the second text view of the layout; the reminder setter fills the first.
     */
    public void  setTitle(String title){
        mTextViewTitle.setText(title);
    }

    public void show() {
        mDialog.show();
    }
}
