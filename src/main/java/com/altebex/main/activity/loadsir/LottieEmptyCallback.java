/*
 * Supplies a LoadSir state page inflated from layout_lottie_empty, leaving reload clicks to
 * default handling.
 */
package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import com.kingja.loadsir.callback.Callback;

public class LottieEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_lottie_empty;
    }
}
