/*
 * Fills a BaseAdapter-backed view with online users, showing each user's name and a head image
 * loaded through GlideDownLoadImage. setlist must be called before the adapter is used, because
 * getCount and getView read the list it sets and rows are inflated with the context it sets.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.live.modle.LivePersonBean;

import java.util.List;

public class YetReplyAdapter extends BaseAdapter {
    private List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> list;
    private Context context;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        if (list == null) {
            return 0;
        }
        return list.size() > 0;
    }

    @Override
    public long getItemId(int position) {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A row is inflated only when no view is offered for reuse; the ViewHolder saved in its
        // tag spares later findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.not_or_yet_gridview_child, null);
            viewHolder = new ViewHolder();
            viewHolder.img_yetpart = (ImageView) convertView.findViewById(R.id.img_yetpart);
            viewHolder.text_yetpart = (TextView) convertView.findViewById(R.id.text_yetpart);
            viewHolder.text_size = (TextView) convertView.findViewById(R.id.text_size);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
            // The name and image are set on every call, whether the view is new or reused, so a
            // recycled row never keeps the previous user.
            viewHolder.text_yetpart.setText(list.get(position).getUsername());
            GlideDownLoadImage.getInstance().myloadCircleImage(list.get(position).getHeadimg(),viewHolder.img_yetpart);

        return convertView;
    }


    public void setlist(Context context, List<LivePersonBean.BodyBean.ResultBean.OnlinelistBean> list) {
        this.context = context;
        this.list = list;
    }

    private class ViewHolder {
        ImageView img_yetpart;
        TextView text_yetpart;
        TextView text_size;
    }

}
