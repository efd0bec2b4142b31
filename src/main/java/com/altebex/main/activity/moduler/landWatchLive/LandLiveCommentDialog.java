/*
 * Shows a bottom-anchored comment dialog for one video or room id: it loads a paged comment list,
 * and it lets the user post comments or questions, reply, delete, copy text and mute or unmute
 * commenters. The constructor inflates the layout, wires the listeners, requests page 1 through
 * VideodiscussPresenter, builds the adapter and shows the dialog straight away. The presenter
 * reports back through the Ivideodiscuss callbacks, chiefly onFeelListSuccess, which reads the
 * shared pageIndex and isupdown fields to decide whether the page replaces the list or extends it.
 * Every action that changes server data resets those two fields to 1 and re-requests page 1, so
 * the list shows the newest state. Direct API calls run on the RxJava io scheduler and deliver
 * results on the Android main thread, where the views are updated.
 */
package com.altebex.main.activity.moduler.landWatchLive;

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
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.task.FeelListBean;
import com.altebex.main.activity.moduler.videolive.IView.Ivideodiscuss;
import com.altebex.main.activity.moduler.videolive.adapter.DiscussAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.TitleNumbean;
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
 * The presenter is created with this instance as its view, so comment-list results come back
 * through onFeelListSuccess and onError below.
 */
public class LandLiveCommentDialog implements Ivideodiscuss {
    /**
     * Stays visible with dialog_view, animating, until the first list response or list error hides
     * it.
     */
    private final LVCircularRing mLoadingView;
    private XRecyclerView xecyc;
    private Activity context;//评论适配器上下文
    /**
     * Incremented only by onLoadMore; every other path sets it back to 1, and onFeelListSuccess
     * replaces the list only when it is 1.
     */
    private int pageIndex = 1;//第一页
    /**
     * Only the value 2 makes onFeelListSuccess append a page to the list.
     */
    private int isupdown = 1;//下拉刷新为1  上拉刷新为2
    private int pos = 0;//评论列表下标
    /**
     * Several calls parse this with Integer.valueOf, so an id that is not a decimal integer throws
     * NumberFormatException at those points.
     */
    private String ID = "";//视频ID
    private String GroupID = "";
    private int lfId;//评论id （如回复上一级评论时使用）
    private int speakerId;//回复id（如回复上一级评论时使用）
    /**
     * The same list object is given to the adapter in setadapter; the code here changes it in
     * place and then calls notifyDataSetChanged.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();//评论内容数据
    private DiscussAdaptertwo adapter;//评论适配器
    private Dialog mShareDialog;//禁言对话框
    private String url = System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/";//禁言
    /**
     * True after the reply item action is tapped; it decides whether the send button replies or
     * posts a new comment, and it is cleared only by a successful reply or by closing the dialog.
     */
    private boolean ishifu = false;//回复
    /**
     * 0 selects the ordinary list (getlist) and 1 the questions list (getlistquest) for refresh
     * and load-more.
     */
    private int IsALLQuestion = 0;
    /**
     * Toggled between 0 and 1 by the question checkbox; 1 posts the text as a question.
     */
    private int IsQuestion = 0;
    /**
     * When this and isadmin are both 0 the user is treated as an ordinary viewer and must pass the
     * mute check before posting.
     */
    private int isspker = 0;
    private int isadmin = 0;
    private final RelativeLayout imag_close;
    private Dialog mDialog;//评论对话框
    private RelativeLayout relative_no;
    private LinearLayout linear_question;//提问
    private ImageView imag_isquestion;
    private LinearLayout linear_allquestion;//所有提问
    private ImageView imag_allisquestion;
    private final TextView tv_number;
    private EditText edi_tv;
    private final XRecyclerView xRecyclerView;
    private LinearLayout linear_fasong;
    /**
     * Sent with "&" and the target member id after a successful mute, or after an unmute for
     * CLOSE_SPEAKE.
     */
    public static final String OPEN_SPEAKE = "open_speake";
    public static final String CLOSE_SPEAKE = "close_speake";
    private LinearLayout dialog_view;

    /**
     * Field initializers run before the constructor body, so the presenter already exists when the
     * constructor requests page 1.
     */
    private VideodiscussPresenter presenter = new VideodiscussPresenter(this);

