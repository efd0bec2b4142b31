/*
 * Shows the comments on the task in TaskDetailsActivity.taskid as a paged XRecyclerView list with
 * pull-to-refresh and load-more, and lets the user post a new comment from a bottom dialog. Every
 * list request goes through mPresenter.getFeelList with the static member, task and company ids,
 * and the fragment handles the reply in onFeelListSuccess or onError. The pageIndex field links
 * the two sides: it is set before each request, and the callback reads it to choose between
 * replacing the list (page 1) and appending to it. A successful save sets pageIndex back to 1 and
 * reloads the list.
 */
package com.altebex.main.activity.moduler.document.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.document.ui.adapter.DocumentCommentAdapter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.ITaskDetailCommentView;
import com.altebex.main.activity.moduler.task.TaskDetailCommentPresenter;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DocuCommentFragment extends BaseFragment<TaskDetailCommentPresenter> implements ITaskDetailCommentView {
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    Unbinder unbinder;
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.icon_edit)
    RelativeLayout iconEdit;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.edi_tv)
    EditText edi_tv;
    /**
     * Page size sent with each list request. The end-of-list check in onFeelListSuccess compares
     * against 10, not this field, so with 20 per page a page of 12 items leaves load-more on.
     */
    int pageSize = 20;
    /**
     * One-based page of the request in flight. Refresh and a successful save reset it to 1, and
     * load-more adds 1 before asking, so after two load-mores it is 3.
     */
    int pageIndex = 1;
    /**
     * Most recent comment dialog, kept so the keyboard-hide listener can dismiss it. Each
     * createDialog call replaces it.
     */
    private Dialog shareDialog;
    private List<FeelListBean.ResultBean.RemarkListBean> remarkList = new ArrayList<>();
    private DocumentCommentAdapter documentCommentAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_comment_document;

    }


    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onError(int code) {
        // A failed list request ends the refresh or load-more state. A failed save lands here too.
        if (pageIndex == 1) {
            recyc.refreshComplete();
        } else {
            recyc.loadMoreComplete();
        }
    }

    /**
     * 弹出来发表评论窗口
     *
     * @param context
     */
    public void createDialog(Context context) {
        // A new dialog is built on every call. It sits at the bottom of the window, and the
        // setLayout call after setContentView stretches it to full width.
        shareDialog = new Dialog(getContext(), R.style.Dialog);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        final Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog inflates its own layout. The local edi_tv and rl_send shadow the fragment's
        // bound fields of the same names, so sending reads the dialog's field, not the fragment's.
        final View root = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) root.findViewById(R.id.tv_quxiao);
        TextView tv_put = (TextView) root.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) root.findViewById(R.id.edi_tv);
        RelativeLayout rl_send = (RelativeLayout) root.findViewById(R.id.rl_send);
        final TextView tv_ttile = (TextView) root.findViewById(R.id.tv_ttile);
        tv_ttile.setText("发表评论");
        // setFilters replaces the whole filter array, so any filters the layout declared on this
        // field are dropped and only emoji exclusion applies.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        edi_tv.setFocusable(true);
        edi_tv.setFocusableInTouchMode(true);
        edi_tv.requestFocus();
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        rl_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input trims to empty and gets a toast, and the dialog stays
                // open. Otherwise the save is sent and the dialog closes at once, without waiting
                // for the reply in onFeelSaveSuccess or onError.
                String desc = edi_tv.getText().toString().trim();
                if (desc.length() == 0) {
                    Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {

                    if (desc.length() == 0) {
                        Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.saveFeelInfo(MainActivity.memberId, 0, 4, TaskDetailsActivity.taskid, desc, MainActivity.coid);
                    }
                    shareDialog.dismiss();
                }
            }
        });


        window.setContentView(root);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareDialog.show();

    }

    @Override
    public void initView(View view) {
        teTitle.setText(TaskDetailsActivity.taskname);
        // The first page is requested as soon as the view is set up, with pageIndex 1, so the
        // callback replaces the adapter contents.
        mPresenter.getFeelList(MainActivity.memberId, pageSize, pageIndex,0,4,TaskDetailsActivity.taskid,MainActivity.coid);

        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setPullRefreshEnabled(true);
        recyc.setLoadingMoreEnabled(true);
        documentCommentAdapter = new DocumentCommentAdapter(remarkList, getContext());
        recyc.setAdapter(documentCommentAdapter);
        recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                mPresenter.getFeelList(MainActivity.memberId, pageSize,pageIndex,  0,4,TaskDetailsActivity.taskid,MainActivity.coid);

            }

            @Override
            public void onLoadMore() {
                // This is raised before the request, so the callback sees a value other than 1 and
                // appends.
                pageIndex += 1;
                mPresenter.getFeelList(MainActivity.memberId, pageSize, pageIndex,  0,4,TaskDetailsActivity.taskid,MainActivity.coid);
            }
        });


        // The listener is tied to the host activity. Whenever the soft keyboard hides, an open
        // comment dialog is closed, even if cancel was not tapped.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                String s = "键盘显示 高度" + height;

            }

            @Override
            public void keyBoardHide(int height) {
                String s = "键盘隐藏 高度" + height;
                if (shareDialog != null) {
                    shareDialog.dismiss();

                }


            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views inside the layout from the base class. The Unbinder is released in
        // onDestroyView, and a second unbind throws.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected TaskDetailCommentPresenter createPresenter() {
        return new TaskDetailCommentPresenter(this);
    }


    /**
     * The generated binding routes both clicks here. The back area finishes the host activity, and
     * the edit icon opens the comment dialog.
     */
    @OnClick({R.id.ll_finish, R.id.icon_edit})
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            case R.id.ll_finish:
                getActivity().finish();
                break;
            case R.id.icon_edit:
                createDialog(getContext());
                break;
            default:
                break;
        }

    }


    @Override
    public void onFeelListSuccess(FeelListBean feelListBean) {
        if (feelListBean != null) {

            // pageIndex still holds the page of the request that produced this result, so page 1
            // replaces the list and any later page is appended.
            if (pageIndex == 1) {
                recyc.refreshComplete();
                documentCommentAdapter.setListAll(feelListBean.getResult().getRemarkList());
            } else {
                recyc.loadMoreComplete();
                documentCommentAdapter.addItemsToLast(feelListBean.getResult().getRemarkList());
            }

            // A count under 10 marks the end. Page 1 with 0 items shows the empty-state view. Page
            // 1 with 7, or page 3 with 4, hides it and turns on no-more. Page 1 with 20 changes
            // neither, so load-more stays available.
            if (pageIndex != 1 && feelListBean.getResult().getRemarkList().size() < 10) {
                relativeQuesheng.setVisibility(View.GONE);
                recyc.setFootViewText("拼命加载中", "");
                recyc.setNoMore(true);
            } else if (pageIndex == 1 && feelListBean.getResult().getRemarkList().size() < 10) {
                if (feelListBean.getResult().getRemarkList().size() == 0) {
                    relativeQuesheng.setVisibility(View.VISIBLE);
                } else {
                    relativeQuesheng.setVisibility(View.GONE);
                    recyc.setFootViewText("拼命加载中", "");
                    recyc.setNoMore(true);

                }

            }


        } else {
            // A null result shows the empty-state view only for the first page. On a later page
            // the list is left as it was.
            if (pageIndex == 1) {
                relativeQuesheng.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void onFeelSaveSuccess(TskResultIntBean tskResultBoolBean) {//发表评论成功
        if (tskResultBoolBean != null) {
            // Only a result of 1 triggers the reload. Any other value, or a null bean, leaves the
            // list unchanged.
            if (tskResultBoolBean.getResult() == 1) {
                pageIndex = 1;
                mPresenter.getFeelList(MainActivity.memberId, pageSize, pageIndex,  0,4,TaskDetailsActivity.taskid,MainActivity.coid);
            }
        }
    }
}
