package com.altebex.main.activity.loadsir;

import com.altebex.main.activity.R;

import g.e.a.d.a_2;

/**
 * Same as EmptyCallback, except it inflates layout_lottie_empty instead.
 */
public class LottieEmptyCallback extends a_2 {
    @Override
    protected int onCreateView() {
        return R.layout.layout_lottie_empty;
    }
}
