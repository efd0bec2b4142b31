/*
 * Shows a RecyclerView list of members, each row with a head picture, a name and a choice icon,
 * and reports row taps to one listener. onBindViewHolder picks the icon from each entry's chosen
 * flag and stores the row position as a tag on the row layout. The adapter itself is the click
 * handler for every row: it reads that tag back and passes it on with ViewName.choose. The list is
 * held by reference, so callers change it in place and must notify the adapter for rows to redraw.
 */
package com.altebex.main.activity.moduler.commitment.selectperson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.modle.PerBean;

import java.util.List;

public class SelectChoosePersonAdpter extends RecyclerView.Adapter implements View.OnClickListener  {
    private List<PerBean.BodyBean.ResultBean> deptList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
/**
 * Position of the last tapped row, written by onClick just before the listener is called.
 */
private int pos;
    private String[] str;
boolean isSelectSelf = true;
    String memberIdStr;
    public interface OnItemClickListener   {
        public void onItemClick(View view, ViewName name,int pos);
    }

    public  enum ViewName {
        choose
    }


    /**
     * isSelectSelf and memberIdStr are stored as given, and only isSelectSelf is read during
     * binding.
     */
    public  SelectChoosePersonAdpter(List<PerBean.BodyBean.ResultBean> deptList, Context mContext,boolean isSelectSelf,String memberIdStr) {
        this.deptList = deptList;
        this.mContext = mContext;
        this.isSelectSelf = isSelectSelf;
        this.memberIdStr=memberIdStr;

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
        // Both branches set the icon because rows are recycled: a holder that last showed a chosen
        // entry must be reset when it shows an unchosen one.
        if(deptList.get(i).isIschoose())
        {
            holder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huancun_yixuan));
        }else
        {
            holder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huancun_kexuan));
        }
        // the current member is shown as not selectable when selecting oneself is not allowed
        if(!isSelectSelf && MainActivity.memberId == deptList.get(i).getME_ID())
        {
            holder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huancun_bukexuan));
        }


        // The position tag is how onClick learns which row was tapped. It is rewritten on every
        // bind, so a recycled holder reports its current position.
        holder.relat_bj.setTag(i);

    }

    /**
     * Shared by every row's background layout. The view ID selects the case, and only relat_bj is
     * handled, mapped to ViewName.choose. The listener is invoked directly, so
     * setOnItemClickListener has to run before rows can be tapped.
     */
    @Override
    public void onClick(View view) {
        try {
            // Reads back the int tag set in onBindViewHolder. A failed read is logged.
            pos = (int) view.getTag();
        } catch (Exception e) {
            LogUtils.e("NullPointerException", "" + e.getMessage());
            LogUtils.e("NullPointerException",pos+"--");
        }
        switch (view.getId()) {
            case R.id.relat_bj:
                mOnItemClickListener.onItemClick(view,ViewName.choose,pos);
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
        ImageView imag_choose;
        RelativeLayout relat_bj;
        TextView tv_name;

        public MyViewHolder(View view) {
            super(view);

            imag_pic = (SimpleDraweeView) view.findViewById(R.id.imag_pic);
            imag_choose = (ImageView) view.findViewById(R.id.imag_choose);
            relat_bj = (RelativeLayout) view.findViewById(R.id.relat_bj);
            // Registers the adapter's onClick once per holder when it is created, so rebinding
            // only has to update the tag.
            relat_bj.setOnClickListener(SelectChoosePersonAdpter.this::onClick);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

        }
    }
}
