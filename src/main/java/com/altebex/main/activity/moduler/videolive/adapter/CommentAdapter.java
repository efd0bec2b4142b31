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

public class CommentAdapter extends g_2<WatchBean.BodyBean.ResultBean.ListBean> {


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
    protected void HelperBindData(j_2 helper, int position, WatchBean.BodyBean.ResultBean.ListBean tableListEntity) {

        TextView teName = helper.getView(R.id.te_name);
        CircleImageView imgHeadurl = helper.getView(R.id.img_headurl);
        // The name is set before the context check, so it still shows when mContext is null and no
        // avatar loads.
        teName.setText(tableListEntity.getMeName());
        if (mContext!=null){
            com.bumptech.glide.u.g_2 headOptions = new com.bumptech.glide.u.g_2()
                    .b(R.mipmap.yonghumorentouxiang)
                    .e(R.mipmap.yonghumorentouxiang)
                    .h()
                    .b()
                    .d()
                    .b(true)
                    .a(i_2.b)
                    .a(i_2.d);
            // The avatar URL is read from mList at this position rather than from tableListEntity.
            d_2.f(mContext).a(mList.get(position).getHeadPic()).a(headOptions).a(imgHeadurl);
        }

    }
}
