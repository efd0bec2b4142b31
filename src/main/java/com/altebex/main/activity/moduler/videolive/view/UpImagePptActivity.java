/*
 * Manages the slide pictures attached to one recorded audio: it loads the existing pictures
 * through the presenter, lets the user add pictures from the camera or a gallery picker, queues
 * them as OkUpload tasks, and lets the user reorder them by dragging or delete them in batches.
 * The server-side list lives in picBeanList, which is shared by the list adapter, the drag
 * callback, the selection helpers and every sort request. The upload list is a separate adapter
 * fed with ImageItem records, and a PPTUPLOADSUCCESS broadcast makes the screen reload the server
 * list. Presenter replies come back through onSuccess, onDelSuccess, onSortSuccess and onError,
 * and leaving the screen submits the current order as a comma-joined id string.
 */
package com.altebex.main.activity.moduler.videolive.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.moduler.cache.ui.dialog.DownLoadDialog;
import com.altebex.main.activity.moduler.course.m.PVNumBean;
import com.altebex.main.activity.moduler.document.ui.WrapContentLinearLayoutManager;
import com.altebex.main.activity.moduler.document.updown.ImageItem;
import com.altebex.main.activity.moduler.videolive.IView.IPicView;
import com.altebex.main.activity.moduler.videolive.adapter.PptListAdapter;
import com.altebex.main.activity.moduler.videolive.adapter.PptUploadAdapter;
import com.altebex.main.activity.moduler.videolive.bean.PicBean;
import com.altebex.main.activity.moduler.videolive.presenter.PicPresenter;

import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传PPT的View层
 */
