package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import g.e.a.d.a_2;

/**
 * 请求失败，点击重试
 */
public class ErrorCallback extends a_2 {

    /**
     * Only supplies the layout; everything shown comes from layout_error.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
