/*
 * Walks the member's side of the live list and replays against the backend's seeded lives. The
 * home live entry opens LiveListActivity, an ended row opens VideoLiveDetailsActivity, and its
 * button starts CsWatchActivity with the replay's address. Other tests launch the replay screens
 * directly with the extras that path passes: groupid, groupname and replayurl. They check that
 * leaving a replay at once works, that an emptied list shows its empty view after coming back, and
 * that a comment shows in the landscape replay. Rows are found with LiveRows.row by the text they
 * show.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.landWatchLive.LandWatchChatRoomActivity;
import com.altebex.main.activity.moduler.landWatchLive.PLVideoTextureActivity;
import com.altebex.main.activity.moduler.live.activity.CsWatchActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.videolist.LiveListActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Home 'live' lists the company's lives; a video row opens its details, whose button follows the live's state; the replay screens play and take comments. */
@RunWith(RobolectricTestRunner.class)
public class LiveListJobTest {
	@Test
	public void homeLiveListOpensEndedLiveWhoseButtonOpensTheReplay() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		// Static field cleared so a value left by another test cannot steer this launch.
		MainActivity.remark = null;
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.click(main.findViewById(R.id.linear_live));
		Intent open = LiveRows.started(main, LiveListActivity.class);

		LiveListActivity list = AppTestSupport.launch(LiveListActivity.class, open);
		ViewGroup rows = list.findViewById(R.id.recyclerview_live);
		// The list loads asynchronously; the ended live's row then shows 回放.
		AppTestSupport.waitUntil("the live list", () -> LiveRows.row(rows, "季度总结回放") != null);
		assertNotNull("the voice live is listed too", LiveRows.row(rows, "语音微课：销售话术"));
		View ended = LiveRows.row(rows, "季度总结回放");
		assertEquals("回放", ((TextView) ended.findViewById(R.id.tv_type_state)).getText().toString());
		AppTestSupport.click(ended);
		Intent details = LiveRows.started(list, VideoLiveDetailsActivity.class);

		VideoLiveDetailsActivity screen = AppTestSupport.launch(VideoLiveDetailsActivity.class, details);
		TextView join = screen.findViewById(R.id.tv_join);
		// The button's text follows the live's state; for the ended live 2 it reads 查看回放.
		AppTestSupport.waitUntil("the live's state", () -> "查看回放".equals(join.getText().toString()));
		AppTestSupport.click(join);
		Intent watch = LiveRows.started(screen, CsWatchActivity.class);
		// The replay gets live id 2 and the seeded file's address, built from the backend.url
		// system property.
		assertEquals(2, watch.getIntExtra("liveID", 0));
		assertEquals(System.getProperty("backend.url") + "files/seed/live2.mp4", watch.getStringExtra("replayurl"));
	}

	@Test
	public void replayLeftAtOnceClosesCleanly() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
		// Stores LiveID 2, the ended live, as the list would before opening its details.
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 2);
		VideoLiveDetailsActivity screen = AppTestSupport.launch(VideoLiveDetailsActivity.class, new Intent().putExtra("ID", 2));
		TextView join = screen.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the live's state", () -> "查看回放".equals(join.getText().toString()));
		AppTestSupport.click(join);
		// the member leaves the replay before its network listener is due (1.5 s)
		Robolectric.buildActivity(CsWatchActivity.class, LiveRows.started(screen, CsWatchActivity.class)).setup().pause().stop().destroy();
	}

	@Test
	public void listEmptiesOnComingBackOnceItsLivesAreGone() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// buildActivity keeps the controller so the list can be paused and resumed below.
		ActivityController<LiveListActivity> list = Robolectric.buildActivity(LiveListActivity.class, new Intent()).setup();
		ViewGroup rows = list.get().findViewById(R.id.recyclerview_live);
		AppTestSupport.waitUntil("the live list", () -> LiveRows.row(rows, "季度总结回放") != null);
		// Sets liIsDelete to 1 on every row of both tables while holding the store's monitor, so
		// no live is left to list.
		synchronized (server.store()) {
			for (String table : new String[] {"lives", "audios"}) {
				for (Map<String, Object> live : server.store().table(table)) {
					live.put("liIsDelete", 1);
				}
			}
		}

		// Pause then resume brings the list back. The empty view relative_no must show, and
		// neither the ended nor the running live may remain.
		list.pause().resume();
		View none = list.get().findViewById(R.id.relative_no);
		AppTestSupport.waitUntil("the empty list", () -> none.getVisibility() == View.VISIBLE);
		assertNull(LiveRows.row(rows, "季度总结回放"));
		assertNull(LiveRows.row(rows, "产品培训直播"));
	}

	@Test
	public void replayPlayerPlaysTheReplayItIsGiven() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		PLVideoTextureActivity player = AppTestSupport.launch(PLVideoTextureActivity.class, new Intent().putExtra("groupid", "live2")
				.putExtra("groupname", "季度总结回放").putExtra("replayurl", System.getProperty("backend.url") + "files/seed/live2.mp4"));
		// Playback counts as done when the player's completion toast appears, so the wait covers
		// the whole replay.
		AppTestSupport.waitUntil("the replay played", () -> ShadowToast.showedToast("Play Completed !"));
		player.finish();
	}

	@Test
	public void commentSentInTheLandscapeReplayShowsInItsBarrage() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		LandWatchChatRoomActivity room = AppTestSupport.launch(LandWatchChatRoomActivity.class, new Intent().putExtra("groupid", "live2")
				.putExtra("groupname", "季度总结回放").putExtra("state", 3).putExtra("replayurl", System.getProperty("backend.url") + "files/seed/live2.mp4"));
		EditText input = room.findViewById(R.id.chat_message_input_kehuduan);
		// This first tap has nothing typed; the child count of 1 checked below shows it added no
		// comment.
		AppTestSupport.click(room.findViewById(R.id.relativesend));
		input.setText("回放里的提问");
		AppTestSupport.click(room.findViewById(R.id.relativesend));
		// A sent comment clears the input and appears in recycler_comment.
		assertEquals("", input.getText().toString());
		ViewGroup barrage = room.findViewById(R.id.recycler_comment);
		assertNotNull(LiveRows.row(barrage, "回放里的提问"));
		assertEquals("a tap with nothing typed adds no comment", 1, barrage.getChildCount());
		room.finish();
	}
}
