/*
 * Lists one course's in-progress downloads in a BaseAdapter, with a selection mode for deleting
 * and bulk start and pause. updateData(TYPE_ING) restores the downloading tasks from the okgo
 * database. getValuesData then fills values and downLoadList together, so index i of both refers
 * to the same task. The row count is then pushed to the hosting XiazaiActivity, which must be the
 * Context passed in, because it is cast without a check. getView registers a ListDownloadListener
 * per row to redraw it on progress. A FINISH status seen by refresh reloads the list. Tapping a
 * row starts or pauses its task, or, while bottomIsShow is on, toggles its check and updates the
 * activity's select-all text.
 */
package com.altebex.main.activity.moduler.cache.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.Utils.Utilsize;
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

public class DownLoadListCachingAdapter extends BaseAdapter {

    /**
     * Course whose tasks are listed. While it is null, equals returns false for every bean and the
     * list is empty.
     */
    private String courseId;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private Context mContext;
    /**
     * All restored downloading tasks, for every course.
     */
    public List<DownloadTask> totalTask = new ArrayList<>();
    /**
     * Tasks of courseId, in totalTask order; paired by index with downLoadList.
     */
    public List<DownloadTask> values = new ArrayList<>();
    /**
     * Selection mode. When true, a tap toggles the row's check, and bind shows the check icon and
     * top bar.
     */
    private boolean bottomIsShow = false;
    /**
     * Nothing in this class assigns this field, so it keeps 0 and every listener key starts with
     * "0_".
     */
    private int type;
    /**
     * Beans of the rows in values order; they hold the check flags that deleteCheck reads.
     */
    private List<DownLoadChildBean> downLoadList = new ArrayList<>();

    public DownLoadListCachingAdapter(Context context) {
        mContext = context;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Only TYPE_ING reloads from the database. Any other argument keeps the current lists, but the
     * activity is still updated and the list still redraws.
     */
    public void updateData(int type) {
      if (type == TYPE_ING) {
            totalTask = com.lzy.okserver.OkDownload.restore(DownloadManager.getInstance().getDownloading());
            getValuesData();
        }

        // downLoadList is created with the field, so this branch runs on every call and sends the
        // current row count to the activity.
        if(downLoadList !=null){
            ((XiazaiActivity) mContext).CourseNum(downLoadList.size());

        }
        // When no rows remain, the activity's ShowQueSheng is called.
        if(downLoadList.size() == 0){
            ((XiazaiActivity) mContext).ShowQueSheng();
        }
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
            updateData(TYPE_ING);
        }
    }

    /**
     * 开始
     */
    public void StartSelect() {
        // Calls task.start() on every row of this course, checked or not. values has one entry per
        // bean, so index i stays in range.
        List<DownloadTask> taskList = new ArrayList<>();
        for (int i = 0; i < downLoadList.size(); i++) {
                // This check only guards an empty values. The index pairing relies on values and
                // downLoadList having equal size.
                if (values.size() > 0) {
                    taskList.add(values.get(i));
                }
        }
        for (int i = 0; i < taskList.size(); i++) {

            taskList.get(i).start();
        }
    }

    /**
     * 暂停
     */
    public void StopSelect() {
        // Calls task.pause() on every row of this course, checked or not, with the same index pairing
        // as StartSelect.
        List<DownloadTask> taskList = new ArrayList<>();
        for (int i = 0; i < downLoadList.size(); i++) {
            if (values.size() > 0) {
                taskList.add(values.get(i));
            }
        }
        for (int i = 0; i < taskList.size(); i++) {
            taskList.get(i).pause();
        }
    }

