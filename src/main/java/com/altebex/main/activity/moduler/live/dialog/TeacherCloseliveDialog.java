/*
 * Wraps a Dialog showing a reminder line, a title, a second title view and a single OK button.
 * Callers set the texts and the button listener, call show, and close it with dismiss; because it
 * cannot be cancelled by back press or by touching outside, dismiss is the only way it closes.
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

    public class TeacherCloseliveDialog {

        private Dialog mDialog;
        private Button mButtonOk;
        private TextView mTextViewTitle;
        /**
         * Looked up from the layout, but no method here sets its text, so it shows what the layout
         * defines.
         */
        private TextView mTextViewTitle_two;
        private TextView mTextViewReminder;

        public TeacherCloseliveDialog(Context mContext) {
            initView(mContext);
        }



        private void initView(Context mContext) {
            View view = View.inflate(mContext, R.layout.close_live_diolg, null);
            mTextViewReminder = (TextView) view.findViewById(R.id.te_1);
            mTextViewTitle = (TextView) view.findViewById(R.id.te_2);
            mTextViewTitle_two = (TextView) view.findViewById(R.id.te_3);
            mButtonOk = (Button) view.findViewById(R.id.but_ok);


            mDialog = new Dialog(mContext, R.style.themeDialog);
            mDialog.setContentView(view);
            // With both switches off, the dialog stays until dismiss is called, typically from the
            // listener passed to setRight.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);

            // The view was inflated without a parent, so it has layout params only once
            // setContentView has attached it; here they are set to wrap content in both
            // directions.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();


            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);


        }


        public void dismiss() {
            mDialog.dismiss();
        }

        /**
         * The listener runs on every dismissal, including the ones made through dismiss above.
         */
        public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
            mDialog.setOnDismissListener(listener);
        }


        public void setReminder(String text) {
            mTextViewReminder.setText(text);
        }

        /**
         * This is the only button; whatever listener is set here decides whether pressing it
         * closes the dialog.
         */
        public void setRight(View.OnClickListener onClickListener) {
            mButtonOk.setOnClickListener(onClickListener);
        }

        public void setRightButtonTitle(String title) {
            mButtonOk.setText(title);
        }



        public void setTitle(String title) {
            mTextViewTitle.setText(title);
        }




        public void show() {
            mDialog.show();
        }


    }
