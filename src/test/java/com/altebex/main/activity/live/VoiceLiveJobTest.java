/*
 * Runs voice-live jobs of a speaker and a listener end to end under Robolectric against a local
 * backend. The tests seed its store, drive the details screen into the room, and check what the
 * store records and what sockets opened by LiveRows.listen hear. Shared helpers set up the
 * starting points: a listener seated in running live 3, a long playback that spans two page loads,
 * and the slides screen of the not-started live. message() and frame() build a stored message and
 * the socket text that announces it. Playback is read from the msgReads rows; ShadowMediaPlayer's
 * media info provider fixes each clip's length, so idling the main looper past that length ends
 * the clip.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.FileUtilss;
import com.altebex.main.activity.audioLive.ChatRoomSocketActivity;
import com.altebex.main.activity.audioLive.adapter.ChatSocketAdapter;
import com.altebex.main.activity.audioLive.utils.MediaPlayerVoice;
import com.altebex.main.activity.moduler.live.activity.CsVioceActivity;
import com.altebex.main.activity.moduler.live.activity.VoiceLiveDetailsActivity;
import com.altebex.main.activity.moduler.videolive.view.NotalkActivity;
import com.altebex.main.activity.moduler.videolive.view.UpImagePptActivity;
import com.altebex.main.activity.moduler.videolive.view.VideoDetailActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import stub.backend.BackendServer;

/** The speaker uploads slides, drags one above another and ticks them all, opens the voice room shortly before its start, posts a message the listeners receive and mutes and frees one member; a listener's room takes a revoked message off its list (and its play queue) on the screen's thread and plays a voice message posted live, and its comment ticker lists each comment once. */
@RunWith(RobolectricTestRunner.class)
public class VoiceLiveJobTest {
	/**
	 * The start is moved 10 minutes (600000 ms) ahead, and the details screen must then offer 开启直播
	 * to the speaker. Confirming must set liState to 1 and start the room with IsEditMessage true.
	 */
	@Test
	public void speakerOpensVoiceRoomAndPostsToListeners() throws Exception {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		server.store().byId("audios", 3).put("liStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);

		VoiceLiveDetailsActivity details = AppTestSupport.launch(VoiceLiveDetailsActivity.class, new Intent().putExtra("ID", 3));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the speaker's button", () -> "开启直播".equals(join.getText().toString()));
		AppTestSupport.click(join);
		Dialog confirm = AppTestSupport.latestDialog();
		assertTrue(AppTestSupport.texts(confirm.getWindow().getDecorView()).contains("是否开启直播间"));
		AppTestSupport.click(confirm.findViewById(R.id.rl_ok));
		Intent open = LiveRows.started(details, CsVioceActivity.class);
		assertEquals(1L, ((Number) server.store().byId("audios", 3).get("liState")).longValue());
		assertTrue(open.getBooleanExtra("IsEditMessage", false));

		List<String> heard = new CopyOnWriteArrayList<>();
		// This listener socket joins room 3 as uid 2 before the room opens. heard is a
		// CopyOnWriteArrayList because the socket's thread appends to it while the test thread
		// reads it.
		WebSocket listener = LiveRows.listen(server, "3", "2", heard);
		CsVioceActivity room = AppTestSupport.launch(CsVioceActivity.class, open);
		// The test sends nothing until the relay lists the speaker's uid 1 in room 3.
		AppTestSupport.waitUntil("the speaker in the room", () -> server.relay().uidsIn("3").contains("1"));
		AppTestSupport.click(room.findViewById(R.id.hwatch_message));
		((EditText) room.findViewById(R.id.hwatch_text_input)).setText("今天讲开场白");
		AppTestSupport.click(room.findViewById(R.id.hwatch_text_send));
		AppTestSupport.waitUntil("the message relayed", () -> heard.stream().anyMatch(t -> t.contains("今天讲开场白")));
		// Exactly one saved row with this content shows that the send was stored once, not only
		// relayed.
		List<Map<String, Object>> saved = server.store().where("audioMsgs", "msContent", "今天讲开场白");
		assertEquals(1, saved.size());

		// A photo goes to the object store (the OSS SDK pointed at the stand-in), then its URL into the room's messages.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		AppTestSupport.click(room.findViewById(R.id.hwatch_meiti));
		AppTestSupport.click(room.findViewById(R.id.hwatch_media_picb));
		// The picker intent is taken from the shadow, and its result comes back as a file Uri of
		// the bytes written to the cache directory.
		Intent picker = shadowOf(room).getNextStartedActivityForResult().intent;
		File photo = new File(room.getCacheDir(), "photo.jpg");
		byte[] jpg = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 5, 6, 7};
		Files.write(photo.toPath(), jpg);
		shadowOf(room).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		AppTestSupport.waitUntil("the photo message saved", () -> server.store().where("audioMsgs", "msMsgtype", 2).size() == 1);
		String url = server.store().where("audioMsgs", "msMsgtype", 2).get(0).get("msContent").toString();
		// The saved URL must point at the local backend, and fetching it must return exactly the
		// bytes written.
		assertTrue(url, url.startsWith(server.url()));
		assertArrayEquals(jpg, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());

		// One member muted from the comment list, then freed from the settings sheet's muted list: both reach that member.
		List<String> third = new CopyOnWriteArrayList<>();
		WebSocket member = LiveRows.listen(server, "3", "3", third);
		// A comment row by member 3 on voice live 3 (modType 2, modId 3) gives the comment list a
		// row to mute from.
		server.store().insert("feels", new LinkedHashMap<>(Map.of("memberId", 3L, "parentId", 0L, "modType", 2, "modId", 3L, "content", "我有个问题", "createdOn", System.currentTimeMillis())));
		AppTestSupport.waitUntil("the member in the room", () -> server.relay().uidsIn("3").contains("3"));
		AppTestSupport.click(room.findViewById(R.id.recycler_ll));
		ViewGroup comments = AppTestSupport.latestDialog().findViewById(R.id.xecyc);
		AppTestSupport.waitUntil("the member's comment", () -> LiveRows.row(comments, "我有个问题") != null);
		AppTestSupport.click(LiveRows.row(comments, "我有个问题").findViewById(R.id.tv_jinyan));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		// The mute must reach member 3's socket as status 1 with silentType sign; the unmute below
		// sends status 0 with the same silentType.
		AppTestSupport.waitUntil("the mute relayed", () -> third.stream().anyMatch(t -> t.contains("\"status\":1") && t.contains("\"silentType\":\"sign\"")));
		AppTestSupport.click(room.findViewById(R.id.imgset));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rela_guanli));
		NotalkActivity muted = AppTestSupport.launch(NotalkActivity.class, LiveRows.started(room, NotalkActivity.class));
		ViewGroup mutedList = muted.findViewById(R.id.xrcyc);
		// The muted list is expected to show member 3 as 王锁定.
		AppTestSupport.waitUntil("the muted member", () -> LiveRows.row(mutedList, "王锁定") != null);
		AppTestSupport.click(LiveRows.row(mutedList, "王锁定").findViewById(R.id.tv_jiechu));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the unmute relayed", () -> third.stream().anyMatch(t -> t.contains("\"status\":0") && t.contains("\"silentType\":\"sign\"")));
		muted.finish();
		// Closing with code 1000, a normal closure, leaves only the first listener to hear the
		// frames that follow.
		member.close(1000, null);

		// The settings sheet: muting everyone reaches the listener, ending the live closes the room for all.
		AppTestSupport.click(room.findViewById(R.id.imgset));
		Dialog sheet = AppTestSupport.latestDialog();
		View muteAll = sheet.findViewById(R.id.set_guan);
		AppTestSupport.waitUntil("the mute switch", () -> muteAll.getVisibility() == View.VISIBLE);
		AppTestSupport.click(muteAll);
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		// Muting everyone must arrive as type 3, status 1, silentType all. Ending the live must
		// finish the room, relay type 2 with status 2, and set liState to 2.
		AppTestSupport.waitUntil("the mute-all relayed", () -> heard.stream().anyMatch(t -> t.contains("\"type\":3,\"status\":1") && t.contains("\"silentType\":\"all\"")));
		AppTestSupport.click(sheet.findViewById(R.id.linear_finish));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.right_tv));
		AppTestSupport.waitUntil("the room closed", room::isFinishing);
		AppTestSupport.waitUntil("the end relayed", () -> heard.stream().anyMatch(t -> t.contains("\"type\":2,\"status\":2")));
		assertEquals(2L, ((Number) server.store().byId("audios", 3).get("liState")).longValue());
		listener.close(1000, null);
	}

	@Test
	public void watchTimeIsReportedAgainAfterADialogOverTheRoom() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		server.store().byId("audios", 3).put("liStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);
		VoiceLiveDetailsActivity details = AppTestSupport.launch(VoiceLiveDetailsActivity.class, new Intent().putExtra("ID", 3));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the speaker's button", () -> "开启直播".equals(join.getText().toString()));
		AppTestSupport.click(join);
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_ok));
		// The count is taken before the room is built, so reports from earlier sessions do not
		// affect the expected numbers.
		int before = openingReports(server);
		ActivityController<CsVioceActivity> room = Robolectric.buildActivity(CsVioceActivity.class, LiveRows.started(details, CsVioceActivity.class)).setup();
		AppTestSupport.waitUntil("the opening report", () -> openingReports(server) == before + 1);
		// a system dialog covers the room for a moment (paused, not stopped); later the app goes to the background and back
		room.pause().resume();
		room.pause().stop();
		room.start().resume();
		// Expected: one report on opening and exactly one more after stop, start and resume.
		AppTestSupport.waitUntil("the opening report on return", () -> openingReports(server) == before + 2);
		room.get().finish();
	}

	@Test
	public void theNextVoiceMessagePlaysInTurnAfterTwoOlderPagesCameIn() {
		BackendServer server = AppTestSupport.backend();
		CsVioceActivity room = messageThirtyFivePlayingWhileTwoOlderPagesCameIn(server);
		// message 35 ends: message 36 plays next
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		// Ten minutes of looper time equals the 600000 ms clip length, so message 35 ends and
		// message 36 is marked read next.
		AppTestSupport.waitUntil("the next message playing", () -> played(server).size() == 2);
		assertEquals(List.of(35L, 36L), played(server));
		room.finish();
	}

	@Test
	public void aVoiceMessageTappedAfterOlderPagesCameInIsFollowedByTheNextOne() {
		BackendServer server = AppTestSupport.backend();
		CsVioceActivity room = messageThirtyFivePlayingWhileTwoOlderPagesCameIn(server);
		// message 10 (row 9 now) is tapped while message 35 plays; when it ends, message 11 plays
		RecyclerView chat = room.findViewById(R.id.rv_chat_list);
		chat.scrollToPosition(9);
		LiveRows.row(chat, ""); // lays the list out
		// With all 50 rows listed oldest first, row 9 is message 10. Tapping it while 35 plays
		// moves playback there, so the read order becomes 35, 10 and then 11.
		AppTestSupport.click(chat.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.msg_content_ll));
		AppTestSupport.waitUntil("message 10 playing", () -> played(server).size() == 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		AppTestSupport.waitUntil("the next message playing", () -> played(server).size() == 3);
		assertEquals(List.of(35L, 10L, 11L), played(server));
		room.finish();
	}

	/**
	 * The speaker's voice room with 50 voice messages of 10 minutes each: it shows the newest 20, message 35 is tapped
	 * and plays while two pulls on the chat bring the older 20, then the last 10.
	 */
	private static CsVioceActivity messageThirtyFivePlayingWhileTwoOlderPagesCameIn(BackendServer server) {
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		server.store().byId("audios", 3).put("liStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);
		// Fifty type-1 messages of live 3, each 600 s long, are all stored with the current time,
		// so the store's insert order is their only order.
		for (int i = 1; i <= 50; i++) {
			server.store().insert("audioMsgs", new LinkedHashMap<>(Map.of("msMsgtype", 1, "msClasstype", 0, "msClassid", 3L, "msContent", "/files/voice/" + i + ".mp3",
					"msSecond", 600, "msMemberid", 1L, "msUsername", "张经理", "msUserheadpic", "", "msCreatedon", System.currentTimeMillis(), "msState", 0)));
		}
		// Every clip reports 10 * 60 * 1000 = 600000 ms, matching msSecond 600, so no clip ends
		// unless the test idles the looper that long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10 * 60 * 1000, 0));
		VoiceLiveDetailsActivity details = AppTestSupport.launch(VoiceLiveDetailsActivity.class, new Intent().putExtra("ID", 3));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the speaker's button", () -> "开启直播".equals(join.getText().toString()));
		AppTestSupport.click(join);
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_ok));
		CsVioceActivity room = AppTestSupport.launch(CsVioceActivity.class, LiveRows.started(details, CsVioceActivity.class));
		RecyclerView chat = room.findViewById(R.id.rv_chat_list);
		AppTestSupport.waitUntil("the newest 20 messages", () -> chat.getAdapter().getItemCount() == 20);
		// The newest 20 are messages 31 to 50 listed oldest first, so position 4 is message 35 (31
		// + 4), the one the wait below expects.
		chat.scrollToPosition(4);
		LiveRows.row(chat, ""); // lays the list out
		AppTestSupport.click(chat.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.msg_content_ll));
		AppTestSupport.waitUntil("message 35 playing", () -> played(server).equals(List.of(35L)) && MediaPlayerVoice.getInstance().isPlayingRecord());
		// the pull's spinner, a view animation, does not end under Robolectric, so the screen's refresh callback is
		// called as the pull layout calls it
		for (int rows : new int[] {40, 50}) {
			// Each refresh asks one older page: the first brings the list to 40 rows, and the
			// second brings the last 10 for 50.
			room.onRefresh();
			AppTestSupport.waitUntil(rows + " messages listed", () -> chat.getAdapter().getItemCount() == rows);
		}
		return room;
	}

	/** The voice messages the app has marked read (as it plays each), in turn. */
	private static List<Long> played(BackendServer server) {
		// The predicate accepts every msgReads row, and they are returned in store order, which
		// the assertions compare as lists.
		return server.store().where("msgReads", r -> true).stream().map(r -> ((Number) r.get("msgId")).longValue()).collect(Collectors.toList());
	}

	/** The voice live's watch-time reports of 0 s that open a session. */
	private static int openingReports(BackendServer server) {
		// Only reports with type 2, partId 3, isEnd 0 and totalTime 0 are counted.
		return server.store().where("watch", r -> ((Number) r.get("type")).intValue() == 2 && ((Number) r.get("partId")).longValue() == 3
				&& ((Number) r.get("isEnd")).intValue() == 0 && ((Number) r.get("totalTime")).longValue() == 0).size();
	}

	@Test
	public void memberTappingSendTwiceCommentsOnce() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		VoiceLiveDetailsActivity details = AppTestSupport.launch(VoiceLiveDetailsActivity.class, new Intent().putExtra("ID", 3));
		AppTestSupport.waitUntil("the comments tab", () -> details.findViewById(R.id.edi_pinlun) != null);
		AppTestSupport.click(details.findViewById(R.id.edi_pinlun));
		Dialog write = AppTestSupport.latestDialog();
		((EditText) write.findViewById(R.id.edi_tv)).setText("请问几点开始");
		// Both taps run while the test holds the store's monitor, so the first post cannot be
		// answered before the second tap; the store must still end with one feels row.
		synchronized (server.store()) {
			AppTestSupport.click(write.findViewById(R.id.linear_add));
			AppTestSupport.click(write.findViewById(R.id.linear_add));
		}
		ViewGroup comments = details.findViewById(R.id.recyc);
		AppTestSupport.waitUntil("the comment listed", () -> LiveRows.row(comments, "请问几点开始") != null);
		assertEquals(1, server.store().where("feels", "content", "请问几点开始").size());
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void speakerUploadsSlidesBeforeTheStart() throws Exception {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		for (int i = 1; i <= 4; i++) {
			// Four slides of audio 3 share one image and take order values 1 to 4 in insert order.
			server.store().insert("audioPics", new LinkedHashMap<>(Map.of("audioId", 3L, "url", "/files/seed/audio1.png", "order", i)));
		}
		UpImagePptActivity slides = AppTestSupport.launch(UpImagePptActivity.class, slidesOfTheNotStartedLive());
		// In edit mode a finger drags the last of four slides above the third (scroll, long press, move, lift); 完成 stores that order.
		ViewGroup list = slides.findViewById(R.id.xrecyclerview);
		AppTestSupport.waitUntil("the four slides listed", () -> list.getChildCount() == 4);
		AppTestSupport.click(slides.findViewById(R.id.tv_edit));
		slides.findViewById(R.id.mNestView).scrollTo(0, list.getChildAt(2).getTop());
		AppTestSupport.waitUntil("the slides laid out", () -> !list.isLayoutRequested());
		int[] from = new int[2], to = new int[2];
		list.getChildAt(3).getLocationInWindow(from);
		list.getChildAt(2).getLocationInWindow(to);
		View window = slides.getWindow().getDecorView();
		long down = SystemClock.uptimeMillis();
		float x = from[0] + 5, y = from[1] + 5;
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		// The finger stays still for 1 s of looper time, longer than the platform's long-press
		// timeout, so the long press starts the drag.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (int step = 0; step < 8; step++) {
			// Each of the 8 steps moves up by one eighth of the gap plus 10 px, so the finger ends
			// 5 px above the third slide's top. For example, from y 300 and to y 200, the steps
			// are 13.75 px and the final y is 305 − 110 = 195.
			y -= (from[1] - to[1] + 10) / 8f;
			window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// a finger on 全选 (not on 删除 beside it) ticks every slide
		AppTestSupport.fingerTap(slides.findViewById(R.id.te_selectalling));
		assertEquals(R.mipmap.huancun_yixuan, shadowOf(((ImageView) slides.findViewById(R.id.img_quanxuan)).getDrawable()).getCreatedFromResId());
		AppTestSupport.click(slides.findViewById(R.id.tv_edit));
		// The orders are read in insert order: slides 3 and 4 swapped their order values, which
		// gives 1, 2, 4, 3.
		AppTestSupport.waitUntil("the new order stored", () -> List.of(1, 2, 4, 3).equals(server.store().where("audioPics", "audioId", 3L).stream()
				.map(p -> ((Number) p.get("order")).intValue()).collect(Collectors.toList())));

		AppTestSupport.click(slides.findViewById(R.id.tv_up));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.btn_pick_photo));
		Intent picker = shadowOf(slides).getNextStartedActivityForResult().intent;
		File slide = new File(slides.getCacheDir(), "slide1.png");
		byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
		Files.write(slide.toPath(), png);
		shadowOf(slides).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(slide)));
		AppTestSupport.waitUntil("the slide stored", () -> server.store().where("audioPics", "audioId", 3L).size() == 5);
		// Index 4 is the fifth row, the upload. Its by field must be 1, and its url path is served
		// by the backend.
		Map<String, Object> stored = server.store().where("audioPics", "audioId", 3L).get(4);
		assertEquals(1L, ((Number) stored.get("by")).longValue());
		// The stored url begins with '/', and server.url() ends with one, so substring(1) keeps a
		// single slash.
		String url = server.url() + stored.get("url").toString().substring(1);
		assertArrayEquals(png, new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
		slides.finish();
	}

	@Test
	public void memberLeavingBeforeTheStartLeavesTheLiveToTheSpeaker() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// a plain listener, not a helper, who comes in shortly before the start
		server.store().byId("audios", 3).put("helpers", List.of());
		server.store().byId("audios", 3).put("liStartTime", System.currentTimeMillis() + 10 * 60 * 1000L);
		VideoDetailActivity details = AppTestSupport.launch(VideoDetailActivity.class, new Intent().putExtra("ID", 3));
		TextView state = details.findViewById(R.id.tv_state);
		AppTestSupport.waitUntil("the live's state", () -> "未开始".equals(state.getText().toString()));
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		ChatRoomSocketActivity room = AppTestSupport.launch(ChatRoomSocketActivity.class, LiveRows.started(details, ChatRoomSocketActivity.class));
		AppTestSupport.click(room.findViewById(R.id.imgset));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.linear_finish));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.right_tv));
		AppTestSupport.waitUntil("the member out of the room", room::isFinishing);
		assertEquals(0L, ((Number) server.store().byId("audios", 3).get("liState")).longValue());
	}

	@Test
	public void aPhotoTakenWhileTheSlidesScreenWasRebuiltIsUploaded() throws Exception {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		ActivityController<UpImagePptActivity> slides = Robolectric.buildActivity(UpImagePptActivity.class, slidesOfTheNotStartedLive()).setup();
		int before = server.store().where("audioPics", "audioId", 3L).size();
		AppTestSupport.click(slides.get().findViewById(R.id.tv_up));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.btn_take_photo));
		Intent camera = shadowOf(slides.get()).getNextStartedActivityForResult().intent;
		// the camera app writes its photo; meanwhile the system rebuilds the slides screen
		Uri target = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(FileUtilss.getCachePath(slides.get()), target.getLastPathSegment()).toPath(), java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
		slides.recreate();
		shadowOf(slides.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());
		AppTestSupport.waitUntil("the photo stored as a slide", () -> server.store().where("audioPics", "audioId", 3L).size() == before + 1);
		slides.get().finish();
	}

	/** The speaker opens voice live 3's details, waits for them (not started) and taps 课件; the slides screen's intent. */
	private static Intent slidesOfTheNotStartedLive() {
		VoiceLiveDetailsActivity details = AppTestSupport.launch(VoiceLiveDetailsActivity.class, new Intent().putExtra("ID", 3));
		TextView state = details.findViewById(R.id.tv_state);
		AppTestSupport.waitUntil("the live's state", () -> "未开始".equals(state.getText().toString()));
		View courseware = details.findViewById(R.id.linear_kejian);
		AppTestSupport.waitUntil("the speaker's courseware entry", () -> courseware.getVisibility() == View.VISIBLE);
		AppTestSupport.click(courseware);
		return LiveRows.started(details, UpImagePptActivity.class);
	}

	@Test
	public void aDeleteFrameRemovesTheRowOnTheScreensThread() throws Exception {
		BackendServer server = AppTestSupport.backend();
		long first = message(server, 0, "第一条");
		message(server, 0, "第二条");
		CsVioceActivity room = listenerInTheVoiceRoom(server);
		// rows is the adapter's own data list, captured before the delete, so its size shows what
		// the chat is showing.
		List<?> rows = ((ChatSocketAdapter) ((RecyclerView) room.findViewById(R.id.rv_chat_list)).getAdapter()).getData();
		// the speaker revokes the first message; the socket's thread hands the delete frame to the screen
		JSONObject delete = new JSONObject(frame(first, "delete", 4, first + ""));
		// parseMessage runs on a plain thread, and join() waits for it to return. The size is
		// still 2 until the main looper idles, so the removal is posted to the screen's thread
		// rather than made directly.
		Thread socket = new Thread(() -> room.parseMessage(delete));
		socket.start();
		socket.join();
		assertEquals("the list the chat shows is not changed under it", 2, rows.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, rows.size());
		room.finish();
	}

	@Test
	public void aVoiceMessagePostedLivePlaysWhenAListenerTapsIt() {
		BackendServer server = AppTestSupport.backend();
		// The 8000 ms clip length matches msSecond 8, which message() stores.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
		CsVioceActivity room = listenerInTheVoiceRoom(server);
		// the speaker's voice message, saved, goes out to the room
		long voice = message(server, 1, "/files/voice/1.mp3");
		WebSocket speaker = LiveRows.listen(server, "3", "1", new CopyOnWriteArrayList<>());
		// The frame carries the absolute URL, server.url() + files/voice/1.mp3, while the stored
		// msContent keeps the path alone.
		speaker.send(frame(voice, "comment", 1, server.url() + "files/voice/1.mp3"));
		AppTestSupport.click(AppTestSupport.row(room.findViewById(R.id.rv_chat_list), "张经理").findViewById(R.id.msg_content_ll));
		AppTestSupport.waitUntil("the voice message playing", () -> played(server).equals(List.of(voice)));
		speaker.close(1000, null);
		room.finish();
	}

	@Test
	public void twoCommentCuesCloseTogetherListTheCommentOnce() throws Exception {
		BackendServer server = AppTestSupport.backend();
		server.store().insert("feels", new LinkedHashMap<>(Map.of("memberId", 3L, "parentId", 0L, "modType", 2, "modId", 3L, "content", "我有个问题", "createdOn", System.currentTimeMillis())));
		CsVioceActivity room = listenerInTheVoiceRoom(server);
		RecyclerView.Adapter<?> ticker = ((RecyclerView) room.findViewById(R.id.recycler_comment)).getAdapter();
		AppTestSupport.waitUntil("the comment in the ticker", () -> ticker.getItemCount() == 1);
		// The count sits in a one-element array so the anonymous observer can increment it. The
		// observer is registered only after the seeded comment is listed, so it counts just the
		// two answers below.
		int[] answers = {0};
		ticker.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				answers[0]++;
			}
		});
		// two comments saved in the room: their cues reach the socket's thread one after the other
		JSONObject cue = new JSONObject(frame(0, "", 0, "3"));
		Thread socket = new Thread(() -> {
			room.parseMessage(cue);
			room.parseMessage(cue);
		});
		socket.start();
		socket.join();
		AppTestSupport.waitUntil("both answers", () -> answers[0] == 2);
		assertEquals(1, ticker.getItemCount());
		room.finish();
	}

	@Test
	public void aVoiceMessageRevokedWhileAnEarlierOnePlaysIsSkipped() {
		BackendServer server = AppTestSupport.backend();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
		// Three 8 s voice messages are stored. The first is tapped, the speaker's socket then
		// revokes the second, and the list must drop to 2 rows.
		long first = message(server, 1, "/files/voice/1.mp3"), second = message(server, 1, "/files/voice/2.mp3"), third = message(server, 1, "/files/voice/3.mp3");
		CsVioceActivity room = listenerInTheVoiceRoom(server);
		RecyclerView chat = room.findViewById(R.id.rv_chat_list);
		LiveRows.row(chat, ""); // lays the list out
		AppTestSupport.click(chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_content_ll));
		AppTestSupport.waitUntil("the first playing", () -> played(server).equals(List.of(first)));
		WebSocket speaker = LiveRows.listen(server, "3", "1", new CopyOnWriteArrayList<>());
		speaker.send(frame(second, "delete", 4, second + ""));
		AppTestSupport.waitUntil("the second revoked", () -> chat.getAdapter().getItemCount() == 2);
		// the first ends: the third plays next
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		AppTestSupport.waitUntil("the next playing", () -> played(server).size() == 2);
		assertEquals(List.of(first, third), played(server));
		speaker.close(1000, null);
		room.finish();
	}

	/** A plain listener (the member, no helper) in running voice live 3, its first page of messages listed. */
	private static CsVioceActivity listenerInTheVoiceRoom(BackendServer server) {
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// An empty helpers list makes the member a plain listener, and liState 1 makes the live
		// running, so the button must read 进入直播.
		server.store().byId("audios", 3).put("helpers", List.of());
		server.store().byId("audios", 3).put("liState", 1);
		VoiceLiveDetailsActivity details = AppTestSupport.launch(VoiceLiveDetailsActivity.class, new Intent().putExtra("ID", 3));
		TextView join = details.findViewById(R.id.tv_join);
		AppTestSupport.waitUntil("the listener's button", () -> "进入直播".equals(join.getText().toString()));
		AppTestSupport.click(join);
		CsVioceActivity room = AppTestSupport.launch(CsVioceActivity.class, LiveRows.started(details, CsVioceActivity.class));
		AppTestSupport.waitUntil("the listener in the room", () -> server.relay().uidsIn("3").contains("2"));
		// A disabled swipe_chat is taken as the sign that the first page of messages has been
		// listed.
		AppTestSupport.waitUntil("the first page of messages", () -> !room.findViewById(R.id.swipe_chat).isEnabled());
		return room;
	}

	/** A message of the speaker (member 1) in voice live 3, stored as the room saves it; its id. */
	private static long message(BackendServer server, int type, String content) {
		// Each message is stored as the speaker, member 1, in voice live 3 with msSecond 8. The
		// generated id is returned as a long.
		return ((Number) server.store().insert("audioMsgs", new LinkedHashMap<>(Map.of("msMsgtype", type, "msClasstype", 0, "msClassid", 3L, "msContent", content,
				"msSecond", 8, "msMemberid", 1L, "msUsername", "张经理", "msUserheadpic", "", "msCreatedon", System.currentTimeMillis(), "msState", 0))).get("id")).longValue();
	}

	/** A type-1 frame of the speaker (member 1) as the room's socket carries it. */
	private static String frame(long msId, String silentType, int status, String msg) {
		// The frame is built by plain concatenation with no escaping, so msg and silentType must
		// not contain quotes or backslashes. other is fixed at "8", matching msSecond 8, and msId
		// is sent as a string.
		return "{\"type\":1,\"status\":" + status + ",\"msg\":\"" + msg + "\",\"memberName\":\"张经理\",\"memberID\":\"1\",\"silentType\":\"" + silentType
				+ "\",\"other\":\"8\",\"msId\":\"" + msId + "\",\"headPic\":\"\"}";
	}
}
