/*
 * List view whose onMeasure swaps the height spec for a near-maximal AT_MOST spec, so the list
 * sizes itself to every row instead of scrolling on its own.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 做为ScrollView的子View，测量时，要通过widthMeasure和heightMeasure来综合测量，不然就会只有一个item的高度
 */

public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 is the largest size a measure spec can carry next to its two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    /**
     * 使用xml布局文件
     * @param context
     * @param attrs
     */
    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
