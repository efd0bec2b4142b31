/*
 * Shows the lesson directory of the course playing in CoursePlayerActivity, as an expandable
 * chapter list or a flat list depending on the isIschapter flag of the activity's static
 * chapterpartListBeans. Each lesson is flagged as downloaded or downloading by matching its URL
 * against OkDownload's restored finished and in-progress tasks for the current user and course. A
 * tap either plays the lesson through the activity or, while the activity's static bottomIsShow is
 * set, toggles it for download; the selected count is posted as an EventBus type 1
 * MyEvevtbusMessage, which this fragment also receives. Downloads start when getChooseListData and
 * then addDownLoadList run: greenDAO-backed managers record the course and section rows, and one
 * OkDownload task starts per chosen lesson. Selection code branches on the isChapter argument
 * while display branches on isIschapter, so the two must agree.
 */
package com.altebex.main.activity.moduler.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.db.CourseSectionDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;
import com.altebex.main.activity.moduler.cache.ui.callback.LogDownloadListener;
import com.altebex.main.activity.moduler.course.View.MyEvevtbusMessage;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.adapter.CourseList2Adapter1;
import com.altebex.main.activity.moduler.course.adapter.ExpandCourseAdapter1;
import com.altebex.main.activity.moduler.course.lister.ICourseDetails;
import com.altebex.main.activity.moduler.course.m.CourseDetalisBean;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.moduler.course.p.CourseDetailsPresenter;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.pay.PayResultIntBean;
import com.altebex.main.activity.moduler.mine.pay.csPayWXBean;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DirectoryListFragment extends BaseFragment<CourseDetailsPresenter> implements ICourseDetails {

    /**
     * Tapping this text leaves edit mode through onClick.
     */
    @BindView(R.id.te_cachefinsh)
    TextView teCachefinsh;
    /**
     * Cache-state bar, shown by setRelativeVisiter(true) or setIsShowCache(true) and hidden by
     * onClick, setRelativeVisiter(false) or setIsShowCache(false).
     */
    @BindView(R.id.relative_cachestate)
    RelativeLayout relativeCachestate;
    /**
     * Used for courses with chapters. mListView is used otherwise, and each rebuild makes exactly
     * one of the two visible.
     */
    @BindView(R.id.elv_course_directory)
    ExpandableListView mExpandListView;//展开列表
    @BindView(R.id.lv_course_directory)
    ListView mListView;
    /**
     * URL of the lesson currently playing, set by changeTime and by play taps. When it is empty,
     * the adapter setup marks the first lesson as checked instead.
     */
    String url;
    /**
     * Set only when the host context implements the interface and null otherwise.
     * judgeChildAllSelected1 and judgeGroupAllSelected1 call it with no null check.
     */
    private onDataIsAllSelectedListener onAllSelectedListener;
    private boolean bottomIsShow;
    /**
     * Last value passed to setRelativeVisiter.
     */
    private boolean isreshow = false;
    Unbinder unbinder;
    /**
     * Selected-lesson count for the flat list. The tap handler raises or lowers it by one and
     * never takes it below 0, checkListIsHaveIsCheck(true) sets it to the selectable total, and
     * userEventBus overwrites it with every type 1 or type 2 message.
     */
    private int num = 0;

    /**
     * Only takes effect when setOkIsVisible pushes it into the active adapter.
     */
    public boolean isShowSaveCheck;
    /**
     * -1 when the argument is missing. It is compared as a string with each stored download's
     * course id and keys the course and section rows.
     */
    private int courseId;//课程ID，传过来
    private String courseName;//课程名称。
    /**
     * Read from the "ID" argument and appended to courseName to build download folder paths.
     */
    private String addressId;//地址ID
    /**
     * The adapters and lists are static, so they outlive any single fragment instance and are
     * replaced on every rebuild.
     */
    public static ExpandCourseAdapter1 expAdapter1;
    public static CourseList2Adapter1 courseListAdapter1;//单节课程列表
    /**
     * The activity's chapter-part list, reassigned from chapterpartListBeans on each rebuild
     * rather than copied, so flag changes land on the activity's beans.
     */
    public static List<CourseDetalisBean.ResultBean.ChapterpartListBean> listViewList1 = new ArrayList<>(); //单节课程列表
    public static List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList1 = new ArrayList<>();// 章节课程列表
    /**
     * Filled by getChooseListData and consumed by addDownLoadList.
     */
    public List<DownLoadChildBean> listChoose = new ArrayList<>();
    /**
     * Finished downloads of this user and course, loaded by getDBCourseData.
     */
    private List<DownLoadChildBean> dbList = new ArrayList<>();
    /**
     * In-progress downloads of this user and course, loaded by getDBCourseDataING.
     */
    private List<DownLoadChildBean> dbListing = new ArrayList<>();
    private boolean isChapter;
    /**
     * Selected count for the chapter list. Like num, userEventBus overwrites it, and the child tap
     * handler never takes it below 0.
     */
    private int anInt; //选中的课程的数量
    /**
     * Passed through unchanged to both adapters.
     */
    private int renwu;
    private int chlidListSize = 0;
    @Override
    public int bindLayout() {
        return R.layout.fragment_directory;
    }


    @Override
    public void initView(View view) {
        if (getContext() instanceof DirectoryListFragment.onDataIsAllSelectedListener) {
            onAllSelectedListener = (DirectoryListFragment.onDataIsAllSelectedListener) getContext();
        }
        // Default OkDownload folder and a core pool of 3 download threads. addDownLoadList later
        // points the shared folder at each lesson's own path.
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/aduoshazi/");
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        // The guard stops repeated initView calls from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {    //注册EventBus
            EventBus.getDefault().register(this);
        }
        getIntentData();
        // getDBCourseData and getDBCourseDataING only append, so the lists are emptied first.
        dbList.clear();
        dbListing.clear();
        getDBCourseData();
        getDBCourseDataING();
        // With no course data yet, neither list gets an adapter and the directory stays empty.
        if (CoursePlayerActivity.chapterpartListBeans != null && CoursePlayerActivity.chapterpartListBeans.getResult() != null) {
            if (CoursePlayerActivity.chapterpartListBeans.getResult().isIschapter()) {
                mListView.setVisibility(View.GONE);
                mExpandListView.setVisibility(View.VISIBLE);
                groupList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
                judgeDBIsHave();
                setExpandListAdapter1();  //设置章节课程Adapter
            } else {
                mListView.setVisibility(View.VISIBLE);
                mExpandListView.setVisibility(View.GONE);
                listViewList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
                judgeDBIsHaveList();
                setListAdapter1();         //设置单节课程Adapter
            }
        }
    }


    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * 接口传过来的数据
     *
     * @param bean
     */
    @Override
    public void onCourseSuccess(CourseDetalisBean bean) {

    }

    @Override
    public void onError(int code) {

    }

    @Override
    @OnClick(R.id.te_cachefinsh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.te_cachefinsh:
                //退出编辑
                if (((CoursePlayerActivity) getContext()).lineBottom.getVisibility() == View.VISIBLE) {
                    ((CoursePlayerActivity) getContext()).setBottomLineVisorGone(false);
                    ((CoursePlayerActivity) getContext()).tabLayout.setVisibility(View.VISIBLE);
                    relativeCachestate.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds after the base class inflates the layout. The bound views are valid
        // only until onDestroyView releases the unbinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so messages stop only when the fragment itself
        // is destroyed, not when its view is.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 接收EventBus消息，更新选中的数量
     *
     * @param userMessage
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(MyEvevtbusMessage userMessage) {

        // Type 2 clears both counters. Type 1 copies the posted count into both. Because a MAIN
        // subscriber is called directly when the post comes from the main thread, the fragment's
        // own posts after each tap and from setListCheckFalse immediately set num and anInt to the
        // posted value.
        if (userMessage.getType() == 2) {
            anInt = 0;
            num = 0;
            return;
        }
        if (userMessage.getType() == 1) {
            //判断选择的数量
            anInt = userMessage.getNum();
            num = userMessage.getNum();
        }
    }


    /**
     * Compares each child's URL with every finished and every in-progress record, which is lesson
     * count times record count comparisons. Flags are only ever set to true, never cleared.
     * Children lists and child URLs must be non-null because equals is called on them.
     */
    private void judgeDBIsHave() {
        for (int i = 0; i < groupList1.size(); i++) {
            List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childrenBeanList = groupList1.get(i).getChildren();
            for (int j = 0; j < childrenBeanList.size(); j++) {
                CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean childrenBean = childrenBeanList.get(j);
                for (int k = 0; k < dbList.size(); k++) {
                    DownLoadChildBean downLoadChildBean = dbList.get(k);
                    if (childrenBean.getUrl().equals(downLoadChildBean.getUrl())) {
                        childrenBean.setGroupDBHave(true);
                    }
                }
                for (int k = 0; k < dbListing.size(); k++) {
                    DownLoadChildBean downLoadChildBean = dbListing.get(k);
                    if (childrenBean.getUrl().equals(downLoadChildBean.getUrl())) {
                        childrenBean.setGroupDBHaveIng(true);
                    }
                }
            }
        }
    }

    /**
     * Same matching as judgeDBIsHave, but it flags the flat-list beans with setDBHave and
     * setDBHaveing.
     */
    private void judgeDBIsHaveList() {
        for (int i = 0; i < listViewList1.size(); i++) {
            CourseDetalisBean.ResultBean.ChapterpartListBean chapterpartListBean = listViewList1.get(i);
            for (int j = 0; j < dbList.size(); j++) {
                DownLoadChildBean downLoadChildBean = dbList.get(j);
                if (chapterpartListBean.getUrl().equals(downLoadChildBean.getUrl())) {
                    chapterpartListBean.setDBHave(true);
                }
            }
            for (int j = 0; j < dbListing.size(); j++) {
                DownLoadChildBean downLoadChildBean = dbListing.get(j);
                if (chapterpartListBean.getUrl().equals(downLoadChildBean.getUrl())) {
                    chapterpartListBean.setDBHaveing(true);
                }
            }
        }
    }


    /**
     * 获取本地数据库已经存在的课程
     */
    private void getDBCourseData() {
        // restore rebuilds tasks from OkDownload's finished records. extra1 carries the
        // DownLoadChildBean that addDownLoadList attached, so the cast requires every stored task
        // to carry one.
        List<com.lzy.okserver.download.DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getFinished());

        for (int i = 0; i < list.size(); i++) {
            DownLoadChildBean childBean = (DownLoadChildBean) list.get(i).progress.extra1;
            // A record is kept only if its user id and course id match as strings. For example,
            // user 42 and course 7 keep records with "42" and "7".
            if (childBean.getUserId().equals(ExamAdminApplication.sharedPreferences.readUserId() + "")) {
                if (childBean.getCourseId().equals(courseId + "")) {
                    dbList.add(childBean);
                }
            }
        }
    }

    private void getDBCourseDataING() {
        // Same filter as getDBCourseData, applied to downloads still in progress. It appends
        // without clearing, like the finished list.
        List<com.lzy.okserver.download.DownloadTask> list = OkDownload.restore(DownloadManager.getInstance().getDownloading());

        for (int i = 0; i < list.size(); i++) {
            DownLoadChildBean childBean = (DownLoadChildBean) list.get(i).progress.extra1;
            if (childBean.getUserId().equals(ExamAdminApplication.sharedPreferences.readUserId() + "")) {
                if (childBean.getCourseId().equals(courseId + "")) {
                    dbListing.add(childBean);
                }
            }
        }
    }

    /**
     * 获取传过来的数据。
     */
    private void getIntentData() {
        // Arguments must be present, since the bundle is used without a null check. isChapter
        // defaults to false and renwu defaults to 0.
        Bundle bundle = getArguments();
        courseId = bundle.getInt("courseId", -1);
        isChapter = bundle.getBoolean("isChapter");
        courseName = bundle.getString("courseName");
        addressId = bundle.getString("ID");
        renwu = bundle.getInt("renwu");
    }


    /**
     * 单节课点击设置相应的Adapter
     */
    private void setListAdapter1() {

        // The adapter is only created for a non-empty list, which also makes listViewList1.get(0)
        // below safe. The click listener is still set on an empty list.
        if (listViewList1 != null && listViewList1.size() > 0) {
            courseListAdapter1 = new CourseList2Adapter1(getContext(), listViewList1,renwu);
            mListView.setAdapter(courseListAdapter1);
            // With a current URL, only the lesson matching it stays checked and all others are
            // cleared. Without one, the first lesson is checked.
            if (!TextUtils.isEmpty(url)) {
                for (int j = 0; j < listViewList1.size(); j++) {
                    if (url.equals(listViewList1.get(j).getUrl())) {
                        listViewList1.get(j).setCheck(true);
                    } else {
                        listViewList1.get(j).setCheck(false);
                    }
                }
            } else {
                listViewList1.get(0).setCheck(true);
            }
            courseListAdapter1.notifyDataSetChanged();
        }
        // A new listener replaces the old one on each rebuild, so it always reads the current
        // static list and adapter.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps are ignored while the activity's isBuyShow is set.
                if (!((CoursePlayerActivity)getContext()).isBuyShow) {
                    boolean bottomIsShow = false;
                    if (getContext() instanceof CoursePlayerActivity) {
                        // The activity's static flag decides between edit mode and play mode. This
                        // local hides the field of the same name.
                        bottomIsShow = CoursePlayerActivity.bottomIsShow;
                    }
                    CourseDetalisBean.ResultBean.ChapterpartListBean bean = courseListAdapter1.getItem(i);
                    if (bottomIsShow) {
                        //编辑状态，选中
                        if (bean.isCheckSave()) {
                            // Downloaded or downloading lessons cannot be toggled in either
                            // direction.
                            if (!bean.isDBHave() && !bean.isDBHaveing()) {
                                bean.setCheckSave(false);
                                if (num != 0) {
                                    num--;
                                }
                                // With isAdd false, checkListIsHaveIsCheck returns true whenever
                                // at least one lesson is selectable, so the label switches to its
                                // not-all-selected text after any deselect.
                                if (checkListIsHaveIsCheck(false)) {
                                    if (getContext() instanceof CoursePlayerActivity) {
                                        ((CoursePlayerActivity) getContext()).setNoAllSelectTextViewText();
                                    }
                                }
                            }
                        } else {
                            if (!bean.isDBHave() && !bean.isDBHaveing()) {
                                bean.setCheckSave(true);
                                num++;
                                // Returns true only when every selectable lesson is now checked,
                                // and then also sets num to that total.
                                if (checkListIsHaveIsCheck(true)) {
                                    if (getContext() instanceof CoursePlayerActivity) {
                                        ((CoursePlayerActivity) getContext()).setAllSelectTextViewText();
                                    }
                                }

                            }
                        }
                    } else {
                        ((CoursePlayerActivity) getContext()).rlBackupplay.setVisibility(View.GONE);
                        ((CoursePlayerActivity) getContext()).imgCenterPlay.setVisibility(View.GONE);
                        // Clears every check so only the tapped lesson shows as playing. The group
                        // position passed to setPlayCourse is always 0 for the flat list.
                        resetChildList1(listViewList1);
                        url = bean.getUrl();
                        bean.setCheck(true);
                        bean.getIsfree();
                        ((CoursePlayerActivity) getContext()).setPlayCourse(bean.getUrl(), 0, i, bean.getId(), bean.getName(), bean.getPartFormat(), bean.getWatchTime());
                    }
                    courseListAdapter1.notifyDataSetChanged();
                    // Posted in both modes. In play mode num is unchanged, so the count stays as
                    // it was.
                    EventBus.getDefault().post(new MyEvevtbusMessage(num, 1));
                }
            }
        });
    }

    /**
     * 章节课程点击设置相应的Adapter
     */
    public void setExpandListAdapter1() {
        // Builds the chapter adapter, expands every group and marks the playing child, mirroring
        // setListAdapter1.
        if (groupList1.size() > 0) {

            expAdapter1 = new ExpandCourseAdapter1(getContext(), groupList1, false,renwu);
            mExpandListView.setAdapter(expAdapter1);
            mExpandListView.setGroupIndicator(null);    //去掉Group前面的图标
            expListExpand();
            // Only children matching the URL are set here. Other children keep whatever groupCheck
            // they had. Without a URL, the first child of the first group is checked if it exists.
            if (!TextUtils.isEmpty(url)) {
                for (int k = 0; k < groupList1.size(); k++) {
                    if (groupList1.get(k).getChildren().size() > 0) {
                        for (int j = 0; j < groupList1.get(k).getChildren().size(); j++) {
                            if (url.equals(groupList1.get(k).getChildren().get(j).getUrl())) {
                                groupList1.get(k).getChildren().get(j).setGroupCheck(true);
                            }
                        }
                    }
                }
            } else {
                if (groupList1.get(0).getChildren().size() > 0) {
                    groupList1.get(0).getChildren().get(0).setGroupCheck(true);
                }
            }
            expAdapter1.notifyDataSetChanged();
        }
        // Replaces any earlier child listener, as in setListAdapter1.
        mExpandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (!((CoursePlayerActivity)getContext()).isBuyShow) {
                    boolean bottomIsShow = false;
                    if (getContext() instanceof CoursePlayerActivity) {
                        bottomIsShow = CoursePlayerActivity.bottomIsShow;
                    }
                    CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean bean = (CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean) expAdapter1.getChild(groupPosition, childPosition);
                    if (bottomIsShow) {
                        //编辑状态，选中
                        if (bean.isGroupCheckSave()) {
                            // Downloaded or downloading children cannot be toggled.
                            if (!bean.isGroupDBHave() && !bean.isGroupDBHaveIng()) {
                                bean.setGroupCheckSave(false);
                                if (anInt != 0) {
                                    anInt--;
                                }
                                if (checkListIsHaveIsCheck(false)) {
                                    if (getContext() instanceof CoursePlayerActivity) {
                                        ((CoursePlayerActivity) getContext()).setNoAllSelectTextViewText();
                                    }
                                }
                            }
                        } else {
                            // Here the all-selected check runs before anInt is raised. When it
                            // returns true it sets num, not anInt, to the selectable total.
                            if (!bean.isGroupDBHave() && !bean.isGroupDBHaveIng()) {
                                bean.setGroupCheckSave(true);
                                if (checkListIsHaveIsCheck(true)) {
                                    if (getContext() instanceof CoursePlayerActivity) {
                                        ((CoursePlayerActivity) getContext()).setAllSelectTextViewText();
                                    }
                                }
                                anInt++;
                            }
                        }
                    } else {
                        ((CoursePlayerActivity) getContext()).rlBackupplay.setVisibility(View.GONE);
                        ((CoursePlayerActivity) getContext()).imgCenterPlay.setVisibility(View.GONE);
                        // Clears groupCheck across all groups so the tapped child is the only one
                        // marked as playing.
                        resetList1(groupList1);
                        url = bean.getUrl();
                        bean.setGroupCheck(true);
                        bean.getIsfree();

                        ((CoursePlayerActivity) getContext()).setPlayCourse(bean.getUrl(), groupPosition, childPosition, bean.getId(), bean.getName(), bean.getPartFormat(), bean.getWatchTime());

                    }
                    expAdapter1.notifyDataSetChanged();
                    // Posts the chapter count, which userEventBus then copies into num as well.
                    EventBus.getDefault().post(new MyEvevtbusMessage(anInt, 1));
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    /**
     * 展开群组
     */
    public void expListExpand() {
        // Expands any group that is not already expanded.
        if (groupList1.size() > 0) {
            if (groupList1 != null) {
                int groupCount = groupList1.size();
                if (groupCount > 0 && mExpandListView != null) {
                    for (int i = 0; i < groupCount; i++) {
                        if (!mExpandListView.isGroupExpanded(i)) {
                            mExpandListView.expandGroup(i);
                        }
                    }
                }
                //取消掉点击事件
                mExpandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        v.setClickable(true);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 重置列表点击  Child  单节点击
     *
     * @param childrenList
     */
    private void resetChildList1(List<CourseDetalisBean.ResultBean.ChapterpartListBean> childrenList) {
        // Clears the playing mark on every flat-list lesson.
        for (int row = 0; row < childrenList.size(); row++) {
            CourseDetalisBean.ResultBean.ChapterpartListBean chapterpartListBean = childrenList.get(row);
            if (chapterpartListBean.isCheck()) {
                chapterpartListBean.setCheck(false);
            }
        }
    }

    /**
     * 重置列表点击
     */
    private void resetList1(List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList) {
        // Clears the playing mark on every child of every group.
        for (int father = 0; father < groupList.size(); father++) {
            List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childList = groupList.get(father).getChildren();
            for (int son = 0; son < childList.size(); son++) {
                if (childList.get(son).isGroupCheck()) {
                    childList.get(son).setGroupCheck(false);
                }
            }
        }
    }


    /**
     * 全选或全不选
     */
    public void setListCheckFalse(boolean isAllchoose) {
        // Sets checkSave on every lesson, including downloaded ones, but counts only selectable
        // ones. For example, 6 lessons with 2 downloaded post 4 when selecting all, and
        // deselecting posts 0. The posted value reaches num and anInt through userEventBus.
        int intCalculation = 0;
        int intList = 0;

        // The chapter branch needs isChapter and a non-empty groupList1. Otherwise the flat list
        // is used.
        if (isChapter && groupList1 != null && groupList1.size() > 0) {
            for (int i = 0; i < groupList1.size(); i++) {
                List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childrenBeanList = groupList1.get(i).getChildren();
                for (int j = 0; j < childrenBeanList.size(); j++) {
                    childrenBeanList.get(j).setGroupCheckSave(isAllchoose);
                    if (!childrenBeanList.get(j).isGroupDBHave() && !childrenBeanList.get(j).isGroupDBHaveIng()) {
                        intCalculation++;
                    }
                }
            }
            if (expAdapter1 != null) {
                expAdapter1.notifyDataSetChanged();
            }
        } else {
            if (listViewList1 != null && listViewList1.size() > 0) {
                for (int i = 0; i < listViewList1.size(); i++) {
                    listViewList1.get(i).setCheckSave(isAllchoose);
                    if (!listViewList1.get(i).isDBHave() && !listViewList1.get(i).isDBHaveing()) {
                        intList++;
                    }
                }
                if (courseListAdapter1 != null) {
                    courseListAdapter1.notifyDataSetChanged();
                }

            }
        }
        if (isAllchoose) {
            if (isChapter) {
                EventBus.getDefault().post(new MyEvevtbusMessage(intCalculation, 1));
            } else {
                EventBus.getDefault().post(new MyEvevtbusMessage(intList, 1));
            }
        } else {
            EventBus.getDefault().post(new MyEvevtbusMessage(0, 1));
        }

    }


    /**
     * Records the playing URL and rebuilds the visible list so that lesson is marked. The download
     * lists are cleared but not reloaded, so the judge step matches nothing. Flags already set on
     * these beans stay, since the judge methods only set them. chapterpartListBeans and its result
     * must be non-null here, with no guard as in initView.
     */
    public void changeTime(String url) {
        this.url = url;
        dbList.clear();
        dbListing.clear();
        groupList1 = new ArrayList<>();
        if (CoursePlayerActivity.chapterpartListBeans.getResult().isIschapter()) {
            mListView.setVisibility(View.GONE);
            mExpandListView.setVisibility(View.VISIBLE);
            groupList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
            judgeDBIsHave();
            setExpandListAdapter1();  //设置章节课程Adapter
        } else {
            mListView.setVisibility(View.VISIBLE);
            mExpandListView.setVisibility(View.GONE);
            listViewList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
            judgeDBIsHaveList();
            setListAdapter1();         //设置单节课程Adapter
        }

    }

    /**
     * Pushes isShowSaveCheck into the adapter that matches isChapter. It does nothing if that
     * adapter has not been built.
     */
    public void setOkIsVisible() {

        if (isChapter) {
            if (expAdapter1 != null) {
                expAdapter1.setShow(isShowSaveCheck);
                expAdapter1.notifyDataSetChanged();
            }
        } else {
            if (courseListAdapter1 != null) {
                courseListAdapter1.setShow(isShowSaveCheck);
                courseListAdapter1.notifyDataSetChanged();
            }
        }
    }


    /**
     * Selectable means neither downloaded nor downloading. With isAdd true, it returns true when
     * every selectable lesson is checked and then sets num to that total; with 0 selectable
     * lessons both counts are 0 and it returns true. With isAdd false, total counts selectable
     * lessons and Cancellation only goes down from 0, so the result is true exactly when at least
     * one selectable lesson exists. For example, 3 selectable lessons give total 3 and a negative
     * Cancellation, which returns true.
     */
    private boolean checkListIsHaveIsCheck(boolean isAdd) {
        int total = 0;
        int Cancellation = 0;
        if (isAdd) {
            // For a course without chapters, the flat listViewList1 is counted instead of the
            // chapters.
            if (isChapter) {
                for (int i = 0; i < groupList1.size(); i++) {
                    List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childrenBeanList = groupList1.get(i).getChildren();
                    for (int j = 0; j < childrenBeanList.size(); j++) {
                        if (childrenBeanList.get(j).isGroupCheckSave() && !childrenBeanList.get(j).isGroupDBHave() && !childrenBeanList.get(j).isGroupDBHaveIng()) {
                            total++;
                        }
                        if (!childrenBeanList.get(j).isGroupDBHave() && !childrenBeanList.get(j).isGroupDBHaveIng()) {
                            Cancellation++;
                        }
                    }
                }
            } else {
                for (int i = 0; i < listViewList1.size(); i++) {
                    if (listViewList1.get(i).isCheckSave() && !listViewList1.get(i).isDBHave() && !listViewList1.get(i).isDBHaveing()) {
                        total++;
                    }
                    if (!listViewList1.get(i).isDBHave() && !listViewList1.get(i).isDBHaveing()) {
                        Cancellation++;
                    }
                }
            }
            // Example: 4 selectable lessons, all checked, give total 4 and Cancellation 4, so num
            // becomes 4 and the result is true.
            if (total == Cancellation) {
                num = Cancellation;
                return true;
            } else {
                return false;
            }

        } else {
            if (isChapter) {
                for (int i = 0; i < groupList1.size(); i++) {
                    List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childrenBeanList = groupList1.get(i).getChildren();
                    for (int j = 0; j < childrenBeanList.size(); j++) {
                        if (!childrenBeanList.get(j).isGroupCheckSave() && !childrenBeanList.get(j).isGroupDBHave() && !childrenBeanList.get(j).isGroupDBHaveIng()) {
                            Cancellation--;
                        }
                        if (!childrenBeanList.get(j).isGroupDBHave() && !childrenBeanList.get(j).isGroupDBHaveIng()) {
                            total++;
                        }
                    }
                }
            } else {
                for (int i = 0; i < listViewList1.size(); i++) {
                    if (listViewList1.get(i).isCheckSave() && !listViewList1.get(i).isDBHave() && !listViewList1.get(i).isDBHaveing()) {
                        Cancellation--;
                    }
                    if (!listViewList1.get(i).isDBHave() && !listViewList1.get(i).isDBHaveing()) {
                        total++;
                    }
                }
            }
            // The counts are equal only when both are 0, that is, when no lesson is selectable.
            if (total != Cancellation) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Calls the listener once per group with the inverse of the group's checkSave, so only the
     * last group's value counts in the end.
     */
    private void judgeChildAllSelected1(List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList) {
        for (int father = 0; father < groupList.size(); father++) {
            if (!groupList.get(father).isCheckSave()) {
                onAllSelectedListener.onDataSelected(true);
            } else {
                onAllSelectedListener.onDataSelected(false);
            }

        }
    }

    /**
     * Reports the inverse of the first child's groupCheckSave from the first group that has
     * children, then stops. If no group has children, the listener is never called.
     */
    private void judgeGroupAllSelected1(List<CourseDetalisBean.ResultBean.ChapterpartListBean> groupList) {
        for (int father = 0; father < groupList.size(); father++) {
            List<CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean> childrenBeanList = groupList.get(father).getChildren();
            if (childrenBeanList.size() > 0) {
                if (!childrenBeanList.get(0).isGroupCheckSave()) {
                    onAllSelectedListener.onDataSelected(true);
                } else {
                    onAllSelectedListener.onDataSelected(false);
                }
                return;
            }

        }
    }

    /**
     * The course row is written with download state 2, keyed by courseId. An existing row keeps
     * its ID, so the update replaces it rather than adding a duplicate. It then starts one
     * download per entry in listChoose, so getChooseListData must run first.
     */
    public void addDownLoadList() {


        CourseDBBean courseDBBean = new CourseDBBean();
        CourseDetalisBean.ResultBean dataBean = CoursePlayerActivity.chapterpartListBeans.getResult();
        courseDBBean.setCourseDownState(2);
        courseDBBean.setCourseIntroduce(dataBean.getClassrecommend());
        courseDBBean.setCourseName(dataBean.getClassname());
        courseDBBean.setCourseId("" + courseId);
        courseDBBean.setCUID("" + MainActivity.coid);
        courseDBBean.setCoursePic(dataBean.getClasscoverpic());
        courseDBBean.setCourseType(dataBean.getClassformat());
        courseDBBean.setIsChapter(isChapter);
        courseDBBean.setUserId(ExamAdminApplication.sharedPreferences.readUserId());
        CourseDBBean data = CourseDBGreenDaoManager.getInstance(getContext()).queryListBeanInstent("" + courseId);
        if (data == null) {
            LogUtils.i("addDownLoadList", "addDownLoadList: 直接加入了数据库");
            CourseDBGreenDaoManager.getInstance(getContext()).insertUser(courseDBBean);
        } else {
            LogUtils.i("addDownLoadList", "addDownLoadList: 更新了数据库");

            courseDBBean.setID(data.getID());
            CourseDBGreenDaoManager.getInstance(getContext()).updateUser(courseDBBean);
        }


        for (int j = 0; j < listChoose.size(); j++) {
            // OkDownload's folder is a single shared setting, so it is set to this lesson's folder
            // just before its request is built.
            OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + listChoose.get(j).getFolderAddress());
            com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(listChoose.get(j).getUrl()).headers("aaa", "111")).params("bbb", "222", new boolean[0]);
            // The tag joins URL, file name and list index. For example, "v/a.mp4", "a.mp4" and
            // index 0 give "v/a.mp4a.mp40". The bean stored in extra1 is what getDBCourseData and
            // getDBCourseDataING read back.
            OkDownload.request(listChoose.get(j).getUrl() + listChoose.get(j).getPlayName() + j, request).priority(listChoose.get(j).priority).extra1(listChoose.get(j)).save().register(new LogDownloadListener(getContext())).start();
            CourseSectionDBBean sectionDBBean = new CourseSectionDBBean();

            sectionDBBean.setSectionName(listChoose.get(j).getSectionName());
            sectionDBBean.setCourseId(listChoose.get(j).getCourseId());
            sectionDBBean.setSectionId(listChoose.get(j).getSectionId());
            sectionDBBean.setCUID(listChoose.get(j).getCuid());
            // Section rows are keyed by course and section id. Flat-list lessons all use "false"
            // as their section id, so they share one row per course.
            CourseSectionDBBean dataList = CourseSectionDBGreenDaoManager.getInstance(getContext()).queryListBeanInstent("" + courseId, listChoose.get(j).getSectionId());
            if (dataList == null) {

                CourseSectionDBGreenDaoManager.getInstance(getContext()).insertUser(sectionDBBean);
            } else {

                sectionDBBean.setID(dataList.getID());
                CourseSectionDBGreenDaoManager.getInstance(getContext()).updateUser(sectionDBBean);
            }

        }
    }

    /**
     * Rebuilds listChoose from the marked items and must run before addDownLoadList, which reads
     * it. Marked items that are already downloaded or downloading are skipped.
     */
    public void getChooseListData() {
        // Emptied so each call reflects only the current selection.
        listChoose.clear();
        if (isChapter) {
            for (int i = 0; i < groupList1.size(); i++) {
                for (int j = 0; j < groupList1.get(i).getChildren().size(); j++) {
                    CourseDetalisBean.ResultBean.ChapterpartListBean.ChildrenBean bean = groupList1.get(i).getChildren().get(j);
                    if (bean.isGroupCheckSave() && !bean.isGroupDBHave() && !bean.isGroupDBHaveIng()) {
                        if (!bean.isGroupDBHave()) {
                            // Marks the child as downloading so it can no longer be toggled and
                            // drops out of selectable counts.
                            bean.setGroupDBHaveIng(true);
                        }
                        DownLoadChildBean cbean = new DownLoadChildBean();
                        cbean.setChapter(true);
                        cbean.setCuid("" + MainActivity.coid);
                        cbean.setSectionId("" + groupList1.get(i).getId());
                        cbean.setSectionName(groupList1.get(i).getName());
                        cbean.setName(bean.getName());
                        cbean.setUrl(bean.getUrl());
                        // The file name is the text after the last slash. For example, "v/a.mp4"
                        // gives "a.mp4".
                        cbean.setPlayName(bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1, bean.getUrl().length()));
                        cbean.setCheck(false);
                        // Chapter items go under a per-user folder. For user 42, course "Java", ID
                        // "7" and section "Ch1" this gives "/altebex/download/42/Java7/Ch1/".
                        cbean.setFolderAddress("/altebex/download/" + ExamAdminApplication.sharedPreferences.readUserId() + "/" + courseName + addressId + "/" + cbean.getSectionName() + "/");
                        cbean.setTotalTime(Utilsize.timeMinuteOrHour(bean.getPartduration()));
                        cbean.setCourseMemory(Utilsize.unitConversion(bean.getPartsize()));
                        cbean.setUserId(ExamAdminApplication.sharedPreferences.readUserId());
                        cbean.setStudyTime("0分钟");
                        cbean.setCourseId(courseId + "");
                        listChoose.add(cbean);
                    }

                }
            }
        } else {
            for (int i = 0; i < listViewList1.size(); i++) {
                CourseDetalisBean.ResultBean.ChapterpartListBean bean = listViewList1.get(i);
                if (bean.isCheckSave() && !bean.isDBHave() && !bean.isDBHaveing()) {
                    if (!bean.isDBHave()) {
                        bean.setDBHaveing(true);
                    }
                    DownLoadChildBean cbean = new DownLoadChildBean();
                    cbean.setChapter(false);
                    cbean.setCuid("" + MainActivity.coid);
                    // Flat lessons have no chapter, so "false" fills both section fields.
                    cbean.setSectionId("false");
                    cbean.setSectionName("false");
                    cbean.setName(bean.getName());
                    cbean.setUrl(bean.getUrl());
                    cbean.setPlayName(bean.getUrl().substring(bean.getUrl().lastIndexOf("/") + 1, bean.getUrl().length()));
                    cbean.setCheck(false);
                    // Single-section items have no user or section segment, so this gives
                    // "/altebex/download/Java7/".
                    cbean.setFolderAddress("/altebex/download/" + courseName + addressId + "/");
                    cbean.setTotalTime(Utilsize.timeMinuteOrHour(bean.getPartduration()));
                    cbean.setCourseMemory(Utilsize.unitConversion(bean.getPartsize()));
                    cbean.setStudyTime("0分钟");
                    cbean.setCourseId(courseId + "");
                    cbean.setUserId(ExamAdminApplication.sharedPreferences.readUserId());
                    listChoose.add(cbean);
                }
            }
        }
    }

    public void setRelativeVisiter(boolean show) {
        isreshow = show;
        // Showing the bar also reloads download records and rebuilds the list. The lists are not
        // cleared first, so records can repeat, and duplicates only set the same flags again.
        // Hiding it only changes visibility.
        if (isreshow) {
            relativeCachestate.setVisibility(View.VISIBLE);
            getDBCourseData();
            getDBCourseDataING();
            if (CoursePlayerActivity.chapterpartListBeans.getResult().isIschapter()) {
                mListView.setVisibility(View.GONE);
                mExpandListView.setVisibility(View.VISIBLE);
                groupList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
                judgeDBIsHave();
                setExpandListAdapter1();  //设置章节课程Adapter
            } else {
                mListView.setVisibility(View.VISIBLE);
                mExpandListView.setVisibility(View.GONE);
                listViewList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
                judgeDBIsHaveList();
                setListAdapter1();         //设置单节课程Adapter
            }

        } else {
            relativeCachestate.setVisibility(View.GONE);
        }
    }

    /**
     * Only changes the bar's visibility, with no reload.
     */
    public void setIsShowCache(boolean show) {
        if (show) {
            relativeCachestate.setVisibility(View.VISIBLE);
        } else {

            relativeCachestate.setVisibility(View.GONE);
        }
    }

    public void setShowSaveCheck(boolean isShowSaveCheck) {
        // Only stored. setOkIsVisible applies it.
        this.isShowSaveCheck = isShowSaveCheck;
    }

    /**
     * Implemented by the host context, as checked in initView. The judge methods pass true when
     * the first relevant item is not marked.
     */
    public interface onDataIsAllSelectedListener {
        public abstract void onDataSelected(boolean isSelected);
    }

    /**
     * Does the same reload and rebuild as setRelativeVisiter(true), but leaves the cache bar and
     * isreshow unchanged.
     */
    public void setReflat() {
        getDBCourseData();
        getDBCourseDataING();
        if (CoursePlayerActivity.chapterpartListBeans.getResult().isIschapter()) {
            mListView.setVisibility(View.GONE);
            mExpandListView.setVisibility(View.VISIBLE);
            groupList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
            judgeDBIsHave();
            setExpandListAdapter1();  //设置章节课程Adapter
        } else {
            mListView.setVisibility(View.VISIBLE);
            mExpandListView.setVisibility(View.GONE);
            listViewList1 = CoursePlayerActivity.chapterpartListBeans.getResult().getChapterpartList();
            judgeDBIsHaveList();
            setListAdapter1();         //设置单节课程Adapter
        }
    }

    /**
     * Like onCourseSuccess and onError, these presenter callbacks have empty bodies, so whatever
     * they receive is dropped.
     */
    @Override
    public void onrechargeOrderSuccess(csPayWXBean bean) {

    }

    @Override
    public void onrechargeOrdeError(int code) {
    }

    @Override
    public void onCheckOrderSuccess(PayResultIntBean bean) {

    }

    @Override
    public void onCheckOrderOrdeError(int code) {
    }

    @Override
    public void onaddSuccess(PVNumBean bean) {
    }


}
