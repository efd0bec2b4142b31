/*
 * Shows the picture grid for one outer entry, whose index mPosition is passed back in every
 * callback. Binding a row also checks its picture: a local file path is uploaded, and on success
 * the entry gets the server URL and the upload flag, and the host HomeWorkActivity receives the
 * URL along with the outer and inner indexes. In edit mode each row's delete button removes its
 * entry from the shared mList and reports it to the click listener. Uploads and deletes both
 * change mList, so an upload answer looks up its entry's index again when it arrives.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RvvAdapter extends RecyclerView.Adapter<RvvAdapter.ViewHolder> {
    private Context mContext;
    private List<UpFileUrlBean> mList;
    /**
     * When true, rows show a delete button; when false it is hidden and no delete handler is set.
     */
    boolean isEdit;

    // 主列表的外部处理后的点击监听的接口
    public interface OnItemClickListener {
        /**
         * position is the outer index held in mPosition, and action is the list index of the
         * removed picture.
         */
        void onItemClick(int position, View v, int action);
    }

    // 声明变量
    protected OnItemClickListener mItemClickListener;
    /**
     * Outer index passed back to the host on delete and after each upload; setPosition updates it
     * when the outer row moves.
     */
    private int mPosition;

    public RvvAdapter(Context Context, List<UpFileUrlBean> list, int mPosition, boolean isEdit) {
        this.mContext = Context;
        this.mList = list;
        this.isEdit = isEdit;
        this.mPosition = mPosition;
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the row the parent's layout
        // params, and RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_work, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 上传
     */
    public void updatapicUrl(String filePath, int position, View viewalpha, TextView tvState) {
        // A path containing "http" already points to the server, so the entry is only marked as
        // uploaded and no request is sent.
        if (filePath.indexOf("http") != -1 || filePath.indexOf("https") != -1) {
            mList.get(position).setUrl(filePath);
            mList.get(position).setStatetag(true);
            return;
        }
        try {
            // The entry, not its index, is kept for the answer: a row deleted meanwhile moves it.
            UpFileUrlBean upFile = mList.get(position);
            // The file goes in a multipart field named "file", under its own file name.
            File Leixingfile = new File(filePath);
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), Leixingfile);
            MultipartBody.Part mPart = MultipartBody.Part.createFormData("file", Leixingfile.getName(), mFile);
            // A path to a file that no longer exists sends nothing, and the row stays shown as
            // pending.
            if (Leixingfile.exists()) {
                // The request runs on the io scheduler, and the callbacks run on the main thread,
                // so they can change views.
                ApiRetrofit.getInstance().getApiService().addWorkappPic(mPart)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultResponse<FileUrlBean>>() {
                            @Override
                            public void onCompleted() {
                                LogUtils.e("onCompleted", "TAG");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.e("onError", e.getMessage() + "");
                                // On failure the overlay stays visible and its label changes to
                                // the upload-failed text.
                                tvState.setText("上传失败");
                            }

                            @Override
                            public void onNext(ResultResponse<FileUrlBean> responseBeanResultResponse) {
                                FileUrlBean fileUrlBean = responseBeanResultResponse.body;
                                // isResult gives the server URL of the stored file, and that URL
                                // replaces the local path in the entry.
                                String url = fileUrlBean.isResult();
                                upFile.setUrl(url);
                                upFile.setStatetag(true);
                                // The entry's index now; -1 once its own row was deleted.
                                int index = mList.indexOf(upFile);
                                if (index != -1) {
                                    ((HomeWorkActivity) mContext).updataurl(url, mPosition, index);
                                }
                                // Hides the overlay of the row that was bound when the upload
                                // began.
                                viewalpha.setVisibility(View.GONE);
                                tvState.setVisibility(View.GONE);
                            }
                        });

            }
        } catch (Exception e) {
            // Errors while building the request are printed and otherwise ignored.
            e.printStackTrace();
            String errorMessage = e.getMessage() + "";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A recycled holder may come from either mode, so both branches set visibility.
        if (!isEdit) {
            holder.llDelete.setVisibility(View.GONE);
        } else {
            holder.llDelete.setVisibility(View.VISIBLE);
            holder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the position at click time, because earlier removals may have
                    // shifted this row. The grid has a header row, so the adapter position is
                    // one ahead.
                    int adapterPosition = holder.getAdapterPosition() - 1;
                    // A header row gives -1 here, and a holder with no adapter position gives -2;
                    // both are skipped. For example, deleting the third picture gives adapter
                    // position 3 and list index 2.
                    if (adapterPosition >= 0) {
                        mList.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // Rebinds every row after the removed one so that its position-based data
                        // is fresh. For example, removing index 1 from five entries refreshes the
                        // 3 remaining rows from index 1 on.
                        notifyItemRangeChanged(adapterPosition, mList.size() - adapterPosition);
                        // In edit mode, setOnItemClickListener has to be called before any delete
                        // click.
                        mItemClickListener.onItemClick(mPosition, v, adapterPosition);
                    }
                }
            });
        }

        String url = mList.get(position).getUrl();
        // Every bind passes the row's path through the upload check, so a local path is sent again
        // each time its row is bound.
        updatapicUrl(url, position, holder.viewalpha, holder.tvState);
        RequestOptions requestOptions1 = new RequestOptions().dontTransform().placeholder(R.color.color_f6);
        // Rounds the corners with a 10-pixel radius and keeps both source and resized images in
        // Glide's disk cache.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same call loads either a local file path or a server URL.
        Glide.with(mContext).load(url).apply(options).into(holder.ivPicture);
        // The upload flag decides the overlay; both branches set it, because holders are reused
        // across rows.
        if (mList.get(position).getStatetag()) {
            holder.viewalpha.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.GONE);
        } else {
            holder.viewalpha.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ButterKnife.bind fills these fields through RvvAdapter$ViewHolder_ViewBinding, which also
     * nulls them on unbind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPicture)
        ImageView ivPicture;
        @BindView(R.id.llDelete)
        LinearLayout llDelete;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.viewalpha)
        View viewalpha;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
