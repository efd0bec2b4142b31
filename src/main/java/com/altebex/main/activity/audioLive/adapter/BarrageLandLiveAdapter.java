/*
 * Shows at most the first three remarks of a list as rows, each with the comment text and a
 * circular head picture, and can report row clicks. The list given to the constructor is held by
 * reference. addData appends to that same list and redraws every row. getItemCount caps the rows
 * at three, so later entries stay in the list but are never bound. A click reports the holder's
 * layout position at click time, not the position from when the row was bound.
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

public class BarrageLandLiveAdapter extends RecyclerView.Adapter {
    /**
     * Assigned directly in the constructor, so changes the caller makes to its own list show up
     * here, and addData grows the caller's list too.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list;
    private Context context;

    public BarrageLandLiveAdapter(Context context, List<FeelListBean.ResultBean.RemarkListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends everything and redraws all rows. Duplicates are kept, and a null argument makes
     * addAll throw.
     */
    public void addData(List<FeelListBean.ResultBean.RemarkListBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Example: five remarks give 3 rows, two remarks give 2, and an empty list gives 0, so
        // onBindViewHolder is never called.
        if (list.size() <= 3) {
            return list.size();
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (list.size() > 0) {
            final Myviewholder myviewholder = (Myviewholder) holder;
            myviewholder.tvOnecomment.setText(list.get(position).getContent());
            // The second diskCacheStrategy call replaces the first, so the RESOURCE strategy is
            // what applies. The default avatar is used both while loading and when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.yonghumorentouxiang)
                    .error(R.mipmap.yonghumorentouxiang)
                    .fitCenter().dontTransform().dontAnimate().skipMemoryCache(false) .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    ;
            Glide.with(context).load(list.get(position).getHeadPic())
                    .apply(options)
                    .into(myviewholder.imgHead);
            //添加点击事件
            if (mOnItemClickListener != null) {
                // The listener is read when the row is bound, so setting one later only affects
                // rows bound after that.
                myviewholder.relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Read at click time so the reported index is still right if rows moved
                        // after binding.
                        int position = holder.getLayoutPosition();
                        //getLayoutPosition表示获取当前布局position的视图
                        mOnItemClickListener.onItemClick(myviewholder.relative, position);
                    }
                });
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the root layout_width and layout_height in item_barrage_list are not
        // applied as RecyclerView layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_barrage_list, null);
        return new Myviewholder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class Myviewholder extends RecyclerView.ViewHolder {
        RelativeLayout relative;
        TextView tvOnecomment;
        ImageView imgHead;

        public Myviewholder(View itemView) {
            super(itemView);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            tvOnecomment = (TextView) itemView.findViewById(R.id.tv_onecomment);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);

        }
    }

    /**
     * Optional; when it is null, rows get no click handler.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
