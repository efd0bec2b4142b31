/*
 * Builds and shows a bottom-anchored settings sheet for one live or replay session, with rows that
 * depend on the caller's role (type) and the session state (type2). The constructor inflates the
 * layout and wires every click handler. It then starts two requests: one fills up to five avatar
 * slots with muted members, and one picks which mute toggle icon to show. Actions either post
 * string events on the EventBus, open another activity with the session id, or call a backend
 * endpoint and react on the main thread when the response code is 200. The confirm popup for
 * muting is built separately and drives setspeakstateall, which updates the same toggle icons.
 */
package com.altebex.main.activity.moduler.videolive.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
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
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.videolive.adapter.NotalkAdaptertwo;
import com.altebex.main.activity.moduler.videolive.bean.NotalkBean;
import com.altebex.main.activity.moduler.videolive.bean.VideoDetailsBean;
import com.altebex.main.activity.moduler.videolive.view.CommentActivity;
import com.altebex.main.activity.moduler.videolive.view.JoinActivity;
import com.altebex.main.activity.moduler.videolive.view.NotalkActivity;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class VideoSetDialog {
    /**
     * Confirm popup for switching mute-all on or off. Each call to createClearCatchDialog replaces
     * it with a new Dialog, and its click handlers dismiss whichever instance is stored here at
     * that moment.
     */
    private Dialog mShareDialog;
    private LinearLayout linear_jinyn;
    private ImageView set_kai, set_guan;
    private String TAG="VideoSetDialog";
    /**
     * Kept as an Activity rather than a Context because the exit paths call finish() on it and the
     * display lookup needs getWindowManager().
     */
    private Activity context;
    /**
     * Confirm popup for ending a live broadcast. It is stored in a field because delComment's
     * response handler dismisses it again after a 200 reply.
     */
    private BaseDialog setdialog;
    String Groupid;
    /**
     * Muted members collected by getallnospeak, in server order. Avatar loading reads it by index
     * from 0, so it has to start empty for slot i to match result i.
     */
    List<NotalkBean.BodyBean.ResultBean> data = new ArrayList<>();
    private RelativeLayout linear_close;
    private RelativeLayout linear_finish;
    private final RelativeLayout linear_pinlun_det;
    private final RelativeLayout linear_watch_det;
    private View view_line;
    private RelativeLayout rela_moshi;
    TextView tv_finish;
    TextView tv_jieshuzhibo;
    private LinearLayout rela_guanli;
    private ImageView iamg_1;
    private ImageView iamg_2;
    private ImageView iamg_3;
    private ImageView iamg_4;
    private ImageView iamg_5;
    /**
     * The five avatar slots in layout order. getallnospeak fills them from index 0, so with 3
     * muted members slots 0 to 2 get pictures and slots 3 and 4 keep their layout default.
     */
    List<ImageView> imageViewList = new ArrayList<>();
    /**
     * Receives the same slot views as imageViewList, one per result, when fewer than five members
     * are muted.
     */
    List<ImageView> imageViewListtwo = new ArrayList<>();
    NotalkAdaptertwo adaptertwo;
    /**
     * Public keys for the mute-all states. OPEN_SPEAKE and CLOSE_SPEAKE are passed to sendmessage
     * after a successful switch.
     */
    public static final String GROUP_DELETE = "group_delete";
    public static final String OPEN_SPEAKE = "open_speake";
    public static final String CLOSE_SPEAKE = "close_speake";
    TextView tvGoBottom;
    TextView tvGoTop;
    TextView tvGoPlaying;

    /**
     * The id is the session id used in every request path and intent extra. It must parse as an
     * int, because getAudioMessage receives Integer.parseInt(id), and a non-numeric id throws
     * NumberFormatException before the dialog is built. In the code below, type 1 is the host and
     * type 2 a viewer. type2 values 0 and 1 mean live and 2 means ended.
     */
    public VideoSetDialog(Activity context, String id, int type, int livestatus, final String Groupid, int type2) {
        String typeText = "type>>" + type;
        String type2Text = "type2>>" + type2;
        this.context = context;
        this.Groupid=Groupid;
        imageViewListtwo.clear();
        View view = LayoutInflater.from(context).inflate(R.layout.videodialog_set, null);
        tvGoBottom = view.findViewById(R.id.tv_gobottom);
        tvGoTop = view.findViewById(R.id.tv_gotop);
        tvGoPlaying = view.findViewById(R.id.tv_goplaying);
        // The three scroll buttons only post a plain string event for another subscriber to
        // handle, then close the sheet. mDialog is assigned near the end of the constructor,
        // before show(), so it is set by the time any click can arrive.
        tvGoBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("tvGoBottom");
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });

        tvGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("tvGoTop");
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });

        tvGoPlaying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("tvGoPlaying");
                if(mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });

        linear_close = view.findViewById(R.id.linear_close);
        linear_finish = view.findViewById(R.id.linear_finish);
        linear_pinlun_det = view.findViewById(R.id.linear_pinlun_det);
        linear_watch_det = view.findViewById(R.id.linear_watch_det);
        view_line = view.findViewById(R.id.view_line);
        // Both detail rows open their activity with the session id under the extra key audioId and
        // leave this sheet open.
        linear_pinlun_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, CommentActivity.class);
                intent1.putExtra("audioId", id);
                context.startActivity(intent1);
            }
        });
        linear_watch_det.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, JoinActivity.class);
                intent1.putExtra("audioId", id);
                context.startActivity(intent1);
            }
        });
        rela_moshi = view.findViewById(R.id.rela_moshi);
        tv_finish = view.findViewById(R.id.tv_finish);
        tv_jieshuzhibo = view.findViewById(R.id.tv_jieshuzhibo);
        rela_guanli = (LinearLayout) view.findViewById(R.id.rela_guanli);

        iamg_1 = view.findViewById(R.id.iamg_1);
        iamg_2 = view.findViewById(R.id.iamg_2);
        iamg_3 = view.findViewById(R.id.iamg_3);
        iamg_4 = view.findViewById(R.id.iamg_4);
        iamg_5 = view.findViewById(R.id.iamg_5);
        // Fixed order matters: getallnospeak indexes this list by result position.
        imageViewList.add(iamg_1);
        imageViewList.add(iamg_2);
        imageViewList.add(iamg_3);
        imageViewList.add(iamg_4);
        imageViewList.add(iamg_5);
        // Both requests deliver their results through AndroidSchedulers.mainThread(). The
        // constructor itself builds and shows a Dialog on the main thread, so these callbacks
        // cannot run until it returns. By then set_kai and set_guan, found further down, are
        // already assigned.
        getallnospeak(id);
        getAudioMessage(Integer.parseInt(id));
        // Unlike the detail rows, this one dismisses the sheet before opening the muted-members
        // screen, which receives the id under the key liid.
        rela_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intent = new Intent(context, NotalkActivity.class);
                intent.putExtra("liid", id);
                context.startActivity(intent);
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
        // set_guan is shown while mute-all is off, so clicking it asks to turn muting on (mode 1).
        // set_kai is shown while mute-all is on and asks to turn it off (mode 2).
        set_guan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClearCatchDialog(context, "是否开启禁言模式", 1, id);
            }
        });
        set_kai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createClearCatchDialog(context, "是否关闭禁言模式", 2, id);
            }
        });
        // One finish button with three outcomes chosen from type and type2. A host on a live
        // session ends the broadcast on the server. A viewer on a live session records the exit
        // and closes the activity only after the server agrees. Otherwise the activity closes
        // directly. A type other than 1 or 2 with a live type2 matches no branch, so nothing
        // happens.
        linear_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the host (type 1) in a live room (type2 0 or 1) takes this branch.
                if (type == 1 && (type2 == 1 || type2 == 0)) {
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
                            // The request runs first and setdialog is dismissed at once.
                            // delComment dismisses setdialog again on success, so both calls
                            // target this same popup.
                            delComment(id);
                            setdialog.dissmiss();

                        }
                    }, "确定", "#333333");
                    setdialog.show();

                } else if (type == 2 && (type2 == 1 || type2 == 0)) {
                    // Viewer leaving a live room. Unlike the host branch, the popup is local
                    // because no response handler needs it.
                    final BaseDialog setdialog1 = new BaseDialog(context);
                    setdialog1.setTextTv("是否确认退出直播间");
                    setdialog1.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog1.dissmiss();
                        }
                    }, "取消", "#333333");
                    setdialog1.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity is not finished here; recordinout finishes it only when
                            // the server replies 200, so on an error the user stays in the room.
                            recordinout(id);

                            setdialog1.dissmiss();

                        }
                    }, "确定", "#333333");
                    setdialog1.show();

                } else if (type == 1 || (type == 2 && type2 == 2)) {
                    // Reached by a host whose type2 is neither 0 nor 1, or a viewer on an ended
                    // session. This path finishes the activity with no server call.
                    final BaseDialog setdialog1 = new BaseDialog(context);
                    setdialog1.setTextTv("是否确认退出回放");
                    setdialog1.setLeft(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog1.dissmiss();
                        }
                    }, "取消", "#333333");
                    setdialog1.setRight(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog1.dissmiss();
                            context.finish();
                        }
                    }, "确定", "#333333");
                    setdialog1.show();
                }


            }
        });
        // Sets the visible rows once, at construction. The host gets the mute row and divider and
        // the viewer does not. A type2 outside 0 to 2, or a type outside 1 and 2, leaves the
        // layout's default visibility and texts.
        if (type2 == 1 || type2 == 0) {//正在直播
            if (type == 1) {//主播
                tv_jieshuzhibo.setVisibility(View.VISIBLE);
                tv_jieshuzhibo.setText("结束直播");
                tv_finish.setText("确认结束");
                rela_moshi.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            } else if (type == 2) {//观众
                view_line.setVisibility(View.GONE);
                tv_jieshuzhibo.setVisibility(View.GONE);
                rela_moshi.setVisibility(View.GONE);
                tv_finish.setText("退出直播");

            }

        } else if (type2 == 2) {//已直播结束
            // On an ended session the end-live label is shown for both roles; only the mute row
            // and divider still depend on the role.
            tv_jieshuzhibo.setVisibility(View.VISIBLE);
            if (type == 1) {//主播
                tv_jieshuzhibo.setText("退出直播");
                tv_finish.setText("退出回放");
                rela_moshi.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);


            } else if (type == 2) {//观众
                tv_jieshuzhibo.setText("退出直播");
                rela_moshi.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
                tv_finish.setText("退出回放");
            }
        }


        // The dialog is pinned to the bottom with zero decor padding and full width, so it sits
        // flush as a bottom sheet. The width has to be written back through setAttributes to take
        // effect.
        mDialog = new Dialog(context, R.style.themeDialog);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mDialog.setContentView(view);
        mDialog.show();
    }

    /**
     * Ends the broadcast by calling the endAudio path under the backend.url system property, or
     * its default base when the property is unset. Errors are ignored.
     */
    private void delComment(String id) {
        ApiRetrofit.getInstance().getApiService().endAudio(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/endAudio/" + id)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResultResponse<JSONObject> response) {
                // On success a SEND_ENDLIVE event goes to other subscribers. This sheet and the
                // activity are left open for them to handle.
                if (200 == response.code) {
                    EventBus.getDefault().post("SEND_ENDLIVE");
                    setdialog.dissmiss();
                }
            }
        });
    }


    /**
     * Reads the session details for the current member, whose stored id must parse as an int, and
     * uses isNoSpeak to pick the toggle icon. A value of 0 shows set_guan (muting off) and 1 shows
     * set_kai (muting on). Any other value or a non-200 code leaves the layout's default icons.
     */
    private void getAudioMessage(int id) {
        ApiRetrofit.getInstance().getApiService().getAudioMessage(id, Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<VideoDetailsBean.BodyBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResultResponse<VideoDetailsBean.BodyBean> response) {
                if (200 == response.code) {
                    int isNoSpeak = response.body.getResult().getIsNoSpeak();
                    if (isNoSpeak == 0) {
                        set_kai.setVisibility(View.GONE);
                        set_guan.setVisibility(View.VISIBLE);
                    } else if (isNoSpeak == 1) {
                        set_kai.setVisibility(View.VISIBLE);
                        set_guan.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    /**
     * Loads the muted members of the session and shows up to five of their avatars as circles.
     * Failures leave all slots untouched.
     */
    private void getallnospeak(String id) {
        ApiRetrofit.getInstance().getApiService().getallnospeak(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/getallnospeak/" + id)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<NotalkBean.BodyBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String errorText = e.toString() + "==";
            }

            @Override
            public void onNext(ResultResponse<NotalkBean.BodyBean> response) {
                if (response.code == 200) {
                    List<NotalkBean.BodyBean.ResultBean> result = response.body.getResult();
                    if (result.size() > 0) {
                        // Fewer than five: every result is appended and each gets the slot at its
                        // own index. With 3 results, i runs 0 to 2, so imageViewListtwo gets slots
                        // 0 to 2, and data.get(i) matches result.get(i) only because data started
                        // empty.
                        if (result.size() < 5) {
                            data.addAll(result);//全部禁言成员

                            for (int i = 0; i < result.size(); i++) {
                                imageViewListtwo.add(imageViewList.get(i));
                                GlideDownLoadImage.getInstance().myloadCircleImage(data.get(i).getHeadPic(), imageViewListtwo.get(i));
                            }
                            if (adaptertwo != null) {
                                adaptertwo.notifyDataSetChanged();
                            }
                        } else if (result.size() >= 5) {
                            for (int i = 0; i < 5; i++) {
                                data.add(result.get(i));
                                GlideDownLoadImage.getInstance().myloadCircleImage(data.get(i).getHeadPic(), imageViewList.get(i));
                            }
                        }


                    }
                }
                String sizeText = "data.size==" + data.size();
            }
        });
    }

    /**
     * Assigned and shown at the end of the constructor. All close and navigation handlers above
     * dismiss this instance.
     */
    private Dialog mDialog;

    /**
     * Records that the current member left the session. The path is built from id, the member id
     * parsed as an int, and a fixed trailing 2.
     */
    private void recordinout(String id) {
        ApiRetrofit.getInstance().getApiService().recordinout(System.getProperty("backend.url", "https://api.example/") + "/co_api/audio/recordinout/" + id + "/" +
                Integer.valueOf(ExamAdminApplication.sharedPreferences.readMemberId()) + "/" + 2)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultResponse<JSONObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultResponse<JSONObject> response) {
                        // Only a 200 reply closes the host activity. Errors and other codes are
                        // silently ignored, so the user remains in the room.
                        if (200 == response.code) {
                            context.finish();
                        }
                    }
                });
    }

    /**
     * Sends the mute-all switch. The path carries the session id, the member id, a fixed 0 and
     * then i, which is 1 to open muting and 2 to close it. isjinyan only selects which branch runs
     * on reply: 1 means muting was opened, and any other value is treated as closed.
     */
    private void setspeakstateall(String id, final int i, final int isjinyan) {
        ApiRetrofit.getInstance().getApiService().setspeakstate(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/setspeakstate/" + id + "/" + ExamAdminApplication.sharedPreferences.readMemberId() + "/" + "0" + "/" + i)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<JSONObject>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String errorText = e.toString() + "==";

            }

            @Override
            public void onNext(ResultResponse<JSONObject> response) {
                String codeText = response.code + "==";
                // Only a 200 reply swaps the toggle icons, so the icon stays in step with the
                // server. The icons are set to the same pair that getAudioMessage shows for the
                // new state.
                if (response.code == 200) {
                    if (isjinyan == 1) {
                        Toast.makeText(context, "已开启禁言模式", Toast.LENGTH_SHORT).show();
                        set_guan.setVisibility(View.GONE);
                        set_kai.setVisibility(View.VISIBLE);

                        sendmessage(OPEN_SPEAKE);
                    } else {
                        set_guan.setVisibility(View.VISIBLE);
                        set_kai.setVisibility(View.GONE);

                        sendmessage(CLOSE_SPEAKE);

                        Toast.makeText(context, "已关闭禁言模式", Toast.LENGTH_SHORT).show();

                    }
                } else if (response.code == 300) {
                    if (isjinyan == 1) {
                        Toast.makeText(context, "已开启禁言模式失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "已关闭禁言模式失败", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }

    private void sendmessage(String open_speake) {
    }

    /**
     * Builds a new centered confirm popup each time it is called. isjinyan 1 asks to open mute-all
     * and 2 asks to close it. Any other value still shows the popup with the layout's default text
     * and no click handlers on either button.
     */
    public void createClearCatchDialog(Context context, String msg, int isjinyan, String id) {

        mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        // Touching outside does not close it, but the back key does, because cancelable stays
        // true.
        mShareDialog.setCanceledOnTouchOutside(false);
        mShareDialog.setCancelable(true);
        Window mWindow = mShareDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        View view = View.inflate(context, R.layout.dialog_clear_catch, null);
        TextView tv1 = (TextView) view.findViewById(R.id.te_1);

        TextView tv_dialog_rigth = (TextView) view.findViewById(R.id.tv_dialog_rigth);
        TextView tv_dialog_left = (TextView) view.findViewById(R.id.tv_dialog_left);
        LinearLayout linear_closezb = (LinearLayout) view.findViewById(R.id.linear_closezb);
        RelativeLayout rl_cancel = view.findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = view.findViewById(R.id.rl_ok);

        if (isjinyan == 1) {
            tv1.setText(msg);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("SEND_OPEN_SHUTUP_MESSAGE");
                    // Posts a SEND_OPEN_SHUTUP_MESSAGE event before the request, so it is sent
                    // whether or not the server accepts the change.
                    final int i = 1;
                    setspeakstateall(id, i, isjinyan);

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
        // Here i and isjinyan are both 2, so the argument order gives the same call: the path ends
        // in 2 and the reply is handled as a close.
        if (isjinyan == 2) {
            tv1.setText(msg);
            linear_closezb.setVisibility(View.GONE);
            tv_dialog_rigth.setText("取消");
            tv_dialog_left.setText("确定");
            rl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post("SEND_CLOSE_SHUTUP_MESSAGE");
                    final int i = 2;
                    setspeakstateall(id, isjinyan, i);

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

        // Full width with height wrapping the content; set after the content view so the layout
        // size applies to the inflated view.
        mWindow.setContentView(view);

        mWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();

    }


}
