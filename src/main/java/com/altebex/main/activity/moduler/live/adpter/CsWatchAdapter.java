/*
 * Shows a list of remark beans as message rows: each row shows a name followed by a colon, the
 * content, and a mostly transparent background. The adapter keeps the caller's list and changes it
 * in place. Each add, remove, update or reload method changes that list and then sends the
 * matching RecyclerView notification, so callers should change the data through these methods
 * rather than on the list directly. Row clicks go to an optional listener, which receives the
 * row's layout position at the time of the click.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.task.FeelListBean;

import java.util.List;

public class CsWatchAdapter extends RecyclerView.Adapter<CsWatchAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private String newMessageInfo;
    private List<FeelListBean.ResultBean.RemarkListBean> list;
    /**
     * Held only so addItem can scroll to a newly inserted row.
     */
    private RecyclerView mRecyclerView;

    public CsWatchAdapter(Context context, List<FeelListBean.ResultBean.RemarkListBean> list, RecyclerView recyclerView) {
        this.mContext = context;
        this.list = list;
        this.mRecyclerView = recyclerView;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Position must be within 0..size. After the targeted insert notice and the scroll,
     * notifyDataSetChanged also rebinds every visible row.
     */
    public void addItem(int position, FeelListBean.ResultBean.RemarkListBean bean) {
        list.add(position, bean);
        notifyItemInserted(position);
        mRecyclerView.scrollToPosition(position);
        notifyDataSetChanged();
    }

    /**
     * Rows are always appended at the end, and positionStart is used only in the notification, so
     * callers pass the old size. For example, 5 existing rows plus 3 new ones gives
     * notifyItemRangeInserted(5, 3).
     */
    public void addItems(List<FeelListBean.ResultBean.RemarkListBean> list, int positionStart) {
        int sizeBefore = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(positionStart, this.list.size() - sizeBefore);
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (list != null && list.size() > 0) {
            return list.size();
        } else
            return 0;
    }

    /**
     * @param isLoadMore 为 true 时先清空原有数据
     */
    public void reloadListView(List<FeelListBean.ResultBean.RemarkListBean> list, boolean isLoadMore) {
        if (isLoadMore) {
            this.list.clear();
        }
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * removeAll drops each element equal to one in the argument, wherever it sits. The count comes
     * from the size difference and is reported as one block starting at positionStart.
     */
    public void removeItems(List<FeelListBean.ResultBean.RemarkListBean> list, int positionStart) {
        int sizeBefore = this.list.size();
        this.list.removeAll(list);
        notifyItemRangeRemoved(positionStart, sizeBefore - this.list.size());
    }

    private OnItemClickListener mOnItemClickListener;

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Replacing through remove and then add at the same index keeps the size unchanged, so only
     * that one row is rebound.
     */
    public void updateItem(int position, FeelListBean.ResultBean.RemarkListBean bean) {
        list.remove(position);
        list.add(position, bean);
        notifyItemChanged(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder mHolder, final int position) {
        // 80 of 255 alpha leaves the row background mostly see-through.
        mHolder.relative.getBackground().setAlpha(80);
        // An empty name shows nothing rather than a lone colon; a null name would throw here.
        if (!list.get(position).getMeName().equals("")) {
            mHolder.mTextViewName.setText(list.get(position).getMeName() + ":");
        } else {
            mHolder.mTextViewName.setText("");
        }
        mHolder.message_text.setText(list.get(position).getContent());
        // The listener is attached only when it is already set at bind time, so a listener set
        // later reaches only rows bound after that.
        if (mOnItemClickListener != null) {
            mHolder.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it stays correct after inserts or
                    // removals have shifted the row without rebinding it.
                    int pos = mHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(mHolder.relative, pos);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Looks up the three row views once for each created row and reuses them on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextViewName;
        private TextView message_text;
        private RelativeLayout relative;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            mTextViewName = (TextView) itemView.findViewById(R.id.NickName);
            message_text = (TextView) itemView.findViewById(R.id.message_text);
        }
    }
}
