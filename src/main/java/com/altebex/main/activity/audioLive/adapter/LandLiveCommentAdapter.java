/*
 * Shows comment rows in a RecyclerView, each inflated from item_barrage_list with the comment text
 * and a round avatar loaded by Glide. The list passed in is kept and shown directly, and addData
 * appends to it and redraws everything. An optional listener receives taps on a row's layout
 * together with the row's current position.
 */
package com.altebex.main.activity.audioLive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.task.FeelListBean;

import java.util.List;

public class LandLiveCommentAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<FeelListBean.ResultBean.RemarkListBean> list;

    public LandLiveCommentAdapter(Context context, List<FeelListBean.ResultBean.RemarkListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends to the same list object given to the constructor, so the caller's list grows too,
     * then refreshes all rows rather than only the new range.
     */
    public void addData(List<FeelListBean.ResultBean.RemarkListBean> data) {

        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot, not the comment.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding is skipped while the list is empty.
        if (list.size() > 0) {
            Myviewholder  myviewholder= (Myviewholder) holder;
            myviewholder.tvOnecomment.setText(list.get(position).getContent());
            // Shows the default avatar while loading and on error, crops to a circle and skips
            // animation.
            RequestOptions gld = new RequestOptions().placeholder(R.mipmap.yonghumorentouxiang)
                    .error(R.mipmap.yonghumorentouxiang)
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).load(list.get(position).getHeadPic())
                    .apply(gld)
                    .into(myviewholder.imgHead);

            // The listener is read at bind time, so it must be set before rows are bound; rows
            // bound earlier get no click handler until they are rebound.
            if (mOnItemClickListener != null) {
                //为条目布局设置点击监听
                myviewholder.relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Reads the holder's current layout position instead of the bound one, so
                        // the reported row stays right after items shift.
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(myviewholder.relative, position);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_barrage_list, null);
        return new Myviewholder(view);
    }


    /**
     * Caches the row's three views once per inflated row.
     */
    class Myviewholder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        TextView tvOnecomment;
        RelativeLayout relative;


        public Myviewholder(View itemView) {
            super(itemView);
            relative=itemView.findViewById(R.id.relative);
            tvOnecomment=itemView.findViewById(R.id.tv_onecomment);
            imgHead=itemView.findViewById(R.id.img_head);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Stores the listener that later bindings attach to rows.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }





}
