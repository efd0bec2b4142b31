/*
 * Opens the message centre the way a member does, through the bell on the home screen, and checks
 * where each kind of message row leads. A task message opens TaskDetailsActivity with its isStart
 * and isOverdue flags. Live and offline-training messages start their screens at once. A
 * commitment message opens only after a server answer. openMessages signs in, clears
 * MainActivity.remark and launches MessageActivity from the intent the bell fired. It expects
 * AppTestSupport.backend() to have been called first, which also lets a test change stored data
 * before the screens load.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.MessageActivity;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.commitment.CommitmentDetailsActivity;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineDerailsActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message centre lists the member's task messages; a row opens the task with its start and overdue state. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {
	private static MessageActivity openMessages() {
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		main.findViewById(R.id.icon_news).performClick();
		return AppTestSupport.launch(MessageActivity.class, AppTestSupport.nextStarted(main));
	}

	@Test
	public void messageRowOpensTheRunningTask() {
		AppTestSupport.backend();
		MessageActivity messages = openMessages();
		ViewGroup list = messages.findViewById(R.id.xrecyclerview);
		AppTestSupport.waitUntil("the task message", () -> HomeTestRows.row(list, "新员工入职学习") != null);
		// The empty-state view rl_quesheng stays hidden once messages exist.
		assertEquals(View.GONE, messages.findViewById(R.id.rl_quesheng).getVisibility());

		HomeTestRows.row(list, "新员工入职学习").performClick();
		Intent task = AppTestSupport.nextStarted(messages);
		assertEquals(TaskDetailsActivity.class.getName(), task.getComponent().getClassName());
		assertEquals(1, task.getIntExtra("TASKID", 0));
		// The fallback of true makes these checks fail if an extra is missing; the seeded task has
		// begun and is not overdue.
		assertFalse("begun already", task.getBooleanExtra("isStart", true));
		assertFalse(task.getBooleanExtra("isOverdue", true));
	}

	@Test
	public void taskNotYetBegunIsOpenedAsNotStarted() {
		Map<String, Object> task = AppTestSupport.backend().store().byId("tasks", 1);
		// 86400000 ms is 24 hours, so the task begins a day after the test runs.
		task.put("taBtime", System.currentTimeMillis() + 86400000L);
		MessageActivity messages = openMessages();
		ViewGroup list = messages.findViewById(R.id.xrecyclerview);
		AppTestSupport.waitUntil("the task message", () -> HomeTestRows.row(list, "新员工入职学习") != null);
		HomeTestRows.row(list, "新员工入职学习").performClick();
		Intent opened = AppTestSupport.nextStarted(messages);
		assertNotNull(opened);
		// The fallback here is false, so the true value has to be sent for a task that begins
		// tomorrow.
		assertTrue(opened.getBooleanExtra("isStart", false));
	}

	@Test
	public void liveTrainingAndCommitmentMessagesOpenTheirScreens() {
		AppTestSupport.backend();
		MessageActivity messages = openMessages();
		ViewGroup list = messages.findViewById(R.id.xrecyclerview);
		AppTestSupport.waitUntil("the messages", () -> HomeTestRows.row(list, "年度学习承诺") != null);

		HomeTestRows.row(list, "产品培训直播").performClick();
		// Live and training rows start their screens at once, so the next started intent is read
		// without waiting.
		Intent live = shadowOf(messages).getNextStartedActivity();
		assertEquals(VideoLiveDetailsActivity.class.getName(), live.getComponent().getClassName());
		assertEquals(1, live.getIntExtra("ID", 0));
		// The live id is checked both as the ID extra and through the LiveID preference.
		assertEquals(1, SharedPreferencesUtils.getParam(messages, "LiveID", 0));

		HomeTestRows.row(list, "线下消防培训").performClick();
		Intent training = shadowOf(messages).getNextStartedActivity();
		assertEquals(OffLineDerailsActivity.class.getName(), training.getComponent().getClassName());
		assertEquals(1, training.getIntExtra("Otid", 0));

		// A commitment opens only after the server confirms the member may see it.
		HomeTestRows.row(list, "年度学习承诺").performClick();
		// The commitment screen starts only after the server answers, so the test polls for it.
		AppTestSupport.waitUntil("the commitment", () -> AppTestSupport.nextStarted(messages).getComponent().getClassName().endsWith("CommitmentDetailsActivity"));
		Intent commitment = AppTestSupport.nextStarted(messages);
		assertEquals(CommitmentDetailsActivity.class.getName(), commitment.getComponent().getClassName());
		assertEquals(2, commitment.getIntExtra("cnId", 0));
		// Both cnId and actionId carry 2 for the seeded commitment.
		assertEquals(2, commitment.getIntExtra("actionId", 0));
	}
}
