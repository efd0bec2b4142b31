/*
 * Full-screen video player. initView takes the address from the VIDEOURL extra, attaches a
 * MediaController and starts playback at once, and onDestroy stops it. There is no presenter,
 * listener or click handling.
 */
package com.altebex.main.activity.moduler.msgList;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;

/**
 * Plays the video of a chat message (extra "VIDEOURL") with the system player controls.
 */
public class VideoMsgActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_video_msg;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // The VIDEOURL extra must be set before launch, because the address is parsed directly
        // without a check.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("VIDEOURL")));
        videoView.start();
    }

    @Override
    public void initDataAfter() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Stopping playback before super.onDestroy releases the player while the view still
        // exists.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
