/*
 * Runs a study home screen inside a fragment: a company banner carousel whose sampled image color
 * tints an arc header, a rotating notice strip, a new-course list, a ranking grid, navigation
 * tiles and a chain of update and promotion dialogs. initView wires the widgets and listeners and
 * ends in initData, which registers this fragment with CallBackUtils and starts either the update
 * check or the first-launch dialog. onResume requests user info, company details, new courses and
 * ranking through StudyPresenter and a direct Retrofit call, and results return through the
 * overridden view methods. The scroll offset, bannerHeight, currentColor and isDark are shared by
 * the scroll listener, refreshColor and onHiddenChanged so header color and status bar style stay
 * in step.
 */
package com.altebex.main.activity.moduler.home.fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.altebex.main.activity.ExamAdminApplication.sharedPreferences;

import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.SPUtils;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.m.GroupBean;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListActivity;
import com.altebex.main.activity.moduler.commitment.CommitmentActivity;
import com.altebex.main.activity.moduler.course.activity.CourseCenterActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.activity.CourseShopClassifyActivity;
import com.altebex.main.activity.moduler.course.activity.MoreCourseActivity;
import com.altebex.main.activity.moduler.course.m.NewCourseBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.exam.EvaluationActivity;
import com.altebex.main.activity.moduler.home.activity.HomePopUpWebActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.MessageActivity;
import com.altebex.main.activity.moduler.home.adapter.GuideListAdapter;
import com.altebex.main.activity.moduler.home.adapter.NewCourseListAdapter;
import com.altebex.main.activity.moduler.home.adapter.SunRankingListAdapter;
import com.altebex.main.activity.moduler.home.model.AllTaskBean;
import com.altebex.main.activity.moduler.home.model.HomePopUpBean;
import com.altebex.main.activity.moduler.home.model.UpdateBean;
import com.altebex.main.activity.moduler.home.model.UserMessageBean;
import com.altebex.main.activity.moduler.home.presenter.StudyPresenter;
import com.altebex.main.activity.moduler.home.view.IGroupListView;
import com.altebex.main.activity.moduler.home.weight.AutoPollAdapter;
import com.altebex.main.activity.moduler.home.weight.AutoScrollRecyclerView;
import com.altebex.main.activity.moduler.home.weight.VIpCouponDialog;
import com.altebex.main.activity.moduler.home.weight.customtab.ArcHeaderView;
import com.altebex.main.activity.moduler.home.weight.customtab.getImageColorUtil;
import com.altebex.main.activity.moduler.live.videolist.LiveListActivity;
import com.altebex.main.activity.moduler.log.modle.IntResultBean;
import com.altebex.main.activity.moduler.mine.activity.RankingActivity;
import com.altebex.main.activity.moduler.mine.modle.AllCompBeantwo;
import com.altebex.main.activity.moduler.mine.modle.RankBean;
import com.altebex.main.activity.moduler.study.inform.InFormActivity;
import com.altebex.main.activity.popu.CloseGuidePopup;
import com.altebex.main.activity.response.ResultResponse;
import com.altebex.main.activity.views.dialog.UpdateDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter's view (IGroupListView), as the target registered with CallBackUtils
 * (CallBack), and as an AutoSize CustomAdapt so its layout is scaled against a fixed design width.
 */
public class CsStudyFragment extends BaseFragment<StudyPresenter> implements IGroupListView, CallBack, CustomAdapt {

    /**
     * Found with findViewById in initView rather than bound; the touch listener, the scroll
     * listener, refreshColor and onLiveSuccess all start, pause or reconfigure it.
     */
    private MZBannerView mMZBannerView;
    /**
     * Its color follows the current banner image while the page is at the top and is blended
     * toward white by refreshColor as the page scrolls past the banner.
     */
    private ArcHeaderView mArcHeaderView;

    @BindView(R.id.gridRecyclerView)
    RecyclerView gridRecyclerView;
    @BindView(R.id.recyclerview_new_course)
    RecyclerView recyclerviewNewCourse;

