/*
 * Screen that only supplies the activity_huizhan layout to BaseActivity: it has no presenter,
 * returns no view from bindView, and its view, data, listener and click hooks do nothing.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class HuizhanActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_huizhan;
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
