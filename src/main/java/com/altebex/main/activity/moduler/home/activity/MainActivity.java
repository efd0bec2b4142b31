/*
 * Hosts the three bottom tabs of the home screen and acts on a pending push payload at startup.
 * initView reads coid, memberId and userId from stored preferences into public statics, shows the
 * study fragment and wires the tab view so each tab's fragment is created once and afterwards only
 * hidden or shown. initDataAfter opens a task, commitment or live detail screen when a payload
 * arrives by intent or from storage, then re-points the push alias at the current member.
 * initTongzhi, called at the end of initView, prompts at most once per 24 hours when notifications
 * are off and wires the notification banner's buttons.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.CsUtil;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.SharedpUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.manager.ActivityManager;
import com.altebex.main.activity.moduler.commitment.CommitmentDetailsActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.home.fragment.CsStudyFragment;
import com.altebex.main.activity.moduler.home.fragment.CsTaskFragment;
import com.altebex.main.activity.moduler.home.weight.TongzhiDialog;
import com.altebex.main.activity.moduler.home.weight.customtab.MeiTuanTabView;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.altebex.main.activity.push.InformPerUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements CustomAdapt {
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows the toast.
     */
    private long exitTime = 0;


    /**
     * Tab fragments, each null until its tab is first selected, except study, which initView
     * creates at once. Index 1 holds CsTaskFragment in mineFragment and index 2 holds
     * CsMineFragment in profileFragment.
     */
    CsMineFragment profileFragment;
    private CsStudyFragment studyFragment;
    CsTaskFragment mineFragment;
    @BindView(R.id.meiTuanTabView)
    MeiTuanTabView meiTuanTabView;
    /**
     * Used only for the first transaction in initView; each tab click opens its own transaction.
     */
    private FragmentTransaction beginTransaction;
    /**
     * Set from preferences in initView and shared statically; memberId also keys the push alias
     * and the goal screen's actionId.
     */
    public static int memberId;
    public static  int coid;
    public static int userId;
    public static boolean istwo;
    public static boolean conumber;
    /**
     * Raw JSON push payload being handled; reset to null once initDataAfter has dispatched it.
     */
    public static String remark;


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Two back presses within 2000 ms exit: a press at 10,000 ms shows the toast and stores
        // 10,000, a press at 11,500 (gap 1,500) then exits, while one at 12,500 (gap 2,500) would
        // only show the toast again. Returning true consumes the key so default back handling does
        // not run.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showToast(mContext, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                // Finishes every tracked activity and then ends the process, so nothing survives
                // the exit.
                ActivityManager.getInstance().popAllActivity(); //移除所有的Activity
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    //隐藏所有已添加的碎片
    public void hideAllFragment(FragmentTransaction transaction) {
        // Null checks skip tabs never opened; the caller shows or adds one fragment in the same
        // transaction afterwards.
        if(studyFragment !=null)
            transaction.hide(studyFragment);
        if(mineFragment != null)
            transaction.hide(mineFragment);
        if (profileFragment != null)
            transaction.hide(profileFragment);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_home;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initDataAfter() {
        // The intent extra takes priority and the stored message is used only when it is empty;
        // the store is cleared on both branches so a payload is acted on once.
        remark = getIntent().getStringExtra("remark");

        if (TextUtils.isEmpty(remark)) {
            remark = ExamAdminApplication.sharedPreferences.readUmengMessage();
            ExamAdminApplication.sharedPreferences.saveUmengMessage("");
        } else {
            ExamAdminApplication.sharedPreferences.saveUmengMessage("");
        }
        if (!TextUtils.isEmpty(remark)) {
            CsUtil.e( remark);
            try {
                // Payload keys are id (a numeric string), type (plan, goal or live) and, for live,
                // custom; any other type does nothing. A missing id yields an empty string, which
                // parseInt rejects and the catch below swallows.
                JSONObject jsonObject = new JSONObject(remark);

                String iddd = jsonObject.optString("id");
                String type = jsonObject.optString("type");
                String name = getIntent().getStringExtra("name");


                // The task name comes from the intent's name extra, not the payload, so it may be
                // null when the payload was read from storage.
                if ("plan".equals(type)) {
                    CsUtil.e( name);
                    Intent loginIntent = new Intent(this, TaskDetailsActivity.class);
                    loginIntent.putExtra("TASKID", Integer.parseInt(iddd));
                    loginIntent.putExtra("TASKNAME",name);
                    startActivity(loginIntent);
                }else if ("goal".equals(type)) {
                    Intent intents = new Intent(this, CommitmentDetailsActivity.class);
                    // actionId is the static memberId as last assigned in initView.
                    intents.putExtra("actionId", memberId);
                    intents.putExtra("cnId", Integer.parseInt(iddd));
                    startActivity(intents);
                } else if ("live".equals(type)) {
                    // custom equal to live opens the video screen and also stores the id under
                    // LiveID; any other value opens the voice screen.
                    if ("live".equals(jsonObject.optString("custom"))) {
                        LogUtils.e("atg", "setOnItemClickListener");
                        Intent intentLive = new Intent(this, VideoLiveDetailsActivity.class);
                        intentLive.putExtra("ID", Integer.parseInt(iddd));
                        SharedPreferencesUtils.setParam(this, "LiveID", Integer.parseInt(iddd));

                        startActivity(intentLive);
                    } else {
                        Intent intentLive = new Intent(this, VoiceLiveDetailsActivity.class);
                        intentLive.putExtra("ID", Integer.parseInt(iddd));
                        startActivity(intentLive);
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                // malformed push payload is ignored
            }
            remark = null;
        }
        // The stored alias is the member id last registered, and re-registration runs only when it
        // differs: stored 12 with memberId 15 deletes alias 12, then sets 15.
        String umengbie = ExamAdminApplication.sharedPreferences.readUmeng();
        if (!(memberId + "").equals(umengbie)) {
            final PushAgent mPushAgent = PushAgent.getInstance(ExamAdminApplication.getContext());
            // An empty stored alias means nothing was registered before, so there is nothing to
            // delete.
            if (!TextUtils.isEmpty(umengbie)) {
                mPushAgent.deleteAlias(umengbie, "Android", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        CsUtil.e("删除别名成功" + b);
                    }
                });
            }
            CsUtil.e("添加别名****" + memberId);
            // Saved before setAlias reports back, so the comparison above treats the alias as
            // registered on later runs whatever the callback result.
            ExamAdminApplication.sharedPreferences.saveUmeng(memberId + "");
            mPushAgent.setAlias(memberId + "", "Android", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    CsUtil.e("添加别名成功" + b);
                }
            });


            // Turns push delivery on; both outcomes are ignored.
            mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onFailure(String s, String s1) {
                }
            });

        }
    }

    @Override
    public void initView(View view) {
        String examcoldiver = ExamAdminApplication.sharedPreferences.getChooseCategory();
        if(examcoldiver.equals("0")){

        }
        // Pads the view with id toolbar_title_text by the status bar height so its content clears
        // the status bar.
        ImmersionBar.with(this).titleBar(R.id.toolbar_title_text).init();
        String coids = ExamAdminApplication.sharedPreferences.readCoid();
        // Each stored id must be a decimal integer string; otherwise parseInt throws and the rest
        // of initView, including the tabs and initTongzhi, never runs.
        coid = Integer.parseInt(coids);
        String memberIds = ExamAdminApplication.sharedPreferences.readMemberId();
        memberId = Integer.parseInt(memberIds);
        String user = ExamAdminApplication.sharedPreferences.readUserId();
        userId = Integer.parseInt(user);

        beginTransaction = getSupportFragmentManager().beginTransaction();
        //第一页面碎片添加
        studyFragment = new CsStudyFragment();
        // replace clears anything already in the container before the study tab is put there.
        beginTransaction.replace(R.id.ly_content_home, studyFragment);
        beginTransaction.commit();

        meiTuanTabView.setOnClickListener(new MeiTuanTabView.OnClickListener() {
            @Override
            public void onClick() {
                // Every click hides all existing tab fragments, then shows the selected one,
                // adding it on first use so its state is kept between switches.
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                hideAllFragment(beginTransaction);
                // Index 0, 1 and 2 map to CsStudyFragment, CsTaskFragment and CsMineFragment; any
                // other index commits with every fragment hidden.
                switch (meiTuanTabView.getSelectIndex()) {
                    case 0:
                        if (studyFragment == null) {
                            studyFragment = new CsStudyFragment();
                            beginTransaction.add(R.id.ly_content_home, studyFragment);
                        } else {
                            beginTransaction.show(studyFragment);
                        }
                        break;
                    case 1:
                        if (mineFragment == null) {
                            mineFragment = new CsTaskFragment();
                            beginTransaction.add(R.id.ly_content_home, mineFragment);
                        } else {
                            beginTransaction.show(mineFragment);
                        }
                        break;
                    case 2:
                        if (profileFragment == null) {
                            profileFragment = new CsMineFragment();
                            beginTransaction.add(R.id.ly_content_home, profileFragment);
                        } else {
                            beginTransaction.show(profileFragment);
                        }
                        break;
                    default:
                        break;
                }
                beginTransaction.commit();
            }
        });



        initTongzhi();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();


    }

    /**
     * With isBaseOnWidth true and getSizeInDp 375, AutoSize scales layouts so the screen width
     * counts as 375 dp.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }


    public void initTongzhi() {
        long lasttongzhi = SharedpUtil.getLong("lasttongzhi",0);
        // Runs only if the last prompt is over 86,400,000 ms (24 hours) old; the default 0 makes
        // the first check pass. The timestamp is written only when a dialog is actually shown.
        if(lasttongzhi < System.currentTimeMillis() - 1000*60*60*24){
            // Notification channels exist from Android 8.0 (API 26); older versions skip the
            // prompt.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                InformPerUtil.getNotifyStatus(mContext,new InformPerUtil.onNotifyStatusLitener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void goNext() {
                        // In the goNext case the prompt appears only if the app's channel exists
                        // and its importance is IMPORTANCE_NONE, meaning that channel is blocked;
                        // a missing channel shows nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            NotificationChannel channel = manager.getNotificationChannel(ExamAdminApplication.channleId);
                            if(channel!=null){
                                if(channel.getImportance() == NotificationManager.IMPORTANCE_NONE){
                                    CsUtil.e( "弹出2");
                                    TongzhiDialog dialog = new TongzhiDialog(MainActivity.this);
                                    dialog.show();
                                    SharedpUtil.putLong("lasttongzhi",System.currentTimeMillis());
                                }
                            }
                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    public void goSet() {
                        // The goSet case shows the prompt with no further check.
                        CsUtil.e( "弹出");
                        TongzhiDialog dialog = new TongzhiDialog(MainActivity.this);
                        dialog.show();
                        SharedpUtil.putLong("lasttongzhi",System.currentTimeMillis());
                    }
                });
            }
        }


        // An empty listener still makes the banner clickable, so taps on it are consumed instead
        // of reaching views underneath.
        tongzhi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tongzhi_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongzhi_layout.setVisibility(View.GONE);
            }
        });

        // Hides the banner and opens the notification settings through InformPerUtil.
        tongzhi_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tongzhi_layout.setVisibility(View.GONE);

                InformPerUtil.gotoSet(mContext);
            }
        });
    }


    /**
     * Views of the in-layout notification banner used by initTongzhi.
     */
    @BindView(R.id.tongzhi_close)
    ImageView tongzhi_close;

    @BindView(R.id.tongzhi_dialog)
    ImageView tongzhi_dialog;

    @BindView(R.id.tongzhi_layout)
    LinearLayout tongzhi_layout;



    @Override
    public void widgetClick(View v) {

    }


}
