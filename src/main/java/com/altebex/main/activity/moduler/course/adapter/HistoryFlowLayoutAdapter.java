/*
 * Adapts a list of HistoryRecord items to a HistoryFlowLayout, which asks createView for one
 * styled TextView per position. At most one position is highlighted, tracked in mCheckedPosition.
 * Each change to the data or to the highlight ends with notifyChange.
 */
package com.altebex.main.activity.moduler.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.View.FlowLayoutAdapter;
import com.altebex.main.activity.moduler.course.View.HistoryFlowLayout;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索记录适配器
 */
public class HistoryFlowLayoutAdapter extends FlowLayoutAdapter {

    private List<HistoryRecord> dataList;

    /**
     * -1 means no chip is highlighted; setCheckedPosition toggles this value.
     */
    private int mCheckedPosition = -1;

    public HistoryFlowLayoutAdapter(List<HistoryRecord> dataList) {
        this.dataList = dataList;
    }

    public void addData(List<HistoryRecord> data) {
        // Null input or a null backing list makes this a no-op, unlike setNewData, which creates
        // the list.
        if (data == null || dataList == null) {
            return;
        }
        dataList.addAll(data);
        notifyChange();
    }

    @Override
    protected View createView(Context context, HistoryFlowLayout container, int position) {
        TextView textView = new TextView(context);
        textView.setText(dataList.get(position).getRecordData());
        textView.setTextSize(14);
        // The checked chip differs only in text color; both states use the shape_gray_search
        // background.
        if (position == mCheckedPosition) {
            textView.setTextColor(context.getResources().getColor(R.color.dominant_hue));
            textView.setBackgroundResource(R.drawable.shape_gray_search);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.all_6));
            textView.setBackgroundResource(R.drawable.shape_gray_search);
        }
        // Margins and padding are given in dp and converted with dip2px, so the spacing scales
        // with screen density.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //定义垂直间距
        params.topMargin = dip2px(context, 6);
        //定义左右间距
        params.leftMargin = dip2px(context, 3);
        params.rightMargin = dip2px(context, 3);
        textView.setLayoutParams(params);
        //设置Text内边距
        textView.setPadding(dip2px(context, 16), dip2px(context, 9),
                dip2px(context, 16), dip2px(context, 9));
        return textView;
    }

    //用来替换数据的方法，同样需要刷新数据
    public void setNewData(List<HistoryRecord> data) {
        if (data != null) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            dataList.addAll(data);
            notifyChange();
        }
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 1.5 is
        // 4.5, and adding 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public Object getItem(int index) {
        // Returns null for an empty list; otherwise index must be within range.
        if (dataList.isEmpty()) {
            return null;
        } else {
            return dataList.get(index);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setCheckedPosition(int checkedPosition) {
        // Passing the highlighted position again clears the highlight, e.g. calling with 2 twice
        // gives 2 and then -1.
        if (mCheckedPosition == checkedPosition) {
            mCheckedPosition = -1;
        } else {
            mCheckedPosition = checkedPosition;
        }
        notifyChange();
    }
}