    /**
     * Clears and refills both lists in one pass, which keeps them the same length and order.
     * extra1 must hold a DownLoadChildBean, because the cast is unchecked.
     */
    public void getValuesData() {
        downLoadList.clear();
        values.clear();
        for (int i = 0; i < totalTask.size(); i++) {
            DownLoadChildBean downLoadChildBean1 = (DownLoadChildBean) totalTask.get(i).progress.extra1;
            if (downLoadChildBean1.getCourseId().equals(courseId)) {
                values.add(totalTask.get(i));
                downLoadList.add(downLoadChildBean1);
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

    /**
     * The row count follows values, so getView's position is always below values.size() when
     * called for a row.
     */
    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * No item object or id is exposed. Rows reach their data through values and downLoadList by
     * position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses the holder stored in the recycled view's tag, or inflates a row and stores a new
     * holder.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mydownload_catching, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

       // A position outside values skips binding and returns the view as it is.
       if(values != null&&values.size()>position&&values.size()>0) {
           final DownloadTask task = values.get(position);
           String tag = createTag(task);
           // Each call registers two listeners on the task: the row listener under this row's key
           // and a LogDownloadListener.
           task.register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener

                   (mContext));
           holder.setTag(tag);
           holder.setTask(task);
           holder.bind();
           holder.refresh(task.progress);

           // setOnClickListener replaces any listener left from an earlier use of a recycled view,
           // so the captured position and task belong to this row.
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Outside selection mode, LOADING calls task.pause(), NONE, PAUSE and ERROR call
                   // task.start(), and FINISH only shows a toast. WAITING only redraws.
                   if (!bottomIsShow) {
                       Progress info = task.progress;
                       int status = info.status;
                       switch (status) {
                           case Progress.NONE:
                               task.start();
                               break;
                           case Progress.ERROR://缓存失败
                               task.start();
                               break;
                           case Progress.FINISH://下载完成
                               ToastUtils.showToast("下载完成");

                               break;
                           case Progress.PAUSE://暂停中
                               task.start();
                               break;
                           case Progress.LOADING://缓存中
                               task.pause();
                               break;
                       }
                       holder.refresh(info);

                   } else {
                       // In selection mode, the bean at the same position is toggled.
                       DownLoadChildBean downLoadChildBean = downLoadList.get(position);
                       if (downLoadChildBean.isCheck()) {
                           downLoadChildBean.setCheck(false);
                           // Unchecking leaves at least one unchecked bean, so this test holds
                           // whenever the activity check passes, and the select-all text is set
                           // with false.
                           if (checkListIsHaveIsCheck(false) && mContext instanceof XiazaiActivity) {
                               ((XiazaiActivity) mContext).setAllSelectTextViewText("全选", false);
                           }
                       } else {
                           downLoadChildBean.setCheck(true);
                           // After checking, the select-all text is set with true only when every
                           // bean is now checked.
                           if (checkListIsHaveIsCheck(true) && mContext instanceof XiazaiActivity) {
                               ((XiazaiActivity) mContext).setAllSelectTextViewText("全选", true);
                           }
                       }
                       // A full redraw lets bind swap every row's check icon.
                       notifyDataSetChanged();
                   }
               }
           });
       }

        return convertView;
    }

    /**
     * Always gives "0_" plus the task tag here, because type is never set; for example, tag "abc"
     * gives "0_abc".
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }


    /**
     * Does not redraw by itself; the new mode shows once rows are bound again.
     */
    public void setBottomIsShow(boolean bottomIsShow) {
        this.bottomIsShow = bottomIsShow;
    }

    /**
     * Holds one row's views and the task and tag last bound to it. setTag and setTask must precede
     * bind and refresh.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView te_cur_size;
        private  TextView mTextViewSpeed;
        private  TextView mTextViewTotalSize;
        private String tag;
        private DownloadTask task;
        private final RelativeLayout relative_top;
        private  ImageView mImageViewChoose;   //选择按钮
        private SpringProgressView mProgress;
        private TextView mTextViewTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            te_cur_size = itemView.findViewById(R.id.te_cur_size);
            relative_top = itemView.findViewById(R.id.relative_top);
            mImageViewChoose = itemView.findViewById(R.id.iv_choose_delete);
            mTextViewTitle = itemView.findViewById(R.id.te_catch_title);
            mTextViewSpeed = itemView.findViewById(R.id.te_download_speed);
            mTextViewTotalSize = itemView.findViewById(R.id.te_download_size);
            mProgress = itemView.findViewById(R.id.pro_catch);
        }

        /**
         * Uses the bean's name as the title, or the file name when extra1 is null. In selection
         * mode it shows the chooser with the checked or uncheckable image.
         */
        public void bind() {

            Progress info = task.progress;
            DownLoadChildBean downInfo = (DownLoadChildBean) info.extra1;
            if (downInfo != null) {

                mTextViewTitle.setText(downInfo.getName());
                if (bottomIsShow) {
                    mImageViewChoose.setVisibility(View.VISIBLE);
                    relative_top.setVisibility(View.VISIBLE);
                    if (downInfo.isCheck()) {
                        mImageViewChoose.setBackgroundResource(R.mipmap.huancun_yixuan);
                    } else {
                        mImageViewChoose.setBackgroundResource(R.mipmap.huancun_kexuan);
                    }
                } else {
                    mImageViewChoose.setVisibility(View.GONE);
                    relative_top.setVisibility(View.GONE);

                }
            }else{
                mTextViewTitle.setText(info.fileName);

            }

            // Starts te_cur_size as the speed. The refresh that follows in getView overwrites it
            // for paused, errored and idle rows.
            te_cur_size.setText(Utilsize.unitConversion(info.speed) + "/s");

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
         * ERROR hides the progress bar and total size and shows 点击重试. WAITING hides both size
         * texts. FINISH reloads the list.
         */
        public void refresh(Progress progress) {
             String mCurrentSize = Formatter.formatFileSize(mContext, progress.currentSize);
            String mTotalSize = Formatter.formatFileSize(mContext, progress.totalSize);

            switch (progress.status) {
                // 状态0与暂停中显示相同
                case Progress.NONE:
                case Progress.PAUSE://暂停中
                    // Shows the current size followed by a slash, with the total in
                    // mTextViewTotalSize after it, for example "12MB/" next to "40MB".
                    te_cur_size.setText(Utilsize.unitConversion(progress.currentSize)+"/");
                    mTextViewSpeed.setText("暂停中...");
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.VISIBLE);
                    te_cur_size.setVisibility(View.VISIBLE);
                    mTextViewSpeed.setTextColor(Color.parseColor("#999999"));
                    te_cur_size.setTextColor(Color.parseColor("#999999"));

                    mProgress.setColor(new int[]{mContext.getResources().getColor(R.color.txt_9),mContext.getResources().getColor(R.color.txt_9),mContext.getResources().getColor(R.color.txt_9)});


                    break;
                case Progress.ERROR://缓存失败
                    mTextViewSpeed.setText("缓存失败!");
                    te_cur_size.setText("点击重试");

                    mTextViewSpeed.setTextColor(Color.parseColor("#FF350D"));
                    te_cur_size.setTextColor(Color.parseColor("#FF350D"));
                    mProgress.setVisibility(View.GONE);
                    mTextViewTotalSize.setVisibility(View.GONE);

                    te_cur_size.setVisibility(View.VISIBLE);

                    break;
                case Progress.WAITING://等待中
                    mTextViewSpeed.setText("等待中...");
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.GONE);

                    te_cur_size.setVisibility(View.GONE);

                    mTextViewSpeed.setTextColor(Color.parseColor("#999999"));
                    mProgress.setColor(new int[]{mContext.getResources().getColor(R.color.txt_9),mContext.getResources().getColor(R.color.txt_9),mContext.getResources().getColor(R.color.txt_9)});

                    break;

                case Progress.LOADING://缓存中
                    mProgress.setVisibility(View.VISIBLE);
                    mTextViewTotalSize.setVisibility(View.VISIBLE);
                    te_cur_size.setVisibility(View.VISIBLE);

                    String mSpeed = Formatter.formatFileSize(mContext, progress.speed);
                    mTextViewSpeed.setText("缓存中...");
                    // The visibility calls run in order, so the total size ends hidden while
                    // loading.
                    mTextViewTotalSize.setVisibility(View.GONE);

                    mTextViewSpeed.setTextColor(Color.parseColor("#5CC04F"));
                    te_cur_size.setTextColor(Color.parseColor("#5CC04F"));
                    mProgress.setColor(new int[]{mContext.getResources().getColor(R.color.qianlan),mContext.getResources().getColor(R.color.qianlan),mContext.getResources().getColor(R.color.qianlan)});

                    break;
                case Progress.FINISH://下载完成
                    mTextViewSpeed.setText("下载完成");

                    // Reloads the downloading tasks from the database, so the finished task leaves
                    // the list and every row redraws.
                    DownLoadListCachingAdapter.this.updateData(TYPE_ING);
                    break;
            }

            // Truncates the percent with integer division; for example, currentSize 300 and
            // totalSize 1200 give 25.
            int mCurrentPercent = (int) (progress.currentSize * 100 / progress.totalSize);
            mProgress.setMaxCount(100);
            mProgress.setCurrentCount(mCurrentPercent);

            // Apart from FINISH, a refresh, including each one from onProgress, updates only this row's views.
        }
    }

    /**
     * Receives okserver callbacks for one row's key and redraws that holder.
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

            // Compares references. Each getView builds a new key string, so a listener whose
            // holder was rebound no longer matches and stops redrawing it.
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
            // Shows the saved path and then calls the activity's refer; the context must be
            // XiazaiActivity.
            ToastUtils.showToast(mContext, "下载完成:" + progress.filePath);
            ((XiazaiActivity)mContext).refer();
        }


        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Unregisters the "0_"-prefixed key of every task in okserver's map, which matches the keys
     * getView registered.
     */
    public void unRegister() {

        for (DownloadTask task : com.lzy.okserver.OkDownload.getInstance().getTaskMap().values()) {
            String tag = createTag(task);
            //noinspection unchecked
            task.unRegister(tag);
        }
    }

    public interface cacheFinishListener{
        void cacheFinishData();
    }
}
