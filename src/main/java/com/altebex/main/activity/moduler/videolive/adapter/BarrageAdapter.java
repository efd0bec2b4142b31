/*
 * Shows at most three remark entries from a FeelListBean, each as a circular avatar with its
 * content text in item_barrage_list. The adapter holds the list it was given, and addData appends
 * to that same list before a full refresh. An optional OnItemClickListener, if set before binding,
 * receives the row view and its layout position when a row is tapped.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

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

public class BarrageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<FeelListBean.ResultBean.RemarkListBean> list;

    public BarrageAdapter(Context context, List<FeelListBean.ResultBean.RemarkListBean> list) {
        this.context=context;
        this.list=list;

    }

    public void addData(List<FeelListBean.ResultBean.RemarkListBean> dataAll) {
        // Appends to the list reference passed to the constructor, so the caller's list grows too;
        // notifyDataSetChanged then redraws every row.
        this.list.addAll(dataAll);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the count at three, so entries from index 3 onward are never bound; for example, 5
        // remarks show only the first 3.
        if (list.size() > 3) {
            return 3;
        } else {
            return list.size();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the item root's layout parameters are not resolved against
        // the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_barrage_list, null);
        return new Myviewholder(inflate);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener  mOnItemClickListener;


    /***
     * 设置点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public long getItemId(int i) {
        // Item ids equal adapter positions.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the bind against an empty list, though getItemCount already returns 0 in that
        // case.
        if (list.size() > 0) {
            final Myviewholder myviewholder = (Myviewholder) holder;
            myviewholder.tvOnecomment.setText(list.get(position).getContent());

            // The later diskCacheStrategy call replaces the first, so RESOURCE applies. Because
            // circleCrop comes after dontTransform, the avatar is still cropped round, and the
            // same default image shows while loading and on error.
            RequestOptions requestOptions = new RequestOptions()
                     .placeholder(R.mipmap.yonghumorentouxiang)
                     .error(R.mipmap.yonghumorentouxiang)
                     .fitCenter()
                     .dontTransform()
                     .dontAnimate()
                     .skipMemoryCache(false)
                     .circleCrop()
                     .diskCacheStrategy(DiskCacheStrategy.NONE)
                     .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
             Glide.with(context).load(list.get(position).getHeadPic()).apply(requestOptions).into(myviewholder.imgHead);

            // Only rows bound after a listener is registered get a click handler; rows bound
            // earlier have none until they are rebound.
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                myviewholder.relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position when the click happens, so a row that has moved since
                        // binding reports where it is now.
                        int position = holder.getLayoutPosition();
                        mOnItemClickListener.onItemClick(myviewholder.relative, position);
                    }
                });

            }
        }
    }

    class Myviewholder extends RecyclerView.ViewHolder{
        RelativeLayout relative;
        TextView tvOnecomment;
        ImageView imgHead;

        public Myviewholder(View itemView) {
            super(itemView);
            relative=itemView.findViewById(R.id.relative);
            tvOnecomment=itemView.findViewById(R.id.tv_onecomment);
            imgHead=itemView.findViewById(R.id.img_head);
        }
    }
}
