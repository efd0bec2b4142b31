/*
 * Runs a full-screen video player screen. onCreate hides the system bars and keeps the screen on,
 * initView reads the intent extras, and initDataAfter wires the player listeners and hands
 * videoPath to the view. The lifecycle callbacks pause the player in onPause, start it in onResume
 * and stop playback in onDestroy. mRotation and isShow are the only state the click handlers flip.
 */
package com.altebex.main.activity.moduler.landWatchLive;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.ToastUtils;
import com.altebex.main.activity.base.BaseActivity;
import com.altebex.main.activity.base.BasePresenter;
import com.altebex.main.activity.moduler.live.tencent.Util;

/**
 * Plays the "replayurl" extra (videoPath) in a PLVideoTextureView. A button switches between
 * portrait and landscape, and tapping tv_Isshow hides or shows the relative_Isshow panel.
 */
public class PLVideoTextureActivity extends BaseActivity {


	@BindView(R.id.VideoView)
	PLVideoTextureView mVideoView;
	@BindView(R.id.relative_portrait)
	RelativeLayout relativePortrait;
	@BindView(R.id.relative_Isshow)
	RelativeLayout relativeIsshow;
	@BindView(R.id.tv_Isshow)
	TextView tvIsshow;
	private String groupId;
	private String groupName;
	private boolean mIsLiveStreaming;
	/**
	 * Holds only 0 or 90: onClickRotate flips between them and uses the value to choose portrait
	 * or landscape.
	 */
	private int mRotation = 0;
	/**
	 * Mirrors whether relativeIsshow is visible. It starts true, so the first tap on tv_Isshow
	 * hides the panel.
	 */
	boolean isShow = true;
	String videoPath = "";

	@Override
	public int bindLayout() {
		return R.layout.activity_plvideo_texture;
	}

	@Override
	public View bindView() {
		return null;
	}


	@Override
	public void initView(View view) {

		groupId = getIntent().getStringExtra("groupid");
		groupName = getIntent().getStringExtra("groupname");
		// With no "replayurl" extra this becomes null rather than the empty default.
		videoPath = getIntent().getStringExtra("replayurl");
	}

	@Override
	public void initDataAfter() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Listeners are attached before the path is set, so none of them is added only after
		// loading has begun.
		mVideoView.setOnInfoListener(mOnInfoListener);
		mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
		mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
		mVideoView.setOnCompletionListener(mOnCompletionListener);
		mVideoView.setOnErrorListener(mOnErrorListener);
		mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));
		mVideoView.setVideoPath(videoPath);
	}

	public void onClickRotate(View v) {
		// The first tap (mRotation 0) switches to sensor landscape and hides the portrait panel.
		// The next tap returns to portrait and restores the panel's fixed height.
		if (mRotation == 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			relativePortrait.setVisibility(View.GONE);
			mRotation = 90;
			// These LinearLayout params assume relativeIsshow's parent is a LinearLayout. In
			// landscape the panel wraps its content instead of keeping a fixed height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			relativeIsshow.setLayoutParams(layoutParams);

		} else {
			relativePortrait.setVisibility(View.VISIBLE);
			mRotation = 0;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// In portrait the panel gets a fixed height of 200dp, converted to pixels for the
			// current screen density.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dip2px(mContext, 200.0F));
			relativeIsshow.setLayoutParams(layoutParams);

			mVideoView.setDisplayOrientation(mRotation);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The immersive-sticky flags exist from KitKat (API 19) on; older devices keep their
		// system bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			View decorView = getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(option);
		}
		// Keeps the display on while this window is shown, so the screen timeout does not cut into
		// playback.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stopPlayback ends the session here, while onPause only pauses it so that onResume can
		// continue.
		if (mVideoView != null) {
			mVideoView.stopPlayback();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mVideoView != null) {
			mVideoView.pause();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mVideoView != null) {
			// Called on every resume, so playback restarts after each onPause.
			mVideoView.start();
		}

	}

	@Override
	public void setListener() {

		tvIsshow.setOnClickListener(this);
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {

			case R.id.tv_Isshow:
				// Toggles isShow and the panel's visibility together so that they stay in step.
				if (isShow == true) {
					isShow = false;
					relativeIsshow.setVisibility(View.GONE);
				} else {
					isShow = true;
					relativeIsshow.setVisibility(View.VISIBLE);
				}
				break;

		}
	}

	private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
		@Override
		public void onInfo(int what, int extra) {
			String log = "OnInfo, what = " + what + ", extra = " + extra;

			// Only what = 3 has a visible effect: a toast that reports extra in milliseconds. The
			// remaining cases only format text.
			switch (what) {
				// first video frame rendered
				case 3:
					ToastUtils.showToast(PLVideoTextureActivity.this, "First video render time: " + extra + "ms");
					break;
				// metadata available
				case 340:
					String log6 = mVideoView.getMetadata().toString();
					break;
				case 10001:
					String log2 = "Rotation changed: " + extra;
					break;
				case 10002:
					String log7 = "First audio render time: " + extra + "ms";
					break;
				case 10003:
					String log8 = "Gop Time: " + extra;
					break;
				case 10004:
					String log3 = "video frame rendering, ts = " + extra;
					break;
				case 10005:
					String log4 = "audio frame rendering, ts = " + extra;
					break;
				default:
					break;
			}
		}
	};

	private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
		@Override
		public boolean onError(int errorCode) {
			String log = "Error happened, errorCode = " + errorCode;
			// Every error shows a toast. Code -3 returns false, while -4, -2 and any other code
			// fall through to return true.
			switch (errorCode) {
				// seek failed
				case -4:
					ToastUtils.showToast(PLVideoTextureActivity.this, "failed to seek !");
					break;
				// IO error
				case -3:
					ToastUtils.showToast(PLVideoTextureActivity.this, "IO Error !");
					return false;
				// open failed
				case -2:
					ToastUtils.showToast(PLVideoTextureActivity.this, "failed to open player !");
					break;
				default:
					ToastUtils.showToast(PLVideoTextureActivity.this, "unknown error !");
					break;
			}

			return true;
		}
	};

	private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
		@Override
		public void onCompletion() {
			ToastUtils.showToast(PLVideoTextureActivity.this, "Play Completed !");
		}
	};

	private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
		@Override
		public void onBufferingUpdate(int precent) {

			String log = "onBufferingUpdate: " + precent;
		}
	};

	private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
		@Override
		public void onVideoSizeChanged(int width, int height) {
			String log = "onVideoSizeChanged: width = " + width + ", height = " + height;
		}
	};
}
