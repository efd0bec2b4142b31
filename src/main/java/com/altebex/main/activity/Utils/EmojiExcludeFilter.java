package com.altebex.main.activity.Utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that refuses emoji: typed text containing a surrogate pair or a symbol character
 * is dropped.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
