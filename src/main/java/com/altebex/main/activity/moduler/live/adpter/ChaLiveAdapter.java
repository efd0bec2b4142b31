/*
 * Displays chat messages in a RecyclerView, one row per MessageListBody, with the sender name and
 * the message text over a translucent background. The adapter keeps the caller's list by
 * reference, so every add, remove, update and reload here changes that list and then sends the
 * matching change notice. addItem also scrolls the RecyclerView passed in to the new row. Row
 * clicks go to an optional listener with the row's current position.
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
import com.altebex.main.activity.audioLive.vp.MessageListBody;

import java.util.List;

public class ChaLiveAdapter extends RecyclerView.Adapter<ChaLiveAdapter.MyViewHolder> {

    /**
     * Holds the row container, which is both the click target and the translucent background, plus
     * the sender label and the message label.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relative;
        private TextView mTextViewName;

        private TextView message_text;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            mTextViewName = itemView.findViewById(R.id.NickName);
            this.message_text = itemView.findViewById(R.id.message_text);
        }
    }

    private LayoutInflater mInflater;
    private List<MessageListBody> list;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private String newMessageInfo;
    /**
     * The RecyclerView is kept only so addItem can scroll it; the inflater comes from the given
     * context.
     */
    public ChaLiveAdapter(Context mContext, List<MessageListBody> list, RecyclerView recyclerView){
        this.mContext = mContext;
        this.list = list;
        this.mRecyclerView = recyclerView;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }
    //添加一行
    public void addItem(int position, MessageListBody agoraMessageListBody){

        // Position must lie in 0..size: 0 puts the new message first, and size appends it.
        list.add(position, agoraMessageListBody);
        notifyItemInserted(position);
        newMessageInfo = "--->>>addItem: "+ position+"---listSize--:"+list.size();

        // The scroll brings the inserted row into view, and the full refresh after the insert
        // notice rebinds every row.
        mRecyclerView.scrollToPosition(position);
        notifyDataSetChanged();

        newMessageInfo = "--->>>scrollToPosition: "+ position+"---listSize--:"+list.size();


    }
    /**
     * positionStart is used only for the notice, while the items always go to the end of the list,
     * so the notice matches the data when positionStart is the old size.
     */
    public void addItems(List<MessageListBody> addItem, int positionStart){
        list.addAll(addItem);
        notifyItemRangeInserted(positionStart, addItem.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        if (list != null && list.size() > 0){
            return list.size();
        }else {
            return 0;
        }
    }
    /**
     * With isRefresh true the list's contents are replaced by dataList, and with false dataList is
     * appended; either way every row is rebound.
     */
    public void reloadListView(List<MessageListBody> dataList, boolean isRefresh){
        //isRefresh标志是否刷新
        if (isRefresh){
            list.clear();
        }

        list.addAll(dataList);
        notifyDataSetChanged();
    }
    public void removeItem(int position){
        list.remove(position);
        notifyItemRemoved(position);
    }
    public void removeItems(List<MessageListBody> removeItem, int positionStart){
        // The notice covers as many rows as were actually removed: with 10 messages and 3 of
        // removeItem present, the range is 3 rows from positionStart. Entries not in the list are
        // ignored, and removeAll drops every equal copy.
        int sizeBefore = list.size();
        list.removeAll(removeItem);
        notifyItemRangeRemoved(positionStart, sizeBefore - list.size());
    }
    public void updateItem(int position, MessageListBody agoraMessageListBody){
        // Replaces the message at position in place, keeping the list size, and rebinds only that
        // row.
        list.remove(position);
        list.add(position, agoraMessageListBody);
        notifyItemChanged(position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /*Adapter的方法*/
    //onBindViewHolder
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Alpha 80 of 255 leaves the row background about 31% opaque.
        holder.relative.getBackground().setAlpha(80);

        // An empty user name leaves the name label blank; any other name is shown with a trailing
        // colon, as in "name:".
        if (!list.get(position).getMsUsername().equals("")){
            holder.mTextViewName.setText(list.get(position).getMsUsername()+":");
        }else {
            holder.mTextViewName.setText("");
        }
        holder.message_text.setText(list.get(position).getMsContent());
        // The click listener is attached only if one was registered before this row was bound.
        if (mOnItemClickListener != null) {
            holder.relative.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays correct after rows are
                    // inserted or removed above this one.
                    int pos = holder.getLayoutPosition();

                    mOnItemClickListener.onItemClick(holder.relative, pos);
                }
            });

        }
    }   //得到ViewHolder
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Rows are inflated from item_message_list, using the parent for layout params without
        // attaching to it.
        View view = mInflater.inflate(R.layout.item_message_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * getItemId(int position)
     * 返回position 所在 item 的 id.
     * 如果需要使用此方法，需要设置 上 stableIds，否则 都是返回 RecyclerView.NO_ID
     * 即不调用此 API
     */
    public long getItemId(int position) {
        return position;
    }
    /*  Adapter的方法 end */
}
