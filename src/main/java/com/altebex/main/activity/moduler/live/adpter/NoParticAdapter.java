/*
 * Fills a list or grid view with OfflinelistBean records, one not_or_yet_gridview_child view each,
 * showing a name and a circular head image. setlist supplies both the context used to inflate rows
 * and the list, so it must be called before the view asks for a count or a row. getView reuses
 * recycled views through a ViewHolder kept in each view's tag.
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

public class NoParticAdapter extends BaseAdapter{

    private Context context;
    private List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> list;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        Object result = null;
        if (list != null) {
            if(list.size() > 0){
                result = true;
            } else {
                result = false;
            }
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A new view is inflated and its children looked up only when there is no recycled view;
        // otherwise the holder saved in the tag avoids repeating the lookups.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.not_or_yet_gridview_child,null);
            vh= new ViewHolder();
            vh.img_yetpart=(ImageView)convertView.findViewById(R.id.img_yetpart);
            vh.text_yetpart=(TextView)convertView.findViewById(R.id.text_yetpart);
            vh.text_size=(TextView)convertView.findViewById(R.id.text_size);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder) convertView.getTag();
        }
        // The name and head image come from the record at this position, and GlideDownLoadImage
        // loads the image as a circle.
        vh.text_yetpart.setText(list.get(position).getUsername());
        String url = list.get(position).getHeadimg();
        GlideDownLoadImage.getInstance() .myloadCircleImage(url, vh.img_yetpart);
        return convertView;
    }

    /**
     * Stores the caller's list itself rather than a copy, together with the context used for
     * inflating.
     */
    public void setlist(Context pContext,List<LivePersonBean.BodyBean.ResultBean.OfflinelistBean> plist) {
        context = pContext;
        list = plist;
    }

    private class ViewHolder{
        ImageView img_yetpart;
        TextView text_yetpart;
        TextView text_size;
    }

}
