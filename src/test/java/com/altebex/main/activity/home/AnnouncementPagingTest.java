/*
 * Stores eleven older notices so the announcement list needs a second page. One test checks that
 * scrolling to the end appends page 2 beneath page 1. The other checks that coming back from an
 * opened notice reloads the list without listing a notice twice. scrolledToTheSecondPage does the
 * shared setup and returns the activity controller so a test can drive the lifecycle further.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.study.inform.InFormActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

/** The announcement list pages by scrolling: at its end it loads page 2 below page 1. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementPagingTest {
	@Test
	public void scrollingToTheEndAddsTheSecondPage() {
		RecyclerView list = scrolledToTheSecondPage().get().findViewById(R.id.xrecyclerview);
		// The seeded page-1 notice still being present shows that page 2 was added below it rather
		// than replacing it.
		assertNotNull("page 1 kept", HomeTestRows.row(list, "本周直播安排"));
	}

	@Test
	public void backFromANoticeEachNoticeIsListedOnce() {
		ActivityController<InFormActivity> screen = scrolledToTheSecondPage();
		RecyclerView list = screen.get().findViewById(R.id.xrecyclerview);

		HomeTestRows.row(list, "旧公告11").performClick();
		assertNotNull("the notice opened", AppTestSupport.nextStarted(screen.get()));
		RecyclerView.Adapter<?> before = list.getAdapter();
		// Opening a notice and then pausing, stopping, restarting and resuming acts out a return
		// from the details screen; the resume makes the list load again.
		screen.pause().stop().restart().resume();
		AppTestSupport.waitUntil("the list reloaded", () -> list.getAdapter() != before);
		// A large scroll reaches the end and asks for page 2 again.
		list.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("the last notice", () -> HomeTestRows.row(list, "旧公告11") != null);
		int shown = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			if (AppTestSupport.texts(list.getChildAt(i)).contains("旧公告11")) {
				shown++;
			}
		}
		// Counts the laid-out rows showing 旧公告11. One row is expected; a reload that kept the old
		// rows and then appended page 2 would show it twice.
		assertEquals("旧公告11 listed once", 1, shown);
	}

	/** 11 older notices stored, the member opens the announcements from the home notice bar and scrolls to page 2. */
	private static ActivityController<InFormActivity> scrolledToTheSecondPage() {
		BackendServer backend = AppTestSupport.backend();
		for (int i = 1; i <= 11; i++) {
			// Map.of is immutable, so each row is copied into a HashMap, because these tests
			// change stored rows in place with put. Created times of 1700000000000 minus i make
			// 旧公告1 the newest and 旧公告11 the oldest of them.
			backend.store().insert("notices", new java.util.HashMap<>(java.util.Map.of("coid", 1, "noTitle", "旧公告" + i, "noContent", "",
					"noCreatedby", 1, "noCreatedon", 1700000000000L - i, "noType", 1, "typeName", "公告", "noIstop", false, "noIsdelete", false)));
		}
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		View bar = main.findViewById(R.id.linear_newtask);
		AppTestSupport.waitUntil("the notice bar", () -> bar.getVisibility() == View.VISIBLE);
		bar.performClick();
		// the screen asks for page 1 as it is created and again as it resumes; both answers are let in before scrolling
		ActivityController<InFormActivity> screen = Robolectric.buildActivity(InFormActivity.class, AppTestSupport.nextStarted(main)).create();
		RecyclerView list = screen.get().findViewById(R.id.xrecyclerview);
		// The first answer arrives while the screen is only created; its adapter is kept to
		// recognise the second answer.
		AppTestSupport.waitUntil("page 1", () -> list.getAdapter() != null);
		RecyclerView.Adapter<?> first = list.getAdapter();
		screen.start().postCreate(null).resume().visible();
		// Waits until the resume reload has replaced the adapter and page 1 is shown.
		AppTestSupport.waitUntil("page 1 again", () -> list.getAdapter() != first && AppTestSupport.texts(list).contains("本周直播安排"));
		list.smoothScrollBy(0, 100000);
		// 旧公告11, the oldest notice, appears only once page 2 has loaded.
		AppTestSupport.waitUntil("page 2", () -> HomeTestRows.row(list, "旧公告11") != null);
		return screen;
	}
}
