package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.live.modle.PathBean;

import java.util.List;

/**
 * 路径导航的适配器
 */
public class PathAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PathBean> list;
    private OnItemClickListener mOnItemClickListener;


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Myviewholder myviewholder = (Myviewholder) holder;
        myviewholder.crumb_name.setText(list.get(position).getName());
        if (position == 0) {
            myviewholder.crumb_icon.setVisibility(View.GONE);
        } else {
            myviewholder.crumb_icon.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

        }

        if (list.size() == 1) {
            if (position == 0) {
                myviewholder.crumb_name.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            myviewholder.crumb_name.setTextColor(Color.parseColor("#5CC04F"));
            if (position == list.size() - 1) {
                myviewholder.crumb_name.setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.crumb_item_layout, null);
        return new Myviewholder(itemview);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setlist(Context context, List<PathBean> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class Myviewholder extends RecyclerView.ViewHolder {
        TextView crumb_name;
        TextView crumb_icon;

        public Myviewholder(View view) {
            super(view);
            crumb_name = view.findViewById(R.id.crumb_name);
            crumb_icon = view.findViewById(R.id.crumb_icon);

        }
    }
}
