/*
 * Shows a bottom sheet over an activity that lists the comments for one live or audio session.
 * From it the user can post comments or questions, reply to a comment, copy one, delete one, or
 * mute and unmute a commenter. The constructor builds the view, starts the first page load through
 * VideodiscussPresenter and shows the dialog; pages come back through onFeelListSuccess, which
 * fills the list shared with DiscussAdaptertwo. Posting, replying, deleting and muting each reload
 * from page 1 on success, so every request path resets pageIndex and isupdown before it calls
 * getFeelList. Ordinary viewers pass a mute check before posting, while speakers and admins post
 * directly.
 */
package com.altebex.main.activity.moduler.live.activity;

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
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.EmojiExcludeFilter;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.SoftKeyBoardUtil;
import com.altebex.main.activity.audioLive.bean.DanmuBean;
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
 * Implements Ivideodiscuss so the presenter can hand page results and errors back here; only
 * onFeelListSuccess, onError and onErrorquest do any work, and the other callbacks have empty
 * bodies.
 */
public class CsDanmuDialog implements Ivideodiscuss {
    /**
     * Id of the comment being replied to, copied from the list when the reply action is picked and
     * sent as audioCommentId by replyComment.
     */
    private  int lfId;
    //回复
    private int speakerId;
    /**
     * Host activity, used for inflating views, for toasts and system services, and for reading the
     * display height when the window is sized.
     */
    private Activity context;
    /**
     * Session id as a string. Every request parses it with Integer.parseInt or Integer.valueOf, so
     * a non-numeric vid throws NumberFormatException at the first load in the constructor.
     */
    private String ID= "";
    private EditText edi_tv;
    private TextView tv_number;
    /**
     * isspker and isadmin both 0 marks an ordinary viewer, whose posts and taps on the input first
     * check the room's mute state. Any other values let the user post directly, and both values
     * are passed on to the adapter.
     */
    private int isspker =0;
    private int isadmin = 0;
    /**
     * Passed through to the list, save and mute requests; in setspeakstate the value 3 selects the
     * live endpoint and any other value selects the audio endpoint.
     */
    private int modType = 3;
    private XRecyclerView xecyc;
    /**
     * One-based page number sent with each list request; the page size is fixed at 10 in every
     * call.
     */
    private int pageIndex =1;
    /**
     * 1 means the next result replaces the shown rows and 2 means it is appended; onLoadMore is
     * the only place that sets 2.
     */
    private int isupdown = 1;
    /**
     * Set to the row position chosen for deletion when the delete is confirmed.
     */
    private int pos = 0;
    private DiscussAdaptertwo adapter;
    private LinearLayout linear_fasong;
    private LVCircularRing mLoadingView;
    private LinearLayout dialog_view;
    private Dialog mDialog;
    private RelativeLayout imag_close;
    private RelativeLayout relative_no;
    private XRecyclerView xRecyclerView;
    /**
     * Backing list handed by reference to DiscussAdaptertwo, so clearing or adding here changes
     * what the adapter draws once it is notified.
     */
    private List<FeelListBean.ResultBean.RemarkListBean> list = new ArrayList<>();
    private VideodiscussPresenter presenter;
    private String url = System.getProperty("backend.url", "https://api.edu.example/") + "co_api/live/setspeakstate/";
    /**
     * True while the input is in reply mode, which makes the send button call replyComment instead
     * of posting a new comment. The reply item action sets it; a successful reply or closing the
     * dialog clears it.
     */
    private boolean ishifu = false;

    //只看提问 : 否：0  是：1
    private int IsALLQuestion = 0;
    //是否是提问 : 否：0  是：1
    private int IsQuestion    = 0;
    private LinearLayout linear_question;
    private ImageView imag_isquestion;
    private LinearLayout linear_allquestion;
    private ImageView imag_allisquestion;

