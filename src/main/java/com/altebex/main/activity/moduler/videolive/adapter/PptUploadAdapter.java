/*
 * Shows slide-image upload tasks, run through OkUpload, as RecyclerView rows.
 * updateData(List<ImageItem>) builds and saves one multipart POST task per image, then calls
 * updateData(0). That call reloads values from the UploadManager store, gives some tasks a fresh
 * StringConvert, and redraws after 100 ms. onBindViewHolder registers a ListUploadListener keyed
 * by createTag. Its progress callbacks redraw a holder only while the holder still carries that
 * tag, and its finish callback broadcasts and reloads. The adapter fields type, isRestart, isShow,
 * images and audioId are read by every row's click, refresh and delete code.
 */
package com.altebex.main.activity.moduler.videolive.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.document.ui.activity.DocumentActivity;
import com.altebex.main.activity.moduler.document.updown.ImageItem;
import com.altebex.main.activity.moduler.document.updown.LogUploadListener;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.views.SpringProgressView;
import com.altebex.main.activity.views.dialog.BaseDialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkUpload;
import com.lzy.okserver.upload.UploadListener;
import com.lzy.okserver.upload.UploadTask;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PptUploadAdapter extends RecyclerView.Adapter<PptUploadAdapter.ViewHolder> {

    private Context context;
    /**
     * These three values pick which store list updateData(int) loads. Any other value leaves
     * values unchanged.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    public List<UploadTask<?>> values;
    /**
     * Stays -1 until an updateData call. updateData(List) sets it to -1 but ends by calling
     * updateData(0), so afterwards it holds 0; createTag and the delete paths read it.
     */
    private int type=-1;
    /**
     * Set by refresh on any row's ERROR and cleared by the next row click that restarts a task.
     */
    private boolean isRestart=false;
    private NumberFormat numberFormat;
    private LayoutInflater inflater;
    /**
     * bind reads this flag without any redraw from setShow. While it is true, rows show the check
     * image and clicks only warn instead of starting uploads.
     */
    boolean isShow = false;

    public PptUploadAdapter(Context context, String audioId) {
        this.context = context;
        this.audioId = audioId;
        // A percent format multiplies by 100, so a fraction of 0.37 prints with nine decimals, as
        // 37.000000000% in a US-style locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(9);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//获取服务
    }

    @Override
    public int getItemCount() {
        // values is null until the first updateData, so the list starts empty.
        return values == null ? 0 : values.size();
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private class ListUploadListener extends UploadListener<String> {
        private ViewHolder holder;

        ListUploadListener(Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The strings are compared by reference, and createTag builds a new string on every
            // bind. Only the listener from the holder's latest bind matches, so stale listeners on
            // a recycled holder do nothing.
            if (tag == holder.getTag()) holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            // Only prints the cause. The row itself is not touched here.
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(String s, Progress progress) {
            // Every finished upload sends this broadcast action to receivers in the app.
            Intent intent1=new Intent("PPTUPLOADSUCCESS");
            context.sendBroadcast(intent1);
            // A reload happens only once updateData has set type, and updateData(List) leaves it
            // at 0, so the reload then takes updateData(0)'s branch.
            if(type!=-1) {
                updateData(type);
            }
        }

        @Override
        public void onRemove(Progress progress) {
            String url = progress.filePath;
            // Cancels any OkGo request still running under the removed task's tag.
            OkGo.getInstance().cancelTag(progress.tag);
        }
    }

    public void unRegister() {
        // Tags include the current type, so this only matches listeners registered since type last
        // changed. Call it before type changes.
        for (UploadTask task : OkUpload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * 刷新列表数据
     */
    public void updateData(int type) {
        this.type = type;
        // restore turns the stored Progress records into UploadTask objects, and the loop below
        // changes them.
        if (type == TYPE_ALL) values = OkUpload.restore(UploadManager.getInstance().getAll());
        if (type == TYPE_FINISH) values = OkUpload.restore(UploadManager.getInstance().getFinished());
        if (type == TYPE_ING) values = OkUpload.restore(UploadManager.getInstance().getUnfinished());
        int size=OkUpload.restore(UploadManager.getInstance().getUnfinished()).size();
        //如果上传的任务不是当前的课件，则再处理一下转码类
        for (UploadTask task : values) {
            // updateData(List) fills extra2 as audioId/memberId, so split[1] is the member id
            // part, and it is compared with MainActivity.coid. Tasks that differ get a new
            // StringConvert on their request.
            String[] split=("" + task.progress.extra2.toString()).split("/");
            if(split.length>1){
                if (!split[1].equals(""+MainActivity.coid)){
                    task.progress.request.converter(new StringConvert());
                }
            }
        }

        //延迟0.1秒刷新
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so updateData must run on a thread
        // that has one. The redraw runs 100 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        }, 100);
    }

    private String createTag(UploadTask task) {
        // With type 0 and task tag /p/a.jpg127 this gives 0_/p/a.jpg127.
        return type + "_" + task.progress.tag;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadTask task = values.get(position);
        String tag = createTag(task);
        // Every bind adds a list listener and a LogUploadListener; register returns the task, so
        // the two calls chain.
        task.register(new ListUploadListener(tag, holder)).register(new LogUploadListener());
        // The tag is set before refresh so that the listener's reference check matches this
        // holder.
        holder.setTag(tag);
        holder.setTask(task);//给item进行绑定数据
        holder.bind();
        holder.refresh(task.progress);
    }


    @Override
    public PptUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //返回holder
        //获取到视图对象
        View view = inflater.inflate(R.layout.item_pptupload, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The generated binding fills these fields when the constructor calls ButterKnife.bind,
         * and its unbind clears them.
         */
        @BindView(R.id.relativebegin)
        RelativeLayout relativebegin;
        @BindView(R.id.pro_catch)
        SpringProgressView proCatch;
        @BindView(R.id.tv_upstate)
        TextView tvUpstate;
        @BindView(R.id.linear_main)
        RelativeLayout linearMain;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.prename)
        TextView prename;
        @BindView(R.id.downloadSize)
        TextView downloadSize;
        @BindView(R.id.tvProgress)
        TextView tvProgress;
        @BindView(R.id.netSpeed)
        TextView netSpeed;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.relative_bt)
        RelativeLayout relativeBt;
        /**
         * The listener compares its own tag with this one before it redraws the row.
         */
        private String tag;
        private UploadTask<?> task;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind() {
            // Only extra2 values with a slash show the row's content. When split[1] matches
            // MainActivity.coid, the row is collapsed instead; with no slash it stays visible with
            // no content or click handler set here.
            String[] split=("" + task.progress.extra2.toString()).split("/");
            //先显示出来
            linearMain.setVisibility(View.VISIBLE);
            if(split.length>1){
                if (!split[1].equals(""+MainActivity.coid)){
                    Progress progress = task.progress;
                    // Both branches set the same image and differ only in visibility.
                    if(isShow){
                        imgCheck.setVisibility(View.VISIBLE);
                        imgCheck.setImageResource(R.mipmap.huancun_kexuan);
                    }
                    else{
                        imgCheck.setVisibility(View.GONE);
                        imgCheck.setImageResource(R.mipmap.huancun_kexuan);
                    }
                    //获取到本地图片地址
                    String s = progress.filePath;
                    if (s != null) {
                        Uri uri=Uri.parse(s);
                        icon.setImageURI(uri);
                    }
                    // extra1 is the ImageItem passed to updateData(List). The icon set from
                    // filePath is then replaced from imageItem.path, and indexPic 3 shows 第3张.
                    ImageItem imageItem = (ImageItem) progress.extra1;
                    name.setText("第" + imageItem.indexPic + "张");
                    Uri uri=Uri.parse(imageItem.path);
                    icon.setImageURI(uri);
                    //为任务条目添加点击事件
                    linearMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(isShow){
                                // While isShow is true a click never starts an upload. It only
                                // warns and swaps the check icon.
                                ToastUtils.showToast(context,"当前文件正在上传中，不可删除");
                                imgCheck.setImageResource(R.mipmap.huancun_bukexuan);
                            }else{
                                // isRestart belongs to the adapter and is set by any row reaching
                                // ERROR, so the next click on any row restarts that row's task.
                                if(isRestart){
                                    isRestart=false;
                                    relativeBt.setVisibility(View.VISIBLE);
                                    relativebegin.setVisibility(View.GONE);
                                    proCatch.setVisibility(View.VISIBLE);
                                    task.restart();
                                }
                                else{
                                    Progress progress = task.progress;
                                    int status = progress.status;
                                    // LOADING and FINISH do not start again; the click only
                                    // refreshes the row.
                                    if (status == Progress.NONE || status == Progress.WAITING || status == Progress.PAUSE || status == Progress.ERROR) {
                                        // save stores the task's state before start, so a later
                                        // updateData reload finds it.
                                        task.save();
                                        task.start();
                                    }
                                    refresh(progress);
                                }
                            }
                        }
                    });
                }else{
                    // GONE, together with zeroing the existing params in place, keeps the
                    // collapsed row from taking space.
                    ViewGroup.LayoutParams linearParams = linearMain.getLayoutParams(); //取控件当前的布局参数
                    linearMain.setVisibility(View.GONE);// 控件不占据布局。相当于不显示
                    linearParams.height = 0;
                    linearParams.width = 0;
                }
            }

        }


        /**
         * 刷新数据
         */
        public void refresh(Progress progress) {

            String currentSize = Formatter.formatFileSize(context, progress.currentSize);
            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            downloadSize.setText(currentSize + "/" + totalSize);    //设置下载大小/总大小
            // Each status sets the state text. The size line and percent above and below it are
            // updated for every status.
            switch (progress.status) {
                case Progress.NONE:
                    tvUpstate.setText("已停止");
                    break;
                case Progress.WAITING:
                    netSpeed.setText("等待中");
                    tvUpstate.setText("等待中");
                    break;
                case Progress.LOADING:
                    proCatch.setVisibility(View.VISIBLE);
                    String speed = Formatter.formatFileSize(context, progress.speed);
                    netSpeed.setText(String.format("%s/s", speed));
                    tvUpstate.setText("上传中...");
                    int[] colors = {context.getResources().getColor(R.color.qianlan),context.getResources().getColor(R.color.qianlan), context.getResources().getColor(R.color.qianlan)};
                    proCatch.setColor(colors);
                    break;
                case Progress.PAUSE:
                    String s = task.progress.totalSize + "-------" + task.progress.currentSize;
                    tvUpstate.setText("暂停中");
                    break;
                case Progress.ERROR:
                    if(progress!=null) {
                        if (progress.extra3 != null) {
                            // equals(300) boxes 300 to Integer, so only an Integer 300 in extra3
                            // takes this path. It removes the task, drops the matching image and
                            // rebuilds the list.
                            if (progress.extra3.equals(300)) {
                                ToastUtils.showToast(context,"最多只能上传20张");
                                netSpeed.setText("最多只能上传20张");
                                int[] colors1 = {context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.red)};
                                proCatch.setColor(colors1);
                                task.remove();
                                int indexT=-1;
                                if(type==-1) {
                                    //删除images集合中对应的数据，并刷新适配器
                                    for (int i = 0; i < images.size(); i++) {
                                        ImageItem e = images.get(i);
                                        // An image matches when its path equals the task tag plus
                                        // audioId plus the stored member id. The tag is built as
                                        // path+audioId+memberId, e.g. /p/a.jpg + 12 + 7.
                                        if (e.path.equals(task.progress.tag + audioId + ExamAdminApplication.sharedPreferences.readMemberId())) {
                                            indexT = i;
                                            break;
                                        }
                                    }
                                    if (indexT != -1) {
                                        images.remove(indexT);
                                    }
                                    //刷新适配器
                                    updateData(images);
                                }else{
                                    updateData(type);
                                }

                            } else {
                                netSpeed.setText("已停止");
                            }
                        }
                    }
                    // Every ERROR, the 300 case included, ends with a red bar, the restart button
                    // shown, and the adapter flagged to restart on the next click.
                    tvUpstate.setText("上传失败");
                    relativeBt.setVisibility(View.GONE);
                    relativebegin.setVisibility(View.VISIBLE);
                    proCatch.setVisibility(View.VISIBLE);
                    int[] colors2 = {context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.red)};
                    proCatch.setColor(colors2);
                    isRestart = true;
                    break;
                case Progress.FINISH:
                    if(progress!=null) {
                        if (progress.extra3 != null && progress.extra3.equals(300)) {
                            netSpeed.setText("最多只能上传20张");
                            int[] colors3 = {context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.red), context.getResources().getColor(R.color.red)};
                            proCatch.setColor(colors3);
                        }
                    }
                    tvUpstate.setText("上传成功");
                    // A finished task is taken out of OkUpload. With type -1 its image is also
                    // dropped from images, but values is not rebuilt here.
                    task.remove();
                    int n=-1;
                    if(type==-1) {
                        //删除images集合中对应的数据
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem e = images.get(i);
                            if (e.path.equals(task.progress.tag + audioId + ExamAdminApplication.sharedPreferences.readMemberId())) {
                                n = i;
                                break;
                            }
                        }
                        if (n != -1) {
                            images.remove(n);
                        }
                    }
                    break;
            }
            // With a fraction of 0.37 the bar gets 3700 of 10000 counts, so progress shows in
            // steps of 0.01%.
            tvProgress.setText(numberFormat.format(progress.fraction));
            float count = 10000f;
            proCatch.setMaxCount(count);
            proCatch.setCurrentCount((int) (progress.fraction * count));
        }


        @OnClick(R.id.remove)
        public void remove() {
            // The left button only closes the dialog. The right one deletes the task, cancels its
            // request and rebuilds the list.
            BaseDialog setdialog = new BaseDialog(context);
            setdialog.setTextTv("确定删除幻灯片吗？");
            setdialog.setLeft(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setdialog.dissmiss();
                }
            },"取消","#333333");
            setdialog.setRight(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task is removed before the list rebuild below, so the reload no longer
                    // includes it.
                    task.remove();
                    OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),task.progress.tag);
                    int index=-1;
                    if(type==-1) {
                        //删除images集合中对应的数据，并刷新适配器
                        for (int i = 0; i < images.size(); i++) {
                            ImageItem e = images.get(i);
                            if (e.path.equals(task.progress.tag + audioId + ExamAdminApplication.sharedPreferences.readMemberId())) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            images.remove(index);
                        }
                        //刷新适配器
                        updateData(images);
                    }else{
                        updateData(type);
                    }

                    setdialog.dissmiss();
                }
            },"删除","#E92525");
            setdialog.show();
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTask(UploadTask<?> task) {
            this.task = task;
        }

    }

    /**
     * Set by updateData(List). The ERROR, FINISH and delete paths remove matched entries from it.
     */
    private List<ImageItem> images;
    /**
     * Set by the constructor and used only to match image paths to task tags.
     */
    String audioId = "";

    //刷新数据
    public List<UploadTask<?>> updateData(List<ImageItem> images) {
        // Reset here, but the updateData(0) call at the end leaves type at 0.
        type=-1;
        //本地数据
        this.images = images;
        values = new ArrayList<>();
        //首先判断images是否有数据
        if (images != null) {
            Random random = new Random();
            //遍历数据，创建上传任务
            for (int i = 0; i < images.size(); i++) {
                //获取image
                ImageItem imageItem = images.get(i);
                // Each image becomes a multipart POST to backend.url (or the default shown) plus
                // co_api/audio/addPic, with the request tagged by its path. It is wrapped in an
                // OkUpload task keyed path+audioId+memberId and saved to the store so that
                // updateData(0) finds it.
                String dataId = DocumentActivity.doccoid + "-----" + MainActivity.memberId;
                //得到request
                PostRequest<String> request = OkGo.<String>post(System.getProperty("backend.url", "https://api.example/") + "co_api/audio/addPic")
                        .tag(imageItem.path)
                        .isMultipart(true)
                        .params("audioId", imageItem.audioId + "", new boolean[0])
                        .params("memberId", imageItem.memberId, new boolean[0])
                        .params("audioPic", new File(imageItem.path))
                        .params("order", imageItem.indexPic, new boolean[0])
                        .converter(new StringConvert());
                //创建上传任务
                UploadTask task = OkUpload.request(imageItem.path + imageItem.audioId + imageItem.memberId, request)
                        .priority(i)
                        .extra1(imageItem)//将当前文件信息传递过去
                        .extra2(imageItem.audioId + "/" + imageItem.memberId)//将audioId和会员id传递过去
                        .save();//添加到任务列表，等待上传
                String s = imageItem.indexPic + "-----------------" + imageItem.path;
                //将task添加到上传任务集合
                values.add(task);
            }
        }

        // Replaces the list just built with a reload of every stored task, including tasks from
        // earlier lists, and sets type to 0.
        updateData(0);
        //返回任务集合
        return values;
    }

}
