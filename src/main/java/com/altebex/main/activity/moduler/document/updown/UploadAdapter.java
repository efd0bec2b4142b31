/*
 * Shows upload tasks in a RecyclerView and drives them through the OkUpload task manager. The rows
 * come from one of two sources. updateData(List<ImageItem>) builds and saves one multipart POST
 * task per picked file and sets type to -1, while updateData(int) restores saved tasks as all,
 * finished or unfinished. onBindViewHolder registers a listener per row under a type-prefixed tag,
 * and ListUploadListener forwards progress to the holder. ViewHolder.bind hides rows whose extra2
 * does not match the current company, kind and innermost folder, and refresh reloads the source
 * when a task finishes.
 */
package com.altebex.main.activity.moduler.document.updown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.views.dialog.BaseDialog;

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

@SuppressWarnings("rawtypes")
public class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.ViewHolder> {
	/**
	 * Filter codes for updateData(int). A type of -1 means the list was built from picked files
	 * instead.
	 */
	public static final int TYPE_ALL = 0;
	public static final int TYPE_FINISH = 1;
	public static final int TYPE_ING = 2;
	/**
	 * Current source of values: -1 after updateData(List), 0 to 2 after updateData(int). It is
	 * also the prefix of every listener tag, so changing it makes earlier tags stale.
	 */
	private int type = -1;
	/**
	 * Static, so every adapter instance shares and replaces the same task list.
	 */
	public static List<UploadTask<?>> values;
	/**
	 * Picked files for type -1. Completion and removal delete the matching entry and rebuild the
	 * tasks from what remains.
	 */
	private List<ImageItem> images;
	private Context context;
	private LayoutInflater inflater;
	private NumberFormat numberFormat;
	/**
	 * Shared by every row. An error on any row sets it, and a click on a failed row clears it.
	 */
	private boolean isRestart = false;//重新上传

	public UploadAdapter(Context context) {
		this.context = context;
		// Percent format with two fraction digits, so a fraction of 0.1234 shows as 12.34%.
		numberFormat = NumberFormat.getPercentInstance();
		numberFormat.setMinimumFractionDigits(2);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Listener tag for a task. For example, type 2 and progress tag "/sdcard/a.jpg" give
	 * "2_/sdcard/a.jpg".
	 */
	private String createTag(UploadTask task) {
		return type + "_" + task.progress.tag;
	}

	@Override
	public int getItemCount() {
		// values is null until one of the updateData methods has run.
		return values == null ? 0 : values.size();
	}
	/**
	 * Edit mode. When set, bind shows the check image, and a row click only shows a toast instead
	 * of starting or restarting the task.
	 */
	boolean isShow = false;
	public void setShow(boolean isShow){
		this.isShow=isShow;
	}

	/** 取消注册所有任务的监听 */
	public void unRegister() {
		// Walks every task the manager holds, not just values, and unregisters the tag built from
		// the current type.
		for (UploadTask task : OkUpload.getInstance().getTaskMap().values()) {
			task.unRegister(createTag(task));
		}
	}

	/** 监听上传任务的每一次回调 */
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
            // Reference comparison. A rebind gives the holder a new String from createTag, so a
            // listener left over from an earlier bind stops refreshing the holder.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Only logs the cause; the row's error view is drawn by refresh.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }



		@Override
		public void onFinish(String s, Progress progress) {
			// Other components are told through a broadcast. Only restored lists are reloaded
			// here, while refresh's FINISH branch handles picked-file lists.
			Intent intent = new Intent("UPLOADSUCCESS");
			context.sendBroadcast(intent);
			if (type != -1) {//选择某一个类型展示
				updateData(type);
			}
		}

		@Override
		public void onRemove(Progress progress) {
			String url = progress.filePath;
			com.lzy.okgo.OkGo.getInstance().cancelTag((Object) progress.tag);
		}
	}

