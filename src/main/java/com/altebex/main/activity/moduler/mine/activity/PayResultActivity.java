/*
 * Shows the outcome of a payment on a screen whose back control closes it. The "pay" extra from
 * the launching intent decides which of two panels, success or error, is visible.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class PayResultActivity extends BaseActivity {
    LinearLayout imageview_finish_list;
    LinearLayout linearLayou_success;
    LinearLayout linearLayou_error;
    private boolean payresult;
    int type=0;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pay_result2;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // The back control is looked up inside this toolbar, so the toolbar in the layout must
        // contain imageview_finish_list.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_title_text_two);
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);
        imageview_finish_list=(LinearLayout)toolbar.findViewById(R.id.imageview_finish_list);
        imageview_finish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayou_success=(LinearLayout) findViewById(R.id.linearLayou_success);
        linearLayou_error=(LinearLayout) findViewById(R.id.linearLayou_error);
        payresult = getIntent().getBooleanExtra("payresuit", false);
        // When the "pay" extra is absent it defaults to 0, which leads to the error panel.
        type = getIntent().getIntExtra("pay", 0);
        initshow(type);
    }

    /**
     * Only the value 1 counts as success; any other value, such as 0 or 2, shows the error panel.
     * Each branch shows one panel and hides the other.
     */
    private void initshow(int type) {
        if(type==1){
            linearLayou_success.setVisibility(View.VISIBLE);
            linearLayou_error.setVisibility(View.GONE);
        }else {
            linearLayou_error.setVisibility(View.VISIBLE);
            linearLayou_success.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
