package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.r.p.i_2;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.videolive.bean.JoinBean;
import com.altebex.main.activity.views.CircleImageView;
import com.zhouyou.recyclerview.a.g_2;
import com.zhouyou.recyclerview.a.j_2;

import java.util.List;

/**
 * Lists the members of a join message, one row per MsgMemListBean. Each row uses item_join_list
 * and shows the member name and a round head image.
 */
public class JoinAdapter extends g_2<JoinBean.ResultBean.MsgMemListBean> {

    @BindView(R.id.img_headurl)
    ImageView imgHeadurl;
    @BindView(R.id.te_name)
    TextView teName;
  Context mContext;

    public JoinAdapter(List<JoinBean.ResultBean.MsgMemListBean> data, Context context) {
        super(data,context,R.layout.item_join_list);
          mContext=context;
    }


    @Override
    protected void HelperBindData(j_2 helper, int position, JoinBean.ResultBean.MsgMemListBean item) {
        TextView textView=(TextView) helper.getView(R.id.te_name);
       CircleImageView iconImageView=(CircleImageView) helper.getView(R.id.img_headurl);
       textView.setText(item.getMemberName());
        // The head image loads only when a context was given. Without one the row still gets its
        // name, but nothing is loaded into the image view.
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
