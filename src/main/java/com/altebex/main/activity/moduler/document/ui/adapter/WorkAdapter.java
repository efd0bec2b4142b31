/*
 * Renders each homework question with its number, text, an answer box and a four-column picture
 * grid. In edit mode, the add button opens the Phoenix picker for up to 8 pictures in total and
 * records currPosition, so the host activity can pass the picked paths back through updateData.
 * Typed answers go into the static mTextCache by layout position, because reused rows would
 * otherwise lose them. Outside edit mode the saved answer is shown read-only, and the grid shows
 * the question's stored pictures.
 */
package com.altebex.main.activity.moduler.document.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.moduler.document.ui.activity.HomeWorkActivity;
import com.altebex.main.activity.moduler.document.ui.model.WorkBean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewAdapter;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.List;

public class WorkAdapter extends HelperRecyclerViewAdapter<WorkBean.ResultBean.WorkinfoListBean> {

    private WorkEditAdapter workEditAdapter;
    /**
     * Holds the grid adapter created by the latest edit-mode bind; each such bind replaces it.
     */
    private WorkGridAdapter gridImageAdapter;
    /**
     * Stays -1 until an add button is clicked; after that it is the row whose picker was opened
     * last.
     */
    private int currPosition = -1;
    private final boolean mBoundWatcher;

    /**
     * Being static, the cache is shared by all WorkAdapter instances and outlives them.
     */
    public static SparseArray<String> mTextCache = new SparseArray<>(); // 解决因RecyclerView复用问题，需要储存EditText内容
    SparseArray<View> arrayView = new SparseArray<>();
    boolean isEdit;

    public WorkAdapter(List<WorkBean.ResultBean.WorkinfoListBean> data, Context Context, boolean isEdit) {
        super(data, Context, R.layout.item_work);
        mBoundWatcher = true;
        mContext = Context;
        this.isEdit = isEdit;
    }

    public int getCurrPosition() {
        return currPosition;
    }

    /**
     * A null result changes nothing. Otherwise the picture list of that row is replaced as a
     * whole, and every row is bound again.
     */
    public void updateData(List<String> resultList, int currPosition) {
        if (resultList != null) {
            mList.get(currPosition).setWorkImageList(resultList);
            notifyDataSetChanged();
        }
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, WorkBean.ResultBean.WorkinfoListBean item) {
        TextView tv_tihao = (TextView) holder.getView(R.id.tv_tihao);
        TextView tv_context = (TextView) holder.getView(R.id.tv_context);
        TextView tv_addimg = (TextView) holder.getView(R.id.tv_addimg);
        EditText edi_fankui = (EditText) holder.getView(R.id.edi_fankui);
        TextView tv_currentimg = (TextView) holder.getView(R.id.tv_currentimg);
        RelativeLayout relative_addimg = (RelativeLayout) holder.getView(R.id.relative_addimg);
        XRecyclerView recycler_view = (XRecyclerView) holder.getView(R.id.recycler_view);
        // A new layout manager is set on each bind; it does not scroll vertically, so the grid
        // does not scroll inside the outer list.
        recycler_view.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止上下滑动
                return false;
            }
        });
        tv_tihao.setText("第" + item.getWoOrder() + "题");
        // While a finger is down, the parents may not take over the touch, so the answer box can
        // scroll its own text; ACTION_UP gives control back. Returning false lets the EditText
        // still handle the event.
        edi_fankui.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edi_fankui) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Restores the answer typed earlier for this layout position, or clears the box when none
        // is cached.
        edi_fankui.setText(mTextCache.get(holder.getLayoutPosition()));
        tv_context.setText(item.getWoName());
        tv_addimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, and the host later uses it
                // through getCurrPosition.
                currPosition = position;
                // 打开图片选择器，最多8张
                if (mList.get(position).getWorkImageList() != null) {

                    // Only the remaining slots can be picked. For example, with 3 pictures
                    // already, maxCount is 8 - 3 = 5.
                    if (mList.get(position).getWorkImageList().size() < 8) {
                        Phoenix.with()
                                .pickerType(PhoenixOption.z)
                                .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())
                                .maxCount(8 - mList.get(position).getWorkImageList().size())
                                .minCount(0)
                                .columnCount(4)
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
                    // A row with no picture list yet can pick the full 8.
                    Phoenix.with()
                            .pickerType(PhoenixOption.z)
                            .mediaType(com.guoxiaoxing.phoenix.core.model.MimeType.ofImage())
                            .maxCount(8)
                            .minCount(0)
                            .columnCount(4)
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
            }
        });

        // Outside edit mode the add controls are hidden, and the grid shows the question's stored
        // pictures from getWordPic.
        if (!isEdit) {
            relative_addimg.setVisibility(View.GONE);
            recycler_view.setAdapter(new WorkUrlGridAdapter(mContext, mList.get(position).getWordPic()));
        } else {
            gridImageAdapter = new WorkGridAdapter(null, mContext, position);
            recycler_view.setAdapter(gridImageAdapter);
            //添加照片
            if (mList.get(position).getWorkImageList() == null) {
                // Only the count and a slash are written here; no picture list counts as 0.
                tv_currentimg.setText("0/");
            } else {
                recycler_view.setVisibility(View.VISIBLE);
                tv_currentimg.setText(mList.get(position).getWorkImageList().size() + "/");
                recycler_view.setVisibility(View.VISIBLE);
            }
        }

        // Stays null outside edit mode, so only edit-mode grids get this listener.
        if (gridImageAdapter != null) {
            gridImageAdapter.setOnItemClickListener(new WorkGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Rebinds the outer row one position past the index the grid reports.
                    notifyItemChanged(position + 1);
                }
            });
        }
        edi_fankui.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips the write when the cached text already matches, for example when the text
                // was just restored from the cache.
                if (TextUtils.equals(mTextCache.get(holder.getLayoutPosition()), editable.toString())) {
                    return;
                }
                // The cache key is the holder's layout position when the text changes, not the
                // position captured at bind time.
                mTextCache.put(holder.getLayoutPosition(), editable.toString());
            }
        });
        edi_fankui.setTag(true);
        // Outside edit mode the saved answer replaces any cached text, and the box cannot be
        // edited.
        if (!isEdit) {
            edi_fankui.setText(item.getWorkResult());
            edi_fankui.setEnabled(false);
        }

    }
}
