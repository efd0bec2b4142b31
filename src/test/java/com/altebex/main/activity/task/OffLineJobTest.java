/*
 * Covers in-person training and surveys. A training is reached from the message centre, where the
 * test checks its details and intro page. It then posts a comment through the comment dialog,
 * checks that it was stored, and checks that the record tab lists the member. Surveys are reached
 * by launching the survey list with type 2. Their answer button either opens the answer web page
 * or, once the end date has passed, shows a toast. The last test runs two searches and expects
 * both terms in the search history.
 */
package com.altebex.main.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.home.activity.MessageActivity;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineActivitytwo;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineDerailsActivity;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.SearchOffLineActivity;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.TaskWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;

/** The message centre opens an in-person training (details, comments, who looked at it); a survey's answer page opens only while it runs. */
@RunWith(RobolectricTestRunner.class)
public class OffLineJobTest {
	@Test
	public void messageOpensTrainingWhereAMemberComments() throws Exception {
		TaskTests.session(AppTestSupport.MEMBER);
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		main.findViewById(R.id.icon_news).performClick();
		MessageActivity messages = AppTestSupport.started(main, MessageActivity.class);
		AppTestSupport.row(messages.findViewById(R.id.xrecyclerview), "线下消防培训").performClick();
		OffLineDerailsActivity training = AppTestSupport.started(messages, OffLineDerailsActivity.class);
		TextView address = training.findViewById(R.id.tv_address);
		AppTestSupport.waitUntil("the details", () -> "培训地点：三楼会议室".equals(address.getText().toString()));
		assertEquals("线下消防培训", ((TextView) training.findViewById(R.id.te_title)).getText().toString());
		// The intro is loaded into a WebView; fetching its URL with OkHttp proves the backend
		// serves the expected text.
		String intro = shadowOf((android.webkit.WebView) training.findViewById(R.id.web_view)).getLastLoadedUrl();
		assertTrue(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(intro).build()).execute().body().string().contains("消防安全知识"));

		// Switches to the comments tab; the count label must first say nobody has commented.
		training.findViewById(R.id.relat_pinglun).performClick();
		TextView count = training.findViewById(R.id.tv_pinlun_size);
		AppTestSupport.waitUntil("no comments yet", () -> "暂无人评论".equals(count.getText().toString()));
		training.findViewById(R.id.edi_pinlun).performClick();
		Dialog dialog = AppTestSupport.latestDialog();
		// Tapping add with an empty box must show only the enter-content toast, so the same dialog
		// can still take text.
		dialog.findViewById(R.id.linear_add).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		((EditText) dialog.findViewById(R.id.edi_tv)).setText("讲得很实用");
		// After a non-empty submit the count reads one commenter, the new row shows the poster's
		// name, the dialog closes and one offlineRemarks row holds the text.
		dialog.findViewById(R.id.linear_add).performClick();
		AppTestSupport.waitUntil("the comment listed", () -> "1人已评论".equals(count.getText().toString()));
		assertTrue(AppTestSupport.texts(AppTestSupport.row(training.findViewById(R.id.recyc), "讲得很实用")).contains("李员工"));
		assertTrue(!dialog.isShowing());
		List<Map<String, Object>> saved = StudyTaskJobTest.store().where("offlineRemarks", "content", "讲得很实用");
		assertEquals(1, saved.size());

		// The record tab must list the member with 100% progress.
		training.findViewById(R.id.relat_jilu).performClick();
		String looked = AppTestSupport.texts(AppTestSupport.row(training.findViewById(R.id.recyc_next), "李员工"));
		assertTrue(looked, looked.contains("100%"));
	}

	@Test
	public void runningSurveyOpensItsAnswerPage() {
		TaskTests.session(AppTestSupport.MEMBER);
		OffLineDerailsActivity survey = fromSurveyList();
		TextView jump = survey.findViewById(R.id.tv_jump);
		// Waiting for the button label makes sure the survey details have loaded before the time
		// line is read and the button tapped.
		AppTestSupport.waitUntil("the survey details", () -> "立即答卷".equals(jump.getText().toString()));
		assertEquals("任务时间：永久有效", ((TextView) survey.findViewById(R.id.tv_address)).getText().toString());
		jump.performClick();
		TaskWebActivity page = AppTestSupport.started(survey, TaskWebActivity.class);
		ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view));
		// stid 1 is the survey and memberId 2 the member.
		assertEquals(System.getProperty("backend.url") + "wap/survey/answer.html?stid=1&memberId=2", web.getLastLoadedUrl());
		((TaskWebActivity) web.getJavascriptInterface("finishing")).finishing();
		// The activity itself is registered as the finishing bridge; idling the main looper runs
		// any work the call queued before isFinishing is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void endedSurveyRefusesAnswers() {
		TaskTests.session(AppTestSupport.MEMBER);
		// Moves the survey's end date 86,400,000 ms, one day, before now, so the answer window has
		// closed.
		StudyTaskJobTest.store().byId("surveys", 1).put("otEndDate", System.currentTimeMillis() - 86_400_000L);
		OffLineDerailsActivity survey = fromSurveyList();
		TextView jump = survey.findViewById(R.id.tv_jump);
		AppTestSupport.waitUntil("the survey details", () -> "立即答卷".equals(jump.getText().toString()));
		jump.performClick();
		assertEquals("未在有效提交时间，无法填写", ShadowToast.getTextOfLatestToast());
		// The refusal must start no screen.
		assertNull(shadowOf(survey).getNextStartedActivity());
	}

	/** The survey list (OffLineActivitytwo, type 2; no screen links to it) and its survey tapped. */
	private static OffLineDerailsActivity fromSurveyList() {
		AppTestSupport.launch(MainActivity.class, new Intent());
		OffLineActivitytwo list = AppTestSupport.launch(OffLineActivitytwo.class, new Intent().putExtra("type", 2).putExtra("TITLE", "调研任务"));
		// Taps the survey's row; the details screen it starts is returned for the caller to wait
		// on.
		AppTestSupport.row(list.findViewById(R.id.recyc), "员工满意度调研").performClick();
		return AppTestSupport.started(list, OffLineDerailsActivity.class);
	}

	@Test
	public void searchingTypedTextKeepsTheEarlierSearches() {
		TaskTests.session(AppTestSupport.MEMBER);
		AppTestSupport.launch(MainActivity.class, new Intent());
		OffLineActivitytwo list = AppTestSupport.launch(OffLineActivitytwo.class, new Intent().putExtra("type", 2).putExtra("TITLE", "调研任务"));
		SearchOffLineActivity search = AppTestSupport.open(list, R.id.imag_search, SearchOffLineActivity.class);
		EditText box = search.findViewById(R.id.edit_course);
		// Gives the search screen a focused view, as it would have while the user types, before
		// the search actions are fired.
		shadowOf(search).setCurrentFocus(box);
		box.setText("调研");
		// Each IME search action with text in the box counts as a search; two different terms are
		// entered in turn.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		box.setText("满意");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		AppTestSupport.click(search.findViewById(R.id.icon_cancel));
		androidx.recyclerview.widget.RecyclerView history = search.findViewById(R.id.xrecyclerview_history);
		// row is the only check here: both earlier terms must be found in the history list.
		AppTestSupport.row(history, "满意");
		AppTestSupport.row(history, "调研");
	}
}
