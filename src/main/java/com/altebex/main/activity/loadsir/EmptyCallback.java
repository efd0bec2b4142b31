package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import g.e.a.d.a_2;

/**
 * 无数据
 */
public class EmptyCallback extends a_2 {

    /**
     * Only supplies the layout; everything shown comes from layout_empty.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }
}
