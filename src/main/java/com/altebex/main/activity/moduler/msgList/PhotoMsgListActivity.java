/*
 * Full-screen picture viewer. initView reads the address from the PICURL extra and lets Glide load
 * it into the image, and setListener makes a tap on the image close the activity.
 */
package com.altebex.main.activity.moduler.msgList;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

/**
 * Shows the picture of a chat message (extra "PICURL") full screen; a tap closes it.
 */
public class PhotoMsgListActivity extends BaseActivity {

    private ImageView imgPhoto;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_photo_msg_list;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        imgPhoto = findViewById(R.id.img_photo);
        // Glide is tied to this activity, so the load follows the activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("PICURL")).into(imgPhoto);
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void setListener() {
        // The activity itself is the listener, and only the image is registered here, so
        // widgetClick can finish without checking which view was clicked.
        imgPhoto.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        finish();
    }
}
