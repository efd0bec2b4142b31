/*
 * Shows a paged list of comments for one live session and lets the user post a new comment from a
 * bottom dialog. The presenter fetches pages of 10, and onFeelListSuccess either replaces (page 1)
 * or appends (later pages) the shared data list shown by the adapter, while also pushing the
 * comment count to the hosting VideoLiveDetailsActivity. Posting goes through createDialog, which
 * users with neither the help flag nor the speaker flag reach only after the mute check in
 * setspeakstate; addfell sends the text and reloads page 1 on success. The draft text is saved to
 * SharedPreferences under TAG on every change, so a later dialog can restore it. EventBus strings
 * "onRefreshFragment" and "WriteComment" trigger a reload or the dialog; registration happens in
 * onResume and unregistration in onDestroy.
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
import android.view.LayoutInflater;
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

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.vp.SaveResultBean;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.adpter.ExperienceAdapter;
import com.altebex.main.activity.moduler.live.modle.LiveExplainBean;
import com.altebex.main.activity.moduler.live.pressnter.LiveExplainPresenter;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.view.ILiveExplainview;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.SoftKeyBoardListener;
import com.altebex.main.activity.response.ResultResponse;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 讨论页：
 */
public class RecyclerViewFragment extends BaseFragment<LiveExplainPresenter> implements ILiveExplainview {


    /**
     * Rows shown by the adapter; onFeelListSuccess clears and refills it for page 1 and appends to
     * it for later pages, then notifies the adapter.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> data = new ArrayList<>();
    @BindView(R.id.recyc)
    XRecyclerView recyclerView;
    private ExperienceAdapter adapter;
    @BindView(R.id.rela_no)
    RelativeLayout rela_no;
    /**
     * One-based page to request; onFeelListSuccess reads it to choose between replacing and
     * appending, so it must still match the page whose response arrives.
     */
    private int pageindex = 1;
    @BindView(R.id.edi_pinlun)
    LinearLayout edi_pinlun;
    /**
     * The most recently built comment dialog; it is replaced on each createDialog call and is also
     * dismissed when the soft keyboard hides.
     */
    private Dialog ShareDialog;
    /**
     * When this or liIsSpeaker equals 1, the mute check is skipped and the dialog opens directly.
     */
    private int ishelp;
    /**
     * Live id sent with every list request, post and mute check; onCreate overwrites this initial
     * value from the fragment arguments.
     */
    int LIID = 92000247;
    /**
     * Counts createDialog calls in this fragment instance; the saved draft is restored only from
     * the second dialog onward.
     */
    int number = 0;
    private int liIsSpeaker;
    /**
     * Publish button of the current dialog; it is disabled while a post is in flight and
     * re-enabled when the request ends.
     */
    private TextView tv_put;

