/*
 * Shows a list of people found by a search, each row with name, avatar and a selection icon chosen
 * from the item's ischoose flag. When isSelectSelf is false, the row whose ME_ID equals
 * MainActivity.memberId gets the not-selectable icon instead. Every row's container sends taps to
 * this adapter's single onClick. That handler reads the row position stored in the view's tag and
 * passes it to the registered OnItemClickListener with ViewName.choose, so a listener must be set
 * before the first tap.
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

/**
 * 根据条件搜索人员
 */
public class SelectSearchChoosePersonAdpter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<PerBean.BodyBean.ResultBean> deptList;
    /**
     * Last position read from a tapped row's tag; if reading the tag fails, the earlier value
     * stays and is passed on.
     */
    private int pos;
    private OnItemClickListener mOnItemClickListener;
    boolean isSelectSelf;
    String memberIdStr;

    public SelectSearchChoosePersonAdpter(List<PerBean.BodyBean.ResultBean> deptList, Context mContext, boolean isSelectSelf, String memberIdStr) {
        this.deptList = deptList;
        this.mContext = mContext;
        this.isSelectSelf = isSelectSelf;
        this.memberIdStr = memberIdStr;
    }

    @Override
    public int getItemCount() {
        // The caller's list is held by reference, so it must not be null and the row count follows
        // its current size.
        return deptList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_name.setText(deptList.get(position).getME_Name());
        myViewHolder.imag_pic.setImageURI(deptList.get(position).getUserHeadPic());
        // The icon only mirrors the flag; to change a selection, update ischoose on the item and
        // rebind the row.
        if (deptList.get(position).isIschoose()) {
            myViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huancun_yixuan));
        } else {
            myViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huancun_kexuan));
        }
        //不可选自己时，自己显示为不可选
        if (!isSelectSelf) {
            // Runs after the chosen/choosable icon is set, so the user's own row shows
            // not-selectable even when its ischoose flag is true.
            if (MainActivity.memberId == deptList.get(position).getME_ID()) {
                myViewHolder.imag_choose.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huancun_bukexuan));
            }
        }

        // Stores the bound position so onClick can find which item was tapped; rebinding a
        // recycled view overwrites it.
        myViewHolder.relat_bj.setTag(position);
    }

    @Override
    public void onClick(View v) {
        try {
            // A missing tag makes the unboxing cast throw, which is caught here and logged.
            pos = (int) v.getTag();
        } catch (Exception e) {
            LogUtils.e("NullPointerException", e.getMessage() + "");
            LogUtils.e("NullPointerException", pos + "--");
        }
        if (v.getId() == R.id.relat_bj) {
            // Throws if setOnItemClickListener was never called.
            mOnItemClickListener.onItemClick(v, ViewName.choose, pos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_person, parent, false);
        return new MyViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * choose is the only value and tells the listener that the row itself was tapped.
     */
    public enum ViewName {
        choose,
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imag_pic;
        ImageView imag_choose;
        TextView tv_name;
        RelativeLayout relat_bj;

        public MyViewHolder(View itemView) {
            super(itemView);
            imag_pic = itemView.findViewById(R.id.imag_pic);
            imag_choose = itemView.findViewById(R.id.imag_choose);
            relat_bj = itemView.findViewById(R.id.relat_bj);
            // Rows share the adapter's handler instead of holding their own listener.
            relat_bj.setOnClickListener(SelectSearchChoosePersonAdpter.this::onClick);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
