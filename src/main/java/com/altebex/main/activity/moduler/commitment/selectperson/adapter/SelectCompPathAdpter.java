/*
 * Draws a breadcrumb trail in a RecyclerView, one item per CompPathBean name, with a separator
 * icon after every crumb except the last. A listener set before binding receives the tapped
 * crumb's current layout position.
 */
package com.altebex.main.activity.moduler.commitment.selectperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.CompPathBean;

import java.util.List;

public class SelectCompPathAdpter extends RecyclerView.Adapter {
    List<CompPathBean> deptList;
    Context mContext;
    private OnItemClickListener mOnItemClickListener;



    public interface OnItemClickListener   {
        public void onItemClick(View view, int position);
    }


    public SelectCompPathAdpter(List<CompPathBean> deptList, Context mContext) {
        this.deptList = deptList;
        this.mContext = mContext;

    }
    @Override
    public int getItemCount() {
        // The trail shows exactly as many crumbs as the list holds; an empty list shows nothing.
        return deptList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myHolder = (MyViewHolder)holder;
        myHolder.crumb_name.setText(deptList.get(position).getName());
        // the last crumb has no separator icon and uses the plain text color
        if(deptList.size()==position+1)
        {
            myHolder.crumb_icon.setVisibility(View.GONE);
            myHolder.crumb_name.setTextColor(mContext.getResources().getColor(R.color.all_3));
        }else
        {
            myHolder.crumb_name.setTextColor(mContext.getResources().getColor(R.color.qianlan));
            myHolder.crumb_icon.setVisibility(View.VISIBLE);
        }
        // The handler is attached only when a listener exists at bind time. It calls
        // getLayoutPosition on tap so the reported index matches the item's current place.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.comp_path_item, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView crumb_name;
        TextView crumb_icon;

        public MyViewHolder(View view) {
            super(view);

            crumb_name = (TextView) view.findViewById(R.id.crumb_name);
            crumb_icon = (TextView) view.findViewById(R.id.crumb_icon);

        }
    }
}
