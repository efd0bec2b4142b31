/*
 * Shows the chosen pictures of a post as rows followed by one add tile, and uploads each picture
 * as a multipart "file" part. Uploads run one at a time: updatapicUrl handles one index and moves
 * to the next only after its response, an error or a skip. Results are passed back by casting
 * mContext to PostQuestionActivity, through updataurl for each success and updatafinish at the
 * end. mMediaList is the shared state, with upState driving the row label and statetag marking
 * finished rows, and isFinish and isUploading decide when a bind starts a new chain.
 */
package com.altebex.main.activity.moduler.answer.postquestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.util.DebugUtil;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.http.ApiRetrofit;
import com.altebex.main.activity.moduler.document.ui.activity.FileUrlBean;
import com.altebex.main.activity.response.ResultResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionPicAdapter extends RecyclerView.Adapter<QuestionPicAdapter.ViewHolder> {
    /**
     * View type of a picture row; every row before the last one has this type.
     */
    private static final int TYPE_MEDIA = 2;
    /**
     * View type of the add tile that ends the list.
     */
    private static final int TYPE_ADD = 1;
    /**
     * Each setData call adds to this list and nothing here clears it, so it keeps every entity
     * passed in.
     */
    private List<MediaEntity> mediaListData = new ArrayList<>();//图片选择器返回的数据
    /**
     * One entry per picture row. upState is 0 while uploading, 1 when done and 2 when failed;
     * statetag turns true once the server URL is stored.
     */
    private List<CoPicturesBean> mMediaList = new ArrayList<>();//本地得到的图片地址列表
    /**
     * Called when the add tile is tapped.
     */
    private OnAddMediaListener mOnAddMediaListener;
    /**
     * Only the most recently started chain upload is kept here. An earlier request started by the
     * chain is no longer referenced; a retry is kept in retrySubscribe.
     */
    private Subscription subscribe;
    /**
     * Holds the single-picture retry started by upUrl. The delete handler cancels it together with
     * the chain upload.
     */
    private Subscription retrySubscribe;
    /**
     * Set when a chain starts and cleared only when updatapicUrl runs past the last index.
     */
    private boolean isUploading;
    /**
     * Must be a PostQuestionActivity, because the upload and delete callbacks cast it to that
     * type; Glide also loads with it.
     */
    private Context mContext;
    /**
     * While true, the next bind of a picture row starts the upload chain from index 0. It is
     * cleared there and set again by setData when no chain is running, so only one chain runs.
     */
    boolean isFinish = true;


    public QuestionPicAdapter(Context context,OnAddMediaListener onAddMediaListener) {
        this.mOnAddMediaListener = onAddMediaListener;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        // Gives one row per picture plus the add tile. For example, 3 pictures give 4 rows with
        // the tile at 3, and an empty list gives just the tile.
        return mMediaList.size()!=0?mMediaList.size() + 1:1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row at index mMediaList.size() is the add tile, and with no pictures that is row 0.
        return (position == mMediaList.size() || mMediaList.size() ==0)? TYPE_ADD : TYPE_MEDIA;
    }

    /**
     * Returns the live list, so changes made by the caller show up here.
     */
    public List<MediaEntity> getData() {
        return mediaListData;
    }


    /**
     * Replaces the picture rows but appends data2. isFinish is set again only when no chain is
     * running, so the bind after this starts a chain from 0 that skips rows whose statetag is
     * already true.
     */
    public void setData(List<CoPicturesBean> data,List<MediaEntity> data2) {
        mediaListData.addAll(data2);
        mMediaList.clear();
        mMediaList.addAll(data);
        if (!isUploading) {
            isFinish=true;
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_pic, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * Attached to picture rows only if it is set before they are bound.
     */
    protected OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mItemClickListener = mOnItemClickListener;
    }

    /**
     * Re-uploads one picture and does not go on to the next index. On success it stores the URL,
     * hides the given overlay and label, and refreshes that row; a missing file, an exception or
     * an error sets upState 2.
     */
    public void upUrl(final int position, final View view, final TextView view2){
        final String path = mMediaList.get(position).getPicpath();
        try {
            File file = new File(path);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),body);
            if (file.exists()){
                // The request runs on the io scheduler and its callbacks arrive on the main
                // thread, so they may change the list and the views.
                retrySubscribe = ApiRetrofit.getInstance().getApiService().addWorkappPic(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<FileUrlBean>>() {
                    @Override
                    public void onCompleted() {
                        LogUtils.e("onCompleted", "TAG");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError",""+e.getMessage());
                        // A delete can shrink the list while the request is in flight, so the
                        // index is checked before it is used.
                        if (position < mMediaList.size()) {
                            mMediaList.get(position).setUpState(2);
                        }
                    }

                    @Override
                    public void onNext(ResultResponse<FileUrlBean> fileUrlBeanResultResponse) {
                        if (position < mMediaList.size()) {
                            mMediaList.get(position).setUpState(1);
                            // The result string of the response body becomes the picture's server
                            // URL.
                            String urlname = fileUrlBeanResultResponse.body.isResult();
                            mMediaList.get(position).setPictureUrl(urlname);
                            mMediaList.get(position).setStatetag(true);
                            ((PostQuestionActivity)mContext).updataurl(urlname,position,path);
                            view.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                            notifyItemChanged(position);
                        }
                    }
                });
            }else {
                if (position < mMediaList.size()) {
                    mMediaList.get(position).setUpState(2);
                }
            }
        }catch (Exception e){
            if (position < mMediaList.size()) {
                mMediaList.get(position).setUpState(2);
            }
            e.printStackTrace();
            String message = ""+e.getMessage();
        }
    }


    /**
     * Works on one index per call. Each outcome calls position+1: a response, an error, a missing
     * file or an exception. Rows with statetag true are skipped at once. For example, with 3 rows
     * where row 1 is done, it uploads 0, then after the callback skips 1, uploads 2, and at 3 ends
     * the chain.
     */
    public void updatapicUrl(final int position,final View view,final TextView view2){
        if (position < mMediaList.size()) {
            final String path = mMediaList.get(position).getPicpath();
            if (mMediaList.get(position).isStatetag()){
                mMediaList.get(position).setStatetag(true);
                // The skip recurses on the same call stack, so a long run of finished rows adds to
                // the stack depth.
                updatapicUrl(position+1,view, view2);
            }else{
            try {
                // Marks the row as uploading, so a rebind shows the in-progress label.
                mMediaList.get(position).setUpState(0);
                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),body);
                if (file.exists()) {
                    // Only the latest request is kept, and that is the one the delete handler
                    // cancels.
                    subscribe = ApiRetrofit.getInstance().getApiService().addWorkappPic(part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultResponse<FileUrlBean>>() {
                        @Override
                        public void onCompleted() {
                            LogUtils.e("onCompleted", "TAG");
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e("onError",""+e.getMessage());
                            if (position < mMediaList.size()) {
                                mMediaList.get(position).setUpState(2);
                                notifyItemChanged(position);
                                // A failure still moves the chain on so later pictures upload; the
                                // failed row can be retried by tapping it.
                                updatapicUrl(position+1,view, view2);
                            }
                        }

                        @Override
                        public void onNext(ResultResponse<FileUrlBean> fileUrlBeanResultResponse) {
                            if (position < mMediaList.size()) {
                                mMediaList.get(position).setUpState(1);
                                notifyItemChanged(position);
                                String urlname = fileUrlBeanResultResponse.body.isResult();
                                mMediaList.get(position).setPictureUrl(urlname);
                                mMediaList.get(position).setStatetag(true);
                                ((PostQuestionActivity)mContext).updataurl(urlname,position,path);
                                notifyItemChanged(position);
                                // The next index is requested only from this callback, so uploads
                                // go one at a time in list order.
                                updatapicUrl(position+1,view, view2);
                            }
                        }
                    });
                }else {
                    if (position < mMediaList.size()) {
                        mMediaList.get(position).setUpState(2);
                        // With no file on disk, the row is marked failed and the chain moves on
                        // without sending a request.
                        updatapicUrl(position+1,view, view2);
                    }
                }
            }catch (Exception e){
                if (position < mMediaList.size()) {
                    mMediaList.get(position).setUpState(2);
                    // If building the request throws, the row is still marked failed and the chain
                    // goes on.
                    updatapicUrl(position+1,view, view2);
                }
                e.printStackTrace();
                String message = ""+e.getMessage();
            }
            }
        }else{
            // Past the last row: the chain is over, so a later setData may arm isFinish again.
            isUploading = false;
            ((PostQuestionActivity)mContext).updatafinish(true);
        }
    }

    /**
     * Restarts the chain from index 0 with this holder's views; rows already uploaded are skipped.
     */
    public void uplaod(ViewHolder holder){
        isUploading = true;
        updatapicUrl(0,holder.viewalpha, holder.tvState);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The add tile hides the upload overlay and shows the add icon. INVISIBLE keeps the delete
        // button's space in the layout.
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.viewalpha.setVisibility(View.GONE);
            viewHolder.tvState.setVisibility(View.GONE);
            viewHolder.ivPicture.setImageResource(R.mipmap.shangchuan);
            viewHolder.ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddMediaListener.onaddMedia();
                }
            });
            viewHolder.llDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llDelete.setVisibility(View.VISIBLE);
            viewHolder.llDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // adapterPosition is the row's current index, while position is the value
                    // captured when the row was bound.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // -1: the holder is no longer bound to an adapter position
                    if (adapterPosition != -1) {
                        // Cancels both uploads, so their callbacks cannot write to rows whose
                        // indexes shift after the removal.
                        if (subscribe!=null){
                            subscribe.unsubscribe();
                        }
                        if (retrySubscribe!=null){
                            retrySubscribe.unsubscribe();
                        }
                        // The activity gets the bind-time index and the path before the entry is
                        // removed.
                        if (position < mMediaList.size()) {
                            ((PostQuestionActivity)mContext).delete(position,mMediaList.get(position).getPicpath());
                        }
                        if (adapterPosition < mMediaList.size()) {
                            mMediaList.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                            // Rebinds the rows after the removed one, so their click handlers
                            // capture the new positions.
                            notifyItemRangeChanged(adapterPosition, mMediaList.size());
                            DebugUtil.INSTANCE.i("delete position:", adapterPosition + "--->remove after:" + mMediaList.size());
                            // Starts the chain again, because cancelling may have stopped it
                            // before it reached the later rows.
                            uplaod(viewHolder);
                        }
                    }
                }
            });
            // Maps upState to the label: 0 shows uploading, 2 shows failed, and any other value
            // shows no text.
            int upstate = mMediaList.get(position).getUpState();
            if (upstate ==0) {
                viewHolder.tvState.setText("上传中");
            } else if (upstate ==2){
                viewHolder.tvState.setText("上传失败");
            } else {
                viewHolder.tvState.setText("");
            }

            String updataurl = mMediaList.get(position).getPictureUrl();

            // The first picture-row bind after isFinish is set starts the chain, using this row's
            // overlay and label.
            if (isFinish){
                isFinish=false;
                isUploading = true;
                updatapicUrl(0,viewHolder.viewalpha, viewHolder.tvState);
            }

            new RequestOptions().dontTransform().placeholder(R.color.color_f6);
            // Rounds the corners with a radius of 10 and caches both the source and the
            // transformed image on disk.
            RequestOptions options = RequestOptions.bitmapTransform( new RoundedCorners(10)).diskCacheStrategy( DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(mMediaList.get(position).getPicpath())
                    .apply( options)
                    .into(viewHolder.ivPicture);
            // Rows whose upload finished lose the dim overlay and label; all others show them.
            if (mMediaList.get(position).isStatetag()){
                viewHolder.viewalpha.setVisibility(View.GONE);
                viewHolder.tvState.setVisibility(View.GONE);
            }else {
                viewHolder.viewalpha.setVisibility(View.VISIBLE);
                viewHolder.tvState.setVisibility(View.VISIBLE);
            }
            viewHolder.imageRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < mMediaList.size()) {
                        if (!mMediaList.get(position).isStatetag()){
                            // A retry needs a row that is not finished and whose label reads the
                            // failed text. Setting upState 0 changes that label only at the next
                            // bind.
                            if(viewHolder.tvState.getText().equals("上传失败")){
                                mMediaList.get(position).setUpState(0);
                                upUrl(position,viewHolder.viewalpha, viewHolder.tvState);
                            }
                        }
                    }
                }
            });
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current adapter position, not the bind-time one.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }


    /**
     * Looks up the row's views by id once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        LinearLayout llDelete;
        View viewalpha;
        RelativeLayout imageRelative;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            imageRelative = (RelativeLayout) itemView.findViewById(R.id.image_relative);
            ivPicture = (ImageView) itemView.findViewById(R.id.ivPicture);
            llDelete = (LinearLayout) itemView.findViewById(R.id.llDelete);
            viewalpha = itemView.findViewById(R.id.viewalpha);
            tvState = itemView.findViewById(R.id.tv_state);

        }

    }

    /**
     * Callback for taps on the add tile.
     */
    public interface OnAddMediaListener {
        void onaddMedia();
    }

}
