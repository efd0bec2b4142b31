/*
 * Shows a list of users in the item_join_list row, each as a name from getUsername and a round
 * head image. HelperBindData runs for each bound row. It sets the name directly from the item and
 * takes the image URL from the entry at the same position in mList. Glide loads that URL with a
 * fixed default picture used both as placeholder and on error.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class LandJoinAdapter  extends HelperRecyclerViewAdapter<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> {


    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;
  /**
   * Context used for Glide. With a null context the row keeps only its name and no image is
   * requested.
   */
  Context mContext;

    public LandJoinAdapter(List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> data, Context context) {
        super(data,context,R.layout.item_join_list);
          mContext=context;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, LivePersonBean.BodyBean.ResultBean.OfflinelistBean item) {
        TextView textView=(TextView) helper.getView(R.id.te_name);
       CircleImageView iconImageView=(CircleImageView) helper.getView(R.id.img_headurl);
       textView.setText(item.getUsername());
        if(mContext != null) {
            // Options are applied in order, so the second diskCacheStrategy call (RESOURCE) is the
            // one in force. Memory caching is turned off, and fitCenter has no effect once
            // dontTransform follows it.
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .error(R.mipmap.yonghumorentouxiang)
                    .placeholder(R.mipmap.yonghumorentouxiang)
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy( DiskCacheStrategy.NONE)//缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Each bind starts a fresh request on this view, and it replaces whatever the view was
            // loading for the item it showed before being reused.
            Glide.with(mContext)
                    .load(mList.get(position).getHeadimg())
                    .apply(options)
                    .into(iconImageView);
        }
    }


}
