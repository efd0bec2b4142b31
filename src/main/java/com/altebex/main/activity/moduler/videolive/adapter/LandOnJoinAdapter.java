package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.r.p.i_2;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.altebex.main.activity.views.CircleImageView;
import com.zhouyou.recyclerview.a.g_2;
import com.zhouyou.recyclerview.a.j_2;

import java.util.List;

/**
 * Lists online persons, one row per OnlinelistBean, using item_join_list. The name comes from
 * getUsername.
 */
public class LandOnJoinAdapter extends g_2<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> {


    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;
  Context mContext;

    public LandOnJoinAdapter(List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> data, Context context) {
        super(data,context,R.layout.item_join_list);
          mContext=context;
    }


    @Override
    protected void HelperBindData(j_2 helper, int position, LivePersonBean.BodyBean.ResultBean.OnlinelistBean item) {
        TextView textView=(TextView) helper.getView(R.id.te_name);
       CircleImageView iconImageView=(CircleImageView) helper.getView(R.id.img_headurl);
       textView.setText(item.getUsername());
        // The head image loads only when a context was given. Without one the row still shows the
        // username and the image view is not loaded.
        if(mContext != null) {
            com.bumptech.glide.u.g_2 options = new com.bumptech.glide.u.g_2()
                    .b(R.mipmap.yonghumorentouxiang)
                    .e(R.mipmap.yonghumorentouxiang)
                    .h()
                    .b()
                    .d()
                    .b(true)
                    .a( i_2.b)//缓存策略
                    .a(i_2.d);
            // The head URL is read from mList at this row's position, not from item.
            d_2.f(mContext)
                    .a(mList.get(position).getHeadimg())
                    .a(options)
                    .a(iconImageView);
        }
    }


}
