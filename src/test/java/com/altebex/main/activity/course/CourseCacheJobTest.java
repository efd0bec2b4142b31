package com.altebex.main.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.SharedPreferencesUtils;
import com.altebex.main.activity.moduler.cache.db.CourseDBGreenDaoManager;
import com.altebex.main.activity.moduler.cache.ui.activity.MyDownloadCachedDetailActivity;
import com.altebex.main.activity.moduler.course.activity.CourseCenterActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.home.weight.customtab.MeiTuanTabView;
import com.altebex.main.activity.moduler.mine.activity.HuancunkeActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** J14: the player's cache button downloads the picked sections from the server; "me" -> 缓存 lists them and plays one from the file. */
@RunWith(RobolectricTestRunner.class)
public class CourseCacheJobTest {
	@After
	public void dropDownloads() {
		CourseTests.closePlayers();
		for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
			task.remove(true);
		}
	}

	@Test
	public void downloadedSectionsAreListedAndPlayFromTheFile() {
		// the consent given on the splash screen, which starts the SDKs the "me" tab uses
		SharedPreferencesUtils.setParam(ExamAdminApplication.getContext(), "splash", true);
		ExamAdminApplication.getInstance().initSDK();
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通").performClick();
		CoursePlayerActivity player = CourseTests.player(AppTestSupport.nextStarted(centre));
		AppTestSupport.waitUntil("the chapters", () -> AppTestSupport.texts(player.findViewById(R.id.vp_course_video)).contains("1.2 倾听的技巧"));

		player.findViewById(R.id.te_cache).performClick();
		Dialog mobile = AppTestSupport.latestDialog();
		assertEquals("是否使用2G/3G/4G/5G网络进行下载缓存？", ((TextView) mobile.findViewById(R.id.texttv)).getText().toString());
		mobile.findViewById(R.id.right_tv).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_selectall).performClick();
		ShadowLooper.idleMainLooper();
		player.findViewById(R.id.te_save_ok).performClick();

		AppTestSupport.waitUntil("the three sections downloaded", () -> DownloadManager.getInstance().getFinished().size() == 3);
		String folder = android.os.Environment.getExternalStorageDirectory() + "/altebex/download/" + MainActivity.userId + "/高效沟通1/第一章 倾听/";
		assertEquals(2097152, new File(folder, "c1-2.mp4").length());
		assertEquals("高效沟通", CourseDBGreenDaoManager.getInstance(player).queryList(ExamAdminApplication.sharedPreferences.readUserId()).get(0).getCourseName());

		MeiTuanTabView tabs = main.findViewById(R.id.meiTuanTabView);
		float x = tabs.getWidth() * 5f / 6f;
		long t = SystemClock.uptimeMillis();
		tabs.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		tabs.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5, 0));
		ShadowLooper.idleMainLooper();
		View me = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof CsMineFragment) me = f.getView();
		}
		me.findViewById(R.id.relative_cache).performClick();
		HuancunkeActivity cache = AppTestSupport.launch(HuancunkeActivity.class, AppTestSupport.nextStarted(main));
		ListView courses = cache.findViewById(R.id.two);
		AppTestSupport.waitUntil("the cached course", () -> AppTestSupport.texts(courses).contains("高效沟通"));
		courses.performItemClick(null, 0, 0);
		MyDownloadCachedDetailActivity detail = AppTestSupport.launch(MyDownloadCachedDetailActivity.class, AppTestSupport.nextStarted(cache));
		ExpandableListView sections = detail.findViewById(R.id.elv_my_download);
		AppTestSupport.waitUntil("the cached sections", () -> AppTestSupport.texts(sections).contains("1.1 为什么要倾听") && AppTestSupport.texts(detail.getWindow().getDecorView()).contains("3节"));
		sections.performItemClick(null, sections.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);

		Intent play = AppTestSupport.nextStarted(detail);
		assertEquals(folder + "c1-1.mp4", play.getStringExtra("coursepath"));
		CoursePlayerActivity offline = CourseTests.player(play);
		assertFalse(offline.isFinishing());
	}

	@Test
	public void downloadThisSectionOnMobileDataDownloadsItOnceAllowed() {
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通").performClick();
		CoursePlayerActivity player = CourseTests.player(AppTestSupport.nextStarted(centre));
		AppTestSupport.waitUntil("the chapters", () -> AppTestSupport.texts(player.findViewById(R.id.vp_course_video)).contains("1.2 倾听的技巧"));
		AppTestSupport.click(player.findViewById(R.id.img_uitil));
		assertEquals("下载本节", ((TextView) player.findViewById(R.id.tv_cachee)).getText().toString());
		AppTestSupport.click(player.findViewById(R.id.icon_cachestate));
		AppTestSupport.latestDialog().findViewById(R.id.right_tv).performClick();
		AppTestSupport.waitUntil("the section downloaded", () -> DownloadManager.getInstance().getFinished().size() == 1);
	}
}
