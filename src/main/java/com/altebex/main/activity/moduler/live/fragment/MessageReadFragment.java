/*
 * Fragment shell with no presenter and a layout id of 0. Its only call path is doBusiness invoking
 * getmsgreadlist, whose body is empty.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.view.View;

import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;

public class MessageReadFragment extends BaseFragment {
    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void getIntent() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getmsgreadlist();

    }

    private void getmsgreadlist() {
    }


}
