/*
 * Wraps a Dialog built from the dialog_base layout, sized to five sixths of the screen width.
 * Setters fill the message text and configure either a left/right pair of buttons or a single
 * button. Callers configure it and then call show(); create() hands out the underlying Dialog for
 * further setup.
 */
package com.altebex.main.activity.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;

public class BaseDialog {
    private TextView left_tv;
    private TextView right_tv;
    private TextView texttv;
    private Dialog mDialog;
    private TextView one_button;
    private LinearLayout onebutton_ll;
    private LinearLayout twobutton;
    private ImageView iv_close_dialog;

    public BaseDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        left_tv = view.findViewById(R.id.left_tv);
        right_tv =  view.findViewById(R.id.right_tv);
        texttv =  view.findViewById(R.id.texttv);
        onebutton_ll= view.findViewById(R.id.onebutton_ll);
        twobutton= view.findViewById(R.id.twobutton);
        one_button =  view.findViewById(R.id.one_button);
        mDialog = new Dialog(context, R.style.dialog_bottom_full);
        mDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer math: on a 1080 px wide screen the width becomes 1080 * 5 / 6 = 900 px, with any
        // remainder truncated after the division.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);

    }
    public Dialog create() {
        return mDialog;
    }

    public void dissmiss() {
        mDialog.dismiss();
    }

    /**
     * Controls only whether a tap outside the dialog closes it.
     */
    public void setCancel(boolean bool) {
        mDialog.setCanceledOnTouchOutside(bool);
    }
    /**
     * Shows the two-button row. color must be a string Color.parseColor accepts, such as
     * "#FF0000", or it throws IllegalArgumentException.
     */
    public void setLeft( View.OnClickListener listener,String text,String color) {
        twobutton.setVisibility(View.VISIBLE);

        left_tv.setText(text);
        left_tv.setTextColor(Color.parseColor(color));
        left_tv.setOnClickListener(listener);
    }
    /**
     * Hides the two-button row and shows the single-button row; calling setLeft or setRight
     * afterwards shows the two-button row again without hiding this one.
     */
    public void setOneButton( View.OnClickListener listener,String text,String color) {
        twobutton.setVisibility(View.GONE);
        onebutton_ll.setVisibility(View.VISIBLE);
        one_button.setText(text);
        one_button.setTextColor(Color.parseColor(color));
        one_button.setOnClickListener(listener);
    }public void setRight( View.OnClickListener listener,String text,String color) {
        twobutton.setVisibility(View.VISIBLE);
        right_tv.setText(text);
        right_tv.setTextColor(Color.parseColor(color));
        right_tv.setOnClickListener(listener);
    }
    public  void setTextTv(String text){
        texttv.setText(text);
    }


    public void show() {
        mDialog.show();
    }

}
