/*
 * Shows toasts with a custom layout. makeText inflates R.layout.mytoast, puts the text in its
 * tv_toast view and wraps the view in a new Toast held by one shared ToastCustom instance. Each
 * makeText call replaces that instance's toast, so setGravity, setText and show act on the toast
 * made most recently.
 */
package com.altebex.main.activity.moduler.mine.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.altebex.main.activity.R;

public class ToastCustom {
    private Toast toast;
    private static ToastCustom toastCustom;
    public ToastCustom() {
    }


    /**
     * @param context
     * @param text
     * @param duration 是否长显示
     * @return
     */
    public static ToastCustom makeText(Context context, CharSequence text, int duration) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View addView = layoutInflater.inflate(R.layout.mytoast, null);
        TextView tv = (TextView) addView.findViewById(R.id.tv_toast);
        tv.setText(text);
        // The shared instance is created once and reused; only its toast field changes between
        // calls.
        if (toastCustom == null) {
            toastCustom = new ToastCustom();
        }
        toastCustom.toast = new Toast(context);
        toastCustom.toast.setView(addView);
        toastCustom.toast.setDuration(duration);
        return toastCustom;
    }

    public static ToastCustom makeText(Context context,
                                       int resId, int duration) {
        // Resolves the string resource first. An unknown id throws Resources.NotFoundException.
        return makeText(context, context.getResources().getString(resId),duration);
    }

    /**
     * Calling this before any makeText finds toast null and throws NullPointerException.
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void setText(CharSequence s) {
        ((TextView) (toast.getView().findViewById(R.id.tv_toast))).setText(s);
    }

    public void show() {
        toast.show();
    }

    public void setText(int resId) {
        ((TextView) (toast.getView().findViewById(R.id.tv_toast))).setText(resId);
    }
}
