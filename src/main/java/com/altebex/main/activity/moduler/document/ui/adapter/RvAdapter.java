/*
 * Shows a list of work questions, each row with its number and title, an answer box, an image
 * counter and a nested four-column grid of image URLs drawn by RvvAdapter. Typed answers are
 * tracked in the static mTextCache, keyed by the holder's layout position, and written back into
 * the answer box on each bind while editing. Tapping a row's add-image button records that row and
 * opens a bottom dialog that starts either the Phoenix gallery picker or the camera; both report
 * to the hosting Activity through startActivityForResult, so the context must be an Activity.
 * updateData replaces a row's image list, and deleting from the nested grid edits the shared bean
 * list and redraws that row.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.Utils.PermissionUtil;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.document.ui.GridSpacingItemDecoration;
import com.altebex.main.activity.moduler.document.ui.activity.HomeWorkActivity;
import com.altebex.main.activity.moduler.document.ui.model.UpFileUrlBean;
import com.altebex.main.activity.moduler.document.ui.model.WorkBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
    /**
     * Returned for every position, so all rows share one view type and one pool of holders.
     */
    public static final int ITEM_TYPE = 100;
    private Context mContext;
    /**
     * Held by reference; updateData and the nested delete handler change these beans in place.
     */
    private List<WorkBean.ResultBean.WorkinfoListBean> mList;
    /**
     * When false, the answer box shows the stored result and cannot be focused, and rows outside
     * the num branch hide the add-image area.
     */
    boolean isEdit;
    boolean isSubmit;
    /**
     * Static, so every RvAdapter shares it; each constructor call clears it, wiping entries
     * written for any earlier instance.
     */
    public static SparseArray<String> mTextCache = new SparseArray<>();
    /**
     * Becomes true the first time any add-image button is tapped. From then on, binds seed
     * mTextCache from getWorkResult() only where a position has no entry, so typed answers survive
     * the picker round trip.
     */
    boolean ismTextCache=false;
    /**
     * Always true; it is only stored as the answer box's tag.
     */
    private final boolean mBoundWatcher = true;
    /**
     * Request code for the camera intent; the hosting Activity matches it in its result handling.
     */
    public static int REQUEST_CODE_TAKE_PHOTO = 111;
    /**
     * Stays -1 until an add-image button is tapped, then holds that row's adapter position.
     */
    private int currPosition=-1;

    public int getCurrPosition() {
        return currPosition;
    }

    /**
     * The context is later cast to Activity for the dialog, picker and camera, so an Activity must
     * be passed.
     */
    public RvAdapter(Context context, List<WorkBean.ResultBean.WorkinfoListBean> mList,boolean isEdit,boolean isSubmit) {
        this.mContext = context;
        this.mList = mList;
        this.isEdit=isEdit;
        this.isSubmit=isSubmit;
        mTextCache.clear();
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * A null list is ignored; otherwise pos must be a valid index. notifyDataSetChanged rebinds
     * every row, which rebuilds their nested adapters and listeners.
     */
    public void updateData(List<String> s,int pos){
        if (s!=null){
            mList.get(pos).setWorkImageList(s);
            notifyDataSetChanged();
        }
    }



    /**
     * Rows whose payload is num or addnum take the first branch, which also requests focus; the
     * other branch additionally hides the add-image area when not editing and adds grid spacing
     * once. Both branches rebuild the image grid and attach the text watcher on every bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener captures this bind's position, so the picker later targets the row as it
        // was when bound.
        holder.tvAddimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ismTextCache=true;
                currPosition=position;
                createPickImageDialogsqiye((Activity) mContext, position);
            }
        });
        WorkBean.ResultBean.WorkinfoListBean data = mList.get(position);
        holder.tvTihao.setText("第" + (data.getWoOrder()) + "题");
        holder.tvContext.setText(data.getWoName());

        if (data.getPayload().equals("num") || data.getPayload().equals("addnum")) {
            holder.ediFankui.requestFocus();
            if (mList.get(position).getWorkImageList() == null) {
                // Counter text is the image count followed by a slash; a null list counts as 0.
                holder.tvCurrentimg.setText("0/");
            } else {
                holder.tvCurrentimg.setText(mList.get(position).getWorkImageList().size() + "/");
            }
            // While a finger is down on the answer box the parent is asked not to intercept, so
            // the box can scroll its own text inside the list; ACTION_UP hands control back, and
            // returning false lets the box still handle the touch.
            holder.ediFankui.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (view.getId()) {
                        case R.id.edi_fankui:
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        default:
                            break;

                    }

                    return false;
                }
            });
            // Each stored URL is wrapped in an UpFileUrlBean with false, giving the nested grid a
            // fresh copy of the row's images.
            List<UpFileUrlBean> urlList = new ArrayList<>();
            if (mList != null) {
                if (mList.size() > 0) {
                    if (mList.get(position).getWorkImageList()!=null){
                        for (int i = 0; i < mList.get(position).getWorkImageList().size(); i++) {
                            urlList.add(new UpFileUrlBean(false,mList.get(position).getWorkImageList().get(i)));
                        }
                    }

                }
            }
            // A new RvvAdapter per bind carries this row's position and edit mode, which its click
            // callback reports back.
            holder.mRvvAdapter = new RvvAdapter(mContext,urlList,position,isEdit);
            // Vertical scrolling is turned off so the grid lays out all images and the outer list
            // does the scrolling.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            holder.recyclerView.setAdapter(holder.mRvvAdapter);
            // Each bind adds another watcher to a recycled box; all of them write the same text to
            // the same key, and the equality check turns the repeats into no-ops.
            holder.ediFankui.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Skipping equal text also stops the setText calls below from writing their
                    // value back a second time.
                    if (TextUtils.equals(mTextCache.get(holder.getLayoutPosition()), editable.toString())) {
                        return;
                    }
                    mTextCache.put(holder.getLayoutPosition(), editable.toString());
                }
            });
            // Until ismTextCache is set, every bind overwrites this position's cache entry with
            // the stored result. Afterwards, only a position with no entry yet is seeded.
            if (!ismTextCache || mTextCache.indexOfKey(holder.getLayoutPosition()) < 0){
                // Example: before any add-image tap, text typed at row 2 is replaced by row 2's
                // getWorkResult on its next bind; after the tap, the typed text stays because the
                // key already exists.
                mTextCache.put(holder.getLayoutPosition(),mList.get(position).getWorkResult());
            }
            // Nothing shown here reads this tag.
            holder.ediFankui.setTag(mBoundWatcher);
            if (!isEdit){
                // In read-only mode the box shows the stored result; the setText also fires the
                // watchers, leaving the same value in the cache.
                holder.ediFankui.setText(mList.get(position).getWorkResult());
                //不可编辑
                holder.ediFankui.setFocusable(false);
                //不可长按复制
                holder.ediFankui.setLongClickable(false);
                holder.ediFankui.setTextIsSelectable(false);
            }
            if (isEdit){
                // In edit mode the box shows the cached text, which is how answers typed before
                // opening the picker reappear after the rebind.
                holder.ediFankui.setText(mTextCache.get(holder.getLayoutPosition()));
            }

            // A submitted form disables the box whatever the edit mode.
            if (isSubmit){
                holder.ediFankui.setEnabled(false);
            }
        } else {
            holder.ediFankui.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (view.getId()) {
                        case R.id.edi_fankui:
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        default:
                            break;

                    }

                    return false;
                }
            });
            if (!isEdit){
                // Read-only rows in this branch hide the add-image area.
                holder.relativeAddimg.setVisibility(View.GONE);
            }
            List<UpFileUrlBean> urlList = new ArrayList<>();
            if (mList != null) {
                if (mList.size() > 0) {
                    if (mList.get(position).getWorkImageList()!=null){
                        for (int i = 0; i < mList.get(position).getWorkImageList().size(); i++) {
                            urlList.add(new UpFileUrlBean(false,mList.get(position).getWorkImageList().get(i)));
                        }
                    }

                }
            }
            holder.mRvvAdapter = new RvvAdapter(mContext,urlList,position,isEdit);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            // Holders are recycled, so the spacing decoration is added only when none is present;
            // adding it on every bind would stack spacing.
            if (holder.recyclerView.getItemDecorationCount() == 0) {
                holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 5, false));
            }
            holder.recyclerView.setAdapter(holder.mRvvAdapter);
            if (mList.get(position).getWorkImageList() == null) {
                holder.tvCurrentimg.setText("0/");
            } else {
                holder.tvCurrentimg.setText(mList.get(position).getWorkImageList().size() + "/");
            }

            holder.ediFankui.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (TextUtils.equals(mTextCache.get(holder.getLayoutPosition()), editable.toString())) {
                        return;
                    }
                    mTextCache.put(holder.getLayoutPosition(), editable.toString());
                }
            });
            if (!ismTextCache || mTextCache.indexOfKey(holder.getLayoutPosition()) < 0){
                mTextCache.put(holder.getLayoutPosition(),mList.get(position).getWorkResult());
            }
            holder.ediFankui.setTag(mBoundWatcher);
            if (!isEdit){
                holder.ediFankui.setText(mList.get(position).getWorkResult());
                //不可编辑
                holder.ediFankui.setFocusable(false);
                //不可长按复制
                holder.ediFankui.setLongClickable(false);
                holder.ediFankui.setTextIsSelectable(false);
            }
            if (isEdit){
                holder.ediFankui.setText(mTextCache.get(holder.getLayoutPosition()));
            }

            if (isSubmit){
                holder.ediFankui.setEnabled(false);
            }
        }
        //可以监听Item内部子view的点击事件
        holder.mRvvAdapter.setOnItemClickListener(new RvvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position1, View view, int flag) {
                for (int i = 0; i <mList.size() ; i++) {
                    if (i==position1){
                        mList.get(i).setPayload("num");
                        mList.get(i).getWorkImageList().remove(flag);
                    }else {
                        mList.get(i).setPayload("");
                    }
                }
                notifyItemChanged(position1);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // 这里不参与条目的type判断
        return ITEM_TYPE;
    }

    /**
     * The seven annotated views are filled by RvAdapter$ViewHolder_ViewBinding through
     * ButterKnife.bind in the constructor; mRvvAdapter is replaced on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relative_addimg)
        RelativeLayout relativeAddimg;
        @BindView(R.id.tv_tihao)
        TextView tvTihao;
        @BindView(R.id.tv_context)
        TextView tvContext;
        @BindView(R.id.tv_addimg)
        TextView tvAddimg;
        @BindView(R.id.tv_currentimg)
        TextView tvCurrentimg;
        @BindView(R.id.edi_fankui)
        EditText ediFankui;
        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        private RvvAdapter mRvvAdapter;
        private List<String> list = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the most recently created dialog; each button dismisses whatever this field holds when
     * it is clicked.
     */
    private Dialog shareDialog;
    /**
     * Creates a timestamped jpg in the cache directory and stores the file and its Uri in
     * HomeWorkActivity's static fields, where the result handling can find the photo. Below
     * Android 7 a file Uri is passed; from Android 7 on, sharing a file Uri with another app is
     * refused, so a FileProvider content Uri is used. EXTRA_OUTPUT makes the camera write the full
     * image to that file.
     */
    private void uploadAvatarFromPhotoRequest() {
        HomeWorkActivity.filess = new File(FileUtilss.getCachePath(mContext), System.currentTimeMillis() + "tu.jpg");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            HomeWorkActivity.uri = Uri.fromFile(HomeWorkActivity.filess);
        } else {
            HomeWorkActivity.uri = FileProvider.getUriForFile(ExamAdminApplication.getContext(), "com.altebex.main.activity.fileprovider", HomeWorkActivity.filess);
        }

        Intent cameraIntent = new Intent();
        cameraIntent.setAction("android.media.action.IMAGE_CAPTURE");
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, HomeWorkActivity.uri);
        ((Activity) mContext).startActivityForResult(cameraIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 选择图片弹窗（相册/拍照）
     */

    public void createPickImageDialogsqiye(Activity activity, int position) {
        // A full-width bottom dialog that closes on outside touch or back.
        shareDialog = new Dialog(activity, R.style.dialog_bottom_full);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setCancelable(true);
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(activity, R.layout.dialog_pick_image, null);
        RelativeLayout picPhotoButton = view.findViewById(R.id.btn_pick_photo);
        RelativeLayout cancelButton = view.findViewById(R.id.btn_cancel);
        RelativeLayout takePhotoButton = view.findViewById(R.id.btn_take_photo);
        picPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker limit is eight minus the images already attached; for example, 3
                // existing images allow 5 more. With no list yet, up to 8 may be picked, and at 8
                // or more a toast is shown instead.
                if (mList.get(position).getWorkImageList() != null) {
                    if (mList.get(position).getWorkImageList().size() < 8) {

                        // The result returns to the hosting Activity under
                        // HomeWorkActivity.REQUEST_CODE.
                        Phoenix.with()
                                .pickerType(PhoenixOption.z)
                                .mediaType(MimeType.ofAll())
                                .maxCount(8 - mList.get(position).getWorkImageList().size())//设置最大选择数量
                                .minCount(0)//设置最小选择数量
                                .columnCount(4)               //设置列数
                                .showCamera(true)
                                .showGif(false)
                                .enablePreview(true)
                                .enableCrop(true)
                                .cropMode(0)
                                .maxFileSize(1024)
                                .cropWidth(160)
                                .cropHeight(160)
                                .enableClickSound(false)
                                .theme(1)
                                .sortType(0)
                                .start((Activity) mContext, 1, HomeWorkActivity.REQUEST_CODE);
                    } else {
                        ToastUtils.showToast(mContext, "最多只能上传8张图片");
                    }
                } else {
                    Phoenix.with()
                            .pickerType(PhoenixOption.z)
                            .mediaType(MimeType.ofAll())
                            .maxCount(8)//设置最大选择数量
                            .minCount(0)//设置最小选择数量
                            .columnCount(4)               //设置列数
                            .showCamera(true)
                            .showGif(false)
                            .enablePreview(true)
                            .enableCrop(true)
                            .cropMode(0)
                            .maxFileSize(1024)
                            .cropWidth(160)
                            .cropHeight(160)
                            .enableClickSound(false)
                            .theme(1)
                            .sortType(0)
                            .start((Activity) mContext, 1, HomeWorkActivity.REQUEST_CODE);
                }
                // The dialog closes whether the picker started or the limit toast was shown.
                shareDialog.dismiss();
            }
        });
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera starts only when PermissionUtil reports the permission and the row
                // holds fewer than 8 images, or none yet; otherwise the dialog just closes.
                if (PermissionUtil.hasCameraPermission((Activity) mContext)) {
                    if (mList != null) {
                        if (mList.get(position).getWorkImageList() != null) {
                            if (mList.get(position).getWorkImageList().size() < 8) {
                                uploadAvatarFromPhotoRequest();
                            } else {
                                ToastUtils.showToast(mContext, "最多只能上传8张");
                            }
                        } else {
                            uploadAvatarFromPhotoRequest();
                        }
                    }
                }
                shareDialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });


        // The content must be set before sizing; the window then spans the screen width and wraps
        // its height.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareDialog.show();
    }
}
