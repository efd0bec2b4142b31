/*
 * Drives the study history on the "me" tab and the voice-signature screen against the stub
 * backend. Rows are put straight into the backend store, and screens are opened after that. Each
 * history test stores history rows through studied, may mark the course, document or live they
 * point at as deleted, then taps a row's ll_right area. It then checks which screen was asked to
 * start or which notice dialog appeared. The signature tests launch RecordActivity with tiid and
 * taskId extras, use its start, stop and send buttons, and read the signHistory table.
 */
package com.altebex.main.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.course.activity.CoursePlayerActivity;
import com.altebex.main.activity.moduler.document.ui.activity.PDFActivity;
import com.altebex.main.activity.moduler.exam.ExamActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;
import com.altebex.main.activity.moduler.live.activity.LiveExplainActivitytwo;
import com.altebex.main.activity.moduler.mine.activity.LishiActivity;
import com.altebex.main.activity.moduler.offlineCourse.ui.activity.OffLineDerailsActivity;
import com.altebex.main.activity.moduler.study.record.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** "me" -> study history, reopening a course only while it is valid; the voice signature recorded and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class StudyHistoryJobTest {
	@Test
	public void historyReopensAStudiedCourse() {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		// studied(name) stores a type 1 row whose itemId is 1, so it points at course 1, the
		// courseId asserted on the player intent below.
		studied("高效沟通");
		LishiActivity history = AppTestSupport.open(main, R.id.relative_history, LishiActivity.class);
		View row = AppTestSupport.row(history.findViewById(R.id.xrcyc), "高效沟通");
		assertTrue(AppTestSupport.texts(row).contains("视频课程"));
		// Taps the row's ll_right area rather than the row itself; every history test opens items
		// this way.
		row.findViewById(R.id.ll_right).performClick();
		// Polls startedPlayer, which is true only once the next started intent names
		// CoursePlayerActivity.
		AppTestSupport.waitUntil("the player", () -> startedPlayer(history));
		Intent player = AppTestSupport.nextStarted(history);
		assertEquals(1, player.getIntExtra("courseId", 0));
	}

	@Test
	public void historyRefusesACourseNoLongerValid() {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		studied("高效沟通");
		// Marks course 1, the one the stored history row points at, as deleted in the backend
		// store, so the tap below should be refused.
		BackendServer.instance().store().byId("courses", 1).put("isdelete", true);
		LishiActivity history = AppTestSupport.open(main, R.id.relative_history, LishiActivity.class);
		AppTestSupport.row(history.findViewById(R.id.xrcyc), "高效沟通").findViewById(R.id.ll_right).performClick();
		// latestDialog is read twice so the wait passes only once a dialog exists and is on
		// screen.
		AppTestSupport.waitUntil("the notice", () -> AppTestSupport.latestDialog() != null && AppTestSupport.latestDialog().isShowing());
		Dialog notice = AppTestSupport.latestDialog();
		assertEquals("当前课程已失效", ((TextView) notice.findViewById(R.id.title_str)).getText().toString());
		// The refusal must not also have started the player.
		assertTrue(!startedPlayer(history));
	}

	@Test
	public void historyReopensEachKindOfItemWhileValid() {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		// Arguments are name, history type and item id: the document, recording, offline training
		// and live use id 1, the exam uses id 3, and the type decides which screen a tap opens.
		studied("员工手册.pdf", 2, 1);
		studied("承诺录音", 5, 1);
		studied("线下消防培训", 6, 1);
		studied("产品培训直播", 7, 1);
		studied("安全考试", 9, 3);
		LishiActivity history = AppTestSupport.open(main, R.id.relative_history, LishiActivity.class);
		// tap also checks the started screen's class, so each line checks both where the row leads
		// and the extra it carries; the live's ID extra is its item id 1.
		assertEquals("员工手册.pdf", tap(history, "员工手册.pdf", PDFActivity.class).getStringExtra("name"));
		assertEquals(1, tap(history, "产品培训直播", LiveExplainActivitytwo.class).getIntExtra("ID", 0));
		// The captured intents are launched for real to show their extras are enough for each
		// screen to load its content.
		RecordActivity record = AppTestSupport.launch(RecordActivity.class, tap(history, "承诺录音", RecordActivity.class));
		TextView text = record.findViewById(R.id.te_content);
		AppTestSupport.waitUntil("the signature text", () -> "我承诺遵守公司各项规章制度。".equals(text.getText().toString()));
		OffLineDerailsActivity training = AppTestSupport.launch(OffLineDerailsActivity.class, tap(history, "线下消防培训", OffLineDerailsActivity.class));
		TextView address = training.findViewById(R.id.tv_address);
		AppTestSupport.waitUntil("the training", () -> "培训地点：三楼会议室".equals(address.getText().toString()));
		ExamActivity exam = AppTestSupport.launch(ExamActivity.class, tap(history, "安全考试", ExamActivity.class));
		assertEquals("安全考试", ((TextView) exam.findViewById(R.id.te_title)).getText().toString());

		// The flag changes after the list is on screen, so the refusal must come from a check made
		// on tap; documents use a boolean deleted, lives an integer liIsDelete, courses a boolean
		// isdelete.
		BackendServer.instance().store().byId("docs", 1).put("deleted", true);
		AppTestSupport.row(history.findViewById(R.id.xrcyc), "员工手册.pdf").findViewById(R.id.ll_right).performClick();
		AppTestSupport.waitUntil("the notice", () -> AppTestSupport.noticeShown());
		assertEquals("当前工作文档已失效", ((TextView) AppTestSupport.latestDialog().findViewById(R.id.title_str)).getText().toString());
		// The refused tap must not have started any screen.
		assertTrue(AppTestSupport.nextStarted(history) == null);
		BackendServer.instance().store().byId("lives", 1).put("liIsDelete", 1);
		AppTestSupport.row(history.findViewById(R.id.xrcyc), "产品培训直播").findViewById(R.id.ll_right).performClick();
		// The wait also checks the title, because the document's notice from the earlier tap may
		// still be the latest dialog.
		AppTestSupport.waitUntil("the live's notice", () -> AppTestSupport.noticeShown()
				&& "当前直播已失效".equals(((TextView) AppTestSupport.latestDialog().findViewById(R.id.title_str)).getText().toString()));
		assertTrue(AppTestSupport.nextStarted(history) == null);
	}

	@Test
	public void emptyHistoryShowsTheEmptyView() {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		LishiActivity history = AppTestSupport.open(main, R.id.relative_history, LishiActivity.class);
		// No history rows are stored in this test, so the empty view must be shown and the
		// recycler view hidden.
		AppTestSupport.waitUntil("the empty view", () -> history.findViewById(R.id.relat_no).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, history.findViewById(R.id.xrcyc).getVisibility());
	}

	@Test
	public void voiceSignatureIsRecordedAndUploaded() {
		QaTests.home(AppTestSupport.MEMBER);
		// taskId 0 matches the taskId the signHistory rows carry; with taskId 2, as in the last
		// test, recording is not offered.
		RecordActivity record = AppTestSupport.launch(RecordActivity.class, new Intent().putExtra("tiid", 1).putExtra("taskId", 0));
		TextView text = record.findViewById(R.id.te_content);
		AppTestSupport.waitUntil("the signature text", () -> "我承诺遵守公司各项规章制度。".equals(text.getText().toString()));
		View button = record.findViewById(R.id.tv_start_recording);
		assertEquals(View.VISIBLE, button.getVisibility());
		// The first click starts recording and shows the wave view; the second stops it, hides the
		// wave and shows the send button.
		button.performClick();
		assertEquals(View.VISIBLE, record.findViewById(R.id.wave_view).getVisibility());
		button.performClick();
		assertEquals(View.GONE, record.findViewById(R.id.wave_view).getVisibility());
		assertEquals(View.VISIBLE, record.findViewById(R.id.img_send).getVisibility());
		record.findViewById(R.id.img_send).performClick();
		AppTestSupport.waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// Exactly one row must exist, with memberId 2 and a non-empty url.
		List<Map<String, Object>> stored = BackendServer.instance().store().table("signHistory");
		assertEquals(1, stored.size());
		assertEquals(2L, ((Number) stored.get(0).get("memberId")).longValue());
		assertTrue(String.valueOf(stored.get(0).get("url")).length() > 0);

		// After the upload the send button disappears, and a later start click is answered with
		// the already-submitted toast instead of a new recording.
		AppTestSupport.waitUntil("the submitted state", () -> record.findViewById(R.id.img_send).getVisibility() == View.GONE);
		button.performClick();
		assertEquals("录音已提交", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recordingSentAfterAnotherOneArrivedIsRefused() {
		QaTests.home(AppTestSupport.MEMBER);
		RecordActivity record = AppTestSupport.launch(RecordActivity.class, new Intent().putExtra("tiid", 1).putExtra("taskId", 0));
		TextView text = record.findViewById(R.id.te_content);
		AppTestSupport.waitUntil("the signature text", () -> "我承诺遵守公司各项规章制度。".equals(text.getText().toString()));
		// This row is inserted after the screen has loaded, as a recording for the same member and
		// task 0 that reached the backend from elsewhere.
		Map<String, Object> other = new LinkedHashMap<>();
		other.put("siId", 1L);
		other.put("memberId", 2L);
		other.put("taskId", 0L);
		other.put("url", "/files/earlier.wav");
		BackendServer.instance().store().insert("signHistory", other);
		View button = record.findViewById(R.id.tv_start_recording);
		button.performClick();
		button.performClick();
		record.findViewById(R.id.img_send).performClick();
		// The send must be refused with a toast, and the table must still hold only the inserted
		// row.
		AppTestSupport.waitUntil("the refusal", () -> "已存在录音，无须提交".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, BackendServer.instance().store().table("signHistory").size());
	}

	@Test
	public void signatureOfATaskNotStartedCannotBeRecorded() {
		QaTests.home(AppTestSupport.MEMBER);
		RecordActivity record = AppTestSupport.launch(RecordActivity.class, new Intent().putExtra("tiid", 1).putExtra("taskId", 2));
		TextView text = record.findViewById(R.id.te_content);
		AppTestSupport.waitUntil("the signature text", () -> "我承诺遵守公司各项规章制度。".equals(text.getText().toString()));
		// With taskId 2 the screen shows the not-started notice and hides the recording button.
		assertEquals(View.VISIBLE, record.findViewById(R.id.te_nostart).getVisibility());
		assertEquals(View.GONE, record.findViewById(R.id.tv_start_recording).getVisibility());
	}

	/** Taps the history row showing this name and takes the screen it starts, checking its type. */
	private static Intent tap(LishiActivity history, String name, Class<?> type) {
		// Waits until some screen was started, then takes the next started intent from the
		// Robolectric shadow and fails unless it is of the expected class.
		AppTestSupport.row(history.findViewById(R.id.xrcyc), name).findViewById(R.id.ll_right).performClick();
		AppTestSupport.waitUntil(type.getSimpleName(), () -> AppTestSupport.nextStarted(history) != null);
		Intent next = org.robolectric.Shadows.shadowOf(history).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return next;
	}

	private static boolean startedPlayer(LishiActivity history) {
		// False both when nothing was started and when a screen other than CoursePlayerActivity
		// was.
		Intent next = AppTestSupport.nextStarted(history);
		return next != null && CoursePlayerActivity.class.getName().equals(next.getComponent().getClassName());
	}

	/** A course the member studied, as the server keeps it in the member's history (type 1 course). */
	private static void studied(String name) {
		// Type 1 and id 1: a course row pointing at course 1.
		studied(name, 1, 1);
	}

	/** An item the member studied, as the server keeps it in the member's history (its type as the history list shows it). */
	private static void studied(String name, int type, long id) {
		// memberId 2 is the id the upload test expects on the member's rows; itemId and taskTypeId
		// both take the item id, and createdon holds the current time.
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("memberId", 2L);
		row.put("itemId", id);
		row.put("taskId", 0L);
		row.put("taskName", name);
		row.put("taskType", type);
		row.put("taskTypeId", id);
		row.put("taskTypeMessage", "课程");
		row.put("createdon", System.currentTimeMillis());
		BackendServer.instance().store().insert("history", row);
	}
}
