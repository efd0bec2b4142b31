/*
 * Shows a simple screen whose toolbar title comes from the TITLE intent extra and whose finish
 * icon closes it. Views are bound in onCreate and set up in initView; there is no presenter, no
 * data loading and no click handling beyond the finish icon.
 */
package com.altebex.main.activity.moduler.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class EntryActivity extends BaseActivity {

    @BindView(R.id.icon_finish)
    TextView iconFinish;
    @BindView(R.id.te_title)
    TextView teTitle;
    @BindView(R.id.toolbar_title_text)
    Toolbar toolbarTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the layout, because every bound
        // view is required and a missing one makes the lookup throw.
        ButterKnife.bind(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_entry;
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
    public void initDataAfter() {

    }

    @Override
    public void initView(View view) {
        ImmersionBarUtil.ImmersionBarWHITE(this);
        String title = getIntent().getStringExtra("TITLE");
        // String concatenation turns a missing extra into the text "null" instead of failing on a
        // null value.
        teTitle.setText(""+title);
        iconFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Removes the toolbar's start and end content insets so the custom title content sits
        // flush with its edges.
        toolbarTitleText.setContentInsetsAbsolute(0,0);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

}
