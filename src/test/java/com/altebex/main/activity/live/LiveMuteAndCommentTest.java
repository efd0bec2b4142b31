/*
 * Checks how a video live's room screens handle chat and mutes, using the stub backend's store and
 * its websocket relay. Tests seed the store first: helpers on live 1, mute rows, or landscape
 * through liScreen 2. They then open the running live with LiveRows.runningLive and wait on relay
 * membership before acting in the room. Landscape room tests launch ChatLandLiveActivity with
 * landscapeRoomOfLiveOne's extras and use a LiveRows.listen socket as the speaker. That socket
 * sends raw JSON frames and collects replies into a CopyOnWriteArrayList, which the socket thread
 * can append to while the test thread reads.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.audioLive.ChatLandLiveActivity;
import com.altebex.main.activity.audioLive.adapter.ChatLandLivetAdapter;
import com.altebex.main.activity.moduler.live.activity.CsHWatchActivity;
import com.altebex.main.activity.moduler.live.activity.CsWatchActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.videolive.view.voice.LandLiveNotalkActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** A video live's chat and mutes as the room's screens read them: one's own line, another's line (landscape), the muted list (portrait and landscape), a member muted alone, the danmu dialog. */
@RunWith(RobolectricTestRunner.class)
public class LiveMuteAndCommentTest {
	private static void mute(BackendServer server, long memberId) {
		// Map.of's result cannot be changed, so the row is copied into a LinkedHashMap, like other
		// store rows that tests edit with put.
		server.store().table("mutes").add(new LinkedHashMap<String, Object>(Map.of("liveId", 1L, "memberId", memberId)));
	}

