/*
 * Shows the paged list of learning-note comments for one course and lets the user post a new one
 * from a bottom dialog. initView wires the XRecyclerView's pull and load-more listeners to
 * getFeelList, which fetches 10 items per page and either replaces the shared list (page 1) or
 * appends to it. createDialog builds the input dialog. Each text change is stored in
 * SharedPreferences under TAG as a draft, which later openings restore and which is cleared when a
 * reply to a post arrives. addClassComment sends the text and, on success, reloads page 1. Both
 * requests keep their Subscription so onDestroyView can cancel them.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.activity.WatchlistActivity;
import com.altebex.main.activity.moduler.course.adapter.EvaluteAdapter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EvaluateFragment extends BaseFragment {

    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.linear_add)
    LinearLayout linear_add;
    @BindView(R.id.recyc)
    XRecyclerView recyc;
    @BindView(R.id.relative_no)
    RelativeLayout relative_no;
    /**
     * Set in onCreateView and released in onDestroyView; the four bound views are only usable
     * between these two calls.
     */
    Unbinder unbinder;
    /**
     * Points at the submit label of the most recently built dialog, so addClassComment's callbacks
     * re-enable whichever dialog is current when they run.
     */
    private TextView tv_put;
    /**
     * Replaced on each createDialog call; the post's success handler and the back-key handler
     * dismiss whatever instance it holds at that moment.
     */
    private Dialog ShareDialog;
    private Subscription commentSubscription;
    private Subscription listSubscription;
    /**
     * Static, so the count of opened dialogs is shared by every instance of this fragment for the
     * life of the process; a saved draft is only put back once it is above 1.
     */
    static int number = 0;
    private int courseId;
    private EvaluteAdapter evaluteAdapter;
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on refresh, on resume and
     * after a successful post, incremented on load-more, and given back when a load-more fails.
     */
    private int pageindex = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_evalute;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View mainView) {
        // ADJUST_PAN pans the window so the focused input stays in view when the keyboard opens,
        // instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The course id comes under the key "aaa", or -1 if missing; getArguments() must not be
        // null here, or this line throws.
        courseId = getArguments().getInt("aaa", -1);
        recyc.setLayoutManager(new LinearLayoutManager(getContext()));
        recyc.setPullRefreshEnabled(true);
        recyc.setLoadingMoreEnabled(true);
        evaluteAdapter = new EvaluteAdapter(list, getContext());
        recyc.setAdapter(evaluteAdapter);
        recyc.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                getFeelList(pageindex);
            }

            @Override
            public void onLoadMore() {
                // The page is bumped before the request; getFeelList's failure path steps it back
                // down.
                pageindex++;
                getFeelList(pageindex);
            }
        });
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Precondition: the host is a CoursePlayerActivity, else this cast throws
                // ClassCastException. The dialog opens only while the host's isBuyShow flag is
                // false.
                CoursePlayerActivity playerActivity = (CoursePlayerActivity) getContext();
                if (!playerActivity.isBuyShow) {
                    createDialog(getContext());
                }
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watch-list screen gets the same course id under the extra "ID".
                Intent intent = new Intent(getActivity(), WatchlistActivity.class);
                intent.putExtra("ID", courseId);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view returned by the base class; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both requests keeps their callbacks from touching views that are about to be
        // unbound.
        if (commentSubscription != null) {
            commentSubscription.unsubscribe();
        }
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // Unbinding comes after the cancels; it nulls the bound view fields.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the return from the watch-list screen, reloads from page 1 and
        // replaces the list.
        pageindex = 1;
        getFeelList(pageindex);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 添加课程学习心得
     */
    private void addClassComment(String evaluatCotent) {
        // The request carries the member id, two zero arguments, the course id, the trimmed text
        // and MainActivity.coid.
        commentSubscription = ApiRetrofit.getInstance().getApiService()
                .saveFeelInfo(MainActivity.memberId,0, 0, courseId, evaluatCotent, MainActivity.coid)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程中执行
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {
                        // The submit label is re-enabled on each ending path so another attempt is
                        // possible.
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                        Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        String err = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> tskIntBean) {
                        // The draft is cleared as soon as any reply arrives, before the code and
                        // result are checked, so a refused post also loses its saved text.
                        SharedPreferencesUtils.setParam(getContext(), TAG, "");
                        String str = tskIntBean.body + "==";
                        String rsul = tskIntBean.code + "==";
                        // A post counts as accepted only when the response code is 200 and the
                        // body's result is 1; then the dialog closes and page 1 is reloaded so the
                        // new comment shows.
                        if (200 == tskIntBean.code) {
                            if (tskIntBean.body.getResult() == 1) {
                                String code = tskIntBean.code + "==";
                                tv_put.setEnabled(true);
                                tv_put.setClickable(true);
                                ShareDialog.dismiss();
                                pageindex = 1;
                                getFeelList(1);
                            } else {
                                Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }


    public void createDialog(final Context context) {
        // Counted before building, so the first opening sees 1 and skips the draft restore below.
        number++;
        ShareDialog = new Dialog(context, R.style.dialog_bottom_pl);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        View inflate = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = (TextView) inflate.findViewById(R.id.tv_quxiao);
        tv_put = (TextView) inflate.findViewById(R.id.tv_put);
        final EditText edi_tv = (EditText) inflate.findViewById(R.id.edi_tv);
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        final TextView tv_ttile = (TextView) inflate.findViewById(R.id.tv_ttile);
        // A local that shadows the field of the same name: this is the dialog's submit area, not
        // the fragment's add button.
        LinearLayout linear_add = (LinearLayout) inflate.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");
        // The watcher is attached before the draft is restored, so the setText calls below also
        // store their text back under TAG.
        edi_tv.addTextChangedListener(textWatcher);
        // From the second opening on, the saved draft is restored with the cursor at its end; on
        // the first opening the field starts empty whatever is stored.
        if (number > 1) {
            String content = (String) SharedPreferencesUtils.getParam(getContext(), TAG, "");
            if (content.length() > 0) {
                edi_tv.setText(content);
                edi_tv.setSelection(content.length());
            } else {
                edi_tv.setText("");
            }
        }


        //取消按钮
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String evaluatCotent = edi_tv.getText().toString().trim();
                // Whitespace-only input trims to empty and gets a toast with no request. Otherwise
                // the label is disabled until the request ends, so repeated taps do not post
                // twice.
                if (evaluatCotent.length() > 0) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    addClassComment(evaluatCotent);
                } else {
                    Toast.makeText(getContext(), "评论不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //点击返回键dissmiss
        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back is consumed for both its key-down and key-up events, dismissing the dialog
                // if it is showing; any other key returns false so default handling goes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        String f = TAG;
                        ShareDialog.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        window.setContentView(inflate);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置横向全屏
        ShareDialog.show();

    }

    /**
     * 分页获取评论列表
     */
    private void getFeelList(final int pageindex) {
        // showLoading here is paired with clearLoading in both onNext and onError.
        showLoading();
        // Page size is fixed at 10; onNext compares against the same 10 to detect the last page.
        int pagesize = 10;
        // The parameter pageindex shadows the field: the callbacks read the page that was
        // requested, and only onError writes the field, through EvaluateFragment.this.
        listSubscription = ApiRetrofit.getInstance().getApiService()
                .getFeelList(pagesize, pageindex, 0, 0, courseId, MainActivity.coid)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求成功后在主线程中执行
                .subscribe(new Subscriber<ResultResponse<FeelListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        // The pull or the load-more ends, and a failed load-more gives its page
                        // back, so the next one asks for that page again.
                        if (pageindex == 1) {
                            recyc.refreshComplete();
                        } else {
                            EvaluateFragment.this.pageindex--;
                            recyc.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onNext(ResultResponse<FeelListBean> feelListBean) {
                        clearLoading();
                        if (200 == feelListBean.code) {
                            FeelListBean.ResultBean result = feelListBean.body.getResult();
                            // A member count of 0 hides the header; otherwise it shows the count
                            // before a fixed suffix, e.g. 12 gives "12人已评论".
                            if (result.getMemberSize() == 0) {
                                tv_more.setVisibility(View.GONE);
                            } else {
                                tv_more.setText(result.getMemberSize() + "人已评论");
                                tv_more.setVisibility(View.VISIBLE);
                            }
                            // Page 1 replaces the list and shows it; an empty page 1 hides the
                            // list and shows the placeholder, and the list contents are not
                            // cleared in that case.
                            if (pageindex == 1) {
                                if (result.getRemarkList().size() > 0) {
                                    recyc.setVisibility(View.VISIBLE);
                                    relative_no.setVisibility(View.GONE);
                                    list.clear();
                                    list.addAll(result.getRemarkList());
                                    evaluteAdapter.notifyDataSetChanged();
                                    recyc.refreshComplete();
                                } else {
                                    recyc.setVisibility(View.GONE);
                                    relative_no.setVisibility(View.VISIBLE);
                                    recyc.refreshComplete();
                                }
                            } else {
                                // Later pages append. A page with fewer than 10 items marks the
                                // end: page 3 with 4 items brings the list to 24 and sets no-more
                                // on the footer, so load-more stops.
                                list.addAll(result.getRemarkList());
                                evaluteAdapter.notifyDataSetChanged();
                                if (result.getRemarkList().size() < 10) {
                                    recyc.setFootViewText("拼命加载中", "");
                                    recyc.setNoMore(true);
                                }
                                recyc.loadMoreComplete();
                            }
                        } else {
                            // A refused answer ends the pull or the load-more as a failed one does.
                            onError(null);
                        }
                    }
                });


    }

    /**
     * Created with the fragment; each change writes the full current text to SharedPreferences
     * under TAG, so closing the dialog keeps a draft that the next opening can restore.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String log = TAG;
            String sss = "beforeTextChanged: charSequence.toString()==" + charSequence.toString();
            SharedPreferencesUtils.setParam(getContext(),
                    TAG,
                    charSequence.toString());

        }


        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
