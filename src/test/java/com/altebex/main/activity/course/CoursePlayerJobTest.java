/*
 * Exercises CoursePlayerActivity: its chapter list, comments, record tab, full-screen seek gesture
 * and mobile-data prompts, and the WeChat purchase of a paid course, all against BackendServer's
 * store. Tests reach the player either from a list row through player(from), which checks the
 * started intent before launching it, or through CourseTests.communicationCourse. fragment(...)
 * picks a tab's fragment by class from those the player's FragmentManager holds. Results are read
 * back from the store's watch, history, feels and orders tables, from shared preferences and from
 * toasts. The @After method closes every player left open.
 */
package com.altebex.main.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.base.LoadingDialog;
import com.altebex.main.activity.moduler.course.activity.CourseCenterActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.activity.CourseShopClassifyActivity;
import com.altebex.main.activity.moduler.course.fragment.DirectoryListFragment;
import com.altebex.main.activity.moduler.course.fragment.EvaluateFragment;
import com.altebex.main.activity.moduler.course.fragment.RecordFragment;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.zhouyou.recyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** The player lists the course's chapters and takes comments; a paid course is bought through WeChat and the server's word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CoursePlayerJobTest {
	/**
	 * Takes the intent the given screen started, requires it to target CoursePlayerActivity, and
	 * launches it as a player.
	 */
	private static CoursePlayerActivity player(android.app.Activity from) {
		Intent next = AppTestSupport.nextStarted(from);
		assertEquals(CoursePlayerActivity.class.getName(), next.getComponent().getClassName());
		return CourseTests.player(next);
	}

	/**
	 * Returns the first added fragment of the given class and throws an AssertionError naming the
	 * class when none is there; only fragments already added can be found, so a tab that is
	 * created later has to be awaited first.
	 */
	private static <T extends Fragment> T fragment(CoursePlayerActivity player, Class<T> type) {
		for (Fragment f : player.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) return type.cast(f);
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	@After
	public void closePlayers() {
		CourseTests.closePlayers();
	}

	/**
	 * Playing section 1.2 over mobile data records a watch row and a study-history row for the
	 * member, and a comment typed in the dialog is saved and then listed.
	 */
	@Test
	public void playerListsChaptersAndSavesAComment() {
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通").performClick();
		CoursePlayerActivity player = player(centre);
		View tabs = player.findViewById(R.id.tl_course_video_title);
		AppTestSupport.waitUntil("the player's tabs", () -> AppTestSupport.texts(tabs).contains("课程评论"));
		AppTestSupport.waitUntil("the chapters", () -> AppTestSupport.texts(player.findViewById(R.id.vp_course_video)).contains("1.2 倾听的技巧"));
		ExpandableListView chapters = fragment(player, DirectoryListFragment.class).getView().findViewById(R.id.elv_course_directory);
		// Child (0, 1) is 1.2 倾听的技巧, the second part of the first chapter.
		chapters.performItemClick(null, chapters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
		Dialog mobile = AppTestSupport.latestDialog();
		assertEquals("是否继续使用2G/3G/4G/5G网络进行观看？", ((TextView) mobile.findViewById(R.id.texttv)).getText().toString());
		mobile.findViewById(R.id.right_tv).performClick();
		// Accepting the watch prompt stores "iswatch" as true in the preferences.
		assertEquals(Boolean.TRUE, SharedPreferencesUtils.getParam(player, "iswatch", false));
		AppTestSupport.waitUntil("the watch record", () -> !BackendServer.instance().store().where("watch", "partId", 1012L).isEmpty());
		// The watch row for part 1012 carries the signed-in member's id.
		assertEquals((long) MainActivity.memberId, ((Number) BackendServer.instance().store().where("watch", "partId", 1012L).get(0).get("memberId")).longValue());
		// Exactly one history row must link member 2 to item 1 with the type 课程.
		assertTrue("the course is in the member's study history", BackendServer.instance().store().where("history",
				r -> Long.valueOf(2).equals(r.get("memberId")) && Long.valueOf(1).equals(r.get("itemId")) && "课程".equals(r.get("taskTypeMessage"))).size() == 1);

		EvaluateFragment comments = fragment(player, EvaluateFragment.class);
		// The fragment's linear_add opens the comment dialog, and the dialog's own linear_add
		// sends it.
		comments.getView().findViewById(R.id.linear_add).performClick();
		Dialog dialog = AppTestSupport.latestDialog();
		((EditText) dialog.findViewById(R.id.edi_tv)).setText("讲得清楚");
		dialog.findViewById(R.id.linear_add).performClick();

		AppTestSupport.waitUntil("the dialog closed", () -> !dialog.isShowing());
		List<Map<String, Object>> feels = BackendServer.instance().store().where("feels", "content", "讲得清楚");
		assertEquals(1, feels.size());
		// The saved comment is attached to course 1 through modId.
		assertEquals(1L, ((Number) feels.get(0).get("modId")).longValue());
		View list = comments.getView();
		AppTestSupport.waitUntil("the comment listed", () -> AppTestSupport.texts(list).contains("讲得清楚"));
	}

	@Test
	public void leavingThePlayerWhileACommentIsSentLeavesNothingToCrash() {
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通").performClick();
		org.robolectric.android.controller.ActivityController<CoursePlayerActivity> controller =
				org.robolectric.Robolectric.buildActivity(CoursePlayerActivity.class, AppTestSupport.nextStarted(centre)).setup();
		CoursePlayerActivity player = controller.get();
		AppTestSupport.waitUntil("the chapters", () -> AppTestSupport.texts(player.findViewById(R.id.vp_course_video)).contains("1.2 倾听的技巧"));
		View comments = fragment(player, EvaluateFragment.class).getView();
		// tv_more is GONE once the empty comment list has loaded, so the first request is over
		// before the comment is sent.
		AppTestSupport.waitUntil("the comments, none yet", () -> comments.findViewById(R.id.tv_more).getVisibility() == View.GONE);
		comments.findViewById(R.id.linear_add).performClick();
		Dialog dialog = AppTestSupport.latestDialog();
		((EditText) dialog.findViewById(R.id.edi_tv)).setText("讲得清楚");

		// The send and the destroy run inside crashAfterLeaving, which has to return null here.
		assertNull(AppTestSupport.crashAfterLeaving(() -> {
			dialog.findViewById(R.id.linear_add).performClick();
			controller.pause().stop().destroy(); // the user leaves before the answer
		}));
	}

	@Test
	public void commentsPullAndLoadMoreEndWhenTheNetworkFailsAndTheFailedPageComesLater() {
		MainActivity main = CourseTests.home();
		// 11 comments make one more than a page of ten, so the oldest, 评论01, is only on page 2.
		for (int i = 1; i <= 11; i++) { // one more than a page; the newest is listed first
			BackendServer.instance().store().insert("feels", new java.util.HashMap<>(Map.of("memberId", 1L, "parentId", 0L, "modType", 0,
					"modId", 1L, "content", String.format("评论%02d", i), "coid", 1L, "createdOn", System.currentTimeMillis())));
		}
		CoursePlayerActivity player = CourseTests.communicationCourse(main);
		XRecyclerView list = fragment(player, EvaluateFragment.class).getView().findViewById(R.id.recyc);
		AppTestSupport.waitUntil("page 1", () -> AppTestSupport.texts(list).contains("评论11"));
		// The backend address is read from this system property and kept so it can be restored.
		String backend = System.getProperty("backend.url");
		System.setProperty("backend.url", "http://127.0.0.1:9/"); // the network is gone
		try {
			list.setRefreshing(true); // as a pull far enough does
			// The pull counts as ended once the 正在刷新 text is gone.
			AppTestSupport.waitUntil("the pull ended", () -> !AppTestSupport.texts(list).contains("正在刷新"));
			list.smoothScrollBy(0, 100000); // to the end of page 1, which asks for page 2
			// Page 2's request has failed once scrolling is idle and no loading dialog is showing.
			AppTestSupport.waitUntil("page 2's failure", () -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
					&& !(AppTestSupport.latestDialog() instanceof LoadingDialog && AppTestSupport.latestDialog().isShowing()));
		} finally {
			// The address is restored in finally, so later requests and tests reach the backend
			// even if a wait above fails.
			System.setProperty("backend.url", backend);
		}
		list.scrollToPosition(0);
		// Scrolling to the end again asks for page 2 anew, which now succeeds.
		list.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("page 2", () -> {
			list.scrollBy(0, 100000); // brings the rows of page 2 in once they are listed
			return AppTestSupport.texts(list).contains("评论01");
		});
	}

	@Test
	public void theLastPartOfTheLastChapterEndsTheCourse() {
		// Playing the last part of the last chapter to its end shows the "没有更多了" toast, because no
		// part follows.
		lastPartPlayedToItsEnd(CourseTests.communicationCourse(CourseTests.home()));
	}

	private static void lastPartPlayedToItsEnd(CoursePlayerActivity player) {
		ExpandableListView chapters = fragment(player, DirectoryListFragment.class).getView().findViewById(R.id.elv_course_directory);
		// Child (1, 0) is 2.1, the first part of the second chapter, which is the last one.
		chapters.performItemClick(null, chapters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
		AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
		SurfaceView surface = player.findViewById(R.id.m_surfaceView);
		// Every callback on Robolectric's fake surface holder is called with surfaceCreated by
		// hand, so the player's surface setup runs.
		for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
		AppTestSupport.waitUntil("the course's end", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aFullScreenSwipeSeeksFromWhereTheFingerWentDown() {
		CoursePlayerActivity player = CourseTests.communicationCourse(CourseTests.home());
		lastPartPlayedToItsEnd(player); // at 01:00 of a 01:00 part
		AppTestSupport.click(player.findViewById(R.id.iv_full_screen));
		View gestures = player.findViewById(R.id.rl_allgetstory);
		float x = gestures.getWidth() / 2f, step = gestures.getWidth() / 10f; // a tenth of the width is 12 s
		long t = android.os.SystemClock.uptimeMillis();
		gestures.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 100, 0));
		// Starting at 60 s with 12 s per tenth, two tenths back is 60 - 24 = 36 s, hence "00:36 /
		// 01:00".
		for (int i = 1; i <= 2; i++) { // the finger moves back two tenths, the player seeking as it goes
			gestures.onTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i, android.view.MotionEvent.ACTION_MOVE, x - i * step, 100, 0));
			// The looper is idled after each move so the seek and the time text are updated before
			// the next event.
			ShadowLooper.idleMainLooper();
		}
		String shown = AppTestSupport.texts(player.findViewById(R.id.rl_getstory));
		assertTrue(shown, shown.contains("00:36 / 01:00"));
	}

	@Test
	public void chaptersListOnADeviceThatWritesADecimalComma() {
		java.util.Locale before = java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try {
			MainActivity main = CourseTests.home();
			CoursePlayerActivity player = CourseTests.communicationCourse(main);
		} finally {
			// The default locale is restored in finally so other tests keep the one they started
			// with.
			java.util.Locale.setDefault(before);
		}
	}

	@Test
	public void buyingStaysUnpaidUntilTheServerHasThePayment() {
		MainActivity main = CourseTests.home();
		CourseShopClassifyActivity store = CourseTests.open(main, R.id.linear_store, CourseShopClassifyActivity.class);
		AppTestSupport.waitUntil("the categories", () -> AppTestSupport.texts(store.findViewById(R.id.tl_start_list)).contains("行业知识"));
		CourseTests.row(store, R.id.xrecyclerview_courselist, "时间管理精品课").performClick();
		CoursePlayerActivity player = player(store);
		TextView buy = player.findViewById(R.id.tv_buy);
		// The buy bar shows the course price, 89元.
		assertEquals("立即购买(89元)", buy.getText().toString());

		buy.performClick();
		assertEquals("调用微信支付，需安装微信", ShadowToast.getTextOfLatestToast());
		// Without WeChat installed, tapping buy creates no order.
		assertTrue(BackendServer.instance().store().table("orders").isEmpty());

		AppTestSupport.installWeChat();
		ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
		buy.performClick();
		AppTestSupport.waitUntil("the order", () -> !BackendServer.instance().store().where("orders", "orProductid", 3L).isEmpty());
		Map<String, Object> order = BackendServer.instance().store().where("orders", "orProductid", 3L).get(0);
		// The order amount is 8900, i.e. 89元 counted in hundredths.
		assertEquals(8900L, ((Number) order.get("orAcceprice")).longValue());
		// The pay request counts as handed to WeChat once the app has sent WeChat's register
		// broadcast.
		AppTestSupport.waitUntil("the pay request handed to WeChat", () -> org.robolectric.Shadows.shadowOf(player.getApplication()).getBroadcastIntents()
				.stream().anyMatch(i -> "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(i.getAction())));
		assertTrue(AppTestSupport.weChatPayAnswer(-2).isFinishing()); // the user cancelled in WeChat
		assertEquals("取消了支付", ShadowToast.getTextOfLatestToast());
		AppTestSupport.weChatPayAnswer(0); // WeChat says paid; the player asks the server
		// The server still holds the order as unpaid, so the player reports 支付失败 and keeps its buy
		// bar visible.
		AppTestSupport.waitUntil("the unpaid answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, player.findViewById(R.id.rl_buy).getVisibility());

		// The order is marked paid through its local payment number, and the next check then
		// reports 支付成功.
		BackendServer.instance().markPaid((String) order.get("orPaylocalnum"));
		AppTestSupport.waitUntil("the paid answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
		// opened as the store opens an unpaid course: locked until the server's details say bought
		CoursePlayerActivity again = CourseTests.player(new Intent().putExtra("courseId", 3).putExtra("isbuy", 0).putExtra("CM_SellPrice", 8900));
		// The new player, opened with isbuy 0, hides its buy bar only after the server's course
		// details say the course is bought.
		AppTestSupport.waitUntil("the player unlocked", () -> again.findViewById(R.id.rl_buy).getVisibility() == View.GONE);
	}
	@Test
	public void mobileDataPromptsCancelLeaveNothingStarted() {
		MainActivity main = CourseTests.home();
		CoursePlayerActivity player = CourseTests.communicationCourse(main);

		player.findViewById(R.id.te_cache).performClick();
		// left_tv cancels the cache prompt, so the selection bar line_bottom stays hidden and
		// "isdown" stays false.
		AppTestSupport.latestDialog().findViewById(R.id.left_tv).performClick();
		assertEquals(View.GONE, player.findViewById(R.id.line_bottom).getVisibility());
		assertEquals(Boolean.FALSE, SharedPreferencesUtils.getParam(player, "isdown", false));

		ExpandableListView chapters = fragment(player, DirectoryListFragment.class).getView().findViewById(R.id.elv_course_directory);
		chapters.performItemClick(null, chapters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		// Cancelling the watch prompt closes the player, and "iswatch" stays false.
		AppTestSupport.latestDialog().findViewById(R.id.left_tv).performClick();
		assertTrue(player.isFinishing());
		assertEquals(Boolean.FALSE, SharedPreferencesUtils.getParam(player, "iswatch", false));
	}

	@Test
	public void unboughtCourseNeitherPlaysNorTakesComments() {
		MainActivity main = CourseTests.home();
		CourseShopClassifyActivity store = CourseTests.open(main, R.id.linear_store, CourseShopClassifyActivity.class);
		AppTestSupport.waitUntil("the categories", () -> AppTestSupport.texts(store.findViewById(R.id.tl_start_list)).contains("行业知识"));
		CourseTests.row(store, R.id.xrecyclerview_courselist, "时间管理精品课").performClick();
		CoursePlayerActivity player = player(store);
		AppTestSupport.waitUntil("the chapters", () -> AppTestSupport.texts(player.findViewById(R.id.vp_course_video)).contains("1.2 四象限法"));
		Dialog before = AppTestSupport.latestDialog();
		// this course (id 3) only, counted now: a player that the test before closed may still report its own course
		java.util.function.IntSupplier watches = () -> BackendServer.instance().store().where("watch", r -> ((Number) r.get("classId")).longValue() == 3).size();
		// The number of watch rows for course 3 before any tap, to compare against afterwards.
		int watchedBefore = watches.getAsInt();

		ExpandableListView chapters = fragment(player, DirectoryListFragment.class).getView().findViewById(R.id.elv_course_directory);
		chapters.performItemClick(null, chapters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 0);
		fragment(player, EvaluateFragment.class).getView().findViewById(R.id.linear_add).performClick();

		// No new dialog is showing: either the latest dialog is still the one from before, or it
		// has been closed.
		assertTrue(AppTestSupport.latestDialog() == before || !AppTestSupport.latestDialog().isShowing());
		assertEquals(View.VISIBLE, player.findViewById(R.id.rl_buy).getVisibility());
		// The tap on a part added no watch row for course 3.
		assertEquals(watchedBefore, watches.getAsInt());
	}

	@Test
	public void recordTabListsWhoWatchedAndHowFar() {
		MainActivity main = CourseTests.home();
		Map<String, Object> watched = new java.util.LinkedHashMap<>();
		watched.put("memberId", 1L); // the manager stopped halfway through part 1.1, one of the three parts
		watched.put("partId", 1011L);
		watched.put("classId", 1L);
		watched.put("type", 0);
		// Position 150 in part 1.1 is the halfway point the comment above describes; the tab is
		// expected to show 16% for it.
		watched.put("position", 150L);
		watched.put("createdon", System.currentTimeMillis());
		BackendServer.instance().store().insert("watch", watched);
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通").performClick();
		CoursePlayerActivity player = player(centre);
		AppTestSupport.waitUntil("the player's tabs", () -> AppTestSupport.texts(player.findViewById(R.id.tl_course_video_title)).contains("课程记录"));
		((androidx.viewpager.widget.ViewPager) player.findViewById(R.id.vp_course_video)).setCurrentItem(3); // the 课程记录 tab
		// The ViewPager adds the record fragment only once its page is selected or nearby, so its
		// creation is awaited before fragment(...) is called.
		AppTestSupport.waitUntil("the record tab", () -> player.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecordFragment));
		View records = fragment(player, RecordFragment.class).getView();
		AppTestSupport.waitUntil("the viewer", () -> AppTestSupport.texts(records).contains("张经理"));
		// The viewer's row shows the percentage reached, 16%.
		assertTrue(AppTestSupport.texts(records).contains("16%"));
	}
}
