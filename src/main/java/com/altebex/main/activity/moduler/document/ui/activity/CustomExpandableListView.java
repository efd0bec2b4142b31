/*
 * An ExpandableListView whose onMeasure replaces the parent's height constraint with a very large
 * AT_MOST limit, so its measured height covers all its rows rather than a scrolling window; the
 * three constructors only pass through to the superclass.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure with an effectively unbounded height so all items are laid out
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        // Only the height spec is replaced; the parent's width spec passes through unchanged. A
        // MeasureSpec keeps the mode in its top two bits and the size in the low 30, so
        // Integer.MAX_VALUE >> 2 = 536870911 is the largest size that fits without spilling into
        // the AT_MOST mode bits.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
