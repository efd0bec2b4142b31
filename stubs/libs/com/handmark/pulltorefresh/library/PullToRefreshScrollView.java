// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshScrollView (Android-PullToRefresh as forked by the
// app, which added setOnScrollChanged; not served): a pull-to-refresh ScrollView that reports its scrolling.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    /** Scroll position of the wrapped ScrollView after each scroll. */
    public interface OnScrollChangedListener {
        void onScroll(int l, int t);
    }

    private OnScrollChangedListener mOnScrollChangedListener;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (mOnScrollChangedListener != null) {
                    mOnScrollChangedListener.onScroll(l, t);
                }
            }
        };
        scrollView.setFillViewport(true);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        if (child == null) {
            // With no child a pull up may start here; the library's ScrollView version returns
            // false.
            return true;
        }
        return scrollView.getScrollY() >= Math.max(0, child.getHeight() - scrollView.getHeight());
    }
}