    @BindView(R.id.icon_news)
    ImageView iconNews;
    @BindView(R.id.arc_title)
    TextView arcTitle;
    @BindView(R.id.rl_zhinan)
    RelativeLayout rlZhinan;
    @BindView(R.id.views_zhinan)
    View views_zhinan;
    @BindView(R.id.rl_month)
    RelativeLayout rlMonth;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.linear_act_commitment)
    LinearLayout linear_act_commitment;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.image_qyhead)
    ImageView imageqyhead;
    @BindView(R.id.linear_quanbu)
    RelativeLayout rlQuanbu;
    @BindView(R.id.tv_alltask)
    TextView tv_alltask;
    @BindView(R.id.guideRecycler)
    RecyclerView guideRecycler;
    @BindView(R.id.views_line)
    View viewsLine;
    @BindView(R.id.relative_top)
    RelativeLayout relativeTop;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Notice ticker; it is shown only when two or more notices arrive, and startAuto scrolls it
     * every three seconds.
     */
    @BindView(R.id.rv_recycleView)
    AutoScrollRecyclerView mRecyclerView;
    private AutoPollAdapter adapterNotice;
    /**
     * Built in onLiveSuccess and reused by every startAuto tick, so startAuto must only run after
     * it has been assigned.
     */
    private LinearSmoothScroller mScroller;
    @BindView(R.id.linear_study_rank)
    LinearLayout linearStudyrank;
    @BindView(R.id.linear_newtask)
    RelativeLayout linear_newtask;

    /**
     * Placeholder rows laid over the new course list from initView until onNewCourseSuccess hides
     * them.
     */
    private com.ethanhua.skeleton.SkeletonScreen skeletonScreen;

    /**
     * Handle of the three second ticker subscription; startAuto replaces it and stopAuto disposes
     * it and sets it back to null.
     */
    private Disposable mAutoTask;


    /**
     * Filled by getVersionCodename and sent with the update request in initData.
     */
    private String versionName;
    private String coidName;
    /**
     * Backing list handed to NewCourseListAdapter; onNewCourseSuccess clears and refills it in
     * place, so the adapter keeps the same list object.
     */
    List<NewCourseBean.ResultBean> resultBeanList = new ArrayList<>();
    /**
     * Six placeholder entries for the horizontal guide list, added in initView.
     */
    List<String> guidelist = new ArrayList<>();
    /**
     * Ranking rows plus padding entries built in onRankingSuccess; initGridRecyclerView creates a
     * new adapter over it each time.
     */
    List<RankBean.ResultBean.ListBean> guidelistRanking = new ArrayList<>();
    ArgbEvaluator mArgbEvaluator;
    /**
     * Color sampled from the current banner image, white until the first sample arrives;
     * refreshColor blends from it toward white.
     */
    int currentColor = Color.parseColor("#ffffff");
    /**
     * Latest vertical scroll offset of the NestedScrollView, in pixels, set by the scroll
     * listener.
     */
    double height;
    /**
     * Bottom edge of the banner in pixels, measured by a posted runnable; it stays 0 until layout
     * has run.
     */
    double bannerHeight;
    /**
     * Notices from the latest company response; handed to a new AutoPollAdapter when there are two
     * or more.
     */
    List<GroupBean.ResultBean.NewNoticeBean> listNotice = new ArrayList<>();
    /**
     * Banner data from the latest company response; the scroll listener, the page change listener
     * and banner clicks read this field when they run, so they always see the newest list.
     */
    private List<GroupBean.ResultBean.BannerUrlBean> bannerUrls = new ArrayList<>();
    private NewCourseListAdapter newCourseListAdapter;

    @Override
    protected StudyPresenter createPresenter() {
        // The presenter is bound to this fragment as its view, so every presenter result comes
        // back to the overridden callbacks below.
        return new StudyPresenter(this);
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_study_cs;
    }


    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Fetches the user profile with the RxJava 1 Retrofit service on an io thread and handles it
     * on the main thread. It copies name, join days, inviter, QR flag, nickname, head image, coid
     * and member id into SharedPreferences and into the static MainActivity.coid and memberId.
     * onResume calls this before its presenter requests, which read those static fields at once,
     * so those requests use earlier values and the new ones apply from the next resume. Errors are
     * ignored.
     */
    private void getUserMessage() {
        ApiRetrofit.getInstance().getApiService().getUserMessage(sharedPreferences.readCoid(), sharedPreferences.readUserId())
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<ResultResponse<UserMessageBean>>() {
                    @Override
                    public void onNext(ResultResponse<UserMessageBean> response) {
                        String memberName = response.body.getResult().getMemberName();
                        String joinDays = response.body.getResult().getJoinDays();
                        String invitor = response.body.getResult().getInvitor();
                        sharedPreferences.saveisQRCode(response.body.getResult().getIsQrCode());
                        sharedPreferences.saveJOINDAYS(joinDays);
                        sharedPreferences.saveMEMBERNAME(memberName);
                        sharedPreferences.saveINVITOR(invitor);
                        sharedPreferences.saveUSERNAME(response.body.getResult().getUsernickname());
                        sharedPreferences.saveHEADIMG(response.body.getResult().getUserheadpic());
                        sharedPreferences.saveCoid(String.valueOf(response.body.getResult().getWhenCOID()));
                        sharedPreferences.saveMemberId(String.valueOf(response.body.getResult().getMemberId()));
                        MainActivity.coid = response.body.getResult().getWhenCOID();
                        MainActivity.memberId = response.body.getResult().getMemberId();

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }


    //排行
    private void initGridRecyclerView() {
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        gridRecyclerView.setNestedScrollingEnabled(false);
        SunRankingListAdapter sunRankingListAdapter = new SunRankingListAdapter(guidelistRanking, getContext());
        gridRecyclerView.setAdapter(sunRankingListAdapter);

    }

    /**
     * Horizontal list over the six placeholder guide entries; nested scrolling is disabled for the
     * same reason as the other inner lists.
     */
    private void initGuideRecyclerView() {
        guideRecycler.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.HORIZONTAL, false));
        guideRecycler.setNestedScrollingEnabled(false);
        GuideListAdapter guideListAdapter = new GuideListAdapter(guidelist, getContext());
        guideRecycler.setAdapter(guideListAdapter);

    }

    /**
     * Disposes the ticker only while it is still live, then drops the reference so a later
     * startAuto begins from a clean state.
     */
    private void stopAuto() {
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
            mAutoTask = null;
        }
    }


    /**
     * Shows the one-time centered home dialog, unless MainActivity.remark holds text, in which
     * case nothing happens. The shown flag is saved before the dialog opens, so later passes
     * through doSomeThing, initData and onUpdate go straight to homePopUp even if the user only
     * dismissed it by tapping outside. The confirm area dismisses the dialog and moves on to the
     * storage permission request in isget.
     */
    public void createClearCatchDialogstudy(Context context) {
        if (!TextUtils.isEmpty(MainActivity.remark)) {
            return;
        }
        sharedPreferences.saveishaveshow(true);
        final Dialog mShareDialog = new Dialog(context, R.style.dialog_bottom_full);
        mShareDialog.setCanceledOnTouchOutside(true);
        mShareDialog.setCancelable(true);
        Window window = mShareDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        View inflate = View.inflate(context, R.layout.dialog_home, null);
        RelativeLayout relaCancel = inflate.findViewById(R.id.rela_yes);
        relaCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
                isget();
                sharedPreferences.saveishaveshow(true);
            }
        });


        window.setContentView(inflate);
        // Full screen width and content height, centered by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mShareDialog.show();
    }

    /**
     * Requests write storage permission and calls homePopUp whatever the answer: silently on
     * grant, and with a toast asking to enable storage permission on denial, whether or not the
     * system will ask again.
     */
    public void isget() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.requestEach(WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            mPresenter.homePopUp(sharedPreferences.readMemberId());
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            mPresenter.homePopUp(sharedPreferences.readMemberId());
                            ToastUtils.showToast(getActivity(), "请开启存储权限");
                        } else {
                            mPresenter.homePopUp(sharedPreferences.readMemberId());
                            ToastUtils.showToast(getActivity(), "请开启存储权限");
                        }
                    }
                });
    }

    /**
     * Entry point from CallBackUtils, registered in initData; the data argument is not read. It
     * takes the same branch as initData: the home dialog if it has never been shown, otherwise the
     * popup request.
     */
    @Override
    public void doSomeThing(String data) {
        if (!sharedPreferences.getishaveshow()) {
            createClearCatchDialogstudy(getContext());
        } else {
            mPresenter.homePopUp(sharedPreferences.readMemberId());
        }
    }

    /**
     * Its useful effect is reading the installed package's versionName into the field; a
     * NameNotFoundException only prints a stack trace and leaves the field as it was. Callers use
     * the field, not the returned int.
     */
    public int getVersionCodename(Context context) {
        int versionCode = 0;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Registers this fragment with CallBackUtils, reads the version name, requests the user's
     * companies, then branches on ExamAdminApplication.isupdata. When it is set, the update
     * request goes first and onUpdate decides which dialog follows. Otherwise the first-launch
     * dialog or the home popup follows at once. getVersionCodename must run before getUpdate so
     * versionName is filled.
     */
    public void initData() {
        CallBackUtils.setCallBack(this);
        getVersionCodename(getContext());
        mPresenter.getAllCompany(MainActivity.userId);

        if (ExamAdminApplication.isupdata) {
            //是否更新
            mPresenter.getUpdate(versionName);
        } else {
            if (!sharedPreferences.getishaveshow()) {
                createClearCatchDialogstudy(getContext());
            } else {
                mPresenter.homePopUp(sharedPreferences.readMemberId());

            }
        }
    }

    /**
     * Needs API 23 because View.setOnScrollChangeListener, used on the NestedScrollView below,
     * exists only from that level. It sets the status bar style, fills the lists, shows the
     * skeleton and wires the banner and the touch and scroll listeners. initData runs last so
     * every view the callbacks touch already exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView(View view) {
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        // Light status bar content over the colored header at first; refreshColor switches to a
        // dark font once the page scrolls past the banner.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarColor(R.color.white).init();
        mArgbEvaluator = new ArgbEvaluator();
        guidelist.clear();
        for (int i = 0; i < 6; i++) {
            guidelist.add("暂无");
        }
        initGuideRecyclerView();
        recyclerviewNewCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerviewNewCourse.setNestedScrollingEnabled(false);
        newCourseListAdapter = new NewCourseListAdapter(resultBeanList, getContext());
        recyclerviewNewCourse.setAdapter(newCourseListAdapter);
        //新课列表加载完成前显示骨架屏
        skeletonScreen = Skeleton.bind(recyclerviewNewCourse)
                .adapter(newCourseListAdapter)
                .shimmer(true)
                .angle(40)
                .frozen(false)
                .duration(1000)
                .color(R.color.shimmer_color)
                .count(5)
                .load(R.layout.item_skeleton_news)
                .show();
        // Each tap first asks for write storage permission. Only a grant records a view through
        // addClassPV and opens CoursePlayerActivity with the item's cmId as courseId; either kind
        // of denial shows only a toast. The item is cast to NewCourseBean.ResultBean, the type of
        // the list given to the adapter.
        newCourseListAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEach(WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    NewCourseBean.ResultBean resultBean = (NewCourseBean.ResultBean) item;
                                    mPresenter.addClassPV(resultBean.getCmId(), MainActivity.userId);
                                    Intent intent = new Intent(getContext(), CoursePlayerActivity.class);
                                    intent.putExtra("courseId", resultBean.getCmId());
                                    startActivity(intent);

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    ToastUtils.showToast(getContext(), "请开启存储权限");
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    ToastUtils.showToast(getContext(), "请开启存储权限");
                                }
                            }
                        });

            }
        });

        //初始化mArcHeaderView
        mMZBannerView = (MZBannerView) view.findViewById(R.id.arc_view_pager);
        mArcHeaderView = (ArcHeaderView) view.findViewById(R.id.header_view);
        // Drawables for the unselected and selected page indicators.
        mMZBannerView.setIndicatorRes(R.drawable.unselect, R.drawable.selected);
        // Pauses the carousel while a finger is down or moving and restarts it on lift. Returning
        // false leaves the event to the scroll view, so scrolling itself still works.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        //按住或者滑动的时候，停止自动轮播
                        mMZBannerView.pause();
                        break;
                    case MotionEvent.ACTION_UP:
                        //手指抬起，重新开始轮播
                        mMZBannerView.start();
                        break;
                }
                return false;
            }
        });
        //获取mMZBannerView高度
        mMZBannerView.post(new Runnable() {
            @Override
            public void run() {
                // getBottom is read in a posted runnable, after layout, so it holds the banner's
                // real lower edge. Before this runs bannerHeight is 0, and any scroll offset
                // counts as being past the banner.
                bannerHeight = mMZBannerView.getBottom();
            }
        });
        //添加nestedScroll滑动监听
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int scrollY, int i2, int i3) {
                // Each scroll event stores the offset, recolors through refreshColor, then sets
                // looping. While the offset is less than the banner bottom, the carousel loops
                // unless there is exactly one banner; past the banner, looping is off. Example:
                // with bannerHeight 600 and three banners, scrollY 250 turns looping on and
                // scrollY 700 turns it off.
                height = scrollY;
                refreshColor();
                if (mMZBannerView != null) {
                    if (height < bannerHeight) {
                        if (bannerUrls != null && !bannerUrls.isEmpty() && bannerUrls.size() == 1) {
                            mMZBannerView.setCanLoop(false);
                        } else {
                            mMZBannerView.setCanLoop(true);
                        }
                    } else {
                        mMZBannerView.setCanLoop(false);
                    }
                }
            }
        });
        initData();
    }

    @OnClick({R.id.linear_knowledge, R.id.linear_course, R.id.linear_store, R.id.linear_ceping, R.id.icon_news, R.id.icon_ranking_sum, R.id.linear_live,
            R.id.linear_newtask, R.id.linear_study_rank, R.id.tv_alltask, R.id.linear_shequ, R.id.linear_act_commitment, R.id.icon_close})
    @Override
    public void widgetClick(View v) {
        // One handler serves every id in the annotation; each id opens its own screen, with title
        // or flag extras where the target is given them.
        switch (v.getId()) {
            case R.id.icon_news:
                startActivity(new Intent(getContext(), MessageActivity.class).putExtra("TITLE", "消息通知"));
                break;
            case R.id.icon_ranking_sum:
                Intent intent = new Intent(getContext(), RankingActivity.class);
                // isSum true separates this entry into RankingActivity from the study-rank tile
                // below, which passes no extra.
                intent.putExtra("isSum", true);
                startActivity(intent);
                break;
            case R.id.linear_knowledge:
                // KIND 0 and a title are passed as extras to the document screen.
                startActivity(new Intent(getContext(), DocumentActivity.class).putExtra("KIND", 0).putExtra("TITLE", "知识管理"));
                break;
            case R.id.linear_course:
                Intent intent1 = new Intent(getContext(), CourseCenterActivity.class);
                intent1.putExtra("TITLE", "企业智库");
                startActivity(intent1);
                break;
            case R.id.linear_store:
                startActivity(new Intent(getContext(), CourseShopClassifyActivity.class));
                break;
            case R.id.linear_ceping:
                startActivity(new Intent(getContext(), EvaluationActivity.class));
                break;
            case R.id.linear_live:
                startActivity(new Intent(getContext(), LiveListActivity.class));
                break;
            case R.id.linear_newtask:
                startActivity(new Intent(getContext(), InFormActivity.class));

                break;
            case R.id.linear_study_rank:
                startActivity(new Intent(getContext(), RankingActivity.class));
                break;
            case R.id.tv_alltask:
                startActivity(new Intent(getContext(), MoreCourseActivity.class));
                break;
            case R.id.linear_shequ:
                startActivity(new Intent(getContext(), AnswerListActivity.class));
                break;
            case R.id.linear_act_commitment:
                startActivity(new Intent(getContext(), CommitmentActivity.class));
                break;
            case R.id.icon_close:
                // The guide's close icon slides a confirm popup in from the top. On confirm it
                // stores IsShow false locally and asks the presenter to update the help display
                // for the user.
                new XPopup.Builder(getContext())
                        .popupAnimation(PopupAnimation.TranslateFromTop)
                        .asCustom(new CloseGuidePopup(getContext(), new CloseGuidePopup.OnEnterListener() {
                            @Override
                            public void onClose() {
                                sharedPreferences.saveIsShow(false);
                                mPresenter.updateHelpDisplay(MainActivity.userId);
                            }
                        })).show();
                break;
        }
    }


    @Override
    public void onGuideSuccess(IntResultBean intResultBean) {
        // Result 1 hides the guide row and its divider and shows a success toast; any other value
        // leaves them and shows a failure toast.
        if (intResultBean.getResult() == 1) {
            rlZhinan.setVisibility(View.GONE);
            views_zhinan.setVisibility(View.GONE);
            ToastUtils.showToast(getContext(), "关闭成功");
        } else {
            ToastUtils.showToast(getContext(), "关闭失败");
        }
    }

    @Override
    public void onError(int code) {
        // Presenter errors are only logged with their code; no view state changes.
        LogUtils.e("StudyFragment", "code" + code);
    }


    //查看企业信息
    @Override
    public void onLiveSuccess(GroupBean groupBean) {
        // Applies company details: logo into preferences and the round head image, public flag,
        // banner pages and colors, company name, and the notice strip. A null bean is only logged.
        if (groupBean != null) {

            sharedPreferences.saveCOLOGO(groupBean.getResult().getLogo());

            GlideDownLoadImage.getInstance().loadCircleImage(groupBean.getResult().getLogo(), imageqyhead);
            sharedPreferences.saveQYLogo(groupBean.getResult().getLogo());
            GroupBean.ResultBean resultBean = groupBean.getResult();
            // Only the string "0" stores public as false; any other value stores true.
            if (resultBean.getIspublic().equals("0")) {
                //false
                sharedPreferences.saveIspublic(false);
            } else {
                //true
                sharedPreferences.saveIspublic(true);

            }
            //banner图
            bannerUrls = resultBean.getBannerUrl();

            // A null banner list skips all carousel setup. A single banner turns looping off and
            // two or more turn it on.
            if (bannerUrls != null) {
                if (bannerUrls.size() == 1) {
                    mMZBannerView.setCanLoop(false);
                } else {
                    mMZBannerView.setCanLoop(true);
                }
                mMZBannerView.setPages(bannerUrls, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });
                //默认顶部显示的颜色
                if (!bannerUrls.isEmpty()) {
                // The first banner's image color becomes currentColor. It is painted onto the
                // header at once only while the page is still above the banner bottom; otherwise
                // refreshColor uses it later.
                getImageColorUtil.getColorFromUrl(bannerUrls.get(0).getCbUrl(), new getImageColorUtil.OnGetColorListener() {
                    @Override
                    public void onGetColor(int currentColor) {
                        CsStudyFragment.this.currentColor = currentColor;
                        //如果NestedScrollView的滚动y值小于Mzbanner的高度,则刷新下颜色
                        if (nestedScrollView.getScrollY() < bannerHeight) {
                            mArcHeaderView.setColor(currentColor, currentColor);
                        }
                    }
                }, getActivity());
                }
                //滚动的时候也适用这个顶部的颜色
                mMZBannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Each page change samples the selected banner's color the same way,
                        // reading the bannerUrls field as it is at that moment.
                        getImageColorUtil.getColorFromUrl(bannerUrls.get(position).getCbUrl(), new getImageColorUtil.OnGetColorListener() {
                            @Override
                            public void onGetColor(int currentColor) {
                                CsStudyFragment.this.currentColor = currentColor;
                                if (nestedScrollView.getScrollY() < bannerHeight) {
                                    mArcHeaderView.setColor(currentColor, currentColor);
                                }
                            }
                        }, getActivity());
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Three seconds between pages. Autoplay starts here only while the page is above
                // the banner bottom, so while bannerHeight is still 0 it waits for the scroll
                // listener or refreshColor to start it.
                mMZBannerView.setDelayedTime(3000);
                if (nestedScrollView.getScrollY() < bannerHeight) {
                    mMZBannerView.start();
                }
            }
            //公司名称
            coidName = groupBean.getResult().getCompanyName();
            arcTitle.setText(coidName);
            // The company name is also saved to preferences for use outside this screen.
            sharedPreferences.saveCOALLNAME(coidName);
            //新消息
            if (listNotice != null) {
                // The previous list is emptied before the field is pointed at the list from this
                // response.
                listNotice.clear();
            }
            listNotice = groupBean.getResult().getNewNotice();
            // With two or more notices the ticker is shown, any running timer and scroll are
            // stopped, a new adapter and scroller are built, and the timer restarts. With exactly
            // one, a static line shows its title. With none or null, placeholder text is set and
            // the whole notice row is hidden.
            if (listNotice != null && listNotice.size() > 1) {
                linear_newtask.setVisibility(View.VISIBLE);
                stopAuto();
                if (mRecyclerView != null) {
                    mRecyclerView.stop();
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                tvNotice.setVisibility(View.GONE);
                adapterNotice = new AutoPollAdapter(listNotice);
                mRecyclerView.setAdapter(adapterNotice);
                mScroller = new LinearSmoothScroller(getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // The returned value is milliseconds per pixel: 6 divided by density. On
                        // density 3 that is 2 ms per pixel, so a 150 px notice row scrolls in
                        // about 300 ms.
                        return 6f / displayMetrics.density;
                    }

                    @Override
                    protected int getVerticalSnapPreference() {
                        // Aligns the target notice's top with the list's top, so each tick leaves
                        // one notice fully in view from its top edge.
                        return SNAP_TO_START;
                    }
                };
                startAuto();
            } else {
                tvNotice.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);

                if (listNotice != null && listNotice.size() == 1) {
                    linear_newtask.setVisibility(View.VISIBLE);
                    tvNotice.setText("" + listNotice.get(0).getNoTitle());
                } else {
                    tvNotice.setText("暂无公告");
                    linear_newtask.setVisibility(View.GONE);
                }
            }

        } else {
            LogUtils.e("StudyFragment", "null");
        }
    }


    //banner图片
    public class BannerViewHolder implements MZViewHolder<GroupBean.ResultBean.BannerUrlBean> {
        /**
         * Holds the image view made in createView so onBind can fill the same view for its page.
         */
        ImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_meizu_banner, null);
            mImageView = (ImageView) view.findViewById(R.id.arc_content);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GroupBean.ResultBean.BannerUrlBean data) {
            Glide.with(context)
                    .load(data.getCbUrl())
                    .into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is checked against the current bannerUrls, because the field
                    // may have been replaced by a newer response since binding. An empty or null
                    // jump URL makes the tap do nothing; otherwise HomePopUpWebActivity receives
                    // it as the URL extra.
                    if (bannerUrls.size() > position) {
                        String cbJumpUrl = bannerUrls.get(position).getCbJumpUrl();
                        if (!TextUtils.isEmpty(cbJumpUrl)) {
                            startActivity(new Intent(getActivity(), HomePopUpWebActivity.class).putExtra("URL", cbJumpUrl));
                        }
                    }

                }
            });
        }

    }

    //新课
    @Override
    public void onNewCourseSuccess(NewCourseBean newCourseBean) {
        // A non-empty result replaces resultBeanList in place and shows the "all" row and its
        // divider; an empty or null result hides them. The skeleton is hidden in every case, so
        // placeholder rows never stay up after a response.
        if (newCourseBean != null) {
            if (newCourseBean.getResult().size() > 0) {
                rlQuanbu.setVisibility(View.VISIBLE);
                viewsLine.setVisibility(View.VISIBLE);
                resultBeanList.clear();
                List<NewCourseBean.ResultBean> result = newCourseBean.getResult();
                resultBeanList.addAll(result);
            } else {
                rlQuanbu.setVisibility(View.GONE);
                viewsLine.setVisibility(View.GONE);
            }
        } else {
            rlQuanbu.setVisibility(View.GONE);
            viewsLine.setVisibility(View.GONE);

        }
        skeletonScreen.hide();
    }


    //排行
    @Override
    public void onRankingSuccess(RankBean rankBean) {
        // Old entries are cleared first. A non-empty list is padded up to three or six entries so
        // the grid's rows are full, and then the grid adapter is rebuilt. Trace: 2 entries add one
        // with rank 2, giving 3; 5 entries add one, giving 6; 7 or more are not padded. An empty
        // list hides the month row without rebuilding the grid.
        guidelistRanking.clear();
        if (rankBean != null) {
            if (rankBean.getResult().getList().size() > 0) {
                rlMonth.setVisibility(View.GONE);
                views.setVisibility(View.GONE);
                guidelistRanking.addAll(rankBean.getResult().getList());
                if (rankBean.getResult().getList().size() <= 3) {
                    for (int i = rankBean.getResult().getList().size(); i < 3; i++) {
                        // Each padding entry takes its index as id and rank, time -1, an empty
                        // head image and the placeholder name.
                        RankBean.ResultBean.ListBean listBean = new RankBean.ResultBean.ListBean();
                        listBean.setmId(i);
                        listBean.setRank(i);
                        listBean.setTime(-1);
                        listBean.setUserHead("");
                        listBean.setUserName("暂无");
                        guidelistRanking.add(listBean);
                    }
                } else if (rankBean.getResult().getList().size() > 3 && rankBean.getResult().getList().size() <= 6) {
                    for (int i = rankBean.getResult().getList().size(); i < 6; i++) {
                        RankBean.ResultBean.ListBean listBean = new RankBean.ResultBean.ListBean();
                        listBean.setmId(i);
                        listBean.setRank(i);
                        listBean.setTime(-1);
                        listBean.setUserHead("");
                        listBean.setUserName("暂无");
                        guidelistRanking.add(listBean);
                    }
                }

                initGridRecyclerView();
            } else {
                rlMonth.setVisibility(View.GONE);
                views.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClassPVSuccess(PVNumBean pvNumBean) {

    }

    @Override
    public void onHomePopUpSuccess(HomePopUpBean homePopUpBean) {
        // A show count is kept per picture URL in the SPUtils map. For a new URL, the server's num
        // minus one is stored and the dialog is shown, unless that gives -1. For a known URL, the
        // stored count minus one is saved and the dialog is shown while it is 0 or more. Trace num
        // "3": stored 2, 1, then 0, each time shown, then -1 stops it, so three showings. num "0"
        // is neither stored nor shown. Integer.parseInt throws NumberFormatException on
        // non-numeric text.
        if (homePopUpBean != null) {
            String url = homePopUpBean.getResult().getPicUrl();
            int num = Integer.parseInt(homePopUpBean.getResult().getNum());
            Map<String, Integer> map = SPUtils.getMap(getContext());
            if (map.containsKey(url)) {
                num = map.get(url) - 1;
                map.put(url, num);
                SPUtils.setMap(getContext(), map);
                if (num >= 0) {
                    // Types "1" and "2" open the same VIpCouponDialog; any other type shows
                    // nothing, though the count has already dropped.
                    if (homePopUpBean.getResult().getType().equals("1")) {
                        new VIpCouponDialog(getContext(), homePopUpBean).show();
                    } else if (homePopUpBean.getResult().getType().equals("2")) {
                        new VIpCouponDialog(getContext(), homePopUpBean).show();
                    }
                }
            } else {
                num--;
                if (num != -1) {
                    map.put(url, num);
                    SPUtils.setMap(getContext(), map);
                    if (homePopUpBean.getResult().getType().equals("1")) {
                        new VIpCouponDialog(getContext(), homePopUpBean).show();
                    } else if (homePopUpBean.getResult().getType().equals("2")) {
                        new VIpCouponDialog(getContext(), homePopUpBean).show();
                    }
                }

            }

        }

    }


    /**
     * Not an override. More than one company sets MainActivity.conumber and the stored flag to
     * true, exactly one sets both to false, and an empty or null result leaves them unchanged.
     */
    public void CpSuccess(AllCompBeantwo.BodyBean bodyBean, boolean istask) {
        if (bodyBean != null) {
            if (bodyBean.getResult().size() > 1) {
                MainActivity.conumber = true;
                sharedPreferences.saveConumber(true);
            } else if (bodyBean.getResult().size() == 1) {

                LogUtils.e("TAG", "bodyBean.getResult().size===1");
                MainActivity.conumber = false;
                sharedPreferences.saveConumber(false);
            }
        }

    }

    @Override
    public void onCpSuccess(AllCompBeantwo.BodyBean bodyBean) {

    }

    @Override
    public void onCpSuccesstwo(AllCompBeantwo.BodyBean bodyBean) {

    }


    @Override
    public void onResume() {
        // Every resume refreshes the profile, the company message, new courses with arguments 1
        // and 5, and ranking with 1 and 6. The 5 matches the skeleton's five rows and the 6
        // matches the padding to six in onRankingSuccess.
        super.onResume();
        getUserMessage();
        mPresenter.getMainMessage("" + MainActivity.memberId, "" + MainActivity.coid);
        mPresenter.getNewCourseList(MainActivity.coid, MainActivity.memberId, 1, 5);
        mPresenter.getSeniority(MainActivity.coid, 1, 6);
        //是否显示指南
        if (sharedPreferences.readIsShow()) {
            rlZhinan.setVisibility(View.GONE);
            views_zhinan.setVisibility(View.GONE);
        } else {
            rlZhinan.setVisibility(View.GONE);
            views_zhinan.setVisibility(View.GONE);
        }
    }

    public void onAllTask(AllTaskBean.BodyBean bodyBean) {

    }


    @Override
    public void onTaskSuccess(AllTaskBean.BodyBean bodyBean) {
    }

    //更新
    @Override
    public void onUpdate(UpdateBean.BodyBean bodyBean) {
        // needUpgrade "0": if the stored description differs from the new one the upgraded flag is
        // reset, and the dialog shows while that flag is false. "1": the dialog always shows. "2":
        // after the same remark check as createClearCatchDialogstudy, the first-launch dialog or
        // popup follows, as in initData. Any other value does nothing, so with isupdata set the
        // popup chain runs only for "2".
        String needUpgrade = bodyBean.getResult().getNeedUpgrade();
        String description = (String) SharedPreferencesUtils.getParam(getContext(), "description", "..");
        if (needUpgrade.equals("0")) {
            bodyBean.getResult().getDescription().toString();
            if (!sharedPreferences.getDescription().equals(bodyBean.getResult().getDescription().toString())) {
                //更新描述不一样时，标记为未升级
                sharedPreferences.saveUpDataversion(false);
            }
            //还没升级过
            if (!sharedPreferences.getisUpDataversion()) {
                UpdateDialog updateDialog = new UpdateDialog(getContext(), bodyBean);
                updateDialog.show();
            }
        } else if (needUpgrade.equals("1")) {
            UpdateDialog updateDialog = new UpdateDialog(getContext(), bodyBean);
            updateDialog.show();

        } else if (needUpgrade.equals("2")) {
            if(!TextUtils.isEmpty(MainActivity.remark)){
                return;
            }
            //是否显示过
            if (!sharedPreferences.getishaveshow()) {
                createClearCatchDialogstudy(getContext());
            } else {
                mPresenter.homePopUp(sharedPreferences.readMemberId());
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state bound to this fragment and stops the ticker's scrolling.
        ImmersionBar.destroy(this);
        if (mRecyclerView != null) {
            mRecyclerView.stop();
        }
    }

    /**
     * Set to true by refreshColor once scrolled past the banner, so onHiddenChanged can reapply
     * the matching status bar style.
     */
    boolean isDark = false;

    //我们希望在MZBanner显示的时候，和NestedScrollView滚动的时候，刷新一下颜色
    public void refreshColor() {
        // Both start white; past the banner endColor stays white and only topColor changes.
        int endColor = Color.parseColor("#ffffff");
        int topColor = Color.parseColor("#ffffff");
        // The blend fraction is height over bannerHeight. Example: bannerHeight 600 and scroll 300
        // give 0.5, so the header is halfway between the banner color and white, and the title is
        // a gray midway between white and black. Dividing both sides by 8 leaves the same
        // fraction. At scroll 0 the header equals currentColor and the title is white.
        if (height < bannerHeight) {
            //如果NestedScrollView的滚动高度小于mMZBannerView高度，自动轮播mMZBannerView
            mMZBannerView.start();
            endColor = (Integer) mArgbEvaluator.evaluate((float) (height / (bannerHeight)), currentColor, Color.parseColor("#ffffff"));
            topColor = (Integer) mArgbEvaluator.evaluate((float) ((height / 8.0) / (bannerHeight / 8.0)), Color.parseColor("#ffffff"), Color.parseColor("#000000"));

            isDark = false;
        } else {
            //如果已经大于mMZBannerView的高度了，设置背景画为白色，并停止自动滚动
            mMZBannerView.pause();
            topColor = Color.parseColor("#000000");
            isDark = true;
        }
        arcTitle.setTextColor(topColor);
        // Light style hides the divider and uses the light news icon; dark style uses a dark font
        // on a white status bar, shows the divider and switches the icon. ImmersionBar is
        // reapplied on every scroll event.
        if (mArcHeaderView != null) {
            mArcHeaderView.setColor(endColor, endColor);
            if (!isDark) {
                //浅色显示
                ImmersionBar.with(this).fitsSystemWindows(true).init();
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
                viewLine.setVisibility(View.GONE);
                iconNews.setImageResource(R.mipmap.a_xiaoxia);
            } else {
                //深色显示
                ImmersionBar.with(this).fitsSystemWindows(true).init();
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
                viewLine.setVisibility(View.VISIBLE);
                iconNews.setImageResource(R.mipmap.s_xiaoxib_b);
            }
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the status bar style is rebuilt from isDark so the
        // window matches this page's scroll state. The guide row is hidden in either case.
        if (!hidden) {
            if (!isDark) {
                ImmersionBar.with(this).fitsSystemWindows(true).init();
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
            } else {
                ImmersionBar.with(this).fitsSystemWindows(true).init();
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();
            }
            if (sharedPreferences.readIsShow()) {
                rlZhinan.setVisibility(View.GONE);
                views_zhinan.setVisibility(View.GONE);
            } else {
                rlZhinan.setVisibility(View.GONE);
                views_zhinan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the timer and the ticker's scroll. Neither onStart nor onResume restarts them; the
        // timer only starts again when onLiveSuccess runs with two or more notices.
        stopAuto();
        if (mRecyclerView != null) {
            mRecyclerView.stop();
        }

    }

    //每3秒把公告列表滚动到下一条
    public void startAuto() {
        // Disposes any live timer first so two timers never drive the same list.
        if (mAutoTask != null && !mAutoTask.isDisposed()) {
            mAutoTask.dispose();
        }

        // The interval waits 3 seconds, then emits 0, 1, 2 and so on every 3 seconds on the main
        // thread. Each tick is used as the target position, so scrolling goes to position 0 after
        // 3 s, position 1 after 6 s, and keeps counting up without resetting.
        mAutoTask = Observable.interval(3, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        // Relies on mScroller and the list's layout manager both being set before
                        // the first tick.
                        mScroller.setTargetPosition(tick.intValue());
                        mRecyclerView.getLayoutManager().startSmoothScroll(mScroller);
                    }
                });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public float getSizeInDp() {
        // Tells AutoSize the design is 375 dp wide; together with isBaseOnWidth returning true,
        // the layout is scaled by screen width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