    /**
     * Packs the three ints into the arguments Bundle, which onCreate reads back, so the values
     * survive the fragment being re-created by the system.
     */
    public static RecyclerViewFragment newInstanceLive(int ishelp, int liIsSpeaker, int liid) {
        Bundle args = new Bundle();
        args.putInt("ishelp", ishelp);
        args.putInt("liIsSpeaker", liIsSpeaker);
        args.putInt("liId", liid);
        RecyclerViewFragment fragment = new RecyclerViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        // Requests page 1 with a page size of 10; the 0 and 3 that follow are the same pair that
        // addfell sends when saving a comment.
        mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, LIID, MainActivity.coid);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置刷新和加载
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        adapter = new ExperienceAdapter(data, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageindex = 1;
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, LIID, MainActivity.coid);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so after page 1 the first load-more
                // asks for page 2, and onFeelListSuccess then appends the result.
                pageindex++;
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, LIID, MainActivity.coid);
            }
        });

        edi_pinlun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with the help flag or the speaker flag skip the mute check; everyone else
                // first asks the server whether they may speak.
                if (ishelp == 1 || liIsSpeaker == 1) {
                    createDialog(getContext());
                } else {
                    setspeakstate(LIID + "", ExamAdminApplication.sharedPreferences.readMemberId());
                }
            }
        });
        // Hiding the keyboard also dismisses the comment dialog, so the text field and dialog
        // close together.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must come from newInstanceLive; without them getArguments returns null and
        // these reads fail.
        Bundle args = getArguments();
        ishelp = args.getInt("ishelp");
        liIsSpeaker = args.getInt("liIsSpeaker");
        LIID = args.getInt("liId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected LiveExplainPresenter createPresenter() {
        return new LiveExplainPresenter(this);
    }

    @Override
    public void onSuccess(LiveExplainBean.BodyBean bodyBean) {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onSuccessReadLiveStatus(PVNumBean pvNumBean) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onErrorlist(int errorCode) {

    }

    @Override
    public void onFeelListSuccess(FeelListBean resultBean) {
        // Stops the load-more footer first so it ends in every case, whichever page the response
        // belongs to.
        recyclerView.loadMoreComplete();
        // The cast requires the host to be VideoLiveDetailsActivity; any other host raises
        // ClassCastException here.
        VideoLiveDetailsActivity videoLiveDetailsActivity = (VideoLiveDetailsActivity) getContext();
        videoLiveDetailsActivity.refresh(resultBean.getResult().getCommentSize());

        // Page 1 replaces the list contents rather than appending to them.
        if (1 == pageindex) {
            recyclerView.refreshComplete();
            // A non-empty first page shows the list; an empty one hides it and shows the rela_no
            // placeholder instead.
            if (resultBean.getResult().getRemarkList().size() > 0) {
                data.clear();
                for (int i = 0; i < resultBean.getResult().getRemarkList().size(); i++) {
                    data.add(resultBean.getResult().getRemarkList().get(i));
                }
                adapter.notifyDataSetChanged();

                LogUtils.e("resultBean.getResult().size()=", resultBean.getResult().getRemarkList().size() + "");
                LogUtils.e("data.size()=", data.size() + "");
                recyclerView.setVisibility(View.VISIBLE);
                rela_no.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                rela_no.setVisibility(View.VISIBLE);
            }

            // Fewer than 10 rows means there is no second page; for example, 7 comments set the
            // footer text and mark no-more, so load-more stops.
            if (data.size() < 10) {
                recyclerView.setFootViewText("拼命加载中", "");
                recyclerView.setNoMore(true);
            }
        }
        // Later pages are appended; a full page of 10 keeps load-more open, while a shorter page
        // marks the end, for example page 3 with 4 rows appends 4 and stops.
        if (pageindex > 1) {
            if (resultBean.getResult().getRemarkList().size() >= 10 && resultBean.getResult() != null) {
                recyclerView.loadMoreComplete();
            } else {
                recyclerView.setFootViewText("拼命加载中", "");
                recyclerView.setNoMore(true);
            }
            data.addAll(resultBean.getResult().getRemarkList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs every time the fragment returns to the foreground, and EventBus throws if
        // the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 订阅事件 subscribe, 参数threadMode = xxx, 说明在哪一个线程中响应该事件, MAIN表示主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMe(String msg) {
        // Events are matched by exact string: "onRefreshFragment" reloads page 1, and
        // "WriteComment" follows the same path as tapping the comment bar.
        if (msg.equals("onRefreshFragment")) {
            pageindex = 1;
            if (mPresenter != null) {
                mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, LIID, MainActivity.coid);
            }
        }
        if (msg.equals("WriteComment")) {
            if (ishelp == 1 || liIsSpeaker == 1) {
                createDialog(getContext());
            } else {
                setspeakstate(LIID + "", ExamAdminApplication.sharedPreferences.readMemberId());
            }
        }
    }

    /**
     * Public form of the reload that the "onRefreshFragment" event performs; the presenter check
     * covers calls made before the presenter exists.
     */
    public void onRefreshFragment() {
        pageindex = 1;
        if (mPresenter != null) {
            mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, LIID, MainActivity.coid);
        }
    }

    /**
     * Asks the server whether this member may speak in the given live session, using a URL built
     * from the backend.url system property plus the id and member id; with code 200, a result of 0
     * opens the dialog, 1 and 2 show mute toasts, and any other outcome shows nothing.
     */
    private void setspeakstate(String LIID, String memberId) {
        ApiRetrofit.getInstance().getApiService().getnospeak(System.getProperty("backend.url", "https://api.example/") + "co_api/live/getnospeak/" + LIID + "/" + memberId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<SaveResultBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String s = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<SaveResultBean> stringResultResponse) {
                String s1 = stringResultResponse.code + "==";
                if (stringResultResponse.code == 200) {
                    int isResult = stringResultResponse.body.isResult();
                    if (isResult == 0)
                    {
                        createDialog(getContext());
                    } else if (isResult == 1) { //全员禁言
                        ToastUtils.showToast(getContext(), "全员禁言中");
                    } else if (isResult == 2) { //单人禁言
                        ToastUtils.showToast(getContext(), "您已被禁言");
                    }
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call, overwriting ShareDialog and tv_put, so older listeners
     * act on the newest dialog through these fields.
     */
    public void createDialog(Context context) {
        number++;
        ShareDialog = new Dialog(getContext(), R.style.Dialog);
        ShareDialog.setCanceledOnTouchOutside(true);//设置点击空白区域，可取消Dialog
        ShareDialog.setCancelable(true);
        Window window = ShareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View inflate = View.inflate(context, R.layout.dialog_xinde_catch, null);
        TextView tv_quxiao = inflate.findViewById(R.id.tv_quxiao);
        tv_put = inflate.findViewById(R.id.tv_put);
        EditText edi_tv = inflate.findViewById(R.id.edi_tv);
        TextView tv_ttile = inflate.findViewById(R.id.tv_ttile);
        LinearLayout linear_add = inflate.findViewById(R.id.linear_add);

        tv_ttile.setText("发表评论");
        //设置特殊符号不能输入
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
        edi_tv.setFocusable(true);
        edi_tv.setFocusableInTouchMode(true);
        edi_tv.requestFocus();
        // The shared watcher stores each change as the draft, so text typed before the dialog is
        // dismissed stays saved until a post gets a response.
        edi_tv.addTextChangedListener(textWatcher);
        //判断是否第二次创建了dialog 取出保存的记录 显示在edit上

        if (number > 1) {
            // Restores the saved draft and puts the cursor at its end; on the first dialog of this
            // instance the field starts empty even if a draft is stored.
            String student = (String) SharedPreferencesUtils.getParam(getContext(), TAG, "");
            if (student.length() > 0) {
                edi_tv.setText(student);
                // 光标移动到最后
                edi_tv.setSelection(student.length());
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
            public void onClick(View v) {//点击发表按钮 提交到服务器
                // While a post is in flight the button is disabled, so repeated taps send nothing;
                // text that is only whitespace trims to empty and only raises a toast.
                if (!tv_put.isEnabled()) {
                    return;
                }
                String string = edi_tv.getText().toString().trim();
                if (string.length() > 0) {
                    tv_put.setEnabled(false);
                    tv_put.setClickable(false);
                    addfell(string);

                } else {
                    Toast.makeText(getContext(), "评论不可为空", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Back closes the dialog if it is showing and otherwise finishes the hosting activity;
        // either way the key is consumed.
        ShareDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (ShareDialog != null && ShareDialog.isShowing()) {//如果有显示
                        ShareDialog.dismiss();
                    } else {
                        ((Activity) getContext()).finish();//关闭界面
                    }
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

        // The content and full-width, wrap-height layout are applied to the window before show so
        // the dialog appears at its final size at the bottom.
        window.setContentView(inflate);//设置contentView
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ShareDialog.show();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String s = "beforeTextChanged: charSequence.toString()==" + charSequence.toString();
            // Writes the full current text under TAG on every change; createDialog reads the same
            // key back.
            SharedPreferencesUtils.setParam(getContext(), TAG, charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Sends the comment text with the member id, live id and the same 0 and 3 pair used for list
     * requests.
     */
    private void addfell(String inf) {
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, 3, LIID, inf, MainActivity.coid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
            @Override
            public void onCompleted() {
                // In this stream onCompleted follows onNext, and onError replaces both, so the
                // button is re-enabled whichever way the request ends.
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                tv_put.setEnabled(true);
                tv_put.setClickable(true);
                Toast.makeText(getContext(), "添加失败", Toast.LENGTH_SHORT).show();
                String s = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<TskResultIntBean> tskResultIntBeanResultResponse) {
                // Any response from the server clears the saved draft, even when the post is
                // rejected; only a failed request keeps it.
                SharedPreferencesUtils.setParam(getContext(), TAG, "");
                clearLoading();
                String s1 = tskResultIntBeanResultResponse.body + "==";
                String s = tskResultIntBeanResultResponse.code + "==";
                // Only code 200 with result 1 counts as success: the dialog closes, page 1 reloads
                // and a string event is posted on the default EventBus.
                if (200 == tskResultIntBeanResultResponse.code) {
                    if (tskResultIntBeanResultResponse.body.getResult() == 1) {
                        String s2 = tskResultIntBeanResultResponse.code + "==";
                        tv_put.setEnabled(true);
                        tv_put.setClickable(true);
                        ShareDialog.dismiss();
                        pageindex = 1;
                        mPresenter.getFeelList(MainActivity.memberId, 10, pageindex, 0, 3, LIID, MainActivity.coid);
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
}
