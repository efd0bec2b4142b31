/*
 * Covers the announcement screens reached from the company screen: the list, the editor, deleting
 * picked items, and paging through a long list. The helper notices() opens the list as the super
 * admin, stored() finds announcements by title in the backend, and companyWith25OldNotices() adds
 * 25 older ones before opening the company screen. Paging tests count the adapter's items, which
 * include one header row and one footer row on top of the announcements.
 */
package com.altebex.main.activity.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.mine.activity.AddNoticeActivity;
import com.altebex.main.activity.moduler.mine.activity.NoticeActivity;
import com.altebex.main.activity.moduler.mine.activity.QiyeGuanliActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** Announcements: the list, publishing one (title and text both needed), deleting the ones picked. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobTest {
	/**
	 * Waits for the company to load before clicking into the announcements list.
	 */
	private static NoticeActivity notices() {
		QiyeGuanliActivity company = AdminTests.companyScreen(AppTestSupport.SUPER_ADMIN);
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		return AppTestSupport.open(company, R.id.linear_notice, NoticeActivity.class);
	}

	/**
	 * Looks announcements up by exact title in the backend's notices table.
	 */
	private static List<Map<String, Object>> stored(String title) {
		return BackendServer.instance().store().where("notices", "noTitle", title);
	}

	/**
	 * Publishes a new announcement, then picks an existing one on the refreshed list, deletes it,
	 * and checks the deletion touched only that one.
	 */
	@Test
	public void adminPublishesAnAnnouncementAndDeletesOne() {
		NoticeActivity list = notices();
		// Finding this row confirms the list has loaded the existing announcement.
		AppTestSupport.row(list.findViewById(R.id.recyc_list), "本周直播安排");
		AddNoticeActivity add = AppTestSupport.open(list, R.id.imag_add, AddNoticeActivity.class);
		assertEquals("保存", ((TextView) add.findViewById(R.id.tv_right)).getText().toString());
		((EditText) add.findViewById(R.id.edi_title)).setText("安全培训通知");
		((EditText) add.findViewById(R.id.edi_content)).setText("下周一全员参加消防安全培训。");
		add.findViewById(R.id.tv_right).performClick();
		// Saving closes the editor once the server has stored the announcement.
		AppTestSupport.waitUntil("the editor closed", add::isFinishing);
		assertEquals("下周一全员参加消防安全培训。", stored("安全培训通知").get(0).get("noContent"));

		// After saving, the editor starts a new list screen, and that is the one used from here
		// on.
		NoticeActivity again = AppTestSupport.started(add, NoticeActivity.class);
		RecyclerView rows = again.findViewById(R.id.recyc_list);
		AppTestSupport.row(rows, "安全培训通知");
		// The right-hand button turns on picking mode, so the next row click picks the row instead
		// of opening it.
		again.findViewById(R.id.tv_right).performClick();
		AppTestSupport.row(rows, "本周直播安排").performClick();
		again.findViewById(R.id.te_delete_ok).performClick();
		// The deletion goes ahead once the dialog's rl_cancel view is clicked, as the wait below
		// shows.
		AppTestSupport.latestDialog().findViewById(R.id.rl_cancel).performClick();
		Map<String, Object> week = stored("本周直播安排").get(0);
		// Deleting sets noIsdelete to true on the row rather than removing it.
		AppTestSupport.waitUntil("the announcement deleted", () -> Boolean.TRUE.equals(week.get("noIsdelete")));
		// The announcement published above keeps its flag unset.
		assertTrue(!Boolean.TRUE.equals(stored("安全培训通知").get(0).get("noIsdelete")));
	}

	/** 25 more announcements stored for company 1, then its company screen opened by the super admin. */
	private static QiyeGuanliActivity companyWith25OldNotices() {
		// Old announcements are inserted into the backend before the company screen opens, so that
		// the list fetches all of them.
		BackendServer backend = AppTestSupport.backend();
		for (int i = 1; i <= 25; i++) {
			// Each created time is one millisecond earlier than the last one's, so number 1 is the
			// newest and number 25 the oldest.
			backend.store().insert("notices", new java.util.HashMap<>(Map.of("coid", 1, "noTitle", "旧公告" + i, "noContent", "",
					"noCreatedby", 1, "noCreatedon", 1700000000000L - i, "noType", 1, "typeName", "公告", "noIstop", false, "noIsdelete", false)));
		}
		QiyeGuanliActivity company = AdminTests.openCompanyScreen(AppTestSupport.SUPER_ADMIN);
		AppTestSupport.waitUntil("the company", () -> ((TextView) company.findViewById(R.id.tv_comp_allname)).length() > 0);
		return company;
	}

	/**
	 * Scrolling to the end loads the list ten at a time: 10, then 20, then 27.
	 */
	@Test
	public void longListLoadsPageAfterPageByScrolling() {
		QiyeGuanliActivity company = companyWith25OldNotices();
		RecyclerView rows = AppTestSupport.open(company, R.id.linear_notice, NoticeActivity.class).findViewById(R.id.recyc_list);
		// 27 announcements, 10 a page: each scroll to the end adds the next page (the list's own header and footer rows aside)
		for (int shown : new int[] {10, 20, 27}) {
			AppTestSupport.waitUntil(shown + " announcements", () -> rows.getAdapter().getItemCount() == shown + 2);
			// A scroll far larger than the list reaches its end and asks for the next page.
			rows.smoothScrollBy(0, 100000);
		}
	}

	@Test
	public void comingBackAfterPagingShowsTheFirstPageOnce() {
		QiyeGuanliActivity company = companyWith25OldNotices();
		company.findViewById(R.id.linear_notice).performClick();
		// The screen is built with a controller from the intent the click started, so that its
		// lifecycle can be driven.
		ActivityController<NoticeActivity> screen = Robolectric.buildActivity(NoticeActivity.class, shadowOf(company).getNextStartedActivity()).setup();
		RecyclerView rows = screen.get().findViewById(R.id.recyc_list);
		AppTestSupport.waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10 + 2);
		rows.smoothScrollBy(0, 100000);
		AppTestSupport.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 20 + 2);
		// Stopping and then restarting the screen is what makes it reload its list.
		screen.pause().stop();
		screen.restart().resume();
		// the list starts again from its first page, once (its own header and footer rows aside)
		AppTestSupport.waitUntil("the first page again", () -> rows.getAdapter().getItemCount() == 10 + 2);
	}

	/**
	 * Saving needs both a title and a text, and a text of spaces only counts as empty.
	 */
	@Test
	public void announcementNeedsATitleAndAText() {
		NoticeActivity list = notices();
		AddNoticeActivity add = AppTestSupport.open(list, R.id.imag_add, AddNoticeActivity.class);
		((EditText) add.findViewById(R.id.edi_content)).setText("只有内容");
		add.findViewById(R.id.tv_right).performClick();
		// With the title empty, saving is refused with this toast.
		assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.edi_title)).setText("只有标题");
		((EditText) add.findViewById(R.id.edi_content)).setText("  ");
		add.findViewById(R.id.tv_right).performClick();
		// A text of two spaces is refused just as an empty title is.
		assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
		// Neither refused try has stored anything.
		assertTrue(stored("只有标题").isEmpty());
	}
}
