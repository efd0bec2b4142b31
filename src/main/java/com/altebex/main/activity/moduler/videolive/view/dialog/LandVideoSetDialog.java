/*
 * Builds and shows a bottom settings sheet for a landscape live or replay room, and runs the
 * network calls its buttons trigger. The constructor inflates the layout, wires the click
 * handlers, starts loading muted-member avatars, and sets row visibility from zhubo and thistype.
 * Only then does it create and show mDialog, which the handlers later dismiss. Mute-all switching
 * goes through a second confirmation built by createClearCatchDialog, which flips the shared
 * ChatLandLiveActivity.isAllSpeakState flag, swaps set_guan and set_kai, and calls setspeakstate.
 * Ending or leaving goes through BaseDialog confirmations that call endAudio or recordinout, and
 * results reach other screens as EventBus string posts or by finishing the activity.
 */
package com.altebex.main.activity.moduler.videolive.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.audioLive.ChatLandLiveActivity;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.videolive.adapter.NotalkAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.altebex.main.activity.moduler.videolive.view.LandLiveCommentActivity;
import com.altebex.main.activity.moduler.videolive.view.LandLiveJoinActivity;
import com.altebex.main.activity.moduler.videolive.view.voice.LandLiveNotalkActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class LandVideoSetDialog {
    private LinearLayout linear_jinyn;
    public static final String OPEN_SPEAKE = "open_speake";
    public static final String CLOSE_SPEAKE = "close_speake";

    TextView tvGoBottom, tvGoTop, tvGoPlaying;

    private RelativeLayout linear_close;
    private RelativeLayout linear_finish;
    private final RelativeLayout linear_pinlun_det;
    private final RelativeLayout linear_watch_det;
    private RelativeLayout rela_moshi;
    private View view_line;
    /**
     * Confirmation for mute-all mode, replaced on each createClearCatchDialog call; its handlers
     * read the field at click time, so they dismiss the latest one.
     */
    private Dialog mShareDialog;
    private ImageView set_guan, set_kai;
    private LinearLayout rela_guanli;
    private Activity context;
    /**
     * The settings sheet, assigned at the end of the constructor after the listeners that use it
     * are wired; this works because those listeners run only on clicks after show().
     */
    private Dialog mDialog;
    /**
     * Holds the end-live confirmation from the first finish branch so that endAudio's success
     * callback can dismiss it; the other branches declare local dialogs under the same name and
     * leave this field untouched.
     */
    private BaseDialog setdialog;
    private ImageView iamg_1, iamg_2, iamg_3, iamg_4, iamg_5;
    public static final String GROUP_DELETE = "group_delete";
    NotalkAdaptertwo adaptertwo;
    /**
     * Muted members received by getallnospeak, at most five; it starts empty and is filled once,
     * so its indices line up with the avatar slots.
     */
    List<NotalkBean.BodyBean.ResultBean> data = new ArrayList<>();
    TextView tv_finish, tv_jieshuzhibo;
    private String TAG = "VideoSetDialog";
    /**
     * The five avatar slots iamg_1 to iamg_5 in order; slot i shows the i-th muted member.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Only the slots actually filled when fewer than five members come back.
     */
    List<ImageView> imageViewListtwo = new ArrayList<>();
    String Groupid;

    /**
     * videoid is the room id passed to each request and to each started screen; zhubo (1 or 2) and
     * thistype (0 to 3) decide the labels and what the finish row does.
     */
    public LandVideoSetDialog(Activity context, String videoid, int zhubo, boolean isDuch, String groupid, int thistype) {
        this.context = context;
        Groupid = groupid;
        imageViewListtwo.clear();
        String type1log = "type>>" + zhubo;
        String type2log = "type2>>" + thistype;
        View view = LayoutInflater.from(context).inflate(R.layout.videodialog_set, null);
        tvGoBottom = view.findViewById(R.id.tv_gobottom);
        tvGoTop = view.findViewById(R.id.tv_gotop);
        tvGoPlaying = view.findViewById(R.id.tv_goplaying);

        // Posts the plain string "tvGoBottom" on the default EventBus, then closes the sheet if it
        // is showing; the top and playing buttons below follow the same pattern with their own
        // strings.
        tvGoBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("tvGoBottom");
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        tvGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("tvGoTop");
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }

            }
        });
        tvGoPlaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("tvGoPlaying");
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

        linear_close = view.findViewById(R.id.linear_close);
        linear_finish = view.findViewById(R.id.linear_finish);
        linear_pinlun_det = view.findViewById(R.id.linear_pinlun_det);
        linear_watch_det = view.findViewById(R.id.linear_watch_det);
        view_line = view.findViewById(R.id.view_line);

        // The comments and viewers screens both get the room id under the extra key "audioId",
        // while the mute-list screen below gets it under "liid".
        linear_pinlun_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pinlun = new Intent(context, LandLiveCommentActivity.class);
                pinlun.putExtra("audioId", videoid);
                context.startActivity(pinlun);
            }
        });

        linear_watch_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pinlun = new Intent(context, LandLiveJoinActivity.class);
                pinlun.putExtra("audioId", videoid);
                context.startActivity(pinlun);
            }
        });

        rela_moshi = view.findViewById(R.id.rela_moshi);

        tv_finish = view.findViewById(R.id.tv_finish);
        tv_jieshuzhibo = view.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = view.findViewById(R.id.rela_guanli);
        iamg_1 = view.findViewById(R.id.iamg_1);
        iamg_2 = view.findViewById(R.id.iamg_2);
        iamg_3 = view.findViewById(R.id.iamg_3);
        iamg_4 = view.findViewById(R.id.iamg_4);
        iamg_5 = view.findViewById(R.id.iamg_5);
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);
        // Started before mDialog exists; the reply is delivered later on the main thread and
        // touches only the avatar views, which are already found at this point.
        getallnospeak(videoid);
        // Unlike the other rows, this one dismisses the sheet without checking isShowing before it
        // opens the mute list.
        rela_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent notalkii = new Intent(context, LandLiveNotalkActivity.class);
                notalkii.putExtra("liid", videoid);
                context.startActivity(notalkii);
            }
        });

        linear_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        set_guan = view.findViewById(R.id.set_guan);
        set_kai = view.findViewById(R.id.set_kai);
        // set_guan is visible while mute-all is off, so tapping it asks to turn the mode on (type
        // 1); set_kai is the reverse (type 2).
        set_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClearCatchDialog(context, "是否开启禁言模式", 1, videoid);
            }
        });
        set_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClearCatchDialog(context, "是否关闭禁言模式", 2, videoid);
            }
        });
        // The initial icon comes from the static ChatLandLiveActivity.isAllSpeakState, which
        // createClearCatchDialog also writes, so the icons match the flag each time the sheet is
        // built.
        getAudioMessage(ChatLandLiveActivity.isAllSpeakState);

        linear_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first branch handles zhubo 1 with thistype 0 or 1. It asks to end the live
                // session.
                if (zhubo == 1 && (thistype == 1 || thistype == 0)) {

                    setdialog = new BaseDialog(context);
                    setdialog.setTextTv("是否确认结束直播");
                    setdialog.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog.dissmiss();
                        }
                    }, "取消", "#333333");
                    setdialog.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            endAudio(videoid);
                            setdialog.dissmiss();
                        }
                    }, "确定", "#333333");
                    setdialog.show();


                } else if (zhubo == 2 && (thistype == 1 || thistype == 0)) {

                    // zhubo 2 in a live session (thistype 0 or 1): confirming calls recordinout,
                    // which finishes the activity only on a 200 reply.
                    BaseDialog setdialog = new BaseDialog(context);
                    setdialog.setTextTv("是否确认退出直播间");
                    setdialog.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog.dissmiss();
                        }
                    }, "取消", "#333333");
                    setdialog.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            recordinout(videoid);
                            setdialog.dissmiss();
                        }
                    }, "确定", "#333333");
                    setdialog.show();
                } else if (zhubo == 1 || zhubo == 2 && (thistype == 2 || thistype == 3)) {

                    // Because && binds tighter than ||, this reads as zhubo == 1, or zhubo == 2
                    // with thistype 2 or 3. The first branch already took zhubo 1 with thistype 0
                    // or 1, so this branch catches zhubo 1 with any other thistype. For example,
                    // zhubo 1 with thistype 3 lands here, while zhubo 2 with thistype 4 matches no
                    // branch. Confirming finishes the activity without a request.
                    BaseDialog setdialog = new BaseDialog(context);
                    setdialog.setTextTv("是否确认退出回放");
                    setdialog.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog.dissmiss();
                        }
                    }, "取消", "#333333");
                    setdialog.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog.dissmiss();
                            context.finish();
                        }
                    }, "确定", "#333333");
                    setdialog.show();
                }
            }
        });

        // Labels follow thistype, then zhubo. For thistype 0 or 1, zhubo 1 shows tv_jieshuzhibo,
        // the mode row and the divider, and zhubo 2 hides them. thistype 2 keeps tv_jieshuzhibo
        // visible and shows the mode row only for zhubo 1. thistype 3 and any other value leave
        // the layout as inflated.
        if (thistype == 1 || thistype == 0) {
            if (zhubo == 1) {
                tv_jieshuzhibo.setVisibility(View.VISIBLE);
                tv_jieshuzhibo.setText("结束直播");

                tv_finish.setText("确认结束");
                rela_moshi.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else if (zhubo == 2) {
                view_line.setVisibility(View.GONE);
                tv_jieshuzhibo.setVisibility(View.GONE);
                rela_moshi.setVisibility(View.GONE);
                tv_finish.setText("退出直播");
            }


        } else if (thistype == 2) {
            tv_jieshuzhibo.setVisibility(View.VISIBLE);
            if (zhubo == 1) {
                tv_jieshuzhibo.setText("退出直播");
                tv_finish.setText("退出回放");
                rela_moshi.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else if (zhubo == 2) {
                tv_jieshuzhibo.setText("退出直播");
                rela_moshi.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                tv_finish.setText("退出回放");
            }
        }
        // The sheet sits on the bottom edge with no decor padding and spans the full width;
        // setContentView and show come last, after all handlers and labels are set.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        context.getWindowManager().getDefaultDisplay();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Calls the end-live endpoint for this room with a trailing 1 segment, on an io thread, and
     * handles the reply on the main thread. Only a 200 code acts: it posts "CLOSE_LIVE" and
     * dismisses setdialog, the confirmation created by the first finish branch. Errors and other
     * codes change nothing.
     */
    private void endAudio(String audioid) {
        // The base address comes from the backend.url system property and falls back to the
        // built-in default when that property is unset; the other requests build their URLs the
        // same way.
        ApiRetrofit.getInstance().getApiService().endAudio(System.getProperty("backend.url", "https://api.example/") + "co_api/live/endlive/" + audioid + "/" + "1")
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
                            EventBus.getDefault().post("CLOSE_LIVE");
                            setdialog.dissmiss();

                        }
                    }
                });
    }

    /**
     * Shows exactly one of the two mode icons: set_guan when isAllSpeakState is false, set_kai
     * when it is true.
     */
    private void getAudioMessage(boolean isAllSpeakState) {
        if (!isAllSpeakState) {

            set_kai.setVisibility(View.GONE);
            set_guan.setVisibility(View.VISIBLE);


        } else {
            set_kai.setVisibility(View.VISIBLE);
            set_guan.setVisibility(View.GONE);

        }
    }


    /**
     * Loads the room's muted members and draws up to five head pictures as circles into the avatar
     * slots. For example, 3 results fill iamg_1 to iamg_3 and leave the last two untouched, and 7
     * results fill all five with the first five. An empty list or a non-200 code draws nothing.
     */
    private void getallnospeak(String liid) {
        ApiRetrofit.getInstance().getApiService().getallnospeak(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/getallnospeak/" + liid)

                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<NotalkBean.BodyBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String a = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<NotalkBean.BodyBean> response) {
                        if (response.code == 200) {
                            List<NotalkBean.BodyBean.ResultBean> result = response.body.getResult();
                            if (result.size() > 0) {
                                if (result.size() < 5) {
                                    // data.get(i) below relies on data having been empty before
                                    // this addAll, which holds because the request runs once per
                                    // instance, from the constructor.
                                    data.addAll(result);
                                    int i;
                                    for (i = 0; i < result.size(); i++) {
                                        imageViewListtwo.add(imageViewList.get(i));

                                        GlideDownLoadImage.getInstance().myloadCircleImage(data.get(i).getHeadPic(), imageViewListtwo.get(i));
                                    }

                                    if (adaptertwo != null) {
                                        adaptertwo.notifyDataSetChanged();
                                    }
                                } else if (result.size() >= 5) {
                                    // Five or more: only the first five are copied and drawn, one
                                    // for each slot.
                                    for (int i = 0; i < 5; i++) {

                                        data.add(result.get(i));

                                        GlideDownLoadImage.getInstance().myloadCircleImage(data.get(i).getHeadPic(), imageViewList.get(i));
                                    }

                                }
                            }


                        }


                        String a = "data.size==" + data.size();
                    }
                });

    }


    /**
     * Sends the leave record for this room and the current member with a final 2 segment. Only a
     * 200 reply finishes the host activity, so a failed or rejected call leaves the user in the
     * room.
     */
    private void recordinout(String id) {

        // readMemberId must hold decimal integer text, because Integer.valueOf throws
        // NumberFormatException otherwise, before any request is sent.
        ApiRetrofit.getInstance().getApiService().recordinout(System.getProperty("backend.url", "https://api.example/") + "/co_api/audio/recordinout/" + id + "/" + Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()) + "/2")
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
                            context.finish();
                        }
                    }
                });

    }

    /**
     * Builds the set-speak-state URL from the room id, user id, i and zhubotype, and turns the
     * reply code into a toast. state never enters the URL; it only picks the lift-mute or mute
     * wording for codes 200 and 300. Enabling from createClearCatchDialog sends
     * .../liveId/memberId/0/1 with state 1, and disabling sends .../0/2 with state 2.
     */
    private void setspeakstate(String id, String userid, int i, int zhubotype, int state) {
        // The logged address always uses the built-in base, so it differs from the requested URL
        // when backend.url is set.
        LogUtils.e("TAGURL=", "https://api.example/co_api/live/setspeakstate/" + id + "/" + userid +
                "/" + i + "/" + zhubotype);
        ApiRetrofit.getInstance().getApiService().speakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/live/setspeakstate/" + id + "/" + userid +
                "/" + i + "/" + zhubotype)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String a = e.toString() + "==";
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {

                        String a = response.code + "==";
                        // Codes 201 to 203 show fixed messages whatever state is, and any code not
                        // listed here shows nothing.
                        if (response.code == 200) {
                            if (state == 2) {
                                Toast.makeText(context, "取消禁言成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "禁言成功", Toast.LENGTH_SHORT).show();
                            }

                        } else if (response.code == 201) {

                            Toast.makeText(context, "管理员不能给管理员禁言", Toast.LENGTH_SHORT).show();


                        } else if (response.code == 202) {

                            Toast.makeText(context, "管理员不能给主讲人禁言", Toast.LENGTH_SHORT).show();

                        } else if (response.code == 203) {

                            Toast.makeText(context, "已经全部禁言了", Toast.LENGTH_SHORT).show();

                        } else if (response.code == 300) {

                            if (state == 2) {
                                Toast.makeText(context, "解除禁言失败", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "禁言失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }

    /**
     * 公共弹窗
     */
    public void createClearCatchDialog(final Context context, String text, final int type, String liveId) {
        // Builds a centred confirmation for switching mute-all mode: type 1 turns it on and type 2
        // turns it off. Any other type keeps the layout's default text and binds no click
        // handlers. Touching outside does not close it, but Back does, since setCancelable is
        // true.
        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView content = (TextView) view.findViewById(R.id.te_1);
        TextView content_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView content_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) view.findViewById(R.id.rl_ok);


        if (type == 1) {
            content.setText(text);
            linear_closezb.setVisibility(View.GONE);
            content_rigth.setText("取消");
            content_left.setText("确定");
            // rl_cancel is the row that carries out the change: it posts
            // "SEND_OPEN_SHUTUP_MESSAGE", sets the shared flag to true, swaps the icons and sends
            // the request, while rl_ok only dismisses.
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("SEND_OPEN_SHUTUP_MESSAGE");
                    Toast.makeText(context, "已开启禁言模式", Toast.LENGTH_SHORT).show();
                    ChatLandLiveActivity.isAllSpeakState = true;
                    set_guan.setVisibility(View.GONE);
                    set_kai.setVisibility(View.VISIBLE);
                    // The flag, icons and event are updated before the reply arrives, and a
                    // non-200 reply only shows a toast; it does not restore them.
                    setspeakstate(liveId, ExamAdminApplication.sharedPreferences.readMemberId(), 0, 1, 1);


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
            content.setText(text);
            linear_closezb.setVisibility(View.GONE);
            content_rigth.setText("取消");
            content_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");
                    set_guan.setVisibility(View.VISIBLE);
                    set_kai.setVisibility(View.GONE);
                    ChatLandLiveActivity.isAllSpeakState = false;
                    // type is 2 here, so the path carries 2 where the enable branch passes 1, and
                    // state 2 selects the lift-mute toasts.
                    setspeakstate(liveId, ExamAdminApplication.sharedPreferences.readMemberId(), 0, type, 2);
                    Toast.makeText(context, "已关闭禁言模式", Toast.LENGTH_SHORT).show();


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
        // setLayout runs after setContentView, so the dialog spans the full width with its height
        // fitted to the content.
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }
}
