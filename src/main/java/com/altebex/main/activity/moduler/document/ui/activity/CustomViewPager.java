/*
 * A ViewPager that still handles every touch event itself, but during a move returns false when
 * the finger has travelled farther vertically than horizontally since the press. ACTION_DOWN
 * stores the press point in two fields, which each later ACTION_MOVE reads.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    //用于记录手指按下的坐标
    private float mDownX;
    private float mDownY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are absolute, so direction is ignored: press at (100,100), move to
                // (110,130) gives dx=10, dy=30, so the result becomes false; equal distances keep
                // the pager's own result.
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // 竖直向得到的滑动距离大于横向滑动距离，则拦截父类处理，由子类自行处理
                if (dy - dx > 0) {
                    result = false;
                }
                break;
        }
        return result;
    }
}
