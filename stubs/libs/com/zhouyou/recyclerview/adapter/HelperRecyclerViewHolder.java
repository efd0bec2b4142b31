// Stand-in for com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder (zhou-you EasyXRecyclerView, not served):
// a row holder that finds and caches the row's views by id. Written from the app's callers.
package com.zhouyou.recyclerview.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HelperRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<View>();

    public HelperRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with this id (looked up once, then cached), or null when the row has none. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }
}
