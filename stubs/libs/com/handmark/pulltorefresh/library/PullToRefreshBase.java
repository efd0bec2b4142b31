// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (Android-PullToRefresh as forked by the app, not
// served): wraps a scrolling view; pulling it down at its top or up at its bottom calls the refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Pull-down at the top (onPullDownToRefresh) and pull-up at the bottom (onPullUpToRefresh). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Which pulls start a refresh. */
    public enum Mode {
        /**
         * The library's Mode also has MANUAL_REFRESH_ONLY, which this stub lacks.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    private static final float FRICTION = 2.0f;

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener2<T> mOnRefreshListener2;
    /**
     * Starts as BOTH here; the library's default mode is PULL_FROM_START.
     */
    private Mode mMode = Mode.BOTH;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private boolean mPullingDown;
    private float mInitialY;
    private float mLastY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        mTriggerDistance = height;
        mHeader = makeLabel(context, height);
        mFooter = makeLabel(context, height);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeader, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        super.addView(mRefreshableView, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(mFooter, -1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The labels sit outside the visible area until the content is pulled past its edge.
        setPadding(getPaddingLeft(), -height, getPaddingRight(), -height);
    }

    private static TextView makeLabel(Context context, int height) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(height);
        return label;
    }

    /** Makes the scrolling view this one wraps. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** true when the wrapped view shows its top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** true when the wrapped view shows its bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    /** Children given in the layout go into the wrapped view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("the refreshable view holds no children");
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /**
     * Takes only the two-way listener; the library also accepts a single-callback
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    /** Ends the refresh: the pulled labels slide away again. */
    public final void onRefreshComplete() {
        // Jumps straight back with scrollTo; the library's onRefreshComplete animates the reset.
        mRefreshing = false;
        mBeingDragged = false;
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // Only vertical distance counts here; by default the library also requires it to
                // exceed the horizontal distance, so a diagonal swipe can start a pull here but
                // not there.
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mMode.allowsStart() && isReadyForPullStart()) {
                        mBeingDragged = true;
                        mPullingDown = true;
                    } else if (dy < 0 && mMode.allowsEnd() && isReadyForPullEnd()) {
                        mBeingDragged = true;
                        mPullingDown = false;
                    }
                    mLastY = event.getY();
                }
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (mBeingDragged) {
                    mLastY = event.getY();
                    int offset = Math.round((mInitialY - mLastY) / FRICTION);
                    if (mPullingDown) {
                        offset = Math.min(0, offset);
                        mHeader.setText(-offset >= mTriggerDistance ? "松开刷新" : "下拉刷新");
                    } else {
                        offset = Math.max(0, offset);
                        mFooter.setText(offset >= mTriggerDistance ? "松开加载" : "上拉加载");
                    }
                    scrollTo(0, offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (Math.abs(getScrollY()) >= mTriggerDistance) {
                        startRefresh(mPullingDown);
                    } else {
                        scrollTo(0, 0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        if (fromStart) {
            mHeader.setText("正在刷新...");
            scrollTo(0, -mTriggerDistance);
        } else {
            mFooter.setText("正在加载...");
            scrollTo(0, mTriggerDistance);
        }
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
