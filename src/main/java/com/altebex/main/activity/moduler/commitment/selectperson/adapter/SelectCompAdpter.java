/*
 * Lists departments in a RecyclerView, showing each department's name and number, and forwards a
 * tapped row's position to a listener. The click handler is attached during binding only when a
 * listener is already set. So setOnItemClickListener should be called before the list is shown.
 * Rows bound before that get a handler only when they are rebound.
 */
package com.altebex.main.activity.moduler.commitment.selectperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.modle.CompBean;

import java.util.List;

public class SelectCompAdpter extends RecyclerView.Adapter {
    private List<CompBean.BodyBean.ResultBean.DeptListBean> deptList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener   {
        public void onItemClick(View view, int position);
    }

    public SelectCompAdpter(List<CompBean.BodyBean.ResultBean.DeptListBean> deptList, Context mContext) {
        this.deptList = deptList;
        this.mContext = mContext;
    }
    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so the caller's list must not be null and
        // changes to it show only after the adapter is notified.
        return deptList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        MyViewHolder myHolder = (MyViewHolder)holder;
        myHolder.tv_bm_name.setText(deptList.get(position).getName());
        // Appending an empty string turns the number into a String before it reaches setText.
        myHolder.tv_bm_size.setText(deptList.get(position).getNumber()+"");
        // Each bind installs a new handler that reads the holder's layout position at tap time
        // rather than the bound position, so a row that has moved reports where it is now.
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

        View view = LayoutInflater.from(mContext).inflate(R.layout.comp_item, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_bm;
        TextView tv_bm_name;
        TextView tv_bm_size;

        public MyViewHolder(View view) {
            super(view);

            linear_bm = (LinearLayout) view.findViewById(R.id.linear_bm);
            tv_bm_name = (TextView) view.findViewById(R.id.tv_bm_name);
            tv_bm_size = (TextView) view.findViewById(R.id.tv_bm_size);

        }
    }
}
