/*
 * Shows the courses that still have download tasks for the logged-in user, and lets the user start
 * or pause all tasks, enter edit mode to tick rows and delete their tasks, or open a course's
 * download detail screen. getCachingData is the central reload: it joins course rows from the
 * local database with restored download tasks, and it runs from initView, onResume, the broadcast
 * receiver, start or pause, and deletion. listInFoBean1 is the shared list the adapter shows and
 * the one that selection and deletion read. Edit mode is tracked by the bottom bar's visibility
 * together with isBottomShow, and the edit and start labels also act as state.
 */
package com.altebex.main.activity.moduler.cache.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.ui.adapter.HuanOneAdqpter;
import com.altebex.main.activity.moduler.cache.ui.dialog.DownLoadDialog;
import com.altebex.main.activity.moduler.course.model.CourseDBBean;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.views.MyListView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CacheingActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance; getCachingData overwrites it with the "&&" parts
     * of each row's course id, and it ends up holding the parts from the last row it processed.
     */
    public static String[] courseId;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.one_ching)
    MyListView oneChing;
    @BindView(R.id.icon_finish)
    ImageView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.te_edit)
    TextView teEdit;
    @BindView(R.id.te_start)
    TextView teStart;
    @BindView(R.id.te_delete_okING)
    TextView teDeleteOkING;
    @BindView(R.id.relative_quesheng)
    RelativeLayout relativeQuesheng;
    @BindView(R.id.line_bottom)
    RelativeLayout lineBottom;
    @BindView(R.id.img_quanxuan)
    ImageView imgQuanxuan;
    @BindView(R.id.te_selectalling)
    TextView teSelectalling;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    @BindView(R.id.scrollViewmy)
    ScrollView scrollViewmy;
    /**
     * Replaced by a new adapter on every reload and in updateState, so anything kept only inside
     * an adapter lasts only until the next reload.
     */
    private HuanOneAdqpter huanOneAdqpter1;
    List<com.lzy.okserver.download.DownloadTask> totalTask;
    List<com.lzy.okserver.download.DownloadTask> valueTask;
    /**
     * Looked up from the root view under the same id as oneChing; this reference is the one that
     * gets adapters, the click listener and margin changes.
     */
    private MyListView myListView;
    private com.lzy.okserver.OkDownload okDownload;
    /**
     * True while edit mode is on; item taps toggle ticks when it is set and open the detail screen
     * otherwise.
     */
    private boolean isBottomShow = false;
    /**
     * Means the next tap on select-all ticks every row; each tap flips it.
     */
    private boolean isAllSeleter = true;
    private List<CourseDBBean> listDelete = new ArrayList<>();
    private List<CourseDBBean> listInFoBean = new ArrayList<>();
    /**
     * Scratch list reused for each row in getCachingData; it is cleared per row and so holds only
     * the current row's matching tasks.
     */
    List<com.lzy.okserver.download.DownloadTask> values = new ArrayList<>();
    List<CourseDBBean> tempList = new ArrayList<>();
    /**
     * The deduplicated list on screen; list positions in item clicks index into it directly.
     */
    private List<CourseDBBean> listInFoBean1 = new ArrayList<>();
    private List<CourseDBBean> FishedBean = new ArrayList<>();
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();
    /**
     * Any of the three action strings triggers a full reload; other actions fall through and are
     * ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 处理接收到的广播事件
            switch (action) {
                case "ACTION_START":
                case "ACTION_FINISHED":
                case "ACTION_DELETE":
                    getCachingData();
                    break;
            }
        }
    };

    /**
     * 删选掉重复的集合
     * @param list
     * @return
     */
    private List<CourseDBBean> getRemoveList(List<CourseDBBean> list) {
        //临时set
        Set<String> set = new HashSet<>();
        List<CourseDBBean> newLists = new ArrayList<>();
        // Keeps the first row for each full course id, including any text after "&&", and drops
        // later rows with that id, keeping the order; for ids A, B, A the result is A, B, because
        // HashSet.add returns false for a repeat.
        for (CourseDBBean personBean : list) {
            if (set.add(personBean.getCourseId())) {
                newLists.add(personBean);
            }
        }
        return newLists;
    }

    private void initRegister() {
        IntentFilter filter = new IntentFilter();
        // 添加接收的事件类型
        filter.addAction("ACTION_START");
        filter.addAction("ACTION_FINISHED");
        filter.addAction("ACTION_DELETE");
        // Registered through mContext, and onDestroy unregisters it through the same context, so
        // the two calls must stay paired.
        mContext.registerReceiver(mReceiver, filter);
    }


    @Override
    public void initDataAfter() {

    }

    /**
     * 删除选中的数据，同时删除对应的下载任务
     */
    private void deleteCheckData() {
        // Cleared first so that listDelete holds only the rows ticked in this pass.
        listDelete.clear();
        List<CourseDBBean> templist = new ArrayList<>();
        for (int j = 0; j < listInFoBean1.size(); j++) {
            if (listInFoBean1.get(j).getIsCheck()) {
                listDelete.add(listInFoBean1.get(j));
            }
        }
        // Ticked rows leave the displayed list before their tasks are touched.
        listInFoBean1.removeAll(listDelete);
        // A local list restored fresh from the download manager, separate from the field of the
        // same name.
        List<com.lzy.okserver.download.DownloadTask> values = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
        for (int i = 0; i < listDelete.size(); i++) {
            // Only the part before "&&" is compared with a task's course id; a row id of "12&&x"
            // matches the tasks of course "12", and every such task is removed whatever its state.
            String courseId = listDelete.get(i).getCourseId().split("&&")[0];
            for (int j = 0; j < values.size(); j++) {
                if (((DownLoadChildBean) values.get(j).progress.extra1).getCourseId().equals(courseId)) {
                    values.get(j).remove();
                }
            }
        }
    }

    /**
     * 查看集合中是否有IsCheck为true
     */
    public boolean checkListIsHaveIsCheck(boolean Ischeck) {
        // With true, returns whether every row is ticked; with false, returns whether at least one
        // row is unticked. Example: with 3 rows and 1 unticked, false gives count 3 then 2, and 2
        // != 3 returns true. For an empty list, true returns true and false returns false.
        int count = listInFoBean1.size();
        if (Ischeck) {
            int countNo = 0;
            for (int t = 0; t < listInFoBean1.size(); t++) {
                if (listInFoBean1.get(t).getIsCheck()) {
                    countNo++;
                }
            }
            return countNo == listInFoBean1.size();
        } else {
            for (int j = 0; j < listInFoBean1.size(); j++) {
                if (!listInFoBean1.get(j).getIsCheck()) {
                    count--;
                }
            }
            return count != listInFoBean1.size();
        }

    }

    @Override
    public void initView(View view) {//设置字体颜色为黑色
        ImmersionBarUtil.ImmersionBarWHITE(this);
        // Order matters here: the receiver is registered, the data load sets an adapter on
        // myListView, and only then is the item listener attached; okDownload is fetched last
        // because only the start and pause clicks use it.
        initRegister();
        myListView = (MyListView) view.findViewById(R.id.one_ching);
        teDeleteOkING.setOnClickListener(this);
        teSelectalling.setOnClickListener(this);
        teEdit.setOnClickListener(this);
        //获取缓存数据
        getCachingData();
        setOnelist();
        okDownload = com.lzy.okserver.OkDownload.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销广播接收者，在不需要接收广播事件的地方调用
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * 拦截返回按钮 true消费 ,false不消费。
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in edit mode only leaves edit mode, since setNoIsVisible hides a visible bar, and
        // resets the label; otherwise it finishes. Either way the key is consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (lineBottom.getVisibility() == View.VISIBLE) {
                    setNoIsVisible();
                    teEdit.setText("编辑");
                } else {
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Reloads so the list shows downloads that changed while the screen was hidden.
        super.onResume();
        //获取缓存数据
        getCachingData();
    }

    /**
     * 设置全选状态
     */
    private void setAllSeleterState() {
        // Sets every row's tick to the current isAllSeleter, and the caller flips the flag
        // afterwards; the refresh sits inside the loop, so an empty list gets no refresh.
        for (int i = 0; i < listInFoBean1.size(); i++) {
            if (isAllSeleter) {
                listInFoBean1.get(i).setIsCheck(true);
            } else {
                listInFoBean1.get(i).setIsCheck(false);
            }
            huanOneAdqpter1.notifyDataSetChanged();
        }
    }

    /**
     * 将选项重置没有选中状态
     */
    private void setListCheckFalse() {
        for (int i = 0; i < listInFoBean1.size(); i++) {
            listInFoBean1.get(i).setIsCheck(false);
        }
        huanOneAdqpter1.notifyDataSetChanged();
    }

    /**
     * 设置全选状态
     */
    public void setAllSelectTextViewText() {
        // After a select-all pass, the flag is false so the next tap clears every tick, and the
        // ticked icon is shown.
        isAllSeleter = false;
        teSelectalling.setText("全选");
        imgQuanxuan.setImageResource(R.mipmap.huancun_yixuan);
    }


    /**
     * 监听事件
     */
    @Override
    public void setListener() {
        teStart.setOnClickListener(this);
        iconFinish.setOnClickListener(this);
    }

    /**
     * 设置全选状态
     */
    public void setNoAllSelectTextViewText() {
        // After a clearing pass, the flag is true so the next tap ticks every row again, and the
        // selectable icon is shown.
        isAllSeleter = true;
        teSelectalling.setText("全选");
        imgQuanxuan.setImageResource(R.mipmap.huancun_kexuan);
    }

    /**
     * 设置编辑的时候checkbox按钮显示
     */
    public void setNoIsVisible() {
        // Toggles edit mode based on the bottom bar's visibility. Entering shows the checkboxes
        // and gives the list a 50dp bottom margin so the bar does not cover the last row, and
        // leaving sets the margin back to zero. Existing ticks and the select-all icon stay as
        // they were.
        if (lineBottom.getVisibility() == View.GONE) {
            huanOneAdqpter1.setShow(true);
            isBottomShow = true;
            teSelectalling.setText("全选");
            isAllSeleter = true;
            huanOneAdqpter1.notifyDataSetChanged();
            lineBottom.setVisibility(View.VISIBLE);

            // New parameters are built from the list's current ones, so only the margins change.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(myListView.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, org.xutils.common.util.DensityUtil.dip2px(50));//4个参数按顺序分别是左上右下
            myListView.setLayoutParams(layoutParams);
        } else {
            isBottomShow = false;
            huanOneAdqpter1.setShow(false);
            huanOneAdqpter1.notifyDataSetChanged();
            lineBottom.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(myListView.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            myListView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置编辑的时候checkbox按钮显示
     */
    public void setOkIsVisible() {
        // Same toggle as setNoIsVisible, except that it first clears every tick and resets the
        // select-all icon, and it moves scrollViewmy instead of the list.
        setListCheckFalse();
        if (lineBottom.getVisibility() == View.GONE) {
            isBottomShow = true;
            teSelectalling.setText("全选");
            imgQuanxuan.setImageResource(R.mipmap.huancun_kexuan);
            isAllSeleter = true;
            huanOneAdqpter1.setShow(true);
            huanOneAdqpter1.notifyDataSetChanged();
            lineBottom.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scrollViewmy.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, org.xutils.common.util.DensityUtil.dip2px(50));//4个参数按顺序分别是左上右下
            scrollViewmy.setLayoutParams(layoutParams);
        } else {
            isBottomShow = false;
            lineBottom.setVisibility(View.GONE);
            huanOneAdqpter1.setShow(false);
            huanOneAdqpter1.notifyDataSetChanged();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(scrollViewmy.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, 0);//4个参数按顺序分别是左上右下
            scrollViewmy.setLayoutParams(layoutParams);
        }
    }

    /**
     * 通用点击事件在这里进行处理
     *
     * @param view
     */
    @Override
    public void widgetClick(View view) {
        // The branches compare the text shown on screen, "取消" on teEdit for edit mode and the two
        // start and pause labels, so changing those strings changes which branch runs.
        switch (view.getId()) {
            case R.id.te_delete_okING:
                createDeleteDialog();
                break;
            case R.id.icon_finish:
                // Leaves edit mode before closing whenever the label shows that edit mode is on.
                if (teEdit.getText().equals("取消")) {
                    setNoIsVisible();
                    teEdit.setText("编辑");
                }
                finish();
                break;
            case R.id.te_edit:
                // Both branches call setNoIsVisible, which toggles on the bar's visibility, and
                // only the label differs, so the label and the bar must stay in step.
                if (teEdit.getText().equals("编辑")) {
                    setNoIsVisible();
                    teEdit.setText("取消");
                } else {
                    setNoIsVisible();
                    teEdit.setText("编辑");
                }
                break;
            case R.id.te_selectalling:
                // The ticks take the old flag value, and the flag then flips for the next tap.
                setAllSeleterState();
                if (isAllSeleter) {
                    setAllSelectTextViewText();
                } else {
                    setNoAllSelectTextViewText();
                }
                break;
            case R.id.te_start:
                // The label records whether tasks are running; all tasks start or pause through
                // OkDownload, then the list reloads so row states and counts follow.
                if (teStart.getText().equals("全部开始")) {
                    teStart.setText("全部暂停");
                    okDownload.startAll();
                    //获取缓存数据
                    getCachingData();
                } else if (teStart.getText().equals("全部暂停")) {
                    teStart.setText("全部开始");
                    okDownload.pauseAll();
                    //获取缓存数据
                    getCachingData();
                }
                break;
        }
    }

    /**
     * 创建删除任务的Dialog
     */
    public void createDeleteDialog() {
        // The left button only dismisses the dialog, and the right button deletes.
        DownLoadDialog downLoadDialog = new DownLoadDialog(mContext);
        downLoadDialog.setReminder("提示");
        downLoadDialog.setTitle("确定删除正在缓存课程吗");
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
                //删除课程
                deleteCheckData();
                //获取缓存数据
                getCachingData();
                huanOneAdqpter1.notifyDataSetChanged();
                updateState();
                downLoadDialog.dismiss();
            }
        });
        //监听dismiss事件 黑色背景消失
        downLoadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //设置显示状态
                setNoIsVisible();
                teEdit.setText("编辑");
                huanOneAdqpter1.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取缓存数据
     */
    public void getCachingData() {
        listInFoBean.clear();
        tempList.clear();
        // Assigns a new list from the database query for the current user id, so the clear above
        // only empties the old list.
        listInFoBean = CourseDBGreenDaoManager.getInstance(mContext).queryList(ExamAdminApplication.sharedPreferences.readUserId());
        // Tasks are restored from the download manager's records of downloads in progress.
        totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
        String str = listInFoBean.size() + "*****" + com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading()).size();
        // For each row, collects the tasks whose extra1 user id equals the current user id and
        // whose course id equals the row's id before "&&", and counts the ones with LOADING
        // status.
        for (int i = 0; i < listInFoBean.size(); i++) {
            //计数器
            int count = 0;
            values.clear();
            for (int j = 0; j < totalTask.size(); j++) {
                // Every task's extra1 must be a DownLoadChildBean, or this cast throws.
                DownLoadChildBean downLoadInfo = (DownLoadChildBean) totalTask.get(j).progress.extra1;

                //courseId
                courseId = listInFoBean.get(i).getCourseId().split("&&");
                String hint = "---------------" + downLoadInfo.getCourseId();
                // The stored user id is compared as a string by appending it to an empty string.
                if (downLoadInfo.getUserId().equals("" + ExamAdminApplication.sharedPreferences.readUserId())) {
                    if (downLoadInfo.getCourseId().equals(courseId[0])) {
                        values.add(totalTask.get(j));
                        String hint2 = "getCachingData: values.size(): " + values.size();
                        if (totalTask.get(j).progress.status == Progress.LOADING) {
                            String hint3 = "getCachingData: courseId : " + downLoadInfo.getName() + "       state :  " + totalTask.get(j).progress.status;
                            ++count;
                        }
                    }
                }
                // This is set inside the task loop, so it is rewritten after every task. With no
                // tasks at all, it is never set. courseDownState becomes 2 when any matching task
                // is LOADING, otherwise 1.
                listInFoBean.get(i).setWatchCount(count);
                if (count != 0) {
                    listInFoBean.get(i).setCourseDownState(2);
                } else {
                    listInFoBean.get(i).setCourseDownState(1);
                }
            }
            //判断进入缓存的时候values是否为空（录播），如果是空就说明这条课程没有对应的下载任务
            if (values.size() == 0) {
                tempList.add(listInFoBean.get(i));
            }
        }
        // Rows with no task are dropped before deduplication, so they never reach the screen.
        listInFoBean.removeAll(tempList);

        // Deduplicates by full course id after filtering; rows "12&&a", "12&&a" and "13&&b", each
        // with tasks, become two rows.
        listInFoBean1 = getRemoveList(listInFoBean);
        String hint1 = "*****************getCachingData" + "zhogn" + listInFoBean1.size();


        huanOneAdqpter1 = new HuanOneAdqpter(mContext, listInFoBean1);
        // The empty-state layout shows only when no row is left.
        if (listInFoBean1.size() == 0) {
            relativeQuesheng.setVisibility(View.VISIBLE);
        } else {
            relativeQuesheng.setVisibility(View.GONE);
        }
        myListView.setAdapter(huanOneAdqpter1);
        huanOneAdqpter1.notifyDataSetChanged();
    }

    private void setOnelist() {
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {//position為點擊的item的下標
                // In edit mode a tap toggles the row's tick. Unticking switches the label to
                // select-all mode when any row is unticked, and ticking the last unticked row
                // switches it to clear mode.
                if (isBottomShow) {
                    //判断是否选中，如果选中则置为未选中，否则，置为选中
                    if (listInFoBean1.get(position).getIsCheck()) {
                        listInFoBean1.get(position).setIsCheck(false);
                        //判断集合中是否有IsCheck为true的没有就设置全选成可选状态
                        boolean checkListState = checkListIsHaveIsCheck(false);
                        if (checkListState) {
                            setNoAllSelectTextViewText();
                        }

                    } else {
                        listInFoBean1.get(position).setIsCheck(true);
                        //判断集合中是否有IsCheck为true的有就设置全选成不可选状态
                        boolean checkListState = checkListIsHaveIsCheck(true);
                        if (checkListState) {
                            setAllSelectTextViewText();
                        }
                    }
                    huanOneAdqpter1.notifyDataSetChanged();
                } else {
                    // Outside edit mode, opens XiazaiActivity with the full course name but only
                    // the part of the course id before "&&".
                    CourseDBBean bean = listInFoBean1.get(position);
                    String[] courses = bean.getCourseId().split("&&");
                    String[] namesy = bean.getCourseName().split("&&");
                    Intent intent1 = new Intent(mContext, XiazaiActivity.class);
                    //存值用 bundle
                    Bundle bundle = new Bundle();
                    bundle.putString("name", bean.getCourseName());
                    // The course type is sent as a string, built by concatenating it with an empty
                    // string.
                    bundle.putString("classstate", bean.getCourseType() + "");
                    bundle.putString("courseId", courses[0]);
                    bundle.putString("couresPic", bean.getCoursePic());
                    bundle.putBoolean("IsChapter", bean.getIsChapter());
                    bundle.putString("section", bean.getSectionId());
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
            }
        });
    }

    private void updateState() {
        // Attaches a fresh adapter over the current listInFoBean1.
        huanOneAdqpter1 = new HuanOneAdqpter(mContext, listInFoBean1);
        myListView.setAdapter(huanOneAdqpter1);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cacheing;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * 绑定P层
     */
    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, because all loading and every action run inside this activity.
        return null;
    }
}
