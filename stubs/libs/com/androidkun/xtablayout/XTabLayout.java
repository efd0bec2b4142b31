// Stand-in for com.androidkun.xtablayout.XTabLayout (AndroidKun XTabLayout, not served): a row of tabs taken from a
// ViewPager's page titles; a tap switches the pager and paging moves the selected tab. Written from the app's callers.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a horizontally scrolling row of TextView tabs from a ViewPager adapter's page titles.
 * setupWithViewPager hooks page, adapter and data-set listeners that rebuild the tabs and keep the
 * selection in step, and onDraw paints a bar under the selected tab. Unlike the library, which
 * styles tabs through its xTab* XML attributes, this stub passes attrs only to
 * HorizontalScrollView. Its text colours and 2dp indicator are fixed, so those attributes have no
 * effect here.
 */
public class XTabLayout extends HorizontalScrollView {

    /** Tabs share the width equally. */
    public static final int MODE_FIXED = 1;
    /** Tabs take the width of their titles and the row scrolls. */
    public static final int MODE_SCROLLABLE = 0;

    private static final int SELECTED_COLOR = 0xFF4B9AFB;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout mTabStrip;
    private final List<TextView> mTabs = new ArrayList<TextView>();
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private int mMode = MODE_FIXED;
    private int mDisplayNum;
    private int mSelected = -1;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;

    private final DataSetObserver mPagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            if (viewPager == mViewPager) {
                setPagerAdapter(newAdapter);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mTabStrip, 0, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                context.getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setTabMode(int mode) {
        if (mMode != mode) {
            mMode = mode;
            applyTabWidths();
        }
    }

    /** Number of tabs that fit across the width; each tab gets that share of it. */
    public void setxTabDisplayNum(int displayNum) {
        mDisplayNum = displayNum;
        applyTabWidths();
    }

    /** Shows one tab per page of the pager's adapter, titled by its page titles, and keeps tab and page in step. */
    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            setPagerAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null) {
            mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        }
        mPagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mPagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        mTabStrip.removeAllViews();
        mTabs.clear();
        mSelected = -1;
        if (mPagerAdapter == null) {
            return;
        }
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = mPagerAdapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getContext().getResources().getDisplayMetrics());
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextColor(NORMAL_COLOR);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(index);
                    }
                    selectTab(index);
                }
            });
            mTabs.add(tab);
            mTabStrip.addView(tab);
        }
        applyTabWidths();
        selectTab(mViewPager != null ? mViewPager.getCurrentItem() : 0);
    }

    private void selectTab(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        for (int i = 0; i < mTabs.size(); i++) {
            TextView tab = mTabs.get(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        mSelected = position;
        final TextView tab = mTabs.get(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
            }
        });
        invalidate();
    }

    private void applyTabWidths() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (TextView tab : mTabs) {
            LinearLayout.LayoutParams lp;
            if (mDisplayNum > 0 && width > 0) {
                lp = new LinearLayout.LayoutParams(width / mDisplayNum, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (mMode == MODE_FIXED) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            tab.setLayoutParams(lp);
        }
        ViewGroup.LayoutParams stripLp = mTabStrip.getLayoutParams();
        stripLp.width = mMode == MODE_FIXED && mDisplayNum <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        mTabStrip.setLayoutParams(stripLp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mDisplayNum > 0 && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyTabWidths();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelected >= 0 && mSelected < mTabs.size()) {
            TextView tab = mTabs.get(mSelected);
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(tab.getLeft(), bottom - mIndicatorHeight, tab.getRight(), bottom, mIndicatorPaint);
        }
    }
}
