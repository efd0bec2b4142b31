/*
 * Chat input box of the live screen; each of its three constructors passes its arguments straight
 * to AppCompatEditText, so the box behaves exactly as that widget does.
 */
package com.altebex.main.activity.moduler.live.tencent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box of the live chat.
 */
public class RichEditor extends AppCompatEditText {

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
