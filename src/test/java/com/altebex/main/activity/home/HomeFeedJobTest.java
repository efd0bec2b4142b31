/*
 * Exercises the home screen MainActivity against the stub backend. It covers the company feed and
 * message bell, a company without banners, the notice ticker, push payloads given as a JSON remark
 * extra, the server-configured pop-up and its show count, the ranking preview, the notification
 * prompt and the bottom tabs. signedIn runs before each test: it starts the backend, signs in a
 * member and clears the static MainActivity.remark, which would otherwise carry a payload into the
 * next launch. tap and shown drive the tab bar by touch and report the one visible content
 * fragment.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SPUtils;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.commitment.CommitmentDetailsActivity;
import com.altebex.main.activity.moduler.home.activity.HomePopUpWebActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.MessageActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.home.fragment.CsStudyFragment;
import com.altebex.main.activity.moduler.home.fragment.CsTaskFragment;
import com.altebex.main.activity.moduler.live.activity.VideoLiveDetailsActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/** The home tab fills from the server; a push payload opens its screen; the home pop-up shows a limited number of times. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobTest {
	@Before
	public void signedIn() {
		AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
	}

	@Test
	public void homeTabShowsCompanyFeedAndTheBellOpensMessages() {
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		TextView title = main.findViewById(R.id.arc_title);
		AppTestSupport.waitUntil("the company name", () -> "演示科技有限公司".equals(title.getText().toString()));
		RecyclerView courses = main.findViewById(R.id.recyclerview_new_course);
		AppTestSupport.waitUntil("the new courses", () -> HomeTestRows.row(courses, "高效沟通") != null);
		assertEquals("the push alias follows the member", "2", ExamAdminApplication.sharedPreferences.readUmeng());
		main.findViewById(R.id.icon_news).performClick();
		Intent next = AppTestSupport.nextStarted(main);
		assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
		// The bell opens MessageActivity and names the screen through the TITLE extra.
		assertEquals("消息通知", next.getStringExtra("TITLE"));
	}

	@Test
	public void homeTabFillsForACompanyWithoutBanners() {
		// The banner list is emptied, not removed; the feed must still fill with the company name.
		BackendServer.instance().store().byId("companies", 1).put("banners", new ArrayList<>());
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		TextView title = main.findViewById(R.id.arc_title);
		AppTestSupport.waitUntil("the company name", () -> "演示科技有限公司".equals(title.getText().toString()));
	}

	/** The notice ticker lists the notices and ticks without error. */
	@Test
	public void noticeTickerListsTheNoticesAndTicksWithoutError() {
		List<Throwable> errors = new ArrayList<>();
		TestScheduler clock = new TestScheduler();
		RxJavaPlugins.setErrorHandler(errors::add);
		// The computation scheduler is swapped for a TestScheduler, so the ticker's timed steps
		// run only when the clock is advanced. Errors that would reach RxJava's global handler are
		// collected in errors instead. Both hooks are reset in finally so later tests run
		// normally.
		RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
		try {
			MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
			RecyclerView ticker = main.findViewById(R.id.rv_recycleView);
			AppTestSupport.row(ticker, "本周直播安排");
			assertTrue("the ticker sits in the notice bar", main.findViewById(R.id.linear_newtask).isShown() && ticker.isShown());
			clock.advanceTimeBy(6, TimeUnit.SECONDS);
			// Six virtual seconds fire the ticker's timed emissions; idling the main looper for
			// one second then runs the UI work they posted.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// Comparing with an empty list makes a failure print the collected errors.
			assertEquals(new ArrayList<Throwable>(), errors);
		} finally {
			RxJavaPlugins.setComputationSchedulerHandler(null);
			RxJavaPlugins.setErrorHandler(null);
		}
	}

	@Test
	public void pushPayloadOpensItsScreen() {
		MainActivity main = AppTestSupport.launch(MainActivity.class,
				new Intent().putExtra("remark", "{\"type\":\"plan\",\"id\":\"1\"}").putExtra("name", "新员工入职学习"));
		Intent task = AppTestSupport.nextStarted(main);
		assertEquals(TaskDetailsActivity.class.getName(), task.getComponent().getClassName());
		assertEquals(1, task.getIntExtra("TASKID", 0));
		assertEquals("新员工入职学习", task.getStringExtra("TASKNAME"));
		// The static remark is cleared once used, so a later launch does not reopen the task.
		assertNull("the payload is used once", MainActivity.remark);

		main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("remark", "{\"type\":\"live\",\"custom\":\"live\",\"id\":\"1\"}"));
		Intent live = AppTestSupport.nextStarted(main);
		assertEquals(VideoLiveDetailsActivity.class.getName(), live.getComponent().getClassName());
		// For a live payload, the id is checked through the LiveID preference.
		assertEquals(1, SharedPreferencesUtils.getParam(main, "LiveID", 0));

		main = AppTestSupport.launch(MainActivity.class, new Intent().putExtra("remark", "{\"type\":\"goal\",\"id\":\"1\"}"));
		Intent goal = AppTestSupport.nextStarted(main);
		assertEquals(CommitmentDetailsActivity.class.getName(), goal.getComponent().getClassName());
		assertEquals(1, goal.getIntExtra("cnId", 0));
	}

	@Test
	public void popUpShowsAsOftenAsTheServerAllowsAndOpensItsPage() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// num "1" is the number of shows the server allows, and url is the page the pop-up's image
		// opens.
		BackendServer.instance().store().config().put("popUp", Map.of("type", "1", "num", "1", "picUrl", "/files/seed/ad.png", "url", "http://127.0.0.1/promo"));

		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		AppTestSupport.waitUntil("the first-run guide", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		Dialog guide = AppTestSupport.latestDialog();
		guide.findViewById(R.id.rela_yes).performClick();
		// The pop-up comes only after the first-run guide is accepted; comparing with guide tells
		// the new dialog apart.
		AppTestSupport.waitUntil("the pop-up", () -> AppTestSupport.latestDialog() != guide && AppTestSupport.latestDialog() != null);
		Dialog popup = AppTestSupport.latestDialog();
		assertTrue(popup.isShowing());
		popup.findViewById(R.id.giftbag_img).performClick();
		Intent web = AppTestSupport.nextStarted(main);
		assertEquals(HomePopUpWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://127.0.0.1/promo", web.getStringExtra("URL"));
		HomePopUpWebActivity page = AppTestSupport.launch(HomePopUpWebActivity.class, web);
		assertEquals("http://127.0.0.1/promo", ((com.altebex.main.activity.moduler.exam.X5WebView) page.findViewById(R.id.webview)).getUrl());
		String key = SPUtils.getMap(app).keySet().iterator().next();
		// SPUtils keeps the remaining count under its first key; after the one allowed show it
		// reads 0.
		assertEquals(Integer.valueOf(0), SPUtils.getMap(app).get(key));

		// The one allowed show is used up: a later start counts down and shows nothing.
		AppTestSupport.launch(MainActivity.class, new Intent());
		// The second start counts down from 0 to -1 instead of showing the pop-up.
		AppTestSupport.waitUntil("the count used", () -> SPUtils.getMap(app).get(key) == -1);
		// No dialog newer than the pop-up may be showing after the second start.
		assertFalse(AppTestSupport.latestDialog() != popup && AppTestSupport.latestDialog().isShowing());
	}

	@Test
	public void rankingPreviewIsPaddedToAFullRow() {
		// With member 3 flagged deleted, the test expects a padded placeholder row.
		BackendServer.instance().store().byId("members", 3).put("deleted", true);
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		RecyclerView grid = main.findViewById(R.id.gridRecyclerView);
		AppTestSupport.waitUntil("the ranking preview", () -> HomeTestRows.row(grid, "暂无") != null);
		// The preview is padded to three entries: the two remaining members plus a 暂无 entry
		// showing "--".
		assertEquals(3, grid.getAdapter().getItemCount());
		assertTrue(AppTestSupport.texts(HomeTestRows.row(grid, "暂无")).contains("--"));
		assertTrue(HomeTestRows.row(grid, "李员工") != null && HomeTestRows.row(grid, "张经理") != null);
	}

	@Test
	public void blockedNotificationsAreAskedForOnceADay() {
		Application app = RuntimeEnvironment.getApplication();
		// With notifications blocked, the home screen has to prompt at start.
		shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		assertEquals(1, notificationPrompts());
		Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tongzhi_dialog) != null).findFirst().get();
		prompt.findViewById(R.id.tongzhi_dialog).performClick();
		Intent settings = AppTestSupport.nextStarted(main);
		// The prompt's button opens the app's notification settings for this package.
		assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
		assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

		AppTestSupport.launch(MainActivity.class, new Intent());
		// getShownDialogs accumulates over the whole test, so a count still at 1 means the second
		// launch showed no prompt.
		assertEquals("not again within 24 h", 1, notificationPrompts());
	}

	private static long notificationPrompts() {
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tongzhi_dialog) != null).count();
	}

	@Test
	public void tabsSwitchBetweenHomeTasksAndMe() {
		// A signed-in user has agreed at the first start, so the SDKs (Fresco for the Me tab) are set up.
		AppTestSupport.consented();
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		View tabs = main.findViewById(R.id.meiTuanTabView);
		tap(tabs, 1);
		Fragment tasks = shown(main);
		// The task fragment is kept so the last assertion can check that switching away hid it
		// rather than removing it.
		assertTrue(tasks instanceof CsTaskFragment);
		tap(tabs, 2);
		assertTrue(shown(main) instanceof CsMineFragment);
		tap(tabs, 0);
		assertTrue(shown(main) instanceof CsStudyFragment);
		assertTrue("tasks kept, only hidden", tasks.isAdded() && tasks.isHidden());
	}

	private static void tap(View tabs, int index) {
		// Aims at the centre of one of three equal slots: for a 300-pixel bar, index 1 gives 300 ×
		// 1.5 / 3 = 150.
		float x = tabs.getWidth() * (index + 0.5f) / 3;
		// Only ACTION_DOWN is sent, at half the bar's height, so the tab view has to switch on the
		// down event.
		tabs.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, tabs.getHeight() / 2f, 0));
		// Idling commits the fragment transaction started by the tap before shown inspects the
		// fragments.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Fragment shown(MainActivity main) {
		Fragment visible = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			// Only fragments in the ly_content_home container count; a second unhidden one fails
			// the assertion, and null is returned when none is shown.
			if (f.getId() == R.id.ly_content_home && !f.isHidden()) {
				assertNull("one tab at a time", visible);
				visible = f;
			}
		}
		return visible;
	}
}
