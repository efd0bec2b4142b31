/*
 * Shows a paged list of remarks for one course id read from the fragment arguments, with a header
 * that shows the commenter count and opens a bottom dialog for posting a new remark. Pages are
 * requested through the presenter's getOffLineRemarkList(Otid, pageIndex), and each result comes
 * back through onSuccessLineRemarkList. pageIndex is shared state: refresh and a successful post
 * reset it to 1, load-more increments it, and the callback reads it to choose between replacing
 * and appending. Posting calls the API directly on an io thread and handles the result on the main
 * thread. The submit view's enabled flag acts as the in-flight guard.
 */
package com.altebex.main.activity.moduler.tab;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.offlineCourse.mode.TaskRemarkBean;
import com.altebex.main.activity.moduler.offlineCourse.ui.adapter.OfflineCommentAdapter;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentFragment extends BaseFragment<OffLineDetailCommentPresenter> implements IOffLineCommentDetails {
    @BindView(R.id.xrecyclerview_read)
    XRecyclerView xrecyclerviewRead;
    @BindView(R.id.img_quesheng)
    NestedScrollView imgQuesheng;
    /**
     * Initial list passed to the adapter when it is built in initView.
     */
    private List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> listBeanList = new ArrayList<>();
    private OfflineCommentAdapter readAdapter;
    Unbinder unbinder;
    private LinearLayout addPinlun;
    /**
     * Recreated on each createDialog call, so addfell and the key listener always act on the most
     * recently opened dialog.
     */
    private Dialog ShareDialog;

    /**
     * Stays 0 until onCreate reads the "otid" argument. It is sent with every list request and
     * every post.
     */
    int Otid = 0;
    /**
     * 1-based. The success callback treats 1 as "replace the whole list" and any higher value as
     * "append".
     */
    int pageIndex = 1;
    /**
     * Checked only for the first page. Later pages compare their size against the literal 10.
     */
    int pageSize = 10;
    private TextView tvPinlunSize;
    /**
     * Assigned in createDialog, and addfell's callbacks use it, so addfell must only run after a
     * dialog has been built.
     */
    private TextView tv_put;
    /**
     * Posts the remark with Otid, the stored coid, the text and the stored member id. Both stored
     * values go through Integer.valueOf, so a non-numeric stored value throws before any request
     * is made.
     */
    private void addfell(String s){
        ApiRetrofit.getInstance().getApiService().addOffLineRemark(Otid,Integer.valueOf(ExamAdminApplication.sharedPreferences.readCoid()),s,Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                        // In this callback style onCompleted follows onNext on success, so the
                        // submit view is re-enabled even when the response code is not 200.
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                        clearLoading();
                        Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        clearLoading();
                        // On 200 the dialog closes and page 1 is reloaded, so the new remark and
                        // the updated count show up. Any other code keeps the dialog and its text
                        // open and shows a toast.
                        if (200 == jsonObjectResultResponse.code) {
                            tv_put.setEnabled(true);
                            tv_put.setClickable(true);
                            ShareDialog.dismiss();
                            pageIndex=1;
                            mPresenter.getOffLineRemarkList(Otid, pageIndex);
                        } else {
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    protected OffLineDetailCommentPresenter createPresenter() {
        return new OffLineDetailCommentPresenter(this);
    }

    /**
     * The id is stored under "otid" in the arguments Bundle, which onCreate reads back, including
     * after the fragment is recreated.
     */
    public static CommentFragment newInstance(int feed) {
        Bundle args = new Bundle();
        args.putInt("otid", feed);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Otid = getArguments().getInt("otid");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewc = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields on the view returned by the base class. The binding is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, viewc);
        return viewc;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_offcomment;
    }

    @Override
    public void initView(View view) {
        xrecyclerviewRead.setRefreshing(true);
        mPresenter.getOffLineRemarkList(Otid, pageIndex);
        xrecyclerviewRead.setLayoutManager(new LinearLayoutManager(getContext()));

        HorizontalDividerItemDecoration up = new HorizontalDividerItemDecoration.Builder
                (getContext()).build();
        xrecyclerviewRead.addItemDecoration(up);
        xrecyclerviewRead.setPullRefreshEnabled(true);
        xrecyclerviewRead.setLoadingMoreEnabled(true);
        // Inflated without a parent and added as a list header, so the post entry and the count
        // scroll with the remarks.
        final View wview = LayoutInflater.from(getContext()).inflate(R.layout.header_addcomment, null, false);
        xrecyclerviewRead.addHeaderView(wview);
         addPinlun = (LinearLayout) wview.findViewById(R.id.edi_pinlun);
        tvPinlunSize = (TextView) wview.findViewById(R.id.tv_pinlun_size);
        xrecyclerviewRead.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback replace the list rather than append to it.
                pageIndex = 1;
                mPresenter.getOffLineRemarkList(Otid, pageIndex);
            }

            //上拉加载
            @Override
            public void onLoadMore() {
                // Incremented before the request so the callback sees a page above 1 and appends.
                pageIndex++;
                mPresenter.getOffLineRemarkList(Otid, pageIndex);
            }
        });
        readAdapter = new OfflineCommentAdapter(listBeanList, getContext());
        xrecyclerviewRead.setAdapter(readAdapter);
        addPinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog(getContext());
            }
        });
    }

    /**
     * Builds a new bottom-anchored dialog on every tap. The context parameter is used only to
     * inflate the content, while the dialog itself uses getContext().
     */
    public void createDialog(Context context) {
        //自定义底部弹出dialog
        ShareDialog = new Dialog(getContext(), R.style.dialog_bottom_pl);
        //点击其它弹框消失
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        //获取Dialog所在的窗体
        Window dialogWindow = ShareDialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);

        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
         tv_put = view.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        // Blocks emoji from being typed into the remark.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        TextView tv_ttile = (TextView) view.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();

            }
        });
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener sits on linear_add, so disabling tv_put does not stop the
                // taps. This check is what ignores repeated submits while a post is in flight.
                if (!tv_put.isEnabled()) {
                    return;
                }
                // The text is trimmed, so whitespace-only input counts as empty and only shows the
                // prompt toast.
                String s = edi_tv.getText().toString().trim();
                if (s.length() != 0 && s != null && !s.equals("")) {

                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    addfell(s);
                }else {

                    Toast.makeText(getContext(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Back is consumed for both key-down and key-up. It closes the dialog if it is
                // showing and otherwise finishes the activity. Other keys fall through to default
                // handling.
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        String tag = TAG;
                        ShareDialog.dismiss();
                    } else {
                        getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialogWindow.setContentView(view);
        // Full width and content height, so the sheet spans the bottom of the screen.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. It relies on the bind call made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSuccessLineRemarkList(TaskRemarkBean.BodyBean bean) {
        if (bean != null) {
            // Example: a memberSize of 5 shows "5人已评论". Zero or less shows the no-comments text.
            if (bean.getResult().getMemberSize()>0) {

                tvPinlunSize.setText(bean.getResult().getMemberSize()+"人已评论");
            }else {
                tvPinlunSize.setText("暂无人评论");
            }
            // A first-page result replaces the adapter's contents instead of adding to them.
            if (pageIndex == 1) {

                List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> techerBeans = bean.getResult().getRemarkList();
                readAdapter.setListAll(techerBeans);
                // A first page shorter than pageSize, e.g. 7 of 10, means nothing more can be
                // loaded.
                if (bean.getResult().getRemarkList().size() < pageSize) {
                    xrecyclerviewRead.setNoMore(true);
                    xrecyclerviewRead.setFootViewText("拼命加载中", "");


                }
                // An empty first page shows the placeholder and turns off both pull-refresh and
                // load-more. After that, only a successful post reloads the list, since it resets
                // to page 1.
                if (bean.getResult().getRemarkList().size()==0){

                    imgQuesheng.setVisibility(View.VISIBLE);
                    xrecyclerviewRead.setPullRefreshEnabled(false);
                    xrecyclerviewRead.setLoadingMoreEnabled(false);
                }else {
                    imgQuesheng.setVisibility(View.GONE);
                    xrecyclerviewRead.setPullRefreshEnabled(true);
                    xrecyclerviewRead.setLoadingMoreEnabled(true);
                }
                // Ends the refresh indicator started by setRefreshing(true) in initView or by a
                // pull.
                xrecyclerviewRead.refreshComplete();
            } else {


                // Pages after the first are appended to the end of the adapter.
                if (bean.getResult().getRemarkList().size() >= 0) {
                    List<TaskRemarkBean.BodyBean.ResultBean.RemarkListBean> volentUserBeans = bean.getResult().getRemarkList();
                    readAdapter.addItemsToLast(volentUserBeans);
                    // A short page, e.g. 4 items on page 3, ends paging. Exactly 10 leaves
                    // load-more open for the next page.
                    if (bean.getResult().getRemarkList().size() < 10) {
                        xrecyclerviewRead.loadMoreComplete();
                        xrecyclerviewRead.setFootViewText("拼命加载中", "");
                        xrecyclerviewRead.setNoMore(true);
                    } else if (bean.getResult().getRemarkList().size() == 10) {
                        xrecyclerviewRead.loadMoreComplete();
                        xrecyclerviewRead.setNoMore(false);
                    }
                } else {
                    xrecyclerviewRead.loadMoreComplete();
                    xrecyclerviewRead.setNoMore(false);

                }
            }

        } else {
            // A null body stops the load-more indicator and marks the list as having no more
            // pages.
            xrecyclerviewRead.loadMoreComplete();
            xrecyclerviewRead.setFootViewText("拼命加载中", "");
            xrecyclerviewRead.setNoMore(true);
        }
    }

    @Override
    public void onErrorLineRemarkList(int errorCode) {

    }
}
