/*
 * Shows a course's unfinished downloads as an expandable list, with course sections as groups and
 * course items as children. setCourseId and updateDatafi(TYPE_ING) restore the downloading tasks
 * from DownloadManager, keep those of the course in values, and keep each task's extra1 bean in
 * the parallel list downLoadList. getChildView pairs each item with a task by URL, redraws the row
 * from the task's Progress and registers a listener under a createTag key, which unRegister later
 * removes. Edit mode (setShow) changes a row tap from start or pause to toggling a check flag, and
 * StartSelect, StopSelect and deleteCheck act on tasks by matching the two lists index by index.
 * Several paths cast the context to XiazaiActivity.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Utilsize;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseBean;
import com.altebex.main.activity.moduler.cache.mode.OkCacheCourseSectionBean;
import com.altebex.main.activity.moduler.cache.ui.activity.XiazaiActivity;
import com.altebex.main.activity.moduler.cache.ui.callback.LogDownloadListener;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.views.SpringProgressView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadCacheIngIngGroupAdapter extends BaseExpandableListAdapter {

    /**
     * Load types passed to updateDatafi; only TYPE_ING makes it reload tasks, while the other
     * values only redraw the current lists.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Every task restored by updateDatafi, before the course filter; values and downLoadList are
     * both built from it.
     */
    public List<DownloadTask> totalTask = new ArrayList<>();
    /**
     * Tasks of the current course, in the same order as downLoadList, so index i of one pairs with
     * index i of the other; the constructor swaps in the caller's list, and later refills change
     * that list in place.
     */
    public List<DownloadTask> values = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private List<OkCacheCourseSectionBean> groupList;
    private int groupRow;
    private boolean isShow;
    /**
     * One bean per entry of values, taken from each task's extra1; its check flags drive edit-mode
     * selection, and the constructor assigns the caller's list by reference, so clearing it here
     * clears theirs.
     */
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();
    private boolean bottomLayoutIsShow;
    /**
     * Prefix for listener keys; nothing in this class assigns it, so it keeps its default 0.
     */
    private int type;
    private String courseId;
    /**
     * The course item most recently bound by getChildView; ChildMyViewHolder.bind reads its name,
     * so bind must run right after this field is set.
     */
    private OkCacheCourseBean child;
    /**
     * Compared against values.size() in getChildView; nothing in this class assigns it, so it
     * stays 0.
     */
    private int index;
    private int state;

    /**
     * Keeps the caller's lists as they are rather than copies; the inflater comes from the
     * context's system service.
     */
    public DownLoadCacheIngIngGroupAdapter(Context mContext, List<OkCacheCourseSectionBean> groupList, List<DownLoadChildBean> downLoadList, List<DownloadTask> values) {
        this.mContext = mContext;
        this.groupList = groupList;
        this.values = values;
        this.downLoadList = downLoadList;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * With true, returns whether every bean is checked, and an empty list gives true since 0
     * equals 0. With false, count2 starts at the list size and drops by one per unchecked bean, so
     * it returns whether any bean is unchecked; for example 3 beans with 1 unchecked leave count2
     * at 2, which differs from 3 and gives true. An empty list gives false on this path.
     */
    private boolean checkListIsHaveIsCheck(boolean isCheck) {
        int count = 0;
        int count2 = downLoadList.size();
        if (isCheck == true) {
            for (int i = 0; i < downLoadList.size(); i++) {
                if (downLoadList.get(i).isCheck()) {
                    count++;
                }
            }
            if (count == downLoadList.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            for (int i = 0; i < downLoadList.size(); i++) {
                if (!downLoadList.get(i).isCheck()) {
                    count2 -= 1;
                }
            }
            if (count2 != downLoadList.size()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Joins type and the task's own tag, so with type 0 a task tagged T gets the key "0_T";
     * getChildView registers under this key.
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    /**
     * downLoadList is rebuilt from scratch. values is cleared and refilled with matching tasks.
     * Every task's extra1 must be a DownLoadChildBean with a course id. A
     * null courseId matches nothing.
     */
    private void getDownLoadListData() {
        // Both lists are cleared first so that repeated reloads do not append duplicates.
        downLoadList.clear();
        values.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean downLoadChildBean = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (downLoadChildBean.getCourseId().equals(courseId)) {
                values.add(totalTask.get(i));
                downLoadList.add(downLoadChildBean);
            }
        }
    }


    /**
     * This calls start() on the task at each downLoadList index. values must be empty or hold at least
     * downLoadList.size() entries, in the same order. Tasks are copied to temp first so the calls
     * run on a snapshot.
     */
    public void StartSelect() {
        List<DownloadTask> temp = new ArrayList<>();
        for (int i = 0; i < downLoadList.size(); i++) {
            if (values.size() > 0) {
                temp.add(values.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            DownloadTask task = temp.get(i);
            task.start();
        }
    }

    /**
     * This has the same index pairing as StartSelect, but calls pause() on each task.
     */
    public void StopSelect() {
        List<DownloadTask> temp = new ArrayList<>();
        for (int i = 0; i < downLoadList.size(); i++) {
            if (values.size() > 0) {
                temp.add(values.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            DownloadTask task = temp.get(i);
            task.pause();
        }
    }

    /**
     * Collects the tasks whose paired bean is checked, then removes each one from that snapshot;
     * values and downLoadList still hold the removed entries until the next updateDatafi call.
     */
    public void deleteCheck() {
        List<DownloadTask> temp = new ArrayList<>();
        for (int i = 0; i < downLoadList.size(); i++) {
            if (downLoadList.get(i).isCheck() && values.size() > 0) {
                temp.add(values.get(i));
            }
        }
        for (int i = 0; i < temp.size(); i++) {
            DownloadTask task = temp.get(i);
            task.remove(true);
        }
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // 获取该组地childPosition下的元素
        return groupList.get(groupPosition).getChildList().get(childPosition);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // 获取子View的ID
        return childPosition;
    }


    /**
     * Binds one course item: it resets the recycled row, sets its check icon, then finds the task
     * whose URL equals the item's url and wires the progress listeners and the tap handler. With
     * no matching task the row keeps zero progress and no click listener.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 加载子View的布局
        ChildMyViewHolder childMyViewHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.item_mydownload_catching, parent, false);
            childMyViewHolder = new ChildMyViewHolder(convertView);
            convertView.setTag(childMyViewHolder);
        } else {
            childMyViewHolder = (ChildMyViewHolder) convertView.getTag();
        }
        // Shows the activity's empty-state view whenever no downloads remain; this cast expects
        // the context to be a XiazaiActivity.
        if (downLoadList.size() == 0) {
            ((XiazaiActivity) mContext).ShowQueSheng();
        }
        // A recycled row may still show an earlier task's progress and tap handler, so both are
        // reset before a task is looked up.
        childMyViewHolder.mProgress.setMaxCount(100);
        childMyViewHolder.mProgress.setCurrentCount(0);
        childMyViewHolder.rl_down_main.setOnClickListener(null);
        setCheckBoxVisOrGone(childMyViewHolder, isShow);
        if (groupList.get(groupPosition).getChildList().get(childPosition).isCheck()) {
            childMyViewHolder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_kexuan);
        } else {
            childMyViewHolder.mImageViewCheck.setBackgroundResource(R.mipmap.huancun_yixuan);
        }

        child = (OkCacheCourseBean) getChild(groupPosition, childPosition);      //当前的item信息


        // Leaves the row in its reset state when the course has no tasks or there is no item.
        if (values == null || values.size() == 0 || index >= values.size() || child == null) {
            return convertView;
        }

        // Every task with the same URL is bound, so if two tasks share one, the row ends up bound
        // to the last of them.
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).progress.url.equals(child.url)) {
                DownloadTask task = values.get(i);
                //绑定tag，防止错位
                String tag = createTag(task);
                final DownloadTask task2 = task;
                // The row listener goes in under the createTag key, which unRegister uses to
                // detach it; a LogDownloadListener is registered next to it.
                task.register(new ListDownloadListener(tag, childMyViewHolder)).register(new LogDownloadListener(mContext));
                // The holder records the same key, so ListDownloadListener updates this row only
                // while the recycled view still belongs to this task.
                childMyViewHolder.setTag(tag);
                childMyViewHolder.setTask(task);
                childMyViewHolder.bind();
                childMyViewHolder.refresh(task.progress);
                final ChildMyViewHolder finalJobMyViewHolder = childMyViewHolder;
                // i is the index in values, and the click handler uses it to index downLoadList,
                // which works because getDownLoadListData fills both lists in step.
                final int finalChildPosition = i;
                childMyViewHolder.rl_down_main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Outside edit mode a tap acts on the download: NONE, PAUSE and ERROR
                        // start it, LOADING pauses it, FINISH only shows a toast and WAITING is
                        // ignored; the row is then redrawn from the same Progress object.
                        if (!isShow) {
                            Progress info = task2.progress;
                            switch (info.status) {
                                case Progress.NONE:
                                    task2.start();
                                    break;
                                case Progress.PAUSE:
                                case Progress.ERROR:
                                    task2.start();
                                    break;
                                case Progress.LOADING:
                                    task2.pause();
                                    break;
                                case Progress.FINISH:
                                    ToastUtils.showToast("下载完成");
                                    break;
                                case Progress.WAITING:
                                    break;
                            }
                            finalJobMyViewHolder.refresh(info);
                        } else {
                            // In edit mode a tap toggles the bean's check flag instead. Unchecking
                            // resets the select-all text with false whenever any bean is
                            // unchecked, and checking sets it with true only once every bean is
                            // checked.
                            DownLoadChildBean downLoadChildBean = downLoadList.get(finalChildPosition);
                            if (downLoadChildBean.isCheck()) { //当前是选中状态
                                downLoadChildBean.setCheck(false);
                                if (checkListIsHaveIsCheck(false)) {
                                    if (mContext instanceof XiazaiActivity) {
                                        ((XiazaiActivity) mContext).setAllSelectTextViewText("全选", false);
                                    }
                                }
                            } else { //否则
                                downLoadChildBean.setCheck(true);
                                if (checkListIsHaveIsCheck(true)) {
                                    if (mContext instanceof XiazaiActivity) {
                                        ((XiazaiActivity) mContext).setAllSelectTextViewText("全选", true);
                                    }
                                }
                            }
                            // updateData shows the empty state if needed and then redraws, so the
                            // new check icons appear.
                            updateData(2);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
        return convertView;
    }


    /**
     * A section whose child list is null counts as empty instead of failing.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // 获取指定组中的子View对象数量
        if (groupList.get(groupPosition).getChildList() == null) {
            return 0;
        }
        return groupList.get(groupPosition).getChildList().size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        // 获取该组位置的数据
        return groupList.get(groupPosition);
    }


    @Override
    public int getGroupCount() {
        // 获取组的数量
        if (groupList == null) {
            return 0;
        }
        return groupList.size();
    }


    @Override
    public long getGroupId(int groupPosition) {
        // 获取组的ID
        return groupPosition;
    }


    /**
     * Fills a section header with the section name and an expanded or collapsed arrow, reusing the
     * holder stored in the view's tag.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // 加载组的布局
        GroupMyViewHolder groupMyViewHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.mydownload_exp_group_item, parent, false);
            groupMyViewHolder = new GroupMyViewHolder(convertView);
            convertView.setTag(groupMyViewHolder);
        } else {
            groupMyViewHolder = (GroupMyViewHolder) convertView.getTag();
        }
        groupMyViewHolder.mTextViewTitleG.setText(groupList.get(groupPosition).getSectionName());
        if (isExpanded) {
            groupMyViewHolder.mImageViewUpOrDown.setImageResource(R.mipmap.zhankai);
        } else {
            groupMyViewHolder.mImageViewUpOrDown.setImageResource(R.mipmap.shouqi);

        }
        return convertView;
    }


    /**
     * Group and child IDs are plain positions, so they are reported as unstable.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Gives every bean the same check flag, as select-all or clear-all would, then redraws all
     * rows.
     */
    public void setIsCheck(boolean isCheck) {
        for (int i = 0; i < downLoadList.size(); i++) {
            downLoadList.get(i).setCheck(isCheck);
        }
        notifyDataSetChanged();
    }


    /**
     * This walks every task held by com.lzy.okserver.OkDownload, not only this course's tasks. It removes the
     * listener under the same key that getChildView registered.
     */
    public void unRegister() {
        for (DownloadTask task : com.lzy.okserver.OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }


    /**
     * Listener for one row; it keeps the view holder it was created for and compares keys, because
     * that holder may since have been reused for another task.
     */
    private class ListDownloadListener extends DownloadListener {

        private ChildMyViewHolder holder;

        ListDownloadListener(Object tag, ChildMyViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Refreshes only when the holder still carries this listener's key.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
            String dateStr = "onProgress: " + progress.currentSize;
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row takes on its ERROR look the next time refresh runs.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        /**
         * On completion it shows the saved file path in a toast and asks the activity to reload
         * through refer.
         */
        @Override
        public void onFinish(File file, Progress progress) {
            ToastUtils.showToast(mContext, "下载完成:" + progress.filePath);
            ((XiazaiActivity) mContext).refer();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }


    /**
     * Holds a child row's views plus the task and key last bound to it; setTag and setTask must
     * run before bind, which reads the task.
     */
    class ChildMyViewHolder {

        private final RelativeLayout rl_down_main;
        private final TextView te_cur_size;
        private final RelativeLayout relative_top;
        private ImageView mImageViewCheck;
        private TextView mTextViewTitle;
        private final SpringProgressView mProgress;
        private final TextView mTextViewTotalSize;
        private final TextView mTextViewSpeed;


        private DownloadTask task;
        private String tag;

        public ChildMyViewHolder(View convertView) {
            rl_down_main = (RelativeLayout) convertView.findViewById(R.id.rl_down_main);
            mTextViewSpeed = (TextView) convertView.findViewById(R.id.te_download_speed);
            te_cur_size = (TextView) convertView.findViewById(R.id.te_cur_size);
            mTextViewTotalSize = (TextView) convertView.findViewById(R.id.te_download_size);
            relative_top = (RelativeLayout) convertView.findViewById(R.id.relative_top);
            mProgress = (SpringProgressView) convertView.findViewById(R.id.pro_catch);
            mImageViewCheck = (ImageView) convertView.findViewById(R.id.iv_choose_delete);
            mTextViewTitle = ((TextView) convertView.findViewById(R.id.te_catch_title));
        }

        /**
         * The title comes from the adapter's child field when the task carries a bean, otherwise
         * from the file name; in edit mode the check icon follows the task's own bean. Sizes show
         * as current over total through Utilsize.
         */
        public void bind() {
            Progress progress = task.progress;
            DownLoadChildBean downLoadChildBean = (DownLoadChildBean) progress.extra1;
            if (downLoadChildBean != null) {
                mTextViewTitle.setText(child.getName());

                if (isShow) {
                    mImageViewCheck.setVisibility(View.VISIBLE);
                    relative_top.setVisibility(View.VISIBLE);
                    if (downLoadChildBean.isCheck()) {
                        mImageViewCheck.
                                setBackgroundResource(R.mipmap.huancun_yixuan);
                    } else {
                        mImageViewCheck.
                                setBackgroundResource(R.mipmap.huancun_kexuan);
                    }
                } else {
                    mImageViewCheck.setVisibility(View.GONE);
                    relative_top.setVisibility(View.GONE);
                }
            } else {
                mTextViewTitle.setText(progress.fileName);
            }
            te_cur_size.setText(Utilsize.unitConversion(progress.currentSize) + "/");
            mTextViewTotalSize.setText(Utilsize.unitConversion(progress.totalSize));
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Restyles the row for the task's status, then draws the progress bar as a percentage out
         * of 100.
         */
        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(mContext, progress.currentSize);
            String totalSize = Formatter.formatFileSize(mContext, progress.totalSize);
            // WAITING greys the bar and hides both size labels; NONE and PAUSE show current and
            // total size in grey; ERROR hides the bar and turns the size label into a red retry
            // prompt; LOADING shows the speed per second in green on a blue bar; FINISH only
            // changes the status text.
            switch (progress.status) {
                case Progress.WAITING:
                    mTextViewSpeed.setText("等待中...");
                    mTextViewSpeed.setTextColor(Color.parseColor("#999999"));
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.GONE);
                    te_cur_size.setVisibility(View.GONE);
                    mProgress.setColor(new int[]{mContext.getResources().getColor(R.color.txt_9), mContext.getResources().getColor(R.color.txt_9), mContext.getResources().getColor(R.color.txt_9)});
                    break;
                case Progress.NONE:
                case Progress.PAUSE:
                    te_cur_size.setText(Utilsize.unitConversion(progress.currentSize) + "/");
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.VISIBLE);
                    te_cur_size.setVisibility(View.VISIBLE);
                    mTextViewSpeed.setText("暂停中...");
                    mTextViewSpeed.setTextColor(Color.parseColor("#999999"));
                    te_cur_size.setTextColor(Color.parseColor("#999999"));
                    mProgress.setColor(new int[]{mContext.getResources().getColor(R.color.txt_9), mContext.getResources().getColor(R.color.txt_9), mContext.getResources().getColor(R.color.txt_9)});
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.VISIBLE);
                    break;
                case Progress.ERROR:
                    mTextViewSpeed.setText("缓存失败！");
                    te_cur_size.setText("点击重试");
                    mTextViewSpeed.setTextColor(Color.parseColor("#FF350D"));
                    te_cur_size.setTextColor(Color.parseColor("#FF350D"));
                    mProgress.setVisibility(View.GONE);
                    mTextViewTotalSize.setVisibility(View.GONE);
                    te_cur_size.setVisibility(View.VISIBLE);
                    break;
                case Progress.FINISH:
                    mTextViewSpeed.setText("下载完成");
                    if (downLoadList.size() == 0) {
                        ((XiazaiActivity) mContext).ShowQueSheng();
                    }
                    break;
                case Progress.LOADING:
                    te_cur_size.setText(Utilsize.unitConversion(progress.speed) + "/s");
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.GONE);
                    te_cur_size.setVisibility(View.VISIBLE);
                    String speed = Formatter.formatFileSize(mContext, progress.speed);
                    mTextViewSpeed.setText("缓存中...");
                    mTextViewSpeed.setTextColor(Color.parseColor("#5CC04F"));
                    te_cur_size.setTextColor(Color.parseColor("#5CC04F"));
                    mProgress.setColor(new int[]{mContext.getResources().getColor(R.color.qianlan), mContext.getResources().getColor(R.color.qianlan), mContext.getResources().getColor(R.color.qianlan)});
                    break;
            }
            mProgress.setMaxCount(100);
            // Multiplies before dividing, in long arithmetic, so small fractions keep their
            // precision; for example 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000
            // = 25.
            int position = (int) ((progress.currentSize * 100) / progress.totalSize);
            mProgress.setCurrentCount(position);
        }
    }

    /**
     * Views of a section header; getGroupView sets only the title and the arrow.
     */
    class GroupMyViewHolder {
        private View viewUp;
        private ImageView mImageViewUpOrDown;
        private TextView mTextViewTitleG;
        private RelativeLayout relative_main;

        public GroupMyViewHolder(View convertView) {
            mImageViewUpOrDown = (ImageView) convertView.findViewById(R.id.iv_down_click);
            mTextViewTitleG = (TextView) convertView.findViewById(R.id.tv_group_item_title);
            viewUp = convertView.findViewById(R.id.view_up);
            relative_main = (RelativeLayout) convertView.findViewById(R.id.relative_main);
        }
    }

    /**
     * Refills values with the course's tasks using the same filter as getDownLoadListData but
     * leaves downLoadList alone, so the index pairing holds only if the task set has not changed
     * since downLoadList was built. The size is logged once per task examined.
     */
    public void getValuesData() {
        values.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean downLoadChildBean = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (downLoadChildBean.getCourseId().equals(courseId)) {
                values.add(totalTask.get(i));
            }
            LogUtils.e("values.size=", values.size() + "");
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Rebuilds downLoadList from the given tasks' extra1 beans in their order, which keeps index
     * pairing with that list.
     */
    private void getDownLoadListData(List<DownloadTask> values) {
        downLoadList.clear();
        for (int i = 0; i < values.size(); i++) {
            DownLoadChildBean downLoadChildBean = (DownLoadChildBean) values.get(i).progress.extra1;
            downLoadList.add(downLoadChildBean);

        }
    }

    /**
     * Only TYPE_ING reloads: the downloading records from DownloadManager become tasks through
     * OkDownload.restore and are then filtered by courseId, so setCourseId must come first. Every
     * type ends by showing the empty state when nothing is left and redrawing.
     */
    public void updateDatafi(int type) {
        if (type == TYPE_ING) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
            getDownLoadListData();
        }
        if (downLoadList.size() == 0) {
            ((XiazaiActivity) mContext).ShowQueSheng();
        }
        notifyDataSetChanged();
    }

    /**
     * Has the same ending as updateDatafi, without reloading the task lists.
     */
    public void updateData(int type) {
        if (downLoadList.size() == 0) {
            ((XiazaiActivity) mContext).ShowQueSheng();
        }
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the top strip and the check icon together, for edit mode.
     */
    public void setCheckBoxVisOrGone(final ChildMyViewHolder childMyViewHolder, boolean isShow) {
        if (isShow) {
            childMyViewHolder.relative_top.setVisibility(View.VISIBLE);
            childMyViewHolder.mImageViewCheck.setVisibility(View.VISIBLE);
        } else {
            childMyViewHolder.relative_top.setVisibility(View.GONE);
            childMyViewHolder.mImageViewCheck.setVisibility(View.GONE);
        }
    }

    /**
     * Switches edit mode without redrawing, so rows change only at the next notifyDataSetChanged
     * or rebind.
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * The key for the course filter in getDownLoadListData and getValuesData.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
