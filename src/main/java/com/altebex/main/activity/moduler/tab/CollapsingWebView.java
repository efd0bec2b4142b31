/*
 * Passes every touch event to a gesture detector before the normal WebView handling, so parent
 * views are told not to intercept touches while the page still has room to scroll. The detector's
 * onScroll records whether the visible bottom meets the content bottom, and the next onDown reads
 * that flag to decide whether to block the parent.
 */
package com.altebex.main.activity.moduler.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CollapsingWebView extends WebView {
    /**
     * Written by onScroll, then read and reset by the next onDown, so reaching the bottom in one
     * gesture only changes how the following gesture starts.
     */
    private boolean isScrollBottom = false;
    private GestureDetector detector;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public CollapsingWebView(Context context) {
        this(context, null);
    }

    public CollapsingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (!isScrollBottom) {
                    //当浏览器还有滚动范围时不要通知上级也拦截 webview自身的onTouch事件
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    // At the bottom the parent is left free to intercept this gesture, and the
                    // flag is cleared so the gesture after it blocks the parent again unless a new
                    // scroll finds the bottom.
                    isScrollBottom = false;
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                //获取webview目前显示的内容的高度
                float realContentHeight = getContentHeight() * getScale();
                //当前滑动位置 + webView自身的高度 /*position of current drawing area*/
                float webVisibleBottom = getScrollY() + getHeight();
                // Content height is scaled to view pixels before comparing. For example, 2000 ×
                // 1.5 = 3000 against scrollY 2200 + height 800 = 3000 gives a difference of 0, so
                // the bottom counts as reached.
                isScrollBottom = Math.abs(realContentHeight - webVisibleBottom) < 1;
                return true;
            }
        });
    }
}