    /**
     * The dialog is shown at the end of the constructor, so creating the object is enough to
     * display it.
     */
    public LandLiveCommentDialog(Activity context, final String id, final int isspkear, final int isadmin, boolean tag, String groupID) {
        this.context = context;
        this.ID = id;
        this.GroupID = groupID;
        ishifu = false;
        isspker = isspkear;
        this.isadmin = isadmin;
        View view = LayoutInflater.from(context).inflate(R.layout.videodialog_discess, null);
        mLoadingView = (LVCircularRing) view.findViewById(R.id.lvcr_loading);
        dialog_view = (LinearLayout) view.findViewById(R.id.dialog_view);
        imag_close = (RelativeLayout) view.findViewById(R.id.imag_close);
        relative_no = (RelativeLayout) view.findViewById(R.id.relative_no);
        linear_question = (LinearLayout) view.findViewById(R.id.linear_question);
        imag_isquestion = (ImageView) view.findViewById(R.id.imag_isquestion);
        linear_allquestion = (LinearLayout) view.findViewById(R.id.linear_allquestion);
        imag_allisquestion = (ImageView) view.findViewById(R.id.imag_allisquestion);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        edi_tv = (EditText) view.findViewById(R.id.edi_tv);
        // setFilters replaces the whole filter array of the field, so only the emoji filter
        // applies afterwards.
        edi_tv.setFilters(new InputFilter[]{new EmojiExcludeFilter()});//表情过滤
        edi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For an ordinary viewer, tapping the input runs the mute check with isfasong
                // false, which only enables or disables the field and posts nothing.
                if (isspkear == 0 && isadmin == 0) {
                    getAudioMessage(Integer.valueOf(ID), "", false);
                }
            }
        });
        linear_fasong = (LinearLayout) view.findViewById(R.id.linear_fasong);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xecyc);//评论列表
        dialog_view.setVisibility(View.VISIBLE);
        mLoadingView.startAnim();
        // The page-1 request goes out before setadapter runs; onFeelListSuccess calls
        // adapter.notifyDataSetChanged with no null check, so the adapter must exist by the time a
        // result arrives.
        presenter.getlist(ID, 1);//向服务器发送请求
        setadapter();
        /**
         * 评论
         */
        linear_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionLog = "IsQuestion[==" + IsQuestion;
                String discussContent = edi_tv.getText().toString().trim();//获取评论内容
                // The reply path skips both the mute check and IsQuestion; it always goes to
                // replyComment with the stored comment and commenter ids.
                if (ishifu == true) {//回复
                    // The text is trimmed first, so whitespace-only input such as "   " becomes ""
                    // and gets the prompt toast instead of being sent.
                    if (discussContent.length() > 0 && discussContent != null) {
                        replyComment(lfId + "", speakerId + "", discussContent);
                    } else {
                        Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    }
                } else {//评论
                    String stateLog = "onClick: isspkear==" + isspkear + ">>>>>>>isadmin==" + isadmin;
                    if (discussContent.length() > 0 && discussContent != null) {
                        //讲师发布评论和管理者发布评论，直接发示不用判断是否被禁言
                        if (isspkear == 0 && isadmin == 0) {
                            // The post happens only if the server reports the room as not muted;
                            // see getAudioMessage.
                            getAudioMessage(Integer.valueOf(ID), discussContent, true);
                        } else {
                            // Speakers and admins post directly, as a question when IsQuestion is
                            // 1.
                            if (IsQuestion == 0) {
                                addfell(discussContent, false);
                            } else if (IsQuestion == 1) {
                                addfell(discussContent, true);
                            }
                        }
                    } else {
                        // The empty-text prompt depends on whether question mode is on.
                        if (IsQuestion == 0) {
                            Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                        } else if (IsQuestion == 1) {
                            Toast.makeText(context, "请输入提问内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //点击了提问
        linear_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips IsQuestion and swaps the checkbox icon, so two taps return to the
                // plain-comment state.
                if (IsQuestion == 0) {
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsQuestion = 1;
                } else {
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsQuestion = 0;
                }
            }
        });
        //点击了查看全部问题
        linear_allquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                isupdown = 1;
                // The checkbox state chooses which list is fetched here and also on later refresh
                // and load-more.
                if (IsALLQuestion == 0) {
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsALLQuestion = 1;
                    // Switching lists asks for page 1 and puts pageIndex and isupdown back to
                    // their first-page values.
                    presenter.getlistquest(ID, 1);
                } else {
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsALLQuestion = 0;
                    presenter.getlist(ID, 1);
                }
            }
        });
        // The comment count is fetched separately from the list and updates tv_number only.
        getCommentTotal();

        //弹出dialog
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        // The dialog window sits at the bottom of the screen, with zero decor padding so it spans
        // edge to edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置Dialog宽度为手机屏幕宽度
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        Display windowManager = context.getWindowManager().getDefaultDisplay();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Half the display height; for example, a 1920-pixel-tall display gives a 960-pixel
        // dialog.
        layoutParams.height = windowManager.getHeight() / 2;
        window.setAttributes(layoutParams);
        mDialog.setContentView(view);
        mDialog.show();
        // Returning false leaves the touch to normal handling; the listener only hides the
        // keyboard when the touch falls outside the dialog's decor view.
        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isOutOfBounds(context, event)) {
                    hideInput();
                }
                return false;
            }
        });
    }

    /**
     * 添加评论
     *
     * @param discussContent //评论内容
     */
    private void addfell(String discussContent, boolean isquest) {
        // The current member id is read from shared preferences and parsed as an integer, next to
        // the parsed video id and the question flag.
        ApiRetrofit.getInstance().getApiService().addComment(Integer.valueOf(ID),
                isquest, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()), discussContent)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the typed text stays in the field so
                        // it can be sent again.
                        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                        String errorLog = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String codeLog = jsonObjectResultResponse.code + "";
                        // Any code other than 200 is ignored silently: no toast, no refresh, and
                        // the text is kept.
                        if (200 == jsonObjectResultResponse.code) {
                            sendmessage("CustomBarrageMessage");
                            getCommentTotal();
                            // After a successful post the list returns to page 1 in refresh mode,
                            // so the new comment appears in a fresh first page.
                            presenter.getlist(ID, 1);
                            isupdown = 1;//评论完数据默认是最新回复的数据
                            pageIndex = 1;
                            edi_tv.setText("");
                            hideInput();//添加评论隐藏键盘
                            // Posts a plain String event on the default EventBus; any subscriber
                            // registered for String events receives it.
                            EventBus.getDefault().post("asdasd");
                        }
                    }
                });
    }

    /**
     * 删除评论
     */
    private void delComment(int id) {
        // The comment id goes into the cmId query parameter of the delete URL.
        String url = System.getProperty("backend.url", "https://api.example/") + "/co_api/Feel/delFeelInfo?cmId=" + id;
        ApiRetrofit.getInstance().getApiService().delComment(url)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Delete failures are dropped with no message.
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
                            // The list is emptied and a new adapter is built over it; the page-1
                            // request then refills it through onFeelListSuccess.
                            list.clear();
                            presenter.getlist(ID, 1);
                            setadapter();
                        }
                    }
                });
    }

    /**
     * 判断是否被禁言
     */
    private void getAudioMessage(final int videoid, final String discussContent, final boolean isfasong) {
        // One server check serves two uses: isfasong true posts the text when allowed, and false
        // only sets whether the input is enabled.
        ApiRetrofit.getInstance().getApiService().getAudioMessage(videoid,
                Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<VideoDetailsBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultResponse<VideoDetailsBean.BodyBean> bean) {
                        if (isfasong) {
                            if (200 == bean.code) {
                                // A mute state of 0 allows the post; 1 and 2 both block it with
                                // the same toast; any other value, or a non-200 code, does
                                // nothing.
                                int isjinyan = bean.body.getResult().getIsNoSpeak();
                                if (isjinyan == 0) {
                                    if (IsQuestion == 0) {
                                        addfell(discussContent, false);
                                    } else if (IsQuestion == 1) {
                                        addfell(discussContent, true);
                                    }
                                } else if (isjinyan == 1) {
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                } else if (isjinyan == 2) {
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (200 == bean.code) {
                                int isjinyan = bean.body.getResult().getIsNoSpeak();
                                if (isjinyan == 0) {
                                    // The enabled state stays as set until the next time the field
                                    // is tapped and checked again.
                                    edi_tv.setEnabled(true);
                                } else if (isjinyan == 1) {
                                    edi_tv.setEnabled(false);
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                } else if (isjinyan == 2) {
                                    edi_tv.setEnabled(false);
                                    Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取讨论评论个数
     */
    private void getCommentTotal() {
        // Errors are ignored, so tv_number keeps its previous text when the count request fails.
        ApiRetrofit.getInstance().getApiService().getCommentTotal(Integer.valueOf(ID))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TitleNumbean.BodyBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<TitleNumbean.BodyBean> bean) {
                        String bodyLog = bean.body + "==";
                        String codeLog = bean.code + "==";
                        if (200 == bean.code) {
                            int commentTotal = bean.body.getResult().getCommentTotal();
                            tv_number.setText(commentTotal + "");
                        }
                    }
                });
    }

    /**
     * 回复相应的评论
     */
    private void replyComment(String audioCommentId, String memberId, String content) {
        // memberId here receives speakerId, the id of the commenter being replied to, as the send
        // handler passes it.
        Map<String, String> map = new HashMap<>();
        map.put("audioCommentId", audioCommentId);
        map.put("memberId", memberId);
        map.put("content", content);
        ApiRetrofit.getInstance().getApiService().replyComment(map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorLog = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String codeLog = jsonObjectResultResponse.code + "==";
                        if (jsonObjectResultResponse.code == 200) {
                            // Reply mode ends only on success; after a failure ishifu stays true,
                            // so sending again targets the same comment.
                            ishifu = false;

                            // pageIndex and isupdown are both reset so the page-1 result replaces
                            // the list.
                            pageIndex = 1;//回复成功默认显示第一页
                            isupdown = 1;
                            presenter.getlist(ID, 1);
                            edi_tv.setText("");
                            // The hint set to "reply to <name>:" is cleared so the field no longer
                            // shows the reply target.
                            edi_tv.setHint("");
                            hideInput();
                        } else {
                            Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 判断触摸点是否在当前窗口范围外
     */
    private boolean isOutOfBounds(Activity context, MotionEvent ev) {
        // The coordinates are relative to the decor view that received the touch, so bounds run
        // from 0 to its width and height, widened by the window touch slop.
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = mDialog.getWindow().getDecorView();
        // Example with slop 8 and width 1080: x = 1085 counts as inside and x = 1090 as outside; x
        // = -9 is outside.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * 评论数据加载适配器
     */
    private void setadapter() {
        // Called by the constructor and again after each delete; every call builds a new adapter
        // and attaches the close, item and loading listeners again.
        xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        adapter = new DiscussAdaptertwo(list, context, isspker, isadmin);
        xRecyclerView.setAdapter(adapter);
        /**
         * 关闭当前评论回复视图
         */
        imag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing clears reply mode and hides the keyboard before dismissing; IsQuestion
                // and IsALLQuestion keep their values on this instance.
                if (mDialog != null && mDialog.isShowing()) {
                    ishifu = false;
                    hideInput();
                    mDialog.dismiss();
                }
            }
        });
        /**
         * 评论数据监听调用
         */
        adapter.setRecyclerViewOnItemClickListener(new DiscussAdaptertwo.ViewOnItemClickListener() {
            @Override
            public void onClick(View view, DiscussAdaptertwo.ViewNames viewNames, final int position) {
                switch (viewNames) {
                    case shangchu:
                        // Deletion happens only from the right-hand confirm button; the left
                        // button just closes the confirmation.
                        final BaseDialog setdialog = new BaseDialog(context);
                        setdialog.setTextTv("是否确认删除此条评论");
                        setdialog.setLeft(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setdialog.dissmiss(); //取消
                            }
                        }, "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pos = position;
                                // The row position is used as an index into list to find the
                                // comment id to delete.
                                delComment(list.get(position).getCM_ID());
                                setdialog.dissmiss();
                            }
                        }, "确定", "#333333");
                        setdialog.show();
                        break;
                    case huifu:
                        showInput(edi_tv);
                        edi_tv.setFocusable(true);
                        edi_tv.setFocusableInTouchMode(true);
                        edi_tv.requestFocus();
                        edi_tv.setHint("回复" + list.get(position).getMeName() + ":");
                        // Reply mode records the tapped comment's id and its commenter's id, which
                        // the send button later passes to replyComment.
                        lfId = list.get(position).getCM_ID();
                        speakerId = list.get(position).getMeid();
                        ishifu = true;
                        break;
                    case janyan:
                        /***
                         * 加入禁言
                         */
                        if (list.get(position).getCommentStats() == 0) {
                            createClearCatchDialog(context, "是否禁言此用户", 1, ID, list.get(position).getMeid());
                        } else if (list.get(position).getCommentStats() == 2) {
                            createClearCatchDialog(context, "是否解除此用户禁言", 2, ID, list.get(position).getMeid());
                        }
                        break;
                    case fuzhi:
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Empty content gives the failure toast and leaves the clipboard as it
                        // was.
                        if (list.get(position).getContent().length() > 0) {
                            cm.setText(list.get(position).getContent());
                            Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "复制失败", Toast.LENGTH_LONG).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        /**
         * 加载更多数据（上拉加载 ）
         */
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Refreshing resets to page 1 in refresh mode and re-fetches whichever list the
                // all-questions checkbox selects, plus the count.
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 1;//页面默认为1
                isupdown = 1;//下拉刷新
                if (IsALLQuestion == 1) {
                    presenter.getlistquest(ID, pageIndex);//向服务器发送刷新请求（数据请求）下拉刷新
                    getCommentTotal();//获取评论个数
                } else if (IsALLQuestion == 0) {
                    presenter.getlist(ID, pageIndex);//向服务器发送刷新请求（数据请求）下拉刷新
                    getCommentTotal();//获取评论个数
                }
            }

            @Override
            public void onLoadMore() {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                // Example: after page 1 is shown, the first load-more asks for page 2 with
                // isupdown 2, so onFeelListSuccess appends it.
                isupdown = 2;//上拉加载
                pageIndex++;
                if (IsALLQuestion == 1) {
                    presenter.getlistquest(ID, pageIndex);
                } else if (IsALLQuestion == 0) {
                    presenter.getlist(ID, pageIndex);
                }
            }
        });
    }

    /**
     * 设置禁言或者解除禁言
     *
     * @param id        直播间ID
     * @param MemberId  用户ID
     * @param Memberid1 被禁用户ID
     * @param stater    状态
     * @param isjinyan  状态1禁言      2解除禁言
     */
    private void setspeakstate(String id, String MemberId, int Memberid1, int stater, int isjinyan) {
        LogUtils.e("TAGURL=", "https://api.example/co_api/audio/setspeakstate/" + id + "/" + MemberId + "/" + Memberid1 + "/" + stater);
        // The path carries four segments after the base: room id, acting member id, target member
        // id and the state value.
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/setspeakstate/" + id + "/" + MemberId + "/" + Memberid1 + "/" + stater)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call resets only pageIndex; isupdown and the list stay as they
                        // were.
                        pageIndex = 1;
                        String errorLog = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> jsonObjectResultResponse) {
                        String codeLog = jsonObjectResultResponse.code + "==";
                        // 200 reloads page 1 and reports success; 201, 202 and 203 show specific
                        // refusals; 300 shows a failure; any other code does nothing.
                        if (jsonObjectResultResponse.code == 200) {
                            pageIndex = 1;
                            isupdown = 1;
                            presenter.getlist(ID, 1);
                            // isjinyan 2 selects the unmute message and prefix; any other value is
                            // treated as a mute.
                            if (isjinyan == 2) {
                                sendmessage(CLOSE_SPEAKE + "&" + Memberid1);
                                Toast.makeText(context, "取消禁言成功", Toast.LENGTH_SHORT).show();
                            } else {
                                sendmessage(OPEN_SPEAKE + "&" + Memberid1);
                                Toast.makeText(context, "禁言成功", Toast.LENGTH_SHORT).show();
                            }
                        } else if (jsonObjectResultResponse.code == 201) {
                            Toast.makeText(context, "管理员不能给管理员禁言", Toast.LENGTH_SHORT).show();
                        } else if (jsonObjectResultResponse.code == 202) {
                            Toast.makeText(context, "管理员不能给主讲人禁言", Toast.LENGTH_SHORT).show();
                        } else if (jsonObjectResultResponse.code == 203) {
                            Toast.makeText(context, "已经全部禁言了", Toast.LENGTH_SHORT).show();
                        } else if (jsonObjectResultResponse.code == 300) {
                            if (isjinyan == 2) {
                                Toast.makeText(context, "解除禁言失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "禁言失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onFeelListSuccess(FeelListBean bean) {
        LogUtils.e("TAG", "onSuccess");
        LogUtils.e("TAG", "Result().size()==" + bean.getResult().getRemarkList().size());
        List<FeelListBean.ResultBean.RemarkListBean> remarkList = bean.getResult().getRemarkList();//获取最新的评论数据
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        // Page 1 replaces the list when it has items; an empty page 1 hides the list, shows the
        // empty view and sets the count to "0", without clearing list itself.
        if (pageIndex == 1) {
            adapter.notifyDataSetChanged();
            if (remarkList.size() > 0) {
                list.clear();
                xRecyclerView.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                for (FeelListBean.ResultBean.RemarkListBean Bean : remarkList) {
                    list.add(Bean);
                }
                String listsize = "";
                listsize = list.size() + "";
                adapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();//停止下拉刷新动画
            } else {
                xRecyclerView.refreshComplete();
                tv_number.setText("0");
                xRecyclerView.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        // Load-more results are added after the existing items, and refresh-mode results never
        // reach this branch.
        if (isupdown == 2) {
            list.addAll(remarkList);
            // A page of 10 or more items is taken to mean more may follow; fewer, such as 7, marks
            // the list as finished so load-more stops.
            if (bean.getResult().getRemarkList().size() >= 10 && bean.getResult() != null) {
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
    public void onSuccess(VideodiscussBean.BodyBean bean) {

    }

    /**
     * 获取所有提问成功的数据
     */
    @Override
    public void onSuccessquest(VideodiscussBean.BodyBean bean) {

    }

    @Override
    public void onError(int erro) {
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void onErrorquest(int erro) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void VideoDetailsonSuccess(VideoDetailsBean.BodyBean list) {

    }

    @Override
    public void VideoDetailsonError(int erro) {

    }

    /**
     * 弹出输入法
     */
    public void showInput(EditText editText) {
        // Focus is requested before showing the keyboard, since SHOW_IMPLICIT targets the view
        // that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭输入法
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The activity's decor view is checked for existence, but the keyboard is hidden using the
        // input field's own window token, which belongs to the dialog.
        View v = context.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(edi_tv.getWindowToken(), 0);
        }
    }

    /**
     * 设置禁言
     * stator  1 为禁言此用户
     * stator  2 为解除此用户禁言
     */
    public void createClearCatchDialog(Context context, String spontent, final int stator, final String id, final int memberid) {
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // With outside touches and back-press cancellation both off, only the two buttons can
        // close this dialog.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(false);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView te_content = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        if (stator == 1) {
            te_content.setText(spontent);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");

            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the current user's member id, the target's id, and 1 as both the state
                    // and the isjinyan flag, which setspeakstate reports as a mute.
                    setspeakstate(id, ExamAdminApplication.sharedPreferences.
                            readMemberId(), memberid, 1, 1);
                    mShareDialog.dismiss();
                }
            });
            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });
        }
        if (stator == 2) {
            te_content.setText(spontent);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes 2 as both the state and the isjinyan flag, so setspeakstate shows the
                    // unmute messages.
                    setspeakstate(id, ExamAdminApplication.sharedPreferences.
                            readMemberId(), memberid, 2, 2);
                    mShareDialog.dismiss();
                }
            });

            rl_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mShareDialog.dismiss();
                }
            });
        }
        window.setContentView(view);
        // The layout is set after setContentView, so the window is full width with its height
        // wrapping the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    private void sendmessage(String mesag) {

    }
}
