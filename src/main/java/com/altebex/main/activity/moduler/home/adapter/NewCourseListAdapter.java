/*
 * Binds course results into item_home_course rows through the helper adapter, showing name, cover,
 * teacher and a learned percentage on a disabled seek bar. The isTopo flag, set through setTopo,
 * decides how much a bind rewrites: when false every field is filled, and when true only the
 * progress label and bar change. The percentage is computed by bs in the same way as in
 * HomeCourseListAdapter.
 */
package com.altebex.main.activity.moduler.home.adapter;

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

public class NewCourseListAdapter extends HelperRecyclerViewAdapter<NewCourseBean.ResultBean> {

     /**
      * When true, binds leave name, teacher and cover as they were and update progress only.
      */
     boolean isTopo = false;

    public NewCourseListAdapter(List<NewCourseBean.ResultBean> mDatas, Context context){
        super(mDatas, context, R.layout.item_home_course);
        mContext=context;
    }
    public void setTopo(boolean topo) {
        isTopo = topo;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHolder, int position, NewCourseBean.ResultBean item) {
        TextView teCoursename = (TextView) viewHolder.getView(R.id.te_coursename);
        TextView teTeachername = (TextView) viewHolder.getView(R.id.te_teachername);
        TextView teReadnum = (TextView) viewHolder.getView(R.id.te_readnum);
        ImageView imgUrl = (ImageView) viewHolder.getView(R.id.img_url);
        SeekBar seekbar = (SeekBar) viewHolder.getView(R.id.seekbar);
        // Disabled so the user cannot drag the bar; it only displays progress.
        seekbar.setEnabled(false);
        if (item != null) {
           if (!isTopo){
            teCoursename.setText(item.getCmClassname());
            GlideDownLoadImage.getInstance().loadImageCourse(mContext, mList.get(position).getCmClasscoverpic(), imgUrl);
            teTeachername.setText("讲师 "+item.getTeacherName());
            // A learntime of "0" shows 0% without parsing totaltime; any other value must parse as
            // an integer, and so must totaltime.
            if (item.getLearntime().equals("0")) {
                teReadnum.setText("已学0%");
                seekbar.setProgress(0);
            } else {
                int parseInt = bs(Integer.parseInt(item.getLearntime()), Integer.parseInt(item.getTotaltime()));
                teReadnum.setText("已学"+parseInt+"%");
                seekbar.setProgress(parseInt);
            }
        } else {
               if (item.getLearntime().equals("0")) {
                    teReadnum.setText("已学0%");
                    seekbar.setProgress(0);
                } else {
                    int parseInt = bs(Integer.parseInt(item.getLearntime()), Integer.parseInt(item.getTotaltime()));
                    teReadnum.setText("已学"+parseInt+"%");
                    seekbar.setProgress(parseInt);
               }
           }
       }
    }

    /**
     * Same rule as the home list: 1 of 2 gives 0.50, which becomes 50, and a total time of 0 gives 0.
     */
    public int bs(int learntime, int totaltime) {
        // Guards the division, because a float divided by zero gives Infinity, which BigDecimal
        // cannot hold.
        if (totaltime == 0) {
            return 0;
        }
        BigDecimal db = new BigDecimal((float) learntime / totaltime);
        //保留两位小数，四舍五入
        return (int) (db.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()*100);
    }
}
