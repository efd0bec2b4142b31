/*
 * Fills each timeline row from one history record through the base class's HelperBindData hook,
 * which fetches the row's views from the helper holder. For each record, dateIdent decides whether
 * imag_frist shows and the position decides whether the connector below is drawn. createdon
 * becomes the time text, and taskType picks the left/right icon pair. The list reference kept next
 * to the base class's data is used only to recognise the last row.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.moduler.mine.modle.LiShiBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

/**
 * Timeline history adapter on HelperRecyclerViewAdapter with row layout lishi_item. Each row shows the time, the task
 * name and a left/right icon pair chosen by task type.
 */
public class LishiAdapter extends HelperRecyclerViewAdapter<LiShiBean.BodyBean.ResultBean> {
    private Context mContext;
    /**
     * Same reference as the dataSource passed to super; it is read only for its size.
     */
    List<LiShiBean.BodyBean.ResultBean> list;
    public LishiAdapter(List<LiShiBean.BodyBean.ResultBean> dataSource, Context mContext) {
        super(dataSource, mContext, R.layout.lishi_item);
        this.mContext = mContext;
        this.list=dataSource;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, LiShiBean.BodyBean.ResultBean item) {
        ImageView imagleft = (ImageView) helper.getView(R.id.imag_type_left);
        ImageView imager = (ImageView) helper.getView(R.id.imag_type_right);
        TextView text_time = (TextView) helper.getView(R.id.tv_time);
        TextView text_content = (TextView) helper.getView(R.id.tv_content);
        ImageView imag_frist = (ImageView) helper.getView(R.id.imag_frist);
        LinearLayout linear_daoshi_down = (LinearLayout) helper.getView(R.id.linear_daoshi_down);

        //左线和下线

        int dateIdent = item.getDateIdent();
        // dateIdent 1 hides imag_frist and 2 shows it; any other value leaves whatever visibility
        // the recycled view already had.
        if(1==dateIdent){
            imag_frist.setVisibility(View.GONE);
        }
        if(2==dateIdent){
            imag_frist.setVisibility(View.VISIBLE);
        }
        //最后一条隐藏下面的连线

        LogUtils.e("list.size()==",""+list.size());
        // With 3 records, position 2 is the last one, so its lower connector is hidden; the else
        // branch restores the connector on views recycled from a last row.
        if(position==list.size()-1){
            linear_daoshi_down.setVisibility(View.GONE);
        } else {
            linear_daoshi_down.setVisibility(View.VISIBLE);
        }


        //时间
        String date = CommonUtils.getDateToString(item.getCreatedon(), "yyyy年MM月dd日 HH:mm:ss");
        text_time.setText(date);
        //内容
        text_content.setText(item.getTaskName());
        int taskType = item.getTaskType();
        // Codes 1 to 7 each set both icons; 1 to 3 share one left icon, and so do 4 and 5. Any
        // other code keeps the icons of the recycled view.
        switch (taskType) {

            case 1:                                     //视频课程

                imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.gongzuo_zhishi_kecheng));
                imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.renwuxiangqing_kecheng));
                break;
            case 2:                                 //2工作文档
                imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.gongzuo_zhishi_kecheng));
                imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lishi_gonzuowendang));

                break;
            case 3:                                        //3知识文档
                    imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.gongzuo_zhishi_kecheng));
                  imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lishi_zhishiwendang));


                break;
            case 4:                                  //4作业
                imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.kaoshi_yuyinqianming));
                imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.renwuxiangqing_kecheng));
                // Caps the right icon at imag_frist's current height, which is 0 until that view
                // has been laid out.
                imager.setMaxHeight(imag_frist.getHeight());//自适应
                break;
            case 5:                                  //5语音签名
                imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.kaoshi_yuyinqianming));
                imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lishi_yuyinqianming));

                break;
            case 6:                                  //6线下培训
                imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xianxiapeixun_zuoye));
                imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lishi_xianxiapeixun));

                break;
            case 7:                                  //7直播
            imagleft.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zhibo_huodong));
            imager.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.lishi_zhibo));
            break;
        }







    }

    /**
     * Uses the position as the item id, so an item's id changes when items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }
}
