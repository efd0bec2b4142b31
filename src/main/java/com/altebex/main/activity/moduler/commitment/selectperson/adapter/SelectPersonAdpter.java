/*
 * Shows members in a RecyclerView with a head picture and a name, and reports taps on either the
 * row layout or the picture to one listener. Binding writes the row position as a tag on both
 * views. The adapter's own onClick reads the tag back and uses the tapped view's ID to send
 * ViewName.BJ for the row or ViewName.PIC for the picture. Both click handlers are set once, when
 * a holder is created.
 */
package com.altebex.main.activity.moduler.commitment.selectperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.mine.modle.PerBean;

import java.util.List;

public class SelectPersonAdpter extends RecyclerView.Adapter implements View.OnClickListener  {
    private List<PerBean.BodyBean.ResultBean> deptList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
/**
 * Index from the most recent tap, shared across all rows and overwritten by each onClick.
 */
private int pos;
    public interface OnItemClickListener   {
        public void onItemClick(View view, ViewName name,int pos);
    }

    public  enum ViewName {
        BJ,PIC
    }

    public SelectPersonAdpter(List<PerBean.BodyBean.ResultBean> deptList, Context mContext) {
        this.deptList = deptList;
        this.mContext = mContext;

    }
    @Override
    public int getItemCount() {
        return deptList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        MyViewHolder holder = (MyViewHolder)viewHolder;
        holder.tv_name.setText(deptList.get(i).getME_Name());
        holder.imag_pic.setImageURI(deptList.get(i).getUserHeadPic());

        // Both tags are rewritten on each bind because holders are reused across positions, and
        // onClick relies on the tag alone for the index.
        holder.relat_bj.setTag(i);
        holder.imag_pic.setTag(i);

    }

    /**
     * The listener is called directly for both IDs, so setOnItemClickListener must run before any
     * tap. For example, tapping the picture in row 4 calls onItemClick(view, PIC, 4).
     */
    @Override
    public void onClick(View view) {
        try {
            pos = (int) view.getTag();
        } catch (Exception e) {
            LogUtils.e("NullPointerException", "" + e.getMessage());
            LogUtils.e("NullPointerException",pos+"--");
        }
        switch (view.getId()) {
            case R.id.relat_bj:
                mOnItemClickListener.onItemClick(view,ViewName.BJ,pos);
                break;
            case R.id.imag_pic:
                mOnItemClickListener.onItemClick(view,ViewName.PIC,pos);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_person, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imag_pic;
        RelativeLayout relat_bj;
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);

            imag_pic = (SimpleDraweeView) view.findViewById(R.id.imag_pic);
            // The picture and the row layout get the same handler; onClick tells them apart by
            // view ID, not by the holder.
            imag_pic.setOnClickListener(SelectPersonAdpter.this::onClick);
            relat_bj = (RelativeLayout) view.findViewById(R.id.relat_bj);
            relat_bj.setOnClickListener(SelectPersonAdpter.this::onClick);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

        }
    }
}
