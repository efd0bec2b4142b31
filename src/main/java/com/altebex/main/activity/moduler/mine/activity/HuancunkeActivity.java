/*
 * Lists the current user's cached courses. Courses from the local course database are matched, by
 * the first "&&" segment of their course id, against restored download tasks. Courses with
 * unfinished tasks feed a caching summary bar, and courses with finished tasks feed the list.
 * getCachingData drives each refresh and calls getFinished, which rebuilds FishedBean; the
 * adapter, item clicks, select-all and deletion all share that list. onResume and two download
 * broadcasts trigger refreshes, and an edit mode with a bottom bar and checkboxes lets checked
 * courses and their finished tasks be removed.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.ui.activity.CacheingActivity;
import com.altebex.main.activity.moduler.cache.ui.activity.MyDownloadCachedDetailActivity;
import com.altebex.main.activity.moduler.cache.ui.adapter.HuanTwoAdapter;
import com.altebex.main.activity.moduler.cache.ui.dialog.DownLoadDialog;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.views.MyListView;
import com.altebex.main.activity.views.dialog.BaseDialog;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HuancunkeActivity extends BaseActivity {
    @ViewInject(R.id.main)
    private RelativeLayout main;
    /**
     * Downloading tasks restored during the last loop of getCachingData; getFinished and the
     * caching-bar click read it afterwards.
     */
    List<com.lzy.okserver.download.DownloadTask> totalTask;
    /**
     * Finished tasks restored by getFinished and scanned per course to build FishedBean.
     */
    List<com.lzy.okserver.download.DownloadTask> valueTask;
    /**
     * Static reference to the instance, set each time initView runs.
     */
    public static HuancunkeActivity test_a;

    @ViewInject(R.id.two)
    private MyListView two;

    @ViewInject(R.id.te_edit)
    private TextView teEdit;
    @ViewInject(R.id.iv_back)
    private RelativeLayout iv_back;
    /**
     * True means the next select-all press checks every row, false means it unchecks them;
     * setAllSelectTextViewText and setNoAllSelectTextViewText flip it after each press.
     */
    private boolean isAllSeleter = true;
    /**
     * Rows picked for removal by deleteCheckData; cleared at the start of each delete.
     */
    private List<CourseDBBean> listDelete = new ArrayList<>();

    private HuanTwoAdapter huanTwoAdapter;

    /**
     * Tasks of the course currently examined in getCachingData; cleared per course, so its size
     * after the inner loop tells whether that course has any downloading task.
     */
    List<com.lzy.okserver.download.DownloadTask> values = new ArrayList<>();
    /**
     * Courses found with no downloading task, removed from listInFoBean once the loop ends.
     */
    List<CourseDBBean> tempList = new ArrayList<>();

    @ViewInject(R.id.te_delete_ok)
    TextView te_delete_ok; //删除
    @ViewInject(R.id.te_selectall)
    TextView te_selectall; //选择
    @ViewInject(R.id.line_bottom)
    RelativeLayout lineBottom;
    @ViewInject(R.id.img_quanxuan)
    ImageView img_quanxuan;
    @ViewInject(R.id.imageview_finish_list)
    LinearLayout imageview_finish_list;

    @ViewInject(R.id.relative_cacheing)
    RelativeLayout relativeCacheing;//缓存中
    @ViewInject(R.id.te_cacheimg)
    TextView teCacheimg;//缓存中文本
    @ViewInject(R.id.te_course_num)
    TextView teCourseNum;//课程信息
    @ViewInject(R.id.img_quesheng)
    ImageView imgQuesheng; //空数据
    /**
     * Receiver for the download broadcasts, created and registered in initRegister.
     */
    private BroadcastReceiver mReceiver;
    private int mLastY;
    private boolean mMix;
    /**
     * Segments of the last course id split on "&&"; only element 0 is compared with task course
     * ids.
     */
    public static String[] courseId;


    private boolean isBottomShow = false; //编辑的底部是否展示


    /**
     * getFinished replaces this list with a fresh query, so after a refresh it holds every stored
     * course again rather than the filtered caching list.
     */
    private List<CourseDBBean> listInFoBean = new ArrayList<>();//总列表
    /**
     * Caching courses after getRemoveList drops repeated course ids; its size is the count shown
     * in the summary bar and gates opening the caching screen.
     */
    private List<CourseDBBean> listInFoBean1 = new ArrayList<>();//缓存列表
    private List<CourseDBBean> listInFoBeanfinish = new ArrayList<>();//总列表
    private List<CourseDBBean> listInFoBeanfinish1 = new ArrayList<>();//完成列表

    /**
     * Finished-course rows behind the list adapter; item click positions index straight into it.
     */
    private List<CourseDBBean> FishedBean = new ArrayList<>(); //完成列表
    private List<CourseDBBean> loadingBean = new ArrayList<>();

    /**
     * Rebuilds the caching summary and the finished list from the database and the download
     * manager. Each course is compared with every restored downloading task of the current user.
     * Courses without one are dropped, and the rest are deduplicated into listInFoBean1.
     * getFinished then fills FishedBean before a new adapter is attached.
     */
    public void getCachingData() {


            loadingBean.clear();
            listInFoBean.clear();
            // Course rows stored for the logged-in user; an empty result hides the caching bar and
            // edit button and shows the empty image.
            listInFoBean = CourseDBGreenDaoManager.getInstance(mContext).queryList(ExamAdminApplication.sharedPreferences.readUserId());
            String log = listInFoBean.size() + "*****" + com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();
            if (listInFoBean.size() == 0) {
                relativeCacheing.setVisibility(View.GONE);
                imgQuesheng.setVisibility(View.VISIBLE);
                teEdit.setVisibility(View.GONE);
            } else {

                // Counts the user's downloading tasks only during the first course's pass, so each
                // task counts once: with 3 courses and 5 user tasks it ends at 5, not 15.
                int isDown = 0;
                for (int i = 0; i < listInFoBean.size(); i++) {
                    // Restored again on each course pass; the last restore is what stays in
                    // totalTask for later checks.
                    totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
                    values.clear();
                    int progressCount = 0;
                    if (totalTask.size() != 0 && totalTask != null) {
                        relativeCacheing.setVisibility(View.VISIBLE);

                        for (int a = 0; a < totalTask.size(); a++) {

                            // The extra1 field of each task's progress holds a DownLoadChildBean
                            // with the owning user and course ids; the cast expects every task to
                            // carry one.
                            DownLoadChildBean downLoadChildBean = (DownLoadChildBean) totalTask.get(a).progress.extra1;

                            // Only the first segment of the stored id is matched, so a stored id
                            // "12&&a" compares as "12".
                            courseId = listInFoBean.get(i).getCourseId().split("&&");

                            // Skips tasks of other users on the device by comparing the stored
                            // user id with the current one as text.
                            if (downLoadChildBean.getUserId().equals("" + ExamAdminApplication.sharedPreferences.readUserId())) {
                                if (i == 0) {
                                    isDown++;
                                }

                                if (downLoadChildBean.getCourseId().equals(courseId[0])) {


                                    values.add(totalTask.get(a));

                                    // Only LOADING tasks count toward state 2; tasks in any other
                                    // status still keep the course in the list through values.
                                    if (totalTask.get(a).progress.status == Progress.LOADING) {
                                        String log2 = "getCachingData: courseId : " + downLoadChildBean.getName() + "       state :  " + totalTask.get(a).progress.status;

                                        progressCount++;
                                    }

                                }
                            }


                        }

                    } else {
                        relativeCacheing.setVisibility(View.VISIBLE);
                    }


                    // A course gets state 2 when any of its matching tasks is LOADING, and state
                    // 1 otherwise, including when it has no tasks.
                    if (progressCount != 0) {
                        listInFoBean.get(i).setCourseDownState(2);

                    } else {
                        listInFoBean.get(i).setCourseDownState(1);
                    }


                    // A course with no downloading task of its own goes to tempList and is dropped
                    // from the caching list below.
                    if (values.size() == 0) {
                        tempList.add(listInFoBean.get(i));
                    }


                }

                // After this only courses with at least one downloading task remain.
                listInFoBean.removeAll(tempList);



                // 移除重复数据
                listInFoBean1 = getRemoveList(listInFoBean);
                // Summary text combines the deduplicated course count with the chapter count from
                // isDown.
                if (listInFoBean1 != null && totalTask != null) {
                    teCourseNum.setText("剩余" + listInFoBean1.size() + "个课程，共包含"+isDown+"个章节");
                }

                // When there is no caching course or no downloading task at all, the bar text
                // switches to the no-cache message.
                if (listInFoBean1.size() == 0 || totalTask.size() == 0) {
                    teCacheimg.setText("当前没有缓存课程，请先去缓存...");
                    teCacheimg.setTextColor(Color.parseColor("#999999"));

                }
                String log1 = "*****************getCachingData" + "zhogn" + listInFoBean1.size();

                // getFinished reloads listInFoBean and rebuilds FishedBean; the adapter is built
                // afterwards so it wraps the refreshed list.
                getFinished();
                huanTwoAdapter = new HuanTwoAdapter(mContext, FishedBean);
                two.setAdapter(huanTwoAdapter);

                huanTwoAdapter.notifyDataSetChanged();

                // Hides the caching bar only when the finished list, the caching list and the task
                // list are all empty.
                if (FishedBean.size()== 0&&listInFoBean1.size()==0&& totalTask.size() == 0 ) {

                    relativeCacheing.setVisibility(View.GONE);

                }


            }

    }


    /**
     * Fills FishedBean with courses that own at least one finished task of the current user, then
     * sets the empty image and edit button. It reads the caching bar's visibility, so
     * getCachingData has to set that bar first.
     */
    public void getFinished() {

        FishedBean.clear();
        listInFoBeanfinish.clear();
        // totalTask is normally set by getCachingData; when it was never set, the last check in
        // this method treats it as having no tasks.
        valueTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());

        // FishedBean rows are taken from this fresh query, which is why setListCheckFalse can
        // reset their checks through listInFoBean.
        listInFoBean = CourseDBGreenDaoManager.getInstance(mContext).queryList(ExamAdminApplication.sharedPreferences.readUserId());
        List<CourseDBBean> isTempListFinish = new ArrayList<>();

        for (int i = 0; i < listInFoBean.size(); i++) {

            for (int a = 0; a < valueTask.size(); a++) {
                DownLoadChildBean downLoadChildBean = (DownLoadChildBean) valueTask.get(a).progress.extra1;
                courseId = listInFoBean.get(i).getCourseId().split("&&");

                if (downLoadChildBean.getUserId().equals("" + ExamAdminApplication.sharedPreferences.readUserId())) {
                    if (downLoadChildBean.getCourseId().equals(courseId[0])) {
                        /*
                         * 去除重复的数据
                         */
                        if (isTempListFinish.size() != 0) {
                            // The duplicate check uses the full stored course id, while the task
                            // match uses only the first segment, so rows with ids "12&&a" and
                            // "12&&b" both stay.
                            boolean found = false;
                            for (int b = 0; b < isTempListFinish.size(); b++) {
                                if (isTempListFinish.get(b).getCourseId().equals(listInFoBean.get(i).getCourseId())) {
                                    found = true;
                                }
                            }
                            if (!found) {

                                //不曾找到
                                isTempListFinish.add(listInFoBean.get(i));
                            }
                        } else {
                            isTempListFinish.add(listInFoBean.get(i));

                        }


                        // After the first matching finished task the course is settled, and the
                        // scan moves to the next course.
                        break;
                    }
                }
            }


        }
        FishedBean.addAll(isTempListFinish);
        String log3 = "*****************getFinished" + FishedBean.size();
