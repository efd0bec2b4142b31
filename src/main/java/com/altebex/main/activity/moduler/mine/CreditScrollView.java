/*
 * A ScrollView that passes every scroll-position change on to one optional listener, after the
 * framework has handled it.
 */
package com.altebex.main.activity.moduler.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CreditScrollView extends ScrollView {
    /**
     * Package-private so code in this package can assign it directly; while it is null, scroll
     * changes are not passed on.
     */
    OnScrollChangedListener mOnScrollChangedListener;
    public CreditScrollView(Context context) {
        super(context);
    }

    public CreditScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CreditScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the scroll state is already updated when the listener
        // reads it.
        super.onScrollChanged(l, t, oldl, oldt);

        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }
}
