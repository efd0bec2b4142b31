/*
 * Feeds a ListView of contacts, each row showing a name, a phone number, a round avatar loaded
 * through GlideDownLoadImage, and a letter header. The header appears only on the first row of
 * each letter group, so rows that share a letter must sit together for every group to get a
 * header. A row's section number is the char code of its sort letter. getView compares the row's
 * position with the first position whose upper-cased letter matches that code. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.modle.SortModel;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<SortModel> list = null;
    private Context mContext;

    /**
     * 传入适配器需要的数据
     * @param mContext
     * @param list
     */
    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 重新适配数据
     * @param list
     */
    public void updateListView(List<SortModel> list) {
        // Replaces the held list by reference and redraws; passing null makes the next getCount
        // throw.
        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
       // The position doubles as the id, so an item's id changes whenever updateListView reorders
       // the rows.
       return position ;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final SortModel mContent = list.get(position);

        if (view == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the layout_ attributes on the row's root are ignored.
            view = LayoutInflater.from(mContext).inflate(R.layout.phone_constacts_item, null);

            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.title_phone = (TextView) view.findViewById(R.id.title_phone);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.icon=(ImageView) view.findViewById(R.id.icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if(position == getPositionForSection(section)){
            // Example: with letters A, A, B, row 1 has section 'A' and 'A' first appears at 0, so
            // its header is hidden; row 2 finds 'B' first at 2 and shows "B".
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        }else{
            // Set to GONE on every bind, because a recycled view may still show the header of the
            // row it held before.
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.title_phone.setText(list.get(position).getPhone());
        viewHolder.tvTitle.setText(this.list.get(position).getName());


        //显示头像
        GlideDownLoadImage.getInstance().myloadCircleImage(list.get(position).getPicpath(),viewHolder.icon);
        return view;

    }




    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        ImageView icon;
        TextView title_phone;
    }



    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first char as an int, so "B" gives 66; an empty sort string throws.
        return list.get(position).getSortLetters().charAt(0);
    }


    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan on each call, so every getView costs one pass over the list; -1 on no
        // match can never equal a row position, so no header is shown.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 获取首字母列表
     */
    @Override
    public Object[] getSections() {
        return null;
    }



    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        String  sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

}