/*
*
* "imgQuesheng": 这个是缓存中数据为空的时候显示全局空数据图
* "teEdit": 标记全局编辑按钮
* "relative_cacheing":是否隐藏缓存中标栏
*
* */
        if (FishedBean.size() == 0 && relativeCacheing.getVisibility() == View.GONE) {
            imgQuesheng.setVisibility(View.VISIBLE);
            teEdit.setVisibility(View.GONE);
        } else {
            imgQuesheng.setVisibility(View.GONE);
            teEdit.setVisibility(View.VISIBLE);

        }

        // This check overrides the one above: with no finished course and no downloading task, the
        // empty image shows even if the caching bar is visible.
        if (FishedBean.size() == 0 && (totalTask == null || totalTask.size() == 0)) {

            imgQuesheng.setVisibility(View.VISIBLE);
            teEdit.setVisibility(View.GONE);

        }
    }


    /**
     * Keeps the first row for each course id in the original order, since HashSet.add returns
     * false for repeats; ids A, B, A give A, B, and an empty list gives an empty list.
     */
    private List<CourseDBBean> getRemoveList(List<CourseDBBean> list) {
        Set set = new HashSet();
        List<CourseDBBean> newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            CourseDBBean element = (CourseDBBean) iter.next();
            if (set.add(element.getCourseId()))
                newList.add(element);
        }

        return newList;
    }

    /**
     * Same first-occurrence filter by course id as getRemoveList.
     */
    private List<CourseDBBean> getRemoveListfinish(List<CourseDBBean> list) {
        Set set = new HashSet();
        List<CourseDBBean> newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            CourseDBBean element = (CourseDBBean) iter.next();
            if (set.add(element.getCourseId()))
                newList.add(element);
        }

        return newList;
    }


    /**
     * With true, returns whether every row in FishedBean is checked, which also holds for an empty
     * list. With false, it counts the checked rows; if at least one row is unchecked, it flips
     * isAllSeleter, sets the icon to match and returns true. For example, 3 rows with 2 checked
     * gives 2 != 3, and the flag flips.
     */
    private boolean checkListIsHaveIsCheck(boolean ischecladepend) {
        int checkadd = 0;
        if (ischecladepend) {
            for (int i = 0; i < FishedBean.size(); i++) {
                if (FishedBean.get(i).getIsCheck()) {
                    checkadd += 1;
                }
            }
            if (checkadd == FishedBean.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            int checklenouAdd = FishedBean.size();
            for (int i = 0; i < FishedBean.size(); i++) {
                if (!FishedBean.get(i).getIsCheck()) {
                    checklenouAdd--;
                }
            }
            if (checklenouAdd != FishedBean.size()) {
                isAllSeleter = !isAllSeleter;
                if (isAllSeleter) {
                    te_selectall.setText("全选");
                    img_quanxuan.setImageResource(R.mipmap.huancun_kexuan);
                } else {
                    te_selectall.setText("全选");
                    img_quanxuan.setImageResource(R.mipmap.huancun_yixuan);
                }
                return true;
            } else {
                return false;
            }

        }
    }


    private boolean listview1Scroll = true;
    private boolean listview2Scroll = false;

    /**
     * Installs the list click handler. In edit mode, shown by the bottom bar being visible, a
     * click toggles the row's check and syncs the select-all control; otherwise it opens the
     * detail screen for that course.
     */
    private void setTwolist() {
        two.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {



                if (lineBottom.getVisibility() == View.VISIBLE) {

                    //如果是选择状态
                    if (FishedBean.get(i).getIsCheck()) {
                        FishedBean.get(i).setIsCheck(false);
                        // After an uncheck at least one row is unchecked, so for any non-empty
                        // list this returns true and the control returns to its unselected state.
                        if (checkListIsHaveIsCheck(false)) {
                            setNoAllSelectTextViewText();
                        }

                    } else {
                        FishedBean.get(i).setIsCheck(true);


                        // The control switches to its all-selected state only when this check
                        // completes the set.
                        if (checkListIsHaveIsCheck(true)) {
                            setAllSelectTextViewText();
                        }
                    }
                    huanTwoAdapter.notifyDataSetChanged();

                } else {
                    // The row comes from the adapter at the clicked position, which is the
                    // FishedBean entry at that index.
                    CourseDBBean messageDBBean = huanTwoAdapter.getItem(i);
                    Intent intent = new Intent(HuancunkeActivity.this.mContext, MyDownloadCachedDetailActivity.class);
                    Bundle bundle = new Bundle();
                    String[] courseId = messageDBBean.getCourseId().split("&&");

                    String[] name = messageDBBean.getCourseName().split("&&");
                    bundle.putInt("videoType", messageDBBean.getCourseType());
                    // The detail screen gets only the first "&&" segment as courseId, while name
                    // carries the full course name; videoType and classfor both carry the course
                    // type.
                    bundle.putString("courseId", courseId[0]);
                    bundle.putString("name", messageDBBean.getCourseName());
                    bundle.putString("sectionid", messageDBBean.getSectionId());
                    bundle.putInt("classfor", messageDBBean.getCourseType());
                    bundle.putBoolean("isChapter", messageDBBean.getIsChapter());
                    bundle.putString("courseImage", messageDBBean.getCoursePic());
                    bundle.putString("courseIntroduce", messageDBBean.getCourseIntroduce());

                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_kecheng;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        ImmersionBar.with( this ).transparentStatusBar().statusBarColor( R.color.dominant_hue ).init();
        test_a = this;

        // Fills the @ViewInject fields; every use of those views has to come after this call.
        x.view().inject(this);
        // The receiver registered here is unregistered in onDestroy.
        initRegister();

        relativeCacheing.setOnClickListener(this);

    }

    @Override
    public void initDataAfter() {


    }


    @Override
    public void setListener() {
        // This activity is the click listener for each of these views; relativeCacheing also gets
        // it in initView.
        relativeCacheing.setOnClickListener( this );
        teEdit.setOnClickListener( this );
        te_selectall.setOnClickListener( this );
        te_delete_ok.setOnClickListener( this );
        imageview_finish_list.setOnClickListener( this );
    }

    /**
     * Dispatches clicks by view id for the caching bar, delete, edit toggle, select-all and back
     * arrow.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.relative_cacheing://缓存中
                // Opens the caching screen only when the last refresh found caching courses and
                // downloading tasks; otherwise a one-button dialog reports that nothing is
                // caching.
                if ((listInFoBean1.size()!=0&&totalTask.size()!=0)) {

                Intent intent = new Intent(this, CacheingActivity.class);
                startActivity(intent);
                return;
            }else {
                    BaseDialog setdialog = new BaseDialog( mContext );

                    setdialog.setTextTv( "当前没有正在缓存课程..."  );
                    setdialog.setOneButton( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setdialog.dissmiss();
                        }
                    } ,"确定","#999999");
                    setdialog.show();
                    // The if branch returns, so control never falls through into the delete case.
                    break;
                }
            case R.id.te_delete_ok: //删除
                createDeleteDialog();
                break;
            case R.id.te_edit:
                // The button text doubles as the mode flag: it reads edit while edit mode is off
                // and cancel while it is on.
                if (teEdit.getText().equals( "编辑" )) {
                    setOkIsVisible();
                    teEdit.setText( "取消" );
                } else {

                    setNoIsVisible();
                    teEdit.setText( "编辑" );

                }

                break;

            // setAllSeleterState applies isAllSeleter to every row, then the text method flips the
            // flag; a press while it is true checks all rows and leaves it false, so the next
            // press unchecks them.
            case R.id.te_selectall: // 全选
                setAllSeleterState();
                if (isAllSeleter) {
                    setAllSelectTextViewText();
                } else {
                    setNoAllSelectTextViewText();
                }
                break;
            case R.id.imageview_finish_list:
                finish();

                break;
        }
    }

    /**
     * Toggles edit mode based on the bottom bar's visibility, without clearing checks or changing
     * list margins; it does nothing until an adapter exists.
     */
    public void setNoIsVisible() {

        if (lineBottom.getVisibility() == View.GONE) {
            if (huanTwoAdapter != null) {

                huanTwoAdapter.isshow( true );
                isBottomShow = true;
                te_selectall.setText( "全选" );
                isAllSeleter = true;
                huanTwoAdapter.notifyDataSetChanged();
                lineBottom.setVisibility( View.VISIBLE );

            }

        } else {
            if (huanTwoAdapter != null) {
                isBottomShow = false;
                huanTwoAdapter.isshow( false );
                huanTwoAdapter.notifyDataSetChanged();
                lineBottom.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Shows the all-selected icon and sets the flag so the next select-all press unchecks rows.
     */
    public void setAllSelectTextViewText() {
        isAllSeleter = false;
        te_selectall.setText( "全选" );
        img_quanxuan.setImageResource( R.mipmap.huancun_yixuan );

    }

    /**
     * Shows the unselected icon and sets the flag so the next select-all press checks every row.
     */
    public void setNoAllSelectTextViewText() {
        isAllSeleter = true;
        te_selectall.setText( "全选" );
        img_quanxuan.setImageResource( R.mipmap.huancun_kexuan );
    }


    //设置全选
    private void setAllSeleterState() {
        // Sets every row's check to the current isAllSeleter value and refreshes the adapter.
        for (int i = 0; i < FishedBean.size(); i++) {

            if (isAllSeleter) {
                FishedBean.get(i).setIsCheck(true);
            } else {
                FishedBean.get(i).setIsCheck(false);
            }
            huanTwoAdapter.notifyDataSetChanged();
        }

    }

    private void setListCheckFalse() {
        // Clears checks through listInFoBean, whose rows are the same objects as FishedBean after
        // getFinished; skipped when the list is empty.
        if (listInFoBean.size() > 0) {
            for (int i = 0; i < listInFoBean.size(); i++) {
                listInFoBean.get( i ).setIsCheck( false );
            }
            huanTwoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Edit toggle used by the edit button and the delete dialog. It first clears all checks, then
     * shows or hides the bottom bar and the adapter's check mode. Entering edit mode adds a 40 dp
     * bottom margin to the list so the bar does not cover the last rows; leaving sets it back to
     * zero.
     */
    public void setOkIsVisible() {

        setListCheckFalse();//点击编辑false

        if (huanTwoAdapter != null) {

            if (lineBottom.getVisibility() == View.GONE) {
                isBottomShow = true;
                te_selectall.setText( "全选" );
                img_quanxuan.setImageResource( R.mipmap.huancun_kexuan );
                isAllSeleter = true;
                huanTwoAdapter.isshow( true );
                huanTwoAdapter.notifyDataSetChanged();
                lineBottom.setVisibility( View.VISIBLE );
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
                params.setMargins( 0, 0, 0, org.xutils.common.util.DensityUtil.dip2px( 40.0F ) );
                two.setLayoutParams( params );
            } else {
                isBottomShow = false;
                lineBottom.setVisibility( View.GONE );
                huanTwoAdapter.isshow( false );
                huanTwoAdapter.notifyDataSetChanged();

                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
                params1.setMargins( 0, 0, 0, 0 );
                two.setLayoutParams( params1 );
            }
        }

    }

    /**
     * Attaches a new adapter over FishedBean so the list shows the rows left after a delete.
     */
    private void updateState() {
        huanTwoAdapter = new HuanTwoAdapter(mContext, FishedBean);
        two.setAdapter(huanTwoAdapter);

    }


    /**
     * Confirm dialog for deleting checked courses: the right button deletes, dismisses and
     * refreshes. Any dismissal, including the left button, leaves edit mode through setOkIsVisible
     * and resets the button text.
     */
    public void createDeleteDialog() {

        final DownLoadDialog downLoadDialog = new DownLoadDialog(mContext);

        downLoadDialog.setReminder("提示");
        downLoadDialog.setTitle("确定删除已缓存课程吗");
        downLoadDialog.show();
        downLoadDialog.setLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadDialog.dismiss();
            }
        });
        downLoadDialog.setRight(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCheckData();
                downLoadDialog.dismiss();

                // The refresh rebuilds FishedBean from the finished tasks that remain after the
                // removal.
                getCachingData();
                updateState();
            }
        });
        downLoadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs after either button; with the bottom bar visible, setOkIsVisible hides it
                // and clears the checks.
                setOkIsVisible();
                teEdit.setText("编辑");
                huanTwoAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Checked items are removed from FishedBean first. Then each task whose course id equals the
     * part before the first "&&" of a removed item's stored courseId gets remove() called on it.
     */
    private void deleteCheckData() {
        listDelete.clear();
        List<String> listdelete2 = new ArrayList<>();
        for (int i = 0; i < FishedBean.size(); i++) {
            if (FishedBean.get(i).getIsCheck()) {
                listDelete.add(FishedBean.get(i));
            }
        }

        FishedBean.removeAll(listDelete);

        for (int i = 0; i < listDelete.size(); i++) {
            // A stored id "12&&a" removes every finished task whose course id is "12"; task
            // ownership is not checked here.
            String courseId = listDelete.get(i).getCourseId().split("&&")[0];
            List<com.lzy.okserver.download.DownloadTask> tasks = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
            for (int b = 0; b < tasks.size(); b++) {
                DownLoadChildBean downLoadChildBean = (DownLoadChildBean) tasks.get(b).progress.extra1;
                if (courseId.equals(downLoadChildBean.getCourseId())) {
                    tasks.get(b).remove();
                }
            }

        }
    }


    /**
     * Listens for two custom actions. ACTION_START refreshes the caching data. ACTION_FINISHED
     * refreshes both lists and then calls onResume, which refreshes again and reinstalls the item
     * click listener.
     */
    private void initRegister() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("ACTION_START");
        intent.addAction("ACTION_FINISHED");

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "ACTION_START":
                        getCachingData();
                        break;
                    case "ACTION_FINISHED":
                        getCachingData();
                        getFinished();
                         //完成
                        huanTwoAdapter=new HuanTwoAdapter(mContext,FishedBean);
                        main.invalidate();
                        onResume();
                        break;
                }
            }
        };

        mContext.registerReceiver(mReceiver, intent);
    }

    /**
     * Unregisters the receiver from initRegister and closes the course database manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
        CourseDBGreenDaoManager.getInstance(mContext).close();

    }

    /**
     * Back leaves edit mode when the bottom bar is showing and otherwise finishes; in both cases
     * the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (lineBottom.getVisibility() == View.VISIBLE) {
                    setNoIsVisible();
                    teEdit.setText("编辑");
                } else {
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);

    }


    /**
     * Each return to the screen re-reads the database and tasks and reinstalls the item click
     * listener before the base onResume runs.
     */
    @Override
    protected void onResume() {
            getCachingData();
        setTwolist();
        super.onResume();

    }
}
