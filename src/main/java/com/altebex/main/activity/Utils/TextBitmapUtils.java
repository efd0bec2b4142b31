package com.altebex.main.activity.Utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * A text avatar: the last two characters of a name in white on a round coloured background,
 * the colour chosen from the name.
 */
public class TextBitmapUtils {

    private static final int[] COLORS = {
            0xFF5CA8F5, 0xFF5CC04F, 0xFFF5A35C, 0xFFB07CF0, 0xFFF06A6A, 0xFF4DC4C4
    };

    public static void setTextbg(TextView textView, String name) {
        String text = name == null ? "" : name;
        if (text.length() > 2) {
            text = text.substring(text.length() - 2);
        }
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(COLORS[Math.abs(text.hashCode() % COLORS.length)]);
        textView.setBackground(background);
    }
}
