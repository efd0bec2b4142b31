/*
 * Fragment shell with message-list fields, no presenter, a layout id of 0 and empty view, click
 * and business hooks. The only logic, getIntent, reads the "groupId" and "msgId" strings from the
 * fragment arguments and keeps the current context.
 */
package com.altebex.main.activity.moduler.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.altebex.main.activity.base.BaseFragment;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.modle.ReadMessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageNoReadFragment extends BaseFragment {
    private ListView mListView;
    private String groupId;
    private String msgId;
    private Context mContext;
    private List<ReadMessageBean> messagelist = new ArrayList<>();
    private ImageView img_quesheng;
    private int tabIndex = 0;
    private RelativeLayout rl_noread_null, rl_read_null;

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {

    }

    public void getIntent() {
        // getArguments returns null when no bundle was set, so this must only be called on an
        // instance created with arguments.
        Bundle bundle = getArguments();
        groupId = bundle.getString("groupId");
        msgId = bundle.getString("msgId");
        mContext = getContext();

    }



    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
