/*
 * Binds help entries into a RecyclerView as collapsible rows: a collapsed header showing the
 * title, and an expanded section showing the title again, the content text and the yes/no counts.
 * setHelpAdapter supplies the context and the list, and it must run before the RecyclerView asks
 * for items, because inflation and getItemCount both read those fields. Whether a row is open is
 * held only in view visibility. Each bind resets the row to collapsed, and the two click listeners
 * swap the sections.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.HelpBean;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HelpBean.ResultBean> list;
    private int isgoods;

    //设置holder
    class ViewHolder extends RecyclerView.ViewHolder {


        private  ImageView help_imag_wuyong_hong;
        private  ImageView help_imag_wuyong_hui;
        private  ImageView help_imag_youyong_hong;
        private  ImageView help_imag_youyong_hui;
        private ImageView help_imag_youbian;
        private TextView help_tv_title1; //标题
        private LinearLayout linear_titletwo;    //标题2
        private TextView help_tv_title2;
        private TextView help_tv_content; //标题内容
        private ImageView help_imag_title2;//内容上箭头
        private TextView help_tv_youyong;
        private TextView help_tv_wuyong;
        private LinearLayout help_line_two; //内容布局
         private LinearLayout help_line_one;

        private LinearLayout linear_up;  //有用上升盒子
        private LinearLayout linear_down; //无用下降盒子
    /**
     * Looks up the views once per holder, so onBindViewHolder only sets text, visibility and
     * listeners.
     */
    public ViewHolder(View itemView){
        super(itemView);
        help_imag_youbian=(ImageView) itemView.findViewById(R.id.help_imag_youbian);
        help_tv_title1=(TextView) itemView.findViewById(R.id.help_tv_title1);
        linear_titletwo=(LinearLayout) itemView.findViewById(R.id.linear_titletwo);
        help_tv_title2=(TextView) itemView.findViewById(R.id.help_tv_title2);
        help_tv_content=(TextView) itemView.findViewById(R.id.help_tv_content);
        help_imag_title2=(ImageView) itemView.findViewById(R.id.help_imag_title2);
        help_tv_youyong=(TextView) itemView.findViewById(R.id.help_tv_youyong);
        help_tv_wuyong=(TextView) itemView.findViewById(R.id.help_tv_wuyong);
        help_line_two=(LinearLayout) itemView.findViewById(R.id.help_line_two);
        help_line_one=(LinearLayout) itemView.findViewById(R.id.help_line_one);
        linear_up=(LinearLayout) itemView.findViewById(R.id.linear_up);
        linear_down=(LinearLayout) itemView.findViewById(R.id.linear_down);

    }
}
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent for layout params but false for attachToRoot, because RecyclerView
        // attaches the item view itself; mContext comes from setHelpAdapter.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help, parent,false);
        //得到当前ViewHolder实例
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder  = (ViewHolder) holder;
        viewHolder.help_tv_title1.setText(list.get(position).getTitle());
        viewHolder.help_tv_title2.setText(list.get(position).getTitle());
        viewHolder.help_tv_content.setText(list.get(position).getContext());
        // The counts are turned into strings with ""+ because TextView.setText(int) would treat a
        // bare int as a string resource id.
        viewHolder.help_tv_youyong.setText(""+list.get(position).getYescount());
        viewHolder.help_tv_wuyong.setText(""+list.get(position).getNocount());
        // Resets the row to collapsed on every bind, since a recycled holder may still be expanded
        // from the row it showed before.
        viewHolder.help_line_one.setVisibility(View.VISIBLE);
        viewHolder.help_line_two.setVisibility(View.GONE);

        //点击后切换标题和内容是否可见

        viewHolder.help_line_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Tapping the collapsed row hides it and shows the expanded section; the state is
               // not stored, so scrolling the row away and back collapses it again.
               viewHolder.help_line_one.setVisibility(View.GONE);
                viewHolder.help_line_two.setVisibility(View.VISIBLE);
            }
        });

        viewHolder.linear_titletwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the second title row collapses the entry back to its header.
                viewHolder.help_line_one.setVisibility(View.VISIBLE);
                viewHolder.help_line_two.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Throws NullPointerException if setHelpAdapter has not been called yet, because list is
        // still null.
        return list.size();
    }

    /**
     * Only stores the references and does not notify; after replacing data on an attached adapter,
     * call notifyDataSetChanged.
     */
    public void setHelpAdapter(Context mContext,List<HelpBean.ResultBean> list) {
        this.mContext=mContext;
        this.list=list;
    }
}
