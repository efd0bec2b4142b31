package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 请求超时
 */
public class TimeoutCallback extends Callback {

    /**
     * Only supplies the layout; everything shown comes from layout_timeout.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }
}
