/*
 * Shows one round head image per muted user for an AdapterView, using the imag_item layout.
 * getCount reads the list size, so the list passed in must not be null. getView inflates a row
 * only when no recycled view is given. In that case it keeps the ImageView in a ViewHolder stored
 * as the view's tag. Otherwise it reuses that holder, then loads the user's head picture into it.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;

import java.util.List;

public class NotalkAdaptertwo extends BaseAdapter {
    List<NotalkBean.BodyBean.ResultBean> data;
    private Context mContext;

    public NotalkAdaptertwo(List<NotalkBean.BodyBean.ResultBean> data, Context context) {
        this.data = data;
        mContext = context;
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (data == null) {
            return 0;
        }
        return (data.size() > 0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A reused view already carries the ViewHolder set in the inflate branch, so each row view
        // does the lookup only once.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.imag_item, null);
            holder = new ViewHolder();
            holder.imag_head_jinyan = convertView.findViewById(R.id.imag_head_jinyan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image load runs on every call, so a reused view gets the picture of its new
        // position.
        GlideDownLoadImage.getInstance().myloadCircleImage( data.get(position).getHeadPic(),holder.imag_head_jinyan);
        return convertView;
    }

    private class ViewHolder {
        ImageView imag_head_jinyan;


    }
}
