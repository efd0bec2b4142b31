/*
 * Shows a member's credit screen: a header with today's score, total score and ranking, above a
 * list of score records loaded ten per page. initView asks the presenter for page 1 and wires the
 * list. Each load-more raises pageIndex and asks again, and the presenter answers through
 * onSuccess or onError, which append rows, stop paging or roll pageIndex back. A scroll listener
 * fades the toolbar and recolors its title and the system bars as the header scrolls away.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.tencent.Util;
import com.altebex.main.activity.moduler.mine.adapter.CreditAdpter;
import com.altebex.main.activity.moduler.mine.modle.CreditBean;
import com.altebex.main.activity.moduler.mine.persenter.CreditPersernter;
import com.altebex.main.activity.moduler.mine.view.ICreditview;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CreditActivity extends BaseActivity<CreditPersernter> implements ICreditview {

    @BindView(R.id.icon_finish)
    ImageView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar mToolbar;
    @BindView(R.id.recycler_credit)
    XRecyclerView recyclerCredit;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.tvview)
    TextView tvview;
    @BindView(R.id.linearnodata)
    LinearLayout linearnodata;
    @BindView(R.id.relative_noorder)
    RelativeLayout relativeNoorder;
    /**
     * Header views come from header_credit and are found on the inflated header, since that layout
     * is added to the list rather than bound with the activity.
     */
    private CreditAdpter creditAdpter;
    private RelativeLayout relativeOrder;
    private LinearLayout linears;
    private TextView tvTodaySum;
    private TextView tvTotalSum;
    private TextView tvOrderNum;

    /**
     * pageIndex starts at 1 and steps back when a load-more fails; pageSize matches the fixed 10 tested in
     * onSuccess.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * This list is handed to the adapter in initView, and it is cleared before the first request.
     */
    List<CreditBean.ResultBean.ScoreListBean> creditBeanList = new ArrayList<>();
    /**
     * Header figures from the latest response that had any data; each such response overwrites
     * them.
     */
    private int todaysum;
    private int totalsum;
    private int ordernum;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .transparentBar()
                .navigationBarColor(R.color.creditbg)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setBackgroundColor(Color.parseColor("#44A7E5"));
        creditBeanList.clear();
        // The first request always asks for page 1. The member id is read from shared preferences
        // and parsed with Integer.parseInt, so a non-numeric stored id throws
        // NumberFormatException here.
        mPresenter.getUserScore(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), MainActivity.coid, pageIndex, pageSize);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerCredit.setLayoutManager(manager);
        // Paging only grows downward: load-more is on and pull-to-refresh is off, so the empty
        // onRefresh below is never reached by a pull.
        recyclerCredit.setLoadingMoreEnabled(true);
        recyclerCredit.setPullRefreshEnabled(false);
        recyclerCredit.setLoadingMoreProgressStyle(0);
        // Inflating against the content view gives the header layout params without attaching it;
        // addHeaderView then places it above the rows.
        View viewhead = LayoutInflater.from(this).inflate(R.layout.header_credit, (ViewGroup) findViewById(android.R.id.content),false);
        linears = viewhead.findViewById(R.id.linear);
        linears.setBackgroundResource(R.mipmap.dingbu);
        relativeOrder = viewhead.findViewById(R.id.relative_order);
        tvTodaySum = viewhead.findViewById(R.id.tv_todaysum);
        tvTotalSum = viewhead.findViewById(R.id.tv_totalsum);
        tvOrderNum = viewhead.findViewById(R.id.tv_order_num);
        recyclerCredit.addHeaderView(viewhead);
        creditAdpter = new CreditAdpter(creditBeanList, CreditActivity.this);
        // Both the header's ranking row and relativeNoorder open OrderActivity.
        relativeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreditActivity.this, OrderActivity.class);
                startActivity(intent);
            }
        });
        relativeNoorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreditActivity.this, OrderActivity.class);
                startActivity(intent);
            }
        });
        // onLoadMore raises pageIndex before requesting, so the field holds the page in flight;
        // onError steps it back when that request fails.
        recyclerCredit.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                mPresenter.getUserScore(Integer.parseInt(ExamAdminApplication.sharedPreferences.readMemberId()), MainActivity.coid, pageIndex, pageSize);
            }
        });

        recyclerCredit.setAdapter(creditAdpter);

        // totalDy holds the negated sum of dy, so scrolling down makes it negative, and only its
        // absolute value is used as the distance from the top.
        recyclerCredit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;
            int mAlpha;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy -= dy;//设置标题栏的透明度
                int headerHeigth = linears.getHeight() - Util.dip2px(mContext, 0);
                String ss = headerHeigth + "----------" + totalDy;
                // Maps distance to mAlpha from 0 to 255: 0 at the top, 255 past the header height,
                // linear between. For example, a 400 px header scrolled 100 px gives 100 * 255 /
                // 400 = 63. A header height of 0 never reaches the division, because any nonzero
                // distance takes the 255 branch.
                if (Math.abs(totalDy) <= 0) {
                    mAlpha = 0;
                } else if (Math.abs(totalDy) > headerHeigth) {
                    mAlpha = 255;
                } else {
                    mAlpha = (Math.abs(totalDy) - 0) * 255 / (headerHeigth - 0);
                }
                String ss1 = "---------" + mAlpha;
                // At the top the toolbar background is fully opaque, with a white title and the
                // white back icon.
                if (mAlpha <= 0) {

                    setViewBackgroundAlpha(mToolbar, 255);
                    mToolbar.setTitleTextColor(Color.parseColor("#44A7E5"));
                    teTitle.setTextColor(Color.parseColor("#ffffff"));
                    iconFinish.setImageResource(R.mipmap.fanhuibaise);
                    ImmersionBar.with(CreditActivity.this)
                            .transparentStatusBar()
                            .transparentNavigationBar()
                            .transparentBar()
                            .navigationBarColor(R.color.creditbg)
                            .statusBarDarkFont(true, 0.2f)
                            .keyboardEnable(true)
                            .init();


                } else if (mAlpha >= 255) {
                    // Past the header the toolbar background becomes fully transparent, the title
                    // turns black, the back icon changes and the navigation bar turns white.
                    setViewBackgroundAlpha(mToolbar, 0);
                    iconFinish.setImageResource(R.mipmap.o_fanhui);
                    mToolbar.setTitleTextColor(Color.parseColor("#ffffff"));
                    teTitle.setTextColor(Color.parseColor("#000000"));
                    ImmersionBar.with(CreditActivity.this)
                            .transparentStatusBar()
                            .transparentNavigationBar()
                            .transparentBar()
                            .navigationBarColor(R.color.white)
                            .statusBarDarkFont(true, 0.2f)
                            .keyboardEnable(true)
                            .init();

                } else {
                    // In between, the background alpha and the title's gray level both equal 255 -
                    // mAlpha. For mAlpha 63 that gives alpha 192 and text rgb(192,192,192). The
                    // bars are set up again on every scroll callback.
                    ImmersionBar.with(CreditActivity.this)
                            .transparentStatusBar()
                            .transparentNavigationBar()
                            .transparentBar()
                            .navigationBarColor(R.color.creditbg)
                            .statusBarDarkFont(true, 255 - mAlpha)
                            .keyboardEnable(true)
                            .init();
                    setViewBackgroundAlpha(mToolbar, 255 - mAlpha);
                    mToolbar.setTitleTextColor(Color.argb(255, 255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                    teTitle.setTextColor(Color.argb(255, 255 - mAlpha, 255 - mAlpha, 255 - mAlpha));
                }
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the content view once super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    protected CreditPersernter createPresenter() {
        return new CreditPersernter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_credit;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void onError(int code) {
        // Code 300 is treated as no data: paging stops and the empty-state views appear.
        if (code == 300) {
            recyclerCredit.setNoMore(true);//加载完成
            creditAdpter.addItemsToLast(creditBeanList);
            relativeQuesheng.setVisibility(View.VISIBLE);
            linearnodata.setVisibility(View.VISIBLE);

        } else {
            // Any other error ends the loading footer and undoes the page step from onLoadMore,
            // never going below 1, so the next load-more asks for the same page again.
            recyclerCredit.loadMoreComplete();
            if (pageIndex > 1) {
                pageIndex--;
            }
        }
    }

    @Override
    public void onSuccess(CreditBean creditBeans) {
        // The loading footer is ended on every response, even a null one.
        recyclerCredit.loadMoreComplete();
        if (creditBeans != null) {
            // The header is shown when any of the four values is nonzero. getResult() is used
            // unchecked, so a non-null response must carry a result.
            if (creditBeans.getResult().getScoreList().size() != 0 || creditBeans.getResult().getOrdernum() != 0
                    || creditBeans.getResult().getTodaysum() != 0 || creditBeans.getResult().getTotalsum() != 0
            ) {
                linears.setVisibility(View.VISIBLE);
                todaysum = creditBeans.getResult().getTodaysum();
                totalsum = creditBeans.getResult().getTotalsum();
                ordernum = creditBeans.getResult().getOrdernum();
                tvTodaySum.setText("今日学分" + todaysum + "分");
                tvTotalSum.setText("" + totalsum);
                tvOrderNum.setText("我的排名" + ordernum + "名" + " >");
                // A page shorter than 10 rows counts as the last. On page 1 tvview appears; on
                // later pages the footer text changes. In both cases load-more stops.
                if (creditBeans.getResult().getScoreList().size() < 10) {
                    if (pageIndex == 1) {
                        tvview.setVisibility(View.VISIBLE);
                        recyclerCredit.setNoMore(true);
                    } else {
                        recyclerCredit.setFootViewText("拼命加载中", "");
                        recyclerCredit.setNoMore(true);
                    }
                }
                // Rows are appended, never replaced, so the list grows page by page.
                creditAdpter.addItemsToLast(creditBeans.getResult().getScoreList());
            }
            // This test is the exact negation of the one above, so each non-null response takes
            // exactly one of the two branches; all zeros mean there is no credit data to show.
            if (creditBeans.getResult().getScoreList().size() == 0 && creditBeans.getResult().getOrdernum() == 0
                    && creditBeans.getResult().getTodaysum() == 0 && creditBeans.getResult().getTotalsum() == 0) {
                recyclerCredit.setNoMore(true);
                creditAdpter.addItemsToLast(creditBeanList);
                relativeQuesheng.setVisibility(View.VISIBLE);
                linearnodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setListener() {
        // Registers the activity as the back icon's click listener; widgetClick handles its id.
        iconFinish.setOnClickListener(this);
    }


    /**
     * Changes only the alpha of the view's background drawable, from 0 (transparent) to 255
     * (opaque). A null view or a missing background is ignored.
     */
    public void setViewBackgroundAlpha(View mView, int alpha) {
        if (mView == null) {
            return;
        }
        Drawable background = mView.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @Override
    public void widgetClick(View v) {
        // Only the back icon is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
        }
    }

}
