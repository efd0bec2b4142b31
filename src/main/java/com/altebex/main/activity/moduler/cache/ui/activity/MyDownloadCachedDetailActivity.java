/*
 * Shows the finished downloads of one course and lets the user play or delete them. Intent extras
 * pick the course and a mode: with isChapter set, videos are grouped under sections read from the
 * local section database in an ExpandableListView; otherwise they sit in a flat ListView. Both
 * modes start from the download library's finished tasks, keep those whose DownLoadChildBean in
 * progress.extra1 matches courseId, and copy them into checkable OkCacheCourseBean rows. The
 * visibility of the bottom delete bar serves as the edit-mode flag: while it shows, taps toggle
 * checks; otherwise they open CoursePlayerActivity. Deleting removes the matching tasks and files,
 * reloads the rows and broadcasts ACTION_DELETE, and an ACTION_DELETE_SECTION broadcast rebuilds
 * the grouped list.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.db.CourseSectionDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseSectionBean;
import com.altebex.main.activity.moduler.cache.ui.adapter.DowmLoadCacheListAdapter;
import com.altebex.main.activity.moduler.cache.ui.adapter.DownLoadCacheAdapter;
import com.altebex.main.activity.moduler.cache.ui.dialog.DownLoadDialog;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class MyDownloadCachedDetailActivity extends BaseActivity {

    /**
     * Title bar text; initView replaces the layout's text with a fixed caption.
     */
    @ViewInject(R.id.te_title)
    private TextView mTextViewClassName;

    @ViewInject(R.id.elv_my_download)
    private ExpandableListView mExpListView;

    /**
     * Flat list used when isChapter is false; its bottom margin is changed on entering and leaving
     * edit mode.
     */
    @ViewInject(R.id.lv_download)
    private ListView mListViewDownLoad;

    /**
     * The 全选 control; both select-all helpers give it the same label, so only the img_quanxuan
     * icon shows which state it is in.
     */
    @ViewInject(R.id.te_selectall)
    private TextView mTextViewAllSelect;

    /**
     * Confirm-delete control; a tap opens a confirmation dialog instead of deleting at once.
     */
    @ViewInject(R.id.te_delete_ok)
    private TextView mTextViewOkDelete;

    //底部删除
    @ViewInject(R.id.line_bottom)
    private RelativeLayout mLineBottomDelete;

    private String TAG = "MyDownloadCached";


    /**
     * Adapter for the grouped view, null until initGroupListData runs, which is why widgetClick
     * null-checks it.
     */
    private DownLoadCacheAdapter cacheAdapter;

    private int childListSize = 0;

    /**
     * Course key from the intent; every task filter and section query uses it.
     */
    private String courseId;

    /**
     * Chooses grouped or flat mode for the whole life of the screen; set once in getIntentData.
     */
    private boolean isChapter;

    /**
     * Passed unchanged to the player by both click handlers.
     */
    private int videoType;

    @ViewInject(R.id.img_cache)
    ImageView imgCache;

    @ViewInject(R.id.te_coursename)
    TextView teCoursename;

    private String coursename;

    /**
     * Static, so the value written by the most recently opened screen is shared class-wide and
     * outlives this instance.
     */
    public static String details;

    /**
     * Shows the number of cached videos followed by 节, rewritten on each reload.
     */
    @ViewInject(R.id.te_coursenum)
    TextView teCoursenum;

    @ViewInject(R.id.icon_finish)
    ImageView iconFinish;

    @ViewInject(R.id.te_edit)
    TextView teEdit;

    /**
     * Empty-state image, made visible after a delete leaves no videos.
     */
    @ViewInject(R.id.img_quesheng)
    ImageView imgQuesheng;

    /**
     * Course header block, hidden at the same moment imgQuesheng is shown.
     */
    @ViewInject(R.id.relative_cache)
    RelativeLayout relativeCache;

    /**
     * Select-all icon: huancun_yixuan right after every row was checked, huancun_kexuan otherwise.
     */
    @ViewInject(R.id.img_quanxuan)
    ImageView img_quanxuan;

    /**
     * The value the next 全选 tap writes to every row. Entering edit mode sets it true; a tap checks
     * all rows and the helper flips it to false; a second tap clears all rows and flips it back to
     * true.
     */
    private boolean isAllSelect = false;

    /**
     * 所有下载List对象
     */
    private List<com.lzy.okserver.download.DownloadTask> totalTask = new ArrayList<com.lzy.okserver.download.DownloadTask>();

    /**
     * 所选择课程对象
     */
    private List<com.lzy.okserver.download.DownloadTask> currentCourseTask = new ArrayList<com.lzy.okserver.download.DownloadTask>();

    /**
     * 存放节
     */
    private List<OkCacheCourseSectionBean> downLoadGroupList = new ArrayList<>();

    /**
     * 存放课
     */
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();

    /**
     * Listview数据源
     */
    private List<OkCacheCourseBean> mListViewList = new ArrayList<OkCacheCourseBean>();

    /**
     * ListView适配器
     */
    private DowmLoadCacheListAdapter listAdapter;

    /**
     * 封面图片
     */
    public static String courseImage;


    //广播 自定义信息删除
    public static final String ACTION_DELETE = "delete";

    //节目 Action
    public static final String ACTION_DELETE_SECTION = "delete_section";

    /**
     * No presenter; the screen works with the download library and the section database directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_my_dpwnload_detail;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * View injection must happen before any view field is touched, and getIntentData must run
     * before the isChapter branch and the cover and title loads that read its fields. The receiver
     * registered here is unregistered in onDestroy.
     */
    @Override
    public void initView(View view) {
        x.view().inject(this);

        ImmersionBarUtil.ImmersionBarWHITE(this);

        getIntentData();
        initRegister();
        if (isChapter) {
            mExpListView.setVisibility(View.VISIBLE);
            mListViewDownLoad.setVisibility(View.GONE);
        } else {
            mExpListView.setVisibility(View.GONE);
            mListViewDownLoad.setVisibility(View.VISIBLE);
        }

        mTextViewClassName.setText("已缓存详情");
        mExpListView.setGroupIndicator(null);//去掉前面的箭头
        //加载缓存图片图片图片
        GlideDownLoadImage.getInstance().loadImageCourse(mContext, courseImage, imgCache);
        //加载文字
        teCoursename.setText(coursename);

    }

    /**
     * 获取上一个页面的数据
     */
    private void getIntentData() {
        // The caller must put extras on the intent: with none, getExtras returns null and the next
        // line throws. A missing key yields null for the strings, false for isChapter and 0 for
        // videoType.
        Bundle bundle = getIntent().getExtras();
        courseId = bundle.getString("courseId");
        isChapter = bundle.getBoolean("isChapter");
        videoType = bundle.getInt("videoType");
        courseImage = bundle.getString("courseImage");
        details = bundle.getString("details");
        coursename = bundle.getString("name");
    }

    @Override
    public void setListener() {
        iconFinish.setOnClickListener(this);
        teEdit.setOnClickListener(this);
        mTextViewAllSelect.setOnClickListener(this);
        mTextViewOkDelete.setOnClickListener(this);
    }

    /**
     * Runs only the active mode's loader and attaches only that mode's click listener; the other
     * list stays empty and hidden.
     */
    @Override
    public void initDataAfter() {
        if (isChapter) {
            initGroupListData(false);
            setEXPListClickListener();
        } else {
            initListData();
            setListCLickListtener();
        }

    }

    /**
     * 全选按钮
     */
    private boolean checkListIsHaveIsCheck(boolean doAllSelect) {

        // Counts every child of every section and the checked ones, returning true when they
        // match, so all checked gives true and a list with no children gives true as 0 equals 0.
        // Example: sections of 2 and 3 children with all 5 checked returns true; with 4 checked it
        // returns false.
        if (doAllSelect) {
            int sizeSelect = 0;
            int sizeNoSelect = 0;
            for (int i = 0; i < downLoadGroupList.size(); i++) {
                List<OkCacheCourseBean> mListViewOkList = downLoadGroupList
                        .get(i).getChildList();
                sizeNoSelect = sizeNoSelect + mListViewOkList.size();
                for (int j = 0; j < mListViewOkList.size(); j++) {
                    if (mListViewOkList.get(j).isCheck()) {
                        sizeSelect++;
                    }
                }
            }
            if (sizeSelect == sizeNoSelect) {
                return true;
            } else {
                return false;
            }
        } else {
            // Counts down from zero once per unchecked child and compares that with the total
            // child count. Example: 5 children, 1 unchecked gives -1 against 5, so true and the
            // icon switches to the unselected state.
            int sizeSelect = 0;
            int sizeNoSelect = 0;
            for (int i = 0; i < downLoadGroupList.size(); i++) {
                List<OkCacheCourseBean> mListViewOkList = downLoadGroupList
                        .get(i).getChildList();
                //解决重复+=
                sizeNoSelect = sizeNoSelect + mListViewOkList.size();


                for (int j = 0; j < mListViewOkList.size(); j++) {
                    if (!mListViewOkList.get(j).isCheck()) {
                        sizeSelect--;
                    }
                }
            }
            if (sizeSelect != sizeNoSelect) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * ListView的全选按钮操作
     */
    private boolean checkListIsHaveIsChecklist(boolean doAllSelect) {
        // True only when every row is checked; an empty list also gives true, since 0 equals 0.
        if (doAllSelect) {
            int sizeSelect = 0;
            //有一个没有选中的就不是全部选中
            for (int i = 0; i < mListViewList.size(); i++) {
                if (mListViewList.get(i).isCheck()) {
                    sizeSelect++;
                }
            }
            if (sizeSelect == mListViewList.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            //有一个没有选中就是全选
            int sizeSelect = mListViewList.size();
            // Starts from the full size and subtracts one per unchecked row, so any unchecked row
            // makes the counts differ. Example: 4 rows with 1 unchecked gives 3 against 4, so
            // true.
            for (int i = 0; i < mListViewList.size(); i++) {
                if (!mListViewList.get(i).isCheck()) {
                    sizeSelect--;
                }
            }
            if (sizeSelect != mListViewList.size()) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Group 全选按钮
     */
    public void setNoAllSelectTextViewText() {
        // Used once a row is unchecked: arms the next 全选 tap to check everything and shows the
        // unselected icon.
        isAllSelect = true;
        mTextViewAllSelect.setText("全选");
        img_quanxuan.setImageResource(R.mipmap.huancun_kexuan);

    }

    /**
     * Group 全选按钮
     */
    public void setAllSelectTextViewText() {
        // Used once every row is checked: the next 全选 tap will clear every row, and the icon shows
        // the selected state.
        isAllSelect = false;
        mTextViewAllSelect.setText("全选");
        img_quanxuan.setImageResource(R.mipmap.huancun_yixuan);
    }

    /**
     * 设置Group所有子项的选中状态
     */

    private void setGroupListCheckStat(boolean noAllSelect) {

        // Writes the flag onto every child of every section; it does not notify the adapter, so
        // callers do.
        for (int i = 0; i < downLoadGroupList.size(); i++) {
            List<OkCacheCourseBean> mListViewOkList = downLoadGroupList
                    .get(i).getChildList();
            for (int j = 0; j < mListViewOkList.size(); j++) {
                mListViewOkList.get(j).setCheck(noAllSelect);
            }
        }
    }

    /**
     * @param stuts ListView 选中与否
     */
    private void setListCheckStat(boolean stuts) {
        // Flat counterpart of setGroupListCheckStat; each loop covers only its own list, and
        // callers refresh the adapter.
        for (int j = 0; j < mListViewList.size(); j++) {
            mListViewList.get(j).setCheck(stuts);
        }
    }

    /**
     * 删除选中的课程:判断是否需要删除课程
     */
    private void deleteCheckData() {
        //在此执行删除
        if (isChapter) {
            // Chapter branch. Checked children of a section are gathered in listRemove and removed
            // only after the inner loop, because removing inside an index loop would shift later
            // children and skip some.
            List<OkCacheCourseSectionBean> listCourseSection = new ArrayList<>();
            List<OkCacheCourseBean> mListViewOkList = new ArrayList<>();
            // Declared outside the section loop, so it counts the children of every section
            // visited so far, not only the current one.
            int size = 0;
            for (int i = 0; i < downLoadGroupList.size(); i++) {
                List<OkCacheCourseBean> list = downLoadGroupList.get(i).getChildList();
                List<OkCacheCourseBean> listRemove = new ArrayList<>();

                for (int j = 0; j < list.size(); j++) {

                    //删除的课程条目数++

                    size++;


                    OkCacheCourseBean course = list.get(j);
                    if (course.isCheck()) {

                        listRemove.add(list.get(j));
                        //更新
                        for (int k = 0; k < currentCourseTask.size(); k++) {
                            // For each checked child, this course's tasks are scanned; the first
                            // one with the same URL is removed together with its local file, and
                            // the break stops the scan there.
                            com.lzy.okserver.download.DownloadTask task = currentCourseTask.get(k);


                            // Every finished task must carry a DownLoadChildBean in extra1:
                            // another type throws ClassCastException, and null fails on the next
                            // line.
                            DownLoadChildBean bean = (DownLoadChildBean) task.progress.extra1;
                            bean.setFilePath(currentCourseTask.get(k).progress.filePath);
                            if (bean.getUrl().equals(list.get(j).getUrl())) {
                                currentCourseTask.get(k).remove(true);  //移除下载任务

                                //也删除对应的路径的本地文件即可 章节执行
                                File file = new File(bean.getFilePath());
                                file.delete();
                                break;
                            }

                        }
                    }

                }
                //删除一个之后再删除
                list.removeAll(listRemove);

                // A section is marked for removal when the number removed from it equals the
                // running count. Example: a first section with 2 children, both checked, gives 2
                // equals 2, so the section is dropped along with its emptied child list.
                int sizeClear = listRemove.size();
                int matchA = size;

                //如果键入删除的相等就删除
                if (sizeClear == matchA) {
                    listCourseSection.add(downLoadGroupList.get(i));
                }

            }
            // Sections leave the list only after the loop, for the same index-shift reason.
            downLoadGroupList.removeAll(listCourseSection);
        } else {
            // Flat branch. Unlike the chapter branch, the task loop has no break, so every task
            // whose URL matches a checked row is removed and its file deleted.
            List<OkCacheCourseBean> listCourseRemove = new ArrayList<>();
            //顺便删除listView本条信息
            for (int i = 0; i < mListViewList.size(); i++) {
                OkCacheCourseBean course = mListViewList.get(i);
                if (course.isCheck()) {
                    listCourseRemove.add(course);
                    //更新
                    for (int k = 0; k < currentCourseTask.size(); k++) {
                        com.lzy.okserver.download.DownloadTask task = currentCourseTask.get(k);
                        DownLoadChildBean bean = (DownLoadChildBean) task.progress.extra1;
                        bean.setFilePath(currentCourseTask.get(k).progress.filePath);
                        if (mListViewList.get(i).getUrl().equals(bean.getUrl())) {
                            currentCourseTask.get(k).remove();
                            File file = new File(bean.getFilePath());
                            file.delete();
                        }

                    }
                }
            }
            mListViewList.removeAll(listCourseRemove);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置EXPListView 每条目的监听
     */
    private void setEXPListClickListener() {

        //EXPListView 监听
        mExpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // In edit mode, toggles the tapped child and updates the select-all icon through the
            // counting helper; otherwise it plays the cached file. Returning true marks the click
            // as handled.
            @Override
            public boolean onChildClick(ExpandableListView arg0, View arg1,
                                        int groupPosition, int childPosition, long arg4) {

                OkCacheCourseBean child = (OkCacheCourseBean) cacheAdapter.getChild(groupPosition, childPosition);
                if (mLineBottomDelete.getVisibility() == View.VISIBLE) {
                    if (child.isCheck()) {
                        child.setCheck(false);
                        if (checkListIsHaveIsCheck(false)) {
                            //有未选中的就是全选
                            setNoAllSelectTextViewText();
                        }
                    } else {
                        child.setCheck(true);
                        if (checkListIsHaveIsCheck(true)) {
                            //都选中... 全不选显示
                            setAllSelectTextViewText();
                        }
                    }
                    cacheAdapter.notifyDataSetChanged();
                } else {
                    //如果不是管理状态就跳转到播放界面
                    Intent intent = new Intent(mContext, CoursePlayerActivity.class);

                    Bundle bundle = new Bundle();
                    // The path is joined with no separator added, so folderAddress must already
                    // start and end with one. Example: root /sdcard, folder /video/ and name a.mp4
                    // give /sdcard/video/a.mp4.
                    bundle.putString("coursepath", Environment.getExternalStorageDirectory().toString() + child.getFolderAddress() + child.getPlayName());
                    bundle.putString("sectionName", child.getSectionName());
                    bundle.putString("CourseId", child.getCourseId());
                    bundle.putString("SectionId", child.getSectionId());
                    bundle.putString("dbUrl", child.getUrl());
                    bundle.putInt("CachePlay", 1);
                    bundle.putString("courseImage", courseImage);
                    bundle.putInt("videoType", videoType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                return true;
            }
        });

    }

    /**
     * ListView的监听
     */
    private void setListCLickListtener() {
        //ListViewListener
        mListViewDownLoad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Flat-mode counterpart with the same toggle rule, but the player gets playName as
            // sectionName and receives no course or section ids.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                OkCacheCourseBean child = listAdapter.getItem(position);
                if (mLineBottomDelete.getVisibility() == View.VISIBLE) {
                    if (child.isCheck()) {
                        child.setCheck(false);
                        if (checkListIsHaveIsChecklist(false)) {
                            //有未选中的就是全选
                            setNoAllSelectTextViewText();
                        }
                    } else {
                        child.setCheck(true);
                        if (checkListIsHaveIsChecklist(true)) {
                            setAllSelectTextViewText();
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("coursepath", Environment.getExternalStorageDirectory().toString() + child.getFolderAddress() + child.getPlayName());
                    bundle.putString("sectionName", child.getPlayName());
                    bundle.putInt("CachePlay", 1);
                    bundle.putString("dbUrl", child.getUrl());
                    bundle.putString("courseImage", courseImage);
                    bundle.putInt("videoType", videoType);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Back in edit mode only leaves edit mode, and a second back closes the screen; the key is
     * consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mLineBottomDelete.getVisibility() == View.VISIBLE) {
                    setBottomLineVisorGone();
                } else {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 设置底部删除 显示
     */
    private void setBottomLineVisorGone() {
        // Toggles edit mode based on the bar's visibility. Entering expands every section so all
        // rows can be checked, shows the bar, clears every check and gives both lists a 49dp
        // bottom margin so the bar does not cover their last rows. Leaving restores the label,
        // hides checkboxes and bar and sets the margins back to 0; checks are left as they are,
        // because entering clears them anyway.
        if (mLineBottomDelete.getVisibility() == View.GONE) {
            //全部展开

            if (mExpListView != null) {
                for (int i = 0; i < downLoadGroupList.size(); i++) {
                    mExpListView.expandGroup(i);
                }
            }
            mLineBottomDelete.setVisibility(View.VISIBLE);
            teEdit.setText("取消");
            img_quanxuan.setImageResource(R.mipmap.huancun_kexuan);
            setLeftCheckShow(true);
            // Entering edit mode always starts with nothing checked, so the next 全选 tap checks all.
            isAllSelect = true;
            if (downLoadGroupList.size() > 0) {
                setGroupListCheckStat(false);
            }
            if (mListViewList.size() > 0) {
                setListCheckStat(false);
            }
            // The new params take the width and height of the current ones; both lists are
            // adjusted, whichever mode is active.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mExpListView.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(49.0F));
            mExpListView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsList = new RelativeLayout.LayoutParams(mListViewDownLoad.getLayoutParams());
            layoutParamsList.setMargins(0, 0, 0, DensityUtil.dip2px(49.0F));
            mListViewDownLoad.setLayoutParams(layoutParamsList);
        } else {
            teEdit.setText("编辑");
            setLeftCheckShow(false);
            mLineBottomDelete.setVisibility(View.GONE);


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mExpListView.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, DensityUtil.dip2px(0.0F));
            mExpListView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParamsList = new RelativeLayout.LayoutParams(mListViewDownLoad.getLayoutParams());
            layoutParamsList.setMargins(0, 0, 0, DensityUtil.dip2px(0.0F));
            mListViewDownLoad.setLayoutParams(layoutParamsList);
        }
    }

    /**
     * 设置ListView Group是否展示CheckBox
     */
    private void setLeftCheckShow(boolean isSelect) {
        //groupList ,listView的CheckBox显示隐藏
        if (isChapter) {
            // Only the active mode's adapter is touched; listAdapter is created only in flat mode.
            cacheAdapter.setShow(isSelect);
            cacheAdapter.notifyDataSetChanged();
        } else {
            listAdapter.setShow(isSelect);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化ListData
     */
    private void initListData() {
        // Rebuilds task objects from the finished download records, then fills mListViewList
        // before building the adapter on that same list, so later in-place refills appear after a
        // notify.
        totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
        getListData();
        listAdapter = new DowmLoadCacheListAdapter(this, mListViewList);
        mListViewDownLoad.setAdapter(listAdapter);
    }

    /**
     * 获取数据库ListView 数据源
     */
    private void getDBListData() {
        // The three lists are cleared first so that a reload after a delete does not duplicate
        // rows.
        mListViewList.clear();
        currentCourseTask.clear();
        downLoadList.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean childBean = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (childBean.getCourseId().equals(courseId)) {
                //当前位置添加章节
                currentCourseTask.add(totalTask.get(i));
                Progress localTask = totalTask.get(i).progress;
                // Stores the raw totalSize number as text, without the Utilsize.unitConversion
                // formatting the grouped path applies.
                String courseMemory = "" + localTask.totalSize;
                childBean.setCourseMemory(courseMemory);
                downLoadList.add(childBean);
            }
        }
        //每一个视频的大小
        for (int i = 0; i < downLoadList.size(); i++) {
            DownLoadChildBean child = downLoadList.get(i);
            OkCacheCourseBean bean = new OkCacheCourseBean();
            bean.setName(child.getName());
            bean.setCourseId(child.getCourseId());
            bean.setCheck(false);                       //默认未选中false
            bean.setFolderAddress(child.getFolderAddress());
            bean.setSectionId(child.getSectionId());
            bean.setStudyTime(child.getStudyTime());
            bean.setTotalTime(child.getTotalTime());
            bean.setUrl(child.getUrl());                   //下载地址
            bean.setCourseMemory(child.getCourseMemory()); //存储大小
            bean.setPlayName(child.getPlayName());
            bean.setSectionName(child.getSectionName()); //name 内容
            mListViewList.add(bean);
        }
        if (mListViewList != null) {
            teCoursenum.setText(mListViewList.size() + "节");
        }


    }

    /**
     * 获取ListView的数据
     */
    private void getListData() {


        // Only delegates to getDBListData.
        getDBListData();
    }

    /**
     * 初始化视频详情
     *
     * @param re 是否刷新
     */
    private void initGroupListData(boolean re) {
        // True on a broadcast reload: clears and refetches everything, then binds a new adapter.
        // False on first load: does the same and also opens the first section. Both paths bind
        // over the same downLoadGroupList.
        if (re) {
            downLoadGroupList.clear();
            totalTask.clear();
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
            getGroupData();
            cacheAdapter = new DownLoadCacheAdapter(this, downLoadGroupList);
            mExpListView.setAdapter(cacheAdapter);
        } else {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
            getGroupData();
            cacheAdapter = new DownLoadCacheAdapter(this, downLoadGroupList);
            mExpListView.setAdapter(cacheAdapter);
            //默认展开第一组
            mExpListView.setGroupIndicator(null);
            mExpListView.expandGroup(0);
        }
        cacheAdapter.notifyDataSetChanged();
    }

    /**
     * 获取数据库课程数据和Group数据合并的数据
     */
    public void getValuesData() {
        // Needs downLoadGroupList already loaded by getDBGroupListData, since it attaches children
        // to those sections. courseId is compared in string form, and the formatted size is
        // written onto the task's own extra1 bean.
        currentCourseTask.clear();
        downLoadList.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean child = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (child.getCourseId().equals(courseId + "")) {
                //当前位置添加章节
                currentCourseTask.add(totalTask.get(i));
                //获取课程大小
                Progress task = totalTask.get(i).progress;
                DownLoadChildBean bean = (DownLoadChildBean) task.extra1;
                String total = Utilsize.unitConversion(task.totalSize);
                bean.setCourseMemory(total);  //获取大小
                downLoadList.add(bean);
            }
        }
        int courseNum = 0;
        // For each section, matching children are copied into fresh unchecked rows. A section with
        // none is removed and i is decremented, so the next section, which moves into slot i, is
        // not skipped. Example: with sections A, B, C and B empty, at i=1 B is removed, i drops to
        // 0 and the loop raises it to 1, reaching C. courseNum sums the kept children.
        for (int i = 0; i < downLoadGroupList.size(); i++) {
            List<OkCacheCourseBean> list = new ArrayList<>();
            for (int j = 0; j < downLoadList.size(); j++) {
                DownLoadChildBean downLoadChildBean = downLoadList.get(j);
                if (downLoadGroupList.get(i).getSectionId().equals(downLoadChildBean.getSectionId())) {
                    OkCacheCourseBean bean = new OkCacheCourseBean();

                    DownLoadChildBean child = downLoadList.get(j);
                    bean.setName(child.getName());
                    bean.setCourseId(child.getCourseId());
                    bean.setCheck(false);
                    bean.setFolderAddress(child.getFolderAddress());
                    bean.setSectionId(child.getSectionId());
                    bean.setStudyTime(child.getStudyTime());
                    bean.setTotalTime(child.getTotalTime());
                    bean.setUrl(child.getUrl());
                    bean.setPlayName(child.getPlayName());
                    bean.setCourseMemory(child.getCourseMemory());
                    bean.setSectionName(child.getSectionName());
                    list.add(bean);
                }
            }
            if (list.size() != 0) {
                courseNum = courseNum + list.size();
                downLoadGroupList.get(i).setChildList(list);
            } else {
                downLoadGroupList.remove(i);
                i--;
            }
        }
        teCoursenum.setText(courseNum + "节");

    }


    /**
     * Group创建Dialog
     */
    public void createDeleteDialog() {
        // Left button only dismisses. Right button deletes checked rows, reloads the active mode
        // from fresh finished records, shows the empty state if nothing is left, dismisses and
        // broadcasts ACTION_DELETE. The dismiss listener calls setBottomLineVisorGone, which
        // toggles, so a dialog opened from edit mode ends it whether the user confirms or cancels.
        DownLoadDialog dialog = new DownLoadDialog(mContext);
        dialog.setReminder("提示");
        dialog.setTitle("确定删除已缓存课程吗");
        dialog.show();
        dialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确实删除
                deleteCheckData();
                //删除完成之后 进行数据刷新
                totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
                if (isChapter) {
                    // The adapter holds downLoadGroupList itself, so clearing and refilling that
                    // same list and then notifying updates the view without a new adapter.
                    downLoadGroupList.clear();
                    totalTask.clear();
                    totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
                    getGroupData();
                    cacheAdapter.notifyDataSetChanged();
                    //重新赋值GroupList
                    if (downLoadGroupList.size() == 0) {
                        imgQuesheng.setVisibility(View.VISIBLE);
                        relativeCache.setVisibility(View.GONE);
                    }
                } else {
                    // Refills mListViewList in place; listAdapter is refreshed by the dismiss
                    // listener.
                    getListData();
                    if (mListViewList.size() == 0) {
                        imgQuesheng.setVisibility(View.VISIBLE);
                        relativeCache.setVisibility(View.GONE);
                    }
                }

                dialog.dismiss();
                //发送广播
                Intent intent = new Intent(ACTION_DELETE);
                sendBroadcast(intent);

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setBottomLineVisorGone();
                if (isChapter) {
                    cacheAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Pairs with the registration in initRegister; mReceiver is set when the field is initialised,
     * so it is unregistered on every destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                finish();
                break;
            case R.id.te_edit:
                setBottomLineVisorGone();
                break;
            case R.id.te_delete_ok:
                createDeleteDialog();    //确定删除的时候 删除Group或者Listview
                break;
            case R.id.te_selectall: //全选按钮
                // Both lists are written whatever the mode; the flag is then flipped by the helper
                // chosen below. Example: with isAllSelect true, every row is checked, then
                // setAllSelectTextViewText sets it to false.
                setGroupListCheckStat(isAllSelect);  //更新mChildData所有值
                setListCheckStat(isAllSelect);
                if (isAllSelect) {
                    setAllSelectTextViewText();
                } else {
                    setNoAllSelectTextViewText();
                }
                if (cacheAdapter != null) {
                    cacheAdapter.notifyDataSetChanged();
                }
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 获取Group的List节课安排
     */
    private void getGroupData() {
        // Order matters: sections must be loaded before getValuesData attaches their children and
        // drops the empty ones.
        getDBGroupListData();
        getValuesData();
    }

    /**
     * 初始化EXPList 从DB中获取数据
     */
    private void getDBGroupListData() {
        // Creates one group per section row stored for courseId; children are attached later.
        downLoadGroupList.clear();
        List<CourseSectionDBBean> courseSectionDBList = CourseSectionDBGreenDaoManager.getInstance(mContext).queryList(courseId);

        for (int i = 0; i < courseSectionDBList.size(); i++) {
            CourseSectionDBBean sectionDBBean = courseSectionDBList.get(i);
            String ta = "getDBGroupListData: " + courseSectionDBList.size();
            OkCacheCourseSectionBean sectionBean = new OkCacheCourseSectionBean();
            sectionBean.setSectionId(sectionDBBean.getSectionId());
            sectionBean.setSectionName(sectionDBBean.getSectionName());
            sectionBean.setCourseId(sectionDBBean.getCourseId());
            downLoadGroupList.add(sectionBean);

        }
    }

    /**
     * On ACTION_DELETE_SECTION, rebuilds the grouped data with a new adapter through
     * initGroupListData(true); other actions fall through the switch untouched.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {  //广播接收者
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_DELETE_SECTION:
                    boolean isCache = true;
                    initGroupListData(isCache);
                    break;
            }
        }
    };

    /**
     * 注册广播
     */
    private void initRegister() {
        // Registered through mContext, the same context used to unregister in onDestroy.
        IntentFilter Myctl = new IntentFilter();
        Myctl.addAction(ACTION_DELETE_SECTION);
        mContext.registerReceiver(mReceiver, Myctl);//注册广播

    }

    /**
     * 改变状态栏字体颜色
     *
     * @param dark
     */
    private void changeStatusBarTextColor(boolean dark) {
        // Acts only above API level M, so on M and below nothing changes. True sets the
        // light-status-bar flag, which asks for dark status icons; false replaces every system UI
        // flag with SYSTEM_UI_FLAG_VISIBLE.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

}
