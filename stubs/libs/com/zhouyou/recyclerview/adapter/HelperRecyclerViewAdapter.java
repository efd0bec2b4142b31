// Stand-in for com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter (zhou-you EasyXRecyclerView, not served):
// the adapter the app's row adapters extend; each row is filled by the subclass's HelperBindData.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;

import java.util.List;

public abstract class HelperRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public HelperRecyclerViewAdapter(List<T> list, Context context, int... layoutIds) {
        super(list, context, layoutIds);
    }

    @Override
    protected final void onBindData(HelperRecyclerViewHolder viewHolder, int position, T item) {
        HelperBindData(viewHolder, position, item);
    }

    /** Fills the row at position (index in the list) with item. */
    protected abstract void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, T item);
}
