/*
 * Draws each TaskItemsBean as a row of item_taskdetails_list, with the item name, a round progress
 * bar set from TS_Result, and an icon chosen by TI_Type. The base adapter calls HelperBindData for
 * each position with that row's holder and item. A null item leaves the row's views as they were.
 */
package com.altebex.main.activity.moduler.task;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.RoundProgressBar;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class TaskDetailsListAdapter extends HelperRecyclerViewAdapter<TaskBean.ResultBean.TaskItemsBean> {

    public TaskDetailsListAdapter(List<TaskBean.ResultBean.TaskItemsBean> mDatas, Context context) {
        super(mDatas, context, R.layout.item_taskdetails_list);
        // HelperBindData looks up all its colours through this context.
        mContext = context;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, TaskBean.ResultBean.TaskItemsBean item) {
        TextView textName = helper.getView(R.id.te_workname);
        RoundProgressBar roundProgressBar =  helper.getView(R.id.roundProgressBar2);
        ImageView imageView = helper.getView(R.id.img_type);
        if (item!=null){
            textName.setText(item.getTI_Name());
            roundProgressBar.setProgress(item.getTS_Result());
            // Colours follow the value read back from the bar. At 100 both the text and the ring
            // use the dominant hue, and at 0 both are grey. Any other value, for example 45, draws
            // a light-blue ring with grey text.
            if (roundProgressBar.getProgress()==100){
                roundProgressBar.setTextColor(mContext.getResources().getColor(R.color.dominant_hue));
                roundProgressBar.setCricleProgressColor(mContext.getResources().getColor(R.color.dominant_hue));
            } else if(roundProgressBar.getProgress() == 0){
                roundProgressBar.setTextColor(mContext.getResources().getColor(R.color.txt_9));
                roundProgressBar.setCricleProgressColor(mContext.getResources().getColor(R.color.txt_9));
            } else {
                roundProgressBar.setCricleProgressColor(mContext.getResources().getColor(R.color.qianlan));
                roundProgressBar.setTextColor(mContext.getResources().getColor(R.color.txt_9));
            }


            // Types other than 1, 2, 7 and 8 set no icon, so a reused row keeps the image from the
            // item it showed before.
            switch (item.getTI_Type()){
                case 1:
                    imageView.setImageResource(R.mipmap.m_kecheng);
                    break;
                case 2:
                    // document item: the type code selects the file icon
                    switch (item.getItemType()){
                        case "1":
                            imageView.setImageResource(R.mipmap.m_pdf);
                            break;
                        case "2":
                            imageView.setImageResource(R.mipmap.m_word);
                            break;
                        case "3":
                            imageView.setImageResource(R.mipmap.m_xlxs);
                            break;
                        case "4":
                            imageView.setImageResource(R.mipmap.m_ppt);
                            break;
                        case "5":
                            imageView.setImageResource(R.mipmap.m_jpg);
                            break;
                        case "6":
                            imageView.setImageResource(R.mipmap.m_shipin);
                            break;
                        case "7":
                            imageView.setImageResource(R.mipmap.m_yinpin);
                            break;
                        case "8":
                            imageView.setImageResource(R.mipmap.m_txt);
                            break;
                        // Codes outside "1" to "8" also leave the current image in place.
                        default:
                            break;
                    }

                    break;
                case 7:
                    imageView.setImageResource(R.mipmap.m_kaoshi);
                    break;
                case 8:
                    imageView.setImageResource(R.mipmap.m_zhibo);
                    break;
            }
        }
    }

}
