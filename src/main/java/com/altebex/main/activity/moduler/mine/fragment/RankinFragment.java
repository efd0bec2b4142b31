/*
 * Shows a ranking screen with three parts: a podium header for the top three entries, a list of
 * all entries, and a separate row for the signed-in member's own rank. initView asks the presenter
 * for the ranking of the category passed in through newInstanceLive, and pull-to-refresh asks
 * again; the presenter answers through onSuccess or onError. onSuccess fills the podium and the
 * list from one response. It finds the member's entry by comparing each item's member id with
 * MainActivity.memberId. getDate formats seconds for both the podium and the member row, and it
 * also recolours the member row's time text as a side effect.
 */
package com.altebex.main.activity.moduler.mine.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.adapter.RankAdapter;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.altebex.main.activity.moduler.mine.persenter.RankingPersernter;
import com.altebex.main.activity.moduler.mine.view.IRankView;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class RankinFragment extends BaseFragment<RankingPersernter> implements IRankView, CustomAdapt {
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.relative_no)
    RelativeLayout relativeNo;

    /**
     * onSuccess puts the first entry in img2Head1/tv2Name/tv2_time, the second in
     * imgHead2/tvName/tv1_time and the third in img3Head3/tv3Name/tv3_time. These views are looked
     * up in the separately inflated header, not bound by id.
     */
    private ImageView imgHead2, img2Head1, img3Head3;
    private TextView tvName, tv2Name, tv3Name, tv1_time, tv2_time, tv3_time;
    private RankAdapter rankAdapter;

    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name_mine)
    TextView tv_name_mine;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_me)
    RelativeLayout rl_me;
    /**
     * 每页展示20条数据
     */
    private int pageSize = 20;
    /**
     * 当前页数  默认为1
     */
    private int pageIndex = 1;

    /**
     * Category id sent with every ranking request. onCreate reads it from the "CYID" argument and
     * uses -1 when the key is absent.
     */
    private int type;
    /**
     * Backing list handed to RankAdapter when it is created. Later rows reach the adapter through
     * setListAll and addItemsToLast in onSuccess.
     */
    private List<RankBean.ResultBean.ListBean> studyTaskBeans = new ArrayList<>();


    /**
     * Stores the category id under "CYID". onCreate reads it back into type before initView sends
     * the first request.
     */
    public static RankinFragment newInstanceLive(int cyid) {
        RankinFragment fragment = new RankinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CYID", cyid);
        String message = "CYID传入" + cyid;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化排行榜头部视图和列表
     */
    private void setListAdapter() {
        // The content view is passed only so the header's layout params resolve. attachToRoot is
        // false, and the header joins the list through addHeaderView below.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_ranking, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        imgHead2 = headerView.findViewById(R.id.img_head2);
        img2Head1 = headerView.findViewById(R.id.img2_head1);
        img3Head3 = headerView.findViewById(R.id.img3_head3);
        tvName = headerView.findViewById(R.id.tv_name);
        tv2Name = headerView.findViewById(R.id.tv2_name);
        tv3Name = headerView.findViewById(R.id.tv3_name);
        tv1_time = headerView.findViewById(R.id.tv1_time);
        tv2_time = headerView.findViewById(R.id.tv2_time);
        tv3_time = headerView.findViewById(R.id.tv3_time);
        rankAdapter = new RankAdapter(studyTaskBeans, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(linearLayoutManager);
        // XRecyclerView's own pull refresh and load more are turned off. Refreshing goes through
        // the surrounding SmartRefreshLayout listener set in initView.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.addHeaderView(headerView);
        xrecyclerview.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int position) {

            }
        });
    }

    /**
     * Turns seconds into hours-and-minutes text. Hours are counted only above 3600, and minutes
     * appear beside hours only when the remainder passes 60 seconds. For example, 3725 gives
     * 1小时2分钟, 3660 gives 1小时, 3600 gives 60分钟 and 59 gives 0分钟. Every call also sets tv_time's
     * colour: an orange value when there are hours, dominant_hue otherwise, whichever view the
     * returned text ends up in.
     */
    public String getDate(int times){
        int hour = 0;
        int minute = 0;
        if (times > 3600) {
            hour = times / 3600;
            if (times % 3600 != 0 && times % 3600 > 60) {
                minute = (times % 3600) / 60;
            }
        } else {
            minute = times / 60;
        }
        String timeStr = "";

        if (hour > 0&&minute>0) {
            timeStr = hour + "小时" + minute + "分钟";
            tv_time.setTextColor(Color.parseColor("#FFF79261"));
        }
        if (hour > 0&&minute<=0) {
            timeStr = hour + "小时";
            tv_time.setTextColor(Color.parseColor("#FFF79261"));
        }
        if (hour<=0&&minute>0) {
             tv_time.setTextColor(getResources().getColor(R.color.dominant_hue));
            timeStr = minute + "分钟";
        }
        if (hour<=0&&minute<=0) {
            tv_time.setTextColor(getResources().getColor(R.color.dominant_hue));
            timeStr = "0分钟";
        }
        return timeStr;
    }

    /**
     * AutoSize scales this screen by height, against a 667dp design height, rather than by width.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_ranking;
    }


    @Override
    protected RankingPersernter createPresenter() {
        return new RankingPersernter(this);
    }

    @Override
    public void doBusiness(Context me) {


    }

    /**
     * Shows the loading state and sends the first request before the list exists. The response
     * handlers use rankAdapter and the header views, which setListAdapter creates further down in
     * this method.
     */
    @Override
    public void initView(View view) {
        showLoading();
        mPresenter.getSeniority(MainActivity.coid, type);
        /**
         * 设置全局的 RefreshHeader
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        setListAdapter();
        // Pull to refresh resets pageIndex to 1, so onSuccess takes the first-page path: it
        // rebuilds the podium and replaces the list.
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.getSeniority(MainActivity.coid, type);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before initView, so type already holds the category when the first request
        // goes out.
        type = getArguments().getInt("CYID", -1);
    }

    /**
     * A failure closes the refresh indicator as failed. The podium, list and member row keep what
     * they showed.
     */
    @Override
    public void onError(int code) {
        clearLoading();
        swipeRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A null response only closes the refresh as failed. On the first page, an empty list shows
     * relativeNo; otherwise the podium, the list and the member row are rebuilt. Other pages are
     * appended to the list.
     */
    @Override
    public void onSuccess(RankBean carefulBean) {
        clearLoading();
        if (carefulBean != null) {
            if (pageIndex == 1) {
                swipeRefreshLayout.finishRefresh(true);
                // The size checks are cumulative. With two entries, both the first and second
                // blocks run and the first slot is written twice. With one entry, only the first
                // podium slot is filled, and the other slots keep their earlier text.
                if (carefulBean.getResult().getList().size() > 0) {
                    if (carefulBean.getResult().getList().size() >= 1) {
                        GlideDownLoadImage.getInstance().myloadCircleImage(carefulBean.getResult().getList().get(0).getUserHead(), img2Head1);
                        tv2Name.setText(carefulBean.getResult().getList().get(0).getUserName());
                        tv2_time.setText(getDate(carefulBean.getResult().getList().get(0).getTime()));
                    }
                    if (carefulBean.getResult().getList().size() >= 2) {
                        GlideDownLoadImage.getInstance().myloadCircleImage(carefulBean.getResult().getList().get(0).getUserHead(), img2Head1);
                        tv2Name.setText(carefulBean.getResult().getList().get(0).getUserName());
                        tv2_time.setText(getDate(carefulBean.getResult().getList().get(0).getTime()));

                        GlideDownLoadImage.getInstance().myloadCircleImage(carefulBean.getResult().getList().get(1).getUserHead(), imgHead2);
                        tvName.setText(carefulBean.getResult().getList().get(1).getUserName());
                        tv1_time.setText(getDate(carefulBean.getResult().getList().get(1).getTime()));
                    }
                    if (carefulBean.getResult().getList().size() >= 3) {
                        GlideDownLoadImage.getInstance().myloadCircleImage(carefulBean.getResult().getList().get(0).getUserHead(), img2Head1);
                        tv2Name.setText(carefulBean.getResult().getList().get(0).getUserName());
                        tv2_time.setText(getDate(carefulBean.getResult().getList().get(0).getTime()));

                        GlideDownLoadImage.getInstance().myloadCircleImage(carefulBean.getResult().getList().get(1).getUserHead(), imgHead2);
                        tvName.setText(carefulBean.getResult().getList().get(1).getUserName());
                        tv1_time.setText(getDate(carefulBean.getResult().getList().get(1).getTime()));

                        GlideDownLoadImage.getInstance().myloadCircleImage(carefulBean.getResult().getList().get(2).getUserHead(), img3Head3);
                        tv3Name.setText(carefulBean.getResult().getList().get(2).getUserName());
                        tv3_time.setText(getDate(carefulBean.getResult().getList().get(2).getTime()));
                    }
                    relativeNo.setVisibility(View.GONE);
                    rankAdapter.setListAll(carefulBean.getResult().getList());
                    // a counts the entries whose member id matches the signed-in member. Each
                    // match shows rl_me and fills it; with no match the row is hidden.
                    int a=0;
                    for (int i = 0; i < carefulBean.getResult().getList().size(); i++) {
                        if (MainActivity.memberId == carefulBean.getResult().getList().get(i).getmId()) {
                            a++;
                            rl_me.setVisibility(View.VISIBLE);
                            mineRank(carefulBean .getResult().getList().get(i));
                        }
                    }
                    if (a==0) {
                        rl_me.setVisibility(View.GONE);
                    }

                } else {
                    // rl_me keeps whatever visibility it had when the list comes back empty.
                    relativeNo.setVisibility(View.VISIBLE);

                }

            } else {
                swipeRefreshLayout.finishLoadMore(true);
                // A page shorter than pageSize (20) is treated as the last one, so load more is
                // finished with no more data.
                if (carefulBean.getResult().getList().size() < pageSize) {
                    swipeRefreshLayout.finishLoadMore(0, true, true);
                }
                    rankAdapter.addItemsToLast(carefulBean.getResult().getList());
            }
        } else {
            swipeRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Fills the member row and adds the (我) suffix to the name. Ranks 1 to 3 show a medal image
     * and hide the number. Other ranks hide the medal with INVISIBLE, which keeps its space, and
     * show the rank as text; rank 7 shows "7".
     */
    public void  mineRank(RankBean.ResultBean.ListBean listBean){
        GlideDownLoadImage.getInstance().myloadCircleImage(listBean.getUserHead(), img_head);
        tv_name_mine.setText(listBean.getUserName()+"(我)");
        tv_time.setText(getDate(listBean.getTime()));

        icon1.setVisibility(View.VISIBLE);
        if (listBean.getRank()==1){
            icon1.setImageResource(R.mipmap.xxph_f_c);
            tv_order.setVisibility(View.GONE);
        }else if (listBean.getRank()==2) {
            tv_order.setVisibility(View.GONE);
            icon1.setImageResource(R.mipmap.xxph_s_c);
        }else if (listBean.getRank()==3) {
            tv_order.setVisibility(View.GONE);
            icon1.setImageResource(R.mipmap.xxph_t_c);
        }
        else {
            icon1.setVisibility(View.INVISIBLE);
            tv_order.setVisibility(View.VISIBLE);
            tv_order.setText(""+listBean.getRank());
        }


    }

}
