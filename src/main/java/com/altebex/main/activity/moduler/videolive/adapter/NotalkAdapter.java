/*
 * Lists muted users in the notalk_item row with a round head image, a name from getName, and a
 * text button whose label depends on the item's state. Each bind tags the button with its row
 * position and routes its clicks to this adapter. onClick turns the tag back into a position and
 * forwards it, with ViewNames.jiechu, to the listener given through
 * setRecyclerViewOnItemClickListener. A listener must be set before any tap, since it is called
 * without a null check.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class NotalkAdapter extends HelperRecyclerViewAdapter<NotalkBean.BodyBean.ResultBean> implements View.OnClickListener {
    private Context mContext;
    private ImageView imag_head;
    private TextView tv_name;
    private TextView  tv_jiechu;
    /**
     * Last tapped position. A tag that cannot be cast to an int leaves the earlier value in place.
     */
    private int pos;

    /**
     * Extra layoutId values are ignored; the layout is fixed to notalk_item.
     */
    public NotalkAdapter(List<NotalkBean.BodyBean.ResultBean> data, Context context,int... layoutId) {
        super(data,context,R.layout.notalk_item);
        mContext=context;

    }


    public enum ViewNames {
        jiechu
    }

    public interface ViewOnItemClickListener {
        void onClick(View v, ViewNames viewName, int postion);
    }


    private NotalkAdapter.ViewOnItemClickListener onItemClickListener = null;

    @Override
    public void onClick(View v) {
        String t = "";
        try {
            pos = (int) v.getTag();
        } catch (Exception e) {
            t = e.getMessage() + "";
            t += pos + "--";
        }
        t += pos + "--";
        if (v.getId() == R.id.tv_jiechu) {
            onItemClickListener.onClick(v, ViewNames.jiechu, pos);
        }
    }



    public void setRecyclerViewOnItemClickListener(NotalkAdapter.ViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, NotalkBean.BodyBean.ResultBean item) {
        imag_head=(ImageView) helper.getView(R.id.imag_head);
        tv_name=(TextView)helper.getView(R.id.tv_name);
        tv_jiechu=(TextView) helper.getView(R.id.tv_jiechu);
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(),imag_head);

        tv_name.setText(item.getName());
        // Only states 1 and 2 change the button. For any other value the row keeps the text and
        // colour it had from the layout or from the item shown before recycling. For example, a
        // row last bound to state 1 and rebound to state 0 still reads "已禁言".
        int state=item.getState();
        if(state==1){
            tv_jiechu.setText("已禁言");
            tv_jiechu.setTextColor(mContext.getResources().getColor(R.color.all_6));
        }else if(state==2){
            tv_jiechu.setText("解除禁言");
            tv_jiechu.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        }
        // The position stored here is the one at bind time, so it matches the item only while the
        // list is unchanged since this bind.
        tv_jiechu.setTag(position);
        tv_jiechu.setOnClickListener(this);


    }

    /**
     * Item ids are plain positions and are not stable across moves.
     */
    @Override
    public long getItemId(int position) {
        return  position;
    }
}
