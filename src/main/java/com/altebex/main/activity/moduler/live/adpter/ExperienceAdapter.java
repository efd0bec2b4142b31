/*
 * Binds remark beans to the item_experience layout through the helper adapter base class. Each row
 * shows the author name, the creation time as year-month-day hour:minute:second, the content text
 * and a circular avatar. Tapping the avatar opens the person's page with the bean's member id, but
 * only while a shared-preferences flag, read at tap time, is true.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.activity.PersonNewsActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class ExperienceAdapter extends HelperRecyclerViewAdapter<FeelListBean.ResultBean.RemarkListBean> {
    private int maxLines;
    private Context mContent;
    private int pos;
    private ImageView imag_pic;

    public ExperienceAdapter(List<FeelListBean.ResultBean.RemarkListBean> data, Context mContent) {
        super(data, mContent, R.layout.item_experience);
        this.mContent = mContent;

    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, FeelListBean.ResultBean.RemarkListBean item) {

        // This field is overwritten on every bind, so outside this call it refers only to the
        // avatar of the row bound most recently.
        imag_pic = helper.getView(R.id.imag_pic);
        ImageView imag_top = helper.getView(R.id.imag_top);
        ImageView iamg_essence = helper.getView(R.id.iamg_essence);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        LinearLayout linear_chakanall = helper.getView(R.id.linear_chakanall);


        // Converts the creation value to text with a 24-hour pattern through the project helper.
        String time = CommonUtils.getDateToString(item.getCreatedOn(), "yyyy-MM-dd HH:mm:ss");
        tv_time.setText(time);
        tv_name.setText(item.getMeName());
        String text = item.getContent();

        tv_content.setText(text);
        // The avatar URL is loaded as a circle into this row's avatar view.
        GlideDownLoadImage.getInstance().myloadCircleImage(item.getHeadPic(), imag_pic);


        imag_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read on each tap, so a change takes effect without rebinding the
                // rows.
                boolean ispublic = ExamAdminApplication.sharedPreferences.getispublic();
                if (ispublic) {
                    // Uses the base class's context. The member id comes from the item captured in
                    // this bind.
                    Intent intent = new Intent(mContext, PersonNewsActivity.class);
                    intent.putExtra("ME_ID", item.getMeid());
                    mContext.startActivity(intent);
                }
            }
        });


    }


}