    /**
     * vid is the session id as a decimal string; isspker, isadmin and modType are stored before
     * any view or request uses them.
     */
    public CsDanmuDialog(Activity context,String vid,int isspker,int isadmin, int modType) {
        this.context = context;
        //视频id
        ID = vid;
        ishifu = false;
        this.isspker = isspker;
        this.isadmin = isadmin;
        this.modType = modType;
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
        // The keyboard is requested for the input as soon as the view is inflated, before the
        // dialog is shown.
        SoftKeyBoardUtil.showSoftInput(context, edi_tv);
        // EmojiExcludeFilter filters emoji out of typed text before it reaches the field.
        edi_tv.setFilters(new InputFilter[]{
                new EmojiExcludeFilter()
        });
        edi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For viewers, each tap on the input queries the mute state. With isfabu false,
                // getAudioMessage only enables or disables the field and may show a toast; it
                // never posts.
                if(isspker == 0 && isadmin == 0){
                    getAudioMessage(Integer.valueOf(ID),"",false);
                }
            }
        });
        linear_fasong = view.findViewById(R.id.linear_fasong);
        xRecyclerView = (XRecyclerView) view.findViewById(R.id.xecyc);
        dialog_view.setVisibility(View.VISIBLE);
        // The loading view is hidden in onFeelListSuccess and onError. The fifth request argument is 0
        // for all comments and 1 for questions only, matching IsALLQuestion.
        mLoadingView.startAnim();
        // The presenter is created before setadapter runs; the first load uses filter value 0
        // because IsALLQuestion starts at 0.
        presenter = new VideodiscussPresenter(this);
        presenter.getFeelList(MainActivity.memberId, 10, pageIndex,0, modType, Integer.parseInt(ID),MainActivity.coid);
        setadapter();
        linear_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionLog = "IsQuestion["+"=="+IsQuestion;
                String content = edi_tv.getText().toString().trim();
                // In reply mode the reply goes out with the remembered comment id and author id;
                // the reload and the mute check of the normal path are not done here.
                if (ishifu) {
                    if (content.length() > 0 && content != null){
                        //回复
                        replyComment(lfId + "", speakerId + "", content);
                    } else {
                        Toast.makeText(context, "请输入回复内容", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This reload runs on every send click, even with empty content, and before
                    // the new comment is saved. It returns to page 1.
                    pageIndex = 1;
                    isupdown = 1;
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex,IsALLQuestion, modType, Integer.parseInt(ID),MainActivity.coid);
                    String clickLog = "onClick: isspkear==" + isspker + ">>>>>>>isadmin==" + isadmin;
                    // Viewers go through getAudioMessage with isfabu true, which posts only if the
                    // session reports isNoSpeak 0; speakers and admins post at once. The
                    // IsQuestion flag picks the second argument of addfell.
                    if (content.length() > 0 && content != null) {
                        if (isspker == 0 && isadmin == 0) {
                            getAudioMessage(Integer.valueOf(ID),content,true);
                         }else{
                               if(IsQuestion == 0){
                                   addfell(content,false);
                               }else if(IsQuestion == 1){
                                   addfell(content,true);
                               }
                        }
                    } else {
                         // Empty input shows a prompt that matches the current mode: a comment
                         // prompt when IsQuestion is 0 and a question prompt when it is 1.
                         if(IsQuestion == 0){
                             Toast.makeText(context, "请输入评论内容", Toast.LENGTH_SHORT).show();
                         }else if(IsQuestion == 1){
                             Toast.makeText(context, "请输入提问内容", Toast.LENGTH_SHORT).show();
                         }
                    }
                }
            }
        });
        linear_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips IsQuestion between 0 and 1 and swaps the check icon; nothing is sent until
                // the next send click reads the flag.
                if(IsQuestion == 0){
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsQuestion = 1;
                }else{
                    imag_isquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsQuestion = 0;
                }

            }
        });
        // The filter toggle reloads with 1 (questions only) or 0 (all), and resets pageIndex
        // to 1.
        linear_allquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //只看提问
                pageIndex = 1;
                isupdown = 1;
                // The new filter value is written to IsALLQuestion before loading, so later
                // reloads, refreshes and load-more calls keep using the same filter.
                if(IsALLQuestion == 0){
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_yixuan));
                    IsALLQuestion = 1;
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex,1, modType, Integer.parseInt(ID),MainActivity.coid);
                }else{
                    imag_allisquestion.setImageDrawable(context.getResources().getDrawable(R.mipmap.huancun_kexuan));
                    IsALLQuestion = 0;
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex,0, modType, Integer.parseInt(ID),MainActivity.coid);
                }
            }
        });
        getCommentTotal();
        // The dialog sits at the bottom, spans the full width and takes half the display height,
        // e.g. 960 px on a 1920 px tall display. It is shown at the end of the constructor, so
        // creating the object also displays it.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = d.getHeight()/2;
        window.setAttributes(lp);
        mDialog.setContentView(view);
        mDialog.show();
        // Touches outside the dialog window only hide the keyboard; returning false leaves the
        // event to the normal dialog handling.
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
     * Saves a new comment; on success it tells other subscribers and reloads page 1. Success needs
     * both response.code 200 and a body result of 1; anything else gives the same failure toast,
     * and a network error shows nothing.
     */
    private void addfell(String content,boolean isquestion) {
        ApiRetrofit.getInstance().getApiService().saveFeelInfo(MainActivity.memberId, 0, modType, Integer.parseInt(ID),content,MainActivity.coid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<TskResultIntBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorLog = "" + e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<TskResultIntBean> response) {
                        if (200 == response.code) {
                            //添加评论成功
                            if (response.body.getResult() == 1) {
                                // The DanmuBean carries the text under the SENDCOMMENTMESSAGE tag
                                // so an EventBus subscriber elsewhere can show it; it is posted
                                // only after the server accepted the comment.
                                DanmuBean danmuBean = new DanmuBean("SENDCOMMENTMESSAGE",content);
                                EventBus.getDefault().post(danmuBean);
                                getCommentTotal();
                                isupdown=1;
                                pageIndex = 1;
                                presenter.getFeelList(MainActivity.memberId, 10, pageIndex, IsALLQuestion,modType, Integer.parseInt(ID),MainActivity.coid);
                                // The input is cleared only on success, so a failed post keeps the
                                // typed text for another try.
                                edi_tv.setText("");
                                hideInput();
                            } else {
                                Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Deletes one comment, passing its id as the cmId query parameter. On success it resets
     * paging, empties the list and rebinds a fresh adapter before the reload result arrives. Only
     * a 200 response does anything; other codes and errors are silent.
     */
    private  void    delComment(int cm_id){
        String url = System.getProperty("backend.url", "https://api.edu.example/") + "/co_api/Feel/delFeelInfo?cmId=" + cm_id;
        ApiRetrofit.getInstance().getApiService().delComment( url)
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
                    public void onNext(ResultResponse<JSONObject> response) {
                        if (200 == response.code) {
                            Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                            isupdown = 1;
                            pageIndex = 1;
                            getCommentTotal();
                            // The list is emptied before the reload so the new page fills it from
                            // scratch; setadapter then builds a new adapter over the same list and
                            // attaches its listeners again.
                            list.clear();
                            presenter.getFeelList(MainActivity.memberId, 10, pageIndex, IsALLQuestion,modType, Integer.parseInt(ID),MainActivity.coid);
                            setadapter();
                        }
                    }
                });
    }

    /**
     * Reads the session details for the stored member and checks isNoSpeak: 0 allows speaking,
     * while 1 and 2 both mean the room is muted. With isfabu true, 0 leads to addfell and a mute
     * leads to a toast; with isfabu false the result only sets whether the input is enabled.
     * Non-200 responses and errors change nothing.
     */
    private void getAudioMessage(int audioId, String content, boolean isfabu) {
        // The member id here comes from shared preferences rather than MainActivity.memberId, and
        // it must parse as an integer.
        ApiRetrofit.getInstance().getApiService().getAudioMessage(audioId, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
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
                    public void onNext(ResultResponse<VideoDetailsBean.BodyBean> response) {
                           if(isfabu){
                               if (200 == response.code) {
                                   int isNoSpeak = response.body.getResult().getIsNoSpeak();
                                   if (isNoSpeak == 0) {
                                       if (IsQuestion == 0){
                                           addfell(content,false);
                                       }  else if(IsQuestion == 1){
                                           addfell(content,true);
                                       }
                                   } else if (isNoSpeak == 1) {
                                       Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                   } else if (isNoSpeak == 2) {
                                       Toast.makeText(context, "当前直播间已开启禁言", Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }else{
                               if (200 == response.code) {
                                   int isNoSpeak = response.body.getResult().getIsNoSpeak();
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
     * Event coordinates are relative to the dialog's decor view, so a point counts as outside when
     * it lies more than the window touch slop beyond any edge. With a slop of 16 and a width of
     * 1080, x = 1100 is outside while x = 1090 is not.
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = mDialog.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    public void VideoDetailsonError(int code) {

    }

    @Override
    public void VideoDetailsonSuccess(VideoDetailsBean.BodyBean bean) {

    }

    /**
     * Sends a reply as a form map of comment id, target member id and text. On a 200 response
     * reply mode ends, the hint is cleared and page 1 reloads; other codes show a failure toast,
     * and errors show nothing.
     */
    private void replyComment(String id, String memberId, String contents) {
        Map<String,String> s = new HashMap<>();
        s.put("audioCommentId", id);
        s.put("memberId", memberId);
        s.put("content",contents);
        ApiRetrofit.getInstance().getApiService().replyComment(s).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorLog = "" + e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        String codeLog = "" + response.code + "==";
                        if (response.code == 200) {
                            // Clearing ishifu here returns the send button to posting new
                            // comments.
                            ishifu = false;
                            pageIndex = 1;
                            isupdown = 1;
                            presenter.getFeelList(MainActivity.memberId, 10, pageIndex, IsALLQuestion,modType, Integer.parseInt(ID),MainActivity.coid);
                            edi_tv.setText("");
                            edi_tv.setHint("");
                            hideInput();
                        } else {
                            Toast.makeText(context, "回复失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sets or clears a member's mute state. The request path is the base URL followed by vid, the
     * caller's id, the target id and type, separated by slashes; e.g. vid 12, caller 5, target 40
     * and type 1 give .../setspeakstate/12/5/40/1. isjinyan only chooses which event and toast
     * follow, and createClearCatchDialog passes the same value for type and isjinyan.
     */
    private void setspeakstate(String vid,String userid,int wendinguserid,int type,int isjinyan) {
        String url;
        if(modType==3){
            url = System.getProperty("backend.url", "https://api.edu.example/") + "co_api/live/setspeakstate/";
        }else{
            url = System.getProperty("backend.url", "https://api.edu.example/") + "co_api/audio/setspeakstate/";
        }
        LogUtils.e("TAGURL=", url + vid + "/" + userid + "/" + wendinguserid + "/" + "" + type);
        ApiRetrofit.getInstance().getApiService().setspeakstate(url + vid + "/" + userid + "/" + wendinguserid + "/" + "" + type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        pageIndex = 1;
                        String errorLog = "" + e.toString() + "==";

                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        String codeLog = "" + response.code + "==";
                        // 200 reloads page 1 and posts the new state. 201 to 203 are refusals that
                        // only show a toast. 300 is a failure that posts the state the member
                        // keeps, the reverse of what was asked. Any other code does nothing.
                        switch (response.code) {
                            case 200: {
                                pageIndex = 1;
                                isupdown =1;
                                presenter.getFeelList(MainActivity.memberId, 10, pageIndex, IsALLQuestion,modType, Integer.parseInt(ID),MainActivity.coid);
                                // isjinyan 2 is an unmute, so the CLOSE tag is posted with the
                                // target id; any other value is handled as a mute and posts the
                                // OPEN tag.
                                if (isjinyan == 2) {
                                    DanmuBean danmuBean = new DanmuBean("SEND_CLOSE_SHUTUP_userid_MESSAGE",wendinguserid+"");
                                    EventBus.getDefault().post(danmuBean);
                                    Toast.makeText(context, "取消禁言成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    DanmuBean danmuBean = new DanmuBean("SEND_OPEN_SHUTUP_userid_MESSAGE",wendinguserid+"");
                                    EventBus.getDefault().post(danmuBean);
                                    Toast.makeText(context, "禁言成功", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                            case 201: {
                                Toast.makeText(context, "管理员不能给管理员禁言", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            case 202: {
                                Toast.makeText(context, "管理员不能给主讲人禁言", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            case 203: {
                                Toast.makeText(context, "已经全部禁言了", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            // On failure the posted tag reflects the unchanged state: a failed
                            // unmute posts OPEN again and a failed mute posts CLOSE.
                            case 300: {
                                if (isjinyan == 2) {
                                    DanmuBean danmuBean = new DanmuBean("SEND_OPEN_SHUTUP_userid_MESSAGE",wendinguserid+"");
                                    EventBus.getDefault().post(danmuBean);
                                    Toast.makeText(context, "解除禁言失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    DanmuBean danmuBean = new DanmuBean("SEND_CLOSE_SHUTUP_userid_MESSAGE",wendinguserid+"");
                                    EventBus.getDefault().post(danmuBean);
                                    Toast.makeText(context, "禁言失败", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new adapter over the shared list and attaches the close, item and pull listeners.
     * It runs once in the constructor and again after each delete, each time replacing the
     * previous adapter and listeners.
     */
    private void setadapter() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        adapter = new DiscussAdaptertwo(list, context,isspker,isadmin);
        xRecyclerView.setAdapter(adapter);
        imag_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing ends reply mode and hides the keyboard before the dialog goes away.
                if (mDialog != null && mDialog.isShowing()) {
                    ishifu = false;
                    hideInput();
                    mDialog.dismiss();
                }
            }
        });
        adapter.setRecyclerViewOnItemClickListener(new DiscussAdaptertwo.ViewOnItemClickListener() {

            @Override
            public void onClick(View view, DiscussAdaptertwo.ViewNames viewname, final int position) {
                // Every item action indexes into list with the position the adapter reports, so
                // the adapter's rows must follow list order.
                switch (viewname) {
                    case shangchu:
                        // Deletion waits for the confirm button; the cancel button only closes the
                        // confirmation dialog.
                        final BaseDialog setdialog = new BaseDialog(context);
                        setdialog.setTextTv("是否确认删除此条评论");
                        setdialog.setLeft(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setdialog.dissmiss();
                                    }
                                },
                                "取消", "#333333");
                        setdialog.setRight(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pos = position;
                                        delComment(list.get(position).getCM_ID());
                                        setdialog.dissmiss();
                                    }
                                },
                                "确定", "#333333");
                        setdialog.show();
                        break;
                    case huifu:
                        // Picking reply focuses the input, shows the keyboard and remembers the
                        // comment id and the author id; setting ishifu makes the next send a
                        // reply.
                        showInput(edi_tv);
                        edi_tv.setFocusable(true);
                        edi_tv.setFocusableInTouchMode(true);
                        edi_tv.requestFocus();
                        edi_tv.setHint("回复" + list.get(position).getMeName() + ":");
                        lfId = list.get(position).getCM_ID();
                        speakerId = list.get(position).getMeid();
                        ishifu = true;
                        break;
                    case fuzhi:
                        // Copies the comment text to the clipboard; empty text gives the failure
                        // toast instead.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (list.get(position).getContent().length() > 0) {
                            cm.setText(list.get(position).getContent());
                            Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(context, "复制失败", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case janyan:
                        // commentStats 0 offers a mute (type 1) and 2 offers an unmute (type 2);
                        // any other non-zero value does nothing.
                        if (list.get(position).getCommentStats() != 0) {
                            //判断是禁言还是解禁
                            if (list.get(position).getCommentStats() == 2) {
                                //解禁
                                createClearCatchDialog(context, "是否解除此用户禁言", 2, ID, list.get(position).getMeid());
                            }
                        } else {
                            //禁言
                            createClearCatchDialog(context, "是否禁言此用户", 1, ID, list.get(position).getMeid());
                        }
                        break;
                }
            }
        });

        // Pull-to-refresh restarts at page 1 with the current filter. Load-more advances pageIndex
        // and sets isupdown to 2 so that onFeelListSuccess appends; for example, after pages 1 and
        // 2 a load-more asks for page 3.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 1;
                isupdown = 1;
                // IsALLQuestion only ever holds 0 or 1, so one of these branches always runs.
                if(IsALLQuestion == 1){
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 1,modType, Integer.parseInt(ID),MainActivity.coid);
                    getCommentTotal();
                }else if(IsALLQuestion == 0){
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0,modType, Integer.parseInt(ID),MainActivity.coid);
                    getCommentTotal();
                }

            }

            @Override
            public void onLoadMore() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                isupdown = 2;
                pageIndex++;
                if(IsALLQuestion == 1){
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 1,modType, Integer.parseInt(ID),MainActivity.coid);
                }else if(IsALLQuestion == 0){
                    presenter.getFeelList(MainActivity.memberId, 10, pageIndex, 0,modType, Integer.parseInt(ID),MainActivity.coid);
                }
            }
        });
    }

    @Override
    public void onSuccess(VideodiscussBean.BodyBean bean) {

    }

    @Override
    public void onSuccessquest(VideodiscussBean.BodyBean bean) {

    }

    /**
     * Any list error ends both the refresh and load-more spinners and hides the loading overlay,
     * leaving the list usable with whatever rows it already had.
     */
    @Override
    public void onError(int code) {
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
    }

    /**
     * Only stops the load-more footer; the refresh spinner and the overlay are left as they are.
     */
    @Override
    public void onErrorquest(int code) {
        xRecyclerView.loadMoreComplete();
    }

    /**
     * Page results arrive here for every list request. When pageIndex is 1 the list is replaced;
     * when isupdown is 2 the rows are appended. A filter toggle resets pageIndex to 1 and
     * isupdown to 1, so its rows replace what is shown.
     */
    @Override
    public void onFeelListSuccess(FeelListBean bean) {
        LogUtils.e("TAG", "onSuccess");
        LogUtils.e("TAG", "Result().size()==" + bean.getResult().getRemarkList().size());
        List<FeelListBean.ResultBean.RemarkListBean> FeelListdata = bean.getResult().getRemarkList();
        for (int i=0;i<FeelListdata.size();i++) {
            FeelListBean.ResultBean.RemarkListBean remarkListBean = FeelListdata.get(i);
            CsUtil.e(remarkListBean.toString());
        }
        // The loading overlay from the constructor is hidden on the first result, and the count
        // label shows the server's total rather than the number of rows held in list.
        dialog_view.setVisibility(View.GONE);
        mLoadingView.stopAnim();
        tv_number.setText("" + bean.getResult().getCommentSize());
        if (pageIndex == 1) {
            adapter.notifyDataSetChanged();
            // An empty first page leaves list untouched but hides the list view and shows the
            // empty-state panel.
            if (FeelListdata.size() > 0) {
                list.clear();
                xRecyclerView.setVisibility(View.VISIBLE);
                relative_no.setVisibility(View.GONE);
                list.addAll(FeelListdata);
                String s = "" + list.size();
                adapter.notifyDataSetChanged();
                xRecyclerView.refreshComplete();
            } else {
                //暂无提问
                xRecyclerView.refreshComplete();
                xRecyclerView.setVisibility(View.GONE);
                relative_no.setVisibility(View.VISIBLE);
            }
        }
        // A full page of 10 rows means more may follow, so loading stays enabled. A shorter page,
        // e.g. 4 rows on page 3, sets the footer text and turns loading off with setNoMore.
        if (isupdown == 2) {
            list.addAll(FeelListdata);
            if (bean.getResult().getRemarkList().size() >= 10 && bean.getResult() != null) {
                xRecyclerView.loadMoreComplete();
            } else {
                String footerText = "拼命加载中";
                xRecyclerView.setFootViewText(footerText, "");
                xRecyclerView.setNoMore(true);
            }
            adapter.notifyDataSetChanged();
        }
        LogUtils.e("TAG", "list().size()==" + list.size());
    }

    /**
     * The keyboard is hidden with the input field's window token, which belongs to the dialog
     * window; the activity's decor view is only checked for presence.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = context.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(edi_tv.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the given field and asks for the keyboard with SHOW_IMPLICIT.
     */
    public void showInput(EditText ed) {
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Confirmation dialog for mute and unmute; each call to createClearCatchDialog replaces it
     * with a new instance.
     */
    private Dialog mShareDialog;

    /**
     * 禁言 / 解除禁言确认框
     */
    public void createClearCatchDialog(Context context, String str, final int type, final String videoid, final int memberId) {
        // 创建Dialog并设置样式主题
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        //设置点击外部区域是否能够取消dialog,设置为false
        mShareDialog.setCanceledOnTouchOutside(false);
        //设置点击返回键是否dismiss,设置为false
        mShareDialog.setCancelable(false);

        Window window = mShareDialog.getWindow();

        window.setGravity(Gravity.CENTER);
        // 设置布局
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView switch1 = (TextView) view.findViewById(R.id.te_1);
        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout lineaerabc = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rlok = (RelativeLayout) view.findViewById(R.id.rl_ok);
        // Only type 1 and type 2 attach click handlers. In both, a click on rl_cancel sends the
        // change and rlok only dismisses, whatever the labels read; type 1 calls setspeakstate
        // with 1, 1 and type 2 with 2, 2.
        if (type == 1) {
            switch1.setText(str);
            lineaerabc.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The caller's id comes from shared preferences as a string and goes into the
                    // request path unchanged.
                    setspeakstate(videoid, ExamAdminApplication.sharedPreferences.readMemberId(), memberId, 1, 1);
                    mShareDialog.dismiss();
                }

            });

            rlok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }

            });

        }
        if (type == 2) {
            switch1.setText(str);
            lineaerabc.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setspeakstate(videoid, ExamAdminApplication.sharedPreferences.readMemberId(), memberId, 2, 2);
                    mShareDialog.dismiss();
                }

            });

            rlok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mShareDialog.dismiss();
                }

            });
        }
        //设置内容区域为屏幕宽度
        window.setContentView(view);
        // The window is sized after the content is set: full width and as tall as the content.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    private void getCommentTotal(){
    }

}
