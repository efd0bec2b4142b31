/*
 * Lists the signed-in user's stored courses that still have unfinished download tasks, and opens a
 * per-course screen when one is tapped. initView finds the list view and calls getCachingData.
 * getCachingData reads the user's course records and keeps those whose first '&&'-separated id
 * matches the course id in some restored downloading task. It then drops repeated ids, shows the
 * result through HuanOneAdqpter, and calls getFinished, which builds lists of courses and child
 * beans from finished tasks. setOnelist attaches the click handler, which reads the adapter that
 * getCachingData built.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.ui.adapter.HuanOneAdqpter;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.views.MyListView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows the user's stored courses that have a matching task in the list from
 * com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading()).
 */
public class CacheingCourseActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.te_start)
    TextView teStart;

    /**
     * Restored again from OkDownload for each course in getCachingData.
     */
    List<com.lzy.okserver.download.DownloadTask> totalTask;
    private List<CourseDBBean> listInFoBean = new ArrayList<>();
    /**
     * Finished tasks restored in getFinished.
     */
    List<com.lzy.okserver.download.DownloadTask> valueTask;
    /**
     * Tasks matching the course currently checked; it is cleared for each course, so only its size
     * matters afterwards.
     */
    List<com.lzy.okserver.download.DownloadTask> values = new ArrayList<>();
    /**
     * Static, so it is shared by all instances and overwritten with the split id of whichever
     * course was compared last.
     */
    public static String[] courseId;
    /**
     * Collects courses with no matching downloading task; they are removed from listInFoBean
     * afterwards.
     */
    List<CourseDBBean> tempList = new ArrayList<>();
    private MyListView myListView;
    private HuanOneAdqpter huanOneAdqpter;
    private List<CourseDBBean> listInFoBean1 = new ArrayList<>();
    /**
     * Courses that have at least one finished task, filled by getFinished.
     */
    private List<CourseDBBean> FishedBean = new ArrayList<>();
    /**
     * One DownLoadChildBean per distinct course id among finished tasks.
     */
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();

    private HuanOneAdqpter huanOneAdqpter1;


    /**
     * Keeps the first bean for each course id, in list order, because HashSet.add returns false on
     * repeats; for example, ids A, B, A yield the beans for A and B. The whole id string is
     * compared, including any part after '&&'.
     */
    private List<CourseDBBean> getRemoveList(List<CourseDBBean> list) {
        //数据源：list 去重后：removeList
        Set<String> set = new HashSet<>();
        List<CourseDBBean> removeList = new ArrayList<>();
        for (CourseDBBean detail : list) {
            if (set.add(detail.getCourseId())) {
                removeList.add(detail);
            }
        }
        return removeList;
    }

    //设置监听
    private void setOnelist() {
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the bean from the adapter built in getCachingData over the deduplicated
                // list.
                CourseDBBean courseDBBean = huanOneAdqpter1.getItem(position);
                // Stored ids may join several parts with '&&', and only the first part is passed
                // on; for example, "12&&7" sends "12".
                String[] courseIdList = courseDBBean.getCourseId().split("&&");
                String[] ptime = courseDBBean.getCourseName().split("&&");

                Intent intent = new Intent(mContext, XiazaiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", courseDBBean.getCourseName());
                // Appending "" turns the course type into text.
                bundle.putString("classstate", courseDBBean.getCourseType()+"");
                bundle.putString("courseId", courseIdList[0]);
                bundle.putString("couresPic",courseDBBean.getCoursePic());
                bundle.putString("section",courseDBBean.getSectionId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }



    public void getCachingData() {
        listInFoBean.clear();
        // Replaces the list with a fresh query for the stored user id, so the clear above only
        // empties the old list object.
        listInFoBean = CourseDBGreenDaoManager.getInstance(mContext).queryList(ExamAdminApplication.sharedPreferences.readUserId());
        String size = listInFoBean.size() + "*****" + com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();

        for (int i = 0; i < listInFoBean.size(); i++) {

            // Each task's progress.extra1 is cast to DownLoadChildBean below, so a task holding
            // any other object there throws ClassCastException.
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());

            values.clear();
            for (int j = 0; j < totalTask.size(); j++) {
                DownLoadChildBean tempChildBean = ((DownLoadChildBean) totalTask.get(j).progress.extra1);
                courseId = listInFoBean.get(i).getCourseId().split("&&");
                // Compares the task's course id with the first '&&' part of the stored id; for
                // example, stored "12&&7" matches a task whose bean has course id "12".
                if (tempChildBean.getCourseId().equals(courseId[0])) {
                    values.add(totalTask.get(j));
                    String size1 = "getCachingData: values.size(): " + values.size();

                    if (totalTask.get(j).progress.status == Progress.LOADING) {
                        String size2 = "getCachingData: courseId : " + tempChildBean.getName() + "       state :  " + totalTask.get(j).progress.status;
                    }
                }
            }
            // No matching task means nothing of this course is still downloading, so the course is
            // marked for removal.
            if (values.size() == 0) {
                tempList.add(listInFoBean.get(i));
            }
        }
        // removeAll drops every element equal to a marked bean, using CourseDBBean's equals.
        listInFoBean.removeAll(tempList);
        // Collapses records that share the same full id, so each course shows once.
        listInFoBean1 = getRemoveList(listInFoBean);

        String size2 = "*****************getCachingData" + "zhogn" + listInFoBean1.size();

        // A new adapter is created on every call instead of updating the previous one.
        huanOneAdqpter1 = new HuanOneAdqpter(mContext, listInFoBean1);
        myListView.setAdapter(huanOneAdqpter1);
        huanOneAdqpter1.notifyDataSetChanged();

        // getFinished reassigns listInFoBean, but the adapter holds listInFoBean1, which
        // getFinished leaves untouched.
        getFinished();
    }

    //检测已经完成的课程
    public void getFinished() {
        FishedBean.clear();
        //已经下载完成列表
        valueTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
        DownLoadChildBean tempChildBean = null;
        // Queries the database again, independent of what getCachingData filtered.
        listInFoBean = CourseDBGreenDaoManager.getInstance(mContext).queryList(ExamAdminApplication.sharedPreferences.readUserId());
        List<CourseDBBean> tempCourseBeanList = new ArrayList<>();
        for (int i = 0; i < listInFoBean.size(); i++) {

            for (int j = 0; j < valueTask.size(); j++) {

                tempChildBean = ((DownLoadChildBean) valueTask.get(j).progress.extra1);
                courseId = listInFoBean.get(i).getCourseId().split("&&");
                // Uses the same matching rule as getCachingData: the task's course id against the
                // first '&&' part of the stored id.
                if (tempChildBean.getCourseId().equals(courseId[0])) {

                    // Adds the course once, but the check compares full stored ids, so two records
                    // that share the first part and differ after '&&' are both kept.
                    if (tempCourseBeanList.size() != 0) {
                        boolean isHava = false;
                        for (int k = 0; k < tempCourseBeanList.size(); k++) {
                            if (tempCourseBeanList.get(k).getCourseId().equals(listInFoBean.get(i).getCourseId())) {
                                isHava = true;
                            }
                        }
                        if (!isHava) {
                            tempCourseBeanList.add(listInFoBean.get(i));
                        }
                    } else {
                        tempCourseBeanList.add(listInFoBean.get(i));
                    }
                    // One matching finished task is enough, so the scan of tasks stops for this
                    // course.
                    break;
                }
            }
        }

        downLoadList.clear();
        // Keeps the bean of the first finished task for each distinct course id; for example,
        // tasks for courses 3, 3 and 5 give two beans.
        for (int n = 0; n < valueTask.size(); n++) {
            DownLoadChildBean tempDownloadChildBean = ((DownLoadChildBean) valueTask.get(n).progress.extra1);
            if (downLoadList.size() != 0) {
                boolean isHavas = false;
                for (int l = 0; l < downLoadList.size(); l++) {
                    if (downLoadList.get(l).getCourseId().equals(tempDownloadChildBean.getCourseId())) {
                        isHavas = true;
                    }
                }
                if (!isHavas) {
                    downLoadList.add(tempDownloadChildBean);
                }
            } else {
                downLoadList.add(tempDownloadChildBean);
            }
        }

        // FishedBean was cleared at the start, so it reflects only this call.
        FishedBean.addAll(tempCourseBeanList);
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_cacheingcourse;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {

        // Found directly, because one_ching has no @BindView field in this class.
        myListView = view.findViewById(R.id.one_ching);
        // Runs before the listener is set, so huanOneAdqpter1 exists before any click can happen.
        getCachingData();
        setOnelist();
    }

    @Override
    public void initDataAfter() {


    }

    @Override
    public void setListener() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind, called after super.onCreate, fills the four @BindView fields from the
        // window, so the layout must be in place by then.
        super.onCreate(savedInstanceState);
        //绑定注解框架
        ButterKnife.bind(this);
    }
}
