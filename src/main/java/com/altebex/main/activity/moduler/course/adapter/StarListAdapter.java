/*
 * Fills each course row of item_start_list with name, teacher label, cover image and learning
 * progress. Progress comes from bs as a whole percent and is capped at 100 before it reaches the
 * text and the display-only SeekBar.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class StarListAdapter extends HelperRecyclerViewAdapter<NewCourseBean.ResultBean> {


    public StarListAdapter(List<NewCourseBean.ResultBean> mList, Context mContext) {
        super(mList, mContext, R.layout.item_start_list);
        this.mContext = mContext;
    }

    /**
     * 课程学习进度计算
     */
    public int bs(int learnTime, int totalTime) {
        int percent = 0;
        if (totalTime == 0) {
            return percent;
        }
        BigDecimal divide = new BigDecimal((float) learnTime / totalTime).setScale(2, BigDecimal.ROUND_HALF_UP);

        double value = divide.doubleValue();
        percent = (int) (value * 100);
        return percent;
    }
    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, final int position, NewCourseBean.ResultBean item) {
        TextView te_coursename = (TextView) holder.getView(R.id.te_coursename);
        TextView te_teachername = (TextView) holder.getView(R.id.te_teachername);
        TextView te_readnum = (TextView) holder.getView(R.id.te_readnum);
        ImageView imgUrl=(ImageView) holder.getView(R.id.img_url);
        SeekBar seekBar=(SeekBar) holder.getView(R.id.seekbar);
        // Disabled so the SeekBar acts as a read-only progress indicator.
        seekBar.setEnabled(false);
        if(item!=null){
            te_coursename.setText(item.getCmClassname());
            GlideDownLoadImage.getInstance().loadImageCourse(mContext,mList.get(position).getCmClasscoverpic(),imgUrl);
            te_teachername.setText("讲师 "+item.getTeacherName());
            // The "0" shortcut skips parsing. Any other learn time, and the total time, must be
            // numeric text, or Integer.parseInt throws.
            if(item.getLearntime().equals("0")) {
                te_readnum.setText("已学0%");
                seekBar.setProgress(0);
            }else {
                int i = bs(Integer.parseInt(item.getLearntime()), Integer.parseInt(item.getTotaltime()));
                // Caps overshoot: learn 6 over total 5 gives 120, which becomes 100. The text then
                // never reads above 100%.
                if(i>100){
                    i=100;
                }
                te_readnum.setText("已学"+i+"%");
                seekBar.setProgress(i);
            }
        }
    }
}
