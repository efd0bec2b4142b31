/*
 * A RecyclerView that refuses all touch input, so it can only be moved from code and its rows
 * never receive taps.
 */
package com.altebex.main.activity.moduler.home.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DRecyclerView extends RecyclerView {
    public DRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Returns false without calling super, so no touch reaches the list or any child view.
        return false;
    }
}
