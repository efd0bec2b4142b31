/*
 * Shows slides as rows with a thumbnail and the label "第N張" style text "第N张", where N is the
 * position plus one. It supports drag reordering and a selection mode. onMove swaps two entries in
 * the adapter's own list and notifies the move, so getSortedDataList returns the list in its new
 * order. setShow switches rows between a check image and a delete button. It only sets a field, so
 * rows already bound change only when they are bound again. Deleting asks for confirmation in a
 * BaseDialog and then hands the slide to the hosting activity.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.videolive.bean.PicBean;
import com.altebex.main.activity.moduler.videolive.view.UpImagePptActivity;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.Collections;
import java.util.List;

public class PptListAdapter  extends HelperRecyclerViewAdapter<PicBean.ResultBean> {
    Context mContext;
    private String headtxt, foottxt;
    private boolean isstate;
    private boolean isShow;
    public PptListAdapter(List<PicBean.ResultBean> data, Context context ) {
        super(data, context, R.layout.item_pptlist);
        mContext=context;
    }


    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller alter the rows
     * shown.
     */
    public List<PicBean.ResultBean> getSortedDataList(){
        return mList;
    }

    /**
     * A swap matches a drag only for neighbouring positions. Moving row 0 to 2 in one call on [A,
     * B, C] gives [C, B, A], while steps 0→1 and then 1→2 give [B, C, A]. Positions out of range
     * throw IndexOutOfBoundsException.
     */
    public void onMove(int fromPosition, int toPosition){
        Collections.swap(mList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setShow(boolean isshow){
        this.isShow=isshow;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, PicBean.ResultBean item) {
        TextView textView=(TextView)helper.getView(R.id.name);
        TextView actext=(TextView)helper.getView(R.id.remove);
        ImageView iconImageView=(ImageView) helper.getView(R.id.icon);
        ImageView imgcheck=(ImageView) helper.getView(R.id.img_check);
        // In selection mode the delete text is hidden, so deleting is offered only while isShow is
        // false.
        if(isShow){
            imgcheck.setVisibility(View.VISIBLE);
            actext.setVisibility(View.GONE);
        }else {
            imgcheck.setVisibility(View.GONE);
            actext.setVisibility(View.VISIBLE);
        }
        // Only reads the item's check flag; this adapter never changes it.
        if(item.isCheck()){
            imgcheck.setBackgroundResource(R.mipmap.huancun_yixuan);
        }else {
            imgcheck.setBackgroundResource(R.mipmap.huancun_kexuan);
        }
        // The label is computed from the bind position, so position 0 reads "第1张". After a move, a
        // row shows its new number only once it is bound again.
        textView.setText("第"+(position+1)+"张");
        Glide
                .with(mContext)
                .load(item.getAuPicurl())
                .into(iconImageView);

        // A new listener is set on each bind, so it captures the item of the current bind; its
        // position is looked up when the delete is confirmed.
        actext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialog setdialog = new BaseDialog(mContext);
                setdialog.setTextTv("确定删除幻灯片吗？");
                setdialog.setLeft(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setdialog.dissmiss();
                    }
                }, "取消", "#333333");
                // On confirm, mContext must be an UpImagePptActivity. It receives the slide id as
                // a string and the item's current position in the list, and then the dialog closes.
                setdialog.setRight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((UpImagePptActivity) mContext).delPic(item.getAuId()+"",mList.indexOf(item));
                        setdialog.dissmiss();
                    }
                }, "删除", "#E92525");
                setdialog.show();
            }
        });

    }
}
