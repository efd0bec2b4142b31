/*
 * Activity shell that supplies only its layout. It has no presenter, no view setup, no listeners
 * and no click handling, so the screen shows the static content of that layout.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class ZhenshuActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_zhenshu;
    }

    @Override
    public View bindView() {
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
