/*
 * A ViewPager whose height follows the registered page at the current position, measured without a
 * height limit and floored at the screen height minus 305dp. Swiping can also be switched off.
 * Pages must be registered with setObjectForPosition, and resetHeight selects which page sizes the
 * pager.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.utils.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class SignViewPager extends ViewPager {
    private int height = 0;
    private int height3;
    private int current;

    /**
     * Page views keyed by position. Putting a view at a position already in use replaces the old
     * view.
     */
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<Integer, View>();
    private boolean scrollble=true;//默认可以滑动

    public boolean isScrollble() {
        return scrollble;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    public SignViewPager(Context context) {
        super(context);
    }

    public SignViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until the current page is registered, the last measured height is reused: 0 at first,
        // then raised to the floor.
        if (mChildrenViews.size() > current) {
            View child = mChildrenViews.get(current);
            // UNSPECIFIED lets the page report its full content height, for example 2400px even on
            // a shorter screen.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = child.getMeasuredHeight();
        }

        int heightPiex= getResources().getDisplayMetrics().heightPixels;
        // Floors the height at the screen height minus Utils.dp2px(context, 305). "CloseScroll" is sent
        // when the page is shorter than that floor, and "OpenScroll" otherwise, on every measure
        // pass.
        if (height < heightPiex - Utils.dp2px(this.getContext(), 305)) {
            height = heightPiex - Utils.dp2px(this.getContext(), 305);

            EventBus.getDefault().post("CloseScroll");
        }else {
            EventBus.getDefault().post("OpenScroll");
        }
        // EXACTLY forces the pager to the computed height.
        int exactHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);//注意EXACTLY的含义
        super.onMeasure(widthMeasureSpec, exactHeightMeasureSpec);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scrolling off, the pager does not intercept its children's touches and does not
        // page on its own touches, which it still consumes by returning true.
        if (!scrollble) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollble){
            return true;
        }
        return super.onTouchEvent(ev);
    }


    //传入当前的position，即child
    public void resetHeight(int current) {
        // Applies the height from the last measure pass to the layout params. setLayoutParams
        // requests a new layout, which then measures the newly selected page.
        this.current = current;
        if (mChildrenViews.size() > current) {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            setLayoutParams(layoutParams);
        }
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }


}
