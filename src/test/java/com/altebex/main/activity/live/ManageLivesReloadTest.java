/*
 * Drives the live and voice-live management screens under Robolectric against a local backend that
 * the tests seed, change and read, and checks that each list asks page 1 again after an operation,
 * after coming back to the screen, or after a change made on another tab. It also checks that
 * paging afterwards goes on from the right page. Most tests sign in as the super admin, open the
 * company screen, tap its live or voice-live entry and launch the intent that tap started. The
 * private helpers package that path and the lookup of one tab's list. HandlerFailures collects
 * exceptions that one fragment class throws while taking an EventBus event, so a notice that makes
 * a list handler throw fails the test.
 */
package com.altebex.main.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.live.activity.ManageAllLiveActivity;
import com.altebex.main.activity.moduler.live.activity.ManageLiveExplainActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;
import com.altebex.main.activity.moduler.videolive.fagment.ManageCancelVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.ManageNoVideofargment;
import com.altebex.main.activity.moduler.videolive.fagment.ManagerAllVideofargment;
import com.altebex.main.activity.moduler.videolive.view.ManageAllVideoActivity;
import com.altebex.main.activity.moduler.videolive.view.VideoDetailActivitytwo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

/** The all-lives list of the live management reloads after an operation and on coming back to it. */
@RunWith(RobolectricTestRunner.class)
public class ManageLivesReloadTest {
	/**
	 * The replay switch of 季度总结回放 is turned off from its row and confirmed, and the row's state
	 * icon must then be created from R.mipmap.liebiao_kaiqihuifang. The activity is built through
	 * a controller rather than launched, so the test can pause and resume it by hand later on.
	 */
	@Test
	public void listReloadsAfterAnOperationAndOnComingBack() {
		BackendServer server = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		QiyeGuanliActivity company = AppTestSupport.launch(QiyeGuanliActivity.class, new Intent());
		AppTestSupport.click(company.findViewById(R.id.linear_live_guanli));
		ActivityController<ManageAllLiveActivity> manage = Robolectric.buildActivity(ManageAllLiveActivity.class,
				LiveRows.started(company, ManageAllLiveActivity.class)).setup();
		ViewPager pager = manage.get().findViewById(R.id.my_viewpager);
		// Every later row lookup goes through this one view group, so the assertions look at the
		// RecyclerView that the all-lives fragment held when the test started.
		ViewGroup rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.xrcyc);
		AppTestSupport.waitUntil("the company's lives", () -> LiveRows.row(rows, "季度总结回放") != null);

