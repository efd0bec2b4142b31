/*
 * Checks the course centre (企业智库), the two course search screens and the "more courses" list
 * against the data in BackendServer's store. Each test opens MainActivity through
 * CourseTests.home, opens a screen by clicking a home view with CourseTests.open, and finds rows
 * by their title with CourseTests.row. Some tests insert courses or watch rows into the store
 * first, so those inserts must come before the screen is opened. Others read the store, the
 * GreenDao search history or the preferences afterwards to check what the app recorded.
 */
package com.altebex.main.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.ExamAdminApplication;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.cache.db.HistoryRecordDaoManager;
import com.altebex.main.activity.moduler.course.activity.CourseCenterActivity;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.activity.CourseSearchActivity;
import com.altebex.main.activity.moduler.course.activity.MoreCourseActivity;
import com.altebex.main.activity.moduler.course.activity.SearchCourseCentreActivity;
import com.altebex.main.activity.moduler.course.activity.SearchDetailsActivity;
import com.altebex.main.activity.moduler.course.model.HistoryRecord;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Home "企业智库" lists the company's courses by type; a row opens the player and counts a view; search keeps a history. */
@RunWith(RobolectricTestRunner.class)
public class CourseCentreJobTest {
	/**
	 * The centre opens on the first course type, lists only that type's courses, and counts a view
	 * when a course is opened.
	 */
	@Test
	public void centreListsCoursesOfTheFirstTypeAndOpensOne() {
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		assertEquals("企业智库", ((TextView) centre.findViewById(R.id.te_title)).getText().toString());
		XTabLayout tabs = centre.findViewById(R.id.tl_start_list);
		// The second type's tab, 技术, shows the types have loaded; the list holds only the first
		// type's courses, so Java 入门 is absent.
		AppTestSupport.waitUntil("the two course types", () -> AppTestSupport.texts(tabs).contains("技术"));
		View row = CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通");
		RecyclerView list = centre.findViewById(R.id.xrecyclerview_courselist);
		assertFalse(AppTestSupport.texts(list).contains("Java 入门"));

		row.performClick();

		Intent player = AppTestSupport.nextStarted(centre);
		assertEquals(CoursePlayerActivity.class.getName(), player.getComponent().getClassName());
		// courseId 1 is 高效沟通, the course every other test opens as the communication course.
		assertEquals(1, player.getIntExtra("courseId", 0));
		// Opening the course adds one row for it to the backend's coursePV table; that request is
		// asynchronous, so the test polls.
		AppTestSupport.waitUntil("the view counted", () -> BackendServer.instance().store().where("coursePV", "courseId", 1L).size() == 1);
	}

