/*
 * Supplies only the activity_voice_detail layout to BaseActivity. Every other hook is empty or
 * returns null, so no views are set up, no data is loaded and no clicks are handled here.
 */
package com.altebex.main.activity.moduler.videolive.view.voice;

import android.view.View;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class VoiceDetailActivity extends BaseActivity {
    @Override
    public int bindLayout() {
        return R.layout.activity_voice_detail;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
