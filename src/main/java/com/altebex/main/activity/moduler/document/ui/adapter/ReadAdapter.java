/*
 * Binds each reader entry of a list into an item_read_list row: a fixed status label, the entry's
 * name, and its head image loaded into a circular image view, with the post text hidden. Row views
 * are looked up through the holder on every bind; the annotated fields are filled only when
 * ReadAdapter_ViewBinding is applied.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.document.data.ReadBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class ReadAdapter extends HelperRecyclerViewAdapter<ReadBean.ResultBean.ReadedBean> {

    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_post)
    TextView tePost;
    @BindView(R.id.te_name)
    TextView teName;
    @BindView(R.id.te_read)
    TextView teRead;
    Context mContext;

    /**
     * The layout id given to the base adapter selects the row layout; the context is kept for the
     * image loaders.
     */
    public ReadAdapter(List<ReadBean.ResultBean.ReadedBean> data, Context context) {
        super(data, context, R.layout.item_read_list);
        this.mContext = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ReadBean.ResultBean.ReadedBean read) {
        TextView te_read = holder.getView(R.id.te_read);
        TextView te_name = holder.getView(R.id.te_name);
        TextView te_post = holder.getView(R.id.te_post);
        CircleImageView img_headurl = holder.getView(R.id.img_headurl);
        // The post text is hidden on every bind, so a recycled row never shows it.
        te_post.setVisibility(View.GONE);
        te_read.setText("已预览");
        // Entries with a non-empty name load the head image through Glide with the options below;
        // an empty name hands the URL to GlideDownLoadImage instead.
        if (!mList.get(position).getName().equals("")){
            // The second diskCacheStrategy call replaces the first, so decoded resources are
            // cached on disk while the memory cache is skipped; the default avatar shows while
            // loading and on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.yonghumorentouxiang)//占位图
                    .error(R.mipmap.yonghumorentouxiang)//错误图
                    .fitCenter()//图像缩放
                    .dontTransform()//不使用变换
                    .dontAnimate()
                    .skipMemoryCache(true)//内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//硬盘缓存
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // With a null context this branch loads nothing, so the view keeps whatever image it
            // last held.
            if (mContext != null){
                Glide.with(mContext).load(mList.get(position).getHeadUrl()).apply(options).into(img_headurl);
            }
        }else {
            GlideDownLoadImage.getInstance().loadImageHeader(mContext, mList.get(position).getHeadUrl(), img_headurl);
        }
        te_name.setText(read.getName());
    }
}
