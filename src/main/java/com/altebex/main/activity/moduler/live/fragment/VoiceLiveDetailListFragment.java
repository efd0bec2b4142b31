/*
 * Shows the paged comment list for one live session and lets the user post a new comment from a
 * bottom dialog. Pages of 10 come from the presenter's getFeelList, and the shared pageindex
 * field, set by the refresh, load-more and post paths, tells onFeelListSuccess whether a response
 * replaces or extends list. A tap on edi_pinlun or a "WriteComment" EventBus string opens the
 * dialog, after the same permission check on ishelp, liIsSpeaker and isNoSpeak. Typed text is kept
 * as a draft in SharedPreferences under TAG, restored on later openings and cleared once addfell
 * gets a response, and a successful post reloads page 1.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoDetails;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.presenter.VideoDetailsPresenter;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceLiveDetailListFragment extends BaseFragment<VideoDetailsPresenter> implements IvideoDetails {

    @BindView(R.id.recyc)
    XRecyclerView recyclerView;
    private DiscussAdapter adapter;
    /**
     * Backing list given to DiscussAdapter; every path edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    /**
     * Holds only the items of the latest load-more page; it is cleared before each append.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> newlist = new ArrayList<>();
    private int ishelp;
    private int pageindex = 1;
    /**
     * Overwritten in onCreate by the liId argument; this is the id sent with every list request
     * and with each posted comment.
     */
    int LIID = 92000247;
    @BindView(R.id.rela_no)
    RelativeLayout rela_no;
    @BindView(R.id.edi_pinlun)
    LinearLayout edi_pinlun;
    private Dialog ShareDialog;
    private TextView tv_put;
    /**
     * Counts createDialog calls so the draft is restored only from the second opening onward: the
     * first opening gives number 1 and an empty box, and the second gives 2 and reloads the saved
     * text.
     */
    int number = 0;
    private int liIsSpeaker;
    int isNoSpeak;

    /**
     * Packs the four ints into the arguments bundle that onCreate reads back.
     */
    public static VoiceLiveDetailListFragment newInstanceLive(int ishelp, int liIsSpeaker, int liId, int isNoSpeak) {
        VoiceLiveDetailListFragment recommended = new VoiceLiveDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ishelp", ishelp);
        bundle.putInt("liIsSpeaker", liIsSpeaker);
        bundle.putInt("liId", liId);
        bundle.putInt("isNoSpeak", isNoSpeak);
        recommended.setArguments(bundle);
        return recommended;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstanceLive; with no arguments bundle the getInt
        // calls below throw a NullPointerException.
        Bundle arguments = getArguments();
        ishelp = arguments.getInt("ishelp");
        liIsSpeaker = arguments.getInt("liIsSpeaker");
        LIID = arguments.getInt("liId");
        isNoSpeak = arguments.getInt("isNoSpeak");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected VideoDetailsPresenter createPresenter() {
        return new VideoDetailsPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void initView(View view) {
        // Requests page 1 right away; the result arrives in onFeelListSuccess, which fills the
        // adapter set up below.
        mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new DiscussAdapter(list, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
            }

            @Override
            public void onLoadMore() {
                // Advances the page before the request, so onFeelListSuccess sees pageindex above
                // 1 and appends instead of replacing.
                pageindex++;
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
            }
        });
        edi_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Helpers (ishelp 1) and speakers (liIsSpeaker 1) may always comment; other users
                // with ishelp 0 may comment only when isNoSpeak is 0 and otherwise get a muted
                // toast, and any other ishelp value does nothing.
                if (ishelp == 1) {
                    createDialog(getContext());
                } else {
                    if (liIsSpeaker == 1) {
                        createDialog(getContext());
                    } else if (ishelp == 0) {
                        if (isNoSpeak == 0) {
                            createDialog(getContext());
                        } else {
                            Toast.makeText(getContext(), "当前已被禁言，无法发表评论", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Hiding the soft keyboard dismisses the current comment dialog; the text is not lost
        // because the watcher has already stored it as a draft.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                String s = "键盘隐藏 高度" + height;
                if (ShareDialog != null) {
                    ShareDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onFeelListSuccess(FeelListBean feelListBean) {
        clearLoading();
        List<FeelListBean.ResultBean.RemarkListBean> remarkList = feelListBean.getResult().getRemarkList();
        ((VoiceLiveDetailsActivity) getContext()).refresh(feelListBean.getResult().getCommentSize());
        // The current pageindex decides how the response is used, so a reply to the first page
        // replaces the list and any later page extends it.
        if (pageindex == 1) {
            recyclerView.loadMoreComplete();
            // The list is replaced only when the first page has items; an empty first page shows
            // the rela_no placeholder instead.
            if (remarkList.size() > 0) {
                list.clear();
                for (FeelListBean.ResultBean.RemarkListBean remarkListBean : remarkList) {
                    list.add(remarkListBean);
                }
                LogUtils.e(TAG, "list.size()==" + list.size());
                recyclerView.setVisibility(View.VISIBLE);
                rela_no.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }
            // A first page under the page size of 10 means nothing more to load: for example 7
            // comments set the footer text and setNoMore(true), while exactly 10 leave loading
            // more open.
            if (list.size() < 10) {
                recyclerView.setFootViewText("拼命加载中","");
                recyclerView.setNoMore(true);
            } else {
                recyclerView.setNoMore(false);
            }
        } else {
            newlist.clear();
            // A load-more page under 10 items ends paging; a full page only finishes the loading
            // state so the next onLoadMore can run.
            if (feelListBean.getResult().getRemarkList().size() < 10 || feelListBean.getResult() == null) {
                recyclerView.setFootViewText("拼命加载中","");
                recyclerView.setNoMore(true);
            } else {
                recyclerView.loadMoreComplete();
            }
            for (FeelListBean.ResultBean.RemarkListBean remarkListBean : remarkList) {
                newlist.add(remarkListBean);
                list.add(remarkListBean);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(VideoDetailsBean.BodyBean feelIfno, int zan_code) {

    }


    @Override
    public void onError(int code) {

    }

    // 对数据进行刷新
    public void onRefreshFragment() {
        // Resets to page 1 so the response replaces the list; the request is skipped when
        // mPresenter is null.
        pageindex = 1;
        if (mPresenter != null)
            mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在开始的时候注册监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(String o) {
        String s = "userEventBus: " + o.toString();
        // Only "WriteComment" acts here; any other string, including the one addfell posts after a
        // successful comment, is ignored.
        if (o.equals("WriteComment")) {
            if (ishelp == 1) {
                createDialog(getContext());
            } else {
                if (liIsSpeaker == 1) {
                    createDialog(getContext());
                } else if (ishelp == 0) {
                    if (isNoSpeak == 0) {
                        createDialog(getContext());
                    } else {
                        Toast.makeText(getContext(), "当前已被禁言，无法发表评论", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    // 发表评论
    public void createDialog(Context context) {
        number++;
        // Each call builds a new dialog, and ShareDialog always points to the latest one so the
        // keyboard listener and the submit path dismiss that one.
        ShareDialog = new Dialog(getContext(), R.style.dialog_bottom_full);
        ShareDialog.setCanceledOnTouchOutside(true);
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_put = view.findViewById(R.id.tv_put);
        EditText edi_tv = view.findViewById(R.id.edi_tv);
        // Strips emoji from typed or pasted input before it reaches the watcher and the request.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        TextView tv_ttile = view.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = view.findViewById(R.id.linear_add);
        tv_ttile.setText("发表评论");
        String s = "createDialog: number==" + number;
        // The watcher saves the draft on every change, which is what the restore below reads.
        edi_tv.addTextChangedListener(textWatcher);
        if (number > 1) {
            // Reads the saved draft, with an empty string as default, so the cast to String is
            // expected to hold.
            Object param = com.altebex.main.activity.Utils.SharedPreferencesUtils.getParam(getContext(), TAG, "");
            if (((String) param).length() > 0) {
                edi_tv.setText(((String) param));
                edi_tv.setSelection(((String) param).length());
            } else {
                edi_tv.setText("");
            }
        }
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        linear_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a second submit while a request is in flight; tv_put stays disabled until
                // addfell's subscriber re-enables it.
                if (!tv_put.isEnabled()) {
                    return;
                }
                String s = edi_tv.getText().toString().trim();
                // Text is trimmed first, so input made only of spaces counts as empty and is
                // rejected with a toast.
                if (s.length() > 0) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    addfell(s);
                } else {
                    Toast.makeText(getContext(), "评论不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ShareDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                // Back closes the dialog when it is showing; if it is not showing, the key
                // finishes the whole host activity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {
                        ShareDialog.dismiss();
                    } else {
                        ((Activity) getContext()).finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The content is set before the layout so the bottom dialog spans the full width and wraps
        // its height.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

    /**
     * Shared by every dialog this fragment opens; it writes the draft under TAG.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String text = "beforeTextChanged: charSequence.toString()==" + s.toString();
            // Stores the whole current text, not just the change, so the last keystroke wins and
            // clearing the box stores an empty draft.
            SharedPreferencesUtils.setParam(getContext(), TAG, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Posts the comment text for LIID on an IO thread and handles the result on the main thread,
     * touching tv_put and ShareDialog from the dialog that started it.
     */
    private void addfell(String s) {
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 2, LIID, s, MainActivity.coid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {
                        clearLoading();
                        // Completion and error both re-enable tv_put so the user can submit again.
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoading();
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                        Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> response) {
                        clearLoading();
                        // The draft is cleared on any response, even one that reports failure.
                        com.altebex.main.activity.Utils.SharedPreferencesUtils.setParam(getContext(), TAG, "");
                        int success = 1;
                        // Success needs both code 200 and a result of 1; anything else only shows
                        // the failure toast and leaves the dialog open.
                        if (200 == response.code) {
                            if (response.body.getResult() == success) {
                                tv_put.setEnabled(true);
                                tv_put.setClickable(true);
                                ShareDialog.dismiss();
                                // Reloads from page 1 so the new comment and the updated count
                                // appear.
                                pageindex = 1;
                                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 2, LIID, MainActivity.coid);
                                // Broadcasts a plain string on the default EventBus for other
                                // subscribers after a successful post.
                                EventBus.getDefault().post("asdasd");
                            } else {
                                Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean feelIfno) {

    }
}
