/*
 * A recording screen activity that binds twelve views with ButterKnife and routes clicks on five
 * of them to one handler. bindLayout supplies the layout id, the other BaseActivity hooks return
 * null or do nothing, and no presenter is created.
 */
package com.altebex.main.activity.moduler.study.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class RecordOneActivity extends BaseActivity {


    /**
     * Package-private so that RecordOneActivity_ViewBinding in this package can assign and clear
     * them; they stay null until ButterKnife.bind runs.
     */
    @BindView(R.id.icon_finish)
    ImageView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;
    @BindView(R.id.img_luzhi)
    ImageView imgLuzhi;
    @BindView(R.id.img_begin)
    ImageView imgBegin;
    @BindView(R.id.img_send)
    ImageView imgSend;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.img_playpause)
    ImageView imgPlaypause;
    @BindView(R.id.seekbar_yin)
    SeekBar seekbarYin;
    @BindView(R.id.te_timesize)
    TextView teTimesize;
    @BindView(R.id.te_cutime)
    TextView teCutime;
    @BindView(R.id.tesumsize)
    TextView tesumsize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate, because binding searches the window decor view and throws if
        // a required id is not present yet.
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_record_one;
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

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The view binding gives these same five ids debounced click listeners, and the switch picks a
     * branch by view id.
     */
    @OnClick({R.id.img_luzhi, R.id.img_begin, R.id.img_send, R.id.img_playpause, R.id.seekbar_yin})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_luzhi:
                break;
            case R.id.img_begin:
                break;
            case R.id.img_send:
                break;
            case R.id.img_playpause:
                break;
            case R.id.seekbar_yin:
                break;
        }

    }

}
