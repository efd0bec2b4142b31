/*
 * Wraps a Dialog built from a layout that neither an outside tap nor the back key can close, so it
 * stays until dismiss is called. show, dismiss and the listener setter forward to that dialog, and
 * setOneButton reveals a button area and wires its click handler. Separately, setMobileDataStatus
 * switches mobile data through reflection on the connectivity manager's internal service object.
 */
package com.altebex.main.activity.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.altebex.main.activity.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NetDialog {
    private Dialog mDialog;//Dialog
    private LinearLayout linearLayout;
    public NetDialog(Context context) {
        initView(context);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView(Context context) {
        //获取填充的view
        View view = View.inflate(context, R.layout.net_diolg, null);
        linearLayout = view.findViewById(R.id.onebutton_ll);
        // The themed dialog is created after inflating so the inflated view can be set as its
        // content.
        mDialog = new Dialog(context,R.style.themeDialog);
        mDialog.setContentView(view);
        // 设置点击空白处不可消失
        mDialog.setCanceledOnTouchOutside(false);
        //是否可以按"返回键"消失
        mDialog.setCancelable(false);
        // Both dimensions are set to wrap content, so the dialog sizes itself to the inflated
        // layout.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        //获取屏幕宽度
        int width = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;//自动包裹内容
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     *set mobile data on or off
     */
    public void setMobileDataStatus(Context context, boolean enabled) {
        ConnectivityManager conMgr=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Reads the manager's private mService field and calls its
            // setMobileDataEnabled(boolean) method, making both accessible first since neither is
            // public API.
            final Class<?> conMgrClass = Class.forName(conMgr.getClass().getName());
            final Field iConMgrField = conMgrClass.getDeclaredField("mService");
            iConMgrField.setAccessible(true);
            final Object iConMgr = iConMgrField.get(conMgr);
            final Class<?> iConMgrClazz = Class.forName(iConMgr.getClass().getName());
            final Method setMobileDataEnabledMethod = iConMgrClazz.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
            setMobileDataEnabledMethod.setAccessible(true);
            setMobileDataEnabledMethod.invoke(iConMgr, enabled);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    /**
     * The button area is made visible here, and the click listener goes on the whole LinearLayout
     * rather than on a child view.
     */
    public void setOneButton(View.OnClickListener listener) {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setOnClickListener(listener);
    }

    public void show() {
        mDialog.show();
    }
}
