/*
 * Lists the finished, cached video downloads of one course, read from the OkDownload task store,
 * and lets the user open one in the player or delete the checked ones. initView reads the course
 * from the launching intent, registers a receiver for check-state broadcasts and loads the
 * course's sections from the local database into downLoadGroupList. Every onResume then restores
 * the finished tasks, keeps those whose course id matches, and rebuilds both a flat list
 * (mListViewList, which the adapter shows) and per-section child lists. The flat and grouped lists
 * hold separate bean objects built from the same download data, so a check flag set in one does
 * not show in the other. Deletion removes the matching download tasks and files; in section mode
 * it then rebuilds everything from the task store.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.FileUtils;
import com.altebex.main.activity.moduler.cache.db.CourseSectionDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.mode.CourseSectionDBBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseSectionBean;
import com.altebex.main.activity.moduler.cache.ui.BroadCastManager;
import com.altebex.main.activity.moduler.cache.ui.adapter.HuancunZhang;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.moduler.mine.activity.HuancunkeActivity;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;

public class HuancunZhangjie extends BaseActivity {

    public static final String ACTION_PAUSE = "ACTION_Finish";
    public static final String ACTION_DELETE_SECTION = "delete_section";//删除章节

    private static final int MYLIVE_MODE_CHECK = 0;//普通模式
    private static final int MYLIVE_MODE_EDIT = 1;//编辑模式

    @BindView(R.id.line_bottom)
    LinearLayout bottom;

    @BindView(R.id.huan_zhangjie)
    ListView rc;

    private HuancunZhang huancunZhang;


    private int mEditMode = MYLIVE_MODE_CHECK;        //当前编辑模式

    private boolean isBottomShow = false;
    private int topid;
    private int classfor;
    private int videoType;
    /**
     * Held statically and overwritten on each launch by getIntentData, so other classes see the
     * values of the last instance that read its intent; getcourseImage exposes the image value.
     */
    public static String coursename;
    private String courseId;
    private String sectionid;
    private boolean isChapter;
    public static String courseImage;
    private String courseIntroduce;

    public static String getcourseImage() {
        return courseImage;
    }

    private LocalReceiver mReceiver;
    private boolean editorStatus = false;
    /**
     * totalTask holds every finished task restored from the download store. currentCourseTask is
     * the subset whose extra1 bean carries this course's id, and deletion searches only this
     * subset.
     */
    private List<com.lzy.okserver.download.DownloadTask> totalTask = new ArrayList<>();
    private List<com.lzy.okserver.download.DownloadTask> currentCourseTask = new ArrayList<>();

    /**
     * downLoadGroupList holds one bean per database section, each with child beans for that
     * section's downloads. downLoadList holds the DownLoadChildBean payloads between filtering and
     * bean building.
     */
    private List<OkCacheCourseSectionBean> downLoadGroupList = new ArrayList<>();
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();
    private List<OkCacheCourseBean> mListViewList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_huancun_zhangjie;
    }

    @Override
    public void initView(View view) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("SECHECK");
            mReceiver = new LocalReceiver();
            BroadCastManager.getInstance().registerReceiver(mContext, mReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getIntentData must run first because the section query below is keyed by courseId.
        getIntentData();
        getDBGroupListData();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Handles the action SECHECK: the boolean extra reddian becomes the check state of every
     * section child whose name equals the string extra sele. The scans never stop at the first
     * match, so duplicate names across sections all change. Only the grouped beans are updated,
     * not mListViewList.
     */
    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SECHECK")) {
                boolean ishavara = intent.getBooleanExtra("reddian", false);
                String classname = intent.getStringExtra("sele");
                for (int i = 0; i < downLoadGroupList.size(); i++) {
                    List<OkCacheCourseBean> ada = downLoadGroupList.get(i).getChildList();
                    for (int k = 0; k < ada.size(); k++) {
                        if (ada.get(k).getName().equals(classname)) {
                            ada.get(k).setCheck(ishavara);
                        }
                    }
                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        BroadCastManager.getInstance().unregisterReceiver(mContext, mReceiver);
    }

    /**
     * Copies only section id, name and course id from the database rows; the child lists are
     * filled later by getDBListData or getValuesData. It runs only from initView, so a section
     * dropped as empty during a refresh stays out until the activity is created again.
     */
    private void getDBGroupListData() {
        downLoadGroupList.clear();
        List<CourseSectionDBBean> list = CourseSectionDBGreenDaoManager.getInstance(mContext).queryList(courseId);

        for (int i = 0; i < list.size(); i++) {
            CourseSectionDBBean courseDBBean = list.get(i);
            String id = courseDBBean.getSectionId();
            String name = courseDBBean.getSectionName();
            String courseid = courseDBBean.getCourseId();
            OkCacheCourseSectionBean dBGroupListBean = new OkCacheCourseSectionBean();
            dBGroupListBean.setSectionId(id);
            dBGroupListBean.setSectionName(name);
            dBGroupListBean.setCourseId(courseid);
            downLoadGroupList.add(dBGroupListBean);
        }

    }

    /**
     * 刷新数据
     */
    public void getValuesData() {
        // Uses the same filtering and grouping as getDBListData, but it neither fills
        // mListViewList nor copies file path and size onto the beans.
        currentCourseTask.clear();
        downLoadList.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            String id = ((DownLoadChildBean) totalTask.get(i).progress.extra1).getCourseId();
            if (id.equals(courseId)) {
                currentCourseTask.add(totalTask.get(i));
                DownLoadChildBean childBean = ((DownLoadChildBean) totalTask.get(i).progress.extra1);
                downLoadList.add(childBean);
            }
        }

        // Each section gets a fresh child list of new beans built from the downloads with the same
        // section id, replacing the earlier list, so all check flags start at false.
        for (int j = 0; j < downLoadGroupList.size(); j++) {
            List<OkCacheCourseBean> childList = new ArrayList<>();
            for (int k = 0; k < downLoadList.size(); k++) {
                if (downLoadGroupList.get(j).getSectionId().equals(downLoadList.get(k).getSectionId())) {
                    DownLoadChildBean down = downLoadList.get(k);
                    OkCacheCourseBean bean = new OkCacheCourseBean();
                    bean.setName(down.getName());
                    bean.setCourseId(down.getCourseId());
                    bean.setCheck(false);
                    bean.setFolderAddress(down.getFolderAddress());
                    bean.setSectionId(down.getSectionId());
                    bean.setStudyTime(down.getStudyTime());
                    bean.setTotalTime(down.getTotalTime());
                    bean.setUrl(down.getUrl());
                    bean.setPlayName(down.getPlayName());
                    bean.setSectionName(down.getSectionName());
                    childList.add(bean);
                }

            }

            List<OkCacheCourseBean> childli = downLoadGroupList.get(j).getChildList();
            childli = childList;
            downLoadGroupList.get(j).setChildList(childli);

        }
        // Empty sections are collected first and removed after the scan, because removing inside
        // the indexed loop would skip the element that shifts into the removed slot.
        List<OkCacheCourseSectionBean> emptyGroups = new ArrayList<>();
        for (int j = 0; j < downLoadGroupList.size(); j++) {
            if (downLoadGroupList.get(j).getChildList().size() == 0) {
                emptyGroups.add(downLoadGroupList.get(j));
            }

        }
        downLoadGroupList.removeAll(emptyGroups);


    }

    private int childListSize = 0;

    /**
     * Gives every child in every section the same check state.
     */
    private void setGroupListCheckStat(boolean isSelect) {
        for (int j = 0; j < downLoadGroupList.size(); j++) {
            List<OkCacheCourseBean> list = downLoadGroupList.get(j).getChildList();
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setCheck(isSelect);
            }
        }
    }

    /**
     * 设置listView状态：全选或者全不选
     */
    private void setListCheckStat(boolean statut) {
        for (int i = 0; i < mListViewList.size(); i++) {
            mListViewList.get(i).setCheck(statut);
        }
    }

    /**
     * 设置适配器是否显示左侧选中状态
     */
    private void setLeftCheckShow(boolean flag) {
        // huancunZhang is created in initListData on resume, so this must run after that.
        huancunZhang.setShow(flag);
        huancunZhang.notifyDataSetChanged();
    }

    /**
     * 改变状态：从批量后删除切换到批量前
     */
    public void setNoAllSelectTextViewText() {
        isAllSelect = true;
    }

    /**
     * 改变状态：从非批量后删除切换到批量前
     */
    public void setAllSelectTextViewText() {
        isAllSelect = false;
    }

    /**
     * 判断listview中选中数
     */
    private boolean checkListIsHaveIsCheck(boolean isCheckeds) {
        // With true, it counts the checked children across all sections and reports whether that
        // count equals childListSize; for example, 3 checked against a childListSize of 3 gives
        // true. With false, the scan changes nothing and the result depends only on whether
        // childListSize is nonzero.
        if (isCheckeds) {
            int checkCount = 0;
            for (int i = 0; i < downLoadGroupList.size(); i++) {
                List<OkCacheCourseBean> list = downLoadGroupList.get(i).getChildList();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isCheck()) {
                        checkCount++;
                    }
                }
            }
            return checkCount == childListSize;
        } else {

            for (int i = 0; i < downLoadGroupList.size(); i++) {
                List<OkCacheCourseBean> list = downLoadGroupList.get(i).getChildList();
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isCheck()) {

                    }
                }
            }

            return childListSize != 0;
        }
    }

    private boolean isAllSelect = false;

    /**
     * 显示底部删除条
     */
    private void setBottomLineVisorGone() {
        // Opening the bar from hidden clears every check in both lists, so a new selection starts
        // empty. If the bar is already visible, only the check boxes are shown again and existing
        // checks stay.
        if (bottom.getVisibility() == View.GONE) {
            bottom.setVisibility(View.VISIBLE);
            setLeftCheckShow(true);
            //listview和expandlistview都重置状态
            if (downLoadGroupList.size() > 0) { //说明有列表在显示
                setGroupListCheckStat(false);//这时候如果有选择的先取消掉
            }
            if (mListViewList.size() > 0) {

                setListCheckStat(false);
            }
        } else {
            setLeftCheckShow(true);
            bottom.setVisibility(View.VISIBLE);
        }
    }

    private void deleteCheckData() {


        // In section mode, each checked child removes its first matching task with remove(true)
        // and deletes its file. The lists and adapter are then rebuilt from the store, so the
        // screen shows what the store still holds.
        if (isChapter) {
            List<OkCacheCourseSectionBean> list = new ArrayList<>();
            List<OkCacheCourseBean> sali = new ArrayList<>();
            int glli = 0;
            for (int h = 0; h < downLoadGroupList.size(); h++) {
                List<OkCacheCourseBean> children = downLoadGroupList.get(h).getChildList();
                List<OkCacheCourseBean> li = new ArrayList<>();
                for (int l = 0; l < children.size(); l++) {
                    glli++;
                    if (children.get(l).isCheck()) {
                        if (children != null && children.size() > 0) {
                            li.add(children.get(l));
                            for (int j = 0; j < currentCourseTask.size(); j++) {
                                if (((DownLoadChildBean) currentCourseTask.get(j).progress.extra1).getUrl().equals(children.get(l).getUrl())) {
                                    com.lzy.okserver.download.DownloadTask task = currentCourseTask.get(j);
                                    task.remove(true);
                                    // Setting j to the size ends the scan, so only the first task
                                    // with a matching URL gets remove(true).
                                    j = currentCourseTask.size();
                                }
                            }
                            // The path is the task's progress.filePath, copied onto the grouped
                            // bean in getDBListData.
                            FileUtils.delete(children.get(l).getFilePath());

                        }

                    }

                }
                children.clear();
                children.removeAll(li);
                huancunZhang.notifyDataSetChanged();
                for (int mn = 0; mn < currentCourseTask.size(); mn++) {

                }

                if (li.size() == glli) {
                    list.add(downLoadGroupList.get(h));
                }

            }
            // After all sections are processed, finished tasks are restored again and a new
            // adapter is set on the same ListView; the item click listener set earlier stays
            // attached to that view.
            huancunZhang.notifyDataSetChanged();
            mListViewList.clear();
            downLoadGroupList.removeAll(list);
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
            getListData();
            huancunZhang = new HuancunZhang(mContext, mListViewList);
            rc.setAdapter(huancunZhang);

        } else {
            // Unlike the grouped path, this loop has no early exit, so every task with a matching
            // URL gets remove(). Checked beans are removed only after the scan, so indexes stay valid
            // while it runs.
            List<OkCacheCourseBean> checkedBeans = new ArrayList<>();
            for (int j = 0; j < mListViewList.size(); j++) {
                OkCacheCourseBean bean = mListViewList.get(j);
                if (bean.isCheck()) {
                    checkedBeans.add(bean);
                    for (int i = 0; i < currentCourseTask.size(); i++) {
                        DownLoadChildBean down = (DownLoadChildBean) currentCourseTask.get(i).progress.extra1;
                        if (mListViewList.get(j).getUrl().equals(down.getUrl())) {
                            currentCourseTask.get(i).remove();
                        }
                    }
                    // The flat bean got this path from the task's progress in getDBListData.
                    FileUtils.delete(bean.getFilePath());
                }
            }

            mListViewList.removeAll(checkedBeans);
        }
        // In the flat path, this refresh is what redraws the list after the removals.
        if (huancunZhang != null) {
            huancunZhang.notifyDataSetChanged();
        }

    }

    /**
     * Back first closes the delete bar and hides the check boxes; only when the bar is already
     * hidden does it finish. Returning true consumes the back key in both cases, so the superclass
     * never sees it, while other keys fall through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    huancunZhang.setShow(false);
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getExtras must be non-null, since the bundle is used without a check. Missing ints read as 0
     * and missing strings as null; with a null courseId no task's id equals it, and the lists come
     * out empty.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        topid = bundle.getInt("topid");
        classfor = bundle.getInt("classfor");
        coursename = bundle.getString("name");
        sectionid = bundle.getString("sectionid");
        courseId = bundle.getString("courseId");

        isChapter = bundle.getBoolean("isChapter");
        videoType = bundle.getInt("videoType");
        courseImage = bundle.getString("courseImage");
        courseIntroduce = bundle.getString("courseIntroduce");
    }

    private void getListData() {

        getDBListData();

    }

    /**
     * Clears all three lists first, so each call fully replaces their contents. The cast of
     * progress.extra1 expects every finished task to carry a DownLoadChildBean; any other type
     * would throw ClassCastException.
     */
    private void getDBListData() {
        mListViewList.clear();
        currentCourseTask.clear();

        downLoadList.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            String id = ((DownLoadChildBean) totalTask.get(i).progress.extra1).getCourseId();
            if (id.equals(courseId)) {
                currentCourseTask.add(totalTask.get(i));
                Progress downloadinfo = totalTask.get(i).progress;
                DownLoadChildBean childBean = (DownLoadChildBean) totalTask.get(i).progress.extra1;
                // The total byte size is turned into display text by Utilsize.unitConversion and
                // kept with the file path on the shared payload bean, so both bean lists below can
                // copy them.
                childBean.setCourseMemory(Utilsize.unitConversion(totalTask.get(i).progress.totalSize));
                childBean.setFilePath(downloadinfo.filePath);
                downLoadList.add(childBean);

            }

        }

        // Flat beans take size and file path but no study or total time; the grouped beans below
        // take the times and file path but no size.
        for (int i = 0; i < downLoadList.size(); i++) {
            DownLoadChildBean down = downLoadList.get(i);
            OkCacheCourseBean bean = new OkCacheCourseBean();
            bean.setName(down.getName());
            bean.setCourseId(down.getCourseId());
            bean.setCheck(false);
            bean.setUrl(down.getUrl());
            bean.setFolderAddress(down.getFolderAddress());
            bean.setSectionId(down.getSectionId());
            bean.setPlayName(down.getPlayName());
            bean.setSectionName(down.getSectionName());
            bean.setCourseMemory(down.getCourseMemory());
            bean.setFilePath(down.getFilePath());
            mListViewList.add(bean);
        }


        for (int j = 0; j < downLoadGroupList.size(); j++) {
            List<OkCacheCourseBean> childList = new ArrayList<>();
            for (int k = 0; k < downLoadList.size(); k++) {
                if (downLoadGroupList.get(j).getSectionId().equals(downLoadList.get(k).getSectionId())) {
                    DownLoadChildBean down = downLoadList.get(k);
                    OkCacheCourseBean bean = new OkCacheCourseBean();
                    bean.setName(down.getName());
                    bean.setCourseId(down.getCourseId());
                    bean.setCheck(false);
                    bean.setFilePath(down.getFilePath());

                    bean.setFolderAddress(down.getFolderAddress());
                    bean.setSectionId(down.getSectionId());
                    bean.setStudyTime(down.getStudyTime());
                    bean.setTotalTime(down.getTotalTime());
                    bean.setUrl(down.getUrl());
                    bean.setPlayName(down.getPlayName());
                    bean.setSectionName(down.getSectionName());

                    childList.add(bean);
                }

            }

            List<OkCacheCourseBean> childli = downLoadGroupList.get(j).getChildList();
            childli = childList;
            downLoadGroupList.get(j).setChildList(childli);

        }

        // Uses the same deferred removal as getValuesData: sections with no downloads for this
        // course drop out of downLoadGroupList.
        List<OkCacheCourseSectionBean> emptyGroups = new ArrayList<>();
        for (int j = 0; j < downLoadGroupList.size(); j++) {
            if (downLoadGroupList.get(j).getChildList().size() == 0) {
                emptyGroups.add(downLoadGroupList.get(j));
            }

        }
        downLoadGroupList.removeAll(emptyGroups);


    }

    /**
     * Runs on every resume, so returning from the player reloads the finished downloads and
     * replaces the adapter. The click listener is attached only when there is at least one item;
     * once attached, it stays on the ListView across later resumes.
     */
    private void initListData() {
        totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
        getListData();
        huancunZhang = new HuancunZhang(mContext, mListViewList);
        rc.setAdapter(huancunZhang);
        if (mListViewList.size() > 0) {

            setListClickListener();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        initListData();
    }

    /**
     * 点击条目进入缓存视频播放
     */
    private void setListClickListener() {

        // Positions map straight to mListViewList because the adapter is built over that same
        // list. courseId must be a decimal integer string or parseInt throws
        // NumberFormatException, and teachername reads index 1 of the static array in
        // HuancunkeActivity, which therefore needs at least two entries.
        rc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int num = mListViewList.size();

                String ag = num + "---";
                Intent intent = new Intent(mContext, CoursePlayerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("topid", topid);
                bundle.putInt("ishoutai", 1);
                bundle.putString("sectionName", "" + mListViewList.get(position).getSectionName());
                bundle.putString("courseName", "" + mListViewList.get(position).getName());
                bundle.putString("dbUrl", "" + mListViewList.get(position).getUrl());
                bundle.putInt("courseId", Integer.parseInt(mListViewList.get(position).getCourseId()));
                bundle.putString("courseimg", courseImage);
                bundle.putString("recommend", courseIntroduce);
                bundle.putBoolean("huancun", true);
                bundle.putInt("ishoutai", 1);
                bundle.putInt("Classformat", classfor);
                bundle.putInt("isshoporstudy", 333);
                bundle.putString("teachername", HuancunkeActivity.courseId[1]);
                // Joined by plain concatenation, so folderAddress must supply the separators; for
                // example, root /storage/emulated/0, folder /videos/ and name a.mp4 give
                // /storage/emulated/0/videos/a.mp4.
                bundle.putString("coursepath", Environment.getExternalStorageDirectory().toString() +
                        mListViewList.get(position).folderAddress +
                        mListViewList.get(position).getPlayName());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


    }

}
