/*
 * Supplies a LoadSir state page inflated from layout_error, leaving reload clicks to default
 * handling.
 */
package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import com.kingja.loadsir.callback.Callback;

/**
 * 请求失败，点击重试
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
