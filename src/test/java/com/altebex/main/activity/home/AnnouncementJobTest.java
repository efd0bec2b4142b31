/*
 * Follows a member from the home notice bar to the announcement list and into one notice. It
 * checks the unread mark, the details page and that the backend stored the read. A second test
 * flags every notice deleted and checks that both screens show their empty states. Data comes from
 * the stub BackendServer returned by AppTestSupport.backend(). MainActivity.remark is cleared
 * before launch so a leftover push payload cannot redirect the home screen. Each next screen is
 * launched from the intent the previous one fired.
 */
package com.altebex.main.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.study.inform.InFormActivity;
import com.altebex.main.activity.moduler.study.inform.NotifiDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Home notice bar -> announcement list (unread marked) -> details; opening one records it as read. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {
	@Test
	public void announcementIsListedOpenedAndRecordedAsRead() throws Exception {
		BackendServer backend = AppTestSupport.backend();
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		View bar = main.findViewById(R.id.linear_newtask);
		// The bar turns visible only once the notices have arrived, so it is polled for.
		AppTestSupport.waitUntil("the notice bar", () -> bar.getVisibility() == View.VISIBLE);
		bar.performClick();
		InFormActivity list = AppTestSupport.launch(InFormActivity.class, AppTestSupport.nextStarted(main));
		ViewGroup rows = list.findViewById(R.id.xrecyclerview);
		AppTestSupport.waitUntil("the notices", () -> HomeTestRows.row(rows, "本周直播安排") != null);
		View row = HomeTestRows.row(rows, "本周直播安排");
		// A visible img_read marks the notice as unread before it is opened.
		assertEquals("unread", View.VISIBLE, row.findViewById(R.id.img_read).getVisibility());

		row.performClick();
		Intent open = AppTestSupport.nextStarted(list);
		assertEquals(NotifiDetailsActivity.class.getName(), open.getComponent().getClassName());
		NotifiDetailsActivity details = AppTestSupport.launch(NotifiDetailsActivity.class, open);
		TextView title = details.findViewById(R.id.tv_notice_title);
		AppTestSupport.waitUntil("the notice", () -> "本周直播安排".equals(title.getText().toString()));
		assertEquals("张经理", ((TextView) details.findViewById(R.id.tv_notice_name)).getText().toString());
		String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) details.findViewById(R.id.webview)).getLastLoadedUrl();
		// The WebView gets a URL on the stub backend rather than inline text, so the test fetches
		// that URL itself with OkHttp and looks for the notice body.
		assertTrue(page, page.startsWith(backend.url()));
		assertTrue(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page).build()).execute().body().string().contains("周五下午三点产品培训直播。"));
		// noticeReads must hold a row whose noId matches the noid extra the list passed; reading
		// it through Number works whether the store holds an Integer or a Long.
		assertFalse(backend.store().where("noticeReads", r -> ((Number) r.get("noId")).longValue() == open.getIntExtra("noid", 0)).isEmpty());

		InFormActivity again = AppTestSupport.launch(InFormActivity.class, new Intent());
		ViewGroup rows2 = again.findViewById(R.id.xrecyclerview);
		// A fresh list after the read hides img_read for the same notice; the empty-state image
		// img_quesheng stays hidden because rows exist.
		AppTestSupport.waitUntil("the notice read", () -> HomeTestRows.row(rows2, "本周直播安排") != null
				&& HomeTestRows.row(rows2, "本周直播安排").findViewById(R.id.img_read).getVisibility() == View.GONE);
		assertTrue(again.findViewById(R.id.img_quesheng).getVisibility() != View.VISIBLE);
	}

	@Test
	public void withoutAnnouncementsTheBarIsHiddenAndTheListShowsItsEmptyState() {
		BackendServer backend = AppTestSupport.backend();
		// Every stored notice is flagged noIsdelete, leaving the member with none to show.
		for (java.util.Map<String, Object> n : backend.store().table("notices")) {
			n.put("noIsdelete", true);
		}
		AppTestSupport.signIn(AppTestSupport.MEMBER);
		MainActivity.remark = null;
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		TextView notice = main.findViewById(R.id.tv_notice);
		// The notice text falls back to 暂无公告 and the notice bar is GONE.
		AppTestSupport.waitUntil("the notice text", () -> "暂无公告".equals(notice.getText().toString()));
		assertEquals(View.GONE, main.findViewById(R.id.linear_newtask).getVisibility());

		InFormActivity list = AppTestSupport.launch(InFormActivity.class, new Intent());
		AppTestSupport.waitUntil("the empty state", () -> list.findViewById(R.id.img_quesheng).getVisibility() == View.VISIBLE);
		// With no rows, the empty-state image shows and the list itself is GONE.
		assertEquals(View.GONE, list.findViewById(R.id.xrecyclerview).getVisibility());
	}
}
