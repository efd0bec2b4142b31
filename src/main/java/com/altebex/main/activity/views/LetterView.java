/*
 * The constructor builds a vertical column of 27 TextViews, the arrow then A to Z. Each one has
 * its own click listener that forwards to the single CharacterClickListener. Taps made before a
 * listener is set are dropped. All entries share the column's height equally.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Column of jump targets beside a contact list: an arrow for the top of the list, then the
 * letters A to Z. A tap on the arrow calls clickArrow, a tap on a letter clickCharacter with it.
 */
public class LetterView extends LinearLayout {

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }

    /**
     * May stay null, and clicks then do nothing.
     */
    private CharacterClickListener mListener;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        TextView arrow = buildTextView("\u2191");
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickArrow();
                }
            }
        });
        addView(arrow);

        for (char c = 'A'; c <= 'Z'; c++) {
            // A final copy for each pass, so each listener reports its own letter.
            final String character = String.valueOf(c);
            TextView textView = buildTextView(character);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.clickCharacter(character);
                    }
                }
            });
            addView(textView);
        }
    }

    private TextView buildTextView(String text) {
        TextView textView = new TextView(getContext());
        // Height 0 with weight 1 gives each entry an equal share; e.g. a column 540px high gives
        // each of the 27 entries 20px.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#666666"));
        // 6dp of side padding widens each entry's tap area.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(text);
        return textView;
    }

    public void setCharacterListener(CharacterClickListener listener) {
        mListener = listener;
    }
}
