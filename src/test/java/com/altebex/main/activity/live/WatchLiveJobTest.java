/*
 * These tests take a signed-in member from a running live's details screen into its watch room and
 * check the chat round trip. The room is CsWatchActivity, or CsHWatchActivity once the live row's
 * liScreen is 2. A second WebSocket on the stub backend's relay plays the speaker and collects
 * every frame the room sends, so the tests can check what the member sent. The tests also check
 * what was saved in the "feels" table and what the room shows when the speaker sends frames. The
 * remaining tests check that a pause and resume sends no leave frame, and that back in two other
 * room classes asks first and only leaves on confirm.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.acitivities.ShuWatchActivity;
import com.altebex.main.activity.moduler.live.activity.CsHWatchActivity;
import com.altebex.main.activity.moduler.live.activity.CsWatchActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.WatchActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

/** A member enters a running video live (portrait or landscape), chats through the room's WebSocket relay and sees others' chat. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveJobTest {
	@Test
	public void memberEntersRunningLiveAndChatsWithTheRoom() {
		BackendServer server = AppTestSupport.backend();
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		// Returns the intent the details screen started and checks its class; the live row is
		// untouched, so this is the portrait room.
		Intent open = LiveRows.started(details, CsWatchActivity.class);

		// The speaker's side of the room: another socket on the relay.
		List<String> heard = new CopyOnWriteArrayList<>();
		// The speaker joins room "1" as uid "1" before the member's room opens, so no frame is
		// missed; the list is copy-on-write because socket callbacks add to it while waitUntil
		// reads it.
		WebSocket speaker = LiveRows.listen(server, "1", "1", heard);
		CsWatchActivity watch = AppTestSupport.launch(CsWatchActivity.class, open);
		// Uid "2" is the member; chat sent before the relay lists the member in the room could be
		// lost, so nothing is typed until then.
		AppTestSupport.waitUntil("the member in the room", () -> server.relay().uidsIn("1").contains("2"));

		EditText input = watch.findViewById(R.id.input);
		input.setText("老师好");
		AppTestSupport.click(watch.findViewById(R.id.relative_but_send));
		// Matching the JSON fragment "msg":"..." rather than the bare text ties the match to the
		// message field of a relayed frame.
		AppTestSupport.waitUntil("the chat line relayed", () -> heard.stream().anyMatch(t -> t.contains("\"msg\":\"老师好\"")));
		// Sending must also store the line: exactly one "feels" row with this content, and its
		// modId must be 1, the live row this test uses.
		List<Map<String, Object>> saved = server.store().where("feels", "content", "老师好");
		assertEquals(1, saved.size());
		assertEquals(1L, ((Number) saved.get(0).get("modId")).longValue());

		// A type 1 frame is a chat line from member "1"; the room must add a row showing both the
		// text and the sender's name.
		speaker.send("{\"type\":1,\"status\":0,\"memberName\":\"张经理\",\"memberID\":\"1\",\"msg\":\"欢迎大家\",\"silentType\":\"\"}");
		ViewGroup chat = watch.findViewById(R.id.list_live_chat);
		AppTestSupport.waitUntil("the speaker's line shown", () -> LiveRows.row(chat, "欢迎大家") != null);
		assertTrue(AppTestSupport.texts(LiveRows.row(chat, "欢迎大家")).contains("张经理"));
		// A type 5, status 1 frame is an entry event; the room turns it into "<memberName> 进入了直播间"
		// in tv_outin.
		speaker.send("{\"type\":5,\"status\":1,\"memberName\":\"王同事\",\"memberID\":\"3\",\"msg\":\"进入消息\",\"silentType\":\"\"}");
		TextView notice = watch.findViewById(R.id.tv_outin);
		AppTestSupport.waitUntil("the first enter notice", () -> "王同事 进入了直播间".equals(notice.getText().toString()));
		// Close code 1000 is a normal WebSocket closure; finishing the room ends the test's screen
		// as well.
		speaker.close(1000, null);
		watch.finish();
	}

	@Test
	public void memberCommentsInALandscapeLive() {
		BackendServer server = AppTestSupport.backend();
		// Setting liScreen to 2 before the details screen loads makes its join button start the
		// landscape room.
		server.store().byId("lives", 1).put("liScreen", 2);
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		Intent open = LiveRows.started(details, CsHWatchActivity.class);

		List<String> heard = new CopyOnWriteArrayList<>();
		WebSocket speaker = LiveRows.listen(server, "1", "1", heard);
		CsHWatchActivity watch = AppTestSupport.launch(CsHWatchActivity.class, open);
		AppTestSupport.waitUntil("the member in the room", () -> server.relay().uidsIn("1").contains("2"));
		// In landscape the text input is reached through the message button, so it is clicked
		// before typing.
		AppTestSupport.click(watch.findViewById(R.id.hwatch_message));
		((EditText) watch.findViewById(R.id.hwatch_text_input)).setText("横屏提问");
		AppTestSupport.click(watch.findViewById(R.id.hwatch_text_send));
		AppTestSupport.waitUntil("the comment relayed", () -> heard.stream().anyMatch(t -> t.contains("横屏提问")));
		assertEquals(1, server.store().where("feels", "content", "横屏提问").size());

		// The comment list's own input (CsDanmuDialog) saves the comment and sends it to the room too.
		View comments = watch.findViewById(R.id.recycler_ll);
		// The comment list only gets its click listener once the room has set it up, so clicking
		// earlier would do nothing.
		AppTestSupport.waitUntil("the comment list", comments::hasOnClickListeners);
		AppTestSupport.click(comments);
		Dialog dialog = AppTestSupport.latestDialog();
		((EditText) dialog.findViewById(R.id.edi_tv)).setText("弹幕里提问");
		AppTestSupport.click(dialog.findViewById(R.id.linear_fasong));
		AppTestSupport.waitUntil("the dialog's comment relayed", () -> heard.stream().anyMatch(t -> t.contains("弹幕里提问")));
		// The dialog's send saves its own row, so each of the two comments has exactly one row.
		assertEquals(1, server.store().where("feels", "content", "弹幕里提问").size());
		speaker.send("{\"type\":5,\"status\":1,\"memberName\":\"王同事\",\"memberID\":\"3\",\"msg\":\"进入消息\",\"silentType\":\"\"}");
		TextView notice = watch.findViewById(R.id.tv_outin);
		AppTestSupport.waitUntil("the first enter notice", () -> "王同事 进入了直播间".equals(notice.getText().toString()));
		speaker.close(1000, null);
		watch.finish();
	}

	@Test
	public void aDialogOverTheRoomDoesNotSendTheMemberOut() {
		BackendServer server = AppTestSupport.backend();
		VideoLiveDetailsActivity details = LiveRows.runningLive(server, AppTestSupport.MEMBER);
		AppTestSupport.click(details.findViewById(R.id.tv_join));
		List<String> heard = new CopyOnWriteArrayList<>();
		WebSocket speaker = LiveRows.listen(server, "1", "1", heard);
		// A controller instead of launch lets the test drive the lifecycle itself.
		ActivityController<CsWatchActivity> watch = Robolectric.buildActivity(CsWatchActivity.class, LiveRows.started(details, CsWatchActivity.class)).setup();
		AppTestSupport.waitUntil("the member in the room", () -> server.relay().uidsIn("1").contains("2"));
		// a system dialog covers the room for a moment: paused, not stopped
		watch.pause().resume();
		((EditText) watch.get().findViewById(R.id.input)).setText("还在听");
		AppTestSupport.click(watch.get().findViewById(R.id.relative_but_send));
		AppTestSupport.waitUntil("the chat line relayed", () -> heard.stream().anyMatch(t -> t.contains("还在听")));
		// No frame carrying the leave text may have reached the speaker, so the short pause did
		// not take the member out of the room.
		assertTrue(heard.stream().noneMatch(t -> t.contains("退出消息")));
		speaker.close(1000, null);
		watch.get().finish();
	}

	@Test
	public void backInTheRoomAsksFirstAndLeavesOnConfirm() {
		// The same check runs on two room classes, each opened directly with the same extras.
		backAsksFirstAndLeavesOnConfirm(ShuWatchActivity.class);
	}

	@Test
	public void backInTheOlderRoomAsksFirstAndLeavesOnConfirm() {
		backAsksFirstAndLeavesOnConfirm(WatchActivity.class);
	}

	/** A member in the running live's room of this kind presses back: the leave dialog, and only its confirm leaves. */
	private static void backAsksFirstAndLeavesOnConfirm(Class<? extends Activity> room) {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		// liState 1 marks live 1 as running; the room is launched with its extras, skipping the
		// details screen.
		server.store().byId("lives", 1).put("liState", 1);
		Activity watch = AppTestSupport.launch(room, new Intent().putExtra("liveID", 1).putExtra("state", 1)
				.putExtra("isHelp", 0).putExtra("liIsSpeaker", 0).putExtra("rtmp", "rtmp://127.0.0.1/live/1")
				.putExtra("username", "张经理").putExtra("duty", "经理").putExtra("headimg", ""));
		// A down then up pair makes a full back press, as a device would send it.
		watch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		watch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Dialog confirm = AppTestSupport.latestDialog();
		assertTrue(AppTestSupport.texts(confirm.getWindow().getDecorView()).contains("是否要退出直播间"));
		// The dialog alone must not end the room; only the click on rl_cancel below finishes it.
		assertFalse(watch.isFinishing());
		AppTestSupport.click(confirm.findViewById(R.id.rl_cancel));
		assertTrue(watch.isFinishing());
	}
}
