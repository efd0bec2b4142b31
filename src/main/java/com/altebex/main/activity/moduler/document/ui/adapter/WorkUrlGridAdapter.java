package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.d_2;
import com.bumptech.glide.r.p.i_2;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideRoundTransform;
import com.zhouyou.recyclerview.a.g_2;
import com.zhouyou.recyclerview.a.j_2;

import java.util.List;

public class WorkUrlGridAdapter extends g_2<String> {

    public WorkUrlGridAdapter(Context mContext, List<String> list) {
        super(list, mContext, R.layout.adapter_work);
        this.mContext = mContext;
    }

    @Override
    protected void HelperBindData(j_2 viewHolder, int position, String item) {
        ImageView ivPicture = (ImageView) viewHolder.getView(R.id.ivPicture);
        LinearLayout llDelete = (LinearLayout) viewHolder.getView(R.id.llDelete);
        // Hidden on every bind, so recycled rows never show a delete button.
        llDelete.setVisibility(View.GONE);
        // Guards get(position) against a null or empty list; in that case the image view is left
        // as it was.
        if (mList != null && mList.size() > 0){
            com.bumptech.glide.u.g_2 options = new com.bumptech.glide.u.g_2().b().b(new GlideRoundTransform(mContext, 4))
                    .e(R.color.color_f2)
                    .a(i_2.a);
            d_2.f(viewHolder.itemView.getContext()).a(mList.get(position)).a(options).a(ivPicture);
        }

    }

}