public class UpImagePptActivity extends BaseActivity<PicPresenter> implements IPicView, com.lzy.okserver.task.XExecutor.OnAllTaskEndListener {
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.te_back)
    ImageView teBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * Shows the pictures that are still uploading; it is driven by PptUploadAdapter, while
     * xrecyclerview below shows the pictures already on the server.
     */
    @BindView(R.id.xrecyclerviewup)
    RecyclerView xrecyclerviewup;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.te_selectalling)
    TextView teSelectalling;
    @BindView(R.id.te_delete_okING)
    TextView teDeleteOkING;
    @BindView(R.id.line_bottom)
    RelativeLayout lineBottom;
    @BindView(R.id.mNestView)
    NestedScrollView mNestView;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.img_quesheng)
    ImageView imgQuesheng;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * OkUpload singleton, fetched in initView; the all-tasks-end listener added there must be
     * removed in onDestroy.
     */
    private com.lzy.okserver.OkUpload okUpload;
    @BindView(R.id.img_quanxuan)
    ImageView imgQuanxuan;
    // 操作相机的请求码
    private static final int REQUEST_CODE_CROUP_PHOTO = 0x101;
    private static final int REQUEST_CODE_TAKE_PHOTO = 456;
    /**
     * Tasks returned by the upload adapter for the latest camera or gallery result; each one is
     * started only if both OkUpload and the UploadManager database know its tag.
     */
    private List<com.lzy.okserver.upload.UploadTask<?>> tasks;
    private Dialog shareDialog;

    private Uri uri;
    /**
     * Target of the pending camera capture; it is saved in onSaveInstanceState and restored in
     * onCreate so onActivityResult can still read its path after the activity is recreated.
     */
    private File file;
    private PptUploadAdapter adapter;
    private PptListAdapter pptListAdapter;
    /**
     * audioId comes from the launching intent and keys every presenter call and every ImageItem;
     * groupName is only displayed.
     */
    private String groupName, audioId;
    @BindView(R.id.relative_finish)
    RelativeLayout relativeFinish;
    @BindView(R.id.tv_groupname)
    TextView tvGroupname;
    private MyReceiver receiver;

    /**
     * 批量删除ID列表
     */
    List<Integer> listDelete = new ArrayList<>();

    /**
     * 批量删除PicBean列表
     */
    List<PicBean.ResultBean> listDeleteList = new ArrayList<>();

    /**
     * Reused buffer of ImageItem records handed to the upload adapter; it is cleared at the start
     * of each camera or gallery result so earlier picks are not queued twice.
     */
    List<ImageItem> imagess = new ArrayList<>();
    /**
     * Server list shown in xrecyclerview; its order is what every sortPic call sends, and the drag
     * callback may replace it with the adapter's sorted list.
     */
    List<PicBean.ResultBean> picBeanList = new ArrayList<>();


    /**
     * Edit mode flag; item clicks only toggle selection while it is true.
     */
    private boolean isBottomShow = false;// 底部批量删除按钮是否显示
    /**
     * Holds what the next select-all tap will do: true checks every item, false clears them; the
     * two set*SelectTextViewText helpers flip it.
     */
    private boolean isAllSeleter = true;//当前是否已经全选

    /**
     * Drag-to-reorder callback for xrecyclerview; it reads the pptListAdapter field on each call,
     * so it follows whichever adapter is current.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        /**
         * @param recyclerView
         * @param viewHolder
         * @return用来标识拖动的方向，删除和滑动等 flags标志
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only vertical drags are allowed, which matches the single-column linear list.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            // 不处理滑动删除，传入0即可
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }


        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (pptListAdapter != null) {
                // Moves the item inside the adapter on each step of the drag; returning true tells
                // ItemTouchHelper the move was accepted so it keeps dispatching moves.
                pptListAdapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        }


        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            /**
             * 拖拽动作开始的时候设置item的透明度
             */
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Any non-idle state (drag or swipe) dims the lifted row slightly; clearView
                // restores full opacity.
                viewHolder.itemView.setAlpha(0.9f);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setAlpha(1);
            if (pptListAdapter != null) {
                pptListAdapter.notifyDataSetChanged();
                // After the drop, picBeanList is pointed at the adapter's reordered list, so later
                // sortPic calls and selection checks see the dragged order.
                picBeanList = pptListAdapter.getSortedDataList();
            }
        }
    };

    /**
     * Applies isAllSeleter to every item's check flag; the caller then flips the flag through the
     * matching text helper, so repeated taps alternate between select-all and clear-all.
     */
    private void setAllSeleterState() {
        for (int i = 0; i < picBeanList.size(); i++) {
            if (isAllSeleter) {
                picBeanList.get(i).setCheck(true);
            } else {
                picBeanList.get(i).setCheck(false);
            }
            pptListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the list with drag sorting and tap-to-select; called once from initView before the
     * server data arrives.
     */
    private void setRecyclerViewAdapter() {
        // Vertical scrolling is turned off because the list sits inside mNestView, which does the
        // scrolling for the whole page.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xrecyclerview.setLayoutManager(manager);
        //创建并设置ItemTouchHelper
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // The helper stays attached to xrecyclerview even after setRecyclerViewAdapterone swaps in
        // a new adapter, so dragging keeps working after a reload.
        itemTouchHelper.attachToRecyclerView(xrecyclerview);
        //创建并设置Adapter
        pptListAdapter = new PptListAdapter(picBeanList, this);
        xrecyclerview.setAdapter(pptListAdapter);

        // 点击多选事件
        pptListAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                // Taps outside edit mode do nothing; in edit mode the tapped item's check flag is
                // toggled and the select-all icon is kept in step. Example: with 3 items and 2
                // checked, checking the third makes all checked, so the icon switches to selected
                // and the next select-all tap will clear all.
                if (isBottomShow) {
                    if (picBeanList.get(position).isCheck()) {
                        picBeanList.get(position).setCheck(false);
                        //判斷全選狀態
                        if (checkListIsHaveIsCheck(false)) {
                            setNoAllSelectTextViewText();
                        }
                    } else {
                        picBeanList.get(position).setCheck(true);
                        //判斷全選狀態
                        if (checkListIsHaveIsCheck(true)) {
                            setAllSelectTextViewText();
                        }
                    }
                    pptListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 不带拖拽排序的列表设置
     */
    private void setRecyclerViewAdapterone() {
        // Same as setRecyclerViewAdapter but without attaching a new ItemTouchHelper; onSuccess
        // calls it after each reload, and the helper attached earlier keeps acting on the new
        // adapter through the callback.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        xrecyclerview.setLayoutManager(manager);

        //创建并设置Adapter
        pptListAdapter = new PptListAdapter(picBeanList, this);
        xrecyclerview.setAdapter(pptListAdapter);

        // 点击多选事件
        pptListAdapter.setOnItemClickListener(new com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object object, int position) {
                if (isBottomShow) {
                    if (picBeanList.get(position).isCheck()) {
                        picBeanList.get(position).setCheck(false);
                        //判斷全選狀態
                        if (checkListIsHaveIsCheck(false)) {
                            setNoAllSelectTextViewText();
                        }
                    } else {
                        picBeanList.get(position).setCheck(true);
                        //判斷全選狀態
                        if (checkListIsHaveIsCheck(true)) {
                            setAllSelectTextViewText();
                        }
                    }
                    pptListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_up_image_ppt;
    }

    @Override
    public View bindView() {
        return null;
    }

    /**
     * Sets up the screen in this order: broadcast receiver, upload singleton, intent extras, the
     * first list request, then both adapters.
     */
    @Override
    public void initView(View view) {
        //动态注册广播接受者
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("PPTUPLOADSUCCESS");
        // The receiver is unregistered in onDestroy; registering here and not there would leak it.
        registerReceiver(receiver, filter);

        okUpload = com.lzy.okserver.OkUpload.getInstance();
        // Sets the shared upload pool's core thread count to 1; since OkUpload is a singleton,
        // this applies to every upload made through it.
        okUpload.getThreadPool().setCorePoolSize(1);
        Intent intent = getIntent();
        audioId = intent.getStringExtra("audioId");

        groupName = intent.getStringExtra("GroupName");
        tvGroupname.setText(groupName);


        //监听所有上传任务结束
        okUpload.addOnAllTaskEndListener(this);

        mNestView.setSmoothScrollingEnabled(true);
        // The loading state is cleared in onSuccess or onError when the presenter answers the
        // request below.
        showLoading("");
        // 根据从录制界面传过来的音频信息查找到PPT数据
        mPresenter.getALlAudioList(audioId + "", 1, 100000);
        setRecyclerViewAdapter();

        adapter = new PptUploadAdapter(this, audioId);
        xrecyclerviewup.setLayoutManager(new WrapContentLinearLayoutManager(this));
        xrecyclerviewup.setAdapter(adapter);
        // Loads the upload list in the TYPE_ING mode for this audioId.
        adapter.updateData(PptUploadAdapter.TYPE_ING);

        // The finish button saves the current order before closing. Example: items with auIds 3,
        // 7, 9 send "3,7,9," (a trailing comma follows every id); an empty list sends "".
        relativeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strimg = "";
                for (int i = 0; i < picBeanList.size(); i++) {
                    strimg = strimg + picBeanList.get(i).getAuId() + ",";
                }
                mPresenter.sortPic(audioId, strimg);
                finish();
            }
        });

        tvExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpImagePptActivity.this, ExplainActivity.class);
                startActivity(intent);

            }
        });


    }

    /**
     * Handles two results: the camera (REQUEST_CODE_TAKE_PHOTO), whose picture is in file, and the
     * gallery picker (requestCode 0), whose picks come from Phoenix.result. Both build ImageItem
     * records and start the upload tasks the adapter returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int picSize = 0;
        // The camera writes to the EXTRA_OUTPUT uri, so the picture is read from file rather than
        // from data.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            imgQuesheng.setVisibility(View.GONE);
            imagess.clear();
            // 获取上传任务
            List<com.lzy.okserver.upload.UploadTask<?>> list = com.lzy.okserver.OkUpload.restore(UploadManager.getInstance().getAll());
            // 找到属于当前PPT的上传数
            for (int i = 0; i < list.size(); i++) {
                // extra1 holds the ImageItem the task was created from; tasks without one are
                // skipped.
                ImageItem item = (ImageItem) list.get(i).progress.extra1;
                if (item != null) {
                    String audioID = item.audioId;
                    if (audioID != null && audioId != null && audioID.equals(audioId + "")) {
                        // Only tasks for this audioId whose status is neither FINISH nor NONE are counted.
                        // They take index slots ahead of the new picture.
                        if (list.get(i).progress.status != Progress.FINISH && list.get(i).progress.status != Progress.NONE) {
                            picSize++;
                        }
                    }
                }
            }
            // 一个文件夹
            ImageItem imageItem = new ImageItem();
            // file must not be null here; onCreate restores it from the saved state when the
            // activity was recreated while the camera was open.
            String imglocalPath = file.getPath();
            imageItem.path = imglocalPath;
            imageItem.name = "";
            imageItem.audioId = audioId;
            // PPT是属于当前文件夹的第几张同时要加上上传任务中数据的总数
            imageItem.indexPic = picBeanList.size() + 1 + picSize;
            imageItem.memberId = ExamAdminApplication.sharedPreferences.readMemberId();
            imagess.add(imageItem);

            // A null result means the adapter produced no tasks, so nothing is started.
            tasks = adapter.updateData(imagess);
            if (tasks == null) {
                ToastUtils.showToast(mContext, "请先选择文件");
                return;
            }
            // 开始执行上传
            for (final com.lzy.okserver.upload.UploadTask<?> task : tasks) {
                //判断必要数据是否存在
                if (com.lzy.okserver.OkUpload.getInstance().getTask(task.progress.tag) == null
                        || UploadManager.getInstance().get(task.progress.tag) == null) {
                    continue;
                }
                task.start();
                task.save();
            }
        }
        // Gallery result path; the pending-upload count below is built the same way as for the
        // camera.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            imgQuesheng.setVisibility(View.GONE);
            imagess.clear();
            // 获取从相册选取的多个图片
            List<MediaEntity> resultList = Phoenix.result(data);
            List<com.lzy.okserver.upload.UploadTask<?>> list = com.lzy.okserver.OkUpload.restore(UploadManager.getInstance().getAll());
            for (int i = 0; i < list.size(); i++) {
                ImageItem item = (ImageItem) list.get(i).progress.extra1;
                if (item != null) {
                    String audioID = item.audioId;
                    if (audioID != null && audioId != null && audioID.equals(audioId + "")) {
                        if (list.get(i).progress.status != Progress.FINISH && list.get(i).progress.status != Progress.NONE) {
                            picSize++;
                        }
                    }
                }
            }
            String ss = "-------------" + picSize;
            // Free slots under the 20-picture limit, based on the server list only.
            int picList = 20 - picBeanList.size();
            //选择的文件大于20个 取前面总数和20的差值个数张
            if (resultList.size() > picList) {
                ToastUtils.showToast(mContext, "最多只能上传20张");
            } else {
                picList = resultList.size();
            }
            // 将本地选择的多个图片加入上传列表
            for (int i = 0; i < picList; i++) {
                // 一个文件夹
                ImageItem imageItem = new ImageItem();
                String imglocalPath = resultList.get(i).getLocalPath();
                imageItem.path = imglocalPath;
                imageItem.name = "";
                imageItem.audioId = audioId;
                // Consecutive numbers after the server list and pending uploads. Example: 5 on the
                // server, 2 pending and 3 picked give 8, 9 and 10.
                imageItem.indexPic = picBeanList.size() + i + 1 + picSize;
                imageItem.memberId = ExamAdminApplication.sharedPreferences.readMemberId();
                imagess.add(imageItem);
            }
            tasks = adapter.updateData(imagess);// 准备上传的所有列表数据
            // 如果列表为空
            if (tasks == null) {
                ToastUtils.showToast(mContext, "请先选择文件");
                return;
            }
            //开始执行上传
            for (final com.lzy.okserver.upload.UploadTask<?> task : tasks) {
                //判断必要数据是否存在
                if (com.lzy.okserver.OkUpload.getInstance().getTask(task.progress.tag) == null
                        || UploadManager.getInstance().get(task.progress.tag) == null) {
                    continue;
                }
                task.start();
                task.save();
            }
        }
    }

    @Override
    public void initDataAfter() {
    }

    @Override
    public void setListener() {
        // The activity itself handles these clicks; BaseActivity forwards them to widgetClick.
        tvUp.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        teSelectalling.setOnClickListener(this);
        teDeleteOkING.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Opens the bottom sheet for choosing between the gallery and the camera.
            case R.id.tv_up://上传PPT
                createPickImageDialogsqiye(this);
                break;
            // The button's text holds the mode: "编辑" means normal mode, any other text (set to
            // "完成") means edit mode.
            case R.id.tv_edit://编辑按钮事件
                if (tvEdit.getText().equals("编辑")) {
                    // Edit mode is only entered when there is at least one picture; otherwise a
                    // toast asks for an upload first.
                    if (picBeanList.size() > 0) {
                        tvEdit.setText("完成");
                        tvUp.setVisibility(View.GONE);
                        // The bottom bar's visibility decides the direction: hidden shows
                        // checkboxes and the bar, shown hides them.
                        if (lineBottom.getVisibility() == View.GONE) {
                            isBottomShow = true;
                            teSelectalling.setText("全选");
                            imgQuanxuan.setImageResource(R.mipmap.huancun_kexuan);
                            pptListAdapter.setShow(true);
                            pptListAdapter.notifyDataSetChanged();
                            lineBottom.setVisibility(View.VISIBLE);
                        } else {
                            isBottomShow = false;
                            pptListAdapter.setShow(false);
                            pptListAdapter.notifyDataSetChanged();
                            lineBottom.setVisibility(View.GONE);
                        }
                    } else
                        ToastUtils.showToast(mContext, "请您先上传幻灯片");
                } else {
                    // Leaving edit mode submits the current order, including any drags, then
                    // restores the normal toolbar state.
                    String strimg = "";
                    for (int i = 0; i < picBeanList.size(); i++) {
                        strimg = strimg + picBeanList.get(i).getAuId() + ",";
                    }
                    mPresenter.sortPic(audioId, strimg);
                    isBottomShow = false;
                    pptListAdapter.setShow(false);
                    lineBottom.setVisibility(View.GONE);
                    tvEdit.setText("编辑");
                    tvUp.setVisibility(View.VISIBLE);
                    pptListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.te_selectalling://全选 取消全选
                // Applies the current isAllSeleter to all items, then flips it through the
                // matching helper.
                setAllSeleterState();
                if (isAllSeleter)
                    setAllSelectTextViewText();
                else
                    setNoAllSelectTextViewText();
                break;
            // Collects the checked items into both delete lists; the confirmation dialog only
            // opens when at least one item is checked.
            case R.id.te_delete_okING://删除按钮事件
                listDelete.clear();
                listDeleteList.clear();

                for (int i = 0; i < picBeanList.size(); i++) {
                    if (picBeanList.get(i).isCheck()) {
                        listDelete.add(Integer.valueOf(picBeanList.get(i).getAuId()));
                        listDeleteList.add(picBeanList.get(i));
                    }
                }
                if (listDelete.size() > 0) {
                    createDeleteDialog();
                } else
                    ToastUtils.showToast(mContext, "请选择要删除的幻灯片");
                break;
        }
    }


    /**
     * 全选-2
     */
    public void setAllSelectTextViewText() {
        isAllSeleter = false;
        teSelectalling.setText("全选");
        imgQuanxuan.setImageResource(R.mipmap.huancun_yixuan);
    }

    /**
     * 全选-1
     */
    public void setNoAllSelectTextViewText() {
        isAllSeleter = true;
        teSelectalling.setText("全选");
        imgQuanxuan.setImageResource(R.mipmap.huancun_kexuan);
    }

    /**
     * 判断集合中 是否是 全走为标志
     *
     * @param flag
     * @return
     */
    public boolean checkListIsHaveIsCheck(boolean flag) {
        int level = 0;
        int levelSize = picBeanList.size();
        if (flag) {
            //是否是全选
            for (int k = 0; k < picBeanList.size(); k++) {
                if (picBeanList.get(k).isCheck()) {
                    level++;
                }
            }
            if (level == picBeanList.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            //是否不是全选
            for (int k = 0; k < picBeanList.size(); k++) {
                if (!picBeanList.get(k).isCheck()) {
                    levelSize--;
                }
            }
            if (levelSize == picBeanList.size()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 创建删除条目的dialog
     */
    public void createDeleteDialog() {
        final DownLoadDialog downLoadDialog = new DownLoadDialog(mContext);
        downLoadDialog.setReminder("提示");
        downLoadDialog.setTitle("确定删除幻灯片吗");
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
                // Joins the selected ids with a trailing comma, for example 12 and 15 give
                // "12,15,".
                String strimg = "";
                for (int i = 0; i < listDelete.size(); i++) {
                    strimg = strimg + listDelete.get(i) + ",";
                }
                mPresenter.delPic(strimg);
                downLoadDialog.dismiss();
            }
        });

        downLoadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
    }

    /**
     * 删除PPT
     *
     * @param s
     */
    public void delPic(String s, int position) {
        mPresenter.delPic(s);
        picBeanList.remove(position);
        pptListAdapter.notifyDataSetChanged();
    }

    /**
     * 创建选择拍照图片的弹出窗口
     *
     * @param context --活动上下文
     */
    public void createPickImageDialogsqiye(Activity context) {
        shareDialog = new Dialog(context, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view;
        view = View.inflate(context, R.layout.dialog_pick_image, null);
        RelativeLayout btnPickPhoto;
        RelativeLayout btnTakePhoto;
        RelativeLayout btnCancel;
        btnPickPhoto = (RelativeLayout) view.findViewById(R.id.btn_pick_photo);
        btnCancel = (RelativeLayout) view.findViewById(R.id.btn_cancel);
        btnTakePhoto = (RelativeLayout) view.findViewById(R.id.btn_take_photo);

        btnPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picBeanList.size() < 20) {
                    // The picker's result is handled in onActivityResult under requestCode 0; the
                    // 20-picture limit is applied again there, since up to 9 can be picked at
                    // once.
                    Phoenix.with()
                            .pickerType(PhoenixOption.z)
                            .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())
                            .maxCount(9)
                            .minCount(0)
                            .columnCount(4)
                            .showCamera(false)
                            .showGif(false)
                            .enablePreview(true)
                            .enableCrop(true)
                            .cropWidth(160)
                            .cropHeight(160)
                            .enableClickSound(false)
                            .sortType(0)
                            .start(UpImagePptActivity.this, 1, 0);
                    shareDialog.dismiss();
                } else {
                    ToastUtils.showToast(mContext, "最多只能上传20张");
                    shareDialog.dismiss();
                }
            }
        });
        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera permission the tap does nothing and the dialog stays open.
                if (PermissionUtil.hasCameraPermission(UpImagePptActivity.this)) {
                    if (picBeanList.size() < 20) {
                        uploadAvatarFromPhotoRequest();
                        shareDialog.dismiss();
                    } else {
                        ToastUtils.showToast(mContext, "最多只能上传20张");
                        shareDialog.dismiss();
                    }

                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                shareDialog.dismiss();
            }
        });

        window.setContentView(view);
        //自适应屏幕
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        shareDialog.show();
    }

    /**
     * 从相机获得图片
     */
    private void uploadAvatarFromPhotoRequest() {
        file = new File(FileUtilss.getCachePath(this), System.currentTimeMillis() + "upppt.jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动拍照
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected PicPresenter createPresenter() {
        return new PicPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the capture path so that a result arriving after the activity was recreated
        // still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("captureFilePath") != null)
            file = new File(savedInstanceState.getString("captureFilePath"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file != null) outState.putString("captureFilePath", file.getPath());
    }

    @Override
    public void onAllTaskEnd() {
    }


    /**
     * 删除PPT的回调接口
     *
     * @param bean
     */
    @Override
    public void onDelSuccess(PVNumBean bean) {
        if (bean != null) {
            picBeanList.removeAll(listDeleteList);
            pptListAdapter.notifyDataSetChanged();

            if (picBeanList.size() == 0) imgQuesheng.setVisibility(View.VISIBLE);
            if (picBeanList.size() == 0) {
                isBottomShow = false;
                pptListAdapter.setShow(false);
                lineBottom.setVisibility(View.GONE);
                tvEdit.setText("编辑");
                tvUp.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        okUpload.removeOnAllTaskEndListener(this);
        adapter.unRegister();

    }

    @Override
    public void onError(int code) {
        clearLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String strimg = "";
            for (int i = 0; i < picBeanList.size(); i++) {
                strimg = strimg + picBeanList.get(i).getAuId() + ",";
            }
            if (tvEdit.getText().equals("编辑")) {
                mPresenter.sortPic(audioId, strimg);
                finish();
            } else {
                mPresenter.sortPic(audioId, strimg);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSortSuccess(PVNumBean bean) {
        if (bean != null) {
            isBottomShow = false;
            pptListAdapter.setShow(false);
            lineBottom.setVisibility(View.GONE);
            tvEdit.setText("编辑");
            tvUp.setVisibility(View.VISIBLE);
            pptListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 请求图片数据的回调接口
     *
     * @param obj
     */
    @Override
    public void onSuccess(PicBean obj) {
        clearLoading();
        if (obj != null) {
            picBeanList.clear();
            picBeanList.addAll(obj.getResult());
            setRecyclerViewAdapterone();

            if (picBeanList.size() == 0) imgQuesheng.setVisibility(View.VISIBLE);
            else imgQuesheng.setVisibility(View.GONE);

        }
    }

    /**
     * 内部类广播接收者 -接受上传成功的广播后重新获取图片列表并刷新上传适配器
     */
    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PPTUPLOADSUCCESS")) {
                mPresenter.getALlAudioList(audioId + "", 1, 100000);
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        }
    }
}
