/*
 * Backs a ListView of notices in which each row can show a delete checkbox. The public state map
 * records which row positions are checked. getView reads that map to pick the checked or unchecked
 * drawable, and setisAllCheckd fills or empties it for every position before refreshing the list.
 * Checkbox visibility follows the ishow flag. setshow changes that flag without a refresh, so the
 * caller must trigger a redraw before the change shows.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.NoticeBean;

import java.util.HashMap;
import java.util.List;

/**
 * 消息通知的列表
 */
public class NoticeAdapter extends BaseAdapter {
    /**
     * Checked rows are keyed by list position. A position counts as checked whenever its key
     * exists, whatever Boolean is stored, and a missing key means unchecked.
     */
    public HashMap<Integer, Boolean> state =new HashMap<>();
    public List<NoticeBean> list;
    private Context mContext;
    private boolean ishow = false;
    public NoticeAdapter(Context mContext, List<NoticeBean> list) {
        this.mContext = mContext;
        this.list = list;

    }
    /**
     * Empties the selection without notifying the list, so rows keep their old drawables until the
     * next redraw.
     */
    public void clearHash(){
        if(state.size()>0){
            state.clear();
        }
    }
    @Override
    public int getCount() {
        return list.size();
    }
    public HashMap<Integer, Boolean> getHash(){
        return state;
    }
    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, rather than the NoticeBean at that
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses convertView and its tagged holder when one is given, and inflates notice_item only
     * for new rows. Each bind fills only the title and the checkbox.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new MyViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.notice_item, parent, false);
            holder.check_isdelete = view.findViewById(R.id.check_isdelete);
            holder.tv_notice_title = view.findViewById(R.id.tv_notice_title);
            holder.tv_notice_name = view.findViewById(R.id.tv_notice_name);
            holder.tv_notice_time = view.findViewById(R.id.tv_notice_time);
            holder.linear_notice = view.findViewById(R.id.linear_notice);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }
        holder.tv_notice_title.setText(list.get(position).getName());
        // Each bind sets the drawable on both paths, because a recycled row may still show the
        // previous position's state.
        if(state.get(position)!=null){

            holder.check_isdelete.setBackgroundResource(R.drawable.xuanze_xuanze_quanxuan);

        }else{
            holder.check_isdelete.setBackgroundResource(R.drawable.xuanze_weixuanze_quanxuan);

        }
        setIsVisible(holder);
        return view;
    }

    public void setIsVisible(MyViewHolder holder){
        if (ishow){
            holder.check_isdelete.setVisibility(View.VISIBLE);
        }else{
            holder.check_isdelete.setVisibility(View.GONE);
        }
    }
    /**
     * With true, puts keys 0 to size-1; with false, removes those same keys. For a three-item
     * list, state ends as {0,1,2} or empty, and then the list redraws.
     */
    public void setisAllCheckd(boolean isCheckd){//全选
        if(isCheckd){
            for (int i=0;i<list.size();i++){
                state.put(i,isCheckd);
            }

        }else{
            for (int i=0;i<list.size();i++){
                state.remove(i);
            }
        }
        notifyDataSetChanged();
    }
    public void setshow(boolean isshow){
        this.ishow=isshow;
    }
    class MyViewHolder {
        private TextView tv_notice_title;
        private TextView tv_notice_name;
        private TextView tv_notice_time;
        private ImageView check_isdelete;
        private LinearLayout linear_notice;
        private RelativeLayout relative_choose;
    }
}
