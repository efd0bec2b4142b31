/*
 * Draws rows from a WheelViewAdapter around a centre band and turns vertical drags into changes of
 * currentItem. Touch moves add up in scrollOffset. Each time the offset passes half a row, it is
 * shifted by a whole row and setCurrentItem steps one index, which tells the listeners. onDraw
 * places every row from currentItem plus scrollOffset. On lift, settle eases the leftover offset
 * to zero, and a new touch cancels that easing. Setting an adapter clears the offset and clamps
 * the current index.
 */
package com.altebex.main.activity.selectaddress.view.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows. The current row sits in the middle between two lines; dragging
 * moves one row per row height, and every change of the current row is reported to the changing
 * listeners. When the finger lifts, the wheel eases back onto the current row.
 */
public class MyWheelView extends View {

    /**
     * Row count used for measuring when setVisibleItems is never called.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    /**
     * Called in the order added, through a copy made in setCurrentItem.
     */
    private final List<MyOnWheelChangedListener> changingListeners = new ArrayList<>();
    /**
     * Index of the row in the middle band. setViewAdapter and setCurrentItem keep it within
     * 0..count-1, and it is 0 while the list is empty.
     */
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Row pitch of 40dp in pixels, e.g. 80px at density 2; also the step at which a drag changes
     * the row.
     */
    private final int itemHeight;
    /**
     * Other rows use 15sp and the current row uses 17sp.
     */
    private final float textSize;
    private final float currentTextSize;

    // Distance the rows are dragged from their rest place; below one row height.
    private float scrollOffset;
    /**
     * Y of the previous touch event, so each move adds only the change since then.
     */
    private float lastY;
    /**
     * Kept so the next ACTION_DOWN can cancel a running ease-back and drag on from where it
     * stopped.
     */
    private ValueAnimator settleAnimator;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        currentTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(1);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // A shorter list keeps the wheel on its last row.
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        // The old offset belonged to the previous rows, so the new list starts at rest.
        scrollOffset = 0;
        invalidate();
    }

    public void addChangingListener(MyOnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Rows the wheel asks for when its height is not fixed by the layout.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        // The new height takes effect only after measuring again.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index (kept inside the list); the listeners hear of it only when the row changes.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating a copy lets a listener add listeners while being told, without disturbing
            // this loop.
            for (MyOnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
        }
        // Redraws even when the index is unchanged, so a clamped call still refreshes the view.
        invalidate();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows plus padding, and never less than one row. The parent's spec
        // can still limit or fix it, e.g. 5 × 80px = 400px plus padding under WRAP_CONTENT.
        int height = resolveSize(Math.max(1, visibleItems) * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Width has no wish of its own beyond the minimum, so the parent's spec decides it.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        // Centre of the content area. The band lines below are drawn even when the list is empty.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        if (count == 0) {
            return;
        }
        // Enough rows to reach each edge from the centre, plus one for the offset. For example,
        // centerY 200px with 80px rows gives ceil(2.5)+1 = 4 rows each side; indexes outside the
        // list are skipped.
        int rowsEachSide = (int) Math.ceil(centerY / itemHeight) + 1;
        for (int i = currentItem - rowsEachSide; i <= currentItem + rowsEachSide; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            // After a 50px drag down, the offset is −30. The new current row is drawn 30px above
            // the centre and the old one 50px below it, matching the finger's travel.
            float rowCenter = centerY + (i - currentItem) * itemHeight + scrollOffset;
            boolean current = i == currentItem;
            textPaint.setTextSize(current ? currentTextSize : textSize);
            textPaint.setColor(current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Text is cut with an ellipsis to fit the content width.
            String shown = TextUtils.ellipsize(text, textPaint, getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END).toString();
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent+descent centres the glyphs on
            // rowCenter.
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(shown, centerX, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches on an empty or disabled wheel unconsumed.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling leaves scrollOffset at its current value, and the drag goes on from
                // there.
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // True here so the moves and the lift of this gesture arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With 80px rows, a 50px move down makes the offset 50. The first loop turns it
                // into −30 and steps to the previous row.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by a row shows the row above, and up the row below.
                while (scrollOffset >= itemHeight / 2f && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset <= -itemHeight / 2f && currentItem < getItemsCount() - 1) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // At either end the rows move at most half a row.
                scrollOffset = Math.max(-itemHeight / 2f, Math.min(scrollOffset, itemHeight / 2f));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles too, so the rows do not stay between positions.
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle() {
        // Already at rest, so there is nothing to animate.
        if (scrollOffset == 0) {
            return;
        }
        // The row was already chosen during the drag, so only the drawing eases from the current
        // offset to rest over 150 ms.
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, 0f).setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.start();
    }
}
