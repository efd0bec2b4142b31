package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.document.data.ReadBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * 确认阅读
 */
public class NoReadAdapter extends HelperRecyclerViewAdapter<ReadBean.ResultBean.UnreadedBean> {
    Context mContext;
    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_post)
    TextView tePost;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te_read)
    TextView teRead;

    public NoReadAdapter(List<ReadBean.ResultBean.UnreadedBean> list, Context mContext) {
        super(list, mContext, R.layout.item_read_list);
        this.mContext = mContext;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, ReadBean.ResultBean.UnreadedBean entity) {
        TextView te_read = (TextView) helper.getView(R.id.te_read);// 阅读状态
        TextView te_name = (TextView) helper.getView(R.id.te_name);// 名称
        TextView te_post = (TextView) helper.getView(R.id.te_post);//职务
        CircleImageView img_headurl = (CircleImageView) helper.getView(R.id.img_headurl);//头像
        te_post.setVisibility(View.GONE);
        te_read.setText("未预览");
        if (!mList.get(position).getName().equals("")) {
            // 默认头像作为加载中和加载失败时的图片，不使用内存缓存
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .error(R.mipmap.yonghumorentouxiang)
                    .placeholder(R.mipmap.yonghumorentouxiang)
                    .fitCenter()
                    .dontTransform()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (mContext != null) {
                Glide.with(mContext).load(mList.get(position).getHeadUrl()).apply(options).into(img_headurl);
            }
        } else {
            GlideDownLoadImage.getInstance().loadImageHeader(mContext, mList.get(position).getHeadUrl(), img_headurl);
        }
        te_name.setText( entity.getName());

    }




}
