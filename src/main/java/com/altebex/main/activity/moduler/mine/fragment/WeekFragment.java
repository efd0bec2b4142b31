/*
 * Shows a paged list from StudyNumOrderPersernter.getUserScoreOrder, topped by a header row with
 * the member's name, ordernum, score and head picture. initView builds the list, the header and
 * the adapter. doBusiness then asks for page 1 with 10 rows, and pull-to-refresh and load-more
 * send further requests through the same call. The presenter answers through onSuccess or onError.
 * Those callbacks share pageindex with the listeners to decide whether rows replace or extend the
 * list and when the empty-state layout appears. initView must run before any response arrives,
 * because both callbacks use the views and adapter it sets up.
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

/**
 * 周积分
 */
public class WeekFragment extends BaseFragment<StudyNumOrderPersernter> implements IStudyNumOrderview {
    /**
     * List with pull-to-refresh and load-more turned on; its first row is the inflated header, not
     * an adapter item.
     */
    @BindView(R.id.xrcyc)
    XRecyclerView xrcyc;
    /**
     * Empty-state layout, made visible instead of xrcyc when page 1 fails or comes back empty.
     */
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.linear)
    LinearLayout linearLayout;
   List<AllOrderListBean.BodyBean.ResultBean.OrderListBean> data = new ArrayList<>();
    private TextView tvName;
    private TextView tvOrder;
    private TextView tvStudynum;
    private TextView tvStudyTime;
    private ImageView imgHeader;
    AllOrderlistAdapter allOrderlistAdapter;
    /**
     * Made visible when page 1 holds fewer than 10 rows, but hidden again when it holds none.
     */
    @BindView(R.id.tv_tishi)
    TextView tvTishi;


    /**
     * One-based number of the page last requested. onSuccess relies on it to pick replace or
     * append, so each request path sets it before the presenter call.
     */
    int pageindex=1;
    private OrderAdpter orderAdpter;


    /**
     * Handed to OrderAdpter when the adapter is built; rows later go in through setListAll and
     * addItemsToLast.
     */
    private List<OrderBean.ResultBean.OrderListBean> orderList = new ArrayList<>();

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected StudyNumOrderPersernter createPresenter() {
        return new StudyNumOrderPersernter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_total;
    }

    @Override
    public void doBusiness(Context context) {
        showLoading();
        // The third argument is 2 here, 3 in TodayFragment and 0 in TotalFragment, the only
        // difference between the three requests. Integer.parseInt throws NumberFormatException if
        // the stored member id is not integer text.
        mPresenter.getUserScoreOrder(MainActivity.coid, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),2,pageindex,10);

    }

    @Override
    public void initView(View view) {
        xrcyc.setLayoutManager(new LinearLayoutManager(getContext()));
        xrcyc.setPullRefreshEnabled(true);
        xrcyc.setLoadingMoreEnabled(true);
        // Inflated without a parent, so its child views are looked up on view1 rather than on the
        // fragment's root.
        View view1=LayoutInflater.from(getContext()).inflate(R.layout.header_order,null,false);
        xrcyc.addHeaderView(view1);
        tvName = view1.findViewById(R.id.tv_name);
        tvOrder = view1.findViewById(R.id.tv_order);
        tvStudynum = view1.findViewById(R.id.tv_studynum);
        tvStudyTime = view1.findViewById(R.id.tv_study_time);
        imgHeader = view1.findViewById(R.id.img_header);
        orderAdpter=new OrderAdpter(orderList,getContext());
        xrcyc.setAdapter(orderAdpter);
        xrcyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Incremented ahead of the request so the answer is appended. If it fails, onError
                // steps back, so for example a failed page 2 is requested again as page 2.
                pageindex++;
                mPresenter.getUserScoreOrder(MainActivity.coid, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),2,pageindex,10);
            }
            @Override
            public void onRefresh() {
                pageindex = 1;
                mPresenter.getUserScoreOrder(MainActivity.coid, Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()),2,pageindex,10);
                // Ends the pull indicator right after sending; the rows are replaced when
                // onSuccess arrives with page 1.
                xrcyc.refreshComplete();
            }
        });

    }

    @Override
    public void onError(int code) {
        // An error on the first page hides the list and shows the empty-state layout; a failed
        // later page keeps the loaded rows and is asked for again by the next load-more.
        clearLoading();
        // Closes the load-more footer even on failure, so load-more can trigger again.
        xrcyc.loadMoreComplete();
        if (pageindex==1) {
            xrcyc.setVisibility(View.GONE);
            relativeQuesheng.setVisibility(View.VISIBLE);
        }else {
            pageindex--;
        }
    }

    @Override
    public void onSuccess(OrderBean orderBean) {
        clearLoading();
        xrcyc.loadMoreComplete();
        // Every successful page rewrites the header. The + "" makes a null name show as the text
        // "null".
        if (orderBean!=null&&orderBean.getResult()!=null) {
            tvName.setText(orderBean.getResult().getSname()+"");
            tvOrder.setText("排名" + orderBean.getResult().getOrdernum());
            tvStudynum.setText("学分" + orderBean.getResult().getScore());
            tvStudyTime.setText("暂无学习时长记录");
            GlideDownLoadImage.getInstance().myloadCircleImage(orderBean.getResult().getHeadPic(), imgHeader);

            // Page 1 replaces all rows; later pages extend the list.
            if (pageindex==1){
                orderAdpter.setListAll(orderBean.getResult().getOrderList());

            }else {
                orderAdpter.addItemsToLast(orderBean.getResult().getOrderList());
            }
            // A later page shorter than 10 rows is treated as the last. For example, page 5 with 1
            // row sets the footer text and stops load-more.
            if (pageindex!=1&&orderBean.getResult().getOrderList().size()<10){
                xrcyc.setFootViewText("拼命加载中","");
                xrcyc.setNoMore(true);
            }else if (pageindex==1&&orderBean.getResult()==null){
                relativeQuesheng.setVisibility(View.VISIBLE);
                xrcyc.setVisibility(View.GONE);
                tvTishi.setVisibility(View.VISIBLE);
                xrcyc.setNoMore(true);
            }else if (pageindex==1&&orderBean.getResult().getOrderList().size()<10){

                // A first page of 1 to 9 rows shows tvTishi and stops load-more; a full first page
                // of 10 keeps load-more going.
                tvTishi.setVisibility(View.VISIBLE);
                xrcyc.setNoMore(true);
                // An empty first page hides the list, shows the empty-state layout and hides the
                // tvTishi shown just above.
                if (orderBean.getResult().getOrderList().size()==0){
                    relativeQuesheng.setVisibility(View.VISIBLE);
                    xrcyc.setVisibility(View.GONE);
                    tvTishi.setVisibility(View.GONE);
                }

            }


        }else if (orderBean==null||pageindex==1) {
            // A null response, or a null result on the first page, is handled like an empty result:
            // list hidden, empty-state layout and tvTishi shown, load-more off.
            relativeQuesheng.setVisibility(View.VISIBLE);
            tvTishi.setVisibility(View.VISIBLE);
            xrcyc.setVisibility(View.GONE);
            xrcyc.setNoMore(true);
        }


    }

}
