/*
 * Shows a bottom-sheet comment panel for one live session and drives posting, replying, deleting,
 * copying and per-user muting from it. The constructor builds the views, asks VideoComPresenter
 * for the first page and shows the dialog right away. The presenter reports back through
 * onFeelListSuccess or onError. Writes go straight to ApiRetrofit, and each successful write
 * resets pageIndex and isupdown to 1 and re-requests page 1. Those two fields decide whether a
 * result replaces or extends the list that the adapter shares. Who may type is decided from the
 * static speak flags on ChatLandLiveActivity, read once at construction and again on every send
 * click.
 */
package com.altebex.main.activity.moduler.videolive.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.SoftKeyBoardUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.audioLive.ChatLandLiveActivity;
import com.altebex.main.activity.audioLive.bean.EventNoSpeakBean;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.IView.IvideoCom;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussVideoAdapter;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.presenter.VideoComPresenter;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.LVCircularRing;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Creating an instance is all it takes to show the panel, because the constructor ends with
 * mDialog.show(). As the IvideoCom view, this class receives the presenter's list results.
 */
public class LandVideoliveDialog implements IvideoCom {
    /**
     * Page number for the list request. It starts at 1, is raised only by onLoadMore and is reset
     * to 1 by refresh and by every successful write. onFeelListSuccess replaces the list only
     * while it is 1.
     */
    private int pageIndex = 1;
    /**
     * Mode of the pending list request: 1 means a refresh that replaces the list, and 2 means
     * load-more, which appends to it. Only onLoadMore sets it to 2.
     */
    private int isupdown = 1;
    private int pos = 0;
    /**
     * Live id kept as a string and parsed with Integer.parseInt on each request, so a non-numeric
     * value throws NumberFormatException at the first call.
     */
    private String ID = "";
    private String GroupID = "";
    private DiscussVideoAdapter adapter;
    private XRecyclerView xecyc;
    /**
     * The adapter is built over this same list object, so every clear or addAll here must be
     * followed by notifyDataSetChanged to keep the view in step.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    /**
     * Base path for setspeakstate, which appends /videoid/memberid/targetId/state to it. The host
     * comes from the backend.url system property, with a fixed default.
     */
    private String url = System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/";
    private Dialog mShareDialog;
    /**
     * True while the input is in reply mode, set by the reply item action. The send button then
     * calls replyComment instead of addfell. A successful reply or closing the panel sets it back
     * to false.
     */
    private boolean ishifu = false;
    private EditText edi_tv;
    /**
     * Comment id (CM_ID) of the comment being replied to, taken from the tapped row.
     */
    private int lfId;
    private int speakerId;
    /**
     * When this is 1, pull-to-refresh and load-more only end their animations and request nothing.
     * Turning it back to 0 reloads page 1.
     */
    private int IsALLQuestion = 0;
    /**
     * Toggled between 0 and 1 by linear_question. It picks the second argument of addfell and
     * which empty-input toast appears.
     */
    private int IsQuestion = 0;
    private ImageView imag_allisquestion;
    /**
     * Set to 1 for a speaker. Together with isadmin it lets the user post while the whole room is
     * muted, and both are passed to DiscussVideoAdapter.
     */
    private int isspker = 0;
    private int isadmin = 0;
    public static final String CLOSE_SPEAKE = "close_speake";
    public static final String OPEN_SPEAKE = "open_speake";
    /**
     * Built at field initialisation with this view, so list results arrive in onFeelListSuccess or
     * onError.
     */
    private VideoComPresenter presenter = new VideoComPresenter(this);
    private Dialog mDialog;
    private Activity context; // 当前调用dialog的Activity
    private final XRecyclerView xRecyclerView;
    private final LVCircularRing mLoadingView;
    /**
     * Loading overlay, made visible before the first request and hidden by both presenter
     * callbacks.
     */
    private LinearLayout dialog_view;
    private final RelativeLayout imag_close;
    private RelativeLayout relative_no;
    private LinearLayout linear_question;
    private ImageView imag_isquestion;
    private LinearLayout linear_allquestion;
    private LinearLayout linear_fasong;
    private final TextView tv_number;

