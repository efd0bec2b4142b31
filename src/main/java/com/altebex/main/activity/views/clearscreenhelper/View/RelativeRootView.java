/*
 * Turns a horizontal drag on a RelativeLayout into a clear-screen offset. Touches are intercepted
 * once the finger moves more than 50 px in the current clear direction. Each further move reports
 * an x position to the position callback, and lifting the finger starts a 200 ms animation from
 * the released position to mEndX. The touch handlers and the animator listeners share mDownX,
 * mEndX, mOrientation and isCanSrcoll. setClearSide, setIClearEvent and setIPositionCallBack must
 * be called before the first drag, because those paths use the fields without null checks.
 */
package com.altebex.main.activity.views.clearscreenhelper.View;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.altebex.main.activity.views.clearscreenhelper.Constants;
import com.altebex.main.activity.views.clearscreenhelper.IClearEvent;
import com.altebex.main.activity.views.clearscreenhelper.IClearRootView;
import com.altebex.main.activity.views.clearscreenhelper.IPositionCallBack;

/**
 * RelativeLayout实现左右移动
 */

public class RelativeRootView extends RelativeLayout implements IClearRootView {
    // 最短移动距离
    private final int MIN_SCROLL_SIZE = 50;
    // 左边位置
    private final int LEFT_SIDE_X = 0;
    // 右边位置
    private final int RIGHT_SIDE_X = getResources().getDisplayMetrics().widthPixels;
    // 按下的 x
    private int mDownX;
    // 要滚动到的 x
    private int mEndX;
    /**
     * Animates a fraction from 0 to 1, which the update listener maps onto the span from mDownX to
     * mEndX, so both must be set before start().
     */
    private ValueAnimator mEndAnimator;
    // 滚动的方向
    private Constants.Orientation mOrientation;
    private IClearEvent mIClearEvent;
    private IPositionCallBack mIPositionCallBack;
    /**
     * Set only when a move in onInterceptTouchEvent passes the threshold and cleared when the end
     * animation finishes, so onTouchEvent acts only on drags this view has taken over.
     */
    private boolean isCanSrcoll;

    public RelativeRootView(Context context) {
        this(context, null);
    }

    public RelativeRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**
         *滚动触发时间 时间越长 滚动动画执行的越慢
         */
        mEndAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        /**
         * 数值的动态显示。
         */
        mEndAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Interpolates linearly: with mDownX 300, mEndX 1080 and fraction 0.5, the
                // reported x is 300 + 780 * 0.5 = 690.
                float fraction = (float) animation.getAnimatedValue();
                int endToStartLength = mEndX - mDownX;
                mIPositionCallBack.onPositionChange((int) ((mDownX + (endToStartLength * fraction))), 0);
            }
        });
        mEndAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator anim) {
                // Fires onClearEnd only when a rightward drag ended at the right edge, then flips
                // the direction so the next drag goes left to recover; an animation that ends
                // elsewhere leaves the direction unchanged.
                if (mOrientation.equals(Constants.Orientation.RIGHT) && mEndX == RIGHT_SIDE_X) {
                    mIClearEvent.onClearEnd();
                    mOrientation = Constants.Orientation.LEFT;
                } else if (mOrientation.equals(Constants.Orientation.LEFT) && mEndX == LEFT_SIDE_X) {
                    mIClearEvent.onRecovery();
                    mOrientation = Constants.Orientation.RIGHT;
                }
                // The finished position becomes the start for the next interpolation.
                mDownX = mEndX;
                isCanSrcoll = false;
            }
        });
    }

    /**
     * Sets a snap target only when the drag covers more than half the screen width; otherwise
     * mEndX keeps its previous value. On a 1080 px screen, a 600 px rightward drag sets mEndX to
     * 1080.
     */
    private void fixPostion(int offset) {
        int mPositionFactor = Math.abs(offset);
        if (mOrientation.equals(Constants.Orientation.RIGHT) && mPositionFactor > (RIGHT_SIDE_X / 2)) {
            mEndX = RIGHT_SIDE_X;
            return;
        }
        if (mOrientation.equals(Constants.Orientation.LEFT) && mPositionFactor > (RIGHT_SIDE_X / 2)) {
            mEndX = LEFT_SIDE_X;
        }
    }

    /**
     * Converts a drag distance into the reported x, discounting the 50 px threshold. A 250 px
     * rightward drag gives 200; leftward on a 1080 px screen the same drag gives 1080 - 200 = 880,
     * so content slides back from the right edge.
     */
    private int getPositionChangeX(int offset) {
        int mPostion = Math.abs(offset);
        if (mOrientation.equals(Constants.Orientation.RIGHT)) {
            return (mPostion - MIN_SCROLL_SIZE);
        } else {
            return (RIGHT_SIDE_X - (mPostion - MIN_SCROLL_SIZE));
        }
    }

    /**
     * Measures distance only in the direction set by setClearSide, so a drag the opposite way
     * never passes the threshold.
     */
    public boolean isGreaterThanMinSize(int downX, int currentX) {
        return mOrientation.equals(Constants.Orientation.RIGHT) ? (currentX - downX > MIN_SCROLL_SIZE) : (downX - currentX > MIN_SCROLL_SIZE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int mCurrentX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point used by the threshold test and by the offsets computed
                // in onTouchEvent.
                mDownX = mCurrentX;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the gesture from the children, and later events of this
                // gesture go to onTouchEvent.
                if (isGreaterThanMinSize(mDownX, mCurrentX)) {
                    isCanSrcoll = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int mCurrentX = (int) event.getX();
        // Positive when the finger moved left; getPositionChangeX and fixPostion use only its
        // absolute value.
        int offset = mDownX - mCurrentX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (isGreaterThanMinSize(mDownX, mCurrentX) && isCanSrcoll) {
                    // mDownX is overwritten with the current reported x so the end animation
                    // starts from where the content was released.
                    mDownX = getPositionChangeX(offset);
                    fixPostion(offset);
                    mEndAnimator.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isGreaterThanMinSize(mDownX, mCurrentX) && isCanSrcoll) {
                    mIPositionCallBack.onPositionChange(getPositionChangeX(offset), 0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setClearSide(Constants.Orientation orientation) {
        mOrientation = orientation;
    }

    @Override
    public void setIClearEvent(IClearEvent clearEvent) {
        mIClearEvent = clearEvent;
    }

    @Override
    public void setIPositionCallBack(IPositionCallBack callBack) {
        mIPositionCallBack = callBack;
    }
}
