/*
 * Builds toasts from a custom layout and hands them out through one shared wrapper. Each makeText
 * call inflates a fresh view, creates a new Toast and stores it in that wrapper, so any reference
 * kept from an earlier call now controls the newest toast. show, setText and setGravity all act on
 * that current toast.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.altebex.main.activity.R;

public class ToastCustom {

    private Toast toast;
    private static ToastCustom toastCustom;
    public static ToastCustom makeText(Context context, CharSequence text, int duration) {
        //通过 LayoutInflater 来加载一个 xml 的布局文件作为一个 View 对象
        View view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mytoast, null);
        TextView textView = view.findViewById(R.id.tv_toast);
        //设置 toast 显示的文字
        textView.setText(text);
        if (toastCustom == null) {
            toastCustom = new ToastCustom();
        }
        // The toast is replaced rather than reused, so a toast already showing is not changed by
        // later setText calls.
        toastCustom.toast = new Toast(context);
        //设置 Toast 的显示视图，值为自定义的视图
        toastCustom.toast.setView(view);
        //设置 Toast 显示的时长
        toastCustom.toast.setDuration(duration);
        return toastCustom;
    }

    public static ToastCustom makeText(Context context, int res, int duration) {
        return makeText(context, context.getResources().getString(res), duration);
    }
    public void show() {
        toast.show();
    }
    public void setText(CharSequence s) {
        // Finds the TextView inside the toast's custom view by the same id makeText filled in.
        TextView tv = (TextView) toast.getView().findViewById(R.id.tv_toast);
        tv.setText(s);
    }
    public void setText(int resId) {
        TextView tv = (TextView) toast.getView().findViewById(R.id.tv_toast);
        tv.setText(resId);
    }
    /**
     * 设置toast位置
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }
}
