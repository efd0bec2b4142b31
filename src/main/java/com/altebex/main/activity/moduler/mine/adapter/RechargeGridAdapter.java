/*
 * Fills a grid of recharge options, each cell showing a coin amount and a sale price, with a
 * different background for the chosen option. getItemView receives the position, the recycled
 * view, the data list and the inflater. New cells are inflated from recharege_grid_item and keep
 * their holder in the view tag for reuse.
 */
package com.altebex.main.activity.moduler.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseAdapterHelper;
import com.altebex.main.activity.moduler.mine.modle.RecharBean;

import java.util.List;
import java.util.Locale;

public class RechargeGridAdapter extends BaseAdapterHelper<RecharBean.BodyBean.ResultBean> {
    public RechargeGridAdapter(Context mContext, List<RecharBean.BodyBean.ResultBean> mDatas) {
        super(mContext, mDatas);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<RecharBean.BodyBean.ResultBean> mDatas, LayoutInflater inflater) {
        MyViewHolder holder ;
        if(convertView == null) {
            convertView = inflater.inflate(
                    R.layout.recharege_grid_item, parent,false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // isCheck picks the chosen background. Setting one in each branch keeps a recycled cell
        // from showing a previous selection.
        if(mDatas.get(position).isCheck()){

            holder.mRelativeRechargeMain.setBackgroundResource(R.drawable.buy_money_background_choose);
        }else{
            holder.mRelativeRechargeMain.setBackgroundResource(R.drawable.buy_money_background);
        }
        // The price in cents is shown with two decimals, so 1999 shows as "售价：￥19.99".
        holder.mTextViewShowJia.setText("售价："+ "￥" + String.format(Locale.US, "%.2f", mDatas.get(position).getReMoney() / 100.0));
        // The coin amount is divided by 100 before the 云币 unit is appended.
        holder.mTextViewMoney.setText(mDatas.get(position).getReCoin()/100 + "云币");
        return convertView;
    }

    class MyViewHolder {
        private RelativeLayout mRelativeRechargeMain;//主布局
        private TextView mTextViewMoney;//充值金额
        private TextView mTextViewShowJia;//实际售价
        /**
         * Looks up the three views once per inflated cell, so later binds skip findViewById.
         */
        public MyViewHolder(View view) {
            mRelativeRechargeMain = view.findViewById(R.id.rl_recharge_main);
            mTextViewMoney = view.findViewById(R.id.tv_money);
            mTextViewShowJia = view.findViewById(R.id.tv_shoujia_money);
        }
    }
}
