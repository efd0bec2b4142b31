/*
 * Shows one experience entry whose data comes entirely from Intent extras. initView first sets up
 * the toolbar title and a back control that finishes the activity. It then copies name, time, text
 * and an avatar URL into the bound views, and shows or hides two badge images according to two
 * boolean extras. The six annotated view fields it reads are assigned from the layout by
 * ExperienceDetailsActivity_ViewBinding.
 */
package com.altebex.main.activity.moduler.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.ImmersionBarUtil;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

public class ExperienceDetailsActivity extends BaseActivity {
    /**
     * Package-private rather than private because ExperienceDetailsActivity_ViewBinding assigns
     * and clears these fields directly.
     */
    @BindView(R.id.imag_pic)
    ImageView imag_pic;

    @BindView(R.id.imag_top)
    ImageView imag_top;

    @BindView(R.id.iamg_essence)
    ImageView iamg_essence;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Found through the toolbar in initView instead of by annotation.
     */
    private TextView title, tv_right;
    private LinearLayout iv_back;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_experience_details;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        Toolbar toolbar = findViewById(R.id.toolbar_title_text_two);
        // Zero insets let the toolbar's own child views start at the screen edge instead of after
        // the default content inset.
        toolbar.setContentInsetsAbsolute(0, 0);
        ImmersionBarUtil.ImmersionBarWHITE(this);

        title = toolbar.findViewById(R.id.te_title);
        iv_back = toolbar.findViewById(R.id.imageview_finish_list);
        tv_right = toolbar.findViewById(R.id.tv_right);
        title.setText("心得");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any extra may be absent. Missing strings come back null and the TextViews then show no
        // text, and missing booleans default to false, which hides both badges.
        String name = getIntent().getStringExtra("name");
        String time = getIntent().getStringExtra("time");
        String imag = getIntent().getStringExtra("imag");
        String content = getIntent().getStringExtra("content");
        boolean Isgood = getIntent().getBooleanExtra("Isgood", false);
        boolean Istop = getIntent().getBooleanExtra("Istop", false);
        GlideDownLoadImage.getInstance().myloadCircleImage(imag, imag_pic);
        tv_name.setText(name);
        tv_time.setText(time);
        tv_content.setText(content);
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the layout.
        if (Isgood) {
            iamg_essence.setVisibility(View.VISIBLE);
        } else {
            iamg_essence.setVisibility(View.GONE);
        }
        if (Istop) {
            imag_top.setVisibility(View.VISIBLE);
        } else {
            imag_top.setVisibility(View.GONE);
        }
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
