/*
 * Shows a header with the user's name, rank, credit score and avatar above a paged list of ranked
 * entries that OrderAdpter draws. Each request passes StudyNumOrderPersernter MainActivity.coid,
 * the stored member id parsed as an int, a fixed 1, the page number and a page size of 10.
 * pageindex alone decides whether a response replaces the rows or is appended, and when paging
 * stops. The relativeQuesheng empty-state layout takes the list's place when the first page is
 * empty, missing or fails.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.adapter.AllOrderlistAdapter;
import com.altebex.main.activity.moduler.mine.adapter.OrderAdpter;
import com.altebex.main.activity.moduler.mine.modle.AllOrderListBean;
import com.altebex.main.activity.moduler.mine.modle.OrderBean;
import com.altebex.main.activity.moduler.mine.persenter.StudyNumOrderPersernter;
import com.altebex.main.activity.moduler.mine.view.IStudyNumOrderview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MonthFragment extends BaseFragment<StudyNumOrderPersernter> implements IStudyNumOrderview {
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;

    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    AllOrderlistAdapter allOrderlistAdapter;
    List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> data = new ArrayList<>();
    /**
     * Page number of the last request; it stays at 1 for the first load and for every refresh, and
     * onSuccess and onError branch on it.
     */
    int pageindex = 1;

    private OrderAdpter orderAdpter;
    private TextView tvName;
    private TextView tvOrder;
    private TextView tvStudynum;
    private TextView tvStudyTime;
    private ImageView imgHeader ;
    private List<OrderBean.ResultBean.OrderListBean> orderList = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.fragment_total;
    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
       //添加头部
        View headerView= LayoutInflater.from(getContext()).inflate(R.layout.header_order,null,false);
        // The header is added before the adapter is set, and its views are looked up once here so
        // that onSuccess can fill them on each response.
        xrcyc.addHeaderView(headerView);
        tvName=headerView.findViewById(R.id.tv_name);
        tvOrder=headerView.findViewById(R.id.tv_order);
        tvStudynum=headerView.findViewById(R.id.tv_studynum);
        tvStudyTime=headerView.findViewById(R.id.tv_study_time);
        imgHeader = headerView.findViewById(R.id.img_header);
        orderAdpter = new OrderAdpter(orderList, getContext());
        xrcyc.setAdapter(orderAdpter);
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                // Integer.parseInt throws if the stored member id is not a whole number, so no
                // request is sent.
                mPresenter.getUserScoreOrder(MainActivity.coid, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), 1, pageindex, 10);
                // The refresh indicator is cleared right after the request call returns, not when
                // onSuccess runs.
                xrcyc.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and is rolled back in onError.
                pageindex++;
                mPresenter.getUserScoreOrder(MainActivity.coid, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), 1, pageindex, 10);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        showLoading();
        mPresenter.getUserScoreOrder(MainActivity.coid, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), 1, pageindex, 10);
    }

    @Override
    protected StudyNumOrderPersernter createPresenter() {
        return new StudyNumOrderPersernter(this);
    }

    @Override
    public void onSuccess(OrderBean body) {
        clearLoading();
        // Called on every response, refreshes included, so a load-more spinner never stays up.
        xrcyc.loadMoreComplete();
        if(body!=null&&body.getResult()!=null){
            // The header is refilled from every page's response, not only from the first.
            tvName.setText(""+body.getResult().getSname());
            tvOrder.setText("排名"+body.getResult().getOrdernum());
            tvStudynum.setText("学分"+body.getResult().getScore());
            tvStudyTime.setText("暂无学习时长记录");
            GlideDownLoadImage.getInstance().myloadCircleImage(body.getResult().getHeadPic(),imgHeader);
            // Page 1 replaces the adapter's rows; any later page is appended after the rows
            // already shown.
            if(pageindex==1){
                orderAdpter.setListAll(body.getResult().getOrderList());
            }else {
               orderAdpter.addItemsToLast(body.getResult().getOrderList());
            }
            // A later page shorter than the page size means the end was reached; for example, page
            // 3 returning 4 rows stops further load-more.
            if(pageindex!=1&&body.getResult().getOrderList().size()<10){
                xrcyc.setFootViewText("拼命加载中","");
                xrcyc.setNoMore(true);
            }else if(pageindex==1&&body.getResult()==null){
                relativeQuesheng.setVisibility(View.VISIBLE);
                xrcyc.setVisibility(View.GONE);
                tvTishi.setVisibility(View.VISIBLE);
                xrcyc.setNoMore(true);
            }else{
                // A short first page ends paging at once and shows the tvTishi hint; for example,
                // 6 rows keeps the list plus the hint, while 0 rows swaps the list for the
                // empty-state layout and hides the hint.
                if (pageindex==1&&body.getResult().getOrderList().size()<10){
                    tvTishi.setVisibility(View.VISIBLE);
                    xrcyc.setNoMore(true);
                    if(body.getResult().getOrderList().size()==0){
                        relativeQuesheng.setVisibility(View.VISIBLE);
                        xrcyc.setVisibility(View.GONE);
                        tvTishi.setVisibility(View.GONE);
                    }
                }
            }
        }else if(body==null||pageindex==1){
            // A null body, or a null result on the first page, is treated like an empty first page.
            relativeQuesheng.setVisibility(View.VISIBLE);
            xrcyc.setVisibility(View.GONE);
            tvTishi.setVisibility(View.VISIBLE);
            xrcyc.setNoMore(true);
        }

    }

    @Override
    public void onError(int errno) {
        clearLoading();
        // Stops the load-more spinner on failure too, so the user can pull again and retry the
        // rolled-back page.
        xrcyc.loadMoreComplete();
        // An error on the first page swaps the list for the empty-state layout; a failed later
        // page is asked for again by the next load-more.
        if(pageindex==1){
            relativeQuesheng.setVisibility(View.VISIBLE);
            xrcyc.setVisibility(View.GONE);
        }else{
            pageindex--;
        }
    }
}
