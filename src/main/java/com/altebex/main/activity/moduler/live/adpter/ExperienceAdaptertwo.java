/*
 * Creates rows from item_experience_two for a list of remark beans and sends taps on three icons
 * to one callback. Each holder registers the adapter itself as the click handler for the three
 * icons. Binding stores the row position in each icon's tag, and onClick reads that tag back, maps
 * the view id to a ViewName value and passes both to the listener. That listener must be set
 * through setRecyclerViewOnItemClickListener before any icon is tapped, because onClick calls it
 * without a null check.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.task.FeelListBean;

import java.util.List;

public class ExperienceAdaptertwo extends RecyclerView.Adapter implements View.OnClickListener {
    private int maxLines;
    private Context mContent;
    private int pos;

    List<FeelListBean.ResultBean.RemarkListBean> data;

    public ExperienceAdaptertwo(List<FeelListBean.ResultBean.RemarkListBean> data, Context mContent) {
        this.mContent = mContent;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FeelListBean.ResultBean.RemarkListBean item = data.get(position);

        // The public field is replaced on every bind, so it holds only the holder bound most
        // recently.
        viewHolder = (MyViewHolder) holder;

        // Tags hold the position at bind time. The three icons carry them so the single shared
        // onClick can tell which row was tapped.
        viewHolder.imag_zhiding.setTag(position);//为了点击事件
        viewHolder.iamg_jinxuan.setTag(position);
        viewHolder.imag_show.setTag(position);

    }



    public MyViewHolder viewHolder;

    @Override
    public void onClick(View v) {


        try {
            // If the tag is missing or is not an Integer, the exception is caught and pos keeps
            // the value from the previous click, which is 0 before any click.
            pos = (int) v.getTag();
        } catch (Exception e) {
            String s = "" + e.getMessage();

        }
        // Taps on views with any other id do nothing.
        switch (v.getId()) {
            case R.id.imag_zhiding:

                onItemClickListener.onClick(v, ViewName.zhiding, pos);

                break;

            case R.id.iamg_jinxuan:

                onItemClickListener.onClick(v, ViewName.jingxuan, pos);


                break;

            case R.id.imag_show:

                onItemClickListener.onClick(v, ViewName.show, pos);

                break;
        }
    }



    //自定义点击事件接口
    public interface ViewOnItemClickListener {
        void onClick(View v, ViewName viewName, int position); //其中 position 为点击位置
    }



    //自定义点击事件
    private ViewOnItemClickListener onItemClickListener = null;

    public void setRecyclerViewOnItemClickListener(ViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }



    /**
     * Tells the listener which of the three icons was tapped.
     */
    public enum ViewName {
        zhiding, jingxuan, show;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_experience_two, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Registers click handling once for each created view; binding only refreshes the tags.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imag_pic;
        ImageView imag_zhiding;
        ImageView iamg_jinxuan;
        ImageView imag_show;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
        LinearLayout linear_chakanall;
        TextView tv_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            imag_pic = itemView.findViewById(R.id.imag_pic);
            imag_zhiding = itemView.findViewById(R.id.imag_zhiding);
            iamg_jinxuan = itemView.findViewById(R.id.iamg_jinxuan);
            imag_show = itemView.findViewById(R.id.imag_show);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            linear_chakanall = itemView.findViewById(R.id.linear_chakanall);
            tv_check = itemView.findViewById(R.id.tv_check);

            imag_zhiding.setOnClickListener(ExperienceAdaptertwo.this);
            iamg_jinxuan.setOnClickListener(ExperienceAdaptertwo.this);
            imag_show.setOnClickListener(ExperienceAdaptertwo.this);
        }
    }

}
