/*
 * Shows a paged list of remark entries for the current task, with pull-to-refresh and load-more.
 * initDataAfter requests page 1 through the presenter, and the listener requests later pages;
 * results come back through the IvideoCom callbacks onFeelListSuccess and onError. A shared flag,
 * isupdown, records whether the pending request was a refresh (1) or a load-more (2), and each
 * callback branches on it to replace or append data. The page counter moves forward before each
 * load-more request and back again if that request fails. An add button opens
 * AddExperienceActivity, passing along a stored live id.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.adpter.ExperienceAdapter;
import com.altebex.main.activity.moduler.live.pressnter.ExperiencePresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.videolive.IView.IvideoCom;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ExperienceListActivity extends BaseActivity<ExperiencePresenter> implements IvideoCom {
    @BindView(R.id.my_recyc)
    XRecyclerView my_recyc;
    /**
     * Backing list for the adapter; a refresh clears it and refills it from the first page.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> data = new ArrayList<>();
    private ExperienceAdapter adapter;
    private TextView title;
    private LinearLayout iv_back;
    /**
     * Current page number, starting at 1; it is reset on refresh and incremented on load-more.
     */
    private int pagaindex = 1;
    private TextView tv_right;
    /**
     * Live id read from preferences in initDataAfter and forwarded to the add screen.
     */
    private int LIID = 0;
    @BindView(R.id.imag_add)
    ImageView imag_add;
    @BindView(R.id.relative_no)
    ImageView relative_no;
    /**
     * Request mode, 1 for refresh or initial load and 2 for load-more; it starts at 1, so the
     * first response is treated as a refresh.
     */
    private int isupdown = 1;
    @Override
    public void initDataAfter() {
        showLoading("正在加载中...");
        // The stored value is read with -1 passed as its default and is cast to int.
        LIID = (int) SharedPreferencesUtils.getParam(this, "LiveID", -1);
        LogUtils.e("LIID", LIID + "==");
        // The second argument 10 is the same size the load-more check compares against; the third
        // is the page number, fixed to 1 for the first load.
        mPresenter.getFeelList(MainActivity.memberId, 10, 1, 0, 4, TaskDetailsActivity.taskid, MainActivity.coid);
    }

    @Override
    public void initView(View view) {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        // Zero insets let the custom toolbar content start flush at the edges.
        toolbar.setContentInsetsAbsolute(0,0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout) toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = (TextView) toolbar.findViewById(R.id.tv_right);
        title.setText("心得");//标题
        my_recyc.setLayoutManager(new LinearLayoutManager(this));
        my_recyc.setPullRefreshEnabled(true);
        my_recyc.setLoadingMoreEnabled(true);
        my_recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Mode and page are set before the request so the response callback sees a refresh
                // of page 1.
                isupdown = 1;
                pagaindex = 1;
                mPresenter.getFeelList( MainActivity.memberId, 10, pagaindex, 0, 4, TaskDetailsActivity.taskid, MainActivity.coid);
            }

            @Override
            public void onLoadMore() {
                isupdown = 2;
                // The page advances before the request; if the request fails, onError steps it
                // back.
                pagaindex++;
                mPresenter.getFeelList(MainActivity.memberId, 10, pagaindex, 0, 4, TaskDetailsActivity.taskid, MainActivity.coid);
            }
        });
    }

    /**
     * Ends whichever indicator is active; for a failed load-more the page number is restored, so
     * page 3 failing leaves pagaindex at 2 and the next attempt asks for 3 again.
     */
    @Override
    public void onError(int errorCode) {
        clearLoading();
        my_recyc.refreshComplete();
        if (2 == isupdown) {
            pagaindex--;
            my_recyc.loadMoreComplete();
        }
    }

    @Override
    public void onFeelListSuccess(FeelListBean bean) {
        clearLoading();
        LogUtils.e("resultBean.getResult().size()=", bean.getResult().getRemarkList().size() + "");
        // On refresh, a non-empty page replaces the list and shows the RecyclerView; an empty page
        // hides it and shows the relative_no image instead.
        if (1 == isupdown) {
            if (bean.getResult().getRemarkList().size() > 0) {
                data.clear();
                my_recyc.refreshComplete();
                for (FeelListBean.ResultBean.RemarkListBean bean1 : bean.getResult().getRemarkList()) {
                    data.add(bean1);
                }
                // A new adapter is created on each refresh and bound to the list, rather than the
                // existing one being updated.
                adapter = new ExperienceAdapter(data, this);
                my_recyc.setAdapter(adapter);
                LogUtils.e("resultBean.getResult().size()=", bean.getResult().getRemarkList().size() + "");
                LogUtils.e("data.size()=", data.size() + "");
                my_recyc.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
            } else {
                my_recyc.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        if (2 == isupdown) {
            // A full page of 10 or more means more may exist, so loading simply completes; a page
            // of 7 switches the footer to the no-more state.
            if (bean.getResult().getRemarkList().size() >= 10 && bean.getResult() != null) {
                my_recyc.loadMoreComplete();
            } else {
                my_recyc.setFootViewText("拼命加载中", "");
                my_recyc.setNoMore(true);
            }
            // Load-more results are appended to the adapter directly, not to data.
            adapter.addItemsToLast(bean.getResult().getRemarkList());
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setListener() {
        imag_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imag_add:
                // The stored live id is passed under the key "LIID", and this screen closes after
                // starting the new one.
                Intent intent = new Intent(ExperienceListActivity.this, AddExperienceActivity.class);
                intent.putExtra("LIID", LIID);
                startActivity(intent);
                finish();
                break;
            case R.id.imageview_finish_list:
                finish();
                break;
        }
    }

    @Override
    protected ExperiencePresenter createPresenter() {
        return new ExperiencePresenter(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_experience_list;
    }

    /**
     * Returns null; the layout is given by id in bindLayout.
     */
    @Override
    public View bindView() {
        return null;
    }


}
