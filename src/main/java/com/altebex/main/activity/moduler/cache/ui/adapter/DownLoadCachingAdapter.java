/*
 * Shows one course's download tasks in a RecyclerView and lets a tap start or pause each one.
 * updateData loads tasks of one kind (all, finished or in progress) from the okgo download
 * database. getValuesData keeps the tasks whose extra1 bean matches courseId, and
 * getDownLoadListData copies those beans in the same order, so index i of values and downLoadList
 * describes the same row. Each bound row registers a ListDownloadListener keyed by type plus the
 * task tag; it redraws the row on progress and reloads the list when a download finishes.
 * unRegister rebuilds the same keys to detach those listeners.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Utilsize;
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

public class DownLoadCachingAdapter extends RecyclerView.Adapter<DownLoadCachingAdapter.ViewHolder> {

    /**
     * Course whose tasks are shown. It must be set before updateData: while it is null, equals
     * returns false for every bean and the list stays empty.
     */
    private String courseId;
    /**
     * Values accepted by updateData; the chosen one is also the prefix of each listener key.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Every restored task of the current kind, for all courses, before filtering by course.
     */
    public List<DownloadTask> totalTask = new ArrayList<>();
    /**
     * Tasks of courseId only, in totalTask order; this list sets the row count and the row order.
     */
    public List<DownloadTask> values = new ArrayList<>();
    /**
     * While true, row taps are ignored. Setting it does not redraw the list.
     */
    private boolean bottomIsShow = false;
    private boolean isShow;
    /**
     * Kind of list last loaded. onFinish reloads this same kind, and createTag prefixes keys with
     * it.
     */
    private int type;
    /**
     * One bean per entry of values at the same index; the check flags live on these beans.
     */
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();

    public DownLoadCachingAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * A type other than the three constants leaves totalTask and values as they were, but
     * downLoadList is still rebuilt and the list still redraws.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getAll());
            getValuesData();
        }
        if (type == TYPE_FINISH) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getFinished());
            getValuesData();
        }
        if (type == TYPE_ING) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
            getValuesData();
        }
        // Runs after filtering so that downLoadList is rebuilt in values order and stays
        // index-aligned with it.
        getDownLoadListData(values);
        String str = "totalTaskSize: " + totalTask.size() + "   " + "valuesSize" + values.size() + "    " +
                "downLoadListSize" + downLoadList.size();
        notifyDataSetChanged();
    }

    /**
     * 判断list中是否有选中
     */
    private boolean checkListIsHaveIsCheck(boolean boo) {
        int totalItem = downLoadList.size();
        int num = totalItem;
        if (boo) {
            num = 0;
            for (int i = 0; i < downLoadList.size(); i++) {
                if (downLoadList.get(i).isCheck()) {
                    num++;
                }
            }
            if (num == downLoadList.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            for (int i = 0; i < downLoadList.size(); i++) {
                if (!downLoadList.get(i).isCheck()) {
                    num--;
                }
            }
            if (num == downLoadList.size()) {
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * 设置选中状态
     */
    public void setIsCheck(boolean bool) {
        for (int i = 0; i < downLoadList.size(); i++) {

            downLoadList.get(i).setCheck(bool);

        }
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void deleteCheck() {
        List<DownloadTask> taskList = new ArrayList<>();
        for (int i = 0; i < downLoadList.size(); i++) {
            if (downLoadList.get(i).isCheck()) {
                if (values.size() > 0) {
                    taskList.add(values.get(i));
                }

            }

        }
        for (int i = 0; i < taskList.size(); i++) {
            taskList.get(i).remove(true);
            updateData(type);
        }
    }

    /**
     * Casts each task's extra1 to DownLoadChildBean and keeps the task when its course id equals
     * courseId. For example, tasks for courses A, B and A with courseId A leave values holding the
     * first and third task.
     */
    public void getValuesData() {
        values.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean downLoadChildBean1 = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (downLoadChildBean1.getCourseId().equals(courseId)) {
                values.add(totalTask.get(i));
            }
        }
    }

    private void getDownLoadListData(List<DownloadTask> values) {
        downLoadList.clear();
        for (int i = 0; i < values.size(); i++) {
            DownLoadChildBean downLoadChildBean1 = (DownLoadChildBean) values.get(i).progress.extra1;
            downLoadList.add(downLoadChildBean1);
        }
    }

    public List<DownLoadChildBean> getDownLoadList() {
        return downLoadList;
    }


    @Override
    public int getItemCount() {
        // The row count follows values. downLoadList has the same size after updateData.
        return values == null ? 0 : values.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.te_zhangjiename.setText(downLoadList.get(position).getName());
        holder.mProgress.setMaxCount(100);
        final DownloadTask task = values.get(position);
        String tag = createTag(task);
        // Each bind registers a row listener and a LogDownloadListener. The row listener's tag is
        // the string stored on the holder below.
        task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener

                (mContext));
        // The holder keeps this exact String so a listener can tell whether the holder still shows
        // the binding that created it.
        holder.setTag(tag);
        holder.setTask(task);
        holder.bind();
        holder.refresh(task.progress);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While bottomIsShow is set, a click does nothing. LOADING calls task.pause(),
                // NONE, PAUSE and ERROR call task.start(), and FINISH only shows a toast. WAITING
                // has no case, so the row is only redrawn.
                if (!bottomIsShow) {
                    Progress info = task.progress;
                    int status = info.status;
                    switch (status) {
                        case Progress.NONE:
                            task.start();
                            break;
                        case Progress.ERROR://下载失败
                            task.start();
                            break;
                        case Progress.FINISH://下载完成
                            ToastUtils.showToast("下载完成");

                            break;
                        case Progress.PAUSE://已暂停
                            task.start();
                            break;
                        case Progress.LOADING://下载中
                            task.pause();
                            break;
                    }
                    // Redraws at once from the task's Progress object instead of waiting for the
                    // next callback.
                    holder.refresh(info);

                }
            }
        });

    }

    /**
     * Builds a key from the list kind and the task tag. For example, type 2 and tag "abc" give
     * "2_abc", so the same task gets a separate key in each kind of list.
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    @Override
    public DownLoadCachingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.cache_down, parent, false);
        return new DownLoadCachingAdapter.ViewHolder(view);
    }

    public void setBottomIsShow(boolean bottomIsShow) {
        this.bottomIsShow = bottomIsShow;
    }

    /**
     * Holds one row's views and the task and tag last bound to it. setTag and setTask must run
     * before bind and refresh, which read the task.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgCheck;
        private TextView te_zhangjiename;
        private TextView Textspeeed;
        private TextView mTextViewTotalSize;
        private SpringProgressView mProgress;
        private String tag;
        private DownloadTask task;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCheck = (ImageView) itemView.findViewById(R.id.img_check);
            te_zhangjiename = (TextView) itemView.findViewById(R.id.te_zhangjiename);
            mTextViewTotalSize = (TextView) itemView.findViewById(R.id.mTextViewTotalSize);
            Textspeeed = (TextView) itemView.findViewById(R.id.te_download_speed);
            mProgress = (SpringProgressView) itemView.findViewById(R.id.pr);
        }

        /**
         * Writes only the total size. The bean branch sets nothing.
         */
        public void bind() {

            Progress info = task.progress;
            DownLoadChildBean downInfo = (DownLoadChildBean) info.extra1;
            if (downInfo != null) {
                if (bottomIsShow) {
                } else {
                }
            }
            mTextViewTotalSize.setText(Utilsize.unitConversion(info.totalSize));
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Only LOADING replaces the size text with current/total. Other statuses keep the total
         * that bind wrote. Speed is the formatted size plus /s.
         */
        public void refresh(Progress progress) {
            String mCurrentSize = Formatter.formatFileSize(mContext, progress.currentSize);
            String mTotalSize = Formatter.formatFileSize(mContext, progress.totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    break;
                case Progress.PAUSE://已暂停
                    Textspeeed.setText("已暂停");
                    break;
                case Progress.ERROR://下载失败
                    Textspeeed.setText("下载失败");
                    break;
                case Progress.WAITING://等待中
                    Textspeeed.setText("等待中");
                    break;
                case Progress.LOADING://下载中
                    String speed = Formatter.formatFileSize(mContext, progress.speed);
                    Textspeeed.setText(String.format("%s/s", speed));
                    mTextViewTotalSize.setText(Utilsize.unitConversion(progress.currentSize) + "/" + Utilsize.unitConversion(progress.totalSize));
                    break;
                case Progress.FINISH://下载完成
                    Textspeeed.setText("下载完成");
                    break;
            }
            String content = "refresh:currentProgress" + (int) (progress.currentSize * 100L / progress.totalSize);
        }
    }

    /**
     * Receives okserver callbacks for one bound row. tag is the key passed to the DownloadListener
     * constructor.
     */
    private class ListDownloadListener extends DownloadListener {

        private ViewHolder holder;

        ListDownloadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress info) {
            // Compares references, not contents. Each bind builds a new key string, so after the
            // holder is rebound this listener no longer matches and stops redrawing it.
            if (tag == holder.getTag()) {
                holder.refresh(info);
            }
            String content = "onProgress: " + info.currentSize;
        }


        @Override
        public void onError(Progress info) {
            Throwable throwable = info.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            ToastUtils.showToast("下载完成:" + progress.filePath);
            updateData(type);
        }


        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Visits every task in okserver's task map, including other courses, and unregisters the key
     * built with the current type. Listeners registered while type held another value have
     * different keys and are not matched.
     */
    public void unRegister() {

        for (DownloadTask task : com.lzy.okserver.OkDownload.getInstance().getTaskMap().values()) {
            String tag = createTag(task);
            //noinspection unchecked
            task.unRegister(tag);
        }
    }


}
