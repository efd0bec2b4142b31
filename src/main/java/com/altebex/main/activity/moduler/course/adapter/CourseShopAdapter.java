/*
 * Binds course shop entries to item_course_shop rows showing name, cover image, current price or
 * purchase state, a struck-through list price, view count and up to three labels. Prices arrive as
 * integers divided by 100 and formatted with two decimals. The label string is split on a comma
 * and fills three fixed label views, which are hidden first so recycled rows show no stale labels.
 * bs is a standalone helper that turns two counts into a whole-number percentage.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.course.m.CourseShopBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class CourseShopAdapter extends HelperRecyclerViewAdapter<CourseShopBean.ResultBean> {

    public CourseShopAdapter(List<CourseShopBean.ResultBean> data, Context context) {
        super(data, context, R.layout.item_course_shop);
        // mContext is what the cover loader below receives.
        this.mContext = context;
    }

    /**
     * 百分比
     */
    public int bs(int score1, int score2){
        // The ratio is rounded half-up to two decimals and then scaled, e.g. bs(3, 4) gives 0.75
        // and then 75.
        BigDecimal bigDecimal = new BigDecimal((float)score1 / score2);
        bigDecimal = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP);
        double v = bigDecimal.doubleValue();
        v *= 100;
        return (int) v;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder viewHodler, int position, CourseShopBean.ResultBean item) {
        TextView te_coursename = (TextView) viewHodler.getView(R.id.te_coursename);
        TextView tv_curprice = (TextView) viewHodler.getView(R.id.tv_curprice);
        TextView tv_yuanjia = (TextView) viewHodler.getView(R.id.tv_yuanjia);
        TextView te_readnum = (TextView) viewHodler.getView(R.id.te_readnum);
        TextView te_label1 = (TextView) viewHodler.getView(R.id.te_label1);
        TextView te_label2 = (TextView) viewHodler.getView(R.id.te_label2);
        TextView te_label3 = (TextView) viewHodler.getView(R.id.te_label3);
        ImageView img_url = (ImageView) viewHodler.getView(R.id.img_url);

        if(null != item){
            te_coursename.setText(item.getCM_ClassName());

            GlideDownLoadImage.getInstance().loadImageCourse(mContext,mList.get(position).getCM_ClassCoverPic(),img_url);

            // Stored values are in hundredths, e.g. 1990 is formatted as "19.90".
            float d = item.getCmMembersellprice() / 100f;
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String s = df.format(d);

            float yuan = item.getCM_ClassPrice() / 100f;
            String yuan_s = df.format(yuan);

            // Purchase state takes priority over price; an unbought course with a zero member
            // price shows "免费学习" instead of "￥0.00".
            if(item.getIsbuy() == 1){ //是否购买
                tv_curprice.setText("已购买");
                tv_curprice.setTextColor(Color.parseColor("#FF4b9afb"));
            }else{
                if(item.getCmMembersellprice() == 0){
                    tv_curprice.setText("免费学习");
                    tv_curprice.setTextColor(Color.parseColor("#4b9afb"));
                }else{
                    tv_curprice.setText("￥"+s);
                    tv_curprice.setTextColor(Color.parseColor("#FFE9890E"));
                }
            }

            // The list price is shown struck through in every case, including bought and free
            // courses.
            tv_yuanjia.setText("￥"+yuan_s);
            tv_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            te_readnum.setText(item.getCM_ClassPV()+"");

            String label = item.getCmLabel();
            // All three labels are hidden first, so only the pieces found below become visible
            // again.
            te_label1.setVisibility(View.GONE);
            te_label2.setVisibility(View.GONE);
            te_label3.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(label)){
                // An ASCII comma is used if present, otherwise the full-width one, so "a，b,c"
                // splits into "a，b" and "c". Only the first three pieces are shown, and empty
                // pieces are skipped.
                if(label.contains(",") || label.contains("，")){
                    String [] s_label = null;
                    if(label.contains(",")){
                        s_label = label.split(",");
                    }else if(label.contains("，")){
                        s_label = label.split("，");
                    }
                    if(s_label!=null && s_label.length>0 && !TextUtils.isEmpty(s_label[0])){
                        te_label1.setText(s_label[0]);
                        te_label1.setVisibility(View.VISIBLE);
                    }

                    if(s_label!=null && s_label.length>1 && !TextUtils.isEmpty(s_label[1])){
                        te_label2.setText(s_label[1]);
                        te_label2.setVisibility(View.VISIBLE);
                    }

                    if(s_label!=null && s_label.length>2 && !TextUtils.isEmpty(s_label[2])){
                        te_label3.setText(s_label[2]);
                        te_label3.setVisibility(View.VISIBLE);
                    }
                }else{
                    // A label with no separator fills only the first slot.
                    te_label1.setText(label);
                    te_label1.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
