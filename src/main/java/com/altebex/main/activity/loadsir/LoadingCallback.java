package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {

    /**
     * Only supplies the layout; everything shown comes from layout_loading.
     */
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
