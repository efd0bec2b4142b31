/*
 * Shows watcher entries as item_comment_list rows, each with the member name and a circular avatar
 * loaded through Glide. HelperBindData fetches both views from the row holder on every bind, so a
 * recycled row always shows the item at its current position.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class CommentLandLiveAdapter extends HelperRecyclerViewAdapter<WatchBean.BodyBean.ResultBean.ListBean> {
    Context mContext;

    public CommentLandLiveAdapter(List<WatchBean.BodyBean.ResultBean.ListBean> data, Context context) {
        super(data, context, R.layout.item_comment_list);
        this.mContext = context;
    }

    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, WatchBean.BodyBean.ResultBean.ListBean item) {
        TextView name = helper.getView(R.id.te_name);
        CircleImageView headView = helper.getView(R.id.img_headurl);
        name.setText(item.getMeName());
        // The avatar is requested only when a context was passed to the constructor.
        if (mContext != null) {
            // The default-avatar mipmap serves as both placeholder and error image. The later
            // diskCacheStrategy call replaces the earlier one, so results are kept in the disk
            // cache as decoded resources while the memory cache is skipped.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().error(R.mipmap.yonghumorentouxiang)
                    .placeholder(R.mipmap.yonghumorentouxiang).fitCenter().dontTransform().dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The URL comes from the adapter's list at the bound position.
            Glide.with(mContext).load(mList.get(position).getHeadPic()).apply(options).into(headView);
        }
    }
}
