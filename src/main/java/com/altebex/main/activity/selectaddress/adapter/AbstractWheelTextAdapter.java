/*
 * Base of the wheel adapters. Subclasses supply only the text of one entry, and this class
 * supplies the count and the index lookup that the wheel calls.
 */
package com.altebex.main.activity.selectaddress.adapter;

import android.app.Activity;

import com.altebex.main.activity.selectaddress.view.wheelview.WheelViewAdapter;

import java.util.List;

/**
 * Wheel adapter over a list: one row per entry, a null list gives no rows.
 */
public abstract class AbstractWheelTextAdapter<T> implements WheelViewAdapter {

    protected Activity context;
    protected List<T> list;

    protected AbstractWheelTextAdapter(Activity context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index out of range, for example 5 on a list of 5, returns null instead of throwing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // The call resolves to the abstract per-entry method because its argument is a T, not an
        // int.
        return getItemText(list.get(index));
    }

    /**
     * This method can receive a null entry from the list, and each subclass returns null for it.
     */
    protected abstract CharSequence getItemText(T item);
}
