/*
 * Binds course order records to item_course_order rows through the helper adapter library, which
 * supplies the list, the holder and view lookup. HelperBindData sets the order number, a success
 * or failure status with its colour, the course title, cover image, price and creation time. Two
 * helpers convert values: stampToDate1 turns a millisecond timestamp into text, and bs turns a
 * part and a total into a whole percentage.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.moduler.mine.modle.OrderListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseOrderAdapter extends HelperRecyclerViewAdapter<OrderListBean.ResultBean> {

    public CourseOrderAdapter(List<OrderListBean.ResultBean> list, Context mContext) {
        super(list, mContext, R.layout.item_course_order);
        // mContext is the superclass's field, used below for colours and image loading.
        this.mContext = mContext;
    }

    /**
     * Divides as float, rounds to two decimals half-up, then scales to a percentage and truncates
     * to int; for example part 1 and total 4 give 0.25 and return 25. A total of zero gives an
     * infinite or NaN quotient, which the BigDecimal constructor rejects with
     * NumberFormatException.
     */
    public int bs(int part, int total) {

        BigDecimal b1 = new BigDecimal((float) part / total);
        double myNumber1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (int) (myNumber1 * 100);


    }

    /**
     * 时间戳转化成时间
     */
    public String stampToDate1(long timestampString) {
        // Date takes milliseconds since the epoch; the text uses the default locale and time zone,
        // with four spaces between date and time.
        String format = "yyyy-MM-dd    HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(timestampString);
        return sdf.format(date);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, OrderListBean.ResultBean bean) {
        TextView tvOrderNum = helper.getView(R.id.tv_order_num);
        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView imgCover = helper.getView(R.id.img_cover);

        if (bean != null) {
            tvOrderNum.setText("订单号："+bean.getOR_PayLocalNum());
            // Only state 1 counts as success; every other value shows the failure text in grey.
            if (bean.getOR_State() == 1) {
                tvState.setTextColor(mContext.getResources().getColor(R.color.dominant_hue));
                tvState.setText("购买成功");
            } else {
                tvState.setTextColor(Color.parseColor("#FF999999"));
                tvState.setText("付款失败");
            }

            tvTitle.setText(bean.getCM_ClassName());
            // The cover URL is read from the adapter's own list at this position, not from bean.
            GlideDownLoadImage.getInstance().loadImageCourse(mContext, mList.get(position).getCM_ClassCoverPic(), imgCover);

            // The amount is in hundredths of the currency unit: 1999 becomes 19.99 and shows as
            // ￥19.99.
            float accePrice = ((float) bean.getOR_AccePrice() ) / 100f;
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            tvPrice.setText("￥" + df.format(accePrice));
            tvTime.setText("" + stampToDate1(bean.getOR_CreatedOn()));
        }
    }
}
