/*
 * Robolectric tests of asking, answering, praising and deleting questions. They drive the ask,
 * my-questions, community and detail screens, then read the backend store's problems, replies and
 * praises tables. When a test needs a question already in place, the question helper inserts it
 * straight into the store. Picture picks are simulated by writing small files to the cache
 * directory and returning their URIs through receiveResult. Screens that must load again are held
 * in ActivityControllers and put through pause and resume.
 */
package com.altebex.main.activity.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.AppTestSupport;
import com.altebex.main.activity.R;
import com.altebex.main.activity.moduler.answer.answerlist.AnswerListActivity;
import com.altebex.main.activity.moduler.answer.detaillist.QuestionDetailsListActivity;
import com.altebex.main.activity.moduler.answer.myquestion.MyQuestionActivity;
import com.altebex.main.activity.moduler.answer.postquestions.PostQuestionActivity;
import com.altebex.main.activity.moduler.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** "me" -> my questions -> ask (text and a picture); home "community" -> a question -> answer, praise, delete. */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobTest {
	@Test
	public void askQuestionWithPictureFromMeTab() throws Exception {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		main.findViewById(R.id.relative_question).performClick();
		ActivityController<MyQuestionActivity> mine = Robolectric.buildActivity(MyQuestionActivity.class, AppTestSupport.nextStarted(main)).setup();
		// A member with no questions sees the empty-state view before anything is asked.
		AppTestSupport.waitUntil("the empty list", () -> mine.get().findViewById(R.id.relative_quesheng).getVisibility() == View.VISIBLE);

		PostQuestionActivity post = AppTestSupport.open(mine.get(), R.id.te_question, PostQuestionActivity.class);
		assertEquals("发布问题", ((TextView) post.findViewById(R.id.te_title)).getText().toString());
		((EditText) post.findViewById(R.id.edit_title)).setText("年假怎么申请比较好？");
		((EditText) post.findViewById(R.id.edit_details)).setText("入职不满一年可以休吗");
		RecyclerView pics = post.findViewById(R.id.xrecyclerPic);
		// The add-picture cell is the row with empty text. Tapping its picture view starts the
		// picker, whose intent is kept to route the result back.
		AppTestSupport.row(pics, "").findViewById(R.id.ivPicture).performClick();
		Intent pick = AppTestSupport.nextStarted(post);
		File photo = new File(post.getCacheDir(), "leave.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// The file starts with the PNG signature bytes followed by a few more bytes; the test
			// only needs a readable file that the upload accepts.
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
		}
		// A single URI in getData counts as one picture, so the counter reads "1/".
		shadowOf(post).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		assertEquals("1/", ((TextView) post.findViewById(R.id.tv_currentimg)).getText().toString());
		// A picture counts as uploaded once its row's state label is hidden.
		AppTestSupport.waitUntil("the picture uploaded", () -> {
			View row = AppTestSupport.row(pics, "");
			return row.findViewById(R.id.tv_state).getVisibility() == View.GONE;
		});

		post.findViewById(R.id.te_question).performClick();
		AppTestSupport.waitUntil("the question posted", post::isFinishing);
		List<Map<String, Object>> stored = BackendServer.instance().store().table("problems");
		assertEquals(1, stored.size());
		Map<String, Object> q = stored.get(0);
		assertEquals("年假怎么申请比较好？", q.get("title"));
		assertEquals("入职不满一年可以休吗", q.get("summary"));
		// The stored question carries the member's userId 2 and company 1, and one picture whose
		// pictureUrl was set by the upload.
		assertEquals(2L, ((Number) q.get("userId")).longValue());
		assertEquals(1L, ((Number) q.get("cpId")).longValue());
		List<?> stuck = (List<?>) q.get("pictures");
		assertEquals(1, stuck.size());
		String url = (String) ((Map<?, ?>) stuck.get(0)).get("pictureUrl");
		assertTrue(url, url != null && !url.isEmpty());

		// Pausing and resuming loads the list again, so the new question appears with zero
		// answers.
		mine.pause().resume();
		View row = AppTestSupport.row(mine.get().findViewById(R.id.recyclerView), "年假怎么申请比较好？");
		assertTrue(AppTestSupport.texts(row).contains("回答：0"));
	}

	@Test
	public void pictureKeptAfterAnotherIsDeletedIsPostedWithItsUploadedAddress() throws Exception {
		MainActivity main = QaTests.meTab(AppTestSupport.MEMBER);
		main.findViewById(R.id.relative_question).performClick();
		MyQuestionActivity mine = AppTestSupport.started(main, MyQuestionActivity.class);
		PostQuestionActivity post = AppTestSupport.open(mine, R.id.te_question, PostQuestionActivity.class);
		((EditText) post.findViewById(R.id.edit_title)).setText("年假怎么申请比较好？");
		RecyclerView pics = post.findViewById(R.id.xrecyclerPic);
		AppTestSupport.row(pics, "").findViewById(R.id.ivPicture).performClick();
		Intent pick = AppTestSupport.nextStarted(post);
		Uri[] photos = new Uri[2];
		for (int i = 0; i < 2; i++) {
			File photo = new File(post.getCacheDir(), "leave" + i + ".png");
			try (FileOutputStream out = new FileOutputStream(photo)) {
				out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', (byte) i, 2, 3});
			}
			photos[i] = Uri.fromFile(photo);
		}
		Intent picked = new Intent();
		// The two URIs are returned as ClipData items, the multi-pick form, so the counter reads
		// "2/".
		picked.setClipData(android.content.ClipData.newRawUri("", photos[0]));
		picked.getClipData().addItem(new android.content.ClipData.Item(photos[1]));
		shadowOf(post).receiveResult(pick, Activity.RESULT_OK, picked);
		assertEquals("2/", ((TextView) post.findViewById(R.id.tv_currentimg)).getText().toString());
		AppTestSupport.waitUntil("both pictures uploaded", () -> {
			// The empty-text row is looked up before the first two children are read, and both of
			// their state labels must be hidden.
			AppTestSupport.row(pics, "");
			return pics.getChildAt(0).findViewById(R.id.tv_state).getVisibility() == View.GONE
					&& pics.getChildAt(1).findViewById(R.id.tv_state).getVisibility() == View.GONE;
		});

		// The second picture is deleted. The one left must still post its uploaded address: a
		// stored URL starting with http rules out the local file URI.
		pics.getChildAt(1).findViewById(R.id.llDelete).performClick();
		AppTestSupport.waitUntil("one picture left", () -> "1/".equals(((TextView) post.findViewById(R.id.tv_currentimg)).getText().toString()));
		post.findViewById(R.id.te_question).performClick();
		AppTestSupport.waitUntil("the question posted", post::isFinishing);
		List<?> stuck = (List<?>) BackendServer.instance().store().table("problems").get(0).get("pictures");
		assertEquals(1, stuck.size());
		String url = (String) ((Map<?, ?>) stuck.get(0)).get("pictureUrl");
		assertTrue(url, url.startsWith("http"));
	}

	@Test
	public void titleMustHaveFiveCharacters() {
		QaTests.home(AppTestSupport.MEMBER);
		// The ask screen is launched directly with these extras. Posting with no title and then
		// with the four-character title 年假申请 gives two different toasts, and nothing is stored.
		Intent intent = new Intent().putExtra("entrance", 1).putExtra("attachType", false);
		PostQuestionActivity post = AppTestSupport.launch(PostQuestionActivity.class, intent);
		post.findViewById(R.id.te_question).performClick();
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) post.findViewById(R.id.edit_title)).setText("年假申请");
		post.findViewById(R.id.te_question).performClick();
		assertEquals("标题最少输入五个字符", ShadowToast.getTextOfLatestToast());
		assertFalse(post.isFinishing());
		assertTrue(BackendServer.instance().store().table("problems").isEmpty());
	}

	@Test
	public void communityQuestionIsAnsweredPraisedAndTheAnswerDeleted() {
		MainActivity main = QaTests.home(AppTestSupport.MEMBER);
		// User 1's question is not the member's, so the detail page hides its delete button.
		Map<String, Object> q = question(1, "报销流程是什么？");
		AnswerListActivity community = AppTestSupport.open(main, R.id.linear_shequ, AnswerListActivity.class);
		AppTestSupport.row(community.findViewById(R.id.recyclerView), "报销流程是什么？").performClick();
		ActivityController<QuestionDetailsListActivity> details = Robolectric.buildActivity(QuestionDetailsListActivity.class,
				AppTestSupport.nextStarted(community)).setup();
		QuestionDetailsListActivity page = details.get();
		AppTestSupport.waitUntil("the question", () -> "报销流程是什么？".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()));
		assertEquals(View.GONE, page.findViewById(R.id.img_delete).getVisibility());

		PostQuestionActivity answer = AppTestSupport.open(page, R.id.img_reply, PostQuestionActivity.class);
		assertEquals("回答问题", ((TextView) answer.findViewById(R.id.te_title)).getText().toString());
		// In answer mode the title box is disabled and the details are required; the empty case is
		// checked before any text is entered.
		assertFalse(answer.findViewById(R.id.edit_title).isEnabled());
		answer.findViewById(R.id.te_question).performClick();
		assertEquals("请输入详情", ShadowToast.getTextOfLatestToast());
		((EditText) answer.findViewById(R.id.edit_details)).setText("先在系统里填报销单");
		answer.findViewById(R.id.te_question).performClick();
		AppTestSupport.waitUntil("the answer posted", answer::isFinishing);
		Map<String, Object> reply = BackendServer.instance().store().table("replies").get(0);
		// The reply points at the question through problemId, which is compared as a long with the
		// question's id.
		assertEquals(q.get("id"), ((Number) reply.get("problemId")).longValue());
		assertEquals("先在系统里填报销单", reply.get("detail"));

		// Pausing and resuming loads the replies again, so the new answer is listed before it is
		// praised.
		details.pause().resume();
		RecyclerView replies = page.findViewById(R.id.recyclerView);
		// The vote button toggles. The first tap adds a praise row and shows 1, and the second tap
		// removes it and shows 0.
		AppTestSupport.row(replies, "先在系统里填报销单").findViewById(R.id.relative_vote).performClick();
		AppTestSupport.waitUntil("the praise", () -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(AppTestSupport.texts(AppTestSupport.row(replies, "先在系统里填报销单")).contains("赞同 1"));
		assertEquals(1, BackendServer.instance().store().table("praises").size());
		AppTestSupport.row(replies, "先在系统里填报销单").findViewById(R.id.relative_vote).performClick();
		AppTestSupport.waitUntil("the praise taken back", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(AppTestSupport.texts(AppTestSupport.row(replies, "先在系统里填报销单")).contains("赞同 0"));
		assertTrue(BackendServer.instance().store().table("praises").isEmpty());

		// The member can delete their own answer, which flags the reply row as deleted.
		AppTestSupport.row(replies, "先在系统里填报销单").findViewById(R.id.img_delete).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.tv_confirm).performClick();
		AppTestSupport.waitUntil("the answer deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Boolean.TRUE, reply.get("deleted"));
	}

	@Test
	public void onlyTheAuthorDeletesAQuestion() {
		QaTests.home(AppTestSupport.MEMBER);
		Map<String, Object> q = question(2, "培训证书在哪里领？");
		Intent intent = new Intent().putExtra("id", ((Number) q.get("id")).intValue()).putExtra("title", "培训证书在哪里领？");
		QuestionDetailsListActivity page = AppTestSupport.launch(QuestionDetailsListActivity.class, intent);
		// question(2, …) belongs to the signed-in member, so the delete button appears; the
		// question from user 1 further down keeps it hidden.
		AppTestSupport.waitUntil("the delete button", () -> page.findViewById(R.id.img_delete).getVisibility() == View.VISIBLE);
		page.findViewById(R.id.img_delete).performClick();
		AppTestSupport.latestDialog().findViewById(R.id.tv_confirm).performClick();
		AppTestSupport.waitUntil("the question deleted", page::isFinishing);
		assertEquals(Boolean.TRUE, q.get("deleted"));

		Map<String, Object> other = question(1, "食堂几点开饭？");
		intent = new Intent().putExtra("id", ((Number) other.get("id")).intValue()).putExtra("title", "食堂几点开饭？");
		QuestionDetailsListActivity notMine = AppTestSupport.launch(QuestionDetailsListActivity.class, intent);
		AppTestSupport.waitUntil("the question", () -> "食堂几点开饭？".equals(((TextView) notMine.findViewById(R.id.tv_title)).getText().toString()));
		assertEquals(View.GONE, notMine.findViewById(R.id.img_delete).getVisibility());
	}

	@Test
	public void answersRemovedElsewhereLeaveTheQuestionEmptyOnReturn() {
		QaTests.home(AppTestSupport.MEMBER);
		Map<String, Object> q = question(1, "报销流程是什么？");
		Map<String, Object> reply = new java.util.LinkedHashMap<>();
		reply.put("problemId", q.get("id"));
		reply.put("userId", 1L);
		reply.put("detail", "先在系统里填报销单");
		reply.put("pictures", new java.util.ArrayList<>());
		reply.put("createTime", System.currentTimeMillis());
		BackendServer.instance().store().insert("replies", reply);
		Intent intent = new Intent().putExtra("id", ((Number) q.get("id")).intValue()).putExtra("title", "报销流程是什么？");
		ActivityController<QuestionDetailsListActivity> details = Robolectric.buildActivity(QuestionDetailsListActivity.class, intent).setup();
		RecyclerView replies = details.get().findViewById(R.id.recyclerView);
		AppTestSupport.row(replies, "先在系统里填报销单");

		// The flag is set while holding the store's monitor, so it cannot interleave with any code
		// that synchronizes on the same store object.
		synchronized (BackendServer.instance().store()) {
			reply.put("deleted", true);
		}
		details.pause().resume();
		AppTestSupport.waitUntil("the answer gone", () -> {
			// The list is measured and laid out at 1080 by 4000 pixels on every check, so its
			// children reflect the reloaded adapter before their text is read.
			replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			replies.layout(0, 0, 1080, 4000);
			return !AppTestSupport.texts(replies).contains("先在系统里填报销单");
		});
		// The empty-state view is found inside the RecyclerView, so it is one of the list's own
		// views.
		assertEquals(View.VISIBLE, replies.findViewById(R.id.relative_quesheng).getVisibility());
	}

	/** A question of company 1 asked by the given user, stored in the backend stand-in. */
	private static Map<String, Object> question(long userId, String title) {
		Map<String, Object> row = new java.util.LinkedHashMap<>();
		row.put("title", title);
		row.put("summary", "");
		row.put("userId", userId);
		row.put("cpId", 1L);
		row.put("pictures", new java.util.ArrayList<>());
		row.put("createTime", System.currentTimeMillis());
		// insert returns the stored row, and tests read its id and later its deleted flag from
		// that map.
		return BackendServer.instance().store().insert("problems", row);
	}
}
