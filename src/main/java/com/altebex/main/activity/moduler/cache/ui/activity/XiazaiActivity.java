/*
 * Shows the downloads still in progress for one course, either grouped by section in an expandable
 * list when the IsChapter extra is true, or as a flat list otherwise. initView reads the course
 * id, name, picture and mode from the intent extras, and initDataAfter then fills the visible
 * list, so it depends on those fields already being set. In grouped mode, tasks restored from the
 * OkGo download manager are filtered by the course id held in each task's progress.extra1 and
 * matched to section rows loaded for that course. An edit mode shows a bottom bar for select-all
 * and delete, and after a delete the list is rebuilt with a fresh adapter.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.db.CourseSectionDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseSectionBean;
import com.altebex.main.activity.moduler.cache.ui.adapter.DownLoadCacheIngIngGroupAdapter;
import com.altebex.main.activity.moduler.cache.ui.adapter.DownLoadListCachingAdapter;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.views.MyListView;

import com.lzy.okgo.db.DownloadManager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class XiazaiActivity extends BaseActivity {

    @BindView(R.id.icon_finish)
    ImageView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.te_edit)
    TextView teEdit;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.te_startpause)
    TextView teStartpause;
    @BindView(R.id.icon_cacheing)
    ImageView iconCacheing;
    @BindView(R.id.te_coursename)
    TextView teCoursename;
    @BindView(R.id.te_coursenum)
    public TextView teCoursenum;
    @BindView(R.id.te_state)
    TextView teState;
    @BindView(R.id.relative_cacheing)
    RelativeLayout relativeCacheing;
    @BindView(R.id.huancun_rc)
    MyListView mRecyclerView;
    @BindView(R.id.elv_my_download)
    ExpandableListView mExpListView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.img_xuan)
    ImageView imgXuan;
    @BindView(R.id.te_selectall)
    TextView teSelectall;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.te_delete_ok)
    TextView teDeleteOk;
    @BindView(R.id.line_bottom)
    RelativeLayout lineBottom;
    @BindView(R.id.rl_quesheng)
    public RelativeLayout rlQuesheng;
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;
    private boolean editorStatus = false;
    /**
     * Tracks whether the select-all toggle is on. setBottomShow resets it to false each time edit
     * mode opens or closes, and the relative_layout click flips it through
     * setAllSelectTextViewText.
     */
    private boolean isAllSelect = true;
    private List<CourseDBBean> listInFoBean = new ArrayList<>();
    private DownLoadListCachingAdapter downLoadAdapter;
    private DownLoadCacheIngIngGroupAdapter cacheAdapter;
    /**
     * Child beans of this course's in-progress tasks. getValuesData refills it in the same loop as
     * currentCourseTask, so index i of both lists refers to the same download.
     */
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();
    private com.lzy.okserver.OkDownload okDownload;
    /**
     * Every task restored from the download manager, across all courses. It is reassigned on each
     * rebuild and then filtered down to this course by getValuesData.
     */
    private List<com.lzy.okserver.download.DownloadTask> totalTask = new ArrayList<>();
    private String courseId;
    /**
     * Section groups for this course, rebuilt from the database by getDBGroupListData;
     * getValuesData attaches their children.
     */
    private List<OkCacheCourseSectionBean> downLoadGroupList = new ArrayList<>();
    private List<com.lzy.okserver.download.DownloadTask> currentCourseTask = new ArrayList<>();
    private boolean isSelectAll = false;
    /**
     * Static, so opening another course overwrites these values, and they stay readable without an
     * instance.
     */
    public static String coursename;
    public static String couresPic;
    /**
     * Read from the IsChapter extra; a missing extra gives false, which selects the flat list.
     */
    private boolean isChapter;

    @Override
    public void initView(View rootView) {
        // The loading dialog started here is cleared at the end of initGroupListData, or in the
        // flat branch of initDataAfter.
        showLoading("正在初始化数据中...");
        //沉浸式状态栏
        ImmersionBarUtil.ImmersionBarWHITE(this);
        x.view().inject(this);
        // Must run before the image, title and mode checks below, which use the fields it sets.
        getIntentData();
        GlideDownLoadImage.getInstance().loadImageCourse(mContext, couresPic, iconCacheing);
        teCoursename.setText(coursename);
        // Shows only the list that suits the mode; initDataAfter applies the same choice again
        // before loading data.
        if (isChapter) {  //有章节
            mExpListView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mExpListView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        okDownload = com.lzy.okserver.OkDownload.getInstance();
    }

    /**
     * 获取章节数据
     */
    private void getDBGroupListData() {
        // Clears first so that repeated rebuilds after a delete or refresh do not duplicate
        // sections. Each group gets only its section id, name and course id here; its children are
        // attached later by getValuesData.
        downLoadGroupList.clear();
        List<CourseSectionDBBean> list = CourseSectionDBGreenDaoManager.getInstance(mContext).queryList(courseId);
        for (int i = 0; i < list.size(); i++) {
            CourseSectionDBBean greenSectionBean = list.get(i);

            String msg = "getDBGroupListData: " + list.size();
            OkCacheCourseSectionBean bean = new OkCacheCourseSectionBean();
            bean.setSectionId(greenSectionBean.getSectionId());
            bean.setSectionName(greenSectionBean.getSectionName());
            bean.setCourseId(greenSectionBean.getCourseId());
            downLoadGroupList.add(bean);
        }
    }

    /**
     * 获取分组下的值
     */
    public void getValuesData() {
        // Both lists are cleared and refilled together so that currentCourseTask and downLoadList
        // stay index-aligned.
        currentCourseTask.clear();
        downLoadList.clear();
        //筛选出本课程的task
        for (int i = 0; i < totalTask.size(); i++) {
            // Each restored task's progress.extra1 must be a DownLoadChildBean with a non-null
            // course id; any other value throws here.
            if (((DownLoadChildBean) totalTask.get(i).progress.extra1).getCourseId().equals(courseId)) {
                currentCourseTask.add(totalTask.get(i));
                DownLoadChildBean downLoadChildBean = (DownLoadChildBean) totalTask.get(i).progress.extra1;
                downLoadList.add(downLoadChildBean);
            }
        }
        String msg = downLoadGroupList.size() + "&******************77777" + downLoadList.size();
        // Groups children by section id with a nested scan over groups and downloads. For example,
        // with sections A and B and downloads a1 and a2 both in A, A gets a two-item child list,
        // and B is left without one set.
        for (int j = 0; j < downLoadGroupList.size(); j++) {
            List<OkCacheCourseBean> values = new ArrayList<>();
            for (int k = 0; k < downLoadList.size(); k++) {
                if (downLoadGroupList.get(j).getSectionId().equals(downLoadList.get(k).getSectionId())) {
                    DownLoadChildBean chapterBaseBean = downLoadList.get(k);

                    OkCacheCourseBean valuesBean = new OkCacheCourseBean();
                    valuesBean.setName(chapterBaseBean.getName());
                    valuesBean.setCourseId(chapterBaseBean.getCourseId());
                    // New child entries always start unchecked, so any selection is lost on a
                    // rebuild.
                    valuesBean.setCheck(false);
                    valuesBean.setFolderAddress(chapterBaseBean.getFolderAddress());
                    valuesBean.setSectionId(chapterBaseBean.getSectionId());
                    valuesBean.setStudyTime(chapterBaseBean.getStudyTime());
                    valuesBean.setTotalTime(chapterBaseBean.getTotalTime());
                    valuesBean.setUrl(chapterBaseBean.getUrl());
                    valuesBean.setPlayName(chapterBaseBean.getPlayName());
                    valuesBean.setCourseMemory(chapterBaseBean.getCourseMemory());
                    valuesBean.setSectionName(chapterBaseBean.getSectionName());
                    values.add(valuesBean);
                }
            }
            if (values.size() != 0) {
                downLoadGroupList.get(j).setChildList(values);
            }
        }
    }

    /**
     * 获取章节子Item数据
     */
    private void getGroupData() {
        // Order matters: getValuesData matches downloads against the groups that
        // getDBGroupListData has just rebuilt.
        getDBGroupListData();
        getValuesData();

    }

    /**
     * 初始化章节目录数据
     */
    private void initGroupListData() {
        // Re-reads the download manager's in-progress records and restores them as tasks, so the
        // list reflects their current state.
        totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
        getGroupData();
        if (downLoadList != null && downLoadList != null) {
            // The count is the number of this course's downloads; for example, three matching
            // tasks show "3节".
            teCoursenum.setText(downLoadList.size() + "节");
        }
        // Builds the adapter over this activity's group, child and task lists. The delete and
        // refer paths build a new adapter the same way after rebuilding those lists.
        cacheAdapter = new DownLoadCacheIngIngGroupAdapter(this, downLoadGroupList, downLoadList, currentCourseTask);
        cacheAdapter.setCourseId(courseId);
        mExpListView.setAdapter(cacheAdapter);
        cacheAdapter.updateData(DownLoadCacheIngIngGroupAdapter.TYPE_ING);
        // 设置默认展开
        for (int i = 0; i < downLoadGroupList.size(); i++) {
            mExpListView.expandGroup(i);//设置默认展开
        }
        //隐藏分组指示器
        mExpListView.setGroupIndicator(null);
        clearLoading();

    }

    private void getIntentData() {
        // getExtras returns null when no extras were passed, so whatever starts this screen must
        // supply them; a missing string key leaves its field null.
        Bundle bundle = getIntent().getExtras();
        courseId = bundle.getString("courseId");
        coursename = bundle.getString("name");
        isChapter = bundle.getBoolean("IsChapter");
        couresPic = bundle.getString("couresPic");
    }

    /**
     * The null check lets this be called while the view is not bound, such as after unbind has
     * cleared the field.
     */
    public void CourseNum(int num) {
        if (teCoursenum != null)
            teCoursenum.setText(num + "节");
    }

    @Override
    public void setListener() {
        // All five listeners point to this activity, and widgetClick dispatches on the view id.
        teStartpause.setOnClickListener(this);
        teEdit.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        teDeleteOk.setOnClickListener(this);
        iconFinish.setOnClickListener(this);
    }


    /**
     * Sets each entry of listInFoBean to the current isAllSelect value.
     */
    private void setAllSeleterState() {
        for (int i = 0; i < listInFoBean.size(); i++) {
            if (isAllSelect) {
                listInFoBean.get(i).setIsCheck(true);
            } else {
                listInFoBean.get(i).setIsCheck(false);
            }
        }
    }

    private void setListCheckFalse() {
        for (int i = 0; i < listInFoBean.size(); i++) {
            listInFoBean.get(i).setIsCheck(false);
        }
    }

    /**
     * Always resets both adapters' check flags and isAllSelect before showing or hiding the bar,
     * so entering or leaving edit mode starts with nothing selected.
     */
    private void setBottomShow(boolean isShow) {
        if (downLoadAdapter != null) {
            downLoadAdapter.setIsCheck(false);
        }
        if (cacheAdapter != null) {
            cacheAdapter.setIsCheck(false);
        }
        isAllSelect = false;
        if (isShow) {
            teEdit.setText("取消");
            lineBottom.setVisibility(View.VISIBLE);
            imgXuan.setImageResource(R.mipmap.huancun_kexuan);
            if (downLoadAdapter != null) {
                downLoadAdapter.setBottomIsShow(true);
            }
            if (cacheAdapter != null) {
                cacheAdapter.setShow(true);
            }

            // Adds a 49dp bottom margin to whichever list is visible so the bottom bar does not
            // cover its last rows; for the flat list the margin goes on the enclosing scrollView.
            if (mExpListView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mExpListView.getLayoutParams());
                params.setMargins(0, 0, 0, org.xutils.common.util.DensityUtil.dip2px(49.0F));
                mExpListView.setLayoutParams(params);
            }
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scrollView.getLayoutParams());
                params.setMargins(0, 0, 0, org.xutils.common.util.DensityUtil.dip2px(49.0F));
                scrollView.setLayoutParams(params);
            }
        } else {
            // Leaving edit mode restores a zero bottom margin on the visible list.
            if (mExpListView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mExpListView.getLayoutParams());
                params.setMargins(0, 0, 0, org.xutils.common.util.DensityUtil.dip2px(0.0F));
                mExpListView.setLayoutParams(params);
            }
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scrollView.getLayoutParams());
                params.setMargins(0, 0, 0, org.xutils.common.util.DensityUtil.dip2px(0.0F));
                scrollView.setLayoutParams(params);
            }

            teEdit.setText("编辑");
            lineBottom.setVisibility(View.GONE);
            if (downLoadAdapter != null) {
                downLoadAdapter.setBottomIsShow(false);
            }
            if (cacheAdapter != null) {
                cacheAdapter.setShow(false);
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_xiazai;
    }

    @Override
    public void initDataAfter() {
        //获取目录数据
        if (isChapter) {
            mExpListView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            initGroupListData();
        } else {
            mExpListView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            downLoadAdapter = new DownLoadListCachingAdapter(this);
            downLoadAdapter.setCourseId(courseId);
            mRecyclerView.setAdapter(downLoadAdapter);
            downLoadAdapter.updateData(DownLoadListCachingAdapter.TYPE_ING);
            clearLoading();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen works with the download manager and the adapters directly.
        return null;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.te_startpause:
                // The button label doubles as the pause state. Only the exact labels "全部暂停" and
                // "全部开始" are handled; any other text makes the click do nothing.
                if (teStartpause.getText().equals("全部暂停")) {
                    teStartpause.setText("全部开始");
                    if (isChapter) {
                        // Acts through the adapter that matches the current mode, because only
                        // that adapter is created during initialisation.
                        cacheAdapter.StopSelect();
                    } else {
                        downLoadAdapter.StopSelect();
                    }
                    // Also leaves edit mode, so any selection is cleared.
                    setBottomShow(false);

                } else if (teStartpause.getText().equals("全部开始")) {
                    teStartpause.setText("全部暂停");
                    if (isChapter) {
                        cacheAdapter.StartSelect();
                    } else {
                        downLoadAdapter.StartSelect();
                    }
                    setBottomShow(false);
                }
                break;
            case R.id.te_edit:
                // A visible bar means edit mode is on, so this click leaves it.
                if (lineBottom.getVisibility() == View.VISIBLE) {  //展示
                    setBottomShow(false);

                } else {  //隐藏
                    if (mExpListView != null) {
                        // Expands all groups before entering edit mode so every child row can be
                        // reached.
                        for (int i = 0; i < downLoadGroupList.size(); i++) {
                            mExpListView.expandGroup(i);//设置默认展开
                        }
                    }
                    setBottomShow(true);
                }

                break;
            case R.id.relative_layout:
                // Toggles select-all based on the current isAllSelect flag;
                // setAllSelectTextViewText then stores the new flag and sets the icon to match.
                if (isAllSelect) {
                    if (isChapter) {
                        cacheAdapter.setIsCheck(false);
                    } else {
                        downLoadAdapter.setIsCheck(false);
                    }
                    setAllSelectTextViewText("全选", false);
                    imgXuan.setImageResource(R.mipmap.huancun_kexuan);
                } else {
                    if (isChapter) {
                        cacheAdapter.setIsCheck(true);
                    } else {
                        downLoadAdapter.setIsCheck(true);
                    }

                    setAllSelectTextViewText("全选", true);
                    imgXuan.setImageResource(R.mipmap.huancun_yixuan);
                }
                break;
            case R.id.te_delete_ok:
                if (isChapter) {
                    // deleteCheck runs before the tasks are restored again, so the rebuilt groups
                    // reflect the removal.
                    cacheAdapter.deleteCheck();
                    totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
                    getGroupData();
                    cacheAdapter = new DownLoadCacheIngIngGroupAdapter(this, downLoadGroupList, downLoadList, currentCourseTask);
                    cacheAdapter.setCourseId(courseId);
                    mExpListView.setAdapter(cacheAdapter);
                    cacheAdapter.updateData(DownLoadCacheIngIngGroupAdapter.TYPE_ING);
                    // 设置默认展开
                    for (int i = 0; i < downLoadGroupList.size(); i++) {
                        mExpListView.expandGroup(i);//设置默认展开
                    }

                } else {
                    // The flat list is replaced with a new adapter rather than refreshed in place.
                    downLoadAdapter.deleteCheck();
                    downLoadAdapter = new DownLoadListCachingAdapter(this);
                    downLoadAdapter.setCourseId(courseId);
                    mRecyclerView.setAdapter(downLoadAdapter);
                    downLoadAdapter.updateData(DownLoadListCachingAdapter.TYPE_ING);
                }
                // Leaves edit mode after either delete path.
                setBottomShow(false);
                break;
            case R.id.icon_finish:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //点击返回收起底部的删除栏
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes edit mode, and only a back press with the bar hidden finishes
                // the activity. Returning true consumes the key in both cases.
                if (lineBottom.getVisibility() == View.VISIBLE) {
                    setBottomShow(false);
                    teEdit.setText("编辑");

                } else {
                    finish();
                }
                return true;
        }
        // Other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public void refer() {
        //获取下载中group数据
        if (cacheAdapter != null) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
            getGroupData();
            if (downLoadList != null && teCoursenum != null) {
                teCoursenum.setText(downLoadList.size() + "节");
            }
            cacheAdapter = new DownLoadCacheIngIngGroupAdapter(this, downLoadGroupList, downLoadList, currentCourseTask);
            cacheAdapter.setCourseId(courseId);
            if (cacheAdapter != null && mExpListView != null) {
                mExpListView.setAdapter(cacheAdapter);
                cacheAdapter.updateData(DownLoadCacheIngIngGroupAdapter.TYPE_ING);
                // 设置默认展开
                for (int i = 0; i < downLoadGroupList.size(); i++) {
                    mExpListView.expandGroup(i);//设置默认展开
                }
            }
        }
        //获取下载中child数据
        if (downLoadAdapter == null) {
            downLoadAdapter = new DownLoadListCachingAdapter(this);
            downLoadAdapter.setCourseId(courseId);
            if (mRecyclerView != null) {
                mRecyclerView.setAdapter(downLoadAdapter);
                downLoadAdapter.updateData(DownLoadListCachingAdapter.TYPE_ING);
            }
        }
        // Hides the bottom bar and resets the label directly rather than through setBottomShow, so
        // check flags and list margins are left as they are.
        if (lineBottom != null) {
            lineBottom.setVisibility(View.GONE);
            if (teEdit != null) {
                teEdit.setText("编辑");
            }
        }


    }

    public void ShowQueSheng() {
        // Only makes the layout visible; nothing in this activity hides it again.
        if (rlQuesheng != null) {
            rlQuesheng.setVisibility(View.VISIBLE);
        }

    }

    public void setAllSelectTextViewText(String str, boolean isAllSelect) {
        // Stores the flag that the next relative_layout click reads, and picks the icon for that
        // state.
        this.isAllSelect = isAllSelect;
        teSelectall.setText(str);
        if (!isAllSelect) {
            imgXuan.setImageResource(R.mipmap.huancun_kexuan);
        } else {
            imgXuan.setImageResource(R.mipmap.huancun_yixuan);
        }
    }
}