	@Test
	public void helperSeesOwnLineOnceAndLiftsAMembersMute() {
		BackendServer server = AppTestSupport.backend();
		// Member 2 is made a helper of live 1, and member 3 is muted.
		server.store().byId("lives", 1).put("helpers", new ArrayList<>(Arrays.asList(2)));
		mute(server, 3);
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		CsWatchActivity watch = AppTestSupport.launch(CsWatchActivity.class, LiveRows.started(details, CsWatchActivity.class));
		// Waiting for uid 2 in relay room 1 makes sure the helper has joined before anything is
		// sent.
		AppTestSupport.waitUntil("the helper in the room", () -> server.relay().uidsIn("1").contains("2"));

		((EditText) watch.findViewById(R.id.input)).setText("开始签到");
		AppTestSupport.click(watch.findViewById(R.id.relative_but_send));
		ViewGroup chat = watch.findViewById(R.id.list_live_chat);
		AppTestSupport.waitUntil("the helper's own line", () -> LiveRows.row(chat, "开始签到") != null);
		// Counts rows holding the sent line; exactly one proves the sender's own line is not shown
		// twice.
		int lines = 0;
		for (int i = 0; i < chat.getChildCount(); i++) if (AppTestSupport.texts(chat.getChildAt(i)).contains("开始签到")) lines++;
		assertEquals(1, lines);

		// manager_img opens the helper's menu, whose linear_heads opens the muted list.
		AppTestSupport.click(watch.findViewById(R.id.manager_img));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.linear_heads));
		Dialog muted = AppTestSupport.latestDialog();
		ViewGroup list = muted.findViewById(R.id.recyc);
		AppTestSupport.waitUntil("the muted member listed", () -> LiveRows.row(list, "王锁定") != null);
		// Only muted members are listed: 王锁定 (member 3) is, 张经理 is not.
		assertNull(LiveRows.row(list, "张经理"));
		AppTestSupport.click(LiveRows.row(list, "王锁定").findViewById(R.id.tv_huifu));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.but_ok));
		// Confirming the lift removes member 3's row from mutes.
		AppTestSupport.waitUntil("the mute lifted", () -> server.store().where("mutes", "memberId", 3L).isEmpty());
		watch.finish();
	}

	@Test
	public void helperListsBothMembersOfTheSameNameToMute() {
		BackendServer server = AppTestSupport.backend();
		server.store().byId("lives", 1).put("helpers", new ArrayList<>(Arrays.asList(2)));
		// A second member named 张经理 in company 1 with phone 13800000009. The add list must show
		// both, told apart by phone, next to 13800000001.
		server.store().insert("members", new LinkedHashMap<String, Object>(Map.of("userId", 99L, "coid", 1L, "name", "张经理",
				"phone", "13800000009", "roleId", 2L, "isSuper", 0L, "state", 1L)));
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		CsWatchActivity watch = AppTestSupport.launch(CsWatchActivity.class, LiveRows.started(details, CsWatchActivity.class));
		AppTestSupport.waitUntil("the helper in the room", () -> server.relay().uidsIn("1").contains("2"));

		AppTestSupport.click(watch.findViewById(R.id.manager_img));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.linear_heads));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.tv_add));
		ViewGroup people = AppTestSupport.latestDialog().findViewById(R.id.recycler_list);
		AppTestSupport.waitUntil("both members named 张经理 listed", () -> LiveRows.row(people, "13800000001") != null
				&& LiveRows.row(people, "13800000009") != null);
		watch.finish();
	}

	@Test
	public void memberMutedAloneIsToldSoAndCommentsThroughTheDanmuDialogOnceFree() {
		BackendServer server = AppTestSupport.backend();
		// A landscape live with the signed-in member 2 muted alone.
		server.store().byId("lives", 1).put("liScreen", 2);
		mute(server, 2);
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.waitUntil("the comments tab", () -> details.findViewById(R.id.edi_pinlun) != null);
		AppTestSupport.click(details.findViewById(R.id.edi_pinlun));
		// Tapping the comment box while muted gives the 您已被禁言 toast.
		AppTestSupport.waitUntil("the mute notice", () -> "您已被禁言".equals(ShadowToast.getTextOfLatestToast()));

		// Clearing mutes frees the member before the watch screen opens.
		server.store().table("mutes").clear();
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		CsHWatchActivity watch = AppTestSupport.launch(CsHWatchActivity.class, LiveRows.started(details, CsHWatchActivity.class));
		// recycler_ll gets its click listener only after the screen is set up, so the test waits
		// before tapping it.
		AppTestSupport.waitUntil("the comment strip", () -> watch.findViewById(R.id.recycler_ll).hasOnClickListeners());
		AppTestSupport.click(watch.findViewById(R.id.recycler_ll));
		Dialog danmu = AppTestSupport.latestDialog();
		((EditText) danmu.findViewById(R.id.edi_tv)).setText("弹幕里提问");
		AppTestSupport.click(danmu.findViewById(R.id.linear_fasong));
		// The danmu dialog's send saves exactly one feels row, with modId 1, matching live 1.
		AppTestSupport.waitUntil("the comment saved", () -> server.store().where("feels", "content", "弹幕里提问").size() == 1);
		assertEquals(1L, ((Number) server.store().where("feels", "content", "弹幕里提问").get(0).get("modId")).longValue());
		watch.finish();
	}

	@Test
	public void landscapeHelperFreesAMutedMemberFromTheMutedList() {
		BackendServer server = AppTestSupport.backend();
		server.store().byId("lives", 1).put("liScreen", 2);
		server.store().byId("lives", 1).put("helpers", new ArrayList<>(Arrays.asList(2)));
		mute(server, 3);
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		List<String> heard = new CopyOnWriteArrayList<>();
		// A socket for uid 3 in room 1 stands in for the muted member and records every frame it
		// hears.
		WebSocket member = LiveRows.listen(server, "1", "3", heard);
		CsHWatchActivity watch = AppTestSupport.launch(CsHWatchActivity.class, LiveRows.started(details, CsHWatchActivity.class));
		AppTestSupport.waitUntil("both in the room", () -> server.relay().uidsIn("1").containsAll(Arrays.asList("2", "3")));
		// imgset opens the landscape settings, whose rela_guanli starts LandLiveNotalkActivity,
		// the muted list.
		AppTestSupport.click(watch.findViewById(R.id.imgset));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rela_guanli));
		LandLiveNotalkActivity muted = AppTestSupport.launch(LandLiveNotalkActivity.class, LiveRows.started(watch, LandLiveNotalkActivity.class));
		ViewGroup list = muted.findViewById(R.id.xrcyc);
		AppTestSupport.waitUntil("the muted member listed", () -> LiveRows.row(list, "王锁定") != null);
		AppTestSupport.click(LiveRows.row(list, "王锁定").findViewById(R.id.tv_jiechu));
		// In this flow the dialog's rl_cancel is the button that lifts the mute; the member then
		// hears status 0 with silentType sign.
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the unmute relayed to the member", () -> heard.stream().anyMatch(t -> t.contains("\"status\":0") && t.contains("\"silentType\":\"sign\"")));
		assertTrue(server.store().where("mutes", "memberId", 3L).isEmpty());
		member.close(1000, null);
		muted.finish();
		watch.finish();
	}

	@Test
	public void landscapeMemberWritesAgainOnceTheRoomIsUnmuted() {
		// A whole-room mute: type 3 with silentType all, status 1 to mute and 0 to free, and empty
		// member fields.
		landscapeMemberMutedThenFreed("{\"type\":3,\"status\":1,\"memberName\":\"\",\"memberID\":\"\",\"msg\":\"全员禁言\",\"silentType\":\"all\"}",
				"{\"type\":3,\"status\":0,\"memberName\":\"\",\"memberID\":\"\",\"msg\":\"全员禁言\",\"silentType\":\"all\"}");
	}

	@Test
	public void landscapeMemberWritesAgainOnceFreedAlone() {
		// A single mute of uid 2, the signed-in member, with silentType sign: status 1 mutes and 0
		// frees.
		landscapeMemberMutedThenFreed("{\"type\":3,\"uid\":2,\"status\":1,\"silentType\":\"sign\",\"msg\":\"单人禁言\"}",
				"{\"type\":3,\"uid\":2,\"status\":0,\"silentType\":\"sign\",\"msg\":\"解除单人禁言\"}");
	}

	@Test
	public void landscapeMemberSeesTheSpeakersLineAddedOnTheScreensThread() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		List<String> heard = new CopyOnWriteArrayList<>();
		WebSocket speaker = LiveRows.listen(server, "1", "1", heard);
		ChatLandLiveActivity room = memberInTheLandscapeRoom(server);
		RecyclerView chat = room.findViewById(R.id.rv_chat_list);
		ChatLandLivetAdapter lines = (ChatLandLivetAdapter) chat.getAdapter();
		// For each inserted row with the speaker's text, records whether the insert was announced
		// on the main looper. Robolectric runs the test on that looper, so an insert announced
		// from the socket's thread would record false.
		List<Boolean> toldOnScreenThread = new CopyOnWriteArrayList<>();
		lines.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeInserted(int start, int count) {
				for (int i = start; i < start + count; i++) {
					if ("主讲人的问候".equals(lines.getItem(i).getMsContent())) {
						toldOnScreenThread.add(Looper.myLooper() == Looper.getMainLooper());
					}
				}
			}
		});
		// The speaker's chat frame: type 1, text type 0, the greeting and msId 901 from member 1.
		speaker.send("{\"type\":1,\"msMsgtype\":0,\"msContent\":\"主讲人的问候\",\"msId\":901,\"msMemberid\":\"1\",\"msUsername\":\"张经理\"}");
		AppTestSupport.waitUntil("the speaker's line", () -> LiveRows.row(chat, "主讲人的问候") != null);
		// Exactly one insert of the line, announced on the main thread.
		assertEquals(Arrays.asList(true), toldOnScreenThread);
		speaker.close(1000, null);
		room.finish();
	}

	@Test
	public void landscapeMemberCanPullForOlderLinesAfterAFullFirstPage() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// Fifteen text lines from member 1 for class 1, more than the 10 that the first page
		// holds.
		for (int i = 1; i <= 15; i++) {
			server.store().insert("audioMsgs", new LinkedHashMap<>(Map.of("msMsgtype", 0, "msClasstype", 1, "msClassid", 1L, "msContent", "第" + i + "条",
					"msSecond", 0, "msMemberid", 1L, "msUsername", "张经理", "msUserheadpic", "", "msCreatedon", System.currentTimeMillis(), "msState", 0)));
		}
		ChatLandLiveActivity room = memberInTheLandscapeRoom(server);
		RecyclerView chat = room.findViewById(R.id.rv_chat_list);
		// A full first page of 10 out of 15 leaves older lines to fetch, so the pull stays
		// enabled.
		AppTestSupport.waitUntil("the newest 10 lines", () -> chat.getAdapter().getItemCount() == 10);
		assertTrue(room.findViewById(R.id.swipe_chat).isEnabled());
		room.finish();
	}

	@Test
	public void landscapeMemberPullsWithNoLineLoaded() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		String backend = System.getProperty("backend.url");
		System.setProperty("backend.url", "http://127.0.0.1:9/"); // the network is gone, so the first page fails
		try {
			// The room opens with the backend unreachable; finally restores the real address so
			// later tests reach the server.
			ChatLandLiveActivity room = AppTestSupport.launch(ChatLandLiveActivity.class, landscapeRoomOfLiveOne());
			SwipeRefreshLayout pull = room.findViewById(R.id.swipe_chat);
			pull.setRefreshing(true); // a pull far enough: the spinner shows and the screen's refresh is called
			room.onRefresh();
			// Even with no line loaded, the refresh must stop the spinner.
			assertFalse(pull.isRefreshing());
			room.finish();
		} finally {
			System.setProperty("backend.url", backend);
		}
	}

	/** Member 2 in the landscape room: the speaker's mute frame closes the input, and the speaker's freeing frame opens it again. */
	private static void landscapeMemberMutedThenFreed(String mute, String free) {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		List<String> heard = new CopyOnWriteArrayList<>();
		WebSocket speaker = LiveRows.listen(server, "1", "1", heard);
		ChatLandLiveActivity room = memberInTheLandscapeRoom(server);
		EditText input = room.findViewById(R.id.chat_message_input_kehuduan);
		// The mute frame must disable the input and the free frame enable it again; both are
		// polled because frames arrive on the socket thread.
		speaker.send(mute);
		AppTestSupport.waitUntil("the member muted", () -> !input.isEnabled());
		speaker.send(free);
		AppTestSupport.waitUntil("the input open again", input::isEnabled);
		speaker.close(1000, null);
		room.finish();
	}

	/** Member 2 (signed in) opens the landscape room of live 1 and is in it. */
	private static ChatLandLiveActivity memberInTheLandscapeRoom(BackendServer server) {
		// Waits for uid 2 in room 1 so that frames the speaker sends next reach the member.
		ChatLandLiveActivity room = AppTestSupport.launch(ChatLandLiveActivity.class, landscapeRoomOfLiveOne());
		AppTestSupport.waitUntil("the member in the room", () -> server.relay().uidsIn("1").contains("2"));
		return room;
	}

	/** The landscape room of live 1, live now, as a member (neither helper nor speaker) opens it. */
	private static Intent landscapeRoomOfLiveOne() {
		// liveID 1 with state 1 opens the live room; isHelp 0 and liIsSpeaker 0 make the viewer a
		// plain member, and rtmp is the play address.
		return new Intent().putExtra("liveID", 1).putExtra("state", 1).putExtra("isHelp", 0).putExtra("liIsSpeaker", 0)
				.putExtra("rtmp", "rtmp://127.0.0.1/live/1");
	}
}
