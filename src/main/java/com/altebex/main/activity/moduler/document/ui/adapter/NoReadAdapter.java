package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.r.p.i_2;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.document.data.ReadBean;
import com.altebex.main.activity.views.CircleImageView;
import com.zhouyou.recyclerview.a.g_2;
import com.zhouyou.recyclerview.a.j_2;

import java.util.List;

/**
 * 确认阅读
 */
public class NoReadAdapter extends g_2<ReadBean.ResultBean.UnreadedBean> {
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
    protected void HelperBindData(j_2 helper, int position, ReadBean.ResultBean.UnreadedBean entity) {
        TextView te_read = (TextView) helper.getView(R.id.te_read);// 阅读状态
        TextView te_name = (TextView) helper.getView(R.id.te_name);// 名称
        TextView te_post = (TextView) helper.getView(R.id.te_post);//职务
        CircleImageView img_headurl = (CircleImageView) helper.getView(R.id.img_headurl);//头像
        te_post.setVisibility(View.GONE);
        te_read.setText("未预览");
        if (!mList.get(position).getName().equals("")) {
            // 默认头像作为加载中和加载失败时的图片，不使用内存缓存
            com.bumptech.glide.u.g_2 options = new com.bumptech.glide.u.g_2()
                    .b(R.mipmap.yonghumorentouxiang)
                    .e(R.mipmap.yonghumorentouxiang)
                    .h()
                    .b()
                    .d()
                    .b(true)
                    .a(i_2.b)
                    .a(i_2.d);
            if (mContext != null) {
                d_2.f(mContext).a(mList.get(position).getHeadUrl()).a(options).a(img_headurl);
            }
        } else {
            GlideDownLoadImage.getInstance().loadImageHeader(mContext, mList.get(position).getHeadUrl(), img_headurl);
        }
        te_name.setText( entity.getName());

    }




}