		AppTestSupport.click(LiveRows.row(rows, "季度总结回放").findViewById(R.id.linear_state));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the list reloaded with the replay off", () -> LiveRows.row(rows, "季度总结回放") != null
				&& shadowOf(((ImageView) LiveRows.row(rows, "季度总结回放").findViewById(R.id.imag_state)).getDrawable()).getCreatedFromResId() == R.mipmap.liebiao_kaiqihuifang);

		// back from the live's details, the list (every row and its end laid out, as on a tall screen) empties and asks again;
		// with the server slow to answer it is laid out empty before its rows come back
		LiveRows.row(rows, "季度总结回放").performClick();
		// The row tap must have started ManageLiveExplainActivity; pausing the controller then
		// plays the part of that screen covering the list.
		LiveRows.started(manage.get(), ManageLiveExplainActivity.class);
		manage.pause();
		// The row is looked up before the resume, so the list is known to hold it at the moment
		// the reload starts.
		AppTestSupport.row((RecyclerView) rows, "产品培训直播");
		// While the test holds the store's monitor, the backend's answer is held back during
		// resume() and the 100 ms of main-looper time that follow, so the list is laid out with no
		// answer yet.
		synchronized (server.store()) {
			manage.resume();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Once the monitor is released the answer arrives, and both rows must be found again.
		AppTestSupport.row((RecyclerView) rows, "产品培训直播");
		AppTestSupport.row((RecyclerView) rows, "季度总结回放");
	}

	/**
	 * The expected counts assume pages of 10: page 2 adds 10 rows and page 3 adds the last 2,
	 * which gives firstPage + 12. If the switch to tab 1 and back made the next load more ask page
	 * 2 again, the count would grow by 10 instead of 2 and never reach firstPage + 12.
	 */
	@Test
	public void loadingMoreAfterSwitchingTabsAndBackAsksTheNextPage() {
		BackendServer server = AppTestSupport.backend();
		for (int i = 1; i <= 20; i++) {
			Map<String, Object> live = new LinkedHashMap<>(server.store().byId("lives", 2));
			live.put("liName", String.format("往期直播%02d", i));
			// Each copy starts 1 ms earlier than the one before it (1600000000000 − i), so the
			// start times are all distinct and run in naming order.
			live.put("liStartTime", 1600000000000L - i);
			server.store().insert("lives", live);
		}
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		QiyeGuanliActivity company = AppTestSupport.launch(QiyeGuanliActivity.class, new Intent());
		AppTestSupport.click(company.findViewById(R.id.linear_live_guanli));
		ManageAllLiveActivity manage = AppTestSupport.launch(ManageAllLiveActivity.class, LiveRows.started(company, ManageAllLiveActivity.class));
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.xrcyc);
		AppTestSupport.row(rows, "产品培训直播");
		int firstPage = rows.getAdapter().getItemCount();
		// A 100000 px scroll reaches the end of the list in one call, which is what makes the list
		// load more.
		rows.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("page 2", () -> rows.getAdapter().getItemCount() == firstPage + 10);

		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		rows.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("page 3, the last two lives", () -> rows.getAdapter().getItemCount() == firstPage + 12);
	}

	/**
	 * Three ended (liState 2) copies of voice live 3 fill the tab at index 3. The replay of 往期微课2
	 * is then switched from its row, and every visible row is tapped while the reload is held
	 * back.
	 */
	@Test
	public void endedVoiceLivesTappedWhileTheyReloadAfterAReplaySwitch() {
		BackendServer server = AppTestSupport.backend();
		for (int i = 1; i <= 3; i++) {
			Map<String, Object> audio = new LinkedHashMap<>(server.store().byId("audios", 3));
			audio.put("liName", "往期微课" + i);
			audio.put("liState", 2);
			server.store().insert("audios", audio);
		}
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		QiyeGuanliActivity company = AppTestSupport.launch(QiyeGuanliActivity.class, new Intent());
		AppTestSupport.click(company.findViewById(R.id.linear_video_guanli));
		ManageAllVideoActivity manage = AppTestSupport.launch(ManageAllVideoActivity.class, LiveRows.started(company, ManageAllVideoActivity.class));
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView rows = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.video_xrecyc);
		AppTestSupport.click(AppTestSupport.row(rows, "往期微课2").findViewById(R.id.imag_btn));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));

		// the switch is stored; while the stand-in holds back the reload, the user taps what the emptied list still shows
		AppTestSupport.waitUntil("the replay switched off", () -> Boolean.FALSE.equals(server.store().where("audios", "liName", "往期微课2").get(0).get("liIsrelook")));
		synchronized (server.store()) {
			// This polls on wall-clock time for at most 5000 ms, advancing the main looper 10 ms
			// per pass, until the adapter reports 2 items or fewer. If the deadline passes first,
			// the taps below still go ahead on whatever is shown.
			long end = System.currentTimeMillis() + 5000;
			while (rows.getAdapter().getItemCount() > 2 && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Each attached child is clicked while the answer is still held back, so the row
			// handlers run against the emptied data before it is filled again.
			for (int i = 0; i < rows.getChildCount(); i++) {
				rows.getChildAt(i).performClick();
			}
		}
		// After the block releases the store, the reload's answer comes in and the row must be
		// back.
		AppTestSupport.row(rows, "往期微课2");
	}

	/** What the app's list handlers of one kind threw while taking an event (EventBus catches it and reports it so). */
	public static class HandlerFailures {
		/**
		 * Only failures whose causing subscriber is an instance of this class are kept; any other
		 * subscriber's failures on the bus are ignored.
		 */
		private final Class<?> handler;
		/**
		 * end() returns this same list, not a copy.
		 */
		final List<Throwable> thrown = new ArrayList<>();

		/**
		 * Registration happens in the constructor, so create the instance just before the step
		 * under watch. Until end() is called it stays registered on the default bus, which
		 * outlives a single test.
		 */
		HandlerFailures(Class<?> handler) {
			this.handler = handler;
			EventBus.getDefault().register(this);
		}

		@Subscribe
		public void failed(SubscriberExceptionEvent event) {
			if (handler.isInstance(event.causingSubscriber)) {
				thrown.add(event.throwable);
			}
		}

		List<Throwable> end() {
			EventBus.getDefault().unregister(this);
			return thrown;
		}
	}

	/**
	 * Each call signs in again and walks from the company screen through the voice-live entry, so
	 * a second call opens a fresh ManageAllVideoActivity.
	 */
	private static ManageAllVideoActivity voiceLives() {
		return AppTestSupport.launch(ManageAllVideoActivity.class, voiceLivesOpened());
	}

	/** The super admin's company screen, its voice-live entry tapped: the intent of the voice-lives screen. */
	private static Intent voiceLivesOpened() {
		AppTestSupport.signIn(AppTestSupport.SUPER_ADMIN);
		QiyeGuanliActivity company = AppTestSupport.launch(QiyeGuanliActivity.class, new Intent());
		AppTestSupport.click(company.findViewById(R.id.linear_video_guanli));
		return LiveRows.started(company, ManageAllVideoActivity.class);
	}

	/** A cancelled copy of voice live 3, named 已取消的微课; gives its id. */
	private static long cancelledVoiceLive(BackendServer server) {
		Map<String, Object> cancelled = new LinkedHashMap<>(server.store().byId("audios", 3));
		cancelled.put("liName", "已取消的微课");
		cancelled.put("liState", 3);
		// insert returns the stored row, and its generated id is read through Number so that both
		// Integer and Long ids work.
		return ((Number) server.store().insert("audios", cancelled).get("id")).longValue();
	}

	/**
	 * The index is the pager position. As the tests use them, 0 is the all tab, 1 the not-started
	 * tab, 3 the ended tab and 4 the cancelled tab.
	 */
	private static RecyclerView tab(ManageAllVideoActivity manage, int index) {
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.video_xrecyc);
	}

	/** count copies of voice live 3, named prefix01 on, each starting a moment before the one before it. */
	private static void moreVoiceLives(BackendServer server, String prefix, int count) {
		for (int i = 1; i <= count; i++) {
			Map<String, Object> audio = new LinkedHashMap<>(server.store().byId("audios", 3));
			// The prefix becomes part of the format string, so it must not contain '%'. For
			// example, prefix 往期微课 with i = 7 gives 往期微课07, and the two-digit pad keeps names
			// unique and in order up to 99.
			audio.put("liName", String.format(prefix + "%02d", i));
			audio.put("liStartTime", 1600000000000L - i);
			server.store().insert("audios", audio);
		}
	}

	/** The number of rows of the list's first page, once both answers to it (asked on create and again on resume) came. */
	private static int firstPage(RecyclerView rows) {
		AppTestSupport.row(rows, "语音微课：销售话术");
		// The row can appear after the first answer alone, so a fixed one-second wall-clock wait
		// gives the second answer time to land before the count is read.
		long settled = System.currentTimeMillis() + 1000;
		AppTestSupport.waitUntil("both answers to page 1", () -> System.currentTimeMillis() > settled);
		return rows.getAdapter().getItemCount();
	}

	/** A voice live opened on the all tab; its reload notice stays for lists made later. */
	private static void openedOnTheAllTab(BackendServer server, ManageAllVideoActivity manage) {
		// rl_cancel is the button the test confirms with; the wait below, for liIsstart of audio 3
		// to become TRUE in the store, shows the opening went through.
		AppTestSupport.click(AppTestSupport.row(tab(manage, 0), "语音微课：销售话术").findViewById(R.id.imag_btn));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the voice live opened", () -> Boolean.TRUE.equals(server.store().byId("audios", 3).get("liIsstart")));
	}

	/**
	 * A first screen opens voice live 3 on its all tab. A second screen opened afterwards builds a
	 * new not-started list, whose handler must take the pending notice without throwing.
	 */
	@Test
	public void notStartedVoiceLivesOfTheScreenOpenedAgainAfterASwitch() {
		BackendServer server = AppTestSupport.backend();
		openedOnTheAllTab(server, voiceLives());

		HandlerFailures failures = new HandlerFailures(ManageNoVideofargment.class);
		ManageAllVideoActivity again = voiceLives();
		AppTestSupport.row(tab(again, 1), "语音微课：销售话术");
		// An empty ArrayList equals any empty List, so this asserts that no throwable was caught,
		// and on failure the message prints the ones that were.
		assertEquals(new ArrayList<Throwable>(), failures.end());
	}

	/**
	 * A delete on the cancelled tab sets liIsDelete to 1 in the store. The all-tab list of a
	 * screen opened afterwards must then take the resulting event without throwing.
	 */
	@Test
	public void allVoiceLivesOfTheScreenOpenedAgainAfterADeleteOnTheCancelledTab() {
		BackendServer server = AppTestSupport.backend();
		long id = cancelledVoiceLive(server);
		ManageAllVideoActivity manage = voiceLives();
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		AppTestSupport.click(AppTestSupport.row(tab(manage, 4), "已取消的微课").findViewById(R.id.linear_delete));
		AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
		AppTestSupport.waitUntil("the cancelled live deleted", () -> Integer.valueOf(1).equals(server.store().byId("audios", id).get("liIsDelete")));

		HandlerFailures failures = new HandlerFailures(ManagerAllVideofargment.class);
		ManageAllVideoActivity again = voiceLives();
		AppTestSupport.row(tab(again, 0), "语音微课：销售话术");
		assertEquals(new ArrayList<Throwable>(), failures.end());
	}

	/**
	 * The cancelled tab's fragment is first shown only after a live was opened on the all tab, so
	 * it meets that notice as it starts.
	 */
	@Test
	public void cancelledVoiceLivesFirstShownAfterASwitchOnTheAllTab() {
		BackendServer server = AppTestSupport.backend();
		cancelledVoiceLive(server);
		ManageAllVideoActivity manage = voiceLives();
		openedOnTheAllTab(server, manage);

		HandlerFailures failures = new HandlerFailures(ManageCancelVideofargment.class);
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		pager.setCurrentItem(4);
		shadowOf(Looper.getMainLooper()).idle();
		AppTestSupport.row(tab(manage, 4), "已取消的微课");
		assertEquals(new ArrayList<Throwable>(), failures.end());
		// the reload the notice asks is of the cancelled lives too, not of the not-started ones
		long reloaded = System.currentTimeMillis() + 1000;
		AppTestSupport.waitUntil("the reload's answer", () -> System.currentTimeMillis() > reloaded);
		AppTestSupport.row(tab(manage, 4), "已取消的微课");
		assertNull(LiveRows.row(tab(manage, 4), "语音微课：销售话术"));
	}

	/**
	 * With 20 extra not-started copies, page 2 adds 10 rows. Opening a live on tab 0 must cut tab
	 * 1 back to firstPage rows, and the next load more must add page 2 again, so 未开始微课10, the
	 * tenth copy, is listed.
	 */
	@Test
	public void notStartedVoiceLivesLoadTheirSecondPageAfterASwitchOnTheAllTab() {
		BackendServer server = AppTestSupport.backend();
		moreVoiceLives(server, "未开始微课", 20);
		ManageAllVideoActivity manage = voiceLives();
		ViewPager pager = manage.findViewById(R.id.my_viewpager);
		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		RecyclerView rows = tab(manage, 1);
		int firstPage = firstPage(rows);
		rows.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("page 2", () -> rows.getAdapter().getItemCount() == firstPage + 10);

		// a live opened on the all tab reloads this list from page 1; its next load more asks page 2 again
		pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		openedOnTheAllTab(server, manage);
		AppTestSupport.waitUntil("page 1 alone", () -> rows.getAdapter().getItemCount() == firstPage);
		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The scroll to the top first makes the following scroll a fresh move to the end of the
		// list.
		rows.scrollToPosition(0);
		shadowOf(Looper.getMainLooper()).idle();
		rows.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("page 2 again", () -> rows.getAdapter().getItemCount() == firstPage + 10);
		AppTestSupport.row(rows, "未开始微课10");
	}

	/**
	 * The delete is confirmed, and the activity is paused, stopped and destroyed before its answer
	 * arrives. crashAfterLeaving must report null, and the delete must still reach the store.
	 */
	@Test
	public void notStartedVoiceLiveDeletedAsTheScreenIsLeft() {
		BackendServer server = AppTestSupport.backend();
		ActivityController<ManageAllVideoActivity> manage = Robolectric.buildActivity(ManageAllVideoActivity.class, voiceLivesOpened()).setup();
		ViewPager pager = manage.get().findViewById(R.id.my_viewpager);
		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		AppTestSupport.click(AppTestSupport.row(tab(manage.get(), 1), "语音微课：销售话术").findViewById(R.id.linear_delete));
		assertNull(AppTestSupport.crashAfterLeaving(() -> {
			AppTestSupport.click(AppTestSupport.latestDialog().findViewById(R.id.rl_cancel));
			manage.pause().stop().destroy(); // the user leaves before the delete's answer
		}));
		AppTestSupport.waitUntil("the voice live deleted", () -> Integer.valueOf(1).equals(server.store().byId("audios", 3).get("liIsDelete")));
	}

	/**
	 * With 11 extra copies, page 2 holds the last 2 rows (firstPage + 2). After coming back the
	 * count must be exactly firstPage, so page 1 replaces both pages instead of being added to
	 * them.
	 */
	@Test
	public void allVoiceLivesAfterLoadingMoreAndComingBackShowTheFirstPageOnce() {
		BackendServer server = AppTestSupport.backend();
		moreVoiceLives(server, "往期微课", 11);
		ActivityController<ManageAllVideoActivity> manage = Robolectric.buildActivity(ManageAllVideoActivity.class, voiceLivesOpened()).setup();
		RecyclerView rows = tab(manage.get(), 0);
		int firstPage = firstPage(rows);
		rows.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("page 2, the last two voice lives", () -> rows.getAdapter().getItemCount() == firstPage + 2);

		// back from a live's details the list asks page 1 again
		rows.scrollToPosition(0);
		// The tap on 往期微課01's row must start VideoDetailActivitytwo; pause() and resume() then
		// play the trip out to the details screen and back.
		AppTestSupport.click(AppTestSupport.row(rows, "往期微课01"));
		LiveRows.started(manage.get(), VideoDetailActivitytwo.class);
		manage.pause();
		manage.resume();
		AppTestSupport.waitUntil("page 1 alone", () -> rows.getAdapter().getItemCount() == firstPage);
	}
}
