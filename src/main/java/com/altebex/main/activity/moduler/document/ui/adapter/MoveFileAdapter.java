package com.altebex.main.activity.moduler.document.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.document.ui.model.FolderDocumentOneBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoveFileAdapter extends HelperRecyclerViewAdapter<FolderDocumentOneBean.ResultBean.FileListBean> {
    Context mContext;

    public MoveFileAdapter(List<FolderDocumentOneBean.ResultBean.FileListBean> list, Context mContext) {
        super(list, mContext, R.layout.item_move_list);
        this.mContext = mContext;
    }

    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, FolderDocumentOneBean.ResultBean.FileListBean item) {
        RelativeLayout relative_progress = (RelativeLayout) helper.getView(R.id.relative_progress);//文档文件夹区别
        RelativeLayout relative_main = (RelativeLayout) helper.getView(R.id.relative_main);//文档文件夹区别
        TextView tv_postname = (TextView) helper.getView(R.id.tv_postname);//发布人名称
        TextView tv_uptime = (TextView) helper.getView(R.id.tv_uptime);//发布时间
        TextView tv_filename = (TextView) helper.getView(R.id.tv_filename);//文件名
        ImageView imgurl = (ImageView) helper.getView(R.id.imgurl);//文件图标

        if (mList.size() > 0) {
            FolderDocumentOneBean.ResultBean.FileListBean bean1 = mList.get(position);
            tv_filename.setText(bean1.getFiName());
            tv_postname.setText(bean1.getCreatedName());
            String time = stampToDate(bean1.getFiCreatedon()); //单位是ms
            tv_uptime.setText(time);
            switch (bean1.getFiFiletype()) {
                case 1:
                    imgurl.setImageResource(R.mipmap.txt_pdf);
                    break;
                case 2:
                    imgurl.setImageResource(R.mipmap.docx);
                    break;
                case 3:
                    imgurl.setImageResource(R.mipmap.xlxs);
                    break;
                case 4:
                    imgurl.setImageResource(R.mipmap.ppt);
                    break;
                case 5:
                    imgurl.setImageResource((R.mipmap.jpg_gif_png));
                    break;
                case 6:
                    imgurl.setImageResource(R.mipmap.mp3);
                    break;
                case 7:
                    imgurl.setImageResource(R.mipmap.mp3);
                    break;
                case 8:
                    imgurl.setImageResource(R.mipmap.txt_pdf);
                    break;
            }
        }
    }


}
