/*
 * Shows the pictures of one entry, with delete buttons when isEdit is true, and uploads pictures
 * whose path is local. Every bind calls updatapicUrl. A path without "http" is uploaded as a
 * multipart "file" part, and the returned URL is passed to HomeWorkActivity.updataurl with
 * mPosition and the picture's current index. A path with "http" is marked done at once. mList is
 * the caller's list, and deletes and URL updates change it in place.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.document.ui.activity.FileUrlBean;
import com.altebex.main.activity.moduler.document.ui.activity.HomeWorkActivity;
import com.altebex.main.activity.moduler.document.ui.model.UpFileUrlBean;
import com.altebex.main.activity.response.ResultResponse;

import java.io.File;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RvPicAdapter extends RecyclerView.Adapter<RvPicAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, so removals and setUrl calls made here are visible
     * outside.
     */
    private List<UpFileUrlBean> mList;
    /**
     * When true, each row shows a delete button.
     */
    boolean isEdit;
    private Context mContext;
    /**
     * Passed back unchanged to the activity and to the click listener, alongside the picture's
     * index.
     */
    private int mPosition;

    public RvPicAdapter(Context mContext, List<UpFileUrlBean> mList, int position, boolean isEdit) {
        this.mContext = mContext;
        this.mList = mList;
        this.isEdit = isEdit;
        mPosition = position;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work, parent, false);
        return new ViewHolder(view);
    }

    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        /**
         * position receives mPosition, and imgPosition receives the index of the removed picture.
         */
        void onItemClick(int position, View view, int imgPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;
    }

    public void setPosition(int position) {
        mPosition = position;
    }


    public void updatapicUrl(String path, final int position, final View view, final TextView view2) {
        // Any path containing "https" also contains "http", so only the first test decides. A path
        // without "http" is treated as a local file.
        if ((path.indexOf("http") == -1 && path.indexOf("https") == -1)) {

            try {
                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                // If the file is missing, no request is sent and the row keeps its overlay.
                if (file.exists()) {
                    // The item is captured so that its index can be looked up again when the
                    // response arrives, since a delete in between shifts the positions.
                    final UpFileUrlBean item = mList.get(position);
                    ApiRetrofit.getInstance().getApiService().addWorkappPic(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<FileUrlBean>>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted", "TAG");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError", "" + e.getMessage());
                            // On error only the label text changes; statetag stays false, so the
                            // overlay remains.
                            view2.setText("上传失败");
                        }

                        @Override
                        public void onNext(ResultResponse<FileUrlBean> fileUrlBeanResultResponse) {
                            String urlname = fileUrlBeanResultResponse.body.isResult();
                            int index = mList.indexOf(item);
                            if (index == -1) {
                                // The picture was deleted while uploading, so the response is
                                // dropped.
                                return;
                            }
                            // After the returned URL replaces the path, later binds test that URL
                            // instead of the original path.
                            item.setUrl(urlname);
                            item.setStatetag(true);
                            ((HomeWorkActivity) mContext).updataurl(urlname, mPosition, index);
                            view.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = "" + e.getMessage();
            }
        } else {
            // A remote URL needs no upload; it is marked done here so the visibility check in the
            // same bind hides the overlay.
            mList.get(position).setUrl(path);
            mList.get(position).setStatetag(true);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (!isEdit) {
            holder.llDelete.setVisibility(View.GONE);
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
            holder.llDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    // -1: the holder is no longer bound to an adapter position
                    if (adapterPosition != -1) {
                        mList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        notifyItemRangeChanged(adapterPosition, mList.size());
                        // mItemClickListener must be set whenever isEdit is true, because it is
                        // called here without a null check.
                        mItemClickListener.onItemClick(mPosition, v, adapterPosition);
                    }
                }
            });
        }
        String getUrl = mList.get(position).getUrl();
        // Runs on every bind, so each rebind of a row that still has a local path sends a new
        // upload.
        updatapicUrl(getUrl, position, holder.viewalpha, holder.tvState);
        new RequestOptions().dontTransform().placeholder(R.color.color_f6);
        // Rounds the corners with a radius of 10 and caches both the source and the transformed
        // image on disk.
        RequestOptions options = RequestOptions.bitmapTransform( new RoundedCorners(10)).diskCacheStrategy( DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(getUrl)
                .apply( options)
                .into(holder.ivPicture);
        // Rows that are done hide the overlay and label; the others show them.
        if (mList.get(position).getStatetag()) {
            holder.viewalpha.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.viewalpha.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ButterKnife.bind fills the annotated fields when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPicture)
        ImageView ivPicture;
        @BindView(R.id.llDelete)
        LinearLayout llDelete;
        @BindView(R.id.viewalpha)
        View viewalpha;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
