/*
 * Shows a list of members in the item_join_list row layout, each as a name and a round head image.
 * The base adapter calls HelperBindData once for each row it binds, passing the row's position and
 * item. The name comes from the item's getMemberName. The image URL comes from the same entry,
 * read back through mList by position. Glide loads that URL with one fixed default picture, shown
 * while loading and on error.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class JoinAdapter extends HelperRecyclerViewAdapter<JoinBean.ResultBean.MsgMemListBean> {

    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;
  /**
   * Context handed to Glide. When it is null, rows show only the name and no image request is
   * made.
   */
  Context mContext;

    public JoinAdapter(List<JoinBean.ResultBean.MsgMemListBean> data, Context context) {
        super(data,context,R.layout.item_join_list);
          mContext=context;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, JoinBean.ResultBean.MsgMemListBean item) {
        TextView textView=(TextView) helper.getView(R.id.te_name);
       CircleImageView iconImageView=(CircleImageView) helper.getView(R.id.img_headurl);
       textView.setText(item.getMemberName());
        if(mContext != null) {
            // Glide applies these options in order, so the later diskCacheStrategy(RESOURCE)
            // replaces NONE. The decoded image may be kept on disk, while the memory cache is
            // skipped for every load.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .error(R.mipmap.yonghumorentouxiang)
                    .placeholder(R.mipmap.yonghumorentouxiang)
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy( DiskCacheStrategy.NONE)//缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Loading into the row's image view takes over any earlier request on that view, so a
            // recycled row does not keep showing the previous member's picture.
            Glide.with(mContext)
                    .load(mList.get(position).getHeadimg())
                    .apply(options)
                    .into(iconImageView);
        }
    }


}
