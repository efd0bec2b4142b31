/*
 * Lists people with an avatar, a name and a selected or unselected mark, and reports taps on a row
 * so the caller can toggle the choice. onBindViewHolder reads each bean's isIschoose flag to pick
 * the mark and tags the row background with its position. The adapter's onClick reads that tag
 * back and forwards the position to the OnItemClickListener. The adapter never flips the flag
 * itself, so after a tap the caller must update the bean and refresh the row for the mark to
 * change.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.mine.modle.PerBean;

import java.util.List;

public class ChoosePersonAdpter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<PerBean.BodyBean.ResultBean> deptList;
    private Context mContext;
    /**
     * The last position read from a tag. It is kept across clicks, so a failed read leaves the
     * previous value in use.
     */
    private int pos;
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(ChoosePersonAdpter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public ChoosePersonAdpter(List<PerBean.BodyBean.ResultBean> deptList, Context context) {
        this.deptList = deptList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return deptList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder MyViewHolder = (MyViewHolder) viewHolder;
        MyViewHolder.tv_name.setText( deptList.get(position).getME_Name());
        // Passes the bean's head picture string to setImageURI as the image location for the
        // Fresco view.
        MyViewHolder.imag_pic.setImageURI(deptList.get(position).getUserHeadPic());
        // Both branches set a drawable, so a recycled holder never keeps the mark from its
        // previous row.
        if (deptList.get(position).isIschoose()){
            MyViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xuanzhong));
        }else {
            MyViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xuanze));
        }
        MyViewHolder.relat_bj.setTag(position);
    }

    @Override
    public void onClick(View v) {
        try {
            pos= (int) v.getTag();//从位置标签中得到该item所在的位置值
        }catch (Exception e){
            LogUtils.e("NullPointerException",""+e.getMessage());
            LogUtils.e("NullPointerException",pos+"--");
        }
        switch (v.getId()){
            case R.id.relat_bj:
                // mOnItemClickListener starts null, so setOnItemClickListener must be called
                // before any row is tapped.
                mOnItemClickListener.onItemClick(v,ViewName.choose,pos);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(mContext).inflate(R.layout.person_item,parent,false);
        return new MyViewHolder(mview);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imag_choose;
        TextView tv_name;
        SimpleDraweeView imag_pic;
        RelativeLayout relat_bj;
        public MyViewHolder(View itemView) {
            super(itemView);
            imag_pic=(SimpleDraweeView) itemView.findViewById(R.id.imag_pic);
            imag_choose=(ImageView) itemView.findViewById(R.id.imag_choose);
            relat_bj = (RelativeLayout) itemView.findViewById(R.id.relat_bj);
            // The method reference routes the tap into the adapter's shared onClick, which
            // identifies the row only by the tag set in onBindViewHolder.
            relat_bj.setOnClickListener(ChoosePersonAdpter.this::onClick);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view , ViewName vn, int position);
    }

    public enum ViewName {
        choose
    }
}
