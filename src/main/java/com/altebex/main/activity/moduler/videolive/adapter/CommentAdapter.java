/*
 * Binds each WatchBean list entry into an item_comment_list row that shows its name and a circular
 * avatar loaded with Glide. The name comes from the bound entry, while the avatar URL is read from
 * the base adapter's mList at the same position.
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

public class CommentAdapter extends HelperRecyclerViewAdapter<WatchBean.BodyBean.ResultBean.ListBean> {


    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    Context mContext;

    public CommentAdapter(List<WatchBean.BodyBean.ResultBean.ListBean> datas, Context context) {
        super(datas, context, R.layout.item_comment_list);
        this.mContext=context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, WatchBean.BodyBean.ResultBean.ListBean tableListEntity) {

        // Views are fetched from the holder as locals on each bind, separately from the annotated
        // fields of the same ids.
        TextView teName = helper.getView(R.id.te_name);
        CircleImageView imgHeadurl = helper.getView(R.id.img_headurl);
        teName.setText(tableListEntity.getMeName());
        // The avatar loads only when a context is present; otherwise the row keeps whatever image
        // its view already had.
        if (mContext!=null){
            // skipMemoryCache(true) bypasses Glide's memory cache for every avatar, and of the two
            // disk strategies the later one, RESOURCE, is kept.
            com.bumptech.glide.request.RequestOptions headOptions = new com.bumptech.glide.request.RequestOptions()
                    .error(R.mipmap.yonghumorentouxiang)
                    .placeholder(R.mipmap.yonghumorentouxiang)
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(mContext).load(mList.get(position).getHeadPic()).apply(headOptions).into(imgHeadurl);
        }

    }
}
