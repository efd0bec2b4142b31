/*
 * Shows the records for TaskDetailsActivity.taskid as a paged XRecyclerView list, ten per page,
 * with pull-to-refresh and load-more. Requests go through mPresenter.getTaskInfoResult with the
 * static company and task ids, and the replies are handled in onSuccess and onError. The shared
 * pageIndex field tells each callback whether to replace the list or append to it, and onError
 * rolls it back after a failed later page. Every onResume starts again from page 1, and that call
 * also supplies the first load.
 */
package com.altebex.main.activity.moduler.document.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.document.Iview.IRecordView;
import com.altebex.main.activity.moduler.document.persenter.RecordFragmentPresenter;
import com.altebex.main.activity.moduler.document.ui.adapter.DocumentRecordAdapter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.altebex.main.activity.moduler.task.TaskInfoPartBean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DocumentRecordFragment extends BaseFragment<RecordFragmentPresenter> implements IRecordView {

    Unbinder unbinder;
    /**
     * Initial backing list handed to the adapter. Later pages go through setListAll and
     * addItemsToLast.
     */
    List<TaskInfoPartBean.ResultBean> data = new ArrayList<>();
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;
    private DocumentRecordAdapter documentRecordAdapter;
    /**
     * One-based page of the request in flight. Load-more adds 1, while refresh, resume and a
     * failed load-more move it back.
     */
    int pageIndex = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_record_document;

    }


    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * No request is sent here; the first page comes from onResume.
     */
    @Override
    public void initView(View view) {
        teTitle.setText(TaskDetailsActivity.taskname);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));
        xrecyclerviewRead.setPullRefreshEnabled(true);
        xrecyclerviewRead.setLoadingMoreEnabled(true);
        documentRecordAdapter = new DocumentRecordAdapter(data, getContext());
        xrecyclerviewRead.setAdapter(documentRecordAdapter);
        documentRecordAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {

            }
        });

        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onLoadMore() {
                // This is raised before the request, so onSuccess appends. If the request fails,
                // onError lowers it again, so the next load-more asks for this page again.
                pageIndex += 1;
                mPresenter.getTaskInfoResult(MainActivity.coid, TaskDetailsActivity.taskid, pageIndex, 10);

            }

            @Override
            public void onRefresh() {
                // Back to 1 so onSuccess replaces the list and hides the empty-state view.
                pageIndex = 1;
                mPresenter.getTaskInfoResult(MainActivity.coid, TaskDetailsActivity.taskid, pageIndex, 10);

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views inside the base class's layout; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected RecordFragmentPresenter createPresenter() {
        return new RecordFragmentPresenter(this);
    }

    /**
     * Only the back area is wired here, and tapping it finishes the host activity.
     */
    @OnClick({R.id.ll_finish})
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.ll_finish:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int code) {
        // Only a failed first page shows the empty-state view. A failed later page leaves the list
        // as it is and steps pageIndex back so the same page is asked for again.
        if (pageIndex == 1) {
            xrecyclerviewRead.refreshComplete();
            relativeQuesheng.setVisibility(View.VISIBLE);
        } else {
            xrecyclerviewRead.loadMoreComplete();
            pageIndex -= 1;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so onSuccess replaces the list.
        pageIndex = 1;
        mPresenter.getTaskInfoResult(MainActivity.coid, TaskDetailsActivity.taskid, pageIndex, 10);

    }

    @Override
    public void onSuccess(TaskInfoPartBean taskInfoPartBean) {
        if (taskInfoPartBean != null) {

            if (pageIndex == 1) {
                xrecyclerviewRead.refreshComplete();
                documentRecordAdapter.setListAll(taskInfoPartBean.getResult());
                relativeQuesheng.setVisibility(View.GONE);
            } else {
                xrecyclerviewRead.loadMoreComplete();
                documentRecordAdapter.addItemsToLast(taskInfoPartBean.getResult());
            }

            // The empty-state view was hidden above and is shown again only for an empty first
            // page. For example, 4 records only sets no-more.
            if (pageIndex != 1 && taskInfoPartBean.getResult().size() < 10) {
                // A later page with fewer than 10 records only hides the empty-state view.
                // setNoMore is not called, so load-more stays on. Example: page 2 with 3 records
                // appends them and leaves the footer as it was.
                relativeQuesheng.setVisibility(View.GONE);
            } else if (pageIndex == 1 && taskInfoPartBean.getResult().size() < 10) {
                if (taskInfoPartBean.getResult().size() == 0) {
                    relativeQuesheng.setVisibility(View.VISIBLE);
                } else {
                    xrecyclerviewRead.setFootViewText("拼命加载中", "");
                    xrecyclerviewRead.setNoMore(true);

                }

            }

        } else {
            // A null result shows the empty-state view only for the first page. pageIndex is not
            // rolled back here, unlike in onError.
            if (pageIndex == 1) {
                relativeQuesheng.setVisibility(View.VISIBLE);
            }

        }


    }
}
