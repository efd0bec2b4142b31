/*
 * Robolectric tests of the rules that entry to a live depends on, run against the backend server
 * that AppTestSupport.backend() provides. Each test gets a server, signs in an account and edits
 * the server's store before it launches a screen, so the screen loads the edited data. A click
 * that starts an activity only records its intent under Robolectric, so the tests take that intent
 * with LiveRows.started and launch the next screen from it. Each expected change on screen is
 * polled with waitUntil before it is asserted.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.live.activity.CsWatchActivity;
import com.altebex.main.activity.moduler.live.activity.LiveExplainActivitytwo;
import com.altebex.main.activity.moduler.live.activity.ManageAllLiveActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.videolist.LiveListActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stub.backend.BackendServer;

/** The rules the live jobs rest on: entry before the start, one member's mute, deleted lives. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {
	/**
	 * Writes the id both to the "LiveID" preference and to the intent's "ID" extra, because a
	 * member reaching the details screen from the list would have both set.
	 */
	private static VideoLiveDetailsActivity details(int liveId) {
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", liveId);
		return AppTestSupport.launch(VideoLiveDetailsActivity.class, new Intent().putExtra("ID", liveId));
	}

	@Test
	public void memberBeforeTheStartIsToldToWait() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// Puts the start ten minutes ahead (10 * 60 * 1000 = 600000 ms added to now), so the live
		// has not begun when the screen reads it. The long literal keeps the sum in long
		// arithmetic.
		server.store().byId("lives", 1).put("liStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);
		VideoLiveDetailsActivity screen = details(1);
		TextView join = screen.findViewById(R.id.tv_join);
		TextView state = screen.findViewById(R.id.tv_state);
		// Waits on the state label first, so the join label is read only after the screen has
		// shown the server's data.
		AppTestSupport.waitUntil("the live's state", () -> "未开始".equals(state.getText().toString()));
		assertEquals("直播即将开始", join.getText().toString());
		AppTestSupport.click(join);
		AppTestSupport.waitUntil("the waiting notice", AppTestSupport::noticeShown);
		assertTrue(AppTestSupport.texts(AppTestSupport.latestDialog().getWindow().getDecorView()).contains("直播即将开始，请耐心等待一下"));
		// No started intent proves the click only showed the notice and did not let the member
		// into the room.
		assertNull(AppTestSupport.nextStarted(screen));
	}

	@Test
	public void oneMembersMuteReachesOnlyThatMember() {
		BackendServer server = AppTestSupport.backend();
		VideoLiveDetailsActivity screen = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(screen.findViewById(R.id.tv_join));
		CsWatchActivity watch = AppTestSupport.launch(CsWatchActivity.class, LiveRows.started(screen, CsWatchActivity.class));
		// Waits until the relay lists uid "2" in live "1", meaning the member's own socket has
		// joined. Messages sent before that point could miss it.
		AppTestSupport.waitUntil("the member in the room", () -> server.relay().uidsIn("1").contains("2"));
		// The speaker only sends, so its listener overrides nothing.
		WebSocket speaker = new OkHttpClient().newWebSocket(new Request.Builder().url(server.url() + "?liveid=1&uid=1").build(), new WebSocketListener() {
		});
		TextView input = watch.findViewById(R.id.danmu_input);
		ViewGroup chat = watch.findViewById(R.id.list_live_chat);

		// The first message mutes uid 3, a different member, and a plain chat line follows it. The
		// member's input must stay usable after both.
		speaker.send("{\"type\":3,\"status\":1,\"memberName\":\"王锁定\",\"memberID\":\"3\",\"uid\":3,\"msg\":\"单人禁言\",\"silentType\":\"sign\"}");
		speaker.send("{\"type\":1,\"status\":0,\"memberName\":\"张经理\",\"memberID\":\"1\",\"msg\":\"继续\",\"silentType\":\"\"}");
		// The chat line was sent after the mute for uid 3, so once it shows, that earlier mute has
		// been handled on the watch screen, provided the relay keeps one socket's order.
		AppTestSupport.waitUntil("the next chat line", () -> LiveRows.row(chat, "继续") != null);
		assertNotEquals("您已被管理员禁言...", input.getText().toString());
		assertTrue(watch.findViewById(R.id.input).isEnabled());

		// This mute names uid 2, the signed-in member, so only now should the input be replaced
		// and disabled.
		speaker.send("{\"type\":3,\"status\":1,\"memberName\":\"李员工\",\"memberID\":\"2\",\"uid\":2,\"msg\":\"单人禁言\",\"silentType\":\"sign\"}");
		AppTestSupport.waitUntil("the member muted", () -> "您已被管理员禁言...".equals(input.getText().toString()));
		assertFalse(watch.findViewById(R.id.input).isEnabled());
		// Code 1000 is a normal WebSocket closure.
		speaker.close(1000, null);
		watch.finish();
	}

	@Test
	public void liveDeletedByTheAdminLeavesTheMembersList() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		ManageAllLiveActivity manage = AppTestSupport.launch(ManageAllLiveActivity.class, new Intent());
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		ViewGroup managed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.xrcyc);
		// Polled because row returns null until the list is filled or while it is changing.
		AppTestSupport.waitUntil("the company's lives", () -> LiveRows.row(managed, "季度总结回放") != null);
		AppTestSupport.click(LiveRows.row(managed, "季度总结回放").findViewById(R.id.linear_delete));
		assertTrue(AppTestSupport.texts(AppTestSupport.latestDialog().getWindow().getDecorView()).contains("确定删除此直播吗？"));
		// The dialog's rl_cancel button is the one this test clicks to go ahead, and the wait
		// below passes only once live 2's liIsDelete is 1 in the store.
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the live deleted", () -> ((Number) server.store().byId("lives", 2).get("liIsDelete")).intValue() == 1);

		AppTestSupport.signIn(AppTestSupport.MEMBER);
		LiveListActivity list = AppTestSupport.launch(LiveListActivity.class, new Intent());
		ViewGroup rows = list.findViewById(R.id.recyclerview_live);
		// Waits for another live to show first, so the missing deleted row means it was filtered
		// out, not that the list was still empty.
		AppTestSupport.waitUntil("the live list", () -> LiveRows.row(rows, "产品培训直播") != null);
		assertNull(LiveRows.row(rows, "季度总结回放"));
	}

	@Test
	public void memberEntersTheLiveOnceCameraAndMicrophoneAreAllowed() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// Makes live 1 running, but unlike LiveRows.runningLive it grants no permissions, so the
		// join click has to ask for them.
		server.store().byId("lives", 1).put("liState", 1);
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "LiveID", 1);
		LiveExplainActivitytwo explain = AppTestSupport.launch(LiveExplainActivitytwo.class, new Intent().putExtra("ID", 1));
		TextView join = explain.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the live's state", () -> "进入直播间".equals(join.getText().toString()));
		AppTestSupport.click(join);
		AppTestSupport.waitUntil("the permission request", () -> shadowOf(explain).getLastRequestedPermission() != null);

		// the member allows both
		ShadowActivity.PermissionsRequest asked = shadowOf(explain).getLastRequestedPermission();
		// Grants the permissions in the application as well as in the result, so any later
		// permission check agrees with what the screen was told.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
		// Builds one granted entry for each requested permission, so the result arrays have
		// matching lengths.
		int[] allowed = new int[asked.requestedPermissions.length];
		Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
		explain.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, allowed);
		assertFalse(explain.isFinishing());
		// The screen must stay open and start the watch screen with the same live id it was opened
		// with.
		assertEquals(1, LiveRows.started(explain, CsWatchActivity.class).getIntExtra("liveID", 0));
	}
}
