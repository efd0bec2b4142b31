/*
 * Builds a dialog from dialog_tongzhi with three tap targets: the outer layout and the close icon
 * only cancel it, while the main image cancels it and then passes the constructor's context to
 * InformPerUtil.gotoSet. Unlike the share sheets, construction does not show it, so callers must
 * call show(). The context is kept in a static field shared by all instances.
 */
package com.altebex.main.activity.moduler.home.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.altebex.main.activity.R;
import com.altebex.main.activity.push.InformPerUtil;

import me.jessyan.autosize.internal.CustomAdapt;

public class TongzhiDialog implements CustomAdapt {

    private final Dialog dialog;
    private static Context context;
    public TongzhiDialog(Context mContext) {
        context = mContext;
        View viewLayout = LayoutInflater.from(context).inflate(R.layout.dialog_tongzhi, null);
        LinearLayout layout = viewLayout.findViewById(R.id.tongzhi_layout);
        ImageView ivClose = viewLayout.findViewById(R.id.tongzhi_close);
        ImageView ivDialog = viewLayout.findViewById(R.id.tongzhi_dialog);

        dialog = new Dialog(context, R.style.themeDialog);
        dialog.setContentView(viewLayout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ivDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels first, so the dialog is already closing when gotoSet runs.
                dialog.cancel();
                InformPerUtil.gotoSet(mContext);
            }
        });


    }


    public void show(){
        dialog.show();
    }

    /**
     * Reports width-based sizing with a 375 dp design width for the AutoSize CustomAdapt contract.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
