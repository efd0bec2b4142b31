package com.altebex.main.activity.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Helpers of the live tests: a running live's details screen, a listening socket on the relay, the row of a list that shows a text (after laying the list out), the activity started. */
final class LiveRows {
	private LiveRows() {
	}

	/** A running video live (id 1) whose details screen is open for the signed-in account, ready to enter. */
	static VideoLiveDetailsActivity runningLive(BackendServer server, String phone) {
		AppTestSupport.signIn(phone);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		server.store().byId("lives", 1).put("liState", 1);
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 1);
		VideoLiveDetailsActivity details = AppTestSupport.launch(VideoLiveDetailsActivity.class, new Intent().putExtra("ID", 1));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the live's state", () -> "进入直播间".equals(join.getText().toString()));
		return details;
	}

	static View row(ViewGroup list, String text) {
		try {
			list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
			list.layout(0, 0, 1080, list.getMeasuredHeight());
		} catch (IndexOutOfBoundsException e) {
			// the room screens add a chat line on the socket's thread and post only the scroll, so this layout can meet
			// a list that changed under it; the next try sees it settled
			return null;
		}
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** A socket on the stand-in's relay in live liveId as uid; each message it hears is added to heard. */
	static WebSocket listen(BackendServer server, String liveId, String uid, List<String> heard) {
		return new OkHttpClient().newWebSocket(new Request.Builder().url(server.url() + "?liveid=" + liveId + "&uid=" + uid).build(),
				new WebSocketListener() {
					@Override
					public void onMessage(WebSocket socket, String text) {
						heard.add(text);
					}
				});
	}

	/** Waits until the app has started an activity of this type (the latest start) and gives its intent. */
	static Intent started(Activity from, Class<? extends Activity> type) {
		AppTestSupport.waitUntil(type.getSimpleName() + " started", () -> {
			Intent next = shadowOf(from).peekNextStartedActivity();
			return next != null && type.getName().equals(next.getComponent().getClassName());
		});
		return shadowOf(from).peekNextStartedActivity();
	}
}
