/*
 * Lists companies, each with a logo, a name and a badge marking the main company, and highlights
 * the row of the company currently selected in MainActivity. setList supplies both the data and
 * the Context and must run before the RecyclerView asks for items, since getItemCount and
 * onBindViewHolder read both fields directly. Each bind tags the badge and the whole row with the
 * position. The adapter is the click listener for both views; it turns the tag back into a
 * position and forwards it to the listener set through setRecyclerViewOnItemClickListener, with a
 * ViewName saying which view was hit.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;

import java.util.List;

public class AllCompanyAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    List<AllCompBeantwo.BodyBean.ResultBean> data;
    /**
     * Overwritten on every bind, so it refers only to the holder bound last, not to any particular
     * row.
     */
    private ViewHolder viewHolder;
    private Context mContext;

    private RecyclerViewOnItemClickListener onItemClickListener=null;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //将creatViewHolder方法中返回的viewHolder绑定到onBindViewHolder的参数上，然后就可以拿着viewholder设置数据了
        viewHolder = (ViewHolder) holder;
        //设置控件的数据  你已经有了一个完整的ruturn ；vieherder，此时就直接用你刚才创建的vieherder就好
        viewHolder.imag_choose.setTag(position);
        viewHolder.linear_all.setTag(position);
        LogUtils.e("onBindViewHolder",data.get(position).getCoLogo());
        GlideDownLoadImage.getInstance().myloadCircleImagcomp(data.get(position).getCoLogo(),viewHolder.imag_logo);
        viewHolder.tv_name.setText(data.get(position).getCoName());
        // An isMainCoid of 1 gets the first badge drawable; any other value gets the second.
        if (1==data.get(position).getIsMainCoid()){
            viewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.dangqianzhuqiye));
        }else {
            viewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sheweizhuqiye));
        }
        // The row whose coId equals the static MainActivity.coid shows the left marker and the
        // highlight text colour. All other rows hide the marker and use the default colour, so
        // both branches reset the state a recycled holder carries over.
        int ci_id = data.get(position).getCoId();
        if (MainActivity.coid == ci_id){
            viewHolder.linear_left.setVisibility(View.VISIBLE);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.qianlan));
        }else {
            viewHolder.linear_left.setVisibility(View.GONE);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.all_3));
        }
    }

    /**
     * Shared across clicks. If reading the tag fails, the exception is only logged, and pos keeps
     * the position from the previous click, which is then forwarded.
     */
    private int pos;

    @Override
    public void onClick(View v) {
        try {
            pos= (int) v.getTag();//从位置标签中得到该item所在的位置值
        }catch (Exception e){
            LogUtils.e("NullPointerException",""+e.getMessage());
            LogUtils.e("NullPointerException",pos+"--");
        }
        LogUtils.e("adsdd",pos+"--");
        // Views other than imag_choose and linear_all produce no callback. The listener starts
        // null, so it must be set before the first click on either view.
        switch (v.getId()){
            case R.id.imag_choose: //选择默认企业
                onItemClickListener.onClick(v,ViewName.choose,pos);
                break;
            case R.id.linear_all://企业列表
                onItemClickListener.onClick(v,ViewName.all,pos);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewTtwo= LayoutInflater.from(mContext).inflate(R.layout.allcomp_item,parent,false);
        return new ViewHolder(viewTtwo);
    }
    /**
     * Replaces the data reference without notifying the RecyclerView, so a list swapped after the
     * first layout also needs a notify call to show.
     */
    public void setList(List<AllCompBeantwo.BodyBean.ResultBean> list, Context mContext) {
        this.data = list;
        this.mContext = mContext;
    }

    /**
     * 定义RecyclerView的内部类ViewHolder，这个类相当于getview返回所定义的viewholder，
     * listview中这里直接使用viewholder写单独的一个类就好了，而在recyclerview中它要求使用它本身自带的内部
     * 类ViewHolder，所以你要在定义一个内部类ViewHolder，继承Recyclerview的ViewHolder，
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imag_logo,imag_choose;
        TextView tv_name;
        LinearLayout linear_left;
        RelativeLayout linear_all;
        public ViewHolder(@NonNull View itemView) {//这是ViewHolder的构造方法，用来初始化视图的
            super(itemView);
            imag_logo=(ImageView) itemView.findViewById(R.id.imag_logo);
            imag_choose=(ImageView) itemView.findViewById(R.id.imag_choose);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            linear_left=(LinearLayout) itemView.findViewById(R.id.linear_left);
            linear_all=(RelativeLayout) itemView.findViewById(R.id.linear_all);
            // Every holder registers the adapter itself, so a single onClick serves all rows and
            // tells them apart only by tag and view id.
            linear_all.setOnClickListener(AllCompanyAdapter.this);
            imag_choose.setOnClickListener(AllCompanyAdapter.this);
        }
    }

    public void setRecyclerViewOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * all means the whole row was tapped; choose means the main-company badge was tapped.
     */
    public enum  ViewName {
        all,choose,
    }

    public interface RecyclerViewOnItemClickListener {
        void onClick(View v, ViewName vn, int position);
    }
}
