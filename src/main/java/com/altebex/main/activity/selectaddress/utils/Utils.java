package com.altebex.main.activity.selectaddress.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Screen, font and keyboard helpers for the address popup and MyEllipsisTextView.
 */
public class Utils {

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height in px of one line of text drawn at fontSize px.
     */
    public static int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * Cuts text so that it fills at most two lines of width px in textView's paint, ending with
     * "..." when it had to be cut. A width of 0 or less (not measured yet) leaves the text as is.
     */
    public static String ellipsizeString(TextView textView, String text, int width) {
        if (text == null || width <= 0) {
            return text;
        }
        TextPaint paint = textView.getPaint();
        int first = paint.breakText(text, true, width, null);
        if (first >= text.length()) {
            return text;
        }
        String rest = text.substring(first);
        if (paint.breakText(rest, true, width, null) >= rest.length()) {
            return text;
        }
        String ellipsis = "...";
        int end = paint.breakText(rest, true, width - paint.measureText(ellipsis), null);
        return text.substring(0, first) + rest.substring(0, Math.max(0, end)) + ellipsis;
    }

    /**
     * Hides the soft keyboard from the focused view of the activity behind context.
     */
    public static void hideKeyBoard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