	@Test
	public void aShortCourseWatchedForOverAMinuteIsListed() {
		MainActivity main = CourseTests.home();
		BackendServer backend = BackendServer.instance();
		// The single part lasts 50 s ("partduration"), so the whole course is shorter than a
		// minute.
		java.util.Map<String, Object> part = java.util.Map.of("id", 9901, "name", "一分钟导读", "url", "/files/seed/c1-1.mp4", "partFormat", 1, "partduration", 50, "partsize", 1048576, "isfree", 1);
		// The store returns the inserted row, and its "id" ties the watch rows below to this
		// course through classId.
		Object id = backend.store().insert("courses", new java.util.HashMap<>(java.util.Map.of("coid", 1, "cyId", 1, "classname", "一分钟导读", "classcoverpic", "/files/seed/c1.png",
				"teacherName", "陈老师", "ceType", 1, "createdon", 1737000000000L, "chapters", java.util.List.of(java.util.Map.of("id", 990, "name", "导读", "children", java.util.List.of(part)))))).get("id");
		for (int i = 0; i < 2; i++) { // watched twice: 100 s learnt of a course shorter than a minute
			// Each watch row holds 50 s of "watchTime" for the part, and the two createdon values
			// differ by one millisecond.
			backend.store().insert("watch", new java.util.HashMap<>(java.util.Map.of("memberId", 2L, "partId", 9901L, "type", 0, "classId", id, "watchTime", 50L, "position", 50L, "createdon", 1737000000000L + i)));
		}
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		// Both the short course and 高效沟通 must be listed in the centre.
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "一分钟导读");
		CourseTests.row(centre, R.id.xrecyclerview_courselist, "高效沟通");
	}

	@Test
	public void scrollingTheCentreListLoadsPageAfterPage() {
		MainActivity main = CourseTests.home();
		// 45 extra first-type courses, each with an older createdon than the one before, so they
		// sort after the seeded courses.
		for (int i = 1; i <= 45; i++) {
			BackendServer.instance().store().insert("courses", new java.util.HashMap<>(java.util.Map.of("coid", 1, "cyId", 1, "classname", "旧课" + i,
					"teacherName", "陈老师", "ceType", 1, "createdon", 1700000000000L - i)));
		}
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		AppTestSupport.waitUntil("the list", () -> centre.findViewById(R.id.xrecyclerview_courselist) != null);
		RecyclerView list = centre.findViewById(R.id.xrecyclerview_courselist);
		// The adapter count minus 2 is taken as the number of courses; page 1 has to bring at
		// least 20.
		AppTestSupport.waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() - 2 >= 20);
		for (int rows : new int[] {40, 41}) { // pages of 20: the second page is full, so a third follows
			// Scrolling far past the end reaches the last row and makes the list ask for its next
			// page; the first pass needs 40 rows, the second at least 41.
			list.smoothScrollBy(0, 100000);
			AppTestSupport.waitUntil("more than " + (rows - 1) + " courses", () -> list.getAdapter().getItemCount() - 2 >= rows);
		}
	}

	@Test
	public void searchShowsMatchesAndKeepsTheWordOnce() {
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		SearchCourseCentreActivity search = CourseTests.open(centre, R.id.img_search, SearchCourseCentreActivity.class);
		EditText edit = search.findViewById(R.id.edit_course);

		edit.setText("Java");
		search.findViewById(R.id.tv_search).performClick();
		RecyclerView results = search.findViewById(R.id.rl_search_result);
		CourseTests.row(results, "Java 入门");
		assertFalse(AppTestSupport.texts(results).contains("高效沟通"));
		// The same word is searched a second time, which must not add a second history entry.
		search.findViewById(R.id.tv_search).performClick();

		// The history is stored per user under the "CourseSearch" type, and holds exactly one
		// record, "Java".
		java.util.List<HistoryRecord> history = HistoryRecordDaoManager.getInstance(search).queryList("" + MainActivity.userId, "CourseSearch");
		assertEquals(1, history.size());
		assertEquals("Java", history.get(0).getRecordData());
		SearchCourseCentreActivity again = AppTestSupport.launch(SearchCourseCentreActivity.class, new Intent());
		// A fresh search screen shows the stored word among its history chips.
		assertTrue(AppTestSupport.texts(again.findViewById(R.id.fl_history)).contains("Java"));
	}

	@Test
	public void keywordHistoryKeepsTenDistinctWordsAndOpensMatches() {
		MainActivity main = CourseTests.home();
		CourseCenterActivity centre = CourseTests.open(main, R.id.linear_course, CourseCenterActivity.class);
		// Ten words, w0 to w9, fill the history to its limit before the search screen opens.
		ExamAdminApplication.sharedPreferences.saveHistorySearch("[\"w0\",\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\",\"w9\"]");
		CourseSearchActivity search = CourseTests.open(centre, R.id.relative_search, CourseSearchActivity.class);

		search.saveHistory("Java"); // what the keyboard's search key stores
		// Adding Java to a full history drops the oldest word, w0, and appends Java at the end.
		assertEquals("[\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\",\"w9\",\"Java\"]", ExamAdminApplication.sharedPreferences.readHistorySearch());
		search.saveHistory("w5");
		// w5 is already in the history, so saving it again leaves the list and its order
		// unchanged.
		assertEquals("[\"w1\",\"w2\",\"w3\",\"w4\",\"w5\",\"w6\",\"w7\",\"w8\",\"w9\",\"Java\"]", ExamAdminApplication.sharedPreferences.readHistorySearch());

		((EditText) search.findViewById(R.id.edit_course)).setText("Ja"); // typing filters the history
		RecyclerView history = search.findViewById(R.id.xrecyclerview_history);
		// The filtered row for Java opens the results screen, with the word passed in the "key"
		// extra.
		CourseTests.row(history, "Java").performClick();
		// w1 does not contain "Ja", so the filter hides it.
		assertFalse(AppTestSupport.texts(history).contains("w1"));
		Intent next = AppTestSupport.nextStarted(search);
		assertEquals("Java", next.getStringExtra("key"));
		SearchDetailsActivity details = AppTestSupport.launch(SearchDetailsActivity.class, next);
		CourseTests.row(details, R.id.xrecyclerview, "Java 入门");
		// The results screen lists only courses matching the word.
		assertFalse(AppTestSupport.texts(details.findViewById(R.id.xrecyclerview)).contains("高效沟通"));
	}

	@Test
	public void moreCoursesListsTheCompanysCoursesNewestFirst() {
		MainActivity main = CourseTests.home();
		MoreCourseActivity more = CourseTests.open(main, R.id.tv_alltask, MoreCourseActivity.class);
		RecyclerView list = more.findViewById(R.id.recyclerview);
		View newest = CourseTests.row(list, "Java 入门");
		// The newer Java 入门 row sits above 高效沟通 among the list's child views.
		assertTrue(list.indexOfChild(newest) < list.indexOfChild(CourseTests.row(list, "高效沟通")));
		assertFalse(AppTestSupport.texts(list).contains("时间管理精品课"));

		newest.performClick();
		// Java 入门 is course 2, which is passed to the started screen as "courseId".
		assertEquals(2, AppTestSupport.nextStarted(more).getIntExtra("courseId", 0));
	}
}
