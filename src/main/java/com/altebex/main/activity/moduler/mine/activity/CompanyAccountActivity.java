/*
 * Shows the company account: name, logo, coin balance and an order list, with links to the
 * recharge, exchange and purchase-history screens. Each onResume shows a loading indicator and
 * asks the presenter for data with getlist; the answer arrives in onSuccess or onError, which both
 * clear the indicator. Because the load runs on every resume, coming back from the recharge or
 * exchange screen reloads the balance and list.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.mine.adapter.AllOrderlistAdapter;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.altebex.main.activity.moduler.mine.persenter.AllOrderPersernter;
import com.altebex.main.activity.moduler.mine.view.IAllOrderview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CompanyAccountActivity extends BaseActivity<AllOrderPersernter> implements IAllOrderview {
    private TextView title;
    private TextView tv_right;
    private TextView tv_duihuanma ;
    private LinearLayout iv_back;
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    @BindView(R.id.linear_see)
    LinearLayout linear_see;//查看充值记录
    AllOrderlistAdapter allOrderlistAdapter;
    /**
     * Passed to AllOrderlistAdapter in initView; onSuccess empties and refills this same list.
     */
    List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> data = new ArrayList<>();
    @BindView(R.id.tv_comp_name)
    TextView  tv_comp_name;//公司名字
    @BindView(R.id.tv_comp_num)
    TextView  tv_comp_num;//显示云币数量
    @BindView(R.id.imag_comp_logo)
    ImageView imag_comp_logo;

    @Override
    public int bindLayout() {
        return R.layout.activity_company_account;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void onError(int code) {
        // Only the loading indicator is cleared; the header and list from the last load stay on
        // screen.
        clearLoading();
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        //修改状态栏字体颜色
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) findViewById(R.id.te_title);
        iv_back= (LinearLayout) findViewById(R.id.imageview_finish_list);
        tv_right= (TextView) findViewById(R.id.tv_right);
        tv_duihuanma= (TextView) findViewById(R.id.tv_duihuanma);
        tv_right.setText("充值");
        title.setText("企业账户");
        xrcyc.setLayoutManager(new LinearLayoutManager(this));
        // With pull refresh and load more both off, the list holds exactly what one getlist call
        // returns.
        xrcyc.setPullRefreshEnabled(false);//关闭下拉刷新
        xrcyc.setLoadingMoreEnabled(false);//关闭加载更多
        allOrderlistAdapter = new AllOrderlistAdapter(data,this);
        xrcyc.setAdapter(allOrderlistAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoading("正在加载");
        // Loading here rather than in initView repeats the request every time the screen comes
        // back to the front.
        mPresenter.getlist(0,1,4);
    }

    @Override
    public void onSuccess(AllOrderListBean.BodyBean body) {
        clearLoading();
        // Cleared first so each resume replaces the list rather than appending to it.
        data.clear();
        tv_comp_name.setText(body.getResult().getCompanyName());
        // The value in hundredths is shown with two decimals, so 12345 shows as "(123.45云币)".
        tv_comp_num.setText("(" + String.format(Locale.US, "%.2f", body.getResult().getCompanyCoin() / 100.0) + "云币" + ")");
        LogUtils.e("企业头像==", body.getResult().getCompanyLogo());
        // The returned logo value is loaded into imag_comp_logo as a circular image.
        GlideDownLoadImage.getInstance().loadCircleImage(body.getResult().getCompanyLogo(), imag_comp_logo);
        List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> orderList = body.getResult().getOrderList();
        if (orderList.size()>0){
            //有数据，就展示
            data.addAll(orderList);

        }
        // Runs outside the size check, so an empty order list still redraws as empty after the
        // clear above.
        allOrderlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        tv_right.setOnClickListener(this);
        linear_see.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_duihuanma.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View v) {
        // imageview_finish_list closes the screen; the other ids open RechargeYunBiActivity,
        // ExchangeActivity and BuyHistory3Activity.
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, RechargeYunBiActivity.class));
                break;
            case R.id.tv_duihuanma:
                startActivity(new Intent(this, ExchangeActivity.class));
                break;
            case R.id.linear_see:
                startActivity(new Intent(this,  BuyHistory3Activity.class));
                break;

        }
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    protected AllOrderPersernter createPresenter() {
        return new AllOrderPersernter(this);
    }
}
