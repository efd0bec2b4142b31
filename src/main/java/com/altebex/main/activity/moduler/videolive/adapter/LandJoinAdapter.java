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
 * Lists offline persons, one row per OfflinelistBean. It uses the same item_join_list layout as
 * JoinAdapter, but the name comes from getUsername.
 */
public class LandJoinAdapter  extends g_2<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> {


    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;
  Context mContext;

    public LandJoinAdapter(List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> data, Context context) {
        super(data,context,R.layout.item_join_list);
          mContext=context;
    }


    @Override
    protected void HelperBindData(j_2 helper, int position, LivePersonBean.BodyBean.ResultBean.OfflinelistBean item) {
        TextView textView=(TextView) helper.getView(R.id.te_name);
       CircleImageView iconImageView=(CircleImageView) helper.getView(R.id.img_headurl);
       textView.setText(item.getUsername());
        // The head image loads only when a context was given. Without one the row still shows the
        // username, but its image view is not loaded.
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
            // The head URL is taken from mList at this row's position rather than from item.
            d_2.f(mContext)
                    .a(mList.get(position).getHeadimg())
                    .a(options)
                    .a(iconImageView);
        }
    }


}
