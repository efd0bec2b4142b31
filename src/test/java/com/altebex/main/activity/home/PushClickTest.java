/*
 * Drives a push from click to opened screen. First, a signed-in, consented member's main screen
 * stores the push alias. Then a click through the push agent's notification handler stores the
 * message's remark payload beside that alias. Finally, a relaunched main screen turns the stored
 * payload into a task-details screen and empties it. Both tests clear the static
 * MainActivity.remark first, since a static value outlives one activity. Both end by launching the
 * main screen again and checking that nothing more is started.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.Utils.MySharedPreferences;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A clicked push keeps its payload under the push message, not the push alias; the main screen opens it once. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
	@Test
	public void clickedPushOpensItsScreenOnceAndKeepsTheAlias() {
		AppTestSupport.backend();
		AppTestSupport.consented();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		MySharedPreferences prefs = ExamAdminApplication.sharedPreferences;
		AppTestSupport.launch(MainActivity.class, new Intent());
		// The alias must read "2" before the click, so that the later checks showing it still
		// reads "2" prove the click left it alone.
		AppTestSupport.waitUntil("the push alias", () -> "2".equals(prefs.readUmeng()));

		Application app = RuntimeEnvironment.getApplication();
		UMessage push = new UMessage();
		push.text = "新员工入职学习";
		push.extra.put("remark", "{\"type\":\"plan\",\"id\":\"1\"}");
		// Runs the handler's click path directly, as a tapped notification would, handing it the
		// message whose extra holds the remark payload.
		PushAgent.getInstance(app).getNotificationClickHandler().openActivity(app, push);
		assertEquals("{\"type\":\"plan\",\"id\":\"1\"}", prefs.readUmengMessage());
		assertEquals("2", prefs.readUmeng());

		// The activity started by the click is relaunched as a real MainActivity. It reads the
		// payload of type plan and id "1", and opens TaskDetailsActivity with TASKID as the int 1
		// and TASKNAME taken from the push text.
		MainActivity pushed = AppTestSupport.launch(MainActivity.class, shadowOf(app).getNextStartedActivity());
		Intent task = shadowOf(pushed).getNextStartedActivity();
		assertEquals(TaskDetailsActivity.class.getName(), task.getComponent().getClassName());
		assertEquals(1, task.getIntExtra("TASKID", 0));
		assertEquals("新员工入职学习", task.getStringExtra("TASKNAME"));
		// Once opened, the stored payload is reset to the empty string while the alias keeps "2".
		assertEquals("", prefs.readUmengMessage());
		assertEquals("2", prefs.readUmeng());

		MainActivity again = AppTestSupport.launch(MainActivity.class, new Intent());
		assertNull("the push is opened once", AppTestSupport.nextStarted(again));
	}

	@Test
	public void aStoredPushOpensOnceWhenTheLaunchCarriesNone() {
		AppTestSupport.backend();
		AppTestSupport.consented();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		// The payload is stored with no push intent at all, as if it had arrived while the app was
		// closed; a plain launch must still open it.
		ExamAdminApplication.sharedPreferences.saveUmengMessage("{\"type\":\"plan\",\"id\":\"1\"}");

		MainActivity first = AppTestSupport.launch(MainActivity.class, new Intent());
		assertEquals(TaskDetailsActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		MainActivity again = AppTestSupport.launch(MainActivity.class, new Intent());
		assertNull("the push is opened once", AppTestSupport.nextStarted(again));
	}
}
