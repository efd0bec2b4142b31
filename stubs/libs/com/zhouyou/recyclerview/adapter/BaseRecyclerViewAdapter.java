// Stand-in for com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter (zhou-you EasyXRecyclerView, not served):
// a RecyclerView adapter over a caller-owned list, one row layout per layout index, with a row click listener.
package com.zhouyou.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder> {

    /** Row click: view is the row, item the row's element and position its index in the list. */
    public interface OnItemClickListener {
        void onItemClick(View view, Object item, int position);
    }

    /** The list the rows show; the caller's own list object is kept, so changes to it show after a notify. */
    protected List<T> mList;
    protected Context mContext;
    /** Row layouts; checkLayout picks the index of the one a row uses. */
    protected int[] layoutIds;
    protected OnItemClickListener mOnItemClickListener;

    public BaseRecyclerViewAdapter(List<T> list, Context context, int... layoutIds) {
        this.mList = list == null ? new ArrayList<T>() : list;
        this.mContext = context;
        this.layoutIds = layoutIds;
    }

    /** Index into the layout ids for this row; 0 (the first layout) unless a subclass decides otherwise. */
    public int checkLayout(T item, int position) {
        return 0;
    }

    /** Fills one row. */
    protected abstract void onBindData(HelperRecyclerViewHolder viewHolder, int position, T item);

    @Override
    public int getItemViewType(int position) {
        return checkLayout(mList.get(position), position);
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutIds == null || layoutIds.length == 0) {
            throw new IllegalStateException("no row layout given to " + getClass().getName());
        }
        if (viewType < 0 || viewType >= layoutIds.length) {
            throw new IllegalArgumentException("layout index " + viewType + " out of " + layoutIds.length + " layouts");
        }
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutIds[viewType], parent, false);
        return new HelperRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HelperRecyclerViewHolder holder, final int position) {
        final T item = mList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, item, position);
                }
            }
        });
        onBindData(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /** Replaces every row with the given ones. */
    public void setListAll(List<T> list) {
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addItemsToLast(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Removes the row at this index. */
    public void removeToIndex(int index) {
        if (index >= 0 && index < mList.size()) {
            mList.remove(index);
            notifyItemRemoved(index);
        }
    }
}
