/*
 * Opens the help page and the feedback screen from the me tab of a signed-in member, using the
 * MeTab helpers for tab, rows and dialogs. Help is checked for the page it loads and for the dial
 * intent its dialog starts. Feedback is checked for the refusal of empty fields, and for the
 * single row the server's advises table holds after a successful submit.
 */
package com.altebex.main.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.fragment.CsMineFragment;
import com.altebex.main.activity.moduler.mine.activity.FeedBackActivity;
import com.altebex.main.activity.moduler.mine.activity.HelpActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** The help page with its support call, and feedback sent to the server from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackJobTest {
	@Test
	public void helpPageAndFeedback() {
		CsMineFragment me = MeTab.open(AppTestSupport.MEMBER);
		HelpActivity help = MeTab.open(me, R.id.rl_help, HelpActivity.class);
		// The expected URL is the backend.url system property followed by
		// teacher/static/help.html.
		assertTrue(shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl().equals(System.getProperty("backend.url") + "teacher/static/help.html"));
		help.findViewById(R.id.img_right).performClick();
		assertTrue(MeTab.dialogText().contains("人工咨询400-000-0000"));
		MeTab.clickInDialog(R.id.rl_ok);
		// nextStarted gives the intent the help screen started. ACTION_DIAL with a tel: URI opens
		// the dialer with the number filled in, without placing the call.
		Intent dial = AppTestSupport.nextStarted(help);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());

		FeedBackActivity feedback = MeTab.open(me, R.id.rl_feedback, FeedBackActivity.class);
		// Submitting with both fields empty must give the 请填反馈内容 toast. Nothing is stored then, as
		// the table ends up with exactly one row.
		feedback.findViewById(R.id.tv_tijiao).performClick();
		assertEquals("请填反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.edi_title)).setText("播放");
		((EditText) feedback.findViewById(R.id.edi_fankui)).setText("视频偶尔卡顿");
		feedback.findViewById(R.id.tv_tijiao).performClick();
		// Waiting for isFinishing gives the submit time to complete before the toast and the table
		// are read.
		AppTestSupport.waitUntil("the screen to close", feedback::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		List<Map<String, Object>> advises = BackendServer.instance().store().table("advises");
		assertEquals(1, advises.size());
		assertEquals("视频偶尔卡顿", advises.get(0).get("adviceContent"));
		assertEquals("播放", advises.get(0).get("adviceTitle"));
		// Both values are stored as strings: the type the screen sends is 1, and memberId is the
		// signed-in member's id 2.
		assertEquals("1", advises.get(0).get("adviceType"));
		assertEquals("2", advises.get(0).get("memberId"));
	}
}
