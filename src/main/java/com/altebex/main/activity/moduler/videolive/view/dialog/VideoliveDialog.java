/*
 * Shows a bottom sheet, half the screen tall, for a live room's comment list. It has an input box
 * to post comments or reply to an item, toggles for question mode and the all-Q&A list, and
 * per-item actions to reply, delete, copy, mute or unmute. List pages come from
 * VideodiscussPresenter, which calls back into the Ivideodiscuss methods. Other requests go
 * through ApiRetrofit with RxJava, on io threads, with results observed on the main thread so they
 * can touch views. The fields pageIndex, isupdown and list are shared state: each reload sets page
 * 1 with isupdown 1 so the result replaces the list, while load-more sets isupdown 2 and raises
 * pageIndex so the result is appended.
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
import com.altebex.main.activity.audioLive.bean.EventNoSpeakBean;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.task.TskResultIntBean;
import com.altebex.main.activity.moduler.videolive.IView.Ivideodiscuss;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.bean.VideodiscussBean;
import com.altebex.main.activity.moduler.videolive.presenter.VideodiscussPresenter;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.LVCircularRing;
import com.altebex.main.activity.views.dialog.BaseDialog;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 评论
 */
public class VideoliveDialog implements Ivideodiscuss {
    /**
     * Host activity used for toasts, resources and system services; hideInput also needs its
     * window, so a plain Context would not do.
     */
    private Activity context;
    /**
     * One-based page of the list request; reset to 1 by every reload and raised by onLoadMore;
     * onFeelListSuccess replaces the list only when it is 1.
     */
    private int pageIndex = 1;
    private Dialog mDialog;
    private LVCircularRing mLoadingView;
    private LinearLayout dialog_view;
    private RelativeLayout imag_close;

    private RelativeLayout relative_no;
    private LinearLayout linear_question;
    private ImageView imag_isquestion;
    private LinearLayout linear_allquestion;
    private ImageView imag_allisquestion;
    private TextView tv_number;
    private EditText edi_tv;
    private LinearLayout linear_fasong;
    private XRecyclerView xecyc, xRecyclerView;
    private DiscussAdaptertwo adapter;
    /**
     * 1 means the pending result replaces the list, 2 means it is appended; read only in
     * onFeelListSuccess.
     */
    private int isupdown = 1;
    private int pos = 0;

    /**
     * Room id kept as text and parsed with Integer.parseInt or Integer.valueOf on every request,
     * so a non-numeric id throws NumberFormatException at the first request.
     */
    private String ID = "";
    private String GroupID = "";

    /**
     * Backing list handed to each DiscussAdaptertwo built in setadapter; it is changed in place
     * and then the adapter is notified, so it must stay the same instance.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    private String url = System.getProperty("backend.url", "https://api.example/") + "app_api/live/setspeakstate/";

    /**
     * Reply mode: set when an item's reply action is tapped, so the send button calls replyComment
     * with lfId and speakerId instead of posting a new comment; cleared after a successful reply
     * or on close.
     */
    private boolean ishifu = false;
    /**
     * Comment id of the item being replied to, taken from getCM_ID.
     */
    private int lfId;
    /**
     * Member id of the author of the item being replied to, taken from getMeid.
     */
    private int speakerId;
    /**
     * 0 shows the discussion list and 1 the all-Q&A list; used as the fourth getFeelList argument
     * on refresh and load-more.
     */
    private int IsALLQuestion = 0;
    /**
     * Flipped between 0 and 1 by the question toggle; picks which addfell flag and which
     * empty-input toast are used.
     */
    private int IsQuestion = 0;
    /**
     * Holds the int isSpeaker argument, not the boolean one; together with isadmin it is passed to
     * the adapter, and when both are 0 the user counts as an ordinary member.
     */
    private int isspker = 0;

    private int isadmin = 0;

    /**
     * Built with this view, so list results arrive through onFeelListSuccess, onError and the
     * other interface callbacks below.
     */
    private VideodiscussPresenter presenter = new VideodiscussPresenter(this);
    /**
     * Confirm dialog for mute or unmute; replaced on each createClearCatchDialog call.
     */
    private Dialog mShareDialog;

