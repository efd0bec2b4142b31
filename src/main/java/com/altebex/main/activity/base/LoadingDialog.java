/*
 * Builds a modal loading indicator in code, without a layout file. The content is a vertical box
 * holding a spinner and a hidden text line, shown over a transparent window. Only setMessage
 * changes it after construction, by setting and toggling the text line.
 */
package com.altebex.main.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog of BaseActivity / BaseFragment: a spinner with an optional line of text on a
 * dark rounded box. It cannot be cancelled by the user; the screen clears it.
 */
public class LoadingDialog extends Dialog {

    /**
     * Kept so setMessage can reach the text line created in the constructor.
     */
    private final TextView mMessage;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the next line this blocks the back key and outside taps, so only dismiss()
        // from code closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        int padding = dp(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // Black at alpha 0xCC, about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessage.setPadding(0, dp(context, 8), 0, 0);
        // Stays hidden until setMessage receives non-empty text.
        mMessage.setVisibility(View.GONE);
        box.addView(mMessage);
        setContentView(box);
        if (getWindow() != null) {
            // Clears the default dialog frame so only the rounded box shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * An empty or null text shows the spinner alone.
     */
    public void setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts dp to pixels for this screen. Example: 16dp at density 2.0 gives 32px, and the int
     * cast drops any fraction.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
