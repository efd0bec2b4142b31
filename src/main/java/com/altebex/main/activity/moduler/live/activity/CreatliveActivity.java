/*
 * Form screen for a new live session. Its name, time, head image, host and introduction views are
 * bound through ButterKnife, and initView titles the toolbar and finds the back area. setListener
 * registers this activity as click listener for the back area and the time row. widgetClick has a
 * case only for the back area, which closes the screen, so a click on the time row changes nothing
 * in this method.
 */
package com.altebex.main.activity.moduler.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

/**
 *  新建直播
 *
 *
 * */
public class CreatliveActivity extends BaseActivity {
    @BindView(R.id.edi_name)
    EditText edi_name;
    @BindView(R.id.linear_choosetime)
    LinearLayout linear_choosetime;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iamg_head)
    ImageView iamg_head;
    @BindView(R.id.linear_host)
    LinearLayout linear_host;
    @BindView(R.id.tv_host)
    EditText tv_host;
    @BindView(R.id.edi_intorduce)
    EditText edi_intorduce;
    private TextView title;
    private LinearLayout iv_back;
    @Override
    public int bindLayout() {
        return R.layout.activity_creatlive;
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
    public void initView(View v) {
        Toolbar  toolbar     = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        title = (TextView) toolbar.findViewById(R.id.te_title);
        iv_back = (LinearLayout)toolbar.findViewById(R.id.imageview_finish_list);
        title.setText("新建直播");

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        linear_choosetime.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_finish_list:
                finish();
                break;
        }
    }

    @Override
    public void initDataAfter() {

    }
}
