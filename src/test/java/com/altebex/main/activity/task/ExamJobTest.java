/*
 * Checks the exam and assessment web screens. A stored exam item is tapped on task 1's intro tab,
 * the captured intent is launched, and the Robolectric shadow of the system WebView inside the X5
 * view shows the loaded URL. The exam page is also fetched over HTTP to show the backend serves
 * it. JS bridges are called as a page script would call them, and the tests then check for
 * finishing or going back. addExamItem must run before tapExamItem, because the item is appended
 * to the stored task's list that the task screens read.
 */
package com.altebex.main.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.exam.EvaluationActivity;
import com.altebex.main.activity.moduler.exam.ExamActivity;
import com.altebex.main.activity.moduler.exam.X5WebView;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.task.TaskDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A task's exam item opens the exam web page (its ranking once passed); home "assessment" opens the test page; both pages close through their JS bridges. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobTest {
	@Test
	public void examItemOpensTheExamPage() throws Exception {
		TaskTests.session(AppTestSupport.MEMBER);
		addExamItem();
		Intent asked = tapExamItem();
		// The intent carries item id 5, and TS_Result 0 because no passing read exists yet.
		assertEquals(5, asked.getIntExtra("TI_ItemID", 0));
		assertEquals(0, asked.getIntExtra("TS_Result", -1));
		ExamActivity exam = AppTestSupport.launch(ExamActivity.class, asked);
		assertEquals("入职考试", ((TextView) exam.findViewById(R.id.te_title)).getText().toString());
		ShadowWebView page = web(exam);
		// The query comes from the stored item: exId is TI_ItemID 5, tiId is TI_ID 14, memberId is
		// 2; index.html is loaded because the exam is not passed.
		assertEquals(System.getProperty("backend.url") + "backstage/static/wap/exam/index.html?exId=5&memberId=2&tiId=14&coId=1", page.getLastLoadedUrl());
		// Fetches the loaded URL with OkHttp to show the backend really serves an exam page for
		// it.
		String html = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(page.getLastLoadedUrl()).build()).execute().body().string();
		assertTrue(html, html.contains("<title>考试中心</title>") && html.contains("exId=5"));

		// Calls method hello with argument done on the bridge registered as test; the exam must
		// show the toast and finish.
		call(page.getJavascriptInterface("test"), "hello", "done");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertTrue(exam.isFinishing());
	}

	@Test
	public void backOnALinkedPageReturnsToTheExam() {
		TaskTests.session(AppTestSupport.MEMBER);
		addExamItem();
		ExamActivity exam = AppTestSupport.launch(ExamActivity.class, tapExamItem());
		ShadowWebView page = web(exam);
		String first = page.getLastLoadedUrl();
		String linked = System.getProperty("backend.url") + "backstage/static/wap/exam/rule.html";
		// Hands a link to the WebViewClient as a click inside the page would; the exam must load
		// it in the same view.
		page.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) ((X5WebView) exam.findViewById(R.id.webview)).getView(), linked);
		assertEquals(linked, page.getLastLoadedUrl());
		// the shadow keeps no history of its own: the two pages the user has seen
		page.pushEntryToHistory(first);
		page.pushEntryToHistory(linked);

		// With two history entries the back key should go back one page instead of closing the
		// exam.
		exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(exam.isFinishing());
		assertEquals(1, page.getGoBackInvocations());
	}

	@Test
	public void passedExamOpensTheRanking() {
		TaskTests.session(AppTestSupport.MEMBER);
		addExamItem();
		// A reads row for member 2, item 5, task 1 and type 7 marks the exam passed, which turns
		// TS_Result to 100 and the target page to result.html.
		Map<String, Object> passed = new LinkedHashMap<>();
		passed.put("memberId", 2L);
		passed.put("itemId", 5L);
		passed.put("taskId", 1L);
		passed.put("tiType", 7);
		StudyTaskJobTest.store().table("reads").add(passed);
		Intent asked = tapExamItem();
		assertEquals(100, asked.getIntExtra("TS_Result", 0));
		ShadowWebView page = web(AppTestSupport.launch(ExamActivity.class, asked));
		assertEquals(System.getProperty("backend.url") + "backstage/static/wap/exam/result.html?exId=5&memberId=2&tiId=14&coId=1", page.getLastLoadedUrl());
	}

	@Test
	public void homeAssessmentOpensTheTestPage() {
		TaskTests.session(AppTestSupport.MEMBER);
		MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
		main.findViewById(R.id.linear_ceping).performClick();
		EvaluationActivity test = AppTestSupport.started(main, EvaluationActivity.class);
		ShadowWebView page = web(test);
		// The assessment page gets sort=0, memberId 2 and coId 1.
		assertEquals(System.getProperty("backend.url") + "backstage/static/wap/test/index.html?sort=0&memberId=2&coId=1", page.getLastLoadedUrl());
		((EvaluationActivity.AndroidtoJs) page.getJavascriptInterface("AndroidWebView")).chen();
		assertTrue(test.isFinishing());
	}

	/** An exam (item 5) added to task 1 the way the seed holds items. */
	@SuppressWarnings("unchecked")
	private static void addExamItem() {
		// TI_ID 14 becomes tiId and TI_ItemID 5 becomes exId in the loaded URL; ItemType is stored
		// as a string while TI_Type is a number.
		Map<String, Object> exam = new LinkedHashMap<>();
		exam.put("TI_ID", 14);
		exam.put("TI_ItemID", 5);
		exam.put("TI_Type", 7);
		exam.put("TI_Name", "入职考试");
		exam.put("ItemUrl", "");
		exam.put("ItemType", "7");
		((List<Object>) StudyTaskJobTest.task(1).get("items")).add(exam);
	}

	/** Tasks tab -> task 1 -> its exam item tapped: what it asked to start. */
	private static Intent tapExamItem() {
		MainActivity main = TaskTests.taskTab();
		AppTestSupport.row(main.findViewById(R.id.xry_tasklist), "新员工入职学习").performClick();
		TaskDetailsActivity details = AppTestSupport.started(main, TaskDetailsActivity.class);
		View intro = TaskTests.bottomTab(details, "介绍");
		AppTestSupport.row(intro.findViewById(R.id.xry_tasklist), "入职考试").performClick();
		// The item must ask for ExamActivity; the intent is returned unlaunched so callers can
		// inspect its extras first.
		Intent asked = AppTestSupport.nextStarted(details);
		assertEquals(ExamActivity.class.getName(), asked.getComponent().getClassName());
		return asked;
	}

	/** The system web view the X5 view shows its page in (no X5 core here). */
	private static ShadowWebView web(Activity screen) {
		X5WebView view = screen.findViewById(R.id.webview);
		// Casts the X5 view's inner view to the system WebView so its Robolectric shadow can be
		// read.
		return shadowOf((android.webkit.WebView) view.getView());
	}

	/** Calls a bridge method the way the page's script does: only methods marked @JavascriptInterface are reachable. */
	private static void call(Object bridge, String method, String arg) {
		try {
			// getMethod finds only public methods taking one String; a missing one ends in
			// NoSuchMethodException.
			java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
			assertTrue(method + " is not reachable from the page", m.isAnnotationPresent(android.webkit.JavascriptInterface.class));
			m.setAccessible(true);
			m.invoke(bridge, arg);
		} catch (ReflectiveOperationException e) {
			// Any reflection failure, including an exception thrown inside the bridge method,
			// becomes an AssertionError, so the test fails without declaring checked exceptions.
			throw new AssertionError(e);
		}
	}
}
