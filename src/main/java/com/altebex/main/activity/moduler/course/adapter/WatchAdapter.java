/*
 * Binds each watcher entry to an item_join_list row, showing the member name and a round head
 * picture loaded with Glide. The @BindView fields are only filled through
 * WatchAdapter_ViewBinding. HelperBindData looks up its views from the holder instead.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class WatchAdapter extends HelperRecyclerViewAdapter<WatchBean.BodyBean.ResultBean.ListBean> {
    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;
    /**
     * Declared here and set by the constructor. HelperBindData reads this field when choosing
     * whether to load the picture.
     */
    Context mContext;

    public WatchAdapter(List<WatchBean.BodyBean.ResultBean.ListBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_join_list);
        this.mContext = mContext;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, final WatchBean.BodyBean.ResultBean.ListBean item) {
        TextView teName=(TextView) holder.getView(R.id.te_name);
        CircleImageView circleImageView=(CircleImageView)holder.getView(R.id.img_headurl);
        teName.setText(item.getMeName());
        // With a null context no Glide request is made, and the head image view is left as it was.
        if(mContext!=null)
        {
            // 头像加载配置
            RequestOptions options_xinwen = new RequestOptions()
                    .error(R.mipmap.yonghumorentouxiang)
                    .placeholder(R.mipmap.yonghumorentouxiang)
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The picture URL comes from mList at this position rather than from item, so both
            // must refer to the same element.
            Glide.with(mContext).load(mList.get(position).getHeadPic()).apply(options_xinwen).into(circleImageView);
        }
    }

}
