/*
 * Binds order records to the order_item layout through HelperRecyclerViewAdapter, which calls
 * HelperBindData with each row's item. A row shows the order number, a price chosen by pay type
 * and converted from cents, a title built from the order type, the payment label from gettype and
 * the creation time formatted as yyyy/MM/dd, HH:mm:ss. The order type selects one of four ways of
 * building the title. Any type other than 1 to 5 sets only the number and the price, leaving the
 * other views as the recycled row had them.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CommonUtils;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;
import java.util.Locale;

public class AllOrderlistAdapter extends HelperRecyclerViewAdapter<AllOrderListBean.BodyBean.ResultBean.OrderListBean> {


    Context mContext;
    public AllOrderlistAdapter(List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> datas, Context context) {
        super(datas, context, R.layout.order_item);
        this.mContext = context;
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, AllOrderListBean.BodyBean.ResultBean.OrderListBean item) {
        TextView tvdingdan = helper.getView(R.id.tv_order_num);
        TextView tvprice = helper.getView(R.id.tv_order_money);
        TextView tvtype = helper.getView(R.id.tv_type);
        TextView tvnum = helper.getView(R.id.tv_num);
        TextView tvgoumaifangshi = helper.getView(R.id.tv_goumaifangshi);
        TextView tvdingdanshijian = helper.getView(R.id.tv_time);
        TextView tvnum22 = helper.getView(R.id.tv_num22);

        tvdingdan.setText("订单号：" + item.getOrPaylocalnum());

        // Pay type 4, shown as a redemption code by gettype, displays the received price; every
        // other type displays the accepted price. The amount in cents is shown with two decimals,
        // so an integer amount of 12345 shows ¥123.45.
        if (item.getOrPaytype() == 4) {
            tvprice.setText("¥" + String.format(Locale.US, "%.2f", item.getOrReceprice() / 100.0));
        } else {
            tvprice.setText("¥" + String.format(Locale.US, "%.2f", item.getOrAcceprice() / 100.0));
        }

        // Seat count used in the plan titles below.
        int ciNum = item.getCiNum();//企业人数

        // Types 1 and 4 share one branch that checks the type again inside; types 2, 3 and 5 each
        // have their own.
        switch (item.getOrType()) {
            case 1://注册
            case 4://续费
                tvnum22.setVisibility(View.GONE);
                // Set first as a fallback and then replaced, since types 1 and 4 always match one
                // of the inner checks.
                tvtype.setText( item.getOrName());
                if (item.getOrType() == 1) {
                    // getCiVersion must not be null, because equals is called on it. "1" picks the
                    // first edition word and anything else picks the second. With ciNum 20 and
                    // ciSize 50, a type 1 order shows 开通20专业版+50GB, without the 人 and 容量 that type
                    // 5 adds.
                    if (item.getCiVersion().equals("1")) {
                        //判断企业版本是否是企业专业版
                        tvtype.setText("开通" + ciNum + "专业版+" + item.getCiSize() + "GB");
                    } else{
                        tvtype.setText("开通" + ciNum + "高级版+" + item.getCiSize() + "GB");
                    }
                }else if(item.getOrType()==4){
                    if (item.getCiVersion().equals("1")) {
                        //判断企业版本是否是企业专业版
                        tvtype.setText("续费" + ciNum + "专业版+" + item.getCiSize()+ "GB");
                    } else{
                        tvtype.setText("续费" + ciNum + "高级版+" + item.getCiSize()+ "GB");
                    }
                }else if(item.getOrType()==5){
                    if (item.getCiVersion().equals("1")) {
                        //判断企业版本是否是企业专业版
                        tvtype.setText("升级" + ciNum + "专业版+" + item.getCiSize()+ "GB");
                    } else{
                        tvtype.setText("升级" + ciNum + "高级版+" + item.getCiSize()+ "GB");
                    }
                }

                tvgoumaifangshi.setText(gettype(item.getOrPaytype()));
                tvdingdanshijian.setText(CommonUtils.getDateToString(item.getOrCreatedon(), "yyyy/MM/dd, HH:mm:ss"));
                break;
            case 2://账户充值
                tvnum22.setVisibility(View.GONE);
                tvtype.setText("账号充值");
                tvgoumaifangshi.setText(gettype(item.getOrPaytype()));
                tvdingdanshijian.setText(CommonUtils.getDateToString(item.getOrCreatedon(), "yyyy/MM/dd, HH:mm:ss"));
                break;
            case 3:
                // Only course orders show the quantity row. Types 1, 2 and 4 hide it, and type 5
                // leaves whatever state the recycled view last had.
                tvnum22.setVisibility(View.VISIBLE);
                // Course orders show the order name and the product name joined by " : ".
                tvtype.setText(item.getOrName()+" : "+item.getProductname());
                tvgoumaifangshi.setText( gettype(item.getOrPaytype()));
                tvdingdanshijian.setText( CommonUtils.getDateToString(item.getOrCreatedon(),"yyyy/MM/dd, HH:mm:ss"));
                int courseType = item.getCourseType();//(课程类型：1：数量购买 2：永久购买)
                // Course type 1 shows the purchased count, so a paynum of 3 yields 数量购买(3). Type 2
                // shows a buy-out label. Any other value leaves tvnum with its previous text.
                if(1==courseType){
                    tvnum.setText("数量购买("+item.getPaynum()+")");
                }
                if(2==courseType){
                    tvnum.setText("买断");
                }
                break;
            case 5://升级
                if (item.getCiVersion().equals("1")) {
                    //判断企业版本是否是企业专业版
                    tvtype.setText("升级" + ciNum + "人专业版+" + item.getCiSize() + "GB容量");
                } else{
                    tvtype.setText("升级" + ciNum + "人高级版+" + item.getCiSize() + "GB容量");
                }
                tvdingdanshijian.setText(CommonUtils.getDateToString(item.getOrCreatedon(), "yyyy/MM/dd, HH:mm:ss"));
                tvgoumaifangshi.setText(gettype(item.getOrPaytype()));
                break;
        }

    }

    /**
     * Maps pay type codes 1 to 4 to a display label; unknown codes give an empty string, so the
     * field shows blank rather than failing.
     */
    private String gettype(int type) {
        switch (type) {
            case 1:
                return "支付宝";
            case 2:
                return "微信";
            case 3:
                return "云币";
            case 4:
                return "兑换码开通";
            default:
                return "";
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so ids move with the data whenever rows are inserted
        // or removed.
        return position;
    }

}
