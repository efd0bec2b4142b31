/*
 * Both adapters are built once on the two lists held here, and the tab listener swaps which
 * adapter the RecyclerView shows. initDataAfter asks the presenter for the file's readers with the
 * company id from MainActivity. onSuccess empties both lists, refills them from the reply, writes
 * the counts into the tab titles and hands the lists to the adapters. Until a reply arrives, both
 * tabs show 0 and empty lists.
 */
package com.altebex.main.activity.moduler.document.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.document.data.ReadBean;
import com.altebex.main.activity.moduler.document.ui.IView.IReadStateView;
import com.altebex.main.activity.moduler.document.ui.adapter.NoReadAdapter;
import com.altebex.main.activity.moduler.document.ui.adapter.ReadAdapter;
import com.altebex.main.activity.moduler.document.ui.persenter.ReadStatePresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Who has previewed file "filld" (已预览) and who has not (未预览), one tab each with its count;
 * "read" 1 opens on the first tab, any other value on the second.
 */
public class ReadStatusActivity extends BaseActivity<ReadStatePresenter> implements IReadStateView {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    /**
     * Owned here and shared with readAdapter; onSuccess refills it in place.
     */
    private List<ReadBean.ResultBean.ReadedBean> readList = new ArrayList<>();
    private List<ReadBean.ResultBean.UnreadedBean> unreadList = new ArrayList<>();
    private ReadAdapter readAdapter;
    private NoReadAdapter noReadAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_read_status;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected ReadStatePresenter createPresenter() {
        return new ReadStatePresenter(this);
    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        ((TextView) findViewById(R.id.te_title)).setText("阅读情况");
        tabLayout = findViewById(R.id.tablayout);
        recyclerView = findViewById(R.id.recyc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        readAdapter = new ReadAdapter(readList, this);
        noReadAdapter = new NoReadAdapter(unreadList, this);
        tabLayout.addTab(tabLayout.newTab().setText("已预览(0)"));
        tabLayout.addTab(tabLayout.newTab().setText("未预览(0)"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                recyclerView.setAdapter(tab.getPosition() == 0 ? readAdapter : noReadAdapter);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A missing "read" extra defaults to 1, so the first tab opens; read=0 opens 未预览.
        int first = getIntent().getIntExtra("read", 1) == 1 ? 0 : 1;
        // Tab 0 is already selected once added, so selecting it again only counts as a reselect
        // and the listener sets no adapter; the next line sets it for either tab.
        tabLayout.getTabAt(first).select();
        recyclerView.setAdapter(first == 0 ? readAdapter : noReadAdapter);
    }

    @Override
    public void setListener() {
        findViewById(R.id.icon_finish).setOnClickListener(this);
    }

    @Override
    public void initDataAfter() {
        showLoading("");
        // -1 is sent when "filld" is missing.
        mPresenter.getReadFilePerson(MainActivity.coid, getIntent().getIntExtra("filld", -1));
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.icon_finish) {
            finish();
        }
    }

    @Override
    public void onSuccess(ReadBean bean) {
        clearLoading();
        // Clearing first means a reply with null parts leaves empty lists and counts of 0, not
        // stale entries.
        readList.clear();
        unreadList.clear();
        if (bean != null && bean.getResult() != null) {
            if (bean.getResult().getReaded() != null) {
                readList.addAll(bean.getResult().getReaded());
            }
            if (bean.getResult().getUnreaded() != null) {
                unreadList.addAll(bean.getResult().getUnreaded());
            }
        }
        tabLayout.getTabAt(0).setText("已预览(" + readList.size() + ")");
        tabLayout.getTabAt(1).setText("未预览(" + unreadList.size() + ")");
        // The adapters get the same list objects they were built on.
        readAdapter.setListAll(readList);
        noReadAdapter.setListAll(unreadList);
    }

    @Override
    public void onError(int i) {
        // On error the lists and counts stay as they were, and no message is shown.
        clearLoading();
    }
}
