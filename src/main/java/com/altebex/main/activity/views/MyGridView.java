/*
 * Grid view that measures itself with a very large AT_MOST height, so it takes the full height of
 * all its rows instead of scrolling on its own, for use inside a scrolling parent.
 */
package com.altebex.main.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {
    //使用new
    public MyGridView(Context context) {
        super(context);
    }

    /**
     * Shifting MAX_VALUE right by two keeps the size within the bits a measure spec leaves free
     * beside its mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大可用高度测量，使全部item都显示出来
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    //使用xml布局文件
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
