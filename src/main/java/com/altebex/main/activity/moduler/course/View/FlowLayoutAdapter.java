/*
 * Base class that a HistoryFlowLayout reads for item count, items and child views. notifyChange
 * asks the linked layout to lay out again.
 */
package com.altebex.main.activity.moduler.course.View;

import android.content.Context;
import android.view.View;

/**
 * 流式布局适配器
 */
public abstract class FlowLayoutAdapter {
    private HistoryFlowLayout flowLayout;

    /**
     * 数据条目数量
     */
    public abstract int getItemCount();

    /**
     * 对应索引的数据
     */
    public abstract Object getItem(int index);

    /**
     * 通过索引和上下文生成View
     */
    protected abstract View createView(Context context, HistoryFlowLayout parent, int position);

    /**
     * 刷新布局
     */
    public void notifyChange(){
        // Works only after setFlowLayout has linked a layout, because the field starts out null.
        flowLayout.requestLayout();
    }

    /**
     * 设置关联的flowLayout
     */
    protected void setFlowLayout(HistoryFlowLayout flowLayout){
        this.flowLayout = flowLayout;
    }
}
