/*
 * Binds order records to the same order_item layout as AllOrderlistAdapter, but treats every row
 * as a plan order. Each row gets the quantity row hidden, a title built from the order type, a
 * price chosen by pay type, a payment label and the creation time. HelperRecyclerViewAdapter
 * drives it by calling HelperBindData for each row.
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

public class AllOrderlistAdaptertwo extends HelperRecyclerViewAdapter<AllOrderListBean.BodyBean.ResultBean.OrderListBean> {


    Context mContext;
    public AllOrderlistAdaptertwo(List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> datas, Context context) {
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

        // Pay type 4 shows the received price, other types the accepted price, converted from cents
        // with two decimal places.
        if (item.getOrPaytype() == 4) {
            tvprice.setText("¥" + String.format(Locale.US, "%.2f", item.getOrReceprice() / 100.0));
        } else {
            tvprice.setText("¥" + String.format(Locale.US, "%.2f", item.getOrAcceprice() / 100.0));
        }

        int ciNum = item.getCiNum();//企业人数
        // Hidden for every row, whatever the order type, so this list never shows course
        // quantities.
        tvnum22.setVisibility(View.GONE);
        // The order name is the fallback title and stays for any type other than 1, 4 or 5, such
        // as a recharge or course order.
        tvtype.setText( item.getOrName());
        if (item.getOrType() == 1) {
            // getCiVersion must not be null. For example, type 4 with version "2", ciNum 10 and
            // ciSize 100 gives 续费10人高级版+100GB容量.
            if (item.getCiVersion().equals("1")) {
                //判断企业版本是否是企业专业版
                tvtype.setText("开通" + ciNum + "人专业版+" + item.getCiSize() + "GB容量");
            } else{
                tvtype.setText("开通" + ciNum + "人高级版+" + item.getCiSize() + "GB容量");
            }
        }else if(item.getOrType()==4){
            if (item.getCiVersion().equals("1")) {
                //判断企业版本是否是企业专业版
                tvtype.setText("续费" + ciNum + "人专业版+" + item.getCiSize()+ "GB容量");
            } else{
                tvtype.setText("续费" + ciNum + "人高级版+" + item.getCiSize()+ "GB容量");
            }
        }else if(item.getOrType()==5){
            if (item.getCiVersion().equals("1")) {
                //判断企业版本是否是企业专业版
                tvtype.setText("升级" + ciNum + "人专业版+" + item.getCiSize()+ "GB容量");
            } else{
                tvtype.setText("升级" + ciNum + "人高级版+" + item.getCiSize()+ "GB容量");
            }
        }

        // Set outside the type checks, so every row gets the payment label and the time regardless
        // of order type.
        tvgoumaifangshi.setText(gettype(item.getOrPaytype()));
        tvdingdanshijian.setText(CommonUtils.getDateToString(item.getOrCreatedon(), "yyyy/MM/dd, HH:mm:ss"));
    }

    /**
     * Same mapping as in AllOrderlistAdapter; codes other than 1 to 4 return an empty label.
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
        // Position-based ids, which change whenever rows shift.
        return position;
    }

}
