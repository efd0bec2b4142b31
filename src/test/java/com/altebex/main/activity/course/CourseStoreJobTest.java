/*
 * Drives the course store from the home screen under Robolectric. CourseTests.home resets the
 * backend and signs in a member, and CourseTests.open clicks a view and launches the activity that
 * click started. Each test then clicks a row of the store list or of the search results. It checks
 * the Intent that the click started, reading its courseId and isbuy extras.
 */
package com.altebex.main.activity.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.course.activity.CourseShopClassifyActivity;
import com.altebex.main.activity.moduler.course.activity.SearchActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home "商城" lists the store's courses by category; a row opens the player unbought; the store's search finds by name. */
@RunWith(RobolectricTestRunner.class)
public class CourseStoreJobTest {
	@Test
	public void storeListsCategoryAndOpensAnUnboughtCourse() {
		MainActivity main = CourseTests.home();
		CourseShopClassifyActivity store = CourseTests.open(main, R.id.linear_store, CourseShopClassifyActivity.class);
		// The category tabs fill in asynchronously, so the test waits for "行业知识" before it looks
		// for a course row.
		AppTestSupport.waitUntil("the categories", () -> AppTestSupport.texts(store.findViewById(R.id.tl_start_list)).contains("行业知识"));
		CourseTests.row(store, R.id.xrecyclerview_courselist, "时间管理精品课").performClick();

		Intent player = AppTestSupport.nextStarted(store);
		assertEquals(CoursePlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals(3, player.getIntExtra("courseId", 0));
		// The default here is -1 and not 0, so the assertion passes only when the extra is really
		// present and set to 0.
		assertEquals(0, player.getIntExtra("isbuy", -1));
	}

	@Test
	public void storeSearchFindsByName() {
		MainActivity main = CourseTests.home();
		CourseShopClassifyActivity store = CourseTests.open(main, R.id.linear_store, CourseShopClassifyActivity.class);
		SearchActivity search = CourseTests.open(store, R.id.img_search, SearchActivity.class);
		((EditText) search.findViewById(R.id.edit_course)).setText("物流");
		search.findViewById(R.id.tv_search).performClick();
		RecyclerView results = search.findViewById(R.id.rl_search_result);
		CourseTests.row(results, "物流行业概论").performClick();
		// The query "物流" must filter by name, so a course whose name lacks it must not appear
		// among the results.
		assertFalse(AppTestSupport.texts(results).contains("时间管理精品课"));
		// Default 0 means a missing courseId extra fails the check instead of passing by accident.
		assertEquals(4, AppTestSupport.nextStarted(search).getIntExtra("courseId", 0));
	}
}
