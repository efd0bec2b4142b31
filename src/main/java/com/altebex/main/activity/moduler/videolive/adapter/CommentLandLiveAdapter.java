package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.r.p.i_2;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.model.WatchBean;
import com.altebex.main.activity.views.CircleImageView;
import com.zhouyou.recyclerview.a.g_2;
import com.zhouyou.recyclerview.a.j_2;

import java.util.List;

/**
 * Binds one watch-list entry's name and avatar into item_comment_list.
 */
public class CommentLandLiveAdapter extends g_2<WatchBean.BodyBean.ResultBean.ListBean> {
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
    protected void HelperBindData(j_2 helper, int position, WatchBean.BodyBean.ResultBean.ListBean item) {
        TextView name = helper.getView(R.id.te_name);
        CircleImageView headView = helper.getView(R.id.img_headurl);
        name.setText(item.getMeName());
        // With a null context no image request is made. The name is still set.
        if (mContext != null) {
            com.bumptech.glide.u.g_2 options = new com.bumptech.glide.u.g_2().b(R.mipmap.yonghumorentouxiang)
                    .e(R.mipmap.yonghumorentouxiang).h().b().d().b(true).a(i_2.b).a(i_2.d);
            // The loader is tied to mContext, which is kept from the constructor for this call.
            d_2.f(mContext).a(mList.get(position).getHeadPic()).a(options).a(headView);
        }
    }
}
