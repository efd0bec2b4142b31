/*
 * Shows selectable courses, each with a local image resource, a name, and a background that
 * reflects whether it is selected. refresh toggles one entry's isSelect flag, reports the change
 * to the hosting SelectCourseActivity through ChangeListData, then rebinds. HelperBindData draws
 * each row purely from that flag.
 */
package com.altebex.main.activity.moduler.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.SelectCourseActivity;
import com.altebex.main.activity.moduler.home.model.SelectCourseBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

//选课
public class SelectCourseAdapter extends HelperRecyclerViewAdapter<SelectCourseBean> {

 /**
  * The context must be a SelectCourseActivity, because refresh casts mContext, the field set here,
  * to that type.
  */
 public SelectCourseAdapter(List<SelectCourseBean> list, Context context) {
        super(list, context, R.layout.item_select_course);
        this.mContext=context;
    }

    /**
     * listposition must be a valid index into mList.
     */
    public void refresh(int listposition) {
    //点击之后ui改变，并在集合中改变
        if(mList.get(listposition).isSelect()){
            // ChangeListData receives true when an entry goes from selected to cleared, and false
            // when it becomes selected, together with the course id.
            mList.get(listposition).setSelect(false);
            ((SelectCourseActivity)mContext).ChangeListData(true,mList.get(listposition).getSelectCourseid());
        }else{
            mList.get(listposition).setSelect(true);
            ((SelectCourseActivity)mContext).ChangeListData(false,mList.get(listposition).getSelectCourseid());
        }
        // Rebinds every row, not only the toggled one, so all backgrounds are redrawn from the
        // updated flags.
        notifyDataSetChanged();
 }

    @Override
 protected void HelperBindData(HelperRecyclerViewHolder helper, int position, SelectCourseBean item) {
        TextView tvcontent = (TextView) helper.getView(R.id.tv_name);
        ImageView img = (ImageView) helper.getView(R.id.img_url);
        img.setImageResource(item.getImgResour());
        tvcontent.setText(item.getTitleName());
        // A selected course gets the lx_b_b background with white text; otherwise it gets lx_a_a
        // with #FF333333 text.
        if(item.isSelect()) {
            tvcontent.setBackgroundResource(R.mipmap.lx_b_b);
            tvcontent.setTextColor(Color.parseColor("#FFFFFFFF"));
        }else {
            tvcontent.setBackgroundResource(R.mipmap.lx_a_a);
            tvcontent.setTextColor(Color.parseColor("#FF333333"));
        }
    }
}