    /**
     * Order matters here: views are bound first, then the first page is requested, then setadapter
     * creates the adapter that onFeelListSuccess needs. After that the input is enabled or
     * disabled, listeners are attached, and finally the window is sized and shown.
     */
    public LandVideoliveDialog(final Activity context, String vvid, final int isspkear, int isadmin, boolean ishost, String voideoid) {
        this.context = context;
        this.ID = vvid;
        this.GroupID = voideoid;
        this.ishifu = false;
        isspker = isspkear;
        this.isadmin = isadmin;
        // 实例化布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.videodialog_discess, null);
        mLoadingView = (LVCircularRing) view.findViewById(R.id.lvcr_loading);
        dialog_view = (LinearLayout) view.findViewById(R.id.dialog_view);
        imag_close = (RelativeLayout) view.findViewById(R.id.imag_close);
        relative_no = (RelativeLayout) view.findViewById(R.id.relative_no);
        linear_question = view.findViewById(R.id.linear_question);
        imag_isquestion = view.findViewById(R.id.imag_isquestion);
        linear_allquestion = view.findViewById(R.id.linear_allquestion);
        imag_allisquestion = view.findViewById(R.id.imag_allisquestion);
        tv_number = view.findViewById(R.id.tv_number);
        edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        // The keyboard is requested for the input as soon as the panel is built.
        SoftKeyBoardUtil.showSoftInput(context, edi_tv);
        edi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a plain viewer, tapping the input asks the server for the mute state. With
                // isbol false, getAudioMessage only enables or disables the field and sends
                // nothing.
                if (isspkear == 0 && isadmin == 0) {
                    getAudioMessage(Integer.valueOf(ID), "", false);
                }
            }
        });
        // setFilters replaces any filters already on the field, so this is the only filter on the
        // input.
        InputFilter[] filters = {new EmojiExcludeFilter()};
        edi_tv.setFilters(filters);
        linear_fasong = view.findViewById(R.id.linear_fasong);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xecyc);
        dialog_view.setVisibility(View.VISIBLE);
        mLoadingView.startAnim();
        // First page request. Page 1 is passed explicitly, and 10 is the same count that
        // onFeelListSuccess compares page sizes against.
        presenter.getFeelList(MainActivity.memberId, 10, 1, 0, 3, Integer.parseInt(ID), MainActivity.coid);
        // The adapter must exist before onFeelListSuccess calls notifyDataSetChanged on it.
        setadapter();

        // Three states apply. When everyone is muted, only an admin or speaker keeps the input.
        // When this user is muted, the input is disabled. Otherwise it is enabled. The hint
        // changes only when the field is empty, and a toast appears instead if text is already
        // present.
        if (ChatLandLiveActivity.isAllSpeakState) {
            if (isadmin == 1 || isspker == 1) {
                linear_fasong.setEnabled(true);
                if (edi_tv != null) {
                    edi_tv.setEnabled(true);
                    String s = edi_tv.getText().toString();
                    if (s == null || s.equals("")) {
                        edi_tv.setHint("请输入想要评论的内容");
                    }
                }
            } else {
                linear_fasong.setEnabled(false);
                if (edi_tv != null) {
                    edi_tv.setEnabled(false);
                    String s = edi_tv.getText().toString();
                    if (s == null || s.equals("")) {
                        edi_tv.setHint("禁言中，暂不能发言");
                    } else {
                        ToastUtils.showToast(context, "开启禁言功能，禁止发言");
                    }
                }
            }

        } else if (ChatLandLiveActivity.isSelfSpeakState) {
            linear_fasong.setEnabled(false);
            if (edi_tv != null) {
                edi_tv.setEnabled(false);
                String s = edi_tv.getText().toString();
                if (s == null || s.equals("")) {
                    edi_tv.setHint("禁言中，暂不能发言");
                } else {
                    ToastUtils.showToast(context, "开启禁言功能，禁止发言");
                }
            }
        } else {
            linear_fasong.setEnabled(true);
            if (edi_tv != null) {
                edi_tv.setEnabled(true);
                String s = edi_tv.getText().toString();
                if (s == null || s.equals("")) {
                    edi_tv.setHint("请输入想要评论的内容");
                }
            }
        }

        // The static flags are checked again at click time because they can change after the panel
        // was built. In each allowed branch, reply mode sends through replyComment and any other
        // mode through addfell. The admin/speaker and viewer branches make identical calls.
        linear_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewnnn) {
                if (ChatLandLiveActivity.isAllSpeakState) {
                    if (isadmin == 1 || isspker == 1) {
                        String questionState = "IsQuestion[==" + IsQuestion;
                        String content = edi_tv.getText().toString().trim();
                        if (ishifu) {
                            if (content.length() > 0 && content != null) {
                                replyComment(lfId, speakerId + "", content);
                            } else {
                                Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            String speakerState = "onClick: isspkear==" + isspkear + ">>>>>>>isadmin==" + isadmin;
                            if (content.length() > 0 && content != null) {
                                if (isspkear == 0 && isadmin == 0) {
                                    if (IsQuestion == 0) {
                                        addfell(content, false);
                                    } else if (IsQuestion == 1) {
                                        addfell(content, true);
                                    }
                                } else {
                                    if (IsQuestion == 0) {
                                        addfell(content, false);
                                    } else if (IsQuestion == 1) {
                                        addfell(content, true);
                                    }
                                }
                            } else if (IsQuestion == 0) {
                                Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                            } else if (IsQuestion == 1) {
                                Toast.makeText(context, "请输入提问内容", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        ToastUtils.showToast(context, "禁言中");
                    }
                } else {
                    if (!ChatLandLiveActivity.isSelfSpeakState) {
                        String questionState = "IsQuestion[==" + IsQuestion;
                        String content = edi_tv.getText().toString().trim();
                        if (ishifu) {
                            if (content.length() > 0 && content != null) {
                                replyComment(lfId, speakerId + "", content);
                            } else {
                                Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            String speakerState = "onClick: isspkear==" + isspkear + ">>>>>>>isadmin==" + isadmin;
                            if (content.length() > 0 && content != null) {
                                if (isspkear == 0 && isadmin == 0) {
                                    if (IsQuestion == 0) {
                                        addfell(content, false);
                                    } else if (IsQuestion == 1) {
                                        addfell(content, true);
                                    }
                                } else {
                                    if (IsQuestion == 0) {
                                        addfell(content, false);
                                    } else if (IsQuestion == 1) {
                                        addfell(content, true);
                                    }
                                }
                            } else if (IsQuestion == 0) {
                                Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                            } else if (IsQuestion == 1) {
                                Toast.makeText(context, "请输入提问内容", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        ToastUtils.showToast(context, "禁言中");
                    }
                }
            }
        });
        // Flips question mode and swaps the check icon to match. It has no effect on the list.
        linear_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsQuestion == 0) {
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsQuestion = 1;
                } else {
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsQuestion = 0;
                }
            }
        });
        // Switching this on changes only the icon and flag, so the shown list stays as it is.
        // Switching it off also resets paging and reloads page 1.
        linear_allquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsALLQuestion == 0) {
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsALLQuestion = 1;
                } else {
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsALLQuestion = 0;
                    isupdown = 1;
                    pageIndex = 1;
                    presenter.getFeelList(MainActivity.memberId, 10, 1, 0, 3, Integer.parseInt(ID), MainActivity.coid);
                }
            }
        });
        // getCommentTotal has an empty body, so the count label is updated only by
        // onFeelListSuccess.
        getCommentTotal();
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 设置在底部弹出
        window.getDecorView().setPadding(0, 0, 0, 0); // 设置填充
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Display display = context.getWindowManager().getDefaultDisplay();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The panel takes half of the display height, for example 960 px on a 1920 px tall screen,
        // at full width.
        layoutParams.height = display.getHeight() / 2;
        window.setAttributes(layoutParams);
        // Content is set before show(), so the first frame already has the inflated layout.
        mDialog.setContentView(view); // 为dialog设置布局

        mDialog.show(); // 显示dialog

        /**
         * 处理dialog以外区域点击
         */
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Taps beyond the dialog bounds plus touch slop only hide the keyboard. Returning
                // false leaves the event to the normal dialog handling.
                if(isOutOfBounds(context,event)){
                    hideInput();
                }
                return false;
            }

        });

    }

    //提交评论
    private void addfell(String mycontct, boolean isquestion) {
        // Saves a new comment for this live id. On result 1 it posts the "SENDCOMMENTMESSAGE"
        // event, resets paging, reloads page 1, clears the input, hides the keyboard and posts a
        // second event. Any other result or HTTP code shows a failure toast, and onError shows
        // nothing.
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(
                MainActivity.memberId, 0, 3, Integer.parseInt(ID),
                mycontct, MainActivity.coid
        ).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> response) {
                        // Success needs both HTTP code 200 and a body result of exactly 1. Either
                        // check failing gives the same toast.
                        if (200 == response.code) {
                            if (response.body.getResult() == 1) {
                                EventBus.getDefault().post("SENDCOMMENTMESSAGE");
                                getCommentTotal();
                                isupdown = 1;
                                pageIndex = 1;
                                presenter.getFeelList(MainActivity.memberId, 10, 1, 0, 3, Integer.parseInt(ID), MainActivity.coid);
                                edi_tv.setText("");
                                hideInput();
                                EventBus.getDefault().post("asdasd");
                            } else {
                                Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    //删除评论
    private void delComment(int cmid) {
        // The deleted comment id goes into the query string of a full URL passed straight to the
        // service.
        String url = System.getProperty("backend.url", "https://api.example/") + "/co_api/Feel/delFeelInfo?cmId="
                + cmid;
        ApiRetrofit.getInstance().getApiService().delComment(url)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        if (200 == jsonObjectResultResponse.code) {
                            Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                            isupdown = 1;
                            pageIndex = 1;
                            getCommentTotal();
                            // The list is cleared before page 1 comes back. setadapter then builds
                            // a new adapter over the same list and registers the item, close and
                            // loading listeners again.
                            list.clear();
                            presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 3, Integer.parseInt(ID), MainActivity.coid);
                            setadapter();
                        }
                    }
                });
    }

    //获取AudioMessage接口
    private void getAudioMessage(int id, String mycontct, boolean isbol) {
        // Reads the current user's mute state for this live id. The member id from preferences is
        // parsed with Integer.valueOf. IsNoSpeak 0 means allowed, and 1 or 2 mean muted. Responses
        // other than 200, and errors, change nothing.
        ApiRetrofit.getInstance().getApiService().getAudioMessage(id, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId())).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<VideoDetailsBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<VideoDetailsBean.BodyBean> result) {
                        // With isbol true, a reply of 0 posts mycontct through addfell; with
                        // false, the reply only sets whether the input is enabled. The
                        // constructor's input click passes false.
                        if (isbol) {
                            if (200 == result.code) {
                                if (result.body.getResult().getIsNoSpeak() == 0) {
                                    if (IsQuestion == 0) {
                                        addfell(mycontct, false);//先判断有没有禁言后再提问发言评论
                                    } else if (IsQuestion == 1) {
                                        addfell(mycontct, true);
                                    }
                                } else if (result.body.getResult().getIsNoSpeak() == 1) {
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                } else if (result.body.getResult().getIsNoSpeak() == 2) {
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (200 == result.code) {
                                if (result.body.getResult().getIsNoSpeak() == 0) {
                                    edi_tv.setEnabled(true);
                                } else if (result.body.getResult().getIsNoSpeak() == 1) {
                                    edi_tv.setEnabled(false);
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                } else if (result.body.getResult().getIsNoSpeak() == 2) {
                                    edi_tv.setEnabled(false);
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    //判断点击的是否在dialog显示空间之内
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        // Event coordinates are relative to the decor view. With a width of 1080 and a slop of 16,
        // x = 1097 counts as outside and x = 1090 does not.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = mDialog.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    //回复评论添加数据
    private void replyComment(int LfId, String lfNickname, String mycontct) {
        // Posts a reply tied to comment LfId, using the member id from preferences. On 200 it
        // leaves reply mode, reloads page 1 and clears both the text and the "回复…" hint. Any error
        // shows a failure toast.
        ApiRetrofit.getInstance().getApiService().addFeel(ExamAdminApplication.sharedPreferences.readMemberId(), Integer.valueOf(ID), mycontct, LfId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String s = jsonObjectResultResponse.code + "";
                        if (200 == jsonObjectResultResponse.code) {
                            ishifu = false;
                            isupdown = 1;
                            pageIndex = 1;
                            presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 3, Integer.parseInt(ID), MainActivity.coid);
                            edi_tv.setText("");
                            edi_tv.setHint("");
                            hideInput();
                        }
                    }
                });
    }

    /**
     * Sets up the list widget, adapter and listeners. It runs from the constructor and again after
     * each successful delete, and each run replaces the adapter and listeners.
     */
    private void setadapter() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        adapter = new DiscussVideoAdapter(list, context, isspker, isadmin);
        xRecyclerView.setAdapter(adapter);

        imag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing leaves reply mode and hides the keyboard first, so a reopened input does
                // not target an old comment.
                if (mDialog != null && mDialog.isShowing()) {
                    ishifu = false;
                    hideInput();
                    mDialog.dismiss();
                }
            }
        });


        adapter.setRecyclerViewOnItemClickListener(new DiscussVideoAdapter.ViewOnItemClickListener() {
            @Override
            public void onClick(View view, DiscussVideoAdapter.ViewNames viewNames, final int position) {
                // Position indexes the shared list, so each case reads the row that the adapter
                // showed at the time of the tap.
                switch (viewNames) {
                    case shangchu: {
                        // Deletion waits for confirmation. Only the right button calls delComment
                        // with the row's CM_ID.
                        final BaseDialog setdialog = new BaseDialog(context);
                        setdialog.setTextTv("是否确认删除此条评论");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setdialog.dissmiss();
                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pos = position;
                                delComment(list.get(position).getCM_ID());
                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog.show();

                    }
                    break;
                    case huifu: {
                        // Enters reply mode. Focus and keyboard go to the input, the hint names
                        // the author, and lfId records the target comment for the next send.
                        showInput(edi_tv);
                        edi_tv.setFocusable(true);
                        edi_tv.setFocusableInTouchMode(true);
                        edi_tv.requestFocus();
                        edi_tv.setHint("回复" + list.get(position).getMeName() + ":");
                        lfId = list.get(position).getCM_ID();
                        ishifu = true;
                    }
                    break;
                    case janyan: {
                        // CommentStats 1 shows nothing, 2 offers to lift the user's mute (type 2),
                        // and any other value offers to mute them (type 1).
                        if (list.get(position).getCommentStats() == 1) {
                            // 状态为 1 时不弹出对话框
                        } else if (list.get(position).getCommentStats() == 2) {
                            createClearCatchDialog(context, "是否解除此用户禁言", 2, ID, list.get(position).getMeid());
                        } else {
                            createClearCatchDialog(context, "是否禁言此用户", 1, ID, list.get(position).getMeid());
                        }
                        break;
                    }
                    case fuzhi: {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // An empty comment is not copied, and the failure toast appears instead.
                        if (list.get(position).getContent().length() > 0) {
                            cm.setText(list.get(position).getContent());
                            Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "复制失败", Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
            }
        });
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. With IsALLQuestion 0 the refresh animation is ended
                // later by onFeelListSuccess or onError, and with 1 it ends here at once.
                if (adapter != null) adapter.notifyDataSetChanged();
                pageIndex = 1;
                isupdown = 1;
                if (IsALLQuestion == 1) {
                    getCommentTotal();
                    xRecyclerView.refreshComplete();
                } else if (IsALLQuestion == 0) {
                    presenter.getFeelList(MainActivity.memberId, 10, 1, 0, 3, Integer.parseInt(ID), MainActivity.coid);
                    getCommentTotal();
                }
            }

            @Override
            public void onLoadMore() {
                if (adapter != null) adapter.notifyDataSetChanged();
                // pageIndex is raised before the request, so page 1 is followed by page 2. With
                // IsALLQuestion 1 it is still raised even though nothing is fetched, until the
                // next refresh resets it.
                isupdown = 2;
                pageIndex++;
                if (IsALLQuestion == 1) {
                    xRecyclerView.loadMoreComplete();
                } else if (IsALLQuestion == 0) {
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 3, Integer.parseInt(ID), MainActivity.coid);
                }
            }
        });
    }

    /**
     * memberid is the acting user read from preferences and Memberid is the target. For example,
     * ids 12, 34, 56 with state 1 give ".../setspeakstate/12/34/56/1". isjinyan picks the event
     * and toast, where 2 means lifting a mute.
     */
    private void setspeakstate(final String videoid, String memberid, final int Memberid, final int state, final int isjinyan) {
        LogUtils.e("TAGURL=", url + videoid + "/" + memberid + "/" + Memberid + "/" + state);
        ApiRetrofit.getInstance().getApiService().speakstate(url + videoid + "/" + memberid + "/" + Memberid + "/" + state)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        pageIndex = 1;
                        String s = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String s = jsonObjectResultResponse.code + "==";
                        // On 200 the list reloads and an EventNoSpeakBean carrying the target id
                        // is posted for other listeners. Codes 201, 202, 203 and 300 each show
                        // their own toast, and any other code shows nothing.
                        switch (jsonObjectResultResponse.code) {
                            case 200: {
                                pageIndex = 1;
                                isupdown = 1;
                                presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 3, Integer.parseInt(ID), MainActivity.coid);

                                if (isjinyan == 2) {
                                    EventBus.getDefault().post(new EventNoSpeakBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", Memberid));
                                    Toast.makeText(context, "取消禁言成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    EventBus.getDefault().post(new EventNoSpeakBean("SEND_OPEN_SHUTUP_userid_MESSAGE", Memberid));
                                    Toast.makeText(context, "禁言成功", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                            case 201:
                                Toast.makeText(context, "管理员不能给管理员禁言", Toast.LENGTH_SHORT).show();
                                break;
                            case 202:
                                Toast.makeText(context, "管理员不能给主讲人禁言", Toast.LENGTH_SHORT).show();
                                break;
                            case 203:
                                Toast.makeText(context, "已经全部禁言了", Toast.LENGTH_SHORT).show();
                                break;
                            case 300: {
                                if (isjinyan == 2) {
                                    Toast.makeText(context, "解除禁言失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "禁言失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;

                        }

                    }
                });
    }


    /**
     * A centred, non-cancellable confirm dialog. Type 1 sends state 1 (mute) and type 2 sends
     * state 2 (lift mute). In both, rl_cancel is the view that sends the request, while rl_ok only
     * dismisses.
     */
    public void createClearCatchDialog(Context context, String dialogCatchString, int type, final String videoid, int LfMemberid) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView textContent = view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);
        if (type == 1) {
            textContent.setText(dialogCatchString);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setspeakstate(videoid, ExamAdminApplication.sharedPreferences.readMemberId(), LfMemberid, 1, 1);
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
        }
        if (type == 2) {
            textContent.setText(dialogCatchString);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setspeakstate(videoid, ExamAdminApplication.sharedPreferences.readMemberId(), LfMemberid, 2, 2);
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }
            });
        }

        //自定义布局应该在这里添加，要在dialog.show()的前面
        window.setContentView(view);
        // Width and height are set after the content view and before show(), so the dialog spans
        // the screen width at the height of its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * Hides the keyboard using the input's window token, but only once the activity's decor view
     * exists.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (context.getWindow().peekDecorView() != null) {
            imm.hideSoftInputFromWindow(edi_tv.getWindowToken(), 0);
        }
    }

    /**
     * Any presenter error stops the loading view and the list widget's refresh and load-more
     * states. The list is left as it was.
     */
    @Override
    public void onError(int code) {
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }


    @Override
    public void onFeelListSuccess(FeelListBean result) {
        LogUtils.e("TAG", "onSuccess");
        LogUtils.e("TAG", "Result().size()==" + result.getResult().getRemarkList().size());
        List<FeelListBean.ResultBean.RemarkListBean> remarkList = result.getResult().getRemarkList();
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        tv_number.setText(result.getResult().getCommentSize() + "");
        if (pageIndex == 1) {
            adapter.notifyDataSetChanged();
            if (remarkList.size() > 0) {
                list.clear();
                xRecyclerView.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                list.addAll(remarkList);
                String s = list.size() + "";
                adapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
            } else {
                xRecyclerView.refreshComplete();
                xRecyclerView.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }

        if (isupdown == 2) {
            list.addAll(remarkList);
            // A full page of 10 or more rows may have more after it, so only the load-more
            // animation is ended.
            if (result.getResult().getRemarkList().size() >= 10 && result.getResult() != null) {
                xRecyclerView.loadMoreComplete();
            } else {
                // 数据量不够 或者无数据返回
                xRecyclerView.setFootViewText("拼命加载中", "");
                xRecyclerView.setNoMore(true);
            }
            adapter.notifyDataSetChanged();
        }
        LogUtils.e("TAG", "list().size()==" + list.size());
    }

    // 输入框获取焦点
    public void showInput(EditText et) {
        // Focus is requested before showSoftInput, because the input method shows only for a
        // focused view.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Stays a no-op even though posting, deleting and refreshing call it.
     */
    private void getCommentTotal() {
        // 评论总数暂不单独请求
    }
}