    /**
     * Builds and shows the dialog at once, so callers only construct it. Views are bound,
     * listeners set, the first page requested and the window sized, in that order.
     */
    public VideoliveDialog(final Activity context, String id, final int isSpeaker, final int isadmin, boolean isspker, String GroupID) {
        this.context = context;
        ID = id;
        this.GroupID = GroupID;
        ishifu = false;
        this.isspker = isSpeaker;
        this.isadmin = isadmin;
        View view = LayoutInflater.from(context).inflate(R.layout.videodialog_discess, null);
        mLoadingView = view.findViewById(R.id.lvcr_loading);
        dialog_view = view.findViewById(R.id.dialog_view);


        imag_close = view.findViewById(R.id.imag_close);
        relative_no = view.findViewById(R.id.relative_no);
        linear_question = view.findViewById(R.id.linear_question);
        imag_isquestion = view.findViewById(R.id.imag_isquestion);
        linear_allquestion = view.findViewById(R.id.linear_allquestion);
        imag_allisquestion = view.findViewById(R.id.imag_allisquestion);
        tv_number = view.findViewById(R.id.tv_number);
        edi_tv = view.findViewById(R.id.edi_tv);


        // Opens the soft keyboard on the input box as soon as the dialog is built.
        SoftKeyBoardUtil.showSoftInput(context, edi_tv);
        // setFilters replaces all existing filters, so any filter set in the layout for this box
        // is dropped.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        edi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For ordinary members, tapping the box checks the room's mute state with issend
                // false, which only enables or disables the box.
                if (isSpeaker == 0 && isadmin == 0) {
                    getAudioMessage(Integer.valueOf(ID), "", false);
                }
            }
        });


        linear_fasong = view.findViewById(R.id.linear_fasong);
        xRecyclerView = view.findViewById(R.id.xecyc);

        // The loading overlay stays up until onFeelListSuccess or onError hides it.
        dialog_view.setVisibility(View.VISIBLE);
        mLoadingView.startAnim();

        // First request: member id, page size 10, page 1, list type 0 (discussion), the constant 2
        // used by every call, then the room id and coid.
        presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
        setadapter();

        linear_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionLog = "IsQuestion[==" + IsQuestion;
                final String edi = edi_tv.getText().toString().trim();
                // Reply mode skips the mute check and the reload here; replyComment reloads on
                // success.
                if (ishifu) {
                    if (edi.length() > 0 && edi != null) {
                        replyComment("" + lfId, "" + speakerId, edi);
                    } else {
                        // Empty reply: only a toast, and reply mode stays on.
                        Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    // Non-reply clicks request the discussion page before the content check, so an
                    // empty send still reloads the first page.
                    pageIndex = 1;
                    isupdown = 1;
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
                    String clickLog = "onClick: isspkear==" + isSpeaker + ">>>>>>>" + "isadmin==" + isadmin;
                    // Ordinary members go through getAudioMessage with issend true, which posts
                    // only if the room is not muted; speakers and admins post directly.
                    if (edi.length() > 0 && edi != null) {
                        if (isSpeaker == 0 && isadmin == 0) {
                            getAudioMessage(Integer.valueOf(ID), edi, true);
                        } else {
                            // IsQuestion is only ever 0 or 1, set by the toggle, so one of these
                            // two branches always runs.
                            if (IsQuestion == 0) {
                                addfell(edi, false);
                            } else if (IsQuestion == 1) {
                                addfell(edi, true);
                            }
                        }

                    } else {

                        // With empty input the toast wording follows question mode: comment
                        // content when 0, question content when 1.
                        if (IsQuestion == 0) {
                            Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else if (IsQuestion == 1) {
                            Toast.makeText(context, "请输入提问内容", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            }
        });


        linear_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the checkbox image and IsQuestion together, so the image always
                // shows the current mode.
                if (IsQuestion == 0) {
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsQuestion = 1;

                } else {
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsQuestion = 0;

                }
            }
        });

        linear_allquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between all Q&A (type 1) and discussion (type 0), starting again from
                // page 1, which replaces the list.
                pageIndex = 1;
                isupdown = 1;
                // Example: IsALLQuestion 0 becomes 1, the box shows as checked, and page 1 of type
                // 1 is requested.
                if (IsALLQuestion == 0) {
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsALLQuestion = 1;
                    //全部问答
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 1, 2, Integer.parseInt(ID), MainActivity.coid);
                } else {
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsALLQuestion = 0;
                    //讨论
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
                }

            }
        });


        getCommentTotal();
        //Dialog初始化
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   // 宽度
        lp.height = d.getHeight() / 2;    // 高度
        window.setAttributes(lp);

        mDialog.setContentView(view);

        mDialog.show();


        // Returning false lets the touch go on to normal handling; the listener only hides the
        // keyboard when the touch lands outside the window.
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isOutOfBounds(context, event)) {
                    //隐藏软键盘
                    hideInput();
                }
                return false;
            }
        });


    }

    /**
     * Posts a new comment to the room through saveFeelInfo. Only code 200 with result 1 counts as
     * success; any other code or result shows the same failure toast.
     */
    private void addfell(String edi, boolean isquest) {
        ApiRetrofit.getInstance().getApiService()
                .saveFeelInfo(MainActivity.memberId, 0, 2, Integer.parseInt(ID), edi, MainActivity.coid)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error nothing is shown, and the typed text stays because it is
                // cleared only on success.
                String json = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<TskResultIntBean> data) {
                if (200 == data.code) {
                    if (data.body.getResult() == 1) {
                        // On success it posts a string event, resets paging and reloads page 1 of
                        // the discussion list, then clears the box and hides the keyboard before
                        // posting a second string event.
                        EventBus.getDefault().post("SENDCOMMENTMESSAGE");
                        getCommentTotal();
                        isupdown = 1;
                        pageIndex = 1;
                        presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
                        edi_tv.setText("");
                        hideInput();
                        EventBus.getDefault().post("asdasd");
                    } else {
                        Toast.makeText(VideoliveDialog.this.context, "添加失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(VideoliveDialog.this.context, "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @param lfId
     */
    private void delComment(int lfId) {

        // Deletes a comment by id with a full URL that puts lfId in the cmId query parameter.
        ApiRetrofit.getInstance().getApiService()
                .delComment(System.getProperty("backend.url", "https://api.example/") + "/app_api/Feel/delFeelInfo?cmId=" + lfId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultResponse<JSONObject> data) {
                // Only code 200 has an effect; other codes and errors leave the list as it is with
                // no message.
                if (200 == data.code) {
                    Toast.makeText(VideoliveDialog.this.context, "已删除", Toast.LENGTH_SHORT).show();
                    isupdown = 1;
                    pageIndex = 1;
                    getCommentTotal();
                    // The list is cleared at once, before page 1 arrives, and setadapter then
                    // builds a fresh adapter over the same list and sets every listener again.
                    list.clear();
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
                    setadapter();
                }
            }
        });

    }


    /**
     * Fetches the room's details for vid and the stored member id, which is parsed as an int, and
     * reads isNoSpeak: 0 allows speaking, 1 and 2 both mean the room is muted.
     */
    private void getAudioMessage(int vid, String edi, boolean issend) {
        ApiRetrofit.getInstance().getApiService()
                .getAudioMessage(vid, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<VideoDetailsBean.BodyBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResultResponse<VideoDetailsBean.BodyBean> data) {
                // With issend true an allowed result posts the text through addfell; with false it
                // only enables or disables the box. A non-200 code does nothing in either mode, so
                // the text is not sent.
                if (issend) {
                    if (200 == data.code) {
                        int isNoSpeak = data.body.getResult().getIsNoSpeak();
                        if (isNoSpeak == 0) {
                            if (IsQuestion == 0) {
                                addfell(edi, false);
                            } else if (IsQuestion == 1) {
                                addfell(edi, true);
                            }

                        } else if (isNoSpeak == 1) {
                            Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                        } else if (isNoSpeak == 2) {
                            Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (200 == data.code) {
                        int isNoSpeak = data.body.getResult().getIsNoSpeak();
                        if (isNoSpeak == 0) {
                            edi_tv.setEnabled(true);
                        } else if (isNoSpeak == 1) {
                            edi_tv.setEnabled(false);
                            Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                        } else if (isNoSpeak == 2) {
                            edi_tv.setEnabled(false);
                            Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


            }
        });
    }

    /**
     * Event coordinates are relative to the dialog's decor view, and a touch counts as outside
     * only beyond the edges plus the window touch slop. Example: width 1080 and slop 16 make x
     * 1097 outside and x 1090 inside.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = mDialog.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * 回复评论
     *
     * @param audioId
     * @param memberId
     * @param content
     */
    private void replyComment(String audioId, String memberId, String content) {

        // Sends the replied-to comment id as audioCommentId and that comment author's member id as
        // memberId, with the trimmed text as content.
        Map<String, String> data = new HashMap<>();
        data.put("audioCommentId", audioId);
        data.put("memberId", memberId);
        data.put("content", content);

        ApiRetrofit.getInstance().getApiService()
                .replyComment(data)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String json = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> dataBeanResultResponse) {
                String json = dataBeanResultResponse.code + "==";

                // On 200 it leaves reply mode and reloads page 1 of list type 0, even when the
                // all-Q&A list is showing, then clears both text and hint.
                if (dataBeanResultResponse.code == 200) {
                    ishifu = false;
                    pageIndex = 1;
                    isupdown = 1;
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
                    edi_tv.setText("");
                    edi_tv.setHint("");
                    hideInput();
                } else {
                    Toast.makeText(VideoliveDialog.this.context, "回复失败", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }


    /**
     * Called from the constructor and after each delete; each call sets a new adapter over the
     * same list and sets the close, item and loading listeners again.
     */
    private void setadapter() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true); //开启上拉加载功能
        adapter = new DiscussAdaptertwo(list, context, isspker, isadmin);
        xRecyclerView.setAdapter(adapter);
        imag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply mode is cleared and the keyboard hidden before dismissing, so reopening
                // does not start in reply mode.
                if (mDialog != null && mDialog.isShowing()) {
                    ishifu = false;
                    hideInput();
                    mDialog.dismiss();
                }
            }
        });

        adapter.setRecyclerViewOnItemClickListener(new DiscussAdaptertwo.ViewOnItemClickListener() {
            @Override
            public void onClick(View view, DiscussAdaptertwo.ViewNames viewNames, final int position) {
                switch (viewNames) {
                    // Enters reply mode for the tapped item: focuses the box, shows the author's
                    // name in the hint and keeps the comment and author ids for replyComment.
                    case huifu:
                        showInput(edi_tv);
                        edi_tv.setFocusable(true);
                        edi_tv.setFocusableInTouchMode(true);
                        edi_tv.requestFocus();
                        edi_tv.setHint("回复" + list.get(position).getMeName() + ":");
                        lfId = list.get(position).getCM_ID();
                        speakerId = list.get(position).getMeid();
                        ishifu = true;
                        break;
                    // Asks for confirmation first; only the right button deletes, using the
                    // position captured when the item was tapped.
                    case shangchu:
                        final BaseDialog setdialog = new BaseDialog(context);
                        setdialog.setTextTv("是否确认删除此条评论");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss();
                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pos = position;

                                delComment(list.get(position).getCM_ID());
                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog.show();

                        break;
                    case fuzhi:
                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // An empty content string shows the copy-failed toast and leaves the
                        // clipboard as it was.
                        if (list.get(position).getContent().length() > 0) {
                            cmb.setText(list.get(position).getContent());
                            Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "复制失败", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case janyan:
                        //直播间id ==ID
                        if (list.get(position).getCommentStats() == 0) {

                            //禁言
                            createClearCatchDialog(context, "是否禁言此用户", 1, ID, list.get(position).getMeid());

                        } else if (list.get(position).getCommentStats() == 2) {
                            //解除禁言
                            createClearCatchDialog(context, "是否解除此用户禁言", 2, ID, list.get(position).getMeid());

                        }
                        break;
                    default:
                        break;
                }

            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1 of whichever list type is selected and also calls
                // getCommentTotal.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                isupdown = 1;
                if (IsALLQuestion == 1) {
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 1, 2, Integer.parseInt(ID), MainActivity.coid);
                    getCommentTotal();
                } else if (IsALLQuestion == 0) {
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);
                    getCommentTotal();
                }
            }

            @Override
            public void onLoadMore() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Example: after page 1 this asks for page 2 with isupdown 2, so onFeelListSuccess
                // appends rather than replaces.
                isupdown = 2;
                pageIndex++;
                if (IsALLQuestion == 1) {
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 1, 2, Integer.parseInt(ID), MainActivity.coid);

                } else if (IsALLQuestion == 0) {
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);

                }
            }
        });
    }


    /**
     * 设置禁言
     *
     * @param id
     */
    private void setspeakstate(String id, String fmemberId, final int tmemberId, int isnoSpeak, final int isba) {
        // Builds the path as room id, acting member id, target member id and state. Callers pass 1
        // to mute and 2 to unmute; for example 88, 5, 7 and 1 end in setspeakstate/88/5/7/1.
        String str = System.getProperty("backend.url", "https://api.example/") + "app_api/audio/setspeakstate/" + id + "/" + fmemberId + "/" + tmemberId + "/" + isnoSpeak;
        LogUtils.e("TAGURL=", str);
        ApiRetrofit.getInstance().getApiService()
                .setspeakstate(str)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error only resets pageIndex; isupdown and the list stay as they are.
                pageIndex = 1;
                String json = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<JSONObject> dataBeanResultResponse) {
                String json = dataBeanResultResponse.code + "==";

                // On 200 it reloads page 1 of the discussion list and posts an EventNoSpeakBean
                // carrying the target's id: the close message when isba is 2, otherwise the open
                // message.
                if (dataBeanResultResponse.code == 200) {
                    pageIndex = 1;
                    isupdown = 1;
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0, 2, Integer.parseInt(ID), MainActivity.coid);

                    if (isba == 2) {
                        EventBus.getDefault().post(new EventNoSpeakBean("SEND_CLOSE_SHUTUP_userid_MESSAGE", tmemberId));

                        Toast.makeText(VideoliveDialog.this.context, "取消禁言成功", Toast.LENGTH_SHORT).show();
                    } else {
                        EventBus.getDefault().post(new EventNoSpeakBean("SEND_OPEN_SHUTUP_userid_MESSAGE", tmemberId));

                        Toast.makeText(VideoliveDialog.this.context, "禁言成功", Toast.LENGTH_SHORT).show();
                    }
                } else if (dataBeanResultResponse.code == 201) {
                    Toast.makeText(VideoliveDialog.this.context, "管理员不能给管理员禁言", Toast.LENGTH_SHORT).show();
                } else if (dataBeanResultResponse.code == 202) {
                    Toast.makeText(VideoliveDialog.this.context, "管理员不能给主讲人禁言", Toast.LENGTH_SHORT).show();
                } else if (dataBeanResultResponse.code == 203) {
                    Toast.makeText(VideoliveDialog.this.context, "已经全部禁言了", Toast.LENGTH_SHORT).show();
                } else if (dataBeanResultResponse.code == 300) {
                    if (isba == 2) {
                        Toast.makeText(VideoliveDialog.this.context, "解除禁言失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VideoliveDialog.this.context, "禁言失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * @param leiXing：1 为禁言  2解除禁言
     */
    public void createClearCatchDialog(Context context, String msg, int leiXing, final String vid, final int lfMemberId) {
        // Centered confirm dialog that neither Back nor an outside touch can close; only its
        // buttons dismiss it.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);

        TextView te_1 = view.findViewById(R.id.te_1);
        TextView confirm = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView cancel = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = view.findViewById(R.id.linear_closezb);

        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);


        // The labels are crossed: the view with id tv_dialog_left shows 确定 and its container
        // rl_cancel runs the action, while tv_dialog_rigth shows 取消 and rl_ok only dismisses.
        if (leiXing == 1) {
            te_1.setText(msg);
            linear_closezb.setVisibility(View.GONE);
            confirm.setText("取消");
            cancel.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The current user's stored id is the acting member and the item author's id
                    // the target; state 1 and isba 1 mean mute.
                    setspeakstate(vid, ExamAdminApplication.sharedPreferences.readMemberId(), lfMemberId, 1, 1);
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

        if (leiXing == 2) {
            te_1.setText(msg);
            linear_closezb.setVisibility(View.GONE);
            confirm.setText("取消");
            cancel.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // State 2 and isba 2 mean unmute, which makes setspeakstate post the close
                    // event and its toast.
                    setspeakstate(vid, ExamAdminApplication.sharedPreferences.readMemberId(), lfMemberId, 2, 2);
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
        window.setContentView(view);

        //设置窗口宽度为充满全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }


    public void showInput(EditText et) {
        et.requestFocus();
        // SHOW_IMPLICIT asks for the keyboard as a non-forced request; focus is taken first so the
        // keyboard opens for this box.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }


    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Window window = context.getWindow();
        // peekDecorView returns null until the activity's decor exists, so the hide is skipped
        // then; the token used is the input box's own window, that is the dialog.
        if (window.peekDecorView()!=null) {
            imm.hideSoftInputFromWindow(edi_tv.getWindowToken(), 0);
        }
    }


    @Override
    public void onSuccess(VideodiscussBean.BodyBean result) {

    }

    private void getCommentTotal() {

    }

    @Override
    public void onError(int code) {
        // Hides the loading overlay and ends both the pull-refresh and load-more states so neither
        // indicator keeps spinning; the code value is not used.
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onSuccessquest(VideodiscussBean.BodyBean result) {

    }

    @Override
    public void onErrorquest(int code) {
        // Only ends the load-more indicator.
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onFeelListSuccess(FeelListBean result) {
        LogUtils.e("TAG", "onSuccess");
        LogUtils.e("TAG", "Result().size()==" + result.getResult().getRemarkList().size());
        List<FeelListBean.ResultBean.RemarkListBean> res = result.getResult().getRemarkList();


        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        // The count shown is the server's total comment count, not the size of the loaded list.
        tv_number.setText("" + result.getResult().getCommentSize());
        // Page 1 replaces the list when the result has items; with no items it shows the empty
        // view and hides the recycler.
        if (pageIndex == 1) {
            adapter.notifyDataSetChanged();
            if (res.size() > 0) {
                list.clear();
                xRecyclerView.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                list.addAll(res);
                String numbre = "" + list.size();
                adapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();

            } else {
                xRecyclerView.refreshComplete();
                xRecyclerView.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }

        }
        // Append branch for load-more; because onLoadMore raises pageIndex to at least 2, it never
        // runs together with the page 1 branch.
        if (isupdown == 2) {

            list.addAll(res);

            // A page of 10 or more items keeps load-more on; fewer marks the end. Example: a page
            // of 4 calls setNoMore(true).
            if (result.getResult().getRemarkList().size() >= 10 && result != null) {
                xRecyclerView.loadMoreComplete();
            } else {
                xRecyclerView.setFootViewText("拼命加载中", "");
                xRecyclerView.setNoMore(true);
            }

            adapter.notifyDataSetChanged();
        }

        LogUtils.e("TAG", "list().size()==" + list.size());
    }

    @Override
    public void VideoDetailsonError(int code) {

    }

    @Override
    public void VideoDetailsonSuccess(VideoDetailsBean.BodyBean Videoresult) {

    }
}
