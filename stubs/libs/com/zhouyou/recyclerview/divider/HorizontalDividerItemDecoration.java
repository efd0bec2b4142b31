// Stand-in for com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration (zhou-you EasyXRecyclerView, not
// served): draws a thin horizontal line under each row of a vertical list. Written from the app's callers.
package com.zhouyou.recyclerview.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    protected HorizontalDividerItemDecoration(Builder builder) {
        Drawable divider = null;
        TypedArray a = builder.mContext.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        try {
            divider = a.getDrawable(0);
        } finally {
            a.recycle();
        }
        if (divider == null) {
            divider = new ColorDrawable(0xFFE0E0E0);
        }
        mDivider = divider;
        int h = divider.getIntrinsicHeight();
        mSize = h > 0 ? h : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the offset and line, the last row included, unlike the library, which
        // leaves out the last row's divider unless showLastDivider is set.
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getHeight() == 0) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mSize);
            mDivider.draw(c);
        }
    }

    /**
     * Takes only the context, unlike the library's builder, which also sets colour, size, margins
     * and which rows get a divider.
     */
    public static class Builder {
        private final Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