	/**
	 * 更新界面
	 */
	public void updateData(int type) {

		// Unregistering must happen before type changes, because createTag uses type and the old
		// listeners would no longer be found.
		if (this.type != type) unRegister();
		this.type = type;
		// Any code other than 0, 1 or 2 leaves values as it was, although type is still updated.
		if (type == TYPE_ALL)
			values = OkUpload.restore(UploadManager.getInstance().getAll());
		if (type == TYPE_FINISH)
			values = OkUpload.restore(UploadManager.getInstance().getFinished());
		if (type == TYPE_ING) {
			values = OkUpload.restore(UploadManager.getInstance().getUnfinished());
		}

		// Unfinished tasks are queried separately, so the "REMOVE" broadcast goes out whenever
		// none remain, whichever type is shown.
		if (OkUpload.restore(UploadManager.getInstance().getUnfinished()).size() == 0) {

			Intent intent = new Intent("REMOVE");
			context.sendBroadcast(intent);

		}

		// extra2 holds "FiId/coid/kind". For example, "12/3/1" splits into folder 12, company 3
		// and kind 1.
		for (UploadTask task : values) {
			String extra = "";
			extra += task.progress.extra2.toString().trim();

			String arr[] = extra.split("/");
			if (arr.length > 1) {
				if (arr[1].equals("" + MainActivity.coid)) {

					if (arr[2].equals("" + DocumentActivity.kind)) {
						// The last entry of listfiParent is the folder being shown, so the list
						// must not be empty here.
						if (arr[0].equals("" + DocumentActivity.listfiParent.get(DocumentActivity.listfiParent.size() - 1))) {//任务属于当前文件夹时重新设置转换器
							task.progress.request.converter(new StringConvert());

						} else {
								
								if (task.progress.extra2.equals(-1)) {

									ImageItem imageItem = (ImageItem) task.progress.extra1;
									task.progress.extra2 = imageItem.FiId + "/" + imageItem.coid + "/" + imageItem.kind;
							}
						}

					}

				}
			}
		}
		// The Handler uses the calling thread's Looper, so this method must run on a thread that
		// has one. The refresh is delayed by 100 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		}, 100);

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		UploadTask task = values.get(position);
		// Recomputed on every bind because type may have changed since the task was last shown.
		String tag = createTag(task);                           //每次更新都需要重新计算tag
		task.register(new ListUploadListener(tag, holder)).register(new LogUploadListener());//创建并添加Listener
		// Tag and task must be set before bind and refresh, which read task without a null check.
		holder.setTag(tag);
		holder.setTask(task);
		holder.bind();
		holder.refresh(task.progress);
	}


	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is passed only for layout parameters; the RecyclerView attaches the row
		// itself.
		View view = inflater.inflate(R.layout.item_upload_manager, parent, false);
		return new ViewHolder(view);
	}

	public List<UploadTask<?>> updateData(List<ImageItem> images) {
		if (this.type != -1) unRegister();
		this.type = -1;
		this.images = images;
		// A fresh list is made even when images is null, which leaves the adapter empty.
		values = new ArrayList<>();
		if (images != null) {
			// Each task gets a random priority from 0 to 99.
			Random random = new Random();
			for (int i = 0; i < images.size(); i++) {
				ImageItem imageItem = images.get(i);
				String tag = DocumentActivity.doccoid + "-----" + MainActivity.memberId;
				// The request tag is the local path. Completion and removal later find the picked
				// file by comparing its task key with task.progress.tag.
				@SuppressWarnings({"unchecked", "ConstantConditions"})
				PostRequest<String> request = com.lzy.okgo.OkGo.<String>post(System.getProperty("backend.url", "https://api.example/") + "co_api/document/addFile") .tag(imageItem.path)
						.isMultipart(true) 
						.params("coid", ExamAdminApplication.sharedPreferences.readCoid())
						.params("currFolderId", imageItem.FiId)
						.params("file", new File(imageItem.path))
						.params("fileType",imageItem.mimeType)
						.params("kind",DocumentActivity.kind)
						.params("operator", MainActivity.memberId)
						.params("name",imageItem.name)
						.converter(new StringConvert());
						// Task key is path, coid, FiId and kind joined together. For example,
						// "/sdcard/a.jpg", 3, 12 and 1 give "/sdcard/a.jpg3121". save() persists
						// the task so updateData(int) can restore it later.
						UploadTask<String> task = OkUpload.<String>request(imageItem.path + imageItem.coid + imageItem.FiId + imageItem.kind, request)
								.priority(random.nextInt(100)) 
								.extra1(imageItem)              
								.extra2(imageItem.FiId + "/" + imageItem.coid + "/" + imageItem.kind)
								.save();     
				values.add(task);
			}
		}
		return values;

	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.relativebegin)
		RelativeLayout relativebegin;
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
		@BindView(R.id.pbProgress)
		NumberProgressBar pbProgress;

		@BindView(R.id.upload)
		Button upload;
		@BindView(R.id.img_check)
		ImageView imgCheck;
		@BindView(R.id.relative_bt)
		RelativeLayout relativeBt;
		/**
		 * Set in onBindViewHolder before bind and refresh run.
		 */
		private String tag;
		private UploadTask<?> task;

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public void setTask(UploadTask<?> task) {
			this.task = task;
		}

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bind() {
			// Matching rows get wrap-content height and full width, while the others are hidden
			// and their size set to 0 by 0.
			ViewGroup.LayoutParams layoutParams = linearMain.getLayoutParams();
			String extra = "";
			extra += task.progress.extra2.toString();
			String arr[] = extra.split("/");
			if (arr.length > 1) {
				if (arr[1].equals("" + MainActivity.coid)) {
					if (arr[2].equals("" + DocumentActivity.kind)) {

						// Uses the same company, kind and folder test as updateData(int).
						if (arr[0].equals("" + DocumentActivity.listfiParent.get(DocumentActivity.listfiParent.size() - 1))) {//只显示属于当前文件夹的任务
							linearMain.setVisibility(View.VISIBLE);
							layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
							layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
							Progress progress=task.progress;
							ImageItem fileItem=(ImageItem) progress.extra1;
							if(fileItem !=null &&fileItem.mimeType!=null &&!fileItem.mimeType.equals("")){
								// Only the codes "5", "6" and "7" change the icon; any other code
								// leaves the image as it is.
								if (fileItem.mimeType.equals("5")) {
									icon.setImageResource(R.mipmap.jpg_gif_png);
								} else if (fileItem.mimeType.equals("6")) {
									icon.setImageResource(R.mipmap.dshipin);
								} else if (fileItem.mimeType.equals("7")) {
									icon.setImageResource(R.mipmap.mp3);
								}
							}
							if (fileItem != null && fileItem.name != null && !fileItem.name.equals("")) {
								name.setText(fileItem.name);
							}
							// Both branches set the same image; only the visibility differs.
							if(isShow){//编辑模式下显示选择框
								imgCheck.setVisibility(View.VISIBLE);
								imgCheck.setImageResource(R.mipmap.huancun_kexuan);
							}else{
								imgCheck.setVisibility(View.GONE);
								imgCheck.setImageResource(R.mipmap.huancun_kexuan);
							}
							linearMain.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if(isShow){
										// In edit mode the task is left alone. The row shows a
										// toast and the check image is swapped.
										ToastUtils.showToast(context,"\u5f53\u524d\u6587\u4ef6\u6b63\u5728\u4e0a\u4f20\u4e2d\uff0c\u4e0d\u53ef\u79fb\u52a8\u548c\u5220\u9664");
										imgCheck.setImageResource(R.mipmap.huancun_bukexuan);
									}else {
										// A failed row restarts, and its progress views come back,
										// undoing what refresh's ERROR branch hid.
										if(task.progress.status == Progress.ERROR){
											isRestart=false;
											relativeBt.setVisibility(View.VISIBLE);
											relativebegin.setVisibility(View.GONE);
											pbProgress.setVisibility(View.VISIBLE);
											task.restart();

										}else {
											Progress progress = task.progress;
											// NONE, WAITING, PAUSE and ERROR call task.start().
											// LOADING and FINISH leave the task alone.
											switch (progress.status) {
												case Progress.NONE:
												case Progress.WAITING:
												case Progress.PAUSE:
												case Progress.ERROR:
													task.start();
												default:
											}
											refresh(progress);
										}
									}
								}
							});
						} else {
							linearMain.setVisibility(View.GONE);
							layoutParams.height = 0;
							layoutParams.width = 0;
						}
						linearMain.setLayoutParams(layoutParams);
					} else {
						linearMain.setVisibility(View.GONE);
						layoutParams.height = 0;
						layoutParams.width = 0;
					}
				} else {
					linearMain.setVisibility(View.GONE);
					layoutParams.height = 0;
					layoutParams.width = 0;
				}
			}
		}

		@SuppressLint("SetTextI18n")
		public void refresh(Progress progress) {
			// Shows sent bytes over total bytes, for example "1.00 MB/4.00 MB".
			downloadSize.setText(Formatter.formatFileSize(context, progress.currentSize) + "/" + Formatter.formatFileSize(context, progress.totalSize));
			switch (progress.status) {
				case Progress.NONE: // 未开始
					netSpeed.setText("\u505c\u6b62");//"停止"
					upload.setText("\u4e0a\u4f20");

					break;
				case Progress.PAUSE: // 暂停
					String s = task.progress.totalSize + "-------" + task.progress.currentSize;
					netSpeed.setText("\u6682\u505c\u4e2d");
					upload.setText("\u7ee7\u7eed");

					break;
				case Progress.ERROR: // 出错
					// An extra3 of 201 picks a different error message; a null extra3 leaves the
					// earlier text in place.
					if (progress != null && progress.extra3 != null) {
						if (progress.extra3.equals(Integer.valueOf(201))) {
							netSpeed.setText("\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3");

						} else {
							netSpeed.setText("\u4e0a\u4f20\u5931\u8d25");

						}
					}
					// The red color stays until a LOADING update sets the text green.
					netSpeed.setTextColor(Color.parseColor("#FF350D"));
					upload.setText("\u51fa\u9519");//"出错"
					relativeBt.setVisibility(View.GONE);
					relativebegin.setVisibility(View.VISIBLE);
					pbProgress.setVisibility(View.GONE);
					// A click on a failed row calls task.restart() instead of the status switch.
					isRestart = true;
					break;
				case Progress.WAITING: // 等待
					netSpeed.setText("\u7b49\u5f85\u4e2d");
					upload.setText("\u7b49\u5f85");//"等待"
					break;
				case Progress.FINISH: // 完成
					if (progress != null && progress.extra3 != null) {
						if (progress.extra3.equals(Integer.valueOf(201))) {
							ToastUtils.showToast("\u60a8\u7684\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3");
						}
					}
					upload.setText("\u5b8c\u6210");//"完成"
					netSpeed.setText("\u4e0a\u4f20\u6210\u529f");
					// The task is dropped from the manager before the list is rebuilt, so the
					// rebuild no longer includes it.
					task.remove();
					if (type == -1) {//选择某一个类型展示
                        // Only the first file whose task key equals the task tag is dropped. The
                        // list is then rebuilt from what remains.
                        int index = -1;
						for (int i = 0; i < images.size(); i++) {
							if ((images.get(i).path + images.get(i).coid + images.get(i).FiId + images.get(i).kind).equals(task.progress.tag)) {
								index = i;
								break;
							}
						}
                        if (index != -1) {
                            images.remove(index);
                        }
						// Rebuilding calls unRegister first, because type is -1, and then creates
						// and saves new tasks for the remaining images.
						updateData(images);
						// notifyDataSetChanged is posted instead of called directly, because
						// refresh can run while a bind is in progress.
						new Handler().post(() -> notifyDataSetChanged());
					} else {
						updateData(type);
					}
					break;
				case Progress.LOADING: // 上传中
					pbProgress.setVisibility(View.VISIBLE);
					String speed = Formatter.formatFileSize(context, progress.speed);
					netSpeed.setText(String.format("%s/s", speed));
					netSpeed.setTextColor(Color.parseColor("#5CC04F"));
					upload.setText("\u505c\u6b62");//"停止"
					break;
			}
			// Fraction runs from 0 to 1 on a scale of 10000. For example, 0.4567 gives progress
			// 4567 and the text "45.67%".
			tvProgress.setText(numberFormat.format(progress.fraction));
			pbProgress.setMax(10000);
			pbProgress.setProgress((int) (progress.fraction * 10000));
		}

		@OnClick(R.id.upload)
		public void upload() {
			// The button starts a task that has not run, is paused or has failed, and pauses a
			// running task. WAITING and FINISH only redraw.
			Progress progress = task.progress;
			switch (progress.status) {
				case Progress.NONE:
				case Progress.PAUSE:
					task.start();
					break;
				case Progress.WAITING:
                    break;
				case Progress.LOADING:
					task.pause();
					break;
				case Progress.ERROR:
					task.start();
					break;
			}
			refresh(progress);
		}

		@SuppressLint("ResourceAsColor")
		@OnClick(R.id.remove)
		public void remove() {
			// Removal happens only after the user confirms in the dialog.
			BaseDialog setdialog = new BaseDialog(context);

			setdialog.setTextTv("\u786e\u5b9a\u5220\u9664\u5df2\u9009\u6587\u4ef6\u5417\uff1f");
			setdialog.setLeft(v -> setdialog.dissmiss(), "\u53d6\u6d88", "#333333");
			// Removal drops the picked file by task key, the same way completion does, and then
			// reloads the current source.
			setdialog.setRight(v -> {
				// Takes the task out of the manager and cancels any OkHttp call carrying its
				// progress tag.
				task.remove();
				com.lzy.okgo.OkGo.cancelTag(com.lzy.okgo.OkGo.getInstance().getOkHttpClient(), task.progress.tag);

				if (type == -1) {//选择某一个类型展示
					int index = -1;
					for (int i = 0; i < images.size(); i++) {
						if ((images.get(i).path + images.get(i).coid + images.get(i).FiId + images.get(i).kind).equals(task.progress.tag)) {
							index = i;
							break;
						}
					}
					if (index != -1) {
						images.remove(index);
					}
					updateData(images);
					notifyDataSetChanged();
				} else {
					updateData(type);
				}

				setdialog.dissmiss();
			}, "\u5220\u9664", "#E92525");
			setdialog.show();
		}

		@OnClick(R.id.restart)
		public void restart() {
			// Restarts at once, without the view changes that a row click on a failed task makes.
			task.restart();
		}
	}
}
