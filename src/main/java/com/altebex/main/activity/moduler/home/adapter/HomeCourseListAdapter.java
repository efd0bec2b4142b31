/*
 * Binds course results into item_home_course rows: name, cover image, teacher, and a learned
 * percentage that drives both a label and a seek bar. A full bind fills every field, while a bind
 * carrying a payload only recomputes progress, so the cover is not reloaded. refreshPartItem
 * triggers that partial path for the rows, and setDatas swaps the whole list. Both paths derive
 * the percentage with bs from learntime and totaltime, which must parse as integers.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;

import java.math.BigDecimal;
import java.util.List;

public class HomeCourseListAdapter extends RecyclerView.Adapter<HomeCourseListAdapter.ViewHolder> {
    /**
     * This is the same list object the caller passed in; setDatas clears and refills it in place,
     * so it must be mutable and the caller sees the change.
     */
    private List<NewCourseBean.ResultBean> data;
    private Context context;

    public HomeCourseListAdapter(Context context, List<NewCourseBean.ResultBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_course, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind; any payload, such as the "ee" sent by
        // refreshPartItem, updates only the progress label and bar.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            NewCourseBean.ResultBean courseBean = data.get(position);
            if (courseBean != null) {
                // A learntime of "0" goes straight to 0% without parsing totaltime.
                if (courseBean.getLearntime().equals("0")) {
                    holder.teReadnum.setText("已学0%");
                    holder.seekbar.setProgress(0);
                } else {
                    int parseInt = bs(Integer.parseInt(courseBean.getLearntime()), Integer.parseInt(courseBean.getTotaltime()));
                    holder.teReadnum.setText("已学"+parseInt+"%");
                    holder.seekbar.setProgress(parseInt);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        NewCourseBean.ResultBean courseBean = data.get(position);
        if (courseBean != null) {
            holder.teCoursename.setText(courseBean.getCmClassname());
            GlideDownLoadImage.getInstance().loadImageCourse(context, courseBean.getCmClasscoverpic(), holder.imgUrl);
            holder.teTeachername.setText("讲师 "+courseBean.getTeacherName());
            if (courseBean.getLearntime().equals("0")) {
                holder.teReadnum.setText("已学0%");
                holder.seekbar.setProgress(0);
            } else {
                int parseInt = bs(Integer.parseInt(courseBean.getLearntime()), Integer.parseInt(courseBean.getTotaltime()));
                holder.teReadnum.setText("已学"+parseInt+"%");
                holder.seekbar.setProgress(parseInt);
            }
        }
    }
    /**
     * Turns learned and total time into a whole percentage. For example, 1 of 4 gives 0.25, which
     * stays 0.25 when rounded half up to two places, and 0.25 times 100 cast to int gives 25.
     */
    public int bs(int learntime, int totaltime) {
        // A total time of 0 shows 0%: the float division would give Infinity, which the BigDecimal
        // constructor rejects.
        if (totaltime == 0) {
            return 0;
        }
        BigDecimal db = new BigDecimal((float) learntime / totaltime);
        //保留两位小数，四舍五入
        return (int) (db.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()*100);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void refreshPartItem(int position, String progress) {
        /**
         * 刷新item中的一部分
         */
        if (position > data.size()-1) {
            return;
        }
        for(int i = 0; i < data.size(); ++i) {
            //对每个Item局部刷新，传参"ee"
            notifyItemChanged(i, "ee");
        }
    }

    public void setDatas(List<NewCourseBean.ResultBean> mDatas){
        data.clear();
        data.addAll(mDatas);
        // Redraws all rows with a full bind because no payload is given.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflated row, so binds don't repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView teCoursename;
        private TextView teTeachername;
        private TextView teReadnum;
        ImageView imgUrl;
        SeekBar seekbar;

        public ViewHolder(View itemView) {
            super(itemView);
            teCoursename = itemView.findViewById(R.id.te_coursename);
            teTeachername = itemView.findViewById(R.id.te_teachername);
            teReadnum = itemView.findViewById(R.id.te_readnum);
            imgUrl = itemView.findViewById(R.id.img_url);
            seekbar = itemView.findViewById(R.id.seekbar);
        }
    }
}
