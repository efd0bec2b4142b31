/*
 * Drives course caching end to end under Robolectric. Each test opens the 高效沟通 player through
 * CourseTests and starts downloads, either from the player's cache bar or from the per-section
 * icon. It then waits on OkGo's DownloadManager records and checks the files on external storage
 * and the cache screens reached from the "me" tab. The helpers cacheScreen and cachedDetail walk
 * MainActivity to HuancunkeActivity to MyDownloadCachedDetailActivity, launching each started
 * intent as the next activity. tapTitle finds a laid-out row before tapping it. Download records
 * live in DownloadManager's database, so the @After method clears them for every test.
 */
package com.altebex.main.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.ui.activity.CacheingActivity;
import com.altebex.main.activity.moduler.cache.ui.activity.MyDownloadCachedDetailActivity;
import com.altebex.main.activity.moduler.cache.ui.activity.XiazaiActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.model.DownLoadChildBean;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.mine.activity.HuancunkeActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.BackendServer;

import java.io.File;

/** The player's cache button downloads the picked sections from the server; "me" -> 缓存 lists them and plays one from the file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseCacheJobTest {
	/**
	 * Closes the players CourseTests opened, then restores every DownloadManager record, finished
	 * or not, into a DownloadTask and removes it. The true argument also deletes the downloaded
	 * file, so the next test starts with zero records and no files, which counts such as
	 * getFinished().size() == 3 depend on.
	 */
	@After
	public void dropDownloads() {
		CourseTests.closePlayers();
		for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
			task.remove(true);
		}
	}

	/**
	 * Downloads all three sections through the select-all bar, plays one from its local file, then
	 * deletes them all from the cached-detail screen.
	 */
	@Test
	public void downloadedSectionsAreListedAndPlayFromTheFile() {
		// the consent given on the splash screen, which starts the SDKs the "me" tab uses
		SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "splash", true);
		ExamAdminApplication.getInstance().initSDK();
		MainActivity main = CourseTests.home();
		CoursePlayerActivity player = CourseTests.communicationCourse(main);

		// te_cache first raises the mobile-data prompt; right_tv accepts it, and the looper is
		// idled after each tap so posted UI work has run before 全选 and then 缓存已选 are tapped.
		player.findViewById(R.id.te_cache).performClick();
		Dialog mobile = AppTestSupport.latestDialog();
		assertEquals("是否使用2G/3G/4G/5G网络进行下载缓存？", ((TextView) mobile.findViewById(R.id.texttv)).getText().toString());
		mobile.findViewById(R.id.right_tv).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_selectall).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_save_ok).performClick();

		// OkDownload runs tasks on its own thread pool, so the count is polled; 3 finished records
		// means each of the course's three sections (1.1, 1.2 and 2.1) has completed.
		AppTestSupport.waitUntil("the three sections downloaded", () -> DownloadManager.getInstance().getFinished().size() == 3);
		// Sections are saved under altebex/download/<userId>/<course folder>/<chapter>/ on
		// external storage; this path is reused below for the play extra and the delete check.
		String folder = android.os.Environment.getExternalStorageDirectory() + "/altebex/download/" + MainActivity.userId + "/高效沟通1/第一章 倾听/";
		// Section 1.2's file must be complete: 2097152 bytes, twice the 1048576 bytes checked for
		// c1-1.mp4 in the per-section test.
		assertEquals(2097152, new File(folder, "c1-2.mp4").length());
		// The course is also recorded in the GreenDao course table for the signed-in user, with
		// the course's own name.
		assertEquals("高效沟通", CourseDBGreenDaoManager.getInstance(player).queryList(ExamAdminApplication.sharedPreferences.readUserId()).get(0).getCourseName());

		MyDownloadCachedDetailActivity detail = cachedDetail(cacheScreen(main));
		ExpandableListView sections = detail.findViewById(R.id.elv_my_download);
		// Both the first section's title and the "3节" count load after the screen starts, so the
		// wait covers both.
		AppTestSupport.waitUntil("the cached sections", () -> AppTestSupport.texts(sections).contains("1.1 为什么要倾听") && AppTestSupport.texts(detail.getWindow().getDecorView()).contains("3节"));
		// getPackedPositionForChild(0, 0) is group 0, child 0, i.e. section 1.1;
		// getFlatListPosition turns it into the list position performItemClick needs, which also
		// counts the group header rows.
		sections.performItemClick(null, sections.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);

		Intent play = AppTestSupport.nextStarted(detail);
		// The detail screen hands the player the local file path in "coursepath" rather than a
		// server address.
		assertEquals(folder + "c1-1.mp4", play.getStringExtra("coursepath"));
		CoursePlayerActivity offline = CourseTests.player(play);
		// The player opened on that path is still open, so it accepted the local file.
		assertFalse(offline.isFinishing());

		// 编辑, one tap on 全选, 删除: the three files are gone
		detail.findViewById(R.id.te_edit).performClick();
		// One 全选 tick covers every cached section, so the single confirmed delete removes all
		// three.
		detail.findViewById(R.id.te_selectall).performClick();
		detail.findViewById(R.id.te_delete_ok).performClick();
		// Deleting asks for confirmation, and but_ok confirms it.
		AppTestSupport.latestDialog().findViewById(R.id.but_ok).performClick();
		assertFalse(new File(folder, "c1-1.mp4").exists());
		// The DownloadManager records go together with the files, leaving nothing counted as
		// finished.
		assertEquals(0, DownloadManager.getInstance().getFinished().size());
	}

	/**
	 * Downloads one section over mobile data and, while the download is held open, pauses, resumes
	 * and ticks it on the 缓存中 screen.
	 */
	@Test
	public void downloadThisSectionOnMobileDataDownloadsItOnceAllowed() {
		AppTestSupport.consented();
		MainActivity main = CourseTests.home();
		CoursePlayerActivity player = CourseTests.communicationCourse(main);
		// img_uitil opens the section's tools, labelled 下载本节; icon_cachestate then asks to
		// download the current section behind the mobile-data prompt.
		AppTestSupport.click(player.findViewById(R.id.img_uitil));
		assertEquals("下载本节", ((TextView) player.findViewById(R.id.tv_cachee)).getText().toString());
		AppTestSupport.click(player.findViewById(R.id.icon_cachestate));
		// the backend held, so the download stays under way while its row on 缓存中 is tapped
		synchronized (BackendServer.instance().store()) {
			AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
			// The only record still downloading is restored to its DownloadTask so that
			// progress.status can be read after each tap.
			DownloadTask task = OkDownload.restore(DownloadManager.getInstance().getDownloading()).get(0);
			AppTestSupport.waitUntil("the download under way", () -> task.progress.status == Progress.LOADING);
			HuancunkeActivity cache = cacheScreen(main);
			cache.findViewById(R.id.relative_cacheing).performClick();
			CacheingActivity caching = AppTestSupport.started(cache, CacheingActivity.class);
			((ListView) caching.findViewById(R.id.one_ching)).performItemClick(null, 0, 0);
			XiazaiActivity downloading = AppTestSupport.started(caching, XiazaiActivity.class);
			// A tap on the title of a running download pauses it, which the status shows straight
			// after the tap.
			tapTitle(downloading, "1.1 为什么要倾听");
			assertEquals(Progress.PAUSE, task.progress.status);
			// Before resuming, this waits until OkDownload's pool has no active thread, so the
			// paused request has ended before a new one starts.
			AppTestSupport.waitUntil("the paused call ended", () -> OkDownload.getInstance().getThreadPool().getActiveCount() == 0);
			// The second tap on the same title resumes the task.
			tapTitle(downloading, "1.1 为什么要倾听");
			AppTestSupport.waitUntil("the download resumed", () -> task.progress.status == Progress.LOADING);
			// In edit mode a tap on the title ticks the row instead of pausing it; the tick is
			// held on the DownLoadChildBean kept in progress.extra1.
			AppTestSupport.click(downloading.findViewById(R.id.te_edit));
			tapTitle(downloading, "1.1 为什么要倾听");
			assertTrue(((DownLoadChildBean) task.progress.extra1).isCheck());
		}
		// The synchronized block has been left, so the held download can now complete.
		AppTestSupport.waitUntil("the section downloaded", () -> DownloadManager.getInstance().getFinished().size() == 1);

		MyDownloadCachedDetailActivity detail = cachedDetail(cacheScreen(main));
		ExpandableListView sections = detail.findViewById(R.id.elv_my_download);
		// The single downloaded section is grouped under its chapter's header.
		AppTestSupport.waitUntil("the part under its chapter", () -> AppTestSupport.texts(sections).contains("第一章 倾听"));
		sections.performItemClick(null, sections.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		String folder = android.os.Environment.getExternalStorageDirectory() + "/altebex/download/" + MainActivity.userId + "/高效沟通1/第一章 倾听/";
		assertEquals(folder + "c1-1.mp4", AppTestSupport.nextStarted(detail).getStringExtra("coursepath"));
		// 1048576 bytes is the full length of the downloaded c1-1.mp4.
		assertEquals(1048576, new File(folder, "c1-1.mp4").length());
	}

	/**
	 * After one section has been cached, caching everything must queue only the two sections not
	 * yet downloaded.
	 */
	@Test
	public void cachingAllAfterOneSectionQueuesOnlyTheOthers() {
		AppTestSupport.consented();
		MainActivity main = CourseTests.home();
		CoursePlayerActivity player = CourseTests.communicationCourse(main);
		AppTestSupport.click(player.findViewById(R.id.img_uitil));
		AppTestSupport.click(player.findViewById(R.id.icon_cachestate));
		AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
		AppTestSupport.waitUntil("the section downloaded", () -> DownloadManager.getInstance().getFinished().size() == 1);

		// 缓存, 全选, 缓存已选: the section already cached is not downloaded a second time
		player.findViewById(R.id.te_cache).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_selectall).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_save_ok).performClick();
		// getAll counts finished and pending records alike, so 3 right after the tap means one
		// record per section and no second record for 1.1.
		assertEquals(3, DownloadManager.getInstance().getAll().size());
		AppTestSupport.waitUntil("the two others downloaded", () -> DownloadManager.getInstance().getFinished().size() == 3);
	}

	/**
	 * Downloads all three sections, then deletes only 1.1 in edit mode.
	 */
	@Test
	public void deletingOneCachedSectionKeepsTheOthersListed() {
		AppTestSupport.consented();
		MainActivity main = CourseTests.home();
		CoursePlayerActivity player = CourseTests.communicationCourse(main);
		player.findViewById(R.id.te_cache).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_selectall).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_save_ok).performClick();
		AppTestSupport.waitUntil("the three sections downloaded", () -> DownloadManager.getInstance().getFinished().size() == 3);

		// 编辑, tick 1.1, 删除: 1.2 and 2.1 stay listed
		MyDownloadCachedDetailActivity detail = cachedDetail(cacheScreen(main));
		ExpandableListView sections = detail.findViewById(R.id.elv_my_download);
		AppTestSupport.waitUntil("the cached sections", () -> AppTestSupport.texts(sections).contains("1.1 为什么要倾听"));
		detail.findViewById(R.id.te_edit).performClick();
		// The looper is idled so edit mode is in place before the item click, which then ticks 1.1
		// instead of opening the player.
		ShadowLooper.idleMainLooper();
		sections.performItemClick(null, sections.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
		detail.findViewById(R.id.te_delete_ok).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.but_ok).performClick();
		ShadowLooper.idleMainLooper();
		// Only 1.1's record is gone; 1.2 and 2.1 remain finished.
		assertEquals(2, DownloadManager.getInstance().getFinished().size());
		String shown = AppTestSupport.texts(detail.getWindow().getDecorView());
		// The screen text is the assertion message, so a failure shows what was listed; "2节" is
		// the updated count.
		assertTrue(shown, shown.contains("2节") && shown.contains("1.2 倾听的技巧") && shown.contains("2.1 结构化表达"));
		assertFalse(shown.contains("1.1 为什么要倾听"));
	}

	/** "me" -> 缓存. */
	private static HuancunkeActivity cacheScreen(MainActivity main) {
		// Tab index 2 is the "me" tab; the looper is idled so its views exist before
		// relative_cache is clicked, and the intent it starts is launched as the cache screen.
		AppTestSupport.touchTab(main, 2);
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.relative_cache).performClick();
		return AppTestSupport.launch(HuancunkeActivity.class, AppTestSupport.nextStarted(main));
	}

	/** 缓存 -> the cached course (the only one) -> its 已缓存详情. */
	private static MyDownloadCachedDetailActivity cachedDetail(HuancunkeActivity cache) {
		ListView courses = cache.findViewById(R.id.two);
		// The course list fills after the screen starts, so the course name is awaited; row 0 is
		// then the course, the only one cached in these tests.
		AppTestSupport.waitUntil("the cached course", () -> AppTestSupport.texts(courses).contains("高效沟通"));
		courses.performItemClick(null, 0, 0);
		return AppTestSupport.launch(MyDownloadCachedDetailActivity.class, AppTestSupport.nextStarted(cache));
	}

	/** A finger's tap on the title of the part's row on 缓存中, where the screen shows it. */
	private static void tapTitle(XiazaiActivity screen, String part) {
		// Polls the visible rows of elv_my_download for a te_catch_title whose text equals part
		// and whose height is above zero, i.e. it has been laid out; fingerTap is then given a
		// view that is on screen.
		ExpandableListView list = screen.findViewById(R.id.elv_my_download);
		// A one-element array carries the match out of the lambda, which may only read effectively
		// final locals.
		TextView[] title = new TextView[1];
		AppTestSupport.waitUntil("the row of " + part, () -> {
			for (int i = 0; i < list.getChildCount(); i++) {
				title[0] = list.getChildAt(i).findViewById(R.id.te_catch_title);
				if (title[0] != null && title[0].getText().toString().equals(part) && title[0].getHeight() > 0) return true;
			}
			return false;
		});
		AppTestSupport.fingerTap(title[0]);
	}
}
