/*
 * Binds each OnlinelistBean record to an item_canyu row, showing a circular head image loaded
 * through GlideDownLoadImage and the username. The view fields are reassigned on each bind, so
 * they refer to the last bound row.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class PersonAdapter extends HelperRecyclerViewAdapter<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> {
    private Context mContext;
    private TextView tv_name;
    private ImageView imag_person;

    /**
     * The base adapter takes the list and the row layout.
     */
    public PersonAdapter(List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> data, Context context) {
        super(data, context, R.layout.item_canyu);
        mContext = context;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, LivePersonBean.BodyBean.ResultBean.OnlinelistBean itemData) {
        //赋值


        imag_person = helper.getView(R.id.imag_person);
        tv_name = helper.getView(R.id.tv_name);
        GlideDownLoadImage.getInstance().myloadCircleImage(itemData.getHeadimg(),imag_person);
        // Concatenating with an empty string makes a null username appear as the text "null".
        tv_name.setText(""+itemData.getUsername());

    }

    /**
     * Item ids equal positions, so they are not stable when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
