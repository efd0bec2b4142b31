/*
 * Tests the speaker's side of a live against the stub backend. speakerTenMinutesBeforeTheStart
 * signs in the super admin, grants camera and microphone, and moves live 1's start ten minutes
 * ahead. Each test then drives a broadcast screen until live 1's liState in the store changes: 0
 * is the value reset before a start, 1 follows a start and 2 follows an end. The store's values
 * are untyped, so they are read as Number. The last test runs four broadcast activities in turn
 * and reads the relay's frame log to check that a pause and resume reach the room.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.landscapelive.LandScapeLiveActivity;
import com.altebex.main.activity.moduler.live.activity.CsHLiveActivity;
import com.altebex.main.activity.moduler.live.activity.CsHLiveActivity3;
import com.altebex.main.activity.moduler.live.activity.CsZBActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.ZBActivity;
import com.altebex.main.activity.moduler.live.stream.NetworkConnectChangedReceivertwo;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import stub.backend.BackendServer;

/** The speaker, within half an hour of the start, opens the broadcast screen (portrait or landscape) and starts the live. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastLiveJobTest {
	@Test
	public void speakerStartsTheLiveFromItsDetails() {
		BackendServer server = speakerTenMinutesBeforeTheStart();

		// the list stores the live's id as it opens the details
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 1);
		// The details get the same id 1 as the stored LiveID; the button reads 开启直播 only once the
		// details have loaded, hence the wait.
		VideoLiveDetailsActivity details = AppTestSupport.launch(VideoLiveDetailsActivity.class, new Intent().putExtra("ID", 1));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the speaker's button", () -> "开启直播".equals(join.getText().toString()));
		AppTestSupport.click(join);
		// With liScreen left as seeded, the button starts the portrait CsZBActivity with id 1 and
		// an rtmp publish address for stream live1.
		Intent open = LiveRows.started(details, CsZBActivity.class);
		assertEquals(1, open.getIntExtra("ID", 0));
		assertEquals("rtmp://127.0.0.1/live/live1", open.getStringExtra("Publishurl"));

		CsZBActivity broadcast = AppTestSupport.launch(CsZBActivity.class, open);
		AppTestSupport.click(broadcast.findViewById(R.id.tv_start));
		// tv_start asks the backend to start the live; the wait ends when live 1's liState becomes
		// 1.
		AppTestSupport.waitUntil("the live started", () -> ((Number) server.store().byId("lives", 1).get("liState")).intValue() == 1);
		broadcast.finish();
	}

	@Test
	public void speakerStartsALandscapeLive() {
		BackendServer server = speakerTenMinutesBeforeTheStart();
		// liScreen 2 makes the details start the landscape broadcast screen,
		// LandScapeLiveActivity, instead.
		server.store().byId("lives", 1).put("liScreen", 2);
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 1);
		VideoLiveDetailsActivity details = AppTestSupport.launch(VideoLiveDetailsActivity.class, new Intent().putExtra("ID", 1));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the speaker's button", () -> "开启直播".equals(join.getText().toString()));
		AppTestSupport.click(join);
		Intent open = LiveRows.started(details, LandScapeLiveActivity.class);

		LandScapeLiveActivity broadcast = AppTestSupport.launch(LandScapeLiveActivity.class, open);
		AppTestSupport.click(broadcast.findViewById(R.id.live_start));
		AppTestSupport.waitUntil("the live started", () -> ((Number) server.store().byId("lives", 1).get("liState")).intValue() == 1);
		broadcast.finish();
	}

	@Test
	public void backDuringTheLiveAsksBeforeEndingIt() {
		BackendServer server = speakerTenMinutesBeforeTheStart();
		// ZBActivity is launched directly with the extras a broadcast screen is given, livepath
		// true among them.
		ZBActivity broadcast = AppTestSupport.launch(ZBActivity.class, new Intent().putExtra("ID", 1).putExtra("livepath", true)
				.putExtra("Publishurl", "rtmp://127.0.0.1/live/live1").putExtra("Stream", "live1").putExtra("Username", "张经理"));
		AppTestSupport.click(broadcast.findViewById(R.id.tv_start));
		AppTestSupport.waitUntil("the live started", () -> ((Number) server.store().byId("lives", 1).get("liState")).intValue() == 1);
		// Waits for NetworkConnectChangedReceivertwo to be registered; a connectivity broadcast
		// sent earlier would reach no listener of this screen.
		AppTestSupport.waitUntil("the network listener", () -> shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(r -> r.broadcastReceiver instanceof NetworkConnectChangedReceivertwo));
		// the phone is on wifi
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
		// On wifi the start overlay realt_start goes GONE, the sign that the stream is on air.
		AppTestSupport.waitUntil("the stream on air", () -> broadcast.findViewById(R.id.realt_start).getVisibility() == View.GONE);

		// A full back press, down then up; the screen must show a notice and keep running rather
		// than finish.
		broadcast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		broadcast.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(AppTestSupport.noticeShown());
		assertFalse(broadcast.isFinishing());
		// Confirming the notice ends the live: liState becomes 2 and the screen finishes.
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_ok));
		AppTestSupport.waitUntil("the live ended", () -> ((Number) server.store().byId("lives", 1).get("liState")).intValue() == 2);
		assertTrue(broadcast.isFinishing());
	}

	@Test
	public void theRoomHearsTheLiveGoOnAfterADialogOverTheBroadcast() {
		BackendServer server = speakerTenMinutesBeforeTheStart();
		Intent open = new Intent().putExtra("ID", 1).putExtra("livepath", true).putExtra("Publishurl", "rtmp://127.0.0.1/live/live1")
				.putExtra("Stream", "live1").putExtra("Username", "张经理");
		// Pairs each broadcast screen with its start button, and ZBActivity alone uses tv_start.
		// Map.of gives no set iteration order, so the screens run in any order, which is why each
		// round first resets liState to 0.
		Map<Class<? extends Activity>, Integer> screens = Map.of(CsHLiveActivity3.class, R.id.live_start, CsHLiveActivity.class, R.id.live_start,
				LandScapeLiveActivity.class, R.id.live_start, ZBActivity.class, R.id.tv_start);
		for (Map.Entry<Class<? extends Activity>, Integer> screen : screens.entrySet()) {
			server.store().byId("lives", 1).put("liState", 0);
			ActivityController<? extends Activity> broadcast = Robolectric.buildActivity(screen.getKey(), open).setup();
			AppTestSupport.click(broadcast.get().findViewById(screen.getValue()));
			AppTestSupport.waitUntil("the live started", () -> ((Number) server.store().byId("lives", 1).get("liState")).intValue() == 1);
			// The speaker, uid "1", must be in relay room "1" before the pause, or no frame from
			// it would be relayed.
			AppTestSupport.waitUntil("the speaker in the room", () -> server.relay().uidsIn("1").contains("1"));
			// a system dialog covers the broadcast for a moment (paused, not stopped): the room hears it paused, then going on
			List<String> frames = server.relay().log;
			// Only frames logged after this index count, so frames from earlier rounds are
			// ignored.
			int before = frames.size();
			broadcast.pause().resume();
			AppTestSupport.waitUntil(screen.getKey().getSimpleName() + "'s pause, then the live going on, relayed", () -> {
				// Copies the log, since it grows while being checked. The check skips to the first
				// uid 1 frame with status 3, the pause, then looks for a uid 1 status 4 frame
				// after it. If no pause frame exists, paused reaches the end, the sublist is empty
				// and the check stays false.
				List<String> all = List.copyOf(frames), since = all.subList(before, all.size());
				int paused = 0;
				while (paused < since.size() && !(since.get(paused).startsWith("1 ") && since.get(paused).contains("\"status\":3"))) paused++;
				return since.subList(paused, since.size()).stream().anyMatch(f -> f.startsWith("1 ") && f.contains("\"status\":4"));
			});
			// Destroying the screen must take the speaker out of the room; otherwise the next
			// round's join wait would pass at once.
			broadcast.pause().stop().destroy();
			AppTestSupport.waitUntil("the speaker out of the room", () -> !server.relay().uidsIn("1").contains("1"));
		}
	}

	/** The super admin, speaker of live 1, signed in with camera and microphone allowed, ten minutes before its start. */
	private static BackendServer speakerTenMinutesBeforeTheStart() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		// Start time is now plus 600000 ms (10 × 60 × 1000), inside the half hour in which the
		// speaker may start.
		server.store().byId("lives", 1).put("liStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);
		return server;
	}
}
