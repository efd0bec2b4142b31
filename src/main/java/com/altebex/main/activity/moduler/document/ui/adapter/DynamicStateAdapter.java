package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.TimeUtil;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.moduler.document.data.DynamicStateBean;
import com.altebex.main.activity.moduler.msgList.CircleImageView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class DynamicStateAdapter extends HelperRecyclerViewAdapter<DynamicStateBean.ResultBean> {
    private String headtxt;
    private String foottxt;

    public DynamicStateAdapter(List<DynamicStateBean.ResultBean> list, Context mContext) {
        super(list, mContext, R.layout.item_dynamicstate_list);
        this.mContext = mContext;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, DynamicStateBean.ResultBean entity) {
        TextView te_nametype = (TextView) helper.getView(R.id.tv_nametype);//	动态类型
        TextView tv_filename = (TextView) helper.getView(R.id.tv_filename);//文件名
        ImageView img_fileurl = (ImageView) helper.getView(R.id.img_fileurl);//文件图标
        CircleImageView img_headurl = (CircleImageView) helper.getView(R.id.img_headurl);//头像
        TextView te_tiem = (TextView) helper.getView(R.id.te_tiem);//时间
        TextView tv_filesize = (TextView) helper.getView(R.id.tv_filesize);//文件大小
        //头像
        GlideDownLoadImage.getInstance().loadImageHeader(mContext, entity.getCreatedHeadPic(), img_headurl);
        //时间
        te_tiem.setText(TimeUtil.getChatTimeStr2(entity.getFhCreatedon()));
        //动态名称
        String lenghtstr = "";
        if (mList.get(position).getFhType() == 1) {
            lenghtstr = "添加";
        } else if (mList.get(position).getFhType() == 2) {
            lenghtstr = "删除";
        } else if (mList.get(position).getFhType() == 3) {
            lenghtstr = "修改";
        } else if (mList.get(position).getFhType() == 4) {
            lenghtstr = "移动";
        }

        if (mList.get(position).getFiFiletype() == 5) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) img_fileurl.getLayoutParams();
            linearParams.width = dip2px(mContext, 30f);
            linearParams.height = dip2px(mContext, 30f);
            img_fileurl.setLayoutParams(linearParams);
        } else {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) img_fileurl.getLayoutParams();
            linearParams.width = dip2px(mContext, 18f);
            linearParams.height = dip2px(mContext, 24f);
            img_fileurl.setLayoutParams(linearParams);
        }
        //文件类型
        switch (mList.get(position).getFiFiletype()) {

            case 1:
                img_fileurl.setImageResource(R.mipmap.w_pdf_a);
                break;
            case 2:
                img_fileurl.setImageResource(R.mipmap.w_docx_a);
                break;
            case 3:
                img_fileurl.setImageResource(R.mipmap.w_xlxs_a);
                break;
            case 4:
                img_fileurl.setImageResource(R.mipmap.w_pptx_a);
                break;
            case 5:
                GlideDownLoadImage.getInstance().loadImageCourse(mContext,mList.get(position).getFiUrl(),img_fileurl);
                break;
            case 6:
                img_fileurl.setImageResource(R.mipmap.w_mpf_a);
                break;
            case 7:
                img_fileurl.setImageResource(R.mipmap.w_mp_a);
                break;
            case 8:
                img_fileurl.setImageResource(R.mipmap.w_txt_a);
                break;
        }
        //文档名称
        if (mList.get(position).getFileName().length() > 16) {
            tv_filename.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));//中间显示省略号
            tv_filename.setText(mList.get(position).getFileName() + "");

        } else {
            tv_filename.setText(mList.get(position).getFileName() + "");
        }
        te_nametype.setText(mList.get(position).getCreatedName() + lenghtstr + "了一个文件");
        String FormetFileSize = Utilsize.FormetFileSize(mList.get(position).getFiSize() * 1024);
        tv_filesize.setText(FormetFileSize);
    }

    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }


}
